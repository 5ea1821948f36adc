/*
 * Shows a vertical list of dealers under two tabs and expands it on demand. The first tab shows
 * the list given to bindData. The second tab shows a nearby list that the host supplies later
 * through setNearList. Only three rows are shown until the "look more" text is tapped, which sets
 * showAll. Selecting the nearby tab before any nearby list is cached runs a login check: a
 * logged-out user is sent to log in and the selector snaps back, while a logged-in user triggers
 * OnCheckPassedListener so the host can fetch and then call setNearList. bindData must run before
 * tab changes or "look more", because refreshList writes into the adapter it creates.
 */
package com.ralvadex.carmodel.widget;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import core.LocationHelper2;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.R2;

import com.ralvadex.carmodel.bean.InvoiceDealerListBean;
import com.ralvadex.carmodel.bean.common.CarModelCommonVendorBean;
import com.ralvadex.carmodel.utils.CarConsultHelper;
import com.ralvadex.carmodel.utils.CarModelConfig;
import carmodel.presenter.EventTracker;
import com.ralvadex.carmodel.utils.LoginHelper;
import carmodel.presenter.StringUtils;
import com.ralvadex.carmodel.view.activity.CarDealerDetailActivity;
import com.ralvadex.carmodel.widget.dialog.AskSellerDialogActivity;
import com.ralvadex.data.Eventor;
import com.ralvadex.libcommon.tools.ToastUtils;
import com.drarono.router.Router;

import java.util.List;

