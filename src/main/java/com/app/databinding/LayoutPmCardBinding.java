/*
 * Holds typed references to the views of the particulate-matter card layout, so callers avoid
 * repeated id lookups. Either inflate method inflates R.layout.layout_pm_card and hands the
 * resulting root to bind. bind resolves fifteen child views by id in a fixed order and either
 * builds the instance or throws on the first absent id. The private constructor is reached only
 * from bind, so every public field holds a view that was found under the root.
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
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.LinearProgressIndicator;

public final class LayoutPmCardBinding implements ViewBinding {
  /**
   * The inflated layout root. It is kept private and exposed only through getRoot, which narrows
   * the ViewBinding return type to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A child card inside the root, not the root itself; bind looks it up by id like the other
   * views.
   */
  @NonNull
  public final MaterialCardView cardPm;

  @NonNull
  public final ConstraintLayout clPm1;

  @NonNull
  public final ConstraintLayout clPm10;

  @NonNull
  public final ConstraintLayout clPm25;

  @NonNull
  public final ImageView imgGotoPm;

  @NonNull
  public final LinearProgressIndicator progressIndicatorPm1;

  @NonNull
  public final LinearProgressIndicator progressIndicatorPm10;

  @NonNull
  public final LinearProgressIndicator progressIndicatorPm25;

  @NonNull
  public final TextView txtParticulateMatter;

  @NonNull
  public final TextView txtPm1;

  @NonNull
  public final TextView txtPm10;

  @NonNull
  public final TextView txtPm10Value;

  @NonNull
  public final TextView txtPm1Value;

  @NonNull
  public final TextView txtPm25;

  @NonNull
  public final TextView txtPm25Value;

  /**
   * Only bind calls this, after confirming every argument is non-null. Parameters run in
   * alphabetical field order, so txtPm10Value comes before txtPm1Value; passing them in numeric
   * order would swap the two text views with no compile error.
   */
  private LayoutPmCardBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialCardView cardPm,
      @NonNull ConstraintLayout clPm1, @NonNull ConstraintLayout clPm10,
      @NonNull ConstraintLayout clPm25, @NonNull ImageView imgGotoPm,
      @NonNull LinearProgressIndicator progressIndicatorPm1,
      @NonNull LinearProgressIndicator progressIndicatorPm10,
      @NonNull LinearProgressIndicator progressIndicatorPm25,
      @NonNull TextView txtParticulateMatter, @NonNull TextView txtPm1, @NonNull TextView txtPm10,
      @NonNull TextView txtPm10Value, @NonNull TextView txtPm1Value, @NonNull TextView txtPm25,
      @NonNull TextView txtPm25Value) {
    this.rootView = rootView;
    this.cardPm = cardPm;
    this.clPm1 = clPm1;
    this.clPm10 = clPm10;
    this.clPm25 = clPm25;
    this.imgGotoPm = imgGotoPm;
    this.progressIndicatorPm1 = progressIndicatorPm1;
    this.progressIndicatorPm10 = progressIndicatorPm10;
    this.progressIndicatorPm25 = progressIndicatorPm25;
    this.txtParticulateMatter = txtParticulateMatter;
    this.txtPm1 = txtPm1;
    this.txtPm10 = txtPm10;
    this.txtPm10Value = txtPm10Value;
    this.txtPm1Value = txtPm1Value;
    this.txtPm25 = txtPm25;
    this.txtPm25Value = txtPm25Value;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container; callers add it to
   * a hierarchy themselves.
   */
  @NonNull
  public static LayoutPmCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, so it returns the layout's own root rather than the
   * parent, which is what bind needs; attaching is then done by hand. parent may be null only when
   * attachToParent is false, since addView is called on it otherwise.
   */
  @NonNull
  public static LayoutPmCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_pm_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves each required view with ViewBindings.findChildViewById, which searches below rootView
   * rather than rootView itself. The labeled block lets any failed lookup jump straight to the
   * error path with id still holding the missing id. Lookups after it are skipped, so only the
   * first absent view is reported.
   */
  @NonNull
  public static LayoutPmCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.card_pm;
      MaterialCardView cardPm = ViewBindings.findChildViewById(rootView, id);
      if (cardPm == null) {
        break missingId;
      }

      id = R.id.cl_pm1;
      ConstraintLayout clPm1 = ViewBindings.findChildViewById(rootView, id);
      if (clPm1 == null) {
        break missingId;
      }

      id = R.id.cl_pm10;
      ConstraintLayout clPm10 = ViewBindings.findChildViewById(rootView, id);
      if (clPm10 == null) {
        break missingId;
      }

      id = R.id.cl_pm25;
      ConstraintLayout clPm25 = ViewBindings.findChildViewById(rootView, id);
      if (clPm25 == null) {
        break missingId;
      }

      id = R.id.img_goto_pm;
      ImageView imgGotoPm = ViewBindings.findChildViewById(rootView, id);
      if (imgGotoPm == null) {
        break missingId;
      }

      id = R.id.progress_indicator_pm1;
      LinearProgressIndicator progressIndicatorPm1 = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicatorPm1 == null) {
        break missingId;
      }

      id = R.id.progress_indicator_pm10;
      LinearProgressIndicator progressIndicatorPm10 = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicatorPm10 == null) {
        break missingId;
      }

      id = R.id.progress_indicator_pm25;
      LinearProgressIndicator progressIndicatorPm25 = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicatorPm25 == null) {
        break missingId;
      }

      id = R.id.txt_particulate_matter;
      TextView txtParticulateMatter = ViewBindings.findChildViewById(rootView, id);
      if (txtParticulateMatter == null) {
        break missingId;
      }

      id = R.id.txt_pm1;
      TextView txtPm1 = ViewBindings.findChildViewById(rootView, id);
      if (txtPm1 == null) {
        break missingId;
      }

      id = R.id.txt_pm10;
      TextView txtPm10 = ViewBindings.findChildViewById(rootView, id);
      if (txtPm10 == null) {
        break missingId;
      }

      id = R.id.txt_pm10_value;
      TextView txtPm10Value = ViewBindings.findChildViewById(rootView, id);
      if (txtPm10Value == null) {
        break missingId;
      }

      id = R.id.txt_pm1_value;
      TextView txtPm1Value = ViewBindings.findChildViewById(rootView, id);
      if (txtPm1Value == null) {
        break missingId;
      }

      id = R.id.txt_pm25;
      TextView txtPm25 = ViewBindings.findChildViewById(rootView, id);
      if (txtPm25 == null) {
        break missingId;
      }

      id = R.id.txt_pm25_value;
      TextView txtPm25Value = ViewBindings.findChildViewById(rootView, id);
      if (txtPm25Value == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded. The root cast happens here, after the
      // lookups, so a root that is not a ConstraintLayout fails with ClassCastException rather
      // than the missing-view error.
      return new LayoutPmCardBinding((ConstraintLayout) rootView, cardPm, clPm1, clPm10, clPm25,
          imgGotoPm, progressIndicatorPm1, progressIndicatorPm10, progressIndicatorPm25,
          txtParticulateMatter, txtPm1, txtPm10, txtPm10Value, txtPm1Value, txtPm25, txtPm25Value);
    }
    // Converts the failing id to its full resource name in the package:type/entry form Resources
    // uses, for example one ending in id/card_pm if the card was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
