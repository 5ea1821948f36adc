/*
 * Shows the detail of one promotion, identified by a news id, as a list and offers price inquiry,
 * phone call and map navigation for the dealer behind it. newInstance stores the id in the
 * arguments, and initViews reads it back, builds the list, and requests the detail through the
 * presenter under loadDataTag. The presenter reports progress through onRequestStart,
 * onRequestSuccess and onRequestFail, and on success binds the response into the shared adapter.
 * Click handlers later read the presenter's cached detail with getPromotionDetail to get car,
 * dealer and serial ids, so they do nothing useful before a successful load.
 */
package com.ralvadex.carmodel.view.fragment;

import carmodel.presenter.CarPromotionDetailPresenter;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.Unbinder;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.R2;
import com.ralvadex.carmodel.adapter.multi_type_adapter.CarPromotionDetailHeaderAdapter;
import com.ralvadex.carmodel.adapter.multi_type_adapter.CarPromotionDescriptionAdapter;
import com.ralvadex.carmodel.adapter.multi_type_adapter.CommonTitleHeight50Adapter;
import com.ralvadex.carmodel.adapter.multi_type_adapter.MultiTypeItemAdapter;
import com.ralvadex.carmodel.adapter.multi_type_adapter.MultiTypeItemAdapterFactory;
import com.ralvadex.carmodel.adapter.multi_type_adapter.OnItemChildClickListener;
import com.ralvadex.carmodel.adapter.multi_type_adapter.PromotionDetailCarAdapter;
import com.ralvadex.carmodel.bean.PromotionDetailResponseBean;
import com.ralvadex.carmodel.bean.common.CarModelCommonVendorBean;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeCarPromotionDescriptionBean;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeCarPromotionDetailHeaderBean;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeCommonTitleHeight_50_TextBean;
import com.ralvadex.carmodel.bean.multi_type.MultiTypePromotionDetailCarItemBean;
import com.ralvadex.carmodel.common.BasePresenter;
import com.ralvadex.carmodel.utils.ClueLauncher;
import com.ralvadex.carmodel.utils.EventorUtils2;
import com.ralvadex.carmodel.utils.PhoneCallHelper;
import com.ralvadex.carmodel.utils.StrUtils;
import com.ralvadex.carmodel.view.BaseWrapperFragment;
import com.ralvadex.carmodel.widget.util.rlvItemDecoration.FirstItemSpaceItemDecoration;
import com.ralvadex.libinteraction_qa.utils.SpaceItemDecoration;
import com.ralvadex.libcommon.tools.StringUtils;
import com.ralvadex.libcommon.tools.ToastUtils;
import com.ralvadex.libcommon.widgets.dialog.ExternalMapDialog;
import com.ralvadex.libcommon.widgets.loading.Loading;

import java.util.List;

/**
 * Serves as the presenter's view, receiving request callbacks keyed by tag, and as the click and
 * reload listener for its own widgets.
 */
public class CarPromotionDetailFragment extends BaseWrapperFragment implements View.OnClickListener, Loading.OnReloadListener{
    private String newsId;
    @BindView(R2.id.carmodel_content)
    FrameLayout mContent;
    @BindView(R2.id.carmodel_four)
    TextView mFour;
    @BindView(R2.id.carmodel_ask_price)
    TextView mAskPrice;
    @BindView(R2.id.carmodel_bottom_content)
    LinearLayout carmodelBottomContent;
    @BindView(R2.id.carmodel_loading_content)
    RelativeLayout mLoadingContent;
    @BindView(R2.id.carmodel_container)
    RelativeLayout mContainer;
    @BindView(R2.id.carmodel_close)
    ImageView mClose;
    /**
     * Created in initRecyclerView, so it is null until then; the request callbacks all dereference
     * it.
     */
    private Loading loadingView;
    Unbinder unbinder11;