public class InvoiceDealerListView extends LinearLayout implements
        RadioGroup.OnCheckedChangeListener, DealerListAdapter.OnItemActionListener {

    /**
     * Kept from bindData and sent as the source id of the "look more" click event.
     */
    private String sourceId;
    private Context context;
    @BindView(R2.id.carmodel_rb_reduce_max)
    RadioButton mRbReduceMax;
    @BindView(R2.id.carmodel_rv_near)
    RadioButton mRvNear;
    @BindView(R2.id.carmodel_rg_dealer_selector)
    RadioGroup mRgDealerSelector;
    @BindView(R2.id.carmodel_rlv_dealers)
    RecyclerView mRlvDealers;
    @BindView(R2.id.carmodel_tv_look_more)
    TextView mTvLookMore;
    private DealerListAdapter adapter;
    /**
     * The list from the last non-empty bindData; the first tab and the fallback for "look more"
     * both read it.
     */
    private List<CarModelCommonVendorBean> allDealers;
    /**
     * Stays null until setNearList gets a non-empty list. onCheckedChanged treats null as "nearby
     * not fetched yet".
     */
    private List<CarModelCommonVendorBean> nearDealers;
    /**
     * True after "look more" and set back to false on every tab change, so switching tabs
     * collapses the list to three rows again.
     */
    private boolean showAll;
    /**
     * Car id from bindData, used for the dealer detail screen and the phone call, instead of the
     * car id carried by each dealer.
     */
    private String carId;
    /**
     * Host callback that loads the nearby list once the login check on the nearby tab has passed.
     */
    private OnCheckPassedListener listener;
    public InvoiceDealerListView(@NonNull Context context) {
        this(context, null);
    }

    public InvoiceDealerListView(@NonNull Context context, @Nullable AttributeSet
            attrs) {
        this(context, attrs, 0);
    }

    public InvoiceDealerListView(@NonNull Context context, @Nullable AttributeSet
            attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    /**
     * Inflates the layout into this view, then binds fields. The RecyclerView gets a vertical
     * layout manager and has nested scrolling turned off, so it does not scroll by itself inside a
     * scrolling parent. The check listener is attached last, after the group is bound.
     */
    private void initView() {
        this.setOrientation(VERTICAL);
        View view = inflate(getContext(), R.layout.carmodel_view_invoice_dealer_list, this);
        ButterKnife.bind(view);
        mRlvDealers.setLayoutManager(new LinearLayoutManager(context));
        mRlvDealers.setNestedScrollingEnabled(false);
        mRgDealerSelector.setOnCheckedChangeListener(this);
    }

    /**
     * The ids are stored before the null checks, so they update even when the view ends up hidden.
     * A null or empty list hides the whole view and leaves any earlier adapter in place. Each
     * successful call builds a new adapter; for example, 5 dealers show "look more" and give the
     * adapter the first 3.
     */
    public void bindData(String sourceId, String carId, InvoiceDealerListBean data) {
        this.sourceId = sourceId;
        this.carId = carId;
        if (data == null) {
            setVisibility(GONE);
            return;
        }
        if (data.getList() == null || data.getList().size() == 0) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        allDealers = data.getList();
        if (allDealers.size() > 3) {
            mTvLookMore.setVisibility(VISIBLE);
        } else {
            mTvLookMore.setVisibility(GONE);
        }
        adapter = new DealerListAdapter(context, limitDealers(data.getList()));
        adapter.setOnItemActionListener(this);
        mRlvDealers.setAdapter(adapter);
    }

    /**
     * Returns either the list itself or a subList view that shares the same backing list, never a
     * copy. The list must be non-null. With 5 items and showAll false the result is items 0 to 2;
     * with showAll true, or with 3 or fewer items, all of them come back.
     */
    public List<CarModelCommonVendorBean> limitDealers(List<CarModelCommonVendorBean>
                                                                   list) {
        if (list.size() <= 3) {
            return list;
        }
        if (!showAll) {
            return list.subList(0, 3);
        } else {
            return list;
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        showAll = false;
        if (checkedId == R.id.carmodel_rb_reduce_max) {
            refreshList(allDealers);
        } else {
            if (nearDealers == null) {
                // Clears the listener on the shared LocationHelper2 instance before the login
                // check. This happens only on the path where no nearby list is cached.
                LocationHelper2.getInstance().setLocationListener(null);
                if (!LoginHelper.checkLoggedIn(context)) {
                    LoginHelper.guideLogin(context);
                    // Puts the check back on the first tab without firing this method again. The
                    // rows keep showing whatever list was already loaded.
                    resetSelector();
                    return;
                }
                // The nearby tab stays checked, but its rows still show the previous list until
                // the host calls setNearList.
                if (listener != null) {
                    listener.onCheckPassed();
                }
            } else {
                refreshList(nearDealers);
            }
        }
    }

    /**
     * "Look more" is hidden when the list is expanded, shown only when it is collapsed and more
     * than three rows exist, and hidden for a null list. For example, a collapsed list of 4 shows
     * it and passes 3 rows to the adapter.
     */
    public void refreshList(List<CarModelCommonVendorBean> list) {
        if (showAll) {
            mTvLookMore.setVisibility(GONE);
        } else if (list != null && list.size() > 3) {
            mTvLookMore.setVisibility(VISIBLE);
        } else {
            mTvLookMore.setVisibility(GONE);
        }
        adapter.setList(limitDealers(list));
        adapter.notifyDataSetChanged();
    }

    /**
     * Expands whichever tab is checked. The rows come from the list cached for that tab, or from
     * the "all" list still shown while the nearby list has not arrived.
     */
    @OnClick(R2.id.carmodel_tv_look_more)
    public void onLookMore() {
        showAll = true;
        if (mRgDealerSelector.getCheckedRadioButtonId() == R.id.carmodel_rb_reduce_max) {
            refreshList(allDealers);
        } else {
            refreshList(nearDealers != null ? nearDealers : allDealers);
        }
        // The click is recorded after the list has been expanded, with the sourceId stored by
        // bindData.
        new EventTracker.Builder().setEventType(Eventor.Type.CLICK)
                .setEventName("jingxiaoshangbaojiagengduo")
                .setSourceId(sourceId)
                .setPageName("car_model").build().track();
    }

    /**
     * Opens the ask-seller dialog only when both the vendor id and the serial id are non-empty.
     * The click event is tracked in every non-null case, with the serial id as its source.
     */
    @Override
    public void onAskSellerClick(CarModelCommonVendorBean dealer, View
            view, int position) {
        if (dealer == null) {
            return;
        }
        String vendorId = dealer.getVendorId();
        String serialId = dealer.getSerialId();
        if (!TextUtils.isEmpty(vendorId) && !TextUtils.isEmpty(serialId)) {
            Intent intent = AskSellerDialogActivity.createVendorIntent(context, vendorId, serialId);
            context.startActivity(intent);
        }
        new EventTracker.Builder().setEventType(Eventor.Type.CLICK)
                .setEventName("zixunxiaoshou")
                .setEntrance("jingxiaoshangkapian")
                .setSourceId(serialId)
                .setPageName("car_model").build().track();
    }

    @Override
    public void onFindCarClick(CarModelCommonVendorBean dealer, View view,
                               int position) {
        // Starts a consultation only when the serial id, the dealer's own car id and the dealer id
        // are all present. The click event is tracked whether or not the consultation started.
        if (dealer == null) {
            return;
        }
        String serialId = dealer.getSerialId();
        String carId = dealer.getCarId();
        String dealerId = dealer.getDealerId();
        if (!TextUtils.isEmpty(serialId) && !TextUtils.isEmpty(carId) &&
                !TextUtils.isEmpty(dealerId)) {
            CarConsultHelper.startConsult(context, serialId, carId, dealerId, "xundijia",
                    "luochejiaxiangqingye", "jingxiaoshangkapian");
        }
        new EventTracker.Builder().setEventType(Eventor.Type.CLICK)
                .setEventName("xundijia")
                .setEntrance("jingxiaoshangkapian")
                .setSourceId(serialId)
                .setPageName("car_model").build().track();
    }

    /**
     * Unlike the other row actions, an empty dealer id returns before any tracking. The dealer id
     * is parsed with Integer.valueOf, so a non-numeric id throws NumberFormatException before the
     * screen opens.
     */
    @Override
    public void onDealerClick(CarModelCommonVendorBean dealer, View view,
                              int position) {
        if (dealer == null) {
            return;
        }
        String dealerId = dealer.getDealerId();
        String serialId = dealer.getSerialId();
        if (TextUtils.isEmpty(dealerId)) {
            return;
        }
        Intent intent = CarDealerDetailActivity.createIntent(getContext(),
                2, CarModelConfig.getCityId(), carId,
                Integer.valueOf(dealerId).intValue(), StringUtils.nullToEmpty(serialId));
        context.startActivity(intent);
        new EventTracker.Builder().setEventType(Eventor.Type.CLICK)
                .setDealerId(dealerId)
                .setEventName("jingxiaoshangkapian")
                .setSourceId(serialId)
                .setPageName("car_model").setModule("dealer").build().track();
    }

    /**
     * Asks the router service for its "callPhone" method, passing the dealer's call-center number
     * and ids. The car id here is this view's field from bindData, not the dealer's. The call
     * event is tracked after the request is sent.
     */
    @Override
    public void onCallClick(CarModelCommonVendorBean dealer, View view, int
            position) {
        if (dealer == null) {
            return;
        }
        String serialId = dealer.getSerialId();
        Router.callMethod().setServicePath("ralvadex://draronoApp/clues.core")
                .setMethodValue("callPhone")
                .addMethodParams("key_activity", context)
                .addMethodParams("key_serialId", StringUtils.nullToEmpty(serialId))
                .addMethodParams("key_carId", StringUtils.nullToEmpty(carId))
                .addMethodParams("key_type", 1)
                .addMethodParams("key_id", StringUtils.nullToEmpty(dealer.getDealerId()))
                .addMethodParams("key_salerId", "")
                .addMethodParams("key_phone", StringUtils.nullToEmpty(dealer.getCallCenterNumber()))
                .addMethodParams("key_pfrom", StringUtils.nullToEmpty(Eventor.getPageFrom()))
                .addMethodParams("key_crgn", StringUtils.nullToEmpty("liebiao"))
                .addMethodParams("key_ptitle", StringUtils.nullToEmpty(Eventor.getPageTitle()))
                .execute();
        new EventTracker.Builder().setEventType(Eventor.Type.CLICK)
                .setEventName("400dianhua")
                .setEntrance("jingxiaoshangkapian")
                .setSourceId(serialId)
                .setPageName("car_model").build().track();
    }

    /**
     * Only a label of type 1 reacts to a tap: its show status changes and just that row is redrawn
     * by position.
     */
    @Override
    public void onLabelClick(CarModelCommonVendorBean dealer, View view, int
            position) {
        if(dealer!=null && dealer.label!=null && dealer.label.type==1) {
            dealer.label.setShowStatus();
            adapter.notifyItemChanged(position);
        }
    }

    /**
     * A null or empty result shows a toast and runs the first-tab branch directly, which reloads
     * allDealers and collapses the list. It does not change which button the group has checked.
     * nearDealers stays null, so the next selection of the nearby tab checks login again.
     */
    public void setNearList(InvoiceDealerListBean dealers) {
        if (dealers == null) {
            ToastUtils.showToast("网络错误");
            onCheckedChanged(mRgDealerSelector, R.id.carmodel_rb_reduce_max);
            return;
        }
        List<CarModelCommonVendorBean> list = dealers.getList();
        if (list == null || list.size() == 0) {
            ToastUtils.showToast("网络错误");
            onCheckedChanged(mRgDealerSelector, R.id.carmodel_rb_reduce_max);
            return;
        }
        // Once cached, later switches to the nearby tab skip the login check and the listener and
        // just show this list.
        nearDealers = list;
        refreshList(nearDealers);
    }
    /**
     * The listener is detached around check() so that moving the check back does not call
     * onCheckedChanged again.
     */
    public void resetSelector() {
        mRgDealerSelector.setOnCheckedChangeListener(null);
        mRgDealerSelector.check(R.id.carmodel_rb_reduce_max);
        mRgDealerSelector.setOnCheckedChangeListener(this);
    }

    public void setListener(OnCheckPassedListener listener) {
        this.listener = listener;
    }

    /**
     * Fired only when the nearby tab is selected with no cached nearby list and the user is logged
     * in.
     */
    public interface OnCheckPassedListener {
        void onCheckPassed();
    }

}
