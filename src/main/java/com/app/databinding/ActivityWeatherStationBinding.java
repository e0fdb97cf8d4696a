/*
 * Turns the weather-station screen's layout into one object that holds a typed, non-null reference
 * for each view the screen needs. Control runs from inflate to bind to the private constructor.
 * Inflate builds the view tree from R.layout.activity_weather_station without attaching it,
 * attaches it only on request, and hands the root to bind. Bind looks up every required id beneath
 * the root in a fixed order. It either passes all the references to the constructor, or stops at
 * the first id not found and throws with that id's resource name. The result is never partly
 * filled, because every field is final and set once.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

import com.airbnb.lottie.LottieAnimationView;
import com.app.R;
import com.app.devices_screen.utils.CompassView;
import com.app.devices_screen.utils.PressureGauge;
import com.app.utils.VerticalTextView;
import com.app.utils.charts.RoseChartView;
import com.daivd.chart.core.RoseChart;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.highsoft.highcharts.core.HIChartView;

/**
 * Holds references only: nothing here reads or writes any view state, so all behaviour lives in
 * code that calls inflate or bind and then uses these fields. The constructor is private, so the
 * static factories are the only way to get an instance, and any instance comes from a bind in
 * which every lookup returned a view. Implementing ViewBinding requires getRoot, the one method
 * through which generic code can reach the tree without knowing this class.
 */
public final class ActivityWeatherStationBinding implements ViewBinding {
  /**
   * The root of the tree that bind searched, reachable through getRoot. Bind casts the view it
   * receives to RelativeLayout when it builds the object. If the layout's top element is of
   * another class, bind throws ClassCastException after all lookups have succeeded, not the
   * missing-view exception.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BarChart barChartHistoryData;

  @NonNull
  public final BarChart barChartWindDirection;

  /**
   * Each MaterialCardView field comes from a card_* id. Declaring the field as MaterialCardView
   * rather than View means the element with that id must be a MaterialCardView or a subclass. Any
   * other class makes the generic lookup in bind fail with ClassCastException at the assignment,
   * instead of returning null.
   */
  @NonNull
  public final MaterialCardView cardAqi;

  @NonNull
  public final MaterialCardView cardGustSpeed;

  @NonNull
  public final MaterialCardView cardHeader;

  @NonNull
  public final MaterialCardView cardHistoryGraph;

  @NonNull
  public final MaterialCardView cardLight;

  @NonNull
  public final MaterialCardView cardNoise;

  @NonNull
  public final MaterialCardView cardPressure;

  @NonNull
  public final MaterialCardView cardRainfall;

  @NonNull
  public final MaterialCardView cardSolarIrradiance;

  @NonNull
  public final MaterialCardView cardTemp;

  @NonNull
  public final MaterialCardView cardUvIndex;

  @NonNull
  public final MaterialCardView cardWindDistribution;

  @NonNull
  public final MaterialCardView cardWindRoseChart;

  @NonNull
  public final MaterialCardView cardWindSpeedAndDirection;

  /**
   * Each ConstraintLayout field comes from a cl_* id and must be present and of this class or a
   * subclass. The lookups in bind follow the same order in which these fields are declared, and
   * that order decides which missing id gets reported first.
   */
  @NonNull
  public final ConstraintLayout clAqiValue;

  @NonNull
  public final ConstraintLayout clChart;

  @NonNull
  public final ConstraintLayout clChartHistoryGraph;

  @NonNull
  public final ConstraintLayout clChooseSkin;

  @NonNull
  public final ConstraintLayout clGustSpeed;

  @NonNull
  public final ConstraintLayout clGustSpeedValue;

  @NonNull
  public final ConstraintLayout clHistoryData;

  @NonNull
  public final ConstraintLayout clLight;

  @NonNull
  public final ConstraintLayout clLightBottom;

  /**
   * Found by cl_main_content anywhere under the root, not necessarily as a direct child. Neither
   * the field nor bind records where in the tree the view sits.
   */
  @NonNull
  public final ConstraintLayout clMainContent;

  @NonNull
  public final ConstraintLayout clNoise;

  @NonNull
  public final ConstraintLayout clPm1;

  @NonNull
  public final ConstraintLayout clPm10;

  @NonNull
  public final ConstraintLayout clPm25;

  @NonNull
  public final ConstraintLayout clPressureGauge;

  @NonNull
  public final ConstraintLayout clPressureIs;

  @NonNull
  public final ConstraintLayout clSeekbarUvIndex;

  @NonNull
  public final ConstraintLayout clSolarIrradiance;

  @NonNull
  public final ConstraintLayout clTempData;

  @NonNull
  public final ConstraintLayout clWindDistribution;

  @NonNull
  public final ConstraintLayout clWindRoseChart;

  @NonNull
  public final ConstraintLayout clWindSpeed;

  @NonNull
  public final ConstraintLayout clWindSpeedAndDirection;

  /**
   * Typed as the app's CompassView class, so the element with id compass_view must be that class
   * or a subclass, or the cast in bind fails.
   */
  @NonNull
  public final CompassView compassView;

  /**
   * Typed as plain View, the widest type the lookup can return. The element with this id may be
   * any view class, so changing its class in the layout cannot make bind fail; only its absence
   * can.
   */
  @NonNull
  public final View dividerPressureTrend;

  @NonNull
  public final View dividerWindSpeedAndDirection;

  /**
   * The two FrameLayout fields, from frame_aqi_value and frame_time_select, follow the same rule
   * as the others: they must be present and of this class, or bind throws.
   */
  @NonNull
  public final FrameLayout frameAqiValue;

  @NonNull
  public final FrameLayout frameTimeSelect;

  /**
   * The Guideline fields come from guideline_* ids. A Guideline is a View subclass that
   * ConstraintLayout uses as an invisible positioning line. Holding a reference lets its position
   * be changed at run time, which shifts every view constrained to it.
   */
  @NonNull
  public final Guideline guideline1CardTemp;

  @NonNull
  public final Guideline guideline2CardTemp;

  @NonNull
  public final Guideline guidelineAqi;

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

  @NonNull
  public final Guideline guidelineChart;

  @NonNull
  public final Guideline guidelineChartHistoryGraph;

  @NonNull
  public final Guideline guidelineHistoryData;

  @NonNull
  public final Guideline guidelineNoiseAnimation1;

  @NonNull
  public final Guideline guidelineNoiseAnimation2;

  @NonNull
  public final Guideline guidelineUvIndex;

  @NonNull
  public final Guideline guidelineWindDirection;

  @NonNull
  public final Guideline guidelineWindSpeed;

  @NonNull
  public final Guideline guidelineWindSpeed2;

  @NonNull
  public final Guideline guidelineWindSpeed3;

  /**
   * Each ImageView field comes from an img_* id. Most are declared as plain ImageView, which also
   * accepts subclasses such as AppCompatImageView in the layout. The few declared more narrowly,
   * such as imgCalendarPremium, imgPlanInfo and imgScrollToTop, require that narrower class.
   */
  @NonNull
  public final ImageView imgAqiArc;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgBarChart;

  @NonNull
  public final ImageView imgBoy;

  /**
   * Declared as AppCompatImageView, so a plain ImageView under img_calendar_premium would fail the
   * implicit cast in bind, even though the reverse substitution works for the ImageView-typed
   * fields.
   */
  @NonNull
  public final AppCompatImageView imgCalendarPremium;

  @NonNull
  public final ImageView imgCustomDate;

  @NonNull
  public final ImageView imgDeviceSettings;

  @NonNull
  public final ImageView imgDewIcon;

  @NonNull
  public final ImageView imgExpandHistoryData;

  @NonNull
  public final ImageView imgFeelsLikeIcon;

  @NonNull
  public final ImageView imgGustSpeed;

  @NonNull
  public final ImageView imgHumIcon;

  @NonNull
  public final ImageView imgLightIllustration;

  @NonNull
  public final ImageView imgLineChart;

  @NonNull
  public final ImageView imgNeedleUvIndex;

  @NonNull
  public final ImageView imgNoiseBg;

  @NonNull
  public final ImageView imgOnlineOffline;

  @NonNull
  public final AppCompatImageView imgPlanInfo;

  @NonNull
  public final ImageView imgRainfall;

  /**
   * Declared as FloatingActionButton, so the element with id img_scroll_to_top must be a
   * FloatingActionButton or a subclass. A plain ImageView there would fail the cast in bind.
   */
  @NonNull
  public final FloatingActionButton imgScrollToTop;

  @NonNull
  public final ImageView imgSkinType;

  @NonNull
  public final ImageView imgTrend;

  /**
   * The legend_* fields are plain Views, so bind checks only that they are present. Their ids
   * contain digit groups that the field names join without separators: legend_1_3_knots becomes
   * legend13Knots and legend_11_16_knots becomes legend1116Knots. The id used in bind is the
   * reliable way to tell them apart.
   */
  @NonNull
  public final View legend0Knots;

  @NonNull
  public final View legend1116Knots;

  @NonNull
  public final View legend13Knots;

  @NonNull
  public final View legend1798Knots;

  @NonNull
  public final View legend46Knots;

  @NonNull
  public final View legend710Knots;

  /**
   * Held alongside barChartHistoryData. Bind requires both charts, whichever one the screen shows
   * at a given moment.
   */
  @NonNull
  public final LineChart lineChartHistoryData;

  /**
   * The ll_* containers mix LinearLayoutCompat and LinearLayout. Each field's declared class must
   * match the element with that id. Switching an element between the two in the layout therefore
   * needs the same change here, in the constructor and in bind.
   */
  @NonNull
  public final LinearLayoutCompat ll0Knots;

  @NonNull
  public final LinearLayoutCompat ll1116Knots;

  @NonNull
  public final LinearLayout ll1Hr;

  @NonNull
  public final LinearLayout ll24Hrs;

  @NonNull
  public final LinearLayout ll30Days;

  @NonNull
  public final LinearLayoutCompat ll46Knots;

  @NonNull
  public final LinearLayout ll7Days;

  @NonNull
  public final LinearLayout llBottomPadding;

  @NonNull
  public final LinearLayoutCompat llChooseSkin;

  @NonNull
  public final LinearLayoutCompat llHeader;

  /**
   * Required like the charts, and found even when hidden, because lookup by id ignores visibility.
   */
  @NonNull
  public final LinearLayoutCompat llLoadingHistoryDataChart;

  @NonNull
  public final LinearLayoutCompat llLoadingWindDistributionChart;

  @NonNull
  public final LinearLayoutCompat llMinMax;

  @NonNull
  public final LinearLayoutCompat llNoiseValue;

  @NonNull
  public final LinearLayout llParamDropdownHistoryData;

  @NonNull
  public final LinearLayoutCompat llPremium;

  @NonNull
  public final LinearLayout llRange;

  @NonNull
  public final LinearLayout llRangeValues;

  @NonNull
  public final LinearLayoutCompat llRealTimeData;

  @NonNull
  public final LinearLayout llTemp;

  @NonNull
  public final LinearLayoutCompat llTempValue;

  @NonNull
  public final LinearLayout llTimeDropdownWindDistribution;

  @NonNull
  public final LinearLayoutCompat llUvIndexValue;

  /**
   * Lottie's animation view, found like any other view. Bind only stores it and neither starts nor
   * stops an animation.
   */
  @NonNull
  public final LottieAnimationView lottieWindSpeed;

  /**
   * The app's PressureGauge. Bind checks only its presence and class; any setup of the gauge
   * happens after binding.
   */
  @NonNull
  public final PressureGauge pressureGauge;

