/*
 * Finds every required view of fragment_home under one FrameLayout root in a single pass and
 * exposes them as final fields. inflate builds the tree from R.layout.fragment_home and delegates
 * to bind. bind walks the ids in alphabetical order and hands the root of each include to that
 * layout's own bind. It constructs the object only when every lookup has succeeded. The fields are
 * never null once an instance exists, so callers need no null checks, but every listed id must
 * stay in the layout.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.stacktips.view.CustomCalendarView;
import eightbitlab.com.blurview.BlurView;

import com.app.R;
import com.app.utils.VerticalTextView;

/**
 * Holds the views of fragment_home, the Home tab, found once in bind. The included top bar, stories
 * row and report banner have their own bindings.
 */
public final class FragmentHomeBinding implements ViewBinding {
  /**
   * The FrameLayout root. swipeRefresh is a separate view found by id beneath it, so getRoot and
   * swipeRefresh return different views.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * barChartHome, lineChartComparison and lineChartHome are three separate chart views, each with
   * its own id. None of them is derived from another.
   */
  @NonNull
  public final BarChart barChartHome;

  /**
   * BlurView and CustomCalendarView are library view classes. The views under blur_view and
   * calendar_view must be of those classes or their subclasses, or the typed lookup in bind throws
   * ClassCastException.
   */
  @NonNull
  public final BlurView blurView;

  @NonNull
  public final CustomCalendarView calendarView;

  @NonNull
  public final ConstraintLayout clBackgroundBanner;

  @NonNull
  public final ConstraintLayout clWeatherForecast;

  /**
   * The seven ImageView fields are plain ImageView, so any ImageView subclass in the layout under
   * these ids is accepted.
   */
  @NonNull
  public final ImageView imgBarChart;

  @NonNull
  public final ImageView imgBoy;

  @NonNull
  public final ImageView imgExpandComparison;

  @NonNull
  public final ImageView imgExpandHistory;

  @NonNull
  public final ImageView imgFollow;

  @NonNull
  public final ImageView imgLineChart;

  @NonNull
  public final ImageView imgWeatherIcon;

  /**
   * A nested binding, not a View. bind finds the include's root by include_top_bar and builds this
   * object from it, so the included views are reached through includeTopBar's own fields.
   */
  @NonNull
  public final TopBarHomeBinding includeTopBar;

  /**
   * Built the same way from the view found under layout_stories.
   */
  @NonNull
  public final LayoutStoriesBinding layoutStories;

  @NonNull
  public final LineChart lineChartComparison;

  @NonNull
  public final LineChart lineChartHome;

  @NonNull
  public final LinearLayout llBlogs;

  /**
   * The ll fields mix LinearLayoutCompat and LinearLayout. Each field's type must match the class
   * used in the layout for its id: ll_calendar_loading must be a LinearLayoutCompat, while
   * ll_daily must be a LinearLayout.
   */
  @NonNull
  public final LinearLayoutCompat llCalendarLoading;

  @NonNull
  public final LinearLayoutCompat llCheckHealthCondition;

  @NonNull
  public final LinearLayout llDaily;

  @NonNull
  public final LinearLayout llHourly;

  @NonNull
  public final LinearLayoutCompat llLoadingComparisonChart;

  @NonNull
  public final LinearLayoutCompat llLoadingHistoryDataChart;

  /**
   * Typed LinearLayoutCompat here, while the field of the same name in
   * FragmentDeviceDetailsBinding is a LinearLayout. The two bindings search different trees, so
   * sharing R.id.ll_main_content causes no clash.
   */
  @NonNull
  public final LinearLayoutCompat llMainContent;

  @NonNull
  public final LinearLayout llMonthDropdown;

  @NonNull
  public final LinearLayout llNearestMonitor;

  @NonNull
  public final LinearLayout llParamDropdownCalendar;

  @NonNull
  public final LinearLayoutCompat llParamDropdownHistoryData;

  @NonNull
  public final LinearLayout llYearDropdown;

  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * The two RecyclerView fields are found by separate ids. The binding only holds them and sets no
   * adapter or layout manager.
   */
  @NonNull
  public final RecyclerView recyclerCalendarRanges;

