/*
 * Wraps the inflated fragment_historical_aqi layout and holds typed references to its views, so
 * callers use fields instead of repeated id lookups. Control runs from inflate to bind to the
 * private constructor. inflate builds the view tree from the layout resource. bind looks up each
 * required child by id and either throws or passes every reference to the constructor, which
 * stores them in final fields. The RelativeLayout root is kept privately for getRoot and publicly
 * as slidingPanelLayout, and a single absent view makes bind throw, so a binding exists only when
 * the whole tree matches.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.R;

public final class FragmentHistoricalAqiBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot; bind passes the same cast root object here and to
   * slidingPanelLayout, so both name one view.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every public field is final and set exactly once in the constructor from the lookups in bind,
   * so these references keep pointing at the views of one inflated tree; a fresh inflate or bind
   * gives a new set.
   */
  @NonNull
  public final TextView dotsAfter;

  @NonNull
  public final TextView dotsBefore;

  @NonNull
  public final EditText edtSearchLocation;

  @NonNull
  public final TextView firstPage;

  @NonNull
  public final TextView fourthLastPage;

  @NonNull
  public final TextView fourthPage;

  /**
   * The four guidelines are looked up and null-checked like every other view, so a layout without
   * one of them fails bind just as a missing list or text view would.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final Guideline guidelineFiller;

  @NonNull
  public final Guideline guidelineInScorllView;

  @NonNull
  public final ImageView imgFilter;

  @NonNull
  public final TextView lastPage;

  /**
   * llCity1 to llCity10 are ten separate fields; in the constructor parameters, the assignments
   * and the call in bind, llCity10 sits between llCity1 and llCity2, so any edit to this list must
   * keep that same position in all three places.
   */
  @NonNull
  public final LinearLayout llCity1;

  @NonNull
  public final LinearLayout llCity10;

  @NonNull
  public final LinearLayout llCity2;

  @NonNull
  public final LinearLayout llCity3;

  @NonNull
  public final LinearLayout llCity4;

  @NonNull
  public final LinearLayout llCity5;

  @NonNull
  public final LinearLayout llCity6;

  @NonNull
  public final LinearLayout llCity7;

  @NonNull
  public final LinearLayout llCity8;

  @NonNull
  public final LinearLayout llCity9;

  @NonNull
  public final LinearLayout llNext;

  @NonNull
  public final LinearLayout llPager;

  @NonNull
  public final LinearLayout llPrevious;

  @NonNull
  public final LinearLayout llRecyclerContainer;

  @NonNull
  public final LinearLayoutCompat llRecyclersContainer;

  @NonNull
  public final LinearLayoutCompat llTopRanCityYears;

  @NonNull
  public final ProgressBar loading;

  /**
   * The four RecyclerViews are only found here; nothing in this class sets an adapter or layout
   * manager, so the caller has to supply both before any rows appear.
   */
  @NonNull
  public final RecyclerView recyclerCityAqi;

  @NonNull
  public final RecyclerView recyclerCityNames;

  @NonNull
  public final RecyclerView recyclerFiller;

  @NonNull
  public final RecyclerView recyclerYear;

  @NonNull
  public final RelativeLayout rlFilter;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView secondLastPage;

  @NonNull
  public final TextView secondPage;

  /**
   * Not a separate child: bind fills it with the root view itself, so it is the same object
   * getRoot returns, and changing it changes the root.
   */
  @NonNull
  public final RelativeLayout slidingPanelLayout;

  @NonNull
  public final TextView thirdLastPage;

  @NonNull
  public final TextView thirdPage;

  @NonNull
  public final TextView txtDropdownCityCountry;

  @NonNull
  public final TextView txtDropdownMostLeastPolluted;

  @NonNull
  public final TextView txtHeaderCityCountry;

  @NonNull
  public final TextView txtRankLabel;

  /**
   * Private, reached only through bind. Its parameters are positional and many share a type, with
   * fourteen TextViews and fourteen LinearLayouts, so swapping two arguments of one type still
   * compiles and silently ties a field to the wrong view.
   */
  private FragmentHistoricalAqiBinding(@NonNull RelativeLayout rootView, @NonNull TextView dotsAfter,
      @NonNull TextView dotsBefore, @NonNull EditText edtSearchLocation,
      @NonNull TextView firstPage, @NonNull TextView fourthLastPage,
      @NonNull TextView fourthPage, @NonNull Guideline guideline, @NonNull Guideline guideline2,
      @NonNull Guideline guidelineFiller, @NonNull Guideline guidelineInScorllView,
      @NonNull ImageView imgFilter, @NonNull TextView lastPage, @NonNull LinearLayout llCity1,
      @NonNull LinearLayout llCity10, @NonNull LinearLayout llCity2, @NonNull LinearLayout llCity3,
      @NonNull LinearLayout llCity4, @NonNull LinearLayout llCity5, @NonNull LinearLayout llCity6,
      @NonNull LinearLayout llCity7, @NonNull LinearLayout llCity8, @NonNull LinearLayout llCity9,
      @NonNull LinearLayout llNext, @NonNull LinearLayout llPager, @NonNull LinearLayout llPrevious,
      @NonNull LinearLayout llRecyclerContainer,
      @NonNull LinearLayoutCompat llRecyclersContainer,
      @NonNull LinearLayoutCompat llTopRanCityYears, @NonNull ProgressBar loading,
      @NonNull RecyclerView recyclerCityAqi, @NonNull RecyclerView recyclerCityNames,
      @NonNull RecyclerView recyclerFiller, @NonNull RecyclerView recyclerYear,
      @NonNull RelativeLayout rlFilter, @NonNull NestedScrollView scrollView,
      @NonNull TextView secondLastPage, @NonNull TextView secondPage,
      @NonNull RelativeLayout slidingPanelLayout,
      @NonNull TextView thirdLastPage, @NonNull TextView thirdPage,
      @NonNull TextView txtDropdownCityCountry, @NonNull TextView txtDropdownMostLeastPolluted,
      @NonNull TextView txtHeaderCityCountry, @NonNull TextView txtRankLabel) {
    // Plain copies with no checks; the non-null guarantee comes from the null tests in bind, not
    // from this constructor.
    this.rootView = rootView;
    this.dotsAfter = dotsAfter;
    this.dotsBefore = dotsBefore;
    this.edtSearchLocation = edtSearchLocation;
    this.firstPage = firstPage;
    this.fourthLastPage = fourthLastPage;
    this.fourthPage = fourthPage;
    this.guideline = guideline;
    this.guideline2 = guideline2;
    this.guidelineFiller = guidelineFiller;
    this.guidelineInScorllView = guidelineInScorllView;
    this.imgFilter = imgFilter;
    this.lastPage = lastPage;
    this.llCity1 = llCity1;
    this.llCity10 = llCity10;
    this.llCity2 = llCity2;
    this.llCity3 = llCity3;
    this.llCity4 = llCity4;
    this.llCity5 = llCity5;
    this.llCity6 = llCity6;
    this.llCity7 = llCity7;
    this.llCity8 = llCity8;
    this.llCity9 = llCity9;
    this.llNext = llNext;
    this.llPager = llPager;
    this.llPrevious = llPrevious;
    this.llRecyclerContainer = llRecyclerContainer;
    this.llRecyclersContainer = llRecyclersContainer;
    this.llTopRanCityYears = llTopRanCityYears;
    this.loading = loading;
    this.recyclerCityAqi = recyclerCityAqi;
    this.recyclerCityNames = recyclerCityNames;
    this.recyclerFiller = recyclerFiller;
    this.recyclerYear = recyclerYear;
    this.rlFilter = rlFilter;
    this.scrollView = scrollView;
    this.secondLastPage = secondLastPage;
    this.secondPage = secondPage;
    this.slidingPanelLayout = slidingPanelLayout;
    this.thirdLastPage = thirdLastPage;
    this.thirdPage = thirdPage;
    this.txtDropdownCityCountry = txtDropdownCityCountry;
    this.txtDropdownMostLeastPolluted = txtDropdownMostLeastPolluted;
    this.txtHeaderCityCountry = txtHeaderCityCountry;
    this.txtRankLabel = txtRankLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the top of the inflated tree, the same object as slidingPanelLayout.
    return rootView;
  }

  @NonNull
  public static FragmentHistoricalAqiBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build the root's layout parameters against,
    // and the view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHistoricalAqiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the inflater returns the layout's own root rather than the parent;
    // the parent still shapes that root's layout parameters, and attaching is done by hand below
    // so bind receives the right view.
    View root = inflater.inflate(R.layout.fragment_historical_aqi, parent, false);
    // Precondition: when attachToParent is true, parent must be non-null, since addView is called
    // on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a failed lookup throws while the root is already a child of
    // parent.
    return bind(root);
  }

  /**
   * Checks the required views one at a time in field order and reports only the first absent one;
   * on success every lookup result goes straight into the constructor.
   */
  @NonNull
  public static FragmentHistoricalAqiBinding bind(@NonNull View rootView) {
    // Each lookup breaks out of the labeled block on a missing view, leaving its id in "id".
    int id;
    // The block label and the String local at the end share the name missingId; labels and
    // variables live in separate namespaces in Java, so they do not clash.
    missingId: {
      id = R.id.dots_after;
      // findChildViewById returns a generic type, so the cast happens at this assignment: a view
      // with this id but another class throws ClassCastException here instead of reaching the
      // missing-id report.
      TextView dotsAfter = ViewBindings.findChildViewById(rootView, id);
      if (dotsAfter == null) {
        break missingId;
      }

      id = R.id.dots_before;
      TextView dotsBefore = ViewBindings.findChildViewById(rootView, id);
      if (dotsBefore == null) {
        break missingId;
      }

      id = R.id.edt_search_location;
      EditText edtSearchLocation = ViewBindings.findChildViewById(rootView, id);
      if (edtSearchLocation == null) {
        break missingId;
      }

      id = R.id.first_page;
      TextView firstPage = ViewBindings.findChildViewById(rootView, id);
      if (firstPage == null) {
        break missingId;
      }

      id = R.id.fourth_last_page;
      TextView fourthLastPage = ViewBindings.findChildViewById(rootView, id);
      if (fourthLastPage == null) {
        break missingId;
      }

      id = R.id.fourth_page;
      TextView fourthPage = ViewBindings.findChildViewById(rootView, id);
      if (fourthPage == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.guideline_2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.guideline_filler;
      Guideline guidelineFiller = ViewBindings.findChildViewById(rootView, id);
      if (guidelineFiller == null) {
        break missingId;
      }

      id = R.id.guideline_in_scorll_view;
      Guideline guidelineInScorllView = ViewBindings.findChildViewById(rootView, id);
      if (guidelineInScorllView == null) {
        break missingId;
      }

      id = R.id.img_filter;
      ImageView imgFilter = ViewBindings.findChildViewById(rootView, id);
      if (imgFilter == null) {
        break missingId;
      }

      id = R.id.last_page;
      TextView lastPage = ViewBindings.findChildViewById(rootView, id);
      if (lastPage == null) {
        break missingId;
      }

      id = R.id.ll_city_1;
      LinearLayout llCity1 = ViewBindings.findChildViewById(rootView, id);
      if (llCity1 == null) {
        break missingId;
      }

      id = R.id.ll_city_10;
      LinearLayout llCity10 = ViewBindings.findChildViewById(rootView, id);
      if (llCity10 == null) {
        break missingId;
      }

      id = R.id.ll_city_2;
      LinearLayout llCity2 = ViewBindings.findChildViewById(rootView, id);
      if (llCity2 == null) {
        break missingId;
      }

      id = R.id.ll_city_3;
      LinearLayout llCity3 = ViewBindings.findChildViewById(rootView, id);
      if (llCity3 == null) {
        break missingId;
      }

      id = R.id.ll_city_4;
      LinearLayout llCity4 = ViewBindings.findChildViewById(rootView, id);
      if (llCity4 == null) {
        break missingId;
      }

      id = R.id.ll_city_5;
      LinearLayout llCity5 = ViewBindings.findChildViewById(rootView, id);
      if (llCity5 == null) {
        break missingId;
      }

      id = R.id.ll_city_6;
      LinearLayout llCity6 = ViewBindings.findChildViewById(rootView, id);
      if (llCity6 == null) {
        break missingId;
      }

      id = R.id.ll_city_7;
      LinearLayout llCity7 = ViewBindings.findChildViewById(rootView, id);
      if (llCity7 == null) {
        break missingId;
      }

      id = R.id.ll_city_8;
      LinearLayout llCity8 = ViewBindings.findChildViewById(rootView, id);
      if (llCity8 == null) {
        break missingId;
      }

      id = R.id.ll_city_9;
      LinearLayout llCity9 = ViewBindings.findChildViewById(rootView, id);
      if (llCity9 == null) {
        break missingId;
      }

      id = R.id.ll_next;
      LinearLayout llNext = ViewBindings.findChildViewById(rootView, id);
      if (llNext == null) {
        break missingId;
      }

      id = R.id.ll_pager;
      LinearLayout llPager = ViewBindings.findChildViewById(rootView, id);
      if (llPager == null) {
        break missingId;
      }

      id = R.id.ll_previous;
      LinearLayout llPrevious = ViewBindings.findChildViewById(rootView, id);
      if (llPrevious == null) {
        break missingId;
      }

      id = R.id.ll_recycler_container;
      LinearLayout llRecyclerContainer = ViewBindings.findChildViewById(rootView, id);
      if (llRecyclerContainer == null) {
        break missingId;
      }

      id = R.id.ll_recyclers_container;
      LinearLayoutCompat llRecyclersContainer = ViewBindings.findChildViewById(rootView, id);
      if (llRecyclersContainer == null) {
        break missingId;
      }

      id = R.id.ll_top_ran_city_years;
      LinearLayoutCompat llTopRanCityYears = ViewBindings.findChildViewById(rootView, id);
      if (llTopRanCityYears == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.recycler_city_aqi;
      RecyclerView recyclerCityAqi = ViewBindings.findChildViewById(rootView, id);
      if (recyclerCityAqi == null) {
        break missingId;
      }

      id = R.id.recycler_city_names;
      RecyclerView recyclerCityNames = ViewBindings.findChildViewById(rootView, id);
      if (recyclerCityNames == null) {
        break missingId;
      }

      id = R.id.recycler_filler;
      RecyclerView recyclerFiller = ViewBindings.findChildViewById(rootView, id);
      if (recyclerFiller == null) {
        break missingId;
      }

      id = R.id.recycler_year;
      RecyclerView recyclerYear = ViewBindings.findChildViewById(rootView, id);
      if (recyclerYear == null) {
        break missingId;
      }

      id = R.id.rl_filter;
      RelativeLayout rlFilter = ViewBindings.findChildViewById(rootView, id);
      if (rlFilter == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.second_last_page;
      TextView secondLastPage = ViewBindings.findChildViewById(rootView, id);
      if (secondLastPage == null) {
        break missingId;
      }

      id = R.id.second_page;
      TextView secondPage = ViewBindings.findChildViewById(rootView, id);
      if (secondPage == null) {
        break missingId;
      }

      // The sliding panel is the root view itself.
      RelativeLayout slidingPanelLayout = (RelativeLayout) rootView;

      id = R.id.third_last_page;
      TextView thirdLastPage = ViewBindings.findChildViewById(rootView, id);
      if (thirdLastPage == null) {
        break missingId;
      }

      id = R.id.third_page;
      TextView thirdPage = ViewBindings.findChildViewById(rootView, id);
      if (thirdPage == null) {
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

      id = R.id.txt_header_city_country;
      TextView txtHeaderCityCountry = ViewBindings.findChildViewById(rootView, id);
      if (txtHeaderCityCountry == null) {
        break missingId;
      }

      id = R.id.txt_rank_label;
      TextView txtRankLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtRankLabel == null) {
        break missingId;
      }

      // The root is cast again here and reaches the constructor twice, once as rootView and once
      // as slidingPanelLayout; a root that is not a RelativeLayout has already thrown
      // ClassCastException at the earlier cast.
      return new FragmentHistoricalAqiBinding((RelativeLayout) rootView, dotsAfter, dotsBefore,
          edtSearchLocation, firstPage, fourthLastPage, fourthPage, guideline, guideline2,
          guidelineFiller, guidelineInScorllView, imgFilter, lastPage, llCity1, llCity10, llCity2,
          llCity3, llCity4, llCity5, llCity6, llCity7, llCity8, llCity9, llNext, llPager,
          llPrevious, llRecyclerContainer, llRecyclersContainer, llTopRanCityYears, loading,
          recyclerCityAqi, recyclerCityNames, recyclerFiller, recyclerYear, rlFilter, scrollView,
          secondLastPage, secondPage, slidingPanelLayout, thirdLastPage, thirdPage,
          txtDropdownCityCountry, txtDropdownMostLeastPolluted, txtHeaderCityCountry,
          txtRankLabel);
    }
    // Only reached after a break; id still holds the first missing view's id, which
    // getResourceName turns into a package:type/entry string, such as one ending in
    // id/dots_before.
    String missingId = rootView.getResources().getResourceName(id);
    // Absence is reported as a NullPointerException carrying that name, so a layout edit that
    // drops or renames an id fails at bind time rather than at first use of the field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
