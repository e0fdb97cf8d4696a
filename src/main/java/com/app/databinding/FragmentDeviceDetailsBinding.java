/*
 * Wraps fragment_device_details and finds its required views in one pass, so fragment code reads
 * them as final fields that are never null. inflate builds the tree and delegates to bind. bind
 * looks each id up under the root in alphabetical id order and constructs the binding only when
 * every lookup has succeeded. Otherwise it throws, naming the first id it could not find. An
 * instance therefore never holds a partial set of views.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.app.R;
import com.app.devices_screen.utils.CustomSeekbar;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.tabs.TabLayout;

/**
 * Binding for fragment_device_details: its ConstraintLayout root and the 35 views the code reads.
 */
public final class FragmentDeviceDetailsBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is typed ConstraintLayout because bind casts the root it receives to
   * that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The six card fields come from the ids card_average through card_weekly_monthly. Each one is
   * required, so removing any of these ids from the layout makes bind throw.
   */
  @NonNull
  public final MaterialCardView cardAverage;

  @NonNull
  public final MaterialCardView cardBubbles;

  @NonNull
  public final MaterialCardView cardDeviceLocation;

  @NonNull
  public final MaterialCardView cardGases;

  @NonNull
  public final MaterialCardView cardHistoryData;

  @NonNull
  public final MaterialCardView cardWeeklyMonthly;

  /**
   * Field names drop the underscores of the id and capitalize each later segment: cl_12hr_avg
   * becomes cl12hrAvg and cl_1hr_avg becomes cl1hrAvg, while a segment that starts with digits
   * keeps its letters as written.
   */
  @NonNull
  public final ConstraintLayout cl12hrAvg;

  @NonNull
  public final ConstraintLayout cl1hrAvg;

  @NonNull
  public final ConstraintLayout cl8hrAvg;

  @NonNull
  public final ViewPager2 deviceLocationViewPager;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgGotoPm;

  /**
   * Typed FloatingActionButton even though the name begins with img. The view under
   * img_scroll_to_top must be of that class, or bind fails with ClassCastException.
   */
  @NonNull
  public final FloatingActionButton imgScrollToTop;

  @NonNull
  public final LinearLayout llMainContent;

  @NonNull
  public final LinearLayout monthlyLayout;

  /**
   * mySeekbar and mySeekbarForThumb are both CustomSeekbar and are looked up by separate ids, so
   * the layout must contain both of them.
   */
  @NonNull
  public final CustomSeekbar mySeekbar;

  @NonNull
  public final CustomSeekbar mySeekbarForThumb;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * A LinearProgressIndicator that is separate from the plain ProgressBar above. Each has its own
   * id and its own required lookup.
   */
  @NonNull
  public final LinearProgressIndicator progressIndicatorPm1;

  @NonNull
  public final RecyclerView recyclerWeekData;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * The six AppCompatSeekBar fields are matched by id (seekbar_good, seekbar_hazardous and so on),
   * not by position. Reordering the bars in the layout doesn't change which field gets which bar.
   */
  @NonNull
  public final AppCompatSeekBar seekbarGood;

  @NonNull
  public final AppCompatSeekBar seekbarHazardous;

  @NonNull
  public final AppCompatSeekBar seekbarModerate;

  @NonNull
  public final AppCompatSeekBar seekbarPoor;

  @NonNull
  public final AppCompatSeekBar seekbarSevere;

  @NonNull
  public final AppCompatSeekBar seekbarUnhealthy;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView txtMonthly;

  @NonNull
  public final TextView txtPm1;

  @NonNull
  public final TextView txtPm10;

  @NonNull
  public final TextView txtPm25;

  @NonNull
  public final TextView txtSeekbar;

  @NonNull
  public final TextView txtWeekly;

  /**
   * weeklyLayout is the last lookup in bind. It is checked only after every other id has been
   * found.
   */
  @NonNull
  public final LinearLayout weeklyLayout;

  /**
   * Private, so instances come only from bind, which never passes a null. Several neighbouring
   * parameters share a type, for example the six MaterialCardView or six AppCompatSeekBar
   * arguments, so a swapped argument would still compile and silently exchange views. The call at
   * the end of bind must keep this exact order.
   */
  private FragmentDeviceDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cardAverage, @NonNull MaterialCardView cardBubbles,
      @NonNull MaterialCardView cardDeviceLocation, @NonNull MaterialCardView cardGases,
      @NonNull MaterialCardView cardHistoryData, @NonNull MaterialCardView cardWeeklyMonthly,
      @NonNull ConstraintLayout cl12hrAvg, @NonNull ConstraintLayout cl1hrAvg,
      @NonNull ConstraintLayout cl8hrAvg, @NonNull ViewPager2 deviceLocationViewPager,
      @NonNull ImageView imgBack, @NonNull ImageView imgGotoPm,
      @NonNull FloatingActionButton imgScrollToTop, @NonNull LinearLayout llMainContent,
      @NonNull LinearLayout monthlyLayout, @NonNull CustomSeekbar mySeekbar,
      @NonNull CustomSeekbar mySeekbarForThumb, @NonNull ProgressBar progressBar,
      @NonNull LinearProgressIndicator progressIndicatorPm1, @NonNull RecyclerView recyclerWeekData,
      @NonNull NestedScrollView scrollView, @NonNull AppCompatSeekBar seekbarGood,
      @NonNull AppCompatSeekBar seekbarHazardous, @NonNull AppCompatSeekBar seekbarModerate,
      @NonNull AppCompatSeekBar seekbarPoor, @NonNull AppCompatSeekBar seekbarSevere,
      @NonNull AppCompatSeekBar seekbarUnhealthy, @NonNull TabLayout tabLayout,
      @NonNull TextView txtMonthly, @NonNull TextView txtPm1, @NonNull TextView txtPm10,
      @NonNull TextView txtPm25, @NonNull TextView txtSeekbar, @NonNull TextView txtWeekly,
      @NonNull LinearLayout weeklyLayout) {
    this.rootView = rootView;
    this.cardAverage = cardAverage;
    this.cardBubbles = cardBubbles;
    this.cardDeviceLocation = cardDeviceLocation;
    this.cardGases = cardGases;
    this.cardHistoryData = cardHistoryData;
    this.cardWeeklyMonthly = cardWeeklyMonthly;
    this.cl12hrAvg = cl12hrAvg;
    this.cl1hrAvg = cl1hrAvg;
    this.cl8hrAvg = cl8hrAvg;
    this.deviceLocationViewPager = deviceLocationViewPager;
    this.imgBack = imgBack;
    this.imgGotoPm = imgGotoPm;
    this.imgScrollToTop = imgScrollToTop;
    this.llMainContent = llMainContent;
    this.monthlyLayout = monthlyLayout;
    this.mySeekbar = mySeekbar;
    this.mySeekbarForThumb = mySeekbarForThumb;
    this.progressBar = progressBar;
    this.progressIndicatorPm1 = progressIndicatorPm1;
    this.recyclerWeekData = recyclerWeekData;
    this.scrollView = scrollView;
    this.seekbarGood = seekbarGood;
    this.seekbarHazardous = seekbarHazardous;
    this.seekbarModerate = seekbarModerate;
    this.seekbarPoor = seekbarPoor;
    this.seekbarSevere = seekbarSevere;
    this.seekbarUnhealthy = seekbarUnhealthy;
    this.tabLayout = tabLayout;
    this.txtMonthly = txtMonthly;
    this.txtPm1 = txtPm1;
    this.txtPm10 = txtPm10;
    this.txtPm25 = txtPm25;
    this.txtSeekbar = txtSeekbar;
    this.txtWeekly = txtWeekly;
    this.weeklyLayout = weeklyLayout;
  }

  /**
   * Returns the root that bind received, not a copy. Every field's view was found beneath it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent. The root's layout_ attributes then don't become LayoutParams, because
   * there is no container to create them.
   */
  @NonNull
  public static FragmentDeviceDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeviceDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the parent build LayoutParams from the layout's
    // layout_ attributes without adding the view. The explicit addView then attaches it only when
    // asked.
    View root = inflater.inflate(R.layout.fragment_device_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree that has these ids beneath rootView, not only one built by inflate.
   * rootView itself must be a ConstraintLayout.
   */
  @NonNull
  public static FragmentDeviceDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching, and break is the only way out besides the
    // return. For example, if card_average and card_bubbles resolve but card_device_location does
    // not, the break leaves id equal to R.id.card_device_location and the exception names it.
    // Later ids are never checked, so a second missing view shows only after the first is
    // restored.
    missingId: {
      id = R.id.card_average;
      // findChildViewById searches beneath rootView, and its generic result is cast to the
      // declared local type here. A view of another class under card_average throws
      // ClassCastException instead of breaking out.
      MaterialCardView cardAverage = ViewBindings.findChildViewById(rootView, id);
      if (cardAverage == null) {
        break missingId;
      }

      id = R.id.card_bubbles;
      MaterialCardView cardBubbles = ViewBindings.findChildViewById(rootView, id);
      if (cardBubbles == null) {
        break missingId;
      }

      id = R.id.card_device_location;
      MaterialCardView cardDeviceLocation = ViewBindings.findChildViewById(rootView, id);
      if (cardDeviceLocation == null) {
        break missingId;
      }

      id = R.id.card_gases;
      MaterialCardView cardGases = ViewBindings.findChildViewById(rootView, id);
      if (cardGases == null) {
        break missingId;
      }

      id = R.id.card_history_data;
      MaterialCardView cardHistoryData = ViewBindings.findChildViewById(rootView, id);
      if (cardHistoryData == null) {
        break missingId;
      }

      id = R.id.card_weekly_monthly;
      MaterialCardView cardWeeklyMonthly = ViewBindings.findChildViewById(rootView, id);
      if (cardWeeklyMonthly == null) {
        break missingId;
      }

      id = R.id.cl_12hr_avg;
      ConstraintLayout cl12hrAvg = ViewBindings.findChildViewById(rootView, id);
      if (cl12hrAvg == null) {
        break missingId;
      }

      id = R.id.cl_1hr_avg;
      ConstraintLayout cl1hrAvg = ViewBindings.findChildViewById(rootView, id);
      if (cl1hrAvg == null) {
        break missingId;
      }

      id = R.id.cl_8hr_avg;
      ConstraintLayout cl8hrAvg = ViewBindings.findChildViewById(rootView, id);
      if (cl8hrAvg == null) {
        break missingId;
      }

      id = R.id.device_location_view_pager;
      ViewPager2 deviceLocationViewPager = ViewBindings.findChildViewById(rootView, id);
      if (deviceLocationViewPager == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_goto_pm;
      ImageView imgGotoPm = ViewBindings.findChildViewById(rootView, id);
      if (imgGotoPm == null) {
        break missingId;
      }

      id = R.id.img_scroll_to_top;
      FloatingActionButton imgScrollToTop = ViewBindings.findChildViewById(rootView, id);
      if (imgScrollToTop == null) {
        break missingId;
      }

      id = R.id.ll_main_content;
      LinearLayout llMainContent = ViewBindings.findChildViewById(rootView, id);
      if (llMainContent == null) {
        break missingId;
      }

      id = R.id.monthly_layout;
      LinearLayout monthlyLayout = ViewBindings.findChildViewById(rootView, id);
      if (monthlyLayout == null) {
        break missingId;
      }

      id = R.id.my_seekbar;
      // The two CustomSeekbar lookups are independent. If my_seekbar exists but
      // my_seekbar_for_thumb doesn't, the exception names my_seekbar_for_thumb.
      CustomSeekbar mySeekbar = ViewBindings.findChildViewById(rootView, id);
      if (mySeekbar == null) {
        break missingId;
      }

      id = R.id.my_seekbar_for_thumb;
      CustomSeekbar mySeekbarForThumb = ViewBindings.findChildViewById(rootView, id);
      if (mySeekbarForThumb == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progress_indicator_pm1;
      LinearProgressIndicator progressIndicatorPm1 = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicatorPm1 == null) {
        break missingId;
      }

      id = R.id.recycler_week_data;
      RecyclerView recyclerWeekData = ViewBindings.findChildViewById(rootView, id);
      if (recyclerWeekData == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // The seekbar ids are checked alphabetically (good, hazardous, moderate, poor, severe,
      // unhealthy), not in any order the bars have on screen.
      id = R.id.seekbar_good;
      AppCompatSeekBar seekbarGood = ViewBindings.findChildViewById(rootView, id);
      if (seekbarGood == null) {
        break missingId;
      }

      id = R.id.seekbar_hazardous;
      AppCompatSeekBar seekbarHazardous = ViewBindings.findChildViewById(rootView, id);
      if (seekbarHazardous == null) {
        break missingId;
      }

      id = R.id.seekbar_moderate;
      AppCompatSeekBar seekbarModerate = ViewBindings.findChildViewById(rootView, id);
      if (seekbarModerate == null) {
        break missingId;
      }

      id = R.id.seekbar_poor;
      AppCompatSeekBar seekbarPoor = ViewBindings.findChildViewById(rootView, id);
      if (seekbarPoor == null) {
        break missingId;
      }

      id = R.id.seekbar_severe;
      AppCompatSeekBar seekbarSevere = ViewBindings.findChildViewById(rootView, id);
      if (seekbarSevere == null) {
        break missingId;
      }

      id = R.id.seekbar_unhealthy;
      AppCompatSeekBar seekbarUnhealthy = ViewBindings.findChildViewById(rootView, id);
      if (seekbarUnhealthy == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.txt_monthly;
      TextView txtMonthly = ViewBindings.findChildViewById(rootView, id);
      if (txtMonthly == null) {
        break missingId;
      }

      id = R.id.txt_pm1;
      TextView txtPm1 = ViewBindings.findChildViewById(rootView, id);
      if (txtPm1 == null) {
        break missingId;
      }

      id = R.id.txt_pm10;
      TextView txtPm10 = ViewBindings.findChildViewById(rootView, id);
      if (txtPm10 == null) {
        break missingId;
      }

      id = R.id.txt_pm25;
      TextView txtPm25 = ViewBindings.findChildViewById(rootView, id);
      if (txtPm25 == null) {
        break missingId;
      }

      id = R.id.txt_seekbar;
      TextView txtSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (txtSeekbar == null) {
        break missingId;
      }

      id = R.id.txt_weekly;
      TextView txtWeekly = ViewBindings.findChildViewById(rootView, id);
      if (txtWeekly == null) {
        break missingId;
      }

      // Reaching the return after this lookup means every required view was found.
      id = R.id.weekly_layout;
      LinearLayout weeklyLayout = ViewBindings.findChildViewById(rootView, id);
      if (weeklyLayout == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order. The root is cast to
      // ConstraintLayout only here, after all child lookups, so a root of the wrong class surfaces
      // as ClassCastException at this point.
      return new FragmentDeviceDetailsBinding((ConstraintLayout) rootView, cardAverage, cardBubbles,
          cardDeviceLocation, cardGases, cardHistoryData, cardWeeklyMonthly, cl12hrAvg, cl1hrAvg,
          cl8hrAvg, deviceLocationViewPager, imgBack, imgGotoPm, imgScrollToTop, llMainContent,
          monthlyLayout, mySeekbar, mySeekbarForThumb, progressBar, progressIndicatorPm1,
          recyclerWeekData, scrollView, seekbarGood, seekbarHazardous, seekbarModerate, seekbarPoor,
          seekbarSevere, seekbarUnhealthy, tabLayout, txtMonthly, txtPm1, txtPm10, txtPm25,
          txtSeekbar, txtWeekly, weeklyLayout);
    }
    // Reached only through a break. getResourceName turns the failing id into its
    // package:type/entry name, for example a message ending in id/card_device_location.
    String missingId = rootView.getResources().getResourceName(id);
    // bind has no null return path: every call ends in a fully built binding or in this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
