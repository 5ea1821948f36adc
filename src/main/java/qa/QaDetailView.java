/*
 * Lists the calls QaDetailPresenter makes on the answer-detail page. The page tells results apart
 * by numeric ids instead of by separate methods.
 */
package qa;

import com.ralvadex.libcommon.filecache.rxcache.data.ResultFrom;

/**
 * 回答详情页
 */
public interface QaDetailView {

    interface Callback {
        /**
         * 请求成功:callbackId 1 回答(InteractionRepleyDetailBean),2 回答已删除,3 关注结果
         * (InteractionAttentionBean);requestCode 为请求时给的值
         */
        void onCallback(Object data, int callbackId, int requestCode, ResultFrom from);

        /** 请求失败:3 取回答失败,11 关注失败 */
        void onAction(int type);

        void onRetry(int type);

        /**
         * Checked before onCallback or onAction is called.
         */
        boolean isActive();

        void initPresenter();
    }
}
