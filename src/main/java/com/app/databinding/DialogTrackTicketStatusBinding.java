/*
 * Wraps the views of the dialog_track_ticket_status layout in one object, with a non-null field
 * for each view the dialog needs: a progress image, a status row, a contact text, three
 * description texts and a generated-date text. Callers either inflate the layout through inflate,
 * which always ends in bind, or hand an already inflated root straight to bind. bind looks up each
 * child by id in a fixed order. It builds the object only once all seven are found, so every
 * public field is set when a caller gets an instance.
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

public final class DialogTrackTicketStatusBinding implements ViewBinding {
  /**
   * The root view passed to bind, cast to ConstraintLayout and exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imgProgress;

  @NonNull
  public final LinearLayoutCompat llTrackStatus;

  @NonNull
  public final TextView txtContactUs;

  @NonNull
  public final AppCompatTextView txtImageVerifiedTitle;

  @NonNull
  public final AppCompatTextView txtImageVerifiesDesc;

  @NonNull
  public final AppCompatTextView txtImageVerifiesDesc2;

  @NonNull
  public final AppCompatTextView txtTicketGeneratedDate;

  private DialogTrackTicketStatusBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imgProgress, @NonNull LinearLayoutCompat llTrackStatus,
      @NonNull TextView txtContactUs, @NonNull AppCompatTextView txtImageVerifiedTitle,
      @NonNull AppCompatTextView txtImageVerifiesDesc,
      @NonNull AppCompatTextView txtImageVerifiesDesc2,
      @NonNull AppCompatTextView txtTicketGeneratedDate) {
    this.rootView = rootView;
    this.imgProgress = imgProgress;
    this.llTrackStatus = llTrackStatus;
    this.txtContactUs = txtContactUs;
    this.txtImageVerifiedTitle = txtImageVerifiedTitle;
    this.txtImageVerifiesDesc = txtImageVerifiesDesc;
    this.txtImageVerifiesDesc2 = txtImageVerifiesDesc2;
    this.txtTicketGeneratedDate = txtTicketGeneratedDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTrackTicketStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no layout params from a parent and is
    // returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTrackTicketStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout attributes resolve against it, but attaching is
    // left false and done by hand below, so bind always receives the layout root rather than the
    // parent that inflate returns when it attaches.
    View root = inflater.inflate(R.layout.dialog_track_ticket_status, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; a null parent at this point throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTrackTicketStatusBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // Lookups run in this order, so when several views are missing the error names the first one
    // in the list, for example img_progress rather than txt_contact_us.
    missingId: {
      id = R.id.img_progress;
      AppCompatImageView imgProgress = ViewBindings.findChildViewById(rootView, id);
      if (imgProgress == null) {
        break missingId;
      }

      id = R.id.ll_track_status;
      LinearLayoutCompat llTrackStatus = ViewBindings.findChildViewById(rootView, id);
      if (llTrackStatus == null) {
        break missingId;
      }

      id = R.id.txt_contact_us;
      TextView txtContactUs = ViewBindings.findChildViewById(rootView, id);
      if (txtContactUs == null) {
        break missingId;
      }

      id = R.id.txt_image_verified_title;
      AppCompatTextView txtImageVerifiedTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtImageVerifiedTitle == null) {
        break missingId;
      }

      id = R.id.txt_image_verifies_desc;
      AppCompatTextView txtImageVerifiesDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtImageVerifiesDesc == null) {
        break missingId;
      }

      id = R.id.txt_image_verifies_desc_2;
      AppCompatTextView txtImageVerifiesDesc2 = ViewBindings.findChildViewById(rootView, id);
      if (txtImageVerifiesDesc2 == null) {
        break missingId;
      }

      id = R.id.txt_ticket_generated_date;
      AppCompatTextView txtTicketGeneratedDate = ViewBindings.findChildViewById(rootView, id);
      if (txtTicketGeneratedDate == null) {
        break missingId;
      }

      // The cast happens only after every lookup succeeds, so a root that is not a
      // ConstraintLayout fails here with a ClassCastException instead of the missing-view error.
      return new DialogTrackTicketStatusBinding((ConstraintLayout) rootView, imgProgress,
          llTrackStatus, txtContactUs, txtImageVerifiedTitle, txtImageVerifiesDesc,
          txtImageVerifiesDesc2, txtTicketGeneratedDate);
    }
    // Reached only through a break, so id still holds the id whose lookup returned null;
    // getResourceName turns it into a readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
