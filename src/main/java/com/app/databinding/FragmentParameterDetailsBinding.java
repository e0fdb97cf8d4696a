/*
 * Gives typed references to the views that the fragment_parameter_details layout holds under fixed
 * ids, so callers can reach them without their own findViewById calls. A caller either inflates
 * through one of the two inflate overloads, which both end in bind, or hands an already inflated
 * root to bind directly. bind looks up each view beneath the root in a fixed order and, once all
 * are found, passes them by position to the private constructor, which stores them in public final
 * fields. getRoot then returns the root FrameLayout. If any lookup comes back null, no instance is
 * made and bind throws a NullPointerException naming that id.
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
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.R;
import com.app.devices_screen.utils.CustomSeekbar;
import com.github.mikephil.charting.charts.LineChart;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Instances can only come from bind, directly or through inflate, so every public field of a
 * created binding refers to a view that was found under the root. The fields never change after
 * construction.
 */
public final class FragmentParameterDetailsBinding implements ViewBinding {
  /**
   * The same object bind received, cast to FrameLayout; getRoot returns it, and every other field
   * was found among its descendants.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * First of the five MaterialCardView fields; like all fields here they are declared in
   * alphabetical order of name, the order bind uses for its lookups and its constructor call.
   */
  @NonNull
  public final MaterialCardView cardDeviceVsNearestLocation;

  @NonNull
  public final MaterialCardView cardHeader;

  @NonNull
  public final MaterialCardView cardHistoryData;

  @NonNull
  public final MaterialCardView cardWeeklyMonthly;

  @NonNull
  public final MaterialCardView cardWhatIs;

  /**
   * The five ConstraintLayout fields follow. As with every field, a view of another class under
   * the matching id would fail with a ClassCastException when bind assigns the lookup result to
   * its typed local.
   */
  @NonNull
  public final ConstraintLayout clAqi;

  @NonNull
  public final ConstraintLayout clChart;

  @NonNull
  public final ConstraintLayout clHistoryData;

  @NonNull
  public final ConstraintLayout clMainContent;

  @NonNull
  public final ConstraintLayout clTop;

  /**
   * Typed as plain View, so bind accepts any view class under this id, and a caller needs a cast
   * to use subclass methods.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final FrameLayout frameRing;

  @NonNull
  public final FrameLayout frameTimeSelect;

  /**
   * The five numbered Guideline fields and the four after them are bound like any other view, so
   * the layout must still contain each one or bind throws.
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
  public final Guideline guidelineHistoryData;

  @NonNull
  public final Guideline guidelineHistoryDataOuter;

  @NonNull
  public final ImageView imgBack;

  /**
   * Typed as FloatingActionButton, not ImageView, so the element under img_scroll_to_top must be
   * that class or a subclass.
   */
  @NonNull
  public final FloatingActionButton imgScrollToTop;

  /**
   * A LineChart from the MPAndroidChart library; the binding only holds the reference and sets up
   * no chart data.
   */
  @NonNull
  public final LineChart lineChart;

  @NonNull
  public final LinearLayout llAqi;

  /**
   * The only LinearLayoutCompat field; the other linear layouts here are plain LinearLayout, so
   * the two kinds are not interchangeable at this id.
   */
  @NonNull
  public final LinearLayoutCompat llMainContent;

  @NonNull
  public final LinearLayout llRange;

  @NonNull
  public final LinearLayout llRangeValues;

  @NonNull
  public final LinearLayout llSeekbarTop;

  @NonNull
  public final LinearLayout llWhoGuidelines;

  @NonNull
  public final LinearLayout monthlyLayout;

  /**
   * CustomSeekbar comes from the app's own utils package; mySeekbar and mySeekbarForThumb share
   * that type and are found under separate ids.
   */
  @NonNull
  public final CustomSeekbar mySeekbar;

  @NonNull
  public final CustomSeekbar mySeekbarForThumb;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerParams;

  @NonNull
  public final RecyclerView recyclerWeekData;

  @NonNull
  public final RelativeLayout rlChartSelections;

  @NonNull
  public final RelativeLayout rlHistoryTopLayout;

  @NonNull
  public final ScrollView scrollView;

