/*
 * Gives typed access to the views of the historical_aqi_filter layout, whose root is a CardView.
 * Either inflate overload builds the tree and calls bind, which requires ten children: a search
 * field, a close icon, a layout, two RecyclerViews and five TextViews. bind stores them with the
 * root through the private constructor, or throws as soon as one is missing, naming that id. The
 * root is exposed both through getRoot and as cardFilter.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.R;

public final class HistoricalAqiFilterBinding implements ViewBinding {
  /**
   * Returned by getRoot and cast from the view given to bind. A root that is not a CardView throws
   * ClassCastException.
   */
  @NonNull
  private final CardView rootView;

  /**
   * The same object as rootView, so this entry never comes from a child lookup.
   */
  @NonNull
  public final CardView cardFilter;

  @NonNull
  public final EditText edtSearchCountries;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final LinearLayout llCountries;

  @NonNull
  public final RecyclerView recyclerCountries;

  @NonNull
  public final RecyclerView recyclerYears;

  @NonNull
  public final TextView txtApply;

  @NonNull
  public final TextView txtClear;

  @NonNull
  public final TextView txtCountry;

  @NonNull
  public final TextView txtHeader;

  @NonNull
  public final TextView txtYear;

  private HistoricalAqiFilterBinding(@NonNull CardView rootView, @NonNull CardView cardFilter,
      @NonNull EditText edtSearchCountries, @NonNull ImageView imgClose,
      @NonNull LinearLayout llCountries, @NonNull RecyclerView recyclerCountries,
      @NonNull RecyclerView recyclerYears, @NonNull TextView txtApply, @NonNull TextView txtClear,
      @NonNull TextView txtCountry, @NonNull TextView txtHeader, @NonNull TextView txtYear) {
    this.rootView = rootView;
    this.cardFilter = cardFilter;
    this.edtSearchCountries = edtSearchCountries;
    this.imgClose = imgClose;
    this.llCountries = llCountries;
    this.recyclerCountries = recyclerCountries;
    this.recyclerYears = recyclerYears;
    this.txtApply = txtApply;
    this.txtClear = txtClear;
    this.txtCountry = txtCountry;
    this.txtHeader = txtHeader;
    this.txtYear = txtYear;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static HistoricalAqiFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given and nothing is attached, so the card's root layout params come only from
    // the layout itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HistoricalAqiFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. When attachToParent is true the root is added by
    // hand, and a null parent then throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.historical_aqi_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HistoricalAqiFilterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id tracks the lookup in progress. On the first null the break skips the constructor, and the
    // code after the block reports that id.
    missingId: {
      // The root doubles as cardFilter, so it needs no search and cannot be the missing view.
      CardView cardFilter = (CardView) rootView;

      // Lookups search beneath rootView and stop at the first missing view. If, for example, both
      // txt_clear and txt_year were absent, only txt_clear would be reported, because it is
      // checked first.
      id = R.id.edt_search_countries;
      EditText edtSearchCountries = ViewBindings.findChildViewById(rootView, id);
      if (edtSearchCountries == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.ll_countries;
      LinearLayout llCountries = ViewBindings.findChildViewById(rootView, id);
      if (llCountries == null) {
        break missingId;
      }

      id = R.id.recycler_countries;
      RecyclerView recyclerCountries = ViewBindings.findChildViewById(rootView, id);
      if (recyclerCountries == null) {
        break missingId;
      }

      id = R.id.recycler_years;
      RecyclerView recyclerYears = ViewBindings.findChildViewById(rootView, id);
      if (recyclerYears == null) {
        break missingId;
      }

      id = R.id.txt_apply;
      TextView txtApply = ViewBindings.findChildViewById(rootView, id);
      if (txtApply == null) {
        break missingId;
      }

      id = R.id.txt_clear;
      TextView txtClear = ViewBindings.findChildViewById(rootView, id);
      if (txtClear == null) {
        break missingId;
      }

      id = R.id.txt_country;
      TextView txtCountry = ViewBindings.findChildViewById(rootView, id);
      if (txtCountry == null) {
        break missingId;
      }

      id = R.id.txt_header;
      TextView txtHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtHeader == null) {
        break missingId;
      }

      id = R.id.txt_year;
      TextView txtYear = ViewBindings.findChildViewById(rootView, id);
      if (txtYear == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded.
      return new HistoricalAqiFilterBinding((CardView) rootView, cardFilter, edtSearchCountries,
          imgClose, llCountries, recyclerCountries, recyclerYears, txtApply, txtClear, txtCountry,
          txtHeader, txtYear);
    }
    // getResourceName gives the id's full name in the form package:id/txt_year, which is appended
    // to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
