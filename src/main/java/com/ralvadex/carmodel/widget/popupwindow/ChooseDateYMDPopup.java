/*
 * A bottom sheet holding a WheelDatePicker for a full year, month and day, seeded from a
 * yyyy-MM-dd string and reporting the confirmed date through OnDateYMDSelectListener. showWithDate
 * stores the string and calls refreshPickers to position the wheel before opening. Confirming
 * reads the three values back from the wheel's day picker, reports them and closes.
 */
package com.ralvadex.carmodel.widget.popupwindow;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.R2;
import com.ralvadex.carmodel.widget.wheelpicker.widgets.WheelDatePicker;
import com.ralvadex.libcommon.tools.StringUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public class ChooseDateYMDPopup extends PopupWindow implements View.OnClickListener {


    private Context context;
    @BindView(R2.id.carmodel_cancel)
    TextView carmodelCancel;
    @BindView(R2.id.carmodel_make_sure)
    TextView carmodelMakeSure;
    @BindView(R2.id.carmodel_wheel_date_picker)
    WheelDatePicker carmodelWheelDatePicker;
    private String dateText;//传入的日期
    private int selectedYear;
    private int selectedMonth;

    public ChooseDateYMDPopup(Context context) {
        super(context);
        this.context = context;
        this.initView(context);
    }

    private void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.carmodel_date_ymd_dialog, null);
        this.setContentView(view);
        ButterKnife.bind(this, view);
        //设置弹出窗口的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        //设置弹出窗口的高
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置弹出窗口的背景
        this.setBackgroundDrawable(new ColorDrawable());

        this.setFocusable(true);
        this.setTouchable(true);
        this.setOutsideTouchable(true);
        this.setAnimationStyle(R.style.carmodel_param_showPopupAnimation);

        this.bindListeners();
    }

    private void bindListeners() {
        carmodelCancel.setOnClickListener(this);
        carmodelMakeSure.setOnClickListener(this);
    }

    /**
     * 根据日期重置各个pickerview
     */
    public void refreshPickers() {
        // The wheel below is positioned on the given date, or on today's date if none can be parsed.
        Calendar c2 = Calendar.getInstance();
        if (!StringUtils.isEmpty(dateText)) {
            Calendar c = Calendar.getInstance();
            try {
                // SimpleDateFormat is lenient by default, so e.g. 2020-02-30 is read as 1 March
                // 2020 and the wheel opens on that day.
                c.setTime(new SimpleDateFormat("yyyy-MM-dd").parse(dateText));
                selectedYear = c.get(Calendar.YEAR);
                selectedMonth = c.get(Calendar.MONTH) + 1;
                c2.setTime(c.getTime());

            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        int year = c2.get(Calendar.YEAR);
        int month = c2.get(Calendar.MONTH) + 1;
        int day = c2.get(Calendar.DAY_OF_MONTH);
        currentMonth = month;
        // The month handed to the wheel is 1-based, e.g. a parsed 2021-03-15 sets year 2021, month
        // 3 and day 15.
        carmodelWheelDatePicker.setYear(year);
        carmodelWheelDatePicker.setMonth(month);
        carmodelWheelDatePicker.setSelectedDay(day);
        carmodelWheelDatePicker.setVisibleItemCount(3);
    }

    public void onDismissed() {

    }

    private int currentMonth = 0;

    /**
     * Re-seeds the wheel on every call; when already showing the sheet stays where it is,
     * otherwise it opens at the bottom centre of view's window.
     */
    public void showWithDate(String dateStr, View view) {
        dateText = dateStr;
        refreshPickers();
        if (!isShowing()) {
            showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }
    }

    private OnDateYMDSelectListener listener;

    public interface OnDateYMDSelectListener {
        void onDateSelected(int year, int month, int day);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.carmodel_cancel) {
            this.dismiss();
        }

        if (id == R.id.carmodel_make_sure) {
            if (listener != null) {
                // All three values are read from the day picker rather than from separate year and
                // month wheels.
                int day = carmodelWheelDatePicker.getWheelDayPicker().getCurrentDay();
                int month = carmodelWheelDatePicker.getWheelDayPicker().getMonth();//0~11
                int year = carmodelWheelDatePicker.getWheelDayPicker().getYear();
                // One is added to the 0-based month, so a wheel on March, month 2, is reported as
                // 3, matching the 1-based months used when seeding.
                listener.onDateSelected(year, month + 1, day);
            }
            // Closes after confirming even with no listener, in which case nothing is reported.
            this.dismiss();
        }
    }

    public void setOnDateSelectListener(OnDateYMDSelectListener listener) {
        this.listener = listener;
    }
}