  /**
   * Three LinearProgressIndicator fields, from progress_indicator_pm1, progress_indicator_pm10 and
   * progress_indicator_pm25. Each is a separate required lookup.
   */
  @NonNull
  public final LinearProgressIndicator progressIndicatorPm1;

  @NonNull
  public final LinearProgressIndicator progressIndicatorPm10;

  @NonNull
  public final LinearProgressIndicator progressIndicatorPm25;

  /**
   * Bind stores the RecyclerView fields without setting an adapter or a layout manager. Their item
   * views are created later and are not part of this binding.
   */
  @NonNull
  public final RecyclerView recyclerParams;

  @NonNull
  public final RecyclerView recyclerRanges;

  /**
   * RelativeLayout fields from rl_* ids, separate from rootView. rootView is also a
   * RelativeLayout, but it is stored from bind's argument rather than looked up by id.
   */
  @NonNull
  public final RelativeLayout rlChartSelections;

  @NonNull
  public final RelativeLayout rlChartTime;

  @NonNull
  public final RelativeLayout rlHistoryTopLayout;

  @NonNull
  public final RelativeLayout rlWindDistributionTopLayout;

  /**
   * Found from scroll_view like any descendant. Views inside it are found by their own lookups,
   * whether or not they are scrolled into view.
   */
  @NonNull
  public final NestedScrollView scrollView;

  /**
   * AppCompatSeekBar fields from seekbar_* ids. Bind leaves their progress, maximum and listeners
   * as the layout set them.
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
   * Same class as the seekbar fields above it. The constructor takes seven AppCompatSeekBar
   * parameters in a row, so their order there must match bind's argument order exactly, or two
   * bars would swap fields with no compile error.
   */
  @NonNull
  public final AppCompatSeekBar seekbarUvIndex;

  /**
   * From swipe_refresh_device. Bind registers no refresh listener, so any response to the refresh
   * gesture must be set up by the caller.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshDevice;

  /**
   * Each text field is declared either as TextView or as AppCompatTextView. A TextView field
   * accepts an AppCompatTextView in the layout, but an AppCompatTextView field rejects a plain
   * TextView, so the AppCompatTextView fields constrain the layout more.
   */
  @NonNull
  public final AppCompatTextView txtAirQuality;

  @NonNull
  public final AppCompatTextView txtAqiCondition;

  @NonNull
  public final AppCompatTextView txtAqiValue;

  @NonNull
  public final TextView txtChartTime;

  @NonNull
  public final TextView txtChartTimeEndDate;

  @NonNull
  public final TextView txtChartTimeStartDate;

  @NonNull
  public final TextView txtChartXAxis;

  @NonNull
  public final TextView txtDailyMmValue;

  @NonNull
  public final TextView txtDeviceName;

  @NonNull
  public final AppCompatTextView txtDew;

  @NonNull
  public final AppCompatTextView txtDewPointValue;

  @NonNull
  public final TextView txtDirection;

  @NonNull
  public final AppCompatTextView txtFeelsLike;

  @NonNull
  public final AppCompatTextView txtFeelsLikeValue;

  @NonNull
  public final AppCompatTextView txtHarmfulAfter;

  @NonNull
  public final TextView txtHazardousEnd;

  @NonNull
  public final TextView txtHazardousStart;

  @NonNull
  public final TextView txtHourlyMmValue;

  @NonNull
  public final AppCompatTextView txtHumidity;

  @NonNull
  public final AppCompatTextView txtHumidityValue;

  @NonNull
  public final TextView txtLastUpdated;

  @NonNull
  public final AppCompatTextView txtLightUnit;

  @NonNull
  public final AppCompatTextView txtLightValue;

  @NonNull
  public final TextView txtMaxUnit;

  @NonNull
  public final TextView txtMaxValue;

  @NonNull
  public final TextView txtMinUnit;

  @NonNull
  public final TextView txtMinValue;

  @NonNull
  public final TextView txtModerateStart;

  @NonNull
  public final TextView txtMonthlyMmValue;

  @NonNull
  public final AppCompatTextView txtNoise;

  @NonNull
  public final AppCompatTextView txtNoiseCondition;

  @NonNull
  public final AppCompatTextView txtNoiseUnit;

  @NonNull
  public final AppCompatTextView txtNoiseValue;

  @NonNull
  public final TextView txtParamDropdownHistoryData;

  @NonNull
  public final TextView txtPlacedAt;

  @NonNull
  public final TextView txtPm1;

  @NonNull
  public final TextView txtPm10;

  @NonNull
  public final TextView txtPm10Value;

  @NonNull
  public final TextView txtPm1Value;

  @NonNull
  public final TextView txtPm25;

  @NonNull
  public final TextView txtPm25Value;

  @NonNull
  public final TextView txtPoorStart;

  @NonNull
  public final AppCompatTextView txtPremium;

  @NonNull
  public final AppCompatTextView txtPressureGauge;

  @NonNull
  public final AppCompatTextView txtPressureIs;

  @NonNull
  public final AppCompatTextView txtPressureValue;

  @NonNull
  public final TextView txtRealTimeData;

  @NonNull
  public final TextView txtSevereStart;

  @NonNull
  public final AppCompatTextView txtSolarIrradiance;

  @NonNull
  public final AppCompatTextView txtSolarIrradianceContent;

  @NonNull
  public final AppCompatTextView txtSolarIrradianceValue;

  @NonNull
  public final TextView txtSpeed;

  @NonNull
  public final TextView txtTempCondition;

  @NonNull
  public final TextView txtTempUnit;

  @NonNull
  public final TextView txtTempValue;

  @NonNull
  public final TextView txtTemperature;

  @NonNull
  public final TextView txtTimeDropdownWindDistribution;

  @NonNull
  public final AppCompatTextView txtTrend;

  @NonNull
  public final AppCompatTextView txtTrendCondition;

  @NonNull
  public final AppCompatTextView txtTrendUnit;

  @NonNull
  public final AppCompatTextView txtTrendValue;

  @NonNull
  public final TextView txtUnhealthyStart;

  @NonNull
  public final AppCompatTextView txtUvDuration;

  @NonNull
  public final TextView txtUvIndexValue;

  @NonNull
  public final TextView txtWeeklyMmValue;

  @NonNull
  public final AppCompatTextView txtWindDirection;

  @NonNull
  public final AppCompatTextView txtWindDirectionValue;

  @NonNull
  public final TextView txtWindDistribution;

  @NonNull
  public final AppCompatTextView txtWindGustUnit;

  @NonNull
  public final AppCompatTextView txtWindGustValue;

  @NonNull
  public final AppCompatTextView txtWindRoseChart;

  @NonNull
  public final AppCompatTextView txtWindRoseSpeed;

  @NonNull
  public final AppCompatTextView txtWindSpeed;

  @NonNull
  public final AppCompatTextView txtWindSpeedAndDirection;

  @NonNull
  public final AppCompatTextView txtWindSpeedAndDirectionContent;

  @NonNull
  public final AppCompatTextView txtWindSpeedUnit;

  @NonNull
  public final AppCompatTextView txtWindSpeedValue;

  /**
   * Both txt_y_axis_* ids must resolve to the app's VerticalTextView or a subclass.
   */
  @NonNull
  public final VerticalTextView txtYAxisHistoryData;

  @NonNull
  public final VerticalTextView txtYAxisWindDistribution;

  /**
   * The view_* fields are plain Views, so bind requires only that they are present.
   */
  @NonNull
  public final View viewDailyRainwaveBottomBlock;

  @NonNull
  public final View viewHourlyRainwaveBottomBlock;

  @NonNull
  public final View viewMonthlyRainwaveBottomBlock;

  @NonNull
  public final View viewUnderline1Hr;

  @NonNull
  public final View viewUnderline24Hrs;

  @NonNull
  public final View viewUnderline30Days;

  @NonNull
  public final View viewUnderline7Days;

  @NonNull
  public final View viewWeeklyRainwaveBottomBlock;

  /**
   * Three fields, each of a different chart class: RoseChart from the com.daivd.chart package, the
   * app's RoseChartView, and Highcharts' HIChartView. Bind requires all three ids, so each element
   * must stay in the layout for as long as its field exists.
   */
  @NonNull
  public final RoseChart windRoseChart;

  @NonNull
  public final RoseChartView windRoseChartCustom;

  /**
   * Declared last and looked up last, so wind_rose_chart_hichart is the final id checked before
   * the object is built.
   */
  @NonNull
  public final HIChartView windRoseChartHichart;