  @NonNull
  public final RecyclerView recyclerParameters;

  /**
   * A nested binding built from the view found under report_banner, the same way as includeTopBar.
   */
  @NonNull
  public final LayoutReportBannerBinding reportBanner;

  /**
   * Required like every other field even though it is a container. Removing the swipe_refresh id
   * from the layout makes bind throw.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * txt_24_hrs maps to txt24Hrs: underscores are dropped and each later segment is capitalized, so
   * a numeric segment stays as digits. Likewise txt_30_days maps to txt30Days.
   */
  @NonNull
  public final TextView txt24Hrs;

  @NonNull
  public final TextView txt30Days;

  @NonNull
  public final TextView txt7Days;

  @NonNull
  public final TextView txtAqi;

  @NonNull
  public final TextView txtAqiCondition;

  @NonNull
  public final TextView txtAqiUnit;

  @NonNull
  public final TextView txtChartTimeEndDate;

  @NonNull
  public final TextView txtChartTimeStartDate;

  @NonNull
  public final TextView txtCompareAreaLegend;

  @NonNull
  public final TextView txtCompareLocationLegend;

  @NonNull
  public final TextView txtCurrentCity;

  @NonNull
  public final TextView txtCurrentLocation;

  @NonNull
  public final TextView txtDistance;

  @NonNull
  public final TextView txtDropdownMonth;

  @NonNull
  public final TextView txtDropdownYear;

  /**
   * Typed VerticalTextView from com.app.utils, not TextView. A plain TextView under
   * txt_history_data_name fails the cast in bind, and so does the one under txt_history_data_unit.
   */
  @NonNull
  public final VerticalTextView txtHistoryDataName;

  @NonNull
  public final VerticalTextView txtHistoryDataUnit;

  @NonNull
  public final TextView txtHumidity;

  @NonNull
  public final TextView txtLastUpdated;

  @NonNull
  public final TextView txtMaxUnit;

  @NonNull
  public final TextView txtMaxValue;

  @NonNull
  public final TextView txtMinUnit;

  @NonNull
  public final TextView txtMinValue;

  @NonNull
  public final TextView txtParamHistoryData;

  @NonNull
  public final TextView txtParameterCalendar;

  @NonNull
  public final TextView txtPrimaryPollutant;

  @NonNull
  public final TextView txtTemp;

  @NonNull
  public final TextView txtViewAllBlogs;

  @NonNull
  public final TextView txtWeatherCondition;

  /**
   * Four ViewPager2 fields, one per id. This class shares no adapter or state between them.
   */
  @NonNull
  public final ViewPager2 viewPagerBlog;

  @NonNull
  public final ViewPager2 viewPagerDashboard;

  @NonNull
  public final ViewPager2 viewPagerProductBanner;

  @NonNull
  public final ViewPager2 viewPagerWeatherForecast;

  /**
   * The five underline fields are typed plain View, so any view class under those ids passes. Only
   * the presence of the id is checked.
   */
  @NonNull
  public final View viewUnderline24Hrs;

  @NonNull
  public final View viewUnderline30Days;

  @NonNull
  public final View viewUnderline7Days;

  @NonNull
  public final View viewUnderlineDaily;

  @NonNull
  public final View viewUnderlineHourly;

