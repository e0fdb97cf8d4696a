/*
 * Wraps a view tree whose root is a LinearLayoutCompat and exposes each required child view of
 * that tree as a public final field, so callers never repeat the lookups themselves. The two
 * inflate methods inflate the home_screen_placeholder layout and hand the new root to bind, which
 * is the single place where the fields are resolved. bind looks each id up in a fixed order, stops
 * at the first one that is absent and throws a NullPointerException naming it, so an instance
 * exists only when every lookup succeeded. The include_top_bar child is not kept as a raw view but
 * wrapped in its own TopBarHomeBinding, the only nested binding here.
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
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.app.R;

import eightbitlab.com.blurview.BlurView;

/**
 * Instances come only from bind, because the constructor is private, and no field is ever
 * reassigned afterwards; a binding therefore stays tied to the one view tree it was built from,
 * and holding a binding keeps that whole tree reachable.
 */
public final class HomeScreenPlaceholderBinding implements ViewBinding {
  /**
   * The root handed to bind, kept private and exposed through getRoot; bind casts it to
   * LinearLayoutCompat, so a layout whose root has any other type fails there with a
   * ClassCastException.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Like every public field below, this is non-null by construction: bind throws before the
   * constructor runs if the matching id is not found, so callers need no null checks on any field.
   */
  @NonNull
  public final BlurView blurView;

  /**
   * A second blur view resolved from its own id; it is a separate view from blurView even though
   * both share a type.
   */
  @NonNull
  public final BlurView blurViewWeatherForecast;

  @NonNull
  public final ConstraintLayout clAqiDashboardHeader;

  @NonNull
  public final ConstraintLayout clAqiRange;

  @NonNull
  public final ConstraintLayout clAqiValue;

  @NonNull
  public final ConstraintLayout clCitiesAndBoy;

  @NonNull
  public final ConstraintLayout clDashboard;

  @NonNull
  public final ConstraintLayout clFloatingWeather;

  @NonNull
  public final ConstraintLayout clLocationName;

  @NonNull
  public final ConstraintLayout clPmSection;

  @NonNull
  public final ConstraintLayout clRangeAndFloatingWeather;

  @NonNull
  public final ConstraintLayout clWeather;

  @NonNull
  public final ConstraintLayout clWeatherForecast;

  @NonNull
  public final ConstraintLayout clWeatherIconAndCondition;

  @NonNull
  public final View dividerFloatingWeather;

  @NonNull
  public final FrameLayout frameDashboard;

  @NonNull
  public final FrameLayout frameTimeSelectWeatherForecast;

  /**
   * The five range guidelines are stored as separate fields rather than a collection, so code that
   * treats them by number has to map each number to its field itself.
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
  public final Guideline guidelineDashboard;

  @NonNull
  public final Guideline guidelineFloatingWeather1;

  @NonNull
  public final Guideline guidelineFloatingWeather2;

  @NonNull
  public final Guideline guidelineFloatingWeather3;

  @NonNull
  public final ImageView imgBoy;

  @NonNull
  public final ImageView imgCities;

  @NonNull
  public final ImageView imgWeatherIcon;

  /**
   * Declared as LottieAnimationView despite the img prefix, so animation methods are available on
   * it without a cast.
   */
  @NonNull
  public final LottieAnimationView imgWeatherIllustration;

  /**
   * Holds a TopBarHomeBinding built in bind from the include_top_bar view, not the view itself;
   * the top bar's root and children are reached through this nested binding.
   */
  @NonNull
  public final TopBarHomeBinding includeTopBar;

  @NonNull
  public final LinearLayoutCompat llCurrentLocation;

  @NonNull
  public final LinearLayout llDaily;

  @NonNull
  public final LinearLayoutCompat llDashboardGradient;

  @NonNull
  public final LinearLayoutCompat llDashboardGradient2;

  @NonNull
  public final LinearLayout llHourly;

  @NonNull
  public final LinearLayout llLastUpdated;

  @NonNull
  public final LinearLayout llLiveAqi;

  @NonNull
  public final LinearLayout llNearestMonitor;

  @NonNull
  public final LinearLayout llRange;

  @NonNull
  public final LinearLayout llRangeValues;

