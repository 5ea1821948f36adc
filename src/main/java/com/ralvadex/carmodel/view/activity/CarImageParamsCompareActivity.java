/*
 * Loads and shows an image and parameter comparison between two car series ids given in the
 * intent. onCreate wires the RecyclerView to the presenter's adapter and sets up the loading
 * overlay and tab listener, then validates the ids and starts the request. The presenter reports
 * back through onRequestStart, onRequestSuccess and onRequestFail, which switch the Loading
 * states. Tabs and list are synced both ways. Choosing a tab scrolls the list through the
 * presenter, and when a scroll settles the tab matching the first visible item is highlighted.
 * skipScrollSync is shared between the two directions so that a scroll started by a tab does not
 * re-pick a tab when it settles.
 */
package com.ralvadex.carmodel.view.activity;

import carmodel.presenter.CarImageParamsComparePresenter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.R2;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeImageCompareParamsBean;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeImageCompareParamsVRBean;
import com.ralvadex.carmodel.common.BaseCarModelActivity;
import com.ralvadex.carmodel.common.BasePresenter;
import com.ralvadex.carmodel.utils.EventorUtils2;
import com.ralvadex.carmodel.widget.util.rlvItemDecoration.FirstItemSpaceItemDecoration;
import com.ralvadex.libcommon.tools.ToastUtils;
import com.ralvadex.libcommon.widgets.loading.Loading;
import com.drarono.library.ylog.YLog;

public class CarImageParamsCompareActivity extends BaseCarModelActivity implements TabLayout.OnTabSelectedListener, View.OnClickListener, Loading.OnReloadListener {

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public Object providePresenter() {
        return newPresenter();
    }

