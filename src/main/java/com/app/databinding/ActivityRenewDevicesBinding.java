/*
 * Binds the renew devices layout: inflate builds the tree from R.layout.activity_renew_devices,
 * and bind finds 22 required child views under the root and stores them in final public fields.
 * The same lookup, error and construction steps apply as for the other layouts here: the first
 * missing id ends the search with an exception, and a binding is created only once every view is
 * present. Each field's declared type is enforced when its view is looked up, so the layout must
 * use matching view classes.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityRenewDevicesBinding implements ViewBinding {
  /**
   * Holds the ConstraintLayout that bind was given; getRoot is the only accessor.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final ConstraintLayout clNoDevices;

  @NonNull
  public final ConstraintLayout clSearchSort;

  @NonNull
  public final ConstraintLayout clSelectors;

  @NonNull
  public final ConstraintLayout clSelectors1;

  /**
   * The search field appears as two bindings, the Material TextInputEditText and its
   * TextInputLayout wrapper; both must exist in the layout even if a caller uses only one of them.
   */
  @NonNull
  public final TextInputEditText edtSearch;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgSearch;

  @NonNull
  public final ImageView imgSort;

  @NonNull
  public final LinearLayoutCompat llAll;

  @NonNull
  public final LinearLayoutCompat llNonPremium;

  @NonNull
  public final LinearLayoutCompat llPremium;

  @NonNull
  public final LinearLayoutCompat llSelectors;

  @NonNull
  public final RecyclerView recyclerDevices;

  @NonNull
  public final AppCompatTextView txtAll;

  @NonNull
  public final TextInputLayout txtInputLayout;

  @NonNull
  public final AppCompatTextView txtMyDevices;

  @NonNull
  public final AppCompatTextView txtNonPremium;

  @NonNull
  public final AppCompatTextView txtPremium;

  /**
   * The three underline fields have the plain View type, so any view class at these ids passes the
   * cast; only their presence is checked.
   */
  @NonNull
  public final View viewUnderlineAll;

  @NonNull
  public final View viewUnderlineNonPremium;

  @NonNull
  public final View viewUnderlinePremium;

  /**
   * Only bind calls this, after it has checked each argument for null, so the constructor does no
   * checking of its own.
   */
  private ActivityRenewDevicesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clHeader, @NonNull ConstraintLayout clNoDevices,
      @NonNull ConstraintLayout clSearchSort, @NonNull ConstraintLayout clSelectors,
      @NonNull ConstraintLayout clSelectors1, @NonNull TextInputEditText edtSearch,
      @NonNull ImageView imgBack, @NonNull ImageView imgSearch, @NonNull ImageView imgSort,
      @NonNull LinearLayoutCompat llAll, @NonNull LinearLayoutCompat llNonPremium,
      @NonNull LinearLayoutCompat llPremium, @NonNull LinearLayoutCompat llSelectors,
      @NonNull RecyclerView recyclerDevices, @NonNull AppCompatTextView txtAll,
      @NonNull TextInputLayout txtInputLayout, @NonNull AppCompatTextView txtMyDevices,
      @NonNull AppCompatTextView txtNonPremium, @NonNull AppCompatTextView txtPremium,
      @NonNull View viewUnderlineAll, @NonNull View viewUnderlineNonPremium,
      @NonNull View viewUnderlinePremium) {
    this.rootView = rootView;
    this.clHeader = clHeader;
    this.clNoDevices = clNoDevices;
    this.clSearchSort = clSearchSort;
    this.clSelectors = clSelectors;
    this.clSelectors1 = clSelectors1;
    this.edtSearch = edtSearch;
    this.imgBack = imgBack;
    this.imgSearch = imgSearch;
    this.imgSort = imgSort;
    this.llAll = llAll;
    this.llNonPremium = llNonPremium;
    this.llPremium = llPremium;
    this.llSelectors = llSelectors;
    this.recyclerDevices = recyclerDevices;
    this.txtAll = txtAll;
    this.txtInputLayout = txtInputLayout;
    this.txtMyDevices = txtMyDevices;
    this.txtNonPremium = txtNonPremium;
    this.txtPremium = txtPremium;
    this.viewUnderlineAll = viewUnderlineAll;
    this.viewUnderlineNonPremium = viewUnderlineNonPremium;
    this.viewUnderlinePremium = viewUnderlinePremium;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Always the same root object passed to bind, never a new view.
    return rootView;
  }

  @NonNull
  public static ActivityRenewDevicesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent; the caller decides where the returned root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRenewDevicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; parent only shapes the root's LayoutParams
    // here.
    View root = inflater.inflate(R.layout.activity_renew_devices, parent, false);
    // A true flag with a null parent throws NullPointerException from addView before bind is
    // reached.
    if (attachToParent) {
      parent.addView(root);
    }
    // Attaching happens before the required views are checked, so on failure the root stays added
    // to parent when the exception leaves.
    return bind(root);
  }

  @NonNull
  public static ActivityRenewDevicesBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be named in the error.
    int id;
    // Any null lookup breaks to the code after this block; the return inside runs only when all 22
    // views were found.
    missingId: {
      // The lookup order here fixes which id the error names; with both cl_header and
      // view_underline_premium absent, cl_header is reported.
      id = R.id.cl_header;
      ConstraintLayout clHeader = ViewBindings.findChildViewById(rootView, id);
      if (clHeader == null) {
        break missingId;
      }

      id = R.id.cl_no_devices;
      ConstraintLayout clNoDevices = ViewBindings.findChildViewById(rootView, id);
      if (clNoDevices == null) {
        break missingId;
      }

      id = R.id.cl_search_sort;
      ConstraintLayout clSearchSort = ViewBindings.findChildViewById(rootView, id);
      if (clSearchSort == null) {
        break missingId;
      }

      id = R.id.cl_selectors;
      ConstraintLayout clSelectors = ViewBindings.findChildViewById(rootView, id);
      if (clSelectors == null) {
        break missingId;
      }

      id = R.id.cl_selectors_1;
      ConstraintLayout clSelectors1 = ViewBindings.findChildViewById(rootView, id);
      if (clSelectors1 == null) {
        break missingId;
      }

      id = R.id.edt_search;
      // Must be a TextInputEditText or subclass; a plain EditText at edt_search would throw
      // ClassCastException on this assignment.
      TextInputEditText edtSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_search;
      ImageView imgSearch = ViewBindings.findChildViewById(rootView, id);
      if (imgSearch == null) {
        break missingId;
      }

      id = R.id.img_sort;
      ImageView imgSort = ViewBindings.findChildViewById(rootView, id);
      if (imgSort == null) {
        break missingId;
      }

      id = R.id.ll_all;
      LinearLayoutCompat llAll = ViewBindings.findChildViewById(rootView, id);
      if (llAll == null) {
        break missingId;
      }

      id = R.id.ll_non_premium;
      LinearLayoutCompat llNonPremium = ViewBindings.findChildViewById(rootView, id);
      if (llNonPremium == null) {
        break missingId;
      }

      id = R.id.ll_premium;
      LinearLayoutCompat llPremium = ViewBindings.findChildViewById(rootView, id);
      if (llPremium == null) {
        break missingId;
      }

      id = R.id.ll_selectors;
      LinearLayoutCompat llSelectors = ViewBindings.findChildViewById(rootView, id);
      if (llSelectors == null) {
        break missingId;
      }

      id = R.id.recycler_devices;
      RecyclerView recyclerDevices = ViewBindings.findChildViewById(rootView, id);
      if (recyclerDevices == null) {
        break missingId;
      }

      id = R.id.txt_all;
      AppCompatTextView txtAll = ViewBindings.findChildViewById(rootView, id);
      if (txtAll == null) {
        break missingId;
      }

      id = R.id.txt_input_layout;
      TextInputLayout txtInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (txtInputLayout == null) {
        break missingId;
      }

      id = R.id.txt_my_devices;
      AppCompatTextView txtMyDevices = ViewBindings.findChildViewById(rootView, id);
      if (txtMyDevices == null) {
        break missingId;
      }

      id = R.id.txt_non_premium;
      AppCompatTextView txtNonPremium = ViewBindings.findChildViewById(rootView, id);
      if (txtNonPremium == null) {
        break missingId;
      }

      id = R.id.txt_premium;
      AppCompatTextView txtPremium = ViewBindings.findChildViewById(rootView, id);
      if (txtPremium == null) {
        break missingId;
      }

      id = R.id.view_underline_all;
      // With the target type View, this lookup can fail only by returning null, never by a class
      // mismatch.
      View viewUnderlineAll = ViewBindings.findChildViewById(rootView, id);
      if (viewUnderlineAll == null) {
        break missingId;
      }

      id = R.id.view_underline_non_premium;
      View viewUnderlineNonPremium = ViewBindings.findChildViewById(rootView, id);
      if (viewUnderlineNonPremium == null) {
        break missingId;
      }

      id = R.id.view_underline_premium;
      View viewUnderlinePremium = ViewBindings.findChildViewById(rootView, id);
      if (viewUnderlinePremium == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; another root class throws ClassCastException here
      // after every child lookup has passed.
      return new ActivityRenewDevicesBinding((ConstraintLayout) rootView, clHeader, clNoDevices,
          clSearchSort, clSelectors, clSelectors1, edtSearch, imgBack, imgSearch, imgSort, llAll,
          llNonPremium, llPremium, llSelectors, recyclerDevices, txtAll, txtInputLayout,
          txtMyDevices, txtNonPremium, txtPremium, viewUnderlineAll, viewUnderlineNonPremium,
          viewUnderlinePremium);
    }
    // id still holds the failed lookup's resource id, and getResourceName turns it into a readable
    // name such as com.app:id/img_sort.
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins a fixed prefix and that name, so the failure points at the missing entry
    // in the layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
