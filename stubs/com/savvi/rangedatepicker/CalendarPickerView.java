// Stand-in for the savvi range date picker's com.savvi.rangedatepicker.CalendarPickerView (library
// not served): the app only places it in a layout, so it is a plain FrameLayout.
package com.savvi.rangedatepicker;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Shows no calendar, unlike the library's picker.
 */
public class CalendarPickerView extends FrameLayout {
    public CalendarPickerView(Context context) {
        super(context);
    }

    public CalendarPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
