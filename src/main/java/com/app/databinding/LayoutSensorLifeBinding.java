/*
 * Gives typed access to the sensor-life layout: a LinearLayoutCompat root holding a progress
 * indicator and two text views. inflate loads R.layout.layout_sensor_life and passes the root to
 * bind, which checks each child id in turn and either constructs the binding or throws naming the
 * missing id.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.R;
import com.google.android.material.progressindicator.LinearProgressIndicator;

public final class LayoutSensorLifeBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Refers to the root view itself under a public name; it is never looked up.
   */
  @NonNull
  public final LinearLayoutCompat llSensorLife;

  @NonNull
  public final LinearProgressIndicator progressSensorLife;

  @NonNull
  public final AppCompatTextView txtSensorLife;

  @NonNull
  public final AppCompatTextView txtSensorLifeExpiringSoon;

  private LayoutSensorLifeBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat llSensorLife,
      @NonNull LinearProgressIndicator progressSensorLife,
      @NonNull AppCompatTextView txtSensorLife,
      @NonNull AppCompatTextView txtSensorLifeExpiringSoon) {
    this.rootView = rootView;
    this.llSensorLife = llSensorLife;
    this.progressSensorLife = progressSensorLife;
    this.txtSensorLife = txtSensorLife;
    this.txtSensorLifeExpiringSoon = txtSensorLifeExpiringSoon;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSensorLifeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true the root is added to parent afterwards, so parent must not be null
   * in that case; with false the view is returned detached.
   */
  @NonNull
  public static LayoutSensorLifeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_sensor_life, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSensorLifeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Casting first means a root of any other type fails with ClassCastException before the
      // child lookups run.
      LinearLayoutCompat llSensorLife = (LinearLayoutCompat) rootView;

      id = R.id.progress_sensor_life;
      LinearProgressIndicator progressSensorLife = ViewBindings.findChildViewById(rootView, id);
      if (progressSensorLife == null) {
        break missingId;
      }

      id = R.id.txt_sensor_life;
      AppCompatTextView txtSensorLife = ViewBindings.findChildViewById(rootView, id);
      if (txtSensorLife == null) {
        break missingId;
      }

      // Checked last, so if both this and an earlier view are absent, the error names the earlier
      // one.
      id = R.id.txt_sensor_life_expiring_soon;
      AppCompatTextView txtSensorLifeExpiringSoon = ViewBindings.findChildViewById(rootView, id);
      if (txtSensorLifeExpiringSoon == null) {
        break missingId;
      }

      return new LayoutSensorLifeBinding((LinearLayoutCompat) rootView, llSensorLife,
          progressSensorLife, txtSensorLife, txtSensorLifeExpiringSoon);
    }
    // Builds the message from the resource name of the id that failed, so the exception points at
    // the exact view missing from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
