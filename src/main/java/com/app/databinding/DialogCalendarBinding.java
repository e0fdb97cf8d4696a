/*
 * Binds the dialog_calendar layout, exposing a range date picker view from the rangedatepicker
 * library along with a button row and two text views. inflate builds the tree and calls bind. bind
 * resolves the four children by ID in order and, if all are found, casts the root to
 * ConstraintLayout and constructs the instance. A missing child ends binding with a
 * NullPointerException naming that child's resource.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.R;
import com.savvi.rangedatepicker.CalendarPickerView;

/**
 * A class is used to bind {@link View} objects to the UI.
 */
public final class DialogCalendarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CalendarPickerView calendarView;

  @NonNull
  public final ConstraintLayout clSelectButtons;

  @NonNull
  public final AppCompatTextView txtCancel;

  @NonNull
  public final AppCompatTextView txtSelectDates;

  private DialogCalendarBinding(@NonNull ConstraintLayout rootView,
      @NonNull CalendarPickerView calendarView, @NonNull ConstraintLayout clSelectButtons,
      @NonNull AppCompatTextView txtCancel, @NonNull AppCompatTextView txtSelectDates) {
    this.rootView = rootView;
    this.calendarView = calendarView;
    this.clSelectButtons = clSelectButtons;
    this.txtCancel = txtCancel;
    this.txtSelectDates = txtSelectDates;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCalendarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.calendar_view;
      // The picker is found like any other view, and the generic result is cast to
      // CalendarPickerView on assignment. A different view class under calendar_view throws
      // ClassCastException here.
      CalendarPickerView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.cl_select_buttons;
      // A nested ConstraintLayout distinct from the root. Its text views txt_cancel and
      // txt_select_dates are still found from the root, since the search covers all descendants.
      ConstraintLayout clSelectButtons = ViewBindings.findChildViewById(rootView, id);
      if (clSelectButtons == null) {
        break missingId;
      }

      id = R.id.txt_cancel;
      AppCompatTextView txtCancel = ViewBindings.findChildViewById(rootView, id);
      if (txtCancel == null) {
        break missingId;
      }

      id = R.id.txt_select_dates;
      AppCompatTextView txtSelectDates = ViewBindings.findChildViewById(rootView, id);
      if (txtSelectDates == null) {
        break missingId;
      }

      return new DialogCalendarBinding((ConstraintLayout) rootView, calendarView, clSelectButtons,
          txtCancel, txtSelectDates);
    }
    // id holds the failed lookup's value. If only txt_select_dates is absent, the message names
    // that resource, since the three earlier lookups succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
