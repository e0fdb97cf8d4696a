/*
 * Connects the views of the activity_add_device_bluetooth_setup layout to typed, non-null fields,
 * so callers can reach each widget without their own findViewById calls. Both inflate overloads
 * build the view tree from the layout resource and hand its root to bind. bind looks up every
 * required child by resource ID in a fixed order. It either returns a fully populated binding or
 * throws, naming the first ID it could not find. The root must be a ConstraintLayout, and getRoot
 * returns that same view so it can be shown or added elsewhere. Each reference is set once in the
 * private constructor and never looked up again.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Implements ViewBinding so that generic code can ask any binding for its root through getRoot.
 * Every field is final and set once, so a binding keeps pointing at the same view objects for its
 * whole life.
 */
public final class ActivityAddDeviceBluetoothSetupBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot. It is typed as ConstraintLayout because bind
     * casts the supplied root to that type before construction.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Each public field below is one required child of the layout. bind fails before construction
     * if any of them is absent, so callers can use these fields without null checks.
     */
    @NonNull
    public final MaterialCardView cardDeviceId;

    @NonNull
    public final MaterialCardView cardHeader;

    @NonNull
    public final ConstraintLayout clLatLon;

    @NonNull
    public final ConstraintLayout clLocation;

    @NonNull
    public final ConstraintLayout clSelectCountryState;

    @NonNull
    public final ConstraintLayout clSelectLocation;

    @NonNull
    public final ConstraintLayout clSelectLocationIndoor;

    @NonNull
    public final TextInputEditText deviceNameInputText;

    /**
     * Guideline is a ConstraintLayout helper used only as a constraint anchor. bind still looks it
     * up and checks it like any other child, so removing it from the layout makes binding fail.
     */
    @NonNull
    public final Guideline guidelineDeviceId;

    @NonNull
    public final Guideline guidelineLatLon;

    @NonNull
    public final Guideline guidelineSelectCountryState;

    @NonNull
    public final Guideline guidelineSelectLocation;

    @NonNull
    public final ImageView imgBack;

    @NonNull
    public final AppCompatImageView imgDevice;

    @NonNull
    public final AppCompatImageView imgProgress;

    @NonNull
    public final TextInputEditText latitudeInputText;

    @NonNull
    public final LinearLayoutCompat llCity;

    @NonNull
    public final LinearLayoutCompat llCountry;

    @NonNull
    public final LinearLayoutCompat llHeader;

    @NonNull
    public final LinearLayoutCompat llLocateMe;

    @NonNull
    public final LinearLayoutCompat llOtherInputText;

    @NonNull
    public final LinearLayoutCompat llSelectLocationOutdoor;

    @NonNull
    public final TextInputEditText longitudeInputText;

    @NonNull
    public final TextInputEditText placedAtInputText;

    @NonNull
    public final ProgressBar progressDeviceImage;

    @NonNull
    public final TextView txtCityDropdown;

    @NonNull
    public final TextView txtCountryDropdown;

    @NonNull
    public final TextView txtDeviceId;

    @NonNull
    public final TextView txtDeviceIdValue;

    @NonNull
    public final TextView txtDeviceType;

    @NonNull
    public final TextView txtLocateMe;

    @NonNull
    public final TextView txtLocation;

    @NonNull
    public final TextView txtLocationDropdown;

    @NonNull
    public final TextView txtLocationDropdownOutdoor;

    @NonNull
    public final TextView txtPlacedAtDropdown;

    @NonNull
    public final TextView txtSave;

    @NonNull
    public final TextView txtStateDropdown;

    @NonNull
    public final TextInputEditText typeYourLocationInputText;

    /**
     * Private, so an instance can only come from bind or from the inflate methods that call it.
     * bind guarantees every argument is non-null, and nothing is checked again here.
     */
    private ActivityAddDeviceBluetoothSetupBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialCardView cardDeviceId, @NonNull MaterialCardView cardHeader,
            @NonNull ConstraintLayout clLatLon, @NonNull ConstraintLayout clLocation,
            @NonNull ConstraintLayout clSelectCountryState, @NonNull ConstraintLayout clSelectLocation,
            @NonNull ConstraintLayout clSelectLocationIndoor, @NonNull TextInputEditText deviceNameInputText,
            @NonNull Guideline guidelineDeviceId, @NonNull Guideline guidelineLatLon,
            @NonNull Guideline guidelineSelectCountryState, @NonNull Guideline guidelineSelectLocation,
            @NonNull ImageView imgBack, @NonNull AppCompatImageView imgDevice,
            @NonNull AppCompatImageView imgProgress, @NonNull TextInputEditText latitudeInputText,
            @NonNull LinearLayoutCompat llCity, @NonNull LinearLayoutCompat llCountry,
            @NonNull LinearLayoutCompat llHeader, @NonNull LinearLayoutCompat llLocateMe,
            @NonNull LinearLayoutCompat llOtherInputText, @NonNull LinearLayoutCompat llSelectLocationOutdoor,
            @NonNull TextInputEditText longitudeInputText, @NonNull TextInputEditText placedAtInputText,
            @NonNull ProgressBar progressDeviceImage, @NonNull TextView txtCityDropdown,
            @NonNull TextView txtCountryDropdown, @NonNull TextView txtDeviceId,
            @NonNull TextView txtDeviceIdValue, @NonNull TextView txtDeviceType,
            @NonNull TextView txtLocateMe, @NonNull TextView txtLocation,
            @NonNull TextView txtLocationDropdown, @NonNull TextView txtLocationDropdownOutdoor,
            @NonNull TextView txtPlacedAtDropdown, @NonNull TextView txtSave,
            @NonNull TextView txtStateDropdown, @NonNull TextInputEditText typeYourLocationInputText) {
        // Plain reference assignments: nothing here copies, validates or attaches any view.
        this.rootView = rootView;
        this.cardDeviceId = cardDeviceId;
        this.cardHeader = cardHeader;
        this.clLatLon = clLatLon;
        this.clLocation = clLocation;
        this.clSelectCountryState = clSelectCountryState;
        this.clSelectLocation = clSelectLocation;
        this.clSelectLocationIndoor = clSelectLocationIndoor;
        this.deviceNameInputText = deviceNameInputText;
        this.guidelineDeviceId = guidelineDeviceId;
        this.guidelineLatLon = guidelineLatLon;
        this.guidelineSelectCountryState = guidelineSelectCountryState;
        this.guidelineSelectLocation = guidelineSelectLocation;
        this.imgBack = imgBack;
        this.imgDevice = imgDevice;
        this.imgProgress = imgProgress;
        this.latitudeInputText = latitudeInputText;
        this.llCity = llCity;
        this.llCountry = llCountry;
        this.llHeader = llHeader;
        this.llLocateMe = llLocateMe;
        this.llOtherInputText = llOtherInputText;
        this.llSelectLocationOutdoor = llSelectLocationOutdoor;
        this.longitudeInputText = longitudeInputText;
        this.placedAtInputText = placedAtInputText;
        this.progressDeviceImage = progressDeviceImage;
        this.txtCityDropdown = txtCityDropdown;
        this.txtCountryDropdown = txtCountryDropdown;
        this.txtDeviceId = txtDeviceId;
        this.txtDeviceIdValue = txtDeviceIdValue;
        this.txtDeviceType = txtDeviceType;
        this.txtLocateMe = txtLocateMe;
        this.txtLocation = txtLocation;
        this.txtLocationDropdown = txtLocationDropdown;
        this.txtLocationDropdownOutdoor = txtLocationDropdownOutdoor;
        this.txtPlacedAtDropdown = txtPlacedAtDropdown;
        this.txtSave = txtSave;
        this.txtStateDropdown = txtStateDropdown;
        this.typeYourLocationInputText = typeYourLocationInputText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the exact view that was passed to bind. After inflate this is the newly inflated
        // layout root, and passing it to setContentView or addView attaches this same instance.
        return rootView;
    }

    @NonNull
    public static ActivityAddDeviceBluetoothSetupBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, LayoutInflater cannot turn the root's layout_ attributes into
        // LayoutParams. Whatever the root is later added to then decides its size.
        return inflate(inflater, null, false);
    }

    /**
     * When parent is given, LayoutInflater uses it to build LayoutParams for the root from the
     * layout's layout_ attributes. Attaching is always left to the explicit addView below, so the
     * binding's root is the inflated view and not the parent.
     */
    @NonNull
    public static ActivityAddDeviceBluetoothSetupBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false here matters. With true, inflate would return the parent instead of the
        // inflated root, and bind would then search and cast the wrong view.
        View root = inflater.inflate(R.layout.activity_add_device_bluetooth_setup, parent, false);
        // Precondition: parent must be non-null when attachToParent is true. Otherwise addView is
        // called on null and throws NullPointerException before any binding happens.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the view is attached, so if a lookup fails the inflated view stays added
        // to parent.
        return bind(root);
    }

    /**
     * Accepts any already-inflated view whose subtree matches this layout. It throws
     * NullPointerException naming the ID if a required child is absent, and ClassCastException if
     * every child is found but rootView is not a ConstraintLayout.
     */
    @NonNull
    public static ActivityAddDeviceBluetoothSetupBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // The labeled block lets every failed lookup jump to one shared error path after the
        // block. The final return leaves from inside the block, so the code after it runs only
        // when some view was not found.
        missingId:
        {
            // id is assigned before each lookup so that, after a break, it still holds the ID that
            // failed. The lookups run in this fixed order and stop at the first miss, so only one
            // missing ID is reported even if several are absent.
            id = R.id.card_device_id;
            // ViewBindings.findChildViewById searches the views under rootView for the ID and
            // returns null when none matches. The result is cast to the declared variable type, so
            // a view with the right ID but an incompatible class causes a ClassCastException
            // rather than a null.
            MaterialCardView cardDeviceId = ViewBindings.findChildViewById(rootView, id);
            if (cardDeviceId == null) {
                break missingId;
            }

            id = R.id.card_header;
            MaterialCardView cardHeader = ViewBindings.findChildViewById(rootView, id);
            if (cardHeader == null) {
                break missingId;
            }

            id = R.id.cl_lat_lon;
            ConstraintLayout clLatLon = ViewBindings.findChildViewById(rootView, id);
            if (clLatLon == null) {
                break missingId;
            }

            id = R.id.cl_location;
            ConstraintLayout clLocation = ViewBindings.findChildViewById(rootView, id);
            if (clLocation == null) {
                break missingId;
            }

            id = R.id.cl_select_country_state;
            ConstraintLayout clSelectCountryState = ViewBindings.findChildViewById(rootView, id);
            if (clSelectCountryState == null) {
                break missingId;
            }

            id = R.id.cl_select_location;
            ConstraintLayout clSelectLocation = ViewBindings.findChildViewById(rootView, id);
            if (clSelectLocation == null) {
                break missingId;
            }

            id = R.id.cl_select_location_indoor;
            ConstraintLayout clSelectLocationIndoor = ViewBindings.findChildViewById(rootView, id);
            if (clSelectLocationIndoor == null) {
                break missingId;
            }

            id = R.id.device_name_input_text;
            TextInputEditText deviceNameInputText = ViewBindings.findChildViewById(rootView, id);
            if (deviceNameInputText == null) {
                break missingId;
            }

            id = R.id.guideline_device_id;
            Guideline guidelineDeviceId = ViewBindings.findChildViewById(rootView, id);
            if (guidelineDeviceId == null) {
                break missingId;
            }

            id = R.id.guideline_lat_lon;
            Guideline guidelineLatLon = ViewBindings.findChildViewById(rootView, id);
            if (guidelineLatLon == null) {
                break missingId;
            }

            id = R.id.guideline_select_country_state;
            Guideline guidelineSelectCountryState = ViewBindings.findChildViewById(rootView, id);
            if (guidelineSelectCountryState == null) {
                break missingId;
            }

            id = R.id.guideline_select_location;
            Guideline guidelineSelectLocation = ViewBindings.findChildViewById(rootView, id);
            if (guidelineSelectLocation == null) {
                break missingId;
            }

            // Example: if the layout had no img_back view, every lookup above would succeed, id
            // would become R.id.img_back, this call would return null, and the break would skip
            // all the remaining lookups. The thrown message would then name img_back.
            id = R.id.img_back;
            ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
            if (imgBack == null) {
                break missingId;
            }

            id = R.id.img_device;
            AppCompatImageView imgDevice = ViewBindings.findChildViewById(rootView, id);
            if (imgDevice == null) {
                break missingId;
            }

            id = R.id.img_progress;
            AppCompatImageView imgProgress = ViewBindings.findChildViewById(rootView, id);
            if (imgProgress == null) {
                break missingId;
            }

            id = R.id.latitude_input_text;
            TextInputEditText latitudeInputText = ViewBindings.findChildViewById(rootView, id);
            if (latitudeInputText == null) {
                break missingId;
            }

            id = R.id.ll_city;
            LinearLayoutCompat llCity = ViewBindings.findChildViewById(rootView, id);
            if (llCity == null) {
                break missingId;
            }

            id = R.id.ll_country;
            LinearLayoutCompat llCountry = ViewBindings.findChildViewById(rootView, id);
            if (llCountry == null) {
                break missingId;
            }

            id = R.id.ll_header;
            LinearLayoutCompat llHeader = ViewBindings.findChildViewById(rootView, id);
            if (llHeader == null) {
                break missingId;
            }

            id = R.id.ll_locate_me;
            LinearLayoutCompat llLocateMe = ViewBindings.findChildViewById(rootView, id);
            if (llLocateMe == null) {
                break missingId;
            }

            id = R.id.ll_other_input_text;
            LinearLayoutCompat llOtherInputText = ViewBindings.findChildViewById(rootView, id);
            if (llOtherInputText == null) {
                break missingId;
            }

            id = R.id.ll_select_location_outdoor;
            LinearLayoutCompat llSelectLocationOutdoor = ViewBindings.findChildViewById(rootView, id);
            if (llSelectLocationOutdoor == null) {
                break missingId;
            }

            id = R.id.longitude_input_text;
            TextInputEditText longitudeInputText = ViewBindings.findChildViewById(rootView, id);
            if (longitudeInputText == null) {
                break missingId;
            }

            id = R.id.placed_at_input_text;
            TextInputEditText placedAtInputText = ViewBindings.findChildViewById(rootView, id);
            if (placedAtInputText == null) {
                break missingId;
            }

            id = R.id.progress_device_image;
            ProgressBar progressDeviceImage = ViewBindings.findChildViewById(rootView, id);
            if (progressDeviceImage == null) {
                break missingId;
            }

            id = R.id.txt_city_dropdown;
            TextView txtCityDropdown = ViewBindings.findChildViewById(rootView, id);
            if (txtCityDropdown == null) {
                break missingId;
            }

            id = R.id.txt_country_dropdown;
            TextView txtCountryDropdown = ViewBindings.findChildViewById(rootView, id);
            if (txtCountryDropdown == null) {
                break missingId;
            }

            id = R.id.txt_device_id;
            TextView txtDeviceId = ViewBindings.findChildViewById(rootView, id);
            if (txtDeviceId == null) {
                break missingId;
            }

            id = R.id.txt_device_id_value;
            TextView txtDeviceIdValue = ViewBindings.findChildViewById(rootView, id);
            if (txtDeviceIdValue == null) {
                break missingId;
            }

            id = R.id.txt_device_type;
            TextView txtDeviceType = ViewBindings.findChildViewById(rootView, id);
            if (txtDeviceType == null) {
                break missingId;
            }

            id = R.id.txt_locate_me;
            TextView txtLocateMe = ViewBindings.findChildViewById(rootView, id);
            if (txtLocateMe == null) {
                break missingId;
            }

            id = R.id.txt_location;
            TextView txtLocation = ViewBindings.findChildViewById(rootView, id);
            if (txtLocation == null) {
                break missingId;
            }

            id = R.id.txt_location_dropdown;
            TextView txtLocationDropdown = ViewBindings.findChildViewById(rootView, id);
            if (txtLocationDropdown == null) {
                break missingId;
            }

            id = R.id.txt_location_dropdown_outdoor;
            TextView txtLocationDropdownOutdoor = ViewBindings.findChildViewById(rootView, id);
            if (txtLocationDropdownOutdoor == null) {
                break missingId;
            }

            id = R.id.txt_placed_at_dropdown;
            TextView txtPlacedAtDropdown = ViewBindings.findChildViewById(rootView, id);
            if (txtPlacedAtDropdown == null) {
                break missingId;
            }

            id = R.id.txt_save;
            TextView txtSave = ViewBindings.findChildViewById(rootView, id);
            if (txtSave == null) {
                break missingId;
            }

            id = R.id.txt_state_dropdown;
            TextView txtStateDropdown = ViewBindings.findChildViewById(rootView, id);
            if (txtStateDropdown == null) {
                break missingId;
            }

            id = R.id.type_your_location_input_text;
            TextInputEditText typeYourLocationInputText = ViewBindings.findChildViewById(rootView, id);
            if (typeYourLocationInputText == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded. The cast assumes the layout root is a
            // ConstraintLayout, which is also the type getRoot declares.
            return new ActivityAddDeviceBluetoothSetupBinding((ConstraintLayout) rootView, cardDeviceId, cardHeader,
                    clLatLon, clLocation, clSelectCountryState, clSelectLocation, clSelectLocationIndoor,
                    deviceNameInputText, guidelineDeviceId, guidelineLatLon, guidelineSelectCountryState,
                    guidelineSelectLocation, imgBack, imgDevice, imgProgress, latitudeInputText, llCity, llCountry,
                    llHeader, llLocateMe, llOtherInputText, llSelectLocationOutdoor, longitudeInputText,
                    placedAtInputText, progressDeviceImage, txtCityDropdown, txtCountryDropdown, txtDeviceId,
                    txtDeviceIdValue, txtDeviceType, txtLocateMe, txtLocation, txtLocationDropdown,
                    txtLocationDropdownOutdoor, txtPlacedAtDropdown, txtSave, txtStateDropdown,
                    typeYourLocationInputText);
        }
        // getResourceName turns the numeric ID into its package:type/entry name so the message is
        // readable. This line is reached only through a break, when id holds the lookup that
        // failed.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here, instead of returning null, keeps bind's NonNull contract. A mismatch
        // between the layout and this binding then shows up at bind time, not at the first use of
        // a field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
