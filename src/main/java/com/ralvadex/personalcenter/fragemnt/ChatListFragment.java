/*
 * Shows a chat info's group list in a vertical RecyclerView with pull-to-refresh turned off, and
 * fades the host activity's title in as the list scrolls. newInstance puts the ChatInfo and User
 * into the arguments bundle, and they are read back once the activity is created. Only after that
 * is the list built from chatInfo.groupInfoList. Each scroll event works out an absolute offset
 * from item heights cached in itemHeights and maps it to a title alpha between 0 and 1.
 */
package com.ralvadex.personalcenter.fragemnt;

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
import com.ralvadex.personalcenter.activity.ChatListActivity;
import com.ralvadex.personalcenter.adapter.ChatListAdapter;
import com.ralvadex.personalcenter.base.BasePersonCenterFragment;
import com.ralvadex.personalcenter.model.ChatInfo;
import com.ralvadex.personalcenter.widgets.FixedLinearLayoutManager;
import com.drarono.autofast.R;
import com.drarono.viewmodel.user.model.User;

/**
 * @Description 群聊列表
 */
public class ChatListFragment extends BasePersonCenterFragment {

    @BindView(R.layout.carmodel_activity_used_car_list)
    RecyclerView mRecyclerView;
    @BindView(R.layout.carmodel_adapter_carcompare)
    BPRefreshLayout mBPRefreshLayout;
    private LinearLayoutManager layoutManager;
    private ChatInfo chatInfo;
    private ChatListAdapter adapter;
    // 记录 RecyclerView 每个 item 的高度
    private SparseIntArray itemHeights = new SparseIntArray();
    /**
     * Scroll distance in pixels over which the title goes from transparent to fully opaque; it is
     * set in readArguments.
     */
    private int actionBarHeight;
    private User user;

    /**
     * The keys "model" and "modelinfo" must match the ones readArguments uses.
     */
    public static Fragment newInstance(ChatInfo chatInfo, User user) {
        ChatListFragment fragment = new ChatListFragment();
        Bundle args = new Bundle();
        args.putSerializable("model", chatInfo);
        args.putSerializable("modelinfo", user);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflateAndBind(inflater, com.ralvadex.personalcenter.R.layout.personcenter_comm_fragment_list, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Must run before setupRecyclerView, which dereferences chatInfo; without a "model"
        // argument, that call throws a NullPointerException.
        readArguments();
        setupRecyclerView();
    }

    private void readArguments() {
        if (getArguments() != null) {
            chatInfo = (ChatInfo) getArguments().getSerializable("model");
            user = (User) getArguments().getSerializable("modelinfo");
        }
        // Holds whatever ResourceUtils.dp2px returns for 44; it is the threshold that
        // updateToolbarAlpha scales against.
        actionBarHeight = ResourceUtils.dp2px(44.0F);
    }

    private void setupRecyclerView() {
        layoutManager = new FixedLinearLayoutManager(getParentActivity());
        mRecyclerView.setLayoutManager(layoutManager);
        mBPRefreshLayout.initRefreshViews();
        mBPRefreshLayout.setEnableRefresh(false);
        mBPRefreshLayout.setEnableRefresh(false);
        adapter = new ChatListAdapter();
        mRecyclerView.setAdapter(adapter);
        // The adapter's items come straight from the ChatInfo, and refresh is disabled, so the
        // list is never reloaded from this screen.
        adapter.setChatList(chatInfo.groupInfoList);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                int scrollOffset = getScrollOffset();
                updateToolbarAlpha(scrollOffset);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

            }
        });
    }

    /**
     * Maps the offset to an alpha: above actionBarHeight gives 1, below 5 gives 0, and anything
     * else is the linear ratio. For example, with actionBarHeight 132, scrollY 66 gives 0.5. With
     * no user the title is never changed, and a host that is not a ChatListActivity throws a
     * ClassCastException that is caught and printed here.
     */
    private void updateToolbarAlpha(int scrollY) {
        if (user == null) {
            return;
        }
        try {
            if (scrollY > actionBarHeight) {
                ((ChatListActivity) getParentActivity()).setTitleAlpha(1);
            } else if (scrollY < 5) {
                ((ChatListActivity) getParentActivity()).setTitleAlpha(0);
            } else {
                ((ChatListActivity) getParentActivity()).setTitleAlpha(scrollY * 1.0f / actionBarHeight);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Estimates how far the list has scrolled from its top. For example, if the first visible
     * position is 2, its top is at -30, and the cached heights are 100 and 120, the result is 30 +
     * 100 + 120 = 250. A position whose height was never cached counts as 0 because
     * SparseIntArray.get defaults to 0, so a fast jump can under-count.
     */
    private int getScrollOffset() {
        LinearLayoutManager layoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
        int firstVisPos = layoutManager.findFirstVisibleItemPosition();
        View firstVisItem = layoutManager.getChildAt(0);
        if (firstVisItem != null) {
            // 记录第一个可见的 item 的高度
            int offset = -firstVisItem.getTop();
            // Caches this item's height so later calls can add it in once it has scrolled above
            // the first visible position.
            itemHeights.put(firstVisPos, firstVisItem.getHeight());
            for (int i = 0; i < firstVisPos; i++) {
                // 滑动到顶部的偏移量为：第一个可见 item 前面所有 item 的高度 + 第一个可见 item 自身的可见部分
                offset += itemHeights.get(i);
            }
            return offset;
        }
        // Returned when no child is laid out, for example for an empty list.
        return 0;
    }
}
