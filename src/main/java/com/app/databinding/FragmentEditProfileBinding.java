/*
 * Binds the views of the fragment_edit_profile layout to typed final fields, so callers can reach
 * them without their own lookups. Callers either inflate the layout through one of the inflate
 * methods, both of which end in bind, or pass an already inflated root straight to bind. bind
 * resolves eleven child views in a fixed order and builds an instance only once every one is
 * found; otherwise it throws, naming the first id that was missing. getRoot hands back the top
 * ConstraintLayout for the caller to attach or return as its view.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentEditProfileBinding implements ViewBinding {
  /**
   * Top view of the layout; unlike the child views below, it is private and exposed only through
   * getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frameImgEmail;

  @NonNull
  public final FrameLayout frameImgNumber;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgEditProfile;

  @NonNull
  public final ImageView imgEmail;

  /**
   * The view at img_user must really be a CircleImageView, because the generic lookup in bind
   * casts to the declared type and a different widget would fail there with ClassCastException.
   */
  @NonNull
  public final CircleImageView imgUser;

  @NonNull
  public final LinearLayout llEditUser;

  @NonNull
  public final LinearLayout llImgBack;

  @NonNull
  public final LinearLayout llUserNameImage;

  @NonNull
  public final LinearLayout llUserNumberEmail;

  @NonNull
  public final RelativeLayout rlHeader;

  /**
   * Private, so instances come only from bind, which passes a non-null view for every argument.
   */
  private FragmentEditProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout frameImgEmail, @NonNull FrameLayout frameImgNumber,
      @NonNull ImageView imgBack, @NonNull ImageView imgEditProfile, @NonNull ImageView imgEmail,
      @NonNull CircleImageView imgUser, @NonNull LinearLayout llEditUser,
      @NonNull LinearLayout llImgBack, @NonNull LinearLayout llUserNameImage,
      @NonNull LinearLayout llUserNumberEmail, @NonNull RelativeLayout rlHeader) {
    this.rootView = rootView;
    this.frameImgEmail = frameImgEmail;
    this.frameImgNumber = frameImgNumber;
    this.imgBack = imgBack;
    this.imgEditProfile = imgEditProfile;
    this.imgEmail = imgEmail;
    this.imgUser = imgUser;
    this.llEditUser = llEditUser;
    this.llImgBack = llImgBack;
    this.llUserNameImage = llUserNameImage;
    this.llUserNumberEmail = llUserNumberEmail;
    this.rlHeader = rlHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's XML layout params are not resolved against any
    // container and nothing gets attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater and attaches by hand below, so inflate returns the
    // layout root itself rather than parent, while a non-null parent still supplies the root's
    // layout params.
    View root = inflater.inflate(R.layout.fragment_edit_profile, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent; with null this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditProfileBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and is reported by its resource name.
    int id;
    // Each lookup writes its id into id before searching, so at a break id still holds the id that
    // failed; the checks run in field order, so when several views are absent only the first is
    // reported.
    missingId: {
      id = R.id.frame_img_email;
      FrameLayout frameImgEmail = ViewBindings.findChildViewById(rootView, id);
      if (frameImgEmail == null) {
        break missingId;
      }

      id = R.id.frame_img_number;
      FrameLayout frameImgNumber = ViewBindings.findChildViewById(rootView, id);
      if (frameImgNumber == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_edit_profile;
      ImageView imgEditProfile = ViewBindings.findChildViewById(rootView, id);
      if (imgEditProfile == null) {
        break missingId;
      }

      id = R.id.img_email;
      ImageView imgEmail = ViewBindings.findChildViewById(rootView, id);
      if (imgEmail == null) {
        break missingId;
      }

      id = R.id.img_user;
      CircleImageView imgUser = ViewBindings.findChildViewById(rootView, id);
      if (imgUser == null) {
        break missingId;
      }

      id = R.id.ll_edit_user;
      LinearLayout llEditUser = ViewBindings.findChildViewById(rootView, id);
      if (llEditUser == null) {
        break missingId;
      }

      id = R.id.ll_img_back;
      LinearLayout llImgBack = ViewBindings.findChildViewById(rootView, id);
      if (llImgBack == null) {
        break missingId;
      }

      id = R.id.ll_user_name_image;
      LinearLayout llUserNameImage = ViewBindings.findChildViewById(rootView, id);
      if (llUserNameImage == null) {
        break missingId;
      }

      id = R.id.ll_user_number_email;
      LinearLayout llUserNumberEmail = ViewBindings.findChildViewById(rootView, id);
      if (llUserNumberEmail == null) {
        break missingId;
      }

      id = R.id.rl_header;
      RelativeLayout rlHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlHeader == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here even though all child views were found.
      return new FragmentEditProfileBinding((ConstraintLayout) rootView, frameImgEmail,
          frameImgNumber, imgBack, imgEditProfile, imgEmail, imgUser, llEditUser, llImgBack,
          llUserNameImage, llUserNumberEmail, rlHeader);
    }
    // For example, if img_back is absent, the first two lookups succeed, id is R.id.img_back at
    // the break, and the message ends in a name of the form package:id/img_back.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
