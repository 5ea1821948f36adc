/*
 * Shows program columns as a tab list, with the selected column's programs in a second list.
 * onCreate first sets up both lists and their click handlers. It then reads the wanted column id
 * and asks a presenter to load columns while a loading overlay covers the root frame. The
 * presenter replies through showColumns or onLoadError, and the overlay's reload button repeats
 * the load. On success the tab whose channel id matches the wanted id is selected, with the first
 * tab as the fallback. onDestroy detaches the presenter.
 */
package com.ralvadex.news.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import common.ColumnListPresenter;
import common.ColumnListContract;

import butterknife.BindView;

import com.ralvadex.libcommon.BPBaseActivity;
import com.ralvadex.libcommon.widgets.loading.Loading;
import com.ralvadex.news.adapter.ColumnDetailAdapter;
import com.ralvadex.news.adapter.ColumnTabAdapter;
import com.ralvadex.news.analytics.AnalyticsTracker;
import com.ralvadex.news.model.ColumnListModel;
import com.ralvadex.news.untils.LoadingHelper;
import com.ralvadex.news.widget.comm.FixedLinearLayoutManager;
import com.sudi.route.annotation.ActivityRouter;
import com.drarono.autofast.R;

import java.util.List;

@ActivityRouter(desc = "", scheme = "draronoApp", path = "news/columnList")
public class ColumnListActivity extends BPBaseActivity implements ColumnListContract.View2, Loading.OnReloadListener {

    @BindView(com.ralvadex.news.R2.id.rv_column_tab)
    RecyclerView mRvColumnTab;

    @BindView(com.ralvadex.news.R2.id.rv_column_detail)
    RecyclerView mRvColumnDetail;

    @BindView(com.ralvadex.news.R2.id.ll_container)
    LinearLayout mLlContainer;
    @BindView(com.ralvadex.news.R2.id.fl_root)
    FrameLayout mFlRoot;

    private ColumnDetailAdapter detailAdapter;
    private ColumnTabAdapter tabAdapter;

    private ColumnListContract.Presenter presenter;
    /**
     * Null when the activity was started without an "id" extra.
     */
    private String columnId;
    /**
     * The overlay currently on screen. It becomes null after a successful load, which also makes
     * showError do nothing.
     */
    private Loading loading;

    public static void start(Activity c, String id) {
        Intent intent = new Intent(c, ColumnListActivity.class);
        intent.putExtra("id", id);
        c.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.ralvadex.news.R.layout.news_activity_column_list);
        // Adapters must exist before initData starts the load, because showColumns writes straight
        // into both of them.
        setupAdapters();
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detach();
        }
    }

    private void setupAdapters() {
        titleStyle()
                .defaultStyle()
                .setTitle("全部节目");

        mRvColumnTab.setLayoutManager(new FixedLinearLayoutManager(this));
        tabAdapter = new ColumnTabAdapter();
        mRvColumnTab.setAdapter(tabAdapter);
        tabAdapter.setOnTabClickListener(new ColumnTabAdapter.OnTabClickListener() {
            @Override
            public void onTabClick(ColumnListModel model) {
                if (model == null) {
                    return;
                }
                detailAdapter.setPrograms(model.programList);
                //埋点
                AnalyticsTracker.create()
                        .setName("lanmu")
                        .setId(model.channel != null ? model.channel.id : 0)
                        .send();

            }
        });

        mRvColumnDetail.setLayoutManager(new FixedLinearLayoutManager(this));
        detailAdapter = new ColumnDetailAdapter();
        detailAdapter.setOnProgramClickListener(new ColumnDetailAdapter.OnProgramClickListener() {
            @Override
            public void onProgramClick(ColumnListModel.ProgramListBean bean) {
                if (bean == null) {
                    return;
                }
                // The numeric program id is turned into a string by concatenation.
                ProgramDetailActivity.start(ColumnListActivity.this, "" + bean.id);
            }
        });
        mRvColumnDetail.setAdapter(detailAdapter);
    }

    private void initData() {
        columnId = getIntent().getStringExtra("id");
        presenter = new ColumnListPresenter(this);
        showLoading();
        presenter.loadColumns();
    }

    @Override
    public void reload(Loading.Status status) {
        showLoading();
        presenter.loadColumns();
    }

    protected void showLoading() {
        // Each call makes a fresh overlay over mFlRoot. This includes reloads, after the error
        // state has left the previous overlay in place.
        loading = Loading.create(this, mFlRoot);
        loading.setReloadListener(this);
        loading.show(Loading.Status.START);
    }

    protected void hideLoading() {
        // The null check makes a repeated hideLoading harmless.
        if (loading != null) {
            loading.show(Loading.Status.SUCCESS);
            loading = null;
        }
    }

    protected void showError() {
        // Errors are shown only while an overlay is up. A failure that arrives after a successful
        // load shows nothing.
        if (loading != null) {
            LoadingHelper.showError(loading);
        }
    }

    @Override
    public boolean isActive() {
        // Reports false once the activity is finishing, so the presenter can tell whether the view
        // still accepts results.
        return !isFinishing();
    }

    @Override
    public void showColumns(List<ColumnListModel> result) {
        hideLoading();
        // Tabs are replaced even for an empty result. In that case the detail list keeps whatever
        // it showed before.
        tabAdapter.setTabs(result);
        if (result.isEmpty()) {
            return;
        }
        int select = 0;
        // For example, columnId "7" with channel ids "3", "7", "9" selects index 1, and no match
        // leaves 0. TextUtils.equals treats two nulls as equal, so a null columnId picks the first
        // column whose channel id is also null.
        for (int i = 0; i < result.size(); i++) {
            ColumnListModel model = result.get(i);
            if (model.channel != null && TextUtils.equals(model.channel.id, columnId)) {
                select = i;
                break;
            }
        }
        tabAdapter.setSelectedPosition(select);
        // result is not empty here, so index select exists.
        detailAdapter.setPrograms(result.get(select).programList);

    }

    @Override
    public void onLoadError() {
        showError();
    }
}
