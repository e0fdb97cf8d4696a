/*
 * Maps the views of the fragment_alert_feed layout onto typed public fields so callers reach each
 * one without repeated lookups. The two inflate overloads create the view tree from that layout
 * and pass it to bind. bind searches the root's descendants for twenty-one IDs in a fixed order
 * and builds the holder only if every one is found. The root itself is cast to ConstraintLayout,
 * kept privately and returned by getRoot. The first absent ID aborts binding with a
 * NullPointerException naming that ID, so a holder never carries a null field.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.R;
import com.google.android.material.card.MaterialCardView;

public final class FragmentAlertFeedBinding implements ViewBinding {
  /**
   * Kept private and typed as the concrete root class; getRoot is the only way out.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Barrier and Guideline are ConstraintLayout helper views, but they still sit in the hierarchy
   * under their IDs, so bind finds them like any other child.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final Barrier barrier1;

  @NonNull
  public final MaterialCardView cardAlertSummary;

  @NonNull
  public final AppCompatCheckBox chkboxSelectAll;

  @NonNull
  public final ConstraintLayout clDelete;

  @NonNull
  public final ConstraintLayout clNoAlerts;

  @NonNull
  public final ConstraintLayout clSelection;

  @NonNull
  public final ConstraintLayout clSummary;

  /**
   * Typed as plain View, so the lookup accepts whatever view class carries divider_summary.
   */
  @NonNull
  public final View dividerSummary;

  @NonNull
  public final Guideline guidelineDelete;

  @NonNull
  public final ImageView imgExpandCollapse;

  @NonNull
  public final LinearLayout llTimeDropdown;

  @NonNull
  public final RecyclerView recyclerFeed;

  @NonNull
  public final AppCompatTextView txtAlertCount;

  @NonNull
  public final AppCompatTextView txtAlertCountDuration;

  @NonNull
  public final AppCompatTextView txtAlertSummary;

  @NonNull
  public final AppCompatTextView txtDelete;

  @NonNull
  public final AppCompatTextView txtDeleteAllFeed;

  /**
   * Unlike the other text fields this one is a plain TextView, so any TextView subclass under
   * txt_duration binds to it.
   */
  @NonNull
  public final TextView txtDuration;

  @NonNull
  public final AppCompatTextView txtNoAlertsYet;

  @NonNull
  public final AppCompatTextView txtSummaryText;

  /**
   * Private, so the only caller is bind, after each argument has been checked non-null.
   */
  private FragmentAlertFeedBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull Barrier barrier1,
      @NonNull MaterialCardView cardAlertSummary, @NonNull AppCompatCheckBox chkboxSelectAll,
      @NonNull ConstraintLayout clDelete, @NonNull ConstraintLayout clNoAlerts,
      @NonNull ConstraintLayout clSelection, @NonNull ConstraintLayout clSummary,
      @NonNull View dividerSummary, @NonNull Guideline guidelineDelete,
      @NonNull ImageView imgExpandCollapse, @NonNull LinearLayout llTimeDropdown,
      @NonNull RecyclerView recyclerFeed, @NonNull AppCompatTextView txtAlertCount,
      @NonNull AppCompatTextView txtAlertCountDuration,
      @NonNull AppCompatTextView txtAlertSummary, @NonNull AppCompatTextView txtDelete,
      @NonNull AppCompatTextView txtDeleteAllFeed, @NonNull TextView txtDuration,
      @NonNull AppCompatTextView txtNoAlertsYet, @NonNull AppCompatTextView txtSummaryText) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.barrier1 = barrier1;
    this.cardAlertSummary = cardAlertSummary;
    this.chkboxSelectAll = chkboxSelectAll;
    this.clDelete = clDelete;
    this.clNoAlerts = clNoAlerts;
    this.clSelection = clSelection;
    this.clSummary = clSummary;
    this.dividerSummary = dividerSummary;
    this.guidelineDelete = guidelineDelete;
    this.imgExpandCollapse = imgExpandCollapse;
    this.llTimeDropdown = llTimeDropdown;
    this.recyclerFeed = recyclerFeed;
    this.txtAlertCount = txtAlertCount;
    this.txtAlertCountDuration = txtAlertCountDuration;
    this.txtAlertSummary = txtAlertSummary;
    this.txtDelete = txtDelete;
    this.txtDeleteAllFeed = txtDeleteAllFeed;
    this.txtDuration = txtDuration;
    this.txtNoAlertsYet = txtNoAlertsYet;
    this.txtSummaryText = txtSummaryText;
  }

  /**
   * Narrows ViewBinding's View return type to ConstraintLayout so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAlertFeedBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no parent-derived layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAlertFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attachToRoot false lets the inflater size the root's layout
    // params for that parent, with attaching done separately; with attachToParent set to true, a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_alert_feed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAlertFeedBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      // Each lookup first writes its ID to id, so when a check breaks out, id still names the view
      // that failed. Lookups run in this order and only the first missing ID is reported. For
      // example, if barrier is found but barrier_1 is not, the message carries barrier_1's
      // resource name even if later IDs are missing too.
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.barrier_1;
      Barrier barrier1 = ViewBindings.findChildViewById(rootView, id);
      if (barrier1 == null) {
        break missingId;
      }

      id = R.id.card_alert_summary;
      MaterialCardView cardAlertSummary = ViewBindings.findChildViewById(rootView, id);
      if (cardAlertSummary == null) {
        break missingId;
      }

      id = R.id.chkbox_select_all;
      AppCompatCheckBox chkboxSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (chkboxSelectAll == null) {
        break missingId;
      }

      id = R.id.cl_delete;
      ConstraintLayout clDelete = ViewBindings.findChildViewById(rootView, id);
      if (clDelete == null) {
        break missingId;
      }

      id = R.id.cl_no_alerts;
      ConstraintLayout clNoAlerts = ViewBindings.findChildViewById(rootView, id);
      if (clNoAlerts == null) {
        break missingId;
      }

      id = R.id.cl_selection;
      ConstraintLayout clSelection = ViewBindings.findChildViewById(rootView, id);
      if (clSelection == null) {
        break missingId;
      }

      id = R.id.cl_summary;
      ConstraintLayout clSummary = ViewBindings.findChildViewById(rootView, id);
      if (clSummary == null) {
        break missingId;
      }

      id = R.id.divider_summary;
      View dividerSummary = ViewBindings.findChildViewById(rootView, id);
      if (dividerSummary == null) {
        break missingId;
      }

      id = R.id.guideline_delete;
      Guideline guidelineDelete = ViewBindings.findChildViewById(rootView, id);
      if (guidelineDelete == null) {
        break missingId;
      }

      id = R.id.img_expand_collapse;
      ImageView imgExpandCollapse = ViewBindings.findChildViewById(rootView, id);
      if (imgExpandCollapse == null) {
        break missingId;
      }

      id = R.id.ll_time_dropdown;
      LinearLayout llTimeDropdown = ViewBindings.findChildViewById(rootView, id);
      if (llTimeDropdown == null) {
        break missingId;
      }

      id = R.id.recycler_feed;
      RecyclerView recyclerFeed = ViewBindings.findChildViewById(rootView, id);
      if (recyclerFeed == null) {
        break missingId;
      }

      id = R.id.txt_alert_count;
      AppCompatTextView txtAlertCount = ViewBindings.findChildViewById(rootView, id);
      if (txtAlertCount == null) {
        break missingId;
      }

      id = R.id.txt_alert_count_duration;
      AppCompatTextView txtAlertCountDuration = ViewBindings.findChildViewById(rootView, id);
      if (txtAlertCountDuration == null) {
        break missingId;
      }

      id = R.id.txt_alert_summary;
      AppCompatTextView txtAlertSummary = ViewBindings.findChildViewById(rootView, id);
      if (txtAlertSummary == null) {
        break missingId;
      }

      id = R.id.txt_delete;
      AppCompatTextView txtDelete = ViewBindings.findChildViewById(rootView, id);
      if (txtDelete == null) {
        break missingId;
      }

      id = R.id.txt_delete_all_feed;
      AppCompatTextView txtDeleteAllFeed = ViewBindings.findChildViewById(rootView, id);
      if (txtDeleteAllFeed == null) {
        break missingId;
      }

      id = R.id.txt_duration;
      // The lookup's result is cast on assignment, so a view with this ID but an unrelated class
      // throws ClassCastException here instead of the missing-view exception.
      TextView txtDuration = ViewBindings.findChildViewById(rootView, id);
      if (txtDuration == null) {
        break missingId;
      }

      id = R.id.txt_no_alerts_yet;
      AppCompatTextView txtNoAlertsYet = ViewBindings.findChildViewById(rootView, id);
      if (txtNoAlertsYet == null) {
        break missingId;
      }

      id = R.id.txt_summary_text;
      AppCompatTextView txtSummaryText = ViewBindings.findChildViewById(rootView, id);
      if (txtSummaryText == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Several share a type, such as the
      // two Barriers, four ConstraintLayouts and seven AppCompatTextViews, so a swap would compile
      // yet bind a field to the wrong view. The root cast throws ClassCastException if the root is
      // not a ConstraintLayout.
      return new FragmentAlertFeedBinding((ConstraintLayout) rootView, barrier, barrier1,
          cardAlertSummary, chkboxSelectAll, clDelete, clNoAlerts, clSelection, clSummary,
          dividerSummary, guidelineDelete, imgExpandCollapse, llTimeDropdown, recyclerFeed,
          txtAlertCount, txtAlertCountDuration, txtAlertSummary, txtDelete, txtDeleteAllFeed,
          txtDuration, txtNoAlertsYet, txtSummaryText);
    }
    // Reached only through a break, since success returns inside the block; getResourceName turns
    // the numeric ID into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
