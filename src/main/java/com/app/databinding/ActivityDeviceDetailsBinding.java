/*
 * Collects typed references to the views of the activity_device_details layout so callers can
 * reach each one without calling findViewById. A caller gets an instance in one of two ways.
 * Either inflate method inflates R.layout.activity_device_details and passes the new root to bind,
 * or the caller calls bind directly on a root that is already inflated. bind looks up every
 * required id in a fixed order, wraps each included sub-layout in its own binding class and passes
 * all results to the private constructor, which stores them in final public fields. If any lookup
 * comes back null, bind throws a NullPointerException that names the missing id. So a returned
 * instance never has a null field, and nothing here changes afterwards.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.app.R;
import com.app.devices_screen.utils.CustomSeekbar;
import com.app.utils.SeekableThumbProgressBar;
import com.app.utils.VerticalTextView;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.BubbleChart;
import com.github.mikephil.charting.charts.LineChart;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

public final class ActivityDeviceDetailsBinding implements ViewBinding {
  /**
   * Outermost view of the layout. bind casts the view it was given to RelativeLayout before
   * storing it here, so a layout whose top element is some other class fails with
   * ClassCastException. The field is private and is read only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found by R.id.bar_chart_2_axis_data. BarChart comes from the MPAndroidChart library imported
   * above. As with every public field, it is final, set once in the constructor and never null in
   * an instance that bind returns.
   */
  @NonNull
  public final BarChart barChart2AxisData;

  /**
   * Looked up by R.id.bar_chart_history_data. If the view with that id exists but is not a
   * BarChart, bind fails with ClassCastException at the assignment rather than treating the view
   * as missing.
   */
  @NonNull
  public final BarChart barChartHistoryData;

  /**
   * Bound to R.id.bubble_chart and typed as MPAndroidChart's BubbleChart. The element in the
   * layout must be that class or a subclass.
   */
  @NonNull
  public final BubbleChart bubbleChart;

  /**
   * Card found by R.id.card_2_axis_data. Every MaterialCardView field below follows the same rule:
   * the view must sit somewhere under the root and be a MaterialCardView or a subclass of it.
   */
  @NonNull
  public final MaterialCardView card2AxisData;

  /**
   * From R.id.card_aqi. Like the other card fields, it is a reference only: bind sets no content,
   * visibility or listener on it.
   */
  @NonNull
  public final MaterialCardView cardAqi;

  @NonNull
  public final MaterialCardView cardAverage;

  @NonNull
  public final MaterialCardView cardBubbles;

  @NonNull
  public final MaterialCardView cardComfort;

  @NonNull
  public final MaterialCardView cardDeviceLocation;

  @NonNull
  public final MaterialCardView cardGases;

  @NonNull
  public final MaterialCardView cardHistoryData;

  @NonNull
  public final MaterialCardView cardWeather;

  /**
   * From R.id.card_weekly_monthly. The Java name is the id with underscores removed and each
   * following letter capitalised, so card_weekly_monthly becomes cardWeeklyMonthly.
   */
  @NonNull
  public final MaterialCardView cardWeeklyMonthly;

  /**
   * ConstraintLayout from R.id.cl_12hr_avg. Under the same name rule, cl_12hr_avg becomes
   * cl12hrAvg, and the digits stay exactly as they appear in the id.
   */
  @NonNull
  public final ConstraintLayout cl12hrAvg;

  @NonNull
  public final ConstraintLayout cl1hrAvg;

  /**
   * From R.id.cl_2_axis_data. When an underscore comes before a digit it is simply dropped, which
   * gives cl2AxisData.
   */
  @NonNull
  public final ConstraintLayout cl2AxisData;

  @NonNull
  public final ConstraintLayout cl8hrAvg;

  @NonNull
  public final ConstraintLayout clAqi;

  @NonNull
  public final ConstraintLayout clChart;

  @NonNull
  public final ConstraintLayout clChart2Axis;

  /**
   * From R.id.cl_charts. This is a different view from clChart, which is bound to R.id.cl_chart;
   * the two names differ only by the final s.
   */
  @NonNull
  public final ConstraintLayout clCharts;

  @NonNull
  public final ConstraintLayout clDeviceName;

  @NonNull
  public final ConstraintLayout clHistoryData;

  @NonNull
  public final ConstraintLayout clLiveNow;

  @NonNull
  public final ConstraintLayout clMainContent;

  @NonNull
  public final ConstraintLayout clSolarBattery;

  /**
   * ViewPager2 bound to R.id.device_location_view_pager. bind only checks that it exists and has
   * the right type; no adapter or page callback is attached here.
   */
  @NonNull
  public final ViewPager2 deviceLocationViewPager;

  /**
   * Declared as a plain View, so any view class with R.id.divider satisfies bind. Callers get only
   * View methods unless they cast the view themselves.
   */
  @NonNull
  public final View divider;

  /**
   * FrameLayout from R.id.frame_history_2_axis_chart. The name mapping drops both underscores that
   * come before digits, which gives frameHistory2AxisChart.
   */
  @NonNull
  public final FrameLayout frameHistory2AxisChart;

  @NonNull
  public final FrameLayout frameRing;

  @NonNull
  public final FrameLayout frameTimeSelect;

  /**
   * From R.id.frame_time_select_2_axis. It is a separate view from frameTimeSelect, which is bound
   * to R.id.frame_time_select, and bind requires both to be present.
   */
  @NonNull
  public final FrameLayout frameTimeSelect2Axis;

  /**
   * Guideline from ConstraintLayout, bound to R.id.guideline_aqi_range_1. A Guideline is a layout
   * helper, but bind still treats it as required: if it is absent, inflation fails just as it
   * would for a visible view.
   */
  @NonNull
  public final Guideline guidelineAqiRange1;

  @NonNull
  public final Guideline guidelineAqiRange2;

  @NonNull
  public final Guideline guidelineAqiRange3;

  @NonNull
  public final Guideline guidelineAqiRange4;

  @NonNull
  public final Guideline guidelineAqiRange5;

  /**
   * From R.id.guideline_aqi_section. This is a separate id from the numbered guidelineAqiRange
   * fields above, each of which must also be present.
   */
  @NonNull
  public final Guideline guidelineAqiSection;

  /**
   * From R.id.guideline_bubble_chart_legend, the one bubble-chart legend guideline without a
   * number. The numbered Legend, LegendStart and LegendEnd guidelines that follow are each looked
   * up separately.
   */
  @NonNull
  public final Guideline guidelineBubbleChartLegend;

  /**
   * From R.id.guideline_bubble_chart_legend_1. Its Start and End partners come from ids that add
   * _start and _end, and bind checks them after the End one in alphabetical order.
   */
  @NonNull
  public final Guideline guidelineBubbleChartLegend1;

  @NonNull
  public final Guideline guidelineBubbleChartLegend1End;

  @NonNull
  public final Guideline guidelineBubbleChartLegend1Start;

  @NonNull
  public final Guideline guidelineBubbleChartLegend2;

  @NonNull
  public final Guideline guidelineBubbleChartLegend2End;

  @NonNull
  public final Guideline guidelineBubbleChartLegend2Start;

  @NonNull
  public final Guideline guidelineBubbleChartLegend3;

  @NonNull
  public final Guideline guidelineBubbleChartLegend3End;

  @NonNull
  public final Guideline guidelineBubbleChartLegend3Start;

  @NonNull
  public final Guideline guidelineBubbleChartLegend4;

  @NonNull
  public final Guideline guidelineBubbleChartLegend4End;

  @NonNull
  public final Guideline guidelineBubbleChartLegend4Start;

  @NonNull
  public final Guideline guidelineBubbleChartLegend5;

  @NonNull
  public final Guideline guidelineBubbleChartLegend5End;

  @NonNull
  public final Guideline guidelineBubbleChartLegend5Start;

  @NonNull
  public final Guideline guidelineBubbleChartLegend6;

  @NonNull
  public final Guideline guidelineBubbleChartLegend6End;

  @NonNull
  public final Guideline guidelineBubbleChartLegend6Start;

  /**
   * From R.id.guideline_chart. It is kept apart from guidelineChart2Axis, which comes from
   * R.id.guideline_chart_2_axis.
   */
  @NonNull
  public final Guideline guidelineChart;

  @NonNull
  public final Guideline guidelineChart2Axis;

  @NonNull
  public final Guideline guidelineHistoryData;

  /**
   * From R.id.guideline_history_data_outer. It is a second guideline next to guidelineHistoryData,
   * and each one has its own id and its own null check.
   */
  @NonNull
  public final Guideline guidelineHistoryDataOuter;

  @NonNull
  public final Guideline guidelineSolarBattery1;

  @NonNull
  public final Guideline guidelineSolarBattery2;

  /**
   * ImageView from R.id.img_back. An AppCompatImageView in the layout would also satisfy this
   * type, because it extends ImageView.
   */
  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgBarChart;

  @NonNull
  public final ImageView imgBattery;

  /**
   * Typed as AppCompatImageView rather than ImageView, so the element with
   * R.id.img_bg_image_verfication must be that class or a subclass. A plain ImageView in its place
   * fails the cast in bind.
   */
  @NonNull
  public final AppCompatImageView imgBgImageVerfication;

  @NonNull
  public final ImageView imgBoy;

  @NonNull
  public final ImageView imgCalendar;

  /**
   * From R.id.img_calendar_premium and typed as AppCompatImageView, which is narrower than the
   * ImageView used for imgCalendar. The same rule applies to the _2_axis and _pick_7_days variants
   * that follow.
   */
  @NonNull
  public final AppCompatImageView imgCalendarPremium;

  @NonNull
  public final AppCompatImageView imgCalendarPremium2Axis;

  @NonNull
  public final AppCompatImageView imgCalendarPremiumPick7Days;

  /**
   * From R.id.img_custom_date_2_axis, declared as a plain ImageView.
   */
  @NonNull
  public final ImageView imgCustomDate2Axis;

  @NonNull
  public final ImageView imgDeviceSettings;

  @NonNull
  public final ImageView imgExpand2AxisChart;

  @NonNull
  public final ImageView imgExpandHistoryData;

  @NonNull
  public final ImageView imgGotoComfort;

  @NonNull
  public final ImageView imgGotoGases;

  @NonNull
  public final ImageView imgGotoWeather;

  @NonNull
  public final ImageView imgLineChart;

  @NonNull
  public final ImageView imgOnlineOffline;

  /**
   * From R.id.img_plan_info and typed as AppCompatImageView, so a plain ImageView in the layout
   * would be rejected with ClassCastException.
   */
  @NonNull
  public final AppCompatImageView imgPlanInfo;

  /**
   * Despite the img prefix, the view must be a Material FloatingActionButton, because that is the
   * type bind assigns R.id.img_scroll_to_top to.
   */
  @NonNull
  public final FloatingActionButton imgScrollToTop;

  @NonNull
  public final ImageView imgShowMoreSolarBattery;

  @NonNull
  public final ImageView imgThreeDots;

  /**
   * Holds a LayoutDaysBinding, not a View. bind finds the view with R.id.include_days and passes
   * it to LayoutDaysBinding.bind, so the included layout's children are reached through this
   * object.
   */
  @NonNull
  public final LayoutDaysBinding includeDays;

  /**
   * Nested binding for the view with R.id.include_odor_card, built by LayoutOdorCardBinding.bind
   * on that subtree.
   */
  @NonNull
  public final LayoutOdorCardBinding includeOdorCard;

  /**
   * Nested binding built from the view with R.id.include_pm_card by LayoutPmCardBinding.bind.
   */
  @NonNull
  public final LayoutPmCardBinding includePmCard;

  /**
   * Nested binding built by LayoutSensorLifeBinding.bind from the view with
   * R.id.include_sensor_life.
   */
  @NonNull
  public final LayoutSensorLifeBinding includeSensorLife;

  /**
   * AppCompatSeekBar from R.id.insights_seekbar. No range, progress or listener is set here.
   */
  @NonNull
  public final AppCompatSeekBar insightsSeekbar;

  /**
   * MPAndroidChart LineChart bound to R.id.line_chart_2_axis_data. It is a separate view from
   * barChart2AxisData, and both must exist.
   */
  @NonNull
  public final LineChart lineChart2AxisData;

  @NonNull
  public final LineChart lineChartHistoryData;

  /**
   * LinearLayout from R.id.ll_1_hr. Its _2_axis twin, ll1Hr2Axis, has its own id and its own null
   * check.
   */
  @NonNull
  public final LinearLayout ll1Hr;

  @NonNull
  public final LinearLayout ll1Hr2Axis;

  @NonNull
  public final LinearLayout ll24Hrs;

  @NonNull
  public final LinearLayout ll24Hrs2Axis;

  @NonNull
  public final LinearLayout ll2AxisChart;

  @NonNull
  public final LinearLayout ll30Days;

  @NonNull
  public final LinearLayout ll30Days2Axis;

  @NonNull
  public final LinearLayout ll7Days;

  @NonNull
  public final LinearLayout ll7Days2Axis;

  @NonNull
  public final LinearLayout llAqi;

  /**
   * Typed as LinearLayoutCompat, not LinearLayout. LinearLayoutCompat does not extend
   * android.widget.LinearLayout, so the two kinds are not interchangeable in the layout for these
   * fields.
   */
  @NonNull
  public final LinearLayoutCompat llAqiValue;

  @NonNull
  public final LinearLayout llBottomPadding;

  @NonNull
  public final LinearLayout llDeviceName;

  @NonNull
  public final LinearLayout llDropdown2AxisParam1;

  @NonNull
  public final LinearLayout llDropdown2AxisParam2;

  /**
   * LinearLayoutCompat from R.id.ll_header. Like the other ll fields typed as LinearLayoutCompat,
   * it fails with ClassCastException if the element is a plain LinearLayout.
   */
  @NonNull
  public final LinearLayoutCompat llHeader;

  @NonNull
  public final LinearLayoutCompat llHistoricData;

  @NonNull
  public final LinearLayout llHistoryChart;

  /**
   * From R.id.ll_loading_2_axis_data_chart, typed as LinearLayoutCompat. Its visibility is not set
   * in bind.
   */
  @NonNull
  public final LinearLayoutCompat llLoading2AxisDataChart;

  @NonNull
  public final LinearLayoutCompat llLoadingHistoryDataChart;

  @NonNull
  public final LinearLayoutCompat llLoadingMain;

  @NonNull
  public final LinearLayout llMainContent;

  @NonNull
  public final LinearLayoutCompat llMinMax;

  @NonNull
  public final LinearLayoutCompat llMinMax2Axis;

  @NonNull
  public final LinearLayout llParamDropdownHistoryData;

  /**
   * Despite the ll prefix, this field's type is FrameLayout, so the element with
   * R.id.ll_pick_7_days must be a FrameLayout or a subclass.
   */
  @NonNull
  public final FrameLayout llPick7Days;

  @NonNull
  public final LinearLayoutCompat llPremium;

  @NonNull
  public final LinearLayout llRange;

  @NonNull
  public final LinearLayout llRangeValues;

  @NonNull
  public final LinearLayout llSeekbarTop;

  @NonNull
  public final LinearLayout llSelectMonthMonthlyInsights;

  /**
   * LinearLayout from R.id.ll_who_guidelines. The name keeps the id's letters unchanged apart from
   * capitalising each word after an underscore.
   */
  @NonNull
  public final LinearLayout llWhoGuidelines;

  @NonNull
  public final LinearLayout monthlyLayout;

  /**
   * CustomSeekbar from the app's devices_screen.utils package, bound to R.id.my_seekbar. bind
   * requires only that type.
   */
  @NonNull
  public final CustomSeekbar mySeekbar;

  /**
   * Second CustomSeekbar, from R.id.my_seekbar_for_thumb. It is looked up independently of
   * mySeekbar.
   */
  @NonNull
  public final CustomSeekbar mySeekbarForThumb;

  /**
   * AppCompatSeekBar from R.id.new_seekbar. newSeekbar2 and newSeekbar3 come from ids ending _2
   * and _3.
   */
  @NonNull
  public final AppCompatSeekBar newSeekbar;

  @NonNull
  public final AppCompatSeekBar newSeekbar2;

  @NonNull
  public final AppCompatSeekBar newSeekbar3;

  /**
   * Plain ProgressBar from R.id.progress_bar.
   */
  @NonNull
  public final ProgressBar progressBar;

  /**
   * Typed as the app's SeekableThumbProgressBar, which is narrower than the ProgressBar used for
   * progressBar. It is bound to R.id.progress_bar_background.
   */
  @NonNull
  public final SeekableThumbProgressBar progressBarBackground;

  /**
   * SeekableThumbProgressBar from R.id.progress_bar_thumb, the same type as progressBarBackground.
   */
  @NonNull
  public final SeekableThumbProgressBar progressBarThumb;

  /**
   * RecyclerView from R.id.recycler_comfort. No adapter or layout manager is set here.
   */
  @NonNull
  public final RecyclerView recyclerComfort;

  @NonNull
  public final RecyclerView recyclerGases;

  @NonNull
  public final RecyclerView recyclerRanges;

  @NonNull
  public final RecyclerView recyclerWeather;

  /**
   * RecyclerView from R.id.recycler_week_data. Like the other RecyclerView fields, it is only
   * found and stored by bind.
   */
  @NonNull
  public final RecyclerView recyclerWeekData;

  /**
   * RelativeLayout from R.id.rl_2_axis_top_layout. It is a descendant of the root, not the root
   * itself, which is held privately in rootView.
   */
  @NonNull
  public final RelativeLayout rl2AxisTopLayout;

  @NonNull
  public final RelativeLayout rlChartSelections;

  @NonNull
  public final RelativeLayout rlChartSelections2Axis;

  @NonNull
  public final RelativeLayout rlChartTime;

  @NonNull
  public final RelativeLayout rlChartTime2Axis;

  @NonNull
  public final RelativeLayout rlHistoryTopLayout;

  /**
   * NestedScrollView from R.id.scroll_view. bind does not scroll it or attach any listener to it.
   */
  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Declared as a plain ProgressBar, even though its name matches the SeekableThumbProgressBar
   * class. Callers therefore get only ProgressBar methods without a cast, and any ProgressBar
   * class satisfies bind.
   */
  @NonNull
  public final ProgressBar seekableThumbProgressBar;

  /**
   * AppCompatSeekBar from R.id.seekbar_good. The other seekbar fields with the same prefix are
   * each bound to an id of the same form, for example seekbarPoor to seekbar_poor.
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

  /**
   * SwipeRefreshLayout from R.id.swipe_refresh_device. No refresh listener is registered by bind.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshDevice;

  /**
   * Material TabLayout from R.id.tab_layout. No tabs are added here.
   */
  @NonNull
  public final TabLayout tabLayout;

  /**
   * From R.id.txt_0_3_micrometer_count. Dropping the underscores gives txt03MicrometerCount, so
   * the decimal point is lost from the Java name.
   */
  @NonNull
  public final TextView txt03MicrometerCount;

  @NonNull
  public final TextView txt05MicrometerCount;

  /**
   * From R.id.txt_10_0_micrometer_count, not txt_1_0_0. With the underscores removed, 10_0 becomes
   * 100. Check the id before treating the name as a value.
   */
  @NonNull
  public final TextView txt100MicrometerCount;

  /**
   * From R.id.txt_1_0_micrometer_count. With the underscores removed, 1_0 becomes 10, so this
   * field and txt100MicrometerCount differ by the id's underscores, not by their digits.
   */
  @NonNull
  public final TextView txt10MicrometerCount;

  @NonNull
  public final TextView txt12hrAvg;

  /**
   * TextView from R.id.txt_12hr_avg_odor_max. It is separate from txt12hrAvg, which is bound to
   * R.id.txt_12hr_avg.
   */
  @NonNull
  public final TextView txt12hrAvgOdorMax;

  @NonNull
  public final TextView txt1hrAvg;

  @NonNull
  public final TextView txt1hrAvgOdorMax;

  @NonNull
  public final TextView txt25MicrometerCount;

  @NonNull
  public final TextView txt2AxisChart;

  @NonNull
  public final TextView txt50MicrometerCount;

  @NonNull
  public final TextView txt8hrAvg;

  @NonNull
  public final TextView txt8hrAvgOdorMax;

  @NonNull
  public final TextView txtAirQualityIs;

  @NonNull
  public final TextView txtAqiAverage;

  @NonNull
  public final TextView txtAqiCondition;

  @NonNull
  public final TextView txtAqiValue;

  @NonNull
  public final TextView txtAqiValueMonthlyInsights;

  /**
   * Typed as AppCompatTextView, so the element with R.id.txt_battery_percent must be that class. A
   * plain TextView fails the cast in bind.
   */
  @NonNull
  public final AppCompatTextView txtBatteryPercent;

  @NonNull
  public final TextView txtChart;

  @NonNull
  public final TextView txtChartTime;

  @NonNull
  public final TextView txtChartTime2Axis;

  /**
   * TextView from R.id.txt_chart_time_end_date. Its _2_axis twin is a separate required view.
   */
  @NonNull
  public final TextView txtChartTimeEndDate;

  @NonNull
  public final TextView txtChartTimeEndDate2Axis;

  @NonNull
  public final TextView txtChartTimeStartDate;

  @NonNull
  public final TextView txtChartTimeStartDate2Axis;

  @NonNull
  public final TextView txtComfort;

  @NonNull
  public final TextView txtCompare;

  @NonNull
  public final TextView txtDeviceName;

  @NonNull
  public final TextView txtDropdownParticleCount;

  @NonNull
  public final TextView txtGases;

  /**
   * From R.id.txt_hazardous_end. Among the range TextViews found by bind, this is the only End
   * field; the others end in Start.
   */
  @NonNull
  public final TextView txtHazardousEnd;

  @NonNull
  public final TextView txtHazardousStart;

  @NonNull
  public final TextView txtHistory;

  @NonNull
  public final TextView txtIndex;

  @NonNull
  public final TextView txtLastUpdated;

  @NonNull
  public final TextView txtMaxDateMonthlyInsight;

  @NonNull
  public final TextView txtMaxOdor;

  @NonNull
  public final TextView txtMaxUnit;

  @NonNull
  public final TextView txtMaxUnit2Axis;

  @NonNull
  public final TextView txtMaxValue;

  @NonNull
  public final TextView txtMaxValue2Axis;

  @NonNull
  public final TextView txtMaxValueMonthlyInsight;

  @NonNull
  public final TextView txtMinDateMonthlyInsight;

  @NonNull
  public final TextView txtMinUnit;

  @NonNull
  public final TextView txtMinUnit2Axis;

  @NonNull
  public final TextView txtMinValue;

  @NonNull
  public final TextView txtMinValue2Axis;

  @NonNull
  public final TextView txtMinValueMonthlyInsight;

  @NonNull
  public final TextView txtModerateStart;

  @NonNull
  public final TextView txtMonth;

  @NonNull
  public final TextView txtMonthAverageValue;

  @NonNull
  public final TextView txtMonthDropdown;

  @NonNull
  public final TextView txtMonthOf;

  @NonNull
  public final TextView txtMonthOfValue;

  @NonNull
  public final TextView txtMonthly;

  @NonNull
  public final TextView txtMonthlyInsightParamName;

  @NonNull
  public final TextView txtParam1;

  @NonNull
  public final TextView txtParam2;

  @NonNull
  public final TextView txtParamDropdownHistoryData;

  @NonNull
  public final TextView txtPlacedAt;

  @NonNull
  public final TextView txtPoorStart;

  /**
   * AppCompatTextView from R.id.txt_premium. Like txtSeeLivePage and txtSolarValue, it is narrower
   * than the TextView type most text fields use.
   */
  @NonNull
  public final AppCompatTextView txtPremium;

  @NonNull
  public final TextView txtRealTimeAirQuality;

  @NonNull
  public final TextView txtRealTimeData;

  @NonNull
  public final AppCompatTextView txtSeeLivePage;

  @NonNull
  public final TextView txtSeekbar;

  @NonNull
  public final TextView txtSevereStart;

  @NonNull
  public final AppCompatTextView txtSolarValue;

  @NonNull
  public final TextView txtTillDay;

  @NonNull
  public final TextView txtUnhealthyStart;

  @NonNull
  public final TextView txtWeather;

  @NonNull
  public final TextView txtWeekly;

  /**
   * The app's VerticalTextView, bound to R.id.txt_y_axis_history_data. bind requires that class,
   * not just any TextView.
   */
  @NonNull
  public final VerticalTextView txtYAxisHistoryData;

  /**
   * VerticalTextView from R.id.vertical_txt_param_2_axis_chart. It has the same type requirement
   * as txtYAxisHistoryData.
   */
  @NonNull
  public final VerticalTextView verticalTxtParam2AxisChart;

  /**
   * Plain View from R.id.view_underline_1_hr. Any view class with that id is accepted.
   */
  @NonNull
  public final View viewUnderline1Hr;

  @NonNull
  public final View viewUnderline1Hr2Axis;

  @NonNull
  public final View viewUnderline24Hrs;

  @NonNull
  public final View viewUnderline24Hrs2Axis;

  @NonNull
  public final View viewUnderline2AxisChart;

  @NonNull
  public final View viewUnderline30Days;

  @NonNull
  public final View viewUnderline30Days2Axis;

  @NonNull
  public final View viewUnderline7Days;

  @NonNull
  public final View viewUnderline7Days2Axis;

  /**
   * View from R.id.view_underline_history_chart. Like the other underline fields, it is typed only
   * as View.
   */
  @NonNull
  public final View viewUnderlineHistoryChart;

  /**
   * LinearLayout from R.id.weekly_layout. It is the last field, and its lookup is the last one
   * bind makes before building the instance.
   */
  @NonNull
  public final LinearLayout weeklyLayout;

  /**
   * Private, so bind is the only way to create an instance, and it stores each argument unchanged.
   * Arguments are positional and many share a type. Two TextViews swapped in bind's call would
   * still compile but would leave each field holding the other's view, so keep this parameter
   * list, the assignments and the call in bind in the same order.
   */
  private ActivityDeviceDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull BarChart barChart2AxisData, @NonNull BarChart barChartHistoryData,
      @NonNull BubbleChart bubbleChart, @NonNull MaterialCardView card2AxisData,
      @NonNull MaterialCardView cardAqi, @NonNull MaterialCardView cardAverage,
      @NonNull MaterialCardView cardBubbles, @NonNull MaterialCardView cardComfort,
      @NonNull MaterialCardView cardDeviceLocation, @NonNull MaterialCardView cardGases,
      @NonNull MaterialCardView cardHistoryData, @NonNull MaterialCardView cardWeather,
      @NonNull MaterialCardView cardWeeklyMonthly, @NonNull ConstraintLayout cl12hrAvg,
      @NonNull ConstraintLayout cl1hrAvg, @NonNull ConstraintLayout cl2AxisData,
      @NonNull ConstraintLayout cl8hrAvg, @NonNull ConstraintLayout clAqi,
      @NonNull ConstraintLayout clChart, @NonNull ConstraintLayout clChart2Axis,
      @NonNull ConstraintLayout clCharts, @NonNull ConstraintLayout clDeviceName,
      @NonNull ConstraintLayout clHistoryData, @NonNull ConstraintLayout clLiveNow,
      @NonNull ConstraintLayout clMainContent, @NonNull ConstraintLayout clSolarBattery,
      @NonNull ViewPager2 deviceLocationViewPager, @NonNull View divider,
      @NonNull FrameLayout frameHistory2AxisChart, @NonNull FrameLayout frameRing,
      @NonNull FrameLayout frameTimeSelect, @NonNull FrameLayout frameTimeSelect2Axis,
      @NonNull Guideline guidelineAqiRange1, @NonNull Guideline guidelineAqiRange2,
      @NonNull Guideline guidelineAqiRange3, @NonNull Guideline guidelineAqiRange4,
      @NonNull Guideline guidelineAqiRange5, @NonNull Guideline guidelineAqiSection,
      @NonNull Guideline guidelineBubbleChartLegend,
      @NonNull Guideline guidelineBubbleChartLegend1,
      @NonNull Guideline guidelineBubbleChartLegend1End,
      @NonNull Guideline guidelineBubbleChartLegend1Start,
      @NonNull Guideline guidelineBubbleChartLegend2,
      @NonNull Guideline guidelineBubbleChartLegend2End,
      @NonNull Guideline guidelineBubbleChartLegend2Start,
      @NonNull Guideline guidelineBubbleChartLegend3,
      @NonNull Guideline guidelineBubbleChartLegend3End,
      @NonNull Guideline guidelineBubbleChartLegend3Start,
      @NonNull Guideline guidelineBubbleChartLegend4,
      @NonNull Guideline guidelineBubbleChartLegend4End,
      @NonNull Guideline guidelineBubbleChartLegend4Start,
      @NonNull Guideline guidelineBubbleChartLegend5,
      @NonNull Guideline guidelineBubbleChartLegend5End,
      @NonNull Guideline guidelineBubbleChartLegend5Start,
      @NonNull Guideline guidelineBubbleChartLegend6,
      @NonNull Guideline guidelineBubbleChartLegend6End,
      @NonNull Guideline guidelineBubbleChartLegend6Start, @NonNull Guideline guidelineChart,
      @NonNull Guideline guidelineChart2Axis, @NonNull Guideline guidelineHistoryData,
      @NonNull Guideline guidelineHistoryDataOuter, @NonNull Guideline guidelineSolarBattery1,
      @NonNull Guideline guidelineSolarBattery2, @NonNull ImageView imgBack,
      @NonNull ImageView imgBarChart, @NonNull ImageView imgBattery,
      @NonNull AppCompatImageView imgBgImageVerfication, @NonNull ImageView imgBoy,
      @NonNull ImageView imgCalendar, @NonNull AppCompatImageView imgCalendarPremium,
      @NonNull AppCompatImageView imgCalendarPremium2Axis,
      @NonNull AppCompatImageView imgCalendarPremiumPick7Days,
      @NonNull ImageView imgCustomDate2Axis, @NonNull ImageView imgDeviceSettings,
      @NonNull ImageView imgExpand2AxisChart, @NonNull ImageView imgExpandHistoryData,
      @NonNull ImageView imgGotoComfort, @NonNull ImageView imgGotoGases,
      @NonNull ImageView imgGotoWeather, @NonNull ImageView imgLineChart,
      @NonNull ImageView imgOnlineOffline, @NonNull AppCompatImageView imgPlanInfo,
      @NonNull FloatingActionButton imgScrollToTop, @NonNull ImageView imgShowMoreSolarBattery,
      @NonNull ImageView imgThreeDots, @NonNull LayoutDaysBinding includeDays,
      @NonNull LayoutOdorCardBinding includeOdorCard, @NonNull LayoutPmCardBinding includePmCard,
      @NonNull LayoutSensorLifeBinding includeSensorLife,
      @NonNull AppCompatSeekBar insightsSeekbar, @NonNull LineChart lineChart2AxisData,
      @NonNull LineChart lineChartHistoryData, @NonNull LinearLayout ll1Hr,
      @NonNull LinearLayout ll1Hr2Axis, @NonNull LinearLayout ll24Hrs,
      @NonNull LinearLayout ll24Hrs2Axis, @NonNull LinearLayout ll2AxisChart,
      @NonNull LinearLayout ll30Days, @NonNull LinearLayout ll30Days2Axis,
      @NonNull LinearLayout ll7Days, @NonNull LinearLayout ll7Days2Axis,
      @NonNull LinearLayout llAqi, @NonNull LinearLayoutCompat llAqiValue,
      @NonNull LinearLayout llBottomPadding, @NonNull LinearLayout llDeviceName,
      @NonNull LinearLayout llDropdown2AxisParam1, @NonNull LinearLayout llDropdown2AxisParam2,
      @NonNull LinearLayoutCompat llHeader, @NonNull LinearLayoutCompat llHistoricData,
      @NonNull LinearLayout llHistoryChart, @NonNull LinearLayoutCompat llLoading2AxisDataChart,
      @NonNull LinearLayoutCompat llLoadingHistoryDataChart,
      @NonNull LinearLayoutCompat llLoadingMain, @NonNull LinearLayout llMainContent,
      @NonNull LinearLayoutCompat llMinMax, @NonNull LinearLayoutCompat llMinMax2Axis,
      @NonNull LinearLayout llParamDropdownHistoryData, @NonNull FrameLayout llPick7Days,
      @NonNull LinearLayoutCompat llPremium, @NonNull LinearLayout llRange,
      @NonNull LinearLayout llRangeValues, @NonNull LinearLayout llSeekbarTop,
      @NonNull LinearLayout llSelectMonthMonthlyInsights, @NonNull LinearLayout llWhoGuidelines,
      @NonNull LinearLayout monthlyLayout, @NonNull CustomSeekbar mySeekbar,
      @NonNull CustomSeekbar mySeekbarForThumb, @NonNull AppCompatSeekBar newSeekbar,
      @NonNull AppCompatSeekBar newSeekbar2, @NonNull AppCompatSeekBar newSeekbar3,
      @NonNull ProgressBar progressBar, @NonNull SeekableThumbProgressBar progressBarBackground,
      @NonNull SeekableThumbProgressBar progressBarThumb, @NonNull RecyclerView recyclerComfort,
      @NonNull RecyclerView recyclerGases, @NonNull RecyclerView recyclerRanges,
      @NonNull RecyclerView recyclerWeather, @NonNull RecyclerView recyclerWeekData,
      @NonNull RelativeLayout rl2AxisTopLayout, @NonNull RelativeLayout rlChartSelections,
      @NonNull RelativeLayout rlChartSelections2Axis, @NonNull RelativeLayout rlChartTime,
      @NonNull RelativeLayout rlChartTime2Axis, @NonNull RelativeLayout rlHistoryTopLayout,
      @NonNull NestedScrollView scrollView, @NonNull ProgressBar seekableThumbProgressBar,
      @NonNull AppCompatSeekBar seekbarGood, @NonNull AppCompatSeekBar seekbarHazardous,
      @NonNull AppCompatSeekBar seekbarModerate, @NonNull AppCompatSeekBar seekbarPoor,
      @NonNull AppCompatSeekBar seekbarSevere, @NonNull AppCompatSeekBar seekbarUnhealthy,
      @NonNull SwipeRefreshLayout swipeRefreshDevice, @NonNull TabLayout tabLayout,
      @NonNull TextView txt03MicrometerCount, @NonNull TextView txt05MicrometerCount,
      @NonNull TextView txt100MicrometerCount, @NonNull TextView txt10MicrometerCount,
      @NonNull TextView txt12hrAvg, @NonNull TextView txt12hrAvgOdorMax, @NonNull TextView txt1hrAvg,
      @NonNull TextView txt1hrAvgOdorMax, @NonNull TextView txt25MicrometerCount,
      @NonNull TextView txt2AxisChart, @NonNull TextView txt50MicrometerCount,
      @NonNull TextView txt8hrAvg, @NonNull TextView txt8hrAvgOdorMax,
      @NonNull TextView txtAirQualityIs, @NonNull TextView txtAqiAverage,
      @NonNull TextView txtAqiCondition, @NonNull TextView txtAqiValue,
      @NonNull TextView txtAqiValueMonthlyInsights,
      @NonNull AppCompatTextView txtBatteryPercent, @NonNull TextView txtChart,
      @NonNull TextView txtChartTime, @NonNull TextView txtChartTime2Axis,
      @NonNull TextView txtChartTimeEndDate, @NonNull TextView txtChartTimeEndDate2Axis,
      @NonNull TextView txtChartTimeStartDate, @NonNull TextView txtChartTimeStartDate2Axis,
      @NonNull TextView txtComfort, @NonNull TextView txtCompare, @NonNull TextView txtDeviceName,
      @NonNull TextView txtDropdownParticleCount, @NonNull TextView txtGases,
      @NonNull TextView txtHazardousEnd, @NonNull TextView txtHazardousStart,
      @NonNull TextView txtHistory, @NonNull TextView txtIndex, @NonNull TextView txtLastUpdated,
      @NonNull TextView txtMaxDateMonthlyInsight, @NonNull TextView txtMaxOdor,
      @NonNull TextView txtMaxUnit, @NonNull TextView txtMaxUnit2Axis,
      @NonNull TextView txtMaxValue, @NonNull TextView txtMaxValue2Axis,
      @NonNull TextView txtMaxValueMonthlyInsight, @NonNull TextView txtMinDateMonthlyInsight,
      @NonNull TextView txtMinUnit, @NonNull TextView txtMinUnit2Axis,
      @NonNull TextView txtMinValue, @NonNull TextView txtMinValue2Axis,
      @NonNull TextView txtMinValueMonthlyInsight, @NonNull TextView txtModerateStart,
      @NonNull TextView txtMonth, @NonNull TextView txtMonthAverageValue,
      @NonNull TextView txtMonthDropdown, @NonNull TextView txtMonthOf,
      @NonNull TextView txtMonthOfValue, @NonNull TextView txtMonthly,
      @NonNull TextView txtMonthlyInsightParamName, @NonNull TextView txtParam1,
      @NonNull TextView txtParam2, @NonNull TextView txtParamDropdownHistoryData,
      @NonNull TextView txtPlacedAt, @NonNull TextView txtPoorStart,
      @NonNull AppCompatTextView txtPremium, @NonNull TextView txtRealTimeAirQuality,
      @NonNull TextView txtRealTimeData, @NonNull AppCompatTextView txtSeeLivePage,
      @NonNull TextView txtSeekbar, @NonNull TextView txtSevereStart,
      @NonNull AppCompatTextView txtSolarValue, @NonNull TextView txtTillDay,
      @NonNull TextView txtUnhealthyStart, @NonNull TextView txtWeather,
      @NonNull TextView txtWeekly, @NonNull VerticalTextView txtYAxisHistoryData,
      @NonNull VerticalTextView verticalTxtParam2AxisChart, @NonNull View viewUnderline1Hr,
      @NonNull View viewUnderline1Hr2Axis, @NonNull View viewUnderline24Hrs,
      @NonNull View viewUnderline24Hrs2Axis, @NonNull View viewUnderline2AxisChart,
      @NonNull View viewUnderline30Days, @NonNull View viewUnderline30Days2Axis,
      @NonNull View viewUnderline7Days, @NonNull View viewUnderline7Days2Axis,
      @NonNull View viewUnderlineHistoryChart, @NonNull LinearLayout weeklyLayout) {
    // The root is stored exactly as passed. bind has already cast it to RelativeLayout, so no
    // check happens here.
    this.rootView = rootView;
    // The remaining assignments copy each argument into the field of the same name. Nothing is
    // read, configured or checked, because bind has already rejected every null.
    this.barChart2AxisData = barChart2AxisData;
    this.barChartHistoryData = barChartHistoryData;
    this.bubbleChart = bubbleChart;
    this.card2AxisData = card2AxisData;
    this.cardAqi = cardAqi;
    this.cardAverage = cardAverage;
    this.cardBubbles = cardBubbles;
    this.cardComfort = cardComfort;
    this.cardDeviceLocation = cardDeviceLocation;
    this.cardGases = cardGases;
    this.cardHistoryData = cardHistoryData;
    this.cardWeather = cardWeather;
    this.cardWeeklyMonthly = cardWeeklyMonthly;
    this.cl12hrAvg = cl12hrAvg;
    this.cl1hrAvg = cl1hrAvg;
    this.cl2AxisData = cl2AxisData;
    this.cl8hrAvg = cl8hrAvg;
    this.clAqi = clAqi;
    this.clChart = clChart;
    this.clChart2Axis = clChart2Axis;
    this.clCharts = clCharts;
    this.clDeviceName = clDeviceName;
    this.clHistoryData = clHistoryData;
    this.clLiveNow = clLiveNow;
    this.clMainContent = clMainContent;
    this.clSolarBattery = clSolarBattery;
    this.deviceLocationViewPager = deviceLocationViewPager;
    this.divider = divider;
    this.frameHistory2AxisChart = frameHistory2AxisChart;
    this.frameRing = frameRing;
    this.frameTimeSelect = frameTimeSelect;
    this.frameTimeSelect2Axis = frameTimeSelect2Axis;
    this.guidelineAqiRange1 = guidelineAqiRange1;
    this.guidelineAqiRange2 = guidelineAqiRange2;
    this.guidelineAqiRange3 = guidelineAqiRange3;
    this.guidelineAqiRange4 = guidelineAqiRange4;
    this.guidelineAqiRange5 = guidelineAqiRange5;
    this.guidelineAqiSection = guidelineAqiSection;
    this.guidelineBubbleChartLegend = guidelineBubbleChartLegend;
    this.guidelineBubbleChartLegend1 = guidelineBubbleChartLegend1;
    this.guidelineBubbleChartLegend1End = guidelineBubbleChartLegend1End;
    this.guidelineBubbleChartLegend1Start = guidelineBubbleChartLegend1Start;
    this.guidelineBubbleChartLegend2 = guidelineBubbleChartLegend2;
    this.guidelineBubbleChartLegend2End = guidelineBubbleChartLegend2End;
    this.guidelineBubbleChartLegend2Start = guidelineBubbleChartLegend2Start;
    this.guidelineBubbleChartLegend3 = guidelineBubbleChartLegend3;
    this.guidelineBubbleChartLegend3End = guidelineBubbleChartLegend3End;
    this.guidelineBubbleChartLegend3Start = guidelineBubbleChartLegend3Start;
    this.guidelineBubbleChartLegend4 = guidelineBubbleChartLegend4;
    this.guidelineBubbleChartLegend4End = guidelineBubbleChartLegend4End;
    this.guidelineBubbleChartLegend4Start = guidelineBubbleChartLegend4Start;
    this.guidelineBubbleChartLegend5 = guidelineBubbleChartLegend5;
    this.guidelineBubbleChartLegend5End = guidelineBubbleChartLegend5End;
    this.guidelineBubbleChartLegend5Start = guidelineBubbleChartLegend5Start;
    this.guidelineBubbleChartLegend6 = guidelineBubbleChartLegend6;
    this.guidelineBubbleChartLegend6End = guidelineBubbleChartLegend6End;
    this.guidelineBubbleChartLegend6Start = guidelineBubbleChartLegend6Start;
    this.guidelineChart = guidelineChart;
    this.guidelineChart2Axis = guidelineChart2Axis;
    this.guidelineHistoryData = guidelineHistoryData;
    this.guidelineHistoryDataOuter = guidelineHistoryDataOuter;
    this.guidelineSolarBattery1 = guidelineSolarBattery1;
    this.guidelineSolarBattery2 = guidelineSolarBattery2;
    this.imgBack = imgBack;
    this.imgBarChart = imgBarChart;
    this.imgBattery = imgBattery;
    this.imgBgImageVerfication = imgBgImageVerfication;
    this.imgBoy = imgBoy;
    this.imgCalendar = imgCalendar;
    this.imgCalendarPremium = imgCalendarPremium;
    this.imgCalendarPremium2Axis = imgCalendarPremium2Axis;
    this.imgCalendarPremiumPick7Days = imgCalendarPremiumPick7Days;
    this.imgCustomDate2Axis = imgCustomDate2Axis;
    this.imgDeviceSettings = imgDeviceSettings;
    this.imgExpand2AxisChart = imgExpand2AxisChart;
    this.imgExpandHistoryData = imgExpandHistoryData;
    this.imgGotoComfort = imgGotoComfort;
    this.imgGotoGases = imgGotoGases;
    this.imgGotoWeather = imgGotoWeather;
    this.imgLineChart = imgLineChart;
    this.imgOnlineOffline = imgOnlineOffline;
    this.imgPlanInfo = imgPlanInfo;
    this.imgScrollToTop = imgScrollToTop;
    this.imgShowMoreSolarBattery = imgShowMoreSolarBattery;
    this.imgThreeDots = imgThreeDots;
    // The include fields receive the nested binding objects that bind built, not the raw included
    // views. A caller reaches an included view through the nested binding's own fields.
    this.includeDays = includeDays;
    this.includeOdorCard = includeOdorCard;
    this.includePmCard = includePmCard;
    this.includeSensorLife = includeSensorLife;
    this.insightsSeekbar = insightsSeekbar;
    this.lineChart2AxisData = lineChart2AxisData;
    this.lineChartHistoryData = lineChartHistoryData;
    this.ll1Hr = ll1Hr;
    this.ll1Hr2Axis = ll1Hr2Axis;
    this.ll24Hrs = ll24Hrs;
    this.ll24Hrs2Axis = ll24Hrs2Axis;
    this.ll2AxisChart = ll2AxisChart;
    this.ll30Days = ll30Days;
    this.ll30Days2Axis = ll30Days2Axis;
    this.ll7Days = ll7Days;
    this.ll7Days2Axis = ll7Days2Axis;
    this.llAqi = llAqi;
    this.llAqiValue = llAqiValue;
    this.llBottomPadding = llBottomPadding;
    this.llDeviceName = llDeviceName;
    this.llDropdown2AxisParam1 = llDropdown2AxisParam1;
    this.llDropdown2AxisParam2 = llDropdown2AxisParam2;
    this.llHeader = llHeader;
    this.llHistoricData = llHistoricData;
    this.llHistoryChart = llHistoryChart;
    this.llLoading2AxisDataChart = llLoading2AxisDataChart;
    this.llLoadingHistoryDataChart = llLoadingHistoryDataChart;
    this.llLoadingMain = llLoadingMain;
    this.llMainContent = llMainContent;
    this.llMinMax = llMinMax;
    this.llMinMax2Axis = llMinMax2Axis;
    this.llParamDropdownHistoryData = llParamDropdownHistoryData;
    this.llPick7Days = llPick7Days;
    this.llPremium = llPremium;
    this.llRange = llRange;
    this.llRangeValues = llRangeValues;
    this.llSeekbarTop = llSeekbarTop;
    this.llSelectMonthMonthlyInsights = llSelectMonthMonthlyInsights;
    this.llWhoGuidelines = llWhoGuidelines;
    this.monthlyLayout = monthlyLayout;
    this.mySeekbar = mySeekbar;
    this.mySeekbarForThumb = mySeekbarForThumb;
    this.newSeekbar = newSeekbar;
    this.newSeekbar2 = newSeekbar2;
    this.newSeekbar3 = newSeekbar3;
    this.progressBar = progressBar;
    this.progressBarBackground = progressBarBackground;
    this.progressBarThumb = progressBarThumb;
    this.recyclerComfort = recyclerComfort;
    this.recyclerGases = recyclerGases;
    this.recyclerRanges = recyclerRanges;
    this.recyclerWeather = recyclerWeather;
    this.recyclerWeekData = recyclerWeekData;
    this.rl2AxisTopLayout = rl2AxisTopLayout;
    this.rlChartSelections = rlChartSelections;
    this.rlChartSelections2Axis = rlChartSelections2Axis;
    this.rlChartTime = rlChartTime;
    this.rlChartTime2Axis = rlChartTime2Axis;
    this.rlHistoryTopLayout = rlHistoryTopLayout;
    this.scrollView = scrollView;
    this.seekableThumbProgressBar = seekableThumbProgressBar;
    this.seekbarGood = seekbarGood;
    this.seekbarHazardous = seekbarHazardous;
    this.seekbarModerate = seekbarModerate;
    this.seekbarPoor = seekbarPoor;
    this.seekbarSevere = seekbarSevere;
    this.seekbarUnhealthy = seekbarUnhealthy;
    this.swipeRefreshDevice = swipeRefreshDevice;
    this.tabLayout = tabLayout;
    this.txt03MicrometerCount = txt03MicrometerCount;
    this.txt05MicrometerCount = txt05MicrometerCount;
    this.txt100MicrometerCount = txt100MicrometerCount;
    this.txt10MicrometerCount = txt10MicrometerCount;
    this.txt12hrAvg = txt12hrAvg;
    this.txt12hrAvgOdorMax = txt12hrAvgOdorMax;
    this.txt1hrAvg = txt1hrAvg;
    this.txt1hrAvgOdorMax = txt1hrAvgOdorMax;
    this.txt25MicrometerCount = txt25MicrometerCount;
    this.txt2AxisChart = txt2AxisChart;
    this.txt50MicrometerCount = txt50MicrometerCount;
    this.txt8hrAvg = txt8hrAvg;
    this.txt8hrAvgOdorMax = txt8hrAvgOdorMax;
    this.txtAirQualityIs = txtAirQualityIs;
    this.txtAqiAverage = txtAqiAverage;
    this.txtAqiCondition = txtAqiCondition;
    this.txtAqiValue = txtAqiValue;
    this.txtAqiValueMonthlyInsights = txtAqiValueMonthlyInsights;
    this.txtBatteryPercent = txtBatteryPercent;
    this.txtChart = txtChart;
    this.txtChartTime = txtChartTime;
    this.txtChartTime2Axis = txtChartTime2Axis;
    this.txtChartTimeEndDate = txtChartTimeEndDate;
    this.txtChartTimeEndDate2Axis = txtChartTimeEndDate2Axis;
    this.txtChartTimeStartDate = txtChartTimeStartDate;
    this.txtChartTimeStartDate2Axis = txtChartTimeStartDate2Axis;
    this.txtComfort = txtComfort;
    this.txtCompare = txtCompare;
    this.txtDeviceName = txtDeviceName;
    this.txtDropdownParticleCount = txtDropdownParticleCount;
    this.txtGases = txtGases;
    this.txtHazardousEnd = txtHazardousEnd;
    this.txtHazardousStart = txtHazardousStart;
    this.txtHistory = txtHistory;
    this.txtIndex = txtIndex;
    this.txtLastUpdated = txtLastUpdated;
    this.txtMaxDateMonthlyInsight = txtMaxDateMonthlyInsight;
    this.txtMaxOdor = txtMaxOdor;
    this.txtMaxUnit = txtMaxUnit;
    this.txtMaxUnit2Axis = txtMaxUnit2Axis;
    this.txtMaxValue = txtMaxValue;
    this.txtMaxValue2Axis = txtMaxValue2Axis;
    this.txtMaxValueMonthlyInsight = txtMaxValueMonthlyInsight;
    this.txtMinDateMonthlyInsight = txtMinDateMonthlyInsight;
    this.txtMinUnit = txtMinUnit;
    this.txtMinUnit2Axis = txtMinUnit2Axis;
    this.txtMinValue = txtMinValue;
    this.txtMinValue2Axis = txtMinValue2Axis;
    this.txtMinValueMonthlyInsight = txtMinValueMonthlyInsight;
    this.txtModerateStart = txtModerateStart;
    this.txtMonth = txtMonth;
    this.txtMonthAverageValue = txtMonthAverageValue;
    this.txtMonthDropdown = txtMonthDropdown;
    this.txtMonthOf = txtMonthOf;
    this.txtMonthOfValue = txtMonthOfValue;
    this.txtMonthly = txtMonthly;
    this.txtMonthlyInsightParamName = txtMonthlyInsightParamName;
    this.txtParam1 = txtParam1;
    this.txtParam2 = txtParam2;
    this.txtParamDropdownHistoryData = txtParamDropdownHistoryData;
    this.txtPlacedAt = txtPlacedAt;
    this.txtPoorStart = txtPoorStart;
    this.txtPremium = txtPremium;
    this.txtRealTimeAirQuality = txtRealTimeAirQuality;
    this.txtRealTimeData = txtRealTimeData;
    this.txtSeeLivePage = txtSeeLivePage;
    this.txtSeekbar = txtSeekbar;
    this.txtSevereStart = txtSevereStart;
    this.txtSolarValue = txtSolarValue;
    this.txtTillDay = txtTillDay;
    this.txtUnhealthyStart = txtUnhealthyStart;
    this.txtWeather = txtWeather;
    this.txtWeekly = txtWeekly;
    this.txtYAxisHistoryData = txtYAxisHistoryData;
    this.verticalTxtParam2AxisChart = verticalTxtParam2AxisChart;
    this.viewUnderline1Hr = viewUnderline1Hr;
    this.viewUnderline1Hr2Axis = viewUnderline1Hr2Axis;
    this.viewUnderline24Hrs = viewUnderline24Hrs;
    this.viewUnderline24Hrs2Axis = viewUnderline24Hrs2Axis;
    this.viewUnderline2AxisChart = viewUnderline2AxisChart;
    this.viewUnderline30Days = viewUnderline30Days;
    this.viewUnderline30Days2Axis = viewUnderline30Days2Axis;
    this.viewUnderline7Days = viewUnderline7Days;
    this.viewUnderline7Days2Axis = viewUnderline7Days2Axis;
    this.viewUnderlineHistoryChart = viewUnderlineHistoryChart;
    this.weeklyLayout = weeklyLayout;
  }

  /**
   * Overrides ViewBinding.getRoot with the narrower RelativeLayout return type, so callers need no
   * cast. It returns the same view that bind was given.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // The value returned is the exact root instance that was inflated or passed to bind. It is
    // neither copied nor wrapped.
    return rootView;
  }

  /**
   * Convenience form for a root with no container. It delegates with a null parent and false, so
   * the root is neither attached anywhere nor given layout params from a parent. The caller places
   * the returned root itself.
   */
  @NonNull
  public static ActivityDeviceDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // The null parent is safe only because attachToParent is false, since the two-argument
    // overload dereferences parent only when attaching.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout, attaches the root to parent when asked, and binds it. Precondition:
   * parent must be non-null when attachToParent is true.
   */
  @NonNull
  public static ActivityDeviceDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This always inflates with attachToRoot set to false. LayoutInflater then returns the
    // layout's own top view, which bind needs, rather than the parent it would return with true. A
    // non-null parent still lets the inflater build layout params for the root from that parent.
    View root = inflater.inflate(R.layout.activity_device_details, parent, false);
    // Attaching is done by hand after inflation so that root stays the layout's top view. When
    // parent is null, the addView call throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a required view is missing, the root has already been
    // added to parent by the time the exception is thrown.
    return bind(root);
  }

  /**
   * Works on any view tree. It does not check which layout rootView came from, only that each
   * required id is found below it with a compatible type and that rootView itself is a
   * RelativeLayout. On success it returns a new instance each call.
   */
  @NonNull
  public static ActivityDeviceDetailsBinding bind(@NonNull View rootView) {
    // Every lookup breaks out to the exception below as soon as a required view is missing.
    int id;
    // Labeled block. id is declared before the block so that it is still in scope after a break,
    // and it always holds the id of the lookup that failed. The return at the end of the block is
    // its only normal exit, so the code after the block runs only on failure.
    missingId: {
      // Example: if the layout lacks bar_chart_2_axis_data, id keeps this value, the break skips
      // every later lookup, and the message ends with the resource name in the form
      // package:id/bar_chart_2_axis_data.
      id = R.id.bar_chart_2_axis_data;
      // ViewBindings.findChildViewById searches the descendants of rootView, not rootView itself.
      // Its generic result is cast to BarChart here, so a view of another class with this id
      // throws ClassCastException at this line, which is a different failure from the null check
      // below.
      BarChart barChart2AxisData = ViewBindings.findChildViewById(rootView, id);
      if (barChart2AxisData == null) {
        break missingId;
      }

      id = R.id.bar_chart_history_data;
      // Second lookup. Because the ids are checked one after another, a layout missing both chart
      // views reports only bar_chart_2_axis_data.
      BarChart barChartHistoryData = ViewBindings.findChildViewById(rootView, id);
      if (barChartHistoryData == null) {
        break missingId;
      }

      id = R.id.bubble_chart;
      BubbleChart bubbleChart = ViewBindings.findChildViewById(rootView, id);
      if (bubbleChart == null) {
        break missingId;
      }

      id = R.id.card_2_axis_data;
      // Each card lookup casts to MaterialCardView at the assignment. A card that is missing gives
      // the NullPointerException path; a view that is present but of the wrong type throws
      // ClassCastException instead.
      MaterialCardView card2AxisData = ViewBindings.findChildViewById(rootView, id);
      if (card2AxisData == null) {
        break missingId;
      }

      id = R.id.card_aqi;
      MaterialCardView cardAqi = ViewBindings.findChildViewById(rootView, id);
      if (cardAqi == null) {
        break missingId;
      }

      id = R.id.card_average;
      MaterialCardView cardAverage = ViewBindings.findChildViewById(rootView, id);
      if (cardAverage == null) {
        break missingId;
      }

      id = R.id.card_bubbles;
      MaterialCardView cardBubbles = ViewBindings.findChildViewById(rootView, id);
      if (cardBubbles == null) {
        break missingId;
      }

      id = R.id.card_comfort;
      MaterialCardView cardComfort = ViewBindings.findChildViewById(rootView, id);
      if (cardComfort == null) {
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

      id = R.id.card_weather;
      MaterialCardView cardWeather = ViewBindings.findChildViewById(rootView, id);
      if (cardWeather == null) {
        break missingId;
      }

      id = R.id.card_weekly_monthly;
      MaterialCardView cardWeeklyMonthly = ViewBindings.findChildViewById(rootView, id);
      if (cardWeeklyMonthly == null) {
        break missingId;
      }

      id = R.id.cl_12hr_avg;
      // The ConstraintLayout lookups follow the same pattern: set id, find, test for null. Keeping
      // id assigned before each find is what makes the final message point at the right view.
      ConstraintLayout cl12hrAvg = ViewBindings.findChildViewById(rootView, id);
      if (cl12hrAvg == null) {
        break missingId;
      }

      id = R.id.cl_1hr_avg;
      ConstraintLayout cl1hrAvg = ViewBindings.findChildViewById(rootView, id);
      if (cl1hrAvg == null) {
        break missingId;
      }

      id = R.id.cl_2_axis_data;
      ConstraintLayout cl2AxisData = ViewBindings.findChildViewById(rootView, id);
      if (cl2AxisData == null) {
        break missingId;
      }

      id = R.id.cl_8hr_avg;
      ConstraintLayout cl8hrAvg = ViewBindings.findChildViewById(rootView, id);
      if (cl8hrAvg == null) {
        break missingId;
      }

      id = R.id.cl_aqi;
      ConstraintLayout clAqi = ViewBindings.findChildViewById(rootView, id);
      if (clAqi == null) {
        break missingId;
      }

      id = R.id.cl_chart;
      ConstraintLayout clChart = ViewBindings.findChildViewById(rootView, id);
      if (clChart == null) {
        break missingId;
      }

      id = R.id.cl_chart_2_axis;
      ConstraintLayout clChart2Axis = ViewBindings.findChildViewById(rootView, id);
      if (clChart2Axis == null) {
        break missingId;
      }

      id = R.id.cl_charts;
      ConstraintLayout clCharts = ViewBindings.findChildViewById(rootView, id);
      if (clCharts == null) {
        break missingId;
      }

      id = R.id.cl_device_name;
      ConstraintLayout clDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (clDeviceName == null) {
        break missingId;
      }

      id = R.id.cl_history_data;
      ConstraintLayout clHistoryData = ViewBindings.findChildViewById(rootView, id);
      if (clHistoryData == null) {
        break missingId;
      }

      id = R.id.cl_live_now;
      ConstraintLayout clLiveNow = ViewBindings.findChildViewById(rootView, id);
      if (clLiveNow == null) {
        break missingId;
      }

      id = R.id.cl_main_content;
      ConstraintLayout clMainContent = ViewBindings.findChildViewById(rootView, id);
      if (clMainContent == null) {
        break missingId;
      }

      id = R.id.cl_solar_battery;
      ConstraintLayout clSolarBattery = ViewBindings.findChildViewById(rootView, id);
      if (clSolarBattery == null) {
        break missingId;
      }

      id = R.id.device_location_view_pager;
      // The ViewPager2 is only found and cast here. Whether it has pages does not matter to bind.
      ViewPager2 deviceLocationViewPager = ViewBindings.findChildViewById(rootView, id);
      if (deviceLocationViewPager == null) {
        break missingId;
      }

      // Typed only as View, so the cast cannot fail; only absence of R.id.divider stops bind here.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.frame_history_2_axis_chart;
      FrameLayout frameHistory2AxisChart = ViewBindings.findChildViewById(rootView, id);
      if (frameHistory2AxisChart == null) {
        break missingId;
      }

      id = R.id.frame_ring;
      FrameLayout frameRing = ViewBindings.findChildViewById(rootView, id);
      if (frameRing == null) {
        break missingId;
      }

      id = R.id.frame_time_select;
      FrameLayout frameTimeSelect = ViewBindings.findChildViewById(rootView, id);
      if (frameTimeSelect == null) {
        break missingId;
      }

      id = R.id.frame_time_select_2_axis;
      FrameLayout frameTimeSelect2Axis = ViewBindings.findChildViewById(rootView, id);
      if (frameTimeSelect2Axis == null) {
        break missingId;
      }

      id = R.id.guideline_aqi_range_1;
      // Guidelines are found like any other view. ConstraintLayout keeps them in the view tree, so
      // they are searchable by id below rootView.
      Guideline guidelineAqiRange1 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineAqiRange1 == null) {
        break missingId;
      }

      id = R.id.guideline_aqi_range_2;
      Guideline guidelineAqiRange2 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineAqiRange2 == null) {
        break missingId;
      }

      id = R.id.guideline_aqi_range_3;
      Guideline guidelineAqiRange3 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineAqiRange3 == null) {
        break missingId;
      }

      id = R.id.guideline_aqi_range_4;
      Guideline guidelineAqiRange4 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineAqiRange4 == null) {
        break missingId;
      }

      id = R.id.guideline_aqi_range_5;
      Guideline guidelineAqiRange5 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineAqiRange5 == null) {
        break missingId;
      }

      id = R.id.guideline_aqi_section;
      Guideline guidelineAqiSection = ViewBindings.findChildViewById(rootView, id);
      if (guidelineAqiSection == null) {
        break missingId;
      }

      id = R.id.guideline_bubble_chart_legend;
      // Start of the bubble-chart legend guideline lookups. Each numbered group is checked in
      // alphabetical name order: legend_N, then legend_N_end, then legend_N_start.
      Guideline guidelineBubbleChartLegend = ViewBindings.findChildViewById(rootView, id);
      if (guidelineBubbleChartLegend == null) {
        break missingId;
      }

      id = R.id.guideline_bubble_chart_legend_1;
      Guideline guidelineBubbleChartLegend1 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineBubbleChartLegend1 == null) {
        break missingId;
      }

      id = R.id.guideline_bubble_chart_legend_1_end;
      Guideline guidelineBubbleChartLegend1End = ViewBindings.findChildViewById(rootView, id);
      if (guidelineBubbleChartLegend1End == null) {
        break missingId;
      }

      id = R.id.guideline_bubble_chart_legend_1_start;
      Guideline guidelineBubbleChartLegend1Start = ViewBindings.findChildViewById(rootView, id);
      if (guidelineBubbleChartLegend1Start == null) {
        break missingId;
      }

      id = R.id.guideline_bubble_chart_legend_2;
      Guideline guidelineBubbleChartLegend2 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineBubbleChartLegend2 == null) {
        break missingId;
      }

      id = R.id.guideline_bubble_chart_legend_2_end;
      Guideline guidelineBubbleChartLegend2End = ViewBindings.findChildViewById(rootView, id);
      if (guidelineBubbleChartLegend2End == null) {
        break missingId;
      }

      id = R.id.guideline_bubble_chart_legend_2_start;
      Guideline guidelineBubbleChartLegend2Start = ViewBindings.findChildViewById(rootView, id);
      if (guidelineBubbleChartLegend2Start == null) {
        break missingId;
      }

      id = R.id.guideline_bubble_chart_legend_3;
      Guideline guidelineBubbleChartLegend3 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineBubbleChartLegend3 == null) {
        break missingId;
      }

      id = R.id.guideline_bubble_chart_legend_3_end;
      Guideline guidelineBubbleChartLegend3End = ViewBindings.findChildViewById(rootView, id);
      if (guidelineBubbleChartLegend3End == null) {
        break missingId;
      }

      id = R.id.guideline_bubble_chart_legend_3_start;
      Guideline guidelineBubbleChartLegend3Start = ViewBindings.findChildViewById(rootView, id);
      if (guidelineBubbleChartLegend3Start == null) {
        break missingId;
      }

      id = R.id.guideline_bubble_chart_legend_4;
      Guideline guidelineBubbleChartLegend4 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineBubbleChartLegend4 == null) {
        break missingId;
      }

      id = R.id.guideline_bubble_chart_legend_4_end;
      Guideline guidelineBubbleChartLegend4End = ViewBindings.findChildViewById(rootView, id);
      if (guidelineBubbleChartLegend4End == null) {
        break missingId;
      }

      id = R.id.guideline_bubble_chart_legend_4_start;
      Guideline guidelineBubbleChartLegend4Start = ViewBindings.findChildViewById(rootView, id);
      if (guidelineBubbleChartLegend4Start == null) {
        break missingId;
      }

      id = R.id.guideline_bubble_chart_legend_5;
      Guideline guidelineBubbleChartLegend5 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineBubbleChartLegend5 == null) {
        break missingId;
      }

      id = R.id.guideline_bubble_chart_legend_5_end;
      Guideline guidelineBubbleChartLegend5End = ViewBindings.findChildViewById(rootView, id);
      if (guidelineBubbleChartLegend5End == null) {
        break missingId;
      }

      id = R.id.guideline_bubble_chart_legend_5_start;
      Guideline guidelineBubbleChartLegend5Start = ViewBindings.findChildViewById(rootView, id);
      if (guidelineBubbleChartLegend5Start == null) {
        break missingId;
      }

      id = R.id.guideline_bubble_chart_legend_6;
      Guideline guidelineBubbleChartLegend6 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineBubbleChartLegend6 == null) {
        break missingId;
      }

      id = R.id.guideline_bubble_chart_legend_6_end;
      Guideline guidelineBubbleChartLegend6End = ViewBindings.findChildViewById(rootView, id);
      if (guidelineBubbleChartLegend6End == null) {
        break missingId;
      }

      id = R.id.guideline_bubble_chart_legend_6_start;
      Guideline guidelineBubbleChartLegend6Start = ViewBindings.findChildViewById(rootView, id);
      if (guidelineBubbleChartLegend6Start == null) {
        break missingId;
      }

      id = R.id.guideline_chart;
      Guideline guidelineChart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineChart == null) {
        break missingId;
      }

      id = R.id.guideline_chart_2_axis;
      Guideline guidelineChart2Axis = ViewBindings.findChildViewById(rootView, id);
      if (guidelineChart2Axis == null) {
        break missingId;
      }

      id = R.id.guideline_history_data;
      Guideline guidelineHistoryData = ViewBindings.findChildViewById(rootView, id);
      if (guidelineHistoryData == null) {
        break missingId;
      }

      id = R.id.guideline_history_data_outer;
      Guideline guidelineHistoryDataOuter = ViewBindings.findChildViewById(rootView, id);
      if (guidelineHistoryDataOuter == null) {
        break missingId;
      }

      id = R.id.guideline_solar_battery_1;
      Guideline guidelineSolarBattery1 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineSolarBattery1 == null) {
        break missingId;
      }

      id = R.id.guideline_solar_battery_2;
      Guideline guidelineSolarBattery2 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineSolarBattery2 == null) {
        break missingId;
      }

      id = R.id.img_back;
      // Image lookups begin here. Fields typed as ImageView accept AppCompatImageView as well, but
      // fields typed as AppCompatImageView reject a plain ImageView.
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_bar_chart;
      ImageView imgBarChart = ViewBindings.findChildViewById(rootView, id);
      if (imgBarChart == null) {
        break missingId;
      }

      id = R.id.img_battery;
      ImageView imgBattery = ViewBindings.findChildViewById(rootView, id);
      if (imgBattery == null) {
        break missingId;
      }

      id = R.id.img_bg_image_verfication;
      // The cast to AppCompatImageView happens at this assignment, so a plain ImageView with
      // R.id.img_bg_image_verfication stops bind with ClassCastException, not with the
      // missing-view message.
      AppCompatImageView imgBgImageVerfication = ViewBindings.findChildViewById(rootView, id);
      if (imgBgImageVerfication == null) {
        break missingId;
      }

      id = R.id.img_boy;
      ImageView imgBoy = ViewBindings.findChildViewById(rootView, id);
      if (imgBoy == null) {
        break missingId;
      }

      id = R.id.img_calendar;
      ImageView imgCalendar = ViewBindings.findChildViewById(rootView, id);
      if (imgCalendar == null) {
        break missingId;
      }

      id = R.id.img_calendar_premium;
      AppCompatImageView imgCalendarPremium = ViewBindings.findChildViewById(rootView, id);
      if (imgCalendarPremium == null) {
        break missingId;
      }

      id = R.id.img_calendar_premium_2_axis;
      AppCompatImageView imgCalendarPremium2Axis = ViewBindings.findChildViewById(rootView, id);
      if (imgCalendarPremium2Axis == null) {
        break missingId;
      }

      id = R.id.img_calendar_premium_pick_7_days;
      AppCompatImageView imgCalendarPremiumPick7Days = ViewBindings.findChildViewById(rootView, id);
      if (imgCalendarPremiumPick7Days == null) {
        break missingId;
      }

      id = R.id.img_custom_date_2_axis;
      ImageView imgCustomDate2Axis = ViewBindings.findChildViewById(rootView, id);
      if (imgCustomDate2Axis == null) {
        break missingId;
      }

      id = R.id.img_device_settings;
      ImageView imgDeviceSettings = ViewBindings.findChildViewById(rootView, id);
      if (imgDeviceSettings == null) {
        break missingId;
      }

      id = R.id.img_expand_2_axis_chart;
      ImageView imgExpand2AxisChart = ViewBindings.findChildViewById(rootView, id);
      if (imgExpand2AxisChart == null) {
        break missingId;
      }

      id = R.id.img_expand_history_data;
      ImageView imgExpandHistoryData = ViewBindings.findChildViewById(rootView, id);
      if (imgExpandHistoryData == null) {
        break missingId;
      }

      id = R.id.img_goto_comfort;
      ImageView imgGotoComfort = ViewBindings.findChildViewById(rootView, id);
      if (imgGotoComfort == null) {
        break missingId;
      }

      id = R.id.img_goto_gases;
      ImageView imgGotoGases = ViewBindings.findChildViewById(rootView, id);
      if (imgGotoGases == null) {
        break missingId;
      }

      id = R.id.img_goto_weather;
      ImageView imgGotoWeather = ViewBindings.findChildViewById(rootView, id);
      if (imgGotoWeather == null) {
        break missingId;
      }

      id = R.id.img_line_chart;
      ImageView imgLineChart = ViewBindings.findChildViewById(rootView, id);
      if (imgLineChart == null) {
        break missingId;
      }

      id = R.id.img_online_offline;
      ImageView imgOnlineOffline = ViewBindings.findChildViewById(rootView, id);
      if (imgOnlineOffline == null) {
        break missingId;
      }

      id = R.id.img_plan_info;
      AppCompatImageView imgPlanInfo = ViewBindings.findChildViewById(rootView, id);
      if (imgPlanInfo == null) {
        break missingId;
      }

      id = R.id.img_scroll_to_top;
      // Cast to FloatingActionButton at this assignment. Any other view class with
      // R.id.img_scroll_to_top throws ClassCastException here.
      FloatingActionButton imgScrollToTop = ViewBindings.findChildViewById(rootView, id);
      if (imgScrollToTop == null) {
        break missingId;
      }

      id = R.id.img_show_more_solar_battery;
      ImageView imgShowMoreSolarBattery = ViewBindings.findChildViewById(rootView, id);
      if (imgShowMoreSolarBattery == null) {
        break missingId;
      }

      id = R.id.img_three_dots;
      ImageView imgThreeDots = ViewBindings.findChildViewById(rootView, id);
      if (imgThreeDots == null) {
        break missingId;
      }

      // The include's view is looked up as a plain View, so no cast can fail at this step; only
      // its absence leads to the break.
      id = R.id.include_days;
      View includeDays = ViewBindings.findChildViewById(rootView, id);
      if (includeDays == null) {
        break missingId;
      }
      // The nested binding is built as soon as its view is found, before any later lookup. An
      // exception thrown by LayoutDaysBinding.bind propagates out of this method unchanged,
      // because nothing here catches it.
      LayoutDaysBinding binding_includeDays = LayoutDaysBinding.bind(includeDays);

      id = R.id.include_odor_card;
      View includeOdorCard = ViewBindings.findChildViewById(rootView, id);
      if (includeOdorCard == null) {
        break missingId;
      }
      // Same two steps as includeDays: find the include's root, then hand it to
      // LayoutOdorCardBinding.bind. The local name gets a binding_ prefix to keep it apart from
      // the View variable.
      LayoutOdorCardBinding binding_includeOdorCard = LayoutOdorCardBinding.bind(includeOdorCard);

      id = R.id.include_pm_card;
      View includePmCard = ViewBindings.findChildViewById(rootView, id);
      if (includePmCard == null) {
        break missingId;
      }
      // LayoutPmCardBinding.bind is applied only to the subtree under R.id.include_pm_card, not to
      // the whole root.
      LayoutPmCardBinding binding_includePmCard = LayoutPmCardBinding.bind(includePmCard);

      id = R.id.include_sensor_life;
      View includeSensorLife = ViewBindings.findChildViewById(rootView, id);
      if (includeSensorLife == null) {
        break missingId;
      }
      // The last nested binding. From here on, bind returns to single-view lookups.
      LayoutSensorLifeBinding binding_includeSensorLife = LayoutSensorLifeBinding.bind(includeSensorLife);

      id = R.id.insights_seekbar;
      // Cast to AppCompatSeekBar at this assignment. A framework SeekBar with
      // R.id.insights_seekbar is not an AppCompatSeekBar and would throw ClassCastException here.
      AppCompatSeekBar insightsSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (insightsSeekbar == null) {
        break missingId;
      }

      id = R.id.line_chart_2_axis_data;
      // The line chart lookups cast to MPAndroidChart's LineChart, so a BarChart with one of these
      // ids would fail here even though both are charts.
      LineChart lineChart2AxisData = ViewBindings.findChildViewById(rootView, id);
      if (lineChart2AxisData == null) {
        break missingId;
      }

      id = R.id.line_chart_history_data;
      LineChart lineChartHistoryData = ViewBindings.findChildViewById(rootView, id);
      if (lineChartHistoryData == null) {
        break missingId;
      }

      id = R.id.ll_1_hr;
      // The ll_ time-range lookups run in alphabetical order by name. For example, ll_24_hrs is
      // checked after ll_1_hr_2_axis, so if both are missing, ll_1_hr_2_axis is the one reported.
      LinearLayout ll1Hr = ViewBindings.findChildViewById(rootView, id);
      if (ll1Hr == null) {
        break missingId;
      }

      id = R.id.ll_1_hr_2_axis;
      LinearLayout ll1Hr2Axis = ViewBindings.findChildViewById(rootView, id);
      if (ll1Hr2Axis == null) {
        break missingId;
      }

      id = R.id.ll_24_hrs;
      LinearLayout ll24Hrs = ViewBindings.findChildViewById(rootView, id);
      if (ll24Hrs == null) {
        break missingId;
      }

      id = R.id.ll_24_hrs_2_axis;
      LinearLayout ll24Hrs2Axis = ViewBindings.findChildViewById(rootView, id);
      if (ll24Hrs2Axis == null) {
        break missingId;
      }

      id = R.id.ll_2_axis_chart;
      LinearLayout ll2AxisChart = ViewBindings.findChildViewById(rootView, id);
      if (ll2AxisChart == null) {
        break missingId;
      }

      id = R.id.ll_30_days;
      LinearLayout ll30Days = ViewBindings.findChildViewById(rootView, id);
      if (ll30Days == null) {
        break missingId;
      }

      id = R.id.ll_30_days_2_axis;
      LinearLayout ll30Days2Axis = ViewBindings.findChildViewById(rootView, id);
      if (ll30Days2Axis == null) {
        break missingId;
      }

      id = R.id.ll_7_days;
      LinearLayout ll7Days = ViewBindings.findChildViewById(rootView, id);
      if (ll7Days == null) {
        break missingId;
      }

      id = R.id.ll_7_days_2_axis;
      LinearLayout ll7Days2Axis = ViewBindings.findChildViewById(rootView, id);
      if (ll7Days2Axis == null) {
        break missingId;
      }

      id = R.id.ll_aqi;
      LinearLayout llAqi = ViewBindings.findChildViewById(rootView, id);
      if (llAqi == null) {
        break missingId;
      }

      id = R.id.ll_aqi_value;
      // Cast to LinearLayoutCompat at this assignment. A plain LinearLayout with R.id.ll_aqi_value
      // is not a LinearLayoutCompat and would throw ClassCastException here.
      LinearLayoutCompat llAqiValue = ViewBindings.findChildViewById(rootView, id);
      if (llAqiValue == null) {
        break missingId;
      }

      id = R.id.ll_bottom_padding;
      LinearLayout llBottomPadding = ViewBindings.findChildViewById(rootView, id);
      if (llBottomPadding == null) {
        break missingId;
      }

      id = R.id.ll_device_name;
      LinearLayout llDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (llDeviceName == null) {
        break missingId;
      }

      id = R.id.ll_dropdown_2_axis_param_1;
      LinearLayout llDropdown2AxisParam1 = ViewBindings.findChildViewById(rootView, id);
      if (llDropdown2AxisParam1 == null) {
        break missingId;
      }

      id = R.id.ll_dropdown_2_axis_param_2;
      LinearLayout llDropdown2AxisParam2 = ViewBindings.findChildViewById(rootView, id);
      if (llDropdown2AxisParam2 == null) {
        break missingId;
      }

      id = R.id.ll_header;
      LinearLayoutCompat llHeader = ViewBindings.findChildViewById(rootView, id);
      if (llHeader == null) {
        break missingId;
      }

      id = R.id.ll_historic_data;
      LinearLayoutCompat llHistoricData = ViewBindings.findChildViewById(rootView, id);
      if (llHistoricData == null) {
        break missingId;
      }

      id = R.id.ll_history_chart;
      LinearLayout llHistoryChart = ViewBindings.findChildViewById(rootView, id);
      if (llHistoryChart == null) {
        break missingId;
      }

      id = R.id.ll_loading_2_axis_data_chart;
      LinearLayoutCompat llLoading2AxisDataChart = ViewBindings.findChildViewById(rootView, id);
      if (llLoading2AxisDataChart == null) {
        break missingId;
      }

      id = R.id.ll_loading_history_data_chart;
      LinearLayoutCompat llLoadingHistoryDataChart = ViewBindings.findChildViewById(rootView, id);
      if (llLoadingHistoryDataChart == null) {
        break missingId;
      }

      id = R.id.ll_loading_main;
      // Cast to LinearLayoutCompat. The loading containers are required views like any other, so a
      // layout that omits one cannot be bound.
      LinearLayoutCompat llLoadingMain = ViewBindings.findChildViewById(rootView, id);
      if (llLoadingMain == null) {
        break missingId;
      }

      id = R.id.ll_main_content;
      LinearLayout llMainContent = ViewBindings.findChildViewById(rootView, id);
      if (llMainContent == null) {
        break missingId;
      }

      id = R.id.ll_min_max;
      LinearLayoutCompat llMinMax = ViewBindings.findChildViewById(rootView, id);
      if (llMinMax == null) {
        break missingId;
      }

      id = R.id.ll_min_max_2_axis;
      LinearLayoutCompat llMinMax2Axis = ViewBindings.findChildViewById(rootView, id);
      if (llMinMax2Axis == null) {
        break missingId;
      }

      id = R.id.ll_param_dropdown_history_data;
      LinearLayout llParamDropdownHistoryData = ViewBindings.findChildViewById(rootView, id);
      if (llParamDropdownHistoryData == null) {
        break missingId;
      }

      id = R.id.ll_pick_7_days;
      // The local variable's type, FrameLayout, is what the cast checks against, whatever its ll
      // prefix suggests.
      FrameLayout llPick7Days = ViewBindings.findChildViewById(rootView, id);
      if (llPick7Days == null) {
        break missingId;
      }

      id = R.id.ll_premium;
      LinearLayoutCompat llPremium = ViewBindings.findChildViewById(rootView, id);
      if (llPremium == null) {
        break missingId;
      }

      id = R.id.ll_range;
      LinearLayout llRange = ViewBindings.findChildViewById(rootView, id);
      if (llRange == null) {
        break missingId;
      }

      id = R.id.ll_range_values;
      LinearLayout llRangeValues = ViewBindings.findChildViewById(rootView, id);
      if (llRangeValues == null) {
        break missingId;
      }

      id = R.id.ll_seekbar_top;
      LinearLayout llSeekbarTop = ViewBindings.findChildViewById(rootView, id);
      if (llSeekbarTop == null) {
        break missingId;
      }

      id = R.id.ll_select_month_monthly_insights;
      LinearLayout llSelectMonthMonthlyInsights = ViewBindings.findChildViewById(rootView, id);
      if (llSelectMonthMonthlyInsights == null) {
        break missingId;
      }

      id = R.id.ll_who_guidelines;
      LinearLayout llWhoGuidelines = ViewBindings.findChildViewById(rootView, id);
      if (llWhoGuidelines == null) {
        break missingId;
      }

      id = R.id.monthly_layout;
      LinearLayout monthlyLayout = ViewBindings.findChildViewById(rootView, id);
      if (monthlyLayout == null) {
        break missingId;
      }

      id = R.id.my_seekbar;
      // Cast to the app's CustomSeekbar. A standard seek bar with R.id.my_seekbar fails with
      // ClassCastException.
      CustomSeekbar mySeekbar = ViewBindings.findChildViewById(rootView, id);
      if (mySeekbar == null) {
        break missingId;
      }

      id = R.id.my_seekbar_for_thumb;
      CustomSeekbar mySeekbarForThumb = ViewBindings.findChildViewById(rootView, id);
      if (mySeekbarForThumb == null) {
        break missingId;
      }

      id = R.id.new_seekbar;
      AppCompatSeekBar newSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (newSeekbar == null) {
        break missingId;
      }

      id = R.id.new_seekbar_2;
      AppCompatSeekBar newSeekbar2 = ViewBindings.findChildViewById(rootView, id);
      if (newSeekbar2 == null) {
        break missingId;
      }

      id = R.id.new_seekbar_3;
      AppCompatSeekBar newSeekbar3 = ViewBindings.findChildViewById(rootView, id);
      if (newSeekbar3 == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      // Plain ProgressBar, so any ProgressBar class in the layout passes this cast.
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progress_bar_background;
      // Cast to SeekableThumbProgressBar, which is narrower than the ProgressBar cast used for
      // progress_bar just above.
      SeekableThumbProgressBar progressBarBackground = ViewBindings.findChildViewById(rootView, id);
      if (progressBarBackground == null) {
        break missingId;
      }

      id = R.id.progress_bar_thumb;
      SeekableThumbProgressBar progressBarThumb = ViewBindings.findChildViewById(rootView, id);
      if (progressBarThumb == null) {
        break missingId;
      }

      id = R.id.recycler_comfort;
      // RecyclerView lookups only find and cast. Adapters and layout managers are set elsewhere,
      // if at all, since bind never touches them.
      RecyclerView recyclerComfort = ViewBindings.findChildViewById(rootView, id);
      if (recyclerComfort == null) {
        break missingId;
      }

      id = R.id.recycler_gases;
      RecyclerView recyclerGases = ViewBindings.findChildViewById(rootView, id);
      if (recyclerGases == null) {
        break missingId;
      }

      id = R.id.recycler_ranges;
      RecyclerView recyclerRanges = ViewBindings.findChildViewById(rootView, id);
      if (recyclerRanges == null) {
        break missingId;
      }

      id = R.id.recycler_weather;
      RecyclerView recyclerWeather = ViewBindings.findChildViewById(rootView, id);
      if (recyclerWeather == null) {
        break missingId;
      }

      id = R.id.recycler_week_data;
      RecyclerView recyclerWeekData = ViewBindings.findChildViewById(rootView, id);
      if (recyclerWeekData == null) {
        break missingId;
      }

      id = R.id.rl_2_axis_top_layout;
      // RelativeLayout lookups here find descendants. They have no effect on the separate cast of
      // rootView to RelativeLayout at the return.
      RelativeLayout rl2AxisTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (rl2AxisTopLayout == null) {
        break missingId;
      }

      id = R.id.rl_chart_selections;
      RelativeLayout rlChartSelections = ViewBindings.findChildViewById(rootView, id);
      if (rlChartSelections == null) {
        break missingId;
      }

      id = R.id.rl_chart_selections_2_axis;
      RelativeLayout rlChartSelections2Axis = ViewBindings.findChildViewById(rootView, id);
      if (rlChartSelections2Axis == null) {
        break missingId;
      }

      id = R.id.rl_chart_time;
      RelativeLayout rlChartTime = ViewBindings.findChildViewById(rootView, id);
      if (rlChartTime == null) {
        break missingId;
      }

      id = R.id.rl_chart_time_2_axis;
      RelativeLayout rlChartTime2Axis = ViewBindings.findChildViewById(rootView, id);
      if (rlChartTime2Axis == null) {
        break missingId;
      }

      id = R.id.rl_history_top_layout;
      RelativeLayout rlHistoryTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlHistoryTopLayout == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      // Cast to NestedScrollView. A plain ScrollView with R.id.scroll_view does not extend
      // NestedScrollView and would throw ClassCastException here.
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.seekable_thumb_progress_bar;
      // The lookup asks only for ProgressBar, so the class in the layout can be
      // SeekableThumbProgressBar or any other ProgressBar.
      ProgressBar seekableThumbProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (seekableThumbProgressBar == null) {
        break missingId;
      }

      id = R.id.seekbar_good;
      // Seekbar lookups for the range views run in alphabetical order: good, hazardous, moderate,
      // poor, severe, unhealthy. That order decides which one is reported when several are
      // missing.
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

      id = R.id.swipe_refresh_device;
      // Cast to SwipeRefreshLayout. If this id is missing, bind stops here before it reaches
      // tab_layout or any text view.
      SwipeRefreshLayout swipeRefreshDevice = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshDevice == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      // Cast to Material's TabLayout. No tabs are added and no listener is set.
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.txt_0_3_micrometer_count;
      // Text view lookups begin. Most cast to TextView, so an AppCompatTextView or other TextView
      // subclass with one of these ids also passes.
      TextView txt03MicrometerCount = ViewBindings.findChildViewById(rootView, id);
      if (txt03MicrometerCount == null) {
        break missingId;
      }

      id = R.id.txt_0_5_micrometer_count;
      TextView txt05MicrometerCount = ViewBindings.findChildViewById(rootView, id);
      if (txt05MicrometerCount == null) {
        break missingId;
      }

      id = R.id.txt_10_0_micrometer_count;
      // This is the id txt_10_0_micrometer_count, assigned to txt100MicrometerCount. The next
      // lookup, txt_1_0_micrometer_count, goes to txt10MicrometerCount, so keep these two pairings
      // straight when editing.
      TextView txt100MicrometerCount = ViewBindings.findChildViewById(rootView, id);
      if (txt100MicrometerCount == null) {
        break missingId;
      }

      id = R.id.txt_1_0_micrometer_count;
      // The id with underscores 1_0 is paired here with the local name txt10MicrometerCount.
      // Swapping it with the line above would compile but would bind each field to the other view.
      TextView txt10MicrometerCount = ViewBindings.findChildViewById(rootView, id);
      if (txt10MicrometerCount == null) {
        break missingId;
      }

      id = R.id.txt_12hr_avg;
      TextView txt12hrAvg = ViewBindings.findChildViewById(rootView, id);
      if (txt12hrAvg == null) {
        break missingId;
      }

      id = R.id.txt_12hr_avg_odor_max;
      TextView txt12hrAvgOdorMax = ViewBindings.findChildViewById(rootView, id);
      if (txt12hrAvgOdorMax == null) {
        break missingId;
      }

      id = R.id.txt_1hr_avg;
      TextView txt1hrAvg = ViewBindings.findChildViewById(rootView, id);
      if (txt1hrAvg == null) {
        break missingId;
      }

      id = R.id.txt_1hr_avg_odor_max;
      TextView txt1hrAvgOdorMax = ViewBindings.findChildViewById(rootView, id);
      if (txt1hrAvgOdorMax == null) {
        break missingId;
      }

      id = R.id.txt_2_5_micrometer_count;
      TextView txt25MicrometerCount = ViewBindings.findChildViewById(rootView, id);
      if (txt25MicrometerCount == null) {
        break missingId;
      }

      id = R.id.txt_2_axis_chart;
      TextView txt2AxisChart = ViewBindings.findChildViewById(rootView, id);
      if (txt2AxisChart == null) {
        break missingId;
      }

      id = R.id.txt_5_0_micrometer_count;
      TextView txt50MicrometerCount = ViewBindings.findChildViewById(rootView, id);
      if (txt50MicrometerCount == null) {
        break missingId;
      }

      id = R.id.txt_8hr_avg;
      TextView txt8hrAvg = ViewBindings.findChildViewById(rootView, id);
      if (txt8hrAvg == null) {
        break missingId;
      }

      id = R.id.txt_8hr_avg_odor_max;
      TextView txt8hrAvgOdorMax = ViewBindings.findChildViewById(rootView, id);
      if (txt8hrAvgOdorMax == null) {
        break missingId;
      }

      id = R.id.txt_air_quality_is;
      TextView txtAirQualityIs = ViewBindings.findChildViewById(rootView, id);
      if (txtAirQualityIs == null) {
        break missingId;
      }

      id = R.id.txt_aqi_average;
      TextView txtAqiAverage = ViewBindings.findChildViewById(rootView, id);
      if (txtAqiAverage == null) {
        break missingId;
      }

      id = R.id.txt_aqi_condition;
      TextView txtAqiCondition = ViewBindings.findChildViewById(rootView, id);
      if (txtAqiCondition == null) {
        break missingId;
      }

      id = R.id.txt_aqi_value;
      TextView txtAqiValue = ViewBindings.findChildViewById(rootView, id);
      if (txtAqiValue == null) {
        break missingId;
      }

      id = R.id.txt_aqi_value_monthly_insights;
      TextView txtAqiValueMonthlyInsights = ViewBindings.findChildViewById(rootView, id);
      if (txtAqiValueMonthlyInsights == null) {
        break missingId;
      }

      id = R.id.txt_battery_percent;
      // Cast to AppCompatTextView rather than TextView, so a plain TextView with
      // R.id.txt_battery_percent stops bind with ClassCastException.
      AppCompatTextView txtBatteryPercent = ViewBindings.findChildViewById(rootView, id);
      if (txtBatteryPercent == null) {
        break missingId;
      }

      id = R.id.txt_chart;
      TextView txtChart = ViewBindings.findChildViewById(rootView, id);
      if (txtChart == null) {
        break missingId;
      }

      id = R.id.txt_chart_time;
      TextView txtChartTime = ViewBindings.findChildViewById(rootView, id);
      if (txtChartTime == null) {
        break missingId;
      }

      id = R.id.txt_chart_time_2_axis;
      TextView txtChartTime2Axis = ViewBindings.findChildViewById(rootView, id);
      if (txtChartTime2Axis == null) {
        break missingId;
      }

      id = R.id.txt_chart_time_end_date;
      TextView txtChartTimeEndDate = ViewBindings.findChildViewById(rootView, id);
      if (txtChartTimeEndDate == null) {
        break missingId;
      }

      id = R.id.txt_chart_time_end_date_2_axis;
      TextView txtChartTimeEndDate2Axis = ViewBindings.findChildViewById(rootView, id);
      if (txtChartTimeEndDate2Axis == null) {
        break missingId;
      }

      id = R.id.txt_chart_time_start_date;
      TextView txtChartTimeStartDate = ViewBindings.findChildViewById(rootView, id);
      if (txtChartTimeStartDate == null) {
        break missingId;
      }

      id = R.id.txt_chart_time_start_date_2_axis;
      TextView txtChartTimeStartDate2Axis = ViewBindings.findChildViewById(rootView, id);
      if (txtChartTimeStartDate2Axis == null) {
        break missingId;
      }

      id = R.id.txt_comfort;
      TextView txtComfort = ViewBindings.findChildViewById(rootView, id);
      if (txtComfort == null) {
        break missingId;
      }

      id = R.id.txt_compare;
      TextView txtCompare = ViewBindings.findChildViewById(rootView, id);
      if (txtCompare == null) {
        break missingId;
      }

      id = R.id.txt_device_name;
      TextView txtDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (txtDeviceName == null) {
        break missingId;
      }

      id = R.id.txt_dropdown_particle_count;
      TextView txtDropdownParticleCount = ViewBindings.findChildViewById(rootView, id);
      if (txtDropdownParticleCount == null) {
        break missingId;
      }

      id = R.id.txt_gases;
      TextView txtGases = ViewBindings.findChildViewById(rootView, id);
      if (txtGases == null) {
        break missingId;
      }

      id = R.id.txt_hazardous_end;
      // txt_hazardous_end is looked up before txt_hazardous_start because of alphabetical order,
      // not because of layout position.
      TextView txtHazardousEnd = ViewBindings.findChildViewById(rootView, id);
      if (txtHazardousEnd == null) {
        break missingId;
      }

      id = R.id.txt_hazardous_start;
      TextView txtHazardousStart = ViewBindings.findChildViewById(rootView, id);
      if (txtHazardousStart == null) {
        break missingId;
      }

      id = R.id.txt_history;
      TextView txtHistory = ViewBindings.findChildViewById(rootView, id);
      if (txtHistory == null) {
        break missingId;
      }

      id = R.id.txt_index;
      TextView txtIndex = ViewBindings.findChildViewById(rootView, id);
      if (txtIndex == null) {
        break missingId;
      }

      id = R.id.txt_last_updated;
      TextView txtLastUpdated = ViewBindings.findChildViewById(rootView, id);
      if (txtLastUpdated == null) {
        break missingId;
      }

      id = R.id.txt_max_date_monthly_insight;
      TextView txtMaxDateMonthlyInsight = ViewBindings.findChildViewById(rootView, id);
      if (txtMaxDateMonthlyInsight == null) {
        break missingId;
      }

      id = R.id.txt_max_odor;
      TextView txtMaxOdor = ViewBindings.findChildViewById(rootView, id);
      if (txtMaxOdor == null) {
        break missingId;
      }

      id = R.id.txt_max_unit;
      TextView txtMaxUnit = ViewBindings.findChildViewById(rootView, id);
      if (txtMaxUnit == null) {
        break missingId;
      }

      id = R.id.txt_max_unit_2_axis;
      TextView txtMaxUnit2Axis = ViewBindings.findChildViewById(rootView, id);
      if (txtMaxUnit2Axis == null) {
        break missingId;
      }

      id = R.id.txt_max_value;
      TextView txtMaxValue = ViewBindings.findChildViewById(rootView, id);
      if (txtMaxValue == null) {
        break missingId;
      }

      id = R.id.txt_max_value_2_axis;
      TextView txtMaxValue2Axis = ViewBindings.findChildViewById(rootView, id);
      if (txtMaxValue2Axis == null) {
        break missingId;
      }

      id = R.id.txt_max_value_monthly_insight;
      TextView txtMaxValueMonthlyInsight = ViewBindings.findChildViewById(rootView, id);
      if (txtMaxValueMonthlyInsight == null) {
        break missingId;
      }

      id = R.id.txt_min_date_monthly_insight;
      TextView txtMinDateMonthlyInsight = ViewBindings.findChildViewById(rootView, id);
      if (txtMinDateMonthlyInsight == null) {
        break missingId;
      }

      id = R.id.txt_min_unit;
      TextView txtMinUnit = ViewBindings.findChildViewById(rootView, id);
      if (txtMinUnit == null) {
        break missingId;
      }

      id = R.id.txt_min_unit_2_axis;
      TextView txtMinUnit2Axis = ViewBindings.findChildViewById(rootView, id);
      if (txtMinUnit2Axis == null) {
        break missingId;
      }

      id = R.id.txt_min_value;
      TextView txtMinValue = ViewBindings.findChildViewById(rootView, id);
      if (txtMinValue == null) {
        break missingId;
      }

      id = R.id.txt_min_value_2_axis;
      TextView txtMinValue2Axis = ViewBindings.findChildViewById(rootView, id);
      if (txtMinValue2Axis == null) {
        break missingId;
      }

      id = R.id.txt_min_value_monthly_insight;
      TextView txtMinValueMonthlyInsight = ViewBindings.findChildViewById(rootView, id);
      if (txtMinValueMonthlyInsight == null) {
        break missingId;
      }

      id = R.id.txt_moderate_start;
      TextView txtModerateStart = ViewBindings.findChildViewById(rootView, id);
      if (txtModerateStart == null) {
        break missingId;
      }

      id = R.id.txt_month;
      TextView txtMonth = ViewBindings.findChildViewById(rootView, id);
      if (txtMonth == null) {
        break missingId;
      }

      id = R.id.txt_month_average_value;
      TextView txtMonthAverageValue = ViewBindings.findChildViewById(rootView, id);
      if (txtMonthAverageValue == null) {
        break missingId;
      }

      id = R.id.txt_month_dropdown;
      TextView txtMonthDropdown = ViewBindings.findChildViewById(rootView, id);
      if (txtMonthDropdown == null) {
        break missingId;
      }

      id = R.id.txt_month_of;
      TextView txtMonthOf = ViewBindings.findChildViewById(rootView, id);
      if (txtMonthOf == null) {
        break missingId;
      }

      id = R.id.txt_month_of_value;
      TextView txtMonthOfValue = ViewBindings.findChildViewById(rootView, id);
      if (txtMonthOfValue == null) {
        break missingId;
      }

      id = R.id.txt_monthly;
      TextView txtMonthly = ViewBindings.findChildViewById(rootView, id);
      if (txtMonthly == null) {
        break missingId;
      }

      id = R.id.txt_monthly_insight_param_name;
      TextView txtMonthlyInsightParamName = ViewBindings.findChildViewById(rootView, id);
      if (txtMonthlyInsightParamName == null) {
        break missingId;
      }

      id = R.id.txt_param_1;
      TextView txtParam1 = ViewBindings.findChildViewById(rootView, id);
      if (txtParam1 == null) {
        break missingId;
      }

      id = R.id.txt_param_2;
      TextView txtParam2 = ViewBindings.findChildViewById(rootView, id);
      if (txtParam2 == null) {
        break missingId;
      }

      id = R.id.txt_param_dropdown_history_data;
      TextView txtParamDropdownHistoryData = ViewBindings.findChildViewById(rootView, id);
      if (txtParamDropdownHistoryData == null) {
        break missingId;
      }

      id = R.id.txt_placed_at;
      TextView txtPlacedAt = ViewBindings.findChildViewById(rootView, id);
      if (txtPlacedAt == null) {
        break missingId;
      }

      id = R.id.txt_poor_start;
      TextView txtPoorStart = ViewBindings.findChildViewById(rootView, id);
      if (txtPoorStart == null) {
        break missingId;
      }

      id = R.id.txt_premium;
      // Another AppCompatTextView cast. As with txt_battery_percent, a plain TextView here fails
      // the cast rather than the null check.
      AppCompatTextView txtPremium = ViewBindings.findChildViewById(rootView, id);
      if (txtPremium == null) {
        break missingId;
      }

      id = R.id.txt_real_time_air_quality;
      TextView txtRealTimeAirQuality = ViewBindings.findChildViewById(rootView, id);
      if (txtRealTimeAirQuality == null) {
        break missingId;
      }

      id = R.id.txt_real_time_data;
      TextView txtRealTimeData = ViewBindings.findChildViewById(rootView, id);
      if (txtRealTimeData == null) {
        break missingId;
      }

      id = R.id.txt_see_live_page;
      AppCompatTextView txtSeeLivePage = ViewBindings.findChildViewById(rootView, id);
      if (txtSeeLivePage == null) {
        break missingId;
      }

      id = R.id.txt_seekbar;
      TextView txtSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (txtSeekbar == null) {
        break missingId;
      }

      id = R.id.txt_severe_start;
      TextView txtSevereStart = ViewBindings.findChildViewById(rootView, id);
      if (txtSevereStart == null) {
        break missingId;
      }

      id = R.id.txt_solar_value;
      AppCompatTextView txtSolarValue = ViewBindings.findChildViewById(rootView, id);
      if (txtSolarValue == null) {
        break missingId;
      }

      id = R.id.txt_till_day;
      TextView txtTillDay = ViewBindings.findChildViewById(rootView, id);
      if (txtTillDay == null) {
        break missingId;
      }

      id = R.id.txt_unhealthy_start;
      TextView txtUnhealthyStart = ViewBindings.findChildViewById(rootView, id);
      if (txtUnhealthyStart == null) {
        break missingId;
      }

      id = R.id.txt_weather;
      TextView txtWeather = ViewBindings.findChildViewById(rootView, id);
      if (txtWeather == null) {
        break missingId;
      }

      id = R.id.txt_weekly;
      TextView txtWeekly = ViewBindings.findChildViewById(rootView, id);
      if (txtWeekly == null) {
        break missingId;
      }

      id = R.id.txt_y_axis_history_data;
      // Cast to the app's VerticalTextView. An ordinary TextView with R.id.txt_y_axis_history_data
      // would throw ClassCastException.
      VerticalTextView txtYAxisHistoryData = ViewBindings.findChildViewById(rootView, id);
      if (txtYAxisHistoryData == null) {
        break missingId;
      }

      id = R.id.vertical_txt_param_2_axis_chart;
      VerticalTextView verticalTxtParam2AxisChart = ViewBindings.findChildViewById(rootView, id);
      if (verticalTxtParam2AxisChart == null) {
        break missingId;
      }

      id = R.id.view_underline_1_hr;
      // The underline lookups cast only to View, so any class works. The only way they can stop
      // bind is a missing id.
      View viewUnderline1Hr = ViewBindings.findChildViewById(rootView, id);
      if (viewUnderline1Hr == null) {
        break missingId;
      }

      id = R.id.view_underline_1_hr_2_axis;
      View viewUnderline1Hr2Axis = ViewBindings.findChildViewById(rootView, id);
      if (viewUnderline1Hr2Axis == null) {
        break missingId;
      }

      id = R.id.view_underline_24_hrs;
      View viewUnderline24Hrs = ViewBindings.findChildViewById(rootView, id);
      if (viewUnderline24Hrs == null) {
        break missingId;
      }

      id = R.id.view_underline_24_hrs_2_axis;
      View viewUnderline24Hrs2Axis = ViewBindings.findChildViewById(rootView, id);
      if (viewUnderline24Hrs2Axis == null) {
        break missingId;
      }

      id = R.id.view_underline_2_axis_chart;
      View viewUnderline2AxisChart = ViewBindings.findChildViewById(rootView, id);
      if (viewUnderline2AxisChart == null) {
        break missingId;
      }

      id = R.id.view_underline_30_days;
      View viewUnderline30Days = ViewBindings.findChildViewById(rootView, id);
      if (viewUnderline30Days == null) {
        break missingId;
      }

      id = R.id.view_underline_30_days_2_axis;
      View viewUnderline30Days2Axis = ViewBindings.findChildViewById(rootView, id);
      if (viewUnderline30Days2Axis == null) {
        break missingId;
      }

      id = R.id.view_underline_7_days;
      View viewUnderline7Days = ViewBindings.findChildViewById(rootView, id);
      if (viewUnderline7Days == null) {
        break missingId;
      }

      id = R.id.view_underline_7_days_2_axis;
      View viewUnderline7Days2Axis = ViewBindings.findChildViewById(rootView, id);
      if (viewUnderline7Days2Axis == null) {
        break missingId;
      }

      id = R.id.view_underline_history_chart;
      View viewUnderlineHistoryChart = ViewBindings.findChildViewById(rootView, id);
      if (viewUnderlineHistoryChart == null) {
        break missingId;
      }

      id = R.id.weekly_layout;
      // Last lookup. Reaching the next statement means every id above was found with a compatible
      // type.
      LinearLayout weeklyLayout = ViewBindings.findChildViewById(rootView, id);
      if (weeklyLayout == null) {
        break missingId;
      }

      // Reached only when every lookup has succeeded. The cast of rootView to RelativeLayout
      // happens here, after all the children were found. A root of another class with every id
      // present therefore fails with ClassCastException instead of the missing-view message.
      return new ActivityDeviceDetailsBinding((RelativeLayout) rootView, barChart2AxisData,
          barChartHistoryData, bubbleChart, card2AxisData, cardAqi, cardAverage, cardBubbles,
          cardComfort, cardDeviceLocation, cardGases, cardHistoryData, cardWeather, cardWeeklyMonthly,
          cl12hrAvg, cl1hrAvg, cl2AxisData, cl8hrAvg, clAqi, clChart, clChart2Axis, clCharts,
          clDeviceName, clHistoryData, clLiveNow, clMainContent, clSolarBattery, deviceLocationViewPager,
          divider, frameHistory2AxisChart, frameRing, frameTimeSelect, frameTimeSelect2Axis,
          guidelineAqiRange1, guidelineAqiRange2, guidelineAqiRange3, guidelineAqiRange4, guidelineAqiRange5,
          guidelineAqiSection, guidelineBubbleChartLegend, guidelineBubbleChartLegend1, guidelineBubbleChartLegend1End,
          guidelineBubbleChartLegend1Start, guidelineBubbleChartLegend2, guidelineBubbleChartLegend2End,
          guidelineBubbleChartLegend2Start, guidelineBubbleChartLegend3, guidelineBubbleChartLegend3End,
          guidelineBubbleChartLegend3Start, guidelineBubbleChartLegend4, guidelineBubbleChartLegend4End,
          guidelineBubbleChartLegend4Start, guidelineBubbleChartLegend5, guidelineBubbleChartLegend5End,
          guidelineBubbleChartLegend5Start, guidelineBubbleChartLegend6, guidelineBubbleChartLegend6End,
          guidelineBubbleChartLegend6Start, guidelineChart, guidelineChart2Axis, guidelineHistoryData,
          guidelineHistoryDataOuter, guidelineSolarBattery1, guidelineSolarBattery2, imgBack,
          imgBarChart, imgBattery, imgBgImageVerfication, imgBoy, imgCalendar, imgCalendarPremium,
          imgCalendarPremium2Axis, imgCalendarPremiumPick7Days, imgCustomDate2Axis, imgDeviceSettings,
          imgExpand2AxisChart, imgExpandHistoryData, imgGotoComfort, imgGotoGases, imgGotoWeather,
          imgLineChart, imgOnlineOffline, imgPlanInfo, imgScrollToTop, imgShowMoreSolarBattery,
          imgThreeDots, binding_includeDays, binding_includeOdorCard, binding_includePmCard,
          binding_includeSensorLife, insightsSeekbar, lineChart2AxisData, lineChartHistoryData,
          ll1Hr, ll1Hr2Axis, ll24Hrs, ll24Hrs2Axis, ll2AxisChart, ll30Days, ll30Days2Axis,
          ll7Days, ll7Days2Axis, llAqi, llAqiValue, llBottomPadding, llDeviceName, llDropdown2AxisParam1,
          llDropdown2AxisParam2, llHeader, llHistoricData, llHistoryChart, llLoading2AxisDataChart,
          llLoadingHistoryDataChart, llLoadingMain, llMainContent, llMinMax, llMinMax2Axis,
          llParamDropdownHistoryData, llPick7Days, llPremium, llRange, llRangeValues, llSeekbarTop,
          llSelectMonthMonthlyInsights, llWhoGuidelines, monthlyLayout, mySeekbar, mySeekbarForThumb,
          newSeekbar, newSeekbar2, newSeekbar3, progressBar, progressBarBackground, progressBarThumb,
          recyclerComfort, recyclerGases, recyclerRanges, recyclerWeather, recyclerWeekData,
          rl2AxisTopLayout, rlChartSelections, rlChartSelections2Axis, rlChartTime, rlChartTime2Axis,
          rlHistoryTopLayout, scrollView, seekableThumbProgressBar, seekbarGood, seekbarHazardous,
          seekbarModerate, seekbarPoor, seekbarSevere, seekbarUnhealthy, swipeRefreshDevice,
          tabLayout, txt03MicrometerCount, txt05MicrometerCount, txt100MicrometerCount,
          txt10MicrometerCount, txt12hrAvg, txt12hrAvgOdorMax, txt1hrAvg, txt1hrAvgOdorMax,
          txt25MicrometerCount, txt2AxisChart, txt50MicrometerCount, txt8hrAvg, txt8hrAvgOdorMax,
          txtAirQualityIs, txtAqiAverage, txtAqiCondition, txtAqiValue, txtAqiValueMonthlyInsights,
          txtBatteryPercent, txtChart, txtChartTime, txtChartTime2Axis, txtChartTimeEndDate,
          txtChartTimeEndDate2Axis, txtChartTimeStartDate, txtChartTimeStartDate2Axis, txtComfort,
          txtCompare, txtDeviceName, txtDropdownParticleCount, txtGases, txtHazardousEnd,
          txtHazardousStart, txtHistory, txtIndex, txtLastUpdated, txtMaxDateMonthlyInsight,
          txtMaxOdor, txtMaxUnit, txtMaxUnit2Axis, txtMaxValue, txtMaxValue2Axis, txtMaxValueMonthlyInsight,
          txtMinDateMonthlyInsight, txtMinUnit, txtMinUnit2Axis, txtMinValue, txtMinValue2Axis,
          txtMinValueMonthlyInsight, txtModerateStart, txtMonth, txtMonthAverageValue, txtMonthDropdown,
          txtMonthOf, txtMonthOfValue, txtMonthly, txtMonthlyInsightParamName, txtParam1,
          txtParam2, txtParamDropdownHistoryData, txtPlacedAt, txtPoorStart, txtPremium,
          txtRealTimeAirQuality, txtRealTimeData, txtSeeLivePage, txtSeekbar, txtSevereStart,
          txtSolarValue, txtTillDay, txtUnhealthyStart, txtWeather, txtWeekly, txtYAxisHistoryData,
          verticalTxtParam2AxisChart, viewUnderline1Hr, viewUnderline1Hr2Axis, viewUnderline24Hrs,
          viewUnderline24Hrs2Axis, viewUnderline2AxisChart, viewUnderline30Days, viewUnderline30Days2Axis,
          viewUnderline7Days, viewUnderline7Days2Axis, viewUnderlineHistoryChart, weeklyLayout);
    }
    // Runs only after a break. getResourceName turns the numeric id into its full name in the form
    // package:type/entry, for example a name ending in :id/card_aqi when card_aqi was absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, which keeps the @NonNull return contract. Only the first
    // missing id in lookup order is reported, even if several are absent, so fixing one may
    // uncover the next on the following run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
