/*
 * Binds the activity_add_tvdevice4 layout to typed fields for twenty-six child views, among them
 * two ConstraintLayout Guidelines, a CircleImageView from the hdodenhof library and a Material
 * TextInputEditText. Control flows from the inflate overloads into bind, which finds every
 * required view by id, stops at the first that is absent and otherwise passes all of them, with
 * the root, to a private constructor. Ids are checked in alphabetical order, so the view named in
 * a failure message is the alphabetically first missing one. The resulting object only holds
 * references to views in the tree, and getRoot returns that tree's root.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.R;
import com.google.android.material.textfield.TextInputEditText;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Each instance wraps exactly one bound tree; fields are final, so rebinding after the layout is
 * inflated again means calling bind or inflate anew.
 */
public final class ActivityAddTvdevice4Binding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Non-null for every public field is guaranteed by bind, which throws before the constructor
   * runs if any lookup returns null.
   */
  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final ConstraintLayout clLogo;

  @NonNull
  public final ConstraintLayout clLogoContainer;

  @NonNull
  public final ConstraintLayout clSelectedLogo;

  @NonNull
  public final ConstraintLayout clThemeTemplate;

  @NonNull
  public final View dividerLogoName;

  @NonNull
  public final FrameLayout frameLogo;

  /**
   * Guidelines are looked up and required like any other view, so removing one from the layout
   * also makes bind throw.
   */
  @NonNull
  public final Guideline guidelineLogoName;

  @NonNull
  public final Guideline guidelineMiddleHorizontal;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgDelete;

  @NonNull
  public final ImageView imgEdit;

  @NonNull
  public final ImageView imgEditLogo;

  /**
   * Typed as CircleImageView, so the layout element with id img_logo must be that class; the type
   * comes from the assignment target of the generic lookup in bind.
   */
  @NonNull
  public final CircleImageView imgLogo;

  @NonNull
  public final ImageView imgLogoPlaceholder;

  @NonNull
  public final ImageView imgProgress;

  @NonNull
  public final ImageView imgThemeTemplate;

  @NonNull
  public final LinearLayoutCompat llDelete;

  @NonNull
  public final RecyclerView recyclerThemes;

  /**
   * Typed as TextInputEditText; code reading the entered text goes through this field.
   */
  @NonNull
  public final TextInputEditText tvNameInputText;

  @NonNull
  public final AppCompatTextView txtAddLogo;

  @NonNull
  public final AppCompatTextView txtLogo;

  @NonNull
  public final AppCompatTextView txtNext;

  @NonNull
  public final AppCompatTextView txtSetupType;

  @NonNull
  public final AppCompatTextView txtThemeSelect;

  @NonNull
  public final AppCompatTextView txtTvName;

  /**
   * Private and free of checks; only bind calls it, after every argument has passed its null test.
   */
  private ActivityAddTvdevice4Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clHeader, @NonNull ConstraintLayout clLogo,
      @NonNull ConstraintLayout clLogoContainer, @NonNull ConstraintLayout clSelectedLogo,
      @NonNull ConstraintLayout clThemeTemplate, @NonNull View dividerLogoName,
      @NonNull FrameLayout frameLogo, @NonNull Guideline guidelineLogoName,
      @NonNull Guideline guidelineMiddleHorizontal, @NonNull ImageView imgBack,
      @NonNull ImageView imgDelete, @NonNull ImageView imgEdit, @NonNull ImageView imgEditLogo,
      @NonNull CircleImageView imgLogo, @NonNull ImageView imgLogoPlaceholder,
      @NonNull ImageView imgProgress, @NonNull ImageView imgThemeTemplate,
      @NonNull LinearLayoutCompat llDelete, @NonNull RecyclerView recyclerThemes,
      @NonNull TextInputEditText tvNameInputText, @NonNull AppCompatTextView txtAddLogo,
      @NonNull AppCompatTextView txtLogo, @NonNull AppCompatTextView txtNext,
      @NonNull AppCompatTextView txtSetupType, @NonNull AppCompatTextView txtThemeSelect,
      @NonNull AppCompatTextView txtTvName) {
    this.rootView = rootView;
    this.clHeader = clHeader;
    this.clLogo = clLogo;
    this.clLogoContainer = clLogoContainer;
    this.clSelectedLogo = clSelectedLogo;
    this.clThemeTemplate = clThemeTemplate;
    this.dividerLogoName = dividerLogoName;
    this.frameLogo = frameLogo;
    this.guidelineLogoName = guidelineLogoName;
    this.guidelineMiddleHorizontal = guidelineMiddleHorizontal;
    this.imgBack = imgBack;
    this.imgDelete = imgDelete;
    this.imgEdit = imgEdit;
    this.imgEditLogo = imgEditLogo;
    this.imgLogo = imgLogo;
    this.imgLogoPlaceholder = imgLogoPlaceholder;
    this.imgProgress = imgProgress;
    this.imgThemeTemplate = imgThemeTemplate;
    this.llDelete = llDelete;
    this.recyclerThemes = recyclerThemes;
    this.tvNameInputText = tvNameInputText;
    this.txtAddLogo = txtAddLogo;
    this.txtLogo = txtLogo;
    this.txtNext = txtNext;
    this.txtSetupType = txtSetupType;
    this.txtThemeSelect = txtThemeSelect;
    this.txtTvName = txtTvName;
  }

  /**
   * Returns the root given to bind, the view an activity or parent holds, not any child field.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddTvdevice4Binding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false, giving a detached root that the caller must
    // place itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddTvdevice4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is fixed at false so that inflate returns the layout's own root; with
    // true it would return parent, and bind would search and cast the parent instead. A non-null
    // parent still supplies layout params for the root.
    View root = inflater.inflate(R.layout.activity_add_tvdevice4, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; a null parent here throws a
      // NullPointerException, so attaching needs a real parent.
      parent.addView(root);
    }
    // The root is attached before bind runs, so a failed bind leaves the parent holding the new
    // view.
    return bind(root);
  }

  @NonNull
  public static ActivityAddTvdevice4Binding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // Falling out of this block happens only through a break; the success path returns from inside
    // it.
    missingId: {
      // Each lookup first stores its id so the exception below can name the exact view that was
      // missing.
      id = R.id.cl_header;
      // The lookup covers views beneath rootView, not rootView itself, and returns null when the
      // id is absent.
      ConstraintLayout clHeader = ViewBindings.findChildViewById(rootView, id);
      if (clHeader == null) {
        break missingId;
      }

      id = R.id.cl_logo;
      ConstraintLayout clLogo = ViewBindings.findChildViewById(rootView, id);
      if (clLogo == null) {
        break missingId;
      }

      id = R.id.cl_logo_container;
      ConstraintLayout clLogoContainer = ViewBindings.findChildViewById(rootView, id);
      if (clLogoContainer == null) {
        break missingId;
      }

      id = R.id.cl_selected_logo;
      ConstraintLayout clSelectedLogo = ViewBindings.findChildViewById(rootView, id);
      if (clSelectedLogo == null) {
        break missingId;
      }

      id = R.id.cl_theme_template;
      ConstraintLayout clThemeTemplate = ViewBindings.findChildViewById(rootView, id);
      if (clThemeTemplate == null) {
        break missingId;
      }

      id = R.id.divider_logo_name;
      View dividerLogoName = ViewBindings.findChildViewById(rootView, id);
      if (dividerLogoName == null) {
        break missingId;
      }

      id = R.id.frame_logo;
      FrameLayout frameLogo = ViewBindings.findChildViewById(rootView, id);
      if (frameLogo == null) {
        break missingId;
      }

      id = R.id.guideline_logo_name;
      Guideline guidelineLogoName = ViewBindings.findChildViewById(rootView, id);
      if (guidelineLogoName == null) {
        break missingId;
      }

      id = R.id.guideline_middle_horizontal;
      Guideline guidelineMiddleHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (guidelineMiddleHorizontal == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_delete;
      ImageView imgDelete = ViewBindings.findChildViewById(rootView, id);
      if (imgDelete == null) {
        break missingId;
      }

      id = R.id.img_edit;
      ImageView imgEdit = ViewBindings.findChildViewById(rootView, id);
      if (imgEdit == null) {
        break missingId;
      }

      id = R.id.img_edit_logo;
      ImageView imgEditLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgEditLogo == null) {
        break missingId;
      }

      id = R.id.img_logo;
      CircleImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.img_logo_placeholder;
      ImageView imgLogoPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (imgLogoPlaceholder == null) {
        break missingId;
      }

      id = R.id.img_progress;
      ImageView imgProgress = ViewBindings.findChildViewById(rootView, id);
      if (imgProgress == null) {
        break missingId;
      }

      id = R.id.img_theme_template;
      ImageView imgThemeTemplate = ViewBindings.findChildViewById(rootView, id);
      if (imgThemeTemplate == null) {
        break missingId;
      }

      id = R.id.ll_delete;
      LinearLayoutCompat llDelete = ViewBindings.findChildViewById(rootView, id);
      if (llDelete == null) {
        break missingId;
      }

      id = R.id.recycler_themes;
      RecyclerView recyclerThemes = ViewBindings.findChildViewById(rootView, id);
      if (recyclerThemes == null) {
        break missingId;
      }

      id = R.id.tv_name_input_text;
      TextInputEditText tvNameInputText = ViewBindings.findChildViewById(rootView, id);
      if (tvNameInputText == null) {
        break missingId;
      }

      id = R.id.txt_add_logo;
      AppCompatTextView txtAddLogo = ViewBindings.findChildViewById(rootView, id);
      if (txtAddLogo == null) {
        break missingId;
      }

      id = R.id.txt_logo;
      AppCompatTextView txtLogo = ViewBindings.findChildViewById(rootView, id);
      if (txtLogo == null) {
        break missingId;
      }

      id = R.id.txt_next;
      AppCompatTextView txtNext = ViewBindings.findChildViewById(rootView, id);
      if (txtNext == null) {
        break missingId;
      }

      id = R.id.txt_setup_type;
      AppCompatTextView txtSetupType = ViewBindings.findChildViewById(rootView, id);
      if (txtSetupType == null) {
        break missingId;
      }

      id = R.id.txt_theme_select;
      AppCompatTextView txtThemeSelect = ViewBindings.findChildViewById(rootView, id);
      if (txtThemeSelect == null) {
        break missingId;
      }

      id = R.id.txt_tv_name;
      AppCompatTextView txtTvName = ViewBindings.findChildViewById(rootView, id);
      if (txtTvName == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout; any other root class causes a ClassCastException at
      // this cast after all twenty-six lookups succeed.
      return new ActivityAddTvdevice4Binding((ConstraintLayout) rootView, clHeader, clLogo,
          clLogoContainer, clSelectedLogo, clThemeTemplate, dividerLogoName, frameLogo,
          guidelineLogoName, guidelineMiddleHorizontal, imgBack, imgDelete, imgEdit, imgEditLogo,
          imgLogo, imgLogoPlaceholder, imgProgress, imgThemeTemplate, llDelete, recyclerThemes,
          tvNameInputText, txtAddLogo, txtLogo, txtNext, txtSetupType, txtThemeSelect, txtTvName);
    }
    // Example: with frame_logo and txt_logo both absent, the lookups for the five cl_ ids and
    // divider_logo_name succeed, the break fires at frame_logo, and the message names frame_logo;
    // txt_logo is never reached.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null so that bind and both inflate methods keep their NonNull
    // return contract.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
