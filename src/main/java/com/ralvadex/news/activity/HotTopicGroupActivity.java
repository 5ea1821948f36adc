/*
 * Shows a list of chosen topics. onCreate builds a loading overlay and a RecyclerView inside
 * news_topic_rlv_content, then fetches the topic list through HotTopicApi and NetRequest. A
 * non-empty result goes into HotTopicGroupAdapter. Exposure events for the visible rows are sent
 * once after the list fills, and again each time scrolling comes to rest. The loading view shows
 * each phase, and its reload callback either retries the fetch after a failure or closes the
 * screen when the list came back empty.
 */
package com.ralvadex.news.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import common.HotTopicApi;
import common.RequestCallback2;

import com.ralvadex.libcommon.net.NetRequest;
import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.libcommon.widgets.loading.Loading;
import com.ralvadex.news.NewsBundle;
import com.ralvadex.news.R;
import com.ralvadex.news.adapter.HotTopicGroupAdapter;
import com.ralvadex.news.analytics.AnalyticsTracker;
import com.ralvadex.news.base.BaseNewsFragmentActivity;
import com.ralvadex.news.model.ChoiceTopicBean;
import com.ralvadex.news.model.INewsData;
import com.ralvadex.news.widget.comm.FixedLinearLayoutManager;
import com.ralvadex.news.widget.item.NewsItemListener;
import com.sudi.route.annotation.ActivityRouter;

import java.util.List;

// 精选话题聚合页
@ActivityRouter(host = "draronoApp", path = "news/choiceTopicPage", desc = "精选话题聚合页")
public class HotTopicGroupActivity extends BaseNewsFragmentActivity implements View.OnClickListener {
    /**
     * Created in initData and reused by every retry of loadTopics.
     */
    private HotTopicApi topicModel;
    private HotTopicGroupAdapter adapter;
    /**
     * Status overlay over the list container; its FAILURE and EMPTY states decide what a reload
     * tap does.
     */
    private Loading loadingView;
    private NewsItemListener topicItem;
    /**
     * Kept as a field so trackVisibleItems can ask which adapter positions are on screen.
     */
    private FixedLinearLayoutManager layoutManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.news_activity_hot_topic_group);
        // initViews must run before initData: loadTopics reads loadingView and the callback writes
        // into adapter, and with a null adapter even a good response would be shown as EMPTY.
        initViews();
        initData();
    }

    private void initData() {
        topicModel = new HotTopicApi();
        loadTopics();
    }

    public static Intent createIntent(Activity activity) {
        return new Intent(activity, HotTopicGroupActivity.class);
    }

    /**
     * Each call issues a fresh request; it runs once from initData and again on every reload from
     * the FAILURE state.
     */
    private void loadTopics() {
        if (loadingView != null)
            loadingView.show(Loading.Status.START);
        NetRequest.create(topicModel.getChoiceTopicList()).setCallback(new RequestCallback2() {
            @Override
            public void onSuccess(String requestId, Object tag) {
                // The response arrives as an untyped tag and is cast to the list result that
                // getChoiceTopicList is expected to produce.
                HttpResult<List<ChoiceTopicBean>> obj = (HttpResult<List<ChoiceTopicBean>>) tag;
                onResult(requestId, obj);
            }

            public void onResult(String requestId, HttpResult<List<ChoiceTopicBean>> obj) {
                // SUCCESS is shown first and is replaced by EMPTY below when the response carries
                // no usable list.
                if (loadingView != null)
                    loadingView.show(Loading.Status.SUCCESS);
                // A null result, null or empty data, or a missing adapter all count as empty; for
                // example, a result whose data has zero elements ends here in the EMPTY state,
                // where a reload tap closes the screen.
                if (obj == null || obj.data == null || obj.data.size() <= 0 || adapter == null) {
                    if (loadingView != null)
                        loadingView.show(Loading.Status.EMPTY);
                    return;
                }
                final List<ChoiceTopicBean> data = obj.data;
                adapter.setData(data);
                // Tracking is posted rather than run inline, so it happens after the current work
                // and the list has a chance to lay out the new rows before visible positions are
                // read; the isFinishing check skips it if the screen is closing.
                NewsBundle.mMsgHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (!isFinishing())
                            trackVisibleItems();
                    }
                });
            }

            @Override
            public void onError(String requestId, Throwable cause) {
                if (loadingView != null)
                    loadingView.show(Loading.Status.FAILURE);
            }

            // Reports the callback as no longer valid once the activity is finishing.
            @Override
            public boolean isValid() {
                return !isFinishing();
            }
        }).execute();
    }

    private void initViews() {
        findViewById(R.id.news_topic_back).setOnClickListener(this);
        FrameLayout rlvContent = (FrameLayout) findViewById(R.id.news_topic_rlv_content);
        loadingView = Loading.create(this, rlvContent);
        // Only FAILURE and EMPTY are acted on: a failed load retries and an empty one leaves the
        // screen.
        loadingView.setReloadListener(new Loading.OnReloadListener() {
            @Override
            public void reload(Loading.Status status) {
                if (Loading.Status.FAILURE == status) {
                    loadTopics();
                } else if (Loading.Status.EMPTY == status) {
                    finish();
                }
            }
        });
        topicItem = new NewsItemListener(1116);
        // The list is built in code and added to the same container the loading overlay was
        // created on.
        RecyclerView recyclerView = new RecyclerView(this);
        layoutManager = new FixedLinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new HotTopicGroupAdapter();
        adapter.setItemFactory(topicItem);
        recyclerView.setAdapter(adapter);
        rlvContent.addView(recyclerView);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Exposures are reported once scrolling stops rather than while it moves.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    trackVisibleItems();
                }
            }
        });
    }

    /**
     * Sends one exposure per ChoiceTopicBean between the first and last visible positions,
     * inclusive; for positions 2 to 5 that is four events, each using the topic id as both content
     * and target id with type hotspot.
     */
    private void trackVisibleItems() {
        try {
            if (layoutManager == null || adapter == null) {
                return;
            }
            int fpc = layoutManager.findFirstVisibleItemPosition();
            int lpc = layoutManager.findLastVisibleItemPosition();
            // When nothing is visible both positions are RecyclerView.NO_POSITION (-1), so get(-1)
            // is out of range and the catch below ends the pass without sending anything.
            for (int i = fpc; i <= lpc; i++) {
                INewsData data = adapter.getData().get(i);
                if (data instanceof ChoiceTopicBean) {
                    ChoiceTopicBean bean = (ChoiceTopicBean) data;
                    AnalyticsTracker.create().setContentId(bean.getId()).setContentType("hotspot").
                            setTargetId(bean.getId()).setTargetType("hotspot").sendExposure();
                }
            }
        } catch (Exception e) {
            // 忽略统计异常
        }
    }

    @Override
    public void onClick(View v) {
        // Only the back button is registered with this listener in initViews.
        if (R.id.news_topic_back == v.getId()) { // 返回
            finish();
        }
    }
}
