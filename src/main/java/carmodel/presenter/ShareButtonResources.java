/*
 * Static helpers for the share panel. They map a button's type to a drawable and a label, split
 * free width into equal gaps between buttons, read the screen width, and find the Activity behind
 * a Context. Icon and label choice both key on ExtraBtnType.getIndex() compared with
 * ShareButtonIndex constants.
 */
package carmodel.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import com.ralvadex.libshare.R;
import com.ralvadex.libshare.model.ExtraBtnType;

/**
 * 一些静态数据，辅助分享实现
 */

public class ShareButtonResources {
    /**
     * Non-platform buttons switch to a dark drawable when darkMode is true. The favourite button
     * follows its checked state instead, and the five social platforms ignore darkMode.
     */
    public static int getButtonIcon(ExtraBtnType type, boolean darkMode) {
        int icon;
        switch (type.getIndex()) {
            // Cases follow getIndex() rather than the enum constant itself, so a type's index must
            // match these constants.
            case ShareButtonIndex.INDEX_DYNAMIC:
                icon = darkMode ? R.drawable.share_d_dynamic_dark : R.drawable.share_d_dynamic;
                break;
            case ShareButtonIndex.INDEX_YC_CHAT:
                icon = darkMode ? R.drawable.share_d_yc_chat_dark : R.drawable.share_d_yc_chat;
                break;
            case ShareButtonIndex.INDEX_YC_DISLIKE:
                icon = darkMode ? R.drawable.share_d_yc_dislike_dark : R.drawable.share_d_yc_dislike;
                break;
            case ShareButtonIndex.INDEX_DELETE:
                icon = darkMode ? R.drawable.share_d_delete_dark : R.drawable.share_d_delete;
                break;
            case ShareButtonIndex.INDEX_REPORT:
                icon = darkMode ? R.drawable.share_d_report_dark : R.drawable.share_d_report;
                break;
            case ShareButtonIndex.INDEX_FAVORITE:
                icon = type.isChecked() ? R.drawable.share_d_fav_checked : R.drawable.share_d_fav;
                break;
            case ShareButtonIndex.INDEX_DOWNLOAD:
                icon = darkMode ? R.drawable.share_d_download_dark : R.drawable.share_d_download;
                break;
            case ShareButtonIndex.INDEX_WEIBO:
                icon = R.drawable.share_d_weibo;
                break;
            case ShareButtonIndex.INDEX_WECHAT_COMMENT:
                icon = R.drawable.share_d_wechat_comment;
                break;
            case ShareButtonIndex.INDEX_WECHAT:
                icon = R.drawable.share_d_wechat;
                break;
            case ShareButtonIndex.INDEX_QQ:
                icon = R.drawable.share_d_qq;
                break;
            case ShareButtonIndex.INDEX_QZONE:
                icon = R.drawable.share_d_qzone;
                break;
            // Unknown indices get a transparent color resource, so that slot draws nothing instead
            // of failing.
            default:
                icon = R.color.share_transparent;
                break;
        }
        return icon;
    }

    /**
     * 计算分享按钮的间隔
     *
     * @param buttonWidth 单个按钮宽度
     * @param areaWidth   分享可用的width,
     * @param areaPaddingLeft 分享左边空白
     * @param areaPaddingRight 分享右边空白
     * @param count       按钮个数
     * @return 根据区域宽度和按钮个数平分的间隔
     */
    public static int computeItemSpacing(int buttonWidth, int areaWidth, int areaPaddingLeft, int areaPaddingRight, int count) {
        // Free width is split across the count - 1 gaps between buttons. Example: an area of 720
        // with padding 20 and 20 and five 100-wide buttons gives (720 - 40 - 500) / 4 = 45.
        return (int) ((areaWidth - areaPaddingLeft - areaPaddingRight  - buttonWidth * count) / (count - 1f));
    }

    /**
     * 获得屏幕宽度，单位px
     */
    public static int getScreenWidth(Activity context) {
        //noinspection deprecation
        return context.getWindowManager().getDefaultDisplay().getWidth();
    }

    /**
     * 解压activity
     */
    public static Activity unwrapActivity(Context context) {
        if (context != null) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            // Wrapper levels are unwrapped one by one. If the innermost context is not an Activity,
            // the cast throws ClassCastException.
            return context instanceof ContextWrapper ?
                    unwrapActivity(((ContextWrapper) context).getBaseContext()) : (Activity) context;
        }
        return null;
    }

    public static String getButtonLabel(ExtraBtnType type) {
        String label;
        switch (type.getIndex()) {
            case ShareButtonIndex.INDEX_FAVORITE:
                // Only a checked favourite button has its text replaced, with the fixed
                // cancel-favourite label; every other button uses getText().
                label = type.isChecked() ? "取消收藏" : type.getText();
                break;
            default:
                label = type.getText();
                break;
        }
        return label;
    }

}
