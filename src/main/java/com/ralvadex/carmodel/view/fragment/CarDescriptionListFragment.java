/*
 * Shows a paged list of car descriptions in a pull-to-refresh RecyclerView and passes item actions
 * (praise, follow, share) to a CarDescriptionListPresenter. Refresh and load-more both go through
 * requestData, and results come back through onRequestStart, onRequestSuccess and onRequestFail,
 * keyed by a tag string. The fixed refresh and load-more tags update the shared Items list and the
 * page counter. Praise and attention tags carry the clicked item's view type as a suffix.
 * pageIndex, isFirstLoad and items are the state these callbacks read and change.
 */
package com.ralvadex.carmodel.view.fragment;

import carmodel.presenter.CarDescriptionListPresenter;
import carmodel.presenter.NativeFeatures;
import carmodel.presenter.ResultObserver;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.Unbinder;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.R2;
import com.ralvadex.carmodel.adapter.multi_type_adapter.CarDescriptionListAdapter;
import com.ralvadex.carmodel.adapter.multi_type_adapter.OnItemChildClickListener;
import com.ralvadex.carmodel.bean.CarDescriptionResponseBean;
import com.ralvadex.carmodel.bean.common.CarCommonUserBean;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeCarDescriptionListItemBean;
import com.ralvadex.carmodel.common.BasePresenter;
import com.ralvadex.carmodel.utils.CarModuleRouter;
import com.ralvadex.carmodel.utils.StrUtils;
import com.ralvadex.carmodel.utils.ViewAnimHelper;
import com.ralvadex.carmodel.view.BaseWrapperFragment;
import com.ralvadex.carmodel.widget.CarModelAttentionView;
import com.ralvadex.carmodel.widget.multitype.Items;
import com.ralvadex.carmodel.widget.multitype.MultiTypeAdapter;
import com.ralvadex.libinteraction_qa.utils.SpaceItemDecoration;
import com.ralvadex.libcommon.tools.ToastUtils;
import com.ralvadex.libcommon.widgets.loading.Loading;
import com.ralvadex.libcommon.widgets.ptr.BPRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import io.reactivex.Observable;

import java.util.List;

/**
 * Also acts as the reload target of the Loading overlay and as the refresh layout's refresh and
 * load-more listener.
 */
