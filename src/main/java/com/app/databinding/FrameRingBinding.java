/*
 * Gives typed access to the views of the frame_ring layout. The inflate overloads inflate it and
 * call bind, which needs two TextViews under the root. The root FrameLayout is exposed both
 * through getRoot and as frameRingCompare.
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

public final class FrameRingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The same object as rootView, not a child of it.
   */
  @NonNull
  public final FrameLayout frameRingCompare;

  @NonNull
  public final TextView txtAboveBelow;

  @NonNull
  public final TextView txtTimesAboveCity;

  private FrameRingBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout frameRingCompare,
      @NonNull TextView txtAboveBelow, @NonNull TextView txtTimesAboveCity) {
    this.rootView = rootView;
    this.frameRingCompare = frameRingCompare;
    this.txtAboveBelow = txtAboveBelow;
    this.txtTimesAboveCity = txtTimesAboveCity;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrameRingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrameRingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater. When attachToParent is true it is added by hand,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.frame_ring, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrameRingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The root itself serves as this view, so no lookup is done and it can never be reported
      // missing. A non-FrameLayout root throws ClassCastException here.
      FrameLayout frameRingCompare = (FrameLayout) rootView;

      id = R.id.txt_above_below;
      TextView txtAboveBelow = ViewBindings.findChildViewById(rootView, id);
      if (txtAboveBelow == null) {
        break missingId;
      }

      id = R.id.txt_times_above_city;
      TextView txtTimesAboveCity = ViewBindings.findChildViewById(rootView, id);
      if (txtTimesAboveCity == null) {
        break missingId;
      }

      return new FrameRingBinding((FrameLayout) rootView, frameRingCompare, txtAboveBelow,
          txtTimesAboveCity);
    }
    // id holds whichever of the two lookups failed, and its full resource name goes into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
