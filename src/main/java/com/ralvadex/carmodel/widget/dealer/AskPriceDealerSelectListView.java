/*
 * Shows an ask-price vendor list in a RecyclerView and tracks which vendors the user has picked.
 * The caller pushes each list through updateVendorList, which rebuilds the selection from the
 * vendors' own isSelect flags. It creates the PriceAskAdapter on the first call and swaps its data
 * on later calls. Row taps come back from the adapter to toggle selection, capped at five, and log
 * a click event. Phone taps go to PhoneCallHelper with the page id, and the request callbacks are
 * empty, so this view loads nothing itself.
 */
package com.ralvadex.carmodel.widget.dealer;

import carmodel.presenter.CarModelView;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.adapter.DealerListAdapter;
import com.ralvadex.carmodel.adapter.PriceAskAdapter;
import com.ralvadex.clues.bean.GetVendorListBean;
import com.ralvadex.carmodel.utils.EventorUtils2;
import com.ralvadex.carmodel.utils.PhoneCallHelper;
import com.ralvadex.carmodel.utils.StrUtils;
import com.ralvadex.carmodel.utils.WrapContentLinearLayoutManager;
import com.ralvadex.data.Eventor;
import com.ralvadex.libcommon.tools.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class AskPriceDealerSelectListView extends FrameLayout implements CarModelView, PriceAskAdapter.VendorActionListener {
    private View mainView;
    private RecyclerView recyclerView;
    private PriceAskAdapter priceAskAdapter;
    private final String defaultDealerListTag = "S_TAG_DEFAULT_DEALER_LIST";
    private final String locationDealerListTag = "S_TAG_LOCATION_DEALER_LIST";
    private DealerListAdapter dealerListAdapter;
    private String pageId;

    private String cidFilter;
    private int sourceType;
    private String askPriceId;
    private String pageSource;

    private boolean showCidTip = false;
    /**
     * Live selection, handed out by reference through getSelectedList; rebuilt for each new vendor
     * list and kept in step with each vendor's isSelect flag on every tap.
     */
    private List<GetVendorListBean> selectedList = new ArrayList();

    public List<GetVendorListBean> getSelectedList() {
        return selectedList;
    }

    public AskPriceDealerSelectListView(@NonNull Context context) {
        super(context);
    }

    public AskPriceDealerSelectListView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public AskPriceDealerSelectListView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Makes initParams one-shot: values from the first call stick and later calls are ignored.
     */
    private boolean initialized = false;

    public void initParams(String cidFilter, String pageId, String pageSource, int sourceType, String askPriceId, int queryType) {
        if (!initialized) {
            initialized = true;
            this.pageSource = pageSource;
            this.cidFilter = cidFilter;
            this.sourceType = sourceType;
            this.askPriceId = askPriceId;
            this.pageId = pageId;
        }
    }

    /**
     * Inflates the layout into this view once, on first access; getRecyclerView finds the list
     * inside it.
     */
    private View getMainView() {
        if (mainView == null) {
            mainView = inflate(getContext(), R.layout.carmodel_view_dealer_select_list_view, this);
        }
        return mainView;
    }

    @Override
    public void onRequestStart(String tag) {
    }

    @Override
    public void onRequestSuccess(String tag, Object obj) {
    }

    /**
     * The adapter keeps the passed list, and refreshVendorState may insert a tip row into it, so
     * the caller's list is changed in place.
     */
    public void setVendorDataToListView(List<GetVendorListBean> vendors) {
        getSelectedList().clear();
        if (priceAskAdapter == null) {
            refreshVendorState(vendors);

            // The first call builds and attaches the adapter with this view as listener, so row
            // taps reach onVendorSelected and onVendorPhoneClicked.
            priceAskAdapter = new PriceAskAdapter(getContext(), vendors);
            priceAskAdapter.setListener(this);
            priceAskAdapter.setSellLabel(askPriceId);
            getRecyclerView().setAdapter(priceAskAdapter);
        } else {
            refreshVendorState(vendors);
            priceAskAdapter.setVendors(vendors);
            priceAskAdapter.setSellLabel(askPriceId);
        }
    }

    @Override
    public void onRequestFail(String tag, Throwable e) {
    }

    @Override
    public boolean canReceive() {
        // True only while the context is an Activity that is not finishing; for example, an
        // application context gives false.
        return getContext() != null && getContext() instanceof Activity && !((Activity) getContext()).isFinishing();
    }

    private RecyclerView getRecyclerView() {
        if (recyclerView == null) {
            recyclerView = getMainView().findViewById(R.id.carmodel_rlv);
            recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getContext()));
        }
        return recyclerView;
    }

    @Override
    public void onVendorSelected(GetVendorListBean vendor) {
        new EventorUtils2.EventorBuilder()
                .setRefId(StrUtils.orEmpty(pageId))
                .setTitle("jingxiaoshangliebiao")
                .setEventType(Eventor.Type.CLICK)
                .build()
                .reportEvent();
        // Deselecting drops the vendor from the selection. Selecting checks the cap first: with
        // five already picked (size 5 > 4) a toast shows and nothing changes, while with four
        // picked the fifth is added.
        if (vendor.isSelect) {
            vendor.isSelect = false;
            if (getSelectedList().contains(vendor)) {
                getSelectedList().remove(vendor);
            }
        } else {
            if (getSelectedList().size() > 4) {
                ToastUtils.show("最多选择5家经销商");
                return;
            }
            vendor.isSelect = true;
            getSelectedList().add(vendor);
        }
        if (priceAskAdapter != null) {
            priceAskAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 处理点击PriceAsk电话
     */
    @Override
    public void onVendorPhoneClicked(GetVendorListBean vendor) {
        EventorUtils2.trackClickWithRef("400dianhua", pageSource);
        PhoneCallHelper phoneCallHelper = new PhoneCallHelper();
        phoneCallHelper.setLastNumber(pageId);
        // Passes the vendor id as text, the constant 1 and the vendor's tel number.
        phoneCallHelper.requestPhoneWithFallback((Activity) getContext(), String.valueOf(vendor.getId()), 1, vendor.getTel());
        return;
    }

    private void refreshVendorState(List<GetVendorListBean> vendors) {
        // The selection is rebuilt from scratch, so vendors still flagged isSelect from an earlier
        // pass stay chosen.
        getSelectedList().clear();
        // 恢复当前页面用户已选中的
        for (int i = 0; i < vendors.size(); i++) {
            GetVendorListBean vendor = vendors.get(i);
            if (vendor.isSelect) {
                getSelectedList().add(vendor);
            }
        }
        // 插入CID提示 信息
        if (showCidTip) {
            insertTipItem(vendors, cidFilter);
        }
    }

    /**
     * Inserts one tip row before the first vendor whose cid, as text, differs from cidFilter. For
     * cids 7,7,9 and filter "7", the tip goes to index 2, giving 7,7,tip,9. Nothing is inserted
     * when every cid matches, and a null filter never matches, so the tip lands at index 0.
     */
    private void insertTipItem(List<GetVendorListBean> vendors, String cidFilter) {
        for (int i = 0; i < vendors.size(); i++) {
            GetVendorListBean tmp = vendors.get(i);
            if (!("" + tmp.getCid()).equalsIgnoreCase(cidFilter)) {
                GetVendorListBean tipVendor = new GetVendorListBean();
                tipVendor.isTip = true;
                // The insert shifts later items, so the loop stops here instead of scanning on.
                vendors.add(i, tipVendor);
                break;
            }
        }
    }

    /**
     * 更换当前列表内容
     *
     * @param vendors 新的数据结合
     */
    public void updateVendorList(List<GetVendorListBean> vendors) {
        setVendorDataToListView(vendors);
    }
}
