/*
 * Shows a full-width drop-down with a range slider for car age and turns slider positions into
 * whole years for a label. On confirm it hands the label and a years string to the registered
 * listener. updateAgeText is the only code that writes minAge/maxAge, which the confirm button
 * reads. Those fields therefore match the last slider update or setAgeRange call.
 */
package com.ralvadex.taoche.widget.popupwindow;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ralvadex.taoche.R;
import com.ralvadex.taoche.utils.EventorUtils2;
import com.ralvadex.taoche.widget.TaoCheCarRangSeekBar;

public class CarAgeFilterPopup extends PopupWindow {
    private Context context;
    TextView ageText;
    TaoCheCarRangSeekBar rangeSeekBar;
    TextView confirmButton;
    private OnAgeSelectedListener listener;
    int minAge,maxAge;

    public void setOnAgeSelectedListener(OnAgeSelectedListener listener) {
        this.listener = listener;
    }

    public interface OnAgeSelectedListener {
        void onSelected(String ageText,String value);
    }
    public CarAgeFilterPopup(Context context) {
        this.context = context;
        View view = LayoutInflater.from(this.context).inflate(R.layout.taoche_popup_taoche_car_filter_age, null);
        setContentView(view);
        ageText =  (TextView) view.findViewById(R.id.tv_show_age);
        confirmButton=  (TextView) view.findViewById(R.id.tv_confirm);
        rangeSeekBar = (TaoCheCarRangSeekBar)view.findViewById(R.id.rangebar);
        // Runs after the views are looked up, because setupWindow uses all three of them.
        setupWindow();
    }
    private void setupWindow() {
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setAnimationStyle(R.style.taoche_ranklist_popmenu_animation);
        setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(R.color.taoche_c_00_000000)));
        setOutsideTouchable(false);
        setFocusable(true);
        ageText.setText("不限");
        setAgeRange(0,120);//设置初始车龄范围
        rangeSeekBar.setOnRangeChangedListener(new TaoCheCarRangSeekBar.OnRangeChangedListener() {
            @Override
            public void onRangeChanged(TaoCheCarRangSeekBar ageView, float leftValue, float rightValue) {
                updateAgeText((int)leftValue, (int)rightValue);
            }

        });
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventorUtils2.trackRefTypeClick("chelingtiaojianqueding","","second");
                if (listener != null) {
                    // Sends the current label and the minAge-maxAge string from the last label
                    // update, for example 3-6.
                    listener.onSelected(ageText.getText().toString(),minAge+"-"+maxAge);
                }

            }
        });

    }

    @Override
    public void showAsDropDown(View anchor) {
        super.showAsDropDown(anchor);
    }

    private void updateAgeText(int minValue, int maxValue) {
        // Example (29, 59): leftValue is 30, leftAge 3, and rightAge round(60/10) = 6, so the
        // label is 3-6年 and the value 3-6. Example (0, 120): rightAge is round(12.1) = 12, which
        // is above 11, so the label is 不限 with the value 0-12.
        int leftValue = minValue%120 == 0 ? minValue : minValue + 1;
        // 滑块刻度换算为年数（每10格约一年）
        int leftAge = Math.round(leftValue / 10f);
        int rightAge = Math.round((maxValue + 1) / 10f);

        if (minValue == 0)
        {
            if (rightAge > 11 || rightAge == 0)
            {
                ageText.setText("不限");
            }
            else
            {
                ageText.setText(rightAge + "年以内");
            }
        }
        else
        {
            if (rightAge > 11)
            {
                ageText.setText(leftAge + "年以上");
            }
            else
            {
                ageText.setText(leftAge + "-" + rightAge + "年");
            }
        }
        // 最大最小相等时显示 x年
        if (leftAge == rightAge)
        {
            if (leftAge == 0 || leftAge > 12)
            {
                ageText.setText("不限");
            }
            else
            {
                ageText.setText(leftAge + "年");
            }
        }
        minAge=leftAge;
        maxAge=rightAge;


    }
    public void setAgeRange(int lowRange, int highRange)
    {
        // Does nothing before the slider exists. Otherwise it moves both thumbs and recomputes the
        // label and minAge/maxAge directly from the given values.
        if (rangeSeekBar != null)
        {
            rangeSeekBar.setValue(lowRange, highRange);
            updateAgeText(lowRange, highRange);
        }
    }





}
