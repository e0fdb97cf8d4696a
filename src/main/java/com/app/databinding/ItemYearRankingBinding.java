/*
 * Binds the item_year_ranking layout: a FrameLayout root exposed as frameMain, an arc widget from
 * the seekarc library and a year text. inflate builds the tree and passes it to bind. bind casts
 * the root first and then requires seek_arc and txt_year in that order. The first absent child is
 * named in the exception.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.R;
import com.triggertrap.seekarc.SeekArc;

public final class ItemYearRankingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout frameMain;

  @NonNull
  public final SeekArc seekArc;

  @NonNull
  public final TextView txtYear;

  private ItemYearRankingBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout frameMain,
      @NonNull SeekArc seekArc, @NonNull TextView txtYear) {
    this.rootView = rootView;
    this.frameMain = frameMain;
    this.seekArc = seekArc;
    this.txtYear = txtYear;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemYearRankingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemYearRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only; attachment happens below when attachToParent is true,
    // which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_year_ranking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemYearRankingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a FrameLayout throws
      // ClassCastException before children are checked.
      FrameLayout frameMain = (FrameLayout) rootView;

      // seek_arc is checked first; if it and txt_year are both missing, the message names
      // seek_arc.
      id = R.id.seek_arc;
      SeekArc seekArc = ViewBindings.findChildViewById(rootView, id);
      if (seekArc == null) {
        break missingId;
      }

      id = R.id.txt_year;
      TextView txtYear = ViewBindings.findChildViewById(rootView, id);
      if (txtYear == null) {
        break missingId;
      }

      return new ItemYearRankingBinding((FrameLayout) rootView, frameMain, seekArc, txtYear);
    }
    // getResourceName turns the id left from the failing lookup into its full name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
