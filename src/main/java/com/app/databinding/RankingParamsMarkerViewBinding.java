/*
 * Binds the ranking-parameters marker layout, whose LinearLayoutCompat root holds a single text
 * view for the displayed value. inflate builds the layout and passes its root to bind. bind looks
 * up that text view once and keeps it in a final field.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.R;

/**
 * Generated class from view ranking_params_marker_view.xml. Do not modify!
 */
public final class RankingParamsMarkerViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView txtValueRankingParamsMarkerView;

  private RankingParamsMarkerViewBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView txtValueRankingParamsMarkerView) {
    this.rootView = rootView;
    this.txtValueRankingParamsMarkerView = txtValueRankingParamsMarkerView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static RankingParamsMarkerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RankingParamsMarkerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here, so the returned root is the marker layout itself. When attaching is
    // requested, it happens on the next line and needs a non-null parent.
    View root = inflater.inflate(R.layout.ranking_params_marker_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RankingParamsMarkerViewBinding bind(@NonNull View rootView) {
    // With only one required child, a plain if-throw does the job of the labeled block that the
    // larger bindings use. A missing view gives a NullPointerException that names this id.
    int id = R.id.txt_value_ranking_params_marker_view;
    TextView txtValueRankingParamsMarkerView = ViewBindings.findChildViewById(rootView, id);
    if (txtValueRankingParamsMarkerView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root must be a LinearLayoutCompat, or this cast throws ClassCastException.
    return new RankingParamsMarkerViewBinding((LinearLayoutCompat) rootView,
        txtValueRankingParamsMarkerView);
  }
}
