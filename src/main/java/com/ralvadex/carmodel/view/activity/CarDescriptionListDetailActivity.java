/*
 * Shows a car-sheet detail page for newsId inside a CommentFragment, whose adapter adds
 * description, feature and car-selection rows to the comment list. Loading runs through the
 * inherited presenter, which every method casts to DescriptionListPresenter. The fragment's load
 * callback and reload both call loadAllData under allDataTag, and the presenter answers through
 * onRequestStart, onRequestSuccess and onRequestFail, which switch on the request tag. A full load
 * builds the header info and hands the presenter's rows to the fragment, while follow and vote
 * results update the presenter's cached detail. Row taps reach itemListener, which follows the
 * author, opens a car model page or opens the author's page.
 */
package com.ralvadex.carmodel.view.activity;

import carmodel.presenter.DescriptionListPresenter;
import carmodel.presenter.ResultObserver;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.adapter.multi_type_adapter.CarDescriptionItemView;
import com.ralvadex.carmodel.adapter.multi_type_adapter.CarFeatureItemView;
import com.ralvadex.carmodel.adapter.multi_type_adapter.OnItemChildClickListener;
import com.ralvadex.carmodel.adapter.multi_type_adapter.SelectCarItemView;
import com.ralvadex.carmodel.bean.CarDescriptionDetailResponseBean;
import com.ralvadex.carmodel.bean.common.CarCommonUserBean;
import com.ralvadex.carmodel.bean.common.CarModelCommonStyleBean;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeCarListDetailItemBean;
import com.ralvadex.carmodel.common.BaseCarModelActivity;
import com.ralvadex.carmodel.common.BasePresenter;
import com.ralvadex.carmodel.utils.EventorUtils2;
import com.ralvadex.carmodel.utils.CarModuleRouter;
import com.ralvadex.carmodel.utils.ImageUrlUtils;
import com.ralvadex.carmodel.widget.CarModelAttentionView;
import com.ralvadex.data.Eventor;
import com.ralvadex.libcommon.commentsystem.been.CommentInfoBeen;
import com.ralvadex.libcommon.commentsystem.been.CommonCommentBean;
import com.ralvadex.libcommon.commentsystem.comment.adapter.CommentBaseAdapter;
import com.ralvadex.libcommon.commentsystem.comment.fragment.CommentFragment;
import com.ralvadex.libcommon.commentsystem.view.CommentBottomNavigation;
import com.ralvadex.libcommon.tools.ToastUtils;
import com.ralvadex.libcommon.widgets.loading.Loading;
import com.sudi.route.annotation.ActivityRouter;
import com.sudi.route.annotation.IntentParam;

import io.reactivex.Observable;

import java.util.HashMap;

/**
 * The router's ParamInjector for this class fills newsId and sourceRequest from the intent extras
 * with the same keys.
 */
@ActivityRouter(path = "xuanche.cardescription.detail", desc = "车单详情")
public class CarDescriptionListDetailActivity extends BaseCarModelActivity implements Loading.OnReloadListener {
    @IntentParam(key = "newsId")
    String newsId;
    /**
     * Only the value 1 makes setGoComment receive true when the comment fragment is built; the
     * default 0 and any other value give false.
     */
    @IntentParam(key = "sourceRequest")
    int sourceRequest;
    private Loading loadingView;
    private CarDescriptionListAdapter adapter;

    private CommentFragment commentFragment;
    /**
     * Request tags sent to the presenter and matched in the onRequest callbacks; as final fields
     * with literal values they are constants, which lets the switch statements use them as case
     * labels.
     */
    public final String allDataTag = "S_TAG_ALL_DATA";
    public final String attentionTag = "S_TAG_ATTENTION";
    public final String praiseUpTag = "S_TAG_OBJECT_PRAISE_UP";
    public final String praiseDownTag = "S_TAG_OBJECT_PRAISE_DOWN";

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    /**
     * Like createPresenter, this returns a new presenter on every call, so two calls never give
     * the same instance.
     */
    @Override
    public Object getPresenter() {
        return newPresenter();
    }

