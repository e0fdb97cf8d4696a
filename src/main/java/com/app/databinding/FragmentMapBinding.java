/*
 * Wraps the inflated fragment_map layout in an object that exposes its root ConstraintLayout and
 * each required child view as a final field. Callers reach the search box, zoom buttons, filter
 * toggles, location lists, map container and web view without repeated lookups. Both inflate
 * overloads end in bind: the one-argument form delegates to the three-argument form with no
 * parent, and that form inflates the layout and hands the root to bind. bind looks up every child
 * by id in a fixed order and calls the private constructor only once all lookups succeed. An
 * absent view aborts binding with a NullPointerException naming the first missing id, so a
 * returned binding never holds a null view.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * FragmentMapBinding class is responsible for implementing the view binding for map screen
 */
public final class FragmentMapBinding implements ViewBinding {
    /**
     * Root view of the layout
     */
    @NonNull
    private final ConstraintLayout rootView;
    /**
     * Locate me card
     */
    @NonNull
    public final MaterialCardView cardLocateMe;

    /**
     * Search card view
     */
    @NonNull
    public final MaterialCardView cardSearch;

    /**
     * Search dropdown card view
     */
    @NonNull
    public final MaterialCardView cardSearchDropdown;

    /**
     * Zoom in button for the map
     */
    @NonNull
    public final FloatingActionButton cardZoomIn;

    /**
     * Zoom out button for the map
     */
    @NonNull
    public final FloatingActionButton cardZoomOut;

    /**
     * Constraint layout for the map selections
     */
    @NonNull
    public final ConstraintLayout clMapSelections;

    /**
     * Edit text for search text
     */
    @NonNull
    public final TextInputEditText edtSearch;

    /**
     * Image back for the back button
     */
    @NonNull
    public final ImageView imgBack;

    /**
     * Banner image of the map screen
     */
    @NonNull
    public final AppCompatImageView imgBanner;

    /**
     * Linear layout for the cities list
     */
    @NonNull
    public final LinearLayoutCompat llCities;

    /**
     * Linear layout for the countries list
     */
    @NonNull
    public final LinearLayoutCompat llCountries;

    /**
     * Linear layout for the progress indicator
     */
    @NonNull
    public final LinearLayoutCompat llProgress;

    /**
     * Layout for selecting the aqi and pm2.5 filters
     */
    @NonNull
    public final LinearLayoutCompat llSelectAqiPm25;

    /**
     * Linear layout for the states list
     */
    @NonNull
    public final LinearLayoutCompat llStates;

    /**
     * Linear layout for the stations list
     */
    @NonNull
    public final LinearLayoutCompat llStations;

    /**
     * Fragment container for the map
     */
    @NonNull
    public final FragmentContainerView map;

    /**
     * Recycler view to show list of cities
     */
    @NonNull
    public final RecyclerView recyclerCities;

    /**
     * Recycler view to show list of countries
     */
    @NonNull
    public final RecyclerView recyclerCountries;

    /**
     * Recycler view to show list of states
     */
    @NonNull
    public final RecyclerView recyclerStates;

    /**
     * Recycler view to show list of stations
     */
    @NonNull
    public final RecyclerView recyclerStations;
    /**
     * Textview to toggle the aqi on the filters
     */
    @NonNull
    public final AppCompatTextView txtAqi;

    /**
     * Text input layout of the search field
     */
    @NonNull
    public final TextInputLayout txtInputLayout;

    /**
     * Textview to toggle the pm2.5 on the filters
     */
    @NonNull
    public final AppCompatTextView txtPm25;

    /**
     * Web view of the map screen
     */
    @NonNull
    public final WebView webView;

