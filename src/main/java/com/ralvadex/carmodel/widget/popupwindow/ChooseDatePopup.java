/*
 * A bottom sheet with two number pickers, for year and month, seeded from a yyyy-MM-dd string and
 * reporting the confirmed pair through OnDateSelectListener. showWithDate stores the string,
 * refreshPickers derives the picker values from it and from today's date, and onClick checks the
 * choice against the current year and month before reporting.
 */
package com.ralvadex.carmodel.widget.popupwindow;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.R2;
import com.ralvadex.libcommon.tools.StringUtils;
import com.ralvadex.libcommon.tools.ToastUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public class ChooseDatePopup extends PopupWindow implements View.OnClickListener {


    private Context context;
    @BindView(R2.id.np1)
    NumberPicker np1;
    @BindView(R2.id.np2)
    NumberPicker np2;
    @BindView(R2.id.carmodel_cancel)
    TextView carmodelCancel;
    @BindView(R2.id.carmodel_make_sure)
    TextView carmodelMakeSure;
    private String dateText;//传入的日期
    private int selectedYear;
    private int selectedMonth;

    public ChooseDatePopup(Context context) {
        super(context);
        this.context = context;
        this.initView(context);
    }

    private void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.carmodel_date_dialog, null);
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
        if (!StringUtils.isEmpty(dateText)) {
            Calendar c = Calendar.getInstance();
            try {
                // SimpleDateFormat parses leniently by default, so an out-of-range field rolls
                // over, e.g. 2020-13-01 reads as January 2021; a failed parse leaves selectedYear
                // and selectedMonth from any earlier call, and those are used below.
                c.setTime(new SimpleDateFormat("yyyy-MM-dd").parse(dateText));
                selectedYear = c.get(Calendar.YEAR);
                selectedMonth = c.get(Calendar.MONTH) + 1;

            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        Calendar c2 = Calendar.getInstance();
        int year = c2.get(Calendar.YEAR);
        int month = c2.get(Calendar.MONTH) + 1;
        int day = c2.get(Calendar.DAY_OF_MONTH);
        // Today's month, kept for the future-date check in onClick.
        currentMonth = month;
        np1.setMaxValue(year);
        if (StringUtils.isEmpty(dateText) || selectedYear <= 0) {
            np1.setValue(year);
        } else {
            np1.setValue(selectedYear);
        }
        // The year wheel spans 1900 to the current year and, with wrapping off, stops at both
        // ends.
        np1.setMinValue(1900);
        np1.setWrapSelectorWheel(false);
        np1.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        // Month values are 1-based, matching selectedMonth and the Calendar month plus one.
        np2.setMaxValue(12);
        if (StringUtils.isEmpty(dateText) || selectedMonth <= 0) {
            np2.setValue(month);
        } else {
            np2.setValue(selectedMonth);
        }
        np2.setMinValue(1);
        np2.setWrapSelectorWheel(false);
        np2.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
    }

    public void onDismissed() {

    }

    private int currentMonth = 0;

    /**
     * Calling this while already shown only re-seeds the pickers; otherwise the sheet opens at the
     * bottom centre of the window holding view.
     */
    public void showWithDate(String dateStr, View view) {
        dateText = dateStr;
        refreshPickers();
        if (!isShowing()) {
            showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }
    }

    private OnDateSelectListener listener;

    public interface OnDateSelectListener {
        void onDateSelected(int year, int month);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.carmodel_cancel) {
            this.dismiss();
        }

        if (id == R.id.carmodel_make_sure) {
            if (listener != null) {
                int year = np1.getValue();
                int month = np2.getValue();
                int maxY = np1.getMaxValue();
                int maxM = np2.getMaxValue();
                // Only a later month of the latest selectable year is refused, e.g. with today in
                // month 5, picking the current year and month 7 shows a toast instead of
                // reporting, while month 5 is reported.
                if (year >= maxY && month > currentMonth) {
                    ToastUtil.show("\u8bf7\u9009\u62e9\u6b63\u786e\u7684\u8d2d\u8f66\u65f6\u95f4");
                } else {
                    listener.onDateSelected(year, month);
                }

            }
            // The sheet closes after confirming whether the date was reported, refused, or there
            // was no listener.
            this.dismiss();
        }
    }

    public void setOnDateSelectListener(OnDateSelectListener listener) {
        this.listener = listener;
    }
}