  /**
   * Private and called only from bind. Many neighbouring parameters share a type, such as the long
   * run of TextView arguments or the four ViewPager2 ones. A reordered argument would still
   * compile and silently swap two views, so the call at the end of bind must keep this exact
   * order.
   */
  private FragmentHomeBinding(@NonNull FrameLayout rootView,
      @NonNull BarChart barChartHome,
      @NonNull BlurView blurView,
      @NonNull CustomCalendarView calendarView,
      @NonNull ConstraintLayout clBackgroundBanner,
      @NonNull ConstraintLayout clWeatherForecast,
      @NonNull ImageView imgBarChart,
      @NonNull ImageView imgBoy,
      @NonNull ImageView imgExpandComparison,
      @NonNull ImageView imgExpandHistory,
      @NonNull ImageView imgFollow,
      @NonNull ImageView imgLineChart,
      @NonNull ImageView imgWeatherIcon,
      @NonNull TopBarHomeBinding includeTopBar,
      @NonNull LayoutStoriesBinding layoutStories,
      @NonNull LineChart lineChartComparison,
      @NonNull LineChart lineChartHome,
      @NonNull LinearLayout llBlogs,
      @NonNull LinearLayoutCompat llCalendarLoading,
      @NonNull LinearLayoutCompat llCheckHealthCondition,
      @NonNull LinearLayout llDaily,
      @NonNull LinearLayout llHourly,
      @NonNull LinearLayoutCompat llLoadingComparisonChart,
      @NonNull LinearLayoutCompat llLoadingHistoryDataChart,
      @NonNull LinearLayoutCompat llMainContent,
      @NonNull LinearLayout llMonthDropdown,
      @NonNull LinearLayout llNearestMonitor,
      @NonNull LinearLayout llParamDropdownCalendar,
      @NonNull LinearLayoutCompat llParamDropdownHistoryData,
      @NonNull LinearLayout llYearDropdown,
      @NonNull NestedScrollView nestedScrollView,
      @NonNull RecyclerView recyclerCalendarRanges,
      @NonNull RecyclerView recyclerParameters,
      @NonNull LayoutReportBannerBinding reportBanner,
      @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull TextView txt24Hrs,
      @NonNull TextView txt30Days,
      @NonNull TextView txt7Days,
      @NonNull TextView txtAqi,
      @NonNull TextView txtAqiCondition,
      @NonNull TextView txtAqiUnit,
      @NonNull TextView txtChartTimeEndDate,
      @NonNull TextView txtChartTimeStartDate,
      @NonNull TextView txtCompareAreaLegend,
      @NonNull TextView txtCompareLocationLegend,
      @NonNull TextView txtCurrentCity,
      @NonNull TextView txtCurrentLocation,
      @NonNull TextView txtDistance,
      @NonNull TextView txtDropdownMonth,
      @NonNull TextView txtDropdownYear,
      @NonNull VerticalTextView txtHistoryDataName,
      @NonNull VerticalTextView txtHistoryDataUnit,
      @NonNull TextView txtHumidity,
      @NonNull TextView txtLastUpdated,
      @NonNull TextView txtMaxUnit,
      @NonNull TextView txtMaxValue,
      @NonNull TextView txtMinUnit,
      @NonNull TextView txtMinValue,
      @NonNull TextView txtParamHistoryData,
      @NonNull TextView txtParameterCalendar,
      @NonNull TextView txtPrimaryPollutant,
      @NonNull TextView txtTemp,
      @NonNull TextView txtViewAllBlogs,
      @NonNull TextView txtWeatherCondition,
      @NonNull ViewPager2 viewPagerBlog,
      @NonNull ViewPager2 viewPagerDashboard,
      @NonNull ViewPager2 viewPagerProductBanner,
      @NonNull ViewPager2 viewPagerWeatherForecast,
      @NonNull View viewUnderline24Hrs,
      @NonNull View viewUnderline30Days,
      @NonNull View viewUnderline7Days,
      @NonNull View viewUnderlineDaily,
      @NonNull View viewUnderlineHourly) {
    this.rootView = rootView;
    this.barChartHome = barChartHome;
    this.blurView = blurView;
    this.calendarView = calendarView;
    this.clBackgroundBanner = clBackgroundBanner;
    this.clWeatherForecast = clWeatherForecast;
    this.imgBarChart = imgBarChart;
    this.imgBoy = imgBoy;
    this.imgExpandComparison = imgExpandComparison;
    this.imgExpandHistory = imgExpandHistory;
    this.imgFollow = imgFollow;
    this.imgLineChart = imgLineChart;
    this.imgWeatherIcon = imgWeatherIcon;
    this.includeTopBar = includeTopBar;
    this.layoutStories = layoutStories;
    this.lineChartComparison = lineChartComparison;
    this.lineChartHome = lineChartHome;
    this.llBlogs = llBlogs;
    this.llCalendarLoading = llCalendarLoading;
    this.llCheckHealthCondition = llCheckHealthCondition;
    this.llDaily = llDaily;
    this.llHourly = llHourly;
    this.llLoadingComparisonChart = llLoadingComparisonChart;
    this.llLoadingHistoryDataChart = llLoadingHistoryDataChart;
    this.llMainContent = llMainContent;
    this.llMonthDropdown = llMonthDropdown;
    this.llNearestMonitor = llNearestMonitor;
    this.llParamDropdownCalendar = llParamDropdownCalendar;
    this.llParamDropdownHistoryData = llParamDropdownHistoryData;
    this.llYearDropdown = llYearDropdown;
    this.nestedScrollView = nestedScrollView;
    this.recyclerCalendarRanges = recyclerCalendarRanges;
    this.recyclerParameters = recyclerParameters;
    this.reportBanner = reportBanner;
    this.swipeRefresh = swipeRefresh;
    this.txt24Hrs = txt24Hrs;
    this.txt30Days = txt30Days;
    this.txt7Days = txt7Days;
    this.txtAqi = txtAqi;
    this.txtAqiCondition = txtAqiCondition;
    this.txtAqiUnit = txtAqiUnit;
    this.txtChartTimeEndDate = txtChartTimeEndDate;
    this.txtChartTimeStartDate = txtChartTimeStartDate;
    this.txtCompareAreaLegend = txtCompareAreaLegend;
    this.txtCompareLocationLegend = txtCompareLocationLegend;
    this.txtCurrentCity = txtCurrentCity;
    this.txtCurrentLocation = txtCurrentLocation;
    this.txtDistance = txtDistance;
    this.txtDropdownMonth = txtDropdownMonth;
    this.txtDropdownYear = txtDropdownYear;
    this.txtHistoryDataName = txtHistoryDataName;
    this.txtHistoryDataUnit = txtHistoryDataUnit;
    this.txtHumidity = txtHumidity;
    this.txtLastUpdated = txtLastUpdated;
    this.txtMaxUnit = txtMaxUnit;
    this.txtMaxValue = txtMaxValue;
    this.txtMinUnit = txtMinUnit;
    this.txtMinValue = txtMinValue;
    this.txtParamHistoryData = txtParamHistoryData;
    this.txtParameterCalendar = txtParameterCalendar;
    this.txtPrimaryPollutant = txtPrimaryPollutant;
    this.txtTemp = txtTemp;
    this.txtViewAllBlogs = txtViewAllBlogs;
    this.txtWeatherCondition = txtWeatherCondition;
    this.viewPagerBlog = viewPagerBlog;
    this.viewPagerDashboard = viewPagerDashboard;
    this.viewPagerProductBanner = viewPagerProductBanner;
    this.viewPagerWeatherForecast = viewPagerWeatherForecast;
    this.viewUnderline24Hrs = viewUnderline24Hrs;
    this.viewUnderline30Days = viewUnderline30Days;
    this.viewUnderline7Days = viewUnderline7Days;
    this.viewUnderlineDaily = viewUnderlineDaily;
    this.viewUnderlineHourly = viewUnderlineHourly;
  }

