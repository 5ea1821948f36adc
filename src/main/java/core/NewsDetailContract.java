/*
 * Declares the view side of the article page, NewsView, which NewsDetailPresenter drives. Its two
 * queries, isAttached and hasDetails, let the presenter drop results once the page is gone. They
 * also let it choose between keeping content already shown and reporting not-found after a failed
 * load. The remaining methods are one-way notifications.
 */
package core;

import com.ralvadex.libshare.model.ExtraBtnType;
import com.ralvadex.news.model.ShareConfig;
import com.ralvadex.news.model.UserActiveModel;
import com.ralvadex.news.model.RelevantRecommCarModel;
import com.ralvadex.news.model.cardmodel.INewDetailData;
import com.ralvadex.news.model.cardmodel.NewsDetailModel;
import com.ralvadex.news.model.conetentmodel.MediaInfo;
import com.ralvadex.news.model.itemmodel.NewsDynamicModel;

import java.util.List;

/** The article page: what its presenter tells the page. */
public interface NewsDetailContract {

    interface NewsView {
        boolean isAttached();

        void onDetailsLoaded(List<INewDetailData> details);

        void onUserActive(UserActiveModel activeModel);

        void showLoading();

        void shareImage(String url, ExtraBtnType extraBtnType);

        void onCommentCount(int count);

        boolean hasDetails();

        void showLoadSuccess();

        void onNotFound();

        void onShowLoading();

        void onHideLoading();

        void onInquiryCar(RelevantRecommCarModel.RelevantRecommCar car);

        void onDynamicLoaded(NewsDynamicModel dynamicModel);

        void onMediaInfo(MediaInfo mediaInfo);

        void onNewsDetail(NewsDetailModel newsDetail);

        void onRefreshFailed();

        void onLoadMoreFailed();

        void onStatisticReady(boolean success);

        /**
         * Called after more comments are appended to the same row list earlier passed to
         * onDetailsLoaded, instead of handing over a new list.
         */
        void notifyAdapterChanged();

        void setLoadMoreEnabled(boolean enabled);

        void onNoMoreData();

        void onShareConfig(ShareConfig shareConfig);
    }
}