public class CarDescriptionListFragment extends BaseWrapperFragment implements Loading.OnReloadListener,
        OnRefreshLoadmoreListener {
    private LinearLayoutManager layoutManager;
    @BindView(R2.id.container)
    LinearLayout container;


    private MultiTypeAdapter adapter;
    /**
     * The same strings come back in the result callbacks, so the switch cases depend on them
     * matching exactly.
     */
    public final String refreshTag = "S_TAG_REFRESH_DATA";
    public final String loadMoreTag = "S_TAG_LOAD_MORE_DATA";
    /**
     * Next page to request. A refresh resets it to 1, and it grows only after a page returns at
     * least one item.
     */
    private int pageIndex = 1;
    private int pageSize = 20;
    /**
     * Stays true until a refresh brings back a non-empty list. While it is true, the full-screen
     * Loading overlay shows the start and error states.
     */
    private boolean isFirstLoad = true;
    private RecyclerView recyclerView;
    private Items items;
    Unbinder unbinder;
    private FragmentActivity activity;
    @BindView(R2.id.refresh_layout)
    BPRefreshLayout mRefreshLayout;
    private Loading loading;

    // presenterTag
    public final String praiseTag = "S_TAG_PRAISE_";
    /**
     * These are prefixes, not complete tags: the click handler appends the item's view type, so
     * praiseTag plus 3 gives "S_TAG_PRAISE_3", and the result callbacks match them with contains.
     */
    public final String cancelPraiseTag = "S_TAG_CANCEL_PRAISE_";
    public final String attentionTag = "S_TAG_ATTENTION_";
    public final String cancelAttentionTag = "S_TAG_CANCEL_ATTENTION_";


    /**
     * Each call builds a new presenter rather than returning a shared one.
     */
    @Override
    public Object providePresenter() {
        return newPresenter();
    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    public static CarDescriptionListFragment newInstance() {
        return new CarDescriptionListFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.carmodel_fragment_car_description_list;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for concernUser, which takes the hosting activity.
        activity = getActivity();
    }

    /**
     * Builds the list in code, wires the refresh callbacks and the Loading overlay, then starts
     * the first refresh. The adapter must hold the items list before any result arrives, because
     * results only change that list and notify.
     */
    @Override
    protected void initViews() {
        mRefreshLayout.initRefreshViews();
        mRefreshLayout.setOnRefreshLoadmoreListener(this);
        mRefreshLayout.setEnableLoadmore(true);
        items = new Items();
        // The RecyclerView is created here and added into the refresh layout rather than inflated
        // from the layout file.
        recyclerView = new RecyclerView(hostContext);
        layoutManager = new LinearLayoutManager(hostContext);
        recyclerView.setAdapter(getAdapter());
        recyclerView.setLayoutManager(layoutManager);
        getAdapter().setItems(items);
        mRefreshLayout.addView(recyclerView);
        // The dimension is truncated to int before it goes into the spacing decoration.
        float dimension = getContext().getResources().getDimension(R.dimen.x20);
        SpaceItemDecoration decoration = new SpaceItemDecoration(0, (int) dimension, 0, 0);
        recyclerView.addItemDecoration(decoration);
        loading = Loading.create(hostContext, ((ViewGroup) rootView.findViewById(R.id.carmodel_loading_content)));
        loading.setReloadListener(this);
        // First request; because isFirstLoad is still true, its start shows the Loading overlay.
        requestRefresh();
    }

    /**
     * 刷新数据
     */
    public void refreshData() {
        // The field is null until the views are bound, so a call made earlier does nothing.
        if (mRefreshLayout != null) {
            mRefreshLayout.autoRefresh();
        }
    }

    public CarDescriptionListPresenter newPresenter() {
        return new CarDescriptionListPresenter(this);
    }


    /**
     * Created on first use and registered once, so MultiTypeCarDescriptionListItemBean items
     * render through CarDescriptionListAdapter with itemListener for child clicks. itemListener is
     * a field initializer, so it is already set by this point.
     */
    private MultiTypeAdapter getAdapter() {
        if (adapter == null) {
            adapter = new MultiTypeAdapter();
            adapter.register(MultiTypeCarDescriptionListItemBean.class, new CarDescriptionListAdapter(hostContext, itemListener));
        }
        return adapter;
    }

    @Override
    public void onRequestStart(String tag) {
        switch (tag) {
            case refreshTag:
                // Only a refresh while isFirstLoad is true shows the overlay; load-more and item
                // actions show nothing at start.
                if (isFirstLoad) {
                    loading.show(Loading.Status.START);
                }
                break;
            default:
                break;
        }
    }


    @Override
    public void onRequestSuccess(String tag, Object data) {
        switch (tag) {
            case refreshTag:
                CarDescriptionResponseBean beanList = ((CarDescriptionResponseBean) data);
                List<MultiTypeCarDescriptionListItemBean> list = beanList.getList();
                // The refresh indicator is finished before the list is checked, so it stops on
                // both branches.
                mRefreshLayout.finishRefresh();
                // A non-empty page replaces the whole list and advances the page: a refresh asks
                // for page 1, gets 20 items, and pageIndex becomes 2 for the next load-more. An
                // empty or null list keeps the old items, leaves pageIndex at 1 and shows a toast.
                if (list != null && list.size() > 0) {
                    isFirstLoad = false;
                    loading.show(Loading.Status.SUCCESS);
                    pageIndex++;
                    items.clear();
                    items.addAll(list);
                    getAdapter().notifyDataSetChanged();
                } else {
                    loading.show(Loading.Status.SUCCESS);
                    ToastUtils.show("无数据");
                }
                break;
            case loadMoreTag:
                CarDescriptionResponseBean bean = ((CarDescriptionResponseBean) data);
                List<MultiTypeCarDescriptionListItemBean> pageItems = bean.getList();
                mRefreshLayout.finishLoadmore();
                // Load-more appends to the list. On an empty page pageIndex stays as it is, so the
                // next load-more asks for the same page again.
                if (pageItems != null && pageItems.size() > 0) {
                    pageIndex++;
                    items.addAll(pageItems);
                    getAdapter().notifyDataSetChanged();
                }
                break;
            default:
                // For item actions, the full tag and its prefix go to updateItemState with a code:
                // 1 praise, 2 cancel praise, 3 attention, 4 cancel attention.
                if (tag.contains(praiseTag)) {
                    ((CarDescriptionListPresenter) presenter).updateItemState(1, tag, praiseTag, getAdapter());
                } else if (tag.contains(cancelPraiseTag)) {
                    ((CarDescriptionListPresenter) presenter).updateItemState(2, tag, cancelPraiseTag, getAdapter());
                } else if (tag.contains(attentionTag)) {
                    ((CarDescriptionListPresenter) presenter).updateItemState(3, tag, attentionTag, getAdapter());
                } else if (tag.contains(cancelAttentionTag)) {
                    ((CarDescriptionListPresenter) presenter).updateItemState(4, tag, cancelAttentionTag, getAdapter());
                }
                break;
        }
    }


    @Override
    public void onRequestFail(String tag, Throwable e) {
        switch (tag) {
            case refreshTag:
                // The error overlay appears only if no refresh has yet succeeded, and its reload
                // leads to reload with ERROR. Later failures only show a toast and end the
                // indicator.
                if (isFirstLoad) {
                    loading.show(Loading.Status.ERROR);
                }
                ToastUtils.show("网络异常");
                mRefreshLayout.finishRefresh();
                break;
            case loadMoreTag:
                ToastUtils.show("网络异常");
                mRefreshLayout.finishLoadmore();
                break;
            // A failed item action shows a toast. A failed attention also passes its tag and
            // prefix to the presenter with code 3, since the view was already switched at click
            // time.
            default:
                if (tag.contains(praiseTag)) {
                    ToastUtils.show("点赞失败");
                } else if (tag.contains(cancelPraiseTag)) {
                    ToastUtils.show("取消点赞失败");
                } else if (tag.contains(attentionTag)) {
                    ((CarDescriptionListPresenter) presenter).notifyCommentAdded(tag, 3, attentionTag, getAdapter());
                    ToastUtils.show("关注失败");
                } else if (tag.contains(cancelAttentionTag)) {
                    ToastUtils.show("取消关注失败");
                }
                break;
        }
    }

    /**
     * Handles clicks inside list items by action code: 1 praise, 2 cancel praise, 3 follow the
     * author, 5 share. Any other code is ignored.
     */
    private OnItemChildClickListener itemListener = new OnItemChildClickListener<MultiTypeCarDescriptionListItemBean>() {


        @Override
        public void onItemChildClick(int action, MultiTypeCarDescriptionListItemBean item, View childView, int viewType) {
            CarCommonUserBean user = item.getUser();
            // uid is 0 when the item has no user, and negative ids are clamped to 0, so -5 is sent
            // as "0".
            int uid = 0;
            if (user != null) {
                uid = user.getUid();
                uid = uid < 0 ? 0 : uid;
            }
            switch (action) {
                // Praise and cancel use the same call and differ only in the fourth argument, 1 or
                // 0. Only praise shakes the clicked view.
                case 1:
                    ((CarDescriptionListPresenter) presenter).submitPraise(praiseTag + viewType, item.getNewsId(), 38, 1, uid + "");
                    ViewAnimHelper.shakeViewOnPost(hostContext, childView);
                    break;
                case 2:
                    ((CarDescriptionListPresenter) presenter).submitPraise(CarDescriptionListFragment.this.cancelPraiseTag + viewType, item.getNewsId(), 38, 0, uid + "");
                    break;
                // Following requires a login. When logged in, this passes user.getUid() unclamped
                // and sets the attention view to status 2 before any result arrives. When not
                // logged in, the login guide opens; a successful result calls refreshData and an
                // error is ignored.
                case 3:
                    if (CarModuleRouter.isLoggedIn()) {
                        if (null != user) {
                            ((CarDescriptionListPresenter) presenter).concernUser(CarDescriptionListFragment.this.attentionTag + viewType, activity, user.getUid());
                            if (childView instanceof CarModelAttentionView) {
                                ((CarModelAttentionView) childView).setAttentionStatus(2);
                            }
                        } else {
                            ToastUtils.show("未获取到用户信息");
                        }
                    } else {
                        // hostContext must be an Activity here, or the cast throws
                        // ClassCastException.
                        Observable<Intent> oo = CarModuleRouter.goLoginGuideForResult((Activity) hostContext);
                        if (null != oo) {
                            oo.subscribe(new ResultObserver() {
                                @Override
                                public void handleSuccess(Object o) {
                                    refreshData();
                                }

                                @Override
                                public void handleError(Throwable throwable) {
                                }
                            });
                        }
                    }
                    break;
                case 5:
                    MultiTypeCarDescriptionListItemBean.ShareDataBean shareData = item.getShareData();
                    // Each share field passes through StrUtils.orEmpty before the request runs
                    // against the fragment's context cast to Activity.
                    NativeFeatures.newShareRequest()
                            .imgUrl(StrUtils.orEmpty(shareData.getImg()))
                            .title(StrUtils.orEmpty(shareData.getTitle()))
                            .content(StrUtils.orEmpty(shareData.getContent()))
                            .link(StrUtils.orEmpty(shareData.getLink()))
                            .excute((Activity) getContext());
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        requestLoadMore();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        requestRefresh();
    }

    /**
     * A refresh always restarts from page 1; load-more reuses whatever pageIndex the last success
     * left.
     */
    private void requestRefresh() {
        pageIndex = 1;
        requestData(refreshTag);
    }

    private void requestLoadMore() {
        requestData(loadMoreTag);
    }

    /**
     * Both list requests use pageSize 20, and the tag decides which success branch handles the
     * reply.
     */
    private void requestData(String tag) {
        ((CarDescriptionListPresenter) presenter).loadCarList(tag, pageIndex, pageSize);
    }

    /**
     * Only the ERROR status starts a retry; other statuses are ignored.
     */
    @Override
    public void reload(Loading.Status status) {
        if (status == Loading.Status.ERROR) {
            requestRefresh();
        }
    }

}