  /**
   * Returns the FrameLayout root given to bind. Every field's view, and each included binding's
   * root, was found beneath it.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload with no parent and no attaching. The root's layout_ attributes then don't
   * become LayoutParams.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false and attaches by hand afterwards, so the parent only supplies
    // LayoutParams. attachToParent true needs a non-null parent, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a root from inflate or any view tree holding these ids. The root's class must be
   * FrameLayout for the final cast.
   */
  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // The first view that is missing is named in the exception.
    int id;
    // Every lookup writes its id into id before searching, and break is the only exit from this
    // block apart from the return. At the throw, id therefore always holds the id of the lookup
    // that failed.
    missingId: {
      id = R.id.bar_chart_home;
      // The generic lookup result is cast on this assignment. A view under bar_chart_home that
      // isn't a BarChart throws ClassCastException rather than taking the missing-id path.
      BarChart barChartHome = ViewBindings.findChildViewById(rootView, id);
      if (barChartHome == null) {
        break missingId;
      }

      id = R.id.blur_view;
      BlurView blurView = ViewBindings.findChildViewById(rootView, id);
      if (blurView == null) {
        break missingId;
      }

      id = R.id.calendar_view;
      CustomCalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.cl_background_banner;
      ConstraintLayout clBackgroundBanner = ViewBindings.findChildViewById(rootView, id);
      if (clBackgroundBanner == null) {
        break missingId;
      }

      id = R.id.cl_weather_forecast;
      ConstraintLayout clWeatherForecast = ViewBindings.findChildViewById(rootView, id);
      if (clWeatherForecast == null) {
        break missingId;
      }

      id = R.id.img_bar_chart;
      ImageView imgBarChart = ViewBindings.findChildViewById(rootView, id);
      if (imgBarChart == null) {
        break missingId;
      }

      id = R.id.img_boy;
      ImageView imgBoy = ViewBindings.findChildViewById(rootView, id);
      if (imgBoy == null) {
        break missingId;
      }

      id = R.id.img_expand_comparison;
      ImageView imgExpandComparison = ViewBindings.findChildViewById(rootView, id);
      if (imgExpandComparison == null) {
        break missingId;
      }

      id = R.id.img_expand_history;
      ImageView imgExpandHistory = ViewBindings.findChildViewById(rootView, id);
      if (imgExpandHistory == null) {
        break missingId;
      }

      id = R.id.img_follow;
      ImageView imgFollow = ViewBindings.findChildViewById(rootView, id);
      if (imgFollow == null) {
        break missingId;
      }

      id = R.id.img_line_chart;
      ImageView imgLineChart = ViewBindings.findChildViewById(rootView, id);
      if (imgLineChart == null) {
        break missingId;
      }

      id = R.id.img_weather_icon;
      ImageView imgWeatherIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgWeatherIcon == null) {
        break missingId;
      }

