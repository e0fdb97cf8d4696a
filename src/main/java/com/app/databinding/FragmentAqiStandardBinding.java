/*
 * Binds the fragment_aqi_standard layout to four non-null views: a back image, the LinearLayout
 * that wraps it, a RecyclerView and a header RelativeLayout. Both inflate overloads end in bind.
 * bind looks up the four ids under the root in order and builds the instance only if every lookup
 * succeeds; otherwise it throws a NullPointerException naming the first id that is missing.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.R;

public final class FragmentAqiStandardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final LinearLayout llImgBack;

  @NonNull
  public final RecyclerView recyclerStandards;

  @NonNull
  public final RelativeLayout rlHeader;

  /**
   * Arguments are stored as given. bind has already checked that none of them is null.
   */
  private FragmentAqiStandardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgBack, @NonNull LinearLayout llImgBack,
      @NonNull RecyclerView recyclerStandards, @NonNull RelativeLayout rlHeader) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.llImgBack = llImgBack;
    this.recyclerStandards = recyclerStandards;
    this.rlHeader = rlHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAqiStandardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAqiStandardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so that bind receives the layout root rather than the
    // parent. A non-null parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.fragment_aqi_standard, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent set to true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAqiStandardBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      // The ids are checked in this order. With both img_back and rl_header missing, img_back is
      // the one reported.
      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.ll_img_back;
      LinearLayout llImgBack = ViewBindings.findChildViewById(rootView, id);
      if (llImgBack == null) {
        break missingId;
      }

      id = R.id.recycler_standards;
      RecyclerView recyclerStandards = ViewBindings.findChildViewById(rootView, id);
      if (recyclerStandards == null) {
        break missingId;
      }

      id = R.id.rl_header;
      RelativeLayout rlHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlHeader == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a ConstraintLayout.
      return new FragmentAqiStandardBinding((ConstraintLayout) rootView, imgBack, llImgBack,
          recyclerStandards, rlHeader);
    }
    // id still holds the failed lookup's value, because the block is left by break before id is
    // reassigned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
