/*
 * Runs the detail screen for a partner vendor's news item. It reads a news id and a News object
 * from its arguments and fills a RecyclerView through BaseNewsDetailAdapter. NewsDetailPresenter
 * does the fetching and reports back through the view methods here: loading states, the detail and
 * vendor models, and the detail items. The stored vendor drives the bottom bar, where the call
 * button opens the dialer and the chat button opens an IM chat, asking the user to log in first if
 * needed. Scrolling toggles the host activity's title, and praise results update both the adapter
 * and the dynamic model.
 */
package com.ralvadex.news.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import newsdetail.NewsDetailContract;
import newsdetail.NewsDetailDataSource;
import newsdetail.NewsDetailPresenter;
import carmodel.presenter.ResultConsumer;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralvadex.funcanim.FuncAnimView;
import com.ralvadex.carmodel.adapter.CollectionUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.libcommon.tools.ToastUtils;
import com.ralvadex.libcommon.widgets.loading.Loading;
import com.ralvadex.libcommon.widgets.ptr.BPRefreshLayout;
import com.ralvadex.news.R;
import com.ralvadex.news.R2;
import com.ralvadex.news.activity.NewsPartnerDetailActivity;
import com.ralvadex.news.adapter.BaseNewsDetailAdapter;
import com.ralvadex.news.analytics.AnalyticsTracker;
import com.ralvadex.news.analytics.ContentTypeMapper;
import com.ralvadex.news.base.BaseNewsFragment;
import com.ralvadex.news.comm.util.ImageLoader;
import com.ralvadex.news.model.News;
import com.ralvadex.news.model.PariseModel;
import com.ralvadex.news.model.cardmodel.INewDetailData;
import com.ralvadex.news.model.cardmodel.NewsDetailModel;
import com.ralvadex.news.model.cardmodel.VendorModel;
import com.ralvadex.news.model.event.NewsEvent;
import com.ralvadex.news.model.itemmodel.NewsDynamicModel;
import com.ralvadex.news.model.itemmodel.PariseAndShareModel;
import com.ralvadex.news.untils.LoadingHelper;
import com.ralvadex.news.untils.LoginHelper;
import com.ralvadex.news.untils.PageStatus;
import com.ralvadex.news.untils.UserManager;
import com.ralvadex.news.widget.comm.FixedLinearLayoutManager;
import com.ralvadex.news.widget.newsdetial.NewsDetailCallback;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import io.reactivex.Observable;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * Acts as the view that NewsDetailPresenter drives, as the action listener for NewsDetailCallback,
 * and as the refresh listener of the pull-to-refresh layout. Several methods cast the host to
 * NewsPartnerDetailActivity, so any other host activity causes a ClassCastException.
 */