      // An id set on an include tag becomes the id of the included layout's root, so this lookup
      // finds that root. It is kept as a plain View and handed whole to the nested binding.
      id = R.id.include_top_bar;
      View includeTopBarView = ViewBindings.findChildViewById(rootView, id);
      if (includeTopBarView == null) {
        break missingId;
      }
      // Bound right after its root is found, before any later id is checked. Anything
      // TopBarHomeBinding.bind throws propagates out of this method unchanged, and no
      // FragmentHomeBinding is built.
      TopBarHomeBinding binding_includeTopBar = TopBarHomeBinding.bind(includeTopBarView);

      id = R.id.layout_stories;
      View layoutStoriesView = ViewBindings.findChildViewById(rootView, id);
      if (layoutStoriesView == null) {
        break missingId;
      }
      // The nested bind receives only the included root, not rootView.
      LayoutStoriesBinding binding_layoutStories = LayoutStoriesBinding.bind(layoutStoriesView);

      id = R.id.line_chart_comparison;
      LineChart lineChartComparison = ViewBindings.findChildViewById(rootView, id);
      if (lineChartComparison == null) {
        break missingId;
      }

      id = R.id.line_chart_home;
      LineChart lineChartHome = ViewBindings.findChildViewById(rootView, id);
      if (lineChartHome == null) {
        break missingId;
      }

      id = R.id.ll_blogs;
      LinearLayout llBlogs = ViewBindings.findChildViewById(rootView, id);
      if (llBlogs == null) {
        break missingId;
      }

      id = R.id.ll_calendar_loading;
      LinearLayoutCompat llCalendarLoading = ViewBindings.findChildViewById(rootView, id);
      if (llCalendarLoading == null) {
        break missingId;
      }

      id = R.id.ll_check_health_condition;
      LinearLayoutCompat llCheckHealthCondition = ViewBindings.findChildViewById(rootView, id);
      if (llCheckHealthCondition == null) {
        break missingId;
      }

      id = R.id.ll_daily;
      LinearLayout llDaily = ViewBindings.findChildViewById(rootView, id);
      if (llDaily == null) {
        break missingId;
      }

      id = R.id.ll_hourly;
      LinearLayout llHourly = ViewBindings.findChildViewById(rootView, id);
      if (llHourly == null) {
        break missingId;
      }

      id = R.id.ll_loading_comparison_chart;
      LinearLayoutCompat llLoadingComparisonChart = ViewBindings.findChildViewById(rootView, id);
      if (llLoadingComparisonChart == null) {
        break missingId;
      }

