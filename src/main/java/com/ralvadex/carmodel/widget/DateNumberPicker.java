/*
 * Recolors the text field of the platform NumberPicker: each overridden addView overload passes
 * the newly added child to tintEditText, which gives EditText children a fixed text color. A
 * private helper can also replace the picker's selection divider by reflection.
 */
package com.ralvadex.carmodel.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;

import com.ralvadex.carmodel.R;

import java.lang.reflect.Field;

public class DateNumberPicker extends NumberPicker {
    public DateNumberPicker(Context context) {
        this(context, null);
    }

    public DateNumberPicker(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DateNumberPicker(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        initPicker();
    }

    private void initPicker() {
    }

    @Override
    public void addView(View child) {
        super.addView(child);

        // Tinting runs after super.addView, so the child is already attached when its color
        // changes.
        tintEditText(child);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);

        tintEditText(child);
    }

    @Override
    public void addView(View child, ViewGroup.LayoutParams params) {
        super.addView(child, params);

        tintEditText(child);
    }

    // 设置字体颜色。
    public void tintEditText(View view) {
        // Only EditText children change; any other child is left as it is.
        if (view instanceof EditText) {
            ((EditText) view).setTextColor(Color.parseColor("#BAA785"));
        }
    }

    /**
     * 通过反射设置分隔线颜色
     */
    private void setNumberPickerDividerColor(NumberPicker picker) {
        // Scans NumberPicker's own declared fields for the divider by name and stops at the first
        // match; if no field has that name, nothing changes.
        Field[] pickerFields = NumberPicker.class.getDeclaredFields();
        for (Field pf : pickerFields) {
            if (pf.getName().equals("mSelectionDivider")) {
                pf.setAccessible(true);
                try {
                    // Failures while setting the field or looking up the color are printed and not
                    // thrown.
                    pf.set(picker, new ColorDrawable(getResources().getColor(R.color.carmodel_red_ff5d4e)));
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                } catch (Resources.NotFoundException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
                break;
            }
        }
    }
}
