/*
 * Binds the fragment_home_placeholder layout to typed, final references, so callers read views as
 * fields instead of repeating lookups. A caller gets an instance in one of two ways: from inflate,
 * which inflates the layout and hands the new root to bind, or from bind directly with a view tree
 * that already exists. bind looks up each required ID under the root in a fixed order. It stops at
 * the first ID it cannot find and throws a NullPointerException naming that ID, so a returned
 * instance never holds a null field. The view with ID include_top_bar is wrapped in its own
 * TopBarHomeBinding instead of being stored as a plain view, and the root itself must be a
 * FrameLayout.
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

public final class FragmentHomePlaceholderBinding implements ViewBinding {
  /**
   * This is the view passed to bind, kept private and exposed only through getRoot. bind casts it
   * to FrameLayout, so a root of any other type fails with a ClassCastException during binding,
   * not when this field is read.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * This field and every other public field below are set once in the constructor. Each field
   * except includeTopBar holds the view found under rootView by the ID whose name is the field
   * name in snake case, for example blurView from blur_view.
   */
  @NonNull
  public final BlurView blurView;

  @NonNull
  public final BlurView blurViewWeatherForecast;

  /**
   * This is the first of twelve ConstraintLayout fields, running through
   * clWeatherIconAndCondition. bind requires each one to exist and to be a ConstraintLayout,
   * otherwise the lookup or its implicit cast fails.
   */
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

  /**
   * The field is typed only as View, so a view of any class with the ID divider_floating_weather
   * satisfies bind.
   */
  @NonNull
  public final View dividerFloatingWeather;

  /**
   * These two FrameLayout fields are children of rootView. rootView is also a FrameLayout, but it
   * is never looked up by ID.
   */
  @NonNull
  public final FrameLayout frameDashboard;

  @NonNull
  public final FrameLayout frameTimeSelectWeatherForecast;

  /**
   * Guidelines position other views but draw nothing. All five AQI range guidelines, the dashboard
   * guideline and the three floating weather guidelines are still required, so removing one from
   * the layout makes bind throw.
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

  /**
   * imgBoy, imgCities and imgWeatherIcon are plain ImageView fields. imgWeatherIllustration shares
   * the img prefix but is a LottieAnimationView, so the layout must declare that type for
   * img_weather_illustration.
   */
  @NonNull
  public final ImageView imgBoy;

  @NonNull
  public final ImageView imgCities;

  @NonNull
  public final ImageView imgWeatherIcon;

  @NonNull
  public final LottieAnimationView imgWeatherIllustration;

  /**
   * This field holds a nested binding, not a View. bind passes the view found under
   * include_top_bar to TopBarHomeBinding.bind and stores what it returns, so the top bar's own
   * children are reached through this field.
   */
  @NonNull
  public final TopBarHomeBinding includeTopBar;

  /**
   * llCurrentLocation, llDashboardGradient and llDashboardGradient2 are LinearLayoutCompat, while
   * the other ll fields are plain LinearLayout. The two classes are not interchangeable, so
   * changing a tag in the layout from one to the other needs the matching field type changed here
   * as well.
   */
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
   * lottieLocateMe is a LottieAnimationView, and bind does not accept a plain ImageView for
   * lottie_locate_me.
   */
  @NonNull
  public final LottieAnimationView lottieLocateMe;

  /**
   * This is a scroll container. Nothing in this class connects it to swipeRefresh or to any other
   * field, because the binding only hands out references.
   */
  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * Only the reference is provided here. The caller must attach a layout manager and an adapter
   * before the list shows any items.
   */
  @NonNull
  public final RecyclerView recyclerParameters;

  /**
   * There are six seek bars, named good, hazardous, moderate, poor, severe and unhealthy. The
   * fields are ordered alphabetically, not by any band order, and bind checks them in that same
   * alphabetical order.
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
   * Like every other field, this one is found by ID under rootView, so it is a descendant of the
   * root and never the root itself.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * This is the first of nineteen TextView fields, in alphabetical order. bind checks them in the
   * same order, so when several are missing the exception names the first one, for example txt_aqi
   * before txt_temp.
   */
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
   * The binding sets no adapter on this ViewPager2, so the caller must set one before any page is
   * shown.
   */
  @NonNull
  public final ViewPager2 viewPagerWeatherForecast;

  /**
   * This field and viewUnderlineHourly are typed as plain View, so the layout may use any view
   * class for view_underline_daily and view_underline_hourly.
   */
  @NonNull
  public final View viewUnderlineDaily;

  @NonNull
  public final View viewUnderlineHourly;

  /**
   * The constructor is private, so bind is the only way to build an instance. It takes one
   * argument per field in declaration order and does no checking of its own, relying on bind to
   * have rejected every null first. Adding a field means adding a parameter here, an assignment
   * below, and a lookup plus a constructor argument in bind, all in matching positions.
   */
  private FragmentHomePlaceholderBinding(@NonNull FrameLayout rootView,
      @NonNull BlurView blurView, @NonNull BlurView blurViewWeatherForecast,
      @NonNull ConstraintLayout clAqiDashboardHeader, @NonNull ConstraintLayout clAqiRange,
      @NonNull ConstraintLayout clAqiValue, @NonNull ConstraintLayout clCitiesAndBoy,
      @NonNull ConstraintLayout clDashboard, @NonNull ConstraintLayout clFloatingWeather,
      @NonNull ConstraintLayout clLocationName, @NonNull ConstraintLayout clPmSection,
      @NonNull ConstraintLayout clRangeAndFloatingWeather, @NonNull ConstraintLayout clWeather,
      @NonNull ConstraintLayout clWeatherForecast,
      @NonNull ConstraintLayout clWeatherIconAndCondition,
      @NonNull View dividerFloatingWeather, @NonNull FrameLayout frameDashboard,
      @NonNull FrameLayout frameTimeSelectWeatherForecast,
      @NonNull Guideline guidelineAqiRange1, @NonNull Guideline guidelineAqiRange2,
      @NonNull Guideline guidelineAqiRange3, @NonNull Guideline guidelineAqiRange4,
      @NonNull Guideline guidelineAqiRange5, @NonNull Guideline guidelineDashboard,
      @NonNull Guideline guidelineFloatingWeather1, @NonNull Guideline guidelineFloatingWeather2,
      @NonNull Guideline guidelineFloatingWeather3, @NonNull ImageView imgBoy,
      @NonNull ImageView imgCities, @NonNull ImageView imgWeatherIcon,
      @NonNull LottieAnimationView imgWeatherIllustration,
      @NonNull TopBarHomeBinding includeTopBar, @NonNull LinearLayoutCompat llCurrentLocation,
      @NonNull LinearLayout llDaily, @NonNull LinearLayoutCompat llDashboardGradient,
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
      @NonNull TextView txtLastUpdated, @NonNull TextView txtLiveAqi, @NonNull TextView txtPm10Unit,
      @NonNull TextView txtPm10Value, @NonNull TextView txtPm25Unit, @NonNull TextView txtPm25Value,
      @NonNull TextView txtTemp, @NonNull TextView txtUvIndex,
      @NonNull TextView txtWeatherCondition, @NonNull TextView txtWeatherForecast,
      @NonNull TextView txtWindSpeed, @NonNull ViewPager2 viewPagerWeatherForecast,
      @NonNull View viewUnderlineDaily, @NonNull View viewUnderlineHourly) {
    // rootView is stored exactly as given, and it is the object getRoot later returns.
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
    // includeTopBar receives the nested binding that bind built, not the raw included view.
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
    // This is the last assignment. Every final field must be assigned exactly once in the
    // constructor, or the class does not compile.
    this.viewUnderlineHourly = viewUnderlineHourly;
  }

  /**
   * getRoot satisfies ViewBinding with a narrower FrameLayout return type, so callers get the root
   * without a cast. It returns the same object that was passed to bind.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * This overload inflates with no parent and without attaching. The root's layout_ attributes
   * therefore have no parent to resolve against, and the caller must add getRoot() to a container
   * itself or hand it to code that does.
   */
  @NonNull
  public static FragmentHomePlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null whenever attachToParent is true, because the attach step
   * calls addView on it.
   */
  @NonNull
  public static FragmentHomePlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, even when a parent is given. The parent is used only to build
    // layout params for the root, and LayoutInflater then returns the inflated root itself instead
    // of the parent, which is the view bind needs.
    View root = inflater.inflate(R.layout.fragment_home_placeholder, parent, false);
    if (attachToParent) {
      // Attaching by hand after inflation keeps root pointing at the inflated view. addView then
      // uses the layout params that were built from parent during inflation.
      parent.addView(root);
    }
    // The returned binding wraps the same root that was inflated and, when requested, added to
    // parent.
    return bind(root);
  }

  /**
   * bind accepts an existing view tree and inflates nothing. The tree must have a FrameLayout root
   * and must hold every ID below with a compatible view type.
   */
  @NonNull
  public static FragmentHomePlaceholderBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so it is still in scope after a break. At that
    // point it holds the ID whose lookup failed, and the error message below names it.
    int id;
    // Each step stores its ID, searches under rootView, and breaks out of this block on null.
    // Reaching the end of the block means every required view was found, and the method returns
    // from inside the block.
    missingId: {
      id = R.id.blur_view;
      // The target type comes from the assignment. A view that has this ID but is not a BlurView
      // therefore fails with a ClassCastException here instead of producing null.
      BlurView blurView = ViewBindings.findChildViewById(rootView, id);
      if (blurView == null) {
        break missingId;
      }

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

      // The AQI range guidelines are checked from 1 to 5. For example, if only
      // guideline_aqi_range_3 is absent, 1 and 2 pass, and the break happens with id equal to
      // R.id.guideline_aqi_range_3.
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

      // The expected type here is LottieAnimationView, so a plain ImageView with this ID fails the
      // cast even though the name starts with img.
      id = R.id.img_weather_illustration;
      LottieAnimationView imgWeatherIllustration = ViewBindings.findChildViewById(rootView, id);
      if (imgWeatherIllustration == null) {
        break missingId;
      }

      // This lookup asks only for a View, because the result is passed straight to
      // TopBarHomeBinding.bind and no narrower type is required here.
      id = R.id.include_top_bar;
      View includeTopBar = ViewBindings.findChildViewById(rootView, id);
      if (includeTopBar == null) {
        break missingId;
      }
      // The nested bind runs in the middle of the sequence. Any exception it throws leaves this
      // method before ll_current_location and every later ID are looked up.
      TopBarHomeBinding binding_includeTopBar = TopBarHomeBinding.bind(includeTopBar);

      // After the nested binding, the lookups continue under the same root with the ll fields.
      // Their order here, and so which missing ID gets reported, follows the field declarations.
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

      // The seek bars are checked alphabetically: good, hazardous, moderate, poor, severe,
      // unhealthy. If more than one is missing, the exception names the first one in that order.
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

      // swipe_refresh is searched under rootView like every other ID, so this lookup does not
      // require it to wrap the scroll view or any other field.
      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      // From here, the nineteen text views are checked in field order, from txt_aqi to
      // txt_wind_speed.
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

      // The PM unit and value views are checked in the order unit then value, pm10 before pm25. If
      // txt_pm10_unit and txt_pm25_value are both absent, txt_pm10_unit is the one reported.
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

      // This lookup requires a ViewPager2 specifically, so any other pager class with this ID
      // fails the cast.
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

      // This is the last check. If it passes, id still holds R.id.view_underline_hourly but is
      // never read again, because the method returns just below.
      id = R.id.view_underline_hourly;
      View viewUnderlineHourly = ViewBindings.findChildViewById(rootView, id);
      if (viewUnderlineHourly == null) {
        break missingId;
      }

      // Every local is non-null at this point. The cast of rootView to FrameLayout is the only
      // type check on the root, and it runs after all the lookups. A root of the wrong type whose
      // children are all present therefore still fails, with a ClassCastException.
      return new FragmentHomePlaceholderBinding((FrameLayout) rootView, blurView,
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
          txtUvIndex, txtWeatherCondition, txtWeatherForecast, txtWindSpeed, viewPagerWeatherForecast,
          viewUnderlineDaily, viewUnderlineHourly);
    }
    // This line is reached only through a break. getResourceName turns the numeric ID into its
    // package:type/entry form, so a missing txt_temp is reported as a name ending in :id/txt_temp
    // instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type marks a missing required view. Its message, holding the resource name, is
    // the only detail it carries about which view was absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
