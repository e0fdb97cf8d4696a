/*
 * Binds the item_ranking_filter_years layout: a LinearLayout root holding a year label and a
 * checkbox. inflate creates the tree and passes it to bind, which finds both children before
 * building the object, so a returned binding has both views set. A missing child ends in a
 * NullPointerException that names it.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.R;
import com.google.android.material.checkbox.MaterialCheckBox;

public final class ItemRankingFilterYearsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtYear;

  @NonNull
  public final MaterialCheckBox yearCheckbox;

  private ItemRankingFilterYearsBinding(@NonNull LinearLayout rootView, @NonNull TextView txtYear,
      @NonNull MaterialCheckBox yearCheckbox) {
    this.rootView = rootView;
    this.txtYear = txtYear;
    this.yearCheckbox = yearCheckbox;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRankingFilterYearsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRankingFilterYearsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root even when a parent is given, which is
    // the view bind expects; if attaching is requested, the addView call below does it.
    View root = inflater.inflate(R.layout.item_ranking_filter_years, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRankingFilterYearsBinding bind(@NonNull View rootView) {
    int id;
    // txt_year is checked before year_checkbox, so if both are absent the error names txt_year.
    missingId: {
      id = R.id.txt_year;
      TextView txtYear = ViewBindings.findChildViewById(rootView, id);
      if (txtYear == null) {
        break missingId;
      }

      id = R.id.year_checkbox;
      MaterialCheckBox yearCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (yearCheckbox == null) {
        break missingId;
      }

      return new ItemRankingFilterYearsBinding((LinearLayout) rootView, txtYear, yearCheckbox);
    }
    // getResourceName uses the root's Resources to turn the stored int back into a readable name
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
