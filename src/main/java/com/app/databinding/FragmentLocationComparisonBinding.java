/*
 * Binds the fragment_location_comparison layout to typed view references. inflate expands the
 * layout resource and hands its root to bind, which looks up 27 child views by id in a fixed order
 * and passes them, with the root, to the private constructor. The resulting object holds final
 * references, so callers reach views through fields instead of repeated lookups. bind stops at the
 * first id with no matching view and throws a NullPointerException naming that id, so a
 * half-filled binding is never returned. The root must be a LinearLayout, because bind casts it
 * and getRoot returns that type.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.R;
import com.triggertrap.seekarc.SeekArc;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Implementing ViewBinding lets an instance be used wherever that interface is expected, with
 * getRoot as the one method it must supply.
 */
public final class FragmentLocationComparisonBinding implements ViewBinding {
  /**
   * Held privately and handed out only by getRoot; it is the same View object passed to bind,
   * narrowed to LinearLayout by the cast there.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public field is final and set once by the constructor to a view that bind found under
   * the root, so after a successful bind none of them is null.
   */
  @NonNull
  public final CircleImageView imgAqiImage;

  @NonNull
  public final CircleImageView imgAqiImage2;

  @NonNull
  public final CircleImageView imgAqiTint;

  @NonNull
  public final CircleImageView imgAqiTint2;

  @NonNull
  public final ImageView imgGoodNeedle;

  @NonNull
  public final ImageView imgHazardousNeedle;

  @NonNull
  public final ImageView imgLocateMe;

  @NonNull
  public final ImageView imgModerateNeedle;

  @NonNull
  public final ImageView imgPoorNeedle;

  @NonNull
  public final ImageView imgSevereNeedle;

  @NonNull
  public final ImageView imgSwitch;

  @NonNull
  public final ImageView imgUnhealthyNeedle;

  @NonNull
  public final LinearLayout llSwitchAqiWeather;

  /**
   * The two SeekArc fields come from separate ids, seek_arc and seek_arc_2, and so refer to two
   * distinct views; the image fields ending in 2 are paired with their unnumbered fields in the
   * same way.
   */
  @NonNull
  public final SeekArc seekArc;

  @NonNull
  public final SeekArc seekArc2;

  @NonNull
  public final TextView txtAqiSwitch;

  @NonNull
  public final TextView txtCityAqiCondition;

  @NonNull
  public final TextView txtCityAqiValue;

  @NonNull
  public final TextView txtCityName;

  @NonNull
  public final TextView txtFiveHundredPlusMyCity;

  @NonNull
  public final TextView txtFiveHundredPlusMyLocation;

  @NonNull
  public final TextView txtLocationAqiCondition;

  @NonNull
  public final TextView txtLocationAqiValue;

  @NonNull
  public final TextView txtLocationName;

  @NonNull
  public final TextView txtWeatherSwitch;

  @NonNull
  public final TextView txtZeroMyCity;

  @NonNull
  public final TextView txtZeroMyLocation;

