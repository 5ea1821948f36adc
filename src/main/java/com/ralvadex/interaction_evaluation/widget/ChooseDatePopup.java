/*
 * Shows a bottom-anchored popup with two number wheels for picking a year and a month, then passes
 * the pair to an OnDateSelectListener. show stores an optional "yyyy-MM-dd" string and calls
 * updatePickers, which sets the wheels from that date or from today. The confirm button checks the
 * pair against the current month before calling the listener. year, month and currentMonth are
 * shared between updatePickers and onClick, so onClick depends on updatePickers having run first.
 */
package com.ralvadex.interaction_evaluation.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvadex.interaction_evaluation.R;
import com.ralvadex.interaction_evaluation.R2;
import com.ralvadex.libcommon.tools.StringUtils;
import com.ralvadex.libcommon.tools.ToastUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public class ChooseDatePopup extends PopupWindow implements View.OnClickListener {
    @BindView(R2.id.carmodel_cancel) TextView carmodelCancel;
    @BindView(R2.id.carmodel_make_sure) TextView carmodelMakeSure;
    @BindView(R2.id.np1) NumberPicker np1;
    @BindView(R2.id.np2) NumberPicker np2;

    private Context context;
    /**
     * year and month come from the last date that parsed; a parse failure leaves them at the
     * values from an earlier call.
     */
    private int year;
    private int month;
    /**
     * currentMonth is today's month, 1 to 12, recorded by updatePickers and read by onClick.
     */
    private int currentMonth;
    private String date;

    private OnDateSelectListener listener;

    public ChooseDatePopup(Context context) {
        super(context);
        this.context = context;
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.interaction_evaluation_date_dialog, null);
        setContentView(view);
        // ButterKnife.bind fills the four @BindView fields from the inflated view, and
        // bindListeners reads them, so this call must come first.
        ButterKnife.bind(this, view);

        setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        // With a background set, setOutsideTouchable lets a tap outside the popup close it.
        setBackgroundDrawable(new ColorDrawable());
        setFocusable(true);
        setTouchable(true);
        setOutsideTouchable(true);
        setAnimationStyle(R.style.interaction_evaluation_param_showPopupAnimation);

        bindListeners();
    }

    private void bindListeners() {
        carmodelCancel.setOnClickListener(this);
        carmodelMakeSure.setOnClickListener(this);
    }


    /**
     * 更新两个滚轮视图
     */
    public void updatePickers() {
        if (!StringUtils.isEmpty(date)) {
            Calendar calendar = Calendar.getInstance();
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            try {
                calendar.setTime(format.parse(date));
                year = calendar.get(Calendar.YEAR);
                // Calendar.MONTH counts from 0, so 1 is added to keep month and the wheels in the
                // range 1 to 12.
                month = calendar.get(Calendar.MONTH) + 1;
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        Calendar calendar = Calendar.getInstance();
        int currentYear = calendar.get(Calendar.YEAR);
        currentMonth = calendar.get(Calendar.MONTH) + 1;
        int currentDay = calendar.get(Calendar.DAY_OF_MONTH);

        // The year wheel runs from 1900 to the current year and the month wheel from 1 to 12. A
        // date that parses to 2015-03-xx puts the wheels on 2015 and 3, while an empty date or a
        // stored value of 0 or below falls back to today.
        np1.setMaxValue(currentYear);
        if (StringUtils.isEmpty(date) || year <= 0) {
            np1.setValue(currentYear);
        } else {
            np1.setValue(year);
        }
        np1.setMinValue(1900);
        np1.setWrapSelectorWheel(false);
        // Blocking descendant focus keeps the wheel's inner text field from taking focus.
        np1.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        np2.setMaxValue(12);
        if (StringUtils.isEmpty(date) || month <= 0) {
            np2.setValue(currentMonth);
        } else {
            np2.setValue(month);
        }
        np2.setMinValue(1);
        np2.setWrapSelectorWheel(false);
        np2.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
    }

    public void show(String date, View view) {
        this.date = date;
        updatePickers();
        // show can be called while the popup is open: the wheels refresh and the popup is not
        // shown a second time.
        if (!isShowing()) {
            showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.carmodel_cancel) {
            dismiss();
        }

        if (id == R.id.carmodel_make_sure) {
            // Without a listener, the confirm button only closes the popup.
            if(listener != null){
                int value1 = np1.getValue();
                int value2 = np2.getValue();
                int maxValue1 = np1.getMaxValue();
                int maxValue2 = np2.getMaxValue();
                // Only a future month in the current year is rejected. If today is in month 6,
                // picking the current year with month 7 shows a toast instead of calling the
                // listener, while any month in an earlier year passes.
                if (value1 >= maxValue1 && value2 > currentMonth) {
                    ToastUtils.show("请选择正确的购车时间");
                } else {
                    listener.onDateSelect(value1, value2);
                }
            }
            // The popup closes after confirm whether or not the listener was called.
            dismiss();
        }
    }
    
    public void setOnDateSelectListener(OnDateSelectListener listener){
        this.listener = listener;
    }
    
    public interface OnDateSelectListener {
        public void onDateSelect(int year, int month);
    }

    public void release() {
    }
}
