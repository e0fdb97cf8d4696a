/*
 * Binds the report banner layout, whose root is itself a MaterialCardView, to typed fields for its
 * background container and two guidelines. inflate loads R.layout.layout_report_banner and
 * delegates to bind, which casts the root, looks up the three children by id and throws naming the
 * first absent one.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.R;
import com.google.android.material.card.MaterialCardView;

public final class LayoutReportBannerBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * This is the same object as the private rootView; bind assigns it by casting the root instead
   * of searching for it.
   */
  @NonNull
  public final MaterialCardView cardReportBanner;

  @NonNull
  public final ConstraintLayout clBackgroundReportBanner;

  @NonNull
  public final Guideline guidelineReportBanner1;

  @NonNull
  public final Guideline guidelineReportBanner2;

  private LayoutReportBannerBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cardReportBanner,
      @NonNull ConstraintLayout clBackgroundReportBanner,
      @NonNull Guideline guidelineReportBanner1, @NonNull Guideline guidelineReportBanner2) {
    this.rootView = rootView;
    this.cardReportBanner = cardReportBanner;
    this.clBackgroundReportBanner = clBackgroundReportBanner;
    this.guidelineReportBanner1 = guidelineReportBanner1;
    this.guidelineReportBanner2 = guidelineReportBanner2;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutReportBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, because addView is called on it. The
   * inflater itself never attaches, so its return value is the banner root.
   */
  @NonNull
  public static LayoutReportBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_report_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutReportBannerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root view doubles as the card field. The cast runs before any lookup, so a root of
      // another type throws ClassCastException immediately.
      MaterialCardView cardReportBanner = (MaterialCardView) rootView;

      id = R.id.cl_background_report_banner;
      ConstraintLayout clBackgroundReportBanner = ViewBindings.findChildViewById(rootView, id);
      if (clBackgroundReportBanner == null) {
        break missingId;
      }

      id = R.id.guideline_report_banner_1;
      Guideline guidelineReportBanner1 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineReportBanner1 == null) {
        break missingId;
      }

      id = R.id.guideline_report_banner_2;
      Guideline guidelineReportBanner2 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineReportBanner2 == null) {
        break missingId;
      }

      return new LayoutReportBannerBinding((MaterialCardView) rootView, cardReportBanner,
          clBackgroundReportBanner, guidelineReportBanner1, guidelineReportBanner2);
    }
    // id still holds the last id tried, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
