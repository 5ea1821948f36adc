/*
 * Shows a row of live-stream child tabs, a car-series filter chip and an empty-state panel as one
 * item in a news list. bindData stores the LiveChildTabModel and listeners, draws the tab names
 * and replays onChoosed for the stored index, so binding and user tab taps share one code path.
 * onChoosed writes the chosen index back into the shared model, refreshes the empty panel,
 * recommendation text and car label from that tab, then reports to the item callback and the tab
 * listener. A car choice comes either from the filter screen opened through LoginHelper or from
 * the close button resetting to serial 0, and updateCarName is the only place that forwards it to
 * onSerialSelected.
 */
package com.ralvadex.news.widget.item;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import carmodel.presenter.ResultConsumer;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvadex.carmodel.adapter.CollectionUtils;
import com.ralvadex.libcommon.tools.StringUtils;
import com.ralvadex.libcommon.widgets.loading.Loading;
import com.ralvadex.news.R;
import com.ralvadex.news.R2;
import com.ralvadex.news.analytics.AnalyticsTracker;
import com.ralvadex.news.model.INewsData;
import com.ralvadex.news.model.LiveChildTabModel;
import com.ralvadex.news.untils.LoginHelper;
import com.ralvadex.news.widget.SimpleIndicatorBar;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import io.reactivex.Observable;

public class ItemViewIndicatorBar extends LinearLayout implements View.OnClickListener, SimpleIndicatorBar.OnChoosedListener, NewsItemView {

    /**
     * These fields are filled by ItemViewIndicatorBar_ViewBinding when ButterKnife.bind runs in
     * the constructor, and they are null before that.
     */
    @BindView(R2.id.indicator_bar)
    SimpleIndicatorBar mIndicatorBar;
    @BindView(R2.id.tv_car_name)
    TextView mTvCarName;
    @BindView(R2.id.bt_select_close)
    ImageView mBtSelectClose;
    @BindView(R2.id.lly_car_param)
    LinearLayout mLlyCarParam;
    @BindView(R2.id.lly_empty)
    FrameLayout mLlyEmpty;
    @BindView(R2.id.live_recomm_txt)
    TextView mLiveTxt;
    /**
     * Set in bindData and may be null, in which case onChoosed skips both the tab-change report
     * and the tab listener.
     */
    private NewsItemListener itemCallback;
    private LiveChildTabModel tabModel;
    /**
     * Refreshed from itemCallback only when itemCallback is non-null; otherwise it keeps the value
     * from an earlier bind.
     */
    private NewsItemListener.TabSelectListener tabSelectListener;
    Loading loadingView;
    /**
     * The tab the model reported as current when bindData ran; onChoosed does not change it, so
     * updateCarName and openCarFilter work against this bind-time tab.
     */
    private LiveChildTabModel.LiveChildTabBean selectedChildTab;

    public ItemViewIndicatorBar(Context context) {
        this(context, null);
    }

    public ItemViewIndicatorBar(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public ItemViewIndicatorBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // The layout is inflated into this view before binding, because ButterKnife.bind looks the
        // annotated ids up among the inflated children.
        inflate(context, R.layout.news_itemview_live_tab_indicator, this);
        ButterKnife.bind(this);

        // The loading widget sits in the empty-state container and starts with the car-related
        // no-live message; updateEmptyState later switches its text.
        loadingView = Loading.create(getContext(), mLlyEmpty);
        loadingView.show(Loading.Status.EMPTY, context.getString(R.string.news_no_live_tip_with_the_car), "");

        mLlyCarParam.setOnClickListener(this);
        mBtSelectClose.setOnClickListener(this);
        mIndicatorBar.setOnChoosedListener(this);
    }

    @Override
    public void bindData(int position, INewsData newsData, NewsItemListener itemCallback) {
        // Data of any other type is ignored, and the view keeps its previous state.
        if (newsData instanceof LiveChildTabModel) {
            this.tabModel = (LiveChildTabModel) newsData;
            this.selectedChildTab = tabModel.getCurSelectedChildTab();
            this.itemCallback = itemCallback;
            if (this.itemCallback != null) {
                tabSelectListener = this.itemCallback.getTabSelectListener();
            }
            mIndicatorBar.setTabs(tabModel.getChildTabName());
            mIndicatorBar.setChoosedPosition(tabModel.selectedIndex);
            // Replays the selection without animation so the panel, text and car label match the
            // stored index; this also fires onTabChanged and onTabSelected on every bind.
            onChoosed(tabModel.selectedIndex, false);
        }
    }