    /**
     * Creates the binding with the views of the layout
     */
    private FragmentMapBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull MaterialCardView cardLocateMe,
            @NonNull MaterialCardView cardSearch,
            @NonNull MaterialCardView cardSearchDropdown,
            @NonNull FloatingActionButton cardZoomIn,
            @NonNull FloatingActionButton cardZoomOut,
            @NonNull ConstraintLayout clMapSelections,
            @NonNull TextInputEditText edtSearch,
            @NonNull ImageView imgBack,
            @NonNull AppCompatImageView imgBanner,
            @NonNull LinearLayoutCompat llCities,
            @NonNull LinearLayoutCompat llCountries,
            @NonNull LinearLayoutCompat llProgress,
            @NonNull LinearLayoutCompat llSelectAqiPm25,
            @NonNull LinearLayoutCompat llStates,
            @NonNull LinearLayoutCompat llStations,
            @NonNull FragmentContainerView map,
            @NonNull RecyclerView recyclerCities,
            @NonNull RecyclerView recyclerCountries,
            @NonNull RecyclerView recyclerStates,
            @NonNull RecyclerView recyclerStations,
            @NonNull AppCompatTextView txtAqi,
            @NonNull TextInputLayout txtInputLayout,
            @NonNull AppCompatTextView txtPm25,
            @NonNull WebView webView) {
        // Each reference is stored once here and the fields are final, so a binding keeps pointing
        // at the same view objects for its whole life; a newly inflated layout needs a new binding
        // obtained through inflate or bind.
        this.rootView = rootView;
        this.cardLocateMe = cardLocateMe;
        this.cardSearch = cardSearch;
        this.cardSearchDropdown = cardSearchDropdown;
        this.cardZoomIn = cardZoomIn;
        this.cardZoomOut = cardZoomOut;
        this.clMapSelections = clMapSelections;
        this.edtSearch = edtSearch;
        this.imgBack = imgBack;
        this.imgBanner = imgBanner;
        this.llCities = llCities;
        this.llCountries = llCountries;
        this.llProgress = llProgress;
        this.llSelectAqiPm25 = llSelectAqiPm25;
        this.llStates = llStates;
        this.llStations = llStations;
        this.map = map;
        this.recyclerCities = recyclerCities;
        this.recyclerCountries = recyclerCountries;
        this.recyclerStates = recyclerStates;
        this.recyclerStations = recyclerStations;
        this.txtAqi = txtAqi;
        this.txtInputLayout = txtInputLayout;
        this.txtPm25 = txtPm25;
        this.webView = webView;
    }

    /**
     * Method to get the root view of the layout
     *
     * @return ConstraintLayout
     */
    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        // Returns the view that bind received, already cast to ConstraintLayout there, so callers
        // get the layout's top-level container rather than one of the child fields.
        return rootView;
    }

    /**
     * Method to inflate and bind the view
     *
     * @param inflater [LayoutInflater]
     * @return FragmentMapBinding
     */
    @NonNull
    public static FragmentMapBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and no attaching, the layout is inflated detached, so the root's XML
        // layout attributes are not turned into LayoutParams until a caller adds the view to a
        // container.
        return inflate(inflater, null, false);
    }


    /**
     * Method to inflate and bind the view
     *
     * @param inflater (LayoutInflater)
     * @param parent   (ViewGroup)
     * @param attachToParent whether the inflated view is added to the parent
     * @return FragmentMapBinding
     */
    @NonNull
    public static FragmentMapBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here so the inflater returns the layout's own root rather
        // than the parent; a non-null parent is still used to build matching LayoutParams for that
        // root, and any attaching is done by hand below.
        View root = inflater.inflate(R.layout.fragment_map, parent, false);
        // parent must not be null when attachToParent is true, since addView is called on it; the
        // view is appended as the parent's last child.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding happens after attaching, so if a required view is missing the exception is
        // thrown while the root is already in the parent's hierarchy.
        return bind(root);
    }

    /**
     * Method for binding the view
     *
     * @param rootView (View)
     * @return FragmentMapBinding
     */
    @NonNull
    public static FragmentMapBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that, after a break, id still holds the id of the
        // lookup that failed and the code after the block can report it.
        int id;
        // Each lookup follows the same pattern: set id, search under rootView, and break out of
        // this labeled block on null; the break skips the return and lands on the exception code
        // after the block.
        missingId:
        {
            // Lookups run in this fixed order, so when several views are missing only the first in
            // the sequence is reported; for example, if card_search and web_view were both absent,
            // the break at card_search fires and web_view is never searched.
            id = R.id.card_locate_me;
            // findChildViewById searches the views under rootView by id and returns null when none
            // matches; its generic return type means the assignment casts the result, so a view
            // that exists under this id but has another class fails with ClassCastException here
            // instead of reaching the null check.
            MaterialCardView cardLocateMe = ViewBindings.findChildViewById(rootView, id);
            if (cardLocateMe == null) {
                break missingId;
            }

            id = R.id.card_search;
            MaterialCardView cardSearch = ViewBindings.findChildViewById(rootView, id);
            if (cardSearch == null) {
                break missingId;
            }

            id = R.id.card_search_dropdown;
            MaterialCardView cardSearchDropdown = ViewBindings.findChildViewById(rootView, id);
            if (cardSearchDropdown == null) {
                break missingId;
            }

            id = R.id.card_zoom_in;
            FloatingActionButton cardZoomIn = ViewBindings.findChildViewById(rootView, id);
            if (cardZoomIn == null) {
                break missingId;
            }

            id = R.id.card_zoom_out;
            FloatingActionButton cardZoomOut = ViewBindings.findChildViewById(rootView, id);
            if (cardZoomOut == null) {
                break missingId;
            }

            // cl_map_selections is a ConstraintLayout nested inside the root and is found like any
            // other child; the root itself is not looked up this way but cast directly when the
            // binding is built.
            id = R.id.cl_map_selections;
            ConstraintLayout clMapSelections = ViewBindings.findChildViewById(rootView, id);
            if (clMapSelections == null) {
                break missingId;
            }

            id = R.id.edt_search;
            TextInputEditText edtSearch = ViewBindings.findChildViewById(rootView, id);
            if (edtSearch == null) {
                break missingId;
            }

            id = R.id.img_back;
            ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
            if (imgBack == null) {
                break missingId;
            }

            id = R.id.img_banner;
            AppCompatImageView imgBanner = ViewBindings.findChildViewById(rootView, id);
            if (imgBanner == null) {
                break missingId;
            }

            id = R.id.ll_cities;
            LinearLayoutCompat llCities = ViewBindings.findChildViewById(rootView, id);
            if (llCities == null) {
                break missingId;
            }

            id = R.id.ll_countries;
            LinearLayoutCompat llCountries = ViewBindings.findChildViewById(rootView, id);
            if (llCountries == null) {
                break missingId;
            }

            id = R.id.ll_progress;
            LinearLayoutCompat llProgress = ViewBindings.findChildViewById(rootView, id);
            if (llProgress == null) {
                break missingId;
            }

            id = R.id.ll_select_aqi_pm25;
            LinearLayoutCompat llSelectAqiPm25 = ViewBindings.findChildViewById(rootView, id);
            if (llSelectAqiPm25 == null) {
                break missingId;
            }

            id = R.id.ll_states;
            LinearLayoutCompat llStates = ViewBindings.findChildViewById(rootView, id);
            if (llStates == null) {
                break missingId;
            }

            id = R.id.ll_stations;
            LinearLayoutCompat llStations = ViewBindings.findChildViewById(rootView, id);
            if (llStations == null) {
                break missingId;
            }

            // Only the FragmentContainerView is stored; the binding does not touch whatever
            // fragment is placed inside it.
            id = R.id.map;
            FragmentContainerView map = ViewBindings.findChildViewById(rootView, id);
            if (map == null) {
                break missingId;
            }

            id = R.id.recycler_cities;
            RecyclerView recyclerCities = ViewBindings.findChildViewById(rootView, id);
            if (recyclerCities == null) {
                break missingId;
            }

            id = R.id.recycler_countries;
            RecyclerView recyclerCountries = ViewBindings.findChildViewById(rootView, id);
            if (recyclerCountries == null) {
                break missingId;
            }

            id = R.id.recycler_states;
            RecyclerView recyclerStates = ViewBindings.findChildViewById(rootView, id);
            if (recyclerStates == null) {
                break missingId;
            }

            id = R.id.recycler_stations;
            RecyclerView recyclerStations = ViewBindings.findChildViewById(rootView, id);
            if (recyclerStations == null) {
                break missingId;
            }

            id = R.id.txt_aqi;
            AppCompatTextView txtAqi = ViewBindings.findChildViewById(rootView, id);
            if (txtAqi == null) {
                break missingId;
            }

            id = R.id.txt_input_layout;
            TextInputLayout txtInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (txtInputLayout == null) {
                break missingId;
            }

            id = R.id.txt_pm25;
            AppCompatTextView txtPm25 = ViewBindings.findChildViewById(rootView, id);
            if (txtPm25 == null) {
                break missingId;
            }

            // web_view is the last lookup, so reaching the return below means every required view
            // was found and no constructor argument is null.
            id = R.id.web_view;
            WebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            // rootView is cast to ConstraintLayout only here, after all children are found; if the
            // layout's top element were another type, the cast would throw ClassCastException
            // rather than the missing-view error.
            return new FragmentMapBinding(
                    (ConstraintLayout) rootView,
                    cardLocateMe,
                    cardSearch,
                    cardSearchDropdown,
                    cardZoomIn,
                    cardZoomOut,
                    clMapSelections,
                    edtSearch,
                    imgBack,
                    imgBanner,
                    llCities,
                    llCountries,
                    llProgress,
                    llSelectAqiPm25,
                    llStates,
                    llStations,
                    map,
                    recyclerCities,
                    recyclerCountries,
                    recyclerStates,
                    recyclerStations,
                    txtAqi,
                    txtInputLayout,
                    txtPm25,
                    webView
            );
        }
        // Reached only through a break; getResourceName turns the numeric id into its full
        // resource name of the form package:id/entry, so a failed card_search lookup yields a name
        // ending in id/card_search.
        String missingId = rootView.getResources().getResourceName(id);
        // The exception is unchecked, so neither bind nor the inflate overloads declare it, and a
        // mismatch between the layout and this class shows up only at runtime.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
