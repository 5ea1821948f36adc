/*
 * Helpers that play the upward-floating praise animation over a view by opening a
 * ZanAnimPopupWindow. Both methods use a horizontal offset of 0 and a vertical gap read from the
 * x6 dimension resource.
 */
package com.ralvadex.libcommon.commentsystem.util;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;

import com.ralvadex.component.R;
import com.ralvadex.libcommon.tools.CommonUtils;

public class AnimationControllerUtil {


    /**
     * 执行往上飘的点赞动画
     */
    public static void showPraiseUpAnimation(Context context, View view) {
        if (context == null || view == null) {
            return;
        }
        // Any failure while reading resources or showing the popup is caught, so the call ends
        // without an animation instead of throwing.
        try {
            int left = 0;
            int space = (int) context.getResources().getDimension(R.dimen.x6);
            ZanAnimPopupWindow window = new ZanAnimPopupWindow(context);
            window.showUp(view, left, space);//向上飘
        } catch (Exception e) {
        }

    }

    /**
     * 执行往上飘的点赞动画   控件定位到绝对位置
     */
    public static void showPraiseUpLocationAnimation(Activity activity, View view) {
        if (activity == null || view == null) {
            return;
        }
        try {
            int left = 0;

            int space = (int) activity.getResources().getDimension(R.dimen.x6);
            // Subtracting the status bar height keeps the absolute placement aligned; for example,
            // a 12 px gap and a 24 px status bar give a y offset of -12.
            int offsetY = 0 - CommonUtils.getStatusBarHeight(activity);
            Log.e("offsetY", " =  " + offsetY);
            ZanAnimPopupWindow window = new ZanAnimPopupWindow(activity);
            window.showLocation(view, left, space + offsetY);
        } catch (Exception e) {
        }

    }

}
