/*
 * Runs a news column tab selected by columnId and an abTest value. A ColumnTabPresenter loads
 * pages for the column and calls back through ColumnContract.View2 to fill the inherited adapter.
 * When abTest is "1" and the column is "24", the list is a two-column staggered grid and load-more
 * appends only new items. Otherwise the list is linear and each load replaces the data. An
 * ExposureHelper2 on the RecyclerView follows view creation, resume, stop, visibility and reload,
 * while the TabColumnBannerView at bannerPosition has its autoplay started or stopped as the tab's
 * visibility changes.
 */
package com.ralvadex.news.fragment;

import android.annotation.SuppressLint;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.View;

import mvp.ColumnContract;
import mvp.ColumnTabPresenter;
import mvp.ExposureHelper2;

import com.ralvadex.libcommon.ApiStatus;
import com.ralvadex.carmodel.adapter.CollectionUtils;
import com.ralvadex.libcommon.tools.ScreenUtils2;
import com.ralvadex.libcommon.widgets.loading.Loading;
import com.ralvadex.news.NewsBundle;
import com.ralvadex.news.model.INewsData;
import com.ralvadex.news.untils.NewsTools;
import com.ralvadex.news.widget.comm.FixedLinearLayoutManager;
import com.ralvadex.news.widget.item.ItemGridNewsView;
import com.ralvadex.news.widget.item.ItemGridVideoView;
import com.ralvadex.news.widget.item.NewsItemListener;
import com.ralvadex.news.widget.recommend.TabColumnBannerView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.List;

public class TabColumnFragment extends TabCommonFragment implements ColumnContract.View2 {
    private String columnId;
    private ColumnContract.Presenter presenter4;
    private String abTest;
    /**
     * Adapter position where the banner view is looked up; it stays 0 in this class.
     */
    private int bannerPosition = 0;
    /**
     * onPageHidden sets this to true and onSelectedHook sets it to false. After the first page
     * loads, the last value is replayed so the new banner view gets the matching autoplay state.
     */
    private boolean bannerVisible;

    /**
     * Created in onViewCreated, then released and set to null in onDestroyView, so every use
     * checks for null.
     */
    private ExposureHelper2 exposureHelper;

    public final static String TYPE_DEFAULT = "1";

    public final static String GRID_COLUMN_ID = "24";

    public TabColumnFragment() {
    }

    /**
     * newInstance also stores both values in the arguments, and loadInitialData reads them back
     * from there. Only the arguments survive when the system recreates the fragment through the
     * no-argument constructor.
     */
    @SuppressLint("ValidFragment")
    public TabColumnFragment(String columnId, String abTest) {
        setPtitle("shouyelanmu_" + columnId);
        this.abTest = abTest;
        this.columnId = columnId;
    }

    public static TabColumnFragment newInstance(String columnId, String abTest) {
        TabColumnFragment fragment = new TabColumnFragment(columnId, abTest);
        Bundle args = new Bundle();
        args.putString("columnId", columnId);
        args.putString("abTest", abTest);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected void initView() {
        super.initView();
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        if (isPraiseSupported()) {
            StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
            // 两列网格：按所在列设置左右间距
            mRecycleView.addItemDecoration(new RecyclerView.ItemDecoration() {
                // Both gaps are converted from dp once, when the decoration is created: 20 dp
                // outer and 6 dp inner.
                private int outerGap = ScreenUtils2.dp2px(getContext(), 20f);
                private int innerGap = ScreenUtils2.dp2px(getContext(), 6f);

                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    if (view instanceof ItemGridVideoView ||
                            view instanceof ItemGridNewsView) {
                        StaggeredGridLayoutManager.LayoutParams lp = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
                        // Span 0 gets 20 dp on the left and 6 dp on the right, and span 1 gets 6
                        // dp and 20 dp. Neighbouring grid items therefore sit 12 dp apart. Other
                        // view types keep the default offsets from super.
                        if (lp.getSpanIndex() % 2 == 0) {
                            outRect.set(outerGap, 0, innerGap, 0);
                        } else {
                            outRect.set(innerGap, 0, outerGap, 0);
                        }
                    }
                }
            });
            return layoutManager;
        } else {
            return new FixedLinearLayoutManager(getParentActivity());
        }
    }