public class NewsPartnerDetailFragment extends BaseNewsFragment implements NewsDetailContract.NewsDetailView,
        NewsDetailCallback.NewsDetailActionListener, OnRefreshLoadmoreListener {

    /**
     * Compared with the praise status in onPraiseResult and also passed to PageStatus.apply, so a
     * status of 1 is the only one that triggers the praise animation.
     */
    private static final int VALUE_ONE = 1;
    @BindView(R2.id.root)
    FrameLayout mRootLayout;
    @BindView(R2.id.container_rv)
    RecyclerView mRecyclerView;
    @BindView(R2.id.container_smart)
    BPRefreshLayout mRefreshLayout;
    @BindView(R2.id.user_image)
    ImageView mUserImage;
    @BindView(R2.id.user_name)
    TextView mUserName;
    @BindView(R2.id.user_info)
    TextView mUserInfo;
    @BindView(R2.id.chat)
    TextView mChatView;
    @BindView(R2.id.call)
    TextView mCallView;
    @BindView(R2.id.bottom_layout)
    LinearLayout mBottomLayout;

    /**
     * Created at the end of initViews. The reload listener and onRefresh both call it, so neither
     * may fire before initViews has run.
     */
    private NewsDetailPresenter presenter;
    private Loading loading;
    private int thresholdPx;
    private int sourceType;
    /**
     * Built lazily on the first praise that should animate, then reused. It attaches to the
     * activity's decor view so the animation can draw over the whole window.
     */
    private FuncAnimView funcAnimHelper;
    private String newsId;
    private BaseNewsDetailAdapter adapter;
    private NewsDetailCallback detailWidget;
    /**
     * Set by the presenter. onPraiseResult copies the new praise flag and count into it so it
     * matches the adapter.
     */
    private NewsDynamicModel dynamicModel;
    private SparseIntArray scrollPositions = new SparseIntArray();
    private News news;

    /**
     * Filled through setDetailModel and showVendor. vendor stays null until one of them supplies a
     * value, and the call and chat handlers treat null as having no number and no chat.
     */
    NewsDetailModel detailModel;
    VendorModel vendor;

    /**
     * The keys "id" and "newsdetial" must match the ones initArguments reads. A mismatch leaves
     * newsId and news null without raising any error.
     */
    public static NewsPartnerDetailFragment newInstance(String id, News news) {
        NewsPartnerDetailFragment fragment = new NewsPartnerDetailFragment();
        Bundle args = new Bundle();
        args.putString("id", id);
        args.putSerializable("newsdetial", news);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflateBound(R.layout.news_fragment_partner_detail, inflater, container);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initArguments must come first, because initViews hands newsId and sourceType to the
        // callback, the content type mapper and the presenter.
        initArguments();
        initViews();
    }

    private void initArguments() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            newsId = arguments.getString("id");
            news = (News) arguments.getSerializable("newsdetial");
        }
        // source type code of the partner detail page
        sourceType = 43;
        thresholdPx = ResourceUtils.dp2px(60.0F);
    }

    private void initViews() {
        loading = Loading.create(getParentActivity(), mRootLayout);
        mRefreshLayout.initRefreshViews();
        mRefreshLayout.setOnLoadmoreListener(this);
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setEnableRefresh(true);
        // Load-more is switched off, which is why onLoadmore can stay empty. Only pull-to-refresh
        // reaches the presenter, through onRefresh.
        mRefreshLayout.setEnableLoadmore(false);
        mRefreshLayout.setEnableOverScrollBounce(false);
        FixedLinearLayoutManager linearLayoutManager = new FixedLinearLayoutManager(getParentActivity());
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setFocusableInTouchMode(false);
        adapter = new BaseNewsDetailAdapter();
        // The same callback object is given to the adapter and pointed back at this fragment, so
        // actions on adapter items come back through the NewsDetailActionListener methods below.
        detailWidget = new NewsDetailCallback(5, sourceType);
        adapter.setDetailListener(detailWidget);
        detailWidget.setActionListener(this);
        detailWidget.setNewsId(newsId);
        detailWidget.setContentType(ContentTypeMapper.getTypeName(sourceType));
        mRecyclerView.setAdapter(adapter);
        loading.setReloadListener(new Loading.OnReloadListener() {
            @Override
            public void reload(Loading.Status status) {
                loading.show(Loading.Status.START);
                presenter.fetchDetail(newsId);
            }
        });
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                try {
                    updateScrollState();
                } catch (Exception e) {
                }
            }
        });
        // The presenter is created only after the adapter is attached, because addDetailItems
        // drops items while adapter is null and an earlier load could lose its first results.
        // initialize hands over the id, source type and News before the first refresh.
        presenter = new NewsDetailPresenter(new NewsDetailDataSource(), this);
        presenter.initialize(newsId, sourceType, news);
        presenter.refresh();
    }

    private void updateScrollState() {
        // The title is left untouched until a detail model has arrived.
        if (detailModel != null) {
            ((NewsPartnerDetailActivity) getParentActivity()).setTitleVisibility(isScrolledPastFirstItems());
        }
    }

    private boolean isScrolledPastFirstItems() {
        // The title shows only once findFirstVisibleItemPosition on the layout manager returns more than 1. A null
        // RecyclerView counts as not scrolled.
        return mRecyclerView != null && ((LinearLayoutManager) mRecyclerView.getLayoutManager()).findFirstVisibleItemPosition() > 1;
    }

    @Override
    public void setDynamicModel(NewsDynamicModel dynamicModel) {
        this.dynamicModel = dynamicModel;
    }

    @Override
    public void setDetailModel(NewsDetailModel detailModel) {
        // A later model without a vendor keeps the previously stored vendor instead of clearing
        // it. The detail model itself is always replaced, even by null.
        this.detailModel = detailModel;
        if (detailModel != null && detailModel.vendor != null) {
            vendor = detailModel.vendor;
        }
    }

    @Override
    public void startLoading() {
        // These callbacks may run while the widgets are absent, either before initViews or after
        // unbinding, so each one checks for null first.
        if (loading != null) {
            loading.show(Loading.Status.START);
        }
    }

    @Override
    public void showLoadSuccess() {
        if (loading != null) {
            loading.show(Loading.Status.SUCCESS);
        }
    }

    @Override
    public void finishRefresh() {
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
        }
    }

    @Override
    public void showVendor(VendorModel vendorModel) {
        // With no vendor, the activity header shows the vendor name from the News argument if
        // there is one, and the avatar gets the placeholder drawable. In that case the bottom bar
        // and the vendor field are left unchanged. With a vendor, it becomes the stored vendor,
        // and the bottom bar is shown with its scPic image and scName text.
        if (vendorModel == null) {
            if (news != null && !TextUtils.isEmpty(news.vendorName)) {
                VendorModel vendorModel1 = new VendorModel();
                vendorModel1.vendorName = news.vendorName;
                ((NewsPartnerDetailActivity) getActivity()).showVendorInfo(vendorModel1);
            }
            ImageLoader.display("", mUserImage, R.drawable.news_image_shouye);
        } else {
            ((NewsPartnerDetailActivity) getActivity()).showVendorInfo(vendorModel);
            vendor = vendorModel;
            mBottomLayout.setVisibility(View.VISIBLE);
            ImageLoader.display(vendorModel.scPic, mUserImage, R.drawable.news_image_shouye);
            mUserName.setText(vendorModel.scName);
        }
    }

    @Override
    public void showContentNotFound() {
        LoadingHelper.showEmpty(loading, "内容不存在或已被删除");
    }
    @Override
    public void hideLoading() {
        LoadingHelper.hide(loading);
    }

    @Override
    public void showLoading() {
        LoadingHelper.show(loading);
    }

    @Override
    public void addDetailItems(List<INewDetailData> details) {
        // A missing adapter or a null or empty list leaves the list unchanged. Otherwise the items
        // go to appendDetails.
        if (adapter == null || CollectionUtils.isEmpty(details)) {
            return;
        }
        adapter.appendDetails(details);
    }

    @Override
    public boolean isPageActive() {
        return getParentActivity() != null && !getParentActivity().isFinishing() && isAdded();
    }

    @Override
    public boolean isAdapterEmpty() {
        return adapter != null ? adapter.getItemCount() == 0 : true;
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        presenter.refresh();
    }

    public void refreshAdapter() {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onFollowResult(boolean praise, String targetId, int position) {

    }

    @Override
    public void onPraiseResult(boolean praiseSuccess, String targetId, int position, int status, PariseModel pariseModel) {
        // Results can arrive after the fragment is detached, so they are ignored unless it is
        // still added.
        if (!isAdded()) {
            return;
        }
        if (praiseSuccess) {
            // The adapter applies the new praise info first, then the item at that position is
            // read back. Only a PariseAndShareModel carries the flag and count that are copied
            // below.
            adapter.updatePraiseInfo(position, pariseModel);
            INewDetailData iNewDetailData = adapter.getDetail(position);
            PariseAndShareModel pariseAndShareModel = null;
            if (iNewDetailData instanceof PariseAndShareModel) {
                pariseAndShareModel = (PariseAndShareModel) iNewDetailData;
            }
            if (dynamicModel != null && pariseAndShareModel != null) {
                dynamicModel.voteUp = pariseAndShareModel.mIsParise;
                dynamicModel.ups = pariseAndShareModel.mParise;
            }
            // The animation plays only when status equals VALUE_ONE and the item now reads as
            // praised. For example, status 1 with mIsParise true animates, while status 0 or
            // mIsParise false does not.
            if (pariseAndShareModel != null && status == VALUE_ONE && pariseAndShareModel.mIsParise) {
                if (funcAnimHelper == null) {
                    funcAnimHelper = new FuncAnimView(getParentActivity(), (ViewGroup) getParentActivity().getWindow().getDecorView());
                }
                PageStatus pageStatus = new PageStatus();
                pageStatus.apply(funcAnimHelper, VALUE_ONE);
            }
        }
    }

    @Override
    public void onUnpraiseResult(boolean praised, String targetId, int position) {
    }

    @Override
    public void onUnpraiseDetailResult(boolean unPraiseSuccess, String targetId, int position, int status, PariseModel pariseModel) {

    }

    @Override
    public void postPraiseChange(int state, int newsPraiseStatus) {
        // Posts the change for this page's newsId on the default EventBus, so every subscriber to
        // NewsPraiseChangeEvent receives it.
        EventBus.getDefault().post(new NewsEvent.NewsPraiseChangeEvent(state, newsId, newsPraiseStatus));
    }

    @Override
    public void onCommentResult(boolean commentSuccess, String newsId, int position) {
    }

    /**
     * Dispatch compares the clicked view's id with R.id.call and R.id.chat; a view with any other
     * id does nothing.
     */
    @OnClick({2131492980, 2131493020})
    public void onViewClicked(View view) {
        int i = view.getId();
        if (i == R.id.call) {
            // A missing vendor or an empty number shows a toast instead of dialing.
            if (vendor == null || TextUtils.isEmpty(vendor.callCenterNumber)) {
                ToastUtils.show("电话号码为空");
            } else {
                try {
                    // ACTION_DIAL only opens the dialer with the number filled in, so no call
                    // permission is needed. If starting it fails, for example because no app
                    // handles the intent, the exception is printed and nothing else happens.
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + vendor.callCenterNumber));
                    getActivity().startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            AnalyticsTracker.create().setEventName("400dianhua").setCategory("difu")
                    .vendorId(vendor == null ? "" : vendor.vendorId).setType("dealer").send();
        } else if (i == R.id.chat) {
            if (!UserManager.getInstance().isLogin()) {
                // A null source ends the click here, so in that case the chat analytics event
                // below is not sent either.
                Observable<Intent> disposableSource = LoginHelper.loginForResult(getParentActivity());
                if (disposableSource == null) {
                    return;
                }
                // After a successful login the chat opens through the same checks as for a user
                // who is already logged in. Login errors are ignored.
                disposableSource.subscribe(new ResultConsumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        onLoginSuccess((Intent) o);
                    }

                    public void onLoginSuccess(Intent intent) throws Exception {
                        openImChat();
                    }
                }, new ResultConsumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        onLoginError((Throwable) o);
                    }

                    public void onLoginError(Throwable throwable) throws Exception {

                    }
                });
            } else {
                openImChat();
            }

            AnalyticsTracker.create().setEventName("weiliao").setCategory("difu")
                    .vendorId(vendor == null ? "" : vendor.vendorId).setType("dealer").imUserId(vendor == null ? "" : vendor.imUserId).send();
        }
    }

    private void openImChat() {
        // Chat needs a known vendor with a positive imUserId and isIM equal to 1. For example,
        // imUserId 0 or isIM 0 shows a toast and opens nothing.
        if (vendor == null || vendor.imUserId <= 0 || vendor.isIM != 1) {
            ToastUtils.show("该销售顾问暂不支持微聊");
            return;
        }
        LoginHelper.startImChat((Context) getParentActivity(), vendor.imUserId + "", vendor.scName, vendor.scPic);
    }
}
