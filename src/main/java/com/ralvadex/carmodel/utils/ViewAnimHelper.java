/*
 * Shakes a view with ShakeAnimator, using the x6 dimension resource as the amplitude. The shake
 * runs either at once or posted to run later through the view's message queue. A null context or
 * view makes either method return without effect.
 */
package com.ralvadex.carmodel.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.ralvadex.carmodel.R;
import com.ralvadex.funcanim.ShakeAnimator;

/**
 * 控件动画工具类
 *
 */

public class ViewAnimHelper {

    /**
     * 抖动控件
     */
    public static void shakeView(Context context, View view) {
        if (context == null || view == null) {
            return;
        }

        // Any exception from the resource lookup or the animation is swallowed, so a failed shake
        // leaves the view as it was.
        try {
            int value = (int) context.getResources().getDimension(R.dimen.x6);
            new ShakeAnimator(context).shake(view, 0, value);
        } catch (Exception e) {
        }
    }

    /**
     * view.post方式 抖动控件
     */
    public static void shakeViewOnPost(final Context activity, final View view) {
        if (activity == null || view == null) {
            return;
        }

        try {
            view.post(new Runnable() {
                @Override
                public void run() {
                    int value = (int) activity.getResources().getDimension(R.dimen.x6);
                    new ShakeAnimator(activity).shake(view, 0, value);
                }
            });
        } catch (Exception e) {
        }
    }
}
