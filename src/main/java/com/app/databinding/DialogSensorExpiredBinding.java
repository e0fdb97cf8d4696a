/*
 * Binds the dialog_sensor_expired layout, exposing its image and text view beside the
 * ConstraintLayout root. inflate builds the tree and passes it to bind. bind looks up
 * img_sensor_expired, then txt_get_your_sensor, and throws with the resource name of whichever is
 * found absent first.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.R;

public final class DialogSensorExpiredBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imgSensorExpired;

  @NonNull
  public final TextView txtGetYourSensor;

  /**
   * Private, so every instance passes through the checks in bind.
   */
  private DialogSensorExpiredBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imgSensorExpired, @NonNull TextView txtGetYourSensor) {
    this.rootView = rootView;
    this.imgSensorExpired = imgSensorExpired;
    this.txtGetYourSensor = txtGetYourSensor;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSensorExpiredBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSensorExpiredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. When attachToParent is true the view is added
    // afterwards, which requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_sensor_expired, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSensorExpiredBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id to report it.
    int id;
    // id is set before each lookup, so after a break it names the absent view. If
    // img_sensor_expired is absent, txt_get_your_sensor is never searched.
    missingId: {
      id = R.id.img_sensor_expired;
      AppCompatImageView imgSensorExpired = ViewBindings.findChildViewById(rootView, id);
      if (imgSensorExpired == null) {
        break missingId;
      }

      id = R.id.txt_get_your_sensor;
      TextView txtGetYourSensor = ViewBindings.findChildViewById(rootView, id);
      if (txtGetYourSensor == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new DialogSensorExpiredBinding((ConstraintLayout) rootView, imgSensorExpired,
          txtGetYourSensor);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
