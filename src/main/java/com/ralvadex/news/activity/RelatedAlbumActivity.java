/*
 * Shows a paged list of albums related to the album id and series passed in the intent, on a
 * screen that closes on a rightward fling. onCreate sets up the views and the adapter, gives the
 * id and series to RelatedAlbumPresenter and starts the first load while a Loading overlay covers
 * the list. The presenter then drives the screen through the AlbumView callbacks. showAlbums,
 * showEmpty and showError switch the overlay state, appendAlbums adds a page, and the load-more
 * methods turn the refresh layout's footer on, off or finished. Reaching the end of the list calls
 * onLoadmore, which asks the presenter for the next page.
 */
package com.ralvadex.news.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import album.RelatedAlbumModel;
import album.RelatedAlbumContract;
import album.RelatedAlbumPresenter;

import butterknife.BindView;

import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.libcommon.tools.ScreenUtils2;
import com.ralvadex.libcommon.widgets.loading.Loading;
import com.ralvadex.libcommon.widgets.ptr.BPRefreshLayout;
import com.ralvadex.news.R;
import com.ralvadex.news.R2;
import com.ralvadex.news.adapter.RelatedAlbumAdapter;
import com.ralvadex.news.base.BaseNewsFragmentActivity;
import com.ralvadex.news.model.AlbumNews;
import com.ralvadex.news.widget.comm.FixedLinearLayoutManager;
import com.ralvadex.news.widget.item.NewsItemListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;

/**
 * 相关专题
 */
public class RelatedAlbumActivity extends BaseNewsFragmentActivity implements RelatedAlbumContract.AlbumView, OnLoadmoreListener {

    @BindView(R2.id.rootLayout)
    LinearLayout mRootLayout;
    @BindView(R2.id.actionLeftIv)
    ImageView mLeftIv;
    @BindView(R2.id.actionCenterTv)
    TextView mCenterTxt;
    /**
     * Set by RelatedAlbumActivity_ViewBinding and reset to null by its unbind, which is why the
     * presenter callbacks below check it for null before use.
     */
    @BindView(R2.id.raRefreshLayout)
    BPRefreshLayout mRefreshLayout;
    @BindView(R2.id.raRecyclerView)
    RecyclerView mRecyclerView;

    private RelatedAlbumPresenter presenter;
    private RelatedAlbumAdapter adapter;
    private LinearLayoutManager layoutManager;
    private GestureDetector gestureDetector;
    private Loading loading;
    private String albumId;
    private String series;

    /**
     * Minimum rightward fling distance, in pixels, that closes the screen; set in onCreate.
     */
    private int flingThreshold;

    /**
     * The "id" and "series" extra keys here must match the ones read in readIntentExtras.
     */
    public static void start(Context context, String id, String series) {
        Intent intent = new Intent(context, RelatedAlbumActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("series", series);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentLayout(R.layout.news_activity_related_album);

        setTitleBack(Color.BLACK, false);

        // Must run before the presenter gets its parameters, since albumId and series stay null
        // until then; a missing extra leaves its field null.
        readIntentExtras();

        // title
        mCenterTxt.setText(R.string.news_recommend_album);
        mLeftIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // 列表
        mRefreshLayout.initRefreshViews();
        mRefreshLayout.setOnLoadmoreListener(this);
        // Pull-to-refresh stays off, and load-more starts off; only setLoadMoreEnabled turns it
        // on.
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setEnableLoadmore(false);
        mRefreshLayout.setEnableOverScrollDrag(false);
        // Once load-more is enabled, reaching the end of the list fires onLoadmore without a pull
        // gesture.
        mRefreshLayout.setEnableAutoLoadmore(true);
        mRefreshLayout.setEnableOverScrollBounce(false);
        layoutManager = new FixedLinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);
        adapter = new RelatedAlbumAdapter(this, new NewsItemListener());
        mRecyclerView.setAdapter(adapter);

        // presenter
        presenter = new RelatedAlbumPresenter(this, new RelatedAlbumModel());
        // Passes the intent values and a fixed 23 as the presenter's parameters; loadData then
        // requests the first page.
        presenter.setParams(albumId, 23, series);
        presenter.loadData();

        // loading
        loading = Loading.createWithTheme(this, mRootLayout, true);
        // When the overlay asks for a reload, the first page is requested again through the same
        // loadData call.
        loading.setReloadListener(new Loading.OnReloadListener() {
            @Override
            public void reload(Loading.Status status) {
                presenter.loadData();
            }
        });
        // The overlay stays in START until a view callback switches it to SUCCESS, EMPTY or ERROR.
        loading.show(Loading.Status.START);

        // 右滑关闭
        gestureDetector = new GestureDetector(this, new FlingListener());
        // A quarter of the screen width, for example 270 px on a screen 1080 px wide.
        flingThreshold = ScreenUtils2.getScreenWidth(this) / 4;

    }

