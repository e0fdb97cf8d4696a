/*
 * Binds the item_ranking_historical_ctiy_aqi layout: a LinearLayout root holding a RecyclerView
 * and a text view. inflate creates the tree and passes its root to bind, which finds both
 * children, the recycler first. It throws a NullPointerException naming whichever is missing
 * first. The RecyclerView is returned as found, with no adapter or layout manager set here.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.R;

public final class ItemRankingHistoricalCtiyAqiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerAqi;

  @NonNull
  public final TextView txtAqi;

  private ItemRankingHistoricalCtiyAqiBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerAqi, @NonNull TextView txtAqi) {
    this.rootView = rootView;
    this.recyclerAqi = recyclerAqi;
    this.txtAqi = txtAqi;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRankingHistoricalCtiyAqiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRankingHistoricalCtiyAqiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so the returned view is the layout root. Attaching is done under
    // the flag below, which needs a non-null parent when true.
    View root = inflater.inflate(R.layout.item_ranking_historical_ctiy_aqi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRankingHistoricalCtiyAqiBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recycler_aqi;
      RecyclerView recyclerAqi = ViewBindings.findChildViewById(rootView, id);
      if (recyclerAqi == null) {
        break missingId;
      }

      id = R.id.txt_aqi;
      TextView txtAqi = ViewBindings.findChildViewById(rootView, id);
      if (txtAqi == null) {
        break missingId;
      }

      // Both lookups have succeeded by this point; the cast requires the root to be a
      // LinearLayout.
      return new ItemRankingHistoricalCtiyAqiBinding((LinearLayout) rootView, recyclerAqi, txtAqi);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
