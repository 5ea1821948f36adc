package com.ralvadex.msgcenter.view;

import android.view.ViewGroup;

import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.msgcenter.model.XiaoAiStatusModel;

/**
 * The page that hosts the assistant entry: AiStatusPresenter reports the assistant's status to it.
 */
public interface XiaoAiViewListener {

    boolean isPageAdded();

    void onAiStatusLoaded(String tag, HttpResult<XiaoAiStatusModel> data);

    void onPageInfoChanged(String infoId, String pageInfo);

    void onRefresh();

    void onCloseClicked();

    void onAiViewAttached(ViewGroup aiViewRl);

    void onMessageClick(String url);

    void onRetry();

    void onAiTextClick();
}