    private void readIntentExtras() {
        albumId = getIntent().getStringExtra("id");
        series = getIntent().getStringExtra("series");
    }

    @Override
    public void showEmpty() {
        loading.show(Loading.Status.EMPTY);
    }

    @Override
    public void showError() {
        loading.show(Loading.Status.ERROR);
    }

    /**
     * Replaces the whole list with this page and hides the overlay; later pages go through
     * appendAlbums instead.
     */
    @Override
    public void showAlbums(AlbumNews news) {
        loading.show(Loading.Status.SUCCESS);
        adapter.setNews(news.list);
    }

    @Override
    public void onRefreshFinished() {
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
        }
    }

    @Override
    public void onLoadMoreFinished() {
        if (mRefreshLayout != null) {
            mRefreshLayout.finishLoadmore();
        }
    }

    @Override
    public void appendAlbums(AlbumNews news) {
        adapter.addNews(news.list);
    }

    @Override
    public void setLoadMoreEnabled(boolean b) {
        if (mRefreshLayout != null) {
            mRefreshLayout.setEnableLoadmore(b);
        }
    }

    @Override
    public void resetLoadMoreFinished() {
        if (mRefreshLayout != null) {
            mRefreshLayout.setLoadmoreFinished(false);
        }
    }

    /**
     * Turns false as soon as finish has been called, so the caller can tell the screen is closing.
     */
    @Override
    public boolean isActive() {
        return !isFinishing();
    }

    /**
     * Called by the refresh layout when the list reaches its end with load-more enabled; asks the
     * presenter for the next page, passing true.
     */
    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        presenter.loadMore(true);
    }

    /**
     * Every touch passes through the fling detector first. When the detector reports the event
     * handled, which with FlingListener happens when a fling closes the screen, the event becomes
     * ACTION_CANCEL. The list and the other child views then drop the gesture instead of treating
     * it as a tap or scroll.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (null != gestureDetector) {
            if (gestureDetector.onTouchEvent(ev)) {
                ev.setAction(MotionEvent.ACTION_CANCEL);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    private class FlingListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            // A fling that lacks either its start event or its end event is ignored.
            if (e1 == null || e2 == null) {
                return false;
            }
            // Closes only when swipe-back is allowed, the move is more horizontal than vertical,
            // and it goes right by more than flingThreshold. For example, with a threshold of 270,
            // a move of +300 in x and 40 in y closes the screen, while a move of -300 in x
            // (leftward) does not.
            if (ResourceUtils.canSwipeBack()) {
                float distX = Math.abs(e2.getX() - e1.getX());
                float distY = Math.abs(e2.getY() - e1.getY());
                if (distX > distY) {
                    if (e2.getX() - e1.getX() > flingThreshold) {
                        RelatedAlbumActivity.this.finish();
                        return true;
                    }
                }
            }
            return false;
        }
    }
}
