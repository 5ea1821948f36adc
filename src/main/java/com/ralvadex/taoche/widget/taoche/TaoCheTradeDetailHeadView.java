/*
 * Builds the header of the trade detail page from eight stacked sections. Each section is created
 * lazily by its getter and cached, so addSubViews and bind work on the same instances. addSubViews
 * must run once before bind has visible effect, because bind only fills sections and never adds
 * them. bind always fills the top section; when tradeId is the activity's preload tag it stops
 * there, and otherwise it fills the rest, hiding the description and store sections when their
 * data is empty.
 */
package com.ralvadex.taoche.widget.taoche;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.ralvadex.taoche.bean.TaoCheTradeDetailHeaderBean;
import com.ralvadex.taoche.view.activity.TaoCheTradeDetailActivity;

/**
 * 淘车详情界面的头部View
 */
public class TaoCheTradeDetailHeadView extends LinearLayout implements DataBindable<TaoCheTradeDetailHeaderBean> {

    //头部车辆图片和信息
    private TradeDetailHeaderView tradeHeadView;

    //价格和档案页面的View
    private TradeDetailArchivesView tradeArchivesView;

    //车辆状态描述
    private DescriptionView descriptionView;

    //检测报告View
    private CheckReportView checkReportView;

    //淘车保障View
    private TradeFidelityView fidelityView;

    //淘车优惠View
    private BargainView bargainView;

    //车辆详细图片列表
    private TradeImageListView imagesListView;

    /**
     * Vendor section, shown whenever any of map info, name or address is present.
     */
    private TaoCheStoreIntroItem storeView;

    /**
     * The constructors add no children; addSubViews does that.
     */
    public TaoCheTradeDetailHeadView(Context context) {
        super(context);
    }

    public TaoCheTradeDetailHeadView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public TaoCheTradeDetailHeadView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The call order here sets the top-to-bottom order. A second call would re-add views that
     * already have a parent, which Android rejects.
     */
    public void addSubViews() {
        addView(getTradeHeadView());
        addView(getTradeArchivesView());
        addView(getDescriptionView());
        addView(getCheckReportView());
        addView(getFidelityView());
        addView(getBargainView());
        addView(getImagesListView());
        addView(getStoreView());
    }

    @Override
    public void bind(String tradeId, TaoCheTradeDetailHeaderBean data) {
        // Bound even for a preload, so the top section shows before the full data arrives.
        getTradeHeadView().bind(tradeId,data);

        // equalsIgnoreCase is called on the tag, so a null tradeId compares false and falls
        // through to the full bind.
        if (TaoCheTradeDetailActivity.preloadTag.equalsIgnoreCase(tradeId)) {
            return;
        }


        // From here on data is dereferenced directly, so a full bind requires non-null data.
        getTradeArchivesView().bind(tradeId, data);

        // An empty description hides the section and skips its bind, leaving its old content
        // hidden.
        if (TextUtils.isEmpty(data.getStateDescription())) {
            getDescriptionView().setVisibility(View.GONE);
        } else {
            getDescriptionView().setVisibility(View.VISIBLE);
            getDescriptionView().bind(tradeId, data);
        }

        getCheckReportView().bind(tradeId, data);

        getFidelityView().bind(tradeId, data);
        getBargainView().bind(tradeId, data);
        getImagesListView().bind(tradeId, data);

        String mapInfo = data.getMapInfo();
        String vendorName = data.getVendorName();
        String vendorAddress = data.getVendorAddress();

        // The store is hidden only when all three fields are empty. Any one of them, for example
        // an address alone, shows it.
        if (TextUtils.isEmpty(mapInfo) && TextUtils.isEmpty(vendorName) && TextUtils.isEmpty(vendorAddress)) {
            getStoreView().setVisibility(View.GONE);
        } else {
            getStoreView().setVisibility(View.VISIBLE);
            getStoreView().bind(tradeId, data);
        }
    }

    /**
     * Each getter creates its section with this view's context on first call and returns the
     * cached instance afterwards.
     */
    public TradeDetailHeaderView getTradeHeadView() {
        if (null == tradeHeadView) {
            tradeHeadView = new TradeDetailHeaderView(getContext());
        }

        return tradeHeadView;
    }

    public TradeDetailArchivesView getTradeArchivesView() {
        if (null == tradeArchivesView) {
            tradeArchivesView = new TradeDetailArchivesView(getContext());
        }

        return tradeArchivesView;
    }

    public DescriptionView getDescriptionView() {
        if(null == descriptionView) {
            descriptionView = new DescriptionView(getContext());
        }

        return descriptionView;
    }

    public CheckReportView getCheckReportView() {
        if (null == checkReportView) {
            checkReportView = new CheckReportView(getContext());
        }

        return checkReportView;
    }

    public TradeFidelityView getFidelityView() {
        if (null == fidelityView) {
            fidelityView = new TradeFidelityView(getContext());
        }

        return fidelityView;
    }

    public BargainView getBargainView() {
        if (null == bargainView) {
            bargainView = new BargainView(getContext());
        }

        return bargainView;
    }

    public TradeImageListView getImagesListView() {
        if (null == imagesListView) {
            imagesListView = new TradeImageListView(getContext());
        }

        return imagesListView;
    }

    public TaoCheStoreIntroItem getStoreView() {
        if (null == storeView) {
            storeView = new TaoCheStoreIntroItem(getContext());
        }

        return storeView;
    }
}