  /**
   * A second Lottie view, found by its own id and independent of imgWeatherIllustration.
   */
  @NonNull
  public final LottieAnimationView lottieLocateMe;

  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * Only the RecyclerView itself is bound; nothing in this class sets an adapter or layout manager
   * on it.
   */
  @NonNull
  public final RecyclerView recyclerParameters;

  /**
   * Six seek bars, one per named field, are stored as independent views; this class sets no
   * progress, range or listener on any of them.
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
   * Because bind searches below the root, this refresh layout is a descendant of the
   * LinearLayoutCompat root, never the root itself.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView txtAqi;

  @NonNull
  public final TextView txtAqiCondition;

  @NonNull
  public final TextView txtCurrentCity;

  @NonNull
  public final TextView txtCurrentLocation;

  @NonNull
  public final TextView txtDaily;

  @NonNull
  public final TextView txtDistance;

  @NonNull
  public final TextView txtHourly;

  @NonNull
  public final TextView txtHumidity;

  @NonNull
  public final TextView txtLastUpdated;

  @NonNull
  public final TextView txtLiveAqi;

  @NonNull
  public final TextView txtPm10Unit;

  @NonNull
  public final TextView txtPm10Value;

  @NonNull
  public final TextView txtPm25Unit;

  @NonNull
  public final TextView txtPm25Value;

  @NonNull
  public final TextView txtTemp;

  @NonNull
  public final TextView txtUvIndex;

  @NonNull
  public final TextView txtWeatherCondition;

  @NonNull
  public final TextView txtWeatherForecast;

  @NonNull
  public final TextView txtWindSpeed;

  /**
   * Bound without an adapter; this class attaches nothing to the pager.
   */
  @NonNull
  public final ViewPager2 viewPagerWeatherForecast;

  /**
   * Plain View fields such as this one and viewUnderlineHourly carry no subtype, so anything
   * beyond View methods needs a cast by the caller.
   */
  @NonNull
  public final View viewUnderlineDaily;

  @NonNull
  public final View viewUnderlineHourly;

