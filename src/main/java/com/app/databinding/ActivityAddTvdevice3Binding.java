/*
 * Binds the activity_add_tvdevice3 layout to typed fields. The inflate methods build the view tree
 * and pass its root to bind, which looks up each of twenty required child views by id and hands
 * them, with the root, to the private constructor. Callers use inflate for a new tree, or bind for
 * a view that is already inflated, and then read the public fields or getRoot. Lookups run in
 * alphabetical order of id name and stop at the first absent one, which is reported by name in a
 * NullPointerException, so an instance exists only when every view was found.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.app.R;

/**
 * Holds the root and twenty child views of one inflated layout; every field is final and set once
 * by the constructor, so an instance stays tied to the tree it was bound from and a new tree needs
 * a new bind call.
 */
public final class ActivityAddTvdevice3Binding implements ViewBinding {
  /**
   * Same object that bind received, cast to ConstraintLayout; reachable from outside only through
   * getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Public child fields are never null, because bind throws before construction if any lookup
   * fails.
   */
  @NonNull
  public final ConstraintLayout clCompareParameters;

  @NonNull
  public final ConstraintLayout clDeviceSelection;

  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final ConstraintLayout clThemeTemplate;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgProgress;

  @NonNull
  public final ImageView imgThemeTemplate;

  @NonNull
  public final LinearLayoutCompat llDevice1;

  @NonNull
  public final LinearLayoutCompat llDevice2;

  @NonNull
  public final LinearLayoutCompat llDeviceLocation;

  @NonNull
  public final RecyclerView recyclerParameters;

  @NonNull
  public final TextView txtDevice1;

  @NonNull
  public final TextView txtDevice2;

  @NonNull
  public final AppCompatTextView txtMinMaxParameters;

  @NonNull
  public final AppCompatTextView txtNext;

  @NonNull
  public final AppCompatTextView txtSelectParameters;

  @NonNull
  public final AppCompatTextView txtSetupType;

  @NonNull
  public final ViewPager2 viewPagerParameters;

  @NonNull
  public final View viewUnderlineDevice1;

  @NonNull
  public final View viewUnderlineDevice2;

