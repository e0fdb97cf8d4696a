/*
 * Gives typed access to the views of the choose_skin_popup layout, whose root is a
 * MaterialCardView. The inflate overloads inflate that layout and forward the root to bind; bind
 * can also be called on a root inflated elsewhere. bind looks up twenty-four required views below
 * the root in a fixed order and builds the instance through the private constructor only when all
 * are present. Fields are final, so a binding keeps the references it got at bind time. The first
 * missing id aborts the lookup and is reported by name in a NullPointerException, so no public
 * field is ever null.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.R;
import com.google.android.material.card.MaterialCardView;

public final class ChooseSkinPopupBinding implements ViewBinding {
  /**
   * Reachable through getRoot; its MaterialCardView type is enforced by the cast at the end of
   * bind.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ConstraintLayout clSkinType1;

  @NonNull
  public final ConstraintLayout clSkinType2;

  @NonNull
  public final ConstraintLayout clSkinType3;

  @NonNull
  public final ConstraintLayout clSkinType4;

  @NonNull
  public final ConstraintLayout clSkinType5;

  @NonNull
  public final ConstraintLayout clSkinType6;

  @NonNull
  public final View dividerFive;

  @NonNull
  public final View dividerFour;

  @NonNull
  public final View dividerOne;

  @NonNull
  public final View dividerThree;

  @NonNull
  public final View dividerTwo;

  @NonNull
  public final ImageView imgSkinType1;

  @NonNull
  public final ImageView imgSkinType2;

  @NonNull
  public final ImageView imgSkinType3;

  @NonNull
  public final ImageView imgSkinType4;

  @NonNull
  public final ImageView imgSkinType5;

  @NonNull
  public final ImageView imgSkinType6;

  @NonNull
  public final AppCompatTextView txtChooseSkinType;

  @NonNull
  public final TextView txtSkinType1;

  @NonNull
  public final TextView txtSkinType2;

  @NonNull
  public final TextView txtSkinType3;

  @NonNull
  public final TextView txtSkinType4;

  @NonNull
  public final TextView txtSkinType5;

  @NonNull
  public final TextView txtSkinType6;

  /**
   * Private, so instances only come from bind, after every view was found; the constructor stores
   * the references and does no checking of its own.
   */
  private ChooseSkinPopupBinding(@NonNull MaterialCardView rootView,
      @NonNull ConstraintLayout clSkinType1, @NonNull ConstraintLayout clSkinType2,
      @NonNull ConstraintLayout clSkinType3, @NonNull ConstraintLayout clSkinType4,
      @NonNull ConstraintLayout clSkinType5, @NonNull ConstraintLayout clSkinType6,
      @NonNull View dividerFive, @NonNull View dividerFour, @NonNull View dividerOne,
      @NonNull View dividerThree, @NonNull View dividerTwo, @NonNull ImageView imgSkinType1,
      @NonNull ImageView imgSkinType2, @NonNull ImageView imgSkinType3,
      @NonNull ImageView imgSkinType4, @NonNull ImageView imgSkinType5,
      @NonNull ImageView imgSkinType6, @NonNull AppCompatTextView txtChooseSkinType,
      @NonNull TextView txtSkinType1, @NonNull TextView txtSkinType2,
      @NonNull TextView txtSkinType3, @NonNull TextView txtSkinType4,
      @NonNull TextView txtSkinType5, @NonNull TextView txtSkinType6) {
    this.rootView = rootView;
    this.clSkinType1 = clSkinType1;
    this.clSkinType2 = clSkinType2;
    this.clSkinType3 = clSkinType3;
    this.clSkinType4 = clSkinType4;
    this.clSkinType5 = clSkinType5;
    this.clSkinType6 = clSkinType6;
    this.dividerFive = dividerFive;
    this.dividerFour = dividerFour;
    this.dividerOne = dividerOne;
    this.dividerThree = dividerThree;
    this.dividerTwo = dividerTwo;
    this.imgSkinType1 = imgSkinType1;
    this.imgSkinType2 = imgSkinType2;
    this.imgSkinType3 = imgSkinType3;
    this.imgSkinType4 = imgSkinType4;
    this.imgSkinType5 = imgSkinType5;
    this.imgSkinType6 = imgSkinType6;
    this.txtChooseSkinType = txtChooseSkinType;
    this.txtSkinType1 = txtSkinType1;
    this.txtSkinType2 = txtSkinType2;
    this.txtSkinType3 = txtSkinType3;
    this.txtSkinType4 = txtSkinType4;
    this.txtSkinType5 = txtSkinType5;
    this.txtSkinType6 = txtSkinType6;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    // Returns the view given to bind, typed as MaterialCardView so callers can use card methods
    // without a cast.
    return rootView;
  }

  @NonNull
  public static ChooseSkinPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attaching, so no parent layout params are derived for the
    // card root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChooseSkinPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is fixed to false because LayoutInflater.inflate returns the parent, not the inflated
    // card, when it attaches; passing parent still lets the inflater create layout params that fit
    // that parent.
    View root = inflater.inflate(R.layout.choose_skin_popup, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChooseSkinPopupBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Before each lookup id is set to the view being sought, so after a break it holds the first
    // id that was not found.
    missingId: {
      id = R.id.cl_skin_type_1;
      // Searches the children of rootView and their descendants, not rootView itself, so these ids
      // must sit inside the card.
      ConstraintLayout clSkinType1 = ViewBindings.findChildViewById(rootView, id);
      if (clSkinType1 == null) {
        break missingId;
      }

      id = R.id.cl_skin_type_2;
      ConstraintLayout clSkinType2 = ViewBindings.findChildViewById(rootView, id);
      if (clSkinType2 == null) {
        break missingId;
      }

      id = R.id.cl_skin_type_3;
      ConstraintLayout clSkinType3 = ViewBindings.findChildViewById(rootView, id);
      if (clSkinType3 == null) {
        break missingId;
      }

      id = R.id.cl_skin_type_4;
      ConstraintLayout clSkinType4 = ViewBindings.findChildViewById(rootView, id);
      if (clSkinType4 == null) {
        break missingId;
      }

      id = R.id.cl_skin_type_5;
      ConstraintLayout clSkinType5 = ViewBindings.findChildViewById(rootView, id);
      if (clSkinType5 == null) {
        break missingId;
      }

      id = R.id.cl_skin_type_6;
      ConstraintLayout clSkinType6 = ViewBindings.findChildViewById(rootView, id);
      if (clSkinType6 == null) {
        break missingId;
      }

      // The dividers are checked in the order five, four, one, three, two; if both divider_one and
      // divider_four are missing, the error names divider_four because it is checked first.
      id = R.id.divider_five;
      View dividerFive = ViewBindings.findChildViewById(rootView, id);
      if (dividerFive == null) {
        break missingId;
      }

      id = R.id.divider_four;
      View dividerFour = ViewBindings.findChildViewById(rootView, id);
      if (dividerFour == null) {
        break missingId;
      }

      id = R.id.divider_one;
      View dividerOne = ViewBindings.findChildViewById(rootView, id);
      if (dividerOne == null) {
        break missingId;
      }

      id = R.id.divider_three;
      View dividerThree = ViewBindings.findChildViewById(rootView, id);
      if (dividerThree == null) {
        break missingId;
      }

      id = R.id.divider_two;
      View dividerTwo = ViewBindings.findChildViewById(rootView, id);
      if (dividerTwo == null) {
        break missingId;
      }

      id = R.id.img_skin_type_1;
      ImageView imgSkinType1 = ViewBindings.findChildViewById(rootView, id);
      if (imgSkinType1 == null) {
        break missingId;
      }

      id = R.id.img_skin_type_2;
      ImageView imgSkinType2 = ViewBindings.findChildViewById(rootView, id);
      if (imgSkinType2 == null) {
        break missingId;
      }

      id = R.id.img_skin_type_3;
      ImageView imgSkinType3 = ViewBindings.findChildViewById(rootView, id);
      if (imgSkinType3 == null) {
        break missingId;
      }

      id = R.id.img_skin_type_4;
      ImageView imgSkinType4 = ViewBindings.findChildViewById(rootView, id);
      if (imgSkinType4 == null) {
        break missingId;
      }

      id = R.id.img_skin_type_5;
      ImageView imgSkinType5 = ViewBindings.findChildViewById(rootView, id);
      if (imgSkinType5 == null) {
        break missingId;
      }

      id = R.id.img_skin_type_6;
      ImageView imgSkinType6 = ViewBindings.findChildViewById(rootView, id);
      if (imgSkinType6 == null) {
        break missingId;
      }

      // Only this view is required to be an AppCompatTextView; the six skin-type labels need only
      // be TextViews.
      id = R.id.txt_choose_skin_type;
      AppCompatTextView txtChooseSkinType = ViewBindings.findChildViewById(rootView, id);
      if (txtChooseSkinType == null) {
        break missingId;
      }

      id = R.id.txt_skin_type_1;
      TextView txtSkinType1 = ViewBindings.findChildViewById(rootView, id);
      if (txtSkinType1 == null) {
        break missingId;
      }

      id = R.id.txt_skin_type_2;
      TextView txtSkinType2 = ViewBindings.findChildViewById(rootView, id);
      if (txtSkinType2 == null) {
        break missingId;
      }

      id = R.id.txt_skin_type_3;
      TextView txtSkinType3 = ViewBindings.findChildViewById(rootView, id);
      if (txtSkinType3 == null) {
        break missingId;
      }

      id = R.id.txt_skin_type_4;
      TextView txtSkinType4 = ViewBindings.findChildViewById(rootView, id);
      if (txtSkinType4 == null) {
        break missingId;
      }

      id = R.id.txt_skin_type_5;
      TextView txtSkinType5 = ViewBindings.findChildViewById(rootView, id);
      if (txtSkinType5 == null) {
        break missingId;
      }

      id = R.id.txt_skin_type_6;
      TextView txtSkinType6 = ViewBindings.findChildViewById(rootView, id);
      if (txtSkinType6 == null) {
        break missingId;
      }

      // Runs only after all twenty-four lookups succeeded; the cast throws ClassCastException if
      // the view passed to bind is not a MaterialCardView, for example a child of the card.
      return new ChooseSkinPopupBinding((MaterialCardView) rootView, clSkinType1, clSkinType2,
          clSkinType3, clSkinType4, clSkinType5, clSkinType6, dividerFive, dividerFour, dividerOne,
          dividerThree, dividerTwo, imgSkinType1, imgSkinType2, imgSkinType3, imgSkinType4,
          imgSkinType5, imgSkinType6, txtChooseSkinType, txtSkinType1, txtSkinType2, txtSkinType3,
          txtSkinType4, txtSkinType5, txtSkinType6);
    }
    // getResourceName gives the full package:type/entry name of the failing id for the message; it
    // throws Resources.NotFoundException instead if no resource has that id.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means bind never returns null and never returns a binding with an unset field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
