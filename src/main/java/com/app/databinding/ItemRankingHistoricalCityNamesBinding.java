/*
 * Binds the item_ranking_historical_city_names layout, a LinearLayout root holding a flag image, a
 * city-name text and a rank text. bind looks up the three children in that order and throws a
 * NullPointerException naming the first one that is absent. On success the root is stored both as
 * the root and as llMain.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.R;

public final class ItemRankingHistoricalCityNamesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgFlag;

  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final TextView txtCityName;

  @NonNull
  public final TextView txtRank;

  private ItemRankingHistoricalCityNamesBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgFlag, @NonNull LinearLayout llMain, @NonNull TextView txtCityName,
      @NonNull TextView txtRank) {
    this.rootView = rootView;
    this.imgFlag = imgFlag;
    this.llMain = llMain;
    this.txtCityName = txtCityName;
    this.txtRank = txtRank;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRankingHistoricalCityNamesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRankingHistoricalCityNamesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_ranking_historical_city_names, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRankingHistoricalCityNamesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img_flag;
      ImageView imgFlag = ViewBindings.findChildViewById(rootView, id);
      if (imgFlag == null) {
        break missingId;
      }

      // llMain is the root cast directly, with no lookup, since findChildViewById searches only
      // the root's descendants; this step can never lead to the missing-ID path.
      LinearLayout llMain = (LinearLayout) rootView;

      id = R.id.txt_city_name;
      TextView txtCityName = ViewBindings.findChildViewById(rootView, id);
      if (txtCityName == null) {
        break missingId;
      }

      id = R.id.txt_rank;
      // txt_rank is the last lookup, so reaching the return means all three children were found.
      TextView txtRank = ViewBindings.findChildViewById(rootView, id);
      if (txtRank == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; another root type fails with
      // ClassCastException before the constructor runs.
      return new ItemRankingHistoricalCityNamesBinding((LinearLayout) rootView, imgFlag, llMain,
          txtCityName, txtRank);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
