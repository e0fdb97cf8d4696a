/*
 * Wraps the inflated fragment_live_aqi layout and holds typed, non-null references to the twelve
 * views it binds besides the root. inflate builds the tree from the layout resource. bind looks up
 * each child by id and either throws on the first absent one or hands them all to the private
 * constructor, which stores them in final fields. The LinearLayout root is returned by getRoot.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.R;

public final class FragmentLiveAqiBinding implements ViewBinding {
  /**
   * Held privately and exposed only through getRoot; unlike the other fields it is not looked up
   * by id but cast from the view given to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edtSearch;

  @NonNull
  public final Guideline guidelineHeader;

  @NonNull
  public final Guideline guidelineHeader2;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerCities;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView txtDropdownCityCountry;

  @NonNull
  public final TextView txtDropdownMostLeastPolluted;

  @NonNull
  public final TextView txtFollowLabel;

  @NonNull
  public final TextView txtHeaderCityCountry;

  @NonNull
  public final TextView txtLastUpdated;

  @NonNull
  public final TextView txtRankLabel;

  /**
   * Private, called only from bind; the six TextView parameters are positional, so reordering them
   * compiles and silently ties fields to the wrong views.
   */
  private FragmentLiveAqiBinding(@NonNull LinearLayout rootView, @NonNull EditText edtSearch,
      @NonNull Guideline guidelineHeader, @NonNull Guideline guidelineHeader2,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerCities,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull TextView txtDropdownCityCountry,
      @NonNull TextView txtDropdownMostLeastPolluted, @NonNull TextView txtFollowLabel,
      @NonNull TextView txtHeaderCityCountry, @NonNull TextView txtLastUpdated,
      @NonNull TextView txtRankLabel) {
    this.rootView = rootView;
    this.edtSearch = edtSearch;
    this.guidelineHeader = guidelineHeader;
    this.guidelineHeader2 = guidelineHeader2;
    this.progressBar = progressBar;
    this.recyclerCities = recyclerCities;
    this.swipeRefresh = swipeRefresh;
    this.txtDropdownCityCountry = txtDropdownCityCountry;
    this.txtDropdownMostLeastPolluted = txtDropdownMostLeastPolluted;
    this.txtFollowLabel = txtFollowLabel;
    this.txtHeaderCityCountry = txtHeaderCityCountry;
    this.txtLastUpdated = txtLastUpdated;
    this.txtRankLabel = txtRankLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLiveAqiBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build the root's layout parameters against,
    // and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLiveAqiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value as the layout's root instead of parent; parent is still passed
    // so the root's layout parameters are built for it.
    View root = inflater.inflate(R.layout.fragment_live_aqi, parent, false);
    // attachToParent true with a null parent ends in a NullPointerException from addView, and a
    // root attached here stays attached even if bind then throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLiveAqiBinding bind(@NonNull View rootView) {
    // Each lookup breaks out of the labeled block on a missing view, leaving its id in "id".
    int id;
    missingId: {
      id = R.id.edt_search;
      // The generic lookup is cast at this assignment, so a view with this id but of another class
      // throws ClassCastException rather than reaching the missing-id report.
      EditText edtSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.id.guideline_header;
      Guideline guidelineHeader = ViewBindings.findChildViewById(rootView, id);
      if (guidelineHeader == null) {
        break missingId;
      }

      id = R.id.guideline_header_2;
      Guideline guidelineHeader2 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineHeader2 == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recycler_cities;
      RecyclerView recyclerCities = ViewBindings.findChildViewById(rootView, id);
      if (recyclerCities == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      // The SwipeRefreshLayout is found as a descendant of the root like the rest; bind sets no
      // listener on it, so refresh handling has to be added by the caller.
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.txt_dropdown_city_country;
      TextView txtDropdownCityCountry = ViewBindings.findChildViewById(rootView, id);
      if (txtDropdownCityCountry == null) {
        break missingId;
      }

      id = R.id.txt_dropdown_most_least_polluted;
      TextView txtDropdownMostLeastPolluted = ViewBindings.findChildViewById(rootView, id);
      if (txtDropdownMostLeastPolluted == null) {
        break missingId;
      }

      id = R.id.txt_follow_label;
      TextView txtFollowLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtFollowLabel == null) {
        break missingId;
      }

      id = R.id.txt_header_city_country;
      TextView txtHeaderCityCountry = ViewBindings.findChildViewById(rootView, id);
      if (txtHeaderCityCountry == null) {
        break missingId;
      }

      id = R.id.txt_last_updated;
      TextView txtLastUpdated = ViewBindings.findChildViewById(rootView, id);
      if (txtLastUpdated == null) {
        break missingId;
      }

      id = R.id.txt_rank_label;
      TextView txtRankLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtRankLabel == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top view is not a LinearLayout; it
      // runs only after all twelve lookups pass.
      return new FragmentLiveAqiBinding((LinearLayout) rootView, edtSearch, guidelineHeader,
          guidelineHeader2, progressBar, recyclerCities, swipeRefresh, txtDropdownCityCountry,
          txtDropdownMostLeastPolluted, txtFollowLabel, txtHeaderCityCountry, txtLastUpdated,
          txtRankLabel);
    }
    // Only reached after a break; getResourceName turns the id of the first missing view into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // When this throws, no binding is returned, so a caller never holds an instance with some
    // fields unset.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