  /**
   * Private, so bind is the only way to build an instance, and every argument has already been
   * checked for null there; each argument is stored in the field of the same name.
   */
  private FragmentLocationComparisonBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView imgAqiImage, @NonNull CircleImageView imgAqiImage2,
      @NonNull CircleImageView imgAqiTint, @NonNull CircleImageView imgAqiTint2,
      @NonNull ImageView imgGoodNeedle, @NonNull ImageView imgHazardousNeedle,
      @NonNull ImageView imgLocateMe, @NonNull ImageView imgModerateNeedle,
      @NonNull ImageView imgPoorNeedle, @NonNull ImageView imgSevereNeedle,
      @NonNull ImageView imgSwitch, @NonNull ImageView imgUnhealthyNeedle,
      @NonNull LinearLayout llSwitchAqiWeather, @NonNull SeekArc seekArc,
      @NonNull SeekArc seekArc2, @NonNull TextView txtAqiSwitch,
      @NonNull TextView txtCityAqiCondition, @NonNull TextView txtCityAqiValue,
      @NonNull TextView txtCityName, @NonNull TextView txtFiveHundredPlusMyCity,
      @NonNull TextView txtFiveHundredPlusMyLocation, @NonNull TextView txtLocationAqiCondition,
      @NonNull TextView txtLocationAqiValue, @NonNull TextView txtLocationName,
      @NonNull TextView txtWeatherSwitch, @NonNull TextView txtZeroMyCity,
      @NonNull TextView txtZeroMyLocation) {
    this.rootView = rootView;
    this.imgAqiImage = imgAqiImage;
    this.imgAqiImage2 = imgAqiImage2;
    this.imgAqiTint = imgAqiTint;
    this.imgAqiTint2 = imgAqiTint2;
    this.imgGoodNeedle = imgGoodNeedle;
    this.imgHazardousNeedle = imgHazardousNeedle;
    this.imgLocateMe = imgLocateMe;
    this.imgModerateNeedle = imgModerateNeedle;
    this.imgPoorNeedle = imgPoorNeedle;
    this.imgSevereNeedle = imgSevereNeedle;
    this.imgSwitch = imgSwitch;
    this.imgUnhealthyNeedle = imgUnhealthyNeedle;
    this.llSwitchAqiWeather = llSwitchAqiWeather;
    this.seekArc = seekArc;
    this.seekArc2 = seekArc2;
    this.txtAqiSwitch = txtAqiSwitch;
    this.txtCityAqiCondition = txtCityAqiCondition;
    this.txtCityAqiValue = txtCityAqiValue;
    this.txtCityName = txtCityName;
    this.txtFiveHundredPlusMyCity = txtFiveHundredPlusMyCity;
    this.txtFiveHundredPlusMyLocation = txtFiveHundredPlusMyLocation;
    this.txtLocationAqiCondition = txtLocationAqiCondition;
    this.txtLocationAqiValue = txtLocationAqiValue;
    this.txtLocationName = txtLocationName;
    this.txtWeatherSwitch = txtWeatherSwitch;
    this.txtZeroMyCity = txtZeroMyCity;
    this.txtZeroMyLocation = txtZeroMyLocation;
  }

  /**
   * Returns the root unchanged; the covariant LinearLayout return type spares callers a cast from
   * View.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root element's layout_ attributes from XML
   * are not turned into layout params, and the caller must add the root to a hierarchy itself.
   */
  @NonNull
  public static FragmentLocationComparisonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is optional for inflation but must be non-null when attachToParent is true, since
   * addView is then called on it.
   */
  @NonNull
  public static FragmentLocationComparisonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater build layout params suited to
    // that parent for the root while leaving attachment to the step below.
    View root = inflater.inflate(R.layout.fragment_location_comparison, parent, false);
    // Attaching here, after inflation, gives addView the root with its parent-derived params, and
    // bind then runs on the same root whether or not it was attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Creates no views and only looks them up, so it also works on an already inflated hierarchy
   * with matching ids.
   */
  @NonNull
  public static FragmentLocationComparisonBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      // The lookups run in field order, so when several views are absent the error names the first
      // in this sequence; with both img_aqi_image and seek_arc absent, only img_aqi_image is
      // reported.
      id = R.id.img_aqi_image;
      // findChildViewById searches the views below rootView and returns null when the id is absent
      // instead of throwing, which is what the null check relies on.
      CircleImageView imgAqiImage = ViewBindings.findChildViewById(rootView, id);
      if (imgAqiImage == null) {
        break missingId;
      }

      id = R.id.img_aqi_image_2;
      CircleImageView imgAqiImage2 = ViewBindings.findChildViewById(rootView, id);
      if (imgAqiImage2 == null) {
        break missingId;
      }

      id = R.id.img_aqi_tint;
      CircleImageView imgAqiTint = ViewBindings.findChildViewById(rootView, id);
      if (imgAqiTint == null) {
        break missingId;
      }

      id = R.id.img_aqi_tint_2;
      CircleImageView imgAqiTint2 = ViewBindings.findChildViewById(rootView, id);
      if (imgAqiTint2 == null) {
        break missingId;
      }

      id = R.id.img_good_needle;
      ImageView imgGoodNeedle = ViewBindings.findChildViewById(rootView, id);
      if (imgGoodNeedle == null) {
        break missingId;
      }

      id = R.id.img_hazardous_needle;
      ImageView imgHazardousNeedle = ViewBindings.findChildViewById(rootView, id);
      if (imgHazardousNeedle == null) {
        break missingId;
      }

      id = R.id.img_locate_me;
      ImageView imgLocateMe = ViewBindings.findChildViewById(rootView, id);
      if (imgLocateMe == null) {
        break missingId;
      }

      id = R.id.img_moderate_needle;
      ImageView imgModerateNeedle = ViewBindings.findChildViewById(rootView, id);
      if (imgModerateNeedle == null) {
        break missingId;
      }

      id = R.id.img_poor_needle;
      ImageView imgPoorNeedle = ViewBindings.findChildViewById(rootView, id);
      if (imgPoorNeedle == null) {
        break missingId;
      }

      id = R.id.img_severe_needle;
      ImageView imgSevereNeedle = ViewBindings.findChildViewById(rootView, id);
      if (imgSevereNeedle == null) {
        break missingId;
      }

      id = R.id.img_switch;
      ImageView imgSwitch = ViewBindings.findChildViewById(rootView, id);
      if (imgSwitch == null) {
        break missingId;
      }

      id = R.id.img_unhealthy_needle;
      ImageView imgUnhealthyNeedle = ViewBindings.findChildViewById(rootView, id);
      if (imgUnhealthyNeedle == null) {
        break missingId;
      }

      id = R.id.ll_switch_aqi_weather;
      LinearLayout llSwitchAqiWeather = ViewBindings.findChildViewById(rootView, id);
      if (llSwitchAqiWeather == null) {
        break missingId;
      }

      id = R.id.seek_arc;
      SeekArc seekArc = ViewBindings.findChildViewById(rootView, id);
      if (seekArc == null) {
        break missingId;
      }

      id = R.id.seek_arc_2;
      SeekArc seekArc2 = ViewBindings.findChildViewById(rootView, id);
      if (seekArc2 == null) {
        break missingId;
      }

      id = R.id.txt_aqi_switch;
      TextView txtAqiSwitch = ViewBindings.findChildViewById(rootView, id);
      if (txtAqiSwitch == null) {
        break missingId;
      }

      id = R.id.txt_city_aqi_condition;
      TextView txtCityAqiCondition = ViewBindings.findChildViewById(rootView, id);
      if (txtCityAqiCondition == null) {
        break missingId;
      }

      id = R.id.txt_city_aqi_value;
      TextView txtCityAqiValue = ViewBindings.findChildViewById(rootView, id);
      if (txtCityAqiValue == null) {
        break missingId;
      }

      id = R.id.txt_city_name;
      TextView txtCityName = ViewBindings.findChildViewById(rootView, id);
      if (txtCityName == null) {
        break missingId;
      }

      id = R.id.txt_five_hundred_plus_my_city;
      TextView txtFiveHundredPlusMyCity = ViewBindings.findChildViewById(rootView, id);
      if (txtFiveHundredPlusMyCity == null) {
        break missingId;
      }

      id = R.id.txt_five_hundred_plus_my_location;
      TextView txtFiveHundredPlusMyLocation = ViewBindings.findChildViewById(rootView, id);
      if (txtFiveHundredPlusMyLocation == null) {
        break missingId;
      }

      id = R.id.txt_location_aqi_condition;
      TextView txtLocationAqiCondition = ViewBindings.findChildViewById(rootView, id);
      if (txtLocationAqiCondition == null) {
        break missingId;
      }

      id = R.id.txt_location_aqi_value;
      TextView txtLocationAqiValue = ViewBindings.findChildViewById(rootView, id);
      if (txtLocationAqiValue == null) {
        break missingId;
      }

      id = R.id.txt_location_name;
      TextView txtLocationName = ViewBindings.findChildViewById(rootView, id);
      if (txtLocationName == null) {
        break missingId;
      }

      id = R.id.txt_weather_switch;
      TextView txtWeatherSwitch = ViewBindings.findChildViewById(rootView, id);
      if (txtWeatherSwitch == null) {
        break missingId;
      }

      id = R.id.txt_zero_my_city;
      TextView txtZeroMyCity = ViewBindings.findChildViewById(rootView, id);
      if (txtZeroMyCity == null) {
        break missingId;
      }

      id = R.id.txt_zero_my_location;
      TextView txtZeroMyLocation = ViewBindings.findChildViewById(rootView, id);
      if (txtZeroMyLocation == null) {
        break missingId;
      }

      // Runs only after all 27 lookups succeed; the cast throws ClassCastException if rootView is
      // not a LinearLayout.
      return new FragmentLocationComparisonBinding((LinearLayout) rootView, imgAqiImage,
          imgAqiImage2, imgAqiTint, imgAqiTint2, imgGoodNeedle, imgHazardousNeedle, imgLocateMe,
          imgModerateNeedle, imgPoorNeedle, imgSevereNeedle, imgSwitch, imgUnhealthyNeedle,
          llSwitchAqiWeather, seekArc, seekArc2, txtAqiSwitch, txtCityAqiCondition, txtCityAqiValue,
          txtCityName, txtFiveHundredPlusMyCity, txtFiveHundredPlusMyLocation,
          txtLocationAqiCondition, txtLocationAqiValue, txtLocationName, txtWeatherSwitch,
          txtZeroMyCity, txtZeroMyLocation);
    }
    // Only a break reaches this line, so id still holds the value tried last, which is the absent
    // one; getResourceName turns it into a readable name such as com.app:id/txt_city_name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull return contract of bind and of both
    // inflate methods.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
