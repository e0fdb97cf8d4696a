/*
 * Turns the alert-management row layout into an object with typed references to its twenty-eight
 * named child views and its ConstraintLayout root, so callers reach each view through a field
 * instead of repeated lookups. Both inflate overloads end in bind. bind resolves every child by
 * resource id in a fixed order and calls the private constructor only when all of them are found.
 * A single missing id stops binding with a NullPointerException that names that id, so a binding
 * either holds every view or is never created. All fields are final and are set once, in the
 * constructor.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.R;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;

public final class ItemManageAlertBinding implements ViewBinding {
  /**
   * Root of the inflated layout. It is not found by id: it is the view passed to bind, cast to
   * ConstraintLayout, and getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field below is final and non-null and is filled once from a descendant of the root
   * found by its matching R.id. None of them is the root itself.
   */
  @NonNull
  public final MaterialCheckBox chkboxEmailRecipients;

  /**
   * The seven ConstraintLayout fields are sections inside the root, each found by its own id.
   * Moving them within the layout needs no change here as long as the ids and view types stay the
   * same.
   */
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

  @NonNull
  public final ConstraintLayout clUpdateAlertCollapsed;

  @NonNull
  public final ConstraintLayout clUpdateAlertExpanded;

  /**
   * Both Guideline fields are required like any other view: if either id is absent from the
   * layout, bind fails even though a guideline draws nothing.
   */
  @NonNull
  public final Guideline guidelineCreateAlert1;

  @NonNull
  public final Guideline guidelineCreateAlert2;

  /**
   * The three ImageViews are bound by id only; no click handling or image is set in this class.
   */
  @NonNull
  public final ImageView imgCollapse;

  @NonNull
  public final ImageView imgDelete;

  @NonNull
  public final ImageView imgExpand;

  @NonNull
  public final LinearLayout llSelectAboveBelow;

  @NonNull
  public final LinearLayout llSelectDelay;

  @NonNull
  public final LinearLayout llSelectParam;

  @NonNull
  public final LinearLayout llSelectUnit;

  @NonNull
  public final SwitchCompat switchAlert;

  /**
   * The four TextInputEditText fields are bound by id only; this class neither reads nor writes
   * their text, so input handling belongs to the code that holds the binding.
   */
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
  public final TextView txtAlertText;

  @NonNull
  public final TextView txtDelayDropdown;

  @NonNull
  public final TextView txtParamDropdown;

  @NonNull
  public final TextView txtUnitDropdown;

  @NonNull
  public final TextView txtUpdateAlert;

  /**
   * Private so that instances come only from bind, after every argument has been checked for null.
   * It only stores each reference in the field of the same name.
   */
  private ItemManageAlertBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCheckBox chkboxEmailRecipients, @NonNull ConstraintLayout clDelay,
      @NonNull ConstraintLayout clEmail, @NonNull ConstraintLayout clHeader,
      @NonNull ConstraintLayout clParamIsAbove, @NonNull ConstraintLayout clParamValue,
      @NonNull ConstraintLayout clUpdateAlertCollapsed,
      @NonNull ConstraintLayout clUpdateAlertExpanded, @NonNull Guideline guidelineCreateAlert1,
      @NonNull Guideline guidelineCreateAlert2, @NonNull ImageView imgCollapse,
      @NonNull ImageView imgDelete, @NonNull ImageView imgExpand,
      @NonNull LinearLayout llSelectAboveBelow, @NonNull LinearLayout llSelectDelay,
      @NonNull LinearLayout llSelectParam, @NonNull LinearLayout llSelectUnit,
      @NonNull SwitchCompat switchAlert, @NonNull TextInputEditText textInputEmailRecipients,
      @NonNull TextInputEditText textInputHourDelay,
      @NonNull TextInputEditText textInputMinDelay,
      @NonNull TextInputEditText textInputParamValue, @NonNull TextView txtAboveBelowDropdown,
      @NonNull TextView txtAlertText, @NonNull TextView txtDelayDropdown,
      @NonNull TextView txtParamDropdown, @NonNull TextView txtUnitDropdown,
      @NonNull TextView txtUpdateAlert) {
    this.rootView = rootView;
    this.chkboxEmailRecipients = chkboxEmailRecipients;
    this.clDelay = clDelay;
    this.clEmail = clEmail;
    this.clHeader = clHeader;
    this.clParamIsAbove = clParamIsAbove;
    this.clParamValue = clParamValue;
    this.clUpdateAlertCollapsed = clUpdateAlertCollapsed;
    this.clUpdateAlertExpanded = clUpdateAlertExpanded;
    this.guidelineCreateAlert1 = guidelineCreateAlert1;
    this.guidelineCreateAlert2 = guidelineCreateAlert2;
    this.imgCollapse = imgCollapse;
    this.imgDelete = imgDelete;
    this.imgExpand = imgExpand;
    this.llSelectAboveBelow = llSelectAboveBelow;
    this.llSelectDelay = llSelectDelay;
    this.llSelectParam = llSelectParam;
    this.llSelectUnit = llSelectUnit;
    this.switchAlert = switchAlert;
    this.textInputEmailRecipients = textInputEmailRecipients;
    this.textInputHourDelay = textInputHourDelay;
    this.textInputMinDelay = textInputMinDelay;
    this.textInputParamValue = textInputParamValue;
    this.txtAboveBelowDropdown = txtAboveBelowDropdown;
    this.txtAlertText = txtAlertText;
    this.txtDelayDropdown = txtDelayDropdown;
    this.txtParamDropdown = txtParamDropdown;
    this.txtUnitDropdown = txtUnitDropdown;
    this.txtUpdateAlert = txtUpdateAlert;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemManageAlertBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, because addView is called
   * on it.
   */
  @NonNull
  public static ItemManageAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout params. Attaching,
    // when asked for, happens explicitly on the next lines, and bind runs on the returned root
    // either way.
    View root = inflater.inflate(R.layout.item_manage_alert, parent, false);
    if (attachToParent) {
      // The root is attached before bind runs, so if bind then throws, the row stays added to
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns a fully populated binding or throws. rootView must be a ConstraintLayout, or the cast
   * in the final return throws ClassCastException after all child checks have passed.
   */
  @NonNull
  public static ItemManageAlertBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id whose lookup
    // returned null.
    int id;
    // Each step assigns id before its lookup and breaks out of this block on null, skipping every
    // later lookup. Example: with cl_email and img_delete both missing, the search stops at
    // cl_email, and only cl_email is named in the error.
    missingId: {
      id = R.id.chkbox_email_recipients;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null when no view has this id. A view with the id but of another type fails with
      // ClassCastException at this assignment.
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

      id = R.id.cl_update_alert_collapsed;
      ConstraintLayout clUpdateAlertCollapsed = ViewBindings.findChildViewById(rootView, id);
      if (clUpdateAlertCollapsed == null) {
        break missingId;
      }

      id = R.id.cl_update_alert_expanded;
      ConstraintLayout clUpdateAlertExpanded = ViewBindings.findChildViewById(rootView, id);
      if (clUpdateAlertExpanded == null) {
        break missingId;
      }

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

      id = R.id.img_collapse;
      ImageView imgCollapse = ViewBindings.findChildViewById(rootView, id);
      if (imgCollapse == null) {
        break missingId;
      }

      id = R.id.img_delete;
      ImageView imgDelete = ViewBindings.findChildViewById(rootView, id);
      if (imgDelete == null) {
        break missingId;
      }

      id = R.id.img_expand;
      ImageView imgExpand = ViewBindings.findChildViewById(rootView, id);
      if (imgExpand == null) {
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

      id = R.id.switch_alert;
      SwitchCompat switchAlert = ViewBindings.findChildViewById(rootView, id);
      if (switchAlert == null) {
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

      id = R.id.txt_alert_text;
      TextView txtAlertText = ViewBindings.findChildViewById(rootView, id);
      if (txtAlertText == null) {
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

      id = R.id.txt_update_alert;
      TextView txtUpdateAlert = ViewBindings.findChildViewById(rootView, id);
      if (txtUpdateAlert == null) {
        break missingId;
      }

      // Reached only when all twenty-eight lookups succeeded; the root is cast only at this point.
      return new ItemManageAlertBinding((ConstraintLayout) rootView, chkboxEmailRecipients,
          clDelay, clEmail, clHeader, clParamIsAbove, clParamValue, clUpdateAlertCollapsed,
          clUpdateAlertExpanded, guidelineCreateAlert1, guidelineCreateAlert2, imgCollapse,
          imgDelete, imgExpand, llSelectAboveBelow, llSelectDelay, llSelectParam, llSelectUnit,
          switchAlert, textInputEmailRecipients, textInputHourDelay, textInputMinDelay,
          textInputParamValue, txtAboveBelowDropdown, txtAlertText, txtDelayDropdown,
          txtParamDropdown, txtUnitDropdown, txtUpdateAlert);
    }
    // getResourceName turns the failing numeric id into its full resource name (package, type and
    // entry), so the message shows a readable id instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means neither bind nor the inflate overloads ever hand
    // out a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
