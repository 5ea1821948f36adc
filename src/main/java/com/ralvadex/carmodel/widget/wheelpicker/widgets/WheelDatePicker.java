package com.ralvadex.carmodel.widget.wheelpicker.widgets;

public class WheelDatePicker {
    private Object wheelDayPicker;
    private int month;
    private int selectedDay;
    private int visibleItemCount;
    private int year;

    public Object getWheelDayPicker() {
        return wheelDayPicker;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public void setSelectedDay(int selectedDay) {
        this.selectedDay = selectedDay;
    }

    public void setVisibleItemCount(int visibleItemCount) {
        this.visibleItemCount = visibleItemCount;
    }

    public void setYear(int year) {
        this.year = year;
    }
}