  /**
   * Private, so bind is the only way to build an instance; no checks are made here since bind has
   * already rejected nulls.
   */
  private ActivityAddTvdevice3Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clCompareParameters, @NonNull ConstraintLayout clDeviceSelection,
      @NonNull ConstraintLayout clHeader, @NonNull ConstraintLayout clThemeTemplate,
      @NonNull ImageView imgBack, @NonNull ImageView imgProgress,
      @NonNull ImageView imgThemeTemplate, @NonNull LinearLayoutCompat llDevice1,
      @NonNull LinearLayoutCompat llDevice2, @NonNull LinearLayoutCompat llDeviceLocation,
      @NonNull RecyclerView recyclerParameters, @NonNull TextView txtDevice1,
      @NonNull TextView txtDevice2, @NonNull AppCompatTextView txtMinMaxParameters,
      @NonNull AppCompatTextView txtNext, @NonNull AppCompatTextView txtSelectParameters,
      @NonNull AppCompatTextView txtSetupType, @NonNull ViewPager2 viewPagerParameters,
      @NonNull View viewUnderlineDevice1, @NonNull View viewUnderlineDevice2) {
    this.rootView = rootView;
    this.clCompareParameters = clCompareParameters;
    this.clDeviceSelection = clDeviceSelection;
    this.clHeader = clHeader;
    this.clThemeTemplate = clThemeTemplate;
    this.imgBack = imgBack;
    this.imgProgress = imgProgress;
    this.imgThemeTemplate = imgThemeTemplate;
    this.llDevice1 = llDevice1;
    this.llDevice2 = llDevice2;
    this.llDeviceLocation = llDeviceLocation;
    this.recyclerParameters = recyclerParameters;
    this.txtDevice1 = txtDevice1;
    this.txtDevice2 = txtDevice2;
    this.txtMinMaxParameters = txtMinMaxParameters;
    this.txtNext = txtNext;
    this.txtSelectParameters = txtSelectParameters;
    this.txtSetupType = txtSetupType;
    this.viewPagerParameters = viewPagerParameters;
    this.viewUnderlineDevice1 = viewUnderlineDevice1;
    this.viewUnderlineDevice2 = viewUnderlineDevice2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddTvdevice3Binding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false give a detached root with no parent-derived layout params, for callers
    // such as an activity that set the root as content themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddTvdevice3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attachToParent is true: with true the inflater would
    // return the parent instead of the layout root, and bind would then search and cast the wrong
    // view.
    View root = inflater.inflate(R.layout.activity_add_tvdevice3, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws a NullPointerException here, so callers must
      // pass a parent whenever they ask for attaching.
      parent.addView(root);
    }
    // If bind throws, the root has already been added to the parent by the step above.
    return bind(root);
  }

  @NonNull
  public static ActivityAddTvdevice3Binding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // The only normal exit is the return at the end of the block, so reaching the code after it
    // always means a break fired.
    missingId: {
      // id is assigned before each lookup so that, on break, it still holds the id of the view
      // that failed.
      id = R.id.cl_compare_parameters;
      // ViewBindings.findChildViewById searches the views below rootView, so rootView itself never
      // counts as a match.
      ConstraintLayout clCompareParameters = ViewBindings.findChildViewById(rootView, id);
      if (clCompareParameters == null) {
        break missingId;
      }

      id = R.id.cl_device_selection;
      ConstraintLayout clDeviceSelection = ViewBindings.findChildViewById(rootView, id);
      if (clDeviceSelection == null) {
        break missingId;
      }

      id = R.id.cl_header;
      ConstraintLayout clHeader = ViewBindings.findChildViewById(rootView, id);
      if (clHeader == null) {
        break missingId;
      }

      id = R.id.cl_theme_template;
      ConstraintLayout clThemeTemplate = ViewBindings.findChildViewById(rootView, id);
      if (clThemeTemplate == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_progress;
      ImageView imgProgress = ViewBindings.findChildViewById(rootView, id);
      if (imgProgress == null) {
        break missingId;
      }

      id = R.id.img_theme_template;
      ImageView imgThemeTemplate = ViewBindings.findChildViewById(rootView, id);
      if (imgThemeTemplate == null) {
        break missingId;
      }

      id = R.id.ll_device_1;
      LinearLayoutCompat llDevice1 = ViewBindings.findChildViewById(rootView, id);
      if (llDevice1 == null) {
        break missingId;
      }

      id = R.id.ll_device_2;
      LinearLayoutCompat llDevice2 = ViewBindings.findChildViewById(rootView, id);
      if (llDevice2 == null) {
        break missingId;
      }

      id = R.id.ll_device_location;
      LinearLayoutCompat llDeviceLocation = ViewBindings.findChildViewById(rootView, id);
      if (llDeviceLocation == null) {
        break missingId;
      }

      id = R.id.recycler_parameters;
      RecyclerView recyclerParameters = ViewBindings.findChildViewById(rootView, id);
      if (recyclerParameters == null) {
        break missingId;
      }

      id = R.id.txt_device_1;
      TextView txtDevice1 = ViewBindings.findChildViewById(rootView, id);
      if (txtDevice1 == null) {
        break missingId;
      }

      id = R.id.txt_device_2;
      TextView txtDevice2 = ViewBindings.findChildViewById(rootView, id);
      if (txtDevice2 == null) {
        break missingId;
      }

      id = R.id.txt_min_max_parameters;
      AppCompatTextView txtMinMaxParameters = ViewBindings.findChildViewById(rootView, id);
      if (txtMinMaxParameters == null) {
        break missingId;
      }

      id = R.id.txt_next;
      AppCompatTextView txtNext = ViewBindings.findChildViewById(rootView, id);
      if (txtNext == null) {
        break missingId;
      }

      id = R.id.txt_select_parameters;
      AppCompatTextView txtSelectParameters = ViewBindings.findChildViewById(rootView, id);
      if (txtSelectParameters == null) {
        break missingId;
      }

      id = R.id.txt_setup_type;
      AppCompatTextView txtSetupType = ViewBindings.findChildViewById(rootView, id);
      if (txtSetupType == null) {
        break missingId;
      }

      id = R.id.view_pager_parameters;
      ViewPager2 viewPagerParameters = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerParameters == null) {
        break missingId;
      }

      id = R.id.view_underline_device_1;
      View viewUnderlineDevice1 = ViewBindings.findChildViewById(rootView, id);
      if (viewUnderlineDevice1 == null) {
        break missingId;
      }

      id = R.id.view_underline_device_2;
      View viewUnderlineDevice2 = ViewBindings.findChildViewById(rootView, id);
      if (viewUnderlineDevice2 == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout; otherwise a
      // ClassCastException is thrown even when all twenty children were found.
      return new ActivityAddTvdevice3Binding((ConstraintLayout) rootView, clCompareParameters,
          clDeviceSelection, clHeader, clThemeTemplate, imgBack, imgProgress, imgThemeTemplate,
          llDevice1, llDevice2, llDeviceLocation, recyclerParameters, txtDevice1, txtDevice2,
          txtMinMaxParameters, txtNext, txtSelectParameters, txtSetupType, viewPagerParameters,
          viewUnderlineDevice1, viewUnderlineDevice2);
    }
    // Example: if cl_compare_parameters, cl_device_selection and cl_header are found but
    // cl_theme_template and img_back are both absent, the break comes at cl_theme_template, so
    // only that name, in the package:type/entry form getResourceName returns, appears in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown instead of returning null, matching the NonNull contract on
    // bind and both inflate methods.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
