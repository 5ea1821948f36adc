/*
 * Builds the screen shown after a live ends, with the title, host avatar and name, a follow
 * button, up to two recommended lives in a two-column grid, and buttons to leave or go elsewhere.
 * init inflates the layout, binds the views and creates the grid adapter. setDataToView fills the
 * header from a LiveModel and passes the live id to the adapter; setRecommendList fills and shows
 * the footer, and hideFooter hides it. Click handlers read the last stored model, so before
 * setDataToView the close and other clicks send an empty id and the avatar click does nothing.
 */
package com.ralvadex.news.widget.live;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralvadex.carmodel.adapter.CollectionUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.libcommon.widgets.loading.Loading;
import com.ralvadex.news.R;
import com.ralvadex.news.R2;
import com.ralvadex.news.adapter.LiveRecommendAdapter;
import carmodel.presenter.EventTracker;
import com.ralvadex.news.comm.util.ImageLoader;
import com.ralvadex.news.model.LiveModel;
import com.ralvadex.news.model.NewsRecommendLive;
import com.ralvadex.news.untils.LoginHelper;
import com.ralvadex.news.untils.UserManager;
import com.ralvadex.news.widget.view.CircleImageView;
import com.ralvadex.news.widget.view.FocusItemView;

import java.util.ArrayList;
import java.util.List;

public class LiveCompleteView extends LinearLayout {

    @BindView(R2.id.live_title)
    TextView        mLiveTitle;
    @BindView(R2.id.user_image)
    CircleImageView mUserImage;
    @BindView(R2.id.live_user_name)
    TextView        mLiveUserName;
    @BindView(R2.id.focus_view)
    FocusItemView   mFocusBtn;
    @BindView(R2.id.live_other)
    TextView        mLiveOther;
    @BindView(R2.id.live_close)
    ImageView       MliveClose;
    @BindView(R2.id.ll_live_footer)
    LinearLayout    mLivefooter;
    @BindView(R2.id.rl_live_recommend)
    RecyclerView    mRecommend;
    private LiveModel              liveModel;
    private LiveRecommendAdapter   recommendAdapter;
    private Loading loadingView;

    public LiveCompleteView(Context context) {
        super(context);
        init(context);
    }

    public LiveCompleteView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public LiveCompleteView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * initRecyclerView must follow ButterKnife.bind because it uses the bound list view; the
     * vertical orientation stacks the inflated children.
     */
    private void init(Context context) {
        setBackgroundResource(R.drawable.news_live_bg);
        inflate(context, R.layout.news_live_complete, this);
        ButterKnife.bind(this);
        setOrientation(LinearLayout.VERTICAL);
        initRecyclerView();
    }

    public void setDataToView(LiveModel liveModel) {

        // A null model returns before anything changes, so the view keeps the previous live's
        // data.
        if (liveModel == null) {
            return;
        }
        this.liveModel = liveModel;
        if (recommendAdapter != null) {
            recommendAdapter.setPageSource(liveModel.liveid);
        }
        mLiveTitle.setText(liveModel.title);
        // Visibility is first set from whether a host exists, and the branch below may hide the
        // button again when the host uid matches UserManager's uid.
        mFocusBtn.setVisibility(liveModel.userInfo != null ? VISIBLE : GONE);
        mFocusBtn.setCtitle("guanzhu");
        mFocusBtn.setCrgn("jieshuye");
        mFocusBtn.setReftype("yichehao");
        if (liveModel.userInfo != null) {
            mUserImage.setIndentifySmall(liveModel.userInfo);
            ImageLoader.loadImageWithPlaceholder(liveModel.userInfo.avatarpath, mUserImage, R.drawable.news_user_image);
            mLiveUserName.setText(liveModel.userInfo.showname);
            if (liveModel.userInfo.uid == UserManager.getInstance().getUid()) {
                // 自己不能关注自己
                mFocusBtn.setVisibility(GONE);
            } else {
                mFocusBtn.setType(1);
                // A true isFollows shows the host as already followed and false as not followed;
                // the tag passes the host info to the follow view.
                mFocusBtn.setState(liveModel.isFollows == true ? FocusItemView.State.STATE_FOCUSED : FocusItemView.State.STATE_NON_FOCUS);
                mFocusBtn.setTag(liveModel.userInfo);
            }
        }
    }

    private void initRecyclerView() {
        // Uses two columns. The divider is a transparent rectangle 12dp wide and 0 high, so it
        // only adds space between the two cards.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getContext(), DividerItemDecoration.HORIZONTAL);
        GradientDrawable divider = new GradientDrawable();
        divider.setSize(ResourceUtils.dp2px(12.0F), 0);
        divider.setShape(GradientDrawable.RECTANGLE);
        divider.setColor(Color.TRANSPARENT);
        dividerItemDecoration.setDrawable(divider);
        mRecommend.addItemDecoration(dividerItemDecoration);
        mRecommend.setLayoutManager(layoutManager);
        recommendAdapter = new LiveRecommendAdapter(getContext());
        mRecommend.setAdapter(recommendAdapter);
    }

    public void setRecommendList(List<NewsRecommendLive> list) {
        // A missing or empty list returns without touching the footer, so the footer keeps
        // whatever visibility it had.
        if (recommendAdapter == null || CollectionUtils.isEmpty(list)) {
            return;
        }
        mLivefooter.setVisibility(VISIBLE);
        // 最多展示两条推荐
        if (list.size() > 2) {
            // For example, a list of five copies items 0 and 1 into a new list and leaves the
            // caller's list unchanged; a list of one or two is passed through as is.
            List<NewsRecommendLive> newsFeed = new ArrayList<>();
            for (int i = 0; i < 2; i++) {
                newsFeed.add(list.get(i));
            }
            recommendAdapter.setLiveList(newsFeed);
        } else {
            recommendAdapter.setLiveList(list);
        }
    }

    public void hideFooter() {
        // The null check covers the case where the footer field is not bound.
        if (mLivefooter != null) mLivefooter.setVisibility(GONE);
    }

    @OnClick({R2.id.user_image, R2.id.live_other, R2.id.live_close})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.user_image) {
            // 跳转到用户页
            if (liveModel != null && liveModel.userInfo != null) {
                LoginHelper.openUserHome(view.getContext(), 0, liveModel.userInfo.uid);
            }
        } else if (id == R.id.live_other) {
            // The click is tracked with the live id, or an empty id without a model, before the
            // other page is opened.
            EventTracker.newEvent().setItemId(liveModel != null ? liveModel.liveid + "" : "").
                    setCrgn("jieshuye").setItemType("live").sendClick();
            LoginHelper.openScheme("sampleapp://app.example/main?tab=news&id=17", getContext());
        } else if (id == R.id.live_close) {
            // The view's context must be an Activity, because closing tracks the click and then
            // finishes that Activity.
            EventTracker.newEvent().setClickTitle("shupingzhibojieshuguanbi").setRefType("live")
                    .setRefId(liveModel != null ? liveModel.liveid + "" : "").sendClick();
            ((Activity) getContext()).finish();
        }
    }
}