  /**
   * Takes one argument per field, in field order, and only stores them. It performs no checks and
   * relies on bind to have rejected nulls and wrong classes first. Adding a view means adding a
   * field, a parameter here, an assignment, a lookup in bind and an argument in bind's return, all
   * in matching positions. Many parameters share a type, so a misordered call would still compile
   * and silently give one view another's field.
   */
  private ActivityWeatherStationBinding(@NonNull RelativeLayout rootView,
      @NonNull BarChart barChartHistoryData, @NonNull BarChart barChartWindDirection,
      @NonNull MaterialCardView cardAqi, @NonNull MaterialCardView cardGustSpeed,
      @NonNull MaterialCardView cardHeader, @NonNull MaterialCardView cardHistoryGraph,
      @NonNull MaterialCardView cardLight, @NonNull MaterialCardView cardNoise,
      @NonNull MaterialCardView cardPressure, @NonNull MaterialCardView cardRainfall,
      @NonNull MaterialCardView cardSolarIrradiance, @NonNull MaterialCardView cardTemp,
      @NonNull MaterialCardView cardUvIndex, @NonNull MaterialCardView cardWindDistribution,
      @NonNull MaterialCardView cardWindRoseChart,
      @NonNull MaterialCardView cardWindSpeedAndDirection, @NonNull ConstraintLayout clAqiValue,
      @NonNull ConstraintLayout clChart, @NonNull ConstraintLayout clChartHistoryGraph,
      @NonNull ConstraintLayout clChooseSkin, @NonNull ConstraintLayout clGustSpeed,
      @NonNull ConstraintLayout clGustSpeedValue, @NonNull ConstraintLayout clHistoryData,
      @NonNull ConstraintLayout clLight, @NonNull ConstraintLayout clLightBottom,
      @NonNull ConstraintLayout clMainContent, @NonNull ConstraintLayout clNoise,
      @NonNull ConstraintLayout clPm1, @NonNull ConstraintLayout clPm10,
      @NonNull ConstraintLayout clPm25, @NonNull ConstraintLayout clPressureGauge,
      @NonNull ConstraintLayout clPressureIs, @NonNull ConstraintLayout clSeekbarUvIndex,
      @NonNull ConstraintLayout clSolarIrradiance, @NonNull ConstraintLayout clTempData,
      @NonNull ConstraintLayout clWindDistribution, @NonNull ConstraintLayout clWindRoseChart,
      @NonNull ConstraintLayout clWindSpeed, @NonNull ConstraintLayout clWindSpeedAndDirection,
      @NonNull CompassView compassView, @NonNull View dividerPressureTrend,
      @NonNull View dividerWindSpeedAndDirection, @NonNull FrameLayout frameAqiValue,
      @NonNull FrameLayout frameTimeSelect, @NonNull Guideline guideline1CardTemp,
      @NonNull Guideline guideline2CardTemp, @NonNull Guideline guidelineAqi,
      @NonNull Guideline guidelineAqiRange1, @NonNull Guideline guidelineAqiRange2,
      @NonNull Guideline guidelineAqiRange3, @NonNull Guideline guidelineAqiRange4,
      @NonNull Guideline guidelineAqiRange5, @NonNull Guideline guidelineChart,
      @NonNull Guideline guidelineChartHistoryGraph, @NonNull Guideline guidelineHistoryData,
      @NonNull Guideline guidelineNoiseAnimation1, @NonNull Guideline guidelineNoiseAnimation2,
      @NonNull Guideline guidelineUvIndex, @NonNull Guideline guidelineWindDirection,
      @NonNull Guideline guidelineWindSpeed, @NonNull Guideline guidelineWindSpeed2,
      @NonNull Guideline guidelineWindSpeed3, @NonNull ImageView imgAqiArc,
      @NonNull ImageView imgBack, @NonNull ImageView imgBarChart, @NonNull ImageView imgBoy,
      @NonNull AppCompatImageView imgCalendarPremium, @NonNull ImageView imgCustomDate,
      @NonNull ImageView imgDeviceSettings, @NonNull ImageView imgDewIcon,
      @NonNull ImageView imgExpandHistoryData, @NonNull ImageView imgFeelsLikeIcon,
      @NonNull ImageView imgGustSpeed, @NonNull ImageView imgHumIcon,
      @NonNull ImageView imgLightIllustration, @NonNull ImageView imgLineChart,
      @NonNull ImageView imgNeedleUvIndex, @NonNull ImageView imgNoiseBg,
      @NonNull ImageView imgOnlineOffline, @NonNull AppCompatImageView imgPlanInfo,
      @NonNull ImageView imgRainfall, @NonNull FloatingActionButton imgScrollToTop,
      @NonNull ImageView imgSkinType, @NonNull ImageView imgTrend, @NonNull View legend0Knots,
      @NonNull View legend1116Knots, @NonNull View legend13Knots, @NonNull View legend1798Knots,
      @NonNull View legend46Knots, @NonNull View legend710Knots,
      @NonNull LineChart lineChartHistoryData, @NonNull LinearLayoutCompat ll0Knots,
      @NonNull LinearLayoutCompat ll1116Knots, @NonNull LinearLayout ll1Hr,
      @NonNull LinearLayout ll24Hrs, @NonNull LinearLayout ll30Days,
      @NonNull LinearLayoutCompat ll46Knots, @NonNull LinearLayout ll7Days,
      @NonNull LinearLayout llBottomPadding, @NonNull LinearLayoutCompat llChooseSkin,
      @NonNull LinearLayoutCompat llHeader, @NonNull LinearLayoutCompat llLoadingHistoryDataChart,
      @NonNull LinearLayoutCompat llLoadingWindDistributionChart,
      @NonNull LinearLayoutCompat llMinMax, @NonNull LinearLayoutCompat llNoiseValue,
      @NonNull LinearLayout llParamDropdownHistoryData, @NonNull LinearLayoutCompat llPremium,
      @NonNull LinearLayout llRange, @NonNull LinearLayout llRangeValues,
      @NonNull LinearLayoutCompat llRealTimeData, @NonNull LinearLayout llTemp,
      @NonNull LinearLayoutCompat llTempValue,
      @NonNull LinearLayout llTimeDropdownWindDistribution,
      @NonNull LinearLayoutCompat llUvIndexValue, @NonNull LottieAnimationView lottieWindSpeed,
      @NonNull PressureGauge pressureGauge,
      @NonNull LinearProgressIndicator progressIndicatorPm1,
      @NonNull LinearProgressIndicator progressIndicatorPm10,
      @NonNull LinearProgressIndicator progressIndicatorPm25,
      @NonNull RecyclerView recyclerParams, @NonNull RecyclerView recyclerRanges,
      @NonNull RelativeLayout rlChartSelections, @NonNull RelativeLayout rlChartTime,
      @NonNull RelativeLayout rlHistoryTopLayout,
      @NonNull RelativeLayout rlWindDistributionTopLayout, @NonNull NestedScrollView scrollView,
      @NonNull AppCompatSeekBar seekbarGood, @NonNull AppCompatSeekBar seekbarHazardous,
      @NonNull AppCompatSeekBar seekbarModerate, @NonNull AppCompatSeekBar seekbarPoor,
      @NonNull AppCompatSeekBar seekbarSevere, @NonNull AppCompatSeekBar seekbarUnhealthy,
      @NonNull AppCompatSeekBar seekbarUvIndex,
      @NonNull SwipeRefreshLayout swipeRefreshDevice, @NonNull AppCompatTextView txtAirQuality,
      @NonNull AppCompatTextView txtAqiCondition, @NonNull AppCompatTextView txtAqiValue,
      @NonNull TextView txtChartTime, @NonNull TextView txtChartTimeEndDate,
      @NonNull TextView txtChartTimeStartDate, @NonNull TextView txtChartXAxis,
      @NonNull TextView txtDailyMmValue, @NonNull TextView txtDeviceName,
      @NonNull AppCompatTextView txtDew, @NonNull AppCompatTextView txtDewPointValue,
      @NonNull TextView txtDirection, @NonNull AppCompatTextView txtFeelsLike,
      @NonNull AppCompatTextView txtFeelsLikeValue, @NonNull AppCompatTextView txtHarmfulAfter,
      @NonNull TextView txtHazardousEnd, @NonNull TextView txtHazardousStart,
      @NonNull TextView txtHourlyMmValue, @NonNull AppCompatTextView txtHumidity,
      @NonNull AppCompatTextView txtHumidityValue, @NonNull TextView txtLastUpdated,
      @NonNull AppCompatTextView txtLightUnit, @NonNull AppCompatTextView txtLightValue,
      @NonNull TextView txtMaxUnit, @NonNull TextView txtMaxValue, @NonNull TextView txtMinUnit,
      @NonNull TextView txtMinValue, @NonNull TextView txtModerateStart,
      @NonNull TextView txtMonthlyMmValue, @NonNull AppCompatTextView txtNoise,
      @NonNull AppCompatTextView txtNoiseCondition, @NonNull AppCompatTextView txtNoiseUnit,
      @NonNull AppCompatTextView txtNoiseValue, @NonNull TextView txtParamDropdownHistoryData,
      @NonNull TextView txtPlacedAt, @NonNull TextView txtPm1, @NonNull TextView txtPm10,
      @NonNull TextView txtPm10Value, @NonNull TextView txtPm1Value, @NonNull TextView txtPm25,
      @NonNull TextView txtPm25Value, @NonNull TextView txtPoorStart,
      @NonNull AppCompatTextView txtPremium, @NonNull AppCompatTextView txtPressureGauge,
      @NonNull AppCompatTextView txtPressureIs, @NonNull AppCompatTextView txtPressureValue,
      @NonNull TextView txtRealTimeData, @NonNull TextView txtSevereStart,
      @NonNull AppCompatTextView txtSolarIrradiance,
      @NonNull AppCompatTextView txtSolarIrradianceContent,
      @NonNull AppCompatTextView txtSolarIrradianceValue, @NonNull TextView txtSpeed,
      @NonNull TextView txtTempCondition, @NonNull TextView txtTempUnit,
      @NonNull TextView txtTempValue, @NonNull TextView txtTemperature,
      @NonNull TextView txtTimeDropdownWindDistribution, @NonNull AppCompatTextView txtTrend,
      @NonNull AppCompatTextView txtTrendCondition, @NonNull AppCompatTextView txtTrendUnit,
      @NonNull AppCompatTextView txtTrendValue, @NonNull TextView txtUnhealthyStart,
      @NonNull AppCompatTextView txtUvDuration, @NonNull TextView txtUvIndexValue,
      @NonNull TextView txtWeeklyMmValue, @NonNull AppCompatTextView txtWindDirection,
      @NonNull AppCompatTextView txtWindDirectionValue, @NonNull TextView txtWindDistribution,
      @NonNull AppCompatTextView txtWindGustUnit, @NonNull AppCompatTextView txtWindGustValue,
      @NonNull AppCompatTextView txtWindRoseChart, @NonNull AppCompatTextView txtWindRoseSpeed,
      @NonNull AppCompatTextView txtWindSpeed, @NonNull AppCompatTextView txtWindSpeedAndDirection,
      @NonNull AppCompatTextView txtWindSpeedAndDirectionContent,
      @NonNull AppCompatTextView txtWindSpeedUnit, @NonNull AppCompatTextView txtWindSpeedValue,
      @NonNull VerticalTextView txtYAxisHistoryData,
      @NonNull VerticalTextView txtYAxisWindDistribution,
      @NonNull View viewDailyRainwaveBottomBlock, @NonNull View viewHourlyRainwaveBottomBlock,
      @NonNull View viewMonthlyRainwaveBottomBlock, @NonNull View viewUnderline1Hr,
      @NonNull View viewUnderline24Hrs, @NonNull View viewUnderline30Days,
      @NonNull View viewUnderline7Days, @NonNull View viewWeeklyRainwaveBottomBlock,
      @NonNull RoseChart windRoseChart, @NonNull RoseChartView windRoseChartCustom,
      @NonNull HIChartView windRoseChartHichart) {
    // Each assignment copies a reference only. The views stay part of the tree under rootView, so
    // this object shares them with that tree, and keeping the object reachable keeps the whole
    // tree reachable.
    this.rootView = rootView;
    this.barChartHistoryData = barChartHistoryData;
    this.barChartWindDirection = barChartWindDirection;
    this.cardAqi = cardAqi;
    this.cardGustSpeed = cardGustSpeed;
    this.cardHeader = cardHeader;
    this.cardHistoryGraph = cardHistoryGraph;
    this.cardLight = cardLight;
    this.cardNoise = cardNoise;
    this.cardPressure = cardPressure;
    this.cardRainfall = cardRainfall;
    this.cardSolarIrradiance = cardSolarIrradiance;
    this.cardTemp = cardTemp;
    this.cardUvIndex = cardUvIndex;
    this.cardWindDistribution = cardWindDistribution;
    this.cardWindRoseChart = cardWindRoseChart;
    this.cardWindSpeedAndDirection = cardWindSpeedAndDirection;
    this.clAqiValue = clAqiValue;
    this.clChart = clChart;
    this.clChartHistoryGraph = clChartHistoryGraph;
    this.clChooseSkin = clChooseSkin;
    this.clGustSpeed = clGustSpeed;
    this.clGustSpeedValue = clGustSpeedValue;
    this.clHistoryData = clHistoryData;
    this.clLight = clLight;
    this.clLightBottom = clLightBottom;
    this.clMainContent = clMainContent;
    this.clNoise = clNoise;
    this.clPm1 = clPm1;
    this.clPm10 = clPm10;
    this.clPm25 = clPm25;
    this.clPressureGauge = clPressureGauge;
    this.clPressureIs = clPressureIs;
    this.clSeekbarUvIndex = clSeekbarUvIndex;
    this.clSolarIrradiance = clSolarIrradiance;
    this.clTempData = clTempData;
    this.clWindDistribution = clWindDistribution;
    this.clWindRoseChart = clWindRoseChart;
    this.clWindSpeed = clWindSpeed;
    this.clWindSpeedAndDirection = clWindSpeedAndDirection;
    this.compassView = compassView;
    this.dividerPressureTrend = dividerPressureTrend;
    this.dividerWindSpeedAndDirection = dividerWindSpeedAndDirection;
    this.frameAqiValue = frameAqiValue;
    this.frameTimeSelect = frameTimeSelect;
    this.guideline1CardTemp = guideline1CardTemp;
    this.guideline2CardTemp = guideline2CardTemp;
    this.guidelineAqi = guidelineAqi;
    this.guidelineAqiRange1 = guidelineAqiRange1;
    this.guidelineAqiRange2 = guidelineAqiRange2;
    this.guidelineAqiRange3 = guidelineAqiRange3;
    this.guidelineAqiRange4 = guidelineAqiRange4;
    this.guidelineAqiRange5 = guidelineAqiRange5;
    this.guidelineChart = guidelineChart;
    this.guidelineChartHistoryGraph = guidelineChartHistoryGraph;
    this.guidelineHistoryData = guidelineHistoryData;
    this.guidelineNoiseAnimation1 = guidelineNoiseAnimation1;
    this.guidelineNoiseAnimation2 = guidelineNoiseAnimation2;
    this.guidelineUvIndex = guidelineUvIndex;
    this.guidelineWindDirection = guidelineWindDirection;
    this.guidelineWindSpeed = guidelineWindSpeed;
    this.guidelineWindSpeed2 = guidelineWindSpeed2;
    this.guidelineWindSpeed3 = guidelineWindSpeed3;
    this.imgAqiArc = imgAqiArc;
    this.imgBack = imgBack;
    this.imgBarChart = imgBarChart;
    this.imgBoy = imgBoy;
    this.imgCalendarPremium = imgCalendarPremium;
    this.imgCustomDate = imgCustomDate;
    this.imgDeviceSettings = imgDeviceSettings;
    this.imgDewIcon = imgDewIcon;
    this.imgExpandHistoryData = imgExpandHistoryData;
    this.imgFeelsLikeIcon = imgFeelsLikeIcon;
    this.imgGustSpeed = imgGustSpeed;
    this.imgHumIcon = imgHumIcon;
    this.imgLightIllustration = imgLightIllustration;
    this.imgLineChart = imgLineChart;
    this.imgNeedleUvIndex = imgNeedleUvIndex;
    this.imgNoiseBg = imgNoiseBg;
    this.imgOnlineOffline = imgOnlineOffline;
    this.imgPlanInfo = imgPlanInfo;
    this.imgRainfall = imgRainfall;
    this.imgScrollToTop = imgScrollToTop;
    this.imgSkinType = imgSkinType;
    this.imgTrend = imgTrend;
    this.legend0Knots = legend0Knots;
    this.legend1116Knots = legend1116Knots;
    this.legend13Knots = legend13Knots;
    this.legend1798Knots = legend1798Knots;
    this.legend46Knots = legend46Knots;
    this.legend710Knots = legend710Knots;
    this.lineChartHistoryData = lineChartHistoryData;
    this.ll0Knots = ll0Knots;
    this.ll1116Knots = ll1116Knots;
    this.ll1Hr = ll1Hr;
    this.ll24Hrs = ll24Hrs;
    this.ll30Days = ll30Days;
    this.ll46Knots = ll46Knots;
    this.ll7Days = ll7Days;
    this.llBottomPadding = llBottomPadding;
    this.llChooseSkin = llChooseSkin;
    this.llHeader = llHeader;
    this.llLoadingHistoryDataChart = llLoadingHistoryDataChart;
    this.llLoadingWindDistributionChart = llLoadingWindDistributionChart;
    this.llMinMax = llMinMax;
    this.llNoiseValue = llNoiseValue;
    this.llParamDropdownHistoryData = llParamDropdownHistoryData;
    this.llPremium = llPremium;
    this.llRange = llRange;
    this.llRangeValues = llRangeValues;
    this.llRealTimeData = llRealTimeData;
    this.llTemp = llTemp;
    this.llTempValue = llTempValue;
    this.llTimeDropdownWindDistribution = llTimeDropdownWindDistribution;
    this.llUvIndexValue = llUvIndexValue;
    this.lottieWindSpeed = lottieWindSpeed;
    this.pressureGauge = pressureGauge;
    this.progressIndicatorPm1 = progressIndicatorPm1;
    this.progressIndicatorPm10 = progressIndicatorPm10;
    this.progressIndicatorPm25 = progressIndicatorPm25;
    this.recyclerParams = recyclerParams;
    this.recyclerRanges = recyclerRanges;
    this.rlChartSelections = rlChartSelections;
    this.rlChartTime = rlChartTime;
    this.rlHistoryTopLayout = rlHistoryTopLayout;
    this.rlWindDistributionTopLayout = rlWindDistributionTopLayout;
    this.scrollView = scrollView;
    this.seekbarGood = seekbarGood;
    this.seekbarHazardous = seekbarHazardous;
    this.seekbarModerate = seekbarModerate;
    this.seekbarPoor = seekbarPoor;
    this.seekbarSevere = seekbarSevere;
    this.seekbarUnhealthy = seekbarUnhealthy;
    this.seekbarUvIndex = seekbarUvIndex;
    this.swipeRefreshDevice = swipeRefreshDevice;
    this.txtAirQuality = txtAirQuality;
    this.txtAqiCondition = txtAqiCondition;
    this.txtAqiValue = txtAqiValue;
    this.txtChartTime = txtChartTime;
    this.txtChartTimeEndDate = txtChartTimeEndDate;
    this.txtChartTimeStartDate = txtChartTimeStartDate;
    this.txtChartXAxis = txtChartXAxis;
    this.txtDailyMmValue = txtDailyMmValue;
    this.txtDeviceName = txtDeviceName;
    this.txtDew = txtDew;
    this.txtDewPointValue = txtDewPointValue;
    this.txtDirection = txtDirection;
    this.txtFeelsLike = txtFeelsLike;
    this.txtFeelsLikeValue = txtFeelsLikeValue;
    this.txtHarmfulAfter = txtHarmfulAfter;
    this.txtHazardousEnd = txtHazardousEnd;
    this.txtHazardousStart = txtHazardousStart;
    this.txtHourlyMmValue = txtHourlyMmValue;
    this.txtHumidity = txtHumidity;
    this.txtHumidityValue = txtHumidityValue;
    this.txtLastUpdated = txtLastUpdated;
    this.txtLightUnit = txtLightUnit;
    this.txtLightValue = txtLightValue;
    this.txtMaxUnit = txtMaxUnit;
    this.txtMaxValue = txtMaxValue;
    this.txtMinUnit = txtMinUnit;
    this.txtMinValue = txtMinValue;
    this.txtModerateStart = txtModerateStart;
    this.txtMonthlyMmValue = txtMonthlyMmValue;
    this.txtNoise = txtNoise;
    this.txtNoiseCondition = txtNoiseCondition;
    this.txtNoiseUnit = txtNoiseUnit;
    this.txtNoiseValue = txtNoiseValue;
    this.txtParamDropdownHistoryData = txtParamDropdownHistoryData;
    this.txtPlacedAt = txtPlacedAt;
    this.txtPm1 = txtPm1;
    this.txtPm10 = txtPm10;
    this.txtPm10Value = txtPm10Value;
    this.txtPm1Value = txtPm1Value;
    this.txtPm25 = txtPm25;
    this.txtPm25Value = txtPm25Value;
    this.txtPoorStart = txtPoorStart;
    this.txtPremium = txtPremium;
    this.txtPressureGauge = txtPressureGauge;
    this.txtPressureIs = txtPressureIs;
    this.txtPressureValue = txtPressureValue;
    this.txtRealTimeData = txtRealTimeData;
    this.txtSevereStart = txtSevereStart;
    this.txtSolarIrradiance = txtSolarIrradiance;
    this.txtSolarIrradianceContent = txtSolarIrradianceContent;
    this.txtSolarIrradianceValue = txtSolarIrradianceValue;
    this.txtSpeed = txtSpeed;
    this.txtTempCondition = txtTempCondition;
    this.txtTempUnit = txtTempUnit;
    this.txtTempValue = txtTempValue;
    this.txtTemperature = txtTemperature;
    this.txtTimeDropdownWindDistribution = txtTimeDropdownWindDistribution;
    this.txtTrend = txtTrend;
    this.txtTrendCondition = txtTrendCondition;
    this.txtTrendUnit = txtTrendUnit;
    this.txtTrendValue = txtTrendValue;
    this.txtUnhealthyStart = txtUnhealthyStart;
    this.txtUvDuration = txtUvDuration;
    this.txtUvIndexValue = txtUvIndexValue;
    this.txtWeeklyMmValue = txtWeeklyMmValue;
    this.txtWindDirection = txtWindDirection;
    this.txtWindDirectionValue = txtWindDirectionValue;
    this.txtWindDistribution = txtWindDistribution;
    this.txtWindGustUnit = txtWindGustUnit;
    this.txtWindGustValue = txtWindGustValue;
    this.txtWindRoseChart = txtWindRoseChart;
    this.txtWindRoseSpeed = txtWindRoseSpeed;
    this.txtWindSpeed = txtWindSpeed;
    this.txtWindSpeedAndDirection = txtWindSpeedAndDirection;
    this.txtWindSpeedAndDirectionContent = txtWindSpeedAndDirectionContent;
    this.txtWindSpeedUnit = txtWindSpeedUnit;
    this.txtWindSpeedValue = txtWindSpeedValue;
    this.txtYAxisHistoryData = txtYAxisHistoryData;
    this.txtYAxisWindDistribution = txtYAxisWindDistribution;
    this.viewDailyRainwaveBottomBlock = viewDailyRainwaveBottomBlock;
    this.viewHourlyRainwaveBottomBlock = viewHourlyRainwaveBottomBlock;
    this.viewMonthlyRainwaveBottomBlock = viewMonthlyRainwaveBottomBlock;
    this.viewUnderline1Hr = viewUnderline1Hr;
    this.viewUnderline24Hrs = viewUnderline24Hrs;
    this.viewUnderline30Days = viewUnderline30Days;
    this.viewUnderline7Days = viewUnderline7Days;
    this.viewWeeklyRainwaveBottomBlock = viewWeeklyRainwaveBottomBlock;
    this.windRoseChart = windRoseChart;
    this.windRoseChartCustom = windRoseChartCustom;
    // After this line every field is set. No field is reassigned anywhere in the class, so the
    // object never changes afterwards.
    this.windRoseChartHichart = windRoseChartHichart;
  }

