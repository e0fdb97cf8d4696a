/*
 * Binds the card_calendar layout: a MaterialCardView root holding a custom calendar view, a
 * gesture overlay, a tab layout, a RecyclerView, several LinearLayoutCompat groups and many
 * TextViews. The inflate overloads create the hierarchy and delegate to bind. bind looks up every
 * required child in a fixed order under the root and throws a NullPointerException naming the
 * first id it cannot find. Only when all lookups succeed does the private constructor store each
 * view in a final field. Callers then reach the views through these fields and through getRoot,
 * which returns the card typed as a MaterialCardView.
 */
package com.app.databinding;

import android.gesture.GestureOverlayView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;
import com.stacktips.view.CustomCalendarView;

public final class CardCalendarBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final CustomCalendarView calendarView;

  /**
   * This is the same instance as rootView, because bind fills it by casting the root rather than
   * by searching the children.
   */
  @NonNull
  public final MaterialCardView cardCalendar;

  @NonNull
  public final FrameLayout frameCalendar;

  @NonNull
  public final GestureOverlayView gestureOverlayView;

  /**
   * Declared as a plain View, so the lookup for gesture_view accepts a view of any class carrying
   * that id.
   */
  @NonNull
  public final View gestureView;

  @NonNull
  public final LinearLayoutCompat llLoading;

  @NonNull
  public final LinearLayoutCompat llLocationNameCalendar;

  @NonNull
  public final LinearLayoutCompat llScaleCalendar;

  @NonNull
  public final ConstraintLayout llYearMonthSelection;

  @NonNull
  public final RecyclerView recyclerRanges;

  @NonNull
  public final TabLayout tabLayoutCalendar;

  @NonNull
  public final TextView txtCalendarIn;

  @NonNull
  public final TextView txtDropdownMonth;

  @NonNull
  public final TextView txtDropdownYear;

  @NonNull
  public final TextView txtHazardousEnd;

  @NonNull
  public final TextView txtHazardousStart;

  @NonNull
  public final TextView txtIn;

  @NonNull
  public final TextView txtLocationCalendar;

  @NonNull
  public final TextView txtModerateStart;

  @NonNull
  public final TextView txtParameter;

  @NonNull
  public final TextView txtPoorStart;

  @NonNull
  public final TextView txtScale;

  @NonNull
  public final TextView txtSevereStart;

  @NonNull
  public final TextView txtUnhealthyStart;

  /**
   * The constructor is private, so instances come only from bind, which has already checked that
   * every argument is present. Its parameters follow the same order as the field declarations.
   */
  private CardCalendarBinding(@NonNull MaterialCardView rootView,
      @NonNull CustomCalendarView calendarView, @NonNull MaterialCardView cardCalendar,
      @NonNull FrameLayout frameCalendar, @NonNull GestureOverlayView gestureOverlayView,
      @NonNull View gestureView, @NonNull LinearLayoutCompat llLoading,
      @NonNull LinearLayoutCompat llLocationNameCalendar,
      @NonNull LinearLayoutCompat llScaleCalendar,
      @NonNull ConstraintLayout llYearMonthSelection, @NonNull RecyclerView recyclerRanges,
      @NonNull TabLayout tabLayoutCalendar, @NonNull TextView txtCalendarIn,
      @NonNull TextView txtDropdownMonth, @NonNull TextView txtDropdownYear,
      @NonNull TextView txtHazardousEnd, @NonNull TextView txtHazardousStart, @NonNull TextView txtIn,
      @NonNull TextView txtLocationCalendar, @NonNull TextView txtModerateStart,
      @NonNull TextView txtParameter, @NonNull TextView txtPoorStart, @NonNull TextView txtScale,
      @NonNull TextView txtSevereStart, @NonNull TextView txtUnhealthyStart) {
    this.rootView = rootView;
    this.calendarView = calendarView;
    this.cardCalendar = cardCalendar;
    this.frameCalendar = frameCalendar;
    this.gestureOverlayView = gestureOverlayView;
    this.gestureView = gestureView;
    this.llLoading = llLoading;
    this.llLocationNameCalendar = llLocationNameCalendar;
    this.llScaleCalendar = llScaleCalendar;
    this.llYearMonthSelection = llYearMonthSelection;
    this.recyclerRanges = recyclerRanges;
    this.tabLayoutCalendar = tabLayoutCalendar;
    this.txtCalendarIn = txtCalendarIn;
    this.txtDropdownMonth = txtDropdownMonth;
    this.txtDropdownYear = txtDropdownYear;
    this.txtHazardousEnd = txtHazardousEnd;
    this.txtHazardousStart = txtHazardousStart;
    this.txtIn = txtIn;
    this.txtLocationCalendar = txtLocationCalendar;
    this.txtModerateStart = txtModerateStart;
    this.txtParameter = txtParameter;
    this.txtPoorStart = txtPoorStart;
    this.txtScale = txtScale;
    this.txtSevereStart = txtSevereStart;
    this.txtUnhealthyStart = txtUnhealthyStart;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    // Returns the MaterialCardView type rather than View, so callers get card methods without
    // casting. It is the same object as cardCalendar.
    return rootView;
  }

  @NonNull
  public static CardCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated card gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with false: the inflater uses it for layout params and does not attach
    // the view. Attachment happens only through the explicit addView when attachToParent is true.
    View root = inflater.inflate(R.layout.card_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardCalendarBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each search, so whenever a break leaves the block, id names the view
    // that was absent. Example: if every view up to txt_in exists but txt_location_calendar is
    // missing, id holds R.id.txt_location_calendar. The message names that id, and
    // txt_moderate_start through txt_unhealthy_start are never searched.
    missingId: {
      id = R.id.calendar_view;
      // findChildViewById searches the root's descendants and returns null when no view has the
      // id. The result takes the declared type, so a view with this id of a different class raises
      // ClassCastException instead of the missing-id error.
      CustomCalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      // This cast sits between the lookups, so a root that is not a MaterialCardView fails with
      // ClassCastException once calendar_view has been found.
      MaterialCardView cardCalendar = (MaterialCardView) rootView;

      id = R.id.frame_calendar;
      FrameLayout frameCalendar = ViewBindings.findChildViewById(rootView, id);
      if (frameCalendar == null) {
        break missingId;
      }

      id = R.id.gesture_overlay_view;
      GestureOverlayView gestureOverlayView = ViewBindings.findChildViewById(rootView, id);
      if (gestureOverlayView == null) {
        break missingId;
      }

      id = R.id.gesture_view;
      View gestureView = ViewBindings.findChildViewById(rootView, id);
      if (gestureView == null) {
        break missingId;
      }

      id = R.id.ll_loading;
      LinearLayoutCompat llLoading = ViewBindings.findChildViewById(rootView, id);
      if (llLoading == null) {
        break missingId;
      }

      id = R.id.ll_location_name_calendar;
      LinearLayoutCompat llLocationNameCalendar = ViewBindings.findChildViewById(rootView, id);
      if (llLocationNameCalendar == null) {
        break missingId;
      }

      id = R.id.ll_scale_calendar;
      LinearLayoutCompat llScaleCalendar = ViewBindings.findChildViewById(rootView, id);
      if (llScaleCalendar == null) {
        break missingId;
      }

      id = R.id.ll_year_month_selection;
      // This lookup expects a ConstraintLayout, unlike the LinearLayoutCompat groups before it; a
      // different class at this id fails the implicit cast.
      ConstraintLayout llYearMonthSelection = ViewBindings.findChildViewById(rootView, id);
      if (llYearMonthSelection == null) {
        break missingId;
      }

      id = R.id.recycler_ranges;
      RecyclerView recyclerRanges = ViewBindings.findChildViewById(rootView, id);
      if (recyclerRanges == null) {
        break missingId;
      }

      id = R.id.tab_layout_calendar;
      // TabLayout and RecyclerView come from libraries, but the lookup treats them like any other
      // view: found by id and cast to the declared type.
      TabLayout tabLayoutCalendar = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutCalendar == null) {
        break missingId;
      }

      id = R.id.txt_calendar_in;
      TextView txtCalendarIn = ViewBindings.findChildViewById(rootView, id);
      if (txtCalendarIn == null) {
        break missingId;
      }

      id = R.id.txt_dropdown_month;
      TextView txtDropdownMonth = ViewBindings.findChildViewById(rootView, id);
      if (txtDropdownMonth == null) {
        break missingId;
      }

      id = R.id.txt_dropdown_year;
      TextView txtDropdownYear = ViewBindings.findChildViewById(rootView, id);
      if (txtDropdownYear == null) {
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

      id = R.id.txt_in;
      TextView txtIn = ViewBindings.findChildViewById(rootView, id);
      if (txtIn == null) {
        break missingId;
      }

      id = R.id.txt_location_calendar;
      TextView txtLocationCalendar = ViewBindings.findChildViewById(rootView, id);
      if (txtLocationCalendar == null) {
        break missingId;
      }

      id = R.id.txt_moderate_start;
      TextView txtModerateStart = ViewBindings.findChildViewById(rootView, id);
      if (txtModerateStart == null) {
        break missingId;
      }

      id = R.id.txt_parameter;
      TextView txtParameter = ViewBindings.findChildViewById(rootView, id);
      if (txtParameter == null) {
        break missingId;
      }

      id = R.id.txt_poor_start;
      TextView txtPoorStart = ViewBindings.findChildViewById(rootView, id);
      if (txtPoorStart == null) {
        break missingId;
      }

      id = R.id.txt_scale;
      TextView txtScale = ViewBindings.findChildViewById(rootView, id);
      if (txtScale == null) {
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

      // rootView is passed twice, once for getRoot and once for cardCalendar, so both fields
      // reference one card. The rest of the arguments must stay in step with the constructor's
      // parameter order, or views of the same type could end up in the wrong fields.
      return new CardCalendarBinding((MaterialCardView) rootView, calendarView, cardCalendar,
          frameCalendar, gestureOverlayView, gestureView, llLoading, llLocationNameCalendar,
          llScaleCalendar, llYearMonthSelection, recyclerRanges, tabLayoutCalendar, txtCalendarIn,
          txtDropdownMonth, txtDropdownYear, txtHazardousEnd, txtHazardousStart, txtIn,
          txtLocationCalendar, txtModerateStart, txtParameter, txtPoorStart, txtScale,
          txtSevereStart, txtUnhealthyStart);
    }
    // This line is reached only through a break. getResourceName converts the numeric id into its
    // resource name, so the failure points at the exact view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
