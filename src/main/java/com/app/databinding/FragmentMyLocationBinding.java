/*
 * Binds the inflated fragment_my_location layout to an object holding its root RelativeLayout and
 * each required child view: the gauge frames, seek arc, needle images, AQI and weather switch
 * views, and the distance text. Either inflate overload ends in bind, which searches for each
 * child by id in a fixed order and passes them all to the private constructor. If any lookup finds
 * nothing, bind throws a NullPointerException naming the first missing resource, so a returned
 * binding never carries a null view.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.R;
import com.triggertrap.seekarc.SeekArc;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * FragmentMyLocation class is responsible for implementing the view binding for my location screen
 */
 public final class FragmentMyLocationBinding implements ViewBinding {
    /**
     *  Root view of the layout
     */
    @NonNull
    private final RelativeLayout rootView;
    /**
     *  Frame layout of the aqi gauge
     */
    @NonNull
    public final FrameLayout frameGauge;

    /**
     *  Frame for the live aqi
     */
    @NonNull
    public final FrameLayout frameLiveAqi;

    /**
     *  Aqi boy image
     */
    @NonNull
    public final ImageView imgAqiBoy;

    /**
     *  Aqi image
     */
    @NonNull
    public final CircleImageView imgAqiImage;

    /**
     *  Tint image of the aqi
     */
    @NonNull
    public final CircleImageView imgAqiTint;

    /**
     *  Needle of the aqi gauge for good
     */
    @NonNull
    public final ImageView imgGoodNeedle;

    /**
     *  Needle of the aqi gauge for hazardous
     */
    @NonNull
    public final ImageView imgHazardousNeedle;

    /**
     *  Locate me image
     */
    @NonNull
    public final ImageView imgLocateMe;

    /**
     *  Needle of the aqi gauge for moderate
     */
    @NonNull
    public final ImageView imgModerateNeedle;

    /**
     *  Needle of the aqi gauge for poor
     */
    @NonNull
    public final ImageView imgPoorNeedle;

    /**
     *  Needle of the aqi gauge for severe
     */
    @NonNull
    public final ImageView imgSevereNeedle;

    /**
     *  Switch image
     */
    @NonNull
    public final ImageView imgSwitch;

    /**
     *  Needle of the aqi gauge for unhealthy
     */
    @NonNull
    public final ImageView imgUnhealthyNeedle;

    /**
     *  Layout to switch between aqi and weather
     */
    @NonNull
    public final LinearLayout llSwitchAqiWeather;

    /**
     *  Seek arc of the aqi gauge
     */
    @NonNull
    public final SeekArc seekArc;

    /**
     *  Textview to switch to the aqi
     */
    @NonNull
    public final TextView txtAqiSwitch;

    /**
     *  Textview for the distance
     */
    @NonNull
    public final TextView txtDistance;

    /**
     *  Textview to switch to the weather
     */
    @NonNull
    public final TextView txtWeatherSwitch;

    /**
     * Creates the binding with the views of the layout
     */
    private FragmentMyLocationBinding(@NonNull RelativeLayout rootView,
                                      @NonNull FrameLayout frameGauge,
                                      @NonNull FrameLayout frameLiveAqi,
                                      @NonNull ImageView imgAqiBoy,
                                      @NonNull CircleImageView imgAqiImage,
                                      @NonNull CircleImageView imgAqiTint,
                                      @NonNull ImageView imgGoodNeedle,
                                      @NonNull ImageView imgHazardousNeedle,
                                      @NonNull ImageView imgLocateMe,
                                      @NonNull ImageView imgModerateNeedle,
                                      @NonNull ImageView imgPoorNeedle,
                                      @NonNull ImageView imgSevereNeedle,
                                      @NonNull ImageView imgSwitch,
                                      @NonNull ImageView imgUnhealthyNeedle,
                                      @NonNull LinearLayout llSwitchAqiWeather,
                                      @NonNull SeekArc seekArc,
                                      @NonNull TextView txtAqiSwitch,
                                      @NonNull TextView txtDistance,
                                      @NonNull TextView txtWeatherSwitch) {
        // Each argument is assigned once to its final field; because the constructor is private,
        // bind is the only path that creates a binding, so every value here has passed bind's null
        // check.
        this.rootView = rootView;
        this.frameGauge = frameGauge;
        this.frameLiveAqi = frameLiveAqi;
        this.imgAqiBoy = imgAqiBoy;
        this.imgAqiImage = imgAqiImage;
        this.imgAqiTint = imgAqiTint;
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
        this.txtAqiSwitch = txtAqiSwitch;
        this.txtDistance = txtDistance;
        this.txtWeatherSwitch = txtWeatherSwitch;
    }

    /**
     * Method to get the root view of the layout
     *
     * @return RelativeLayout
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Returns the root RelativeLayout captured in bind; apart from it the binding holds only
        // the child references set in the constructor.
        return rootView;
    }


    /**
     * Method to inflate and bind the view
     *
     * @param inflater (LayoutInflater)
     * @return FragmentMyLocationBinding
     */
    @NonNull
    public static FragmentMyLocationBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attaching, so the returned root is detached and its XML
        // layout params are not applied until a caller adds it to a container.
        return inflate(inflater, null, false);
    }

    /**
     * Method to inflate and bind the view
     *
     * @param inflater (LayoutInflater)
     * @param parent   (ViewGroup)
     * @param attachToParent whether the inflated view is added to the parent
     * @return FragmentMyLocationBinding
     */
    @NonNull
    public static FragmentMyLocationBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is fixed to false so inflate returns the layout root itself; a non-null
        // parent still supplies the LayoutParams type for it.
        View root = inflater.inflate(R.layout.fragment_my_location, parent, false);
        // Attaching is a separate step that needs a non-null parent; with attachToParent true and
        // a null parent, addView is invoked on null.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs on the root whether or not it was attached, so the binding describes the same
        // views either way.
        return bind(root);
    }

    /**
     * Method for binding the view
     *
     * @param rootView (View)
     * @return FragmentMyLocationBinding
     */
    @NonNull
    public static FragmentMyLocationBinding bind(@NonNull View rootView) {
        // Kept outside the labeled block so the id of the failed lookup survives the break and can
        // be turned into a name afterwards.
        int id;
        missingId:
        {
            // Each lookup sets id first and then searches; a null result breaks out of the block,
            // skipping both the remaining lookups and the constructor call.
            id = R.id.frame_gauge;
            // findChildViewById searches beneath rootView, not rootView itself, and its generic
            // result is cast on assignment, so a view with this id but another class throws
            // ClassCastException instead of producing null.
            FrameLayout frameGauge = ViewBindings.findChildViewById(rootView, id);
            if (frameGauge == null) {
                break missingId;
            }

            id = R.id.frame_live_aqi;
            FrameLayout frameLiveAqi = ViewBindings.findChildViewById(rootView, id);
            if (frameLiveAqi == null) {
                break missingId;
            }

            id = R.id.img_aqi_boy;
            ImageView imgAqiBoy = ViewBindings.findChildViewById(rootView, id);
            if (imgAqiBoy == null) {
                break missingId;
            }

            id = R.id.img_aqi_image;
            CircleImageView imgAqiImage = ViewBindings.findChildViewById(rootView, id);
            if (imgAqiImage == null) {
                break missingId;
            }

            id = R.id.img_aqi_tint;
            CircleImageView imgAqiTint = ViewBindings.findChildViewById(rootView, id);
            if (imgAqiTint == null) {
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

            // ll_switch_aqi_weather is bound as a plain LinearLayout; the binding exposes it
            // alongside txt_aqi_switch and txt_weather_switch but wires no listeners between them.
            id = R.id.ll_switch_aqi_weather;
            LinearLayout llSwitchAqiWeather = ViewBindings.findChildViewById(rootView, id);
            if (llSwitchAqiWeather == null) {
                break missingId;
            }

            // SeekArc comes from an external widget library and is bound the same way as the
            // framework views, so a layout using another class under seek_arc fails at this
            // assignment.
            id = R.id.seek_arc;
            SeekArc seekArc = ViewBindings.findChildViewById(rootView, id);
            if (seekArc == null) {
                break missingId;
            }

            id = R.id.txt_aqi_switch;
            TextView txtAqiSwitch = ViewBindings.findChildViewById(rootView, id);
            if (txtAqiSwitch == null) {
                break missingId;
            }

            id = R.id.txt_distance;
            TextView txtDistance = ViewBindings.findChildViewById(rootView, id);
            if (txtDistance == null) {
                break missingId;
            }

            // txt_weather_switch is the final lookup; reaching the constructor call below means
            // all children were found.
            id = R.id.txt_weather_switch;
            TextView txtWeatherSwitch = ViewBindings.findChildViewById(rootView, id);
            if (txtWeatherSwitch == null) {
                break missingId;
            }

            // rootView is cast to RelativeLayout here, so a layout whose top element is another
            // type throws ClassCastException only after every child lookup has succeeded.
            return new FragmentMyLocationBinding((RelativeLayout) rootView, frameGauge,
                    frameLiveAqi, imgAqiBoy, imgAqiImage, imgAqiTint, imgGoodNeedle,
                    imgHazardousNeedle, imgLocateMe, imgModerateNeedle, imgPoorNeedle,
                    imgSevereNeedle, imgSwitch, imgUnhealthyNeedle, llSwitchAqiWeather, seekArc,
                    txtAqiSwitch, txtDistance, txtWeatherSwitch);
        }
        // Reached only via a break; id still holds the failed lookup, and getResourceName expands
        // it to a name of the form package:id/img_switch when, for example, img_switch is absent.
        String missingId = rootView.getResources().getResourceName(id);
        // The message joins a fixed prefix with that single name, so the error identifies exactly
        // one missing view even when several are absent.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
