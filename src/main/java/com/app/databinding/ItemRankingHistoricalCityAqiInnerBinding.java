/*
 * Binds the item_ranking_historical_city_aqi_inner layout, a FrameLayout root holding a circular
 * seek bar, a seek arc and a value text. bind resolves each child by ID and then builds the
 * binding; a missing child throws a NullPointerException with its resource name. The root is
 * exposed twice, through getRoot and through the frameMain field.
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

import me.tankery.lib.circularseekbar.CircularSeekBar;

public final class ItemRankingHistoricalCityAqiInnerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CircularSeekBar circularSeekbar;

  @NonNull
  public final FrameLayout frameMain;

  @NonNull
  public final SeekArc seekArc;

  @NonNull
  public final TextView txtValue;

  private ItemRankingHistoricalCityAqiInnerBinding(@NonNull FrameLayout rootView,
      @NonNull CircularSeekBar circularSeekbar, @NonNull FrameLayout frameMain,
      @NonNull SeekArc seekArc, @NonNull TextView txtValue) {
    this.rootView = rootView;
    this.circularSeekbar = circularSeekbar;
    this.frameMain = frameMain;
    this.seekArc = seekArc;
    this.txtValue = txtValue;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRankingHistoricalCityAqiInnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRankingHistoricalCityAqiInnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_ranking_historical_city_aqi_inner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRankingHistoricalCityAqiInnerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.circular_seekbar;
      // findChildViewById is generic, so the declared variable type decides the cast; if a view
      // with this ID has another type, the assignment throws ClassCastException rather than taking
      // the missing-ID path.
      CircularSeekBar circularSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (circularSeekbar == null) {
        break missingId;
      }

      // frameMain is taken from the root itself rather than searched for, because
      // findChildViewById only looks below the root. This step does not change id, so a later
      // failure still reports the ID of the lookup that failed.
      FrameLayout frameMain = (FrameLayout) rootView;

      id = R.id.seek_arc;
      SeekArc seekArc = ViewBindings.findChildViewById(rootView, id);
      if (seekArc == null) {
        break missingId;
      }

      id = R.id.txt_value;
      TextView txtValue = ViewBindings.findChildViewById(rootView, id);
      if (txtValue == null) {
        break missingId;
      }

      // rootView and frameMain are passed as the same object, so changes made through either field
      // act on one view.
      return new ItemRankingHistoricalCityAqiInnerBinding((FrameLayout) rootView, circularSeekbar,
          frameMain, seekArc, txtValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