    public static Intent newIntent(Context context, String originId, String targetId) {
        Intent intent = new Intent(context, CarImageParamsCompareActivity.class);
        intent.putExtra("originId", originId);
        intent.putExtra("targetId", targetId);
        return intent;
    }
    /**
     * The scroll listener reads the first visible position from this layout manager.
     */
    public LinearLayoutManager layoutManager;
    @BindView(R2.id.car_recycler_view)
    public RecyclerView mRecyclerView;
    @BindView(R2.id.car_tab_layout)
    public TabLayout mTabLayout;
    @BindView(R2.id.car_back)
    public ImageView mBack;
    @BindView(R2.id.car_vs_text)
    public TextView mCarVsText;
    @BindView(R2.id.car_origin_text)
    public TextView mOriginText;
    @BindView(R2.id.car_target_text)
    public TextView mTargetText;
    @BindView(R2.id.car_image_compare_container)
    CoordinatorLayout mContainer;
    private Loading loading;
    private String originId;
    private String targetId;
    private Unbinder unbinder;
    /**
     * Requests are sent under this tag, and each callback only reacts when the tag it receives
     * matches it.
     */
    public static final String REQUEST_TAG = "S_TAG_GET_CAT_IMAGE_CONTRAST";
    /**
     * Set by tab select and reselect, and cleared at the next idle scroll state. This skips
     * exactly one tab sync, the one caused by the tab's own scroll.
     */
    private boolean skipScrollSync = false;
    /**
     * Only highlightTab changes this value. The scroll listener reads it to avoid restyling when
     * tab 0 is already highlighted.
     */
    private int selectedTabIndex = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.carmodel_activity_car_image_compare);
        unbinder = ButterKnife.bind(this);
        // initViews must run first, because the request started in readIntentExtras reports
        // through onRequestStart, which needs loading and the adapter to be in place.
        initViews();
        readIntentExtras();
    }

    private void initViews() {
        layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);
        // getDimension returns a float, which is truncated to whole pixels for the first-item
        // spacing.
        FirstItemSpaceItemDecoration itemDecoration = new FirstItemSpaceItemDecoration((int) getResources().getDimension(R.dimen.x114));
        mRecyclerView.addItemDecoration(itemDecoration);
        mRecyclerView.setAdapter(((CarImageParamsComparePresenter) presenter).getAdapter());
        loading = Loading.create(this, mContainer);
        loading.setReloadListener(this);
        mTabLayout.addOnTabSelectedListener(this);
        mBack.setOnClickListener(this);
    }

    private void readIntentExtras() {
        Intent dataIntent = getIntent();
        originId = dataIntent.getStringExtra("originId");
        targetId = dataIntent.getStringExtra("targetId");
        // If either id is null or empty, a toast is shown and the screen closes without sending
        // any request.
        if (TextUtils.isEmpty(originId) || TextUtils.isEmpty(targetId)) {
            ToastUtils.show("对比车系Id为空");
            finish();
            return;
        }
        requestCompareData();
    }

    private void requestCompareData() {
        ((CarImageParamsComparePresenter) presenter).loadPhotoContrast(REQUEST_TAG,
                ((CarImageParamsComparePresenter) presenter).buildRequestParams(originId, targetId));
    }

    public CarImageParamsComparePresenter newPresenter() {
        return new CarImageParamsComparePresenter(this);
    }

    @Override
    public void onRequestStart(String reqTagName) {

        switch (reqTagName) {
            case REQUEST_TAG:
                loading.show(Loading.Status.START);
                break;
        }

    }

    @Override
    public void onRequestSuccess(String reqTagName, Object data) {

        switch (reqTagName) {
            case REQUEST_TAG:
                //绑定数据，通知刷新
                loading.show(Loading.Status.SUCCESS);
                ((CarImageParamsComparePresenter) presenter).bindResponse(data);
                // The scroll listener is added only when the response produced items. Otherwise
                // the empty state is shown with an exit button, and reload closes the screen in
                // that state.
                if (((CarImageParamsComparePresenter) presenter).getAdapter().getItems().size() > 0) {
                    try {
                        addScrollListener();
                    } catch (Exception ignored) {
                    }
                } else {
                    loading.show(Loading.Status.EMPTY, "暂无对比信息", "退出");
                }
                break;
        }
    }

    private void addScrollListener() {
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // The list acts only when scrolling settles, so tabs change once per fling instead
                // of on every frame.
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE:
                        if (skipScrollSync) {
                            skipScrollSync = false;//不改变当前的选择状态
                        } else {
                            int position = layoutManager.findFirstVisibleItemPosition();
                            // findFirstVisibleItemPosition returns -1 when nothing is laid out,
                            // and that case is skipped.
                            if (position >= 0) {
                                Object o = ((CarImageParamsComparePresenter) presenter).getAdapter().getItems().get(position);
                                if (mTabLayout != null) {
                                    // A VR item always maps to tab 0. Any other item is matched to
                                    // the tab whose title equals its item type. For example, if
                                    // the item type equals the text of tab 2, updateTabStyles(2)
                                    // runs. If no title matches, the current styling stays
                                    // unchanged.
                                    if (o instanceof MultiTypeImageCompareParamsVRBean) {
                                        if (selectedTabIndex != 0) {
                                            updateTabStyles(0);
                                        }
                                    } else {
                                        String itemType = ((MultiTypeImageCompareParamsBean) o).getItemType();
                                        int tabIndex = getTabIndexByTitle(itemType);
                                        if (tabIndex != -1) {
                                            updateTabStyles(tabIndex);
                                        }
                                    }
                                }
                            }
                        }
                        break;
                }
            }
        });
    }

    /**
     * Scans the tabs in order and returns the first tab whose custom title text exactly equals the
     * argument, or -1 if none does. Every tab needs a custom view containing carmodel_tab_title.
     */
    private int getTabIndexByTitle(String string) {
        int count = mTabLayout.getTabCount();
        int i = -1;
        for (int j = 0; j < count; j++) {
            TextView title = (TextView) mTabLayout.getTabAt(j).getCustomView().findViewById(R.id.carmodel_tab_title);
            String text = title.getText().toString();
            if (string.equals(text)) {
                i = j;
                break;
            }
        }
        return i;
    }

    /**
     * Only the styling changes here. The TabLayout's own selected tab is left untouched, so
     * selecting the styled tab later still fires onTabSelected.
     */
    private void updateTabStyles(int index) {
        int count = mTabLayout.getTabCount();
        for (int i = 0; i < count; i++) {
            if (index == i) {
                highlightTab(mTabLayout.getTabAt(i));
            } else {
                dimTab(mTabLayout.getTabAt(i));
            }
        }
    }

    @Override
    public void onRequestFail(String reqTagName, Throwable throwable) {

        switch (reqTagName) {
            case REQUEST_TAG:
                //通知页面显示错误
                loading.show(Loading.Status.ERROR);
                break;
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // The flag must be set before the presenter scrolls, so that the idle event from that
        // scroll is ignored.
        skipScrollSync = true;
        TextView title = highlightTab(tab);
        String tabFullName = title.getText().toString();
        ((CarImageParamsComparePresenter) presenter).scrollToItemType(tabFullName);
        // Dimming uses the TabLayout's selected position, so every tab except the chosen one is
        // dimmed.
        dimUnselectedTabs();
        // Sends a click tracking event for each of the four known tab titles; any other title
        // sends nothing.
        if ("VR".equals(tabFullName)) {
            EventorUtils2.trackClick("vrduibi");
        } else if ("外观".equals(tabFullName)) {
            EventorUtils2.trackClick("tabwaiguan");
        } else if ("前排".equals(tabFullName)) {
            EventorUtils2.trackClick("tabqianpai");
        } else if ("后排".equals(tabFullName)) {
            EventorUtils2.trackClick("tabhoupai");
        }
    }

    private void dimUnselectedTabs() {
        int selectedTabPosition = mTabLayout.getSelectedTabPosition();
        int tabCount = mTabLayout.getTabCount();
        for (int i = 0; i < tabCount; i++) {
            if (selectedTabPosition != i) {
                dimTab(mTabLayout.getTabAt(i));
            }
        }
    }

    public TextView highlightTab(TabLayout.Tab tab) {
        selectedTabIndex = tab.getPosition();
        TextView title = (TextView) tab.getCustomView().findViewById(R.id.carmodel_tab_title);
        // A highlighted tab uses 24sp and a dimmed tab uses 14sp. Both keep the default typeface.
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
        title.setTypeface(Typeface.DEFAULT);
        return title;
    }

    public void dimTab(TabLayout.Tab tab) {
        TextView title = (TextView) tab.getCustomView().findViewById(R.id.carmodel_tab_title);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        title.setTypeface(Typeface.DEFAULT);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        YLog.debug("onTabUnselectedTest", "未选择的position:" + tab.getPosition());
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
        // Tapping the current tab again repeats the scroll, which brings the list back to that
        // section after manual scrolling. No tracking event is sent.
        skipScrollSync = true;
        TextView title = highlightTab(tab);
        ((CarImageParamsComparePresenter) presenter).scrollToItemType(title.getText().toString());
        dimUnselectedTabs();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.car_back) {
            finish();
        }
    }

    @Override
    public void reload(Loading.Status status) {
        // An ERROR status resends the same request. Any other status, such as the EMPTY state's
        // exit button, closes the screen.
        if (status == Loading.Status.ERROR) {
            requestCompareData();
        } else {
            finish();
        }
    }


}
