/*
 * Binds the fragment_alert_management layout to typed references for twenty-six of its descendant
 * views, so callers never need their own id lookups. Both inflate overloads end in bind. bind
 * resolves every id under the root in a fixed order and calls the private constructor only after
 * all of them are found, so a built instance never holds a null field. A layout lacking any of
 * these ids raises a NullPointerException naming the first absent id, and no partly filled binding
 * is ever produced. Beyond these final references the object keeps no state.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Each field is final and assigned once by the private constructor, so an instance can only come
 * from bind or one of the inflate overloads.
 */
public final class FragmentAlertManagementBinding implements ViewBinding {
  /**
   * Kept private and typed as ConstraintLayout because bind casts the given root to that type.
   * getRoot is its only accessor.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field below is non-null once constructed, because bind does not create an instance
   * while any lookup has returned null.
   */
  @NonNull
  public final MaterialCardView cardCreateAlert;

  @NonNull
  public final MaterialCheckBox chkboxEmailRecipients;

  @NonNull
  public final ConstraintLayout clDelay;

  @NonNull
  public final ConstraintLayout clEmail;

  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final ConstraintLayout clParamIsAbove;

  @NonNull
  public final ConstraintLayout clParamValue;

  /**
   * Guidelines hold no content, but they are required like every other view, so removing either
   * one from the layout makes bind throw.
   */
  @NonNull
  public final Guideline guidelineCreateAlert1;

  @NonNull
  public final Guideline guidelineCreateAlert2;

  @NonNull
  public final ImageView imgCross;

  @NonNull
  public final LinearLayout llSelectAboveBelow;

  @NonNull
  public final LinearLayout llSelectDelay;

  @NonNull
  public final LinearLayout llSelectParam;

  @NonNull
  public final LinearLayout llSelectUnit;

  @NonNull
  public final RecyclerView recyclerAlert;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshAlerts;

  @NonNull
  public final TextInputEditText textInputEmailRecipients;

  @NonNull
  public final TextInputEditText textInputHourDelay;

  @NonNull
  public final TextInputEditText textInputMinDelay;

  @NonNull
  public final TextInputEditText textInputParamValue;

  @NonNull
  public final TextView txtAboveBelowDropdown;

  @NonNull
  public final TextView txtCreateAlert;

  @NonNull
  public final TextView txtCreateNewAlert;

  @NonNull
  public final TextView txtDelayDropdown;

  @NonNull
  public final TextView txtParamDropdown;

  @NonNull
  public final TextView txtUnitDropdown;