  /**
   * Called only from bind, after every lookup has returned a non-null view. Parameters come in the
   * same order as the fields; swapping two of the same type would still compile but store the
   * wrong view in each field.
   */
  private HomeScreenPlaceholderBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull BlurView blurView, @NonNull BlurView blurViewWeatherForecast,
      @NonNull ConstraintLayout clAqiDashboardHeader, @NonNull ConstraintLayout clAqiRange,
      @NonNull ConstraintLayout clAqiValue, @NonNull ConstraintLayout clCitiesAndBoy,
      @NonNull ConstraintLayout clDashboard, @NonNull ConstraintLayout clFloatingWeather,
      @NonNull ConstraintLayout clLocationName, @NonNull ConstraintLayout clPmSection,
      @NonNull ConstraintLayout clRangeAndFloatingWeather, @NonNull ConstraintLayout clWeather,
      @NonNull ConstraintLayout clWeatherForecast,
      @NonNull ConstraintLayout clWeatherIconAndCondition,
      @NonNull View dividerFloatingWeather, @NonNull FrameLayout frameDashboard,
      @NonNull FrameLayout frameTimeSelectWeatherForecast, @NonNull Guideline guidelineAqiRange1,
      @NonNull Guideline guidelineAqiRange2, @NonNull Guideline guidelineAqiRange3,
      @NonNull Guideline guidelineAqiRange4, @NonNull Guideline guidelineAqiRange5,
      @NonNull Guideline guidelineDashboard, @NonNull Guideline guidelineFloatingWeather1,
      @NonNull Guideline guidelineFloatingWeather2, @NonNull Guideline guidelineFloatingWeather3,
      @NonNull ImageView imgBoy, @NonNull ImageView imgCities, @NonNull ImageView imgWeatherIcon,
      @NonNull LottieAnimationView imgWeatherIllustration, @NonNull TopBarHomeBinding includeTopBar,
      @NonNull LinearLayoutCompat llCurrentLocation, @NonNull LinearLayout llDaily,
      @NonNull LinearLayoutCompat llDashboardGradient,
      @NonNull LinearLayoutCompat llDashboardGradient2, @NonNull LinearLayout llHourly,
      @NonNull LinearLayout llLastUpdated, @NonNull LinearLayout llLiveAqi,
      @NonNull LinearLayout llNearestMonitor, @NonNull LinearLayout llRange,
      @NonNull LinearLayout llRangeValues, @NonNull LottieAnimationView lottieLocateMe,
      @NonNull NestedScrollView nestedScrollView, @NonNull RecyclerView recyclerParameters,
      @NonNull AppCompatSeekBar seekbarGood, @NonNull AppCompatSeekBar seekbarHazardous,
      @NonNull AppCompatSeekBar seekbarModerate, @NonNull AppCompatSeekBar seekbarPoor,
      @NonNull AppCompatSeekBar seekbarSevere, @NonNull AppCompatSeekBar seekbarUnhealthy,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull TextView txtAqi,
      @NonNull TextView txtAqiCondition, @NonNull TextView txtCurrentCity,
      @NonNull TextView txtCurrentLocation, @NonNull TextView txtDaily,
      @NonNull TextView txtDistance, @NonNull TextView txtHourly, @NonNull TextView txtHumidity,
      @NonNull TextView txtLastUpdated, @NonNull TextView txtLiveAqi,
      @NonNull TextView txtPm10Unit, @NonNull TextView txtPm10Value,
      @NonNull TextView txtPm25Unit, @NonNull TextView txtPm25Value, @NonNull TextView txtTemp,
      @NonNull TextView txtUvIndex, @NonNull TextView txtWeatherCondition,
      @NonNull TextView txtWeatherForecast, @NonNull TextView txtWindSpeed,
      @NonNull ViewPager2 viewPagerWeatherForecast, @NonNull View viewUnderlineDaily,
      @NonNull View viewUnderlineHourly) {
    // Straight assignments with no checks; the @NonNull promise rests entirely on bind having
    // rejected every null before this constructor runs.
    this.rootView = rootView;
    this.blurView = blurView;
    this.blurViewWeatherForecast = blurViewWeatherForecast;
    this.clAqiDashboardHeader = clAqiDashboardHeader;
    this.clAqiRange = clAqiRange;
    this.clAqiValue = clAqiValue;
    this.clCitiesAndBoy = clCitiesAndBoy;
    this.clDashboard = clDashboard;
    this.clFloatingWeather = clFloatingWeather;
    this.clLocationName = clLocationName;
    this.clPmSection = clPmSection;
    this.clRangeAndFloatingWeather = clRangeAndFloatingWeather;
    this.clWeather = clWeather;
    this.clWeatherForecast = clWeatherForecast;
    this.clWeatherIconAndCondition = clWeatherIconAndCondition;
    this.dividerFloatingWeather = dividerFloatingWeather;
    this.frameDashboard = frameDashboard;
    this.frameTimeSelectWeatherForecast = frameTimeSelectWeatherForecast;
    this.guidelineAqiRange1 = guidelineAqiRange1;
    this.guidelineAqiRange2 = guidelineAqiRange2;
    this.guidelineAqiRange3 = guidelineAqiRange3;
    this.guidelineAqiRange4 = guidelineAqiRange4;
    this.guidelineAqiRange5 = guidelineAqiRange5;
    this.guidelineDashboard = guidelineDashboard;
    this.guidelineFloatingWeather1 = guidelineFloatingWeather1;
    this.guidelineFloatingWeather2 = guidelineFloatingWeather2;
    this.guidelineFloatingWeather3 = guidelineFloatingWeather3;
    this.imgBoy = imgBoy;
    this.imgCities = imgCities;
    this.imgWeatherIcon = imgWeatherIcon;
    this.imgWeatherIllustration = imgWeatherIllustration;
    // Receives the nested binding, not the included view, because bind wrapped that view before
    // reaching the constructor.
    this.includeTopBar = includeTopBar;
    this.llCurrentLocation = llCurrentLocation;
    this.llDaily = llDaily;
    this.llDashboardGradient = llDashboardGradient;
    this.llDashboardGradient2 = llDashboardGradient2;
    this.llHourly = llHourly;
    this.llLastUpdated = llLastUpdated;
    this.llLiveAqi = llLiveAqi;
    this.llNearestMonitor = llNearestMonitor;
    this.llRange = llRange;
    this.llRangeValues = llRangeValues;
    this.lottieLocateMe = lottieLocateMe;
    this.nestedScrollView = nestedScrollView;
    this.recyclerParameters = recyclerParameters;
    this.seekbarGood = seekbarGood;
    this.seekbarHazardous = seekbarHazardous;
    this.seekbarModerate = seekbarModerate;
    this.seekbarPoor = seekbarPoor;
    this.seekbarSevere = seekbarSevere;
    this.seekbarUnhealthy = seekbarUnhealthy;
    this.swipeRefresh = swipeRefresh;
    this.txtAqi = txtAqi;
    this.txtAqiCondition = txtAqiCondition;
    this.txtCurrentCity = txtCurrentCity;
    this.txtCurrentLocation = txtCurrentLocation;
    this.txtDaily = txtDaily;
    this.txtDistance = txtDistance;
    this.txtHourly = txtHourly;
    this.txtHumidity = txtHumidity;
    this.txtLastUpdated = txtLastUpdated;
    this.txtLiveAqi = txtLiveAqi;
    this.txtPm10Unit = txtPm10Unit;
    this.txtPm10Value = txtPm10Value;
    this.txtPm25Unit = txtPm25Unit;
    this.txtPm25Value = txtPm25Value;
    this.txtTemp = txtTemp;
    this.txtUvIndex = txtUvIndex;
    this.txtWeatherCondition = txtWeatherCondition;
    this.txtWeatherForecast = txtWeatherForecast;
    this.txtWindSpeed = txtWindSpeed;
    this.viewPagerWeatherForecast = viewPagerWeatherForecast;
    this.viewUnderlineDaily = viewUnderlineDaily;
    this.viewUnderlineHourly = viewUnderlineHourly;
  }

  /**
   * Returns the same LinearLayoutCompat passed to bind, narrowing the View return type of
   * ViewBinding so callers can use it without casting.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment; without a parent, layout attributes on the layout's
   * root cannot be turned into layout params at inflate time, so the caller's later addView
   * decides them.
   */
  @NonNull
  public static HomeScreenPlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When parent is given it is used to build layout params for the root, and attaching happens
   * afterwards by hand only if attachToParent is true. With attachToParent true, parent must not
   * be null, because addView is called on it directly.
   */
  @NonNull
  public static HomeScreenPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false even when attachment is wanted makes inflate return the layout's own root
    // rather than parent; inflating with true would return parent instead, and bind would then
    // search and cast the wrong view.
    View root = inflater.inflate(R.layout.home_screen_placeholder, parent, false);
    // Attaching by hand keeps the layout params built from parent while still leaving root, not
    // parent, as the view to bind.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attachment, so if a required id is missing the exception is thrown while
    // the new root is already a child of parent.
    return bind(root);
  }

  /**
   * Resolves each required child below rootView and only then builds the binding. Lookups follow
   * the alphabetical order of the id names, from blur_view to view_underline_hourly, and the first
   * missing one ends the search; a layout lacking both img_boy and txt_temp therefore reports only
   * img_boy.
   */
  @NonNull
  public static HomeScreenPlaceholderBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its id can be reported below.
    int id;
    // The labeled block has one exit per outcome: every break leaves id set to the lookup that
    // failed, and the only other way out is the return at its end, so code after the block runs
    // only when a lookup failed.
    missingId: {
      // id is overwritten before each lookup so that, on a break, it still holds the id of the
      // view that was not found.
      id = R.id.blur_view;
      // findChildViewById returns null when no view with this id exists below rootView, which is
      // the only failure this method checks; the result is cast to the local's declared type, so a
      // view of a different class under the right id fails with a ClassCastException instead of
      // reaching the missing-view message.
      BlurView blurView = ViewBindings.findChildViewById(rootView, id);
      // A null here skips every later lookup, so views after this point are never searched once
      // one is missing.
      if (blurView == null) {
        break missingId;
      }

      // Each following step repeats the same pattern: set id, look up, break on null.
      id = R.id.blur_view_weather_forecast;
      BlurView blurViewWeatherForecast = ViewBindings.findChildViewById(rootView, id);
      if (blurViewWeatherForecast == null) {
        break missingId;
      }

      id = R.id.cl_aqi_dashboard_header;
      ConstraintLayout clAqiDashboardHeader = ViewBindings.findChildViewById(rootView, id);
      if (clAqiDashboardHeader == null) {
        break missingId;
      }

      id = R.id.cl_aqi_range;
      ConstraintLayout clAqiRange = ViewBindings.findChildViewById(rootView, id);
      if (clAqiRange == null) {
        break missingId;
      }

      id = R.id.cl_aqi_value;
      ConstraintLayout clAqiValue = ViewBindings.findChildViewById(rootView, id);
      if (clAqiValue == null) {
        break missingId;
      }

      id = R.id.cl_cities_and_boy;
      ConstraintLayout clCitiesAndBoy = ViewBindings.findChildViewById(rootView, id);
      if (clCitiesAndBoy == null) {
        break missingId;
      }

      id = R.id.cl_dashboard;
      ConstraintLayout clDashboard = ViewBindings.findChildViewById(rootView, id);
      if (clDashboard == null) {
        break missingId;
      }

      id = R.id.cl_floating_weather;
      ConstraintLayout clFloatingWeather = ViewBindings.findChildViewById(rootView, id);
      if (clFloatingWeather == null) {
        break missingId;
      }

      id = R.id.cl_location_name;
      ConstraintLayout clLocationName = ViewBindings.findChildViewById(rootView, id);
      if (clLocationName == null) {
        break missingId;
      }

      id = R.id.cl_pm_section;
      ConstraintLayout clPmSection = ViewBindings.findChildViewById(rootView, id);
      if (clPmSection == null) {
        break missingId;
      }

      id = R.id.cl_range_and_floating_weather;
      ConstraintLayout clRangeAndFloatingWeather = ViewBindings.findChildViewById(rootView, id);
      if (clRangeAndFloatingWeather == null) {
        break missingId;
      }

      id = R.id.cl_weather;
      ConstraintLayout clWeather = ViewBindings.findChildViewById(rootView, id);
      if (clWeather == null) {
        break missingId;
      }

      id = R.id.cl_weather_forecast;
      ConstraintLayout clWeatherForecast = ViewBindings.findChildViewById(rootView, id);
      if (clWeatherForecast == null) {
        break missingId;
      }

      id = R.id.cl_weather_icon_and_condition;
      ConstraintLayout clWeatherIconAndCondition = ViewBindings.findChildViewById(rootView, id);
      if (clWeatherIconAndCondition == null) {
        break missingId;
      }

      id = R.id.divider_floating_weather;
      View dividerFloatingWeather = ViewBindings.findChildViewById(rootView, id);
      if (dividerFloatingWeather == null) {
        break missingId;
      }

      id = R.id.frame_dashboard;
      FrameLayout frameDashboard = ViewBindings.findChildViewById(rootView, id);
      if (frameDashboard == null) {
        break missingId;
      }

      id = R.id.frame_time_select_weather_forecast;
      FrameLayout frameTimeSelectWeatherForecast = ViewBindings.findChildViewById(rootView, id);
      if (frameTimeSelectWeatherForecast == null) {
        break missingId;
      }

      // These five guideline lookups run in numeric order, so if several are missing and nothing
      // earlier is, the exception names guideline_aqi_range_1 before any higher number.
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

      id = R.id.guideline_dashboard;
      Guideline guidelineDashboard = ViewBindings.findChildViewById(rootView, id);
      if (guidelineDashboard == null) {
        break missingId;
      }

      id = R.id.guideline_floating_weather_1;
      Guideline guidelineFloatingWeather1 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineFloatingWeather1 == null) {
        break missingId;
      }

      id = R.id.guideline_floating_weather_2;
      Guideline guidelineFloatingWeather2 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineFloatingWeather2 == null) {
        break missingId;
      }

      id = R.id.guideline_floating_weather_3;
      Guideline guidelineFloatingWeather3 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineFloatingWeather3 == null) {
        break missingId;
      }

      id = R.id.img_boy;
      ImageView imgBoy = ViewBindings.findChildViewById(rootView, id);
      if (imgBoy == null) {
        break missingId;
      }

      id = R.id.img_cities;
      ImageView imgCities = ViewBindings.findChildViewById(rootView, id);
      if (imgCities == null) {
        break missingId;
      }

      id = R.id.img_weather_icon;
      ImageView imgWeatherIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgWeatherIcon == null) {
        break missingId;
      }

      // The name starts with img, but the lookup expects a LottieAnimationView, so the layout must
      // declare that type for this id or the cast fails with a ClassCastException.
      id = R.id.img_weather_illustration;
      LottieAnimationView imgWeatherIllustration = ViewBindings.findChildViewById(rootView, id);
      if (imgWeatherIllustration == null) {
        break missingId;
      }

      // The included top bar is found first as a plain View, since only its presence is checked
      // here; its own children are resolved by TopBarHomeBinding.bind.
      id = R.id.include_top_bar;
      View includeTopBar = ViewBindings.findChildViewById(rootView, id);
      if (includeTopBar == null) {
        break missingId;
      }
      // The nested binding is built as soon as the included view is found, before the remaining
      // lookups; if a later lookup fails, this nested binding is discarded along with the rest.
      TopBarHomeBinding binding_includeTopBar = TopBarHomeBinding.bind(includeTopBar);

      id = R.id.ll_current_location;
      LinearLayoutCompat llCurrentLocation = ViewBindings.findChildViewById(rootView, id);
      if (llCurrentLocation == null) {
        break missingId;
      }

      id = R.id.ll_daily;
      LinearLayout llDaily = ViewBindings.findChildViewById(rootView, id);
      if (llDaily == null) {
        break missingId;
      }

      id = R.id.ll_dashboard_gradient;
      LinearLayoutCompat llDashboardGradient = ViewBindings.findChildViewById(rootView, id);
      if (llDashboardGradient == null) {
        break missingId;
      }

      id = R.id.ll_dashboard_gradient_2;
      LinearLayoutCompat llDashboardGradient2 = ViewBindings.findChildViewById(rootView, id);
      if (llDashboardGradient2 == null) {
        break missingId;
      }

      id = R.id.ll_hourly;
      LinearLayout llHourly = ViewBindings.findChildViewById(rootView, id);
      if (llHourly == null) {
        break missingId;
      }

      id = R.id.ll_last_updated;
      LinearLayout llLastUpdated = ViewBindings.findChildViewById(rootView, id);
      if (llLastUpdated == null) {
        break missingId;
      }

      id = R.id.ll_live_aqi;
      LinearLayout llLiveAqi = ViewBindings.findChildViewById(rootView, id);
      if (llLiveAqi == null) {
        break missingId;
      }

      id = R.id.ll_nearest_monitor;
      LinearLayout llNearestMonitor = ViewBindings.findChildViewById(rootView, id);
      if (llNearestMonitor == null) {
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

      id = R.id.lottie_locate_me;
      LottieAnimationView lottieLocateMe = ViewBindings.findChildViewById(rootView, id);
      if (lottieLocateMe == null) {
        break missingId;
      }

      id = R.id.nested_scroll_view;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.recycler_parameters;
      RecyclerView recyclerParameters = ViewBindings.findChildViewById(rootView, id);
      if (recyclerParameters == null) {
        break missingId;
      }

      // The six seek bars are looked up in the alphabetical order of their ids, so among them a
      // missing seekbar_good is reported before a missing seekbar_hazardous.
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

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      // The text views follow the same alphabetical order, from txt_aqi to txt_wind_speed.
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

      id = R.id.txt_daily;
      TextView txtDaily = ViewBindings.findChildViewById(rootView, id);
      if (txtDaily == null) {
        break missingId;
      }

      id = R.id.txt_distance;
      TextView txtDistance = ViewBindings.findChildViewById(rootView, id);
      if (txtDistance == null) {
        break missingId;
      }

      id = R.id.txt_hourly;
      TextView txtHourly = ViewBindings.findChildViewById(rootView, id);
      if (txtHourly == null) {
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

      id = R.id.txt_live_aqi;
      TextView txtLiveAqi = ViewBindings.findChildViewById(rootView, id);
      if (txtLiveAqi == null) {
        break missingId;
      }

      id = R.id.txt_pm10_unit;
      TextView txtPm10Unit = ViewBindings.findChildViewById(rootView, id);
      if (txtPm10Unit == null) {
        break missingId;
      }

      id = R.id.txt_pm10_value;
      TextView txtPm10Value = ViewBindings.findChildViewById(rootView, id);
      if (txtPm10Value == null) {
        break missingId;
      }

      id = R.id.txt_pm25_unit;
      TextView txtPm25Unit = ViewBindings.findChildViewById(rootView, id);
      if (txtPm25Unit == null) {
        break missingId;
      }

      id = R.id.txt_pm25_value;
      TextView txtPm25Value = ViewBindings.findChildViewById(rootView, id);
      if (txtPm25Value == null) {
        break missingId;
      }

      id = R.id.txt_temp;
      TextView txtTemp = ViewBindings.findChildViewById(rootView, id);
      if (txtTemp == null) {
        break missingId;
      }

      id = R.id.txt_uv_index;
      TextView txtUvIndex = ViewBindings.findChildViewById(rootView, id);
      if (txtUvIndex == null) {
        break missingId;
      }

      id = R.id.txt_weather_condition;
      TextView txtWeatherCondition = ViewBindings.findChildViewById(rootView, id);
      if (txtWeatherCondition == null) {
        break missingId;
      }

      id = R.id.txt_weather_forecast;
      TextView txtWeatherForecast = ViewBindings.findChildViewById(rootView, id);
      if (txtWeatherForecast == null) {
        break missingId;
      }

      id = R.id.txt_wind_speed;
      TextView txtWindSpeed = ViewBindings.findChildViewById(rootView, id);
      if (txtWindSpeed == null) {
        break missingId;
      }

      id = R.id.view_pager_weather_forecast;
      ViewPager2 viewPagerWeatherForecast = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerWeatherForecast == null) {
        break missingId;
      }

      id = R.id.view_underline_daily;
      View viewUnderlineDaily = ViewBindings.findChildViewById(rootView, id);
      if (viewUnderlineDaily == null) {
        break missingId;
      }

      // This is the last lookup; once it passes, every local above is non-null and the constructor
      // call below can rely on that.
      id = R.id.view_underline_hourly;
      View viewUnderlineHourly = ViewBindings.findChildViewById(rootView, id);
      if (viewUnderlineHourly == null) {
        break missingId;
      }

      // The cast of rootView runs only after all lookups, so a root of the wrong type whose ids
      // are all present fails here with a ClassCastException rather than the missing-view error.
      // Arguments follow the constructor's parameter order exactly, with the nested top-bar
      // binding passed in place of the raw included view.
      return new HomeScreenPlaceholderBinding((LinearLayoutCompat) rootView, blurView,
          blurViewWeatherForecast, clAqiDashboardHeader, clAqiRange, clAqiValue, clCitiesAndBoy,
          clDashboard, clFloatingWeather, clLocationName, clPmSection, clRangeAndFloatingWeather,
          clWeather, clWeatherForecast, clWeatherIconAndCondition, dividerFloatingWeather,
          frameDashboard, frameTimeSelectWeatherForecast, guidelineAqiRange1, guidelineAqiRange2,
          guidelineAqiRange3, guidelineAqiRange4, guidelineAqiRange5, guidelineDashboard,
          guidelineFloatingWeather1, guidelineFloatingWeather2, guidelineFloatingWeather3, imgBoy,
          imgCities, imgWeatherIcon, imgWeatherIllustration, binding_includeTopBar,
          llCurrentLocation, llDaily, llDashboardGradient, llDashboardGradient2, llHourly,
          llLastUpdated, llLiveAqi, llNearestMonitor, llRange, llRangeValues, lottieLocateMe,
          nestedScrollView, recyclerParameters, seekbarGood, seekbarHazardous, seekbarModerate,
          seekbarPoor, seekbarSevere, seekbarUnhealthy, swipeRefresh, txtAqi, txtAqiCondition,
          txtCurrentCity, txtCurrentLocation, txtDaily, txtDistance, txtHourly, txtHumidity,
          txtLastUpdated, txtLiveAqi, txtPm10Unit, txtPm10Value, txtPm25Unit, txtPm25Value, txtTemp,
          txtUvIndex, txtWeatherCondition, txtWeatherForecast, txtWindSpeed,
          viewPagerWeatherForecast, viewUnderlineDaily, viewUnderlineHourly);
    }
    // Reached only through a break, so id holds the failed lookup; getResourceName turns it into
    // the full package, type and entry name, so the message names the view rather than a bare
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked NullPointerException, so callers of bind and inflate are not forced
    // to catch it, and an incomplete layout fails at bind time instead of leaving a null field to
    // fail later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
