/*
 * Gives typed access to four views of the fragment_products layout. inflate inflates the layout
 * and passes its root to bind, which finds each view by id and hands all four to the private
 * constructor, or throws a NullPointerException naming the first id it could not find. The
 * instance holds only these final references and the root.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.R;
import com.google.android.material.card.MaterialCardView;

/**
 * Binding for fragment_products: its LinearLayout root and the 4 views the code reads.
 */
public final class FragmentProductsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCardView cardSearchLocation;

  @NonNull
  public final AppCompatEditText edtSearchProduct;

  @NonNull
  public final AppCompatImageView imgSort;

  @NonNull
  public final RecyclerView recyclerProducts;

  /**
   * Private, so instances only come from bind, which reaches this call only after every lookup
   * returned a non-null view.
   */
  private FragmentProductsBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCardView cardSearchLocation, @NonNull AppCompatEditText edtSearchProduct,
      @NonNull AppCompatImageView imgSort, @NonNull RecyclerView recyclerProducts) {
    this.rootView = rootView;
    this.cardSearchLocation = cardSearchLocation;
    this.edtSearchProduct = edtSearchProduct;
    this.imgSort = imgSort;
    this.recyclerProducts = recyclerProducts;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the inflater returns the layout root rather than parent, while a
    // non-null parent still supplies LayoutParams for it. Attaching is done separately below, and
    // attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_products, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductsBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding the id just
    // tried, skipping the return. Example: if img_sort is absent, id equals R.id.img_sort and the
    // message names it.
    missingId: {
      id = R.id.card_search_location;
      MaterialCardView cardSearchLocation = ViewBindings.findChildViewById(rootView, id);
      if (cardSearchLocation == null) {
        break missingId;
      }

      id = R.id.edt_search_product;
      AppCompatEditText edtSearchProduct = ViewBindings.findChildViewById(rootView, id);
      if (edtSearchProduct == null) {
        break missingId;
      }

      id = R.id.img_sort;
      AppCompatImageView imgSort = ViewBindings.findChildViewById(rootView, id);
      if (imgSort == null) {
        break missingId;
      }

      id = R.id.recycler_products;
      RecyclerView recyclerProducts = ViewBindings.findChildViewById(rootView, id);
      if (recyclerProducts == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other class throws ClassCastException here, and only
      // after all four views were found.
      return new FragmentProductsBinding((LinearLayout) rootView, cardSearchLocation,
          edtSearchProduct, imgSort, recyclerProducts);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
