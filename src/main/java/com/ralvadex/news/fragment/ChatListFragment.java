/*
 * Shows a chat info's group list in a RecyclerView and fades the host activity's title in as the
 * list scrolls. The arguments carry a ChatInfo and a UserInfo. onActivityCreated reads them and
 * sets up the list, whose scroll listener turns an estimated scroll offset into a title alpha
 * between 0 and 1. The offset is rebuilt from item heights, cached as each item reaches the top of
 * the list.
 */
package com.ralvadex.news.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.libcommon.widgets.ptr.BPRefreshLayout;
import com.ralvadex.news.activity.ChatListActivity;
import com.ralvadex.news.adapter.ChatListAdapter;
import com.ralvadex.news.base.BaseNewsFragment;
import com.ralvadex.news.model.ChatInfo;
import com.ralvadex.news.model.UserInfo;
import com.ralvadex.news.widget.comm.FixedLinearLayoutManager;
import com.drarono.autofast.R;

public class ChatListFragment extends BaseNewsFragment {

    private ChatInfo chatInfo;

    private UserInfo userInfo;

    private int titleThreshold;

    @BindView(com.ralvadex.news.R2.id.container_rv)
    RecyclerView mRecyclerView;

    @BindView(com.ralvadex.news.R2.id.container_smart)
    BPRefreshLayout mBPRefreshLayout;


    private ChatListAdapter adapter;


    private LinearLayoutManager layoutManager;


    /**
     * Maps an adapter position to the last measured height of that item; it feeds
     * computeScrollOffset.
     */
    private SparseIntArray itemHeights = new SparseIntArray();


    public ChatListFragment() {
    }

    /**
     * ChatInfo is stored under "model" and UserInfo under "modelinfo", and readArguments reads
     * both back.
     */
    public static Fragment newInstance(ChatInfo chatInfo, UserInfo userInfo) {
        ChatListFragment rankListFragment = new ChatListFragment();
        Bundle args = new Bundle();
        args.putSerializable("model", chatInfo);
        args.putSerializable("modelinfo", userInfo);
        rankListFragment.setArguments(args);
        return rankListFragment;
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflateBound(com.ralvadex.news.R.layout.news_comm_fragment_list, inflater, container);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        readArguments();
        setupRecyclerView();
    }

    private void readArguments(){
        if (getArguments() != null) {
            chatInfo = (ChatInfo) getArguments().getSerializable("model");
            userInfo = (UserInfo) getArguments().getSerializable("modelinfo");
        }
        // The title reaches full opacity after a scroll of 44 dp, converted to pixels.
        titleThreshold = ResourceUtils.dp2px(44);
    }

    private void setupRecyclerView() {
        layoutManager = new FixedLinearLayoutManager(getParentActivity());
        mRecyclerView.setLayoutManager(layoutManager);
        mBPRefreshLayout.initRefreshViews();
        mBPRefreshLayout.setEnableRefresh(false);
        mBPRefreshLayout.setEnableRefresh(false);

        adapter = new ChatListAdapter();
        mRecyclerView.setAdapter(adapter);

        // Needs chatInfo from the arguments, because it is dereferenced here without a check.
        adapter.setChatList(chatInfo.groupInfoList);

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                int scrollY = computeScrollOffset();
                updateTitleAlpha(scrollY);
            }


            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

            }
        });

    }

    private void updateTitleAlpha(int scrollY) {
        // Without a UserInfo, the title alpha is left unchanged.
        if (userInfo == null) {
            return;
        }
        // With a threshold of 132 px, scrollY 200 gives alpha 1, scrollY 3 gives 0 and scrollY 66
        // gives 0.5. Exceptions from the cast to ChatListActivity or the call are caught and
        // printed.
        try {
            if (scrollY > titleThreshold) {
                ((ChatListActivity) getParentActivity()).setTitleAlpha(1f);
            } else if (scrollY < 5) {
                ((ChatListActivity) getParentActivity()).setTitleAlpha(0f);
            } else {
                ((ChatListActivity) getParentActivity()).setTitleAlpha(scrollY * 1f / titleThreshold);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 计算recycleview滑动的距离
     *
     * @return 距离顶部的滚动距离
     */
    private int computeScrollOffset() {
        // Uncached positions count as 0. With heights 200 and 150 cached for positions 0 and 1,
        // first visible position 2 and a child top of -40, the offset is 350 - (-40) = 390.
        LinearLayoutManager layoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
        int top = 0;
        int firstVisiblePosition = layoutManager.findFirstVisibleItemPosition();
        View childView = layoutManager.getChildAt(0);
        if (childView != null) {
            int firstTop = childView.getTop();
            int itemHeight = childView.getHeight();
            itemHeights.put(firstVisiblePosition, itemHeight);
            for (int i = 0; i < firstVisiblePosition; i++) {
                top += itemHeights.get(i);
            }
            top = top - firstTop;
        }
        return top;
    }


}
