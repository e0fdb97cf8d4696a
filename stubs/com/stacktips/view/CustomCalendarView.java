// Stand-in for the stacktips calendar's com.stacktips.view.CustomCalendarView (library not served):
// keeps the calendar and month index the app sets and draws that month plainly as a title and a
// grid of day numbers.
package com.stacktips.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class CustomCalendarView extends View {
    private Calendar currentCalendar = Calendar.getInstance(Locale.getDefault());
    private int currentMonthIndex = currentCalendar.get(Calendar.MONTH);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CustomCalendarView(Context context) {
        super(context);
    }

    public CustomCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Calendar getCurrentCalendar() {
        return currentCalendar;
    }

    public int getCurrentMonthIndex() {
        return currentMonthIndex;
    }

    public void setCurrentMonthIndex(int currentMonthIndex) {
        this.currentMonthIndex = currentMonthIndex;
    }

    /** Shows the month of the given calendar. */
    public void refreshCalendar(Calendar currentCalendar) {
        this.currentCalendar = currentCalendar;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Unlike the library's calendar, this draws no weekday names, month arrows or tappable
        // days, so the shown month changes only through refreshCalendar.
        float cellWidth = getWidth() / 7f;
        float cellHeight = getHeight() / 7f;
        paint.setColor(Color.DKGRAY);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(cellHeight / 2.5f);
        String title = new SimpleDateFormat("MMMM yyyy", Locale.getDefault()).format(currentCalendar.getTime());
        canvas.drawText(title, getWidth() / 2f, cellHeight * 0.7f, paint);
        Calendar day = (Calendar) currentCalendar.clone();
        day.set(Calendar.DAY_OF_MONTH, 1);
        int column = (day.get(Calendar.DAY_OF_WEEK) - day.getFirstDayOfWeek() + 7) % 7;
        int row = 1;
        int days = day.getActualMaximum(Calendar.DAY_OF_MONTH);
        for (int d = 1; d <= days; d++) {
            canvas.drawText(String.valueOf(d), cellWidth * (column + 0.5f), cellHeight * (row + 0.7f), paint);
            if (++column == 7) {
                column = 0;
                row++;
            }
        }
    }
}
