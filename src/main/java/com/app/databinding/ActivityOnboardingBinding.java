/*
 * Binds the onboarding layout's widgets: a card, a tab strip, a ViewPager2 pager and skip and
 * get-started views. inflate builds the tree and passes its root to bind, which checks each
 * required ID in a fixed order and throws on the first absent one. As in the reset-password
 * binding, clContainer is the root itself rather than a looked-up child. The constructor just
 * stores the resolved views.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.app.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;

/**
 * Every public field is non-null on any instance, because only a fully successful bind constructs
 * one.
 */
public final class ActivityOnboardingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final RelativeLayout rlSkip;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView txtGetStarted;

  @NonNull
  public final TextView txtSkip;

  @NonNull
  public final ViewPager2 viewPagerOnboarding;

  private ActivityOnboardingBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cardView, @NonNull ConstraintLayout clContainer,
      @NonNull RelativeLayout rlSkip, @NonNull TabLayout tabLayout,
      @NonNull TextView txtGetStarted, @NonNull TextView txtSkip,
      @NonNull ViewPager2 viewPagerOnboarding) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.clContainer = clContainer;
    this.rlSkip = rlSkip;
    this.tabLayout = tabLayout;
    this.txtGetStarted = txtGetStarted;
    this.txtSkip = txtSkip;
    this.viewPagerOnboarding = viewPagerOnboarding;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching, so the returned view is the layout root, whatever parent
    // is.
    View root = inflater.inflate(R.layout.activity_onboarding, parent, false);
    // Requires a non-null parent when attachToParent is true. Otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOnboardingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.card_view;
      MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      // The root cast sits between lookups, so the order of failures is fixed. A missing card_view
      // gives the missing-ID exception before the cast. If card_view exists but the root is not a
      // ConstraintLayout, ClassCastException comes before rl_skip is checked.
      ConstraintLayout clContainer = (ConstraintLayout) rootView;

      id = R.id.rl_skip;
      RelativeLayout rlSkip = ViewBindings.findChildViewById(rootView, id);
      if (rlSkip == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.txt_get_started;
      TextView txtGetStarted = ViewBindings.findChildViewById(rootView, id);
      if (txtGetStarted == null) {
        break missingId;
      }

      id = R.id.txt_skip;
      TextView txtSkip = ViewBindings.findChildViewById(rootView, id);
      if (txtSkip == null) {
        break missingId;
      }

      id = R.id.view_pager_onboarding;
      // ViewPager2 and TabLayout are found independently here. bind does not link the tabs to the
      // pager.
      ViewPager2 viewPagerOnboarding = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerOnboarding == null) {
        break missingId;
      }

      // rootView fills both the root and clContainer slots, so the two refer to one view.
      return new ActivityOnboardingBinding((ConstraintLayout) rootView, cardView, clContainer,
          rlSkip, tabLayout, txtGetStarted, txtSkip, viewPagerOnboarding);
    }
    // Reached only through a break, so id is always assigned by this point. The root cast alone
    // never breaks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
