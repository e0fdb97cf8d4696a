/*
 * Holds typed references to the views of the activity_parameter_details layout, so a screen can
 * reach each one through a final field instead of repeating lookups. The two inflate overloads
 * build the view tree from R.layout.activity_parameter_details and pass its root to bind. bind
 * searches that root for each required id in a fixed order. The first id with no matching view
 * ends the search with a NullPointerException that names the id. When every id resolves, bind
 * casts the root to ConstraintLayout and hands all the views to the private constructor, which
 * only stores the references that getRoot and the public fields then expose.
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
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.app.R;
import com.app.devices_screen.utils.CustomSeekbar;
import com.app.utils.VerticalTextView;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Instances come only from bind, because the constructor is private, and each instance refers into
 * exactly one inflated tree, so a second tree needs its own call to bind. Implementing ViewBinding
 * lets code that only needs getRoot accept this type through the interface. The fields, the
 * constructor parameters, the lookups in bind and the final constructor arguments all list the
 * views in one shared order, so adding or removing a view means editing all four places together.
 */
public final class ActivityParameterDetailsBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and exposed through getRoot. Its ConstraintLayout type
   * comes from the cast at the end of bind, so the layout's top element must be a ConstraintLayout
   * or a subclass of it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Chart view from the com.github.mikephil.charting library, filled from
   * R.id.bar_chart_history_data. Like every public field here it is final and non-null once bind
   * returns, because bind throws rather than building a binding with an absent view.
   */
  @NonNull
  public final BarChart barChartHistoryData;

  /**
   * First of eight MaterialCardView fields, each filled from an id with the card_ prefix. If the
   * layout declares a class that is not MaterialCardView or a subclass for one of these ids, the
   * implicit cast at the matching assignment in bind throws ClassCastException.
   */
  @NonNull
  public final MaterialCardView cardAqi;

  @NonNull
  public final MaterialCardView cardAverage;

  @NonNull
  public final MaterialCardView cardDeviceVsNearestLocation;

  @NonNull
  public final MaterialCardView cardFiltrationScore;

  @NonNull
  public final MaterialCardView cardHeader;

  @NonNull
  public final MaterialCardView cardHistoryData;

  @NonNull
  public final MaterialCardView cardWeeklyMonthly;

  @NonNull
  public final MaterialCardView cardWhatIs;

  /**
   * First of the eight cl-prefixed ConstraintLayout fields. None of them is the root: bind never
   * looks the root up by id, and it reaches these only as descendants of the root.
   */
  @NonNull
  public final ConstraintLayout clAqi;

  @NonNull
  public final ConstraintLayout clChart;

  @NonNull
  public final ConstraintLayout clDeviceVsNearestLocation;

  /**
   * Filled from R.id.cl_filtration_Score, whose id keeps an uppercase S unlike the other ids.
   * Renaming this field leaves the id unchanged, and the id in the layout must match that exact
   * case for the lookup to succeed.
   */
  @NonNull
  public final ConstraintLayout clFiltrationScore;

  @NonNull
  public final ConstraintLayout clFiltrationValueRange;

  @NonNull
  public final ConstraintLayout clHistoryData;

  @NonNull
  public final ConstraintLayout clMainContent;

  @NonNull
  public final ConstraintLayout clTop;

  /**
   * Typed as plain View, so only View members are reachable through it, and a view of any class
   * under R.id.divider satisfies the lookup.
   */
  @NonNull
  public final View divider;

  /**
   * The three frame_ ids bind as FrameLayout; llPick7Days, despite its ll prefix, is a fourth
   * FrameLayout field.
   */
  @NonNull
  public final FrameLayout frameRing;

  @NonNull
  public final FrameLayout frameSummary;

  @NonNull
  public final FrameLayout frameTimeSelect;

  /**
   * First of twelve Guideline fields. Guidelines are ConstraintLayout helpers that draw nothing,
   * yet bind requires each one like any other view, so deleting a guideline from the layout makes
   * bind throw with that guideline's id.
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

  @NonNull
  public final Guideline guidelineAqiSection;

  @NonNull
  public final Guideline guidelineChart;

  @NonNull
  public final Guideline guidelineFiltrationScore;

  @NonNull
  public final Guideline guidelineFiltrationScore2;

  @NonNull
  public final Guideline guidelineHistoryData;

  @NonNull
  public final Guideline guidelineHistoryDataOuter;

  @NonNull
  public final Guideline guidelineNoOfDays;

  /**
   * Plain ImageView, so a layout that declares ImageView or any subclass of it, AppCompatImageView
   * included, under R.id.img_back satisfies the cast in bind.
   */
  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgBarChart;

  @NonNull
  public final ImageView imgBoy;

  /**
   * Typed AppCompatImageView rather than ImageView. Because AppCompatImageView extends ImageView,
   * a layout that declares a plain ImageView under this id fails the cast in bind, while an
   * AppCompatImageView under an ImageView-typed id passes.
   */
  @NonNull
  public final AppCompatImageView imgCalendarPremium;

  /**
   * Second AppCompatImageView field; the same subclass rule applies to
   * R.id.img_calendar_premium_pick_7_days.
   */
  @NonNull
  public final AppCompatImageView imgCalendarPremiumPick7Days;

  @NonNull
  public final ImageView imgCustomDate;

  @NonNull
  public final ImageView imgDeviceSettings;

  @NonNull
  public final ImageView imgExpand;

  @NonNull
  public final ImageView imgLineChart;

  @NonNull
  public final ImageView imgOnlineOffline;

  @NonNull
  public final AppCompatImageView imgPlanInfo;

  /**
   * Typed FloatingActionButton despite its img prefix, so the layout must declare that Material
   * class, or a subclass, under R.id.img_scroll_to_top.
   */
  @NonNull
  public final FloatingActionButton imgScrollToTop;

  @NonNull
  public final ImageView imgSummaryIcon;

  @NonNull
  public final ImageView imgWhatIs;

  /**
   * LineChart from the same charting library as barChartHistoryData. bind finds both history
   * charts every time and sets neither one's visibility or data, so which of them shows is left to
   * other code.
   */
  @NonNull
  public final LineChart lineChartHistoryData;

  @NonNull
  public final LineChart lineChartLocationComparison;

  /**
   * Declared ConstraintLayout although the ll prefix is shared with LinearLayout fields. The three
   * ids ll_1hr_avg, ll_8hr_avg and ll_12hr_avg all bind as ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout ll12hrAvg;

  /**
   * Filled from R.id.ll_1_hr and typed LinearLayout. It is distinct from ll1hrAvg, which comes
   * from R.id.ll_1hr_avg and is a ConstraintLayout, so the two names differ by case and suffix and
   * also by type.
   */
  @NonNull
  public final LinearLayout ll1Hr;

  @NonNull
  public final ConstraintLayout ll1hrAvg;

  /**
   * ll_1_hr, ll_24_hrs, ll_7_days and ll_30_days all bind as LinearLayout. Ids with the same
   * suffixes also exist as view_underline_1_hr, view_underline_24_hrs, view_underline_7_days and
   * view_underline_30_days, bound as plain View.
   */
  @NonNull
  public final LinearLayout ll24Hrs;

  @NonNull
  public final LinearLayout ll30Days;

  @NonNull
  public final LinearLayout ll7Days;

  @NonNull
  public final ConstraintLayout ll8hrAvg;

  @NonNull
  public final LinearLayout llAqi;

  /**
   * LinearLayoutCompat comes from AppCompat and does not extend LinearLayout, so this reference
   * cannot be passed where a LinearLayout is expected. The ll fields mix both types, so check the
   * declared type before reusing one as the other.
   */
  @NonNull
  public final LinearLayoutCompat llAqiValueUnit;

  @NonNull
  public final LinearLayout llBottomPadding;

  /**
   * Typed TextView despite its ll prefix, so only TextView members are available on it, and the
   * layout must declare a TextView or subclass under R.id.ll_compare_data.
   */
  @NonNull
  public final TextView llCompareData;

  @NonNull
  public final LinearLayoutCompat llFiltrationScore;

  @NonNull
  public final LinearLayoutCompat llHeader;

  /**
   * Also a TextView despite the ll prefix, filled from R.id.ll_history_data.
   */
  @NonNull
  public final TextView llHistoryData;

  @NonNull
  public final LinearLayout llHistoryParamDropdown;

  @NonNull
  public final LinearLayoutCompat llLoadingHistoryDataChart;

  @NonNull
  public final LinearLayoutCompat llMainContent;

  @NonNull
  public final LinearLayoutCompat llMinMax;

  @NonNull
  public final LinearLayoutCompat llParamNotFound;

  /**
   * A FrameLayout under an ll name. Code that expects LinearLayout members on it does not compile.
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
  public final LinearLayoutCompat llRanges;

  @NonNull
  public final LinearLayout llSeekbarTop;

  @NonNull
  public final LinearLayout llSelectMonthMonthlyInsights;

  @NonNull
  public final LinearLayout llWhoGuidelines;

  /**
   * LottieAnimationView from the Lottie library. bind only finds it and does not start, stop or
   * configure any animation, so it shows whatever the layout declares.
   */
  @NonNull
  public final LottieAnimationView lottieAnimationParam;

  @NonNull
  public final LinearLayout monthlyLayout;

  /**
   * Typed as the app's CustomSeekbar class. The implicit cast at its assignment in bind throws
   * ClassCastException if the layout puts a different class under R.id.my_seekbar.
   */
  @NonNull
  public final CustomSeekbar mySeekbar;

  /**
   * A second CustomSeekbar from R.id.my_seekbar_for_thumb. bind creates no link between it and
   * mySeekbar; each is stored independently.
   */
  @NonNull
  public final CustomSeekbar mySeekbarForThumb;

  /**
   * newSeekbar, newSeekbar2 and newSeekbar3 come from new_seekbar, new_seekbar_2 and
   * new_seekbar_3. The first has no numeric suffix in either its id or its field name.
   */
  @NonNull
  public final AppCompatSeekBar newSeekbar;

  @NonNull
  public final AppCompatSeekBar newSeekbar2;

  @NonNull
  public final AppCompatSeekBar newSeekbar3;

  /**
   * Stored without any change, so its visibility and progress stay as the layout declares them
   * until other code sets them.
   */
  @NonNull
  public final ProgressBar progressBar;

  /**
   * First of four RecyclerView fields. bind attaches no adapter to any of them, and a RecyclerView
   * without an adapter lays out no items, so these lists stay empty until other code supplies
   * adapters.
   */
  @NonNull
  public final RecyclerView recyclerNoOfDays;

  @NonNull
  public final RecyclerView recyclerParams;

  @NonNull
  public final RecyclerView recyclerRanges;

  @NonNull
  public final RecyclerView recyclerWeekData;

  @NonNull
  public final RelativeLayout rlChartSelections;

  @NonNull
  public final RelativeLayout rlChartTime;

  @NonNull
  public final RelativeLayout rlHistoryTopLayout;

  /**
   * Filled from R.id.scroll_view below the root. It is never the root itself, because the root is
   * always treated as a ConstraintLayout and findChildViewById does not match the root.
   */
  @NonNull
  public final ScrollView scrollView;

  /**
   * First of seven AppCompatSeekBar fields with the seekbar prefix. With the three newSeekbar
   * fields, ten fields are typed AppCompatSeekBar, and each needs that class or a subclass in the
   * layout.
   */
  @NonNull
  public final AppCompatSeekBar seekbarFiltrationScore;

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
   * txt12hrAvg, txt1hrAvg and txt8hrAvg are TextView fields whose names echo the ConstraintLayout
   * fields ll12hrAvg, ll1hrAvg and ll8hrAvg. bind stores each from its own id and relates none of
   * them to another.
   */
  @NonNull
  public final TextView txt12hrAvg;

  @NonNull
  public final TextView txt1hrAvg;

  @NonNull
  public final TextView txt8hrAvg;

  @NonNull
  public final TextView txtAirQualityIs;

  @NonNull
  public final TextView txtAqiAverage;

  @NonNull
  public final TextView txtAqiCondition;

  @NonNull
  public final TextView txtAqiUnit;

  @NonNull
  public final TextView txtAqiValue;

  @NonNull
  public final TextView txtAqiValueMonthlyInsights;

  @NonNull
  public final TextView txtChangeLocation;

  @NonNull
  public final TextView txtChartTime;

  @NonNull
  public final TextView txtChartTimeEndDate;

  @NonNull
  public final TextView txtChartTimeStartDate;

  @NonNull
  public final TextView txtDeviceName;

  @NonNull
  public final TextView txtDeviceVsNearestMonitor;

  @NonNull
  public final TextView txtFiltrationScore;

  @NonNull
  public final TextView txtFiltrationScoreIs;

  /**
   * The only field with an End suffix. The other label fields in this group, for Moderate, Poor,
   * Severe, Unhealthy and Hazardous, carry only a Start suffix.
   */
  @NonNull
  public final TextView txtHazardousEnd;

  @NonNull
  public final TextView txtHazardousStart;

  @NonNull
  public final TextView txtHistoryParamDropdown;

  @NonNull
  public final TextView txtIndex;

  @NonNull
  public final TextView txtLastUpdated;

  @NonNull
  public final TextView txtMaxDateMonthlyInsight;

  @NonNull
  public final TextView txtMaxUnit;

  @NonNull
  public final TextView txtMaxValue;

  @NonNull
  public final TextView txtMaxValueMonthlyInsight;

  @NonNull
  public final TextView txtMinDateMonthlyInsight;

  @NonNull
  public final TextView txtMinUnit;

  @NonNull
  public final TextView txtMinValue;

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

  /**
   * First of six day-count TextView fields: Good, Hazardous, Moderate, Poor, Severe and Unhealthy.
   * These names match six of the seven seekbar-prefixed fields, all except seekbarFiltrationScore.
   * bind writes no text to them.
   */
  @NonNull
  public final TextView txtNoOfGoodDays;

  @NonNull
  public final TextView txtNoOfHazardousDays;

  @NonNull
  public final TextView txtNoOfModerateDays;

  @NonNull
  public final TextView txtNoOfPoorDays;

  @NonNull
  public final TextView txtNoOfSevereDays;

  @NonNull
  public final TextView txtNoOfUnhealthyDays;

  /**
   * Typed as the app's VerticalTextView. As with CustomSeekbar, a different class under
   * R.id.txt_param makes the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final VerticalTextView txtParam;

  @NonNull
  public final VerticalTextView txtParamLocationComparison;

  @NonNull
  public final TextView txtParamName;

  @NonNull
  public final TextView txtParamNotFound;

  @NonNull
  public final TextView txtPlacedAt;

  @NonNull
  public final TextView txtPoorStart;

  /**
   * AppCompatTextView extends TextView, so this field can be passed anywhere a TextView is
   * accepted. Declaring a plain TextView under R.id.txt_premium in the layout would fail the cast
   * in bind.
   */
  @NonNull
  public final AppCompatTextView txtPremium;

  @NonNull
  public final TextView txtSeekbar;

  @NonNull
  public final TextView txtSevereStart;

  @NonNull
  public final TextView txtSummaryDesc;

  @NonNull
  public final TextView txtSummaryTitle;

  @NonNull
  public final TextView txtTillDay;

  @NonNull
  public final TextView txtUnhealthyStart;

  @NonNull
  public final TextView txtValueMonthlyInsightsParamName;

  @NonNull
  public final TextView txtWeekly;

  @NonNull
  public final TextView txtWhatIs;

  @NonNull
  public final TextView txtWhatIsDesc;

  /**
   * Plain View, like the other three underline fields, so any view class satisfies the lookup for
   * these ids.
   */
  @NonNull
  public final View viewUnderline1Hr;

  @NonNull
  public final View viewUnderline24Hrs;

  @NonNull
  public final View viewUnderline30Days;

  @NonNull
  public final View viewUnderline7Days;

  /**
   * Last field in the shared order. Its lookup is the final check in bind before the binding is
   * built.
   */
  @NonNull
  public final LinearLayout weeklyLayout;

  /**
   * Private, so a binding exists only after every lookup in bind has succeeded. Many parameters
   * share a type, TextView most of all, so two arguments swapped in the call from bind still
   * compile and silently bind each field to the other's view; the argument list in bind must
   * follow this parameter order exactly.
   */
  private ActivityParameterDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull BarChart barChartHistoryData, @NonNull MaterialCardView cardAqi,
      @NonNull MaterialCardView cardAverage, @NonNull MaterialCardView cardDeviceVsNearestLocation,
      @NonNull MaterialCardView cardFiltrationScore, @NonNull MaterialCardView cardHeader,
      @NonNull MaterialCardView cardHistoryData, @NonNull MaterialCardView cardWeeklyMonthly,
      @NonNull MaterialCardView cardWhatIs, @NonNull ConstraintLayout clAqi,
      @NonNull ConstraintLayout clChart, @NonNull ConstraintLayout clDeviceVsNearestLocation,
      @NonNull ConstraintLayout clFiltrationScore,
      @NonNull ConstraintLayout clFiltrationValueRange, @NonNull ConstraintLayout clHistoryData,
      @NonNull ConstraintLayout clMainContent, @NonNull ConstraintLayout clTop,
      @NonNull View divider, @NonNull FrameLayout frameRing, @NonNull FrameLayout frameSummary,
      @NonNull FrameLayout frameTimeSelect, @NonNull Guideline guidelineAqiRange1,
      @NonNull Guideline guidelineAqiRange2, @NonNull Guideline guidelineAqiRange3,
      @NonNull Guideline guidelineAqiRange4, @NonNull Guideline guidelineAqiRange5,
      @NonNull Guideline guidelineAqiSection, @NonNull Guideline guidelineChart,
      @NonNull Guideline guidelineFiltrationScore, @NonNull Guideline guidelineFiltrationScore2,
      @NonNull Guideline guidelineHistoryData, @NonNull Guideline guidelineHistoryDataOuter,
      @NonNull Guideline guidelineNoOfDays, @NonNull ImageView imgBack,
      @NonNull ImageView imgBarChart, @NonNull ImageView imgBoy,
      @NonNull AppCompatImageView imgCalendarPremium,
      @NonNull AppCompatImageView imgCalendarPremiumPick7Days, @NonNull ImageView imgCustomDate,
      @NonNull ImageView imgDeviceSettings, @NonNull ImageView imgExpand,
      @NonNull ImageView imgLineChart, @NonNull ImageView imgOnlineOffline,
      @NonNull AppCompatImageView imgPlanInfo, @NonNull FloatingActionButton imgScrollToTop,
      @NonNull ImageView imgSummaryIcon, @NonNull ImageView imgWhatIs,
      @NonNull LineChart lineChartHistoryData, @NonNull LineChart lineChartLocationComparison,
      @NonNull ConstraintLayout ll12hrAvg, @NonNull LinearLayout ll1Hr,
      @NonNull ConstraintLayout ll1hrAvg, @NonNull LinearLayout ll24Hrs,
      @NonNull LinearLayout ll30Days, @NonNull LinearLayout ll7Days,
      @NonNull ConstraintLayout ll8hrAvg, @NonNull LinearLayout llAqi,
      @NonNull LinearLayoutCompat llAqiValueUnit, @NonNull LinearLayout llBottomPadding,
      @NonNull TextView llCompareData, @NonNull LinearLayoutCompat llFiltrationScore,
      @NonNull LinearLayoutCompat llHeader, @NonNull TextView llHistoryData,
      @NonNull LinearLayout llHistoryParamDropdown,
      @NonNull LinearLayoutCompat llLoadingHistoryDataChart,
      @NonNull LinearLayoutCompat llMainContent, @NonNull LinearLayoutCompat llMinMax,
      @NonNull LinearLayoutCompat llParamNotFound, @NonNull FrameLayout llPick7Days,
      @NonNull LinearLayoutCompat llPremium, @NonNull LinearLayout llRange,
      @NonNull LinearLayout llRangeValues, @NonNull LinearLayoutCompat llRanges,
      @NonNull LinearLayout llSeekbarTop, @NonNull LinearLayout llSelectMonthMonthlyInsights,
      @NonNull LinearLayout llWhoGuidelines, @NonNull LottieAnimationView lottieAnimationParam,
      @NonNull LinearLayout monthlyLayout, @NonNull CustomSeekbar mySeekbar,
      @NonNull CustomSeekbar mySeekbarForThumb, @NonNull AppCompatSeekBar newSeekbar,
      @NonNull AppCompatSeekBar newSeekbar2, @NonNull AppCompatSeekBar newSeekbar3,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerNoOfDays,
      @NonNull RecyclerView recyclerParams, @NonNull RecyclerView recyclerRanges,
      @NonNull RecyclerView recyclerWeekData, @NonNull RelativeLayout rlChartSelections,
      @NonNull RelativeLayout rlChartTime, @NonNull RelativeLayout rlHistoryTopLayout,
      @NonNull ScrollView scrollView, @NonNull AppCompatSeekBar seekbarFiltrationScore,
      @NonNull AppCompatSeekBar seekbarGood, @NonNull AppCompatSeekBar seekbarHazardous,
      @NonNull AppCompatSeekBar seekbarModerate, @NonNull AppCompatSeekBar seekbarPoor,
      @NonNull AppCompatSeekBar seekbarSevere, @NonNull AppCompatSeekBar seekbarUnhealthy,
      @NonNull TextView txt12hrAvg, @NonNull TextView txt1hrAvg, @NonNull TextView txt8hrAvg,
      @NonNull TextView txtAirQualityIs, @NonNull TextView txtAqiAverage,
      @NonNull TextView txtAqiCondition, @NonNull TextView txtAqiUnit, @NonNull TextView txtAqiValue,
      @NonNull TextView txtAqiValueMonthlyInsights, @NonNull TextView txtChangeLocation,
      @NonNull TextView txtChartTime, @NonNull TextView txtChartTimeEndDate,
      @NonNull TextView txtChartTimeStartDate, @NonNull TextView txtDeviceName,
      @NonNull TextView txtDeviceVsNearestMonitor, @NonNull TextView txtFiltrationScore,
      @NonNull TextView txtFiltrationScoreIs, @NonNull TextView txtHazardousEnd,
      @NonNull TextView txtHazardousStart, @NonNull TextView txtHistoryParamDropdown,
      @NonNull TextView txtIndex, @NonNull TextView txtLastUpdated,
      @NonNull TextView txtMaxDateMonthlyInsight, @NonNull TextView txtMaxUnit,
      @NonNull TextView txtMaxValue, @NonNull TextView txtMaxValueMonthlyInsight,
      @NonNull TextView txtMinDateMonthlyInsight, @NonNull TextView txtMinUnit,
      @NonNull TextView txtMinValue, @NonNull TextView txtMinValueMonthlyInsight,
      @NonNull TextView txtModerateStart, @NonNull TextView txtMonth,
      @NonNull TextView txtMonthAverageValue, @NonNull TextView txtMonthDropdown,
      @NonNull TextView txtMonthOf, @NonNull TextView txtMonthOfValue, @NonNull TextView txtMonthly,
      @NonNull TextView txtNoOfGoodDays, @NonNull TextView txtNoOfHazardousDays,
      @NonNull TextView txtNoOfModerateDays, @NonNull TextView txtNoOfPoorDays,
      @NonNull TextView txtNoOfSevereDays, @NonNull TextView txtNoOfUnhealthyDays,
      @NonNull VerticalTextView txtParam, @NonNull VerticalTextView txtParamLocationComparison,
      @NonNull TextView txtParamName, @NonNull TextView txtParamNotFound,
      @NonNull TextView txtPlacedAt, @NonNull TextView txtPoorStart,
      @NonNull AppCompatTextView txtPremium, @NonNull TextView txtSeekbar,
      @NonNull TextView txtSevereStart, @NonNull TextView txtSummaryDesc,
      @NonNull TextView txtSummaryTitle, @NonNull TextView txtTillDay,
      @NonNull TextView txtUnhealthyStart, @NonNull TextView txtValueMonthlyInsightsParamName,
      @NonNull TextView txtWeekly, @NonNull TextView txtWhatIs, @NonNull TextView txtWhatIsDesc,
      @NonNull View viewUnderline1Hr, @NonNull View viewUnderline24Hrs,
      @NonNull View viewUnderline30Days, @NonNull View viewUnderline7Days,
      @NonNull LinearLayout weeklyLayout) {
    // Stores references only, without reading or changing any view, so building the binding has no
    // visible effect on the screen.
    this.rootView = rootView;
    this.barChartHistoryData = barChartHistoryData;
    this.cardAqi = cardAqi;
    this.cardAverage = cardAverage;
    this.cardDeviceVsNearestLocation = cardDeviceVsNearestLocation;
    this.cardFiltrationScore = cardFiltrationScore;
    this.cardHeader = cardHeader;
    this.cardHistoryData = cardHistoryData;
    this.cardWeeklyMonthly = cardWeeklyMonthly;
    this.cardWhatIs = cardWhatIs;
    this.clAqi = clAqi;
    this.clChart = clChart;
    this.clDeviceVsNearestLocation = clDeviceVsNearestLocation;
    this.clFiltrationScore = clFiltrationScore;
    this.clFiltrationValueRange = clFiltrationValueRange;
    this.clHistoryData = clHistoryData;
    this.clMainContent = clMainContent;
    this.clTop = clTop;
    this.divider = divider;
    this.frameRing = frameRing;
    this.frameSummary = frameSummary;
    this.frameTimeSelect = frameTimeSelect;
    this.guidelineAqiRange1 = guidelineAqiRange1;
    this.guidelineAqiRange2 = guidelineAqiRange2;
    this.guidelineAqiRange3 = guidelineAqiRange3;
    this.guidelineAqiRange4 = guidelineAqiRange4;
    this.guidelineAqiRange5 = guidelineAqiRange5;
    this.guidelineAqiSection = guidelineAqiSection;
    this.guidelineChart = guidelineChart;
    this.guidelineFiltrationScore = guidelineFiltrationScore;
    this.guidelineFiltrationScore2 = guidelineFiltrationScore2;
    this.guidelineHistoryData = guidelineHistoryData;
    this.guidelineHistoryDataOuter = guidelineHistoryDataOuter;
    this.guidelineNoOfDays = guidelineNoOfDays;
    this.imgBack = imgBack;
    this.imgBarChart = imgBarChart;
    this.imgBoy = imgBoy;
    this.imgCalendarPremium = imgCalendarPremium;
    this.imgCalendarPremiumPick7Days = imgCalendarPremiumPick7Days;
    this.imgCustomDate = imgCustomDate;
    this.imgDeviceSettings = imgDeviceSettings;
    this.imgExpand = imgExpand;
    this.imgLineChart = imgLineChart;
    this.imgOnlineOffline = imgOnlineOffline;
    this.imgPlanInfo = imgPlanInfo;
    this.imgScrollToTop = imgScrollToTop;
    this.imgSummaryIcon = imgSummaryIcon;
    this.imgWhatIs = imgWhatIs;
    this.lineChartHistoryData = lineChartHistoryData;
    this.lineChartLocationComparison = lineChartLocationComparison;
    this.ll12hrAvg = ll12hrAvg;
    this.ll1Hr = ll1Hr;
    this.ll1hrAvg = ll1hrAvg;
    this.ll24Hrs = ll24Hrs;
    this.ll30Days = ll30Days;
    this.ll7Days = ll7Days;
    this.ll8hrAvg = ll8hrAvg;
    this.llAqi = llAqi;
    this.llAqiValueUnit = llAqiValueUnit;
    this.llBottomPadding = llBottomPadding;
    this.llCompareData = llCompareData;
    this.llFiltrationScore = llFiltrationScore;
    this.llHeader = llHeader;
    this.llHistoryData = llHistoryData;
    this.llHistoryParamDropdown = llHistoryParamDropdown;
    this.llLoadingHistoryDataChart = llLoadingHistoryDataChart;
    this.llMainContent = llMainContent;
    this.llMinMax = llMinMax;
    this.llParamNotFound = llParamNotFound;
    this.llPick7Days = llPick7Days;
    this.llPremium = llPremium;
    this.llRange = llRange;
    this.llRangeValues = llRangeValues;
    this.llRanges = llRanges;
    this.llSeekbarTop = llSeekbarTop;
    this.llSelectMonthMonthlyInsights = llSelectMonthMonthlyInsights;
    this.llWhoGuidelines = llWhoGuidelines;
    this.lottieAnimationParam = lottieAnimationParam;
    this.monthlyLayout = monthlyLayout;
    this.mySeekbar = mySeekbar;
    this.mySeekbarForThumb = mySeekbarForThumb;
    this.newSeekbar = newSeekbar;
    this.newSeekbar2 = newSeekbar2;
    this.newSeekbar3 = newSeekbar3;
    this.progressBar = progressBar;
    this.recyclerNoOfDays = recyclerNoOfDays;
    this.recyclerParams = recyclerParams;
    this.recyclerRanges = recyclerRanges;
    this.recyclerWeekData = recyclerWeekData;
    this.rlChartSelections = rlChartSelections;
    this.rlChartTime = rlChartTime;
    this.rlHistoryTopLayout = rlHistoryTopLayout;
    this.scrollView = scrollView;
    this.seekbarFiltrationScore = seekbarFiltrationScore;
    this.seekbarGood = seekbarGood;
    this.seekbarHazardous = seekbarHazardous;
    this.seekbarModerate = seekbarModerate;
    this.seekbarPoor = seekbarPoor;
    this.seekbarSevere = seekbarSevere;
    this.seekbarUnhealthy = seekbarUnhealthy;
    this.txt12hrAvg = txt12hrAvg;
    this.txt1hrAvg = txt1hrAvg;
    this.txt8hrAvg = txt8hrAvg;
    this.txtAirQualityIs = txtAirQualityIs;
    this.txtAqiAverage = txtAqiAverage;
    this.txtAqiCondition = txtAqiCondition;
    this.txtAqiUnit = txtAqiUnit;
    this.txtAqiValue = txtAqiValue;
    this.txtAqiValueMonthlyInsights = txtAqiValueMonthlyInsights;
    this.txtChangeLocation = txtChangeLocation;
    this.txtChartTime = txtChartTime;
    this.txtChartTimeEndDate = txtChartTimeEndDate;
    this.txtChartTimeStartDate = txtChartTimeStartDate;
    this.txtDeviceName = txtDeviceName;
    this.txtDeviceVsNearestMonitor = txtDeviceVsNearestMonitor;
    this.txtFiltrationScore = txtFiltrationScore;
    this.txtFiltrationScoreIs = txtFiltrationScoreIs;
    this.txtHazardousEnd = txtHazardousEnd;
    this.txtHazardousStart = txtHazardousStart;
    this.txtHistoryParamDropdown = txtHistoryParamDropdown;
    this.txtIndex = txtIndex;
    this.txtLastUpdated = txtLastUpdated;
    this.txtMaxDateMonthlyInsight = txtMaxDateMonthlyInsight;
    this.txtMaxUnit = txtMaxUnit;
    this.txtMaxValue = txtMaxValue;
    this.txtMaxValueMonthlyInsight = txtMaxValueMonthlyInsight;
    this.txtMinDateMonthlyInsight = txtMinDateMonthlyInsight;
    this.txtMinUnit = txtMinUnit;
    this.txtMinValue = txtMinValue;
    this.txtMinValueMonthlyInsight = txtMinValueMonthlyInsight;
    this.txtModerateStart = txtModerateStart;
    this.txtMonth = txtMonth;
    this.txtMonthAverageValue = txtMonthAverageValue;
    this.txtMonthDropdown = txtMonthDropdown;
    this.txtMonthOf = txtMonthOf;
    this.txtMonthOfValue = txtMonthOfValue;
    this.txtMonthly = txtMonthly;
    this.txtNoOfGoodDays = txtNoOfGoodDays;
    this.txtNoOfHazardousDays = txtNoOfHazardousDays;
    this.txtNoOfModerateDays = txtNoOfModerateDays;
    this.txtNoOfPoorDays = txtNoOfPoorDays;
    this.txtNoOfSevereDays = txtNoOfSevereDays;
    this.txtNoOfUnhealthyDays = txtNoOfUnhealthyDays;
    this.txtParam = txtParam;
    this.txtParamLocationComparison = txtParamLocationComparison;
    this.txtParamName = txtParamName;
    this.txtParamNotFound = txtParamNotFound;
    this.txtPlacedAt = txtPlacedAt;
    this.txtPoorStart = txtPoorStart;
    this.txtPremium = txtPremium;
    this.txtSeekbar = txtSeekbar;
    this.txtSevereStart = txtSevereStart;
    this.txtSummaryDesc = txtSummaryDesc;
    this.txtSummaryTitle = txtSummaryTitle;
    this.txtTillDay = txtTillDay;
    this.txtUnhealthyStart = txtUnhealthyStart;
    this.txtValueMonthlyInsightsParamName = txtValueMonthlyInsightsParamName;
    this.txtWeekly = txtWeekly;
    this.txtWhatIs = txtWhatIs;
    this.txtWhatIsDesc = txtWhatIsDesc;
    this.viewUnderline1Hr = viewUnderline1Hr;
    this.viewUnderline24Hrs = viewUnderline24Hrs;
    this.viewUnderline30Days = viewUnderline30Days;
    this.viewUnderline7Days = viewUnderline7Days;
    this.weeklyLayout = weeklyLayout;
  }

  /**
   * Narrows the View return type of ViewBinding to ConstraintLayout, so callers need no cast. The
   * object returned is the same one that was passed to bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent. The inflater then has no parent from which to build layout params, so
   * the root's own layout attributes take effect only once it is added to a container that
   * supplies params, as setContentView does.
   */
  @NonNull
  public static ActivityParameterDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false; the three-argument overload never
    // touches the parent when attachToParent is false, so the null is never dereferenced.
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. With attachToParent true and a null
   * parent, the addView call below throws NullPointerException.
   */
  @NonNull
  public static ActivityParameterDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false as attachToRoot, so the inflater returns the layout's own root and never
    // the parent. A non-null parent still shapes the result: with a FrameLayout parent, for
    // example, the root's width and height attributes become FrameLayout params on the returned
    // view.
    View root = inflater.inflate(R.layout.activity_parameter_details, parent, false);
    // Attaching happens here, not in the inflater, so that root stays the layout's root and can go
    // straight to bind.
    if (attachToParent) {
      // Adds the root as the parent's last child and keeps the layout params set during inflation.
      parent.addView(root);
    }
    // bind receives the inflated root, never the parent, so the lookups search only the new tree
    // even when it has been attached to a parent that holds other views.
    return bind(root);
  }

  /**
   * Works on any view whose tree holds these ids, not only on one returned by inflate.
   * findChildViewById returns null for a root that is not a ViewGroup, so such a root fails at the
   * first id, bar_chart_history_data, and bind throws a NullPointerException naming that id.
   */
  @NonNull
  public static ActivityParameterDetailsBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception below.
    int id;
    // A labeled block: each failed lookup runs break missingId, which skips the rest of the block,
    // including the return, and lands on the exception code after it with id still set. Worked
    // case: if R.id.card_average is absent, the lookups for bar_chart_history_data and card_aqi
    // succeed, the third fails, and their results are discarded as control jumps to the message
    // built from card_average.
    missingId: {
      id = R.id.bar_chart_history_data;
      // findChildViewById calls findViewById on each direct child of rootView in turn and returns
      // the first hit. The root's own id is never matched, and an id repeated in two subtrees
      // binds the view under the earlier child.
      BarChart barChartHistoryData = ViewBindings.findChildViewById(rootView, id);
      // A null result means no view below the root carries this id. A view of the wrong class is
      // not null; it fails earlier, at the assignment, with ClassCastException.
      if (barChartHistoryData == null) {
        break missingId;
      }

      // Lookups stop at the first absence. If card_aqi and divider are both absent, only card_aqi
      // is reported, and divider's absence shows up only after card_aqi is restored.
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

      id = R.id.card_device_vs_nearest_location;
      MaterialCardView cardDeviceVsNearestLocation = ViewBindings.findChildViewById(rootView, id);
      if (cardDeviceVsNearestLocation == null) {
        break missingId;
      }

      id = R.id.card_filtration_score;
      MaterialCardView cardFiltrationScore = ViewBindings.findChildViewById(rootView, id);
      if (cardFiltrationScore == null) {
        break missingId;
      }

      id = R.id.card_header;
      MaterialCardView cardHeader = ViewBindings.findChildViewById(rootView, id);
      if (cardHeader == null) {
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

      id = R.id.card_what_is;
      MaterialCardView cardWhatIs = ViewBindings.findChildViewById(rootView, id);
      if (cardWhatIs == null) {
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

      id = R.id.cl_device_vs_nearest_location;
      ConstraintLayout clDeviceVsNearestLocation = ViewBindings.findChildViewById(rootView, id);
      if (clDeviceVsNearestLocation == null) {
        break missingId;
      }

      // The id R.id.cl_filtration_Score keeps its uppercase S; a layout id spelled with a
      // lowercase s would not match, and bind would throw here.
      id = R.id.cl_filtration_Score;
      ConstraintLayout clFiltrationScore = ViewBindings.findChildViewById(rootView, id);
      if (clFiltrationScore == null) {
        break missingId;
      }

      id = R.id.cl_filtration_value_range;
      ConstraintLayout clFiltrationValueRange = ViewBindings.findChildViewById(rootView, id);
      if (clFiltrationValueRange == null) {
        break missingId;
      }

      id = R.id.cl_history_data;
      ConstraintLayout clHistoryData = ViewBindings.findChildViewById(rootView, id);
      if (clHistoryData == null) {
        break missingId;
      }

      id = R.id.cl_main_content;
      ConstraintLayout clMainContent = ViewBindings.findChildViewById(rootView, id);
      if (clMainContent == null) {
        break missingId;
      }

      id = R.id.cl_top;
      ConstraintLayout clTop = ViewBindings.findChildViewById(rootView, id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.divider;
      // Typed View, so this lookup fails only when the id is absent, never on the view's class.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.frame_ring;
      FrameLayout frameRing = ViewBindings.findChildViewById(rootView, id);
      if (frameRing == null) {
        break missingId;
      }

      id = R.id.frame_summary;
      FrameLayout frameSummary = ViewBindings.findChildViewById(rootView, id);
      if (frameSummary == null) {
        break missingId;
      }

      id = R.id.frame_time_select;
      FrameLayout frameTimeSelect = ViewBindings.findChildViewById(rootView, id);
      if (frameTimeSelect == null) {
        break missingId;
      }

      id = R.id.guideline_aqi_range_1;
      // Guidelines are found by id like ordinary views, and the search covers all descendants, so
      // a guideline inside a nested ConstraintLayout is still bound here.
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

      id = R.id.guideline_chart;
      Guideline guidelineChart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineChart == null) {
        break missingId;
      }

      id = R.id.guideline_filtration_score;
      Guideline guidelineFiltrationScore = ViewBindings.findChildViewById(rootView, id);
      if (guidelineFiltrationScore == null) {
        break missingId;
      }

      id = R.id.guideline_filtration_score_2;
      Guideline guidelineFiltrationScore2 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineFiltrationScore2 == null) {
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

      id = R.id.guideline_no_of_days;
      Guideline guidelineNoOfDays = ViewBindings.findChildViewById(rootView, id);
      if (guidelineNoOfDays == null) {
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

      id = R.id.img_calendar_premium;
      // The declared type AppCompatImageView is enforced by the implicit cast on this assignment.
      // An ImageView-only element under this id throws ClassCastException here, before the null
      // check runs.
      AppCompatImageView imgCalendarPremium = ViewBindings.findChildViewById(rootView, id);
      if (imgCalendarPremium == null) {
        break missingId;
      }

      id = R.id.img_calendar_premium_pick_7_days;
      AppCompatImageView imgCalendarPremiumPick7Days = ViewBindings.findChildViewById(rootView, id);
      if (imgCalendarPremiumPick7Days == null) {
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

      id = R.id.img_expand;
      ImageView imgExpand = ViewBindings.findChildViewById(rootView, id);
      if (imgExpand == null) {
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
      // Same cast rule, for FloatingActionButton: a plain ImageView under R.id.img_scroll_to_top
      // fails on this line.
      FloatingActionButton imgScrollToTop = ViewBindings.findChildViewById(rootView, id);
      if (imgScrollToTop == null) {
        break missingId;
      }

      id = R.id.img_summary_icon;
      ImageView imgSummaryIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgSummaryIcon == null) {
        break missingId;
      }

      id = R.id.img_what_is;
      ImageView imgWhatIs = ViewBindings.findChildViewById(rootView, id);
      if (imgWhatIs == null) {
        break missingId;
      }

      id = R.id.line_chart_history_data;
      // Both chart types come from the charting library; a LineChart under
      // R.id.bar_chart_history_data or a BarChart here would fail the cast at assignment.
      LineChart lineChartHistoryData = ViewBindings.findChildViewById(rootView, id);
      if (lineChartHistoryData == null) {
        break missingId;
      }

      id = R.id.line_chart_location_comparison;
      LineChart lineChartLocationComparison = ViewBindings.findChildViewById(rootView, id);
      if (lineChartLocationComparison == null) {
        break missingId;
      }

      id = R.id.ll_12hr_avg;
      // ll_12hr_avg is cast to ConstraintLayout, unlike the LinearLayout-typed ll ids such as
      // ll_1_hr below.
      ConstraintLayout ll12hrAvg = ViewBindings.findChildViewById(rootView, id);
      if (ll12hrAvg == null) {
        break missingId;
      }

      id = R.id.ll_1_hr;
      // R.id.ll_1_hr, cast to LinearLayout. The next-but-one lookup, R.id.ll_1hr_avg, is a
      // different id with a different type, so the two must not be confused when editing the
      // layout.
      LinearLayout ll1Hr = ViewBindings.findChildViewById(rootView, id);
      if (ll1Hr == null) {
        break missingId;
      }

      id = R.id.ll_1hr_avg;
      ConstraintLayout ll1hrAvg = ViewBindings.findChildViewById(rootView, id);
      if (ll1hrAvg == null) {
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

      id = R.id.ll_7_days;
      LinearLayout ll7Days = ViewBindings.findChildViewById(rootView, id);
      if (ll7Days == null) {
        break missingId;
      }

      id = R.id.ll_8hr_avg;
      ConstraintLayout ll8hrAvg = ViewBindings.findChildViewById(rootView, id);
      if (ll8hrAvg == null) {
        break missingId;
      }

      id = R.id.ll_aqi;
      LinearLayout llAqi = ViewBindings.findChildViewById(rootView, id);
      if (llAqi == null) {
        break missingId;
      }

      id = R.id.ll_aqi_value_unit;
      // LinearLayoutCompat is cast here; a LinearLayout element under this id fails the cast
      // because neither class extends the other.
      LinearLayoutCompat llAqiValueUnit = ViewBindings.findChildViewById(rootView, id);
      if (llAqiValueUnit == null) {
        break missingId;
      }

      id = R.id.ll_bottom_padding;
      LinearLayout llBottomPadding = ViewBindings.findChildViewById(rootView, id);
      if (llBottomPadding == null) {
        break missingId;
      }

      id = R.id.ll_compare_data;
      // Although this id has the ll prefix, it is cast to TextView.
      TextView llCompareData = ViewBindings.findChildViewById(rootView, id);
      if (llCompareData == null) {
        break missingId;
      }

      id = R.id.ll_filtration_score;
      LinearLayoutCompat llFiltrationScore = ViewBindings.findChildViewById(rootView, id);
      if (llFiltrationScore == null) {
        break missingId;
      }

      id = R.id.ll_header;
      LinearLayoutCompat llHeader = ViewBindings.findChildViewById(rootView, id);
      if (llHeader == null) {
        break missingId;
      }

      id = R.id.ll_history_data;
      // Cast to TextView as well, despite the ll prefix.
      TextView llHistoryData = ViewBindings.findChildViewById(rootView, id);
      if (llHistoryData == null) {
        break missingId;
      }

      id = R.id.ll_history_param_dropdown;
      LinearLayout llHistoryParamDropdown = ViewBindings.findChildViewById(rootView, id);
      if (llHistoryParamDropdown == null) {
        break missingId;
      }

      id = R.id.ll_loading_history_data_chart;
      LinearLayoutCompat llLoadingHistoryDataChart = ViewBindings.findChildViewById(rootView, id);
      if (llLoadingHistoryDataChart == null) {
        break missingId;
      }

      id = R.id.ll_main_content;
      LinearLayoutCompat llMainContent = ViewBindings.findChildViewById(rootView, id);
      if (llMainContent == null) {
        break missingId;
      }

      id = R.id.ll_min_max;
      LinearLayoutCompat llMinMax = ViewBindings.findChildViewById(rootView, id);
      if (llMinMax == null) {
        break missingId;
      }

      id = R.id.ll_param_not_found;
      LinearLayoutCompat llParamNotFound = ViewBindings.findChildViewById(rootView, id);
      if (llParamNotFound == null) {
        break missingId;
      }

      id = R.id.ll_pick_7_days;
      // Cast to FrameLayout; a LinearLayout under R.id.ll_pick_7_days would fail here.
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

      id = R.id.ll_ranges;
      LinearLayoutCompat llRanges = ViewBindings.findChildViewById(rootView, id);
      if (llRanges == null) {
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

      id = R.id.lottie_animation_param;
      // Needs a LottieAnimationView or a subclass under this id. Finding it has no effect on its
      // animation state.
      LottieAnimationView lottieAnimationParam = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimationParam == null) {
        break missingId;
      }

      id = R.id.monthly_layout;
      LinearLayout monthlyLayout = ViewBindings.findChildViewById(rootView, id);
      if (monthlyLayout == null) {
        break missingId;
      }

      id = R.id.my_seekbar;
      // The CustomSeekbar cast applies here and again for my_seekbar_for_thumb; both ids must hold
      // that class.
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
      // new_seekbar has no numeric suffix, while the next two ids end in _2 and _3.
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
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recycler_no_of_days;
      // Only the view is found; bind sets no adapter or layout manager on this or the other
      // RecyclerView lookups.
      RecyclerView recyclerNoOfDays = ViewBindings.findChildViewById(rootView, id);
      if (recyclerNoOfDays == null) {
        break missingId;
      }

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

      id = R.id.recycler_week_data;
      RecyclerView recyclerWeekData = ViewBindings.findChildViewById(rootView, id);
      if (recyclerWeekData == null) {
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

      id = R.id.scroll_view;
      // R.id.scroll_view must name a ScrollView or a subclass; a NestedScrollView, which does not
      // extend ScrollView, would fail the cast.
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.seekbar_filtration_score;
      // First of the seven seekbar_ ids, each cast to AppCompatSeekBar.
      AppCompatSeekBar seekbarFiltrationScore = ViewBindings.findChildViewById(rootView, id);
      if (seekbarFiltrationScore == null) {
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

      id = R.id.txt_12hr_avg;
      // From here the txt_ ids are mostly cast to plain TextView, so any TextView subclass in the
      // layout passes. The exceptions are txt_param and txt_param_location_comparison, which need
      // VerticalTextView, and txt_premium, which needs AppCompatTextView.
      TextView txt12hrAvg = ViewBindings.findChildViewById(rootView, id);
      if (txt12hrAvg == null) {
        break missingId;
      }

      id = R.id.txt_1hr_avg;
      TextView txt1hrAvg = ViewBindings.findChildViewById(rootView, id);
      if (txt1hrAvg == null) {
        break missingId;
      }

      id = R.id.txt_8hr_avg;
      TextView txt8hrAvg = ViewBindings.findChildViewById(rootView, id);
      if (txt8hrAvg == null) {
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

      id = R.id.txt_aqi_unit;
      TextView txtAqiUnit = ViewBindings.findChildViewById(rootView, id);
      if (txtAqiUnit == null) {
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

      id = R.id.txt_change_location;
      TextView txtChangeLocation = ViewBindings.findChildViewById(rootView, id);
      if (txtChangeLocation == null) {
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

      id = R.id.txt_device_name;
      TextView txtDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (txtDeviceName == null) {
        break missingId;
      }

      id = R.id.txt_device_vs_nearest_monitor;
      TextView txtDeviceVsNearestMonitor = ViewBindings.findChildViewById(rootView, id);
      if (txtDeviceVsNearestMonitor == null) {
        break missingId;
      }

      id = R.id.txt_filtration_score;
      TextView txtFiltrationScore = ViewBindings.findChildViewById(rootView, id);
      if (txtFiltrationScore == null) {
        break missingId;
      }

      id = R.id.txt_filtration_score_is;
      TextView txtFiltrationScoreIs = ViewBindings.findChildViewById(rootView, id);
      if (txtFiltrationScoreIs == null) {
        break missingId;
      }

      id = R.id.txt_hazardous_end;
      // txt_hazardous_end is the only _end label id; the other range labels have only _start ids.
      TextView txtHazardousEnd = ViewBindings.findChildViewById(rootView, id);
      if (txtHazardousEnd == null) {
        break missingId;
      }

      id = R.id.txt_hazardous_start;
      TextView txtHazardousStart = ViewBindings.findChildViewById(rootView, id);
      if (txtHazardousStart == null) {
        break missingId;
      }

      id = R.id.txt_history_param_dropdown;
      TextView txtHistoryParamDropdown = ViewBindings.findChildViewById(rootView, id);
      if (txtHistoryParamDropdown == null) {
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

      id = R.id.txt_min_value;
      TextView txtMinValue = ViewBindings.findChildViewById(rootView, id);
      if (txtMinValue == null) {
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

      id = R.id.txt_no_of_good_days;
      TextView txtNoOfGoodDays = ViewBindings.findChildViewById(rootView, id);
      if (txtNoOfGoodDays == null) {
        break missingId;
      }

      id = R.id.txt_no_of_hazardous_days;
      TextView txtNoOfHazardousDays = ViewBindings.findChildViewById(rootView, id);
      if (txtNoOfHazardousDays == null) {
        break missingId;
      }

      id = R.id.txt_no_of_moderate_days;
      TextView txtNoOfModerateDays = ViewBindings.findChildViewById(rootView, id);
      if (txtNoOfModerateDays == null) {
        break missingId;
      }

      id = R.id.txt_no_of_poor_days;
      TextView txtNoOfPoorDays = ViewBindings.findChildViewById(rootView, id);
      if (txtNoOfPoorDays == null) {
        break missingId;
      }

      id = R.id.txt_no_of_severe_days;
      TextView txtNoOfSevereDays = ViewBindings.findChildViewById(rootView, id);
      if (txtNoOfSevereDays == null) {
        break missingId;
      }

      id = R.id.txt_no_of_unhealthy_days;
      TextView txtNoOfUnhealthyDays = ViewBindings.findChildViewById(rootView, id);
      if (txtNoOfUnhealthyDays == null) {
        break missingId;
      }

      id = R.id.txt_param;
      // Needs the app's VerticalTextView under R.id.txt_param; a plain TextView there fails the
      // cast on this line.
      VerticalTextView txtParam = ViewBindings.findChildViewById(rootView, id);
      if (txtParam == null) {
        break missingId;
      }

      id = R.id.txt_param_location_comparison;
      VerticalTextView txtParamLocationComparison = ViewBindings.findChildViewById(rootView, id);
      if (txtParamLocationComparison == null) {
        break missingId;
      }

      id = R.id.txt_param_name;
      TextView txtParamName = ViewBindings.findChildViewById(rootView, id);
      if (txtParamName == null) {
        break missingId;
      }

      id = R.id.txt_param_not_found;
      TextView txtParamNotFound = ViewBindings.findChildViewById(rootView, id);
      if (txtParamNotFound == null) {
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
      // Needs AppCompatTextView or a subclass; a plain TextView under R.id.txt_premium throws
      // ClassCastException here.
      AppCompatTextView txtPremium = ViewBindings.findChildViewById(rootView, id);
      if (txtPremium == null) {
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

      id = R.id.txt_summary_desc;
      TextView txtSummaryDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtSummaryDesc == null) {
        break missingId;
      }

      id = R.id.txt_summary_title;
      TextView txtSummaryTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtSummaryTitle == null) {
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

      id = R.id.txt_value_monthly_insights_param_name;
      TextView txtValueMonthlyInsightsParamName = ViewBindings.findChildViewById(rootView, id);
      if (txtValueMonthlyInsightsParamName == null) {
        break missingId;
      }

      id = R.id.txt_weekly;
      TextView txtWeekly = ViewBindings.findChildViewById(rootView, id);
      if (txtWeekly == null) {
        break missingId;
      }

      id = R.id.txt_what_is;
      TextView txtWhatIs = ViewBindings.findChildViewById(rootView, id);
      if (txtWhatIs == null) {
        break missingId;
      }

      id = R.id.txt_what_is_desc;
      TextView txtWhatIsDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtWhatIsDesc == null) {
        break missingId;
      }

      id = R.id.view_underline_1_hr;
      // The four underline ids are cast to plain View, so only their absence can stop bind here.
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

      id = R.id.weekly_layout;
      // Last lookup in the chain; control moves past this check only when all the ids above have
      // resolved.
      LinearLayout weeklyLayout = ViewBindings.findChildViewById(rootView, id);
      if (weeklyLayout == null) {
        break missingId;
      }

      // The root is cast only after every lookup has succeeded, so a root of the wrong class fails
      // here with ClassCastException rather than with the missing-view message. The argument list
      // must follow the constructor's parameter order exactly.
      return new ActivityParameterDetailsBinding((ConstraintLayout) rootView, barChartHistoryData,
          cardAqi, cardAverage, cardDeviceVsNearestLocation, cardFiltrationScore, cardHeader,
          cardHistoryData, cardWeeklyMonthly, cardWhatIs, clAqi, clChart,
          clDeviceVsNearestLocation, clFiltrationScore, clFiltrationValueRange, clHistoryData,
          clMainContent, clTop, divider, frameRing, frameSummary, frameTimeSelect,
          guidelineAqiRange1, guidelineAqiRange2, guidelineAqiRange3, guidelineAqiRange4,
          guidelineAqiRange5, guidelineAqiSection, guidelineChart, guidelineFiltrationScore,
          guidelineFiltrationScore2, guidelineHistoryData, guidelineHistoryDataOuter,
          guidelineNoOfDays, imgBack, imgBarChart, imgBoy, imgCalendarPremium,
          imgCalendarPremiumPick7Days, imgCustomDate, imgDeviceSettings, imgExpand, imgLineChart,
          imgOnlineOffline, imgPlanInfo, imgScrollToTop, imgSummaryIcon, imgWhatIs,
          lineChartHistoryData, lineChartLocationComparison, ll12hrAvg, ll1Hr, ll1hrAvg, ll24Hrs,
          ll30Days, ll7Days, ll8hrAvg, llAqi, llAqiValueUnit, llBottomPadding, llCompareData,
          llFiltrationScore, llHeader, llHistoryData, llHistoryParamDropdown,
          llLoadingHistoryDataChart, llMainContent, llMinMax, llParamNotFound, llPick7Days,
          llPremium, llRange, llRangeValues, llRanges, llSeekbarTop, llSelectMonthMonthlyInsights,
          llWhoGuidelines, lottieAnimationParam, monthlyLayout, mySeekbar, mySeekbarForThumb,
          newSeekbar, newSeekbar2, newSeekbar3, progressBar, recyclerNoOfDays, recyclerParams,
          recyclerRanges, recyclerWeekData, rlChartSelections, rlChartTime, rlHistoryTopLayout,
          scrollView, seekbarFiltrationScore, seekbarGood, seekbarHazardous, seekbarModerate,
          seekbarPoor, seekbarSevere, seekbarUnhealthy, txt12hrAvg, txt1hrAvg, txt8hrAvg,
          txtAirQualityIs, txtAqiAverage, txtAqiCondition, txtAqiUnit, txtAqiValue,
          txtAqiValueMonthlyInsights, txtChangeLocation, txtChartTime, txtChartTimeEndDate,
          txtChartTimeStartDate, txtDeviceName, txtDeviceVsNearestMonitor, txtFiltrationScore,
          txtFiltrationScoreIs, txtHazardousEnd, txtHazardousStart, txtHistoryParamDropdown,
          txtIndex, txtLastUpdated, txtMaxDateMonthlyInsight, txtMaxUnit, txtMaxValue,
          txtMaxValueMonthlyInsight, txtMinDateMonthlyInsight, txtMinUnit, txtMinValue,
          txtMinValueMonthlyInsight, txtModerateStart, txtMonth, txtMonthAverageValue,
          txtMonthDropdown, txtMonthOf, txtMonthOfValue, txtMonthly, txtNoOfGoodDays,
          txtNoOfHazardousDays, txtNoOfModerateDays, txtNoOfPoorDays, txtNoOfSevereDays,
          txtNoOfUnhealthyDays, txtParam, txtParamLocationComparison, txtParamName, txtParamNotFound,
          txtPlacedAt, txtPoorStart, txtPremium, txtSeekbar, txtSevereStart, txtSummaryDesc,
          txtSummaryTitle, txtTillDay, txtUnhealthyStart, txtValueMonthlyInsightsParamName,
          txtWeekly, txtWhatIs, txtWhatIsDesc, viewUnderline1Hr, viewUnderline24Hrs,
          viewUnderline30Days, viewUnderline7Days, weeklyLayout);
    }
    // Reached only through a break, with id holding the lookup that failed. getResourceName
    // returns the full name in package:type/entry form, so for the card_average case the entry
    // part is card_average.
    String missingId = rootView.getResources().getResourceName(id);
    // concat appends the resource name to the fixed prefix. The exception is a
    // NullPointerException, so code that guards a call to bind must catch that type, and a
    // ClassCastException from a mistyped view passes through uncaught.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
