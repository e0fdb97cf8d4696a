/*
 * Holds typed references to the views of the activity_manage_account layout, so callers can use
 * fields instead of repeated id lookups. Callers get an instance from inflate, which builds the
 * view tree from the layout resource and may add it to a parent, or from bind, which takes a tree
 * that already exists. bind looks up each required child by id in a fixed order and throws a
 * NullPointerException naming the first id it cannot find. Only when every lookup succeeds does it
 * call the private constructor, so every public field of a returned instance is non-null.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Implements ViewBinding so code that handles any binding can reach its root through getRoot.
 */
public final class ActivityManageAccountBinding implements ViewBinding {
  /**
   * Top of the bound tree, kept private and exposed only through getRoot; bind casts the passed
   * view to ConstraintLayout, and this field holds the same object as clContainer.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the root view itself, not a child: bind takes it from the cast rootView rather than from
   * an id lookup, so it can never cause the missing-view error.
   */
  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final MaterialCardView clImage;

  @NonNull
  public final ConstraintLayout clSelectCountryState;

  @NonNull
  public final TextInputEditText emailInputText;

  @NonNull
  public final TextInputEditText firstNameInputText;

  /**
   * Both Guideline fields are required like every other child, so removing either id from the
   * layout makes bind throw.
   */
  @NonNull
  public final Guideline guidelineProfileImage;

  @NonNull
  public final Guideline guidelineSelectCountryState;

  @NonNull
  public final ImageView imgBack;

  /**
   * The view with id img_profile must be a CircleImageView, because the generic lookup result is
   * cast to this type when assigned and any other class throws ClassCastException.
   */
  @NonNull
  public final CircleImageView imgProfile;

  @NonNull
  public final TextInputEditText lastNameInputText;

  @NonNull
  public final LinearLayoutCompat llCity;

  @NonNull
  public final LinearLayoutCompat llDeleteAccount;

  @NonNull
  public final LinearLayout llImgBack;

  @NonNull
  public final TextInputEditText locationInputText;

  @NonNull
  public final TextInputEditText mobileNumberInputText;

  /**
   * The edit text and the TextInputLayout below are looked up separately by their own ids; nothing
   * here checks that one sits inside the other.
   */
  @NonNull
  public final TextInputEditText passwordTextInputEditText;

  @NonNull
  public final TextInputLayout passwordTextInputLayout;

  @NonNull
  public final TextInputEditText pincodeInputText;

  @NonNull
  public final LinearProgressIndicator progressProfile;

  /**
   * The three RadioButton fields are bound independently; any grouping or mutual exclusion between
   * them comes from the layout, not from this class.
   */
  @NonNull
  public final RadioButton radioBtnBusiness;

  @NonNull
  public final RadioButton radioBtnIndividual;

  @NonNull
  public final RadioButton radioBtnOther;

  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final TextView txtAccountType;

  @NonNull
  public final AppCompatTextView txtChangePassword;

  @NonNull
  public final TextView txtCityDropdown;

  @NonNull
  public final TextView txtCountryDropdown;

  @NonNull
  public final TextView txtDeleteAccount;

  @NonNull
  public final AppCompatTextView txtProfileProgress;

  @NonNull
  public final TextView txtSave;

  @NonNull
  public final TextView txtStateDropdown;

  @NonNull
  public final AppCompatTextView txtUserEmail;