    /**
     * Stores the two extras under the keys the ParamInjector reads; sourceRequest goes in as an
     * int, which the injector takes through its Integer branch.
     */
    public static Intent createIntent(Context context, String newsId, int sourceRequest) {
        Intent intent = new Intent(context, CarDescriptionListDetailActivity.class);
        intent.putExtra("newsId", newsId);
        intent.putExtra("sourceRequest", sourceRequest);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.carmodel_activity_car_description_list_detail);
        initViews();
        // This runs even when initViews has just called finish because newsId was empty, so the
        // page parameters are then set with that empty pid.
        HashMap<String, Object> params = new HashMap<>();
        params.put("pid", newsId);
        params.put("dtype", "car_sheet");
        Eventor.setPageParams(params);
    }

    private CarDescriptionListAdapter createAdapter() {
        return new CarDescriptionListAdapter(this);
    }

    /**
     * Adds three row delegates to the comment adapter; the description and select-car rows send
     * taps to itemListener, and the feature row gets no listener.
     */
    public class CarDescriptionListAdapter extends CommentBaseAdapter {
        public CarDescriptionListAdapter(Context context) {
            super(context);
            // itemListener is already assigned here, since field initializers run when the
            // activity is constructed and this adapter is only created in initViews.
            addItemViewDelegate(new CarDescriptionItemView(CarDescriptionListDetailActivity.this, itemListener));
            addItemViewDelegate(new CarFeatureItemView(CarDescriptionListDetailActivity.this));
            addItemViewDelegate(new SelectCarItemView(CarDescriptionListDetailActivity.this, itemListener));
        }
    }

    private void initViews() {
        // The loading view and its reload listener are set before the newsId check, so they exist
        // even for a page that closes at once.
        loadingView = Loading.create(this, (ViewGroup) findViewById(R.id.container));
        loadingView.setReloadListener(this);

        // With no id nothing can be requested, so the page shows a toast and finishes before the
        // adapter and fragment are created, leaving both null.
        if (TextUtils.isEmpty(newsId)) {
            ToastUtils.show("newsId为空");
            finish();
            return;
        }
        adapter = createAdapter();
        // Comments are attached to product id "1" and object newsId; the listeners below connect
        // the fragment's praise, load, follow and back events to the presenter and this activity.
        commentFragment = CommentFragment.newBuilder()
                .setAdapter(adapter)
                .setProductId("1")
                .setObjectId(newsId)
                .setHasTitle(true)
                .setShowAttention(true)
                .setOnPraiseTopicListener(new CommentFragment.OnPraiseTopicListener() {
                    // Kept across taps: if a later detail has no user, uid keeps the value from
                    // the previous tap.
                    private boolean voteUp;
                    private int uid = 0;

                    /**
                     * 赞
                     *
                     * @param bottomNavigation
                     */
                    @Override
                    public void pariseTopic(CommentBottomNavigation bottomNavigation) {
                        // Reads the current vote state and author id from the detail cached by the
                        // presenter; a negative uid is sent as 0, and with no detail loaded the
                        // tap does nothing.
                        CarDescriptionDetailResponseBean carDescriptionDetailResponseBean = ((DescriptionListPresenter) presenter).getDescriptionDetail();
                        if (carDescriptionDetailResponseBean != null) {
                            voteUp = carDescriptionDetailResponseBean.getDynamicData() != null && carDescriptionDetailResponseBean.getDynamicData().isVoteUp();
                            CarCommonUserBean carCommonUserBean = carDescriptionDetailResponseBean.getUser();
                            if (carCommonUserBean != null) {
                                uid = carCommonUserBean.getUid() < 0 ? 0 : carCommonUserBean.getUid();
                            }
                        }
                        if (carDescriptionDetailResponseBean == null) {
                            return;
                        }
                        // A tap toggles the vote: a user who already voted up submits value 0
                        // under praiseDownTag, otherwise value 1 under praiseUpTag, so the
                        // matching success case calls updateVote with false or true.
                        if (voteUp) {
                            ((DescriptionListPresenter) presenter).submitVote(praiseDownTag, ((DescriptionListPresenter) presenter).getDescriptionDetail().getNewsId(), 38, 0, "" + uid);
                        } else {
                            ((DescriptionListPresenter) presenter).submitVote(praiseUpTag, ((DescriptionListPresenter) presenter).getDescriptionDetail().getNewsId(), 38, 1, "" + uid);
                        }

                    }
                })
                .setOnLoadDataListener(new CommentFragment.Builder.OnLoadDataListener() {
                    // Sends the fragment's load request to the presenter under allDataTag, so its
                    // result arrives in the allDataTag case of onRequestSuccess.
                    @Override
                    public void loadData() {
                        ((DescriptionListPresenter) presenter).loadAllData(allDataTag, newsId);
                    }
                })
                .setOnAttentionListener(new CommentFragment.OnAttentionListener() {
                    @Override
                    public void attentionSuccess() {
                        // Marks the cached detail as followed and redraws row 0 with a payload
                        // rather than a full rebind.
                        if (null != adapter) {
                            ((DescriptionListPresenter) presenter).getDescriptionDetail().getDynamicData().setFollowed(true);
                            adapter.notifyItemChanged(0, "true");
                        }
                    }
                })
                .setOnBackClickListener(new CommentFragment.OnBackClickListener() {
                    @Override
                    public void back() {
                        finish();
                    }
                })
                .setOnAttentionListener(new CommentFragment.OnAttentionListener() {
                    @Override
                    public void attentionSuccess() {
                        ((DescriptionListPresenter) presenter).getDescriptionDetail().getDynamicData().setFollowed(true);
                        if (null != adapter) {
                            adapter.notifyItemChanged(0, "true");
                        }
                    }
                })
                .setGoComment(sourceRequest == 1)
                .build();
        // commitAllowingStateLoss lets the fragment be added even if the activity state has
        // already been saved, instead of throwing.
        getSupportFragmentManager()
                .beginTransaction()
                .add(R.id.container, commentFragment)
                .commitAllowingStateLoss();
    }

    public DescriptionListPresenter newPresenter() {
        return new DescriptionListPresenter(this);
    }

    @Override
    public void onRequestStart(String tag) {
        // Only the full load shows the loading state; follow and vote requests start without any
        // visible change here.
        switch (tag) {
            case allDataTag:
                loadingView.show(Loading.Status.START, "加载中...", "");
                break;
            default:
        }
    }

    @Override
    public void onRequestSuccess(String tag, Object result) {
        switch (tag) {
            case allDataTag:
                // Any result that is not a detail bean, null included, is shown as a load error.
                if (!(result instanceof CarDescriptionDetailResponseBean)) {
                    loadingView.show(Loading.Status.ERROR);
                    return;
                }
                CarDescriptionDetailResponseBean bean = (CarDescriptionDetailResponseBean) result;
                if (bean == null) {
                    loadingView.show(Loading.Status.EMPTY, "暂无数据", "");
                    return;
                }
                loadingView.show(Loading.Status.SUCCESS);
                CommonCommentBean commonCommentBean = new CommonCommentBean();
                CommentInfoBeen commentInfoBeen = new CommentInfoBeen();
                CarCommonUserBean carCommonUserBean = bean.getUser();
                // Without an author the header gets uid 0, an empty avatar, showVip 0 and follow
                // type "0".
                if (carCommonUserBean == null) {
                    commentInfoBeen.uid = 0;
                    commentInfoBeen.avatarpath = "";
                    commentInfoBeen.showVip = 0;
                    commentInfoBeen.followType = "0";
                } else {
                    commentInfoBeen.uid = carCommonUserBean.getUid();
                    commentInfoBeen.avatarpath = ImageUrlUtils.formatImageUrl(carCommonUserBean.getAvatarpath(), ImageUrlUtils.thumbSuffix);
                    CarCommonUserBean.Roles roles = carCommonUserBean.getRoles();
                    if (roles != null) {
                        // showVip ranks roles whose state is 1: author gives 3, otherwise
                        // organization gives 2, otherwise the account role gives 1, and with none
                        // active showVip is left unset. A user with both organization and account
                        // roles active gets 2.
                        if (roles.getYicheauthor() != null && roles.getYicheauthor().getState() == 1) {
                            commentInfoBeen.showVip = 3;
                        } else if ((roles.getOrganization() != null && roles.getOrganization().getState() == 1) ||
                                (roles.getYicheaccount() != null && roles.getYicheaccount().getState() == 1)) {
                            if (roles.getOrganization() != null && roles.getOrganization().getState() == 1) {
                                commentInfoBeen.showVip = 2;
                            } else {
                                commentInfoBeen.showVip = 1;
                            }
                        }
                        // The master brand id comes from the default car only while car
                        // identification is active and a default car is present.
                        if (roles.getCaridentification() != null && roles.getCaridentification().getState() == 1) {
                            CarCommonUserBean.Roles.Caridentification.Defaultcar defaultcar = roles.getCaridentification().getDefaultcar();
                            if (defaultcar != null) {
                                commentInfoBeen.masterbrandid = defaultcar.getMasterbrandid();
                            }
                        }
                    }
                    if (bean != null) {
                        CarDescriptionDetailResponseBean.DynamicData dynamicData = bean.getDynamicData();
                        if (dynamicData != null) {
                            // Follow type becomes "1" only when the dynamic data says the author
                            // is followed.
                            if (dynamicData.isFollowed()) {
                                commentInfoBeen.followType = "1";
                            }
                        }
                    }
                    commentInfoBeen.userName = carCommonUserBean.getShowname();
                }
                commonCommentBean.type_id = 1701;
                // Without dynamic data the post count is 0 and the praise count and state are not
                // set.
                commentInfoBeen.postCount = bean.getDynamicData() == null ? 0 : bean.getDynamicData().getComments();
                if (bean.getDynamicData() != null) {
                    commentInfoBeen.ding = bean.getDynamicData().getUps();
                    commentInfoBeen.isDing = bean.getDynamicData().isVoteUp();
                }
                ((DescriptionListPresenter) presenter).fillItems(bean);
                // fillItems runs first and getItems then supplies the rows, which the fragment
                // receives together with the header info.
                commentFragment.addAll(((DescriptionListPresenter) presenter).getItems(), commentInfoBeen);
                break;
            // A successful follow marks the cached detail as followed, redraws row 0 and sets the
            // fragment's follow type to "1", the same value a followed author gets at load time.
            case attentionTag:
                ((DescriptionListPresenter) presenter).getDescriptionDetail().getDynamicData().setFollowed(true);
                if (null != adapter) {
                    adapter.notifyItemChanged(0, "true");
                }
                commentFragment.changeFollowed("1");
                break;
            // Vote results only update the presenter's state: true after an up vote, false after
            // it is withdrawn.
            case praiseUpTag:
                ((DescriptionListPresenter) presenter).updateVote(true);
                break;
            case praiseDownTag:
                ((DescriptionListPresenter) presenter).updateVote(false);
                break;
            default:
        }
    }

    @Override
    public void onRequestFail(String tag, Throwable e) {
        switch (tag) {
            // Only a failed full load shows the error view, whose reload leads back to reload
            // below; failed follow or vote requests are not shown here.
            case allDataTag:
                loadingView.show(Loading.Status.ERROR);
                break;
            default:
        }
    }

    /**
     * Repeats the same request as the fragment's load callback, under allDataTag.
     */
    @Override
    public void reload(Loading.Status status) {
        // 重新加载
        ((DescriptionListPresenter) presenter).loadAllData(allDataTag, newsId);
    }

    //点击事件
    private OnItemChildClickListener itemListener = new OnItemChildClickListener() {
        // id 1 leads to following the author of a MultiTypeCarListDetailItemBean, 918 opens the
        // model page of a CarModelCommonStyleBean, and 919 the page of a CarCommonUserBean; other
        // ids are ignored.
        @Override
        public void onItemChildClick(int id, Object data, View view, int adapterposition) {
            switch (id) {
                case 1:
                    // Logged-out users get the login guide and the tap ends there; the login
                    // result reaches handleIntent, which does nothing, so no follow is sent for
                    // this tap.
                    if (!CarModuleRouter.isLoggedIn()) {
                        Observable<Intent> oo = CarModuleRouter.goLoginGuideForResult(CarDescriptionListDetailActivity.this);
                        if (null != oo) {
                            oo.subscribe(new ResultObserver() {
                                @Override
                                public void handleSuccess(Object arg) {
                                    handleIntent((Intent) arg);
                                }

                                public void handleIntent(Intent intent) {
                                }

                                @Override
                                public void handleError(Throwable e) {
                                }
                            });
                        }
                        return;
                    }
                    EventorUtils2.trackClick("guanzhudianji");
                    MultiTypeCarListDetailItemBean multiTypeCarListDetailItemBean = (MultiTypeCarListDetailItemBean) data;
                    if (null == multiTypeCarListDetailItemBean.descriptionDetailResponseBean.getUser()) {
                        ToastUtils.show("未获取相关用户信息");
                    } else {
                        // The follow control is set to status 2 before the request; on success the
                        // attentionTag case updates the cached detail, row 0 and the fragment.
                        if (view instanceof CarModelAttentionView) {
                            ((CarModelAttentionView) view).setAttentionStatus(2);
                        }
                        ((DescriptionListPresenter) presenter).followUser(attentionTag, CarDescriptionListDetailActivity.this, multiTypeCarListDetailItemBean.descriptionDetailResponseBean.getUser().getUid());
                    }
                    break;
                case 918:
                    // The serial id is passed as text both to the model intro page and to click
                    // tracking.
                    CarModelCommonStyleBean bean = (CarModelCommonStyleBean) data;
                    startActivity(CarModelIntroduceActivity.newIntent(CarDescriptionListDetailActivity.this, bean.getSerialId() + "", bean.getSerialName()));
                    EventorUtils2.trackCarClickWithPos("car_model", bean.getSerialId() + "", "", "");
                    break;
                case 919:
                    EventorUtils2.trackClick("zuozhedianji");
                    CarCommonUserBean userBean = (CarCommonUserBean) data;
                    // openLiveDetail receives 1 and the author's uid; a null bean only shows a
                    // toast.
                    if (userBean != null) {
                        CarModuleRouter.openLiveDetail(CarDescriptionListDetailActivity.this, 1, userBean.getUid());
                    } else {
                        ToastUtils.show("未获取到用户信息");
                    }
                    break;
            }

        }
    };

}
