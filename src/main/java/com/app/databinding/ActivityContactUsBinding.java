/*
 * Holds typed references to the views of the activity_contact_us layout: the text inputs for
 * names, email, mobile number, address, latitude, longitude and message, plus the containers
 * around them, the image list, the submit progress bar and the labels. The two inflate overloads
 * create the view tree and hand its root to bind. bind resolves thirty-two child views in
 * field-declaration order and stops at the first absent one, throwing an exception that names it.
 * The layout's root must stay a ConstraintLayout, and it also fills the main field.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Only bind can construct this class, so a returned instance has all thirty-three public view
 * fields set.
 */
public final class ActivityContactUsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every text input here is a TextInputEditText. bind hands them over as found, without reading,
   * clearing or validating their text.
   */
  @NonNull
  public final TextInputEditText addressInputText;

  @NonNull
  public final MaterialCardView cardHeader;

  @NonNull
  public final ConstraintLayout clCommunityMonitor;

  @NonNull
  public final ConstraintLayout clPhoneNumber;

  @NonNull
  public final ConstraintLayout clSelectIssue;

  @NonNull
  public final ConstraintLayout clUploadImage;

  @NonNull
  public final ConstraintLayout clWriteMessage;

  @NonNull
  public final TextInputEditText emailInputText;

  @NonNull
  public final TextInputEditText firstNameInputText;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final TextInputEditText lastNameInputText;

  @NonNull
  public final TextInputEditText latitudeInputText;

  @NonNull
  public final LinearLayoutCompat llCoordinates;

  @NonNull
  public final LinearLayoutCompat llCountry;

  @NonNull
  public final LinearLayoutCompat llHeader;

  @NonNull
  public final LinearLayoutCompat llLocateMe;

  @NonNull
  public final LinearLayoutCompat llName;

  @NonNull
  public final LinearLayoutCompat llSubmit;

  @NonNull
  public final TextInputEditText longitudeInputText;

  /**
   * Filled with the root view itself instead of a lookup, so main and getRoot() are the same
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final TextInputEditText mobileNumberInputText;

  @NonNull
  public final ProgressBar progressSubmit;

  /**
   * Bound as a plain RecyclerView, and nothing in this binding sets an adapter or layout manager.
   * The caller must supply both before the list can show images.
   */
  @NonNull
  public final RecyclerView recyclerImages;

  @NonNull
  public final AppCompatTextView txtDetails;

  @NonNull
  public final AppCompatTextView txtDialCode;

  @NonNull
  public final AppCompatTextView txtFlag;

  @NonNull
  public final TextView txtLocateMe;

  @NonNull
  public final AppCompatTextView txtMaxUploadSize;

  @NonNull
  public final AppCompatTextView txtProductAndIssues;

  @NonNull
  public final AppCompatTextView txtSelectIssue;

  @NonNull
  public final TextView txtSubmit;

  @NonNull
  public final AppCompatTextView txtUploadVideoPhoto;

  @NonNull
  public final TextInputEditText writeMessageInputText;

  /**
   * Stores references exactly as bind passes them. Many parameters share a type, such as the seven
   * TextInputEditText inputs, so an argument swapped in bind's call would still compile but wire
   * the wrong view to a field.
   */
  private ActivityContactUsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText addressInputText, @NonNull MaterialCardView cardHeader,
      @NonNull ConstraintLayout clCommunityMonitor, @NonNull ConstraintLayout clPhoneNumber,
      @NonNull ConstraintLayout clSelectIssue, @NonNull ConstraintLayout clUploadImage,
      @NonNull ConstraintLayout clWriteMessage, @NonNull TextInputEditText emailInputText,
      @NonNull TextInputEditText firstNameInputText, @NonNull ImageView imgBack,
      @NonNull TextInputEditText lastNameInputText, @NonNull TextInputEditText latitudeInputText,
      @NonNull LinearLayoutCompat llCoordinates, @NonNull LinearLayoutCompat llCountry,
      @NonNull LinearLayoutCompat llHeader, @NonNull LinearLayoutCompat llLocateMe,
      @NonNull LinearLayoutCompat llName, @NonNull LinearLayoutCompat llSubmit,
      @NonNull TextInputEditText longitudeInputText, @NonNull ConstraintLayout main,
      @NonNull TextInputEditText mobileNumberInputText, @NonNull ProgressBar progressSubmit,
      @NonNull RecyclerView recyclerImages, @NonNull AppCompatTextView txtDetails,
      @NonNull AppCompatTextView txtDialCode, @NonNull AppCompatTextView txtFlag,
      @NonNull TextView txtLocateMe, @NonNull AppCompatTextView txtMaxUploadSize,
      @NonNull AppCompatTextView txtProductAndIssues, @NonNull AppCompatTextView txtSelectIssue,
      @NonNull TextView txtSubmit, @NonNull AppCompatTextView txtUploadVideoPhoto,
      @NonNull TextInputEditText writeMessageInputText) {
    this.rootView = rootView;
    this.addressInputText = addressInputText;
    this.cardHeader = cardHeader;
    this.clCommunityMonitor = clCommunityMonitor;
    this.clPhoneNumber = clPhoneNumber;
    this.clSelectIssue = clSelectIssue;
    this.clUploadImage = clUploadImage;
    this.clWriteMessage = clWriteMessage;
    this.emailInputText = emailInputText;
    this.firstNameInputText = firstNameInputText;
    this.imgBack = imgBack;
    this.lastNameInputText = lastNameInputText;
    this.latitudeInputText = latitudeInputText;
    this.llCoordinates = llCoordinates;
    this.llCountry = llCountry;
    this.llHeader = llHeader;
    this.llLocateMe = llLocateMe;
    this.llName = llName;
    this.llSubmit = llSubmit;
    this.longitudeInputText = longitudeInputText;
    this.main = main;
    this.mobileNumberInputText = mobileNumberInputText;
    this.progressSubmit = progressSubmit;
    this.recyclerImages = recyclerImages;
    this.txtDetails = txtDetails;
    this.txtDialCode = txtDialCode;
    this.txtFlag = txtFlag;
    this.txtLocateMe = txtLocateMe;
    this.txtMaxUploadSize = txtMaxUploadSize;
    this.txtProductAndIssues = txtProductAndIssues;
    this.txtSelectIssue = txtSelectIssue;
    this.txtSubmit = txtSubmit;
    this.txtUploadVideoPhoto = txtUploadVideoPhoto;
    this.writeMessageInputText = writeMessageInputText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContactUsBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the tree with no parent, so the root stays detached until the caller adds it, for
    // example through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContactUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can make layout params for the root. Attaching is
    // done by hand below, so bind always gets the layout's root and not the parent, which an
    // attaching inflate would return.
    View root = inflater.inflate(R.layout.activity_contact_us, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Only looks views up and changes none of them, so text, visibility and listeners stay as the
   * layout defines them.
   */
  @NonNull
  public static ActivityContactUsBinding bind(@NonNull View rootView) {
    // The first required view that is missing breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.address_input_text;
      // ViewBindings.findChildViewById looks only among rootView's descendants and yields null
      // when the id is absent, which sends control to the break.
      TextInputEditText addressInputText = ViewBindings.findChildViewById(rootView, id);
      if (addressInputText == null) {
        // break leaves the labelled block at once, so later lookups are skipped and id keeps the
        // address input's id for the message.
        break missingId;
      }

      id = R.id.card_header;
      MaterialCardView cardHeader = ViewBindings.findChildViewById(rootView, id);
      if (cardHeader == null) {
        break missingId;
      }

      id = R.id.cl_community_monitor;
      ConstraintLayout clCommunityMonitor = ViewBindings.findChildViewById(rootView, id);
      if (clCommunityMonitor == null) {
        break missingId;
      }

      id = R.id.cl_phone_number;
      ConstraintLayout clPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (clPhoneNumber == null) {
        break missingId;
      }

      id = R.id.cl_select_issue;
      ConstraintLayout clSelectIssue = ViewBindings.findChildViewById(rootView, id);
      if (clSelectIssue == null) {
        break missingId;
      }

      id = R.id.cl_upload_image;
      ConstraintLayout clUploadImage = ViewBindings.findChildViewById(rootView, id);
      if (clUploadImage == null) {
        break missingId;
      }

      id = R.id.cl_write_message;
      ConstraintLayout clWriteMessage = ViewBindings.findChildViewById(rootView, id);
      if (clWriteMessage == null) {
        break missingId;
      }

      id = R.id.email_input_text;
      TextInputEditText emailInputText = ViewBindings.findChildViewById(rootView, id);
      if (emailInputText == null) {
        break missingId;
      }

      id = R.id.first_name_input_text;
      TextInputEditText firstNameInputText = ViewBindings.findChildViewById(rootView, id);
      if (firstNameInputText == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.last_name_input_text;
      TextInputEditText lastNameInputText = ViewBindings.findChildViewById(rootView, id);
      if (lastNameInputText == null) {
        break missingId;
      }

      id = R.id.latitude_input_text;
      TextInputEditText latitudeInputText = ViewBindings.findChildViewById(rootView, id);
      if (latitudeInputText == null) {
        break missingId;
      }

      id = R.id.ll_coordinates;
      LinearLayoutCompat llCoordinates = ViewBindings.findChildViewById(rootView, id);
      if (llCoordinates == null) {
        break missingId;
      }

      id = R.id.ll_country;
      LinearLayoutCompat llCountry = ViewBindings.findChildViewById(rootView, id);
      if (llCountry == null) {
        break missingId;
      }

      id = R.id.ll_header;
      LinearLayoutCompat llHeader = ViewBindings.findChildViewById(rootView, id);
      if (llHeader == null) {
        break missingId;
      }

      id = R.id.ll_locate_me;
      LinearLayoutCompat llLocateMe = ViewBindings.findChildViewById(rootView, id);
      if (llLocateMe == null) {
        break missingId;
      }

      id = R.id.ll_name;
      LinearLayoutCompat llName = ViewBindings.findChildViewById(rootView, id);
      if (llName == null) {
        break missingId;
      }

      id = R.id.ll_submit;
      LinearLayoutCompat llSubmit = ViewBindings.findChildViewById(rootView, id);
      if (llSubmit == null) {
        break missingId;
      }

      id = R.id.longitude_input_text;
      TextInputEditText longitudeInputText = ViewBindings.findChildViewById(rootView, id);
      if (longitudeInputText == null) {
        break missingId;
      }

      // The cast sits between lookups but cannot break out. It throws ClassCastException instead
      // if the root is some other ViewGroup.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.mobile_number_input_text;
      TextInputEditText mobileNumberInputText = ViewBindings.findChildViewById(rootView, id);
      if (mobileNumberInputText == null) {
        break missingId;
      }

      id = R.id.progress_submit;
      ProgressBar progressSubmit = ViewBindings.findChildViewById(rootView, id);
      if (progressSubmit == null) {
        break missingId;
      }

      id = R.id.recycler_images;
      RecyclerView recyclerImages = ViewBindings.findChildViewById(rootView, id);
      if (recyclerImages == null) {
        break missingId;
      }

      id = R.id.txt_details;
      AppCompatTextView txtDetails = ViewBindings.findChildViewById(rootView, id);
      if (txtDetails == null) {
        break missingId;
      }

      id = R.id.txt_dial_code;
      AppCompatTextView txtDialCode = ViewBindings.findChildViewById(rootView, id);
      if (txtDialCode == null) {
        break missingId;
      }

      id = R.id.txt_flag;
      AppCompatTextView txtFlag = ViewBindings.findChildViewById(rootView, id);
      if (txtFlag == null) {
        break missingId;
      }

      id = R.id.txt_locate_me;
      TextView txtLocateMe = ViewBindings.findChildViewById(rootView, id);
      if (txtLocateMe == null) {
        break missingId;
      }

      id = R.id.txt_max_upload_size;
      AppCompatTextView txtMaxUploadSize = ViewBindings.findChildViewById(rootView, id);
      if (txtMaxUploadSize == null) {
        break missingId;
      }

      id = R.id.txt_product_and_issues;
      AppCompatTextView txtProductAndIssues = ViewBindings.findChildViewById(rootView, id);
      if (txtProductAndIssues == null) {
        break missingId;
      }

      id = R.id.txt_select_issue;
      AppCompatTextView txtSelectIssue = ViewBindings.findChildViewById(rootView, id);
      if (txtSelectIssue == null) {
        break missingId;
      }

      id = R.id.txt_submit;
      TextView txtSubmit = ViewBindings.findChildViewById(rootView, id);
      if (txtSubmit == null) {
        break missingId;
      }

      id = R.id.txt_upload_video_photo;
      AppCompatTextView txtUploadVideoPhoto = ViewBindings.findChildViewById(rootView, id);
      if (txtUploadVideoPhoto == null) {
        break missingId;
      }

      id = R.id.write_message_input_text;
      TextInputEditText writeMessageInputText = ViewBindings.findChildViewById(rootView, id);
      if (writeMessageInputText == null) {
        // This is the final lookup; passing it means every required view was found.
        break missingId;
      }

      // The argument order must match the constructor's parameter order one for one, with the root
      // first and main in its alphabetical slot.
      return new ActivityContactUsBinding((ConstraintLayout) rootView, addressInputText, cardHeader,
          clCommunityMonitor, clPhoneNumber, clSelectIssue, clUploadImage, clWriteMessage,
          emailInputText, firstNameInputText, imgBack, lastNameInputText, latitudeInputText,
          llCoordinates, llCountry, llHeader, llLocateMe, llName, llSubmit, longitudeInputText,
          main, mobileNumberInputText, progressSubmit, recyclerImages, txtDetails, txtDialCode,
          txtFlag, txtLocateMe, txtMaxUploadSize, txtProductAndIssues, txtSelectIssue, txtSubmit,
          txtUploadVideoPhoto, writeMessageInputText);
    }
    // id holds the first id whose lookup returned null. If only write_message_input_text is
    // absent, all thirty-one earlier lookups succeed and the message ends with that view's full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException carrying the resource name, not as a
    // resources error.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
