/*
 * Binds the item_ranking_filter_countries_index layout, whose whole tree is a single TextView.
 * bind does no child lookups: the root is both the binding's root and its txtIndex field, so the
 * two always refer to the same view object.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.R;

public final class ItemRankingFilterCountriesIndexBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView txtIndex;

  private ItemRankingFilterCountriesIndexBinding(@NonNull TextView rootView,
      @NonNull TextView txtIndex) {
    this.rootView = rootView;
    this.txtIndex = txtIndex;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRankingFilterCountriesIndexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRankingFilterCountriesIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_ranking_filter_countries_index, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRankingFilterCountriesIndexBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not checked at run time, so a null root is rejected here with a
    // message naming the parameter, before the cast below is reached.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Both fields get this one view, which is why no missing-ID path exists in this binding.
    TextView txtIndex = (TextView) rootView;

    return new ItemRankingFilterCountriesIndexBinding((TextView) rootView, txtIndex);
  }
}
