/*
 * Gives typed access to the twenty-one child views of one layout whose root is a ScrollView, plus
 * the root itself. These include a search field, a card, a guideline, five LinearLayoutCompat
 * containers, four RecyclerViews and several text views. inflate builds the layout from its
 * resource and then calls bind, and bind also accepts a view tree that is already inflated. bind
 * checks every child in declaration order and throws at the first absent one. It reaches the
 * private constructor only when all twenty-one are present and the root is a ScrollView, so every
 * field of an instance holds a view.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.R;
import com.google.android.material.card.MaterialCardView;

public final class ActivityWidgetsSetupBinding implements ViewBinding {
  /**
   * The only field typed from the root instead of a lookup; bind casts its argument to ScrollView
   * only after all child lookups succeed.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Typed as MaterialCardView, so card methods such as corner radius and stroke are available
   * without a cast.
   */
  @NonNull
  public final MaterialCardView cardSearchDropdown;

  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final ConstraintLayout clSelectLocation;

  /**
   * Framework EditText, so text input calls such as getText and addTextChangedListener work on it
   * directly.
   */
  @NonNull
  public final EditText edtSearch;

  /**
   * A Guideline only positions other views inside its ConstraintLayout parent and draws nothing;
   * holding it lets callers move that line at run time, for example with setGuidelinePercent.
   */
  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final ImageView imgBack;

  /**
   * The five LinearLayoutCompat fields from here on are separate lookups; a layout that drops any
   * one of them makes bind fail, even if its matching RecyclerView is present.
   */
  @NonNull
  public final LinearLayoutCompat llCities;

  @NonNull
  public final LinearLayoutCompat llCountries;

  @NonNull
  public final LinearLayoutCompat llSelectedLocation;

  @NonNull
  public final LinearLayoutCompat llStates;

  @NonNull
  public final LinearLayoutCompat llStations;

  /**
   * Each RecyclerView needs a layout manager and an adapter set by the caller before it shows
   * items; bind only finds it.
   */
  @NonNull
  public final RecyclerView recyclerCities;

  @NonNull
  public final RecyclerView recyclerCountries;

  @NonNull
  public final RecyclerView recyclerStates;

  @NonNull
  public final RecyclerView recyclerStations;

  /**
   * The only RelativeLayout among the children, so its own children are placed by relative rules
   * rather than constraints.
   */
  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final AppCompatTextView txtLocateMe;

  /**
   * Plain TextView, unlike the AppCompatTextView fields around it; both types expose setText, so
   * callers can treat them alike for text.
   */
  @NonNull
  public final TextView txtLocationName;

  @NonNull
  public final AppCompatTextView txtOr;

  @NonNull
  public final AppCompatTextView txtSelectLocation;

  @NonNull
  public final AppCompatTextView txtSelectedLocationValue;

  /**
   * The arguments are matched by position. Many share a type, such as five LinearLayoutCompat,
   * four RecyclerView and four AppCompatTextView, so reordering two of the same type would compile
   * but would store the wrong views.
   */
  private ActivityWidgetsSetupBinding(@NonNull ScrollView rootView,
      @NonNull MaterialCardView cardSearchDropdown, @NonNull ConstraintLayout clHeader,
      @NonNull ConstraintLayout clSelectLocation, @NonNull EditText edtSearch,
      @NonNull Guideline guideline1, @NonNull ImageView imgBack, @NonNull LinearLayoutCompat llCities,
      @NonNull LinearLayoutCompat llCountries, @NonNull LinearLayoutCompat llSelectedLocation,
      @NonNull LinearLayoutCompat llStates, @NonNull LinearLayoutCompat llStations,
      @NonNull RecyclerView recyclerCities, @NonNull RecyclerView recyclerCountries,
      @NonNull RecyclerView recyclerStates, @NonNull RecyclerView recyclerStations,
      @NonNull RelativeLayout rlHeader, @NonNull AppCompatTextView txtLocateMe,
      @NonNull TextView txtLocationName, @NonNull AppCompatTextView txtOr,
      @NonNull AppCompatTextView txtSelectLocation,
      @NonNull AppCompatTextView txtSelectedLocationValue) {
    this.rootView = rootView;
    this.cardSearchDropdown = cardSearchDropdown;
    this.clHeader = clHeader;
    this.clSelectLocation = clSelectLocation;
    this.edtSearch = edtSearch;
    this.guideline1 = guideline1;
    this.imgBack = imgBack;
    this.llCities = llCities;
    this.llCountries = llCountries;
    this.llSelectedLocation = llSelectedLocation;
    this.llStates = llStates;
    this.llStations = llStations;
    this.recyclerCities = recyclerCities;
    this.recyclerCountries = recyclerCountries;
    this.recyclerStates = recyclerStates;
    this.recyclerStations = recyclerStations;
    this.rlHeader = rlHeader;
    this.txtLocateMe = txtLocateMe;
    this.txtLocationName = txtLocationName;
    this.txtOr = txtOr;
    this.txtSelectLocation = txtSelectLocation;
    this.txtSelectedLocationValue = txtSelectedLocationValue;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWidgetsSetupBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWidgetsSetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build the root's layout params. Attaching is done by hand below,
    // because with attachToRoot true the inflater would return the parent and bind would be handed
    // the wrong view.
    View root = inflater.inflate(R.layout.activity_widgets_setup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The twenty-one lookups below each reassign id before searching. When a search returns null, id
   * already names the view that was not found, and nothing after it is checked.
   */
  @NonNull
  public static ActivityWidgetsSetupBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported in the exception.
    int id;
    missingId: {
      // The card is checked first, so a layout missing both the card and a later view reports only
      // the card's id.
      id = R.id.card_search_dropdown;
      MaterialCardView cardSearchDropdown = ViewBindings.findChildViewById(rootView, id);
      if (cardSearchDropdown == null) {
        break missingId;
      }

      id = R.id.cl_header;
      ConstraintLayout clHeader = ViewBindings.findChildViewById(rootView, id);
      if (clHeader == null) {
        break missingId;
      }

      id = R.id.cl_select_location;
      ConstraintLayout clSelectLocation = ViewBindings.findChildViewById(rootView, id);
      if (clSelectLocation == null) {
        break missingId;
      }

      id = R.id.edt_search;
      EditText edtSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.id.guideline_1;
      Guideline guideline1 = ViewBindings.findChildViewById(rootView, id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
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

      id = R.id.ll_selected_location;
      LinearLayoutCompat llSelectedLocation = ViewBindings.findChildViewById(rootView, id);
      if (llSelectedLocation == null) {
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

      // A RelativeLayout result needs the id's view to be a RelativeLayout; findChildViewById
      // returns it under the declared type, and a view of another type fails with
      // ClassCastException, not with the missing-id message.
      id = R.id.rl_header;
      RelativeLayout rlHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlHeader == null) {
        break missingId;
      }

      id = R.id.txt_locate_me;
      AppCompatTextView txtLocateMe = ViewBindings.findChildViewById(rootView, id);
      if (txtLocateMe == null) {
        break missingId;
      }

      id = R.id.txt_location_name;
      TextView txtLocationName = ViewBindings.findChildViewById(rootView, id);
      if (txtLocationName == null) {
        break missingId;
      }

      id = R.id.txt_or;
      AppCompatTextView txtOr = ViewBindings.findChildViewById(rootView, id);
      if (txtOr == null) {
        break missingId;
      }

      id = R.id.txt_select_location;
      AppCompatTextView txtSelectLocation = ViewBindings.findChildViewById(rootView, id);
      if (txtSelectLocation == null) {
        break missingId;
      }

      // Last lookup; passing it means every child exists, and only the root cast below can still
      // fail.
      id = R.id.txt_selected_location_value;
      AppCompatTextView txtSelectedLocationValue = ViewBindings.findChildViewById(rootView, id);
      if (txtSelectedLocationValue == null) {
        break missingId;
      }

      // A root that is not a ScrollView throws ClassCastException here, after all lookups have
      // passed.
      return new ActivityWidgetsSetupBinding((ScrollView) rootView, cardSearchDropdown, clHeader,
          clSelectLocation, edtSearch, guideline1, imgBack, llCities, llCountries,
          llSelectedLocation, llStates, llStations, recyclerCities, recyclerCountries,
          recyclerStates, recyclerStations, rlHeader, txtLocateMe, txtLocationName, txtOr,
          txtSelectLocation, txtSelectedLocationValue);
    }
    // Reached only through a break. For example, if every id before txt_or is found but txt_or is
    // not, id is txt_or and the message ends with a resource name of the form package:id/txt_or.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
