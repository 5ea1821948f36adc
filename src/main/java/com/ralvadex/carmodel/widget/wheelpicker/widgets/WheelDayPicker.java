package com.ralvadex.carmodel.widget.wheelpicker.widgets;

import android.content.Context;
import android.widget.NumberPicker;

import java.util.Calendar;

/**
 * The day wheel of a date picker: the days of its year and month (0-11, as Calendar counts them).
 */
public class WheelDayPicker extends NumberPicker {
    private int year;
    private int month;

    public WheelDayPicker(Context context) {
        super(context);
        setMinValue(1);
        Calendar today = Calendar.getInstance();
        setYearAndMonth(today.get(Calendar.YEAR), today.get(Calendar.MONTH));
    }

    /** Keeps the chosen day, clamped to the days of the new month. */
    public void setYearAndMonth(int year, int month) {
        this.year = year;
        this.month = month;
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month, 1);
        int days = c.getActualMaximum(Calendar.DAY_OF_MONTH);
        int day = Math.min(getValue(), days);
        setMaxValue(days);
        setValue(Math.max(1, day));
    }

    public int getCurrentDay() {
        return getValue();
    }

    public int getYear() {
        return year;
    }

    /** The month, 0 for January. */
    public int getMonth() {
        return month;
    }
}
