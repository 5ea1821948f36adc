package presenter;

import com.ralvadex.news.model.autoshow.IAutoShowData;

import java.util.List;

/**
 * What the home page's auto-show tab and its presenter say to each other.
 */
public interface AutoShowContract {

    interface AutoShowView {
        void showFirstPage(List<IAutoShowData> items);

        void appendData(List<IAutoShowData> items);

        /** A next page came: more may be asked for. */
        void finishLoadMore();

        void onLoadFailed();

        void showLoading();

        void hideLoading();

        void reportUiTime(boolean success);

        /** noMore: the list has ended (load-more goes off). */
        void setLoadMoreEnabled(boolean noMore);

        boolean isActive();
    }
}
