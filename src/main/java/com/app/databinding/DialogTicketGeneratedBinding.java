/*
 * Binds the dialog_ticket_generated layout, exposing ten child views: two nested
 * ConstraintLayouts, three image views, four AppCompatTextViews and one plain TextView. inflate
 * builds the tree and passes its root to bind. bind resolves each id in a fixed order and
 * constructs the binding only when every view is present. The first absent id ends the process
 * with an exception naming that resource. All fields are final, so the binding always refers to
 * the one tree it was created from.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.R;

public final class DialogTicketGeneratedBinding implements ViewBinding {
  /**
   * Returned by getRoot. Its type comes from the cast in bind, so the layout root must be a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout nested inside the root, found by id like any other child view.
   */
  @NonNull
  public final ConstraintLayout clLoginAqiAccount;

  @NonNull
  public final ConstraintLayout clLoginGoogleAccount;

  @NonNull
  public final AppCompatImageView imgAqiLogo;

  @NonNull
  public final AppCompatImageView imgGoogleLogo;

  @NonNull
  public final AppCompatImageView imgTick;

  @NonNull
  public final AppCompatTextView txtHowToLogin;

  @NonNull
  public final AppCompatTextView txtPoint1;

  @NonNull
  public final AppCompatTextView txtPoint2;

  @NonNull
  public final AppCompatTextView txtTicketGenerated;

  /**
   * Typed as TextView, not AppCompatTextView like the other text fields, so bind accepts whichever
   * TextView subclass the layout declares for txt_track_status.
   */
  @NonNull
  public final TextView txtTrackStatus;

  /**
   * Private, so callers obtain instances only through inflate or bind.
   */
  private DialogTicketGeneratedBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clLoginAqiAccount, @NonNull ConstraintLayout clLoginGoogleAccount,
      @NonNull AppCompatImageView imgAqiLogo, @NonNull AppCompatImageView imgGoogleLogo,
      @NonNull AppCompatImageView imgTick, @NonNull AppCompatTextView txtHowToLogin,
      @NonNull AppCompatTextView txtPoint1, @NonNull AppCompatTextView txtPoint2,
      @NonNull AppCompatTextView txtTicketGenerated, @NonNull TextView txtTrackStatus) {
    this.rootView = rootView;
    this.clLoginAqiAccount = clLoginAqiAccount;
    this.clLoginGoogleAccount = clLoginGoogleAccount;
    this.imgAqiLogo = imgAqiLogo;
    this.imgGoogleLogo = imgGoogleLogo;
    this.imgTick = imgTick;
    this.txtHowToLogin = txtHowToLogin;
    this.txtPoint1 = txtPoint1;
    this.txtPoint2 = txtPoint2;
    this.txtTicketGenerated = txtTicketGenerated;
    this.txtTrackStatus = txtTrackStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTicketGeneratedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTicketGeneratedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with parent for layout params but never attaches during inflation. The separate
    // addView below then keeps the returned view the layout root. When attachToParent is true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_ticket_generated, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws, the root has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static DialogTicketGeneratedBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id to report it.
    int id;
    // id is assigned before each search, so a break leaves it holding the failing id. For example,
    // if txt_point_1 is absent, the first six lookups succeed, the seventh breaks, and txt_point_1
    // is named, whatever the state of later views.
    missingId: {
      id = R.id.cl_login_aqi_account;
      ConstraintLayout clLoginAqiAccount = ViewBindings.findChildViewById(rootView, id);
      if (clLoginAqiAccount == null) {
        break missingId;
      }

      id = R.id.cl_login_google_account;
      ConstraintLayout clLoginGoogleAccount = ViewBindings.findChildViewById(rootView, id);
      if (clLoginGoogleAccount == null) {
        break missingId;
      }

      id = R.id.img_aqi_logo;
      // findChildViewById is generic, so assigning its result to a typed local inserts a cast. A
      // view of an unrelated class under this id throws ClassCastException rather than the
      // missing-view message.
      AppCompatImageView imgAqiLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgAqiLogo == null) {
        break missingId;
      }

      id = R.id.img_google_logo;
      AppCompatImageView imgGoogleLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgGoogleLogo == null) {
        break missingId;
      }

      id = R.id.img_tick;
      AppCompatImageView imgTick = ViewBindings.findChildViewById(rootView, id);
      if (imgTick == null) {
        break missingId;
      }

      id = R.id.txt_how_to_login;
      AppCompatTextView txtHowToLogin = ViewBindings.findChildViewById(rootView, id);
      if (txtHowToLogin == null) {
        break missingId;
      }

      id = R.id.txt_point_1;
      AppCompatTextView txtPoint1 = ViewBindings.findChildViewById(rootView, id);
      if (txtPoint1 == null) {
        break missingId;
      }

      id = R.id.txt_point_2;
      AppCompatTextView txtPoint2 = ViewBindings.findChildViewById(rootView, id);
      if (txtPoint2 == null) {
        break missingId;
      }

      id = R.id.txt_ticket_generated;
      AppCompatTextView txtTicketGenerated = ViewBindings.findChildViewById(rootView, id);
      if (txtTicketGenerated == null) {
        break missingId;
      }

      id = R.id.txt_track_status;
      TextView txtTrackStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtTrackStatus == null) {
        break missingId;
      }

      // Reached only after all ten lookups return non-null.
      return new DialogTicketGeneratedBinding((ConstraintLayout) rootView, clLoginAqiAccount,
          clLoginGoogleAccount, imgAqiLogo, imgGoogleLogo, imgTick, txtHowToLogin, txtPoint1,
          txtPoint2, txtTicketGenerated, txtTrackStatus);
    }
    // getResourceName gives the package:type/entry name of the failing id, so the message names
    // the view instead of showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