      id = R.id.ll_loading_history_data_chart;
      LinearLayoutCompat llLoadingHistoryDataChart = ViewBindings.findChildViewById(rootView, id);
      if (llLoadingHistoryDataChart == null) {
        break missingId;
      }

      // Cast to LinearLayoutCompat. The same id is cast to LinearLayout in
      // FragmentDeviceDetailsBinding, which is fine because each binding searches only its own
      // tree.
      id = R.id.ll_main_content;
      LinearLayoutCompat llMainContent = ViewBindings.findChildViewById(rootView, id);
      if (llMainContent == null) {
        break missingId;
      }

      id = R.id.ll_month_dropdown;
      LinearLayout llMonthDropdown = ViewBindings.findChildViewById(rootView, id);
      if (llMonthDropdown == null) {
        break missingId;
      }

      id = R.id.ll_nearest_monitor;
      LinearLayout llNearestMonitor = ViewBindings.findChildViewById(rootView, id);
      if (llNearestMonitor == null) {
        break missingId;
      }

      id = R.id.ll_param_dropdown_calendar;
      LinearLayout llParamDropdownCalendar = ViewBindings.findChildViewById(rootView, id);
      if (llParamDropdownCalendar == null) {
        break missingId;
      }

      id = R.id.ll_param_dropdown_history_data;
      LinearLayoutCompat llParamDropdownHistoryData = ViewBindings.findChildViewById(rootView, id);
      if (llParamDropdownHistoryData == null) {
        break missingId;
      }

      id = R.id.ll_year_dropdown;
      LinearLayout llYearDropdown = ViewBindings.findChildViewById(rootView, id);
      if (llYearDropdown == null) {
        break missingId;
      }

      id = R.id.nested_scroll_view;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.recycler_calendar_ranges;
      RecyclerView recyclerCalendarRanges = ViewBindings.findChildViewById(rootView, id);
      if (recyclerCalendarRanges == null) {
        break missingId;
      }

      id = R.id.recycler_parameters;
      RecyclerView recyclerParameters = ViewBindings.findChildViewById(rootView, id);
      if (recyclerParameters == null) {
        break missingId;
      }

      id = R.id.report_banner;
      View reportBannerView = ViewBindings.findChildViewById(rootView, id);
      if (reportBannerView == null) {
        break missingId;
      }
      // The third and last nested binding. If a later plain lookup fails, all three nested
      // bindings are dropped along with the rest.
      LayoutReportBannerBinding binding_reportBanner = LayoutReportBannerBinding.bind(reportBannerView);

      // Lookups continue in alphabetical id order, compared as text. That puts txt_24_hrs before
      // txt_30_days and txt_30_days before txt_7_days, so with several absent txt_ ids the lowest
      // in that order is the one reported.
      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.txt_24_hrs;
      TextView txt24Hrs = ViewBindings.findChildViewById(rootView, id);
      if (txt24Hrs == null) {
        break missingId;
      }

      id = R.id.txt_30_days;
      TextView txt30Days = ViewBindings.findChildViewById(rootView, id);
      if (txt30Days == null) {
        break missingId;
      }

      id = R.id.txt_7_days;
      TextView txt7Days = ViewBindings.findChildViewById(rootView, id);
      if (txt7Days == null) {
        break missingId;
      }

      id = R.id.txt_aqi;
      TextView txtAqi = ViewBindings.findChildViewById(rootView, id);
      if (txtAqi == null) {
        break missingId;
      }

      id = R.id.txt_aqi_condition;
      TextView txtAqiCondition = ViewBindings.findChildViewById(rootView, id);
      if (txtAqiCondition == null) {
        break missingId;
      }

      id = R.id.txt_aqi_unit;
      TextView txtAqiUnit = ViewBindings.findChildViewById(rootView, id);
      if (txtAqiUnit == null) {
        break missingId;
      }

      id = R.id.txt_chart_time_end_date;
      TextView txtChartTimeEndDate = ViewBindings.findChildViewById(rootView, id);
      if (txtChartTimeEndDate == null) {
        break missingId;
      }

