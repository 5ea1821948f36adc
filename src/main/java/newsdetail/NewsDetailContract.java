/*
 * The page that NewsDetailPresenter drives. isPageActive and isAdapterEmpty are queries the
 * presenter asks before acting: the first decides whether a late answer is dropped, and the second
 * whether to show loading and add rows. The remaining methods are commands.
 */
package newsdetail;

import com.ralvadex.news.model.cardmodel.INewDetailData;
import com.ralvadex.news.model.cardmodel.NewsDetailModel;
import com.ralvadex.news.model.cardmodel.VendorModel;
import com.ralvadex.news.model.itemmodel.NewsDynamicModel;

import java.util.List;

/** The partner article page: what its presenter tells the page. */
public interface NewsDetailContract {

    interface NewsDetailView {
        void setDynamicModel(NewsDynamicModel dynamicModel);

        void setDetailModel(NewsDetailModel detailModel);

        void startLoading();

        void showLoadSuccess();

        void finishRefresh();

        void showVendor(VendorModel vendorModel);

        void showContentNotFound();

        void hideLoading();

        void showLoading();

        void addDetailItems(List<INewDetailData> details);

        /**
         * Checked at the start of each of the presenter's result callbacks; false means the result
         * is dropped.
         */
        boolean isPageActive();

        boolean isAdapterEmpty();
    }
}
