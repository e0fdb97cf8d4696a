/*
 * Exposes the views of a settings row: a flag image, a radio button, a radio group and a name text
 * under a ConstraintLayout root. bind looks these four up in that order, each one required, and
 * builds the binding only when all are found. The first missing one ends the lookup, and its id
 * becomes the NullPointerException message. The root has no second field and is reached only
 * through getRoot.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.R;

public final class ItemAqiStandardSettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imgFlag;

  @NonNull
  public final RadioButton radioBtn;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final AppCompatTextView txtStandardName;

  private ItemAqiStandardSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imgFlag, @NonNull RadioButton radioBtn,
      @NonNull RadioGroup radioGroup, @NonNull AppCompatTextView txtStandardName) {
    this.rootView = rootView;
    this.imgFlag = imgFlag;
    this.radioBtn = radioBtn;
    this.radioGroup = radioGroup;
    this.txtStandardName = txtStandardName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAqiStandardSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container layout params are applied and the row is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAqiStandardSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView does so only when asked, which then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_aqi_standard_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAqiStandardSettingsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Order matters for the error: with several views missing, the earliest in this sequence is
      // the one reported.
      id = R.id.img_flag;
      AppCompatImageView imgFlag = ViewBindings.findChildViewById(rootView, id);
      if (imgFlag == null) {
        break missingId;
      }

      id = R.id.radio_btn;
      // Each lookup starts from the root, so the button is found wherever it sits below the root,
      // inside the group or not.
      RadioButton radioBtn = ViewBindings.findChildViewById(rootView, id);
      if (radioBtn == null) {
        break missingId;
      }

      id = R.id.radio_group;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.txt_standard_name;
      AppCompatTextView txtStandardName = ViewBindings.findChildViewById(rootView, id);
      if (txtStandardName == null) {
        break missingId;
      }

      // The root is cast only after all four lookups succeed, so a wrong root type throws
      // ClassCastException rather than the missing-view error.
      return new ItemAqiStandardSettingsBinding((ConstraintLayout) rootView, imgFlag, radioBtn,
          radioGroup, txtStandardName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