  /**
   * Returns the stored root: the object created by inflate or passed to bind. The covariant
   * override of ViewBinding's View-returning method types it as RelativeLayout, so callers need no
   * cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a parent during inflation, and
   * nothing is attached.
   */
  @NonNull
  public static ActivityWeatherStationBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent together with attachToParent false, which keeps the three-argument
    // method from calling addView on null.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates activity_weather_station and binds it. A non-null parent is used during inflation
   * only to create layout params for the new root, and attaching is done here rather than by the
   * inflater. When attachToParent is true, parent must be non-null, because addView is called on
   * it directly.
   */
  @NonNull
  public static ActivityWeatherStationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so inflate returns the new layout root rather than parent.
    // With true, the inflater would return the parent, and bind would search that tree and try to
    // cast the parent to RelativeLayout.
    View root = inflater.inflate(R.layout.activity_weather_station, parent, false);
    // Attaching happens before bind. If bind then throws, the root has already been added to
    // parent and stays among its children.
    if (attachToParent) {
      parent.addView(root);
    }
    // Bind does all the lookups, so an exception for a missing view reaches the caller of inflate
    // from here.
    return bind(root);
  }

  /**
   * Checks that rootView's descendants hold a view of the declared class for each required id,
   * then builds the binding; otherwise it throws. It can wrap a tree inflated elsewhere, as long
   * as that tree has every one of these ids and a RelativeLayout root. Each lookup is a separate
   * search of the tree, so the cost grows with both the number of ids and the size of the tree.
   */
  @NonNull
  public static ActivityWeatherStationBinding bind(@NonNull View rootView) {
    // Holds the id being looked up. It is declared outside the labeled block, so after a break the
    // code below the block still knows which lookup failed and can name it in the exception.
    int id;
    // A labeled block used as a forward jump. Any failed lookup breaks out of it to the error code
    // below, and full success leaves through the return inside it. The code after the block
    // therefore runs only when a view was missing.
    missingId: {
      // Example: if the layout lacked bar_chart_history_data, this first lookup returns null, id
      // still holds R.id.bar_chart_history_data, and the break skips every later lookup. The
      // exception then names that id. Later ids are never checked, so when several are missing,
      // only the earliest in this order is reported.
      id = R.id.bar_chart_history_data;
      // findChildViewById is generic, so the declared BarChart type makes Java insert a cast on
      // this assignment. A view with this id but of another class throws ClassCastException here,
      // rather than giving null and the missing-view message.
      BarChart barChartHistoryData = ViewBindings.findChildViewById(rootView, id);
      // Null means no descendant of rootView carries this id. Every lookup repeats this check;
      // without it, a null could reach a field marked @NonNull.
      if (barChartHistoryData == null) {
        break missingId;
      }

      id = R.id.bar_chart_wind_direction;
      BarChart barChartWindDirection = ViewBindings.findChildViewById(rootView, id);
      if (barChartWindDirection == null) {
        break missingId;
      }

      id = R.id.card_aqi;
      MaterialCardView cardAqi = ViewBindings.findChildViewById(rootView, id);
      if (cardAqi == null) {
        break missingId;
      }

      id = R.id.card_gust_speed;
      MaterialCardView cardGustSpeed = ViewBindings.findChildViewById(rootView, id);
      if (cardGustSpeed == null) {
        break missingId;
      }

      id = R.id.card_header;
      MaterialCardView cardHeader = ViewBindings.findChildViewById(rootView, id);
      if (cardHeader == null) {
        break missingId;
      }

      id = R.id.card_history_graph;
      MaterialCardView cardHistoryGraph = ViewBindings.findChildViewById(rootView, id);
      if (cardHistoryGraph == null) {
        break missingId;
      }

      id = R.id.card_light;
      MaterialCardView cardLight = ViewBindings.findChildViewById(rootView, id);
      if (cardLight == null) {
        break missingId;
      }

      id = R.id.card_noise;
      MaterialCardView cardNoise = ViewBindings.findChildViewById(rootView, id);
      if (cardNoise == null) {
        break missingId;
      }

      id = R.id.card_pressure;
      MaterialCardView cardPressure = ViewBindings.findChildViewById(rootView, id);
      if (cardPressure == null) {
        break missingId;
      }

      id = R.id.card_rainfall;
      MaterialCardView cardRainfall = ViewBindings.findChildViewById(rootView, id);
      if (cardRainfall == null) {
        break missingId;
      }

      id = R.id.card_solar_irradiance;
      MaterialCardView cardSolarIrradiance = ViewBindings.findChildViewById(rootView, id);
      if (cardSolarIrradiance == null) {
        break missingId;
      }

      id = R.id.card_temp;
      MaterialCardView cardTemp = ViewBindings.findChildViewById(rootView, id);
      if (cardTemp == null) {
        break missingId;
      }

      id = R.id.card_uv_index;
      MaterialCardView cardUvIndex = ViewBindings.findChildViewById(rootView, id);
      if (cardUvIndex == null) {
        break missingId;
      }

      id = R.id.card_wind_distribution;
      MaterialCardView cardWindDistribution = ViewBindings.findChildViewById(rootView, id);
      if (cardWindDistribution == null) {
        break missingId;
      }

      id = R.id.card_wind_rose_chart;
      MaterialCardView cardWindRoseChart = ViewBindings.findChildViewById(rootView, id);
      if (cardWindRoseChart == null) {
        break missingId;
      }

      // If the id occurs more than once under rootView, the lookup returns the first match its
      // search reaches. Any other views with that id cannot be reached through this binding.
      id = R.id.card_wind_speed_and_direction;
      MaterialCardView cardWindSpeedAndDirection = ViewBindings.findChildViewById(rootView, id);
      if (cardWindSpeedAndDirection == null) {
        break missingId;
      }

      id = R.id.cl_aqi_value;
      ConstraintLayout clAqiValue = ViewBindings.findChildViewById(rootView, id);
      if (clAqiValue == null) {
        break missingId;
      }

      id = R.id.cl_chart;
      ConstraintLayout clChart = ViewBindings.findChildViewById(rootView, id);
      if (clChart == null) {
        break missingId;
      }

      id = R.id.cl_chart_history_graph;
      ConstraintLayout clChartHistoryGraph = ViewBindings.findChildViewById(rootView, id);
      if (clChartHistoryGraph == null) {
        break missingId;
      }

      id = R.id.cl_choose_skin;
      ConstraintLayout clChooseSkin = ViewBindings.findChildViewById(rootView, id);
      if (clChooseSkin == null) {
        break missingId;
      }

      id = R.id.cl_gust_speed;
      ConstraintLayout clGustSpeed = ViewBindings.findChildViewById(rootView, id);
      if (clGustSpeed == null) {
        break missingId;
      }

      id = R.id.cl_gust_speed_value;
      ConstraintLayout clGustSpeedValue = ViewBindings.findChildViewById(rootView, id);
      if (clGustSpeedValue == null) {
        break missingId;
      }

      id = R.id.cl_history_data;
      ConstraintLayout clHistoryData = ViewBindings.findChildViewById(rootView, id);
      if (clHistoryData == null) {
        break missingId;
      }

      id = R.id.cl_light;
      ConstraintLayout clLight = ViewBindings.findChildViewById(rootView, id);
      if (clLight == null) {
        break missingId;
      }

      id = R.id.cl_light_bottom;
      ConstraintLayout clLightBottom = ViewBindings.findChildViewById(rootView, id);
      if (clLightBottom == null) {
        break missingId;
      }

      // Each lookup starts again from rootView rather than from a container found earlier. A view
      // counts as present wherever it sits in the tree, so moving it between containers does not
      // affect bind.
      id = R.id.cl_main_content;
      ConstraintLayout clMainContent = ViewBindings.findChildViewById(rootView, id);
      if (clMainContent == null) {
        break missingId;
      }

      id = R.id.cl_noise;
      ConstraintLayout clNoise = ViewBindings.findChildViewById(rootView, id);
      if (clNoise == null) {
        break missingId;
      }

      id = R.id.cl_pm1;
      ConstraintLayout clPm1 = ViewBindings.findChildViewById(rootView, id);
      if (clPm1 == null) {
        break missingId;
      }

      id = R.id.cl_pm10;
      ConstraintLayout clPm10 = ViewBindings.findChildViewById(rootView, id);
      if (clPm10 == null) {
        break missingId;
      }

      id = R.id.cl_pm25;
      ConstraintLayout clPm25 = ViewBindings.findChildViewById(rootView, id);
      if (clPm25 == null) {
        break missingId;
      }

      id = R.id.cl_pressure_gauge;
      ConstraintLayout clPressureGauge = ViewBindings.findChildViewById(rootView, id);
      if (clPressureGauge == null) {
        break missingId;
      }

      id = R.id.cl_pressure_is;
      ConstraintLayout clPressureIs = ViewBindings.findChildViewById(rootView, id);
      if (clPressureIs == null) {
        break missingId;
      }

      id = R.id.cl_seekbar_uv_index;
      ConstraintLayout clSeekbarUvIndex = ViewBindings.findChildViewById(rootView, id);
      if (clSeekbarUvIndex == null) {
        break missingId;
      }

      id = R.id.cl_solar_irradiance;
      ConstraintLayout clSolarIrradiance = ViewBindings.findChildViewById(rootView, id);
      if (clSolarIrradiance == null) {
        break missingId;
      }

      id = R.id.cl_temp_data;
      ConstraintLayout clTempData = ViewBindings.findChildViewById(rootView, id);
      if (clTempData == null) {
        break missingId;
      }

      id = R.id.cl_wind_distribution;
      ConstraintLayout clWindDistribution = ViewBindings.findChildViewById(rootView, id);
      if (clWindDistribution == null) {
        break missingId;
      }

      id = R.id.cl_wind_rose_chart;
      ConstraintLayout clWindRoseChart = ViewBindings.findChildViewById(rootView, id);
      if (clWindRoseChart == null) {
        break missingId;
      }

      id = R.id.cl_wind_speed;
      ConstraintLayout clWindSpeed = ViewBindings.findChildViewById(rootView, id);
      if (clWindSpeed == null) {
        break missingId;
      }

      id = R.id.cl_wind_speed_and_direction;
      ConstraintLayout clWindSpeedAndDirection = ViewBindings.findChildViewById(rootView, id);
      if (clWindSpeedAndDirection == null) {
        break missingId;
      }

      // CompassView is the app's own class. As with every typed lookup, the element must be that
      // class or a subclass.
      id = R.id.compass_view;
      CompassView compassView = ViewBindings.findChildViewById(rootView, id);
      if (compassView == null) {
        break missingId;
      }

      // Declared as View, so this lookup can fail only by returning null, never through the
      // implicit cast.
      id = R.id.divider_pressure_trend;
      View dividerPressureTrend = ViewBindings.findChildViewById(rootView, id);
      if (dividerPressureTrend == null) {
        break missingId;
      }

      id = R.id.divider_wind_speed_and_direction;
      View dividerWindSpeedAndDirection = ViewBindings.findChildViewById(rootView, id);
      if (dividerWindSpeedAndDirection == null) {
        break missingId;
      }

      id = R.id.frame_aqi_value;
      FrameLayout frameAqiValue = ViewBindings.findChildViewById(rootView, id);
      if (frameAqiValue == null) {
        break missingId;
      }

      id = R.id.frame_time_select;
      FrameLayout frameTimeSelect = ViewBindings.findChildViewById(rootView, id);
      if (frameTimeSelect == null) {
        break missingId;
      }

      // Guidelines are views too, so this id is found the same way as visible views. Removing a
      // guideline from the layout also requires removing its field, parameter, assignment and
      // lookup here.
      id = R.id.guideline_1_card_temp;
      Guideline guideline1CardTemp = ViewBindings.findChildViewById(rootView, id);
      if (guideline1CardTemp == null) {
        break missingId;
      }

      id = R.id.guideline_2_card_temp;
      Guideline guideline2CardTemp = ViewBindings.findChildViewById(rootView, id);
      if (guideline2CardTemp == null) {
        break missingId;
      }

      id = R.id.guideline_aqi;
      Guideline guidelineAqi = ViewBindings.findChildViewById(rootView, id);
      if (guidelineAqi == null) {
        break missingId;
      }

      id = R.id.guideline_aqi_range_1;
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

      id = R.id.guideline_chart;
      Guideline guidelineChart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineChart == null) {
        break missingId;
      }

      id = R.id.guideline_chart_history_graph;
      Guideline guidelineChartHistoryGraph = ViewBindings.findChildViewById(rootView, id);
      if (guidelineChartHistoryGraph == null) {
        break missingId;
      }

      id = R.id.guideline_history_data;
      Guideline guidelineHistoryData = ViewBindings.findChildViewById(rootView, id);
      if (guidelineHistoryData == null) {
        break missingId;
      }

      id = R.id.guideline_noise_animation_1;
      Guideline guidelineNoiseAnimation1 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineNoiseAnimation1 == null) {
        break missingId;
      }

      id = R.id.guideline_noise_animation_2;
      Guideline guidelineNoiseAnimation2 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineNoiseAnimation2 == null) {
        break missingId;
      }

      id = R.id.guideline_uv_index;
      Guideline guidelineUvIndex = ViewBindings.findChildViewById(rootView, id);
      if (guidelineUvIndex == null) {
        break missingId;
      }

      id = R.id.guideline_wind_direction;
      Guideline guidelineWindDirection = ViewBindings.findChildViewById(rootView, id);
      if (guidelineWindDirection == null) {
        break missingId;
      }

      id = R.id.guideline_wind_speed;
      Guideline guidelineWindSpeed = ViewBindings.findChildViewById(rootView, id);
      if (guidelineWindSpeed == null) {
        break missingId;
      }

      id = R.id.guideline_wind_speed_2;
      Guideline guidelineWindSpeed2 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineWindSpeed2 == null) {
        break missingId;
      }

      id = R.id.guideline_wind_speed_3;
      Guideline guidelineWindSpeed3 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineWindSpeed3 == null) {
        break missingId;
      }

      id = R.id.img_aqi_arc;
      ImageView imgAqiArc = ViewBindings.findChildViewById(rootView, id);
      if (imgAqiArc == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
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

      // Narrower than the ImageView lookups around it: the element with img_calendar_premium must
      // be an AppCompatImageView or a subclass.
      id = R.id.img_calendar_premium;
      AppCompatImageView imgCalendarPremium = ViewBindings.findChildViewById(rootView, id);
      if (imgCalendarPremium == null) {
        break missingId;
      }

      id = R.id.img_custom_date;
      ImageView imgCustomDate = ViewBindings.findChildViewById(rootView, id);
      if (imgCustomDate == null) {
        break missingId;
      }

      id = R.id.img_device_settings;
      ImageView imgDeviceSettings = ViewBindings.findChildViewById(rootView, id);
      if (imgDeviceSettings == null) {
        break missingId;
      }

      id = R.id.img_dew_icon;
      ImageView imgDewIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgDewIcon == null) {
        break missingId;
      }

      id = R.id.img_expand_history_data;
      ImageView imgExpandHistoryData = ViewBindings.findChildViewById(rootView, id);
      if (imgExpandHistoryData == null) {
        break missingId;
      }

      id = R.id.img_feels_like_icon;
      ImageView imgFeelsLikeIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgFeelsLikeIcon == null) {
        break missingId;
      }

      id = R.id.img_gust_speed;
      ImageView imgGustSpeed = ViewBindings.findChildViewById(rootView, id);
      if (imgGustSpeed == null) {
        break missingId;
      }

      id = R.id.img_hum_icon;
      ImageView imgHumIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgHumIcon == null) {
        break missingId;
      }

      id = R.id.img_light_illustration;
      ImageView imgLightIllustration = ViewBindings.findChildViewById(rootView, id);
      if (imgLightIllustration == null) {
        break missingId;
      }

      id = R.id.img_line_chart;
      ImageView imgLineChart = ViewBindings.findChildViewById(rootView, id);
      if (imgLineChart == null) {
        break missingId;
      }

      id = R.id.img_needle_uv_index;
      ImageView imgNeedleUvIndex = ViewBindings.findChildViewById(rootView, id);
      if (imgNeedleUvIndex == null) {
        break missingId;
      }

      id = R.id.img_noise_bg;
      ImageView imgNoiseBg = ViewBindings.findChildViewById(rootView, id);
      if (imgNoiseBg == null) {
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

      id = R.id.img_rainfall;
      ImageView imgRainfall = ViewBindings.findChildViewById(rootView, id);
      if (imgRainfall == null) {
        break missingId;
      }

      // The implicit cast on this assignment enforces the declared FloatingActionButton type.
      id = R.id.img_scroll_to_top;
      FloatingActionButton imgScrollToTop = ViewBindings.findChildViewById(rootView, id);
      if (imgScrollToTop == null) {
        break missingId;
      }

      id = R.id.img_skin_type;
      ImageView imgSkinType = ViewBindings.findChildViewById(rootView, id);
      if (imgSkinType == null) {
        break missingId;
      }

      id = R.id.img_trend;
      ImageView imgTrend = ViewBindings.findChildViewById(rootView, id);
      if (imgTrend == null) {
        break missingId;
      }

      // This legend lookup and the ones after it accept any View class, so only a missing id can
      // stop bind here.
      id = R.id.legend_0_knots;
      View legend0Knots = ViewBindings.findChildViewById(rootView, id);
      if (legend0Knots == null) {
        break missingId;
      }

      id = R.id.legend_11_16_knots;
      View legend1116Knots = ViewBindings.findChildViewById(rootView, id);
      if (legend1116Knots == null) {
        break missingId;
      }

      id = R.id.legend_1_3_knots;
      View legend13Knots = ViewBindings.findChildViewById(rootView, id);
      if (legend13Knots == null) {
        break missingId;
      }

      id = R.id.legend_17_98_knots;
      View legend1798Knots = ViewBindings.findChildViewById(rootView, id);
      if (legend1798Knots == null) {
        break missingId;
      }

      id = R.id.legend_4_6_knots;
      View legend46Knots = ViewBindings.findChildViewById(rootView, id);
      if (legend46Knots == null) {
        break missingId;
      }

      id = R.id.legend_7_10_knots;
      View legend710Knots = ViewBindings.findChildViewById(rootView, id);
      if (legend710Knots == null) {
        break missingId;
      }

      id = R.id.line_chart_history_data;
      LineChart lineChartHistoryData = ViewBindings.findChildViewById(rootView, id);
      if (lineChartHistoryData == null) {
        break missingId;
      }

      // The ll_ lookups alternate between LinearLayoutCompat and LinearLayout. LinearLayoutCompat
      // does not extend LinearLayout, so neither class can stand in for the other.
      id = R.id.ll_0_knots;
      LinearLayoutCompat ll0Knots = ViewBindings.findChildViewById(rootView, id);
      if (ll0Knots == null) {
        break missingId;
      }

      id = R.id.ll_11_16_knots;
      LinearLayoutCompat ll1116Knots = ViewBindings.findChildViewById(rootView, id);
      if (ll1116Knots == null) {
        break missingId;
      }

      // Plain LinearLayout: an element changed to LinearLayoutCompat in the layout would fail this
      // cast.
      id = R.id.ll_1_hr;
      LinearLayout ll1Hr = ViewBindings.findChildViewById(rootView, id);
      if (ll1Hr == null) {
        break missingId;
      }

      id = R.id.ll_24_hrs;
      LinearLayout ll24Hrs = ViewBindings.findChildViewById(rootView, id);
      if (ll24Hrs == null) {
        break missingId;
      }

      id = R.id.ll_30_days;
      LinearLayout ll30Days = ViewBindings.findChildViewById(rootView, id);
      if (ll30Days == null) {
        break missingId;
      }

      id = R.id.ll_4_6_knots;
      LinearLayoutCompat ll46Knots = ViewBindings.findChildViewById(rootView, id);
      if (ll46Knots == null) {
        break missingId;
      }

      id = R.id.ll_7_days;
      LinearLayout ll7Days = ViewBindings.findChildViewById(rootView, id);
      if (ll7Days == null) {
        break missingId;
      }

      id = R.id.ll_bottom_padding;
      LinearLayout llBottomPadding = ViewBindings.findChildViewById(rootView, id);
      if (llBottomPadding == null) {
        break missingId;
      }

      id = R.id.ll_choose_skin;
      LinearLayoutCompat llChooseSkin = ViewBindings.findChildViewById(rootView, id);
      if (llChooseSkin == null) {
        break missingId;
      }

      id = R.id.ll_header;
      LinearLayoutCompat llHeader = ViewBindings.findChildViewById(rootView, id);
      if (llHeader == null) {
        break missingId;
      }

      // A view whose visibility is GONE or INVISIBLE is still found, so hiding this element in the
      // layout does not trigger the missing-view path; only removing it does.
      id = R.id.ll_loading_history_data_chart;
      LinearLayoutCompat llLoadingHistoryDataChart = ViewBindings.findChildViewById(rootView, id);
      if (llLoadingHistoryDataChart == null) {
        break missingId;
      }

      id = R.id.ll_loading_wind_distribution_chart;
      LinearLayoutCompat llLoadingWindDistributionChart = ViewBindings.findChildViewById(rootView, id);
      if (llLoadingWindDistributionChart == null) {
        break missingId;
      }

      id = R.id.ll_min_max;
      LinearLayoutCompat llMinMax = ViewBindings.findChildViewById(rootView, id);
      if (llMinMax == null) {
        break missingId;
      }

      id = R.id.ll_noise_value;
      LinearLayoutCompat llNoiseValue = ViewBindings.findChildViewById(rootView, id);
      if (llNoiseValue == null) {
        break missingId;
      }

      id = R.id.ll_param_dropdown_history_data;
      LinearLayout llParamDropdownHistoryData = ViewBindings.findChildViewById(rootView, id);
      if (llParamDropdownHistoryData == null) {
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

      id = R.id.ll_real_time_data;
      LinearLayoutCompat llRealTimeData = ViewBindings.findChildViewById(rootView, id);
      if (llRealTimeData == null) {
        break missingId;
      }

      id = R.id.ll_temp;
      LinearLayout llTemp = ViewBindings.findChildViewById(rootView, id);
      if (llTemp == null) {
        break missingId;
      }

      id = R.id.ll_temp_value;
      LinearLayoutCompat llTempValue = ViewBindings.findChildViewById(rootView, id);
      if (llTempValue == null) {
        break missingId;
      }

      id = R.id.ll_time_dropdown_wind_distribution;
      LinearLayout llTimeDropdownWindDistribution = ViewBindings.findChildViewById(rootView, id);
      if (llTimeDropdownWindDistribution == null) {
        break missingId;
      }

      id = R.id.ll_uv_index_value;
      LinearLayoutCompat llUvIndexValue = ViewBindings.findChildViewById(rootView, id);
      if (llUvIndexValue == null) {
        break missingId;
      }

      // The Lottie view was already created during inflation. This lookup only finds it and starts
      // or stops nothing.
      id = R.id.lottie_wind_speed;
      LottieAnimationView lottieWindSpeed = ViewBindings.findChildViewById(rootView, id);
      if (lottieWindSpeed == null) {
        break missingId;
      }

      id = R.id.pressure_gauge;
      PressureGauge pressureGauge = ViewBindings.findChildViewById(rootView, id);
      if (pressureGauge == null) {
        break missingId;
      }

      id = R.id.progress_indicator_pm1;
      LinearProgressIndicator progressIndicatorPm1 = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicatorPm1 == null) {
        break missingId;
      }

      id = R.id.progress_indicator_pm10;
      LinearProgressIndicator progressIndicatorPm10 = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicatorPm10 == null) {
        break missingId;
      }

      id = R.id.progress_indicator_pm25;
      LinearProgressIndicator progressIndicatorPm25 = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicatorPm25 == null) {
        break missingId;
      }

      // Finding the RecyclerView by id does not reach its item views, which are not children in
      // the layout.
      id = R.id.recycler_params;
      RecyclerView recyclerParams = ViewBindings.findChildViewById(rootView, id);
      if (recyclerParams == null) {
        break missingId;
      }

      id = R.id.recycler_ranges;
      RecyclerView recyclerRanges = ViewBindings.findChildViewById(rootView, id);
      if (recyclerRanges == null) {
        break missingId;
      }

      id = R.id.rl_chart_selections;
      RelativeLayout rlChartSelections = ViewBindings.findChildViewById(rootView, id);
      if (rlChartSelections == null) {
        break missingId;
      }

      id = R.id.rl_chart_time;
      RelativeLayout rlChartTime = ViewBindings.findChildViewById(rootView, id);
      if (rlChartTime == null) {
        break missingId;
      }

      id = R.id.rl_history_top_layout;
      RelativeLayout rlHistoryTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlHistoryTopLayout == null) {
        break missingId;
      }

      id = R.id.rl_wind_distribution_top_layout;
      RelativeLayout rlWindDistributionTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlWindDistributionTopLayout == null) {
        break missingId;
      }

      // Views inside the scroll view are found by their own lookups, because the search covers the
      // whole tree under rootView.
      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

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

      id = R.id.seekbar_uv_index;
      AppCompatSeekBar seekbarUvIndex = ViewBindings.findChildViewById(rootView, id);
      if (seekbarUvIndex == null) {
        break missingId;
      }

      // The search descends through this SwipeRefreshLayout like any ViewGroup, so its children
      // are found by their own lookups.
      id = R.id.swipe_refresh_device;
      SwipeRefreshLayout swipeRefreshDevice = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshDevice == null) {
        break missingId;
      }

      // AppCompatTextView is required here. A plain TextView with this id would fail the cast,
      // whereas the TextView-typed lookups in this sequence accept either class.
      id = R.id.txt_air_quality;
      AppCompatTextView txtAirQuality = ViewBindings.findChildViewById(rootView, id);
      if (txtAirQuality == null) {
        break missingId;
      }

      id = R.id.txt_aqi_condition;
      AppCompatTextView txtAqiCondition = ViewBindings.findChildViewById(rootView, id);
      if (txtAqiCondition == null) {
        break missingId;
      }

      id = R.id.txt_aqi_value;
      AppCompatTextView txtAqiValue = ViewBindings.findChildViewById(rootView, id);
      if (txtAqiValue == null) {
        break missingId;
      }

      id = R.id.txt_chart_time;
      TextView txtChartTime = ViewBindings.findChildViewById(rootView, id);
      if (txtChartTime == null) {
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

      id = R.id.txt_chart_x_axis;
      TextView txtChartXAxis = ViewBindings.findChildViewById(rootView, id);
      if (txtChartXAxis == null) {
        break missingId;
      }

      id = R.id.txt_daily_mm_value;
      TextView txtDailyMmValue = ViewBindings.findChildViewById(rootView, id);
      if (txtDailyMmValue == null) {
        break missingId;
      }

      id = R.id.txt_device_name;
      TextView txtDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (txtDeviceName == null) {
        break missingId;
      }

      id = R.id.txt_dew;
      AppCompatTextView txtDew = ViewBindings.findChildViewById(rootView, id);
      if (txtDew == null) {
        break missingId;
      }

      id = R.id.txt_dew_point_value;
      AppCompatTextView txtDewPointValue = ViewBindings.findChildViewById(rootView, id);
      if (txtDewPointValue == null) {
        break missingId;
      }

      id = R.id.txt_direction;
      TextView txtDirection = ViewBindings.findChildViewById(rootView, id);
      if (txtDirection == null) {
        break missingId;
      }

      id = R.id.txt_feels_like;
      AppCompatTextView txtFeelsLike = ViewBindings.findChildViewById(rootView, id);
      if (txtFeelsLike == null) {
        break missingId;
      }

      id = R.id.txt_feels_like_value;
      AppCompatTextView txtFeelsLikeValue = ViewBindings.findChildViewById(rootView, id);
      if (txtFeelsLikeValue == null) {
        break missingId;
      }

      id = R.id.txt_harmful_after;
      AppCompatTextView txtHarmfulAfter = ViewBindings.findChildViewById(rootView, id);
      if (txtHarmfulAfter == null) {
        break missingId;
      }

      id = R.id.txt_hazardous_end;
      TextView txtHazardousEnd = ViewBindings.findChildViewById(rootView, id);
      if (txtHazardousEnd == null) {
        break missingId;
      }

      id = R.id.txt_hazardous_start;
      TextView txtHazardousStart = ViewBindings.findChildViewById(rootView, id);
      if (txtHazardousStart == null) {
        break missingId;
      }

      id = R.id.txt_hourly_mm_value;
      TextView txtHourlyMmValue = ViewBindings.findChildViewById(rootView, id);
      if (txtHourlyMmValue == null) {
        break missingId;
      }

      id = R.id.txt_humidity;
      AppCompatTextView txtHumidity = ViewBindings.findChildViewById(rootView, id);
      if (txtHumidity == null) {
        break missingId;
      }

      id = R.id.txt_humidity_value;
      AppCompatTextView txtHumidityValue = ViewBindings.findChildViewById(rootView, id);
      if (txtHumidityValue == null) {
        break missingId;
      }

      id = R.id.txt_last_updated;
      TextView txtLastUpdated = ViewBindings.findChildViewById(rootView, id);
      if (txtLastUpdated == null) {
        break missingId;
      }

      id = R.id.txt_light_unit;
      AppCompatTextView txtLightUnit = ViewBindings.findChildViewById(rootView, id);
      if (txtLightUnit == null) {
        break missingId;
      }

      id = R.id.txt_light_value;
      AppCompatTextView txtLightValue = ViewBindings.findChildViewById(rootView, id);
      if (txtLightValue == null) {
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

      id = R.id.txt_moderate_start;
      TextView txtModerateStart = ViewBindings.findChildViewById(rootView, id);
      if (txtModerateStart == null) {
        break missingId;
      }

      id = R.id.txt_monthly_mm_value;
      TextView txtMonthlyMmValue = ViewBindings.findChildViewById(rootView, id);
      if (txtMonthlyMmValue == null) {
        break missingId;
      }

      id = R.id.txt_noise;
      AppCompatTextView txtNoise = ViewBindings.findChildViewById(rootView, id);
      if (txtNoise == null) {
        break missingId;
      }

      id = R.id.txt_noise_condition;
      AppCompatTextView txtNoiseCondition = ViewBindings.findChildViewById(rootView, id);
      if (txtNoiseCondition == null) {
        break missingId;
      }

      id = R.id.txt_noise_unit;
      AppCompatTextView txtNoiseUnit = ViewBindings.findChildViewById(rootView, id);
      if (txtNoiseUnit == null) {
        break missingId;
      }

      id = R.id.txt_noise_value;
      AppCompatTextView txtNoiseValue = ViewBindings.findChildViewById(rootView, id);
      if (txtNoiseValue == null) {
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

      id = R.id.txt_pm10_value;
      TextView txtPm10Value = ViewBindings.findChildViewById(rootView, id);
      if (txtPm10Value == null) {
        break missingId;
      }

      id = R.id.txt_pm1_value;
      TextView txtPm1Value = ViewBindings.findChildViewById(rootView, id);
      if (txtPm1Value == null) {
        break missingId;
      }

      id = R.id.txt_pm25;
      TextView txtPm25 = ViewBindings.findChildViewById(rootView, id);
      if (txtPm25 == null) {
        break missingId;
      }

      id = R.id.txt_pm25_value;
      TextView txtPm25Value = ViewBindings.findChildViewById(rootView, id);
      if (txtPm25Value == null) {
        break missingId;
      }

      id = R.id.txt_poor_start;
      TextView txtPoorStart = ViewBindings.findChildViewById(rootView, id);
      if (txtPoorStart == null) {
        break missingId;
      }

      id = R.id.txt_premium;
      AppCompatTextView txtPremium = ViewBindings.findChildViewById(rootView, id);
      if (txtPremium == null) {
        break missingId;
      }

      id = R.id.txt_pressure_gauge;
      AppCompatTextView txtPressureGauge = ViewBindings.findChildViewById(rootView, id);
      if (txtPressureGauge == null) {
        break missingId;
      }

      id = R.id.txt_pressure_is;
      AppCompatTextView txtPressureIs = ViewBindings.findChildViewById(rootView, id);
      if (txtPressureIs == null) {
        break missingId;
      }

      id = R.id.txt_pressure_value;
      AppCompatTextView txtPressureValue = ViewBindings.findChildViewById(rootView, id);
      if (txtPressureValue == null) {
        break missingId;
      }

      id = R.id.txt_real_time_data;
      TextView txtRealTimeData = ViewBindings.findChildViewById(rootView, id);
      if (txtRealTimeData == null) {
        break missingId;
      }

      id = R.id.txt_severe_start;
      TextView txtSevereStart = ViewBindings.findChildViewById(rootView, id);
      if (txtSevereStart == null) {
        break missingId;
      }

      id = R.id.txt_solar_irradiance;
      AppCompatTextView txtSolarIrradiance = ViewBindings.findChildViewById(rootView, id);
      if (txtSolarIrradiance == null) {
        break missingId;
      }

      id = R.id.txt_solar_irradiance_content;
      AppCompatTextView txtSolarIrradianceContent = ViewBindings.findChildViewById(rootView, id);
      if (txtSolarIrradianceContent == null) {
        break missingId;
      }

      id = R.id.txt_solar_irradiance_value;
      AppCompatTextView txtSolarIrradianceValue = ViewBindings.findChildViewById(rootView, id);
      if (txtSolarIrradianceValue == null) {
        break missingId;
      }

      id = R.id.txt_speed;
      TextView txtSpeed = ViewBindings.findChildViewById(rootView, id);
      if (txtSpeed == null) {
        break missingId;
      }

      id = R.id.txt_temp_condition;
      TextView txtTempCondition = ViewBindings.findChildViewById(rootView, id);
      if (txtTempCondition == null) {
        break missingId;
      }

      id = R.id.txt_temp_unit;
      TextView txtTempUnit = ViewBindings.findChildViewById(rootView, id);
      if (txtTempUnit == null) {
        break missingId;
      }

      id = R.id.txt_temp_value;
      TextView txtTempValue = ViewBindings.findChildViewById(rootView, id);
      if (txtTempValue == null) {
        break missingId;
      }

      id = R.id.txt_temperature;
      TextView txtTemperature = ViewBindings.findChildViewById(rootView, id);
      if (txtTemperature == null) {
        break missingId;
      }

      id = R.id.txt_time_dropdown_wind_distribution;
      TextView txtTimeDropdownWindDistribution = ViewBindings.findChildViewById(rootView, id);
      if (txtTimeDropdownWindDistribution == null) {
        break missingId;
      }

      id = R.id.txt_trend;
      AppCompatTextView txtTrend = ViewBindings.findChildViewById(rootView, id);
      if (txtTrend == null) {
        break missingId;
      }

      id = R.id.txt_trend_condition;
      AppCompatTextView txtTrendCondition = ViewBindings.findChildViewById(rootView, id);
      if (txtTrendCondition == null) {
        break missingId;
      }

      id = R.id.txt_trend_unit;
      AppCompatTextView txtTrendUnit = ViewBindings.findChildViewById(rootView, id);
      if (txtTrendUnit == null) {
        break missingId;
      }

      id = R.id.txt_trend_value;
      AppCompatTextView txtTrendValue = ViewBindings.findChildViewById(rootView, id);
      if (txtTrendValue == null) {
        break missingId;
      }

      id = R.id.txt_unhealthy_start;
      TextView txtUnhealthyStart = ViewBindings.findChildViewById(rootView, id);
      if (txtUnhealthyStart == null) {
        break missingId;
      }

      id = R.id.txt_uv_duration;
      AppCompatTextView txtUvDuration = ViewBindings.findChildViewById(rootView, id);
      if (txtUvDuration == null) {
        break missingId;
      }

      id = R.id.txt_uv_index_value;
      TextView txtUvIndexValue = ViewBindings.findChildViewById(rootView, id);
      if (txtUvIndexValue == null) {
        break missingId;
      }

      id = R.id.txt_weekly_mm_value;
      TextView txtWeeklyMmValue = ViewBindings.findChildViewById(rootView, id);
      if (txtWeeklyMmValue == null) {
        break missingId;
      }

      id = R.id.txt_wind_direction;
      AppCompatTextView txtWindDirection = ViewBindings.findChildViewById(rootView, id);
      if (txtWindDirection == null) {
        break missingId;
      }

      id = R.id.txt_wind_direction_value;
      AppCompatTextView txtWindDirectionValue = ViewBindings.findChildViewById(rootView, id);
      if (txtWindDirectionValue == null) {
        break missingId;
      }

      id = R.id.txt_wind_distribution;
      TextView txtWindDistribution = ViewBindings.findChildViewById(rootView, id);
      if (txtWindDistribution == null) {
        break missingId;
      }

      id = R.id.txt_wind_gust_unit;
      AppCompatTextView txtWindGustUnit = ViewBindings.findChildViewById(rootView, id);
      if (txtWindGustUnit == null) {
        break missingId;
      }

      id = R.id.txt_wind_gust_value;
      AppCompatTextView txtWindGustValue = ViewBindings.findChildViewById(rootView, id);
      if (txtWindGustValue == null) {
        break missingId;
      }

      id = R.id.txt_wind_rose_chart;
      AppCompatTextView txtWindRoseChart = ViewBindings.findChildViewById(rootView, id);
      if (txtWindRoseChart == null) {
        break missingId;
      }

      id = R.id.txt_wind_rose_speed;
      AppCompatTextView txtWindRoseSpeed = ViewBindings.findChildViewById(rootView, id);
      if (txtWindRoseSpeed == null) {
        break missingId;
      }

      id = R.id.txt_wind_speed;
      AppCompatTextView txtWindSpeed = ViewBindings.findChildViewById(rootView, id);
      if (txtWindSpeed == null) {
        break missingId;
      }

      id = R.id.txt_wind_speed_and_direction;
      AppCompatTextView txtWindSpeedAndDirection = ViewBindings.findChildViewById(rootView, id);
      if (txtWindSpeedAndDirection == null) {
        break missingId;
      }

      id = R.id.txt_wind_speed_and_direction_content;
      AppCompatTextView txtWindSpeedAndDirectionContent = ViewBindings.findChildViewById(rootView, id);
      if (txtWindSpeedAndDirectionContent == null) {
        break missingId;
      }

      id = R.id.txt_wind_speed_unit;
      AppCompatTextView txtWindSpeedUnit = ViewBindings.findChildViewById(rootView, id);
      if (txtWindSpeedUnit == null) {
        break missingId;
      }

      id = R.id.txt_wind_speed_value;
      AppCompatTextView txtWindSpeedValue = ViewBindings.findChildViewById(rootView, id);
      if (txtWindSpeedValue == null) {
        break missingId;
      }

      // VerticalTextView is the app's own class. This id and txt_y_axis_wind_distribution must
      // both resolve to it or to a subclass.
      id = R.id.txt_y_axis_history_data;
      VerticalTextView txtYAxisHistoryData = ViewBindings.findChildViewById(rootView, id);
      if (txtYAxisHistoryData == null) {
        break missingId;
      }

      id = R.id.txt_y_axis_wind_distribution;
      VerticalTextView txtYAxisWindDistribution = ViewBindings.findChildViewById(rootView, id);
      if (txtYAxisWindDistribution == null) {
        break missingId;
      }

      // The view_* lookups are typed as View, so they can fail only through absence.
      id = R.id.view_daily_rainwave_bottom_block;
      View viewDailyRainwaveBottomBlock = ViewBindings.findChildViewById(rootView, id);
      if (viewDailyRainwaveBottomBlock == null) {
        break missingId;
      }

      id = R.id.view_hourly_rainwave_bottom_block;
      View viewHourlyRainwaveBottomBlock = ViewBindings.findChildViewById(rootView, id);
      if (viewHourlyRainwaveBottomBlock == null) {
        break missingId;
      }

      id = R.id.view_monthly_rainwave_bottom_block;
      View viewMonthlyRainwaveBottomBlock = ViewBindings.findChildViewById(rootView, id);
      if (viewMonthlyRainwaveBottomBlock == null) {
        break missingId;
      }

      id = R.id.view_underline_1_hr;
      View viewUnderline1Hr = ViewBindings.findChildViewById(rootView, id);
      if (viewUnderline1Hr == null) {
        break missingId;
      }

      id = R.id.view_underline_24_hrs;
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

      id = R.id.view_weekly_rainwave_bottom_block;
      View viewWeeklyRainwaveBottomBlock = ViewBindings.findChildViewById(rootView, id);
      if (viewWeeklyRainwaveBottomBlock == null) {
        break missingId;
      }

      // The first of three chart lookups, each with a different chart class. All are required, so
      // a layout holding only some of them fails at the first one absent.
      id = R.id.wind_rose_chart;
      RoseChart windRoseChart = ViewBindings.findChildViewById(rootView, id);
      if (windRoseChart == null) {
        break missingId;
      }

      id = R.id.wind_rose_chart_custom;
      RoseChartView windRoseChartCustom = ViewBindings.findChildViewById(rootView, id);
      if (windRoseChartCustom == null) {
        break missingId;
      }

      // The last lookup. Passing it means every required view was found with its declared class,
      // so the return below always builds a complete object.
      id = R.id.wind_rose_chart_hichart;
      HIChartView windRoseChartHichart = ViewBindings.findChildViewById(rootView, id);
      if (windRoseChartHichart == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The rootView cast happens here, after the
      // lookups. The argument list must match the constructor's parameter order exactly: many
      // arguments share a type, so a swapped pair would still compile but would put each view in
      // the other's field.
      return new ActivityWeatherStationBinding((RelativeLayout) rootView, barChartHistoryData,
          barChartWindDirection, cardAqi, cardGustSpeed, cardHeader, cardHistoryGraph, cardLight,
          cardNoise, cardPressure, cardRainfall, cardSolarIrradiance, cardTemp, cardUvIndex,
          cardWindDistribution, cardWindRoseChart, cardWindSpeedAndDirection, clAqiValue, clChart,
          clChartHistoryGraph, clChooseSkin, clGustSpeed, clGustSpeedValue, clHistoryData, clLight,
          clLightBottom, clMainContent, clNoise, clPm1, clPm10, clPm25, clPressureGauge, clPressureIs,
          clSeekbarUvIndex, clSolarIrradiance, clTempData, clWindDistribution, clWindRoseChart,
          clWindSpeed, clWindSpeedAndDirection, compassView, dividerPressureTrend,
          dividerWindSpeedAndDirection, frameAqiValue, frameTimeSelect, guideline1CardTemp,
          guideline2CardTemp, guidelineAqi, guidelineAqiRange1, guidelineAqiRange2,
          guidelineAqiRange3, guidelineAqiRange4, guidelineAqiRange5, guidelineChart,
          guidelineChartHistoryGraph, guidelineHistoryData, guidelineNoiseAnimation1,
          guidelineNoiseAnimation2, guidelineUvIndex, guidelineWindDirection, guidelineWindSpeed,
          guidelineWindSpeed2, guidelineWindSpeed3, imgAqiArc, imgBack, imgBarChart, imgBoy,
          imgCalendarPremium, imgCustomDate, imgDeviceSettings, imgDewIcon, imgExpandHistoryData,
          imgFeelsLikeIcon, imgGustSpeed, imgHumIcon, imgLightIllustration, imgLineChart,
          imgNeedleUvIndex, imgNoiseBg, imgOnlineOffline, imgPlanInfo, imgRainfall, imgScrollToTop,
          imgSkinType, imgTrend, legend0Knots, legend1116Knots, legend13Knots, legend1798Knots,
          legend46Knots, legend710Knots, lineChartHistoryData, ll0Knots, ll1116Knots, ll1Hr,
          ll24Hrs, ll30Days, ll46Knots, ll7Days, llBottomPadding, llChooseSkin, llHeader,
          llLoadingHistoryDataChart, llLoadingWindDistributionChart, llMinMax, llNoiseValue,
          llParamDropdownHistoryData, llPremium, llRange, llRangeValues, llRealTimeData, llTemp,
          llTempValue, llTimeDropdownWindDistribution, llUvIndexValue, lottieWindSpeed, pressureGauge,
          progressIndicatorPm1, progressIndicatorPm10, progressIndicatorPm25, recyclerParams,
          recyclerRanges, rlChartSelections, rlChartTime, rlHistoryTopLayout,
          rlWindDistributionTopLayout, scrollView, seekbarGood, seekbarHazardous, seekbarModerate,
          seekbarPoor, seekbarSevere, seekbarUnhealthy, seekbarUvIndex, swipeRefreshDevice, txtAirQuality,
          txtAqiCondition, txtAqiValue, txtChartTime, txtChartTimeEndDate, txtChartTimeStartDate,
          txtChartXAxis, txtDailyMmValue, txtDeviceName, txtDew, txtDewPointValue, txtDirection,
          txtFeelsLike, txtFeelsLikeValue, txtHarmfulAfter, txtHazardousEnd, txtHazardousStart,
          txtHourlyMmValue, txtHumidity, txtHumidityValue, txtLastUpdated, txtLightUnit, txtLightValue,
          txtMaxUnit, txtMaxValue, txtMinUnit, txtMinValue, txtModerateStart, txtMonthlyMmValue,
          txtNoise, txtNoiseCondition, txtNoiseUnit, txtNoiseValue, txtParamDropdownHistoryData,
          txtPlacedAt, txtPm1, txtPm10, txtPm10Value, txtPm1Value, txtPm25, txtPm25Value, txtPoorStart,
          txtPremium, txtPressureGauge, txtPressureIs, txtPressureValue, txtRealTimeData, txtSevereStart,
          txtSolarIrradiance, txtSolarIrradianceContent, txtSolarIrradianceValue, txtSpeed,
          txtTempCondition, txtTempUnit, txtTempValue, txtTemperature, txtTimeDropdownWindDistribution,
          txtTrend, txtTrendCondition, txtTrendUnit, txtTrendValue, txtUnhealthyStart, txtUvDuration,
          txtUvIndexValue, txtWeeklyMmValue, txtWindDirection, txtWindDirectionValue,
          txtWindDistribution, txtWindGustUnit, txtWindGustValue, txtWindRoseChart, txtWindRoseSpeed,
          txtWindSpeed, txtWindSpeedAndDirection, txtWindSpeedAndDirectionContent, txtWindSpeedUnit,
          txtWindSpeedValue, txtYAxisHistoryData, txtYAxisWindDistribution, viewDailyRainwaveBottomBlock,
          viewHourlyRainwaveBottomBlock, viewMonthlyRainwaveBottomBlock, viewUnderline1Hr, viewUnderline24Hrs,
          viewUnderline30Days, viewUnderline7Days, viewWeeklyRainwaveBottomBlock, windRoseChart,
          windRoseChartCustom, windRoseChartHichart);
    }
    // Runs only after a break. getResourceName turns the numeric id into its package:type/entry
    // name, so the message shows an entry such as img_back rather than a raw integer. It reads the
    // resources of rootView's context.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws NullPointerException with the fixed prefix followed by the failing id's name; nothing
    // is returned and no partial binding exists. Example: a layout missing txt_last_updated, with
    // every earlier lookup succeeding, yields a message ending in id/txt_last_updated.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
