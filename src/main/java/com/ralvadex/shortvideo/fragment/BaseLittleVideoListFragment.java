/*
 * Base fragment for a two-column staggered grid of videos inside a load-more layout, with a
 * loading overlay on top. onCreateView inflates the layout and binds the overlay and refresh
 * layout. onActivityCreated then builds the list in initViews and attaches the Loading helper to
 * the bound overlay, so binding must finish before either step runs. A shared view pool and item
 * decoration can be handed in through setDecorationAndPool, but they are applied only when
 * initViews runs. Item clicks, load-more and scroll-state changes go to overridable hooks that do
 * nothing here.
 */
package com.ralvadex.shortvideo.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ralvadex.libcommon.widgets.lazyviewpager.LazyFragmentPagerAdapter;
import com.ralvadex.libcommon.widgets.loading.Loading;
import com.ralvadex.libcommon.widgets.ptr.BPRefreshLayout;
import com.ralvadex.shortvideo.adapter.LittleVideoAdapter;
import com.ralvadex.shortvideo.base.InteractionFragment;
import com.ralvadex.shortvideo.widget.EmptyRecyclerView;
import com.ralvadex.shortvideo.widget.SpacesItemBottomAndCenterDecoration;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.drarono.autofast.R;

public abstract class BaseLittleVideoListFragment extends InteractionFragment implements LazyFragmentPagerAdapter.LazyPage,
        LittleVideoAdapter.OnItemClickListener, OnLoadmoreListener, OnRefreshListener {
    /**
     * Set in onCreateView and used in onDestroyView to clear the bound view fields.
     */
    Unbinder unbinder;
    /**
     * Looked up again and given a new adapter each time initViews runs, so the adapter starts with
     * no items for each new view.
     */
    protected EmptyRecyclerView recyclerView;
    protected LittleVideoAdapter adapter;
    /**
     * Both stay null unless setDecorationAndPool is called; initViews skips them while null.
     */
    private SpacesItemBottomAndCenterDecoration itemDecoration;
    private RecyclerView.RecycledViewPool recycledViewPool;
    @BindView(R.layout.carmodel_additional_review_publish_appraise_new_activity)
    NestedScrollView loadingView;
    @BindView(R.layout.carmodel_activity_car_style_detail)
    BPRefreshLayout mRefreshLayout;

    /**
     * Created in onActivityCreated after initViews; onRefresh uses it without a null check, so it
     * must already exist when onRefresh is called.
     */
    protected Loading loading;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View view = inflateAndBind(inflater, com.ralvadex.shortvideo.R.layout.shortvideo_circle_base_video_list,
                container, false);
        // Fills loadingView and mRefreshLayout, which initViews and Loading.create rely on later.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // getView() inside initViews is only available after onCreateView has returned, which is
        // why the list is built here and not in the constructor.
        initViews();
        loading = Loading.create(getParentActivity(), loadingView);
    }

    // Hook for subclasses to react to scroll state changes of the list.
    protected void onListScrollStateChange(int state) {

    }

    public void initViews() {
        mRefreshLayout.init();
        // Pull-to-refresh is turned off, so only the load-more gesture stays active and it is
        // routed to onLoadmore.
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setOnLoadmoreListener(this);
        // The view with this id must really be an EmptyRecyclerView, or the cast throws
        // ClassCastException.
        recyclerView = (EmptyRecyclerView) getView().findViewById(com.ralvadex.shortvideo.R.id.rv_videos);
        adapter = new LittleVideoAdapter();
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        adapter.setItemClickListener(this);
        // Forwards every scroll-state change to onListScrollStateChange; onScrolled only calls
        // super.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                onListScrollStateChange(newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (adapter != null) {
                    // The item count is read but not used.
                    adapter.getItemCount();
                }
            }
        });
        // The pool and decoration are read only here, so they must be set before onActivityCreated
        // to affect this list.
        if (recycledViewPool != null) {
            recyclerView.setRecycledViewPool(recycledViewPool);
        }
        if (itemDecoration != null) {
            recyclerView.addItemDecoration(itemDecoration);
        }
    }

    @Override
    public void onItemClick(View view, int position) {

    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {

    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Puts the overlay into its START state with a loading text and an empty second text.
        loading.setStatus(Loading.Status.START, "加载中...", "");
    }

    /**
     * Only stores the values; a list that has already been built does not pick them up.
     */
    public void setDecorationAndPool(RecyclerView.RecycledViewPool recycledViewPool,
                                     SpacesItemBottomAndCenterDecoration decoration) {
        this.recycledViewPool = recycledViewPool;
        itemDecoration = decoration;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this, loadingView and mRefreshLayout are null, so nothing may touch them once the
        // view is destroyed.
        unbinder.unbind();
    }
}
