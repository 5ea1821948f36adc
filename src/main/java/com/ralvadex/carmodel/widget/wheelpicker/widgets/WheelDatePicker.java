/*
 * Lays out three equal-width wheels side by side: NumberPickers for year and month and a
 * WheelDayPicker for the day. Turning the year or month wheel, or calling setYear or setMonth,
 * recomputes the day wheel's range for that month and keeps the chosen day where it fits.
 */
package com.ralvadex.carmodel.widget.wheelpicker.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Calendar;

/**
 * A date picker of three wheels: year, month (1-12) and day.
 */
public class WheelDatePicker extends LinearLayout {
    private final NumberPicker yearPicker;
    private final NumberPicker monthPicker;
    private final WheelDayPicker dayPicker;
    private int visibleItemCount = 3;

    public WheelDatePicker(Context context) {
        this(context, null);
    }

    public WheelDatePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        Calendar today = Calendar.getInstance();
        yearPicker = new NumberPicker(context);
        yearPicker.setMinValue(1990);
        // Years run from 1990 to one past the current year; setYear raises the maximum when given
        // a later year.
        yearPicker.setMaxValue(today.get(Calendar.YEAR) + 1);
        yearPicker.setValue(today.get(Calendar.YEAR));
        monthPicker = new NumberPicker(context);
        monthPicker.setMinValue(1);
        monthPicker.setMaxValue(12);
        monthPicker.setValue(today.get(Calendar.MONTH) + 1);
        dayPicker = new WheelDayPicker(context);
        dayPicker.setValue(today.get(Calendar.DAY_OF_MONTH));
        NumberPicker.OnValueChangeListener change = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // monthPicker shows 1-12 while WheelDayPicker takes Calendar's 0-11, hence the -1.
                // For example, February 2024 gives setYearAndMonth(2024, 1), 29 days, and a chosen
                // day of 31 becomes 29.
                dayPicker.setYearAndMonth(yearPicker.getValue(), monthPicker.getValue() - 1);
            }
        };
        yearPicker.setOnValueChangedListener(change);
        monthPicker.setOnValueChangedListener(change);
        LayoutParams lp = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1);
        addView(yearPicker, lp);
        // Each child needs its own LayoutParams, so the weighted params are copied; width 0 with
        // weight 1 splits the row into thirds.
        addView(monthPicker, new LayoutParams(lp));
        addView(dayPicker, new LayoutParams(lp));
    }

    public WheelDayPicker getWheelDayPicker() {
        return dayPicker;
    }

    public void setYear(int year) {
        yearPicker.setMaxValue(Math.max(yearPicker.getMaxValue(), year));
        // NumberPicker.setValue does not fire the change listener, so the day wheel is updated
        // here by hand.
        yearPicker.setValue(year);
        dayPicker.setYearAndMonth(year, monthPicker.getValue() - 1);
    }

    /** The month, 1 for January. */
    public void setMonth(int month) {
        monthPicker.setValue(month);
        dayPicker.setYearAndMonth(yearPicker.getValue(), month - 1);
    }

    public void setSelectedDay(int selectedDay) {
        dayPicker.setValue(selectedDay);
    }

    public void setVisibleItemCount(int visibleItemCount) {
        this.visibleItemCount = visibleItemCount;
    }
}