      id = R.id.txt_chart_time_start_date;
      TextView txtChartTimeStartDate = ViewBindings.findChildViewById(rootView, id);
      if (txtChartTimeStartDate == null) {
        break missingId;
      }

      id = R.id.txt_compare_area_legend;
      TextView txtCompareAreaLegend = ViewBindings.findChildViewById(rootView, id);
      if (txtCompareAreaLegend == null) {
        break missingId;
      }

      id = R.id.txt_compare_location_legend;
      TextView txtCompareLocationLegend = ViewBindings.findChildViewById(rootView, id);
      if (txtCompareLocationLegend == null) {
        break missingId;
      }

      id = R.id.txt_current_city;
      TextView txtCurrentCity = ViewBindings.findChildViewById(rootView, id);
      if (txtCurrentCity == null) {
        break missingId;
      }

      id = R.id.txt_current_location;
      TextView txtCurrentLocation = ViewBindings.findChildViewById(rootView, id);
      if (txtCurrentLocation == null) {
        break missingId;
      }

      id = R.id.txt_distance;
      TextView txtDistance = ViewBindings.findChildViewById(rootView, id);
      if (txtDistance == null) {
        break missingId;
      }

      id = R.id.txt_dropdown_month;
      TextView txtDropdownMonth = ViewBindings.findChildViewById(rootView, id);
      if (txtDropdownMonth == null) {
        break missingId;
      }

      id = R.id.txt_dropdown_year;
      TextView txtDropdownYear = ViewBindings.findChildViewById(rootView, id);
      if (txtDropdownYear == null) {
        break missingId;
      }

      id = R.id.txt_history_data_name;
      // A TextView that is not a VerticalTextView under this id throws ClassCastException here
      // instead of breaking out.
      VerticalTextView txtHistoryDataName = ViewBindings.findChildViewById(rootView, id);
      if (txtHistoryDataName == null) {
        break missingId;
      }

      id = R.id.txt_history_data_unit;
      VerticalTextView txtHistoryDataUnit = ViewBindings.findChildViewById(rootView, id);
      if (txtHistoryDataUnit == null) {
        break missingId;
      }

      id = R.id.txt_humidity;
      TextView txtHumidity = ViewBindings.findChildViewById(rootView, id);
      if (txtHumidity == null) {
        break missingId;
      }

      id = R.id.txt_last_updated;
      TextView txtLastUpdated = ViewBindings.findChildViewById(rootView, id);
      if (txtLastUpdated == null) {
        break missingId;
      }

      id = R.id.txt_max_unit;
      TextView txtMaxUnit = ViewBindings.findChildViewById(rootView, id);
      if (txtMaxUnit == null) {
        break missingId;
      }

      id = R.id.txt_max_value;
      TextView txtMaxValue = ViewBindings.findChildViewById(rootView, id);
      if (txtMaxValue == null) {
        break missingId;
      }

      id = R.id.txt_min_unit;
      TextView txtMinUnit = ViewBindings.findChildViewById(rootView, id);
      if (txtMinUnit == null) {
        break missingId;
      }

      id = R.id.txt_min_value;
      TextView txtMinValue = ViewBindings.findChildViewById(rootView, id);
      if (txtMinValue == null) {
        break missingId;
      }

      id = R.id.txt_param_history_data;
      TextView txtParamHistoryData = ViewBindings.findChildViewById(rootView, id);
      if (txtParamHistoryData == null) {
        break missingId;
      }

      id = R.id.txt_parameter_calendar;
      TextView txtParameterCalendar = ViewBindings.findChildViewById(rootView, id);
      if (txtParameterCalendar == null) {
        break missingId;
      }

      id = R.id.txt_primary_pollutant;
      TextView txtPrimaryPollutant = ViewBindings.findChildViewById(rootView, id);
      if (txtPrimaryPollutant == null) {
        break missingId;
      }

      id = R.id.txt_temp;
      TextView txtTemp = ViewBindings.findChildViewById(rootView, id);
      if (txtTemp == null) {
        break missingId;
      }

      id = R.id.txt_view_all_blogs;
      TextView txtViewAllBlogs = ViewBindings.findChildViewById(rootView, id);
      if (txtViewAllBlogs == null) {
        break missingId;
      }

