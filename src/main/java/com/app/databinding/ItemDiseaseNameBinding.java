/*
 * Wraps the item_disease_name layout, keeping its root ConstraintLayout and imgDiseaseIcon,
 * txtDiseaseName and viewUnderline as typed fields. inflate creates the view tree and hands the
 * root to bind, which resolves the three children by id and calls the private constructor.
 * clContainer is never looked up: it is the root view itself, so clContainer and getRoot return
 * the same object.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.R;

public final class ItemDiseaseNameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final ImageView imgDiseaseIcon;

  @NonNull
  public final TextView txtDiseaseName;

  @NonNull
  public final View viewUnderline;

  private ItemDiseaseNameBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContainer, @NonNull ImageView imgDiseaseIcon,
      @NonNull TextView txtDiseaseName, @NonNull View viewUnderline) {
    this.rootView = rootView;
    this.clContainer = clContainer;
    this.imgDiseaseIcon = imgDiseaseIcon;
    this.txtDiseaseName = txtDiseaseName;
    this.viewUnderline = viewUnderline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDiseaseNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDiseaseNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so the root's layout params come from parent.
    // Attachment happens only through addView, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_disease_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDiseaseNameBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Because the root doubles as clContainer, this cast supplies it rather than a lookup. A
      // root of another type fails here before any child is checked.
      ConstraintLayout clContainer = (ConstraintLayout) rootView;

      // Each lookup first stores its id, so the code after the block can name whichever view was
      // missing.
      id = R.id.img_disease_icon;
      ImageView imgDiseaseIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgDiseaseIcon == null) {
        break missingId;
      }

      id = R.id.txt_disease_name;
      TextView txtDiseaseName = ViewBindings.findChildViewById(rootView, id);
      if (txtDiseaseName == null) {
        break missingId;
      }

      id = R.id.view_underline;
      View viewUnderline = ViewBindings.findChildViewById(rootView, id);
      if (viewUnderline == null) {
        break missingId;
      }

      return new ItemDiseaseNameBinding((ConstraintLayout) rootView, clContainer, imgDiseaseIcon,
          txtDiseaseName, viewUnderline);
    }
    // This is reached only through a break. id still holds the id of the first child that came
    // back null, and the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
