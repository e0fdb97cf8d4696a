/*
 * Wraps the view tree of R.layout.activity_change_tv_theme and holds direct references to eighteen
 * of its child views, so callers reach them without their own id lookups. Data moves one way:
 * inflate builds the tree and hands its root to bind. Bind finds each required child by id and
 * passes them all to the private constructor. getRoot then returns the top view to be used as
 * screen content. Bind either sets every field or throws, so after construction no public field is
 * null.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.R;

public final class ActivityChangeTvThemeBinding implements ViewBinding {
  /**
   * The same object that bind received, cast to ConstraintLayout; kept private and exposed only
   * through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public view field is final and set once in the constructor, and it belongs to this one
   * inflated tree, so a second inflate call yields a separate set of views.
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
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgDelete;

  @NonNull
  public final ImageView imgEdit;

  @NonNull
  public final ImageView imgLogo;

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

  @NonNull
  public final AppCompatTextView txtLogo;

  @NonNull
  public final AppCompatTextView txtSetupType;

  @NonNull
  public final AppCompatTextView txtThemeSelect;

  @NonNull
  public final AppCompatTextView txtUpdate;

  /**
   * Private so that instances come only from bind, which has already checked every argument
   * against null.
   */
  private ActivityChangeTvThemeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clHeader, @NonNull ConstraintLayout clLogo,
      @NonNull ConstraintLayout clLogoContainer, @NonNull ConstraintLayout clSelectedLogo,
      @NonNull ConstraintLayout clThemeTemplate, @NonNull ImageView imgBack,
      @NonNull ImageView imgDelete, @NonNull ImageView imgEdit, @NonNull ImageView imgLogo,
      @NonNull ImageView imgLogoPlaceholder, @NonNull ImageView imgProgress,
      @NonNull ImageView imgThemeTemplate, @NonNull LinearLayoutCompat llDelete,
      @NonNull RecyclerView recyclerThemes, @NonNull AppCompatTextView txtLogo,
      @NonNull AppCompatTextView txtSetupType, @NonNull AppCompatTextView txtThemeSelect,
      @NonNull AppCompatTextView txtUpdate) {
    this.rootView = rootView;
    this.clHeader = clHeader;
    this.clLogo = clLogo;
    this.clLogoContainer = clLogoContainer;
    this.clSelectedLogo = clSelectedLogo;
    this.clThemeTemplate = clThemeTemplate;
    this.imgBack = imgBack;
    this.imgDelete = imgDelete;
    this.imgEdit = imgEdit;
    this.imgLogo = imgLogo;
    this.imgLogoPlaceholder = imgLogoPlaceholder;
    this.imgProgress = imgProgress;
    this.imgThemeTemplate = imgThemeTemplate;
    this.llDelete = llDelete;
    this.recyclerThemes = recyclerThemes;
    this.txtLogo = txtLogo;
    this.txtSetupType = txtSetupType;
    this.txtThemeSelect = txtThemeSelect;
    this.txtUpdate = txtUpdate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangeTvThemeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no parent to build layout parameters for the root, so the
    // root's own layout width and height attributes are not applied to it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangeTvThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false still lets it supply layout parameters, and the
    // call returns the layout's own root rather than parent, which is what bind needs; attaching
    // happens by hand below.
    View root = inflater.inflate(R.layout.activity_change_tv_theme, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangeTvThemeBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to the error below, with its id kept in "id".
    int id;
    missingId: {
      id = R.id.cl_header;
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

      id = R.id.img_logo;
      ImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.txt_logo;
      AppCompatTextView txtLogo = ViewBindings.findChildViewById(rootView, id);
      if (txtLogo == null) {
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

      id = R.id.txt_update;
      AppCompatTextView txtUpdate = ViewBindings.findChildViewById(rootView, id);
      if (txtUpdate == null) {
        break missingId;
      }

      // Reached only after all eighteen lookups succeed; the root cast throws ClassCastException
      // if the layout's top view is not a ConstraintLayout.
      return new ActivityChangeTvThemeBinding((ConstraintLayout) rootView, clHeader, clLogo,
          clLogoContainer, clSelectedLogo, clThemeTemplate, imgBack, imgDelete, imgEdit, imgLogo,
          imgLogoPlaceholder, imgProgress, imgThemeTemplate, llDelete, recyclerThemes, txtLogo,
          txtSetupType, txtThemeSelect, txtUpdate);
    }
    // getResourceName turns the integer id into its full name, for example "com.app:id/txt_update"
    // when txt_update was the first view not found, so the message names the view instead of a
    // bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
