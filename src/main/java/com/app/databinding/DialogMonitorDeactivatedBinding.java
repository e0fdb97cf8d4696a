/*
 * Inflates or wraps the monitor-deactivated dialog layout and holds its root plus five child
 * views: an image, a LinearLayoutCompat container, a plain TextView and two AppCompatTextViews.
 * Either inflate overload hands the inflated root to bind. bind resolves the children one by one
 * in a fixed order and either returns a fully populated binding or throws, naming the first
 * missing ID. The fields are final and public, so the views a caller reads are exactly the ones
 * found during bind.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.R;

/**
 * Only bind can create instances, because the constructor is private.
 */
public final class DialogMonitorDeactivatedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imgMonitorDeactivated;

  /**
   * llContactUs and txtContactUs are bound separately, and bind looks both up from the dialog root
   * rather than one through the other.
   */
  @NonNull
  public final LinearLayoutCompat llContactUs;

  @NonNull
  public final TextView txtContactUs;

  @NonNull
  public final AppCompatTextView txtDesc;

  @NonNull
  public final AppCompatTextView txtMonitorDeactivatedTitle;

  private DialogMonitorDeactivatedBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imgMonitorDeactivated,
      @NonNull LinearLayoutCompat llContactUs, @NonNull TextView txtContactUs,
      @NonNull AppCompatTextView txtDesc, @NonNull AppCompatTextView txtMonitorDeactivatedTitle) {
    this.rootView = rootView;
    this.imgMonitorDeactivated = imgMonitorDeactivated;
    this.llContactUs = llContactUs;
    this.txtContactUs = txtContactUs;
    this.txtDesc = txtDesc;
    this.txtMonitorDeactivatedTitle = txtMonitorDeactivatedTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMonitorDeactivatedBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: the layout is inflated with no parent, so it is neither attached nor
    // given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMonitorDeactivatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; attachment happens through addView below, so bind gets the
    // layout root either way. Calling with attachToParent true and a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.dialog_monitor_deactivated, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMonitorDeactivatedBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump straight to the error path with id still set
    // to the ID just tried. For example, a missing txt_desc stops the search there, even if
    // txt_monitor_deactivated_title is also absent.
    missingId: {
      id = R.id.img_monitor_deactivated;
      AppCompatImageView imgMonitorDeactivated = ViewBindings.findChildViewById(rootView, id);
      if (imgMonitorDeactivated == null) {
        break missingId;
      }

      id = R.id.ll_contact_us;
      LinearLayoutCompat llContactUs = ViewBindings.findChildViewById(rootView, id);
      if (llContactUs == null) {
        break missingId;
      }

      id = R.id.txt_contact_us;
      // The variable's declared type is checked when the generic lookup result is assigned, so a
      // view with this ID but an unrelated type throws ClassCastException instead of being
      // reported as missing.
      TextView txtContactUs = ViewBindings.findChildViewById(rootView, id);
      if (txtContactUs == null) {
        break missingId;
      }

      id = R.id.txt_desc;
      AppCompatTextView txtDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtDesc == null) {
        break missingId;
      }

      id = R.id.txt_monitor_deactivated_title;
      AppCompatTextView txtMonitorDeactivatedTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtMonitorDeactivatedTitle == null) {
        break missingId;
      }

      // Reached only when all five children were found; the root must be a ConstraintLayout or the
      // cast throws.
      return new DialogMonitorDeactivatedBinding((ConstraintLayout) rootView,
          imgMonitorDeactivated, llContactUs, txtContactUs, txtDesc, txtMonitorDeactivatedTitle);
    }
    // Converts the int ID into its resource name, such as com.app:id/txt_desc, so the exception
    // names the view in layout terms.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
