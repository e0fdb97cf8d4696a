/*
 * Wraps the fragment_themes layout under a ConstraintLayout root and keeps nine of its child
 * views: an ImageView, a LinearLayout, three RadioButtons and four RelativeLayouts. Both inflate
 * overloads end in bind, which resolves each id in a fixed order and stops at the first one it
 * cannot find. The binding holds nothing beyond these references, which the constructor sets once
 * and which never change afterwards.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.R;

public final class FragmentThemesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final LinearLayout llImgBack;

  /**
   * The three RadioButtons are separate fields; nothing in this class groups them or keeps only
   * one of them checked.
   */
  @NonNull
  public final RadioButton radioBtnDarkMode;

  @NonNull
  public final RadioButton radioBtnLightMode;

  @NonNull
  public final RadioButton radioBtnSystem;

  @NonNull
  public final RelativeLayout rlDarkMode;

  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final RelativeLayout rlLightMode;

  @NonNull
  public final RelativeLayout rlSystemMode;

  /**
   * Private and called only from bind. Its arguments arrive in the same order in which bind finds
   * them, after each has been checked against null.
   */
  private FragmentThemesBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgBack,
      @NonNull LinearLayout llImgBack, @NonNull RadioButton radioBtnDarkMode,
      @NonNull RadioButton radioBtnLightMode, @NonNull RadioButton radioBtnSystem,
      @NonNull RelativeLayout rlDarkMode, @NonNull RelativeLayout rlHeader,
      @NonNull RelativeLayout rlLightMode, @NonNull RelativeLayout rlSystemMode) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.llImgBack = llImgBack;
    this.radioBtnDarkMode = radioBtnDarkMode;
    this.radioBtnLightMode = radioBtnLightMode;
    this.radioBtnSystem = radioBtnSystem;
    this.rlDarkMode = rlDarkMode;
    this.rlHeader = rlHeader;
    this.rlLightMode = rlLightMode;
    this.rlSystemMode = rlSystemMode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentThemesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root's layout params are not built from any
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentThemesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so LayoutInflater can derive the root's layout params. attachToRoot
    // stays false because attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_themes, parent, false);
    // When attachToParent is true the parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentThemesBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
    int id;
    // Worked case: img_back and ll_img_back are found but radio_btn_dark_mode is not. The id still
    // holds R.id.radio_btn_dark_mode when the break runs, so that name goes into the message, and
    // the six later ids are never looked up.
    missingId: {
      id = R.id.img_back;
      // findChildViewById is generic, so its result is cast to ImageView on assignment. A view of
      // another class under this id throws ClassCastException instead of returning null.
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.ll_img_back;
      LinearLayout llImgBack = ViewBindings.findChildViewById(rootView, id);
      if (llImgBack == null) {
        break missingId;
      }

      id = R.id.radio_btn_dark_mode;
      RadioButton radioBtnDarkMode = ViewBindings.findChildViewById(rootView, id);
      if (radioBtnDarkMode == null) {
        break missingId;
      }

      id = R.id.radio_btn_light_mode;
      RadioButton radioBtnLightMode = ViewBindings.findChildViewById(rootView, id);
      if (radioBtnLightMode == null) {
        break missingId;
      }

      id = R.id.radio_btn_system;
      RadioButton radioBtnSystem = ViewBindings.findChildViewById(rootView, id);
      if (radioBtnSystem == null) {
        break missingId;
      }

      id = R.id.rl_dark_mode;
      RelativeLayout rlDarkMode = ViewBindings.findChildViewById(rootView, id);
      if (rlDarkMode == null) {
        break missingId;
      }

      id = R.id.rl_header;
      RelativeLayout rlHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlHeader == null) {
        break missingId;
      }

      id = R.id.rl_light_mode;
      RelativeLayout rlLightMode = ViewBindings.findChildViewById(rootView, id);
      if (rlLightMode == null) {
        break missingId;
      }

      id = R.id.rl_system_mode;
      RelativeLayout rlSystemMode = ViewBindings.findChildViewById(rootView, id);
      if (rlSystemMode == null) {
        break missingId;
      }

      // The root is cast only after all nine lookups succeed. A root that is not a
      // ConstraintLayout fails here with ClassCastException.
      return new FragmentThemesBinding((ConstraintLayout) rootView, imgBack, llImgBack,
          radioBtnDarkMode, radioBtnLightMode, radioBtnSystem, rlDarkMode, rlHeader, rlLightMode,
          rlSystemMode);
    }
    // getResourceName turns the int id back into its full resource name for the message. If no
    // resource has that id, it throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
