/*
 * Shows or dismisses the loading dialog by passing the call on to a BPBaseActivity context; any
 * other context, including null, is ignored by both methods.
 */
package com.ralvadex.libcommon.widgets.loading;

import android.content.Context;

import com.ralvadex.libcommon.BPBaseActivity;

/**
 * 加载对话框的显示与关闭
 */
public class LoadingDialogs {

    public static void show(Context context, String msg) {
        if (context != null && context instanceof BPBaseActivity) {
            ((BPBaseActivity) context).showDialog(msg);
        }
    }

    /**
     * 销毁圆盘
     */
    public static void dismiss(Context context) {
        if (context instanceof BPBaseActivity) {
            BPBaseActivity baseActivity = (BPBaseActivity) context;
            if (baseActivity != null) {
                baseActivity.dismissDialog();
            }
        }
    }

}
