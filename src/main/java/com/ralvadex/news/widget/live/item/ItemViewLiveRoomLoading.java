/*
 * Shows the loading state of a live room item. The constructor inflates the layout and binds its
 * views. The Loading widget inside base_container is created on first use, when onLoadMore shows
 * it together with the header and its back button. Its reload action sets the START status and
 * asks the presenter to reload. setData hides the header and, if the widget exists, marks it
 * SUCCESS.
 */
package com.ralvadex.news.widget.live.item;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralvadex.libcommon.widgets.loading.Loading;
import com.ralvadex.news.R;
import com.ralvadex.news.R2;
import com.ralvadex.news.model.LiveModel;
import com.ralvadex.news.untils.LoadingHelper;
import com.ralvadex.news.widget.live.LiveActionListener;

/**
 * 加载状态布局
 * 拥有标题栏
 */

public class ItemViewLiveRoomLoading extends BaseItemViewLiveRoom {
    /**
     * Passed as defStyleAttr by the two-argument constructor.
     */
    public static final int NO_VALUE = -1;

    @BindView(R2.id.rl_loading_head)
    RelativeLayout mRlLoadingHead;

    @BindView(R2.id.root_layout)
    LinearLayout mRlRoot;
    @BindView(R2.id.base_container)
    FrameLayout mContainerView;
    private Loading loadingView;

    public ItemViewLiveRoomLoading(@NonNull Context context) {
        this(context, null);
    }

    public ItemViewLiveRoomLoading(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, NO_VALUE);
    }

    public ItemViewLiveRoomLoading(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.news_live_room_loading, this);
        // Binding must follow inflate, because the bound views exist only after the layout is
        // inflated.
        ButterKnife.bind(this);
    }

    @Override
    public void setData(int position, LiveModel liveModel, LiveActionListener actionListener) {
        super.setData(position, liveModel, actionListener);
        // The header shows only while loading; new data hides it.
        mRlLoadingHead.setVisibility(GONE);
        // loadingView is null until getLoadingView has run, for example through onLoadMore.
        if (loadingView != null) {
            loadingView.show(Loading.Status.SUCCESS);
        }
    }

    @OnClick(R2.id.iv_back_loading_head)
    public void onViewClicked() {
        // The back button closes the host activity when there is one.
        Activity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        // getLoadingView builds the widget on its first call, so loadingView is set before
        // showLoading receives it.
        if (getLoadingView() != null) {
            if (mRlLoadingHead != null) {
                mRlLoadingHead.setVisibility(VISIBLE);
            }
            LoadingHelper.showLoading(loadingView);
        }
    }

    private void startLoading() {
        getLoadingView().setStatus(Loading.Status.START);
    }

    private Loading getLoadingView() {
        // Created once and attached to mContainerView; later calls return the same instance.
        if (loadingView == null) {
            loadingView = Loading.create(getContext(), mContainerView);
            loadingView.setReloadListener(new Loading.OnReloadListener() {
                @Override
                public void reload(Loading.Status status) {
                    // A reload with no presenter does nothing, and the status stays as it was.
                    if (presenter != null) {
                        startLoading();
                        presenter.reload();
                    }
                }
            });
            return loadingView;
        }
        return loadingView;
    }
}