    private boolean isPraiseSupported() {
        // TextUtils.equals accepts null, so a null abTest or columnId simply selects the linear
        // list. Both values must match exactly.
        return TextUtils.equals(abTest, TYPE_DEFAULT) && TextUtils.equals(columnId, GRID_COLUMN_ID);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // The banner's show flag is updated first. When the tab is hidden, video is paused and
        // autoplay is stopped through onSelectedHook; when it is shown, autoplay is started
        // through onPageHidden.
        super.setUserVisibleHint(isVisibleToUser);
        updateBannerShow(isVisibleToUser);
        if (isVisibleToUser == false) {
            pauseVideoPlay();
            onSelectedHook();
        } else {
            onPageHidden();
        }
        // The helper is paused only on hide. It restarts through onResume and onParentSelected.
        if (exposureHelper != null && !isVisibleToUser) {
            exposureHelper.pause();
        }
    }

    @Override
    protected void onReload() {
        super.onReload();
        // Runs 100 ms later on the shared NewsBundle handler. The null check is repeated because
        // onDestroyView may clear the helper in the meantime.
        NewsBundle.mMsgHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (exposureHelper != null) {
                    exposureHelper.onReload();
                }
            }
        }, 100);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The helper reads visibility from getUserVisibleHint and resumed state from isResumed, so
        // it follows this fragment's live state.
        exposureHelper = new ExposureHelper2(mRecycleView) {
            @Override
            public boolean isUserVisible() {
                return TabColumnFragment.this.getUserVisibleHint();
            }

            @Override
            public boolean isPageResumed() {
                return TabColumnFragment.this.isResumed();
            }
        };
    }

    @Override
    public void onResume() {
        super.onResume();
        if (exposureHelper != null) {
            exposureHelper.resume();
        }
    }

    @Override
    public void onParentSelected() {
        super.onParentSelected();
        if (exposureHelper != null) {
            exposureHelper.onParentSelected();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (exposureHelper != null) {
            exposureHelper.pause();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (presenter4 != null) {
            presenter4.destroy();
        }
        if (exposureHelper != null) {
            exposureHelper.release();
            exposureHelper = null;
        }
    }

    @Override
    protected void loadInitialData() {
        pageNum = 1;
        // Requires arguments set by newInstance. The fields are overwritten here from the
        // arguments, whatever the constructor stored.
        columnId = getArguments().getString("columnId");
        abTest = getArguments().getString("abTest");
        if (presenter4 == null) {
            presenter4 = new ColumnTabPresenter(this);
        }
        presenter4.loadData(columnId);
    }

    @Override
    protected NewsItemListener createPresenter() {
        // Code 1101, with the columnId and abTest values current at the time this is called.
        NewsItemListener newsItemListener = new NewsItemListener(1101);
        newsItemListener.setColumnId(columnId);
        newsItemListener.setAbTest(abTest);
        return newsItemListener;
    }

    @Override
    public void reload(Loading.Status status) {
        pageNum = 1;
        if (presenter4 != null && isNetworkConnected()) {
            super.reload(status);
            presenter4.refresh(columnId);
        }
    }

    @Override
    public void onParentRefresh(RefreshLayout refreshlayout, String loadType) {
        super.onParentRefresh(refreshlayout, loadType);
        refreshColumn();
    }

    private void refreshColumn() {
        pageNum = 1;
        if (presenter4 != null && isNetworkConnected()) {
            presenter4.refresh(columnId);
        }
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        if (presenter4 != null) {
            // Passes the inherited pageNum unchanged; no increment happens in this class.
            presenter4.loadMore(pageNum);
        }
    }

    /**
     * Retries according to the inherited loadMode: value 2 refreshes the column, and any other
     * value loads page pageNum. Nothing happens without a presenter or while detached.
     */
    private void loadByStatus() {
        if (presenter4 != null && isNetworkConnected()) {
            if (loadMode == 2) {
                presenter4.refresh(columnId);
            } else {
                presenter4.loadMore(pageNum);
            }
        }
    }

    @Override
    public void onPageHidden() {
        // The flag is recorded before the lookup, so onFirstPageLoaded can apply it later even if
        // no banner view is laid out now.
        bannerVisible = true;
        if (layoutManager == null) {
            return;
        }
        // findViewByPosition returns only a view that is currently laid out. If the banner is off
        // screen or not yet bound, only the flag changes.
        View view = layoutManager.findViewByPosition(bannerPosition);
        if (view != null && view instanceof TabColumnBannerView) {
            ((TabColumnBannerView) view).startAutoPlay();
        }
    }

    @Override
    public void onSelectedHook() {
        bannerVisible = false;
        if (layoutManager == null) {
            return;
        }
        View view = layoutManager.findViewByPosition(bannerPosition);
        if (view != null && view instanceof TabColumnBannerView) {
            ((TabColumnBannerView) view).stopAutoPlay();
        }
    }

    /**
     * Passes visibility to the banner view. Nothing happens when there is no layout manager or no
     * banner at bannerPosition.
     */
    private void updateBannerShow(boolean visible) {
        if (layoutManager == null) {
            return;
        }
        View view = layoutManager.findViewByPosition(bannerPosition);
        if (view != null && view instanceof TabColumnBannerView) {
            ((TabColumnBannerView) view).setIsShow(visible);
        }
    }

    @Override
    public void onFirstPageLoaded(List<INewsData> list) {
        hideLoading();
        resetLoadMode();
        enableIndexRefresh();
        finishRefresh();
        adapter.setData(list);
        headerCount = NewsTools.processInfoFlowEventPosition(list);
        setPresenterType(headerCount);
        showEmptyLoading();
        updateCount(list.size());
        // Posted to the RecyclerView instead of run at once. It then reapplies the last recorded
        // banner state to whatever banner view sits at bannerPosition.
        mRecycleView.post(new Runnable() {
            @Override
            public void run() {
                if (bannerVisible) {
                    onPageHidden();
                } else {
                    onSelectedHook();
                }
            }
        });
        // Runs 300 ms later: it exposes visible items and notifies the helper. The helper may have
        // been released by then, hence the null check.
        NewsBundle.mMsgHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                exposeVisibleItems();
                if (exposureHelper != null) {
                    exposureHelper.onDataLoaded();
                }
            }
        }, 300);
    }

    @Override
    public void onMoreLoaded(List<INewsData> list) {
        finishRefresh();
        // In grid mode, the list is treated as the full accumulated list. Example: with 20 items
        // shown and 30 received, subList(20, 30) appends the 10 new ones. An empty list, or one of
        // 20 or fewer items, changes nothing.
        if (isPraiseSupported() && layoutManager instanceof StaggeredGridLayoutManager) {
            int localItemCount = adapter.getData().size();
            if (CollectionUtils.isEmpty(list) || list.size() <= localItemCount) {
                return;
            }
            // 网格模式只追加新增部分
            List<INewsData> newItems = list.subList(localItemCount, list.size());
            adapter.addData(newItems);
        } else {
            // In linear mode, the adapter contents are replaced with the whole list.
            adapter.setData(list);
        }
    }

    @Override
    public void onLoadFailed() {
        disableIndexRefresh();
        finishRefresh();
        showEmptyLoading();
        hideCountView();
    }

    @Override
    public int getDataCount() {
        return adapter != null ? adapter.getItemCount() : 0;
    }

    @Override
    public void onRefreshDataLoaded(List<INewsData> list) {
        hideLoading();
        disableIndexRefresh();
        adapter.setData(list);
        setLoadMoreMode();
    }

    @Override
    public void finishLoadMore(boolean success) {
        super.finishLoadMore(success);
    }

    @Override
    public void reportUiLoadResult(boolean success) {
        startStatisticUiTime(success ? ApiStatus.API_SUCCESS : ApiStatus.API_ERROR);
    }

    @Override
    public void showLoading() {
        super.showLoading();
    }

    @Override
    public void showCountView() {
        super.showCountView();
    }

    @Override
    public boolean isNetworkConnected() {
        // Checks only whether the fragment is attached; refresh, reload and loadByStatus rely on
        // this check.
        return isAdded();
    }

    @Override
    protected void onScrollStateChange(RecyclerView recyclerView, int newState) {
        // Visible video is auto-played only in portrait and while attached; in other cases
        // scrolling does nothing here.
        if (!isLandscape && isAdded()) {
            autoPlayVisibleVideo(recyclerView);
            return;
        }
    }
}