    @Override
    public void onChoosed(int position, boolean isNeedAnim) {
        // A missing or empty tab list, or a position at or beyond the tab count, is ignored
        // entirely, so no callback fires.
        if (tabModel != null && !CollectionUtils.isEmpty(tabModel.mChildTabs) && position < tabModel.mChildTabs.size()) {
            // Writes the index back into the shared model, so a later bindData with the same model
            // restores this tab.
            tabModel.selectedIndex = position;
            LiveChildTabModel.LiveChildTabBean childTabBean = tabModel.mChildTabs.get(position);

            if (childTabBean != null) {
                updateEmptyState(childTabBean);
                updateLiveTxt(childTabBean);
                // Passes false, so showing the tab's own car never triggers onSerialSelected.
                updateCarName(childTabBean.serialId, childTabBean.serialName, false);
            }
            if (itemCallback != null) {
                // Builds the tag from the tab value: tabValue 3 gives tab_3, and a null tab entry
                // gives tab_0.
                itemCallback.onTabChanged("tab_" + (childTabBean != null ? childTabBean.tabValue : 0) + "");
                if (tabSelectListener != null) {
                    // childTabBean may be null here, because the null check above guards only the
                    // view updates.
                    tabSelectListener.onTabSelected(position, childTabBean, isNeedAnim);
                }
            }
        }
    }

    private void updateEmptyState(LiveChildTabModel.LiveChildTabBean childTabBean) {
        if (childTabBean == null) {
            return;
        }
        // A tab with data hides the panel; an empty tab shows it, with a message chosen by whether
        // the model relates the tab to the car.
        if (!childTabBean.isEmpty) {
            mLlyEmpty.setVisibility(GONE);
        } else {
            mLlyEmpty.setVisibility(VISIBLE);
            if (tabModel != null && tabModel.isTabRelevance(childTabBean)) {
                loadingView.show(Loading.Status.EMPTY, getContext().getString(R.string.news_no_live_tip_with_the_car), "");
            } else {
                loadingView.show(Loading.Status.EMPTY, getContext().getString(R.string.news_no_data), "");
            }
        }
    }

    private void updateLiveTxt(LiveChildTabModel.LiveChildTabBean childTabBean) {
        if (childTabBean == null) {
            return;
        }
        // Only the value 1 shows the text; any other value hides it.
        mLiveTxt.setVisibility(childTabBean.isAllSerialData == 1 ? VISIBLE : GONE);
    }

    @Override
    public void onClick(View v) {
        // The chip opens the filter. The close button also opens it when the label already equals
        // the fixed string compared below; otherwise it resets the choice to serial 0 with that
        // same string and notifies the listener.
        if (v == mLlyCarParam) {
            openCarFilter();
        } else if (v == mBtSelectClose) {
            if ("全部车型".equals(mTvCarName.getText())) {
                openCarFilter();
            } else {
                updateCarName(0, "全部车型", true);
            }
        }
    }

    private void openCarFilter() {
        // The context is cast to Activity, so this view must live in an Activity. A null
        // Observable from selectCar skips the subscription but not the tracking below.
        Observable<Intent> disposableSource = LoginHelper.selectCar((Activity) getContext(), "key");
        if (disposableSource != null) {
            disposableSource.subscribe(new ResultConsumer<Intent>() {
                @Override
                public void accept(Intent data) throws Exception {
                    // The result extra is a JSON object string that must carry serialId and
                    // serialName; an empty extra is ignored.
                    String key = data.getStringExtra("key");
                    if (!StringUtils.isEmpty(key)) {
                        JsonObject serialJson = new JsonParser().parse(key).getAsJsonObject();
                        int serialId = serialJson.get("serialId").getAsInt();
                        String carName = serialJson.get("serialName").getAsString();
                        updateCarName(serialId, carName, true);
                    }
                }
            }, new ResultConsumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    throwable.printStackTrace();
                }
            });
        }

        if (tabModel == null || selectedChildTab == null) {
            return;
        }
        // Sends the filter-open event tagged with the crgn for the bind-time tab; it is skipped
        // until bindData has supplied a model and a current tab.
        String crgn = tabModel.getCrgn(selectedChildTab);
        AnalyticsTracker.create().setEventName("chexingshaixuan")
                .setCrgn(crgn)
                .send();
    }

    private void updateCarName(int serialId, String carName, boolean isNotifyListener) {
        if (mLlyCarParam != null) {
            // An empty name hides the whole chip.
            mLlyCarParam.setVisibility(StringUtils.isEmpty(carName) ? GONE : VISIBLE);
        }
        mTvCarName.setText(carName);
        // The button shows one icon while the fixed label is displayed and a close icon while a
        // specific car is shown.
        if ("全部车型".equals(carName)) {
            mBtSelectClose.setImageResource(R.drawable.news_icon_nor_red_lite);
        } else {
            mBtSelectClose.setImageResource(R.drawable.news_icon_close_red_lite);
        }
        // Only notifying calls that change the serial away from the bind-time tab's reach the
        // listener; for example, picking serial 42 while that tab holds 42 notifies nobody.
        if (selectedChildTab != null && selectedChildTab.serialId != serialId) {
            if (tabSelectListener != null && isNotifyListener) {
                tabSelectListener.onSerialSelected(serialId, carName);
            }
        }
    }

    @Override
    public View getView() {
        return this;
    }


}
