package com.ralvadex.personalcenter.tools;

import android.view.View;
import android.view.ViewGroup;

import com.ralvadex.libcommon.tools.ResourceUtils;

/**
 * Gives a task button its size (in design pixels of a 750-wide screen) and background.
 */
public class ButtonStyler {

    public static void style(View view, int designWidth, int designHeight, int backgroundRes, String tag) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params != null) {
            params.width = ResourceUtils.dp2px(designWidth / 2f);
            params.height = ResourceUtils.dp2px(designHeight / 2f);
            view.setLayoutParams(params);
        }
        view.setBackgroundResource(backgroundRes);
        view.setTag(tag);
    }
}
