/*
 * Builds the rows of the promotion-detail list. loadPromotionDetail requests the detail by newsId
 * with the fragment as the callback, and bindPromotionDetail turns a response into multi-type rows
 * and refreshes the adapter. getItems hands out the same Items instance that bindPromotionDetail
 * clears and refills. The last non-null response is kept for getPromotionDetail.
 */
package carmodel.presenter;

import com.ralvadex.carmodel.adapter.multi_type_adapter.MultiTypeItemAdapter;
import com.ralvadex.carmodel.bean.PromotionDetailResponseBean;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeCarPromotionDescriptionBean;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeCarPromotionDetailHeaderBean;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeCommonTitleHeight_50_TextBean;
import com.ralvadex.carmodel.bean.multi_type.MultiTypePromotionDetailCarItemBean;
import com.ralvadex.carmodel.common.BasePresenter;
import com.ralvadex.carmodel.model.CarDealerModel;
import com.ralvadex.carmodel.utils.RequestParams2;
import com.ralvadex.carmodel.view.fragment.CarPromotionDetailFragment;
import com.ralvadex.carmodel.widget.multitype.Items;
import com.ralvadex.libcommon.widgets.loading.Loading;

import java.util.List;

import io.reactivex.disposables.Disposable;

public class CarPromotionDetailPresenter extends BasePresenter<CarPromotionDetailFragment> {

	private final CarDealerModel dealerModel;
	private Items items = new Items();
	private PromotionDetailResponseBean promotionDetail;

	public CarPromotionDetailPresenter(CarPromotionDetailFragment baseView) {
		super(baseView);
		dealerModel = CarDealerModel.getsInstance();
	}

	public Items getItems() {
		return items;
	}

	public void loadPromotionDetail(String cityId, String newsId) {
		RequestParams2 params = new RequestParams2();
		params.put("newsId", newsId);
		Disposable disposable = dealerModel.getPromotionDetail(cityId, params.getParams(), mView);
		addDisposable(disposable);
	}

	/**
	 * Row order is a header row (news info, plus vendor info when present), then a title row and a
	 * description row, then one row per car. Without news info, only car rows appear. A null
	 * response shows the empty state, and both items and the stored detail stay unchanged.
	 */
	public void bindPromotionDetail(Loading loading, PromotionDetailResponseBean response, MultiTypeItemAdapter mAdapter) {
		if (response != null) {
			setPromotionDetail(response);
			// Clearing first keeps a repeated bind from appending duplicate rows.
			items.clear();
			if (response.getNewsInfo() != null) {
				MultiTypeCarPromotionDetailHeaderBean headerBean = new MultiTypeCarPromotionDetailHeaderBean();
				if (response.getNewsInfo() != null) {
					headerBean.setNewsInfo(response.getNewsInfo());
				}
				if (response.getVendorInfo() != null) {
					headerBean.setVendorBean(response.getVendorInfo());
				}
				items.add(headerBean);
				if (response.getNewsInfo() != null) {
					MultiTypeCommonTitleHeight_50_TextBean multiTypeCommonTitleHeight70TextBean = new MultiTypeCommonTitleHeight_50_TextBean();
					MultiTypeCarPromotionDescriptionBean multiTypeCarPromotionDescriptionBean = new MultiTypeCarPromotionDescriptionBean();
					multiTypeCommonTitleHeight70TextBean.setTitle("活动说明");
					multiTypeCarPromotionDescriptionBean.setNewsInfoBean(response.getNewsInfo());
					items.add(multiTypeCommonTitleHeight70TextBean);
					items.add(multiTypeCarPromotionDescriptionBean);
				}
			}
			// A null or empty car list adds no rows, but the adapter is still notified below.
			if (response.getCarList() != null && response.getCarList().size() > 0) {
				List<PromotionDetailResponseBean.CarListBean> carList = response.getCarList();
				for (int i = 0; i < carList.size(); i++) {
					MultiTypePromotionDetailCarItemBean promotionDetailCarItemBean = new MultiTypePromotionDetailCarItemBean();
					promotionDetailCarItemBean.setBean(carList.get(i));
					items.add(promotionDetailCarItemBean);
				}
			}
			mAdapter.notifyDataSetChanged();
		} else {
			loading.show(Loading.Status.EMPTY, "暂无促销信息", "退出");
		}
	}

	public PromotionDetailResponseBean getPromotionDetail() {
		return promotionDetail;
	}

	public void setPromotionDetail(PromotionDetailResponseBean response) {
		promotionDetail = response;
	}
}
