/*
 * Binds the item_search_results_home layout, exposing two guidelines, a flag image and two text
 * views as typed fields. inflate loads the layout and passes the root to bind. bind casts the root
 * once, then finds the remaining five children by id, stopping at the first that is missing. The
 * root is stored both as the private root and as clContainer, so the two always refer to the same
 * ConstraintLayout.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.R;

public final class ItemSearchResultsHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final ImageView imgFlag;

  @NonNull
  public final TextView txtAqiValue;

  @NonNull
  public final TextView txtLocationName;

  private ItemSearchResultsHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContainer, @NonNull Guideline guideline1,
      @NonNull Guideline guideline2, @NonNull ImageView imgFlag, @NonNull TextView txtAqiValue,
      @NonNull TextView txtLocationName) {
    this.rootView = rootView;
    this.clContainer = clContainer;
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
    this.imgFlag = imgFlag;
    this.txtAqiValue = txtAqiValue;
    this.txtLocationName = txtLocationName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchResultsHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent means the root's layout_ attributes have no parent to apply to.
    // Callers that need them should use the three-argument form with a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchResultsHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attach is false lets layout params be built for that container but
    // keeps the returned view as the inflated root that bind expects.
    View root = inflater.inflate(R.layout.item_search_results_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchResultsHomeBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to report its resource name.
    int id;
    missingId: {
      // This cast runs before any lookup. A root that is not a ConstraintLayout therefore fails
      // with ClassCastException rather than the missing-view exception below.
      ConstraintLayout clContainer = (ConstraintLayout) rootView;

      // From here each lookup searches rootView's descendants. A null result leaves the block with
      // id naming that view.
      id = R.id.guideline_1;
      Guideline guideline1 = ViewBindings.findChildViewById(rootView, id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.id.guideline_2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.img_flag;
      ImageView imgFlag = ViewBindings.findChildViewById(rootView, id);
      if (imgFlag == null) {
        break missingId;
      }

      id = R.id.txt_aqi_value;
      TextView txtAqiValue = ViewBindings.findChildViewById(rootView, id);
      if (txtAqiValue == null) {
        break missingId;
      }

      id = R.id.txt_location_name;
      TextView txtLocationName = ViewBindings.findChildViewById(rootView, id);
      if (txtLocationName == null) {
        break missingId;
      }

      return new ItemSearchResultsHomeBinding((ConstraintLayout) rootView, clContainer, guideline1,
          guideline2, imgFlag, txtAqiValue, txtLocationName);
    }
    // For example, a layout without the AQI text fails with a message ending in
    // com.app:id/txt_aqi_value, since id was last set there.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
