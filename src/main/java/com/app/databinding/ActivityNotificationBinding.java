/*
 * Inflates the activity_notification layout, or wraps a root view that is already inflated, and
 * finds twenty-five child views in it by id. It keeps them in final public fields so callers can
 * use them without repeated lookups. Both inflate overloads end in bind, and bind is the only
 * caller of the private constructor, so an instance exists only when every one of those views was
 * found. bind checks the ids in a fixed order and throws a NullPointerException naming the first
 * id that is absent. getRoot hands back the same root view that bind received.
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
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.R;

public final class ActivityNotificationBinding implements ViewBinding {
  /**
   * Kept private and typed as ConstraintLayout because bind casts the view it receives to that
   * type; callers reach it only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field is final and set once in the constructor, and the NonNull marks hold
   * because bind builds nothing until each lookup has returned a view.
   */
  @NonNull
  public final ConstraintLayout clDeviceNotifications;

  @NonNull
  public final NestedScrollView clGeneralNotifications;

  @NonNull
  public final ConstraintLayout clNotifications;

  @NonNull
  public final ConstraintLayout clSelections;

  @NonNull
  public final ConstraintLayout clTopTabs;

  /**
   * Both bottom bars are typed as plain View, so only View methods are available on them without a
   * cast.
   */
  @NonNull
  public final View deviceBottomBar;

  @NonNull
  public final View generalBottomBar;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final LinearLayout llAll;

  @NonNull
  public final LinearLayout llDevice;

  @NonNull
  public final LinearLayout llDeviceCount;

  @NonNull
  public final LinearLayout llGeneral;

  @NonNull
  public final LinearLayout llGeneralCount;

  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final LinearLayout llNoNotifications;

  @NonNull
  public final LinearLayout llTopTabs;

  @NonNull
  public final RecyclerView recyclerUnreadDeviceNotifications;

  @NonNull
  public final RecyclerView recyclerUnreadNotifications;

  @NonNull
  public final AppCompatTextView txtClear;

  @NonNull
  public final AppCompatTextView txtClearAll;

  @NonNull
  public final TextView txtDeviceCount;

  @NonNull
  public final TextView txtGeneralCount;

  @NonNull
  public final AppCompatTextView txtLoadMore;

  @NonNull
  public final AppCompatTextView txtLoadMoreDevice;

  /**
   * Typed as AppCompatCheckBox, so its checked state is read and set through the CheckBox API, not
   * the TextView API alone.
   */
  @NonNull
  public final AppCompatCheckBox txtSelectAll;

  /**
   * Private so that bind is the only way in; it stores the references without checking them and
   * depends on bind's null checks having passed.
   */
  private ActivityNotificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clDeviceNotifications,
      @NonNull NestedScrollView clGeneralNotifications,
      @NonNull ConstraintLayout clNotifications, @NonNull ConstraintLayout clSelections,
      @NonNull ConstraintLayout clTopTabs, @NonNull View deviceBottomBar,
      @NonNull View generalBottomBar, @NonNull ImageView imgBack, @NonNull LinearLayout llAll,
      @NonNull LinearLayout llDevice, @NonNull LinearLayout llDeviceCount,
      @NonNull LinearLayout llGeneral, @NonNull LinearLayout llGeneralCount,
      @NonNull LinearLayout llHeader, @NonNull LinearLayout llNoNotifications,
      @NonNull LinearLayout llTopTabs,
      @NonNull RecyclerView recyclerUnreadDeviceNotifications,
      @NonNull RecyclerView recyclerUnreadNotifications, @NonNull AppCompatTextView txtClear,
      @NonNull AppCompatTextView txtClearAll, @NonNull TextView txtDeviceCount,
      @NonNull TextView txtGeneralCount, @NonNull AppCompatTextView txtLoadMore,
      @NonNull AppCompatTextView txtLoadMoreDevice,
      @NonNull AppCompatCheckBox txtSelectAll) {
    this.rootView = rootView;
    this.clDeviceNotifications = clDeviceNotifications;
    this.clGeneralNotifications = clGeneralNotifications;
    this.clNotifications = clNotifications;
    this.clSelections = clSelections;
    this.clTopTabs = clTopTabs;
    this.deviceBottomBar = deviceBottomBar;
    this.generalBottomBar = generalBottomBar;
    this.imgBack = imgBack;
    this.llAll = llAll;
    this.llDevice = llDevice;
    this.llDeviceCount = llDeviceCount;
    this.llGeneral = llGeneral;
    this.llGeneralCount = llGeneralCount;
    this.llHeader = llHeader;
    this.llNoNotifications = llNoNotifications;
    this.llTopTabs = llTopTabs;
    this.recyclerUnreadDeviceNotifications = recyclerUnreadDeviceNotifications;
    this.recyclerUnreadNotifications = recyclerUnreadNotifications;
    this.txtClear = txtClear;
    this.txtClearAll = txtClearAll;
    this.txtDeviceCount = txtDeviceCount;
    this.txtGeneralCount = txtGeneralCount;
    this.txtLoadMore = txtLoadMore;
    this.txtLoadMoreDevice = txtLoadMoreDevice;
    this.txtSelectAll = txtSelectAll;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the exact object passed to bind after the cast, which on the inflate paths is the
    // freshly inflated layout root.
    return rootView;
  }

  @NonNull
  public static ActivityNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has no ViewGroup to build layout params from, so the returned
    // root is detached and carries none from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater create layout params matching the
    // parent's type while leaving attachment to the next step.
    View root = inflater.inflate(R.layout.activity_notification, parent, false);
    // A true flag needs a non-null parent; with a null parent addView is called on null and throws
    // a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both paths go through bind, so a layout that lacks a required id fails here, after inflation
    // and, if requested, after attachment to the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityNotificationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The lookup order decides which id is reported: if img_back and txt_clear were both
      // missing, img_back would be named, because checking stops at the first failure.
      id = R.id.cl_device_notifications;
      ConstraintLayout clDeviceNotifications = ViewBindings.findChildViewById(rootView, id);
      if (clDeviceNotifications == null) {
        break missingId;
      }

      id = R.id.cl_general_notifications;
      NestedScrollView clGeneralNotifications = ViewBindings.findChildViewById(rootView, id);
      if (clGeneralNotifications == null) {
        break missingId;
      }

      id = R.id.cl_notifications;
      ConstraintLayout clNotifications = ViewBindings.findChildViewById(rootView, id);
      if (clNotifications == null) {
        break missingId;
      }

      id = R.id.cl_selections;
      ConstraintLayout clSelections = ViewBindings.findChildViewById(rootView, id);
      if (clSelections == null) {
        break missingId;
      }

      id = R.id.cl_top_tabs;
      ConstraintLayout clTopTabs = ViewBindings.findChildViewById(rootView, id);
      if (clTopTabs == null) {
        break missingId;
      }

      id = R.id.device_bottom_bar;
      View deviceBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (deviceBottomBar == null) {
        break missingId;
      }

      id = R.id.general_bottom_bar;
      View generalBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (generalBottomBar == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.ll_all;
      LinearLayout llAll = ViewBindings.findChildViewById(rootView, id);
      if (llAll == null) {
        break missingId;
      }

      id = R.id.ll_device;
      LinearLayout llDevice = ViewBindings.findChildViewById(rootView, id);
      if (llDevice == null) {
        break missingId;
      }

      id = R.id.ll_device_count;
      LinearLayout llDeviceCount = ViewBindings.findChildViewById(rootView, id);
      if (llDeviceCount == null) {
        break missingId;
      }

      id = R.id.ll_general;
      LinearLayout llGeneral = ViewBindings.findChildViewById(rootView, id);
      if (llGeneral == null) {
        break missingId;
      }

      id = R.id.ll_general_count;
      LinearLayout llGeneralCount = ViewBindings.findChildViewById(rootView, id);
      if (llGeneralCount == null) {
        break missingId;
      }

      id = R.id.ll_header;
      LinearLayout llHeader = ViewBindings.findChildViewById(rootView, id);
      if (llHeader == null) {
        break missingId;
      }

      id = R.id.ll_no_notifications;
      LinearLayout llNoNotifications = ViewBindings.findChildViewById(rootView, id);
      if (llNoNotifications == null) {
        break missingId;
      }

      id = R.id.ll_top_tabs;
      LinearLayout llTopTabs = ViewBindings.findChildViewById(rootView, id);
      if (llTopTabs == null) {
        break missingId;
      }

      id = R.id.recycler_unread_device_notifications;
      RecyclerView recyclerUnreadDeviceNotifications = ViewBindings.findChildViewById(rootView, id);
      if (recyclerUnreadDeviceNotifications == null) {
        break missingId;
      }

      id = R.id.recycler_unread_notifications;
      RecyclerView recyclerUnreadNotifications = ViewBindings.findChildViewById(rootView, id);
      if (recyclerUnreadNotifications == null) {
        break missingId;
      }

      id = R.id.txt_clear;
      AppCompatTextView txtClear = ViewBindings.findChildViewById(rootView, id);
      if (txtClear == null) {
        break missingId;
      }

      id = R.id.txt_clear_all;
      AppCompatTextView txtClearAll = ViewBindings.findChildViewById(rootView, id);
      if (txtClearAll == null) {
        break missingId;
      }

      id = R.id.txt_device_count;
      TextView txtDeviceCount = ViewBindings.findChildViewById(rootView, id);
      if (txtDeviceCount == null) {
        break missingId;
      }

      id = R.id.txt_general_count;
      TextView txtGeneralCount = ViewBindings.findChildViewById(rootView, id);
      if (txtGeneralCount == null) {
        break missingId;
      }

      id = R.id.txt_load_more;
      AppCompatTextView txtLoadMore = ViewBindings.findChildViewById(rootView, id);
      if (txtLoadMore == null) {
        break missingId;
      }

      id = R.id.txt_load_more_device;
      AppCompatTextView txtLoadMoreDevice = ViewBindings.findChildViewById(rootView, id);
      if (txtLoadMoreDevice == null) {
        break missingId;
      }

      id = R.id.txt_select_all;
      AppCompatCheckBox txtSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (txtSelectAll == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other type raises a ClassCastException here, only
      // after all twenty-five lookups have succeeded.
      return new ActivityNotificationBinding((ConstraintLayout) rootView, clDeviceNotifications,
          clGeneralNotifications, clNotifications, clSelections, clTopTabs, deviceBottomBar,
          generalBottomBar, imgBack, llAll, llDevice, llDeviceCount, llGeneral, llGeneralCount,
          llHeader, llNoNotifications, llTopTabs, recyclerUnreadDeviceNotifications,
          recyclerUnreadNotifications, txtClear, txtClearAll, txtDeviceCount, txtGeneralCount,
          txtLoadMore, txtLoadMoreDevice, txtSelectAll);
    }
    // Converts the integer id into its full resource name so the message identifies the view by
    // name instead of by a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing in this class catches the exception, so it also propagates out of both inflate
    // overloads.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
