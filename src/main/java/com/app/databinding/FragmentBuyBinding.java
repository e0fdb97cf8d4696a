/*
 * Ties the views of the fragment_buy layout to typed final fields. These are a LinearLayout root,
 * two images, three linear layouts, two plain bar views, two text views and a ViewPager2. The
 * inflate overloads inflate the layout and pass the root to bind. bind finds all ten children by
 * ID and either builds the binding or throws, naming the first child it could not find.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.app.R;

public final class FragmentBuyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgPranaAir;

  @NonNull
  public final LinearLayout llBottomHelper;

  @NonNull
  public final LinearLayout llProducts;

  @NonNull
  public final LinearLayout llSolutions;

  /**
   * Typed as plain View, so any view class carrying the products_bottom_bar ID satisfies the
   * lookup and the cast.
   */
  @NonNull
  public final View productsBottomBar;

  @NonNull
  public final View solutionsBottomBar;

  @NonNull
  public final TextView txtProducts;

  @NonNull
  public final TextView txtSolutions;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private, so instances come only from bind, after every view passed in here has been checked to
   * be non-null.
   */
  private FragmentBuyBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgBack,
      @NonNull ImageView imgPranaAir, @NonNull LinearLayout llBottomHelper,
      @NonNull LinearLayout llProducts, @NonNull LinearLayout llSolutions,
      @NonNull View productsBottomBar, @NonNull View solutionsBottomBar,
      @NonNull TextView txtProducts, @NonNull TextView txtSolutions,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.imgPranaAir = imgPranaAir;
    this.llBottomHelper = llBottomHelper;
    this.llProducts = llProducts;
    this.llSolutions = llSolutions;
    this.productsBottomBar = productsBottomBar;
    this.solutionsBottomBar = solutionsBottomBar;
    this.txtProducts = txtProducts;
    this.txtSolutions = txtSolutions;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBuyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so the root's layout params come only from the layout and the
    // caller attaches it later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the next step, so the parent is used here only for layout params. A
    // null parent combined with attachToParent true fails at addView with NullPointerException.
    View root = inflater.inflate(R.layout.fragment_buy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBuyBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so breaking out of this block leaves it set to the view
    // that was missing. Lookups run from img_back through view_pager, and only the first failure
    // is reported.
    missingId: {
      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_prana_air;
      ImageView imgPranaAir = ViewBindings.findChildViewById(rootView, id);
      if (imgPranaAir == null) {
        break missingId;
      }

      id = R.id.ll_bottom_helper;
      LinearLayout llBottomHelper = ViewBindings.findChildViewById(rootView, id);
      if (llBottomHelper == null) {
        break missingId;
      }

      id = R.id.ll_products;
      LinearLayout llProducts = ViewBindings.findChildViewById(rootView, id);
      if (llProducts == null) {
        break missingId;
      }

      id = R.id.ll_solutions;
      LinearLayout llSolutions = ViewBindings.findChildViewById(rootView, id);
      if (llSolutions == null) {
        break missingId;
      }

      id = R.id.products_bottom_bar;
      View productsBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (productsBottomBar == null) {
        break missingId;
      }

      id = R.id.solutions_bottom_bar;
      View solutionsBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (solutionsBottomBar == null) {
        break missingId;
      }

      id = R.id.txt_products;
      TextView txtProducts = ViewBindings.findChildViewById(rootView, id);
      if (txtProducts == null) {
        break missingId;
      }

      id = R.id.txt_solutions;
      TextView txtSolutions = ViewBindings.findChildViewById(rootView, id);
      if (txtSolutions == null) {
        break missingId;
      }

      id = R.id.view_pager;
      // The search covers descendants of the root's children, not the root, so the pager must sit
      // inside the LinearLayout for the lookup to succeed.
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast only after all ten lookups succeed. A root that is not a LinearLayout
      // then throws ClassCastException here rather than the missing-view exception.
      return new FragmentBuyBinding((LinearLayout) rootView, imgBack, imgPranaAir, llBottomHelper,
          llProducts, llSolutions, productsBottomBar, solutionsBottomBar, txtProducts, txtSolutions,
          viewPager);
    }
    // Converts the failing ID to its full resource name for the message. For example, a layout
    // missing only txt_solutions reports txt_solutions, because every earlier lookup set id and
    // then passed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
