/*
 * Gives typed access to the views of the fragment_settings_main layout, so callers do not need
 * their own findViewById calls. An instance can only be built through the static factories. Both
 * inflate overloads inflate the layout and pass its root to bind. bind looks up each required
 * child id in turn and hands the views to the private constructor, or throws if an id is absent,
 * so every public field is non-null on any instance that exists. The root is kept privately and
 * exposed through getRoot as a ConstraintLayout.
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

/**
 * Every field is final and assigned once in the constructor. All of them point into the single
 * view tree whose root is rootView, so holding a binding keeps that whole tree reachable.
 */
public final class FragmentSettingsMainBinding implements ViewBinding {
  /**
   * Root of the layout. bind casts the view it receives to ConstraintLayout before storing it
   * here, and getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each view field below is filled by bind from the id that is its name in snake_case, so
   * frameImgAbout comes from frame_img_about. The eleven FrameLayout fields run from
   * frame_img_about to frame_img_theme.
   */
  @NonNull
  public final FrameLayout frameImgAbout;

  @NonNull
  public final FrameLayout frameImgAqiStandard;

  @NonNull
  public final FrameLayout frameImgChangePassword;

  @NonNull
  public final FrameLayout frameImgDeleteAccount;

  @NonNull
  public final FrameLayout frameImgEditProfile;

  @NonNull
  public final FrameLayout frameImgFaq;

  @NonNull
  public final FrameLayout frameImgLanguage;

  @NonNull
  public final FrameLayout frameImgNotifications;

  @NonNull
  public final FrameLayout frameImgStartupLocation;

  @NonNull
  public final FrameLayout frameImgTermsAndConditions;

  @NonNull
  public final FrameLayout frameImgTheme;

  /**
   * Twelve ImageView fields use the same suffixes as the frame fields plus imgBack, and are bound
   * from img_* ids.
   */
  @NonNull
  public final ImageView imgAbout;

  @NonNull
  public final ImageView imgAqiStandard;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgChangePassword;

  @NonNull
  public final ImageView imgDeleteAccount;

  @NonNull
  public final ImageView imgEditProfile;

  @NonNull
  public final ImageView imgFaq;

  @NonNull
  public final ImageView imgLanguage;

  @NonNull
  public final ImageView imgNotifications;

  @NonNull
  public final ImageView imgStartupLocation;

  @NonNull
  public final ImageView imgTermsAndConditions;

  @NonNull
  public final ImageView imgTheme;

  /**
   * The two LinearLayout fields come from ll_img_back and ll_settings_and_preferences.
   */
  @NonNull
  public final LinearLayout llImgBack;

  @NonNull
  public final LinearLayout llSettingsAndPreferences;

  /**
   * Twelve RelativeLayout fields use the frame suffixes plus rlHeader, bound from rl_* ids.
   */
  @NonNull
  public final RelativeLayout rlAbout;

  @NonNull
  public final RelativeLayout rlAqiStandard;

  @NonNull
  public final RelativeLayout rlChangePassword;

  @NonNull
  public final RelativeLayout rlDeleteAccount;

  @NonNull
  public final RelativeLayout rlEditProfile;

  @NonNull
  public final RelativeLayout rlFaq;

  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final RelativeLayout rlLanguage;

  @NonNull
  public final RelativeLayout rlNotifications;

  @NonNull
  public final RelativeLayout rlStartupLocation;

  @NonNull
  public final RelativeLayout rlTermsAndConditions;

  @NonNull
  public final RelativeLayout rlTheme;