    /**
     * Builds a new presenter on every call rather than returning mPresenter, and so does
     * createPresenter.
     */
    @Override
    public Object getPresenter() {
        return newPresenter();
    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    /**
     * The id goes into the arguments under "newsId", the same key initViews reads back with
     * getStringArg.
     */
    public static final CarPromotionDetailFragment newInstance(String newsId) {
        CarPromotionDetailFragment fragment = new CarPromotionDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putString("newsId", newsId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.carmodel_fragment_car_promotion_detail;
    }

    @Override
    protected void initViews() {
        // The id must be read before loadData, because requestPromotionDetail sends this field.
        newsId = getStringArg("newsId");
        // Runs before loadData so that loadingView and the adapter exist by the time the request
        // callbacks use them.
        initRecyclerView();
        loadData();
    }

    /**
     * Shared with the presenter, which fills it in bindPromotionDetail after a successful load.
     */
    private MultiTypeItemAdapter adapter;

    private void initRecyclerView() {
        // Both decorations use the same spacing, read from the x20 dimension and truncated to an
        // int.
        int space = (int) mContent.getResources().getDimension(R.dimen.x20);
        SpaceItemDecoration dividerItemDecoration = new SpaceItemDecoration(space, 0, space, 0);
        FirstItemSpaceItemDecoration decoration = new FirstItemSpaceItemDecoration(space);
        // The list is built in code and placed into the mContent frame further down, not inflated
        // from the layout.
        RecyclerView rlv = new RecyclerView(hostContext);
        rlv.setLayoutManager(new LinearLayoutManager(hostContext));
        rlv.addItemDecoration(dividerItemDecoration);
        rlv.addItemDecoration(decoration);
        adapter = MultiTypeItemAdapterFactory.createAdapter();
        // Only the header and car-item adapters get itemListener, so child clicks from those two
        // item types reach onItemChildClick; the title and description items report none.
        adapter.register(MultiTypeCarPromotionDetailHeaderBean.class, new CarPromotionDetailHeaderAdapter(hostContext, itemListener));
        adapter.register(MultiTypeCommonTitleHeight_50_TextBean.class, new CommonTitleHeight50Adapter(hostContext));
        adapter.register(MultiTypeCarPromotionDescriptionBean.class, new CarPromotionDescriptionAdapter(hostContext));
        adapter.register(MultiTypePromotionDetailCarItemBean.class, new PromotionDetailCarAdapter(hostContext, itemListener));
        // The presenter's items become the adapter's data, and
        // bindPromotionDetail later receives this same adapter to fill it.
        adapter.setData(((CarPromotionDetailPresenter) mPresenter).getItems());
        rlv.setAdapter(adapter);
        mContent.addView(rlv);
        // The loading view lives in mLoadingContent, and this fragment is its reload listener, so
        // its error and empty states call back into reload.
        loadingView = Loading.create(hostContext, mLoadingContent);
        loadingView.setReloadListener(this);
        mClose.setOnClickListener(this);
        mFour.setOnClickListener(this);
        mAskPrice.setOnClickListener(this);
    }


    private void loadData() {
        requestPromotionDetail();
    }

    /**
     * Passed with every detail request and matched in the three callbacks; a callback with any
     * other tag falls to the default branch and is ignored.
     */
    public final String loadDataTag = "S_TAG_LOAD_DATA";

    private void requestPromotionDetail() {
        ((CarPromotionDetailPresenter) mPresenter).loadPromotionDetail(loadDataTag, newsId);
    }

    public CarPromotionDetailPresenter newPresenter() {
        return new CarPromotionDetailPresenter(this);
    }

    @Override
    public void onRequestStart(String tag) {
        switch (tag) {
            case loadDataTag://请求开始
                loadingView.show(Loading.Status.START);
                break;
            default:
                break;
        }
    }

    @Override
    public void onRequestSuccess(String tag, Object t) {
        switch (tag) {
            case loadDataTag://请求成功
                // The result arrives as Object and is cast here, so the presenter must deliver a
                // PromotionDetailResponseBean for this tag; the presenter also gets loadingView
                // along with the adapter.
                loadingView.show(Loading.Status.SUCCESS);
                PromotionDetailResponseBean detailBean = (PromotionDetailResponseBean) t;
                ((CarPromotionDetailPresenter) mPresenter).bindPromotionDetail(loadingView, detailBean, adapter);
                break;
            default:
                break;
        }
    }

    @Override
    public void onRequestFail(String tag, Throwable throwable) {
        switch (tag) {
            case loadDataTag://请求失败
                // Showing the error status lets the user trigger reload, which repeats the same
                // request.
                loadingView.show(Loading.Status.ERROR);
                break;
            default:
                break;
        }
    }

    @Override
    public void reload(Loading.Status status) {
        // An error status retries the request, an empty status closes the host activity, and any
        // other status does nothing; the cast assumes hostContext is an Activity.
        if (status == Loading.Status.ERROR) {
            requestPromotionDetail();
        } else if (status == Loading.Status.EMPTY) {
            ((Activity) hostContext).finish();
        }
    }

    /**
     * 询价
     */
    private void askPriceForCar(PromotionDetailResponseBean.CarListBean carListBean, String fromPage, String fromRegion, String type) {
        // The tapped car's id wins; for example, a car item with id "123" is used as is, while an
        // empty one falls back to the vendor's own car id.
        String carId = carListBean.getCarId();
        PromotionDetailResponseBean bean = ((CarPromotionDetailPresenter) mPresenter).getPromotionDetail();
        // Without cached detail or vendor info the inquiry is silently skipped, since the dealer
        // and serial ids come only from there.
        if (null == bean || null == bean.getVendorInfo()) {
            return;
        }
        CarModelCommonVendorBean vendorBean = bean.getVendorInfo();
        String serialId = vendorBean.getSerialId();
        String carId1 = vendorBean.getCarId();
        String dealerId = vendorBean.getDealerId();

        if (!StringUtils.isEmpty(carId)) {
            trackAndOpenAskPrice(dealerId, serialId, carId, fromPage, fromRegion, type);
        } else {
            trackAndOpenAskPrice(dealerId, serialId, carId1, fromPage, fromRegion, type);
        }
    }

    private void trackAndOpenAskPrice(String dealerId, String serialId, String carId, String fromPage, String fromRegion, String type) {
        // The tracking value is mapped case-insensitively: "chekuanliebiao" becomes "liebiao",
        // "difu" stays "difu", and anything else leaves it empty, while the unmapped type still
        // goes to ClueLauncher.
        String typeValue = "";
        if ("chekuanliebiao".equalsIgnoreCase(type)) {
            typeValue = "liebiao";
        } else if ("difu".equalsIgnoreCase(type)) {
            typeValue = type;
        }
        EventorUtils2.trackClickWithRegionRef("xundijia", typeValue, carId);
        // The three ids pass through StrUtils.orEmpty, while fromPage, fromRegion and type go
        // through unchanged.
        ClueLauncher.startClueActivity(hostContext, StrUtils.orEmpty(serialId), StrUtils.orEmpty(carId), StrUtils.orEmpty(dealerId),
                fromPage, fromRegion, type);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.carmodel_close) {
            ((Activity) hostContext).finish();
        } else if (id == R.id.carmodel_ask_price) {//询底价
            PromotionDetailResponseBean detailBean = ((CarPromotionDetailPresenter) mPresenter).getPromotionDetail();
            if (null != detailBean) {
                if (null != detailBean.getCarList()) {
                    List<PromotionDetailResponseBean.CarListBean> carLists = detailBean.getCarList();
                    // The bottom button always inquires about the first car in the list; an empty
                    // list does nothing, and only a null list shows the toast.
                    if (carLists.size() > 0) {
                        askPriceForCar(carLists.get(0), "xiangqingxunjia", "cuxiaoxinwen", "difu");
                    }
                } else {
                    ToastUtils.show("暂无促销车款");
                }
            }
        } else if (id == R.id.carmodel_four) {//电话
            PromotionDetailResponseBean detailBean = ((CarPromotionDetailPresenter) mPresenter).getPromotionDetail();
            if (null != detailBean && null != detailBean.getVendorInfo()) {
                String dealerId = detailBean.getVendorInfo().getDealerId();
                String serialId = detailBean.getVendorInfo().getSerialId();
                String carId = detailBean.getVendorInfo().getCarId();
                String centerNumber = detailBean.getVendorInfo().getCallCenterNumber();
                // Dealer id and call center number both go to PhoneCallHelper; the click is
                // tracked afterwards with the vendor's car id under "difu".
                new PhoneCallHelper().requestPhoneWithFallback((Activity) hostContext, dealerId, 1, centerNumber);
                EventorUtils2.trackClickWithRegionRef("400dianhua", "difu", StrUtils.orEmpty(carId));
            } else {
                ToastUtils.show("未获取到经销商信息");
            }
        }
    }

    /**
     * Receives child clicks from the header and car-item adapters, dispatching on the child id
     * they report.
     */
    OnItemChildClickListener itemListener = new OnItemChildClickListener() {
        @Override
        public void onItemChildClick(int childId, Object t, View v, int pos) {
            switch (childId) {
                case 110://车型询价
                    // The instanceof guard means a payload of any other type is dropped instead of
                    // throwing a cast exception.
                    if (t instanceof PromotionDetailResponseBean.CarListBean) {
                        askPriceForCar((PromotionDetailResponseBean.CarListBean) t, "xiangqingxunjia", "cuxiaoxinwen", "chekuanliebiao");
                    }
                    break;
                case 930://4S店地图导航
                    // Vendor info is required because the map dialog takes its latitude, longitude
                    // and dealer name from it; the click is tracked only when the dialog opens.
                    if (((CarPromotionDetailPresenter) mPresenter).getPromotionDetail() != null
                            && ((CarPromotionDetailPresenter) mPresenter).getPromotionDetail().getVendorInfo() != null) {
                        EventorUtils2.trackClick("jingxiaoshang");
                        CarModelCommonVendorBean vendorBean = ((CarPromotionDetailPresenter) mPresenter).getPromotionDetail().getVendorInfo();
                        new ExternalMapDialog(hostContext,
                                        vendorBean.getMapLat(),
                                        vendorBean.getMapLng(),
                                        vendorBean.getDealerName())
                                .show();
                    }
                    break;
                default:
                    break;
            }

        }
    };
}