  /**
   * First of the six AppCompatSeekBar fields, seekbarGood through seekbarUnhealthy, which are
   * stored in name order rather than in any order their names might suggest.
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
   * The TextView fields run from here to txtWeekly; bind also checks them in this name order, so
   * the id in a missing-view error is the first absent one in that order.
   */
  @NonNull
  public final TextView txtAirQualityIs;

  @NonNull
  public final TextView txtAqiAverage;

  @NonNull
  public final TextView txtAqiValue;

  @NonNull
  public final TextView txtChartTime;

  @NonNull
  public final TextView txtDeviceVsNearestMonitor;

  @NonNull
  public final TextView txtHazardousEnd;

  @NonNull
  public final TextView txtHazardousStart;

  @NonNull
  public final TextView txtIndex;

  @NonNull
  public final TextView txtModerateStart;

  @NonNull
  public final TextView txtMonth;

  @NonNull
  public final TextView txtMonthOf;

  @NonNull
  public final TextView txtMonthly;

  @NonNull
  public final TextView txtPoorStart;

  @NonNull
  public final TextView txtRealTimeAirQuality;

  @NonNull
  public final TextView txtSeekbar;

  @NonNull
  public final TextView txtSevereStart;

  @NonNull
  public final TextView txtUnhealthyStart;

  @NonNull
  public final TextView txtWeekly;

  /**
   * Last field. To add a view, put a new field, constructor parameter, assignment, lookup and
   * constructor argument at the same position in each list.
   */
  @NonNull
  public final LinearLayout weeklyLayout;

