/*
 * Gives typed access to the views of one layout with a ConstraintLayout root: two nested
 * ConstraintLayouts, an ImageView, a RecyclerView, three text views and a check box. inflate
 * builds the layout from its resource and always passes the result through bind, and bind can also
 * be called on a view tree that is already inflated. bind checks its eight children in declaration
 * order and throws at the first absent one. Only when all eight are found does it call the private
 * constructor, so no instance has a null field.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.R;

public final class ActivityUserDeviceNotificationsBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts its argument to ConstraintLayout only after all eight lookups
   * succeed, so a wrong root type shows up as ClassCastException, not as a missing id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final ConstraintLayout clSelections;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final RecyclerView recyclerNotifications;

  @NonNull
  public final AppCompatTextView txtClear;

  @NonNull
  public final AppCompatTextView txtClearAll;

  @NonNull
  public final AppCompatTextView txtLoadMore;

  /**
   * Holds an AppCompatCheckBox despite its name, so callers get a checked state from it and not
   * only text.
   */
  @NonNull
  public final AppCompatCheckBox txtSelectAll;

  /**
   * Private, so bind is the only caller; each reference is stored as given, with no checks.
   */
  private ActivityUserDeviceNotificationsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clHeader, @NonNull ConstraintLayout clSelections,
      @NonNull ImageView imgBack, @NonNull RecyclerView recyclerNotifications,
      @NonNull AppCompatTextView txtClear, @NonNull AppCompatTextView txtClearAll,
      @NonNull AppCompatTextView txtLoadMore, @NonNull AppCompatCheckBox txtSelectAll) {
    this.rootView = rootView;
    this.clHeader = clHeader;
    this.clSelections = clSelections;
    this.imgBack = imgBack;
    this.recyclerNotifications = recyclerNotifications;
    this.txtClear = txtClear;
    this.txtClearAll = txtClearAll;
    this.txtLoadMore = txtLoadMore;
    this.txtSelectAll = txtSelectAll;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserDeviceNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserDeviceNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done by hand below, because with
    // attachToRoot true the inflater returns the parent and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.activity_user_device_notifications, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each child is looked up under rootView by its id and must have the declared type; the first
   * null ends the search.
   */
  @NonNull
  public static ActivityUserDeviceNotificationsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported in the exception.
    int id;
    missingId: {
      id = R.id.cl_header;
      ConstraintLayout clHeader = ViewBindings.findChildViewById(rootView, id);
      if (clHeader == null) {
        break missingId;
      }

      id = R.id.cl_selections;
      ConstraintLayout clSelections = ViewBindings.findChildViewById(rootView, id);
      if (clSelections == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.recycler_notifications;
      RecyclerView recyclerNotifications = ViewBindings.findChildViewById(rootView, id);
      if (recyclerNotifications == null) {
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

      id = R.id.txt_load_more;
      AppCompatTextView txtLoadMore = ViewBindings.findChildViewById(rootView, id);
      if (txtLoadMore == null) {
        break missingId;
      }

      id = R.id.txt_select_all;
      AppCompatCheckBox txtSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (txtSelectAll == null) {
        break missingId;
      }

      // The constructor takes its arguments by position. Several share a type, such as three
      // AppCompatTextView and two ConstraintLayout, so swapping two of them would still compile
      // but would store the wrong views.
      return new ActivityUserDeviceNotificationsBinding((ConstraintLayout) rootView, clHeader,
          clSelections, imgBack, recyclerNotifications, txtClear, txtClearAll, txtLoadMore,
          txtSelectAll);
    }
    // Reached only through a break, so id is the first one not found. For example, if txt_clear
    // and all earlier ids are found but txt_clear_all is not, the message names txt_clear_all as a
    // resource name of the form package:id/txt_clear_all.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
