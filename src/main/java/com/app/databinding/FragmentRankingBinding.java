/*
 * Wraps an already inflated ranking layout in an object that exposes its root and 23 descendant
 * views as typed, final fields. The layout is inflated through either inflate overload, which both
 * end in bind; bind can also wrap a view tree inflated elsewhere. bind looks up each required
 * child by resource ID in a fixed order. It builds the binding only when every lookup succeeds,
 * and otherwise throws naming the first ID it could not find. Callers then read the public fields
 * directly instead of repeating view lookups.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.app.R;

/**
 * Instances come only from bind, because the constructor is private, so every instance holds the
 * complete set of views that bind checked.
 */
public final class FragmentRankingBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to RelativeLayout; it is returned by getRoot and is not itself
   * looked up by ID.
   */
  private final RelativeLayout rootView;

  /**
   * Each public view field is final and assigned once in the constructor from a non-null lookup
   * result, so none of them is null on a constructed binding.
   */
  public final ConstraintLayout clTop;

  public final Guideline guideline1;

  public final AppCompatImageView imgBanner;

  public final ImageView imgSwitch;

  public final ImageView imgWeatherSwitch;

  public final RelativeLayout llAqiSwitch;

  public final LinearLayout llCompare;

  public final LinearLayout llHelper;

  public final LinearLayout llHistoricalAqi;

  public final LinearLayout llLiveAqi;

  public final LinearLayout llReport;

  public final RelativeLayout llSwitchAqiWeather;

  public final LinearLayout llTop;

  public final RelativeLayout llWeatherSwitch;

  public final RelativeLayout rlHeader;

  public final HorizontalScrollView scrollViewHorizontal;

  public final TextView txtAqiSwitch;

  public final TextView txtCompare;

  public final TextView txtHistoricalAqi;

  public final TextView txtLiveAqi;

  public final TextView txtReport;

  public final TextView txtWeatherSwitch;

  /**
   * Looked up last in bind, so it is reached only after all 22 earlier lookups have succeeded.
   */
  public final ViewPager2 viewPager;

  /**
   * Stores the arguments unchanged; the argument order must match the call in bind, because many
   * arguments share a type and a swapped pair would still compile.
   */
  private FragmentRankingBinding(RelativeLayout rootView, ConstraintLayout clTop, Guideline guideline1, AppCompatImageView imgBanner, ImageView imgSwitch, ImageView imgWeatherSwitch, RelativeLayout llAqiSwitch, LinearLayout llCompare, LinearLayout llHelper, LinearLayout llHistoricalAqi, LinearLayout llLiveAqi, LinearLayout llReport, RelativeLayout llSwitchAqiWeather, LinearLayout llTop, RelativeLayout llWeatherSwitch, RelativeLayout rlHeader, HorizontalScrollView scrollViewHorizontal, TextView txtAqiSwitch, TextView txtCompare, TextView txtHistoricalAqi, TextView txtLiveAqi, TextView txtReport, TextView txtWeatherSwitch, ViewPager2 viewPager) {
    this.rootView = rootView;
    this.clTop = clTop;
    this.guideline1 = guideline1;
    this.imgBanner = imgBanner;
    this.imgSwitch = imgSwitch;
    this.imgWeatherSwitch = imgWeatherSwitch;
    this.llAqiSwitch = llAqiSwitch;
    this.llCompare = llCompare;
    this.llHelper = llHelper;
    this.llHistoricalAqi = llHistoricalAqi;
    this.llLiveAqi = llLiveAqi;
    this.llReport = llReport;
    this.llSwitchAqiWeather = llSwitchAqiWeather;
    this.llTop = llTop;
    this.llWeatherSwitch = llWeatherSwitch;
    this.rlHeader = rlHeader;
    this.scrollViewHorizontal = scrollViewHorizontal;
    this.txtAqiSwitch = txtAqiSwitch;
    this.txtCompare = txtCompare;
    this.txtHistoricalAqi = txtHistoricalAqi;
    this.txtLiveAqi = txtLiveAqi;
    this.txtReport = txtReport;
    this.txtWeatherSwitch = txtWeatherSwitch;
    this.viewPager = viewPager;
  }

  @Override
  public RelativeLayout getRoot() {
    return this.rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is attached to
   * nothing.
   */
  public static FragmentRankingBinding inflate(LayoutInflater layoutInflater) {
    return inflate(layoutInflater, null, false);
  }

  public static FragmentRankingBinding inflate(LayoutInflater layoutInflater, ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true, so that
    // attaching is done in one place below and inflate still returns the layout root rather than
    // the parent.
    View root = layoutInflater.inflate(R.layout.fragment_ranking, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView is called on null
    // and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Whichever path was taken, the freshly inflated root goes through the same lookups as any
    // externally supplied view.
    return bind(root);
  }

  /**
   * Accepts any view tree whose root is a RelativeLayout and that contains every ID below. A view
   * with a matching ID but a different class fails the cast with ClassCastException instead of
   * reaching the throw at the end.
   */
  public static FragmentRankingBinding bind(View view) {
    // id is reassigned before each lookup, so it always holds the ID currently being searched for;
    // the final exception relies on this to report the right one.
    int id = R.id.cl_top;
    // ViewBindings.findChildViewById returns null when no descendant has the ID, which is what
    // each null check below tests.
    ConstraintLayout clTop = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
    if (clTop != null) {
      id = R.id.guideline_1;
      // Each check nests inside the previous one, so a failed lookup skips every later lookup and
      // falls straight through to the throw with id unchanged.
      Guideline guideline1 = (Guideline) ViewBindings.findChildViewById(view, id);
      if (guideline1 != null) {
        id = R.id.img_banner;
        AppCompatImageView imgBanner = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
        if (imgBanner != null) {
          id = R.id.img_switch;
          ImageView imgSwitch = (ImageView) ViewBindings.findChildViewById(view, id);
          if (imgSwitch != null) {
            id = R.id.img_weather_switch;
            ImageView imgWeatherSwitch = (ImageView) ViewBindings.findChildViewById(view, id);
            if (imgWeatherSwitch != null) {
              id = R.id.ll_aqi_switch;
              RelativeLayout llAqiSwitch = (RelativeLayout) ViewBindings.findChildViewById(view, id);
              if (llAqiSwitch != null) {
                id = R.id.ll_compare;
                LinearLayout llCompare = (LinearLayout) ViewBindings.findChildViewById(view, id);
                if (llCompare != null) {
                  id = R.id.ll_helper;
                  LinearLayout llHelper = (LinearLayout) ViewBindings.findChildViewById(view, id);
                  if (llHelper != null) {
                    id = R.id.ll_historical_aqi;
                    LinearLayout llHistoricalAqi = (LinearLayout) ViewBindings.findChildViewById(view, id);
                    if (llHistoricalAqi != null) {
                      id = R.id.ll_live_aqi;
                      LinearLayout llLiveAqi = (LinearLayout) ViewBindings.findChildViewById(view, id);
                      if (llLiveAqi != null) {
                        id = R.id.ll_report;
                        LinearLayout llReport = (LinearLayout) ViewBindings.findChildViewById(view, id);
                        if (llReport != null) {
                          id = R.id.ll_switch_aqi_weather;
                          RelativeLayout llSwitchAqiWeather = (RelativeLayout) ViewBindings.findChildViewById(view, id);
                          if (llSwitchAqiWeather != null) {
                            id = R.id.ll_top;
                            LinearLayout llTop = (LinearLayout) ViewBindings.findChildViewById(view, id);
                            if (llTop != null) {
                              id = R.id.ll_weather_switch;
                              RelativeLayout llWeatherSwitch = (RelativeLayout) ViewBindings.findChildViewById(view, id);
                              if (llWeatherSwitch != null) {
                                id = R.id.rl_header;
                                RelativeLayout rlHeader = (RelativeLayout) ViewBindings.findChildViewById(view, id);
                                if (rlHeader != null) {
                                  id = R.id.scroll_view_horizontal;
                                  HorizontalScrollView scrollViewHorizontal = (HorizontalScrollView) ViewBindings.findChildViewById(view, id);
                                  if (scrollViewHorizontal != null) {
                                    id = R.id.txt_aqi_switch;
                                    TextView txtAqiSwitch = (TextView) ViewBindings.findChildViewById(view, id);
                                    if (txtAqiSwitch != null) {
                                      id = R.id.txt_compare;
                                      TextView txtCompare = (TextView) ViewBindings.findChildViewById(view, id);
                                      if (txtCompare != null) {
                                        id = R.id.txt_historical_aqi;
                                        TextView txtHistoricalAqi = (TextView) ViewBindings.findChildViewById(view, id);
                                        if (txtHistoricalAqi != null) {
                                          id = R.id.txt_live_aqi;
                                          TextView txtLiveAqi = (TextView) ViewBindings.findChildViewById(view, id);
                                          if (txtLiveAqi != null) {
                                            id = R.id.txt_report;
                                            TextView txtReport = (TextView) ViewBindings.findChildViewById(view, id);
                                            if (txtReport != null) {
                                              id = R.id.txt_weather_switch;
                                              TextView txtWeatherSwitch = (TextView) ViewBindings.findChildViewById(view, id);
                                              if (txtWeatherSwitch != null) {
                                                id = R.id.view_pager;
                                                ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(view, id);
                                                if (viewPager != null) {
                                                  // Reached only when all 23 lookups returned
                                                  // non-null. The root cast assumes the layout's
                                                  // top-level element is a RelativeLayout.
                                                  return new FragmentRankingBinding((RelativeLayout) view, clTop, guideline1, imgBanner, imgSwitch, imgWeatherSwitch, llAqiSwitch, llCompare, llHelper, llHistoricalAqi, llLiveAqi, llReport, llSwitchAqiWeather, llTop, llWeatherSwitch, rlHeader, scrollViewHorizontal, txtAqiSwitch, txtCompare, txtHistoricalAqi, txtLiveAqi, txtReport, txtWeatherSwitch, viewPager);
                                                }
                                              }
                                            }
                                          }
                                        }
                                      }
                                    }
                                  }
                                }
                              }
                            }
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // Example: if cl_top and guideline_1 are found but img_banner is missing, id still equals
    // R.id.img_banner, and getResourceName turns it into its full "package:id/img_banner" name for
    // the message. If the ID has no resource name, getResourceName itself throws before this
    // exception is created.
    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
  }
}