  /**
   * Arguments are matched by position only, so swapping two of the same type, such as two
   * TextViews, compiles but stores each view in the other's field. bind is the only caller and
   * passes them in field order.
   */
  private FragmentParameterDetailsBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialCardView cardDeviceVsNearestLocation, @NonNull MaterialCardView cardHeader,
      @NonNull MaterialCardView cardHistoryData, @NonNull MaterialCardView cardWeeklyMonthly,
      @NonNull MaterialCardView cardWhatIs, @NonNull ConstraintLayout clAqi,
      @NonNull ConstraintLayout clChart, @NonNull ConstraintLayout clHistoryData,
      @NonNull ConstraintLayout clMainContent, @NonNull ConstraintLayout clTop,
      @NonNull View divider, @NonNull FrameLayout frameRing, @NonNull FrameLayout frameTimeSelect,
      @NonNull Guideline guidelineAqiRange1, @NonNull Guideline guidelineAqiRange2,
      @NonNull Guideline guidelineAqiRange3, @NonNull Guideline guidelineAqiRange4,
      @NonNull Guideline guidelineAqiRange5, @NonNull Guideline guidelineAqiSection,
      @NonNull Guideline guidelineChart, @NonNull Guideline guidelineHistoryData,
      @NonNull Guideline guidelineHistoryDataOuter, @NonNull ImageView imgBack,
      @NonNull FloatingActionButton imgScrollToTop, @NonNull LineChart lineChart,
      @NonNull LinearLayout llAqi, @NonNull LinearLayoutCompat llMainContent,
      @NonNull LinearLayout llRange, @NonNull LinearLayout llRangeValues,
      @NonNull LinearLayout llSeekbarTop, @NonNull LinearLayout llWhoGuidelines,
      @NonNull LinearLayout monthlyLayout, @NonNull CustomSeekbar mySeekbar,
      @NonNull CustomSeekbar mySeekbarForThumb, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recyclerParams, @NonNull RecyclerView recyclerWeekData,
      @NonNull RelativeLayout rlChartSelections, @NonNull RelativeLayout rlHistoryTopLayout,
      @NonNull ScrollView scrollView, @NonNull AppCompatSeekBar seekbarGood,
      @NonNull AppCompatSeekBar seekbarHazardous, @NonNull AppCompatSeekBar seekbarModerate,
      @NonNull AppCompatSeekBar seekbarPoor, @NonNull AppCompatSeekBar seekbarSevere,
      @NonNull AppCompatSeekBar seekbarUnhealthy, @NonNull TextView txtAirQualityIs,
      @NonNull TextView txtAqiAverage, @NonNull TextView txtAqiValue,
      @NonNull TextView txtChartTime, @NonNull TextView txtDeviceVsNearestMonitor,
      @NonNull TextView txtHazardousEnd, @NonNull TextView txtHazardousStart,
      @NonNull TextView txtIndex, @NonNull TextView txtModerateStart, @NonNull TextView txtMonth,
      @NonNull TextView txtMonthOf, @NonNull TextView txtMonthly, @NonNull TextView txtPoorStart,
      @NonNull TextView txtRealTimeAirQuality, @NonNull TextView txtSeekbar,
      @NonNull TextView txtSevereStart, @NonNull TextView txtUnhealthyStart,
      @NonNull TextView txtWeekly, @NonNull LinearLayout weeklyLayout) {
    // Plain assignments with no checks; the non-null guarantee comes from bind's lookups, not from
    // this constructor.
    this.rootView = rootView;
    this.cardDeviceVsNearestLocation = cardDeviceVsNearestLocation;
    this.cardHeader = cardHeader;
    this.cardHistoryData = cardHistoryData;
    this.cardWeeklyMonthly = cardWeeklyMonthly;
    this.cardWhatIs = cardWhatIs;
    this.clAqi = clAqi;
    this.clChart = clChart;
    this.clHistoryData = clHistoryData;
    this.clMainContent = clMainContent;
    this.clTop = clTop;
    this.divider = divider;
    this.frameRing = frameRing;
    this.frameTimeSelect = frameTimeSelect;
    this.guidelineAqiRange1 = guidelineAqiRange1;
    this.guidelineAqiRange2 = guidelineAqiRange2;
    this.guidelineAqiRange3 = guidelineAqiRange3;
    this.guidelineAqiRange4 = guidelineAqiRange4;
    this.guidelineAqiRange5 = guidelineAqiRange5;
    this.guidelineAqiSection = guidelineAqiSection;
    this.guidelineChart = guidelineChart;
    this.guidelineHistoryData = guidelineHistoryData;
    this.guidelineHistoryDataOuter = guidelineHistoryDataOuter;
    this.imgBack = imgBack;
    this.imgScrollToTop = imgScrollToTop;
    this.lineChart = lineChart;
    this.llAqi = llAqi;
    this.llMainContent = llMainContent;
    this.llRange = llRange;
    this.llRangeValues = llRangeValues;
    this.llSeekbarTop = llSeekbarTop;
    this.llWhoGuidelines = llWhoGuidelines;
    this.monthlyLayout = monthlyLayout;
    this.mySeekbar = mySeekbar;
    this.mySeekbarForThumb = mySeekbarForThumb;
    this.progressBar = progressBar;
    this.recyclerParams = recyclerParams;
    this.recyclerWeekData = recyclerWeekData;
    this.rlChartSelections = rlChartSelections;
    this.rlHistoryTopLayout = rlHistoryTopLayout;
    this.scrollView = scrollView;
    this.seekbarGood = seekbarGood;
    this.seekbarHazardous = seekbarHazardous;
    this.seekbarModerate = seekbarModerate;
    this.seekbarPoor = seekbarPoor;
    this.seekbarSevere = seekbarSevere;
    this.seekbarUnhealthy = seekbarUnhealthy;
    this.txtAirQualityIs = txtAirQualityIs;
    this.txtAqiAverage = txtAqiAverage;
    this.txtAqiValue = txtAqiValue;
    this.txtChartTime = txtChartTime;
    this.txtDeviceVsNearestMonitor = txtDeviceVsNearestMonitor;
    this.txtHazardousEnd = txtHazardousEnd;
    this.txtHazardousStart = txtHazardousStart;
    this.txtIndex = txtIndex;
    this.txtModerateStart = txtModerateStart;
    this.txtMonth = txtMonth;
    this.txtMonthOf = txtMonthOf;
    this.txtMonthly = txtMonthly;
    this.txtPoorStart = txtPoorStart;
    this.txtRealTimeAirQuality = txtRealTimeAirQuality;
    this.txtSeekbar = txtSeekbar;
    this.txtSevereStart = txtSevereStart;
    this.txtUnhealthyStart = txtUnhealthyStart;
    this.txtWeekly = txtWeekly;
    this.weeklyLayout = weeklyLayout;
  }

  /**
   * Satisfies ViewBinding with the covariant return type FrameLayout, so callers get the root
   * without a cast, for example to pass to setContentView or to return from onCreateView.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching. With a null parent, LayoutInflater does not build
   * layout params for the root, so the root's own layout_ attributes take effect only once the
   * caller adds it to a container.
   */
  @NonNull
  public static FragmentParameterDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because parent.addView is then called on
   * it. When it is false, parent may be null or given only so that the root gets matching layout
   * params.
   */
  @NonNull
  public static FragmentParameterDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false as attachToRoot so inflate returns the layout's own root, not the
    // parent; attaching is done by hand below, which keeps the returned view the one bind expects.
    View root = inflater.inflate(R.layout.fragment_parameter_details, parent, false);
    // Adding the root to parent happens before bind, so the root is already in the parent when
    // bind runs its lookups or throws.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths finish here, so they get the same lookups and the same missing-view error
    // as a direct call to bind.
    return bind(root);
  }

  /**
   * Accepts a root that was inflated elsewhere. It must be a FrameLayout holding every view below;
   * the id lookups are checked first and the cast to FrameLayout is done only at the end.
   */
  @NonNull
  public static FragmentParameterDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's resource id.
    int id;
    // A labeled block, not a loop: its last statement returns, so control reaches the code after
    // it only through a break. The label and the String local declared later can share a name
    // because Java keeps labels and variables in separate namespaces.
    missingId: {
      // id is assigned before each lookup, so when a lookup fails the break leaves id holding
      // exactly that view's id. Example: if card_device_vs_nearest_location is found but
      // card_header is not, id equals R.id.card_header when control leaves the block.
      id = R.id.card_device_vs_nearest_location;
      // ViewBindings.findChildViewById searches the children of rootView and their descendants,
      // not rootView itself, so no field can be bound to the root; if two descendants share an id,
      // the first one reached in child order is returned.
      MaterialCardView cardDeviceVsNearestLocation = ViewBindings.findChildViewById(rootView, id);
      if (cardDeviceVsNearestLocation == null) {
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

      // The generic lookup infers View here, so any view class passes; the typed locals elsewhere
      // are what make the class of each view matter.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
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

      // The guideline lookups run in numeric order 1 to 5, then section, chart and the two history
      // ones, so a layout lacking both range_2 and range_4 reports range_2.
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

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      // Inferred as FloatingActionButton; a plain ImageView under img_scroll_to_top would throw a
      // ClassCastException on this assignment instead of taking the null branch.
      id = R.id.img_scroll_to_top;
      FloatingActionButton imgScrollToTop = ViewBindings.findChildViewById(rootView, id);
      if (imgScrollToTop == null) {
        break missingId;
      }

      // A failed lookup here stops the method before any later lookup runs, so views after
      // line_chart are not checked; fixing one missing id can reveal another on the next run.
      id = R.id.line_chart;
      LineChart lineChart = ViewBindings.findChildViewById(rootView, id);
      if (lineChart == null) {
        break missingId;
      }

      id = R.id.ll_aqi;
      LinearLayout llAqi = ViewBindings.findChildViewById(rootView, id);
      if (llAqi == null) {
        break missingId;
      }

      id = R.id.ll_main_content;
      LinearLayoutCompat llMainContent = ViewBindings.findChildViewById(rootView, id);
      if (llMainContent == null) {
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

      // The two CustomSeekbar lookups use separate ids; both must exist, even if only one is used
      // by the caller.
      id = R.id.my_seekbar;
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

      id = R.id.recycler_params;
      RecyclerView recyclerParams = ViewBindings.findChildViewById(rootView, id);
      if (recyclerParams == null) {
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

      id = R.id.rl_history_top_layout;
      RelativeLayout rlHistoryTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlHistoryTopLayout == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // The six seekbar lookups follow field name order (good, hazardous, moderate, poor, severe,
      // unhealthy), so an error reports the first absent one by that order.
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

      // From here the TextView lookups run in name order; each uses the same assign-id, look-up,
      // break-on-null step as the ones above.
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

      id = R.id.txt_aqi_value;
      TextView txtAqiValue = ViewBindings.findChildViewById(rootView, id);
      if (txtAqiValue == null) {
        break missingId;
      }

      id = R.id.txt_chart_time;
      TextView txtChartTime = ViewBindings.findChildViewById(rootView, id);
      if (txtChartTime == null) {
        break missingId;
      }

      id = R.id.txt_device_vs_nearest_monitor;
      TextView txtDeviceVsNearestMonitor = ViewBindings.findChildViewById(rootView, id);
      if (txtDeviceVsNearestMonitor == null) {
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

      id = R.id.txt_index;
      TextView txtIndex = ViewBindings.findChildViewById(rootView, id);
      if (txtIndex == null) {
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

      id = R.id.txt_month_of;
      TextView txtMonthOf = ViewBindings.findChildViewById(rootView, id);
      if (txtMonthOf == null) {
        break missingId;
      }

      id = R.id.txt_monthly;
      TextView txtMonthly = ViewBindings.findChildViewById(rootView, id);
      if (txtMonthly == null) {
        break missingId;
      }

      id = R.id.txt_poor_start;
      TextView txtPoorStart = ViewBindings.findChildViewById(rootView, id);
      if (txtPoorStart == null) {
        break missingId;
      }

      id = R.id.txt_real_time_air_quality;
      TextView txtRealTimeAirQuality = ViewBindings.findChildViewById(rootView, id);
      if (txtRealTimeAirQuality == null) {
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

      id = R.id.txt_unhealthy_start;
      TextView txtUnhealthyStart = ViewBindings.findChildViewById(rootView, id);
      if (txtUnhealthyStart == null) {
        break missingId;
      }

      id = R.id.txt_weekly;
      TextView txtWeekly = ViewBindings.findChildViewById(rootView, id);
      if (txtWeekly == null) {
        break missingId;
      }

      // Last lookup; passing it means all ids were found, and only the cast of the root below can
      // still fail.
      id = R.id.weekly_layout;
      LinearLayout weeklyLayout = ViewBindings.findChildViewById(rootView, id);
      if (weeklyLayout == null) {
        break missingId;
      }

      // The cast comes after every lookup, so a root that is not a FrameLayout but holds all the
      // views throws a ClassCastException here rather than the missing-view NullPointerException.
      // The argument order must match the constructor's parameter list exactly.
      return new FragmentParameterDetailsBinding((FrameLayout) rootView, cardDeviceVsNearestLocation,
          cardHeader, cardHistoryData, cardWeeklyMonthly, cardWhatIs, clAqi, clChart,
          clHistoryData, clMainContent, clTop, divider, frameRing, frameTimeSelect,
          guidelineAqiRange1, guidelineAqiRange2, guidelineAqiRange3, guidelineAqiRange4,
          guidelineAqiRange5, guidelineAqiSection, guidelineChart, guidelineHistoryData,
          guidelineHistoryDataOuter, imgBack, imgScrollToTop, lineChart, llAqi, llMainContent,
          llRange, llRangeValues, llSeekbarTop, llWhoGuidelines, monthlyLayout, mySeekbar,
          mySeekbarForThumb, progressBar, recyclerParams, recyclerWeekData, rlChartSelections,
          rlHistoryTopLayout, scrollView, seekbarGood, seekbarHazardous, seekbarModerate,
          seekbarPoor, seekbarSevere, seekbarUnhealthy, txtAirQualityIs, txtAqiAverage, txtAqiValue,
          txtChartTime, txtDeviceVsNearestMonitor, txtHazardousEnd, txtHazardousStart, txtIndex,
          txtModerateStart, txtMonth, txtMonthOf, txtMonthly, txtPoorStart, txtRealTimeAirQuality,
          txtSeekbar, txtSevereStart, txtUnhealthyStart, txtWeekly, weeklyLayout);
    }
    // Reached only through a break, so id names a view that was absent. getResourceName turns the
    // numeric id into its full name in the form package:type/entry, for example a name ending in
    // id/card_header in the case traced above.
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views surface as a NullPointerException, not a checked or custom exception, so a
    // caller that wants to recover must catch NullPointerException around bind or inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
