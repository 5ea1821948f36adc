/*
 * A single view interface; every result and error callback takes the caller's tag as its first
 * argument, so each outcome can be matched to the request that produced it.
 */
package core;

import com.ralvadex.libinteraction_qa.model.QaHomeQaModel;
import com.ralvadex.libinteraction_qa.model.QaHomeTopData;

import java.util.List;

/**
 * 问答首页
 */
public interface QaHomeContract {

    interface View {
        boolean isActive();

        void onRequestError(String requestType, Throwable t);

        /** 话题与车系行、猜你喜欢 */
        void onTopDataLoaded(String requestTag, QaHomeTopData bean);

        /** 大家都在看的一页;firstPage 为重新取的第一页(其后页码加一) */
        void onHighQualityLoaded(String requestTag, List<QaHomeQaModel> data, boolean firstPage);

        void onLoadError(String requestTag, Throwable t);
    }
}
