/*
 * Binds the activity_add_device_configure_wifi layout to two required child views, a ProgressBar
 * and an AppCompatTextView. It uses the same inflate-then-bind path: inflate builds the tree
 * without attaching it and attaches only if asked. bind looks up each ID in order and throws,
 * naming the first one that is absent.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.R;

public final class ActivityAddDeviceConfigureWifiBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final AppCompatTextView txtConnecting;

    private ActivityAddDeviceConfigureWifiBinding(@NonNull ConstraintLayout rootView,
            @NonNull ProgressBar progressBar, @NonNull AppCompatTextView txtConnecting) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.txtConnecting = txtConnecting;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAddDeviceConfigureWifiBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAddDeviceConfigureWifiBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps inflate returning the inflated root rather than the parent. parent must be
        // non-null when attachToParent is true, or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.activity_add_device_configure_wifi, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAddDeviceConfigureWifiBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId:
        {
            // id holds the ID being tried, so after a break the exception names progress_bar or
            // txt_connecting, whichever was missing first. If both are found, rootView must be a
            // ConstraintLayout for the cast below to succeed.
            id = R.id.progress_bar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.txt_connecting;
            AppCompatTextView txtConnecting = ViewBindings.findChildViewById(rootView, id);
            if (txtConnecting == null) {
                break missingId;
            }

            return new ActivityAddDeviceConfigureWifiBinding((ConstraintLayout) rootView, progressBar, txtConnecting);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