  @NonNull
  public final AppCompatTextView txtUserName;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked that
   * every argument was found; the constructor copies references and checks nothing itself.
   */
  private ActivityManageAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContainer, @NonNull MaterialCardView clImage,
      @NonNull ConstraintLayout clSelectCountryState, @NonNull TextInputEditText emailInputText,
      @NonNull TextInputEditText firstNameInputText, @NonNull Guideline guidelineProfileImage,
      @NonNull Guideline guidelineSelectCountryState, @NonNull ImageView imgBack,
      @NonNull CircleImageView imgProfile, @NonNull TextInputEditText lastNameInputText,
      @NonNull LinearLayoutCompat llCity, @NonNull LinearLayoutCompat llDeleteAccount,
      @NonNull LinearLayout llImgBack, @NonNull TextInputEditText locationInputText,
      @NonNull TextInputEditText mobileNumberInputText,
      @NonNull TextInputEditText passwordTextInputEditText,
      @NonNull TextInputLayout passwordTextInputLayout, @NonNull TextInputEditText pincodeInputText,
      @NonNull LinearProgressIndicator progressProfile, @NonNull RadioButton radioBtnBusiness,
      @NonNull RadioButton radioBtnIndividual, @NonNull RadioButton radioBtnOther,
      @NonNull RelativeLayout rlHeader, @NonNull TextView txtAccountType,
      @NonNull AppCompatTextView txtChangePassword, @NonNull TextView txtCityDropdown,
      @NonNull TextView txtCountryDropdown, @NonNull TextView txtDeleteAccount,
      @NonNull AppCompatTextView txtProfileProgress, @NonNull TextView txtSave,
      @NonNull TextView txtStateDropdown, @NonNull AppCompatTextView txtUserEmail,
      @NonNull AppCompatTextView txtUserName) {
    this.rootView = rootView;
    this.clContainer = clContainer;
    this.clImage = clImage;
    this.clSelectCountryState = clSelectCountryState;
    this.emailInputText = emailInputText;
    this.firstNameInputText = firstNameInputText;
    this.guidelineProfileImage = guidelineProfileImage;
    this.guidelineSelectCountryState = guidelineSelectCountryState;
    this.imgBack = imgBack;
    this.imgProfile = imgProfile;
    this.lastNameInputText = lastNameInputText;
    this.llCity = llCity;
    this.llDeleteAccount = llDeleteAccount;
    this.llImgBack = llImgBack;
    this.locationInputText = locationInputText;
    this.mobileNumberInputText = mobileNumberInputText;
    this.passwordTextInputEditText = passwordTextInputEditText;
    this.passwordTextInputLayout = passwordTextInputLayout;
    this.pincodeInputText = pincodeInputText;
    this.progressProfile = progressProfile;
    this.radioBtnBusiness = radioBtnBusiness;
    this.radioBtnIndividual = radioBtnIndividual;
    this.radioBtnOther = radioBtnOther;
    this.rlHeader = rlHeader;
    this.txtAccountType = txtAccountType;
    this.txtChangePassword = txtChangePassword;
    this.txtCityDropdown = txtCityDropdown;
    this.txtCountryDropdown = txtCountryDropdown;
    this.txtDeleteAccount = txtDeleteAccount;
    this.txtProfileProgress = txtProfileProgress;
    this.txtSave = txtSave;
    this.txtStateDropdown = txtStateDropdown;
    this.txtUserEmail = txtUserEmail;
    this.txtUserName = txtUserName;
  }

  /**
   * Returns the ConstraintLayout that bind received, the same object held in clContainer.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attaching, so the returned root has no parent and no layout params
   * derived from one; the caller must attach it, for example with setContentView.
   */
  @NonNull
  public static ActivityManageAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityManageAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attaching is requested. A non-null parent still
    // lets the inflater build layout params that match the parent's type. The explicit addView
    // below does the attaching, so bind always receives the layout's own root rather than the
    // parent that an attaching inflate would return.
    View root = inflater.inflate(R.layout.activity_manage_account, parent, false);
    // parent is dereferenced only on this branch; when attachToParent is false a null parent is
    // accepted.
    if (attachToParent) {
      parent.addView(root);
    }
    // A freshly inflated tree goes through the same id checks as one the caller supplies, so a
    // layout missing any required id fails here with the exception from bind.
    return bind(root);
  }

  /**
   * rootView must be the root of an activity_manage_account tree. It is cast to ConstraintLayout
   * before any lookup, so passing a view of another type throws ClassCastException rather than the
   * missing-view error.
   */
  @NonNull
  public static ActivityManageAccountBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id left in "id" for the error message.
    int id;
    // The return at the end of this labeled block is the only exit on success, so the code after
    // the block runs only after a break, when id holds the lookup that failed.
    missingId: {
      ConstraintLayout clContainer = (ConstraintLayout) rootView;

      // Lookups run in this fixed order and stop at the first failure. For example, if cl_image is
      // found but cl_select_country_state is not, the second break fires with id set to
      // R.id.cl_select_country_state and no later id is tried.
      id = R.id.cl_image;
      // findChildViewById searches the descendants of rootView but not rootView itself, and
      // returns null when no descendant has the id. The result is cast to the declared type, so a
      // matching id on a view of another class throws ClassCastException instead of breaking out.
      MaterialCardView clImage = ViewBindings.findChildViewById(rootView, id);
      if (clImage == null) {
        break missingId;
      }

      id = R.id.cl_select_country_state;
      ConstraintLayout clSelectCountryState = ViewBindings.findChildViewById(rootView, id);
      if (clSelectCountryState == null) {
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

      id = R.id.guideline_profile_image;
      Guideline guidelineProfileImage = ViewBindings.findChildViewById(rootView, id);
      if (guidelineProfileImage == null) {
        break missingId;
      }

      id = R.id.guideline_select_country_state;
      Guideline guidelineSelectCountryState = ViewBindings.findChildViewById(rootView, id);
      if (guidelineSelectCountryState == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_profile;
      CircleImageView imgProfile = ViewBindings.findChildViewById(rootView, id);
      if (imgProfile == null) {
        break missingId;
      }

      id = R.id.last_name_input_text;
      TextInputEditText lastNameInputText = ViewBindings.findChildViewById(rootView, id);
      if (lastNameInputText == null) {
        break missingId;
      }

      id = R.id.ll_city;
      LinearLayoutCompat llCity = ViewBindings.findChildViewById(rootView, id);
      if (llCity == null) {
        break missingId;
      }

      id = R.id.ll_delete_account;
      LinearLayoutCompat llDeleteAccount = ViewBindings.findChildViewById(rootView, id);
      if (llDeleteAccount == null) {
        break missingId;
      }

      id = R.id.ll_img_back;
      LinearLayout llImgBack = ViewBindings.findChildViewById(rootView, id);
      if (llImgBack == null) {
        break missingId;
      }

      id = R.id.location_input_text;
      TextInputEditText locationInputText = ViewBindings.findChildViewById(rootView, id);
      if (locationInputText == null) {
        break missingId;
      }

      id = R.id.mobile_number_input_text;
      TextInputEditText mobileNumberInputText = ViewBindings.findChildViewById(rootView, id);
      if (mobileNumberInputText == null) {
        break missingId;
      }

      id = R.id.password_text_input_edit_text;
      TextInputEditText passwordTextInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (passwordTextInputEditText == null) {
        break missingId;
      }

      id = R.id.password_text_input_layout;
      TextInputLayout passwordTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordTextInputLayout == null) {
        break missingId;
      }

      id = R.id.pincode_input_text;
      TextInputEditText pincodeInputText = ViewBindings.findChildViewById(rootView, id);
      if (pincodeInputText == null) {
        break missingId;
      }

      id = R.id.progress_profile;
      LinearProgressIndicator progressProfile = ViewBindings.findChildViewById(rootView, id);
      if (progressProfile == null) {
        break missingId;
      }

      id = R.id.radio_btn_business;
      RadioButton radioBtnBusiness = ViewBindings.findChildViewById(rootView, id);
      if (radioBtnBusiness == null) {
        break missingId;
      }

      id = R.id.radio_btn_individual;
      RadioButton radioBtnIndividual = ViewBindings.findChildViewById(rootView, id);
      if (radioBtnIndividual == null) {
        break missingId;
      }

      id = R.id.radio_btn_other;
      RadioButton radioBtnOther = ViewBindings.findChildViewById(rootView, id);
      if (radioBtnOther == null) {
        break missingId;
      }

      id = R.id.rl_header;
      RelativeLayout rlHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlHeader == null) {
        break missingId;
      }

      id = R.id.txt_account_type;
      TextView txtAccountType = ViewBindings.findChildViewById(rootView, id);
      if (txtAccountType == null) {
        break missingId;
      }

      id = R.id.txt_change_password;
      AppCompatTextView txtChangePassword = ViewBindings.findChildViewById(rootView, id);
      if (txtChangePassword == null) {
        break missingId;
      }

      id = R.id.txt_city_dropdown;
      TextView txtCityDropdown = ViewBindings.findChildViewById(rootView, id);
      if (txtCityDropdown == null) {
        break missingId;
      }

      id = R.id.txt_country_dropdown;
      TextView txtCountryDropdown = ViewBindings.findChildViewById(rootView, id);
      if (txtCountryDropdown == null) {
        break missingId;
      }

      id = R.id.txt_delete_account;
      TextView txtDeleteAccount = ViewBindings.findChildViewById(rootView, id);
      if (txtDeleteAccount == null) {
        break missingId;
      }

      id = R.id.txt_profile_progress;
      AppCompatTextView txtProfileProgress = ViewBindings.findChildViewById(rootView, id);
      if (txtProfileProgress == null) {
        break missingId;
      }

      id = R.id.txt_save;
      TextView txtSave = ViewBindings.findChildViewById(rootView, id);
      if (txtSave == null) {
        break missingId;
      }

      id = R.id.txt_state_dropdown;
      TextView txtStateDropdown = ViewBindings.findChildViewById(rootView, id);
      if (txtStateDropdown == null) {
        break missingId;
      }

      id = R.id.txt_user_email;
      AppCompatTextView txtUserEmail = ViewBindings.findChildViewById(rootView, id);
      if (txtUserEmail == null) {
        break missingId;
      }

      // Last required lookup; reaching the return below means all 32 child ids were found.
      id = R.id.txt_user_name;
      AppCompatTextView txtUserName = ViewBindings.findChildViewById(rootView, id);
      if (txtUserName == null) {
        break missingId;
      }

      // rootView is passed twice, once as the private root and once as clContainer, so both fields
      // name the same object.
      return new ActivityManageAccountBinding((ConstraintLayout) rootView, clContainer, clImage,
          clSelectCountryState, emailInputText, firstNameInputText, guidelineProfileImage,
          guidelineSelectCountryState, imgBack, imgProfile, lastNameInputText, llCity,
          llDeleteAccount, llImgBack, locationInputText, mobileNumberInputText,
          passwordTextInputEditText, passwordTextInputLayout, pincodeInputText, progressProfile,
          radioBtnBusiness, radioBtnIndividual, radioBtnOther, rlHeader, txtAccountType,
          txtChangePassword, txtCityDropdown, txtCountryDropdown, txtDeleteAccount,
          txtProfileProgress, txtSave, txtStateDropdown, txtUserEmail, txtUserName);
    }
    // getResourceName turns the numeric id into its package:type/entry form. For txt_save, for
    // example, the message ends in a name of the form package:id/txt_save rather than a bare
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers of bind or either inflate see this NullPointerException when the layout lacks a
    // required view; no partial binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