      id = R.id.txt_weather_condition;
      TextView txtWeatherCondition = ViewBindings.findChildViewById(rootView, id);
      if (txtWeatherCondition == null) {
        break missingId;
      }

      id = R.id.view_pager_blog;
      ViewPager2 viewPagerBlog = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerBlog == null) {
        break missingId;
      }

      id = R.id.view_pager_dashboard;
      ViewPager2 viewPagerDashboard = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerDashboard == null) {
        break missingId;
      }

      id = R.id.view_pager_product_banner;
      ViewPager2 viewPagerProductBanner = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerProductBanner == null) {
        break missingId;
      }

      id = R.id.view_pager_weather_forecast;
      ViewPager2 viewPagerWeatherForecast = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerWeatherForecast == null) {
        break missingId;
      }

      id = R.id.view_underline_24_hrs;
      // The local is typed View, so this lookup and the four underline lookups after it can fail
      // only by absence, never by class.
      View viewUnderline24Hrs = ViewBindings.findChildViewById(rootView, id);
      if (viewUnderline24Hrs == null) {
        break missingId;
      }

      id = R.id.view_underline_30_days;
      View viewUnderline30Days = ViewBindings.findChildViewById(rootView, id);
      if (viewUnderline30Days == null) {
        break missingId;
      }

      id = R.id.view_underline_7_days;
      View viewUnderline7Days = ViewBindings.findChildViewById(rootView, id);
      if (viewUnderline7Days == null) {
        break missingId;
      }

      id = R.id.view_underline_daily;
      View viewUnderlineDaily = ViewBindings.findChildViewById(rootView, id);
      if (viewUnderlineDaily == null) {
        break missingId;
      }

      id = R.id.view_underline_hourly;
      // The final lookup. Reaching the return means every id was found and all three nested
      // bindings succeeded.
      View viewUnderlineHourly = ViewBindings.findChildViewById(rootView, id);
      if (viewUnderlineHourly == null) {
        break missingId;
      }

      // The arguments follow the constructor's order, with the three nested bindings passed where
      // their include views would stand. The FrameLayout cast runs only now, after every child has
      // been found.
      return new FragmentHomeBinding((FrameLayout) rootView, barChartHome, blurView, calendarView, clBackgroundBanner, clWeatherForecast, imgBarChart, imgBoy, imgExpandComparison, imgExpandHistory, imgFollow, imgLineChart, imgWeatherIcon, binding_includeTopBar, binding_layoutStories, lineChartComparison, lineChartHome, llBlogs, llCalendarLoading, llCheckHealthCondition, llDaily, llHourly, llLoadingComparisonChart, llLoadingHistoryDataChart, llMainContent, llMonthDropdown, llNearestMonitor, llParamDropdownCalendar, llParamDropdownHistoryData, llYearDropdown, nestedScrollView, recyclerCalendarRanges, recyclerParameters, binding_reportBanner, swipeRefresh, txt24Hrs, txt30Days, txt7Days, txtAqi, txtAqiCondition, txtAqiUnit, txtChartTimeEndDate, txtChartTimeStartDate, txtCompareAreaLegend, txtCompareLocationLegend, txtCurrentCity, txtCurrentLocation, txtDistance, txtDropdownMonth, txtDropdownYear, txtHistoryDataName, txtHistoryDataUnit, txtHumidity, txtLastUpdated, txtMaxUnit, txtMaxValue, txtMinUnit, txtMinValue, txtParamHistoryData, txtParameterCalendar, txtPrimaryPollutant, txtTemp, txtViewAllBlogs, txtWeatherCondition, viewPagerBlog, viewPagerDashboard, viewPagerProductBanner, viewPagerWeatherForecast, viewUnderline24Hrs, viewUnderline30Days, viewUnderline7Days, viewUnderlineDaily, viewUnderlineHourly);
    }
    // Reached only through a break. getResourceName turns id into a package:type/entry name, for
    // example one ending in id/bar_chart_home when that was the first absent view.
    String missingId = rootView.getResources().getResourceName(id);
    // bind never returns null: the caller gets either a complete binding or this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