  /**
   * Private, so the only caller is bind, which has already checked every argument for null.
   * Parameters follow the fields in alphabetical order, which is also bind's lookup order. Many
   * share a type, so swapping two of the same type would still compile but would attach fields to
   * the wrong views.
   */
  private FragmentSettingsMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout frameImgAbout, @NonNull FrameLayout frameImgAqiStandard,
      @NonNull FrameLayout frameImgChangePassword, @NonNull FrameLayout frameImgDeleteAccount,
      @NonNull FrameLayout frameImgEditProfile, @NonNull FrameLayout frameImgFaq,
      @NonNull FrameLayout frameImgLanguage, @NonNull FrameLayout frameImgNotifications,
      @NonNull FrameLayout frameImgStartupLocation,
      @NonNull FrameLayout frameImgTermsAndConditions, @NonNull FrameLayout frameImgTheme,
      @NonNull ImageView imgAbout, @NonNull ImageView imgAqiStandard, @NonNull ImageView imgBack,
      @NonNull ImageView imgChangePassword, @NonNull ImageView imgDeleteAccount,
      @NonNull ImageView imgEditProfile, @NonNull ImageView imgFaq, @NonNull ImageView imgLanguage,
      @NonNull ImageView imgNotifications, @NonNull ImageView imgStartupLocation,
      @NonNull ImageView imgTermsAndConditions, @NonNull ImageView imgTheme,
      @NonNull LinearLayout llImgBack, @NonNull LinearLayout llSettingsAndPreferences,
      @NonNull RelativeLayout rlAbout, @NonNull RelativeLayout rlAqiStandard,
      @NonNull RelativeLayout rlChangePassword, @NonNull RelativeLayout rlDeleteAccount,
      @NonNull RelativeLayout rlEditProfile, @NonNull RelativeLayout rlFaq,
      @NonNull RelativeLayout rlHeader, @NonNull RelativeLayout rlLanguage,
      @NonNull RelativeLayout rlNotifications, @NonNull RelativeLayout rlStartupLocation,
      @NonNull RelativeLayout rlTermsAndConditions, @NonNull RelativeLayout rlTheme) {
    // Plain assignments with no checks. Non-nullness here rests entirely on bind having rejected
    // any missing view.
    this.rootView = rootView;
    this.frameImgAbout = frameImgAbout;
    this.frameImgAqiStandard = frameImgAqiStandard;
    this.frameImgChangePassword = frameImgChangePassword;
    this.frameImgDeleteAccount = frameImgDeleteAccount;
    this.frameImgEditProfile = frameImgEditProfile;
    this.frameImgFaq = frameImgFaq;
    this.frameImgLanguage = frameImgLanguage;
    this.frameImgNotifications = frameImgNotifications;
    this.frameImgStartupLocation = frameImgStartupLocation;
    this.frameImgTermsAndConditions = frameImgTermsAndConditions;
    this.frameImgTheme = frameImgTheme;
    this.imgAbout = imgAbout;
    this.imgAqiStandard = imgAqiStandard;
    this.imgBack = imgBack;
    this.imgChangePassword = imgChangePassword;
    this.imgDeleteAccount = imgDeleteAccount;
    this.imgEditProfile = imgEditProfile;
    this.imgFaq = imgFaq;
    this.imgLanguage = imgLanguage;
    this.imgNotifications = imgNotifications;
    this.imgStartupLocation = imgStartupLocation;
    this.imgTermsAndConditions = imgTermsAndConditions;
    this.imgTheme = imgTheme;
    this.llImgBack = llImgBack;
    this.llSettingsAndPreferences = llSettingsAndPreferences;
    this.rlAbout = rlAbout;
    this.rlAqiStandard = rlAqiStandard;
    this.rlChangePassword = rlChangePassword;
    this.rlDeleteAccount = rlDeleteAccount;
    this.rlEditProfile = rlEditProfile;
    this.rlFaq = rlFaq;
    this.rlHeader = rlHeader;
    this.rlLanguage = rlLanguage;
    this.rlNotifications = rlNotifications;
    this.rlStartupLocation = rlStartupLocation;
    this.rlTermsAndConditions = rlTermsAndConditions;
    this.rlTheme = rlTheme;
  }

  /**
   * The covariant return type satisfies ViewBinding while giving callers the ConstraintLayout
   * without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the inflater has no parent to build layout params for the root from its
   * layout_* attributes, and the view is left unattached.
   */
  @NonNull
  public static FragmentSettingsMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because parent.addView is called on it
   * directly.
   */
  @NonNull
  public static FragmentSettingsMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true: the inflater then returns the
    // layout's own root rather than parent, which is the view bind needs. parent still lets the
    // root get layout params.
    View root = inflater.inflate(R.layout.fragment_settings_main, parent, false);
    if (attachToParent) {
      // Attaching is done by hand after inflation, and addView appends root as parent's last
      // child.
      parent.addView(root);
    }
    // bind runs after attaching, so if an id is missing the exception is thrown with root already
    // added to parent.
    return bind(root);
  }

  /**
   * Also accepts a view inflated elsewhere, as long as its tree holds the layout's ids.
   */
  @NonNull
  public static FragmentSettingsMainBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out
    // to the error below with its id.
    int id;
    // The block cannot complete normally because its last statement returns, so the code after it
    // runs only when a break was taken.
    missingId: {
      // id is overwritten before every lookup, so at a break it holds exactly the id that failed.
      // For example, if rl_header is absent, the 31 lookups before it succeed, id is set to
      // R.id.rl_header, and the error names that id.
      id = R.id.frame_img_about;
      // findChildViewById searches the descendants of rootView and returns null when none has the
      // id. The null test below turns that into the break.
      FrameLayout frameImgAbout = ViewBindings.findChildViewById(rootView, id);
      if (frameImgAbout == null) {
        break missingId;
      }

      id = R.id.frame_img_aqi_standard;
      FrameLayout frameImgAqiStandard = ViewBindings.findChildViewById(rootView, id);
      if (frameImgAqiStandard == null) {
        break missingId;
      }

      id = R.id.frame_img_change_password;
      FrameLayout frameImgChangePassword = ViewBindings.findChildViewById(rootView, id);
      if (frameImgChangePassword == null) {
        break missingId;
      }

      id = R.id.frame_img_delete_account;
      FrameLayout frameImgDeleteAccount = ViewBindings.findChildViewById(rootView, id);
      if (frameImgDeleteAccount == null) {
        break missingId;
      }

      id = R.id.frame_img_edit_profile;
      FrameLayout frameImgEditProfile = ViewBindings.findChildViewById(rootView, id);
      if (frameImgEditProfile == null) {
        break missingId;
      }

      id = R.id.frame_img_faq;
      FrameLayout frameImgFaq = ViewBindings.findChildViewById(rootView, id);
      if (frameImgFaq == null) {
        break missingId;
      }

      id = R.id.frame_img_language;
      FrameLayout frameImgLanguage = ViewBindings.findChildViewById(rootView, id);
      if (frameImgLanguage == null) {
        break missingId;
      }

      id = R.id.frame_img_notifications;
      FrameLayout frameImgNotifications = ViewBindings.findChildViewById(rootView, id);
      if (frameImgNotifications == null) {
        break missingId;
      }

      id = R.id.frame_img_startup_location;
      FrameLayout frameImgStartupLocation = ViewBindings.findChildViewById(rootView, id);
      if (frameImgStartupLocation == null) {
        break missingId;
      }

      id = R.id.frame_img_terms_and_conditions;
      FrameLayout frameImgTermsAndConditions = ViewBindings.findChildViewById(rootView, id);
      if (frameImgTermsAndConditions == null) {
        break missingId;
      }

      id = R.id.frame_img_theme;
      FrameLayout frameImgTheme = ViewBindings.findChildViewById(rootView, id);
      if (frameImgTheme == null) {
        break missingId;
      }

      // Frames are all checked before any image, so a layout missing both a frame and an image
      // reports the frame.
      id = R.id.img_about;
      ImageView imgAbout = ViewBindings.findChildViewById(rootView, id);
      if (imgAbout == null) {
        break missingId;
      }

      id = R.id.img_aqi_standard;
      ImageView imgAqiStandard = ViewBindings.findChildViewById(rootView, id);
      if (imgAqiStandard == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_change_password;
      ImageView imgChangePassword = ViewBindings.findChildViewById(rootView, id);
      if (imgChangePassword == null) {
        break missingId;
      }

      id = R.id.img_delete_account;
      ImageView imgDeleteAccount = ViewBindings.findChildViewById(rootView, id);
      if (imgDeleteAccount == null) {
        break missingId;
      }

      id = R.id.img_edit_profile;
      ImageView imgEditProfile = ViewBindings.findChildViewById(rootView, id);
      if (imgEditProfile == null) {
        break missingId;
      }

      id = R.id.img_faq;
      ImageView imgFaq = ViewBindings.findChildViewById(rootView, id);
      if (imgFaq == null) {
        break missingId;
      }

      id = R.id.img_language;
      ImageView imgLanguage = ViewBindings.findChildViewById(rootView, id);
      if (imgLanguage == null) {
        break missingId;
      }

      id = R.id.img_notifications;
      ImageView imgNotifications = ViewBindings.findChildViewById(rootView, id);
      if (imgNotifications == null) {
        break missingId;
      }

      id = R.id.img_startup_location;
      ImageView imgStartupLocation = ViewBindings.findChildViewById(rootView, id);
      if (imgStartupLocation == null) {
        break missingId;
      }

      id = R.id.img_terms_and_conditions;
      ImageView imgTermsAndConditions = ViewBindings.findChildViewById(rootView, id);
      if (imgTermsAndConditions == null) {
        break missingId;
      }

      id = R.id.img_theme;
      ImageView imgTheme = ViewBindings.findChildViewById(rootView, id);
      if (imgTheme == null) {
        break missingId;
      }

      // The LinearLayout lookups come between the image views and the RelativeLayouts, matching
      // the alphabetical field order.
      id = R.id.ll_img_back;
      LinearLayout llImgBack = ViewBindings.findChildViewById(rootView, id);
      if (llImgBack == null) {
        break missingId;
      }

      id = R.id.ll_settings_and_preferences;
      LinearLayout llSettingsAndPreferences = ViewBindings.findChildViewById(rootView, id);
      if (llSettingsAndPreferences == null) {
        break missingId;
      }

      id = R.id.rl_about;
      RelativeLayout rlAbout = ViewBindings.findChildViewById(rootView, id);
      if (rlAbout == null) {
        break missingId;
      }

      id = R.id.rl_aqi_standard;
      RelativeLayout rlAqiStandard = ViewBindings.findChildViewById(rootView, id);
      if (rlAqiStandard == null) {
        break missingId;
      }

      id = R.id.rl_change_password;
      RelativeLayout rlChangePassword = ViewBindings.findChildViewById(rootView, id);
      if (rlChangePassword == null) {
        break missingId;
      }

      id = R.id.rl_delete_account;
      RelativeLayout rlDeleteAccount = ViewBindings.findChildViewById(rootView, id);
      if (rlDeleteAccount == null) {
        break missingId;
      }

      id = R.id.rl_edit_profile;
      RelativeLayout rlEditProfile = ViewBindings.findChildViewById(rootView, id);
      if (rlEditProfile == null) {
        break missingId;
      }

      id = R.id.rl_faq;
      RelativeLayout rlFaq = ViewBindings.findChildViewById(rootView, id);
      if (rlFaq == null) {
        break missingId;
      }

      // rlHeader sits in alphabetical position among the rl_* lookups, so it is checked after
      // rl_faq and before rl_language.
      id = R.id.rl_header;
      RelativeLayout rlHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlHeader == null) {
        break missingId;
      }

      id = R.id.rl_language;
      RelativeLayout rlLanguage = ViewBindings.findChildViewById(rootView, id);
      if (rlLanguage == null) {
        break missingId;
      }

      id = R.id.rl_notifications;
      RelativeLayout rlNotifications = ViewBindings.findChildViewById(rootView, id);
      if (rlNotifications == null) {
        break missingId;
      }

      id = R.id.rl_startup_location;
      RelativeLayout rlStartupLocation = ViewBindings.findChildViewById(rootView, id);
      if (rlStartupLocation == null) {
        break missingId;
      }

      id = R.id.rl_terms_and_conditions;
      RelativeLayout rlTermsAndConditions = ViewBindings.findChildViewById(rootView, id);
      if (rlTermsAndConditions == null) {
        break missingId;
      }

      // Last lookup: passing it means every required view was found.
      id = R.id.rl_theme;
      RelativeLayout rlTheme = ViewBindings.findChildViewById(rootView, id);
      if (rlTheme == null) {
        break missingId;
      }

      // The cast of rootView happens only here, after all lookups, so a root of the wrong type
      // surfaces as a ClassCastException rather than as the missing-view error.
      return new FragmentSettingsMainBinding((ConstraintLayout) rootView, frameImgAbout,
          frameImgAqiStandard, frameImgChangePassword, frameImgDeleteAccount, frameImgEditProfile,
          frameImgFaq, frameImgLanguage, frameImgNotifications, frameImgStartupLocation,
          frameImgTermsAndConditions, frameImgTheme, imgAbout, imgAqiStandard, imgBack,
          imgChangePassword, imgDeleteAccount, imgEditProfile, imgFaq, imgLanguage,
          imgNotifications, imgStartupLocation, imgTermsAndConditions, imgTheme, llImgBack,
          llSettingsAndPreferences, rlAbout, rlAqiStandard, rlChangePassword, rlDeleteAccount,
          rlEditProfile, rlFaq, rlHeader, rlLanguage, rlNotifications, rlStartupLocation,
          rlTermsAndConditions, rlTheme);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, ending in
    // id/rl_header in the example above, so the message names the view instead of a number. It
    // throws Resources.NotFoundException for an id the resources do not know.
    String missingId = rootView.getResources().getResourceName(id);
    // The local missingId does not clash with the label of the same name, because Java keeps
    // labels in a separate namespace.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
