/*
 * Static helpers for UI code: null and lifecycle checks for a Context, Fragment or View;
 * dp-to-pixel conversion from the system display metrics; summing the measured heights of a
 * ListView's adapter rows; and stripping every character outside ASCII letters, digits and the
 * U+4E00 to U+9FA5 CJK range. The methods are independent and keep no state, so they can be called
 * in any order.
 */
package com.ralvadex.taoche.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.support.v4.app.Fragment;
import android.util.TypedValue;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * ClassName: CommonUtils
 * Function: 一些基础工具
 */
public class CommonUtils {

    private static final String TAG = CommonUtils.class.getSimpleName();

    /**
     * 判断Activity是否已经销毁
     *
     * @return true-activity并未被销毁  false-activity已经销毁
     */
    public static boolean isContextValid(Context context) {

        if (context == null) {
            return false;
        }
        // Only an Activity can report that it is finishing, so any other non-null Context, such as
        // an Application context, counts as valid.
        if ((context instanceof Activity) && ((Activity) context).isFinishing()) {
            return false;
        }
        return true;
    }

    public static boolean isFragmentValid(Fragment fragment) {
        // A fragment that is being removed counts as invalid even while it is still attached.
        if (fragment == null || fragment.isDetached() || fragment.isRemoving()) {
            return false;
        }
        return true;
    }

    public static boolean isViewValid(View view) {
        if (view == null) {
            return false;
        }
        return true;
    }

    /**
     * 根据手机分辨率从 DP 单位 转成为 PX(像素)
     */
    public static int dp2px(int dpValue) {
        // Resources.getSystem() gives the device metrics without needing a Context. The cast
        // truncates, so 1 dp at density 2.625 yields 2 px, not 3.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, Resources.getSystem().getDisplayMetrics());
    }

    /**
     * 根据手机分辨率从 DP 单位 转成为 PX(像素)
     */
    public static float dp2pxFloat(float dpValue) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, Resources.getSystem().getDisplayMetrics());
    }

    /**
     * 获取可以滑动的Listview的实际的高度
     */
    public static int getListViewHeight(ListView listView, boolean all, int size) {
        if (listView == null) {
            return 0;
        }
        ListAdapter adapter = listView.getAdapter();
        if (adapter == null) {
            return 0;
        }
        if (adapter.getCount() <= 0) {
            return 0;
        }

        // When all is set, size is ignored and every row is counted. Otherwise size is capped at
        // the row count, so asking for 10 rows of a 4-row adapter measures only 4.
        if (all) {
            size = adapter.getCount();
        } else {
            if (size > adapter.getCount()) {
                size = adapter.getCount();
            }
        }

        int totalHeight = 0;
        View listItem;
        for (int i = 0; i < size; i++) {
            listItem = adapter.getView(i, null, listView);
            listItem.measure(0, 0);  // 计算子项View 的宽高
            totalHeight += listItem.getMeasuredHeight();  // 统计所有子项的总高度
        }
        // Dividers sit only between rows, so 3 rows of 100 px with a 2 px divider give 300 + 2*2 =
        // 304. The max keeps a zero or negative size from subtracting height.
        totalHeight += listView.getDividerHeight() * Math.max(size - 1, 0);
        return totalHeight;
    }

    public static String removeSpecialChars(String str) {
        String result = "";
        try {
            // 匹配非中文，非字母，非数字
            Pattern p = Pattern.compile("[^a-zA-Z0-9\u4E00-\u9FA5]");
            Matcher m = p.matcher(str);
            // Any exception, such as the one raised for a null input, returns the empty result.
            result = m.replaceAll("").trim();
        } catch (Exception e) {
            return result;
        }
        return result;
    }
}