  /**
   * Only bind calls this. Several arguments share a type, such as the four TextInputEditText
   * views, so swapping two of them still compiles but stores each view under the other's name.
   */
  private FragmentAlertManagementBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cardCreateAlert, @NonNull MaterialCheckBox chkboxEmailRecipients,
      @NonNull ConstraintLayout clDelay, @NonNull ConstraintLayout clEmail,
      @NonNull ConstraintLayout clHeader, @NonNull ConstraintLayout clParamIsAbove,
      @NonNull ConstraintLayout clParamValue, @NonNull Guideline guidelineCreateAlert1,
      @NonNull Guideline guidelineCreateAlert2, @NonNull ImageView imgCross,
      @NonNull LinearLayout llSelectAboveBelow, @NonNull LinearLayout llSelectDelay,
      @NonNull LinearLayout llSelectParam, @NonNull LinearLayout llSelectUnit,
      @NonNull RecyclerView recyclerAlert, @NonNull SwipeRefreshLayout swipeRefreshAlerts,
      @NonNull TextInputEditText textInputEmailRecipients,
      @NonNull TextInputEditText textInputHourDelay, @NonNull TextInputEditText textInputMinDelay,
      @NonNull TextInputEditText textInputParamValue, @NonNull TextView txtAboveBelowDropdown,
      @NonNull TextView txtCreateAlert, @NonNull TextView txtCreateNewAlert,
      @NonNull TextView txtDelayDropdown, @NonNull TextView txtParamDropdown,
      @NonNull TextView txtUnitDropdown) {
    // The constructor only assigns fields and configures no views, so listeners, adapters and text
    // must be set by whoever holds the binding.
    this.rootView = rootView;
    this.cardCreateAlert = cardCreateAlert;
    this.chkboxEmailRecipients = chkboxEmailRecipients;
    this.clDelay = clDelay;
    this.clEmail = clEmail;
    this.clHeader = clHeader;
    this.clParamIsAbove = clParamIsAbove;
    this.clParamValue = clParamValue;
    this.guidelineCreateAlert1 = guidelineCreateAlert1;
    this.guidelineCreateAlert2 = guidelineCreateAlert2;
    this.imgCross = imgCross;
    this.llSelectAboveBelow = llSelectAboveBelow;
    this.llSelectDelay = llSelectDelay;
    this.llSelectParam = llSelectParam;
    this.llSelectUnit = llSelectUnit;
    this.recyclerAlert = recyclerAlert;
    this.swipeRefreshAlerts = swipeRefreshAlerts;
    this.textInputEmailRecipients = textInputEmailRecipients;
    this.textInputHourDelay = textInputHourDelay;
    this.textInputMinDelay = textInputMinDelay;
    this.textInputParamValue = textInputParamValue;
    this.txtAboveBelowDropdown = txtAboveBelowDropdown;
    this.txtCreateAlert = txtCreateAlert;
    this.txtCreateNewAlert = txtCreateNewAlert;
    this.txtDelayDropdown = txtDelayDropdown;
    this.txtParamDropdown = txtParamDropdown;
    this.txtUnitDropdown = txtUnitDropdown;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the exact view that was given to bind, not a copy. After inflate, this is the
    // freshly inflated layout root.
    return rootView;
  }

  @NonNull
  public static FragmentAlertManagementBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot resolve the root's layout parameters against a
    // container, and the view is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAlertManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. A given parent only supplies layout parameters, and
    // attaching is done separately, because inflating with true would return the parent instead of
    // the layout root that bind needs.
    View root = inflater.inflate(R.layout.fragment_alert_management, parent, false);
    if (attachToParent) {
      // Precondition: passing attachToParent as true with a null parent throws
      // NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAlertManagementBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id kept for the error message.
    int id;
    // The success path returns from inside this labeled block, so falling out of it means a lookup
    // failed, and id then holds that lookup's resource id.
    missingId: {
      // Lookups stop at the first miss. If both img_cross and txt_unit_dropdown were absent, only
      // img_cross would appear in the message.
      id = R.id.card_create_alert;
      MaterialCardView cardCreateAlert = ViewBindings.findChildViewById(rootView, id);
      if (cardCreateAlert == null) {
        break missingId;
      }

      id = R.id.chkbox_email_recipients;
      MaterialCheckBox chkboxEmailRecipients = ViewBindings.findChildViewById(rootView, id);
      if (chkboxEmailRecipients == null) {
        break missingId;
      }

      id = R.id.cl_delay;
      ConstraintLayout clDelay = ViewBindings.findChildViewById(rootView, id);
      if (clDelay == null) {
        break missingId;
      }

      id = R.id.cl_email;
      ConstraintLayout clEmail = ViewBindings.findChildViewById(rootView, id);
      if (clEmail == null) {
        break missingId;
      }

      id = R.id.cl_header;
      ConstraintLayout clHeader = ViewBindings.findChildViewById(rootView, id);
      if (clHeader == null) {
        break missingId;
      }

      id = R.id.cl_param_is_above;
      ConstraintLayout clParamIsAbove = ViewBindings.findChildViewById(rootView, id);
      if (clParamIsAbove == null) {
        break missingId;
      }

      id = R.id.cl_param_value;
      ConstraintLayout clParamValue = ViewBindings.findChildViewById(rootView, id);
      if (clParamValue == null) {
        break missingId;
      }

      // Both guideline lookups can fail just like the content views, and a failure stops the
      // sequence before img_cross is checked.
      id = R.id.guideline_create_alert_1;
      Guideline guidelineCreateAlert1 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineCreateAlert1 == null) {
        break missingId;
      }

      id = R.id.guideline_create_alert_2;
      Guideline guidelineCreateAlert2 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineCreateAlert2 == null) {
        break missingId;
      }

      id = R.id.img_cross;
      ImageView imgCross = ViewBindings.findChildViewById(rootView, id);
      if (imgCross == null) {
        break missingId;
      }

      id = R.id.ll_select_above_below;
      LinearLayout llSelectAboveBelow = ViewBindings.findChildViewById(rootView, id);
      if (llSelectAboveBelow == null) {
        break missingId;
      }

      id = R.id.ll_select_delay;
      LinearLayout llSelectDelay = ViewBindings.findChildViewById(rootView, id);
      if (llSelectDelay == null) {
        break missingId;
      }

      id = R.id.ll_select_param;
      LinearLayout llSelectParam = ViewBindings.findChildViewById(rootView, id);
      if (llSelectParam == null) {
        break missingId;
      }

      id = R.id.ll_select_unit;
      LinearLayout llSelectUnit = ViewBindings.findChildViewById(rootView, id);
      if (llSelectUnit == null) {
        break missingId;
      }

      id = R.id.recycler_alert;
      RecyclerView recyclerAlert = ViewBindings.findChildViewById(rootView, id);
      if (recyclerAlert == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_alerts;
      SwipeRefreshLayout swipeRefreshAlerts = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshAlerts == null) {
        break missingId;
      }

      id = R.id.text_input_email_recipients;
      TextInputEditText textInputEmailRecipients = ViewBindings.findChildViewById(rootView, id);
      if (textInputEmailRecipients == null) {
        break missingId;
      }

      id = R.id.text_input_hour_delay;
      TextInputEditText textInputHourDelay = ViewBindings.findChildViewById(rootView, id);
      if (textInputHourDelay == null) {
        break missingId;
      }

      id = R.id.text_input_min_delay;
      TextInputEditText textInputMinDelay = ViewBindings.findChildViewById(rootView, id);
      if (textInputMinDelay == null) {
        break missingId;
      }

      id = R.id.text_input_param_value;
      TextInputEditText textInputParamValue = ViewBindings.findChildViewById(rootView, id);
      if (textInputParamValue == null) {
        break missingId;
      }

      id = R.id.txt_above_below_dropdown;
      TextView txtAboveBelowDropdown = ViewBindings.findChildViewById(rootView, id);
      if (txtAboveBelowDropdown == null) {
        break missingId;
      }

      id = R.id.txt_create_alert;
      TextView txtCreateAlert = ViewBindings.findChildViewById(rootView, id);
      if (txtCreateAlert == null) {
        break missingId;
      }

      id = R.id.txt_create_new_alert;
      TextView txtCreateNewAlert = ViewBindings.findChildViewById(rootView, id);
      if (txtCreateNewAlert == null) {
        break missingId;
      }

      id = R.id.txt_delay_dropdown;
      TextView txtDelayDropdown = ViewBindings.findChildViewById(rootView, id);
      if (txtDelayDropdown == null) {
        break missingId;
      }

      id = R.id.txt_param_dropdown;
      TextView txtParamDropdown = ViewBindings.findChildViewById(rootView, id);
      if (txtParamDropdown == null) {
        break missingId;
      }

      id = R.id.txt_unit_dropdown;
      TextView txtUnitDropdown = ViewBindings.findChildViewById(rootView, id);
      if (txtUnitDropdown == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, even after every
      // child lookup has succeeded.
      return new FragmentAlertManagementBinding((ConstraintLayout) rootView, cardCreateAlert,
          chkboxEmailRecipients, clDelay, clEmail, clHeader, clParamIsAbove, clParamValue,
          guidelineCreateAlert1, guidelineCreateAlert2, imgCross, llSelectAboveBelow, llSelectDelay,
          llSelectParam, llSelectUnit, recyclerAlert, swipeRefreshAlerts, textInputEmailRecipients,
          textInputHourDelay, textInputMinDelay, textInputParamValue, txtAboveBelowDropdown,
          txtCreateAlert, txtCreateNewAlert, txtDelayDropdown, txtParamDropdown, txtUnitDropdown);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // the view instead of giving a bare integer. It throws Resources.NotFoundException if the id
    // is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers that want to catch a layout mismatch must catch NullPointerException, since that is
    // the type thrown here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
