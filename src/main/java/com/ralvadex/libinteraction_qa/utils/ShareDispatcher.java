/*
 * Builds a share request for a question or answer and runs it on the activity. The request carries
 * the content's title, text, picture and link, statistics made from the content id and type, the
 * caller's dialog-click and result listeners, a filter and extra panel buttons.
 */
package com.ralvadex.libinteraction_qa.utils;

import android.app.Activity;

import com.ralvadex.libinteraction_qa.model.ShareData;
import com.ralvadex.libshare.model.ExtraBtnType;
import com.ralvadex.libshare.model.StaticsInfo;

import common.ShareDialogClickListener;
import common.ShareFilter;
import common.ShareRequestFactory;
import common.ShareResultListener;

/**
 * 分享问题或回答:分享面板带上额外按钮,统计信息为内容 id 与类型
 */
public class ShareDispatcher {

    public static void share(String id, String type, Activity activity, ShareData shareData,
                             ShareDialogClickListener dialogClickListener, ShareResultListener resultListener,
                             ShareFilter filter, ExtraBtnType... buttons) {
        // With no activity or no share data, nothing is built and no panel opens.
        if (activity == null || shareData == null) {
            return;
        }
        ShareRequestFactory.create()
                .title(shareData.getTitle())
                .content(shareData.getContent())
                .imgUrl(shareData.getImg())
                .link(shareData.getLink())
                .staticsInfo(new StaticsInfo(id, type))
                .shareDialogClick(dialogClickListener)
                .shareResult(resultListener)
                .intercepter(filter)
                .customBtn(buttons)
                .excute(activity);
    }

    public static void dispatch(String id, String type, Activity activity, ShareData shareData,
                                ShareDialogClickListener dialogClickListener, ShareResultListener resultListener,
                                ShareFilter filter, ExtraBtnType... buttons) {
        // Every argument goes to share unchanged, so both entry points behave the same.
        share(id, type, activity, shareData, dialogClickListener, resultListener, filter, buttons);
    }
}
