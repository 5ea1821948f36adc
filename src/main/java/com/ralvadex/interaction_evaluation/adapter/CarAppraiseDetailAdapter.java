/*
 * Drives a multi-type RecyclerView list for an appraisal detail page, built on
 * CommentBaseAdapter's delegate mechanism: the constructor registers one delegate per row kind,
 * and the base class chooses among them when binding. Rows are IBaseBean items from getData, and
 * findPriceInfoPosition finds the price row by its state type. onBindViewHolder adds a
 * partial-refresh path. A String payload of loanState or concernState updates only a few views of
 * the row at that position, and an empty payload falls through to a full bind by the base adapter.
 */
package com.ralvadex.interaction_evaluation.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import common.CarConditionDelegate;
import common.CommentDelegate;
import common.ConcernDelegate;
import common.EmptyDelegate;
import common.FallbackValueFunction;
import common.FooterDelegate;
import common.LoadingDelegate;
import common.MainThreadScheduler;
import bdp.ResultCallback;
import common.ReviewDelegate;
import common.SerialPriceDelegate;
import common.SpaceDelegate;
import common.TitleDelegate;
import common.TopicDelegate;

import com.ralvadex.interaction_evaluation.R;
import com.ralvadex.interaction_evaluation.bean.ConditionBeenComment;
import com.ralvadex.interaction_evaluation.bean.SerialPriceInfoBean;
import com.ralvadex.interaction_evaluation.bean.TopicInfo;
import com.ralvadex.carmodel.adapter.CollectionUtils;
import com.ralvadex.libcommon.commentsystem.comment.adapter.CommentBaseAdapter;
import com.ralvadex.clues.widget.multimodalitylist.inc.IBaseBean;
import com.ralvadex.clues.widget.multimodalitylist.vh.RecycleViewHolder;
import com.ralvadex.libcommon.commentsystem.util.UserUtil;
import com.drarono.viewmodel.user.model.User;

import io.reactivex.Observable;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class CarAppraiseDetailAdapter extends CommentBaseAdapter {

    /**
     * Row kind codes compared with IBaseBean.getStateType. The numbering does not follow
     * declaration order (TYPE_TOPIC is 606, TYPE_PRICE_INFO 607), so refer to rows by constant
     * name.
     */
    public static final int TYPE_SERIAL_HEADER = 601;
    public static final int TYPE_SERIAL_DETAIL = 602;
    public static final int TYPE_CAR_CONDITION = 603;
    public static final int TYPE_TOPIC = 606;
    public static final int TYPE_CONCERN = 608;
    public static final int TYPE_PRICE_INFO = 607;
    public static final int TYPE_SPACE = 604;
    public static final int TYPE_COMMENT = 605;
    public static final int TYPE_EMPTY = 610;
    public static final int TYPE_FOOTER = 609;
    public static final int TYPE_LOADING = 611;
    /**
     * Payload strings accepted by onBindViewHolder: concernState refreshes the follow controls of
     * a ConditionBeenComment row, and loanState refreshes the call-phone view of a
     * SerialPriceInfoBean row.
     */
    public static final String CONCERN_STATE_KEY = "concernState";
    public static final String CONCERN_STATE_KEY2 = "loanState";

    /**
     * Public, so the instance that renders price rows can be reached from outside. It is the only
     * delegate that receives the OnUserUpdateListener.
     */
    public SerialPriceDelegate serialPriceDelegate;

    public CarAppraiseDetailAdapter(Activity activity, OnUserUpdateListener listener) {
        super(activity);
        serialPriceDelegate = new SerialPriceDelegate(activity, listener);
        addItemViewDelegate(serialPriceDelegate);
        addItemViewDelegate(new TopicDelegate(activity));
        addItemViewDelegate(new CarConditionDelegate(activity));
        addItemViewDelegate(new ReviewDelegate(activity));
        addItemViewDelegate(new ConcernDelegate(activity));
        addItemViewDelegate(new SpaceDelegate(activity));
        addItemViewDelegate(new CommentDelegate(activity));
        addItemViewDelegate(new EmptyDelegate(activity));
        addItemViewDelegate(new TitleDelegate(activity));
        addItemViewDelegate(new LoadingDelegate(activity));
        addItemViewDelegate(new FooterDelegate(activity));
    }

    /**
     * 查找价格信息的位置
     *
     * @return 价格信息的位置
     */
    public int findPriceInfoPosition() {
        // Linear scan for the first row whose state type is TYPE_PRICE_INFO. With rows [604, 607,
        // 605] it returns 1; it returns -1 when the list is empty or holds no price row.
        List<IBaseBean> data = getData();
        if (!CollectionUtils.isEmpty(data)) {
            for (int i = 0; i < data.size(); i++){
                if (data.get(i).getStateType() == TYPE_PRICE_INFO) {
                    return i;
                }
            }
        }
        return -1;
    }

    @Override
    public void onBindViewHolder(RecycleViewHolder holder, int position,
                                 List<Object> payloads) {
        // Any non-empty payload list takes the partial path and never reaches super. A first
        // element that is not a String, or a String other than the two keys, leaves the row
        // unchanged.
        if (payloads != null && !payloads.isEmpty()) {
            if (payloads.get(0) instanceof String) {
                String StateType = (String) payloads.get(0);
                if (CONCERN_STATE_KEY2.equals(StateType)) {
                    if (!CollectionUtils.isEmpty(getData())) {
                        // Only the first payload is read, and nothing is updated unless the row at
                        // position is the bean type checked below.
                        IBaseBean object = getData().get(position);
                        if (object instanceof SerialPriceInfoBean) {
                            SerialPriceInfoBean serialDetailBean = (SerialPriceInfoBean) object;
                            View viewById = holder
                                    .getView(R.id.interaction_call_phone);
                            if (viewById != null) {
                                // A loanState of 2 hides the call-phone view; any other value
                                // shows it.
                                viewById.setVisibility(serialDetailBean.loanState == 2 ? View.GONE : View.VISIBLE);
                            }
                        }
                    }
                } else if (CONCERN_STATE_KEY.equals(StateType)) {
                    if (!CollectionUtils.isEmpty(getData())) {
                        IBaseBean object = getData().get(position);
                        if (object instanceof ConditionBeenComment) {
                            ConditionBeenComment serialDetailBean = (ConditionBeenComment) object;
                            User authorInfo = serialDetailBean.user;
                            if (authorInfo != null) {
                                // followType is compared in its string form, so a value of -1
                                // becomes "-1" and matches the branch below.
                                String followType = authorInfo.followType + "";
                                TopicInfo topicInfo = serialDetailBean.topicInfo;

                                // These four views are used without null checks, so the row layout
                                // bound for a ConditionBeenComment must contain all of them.
                                View mAttention = holder.getView(R.id.interaction_evaluation_not_attention);
                                ProgressBar mProgress = holder.getView(R.id.interaction_evaluation_pb_sd);
                                View mHasAttention = holder.getView(R.id.interaction_evaluation_has_attention);
                                TextView mAudit = holder.getView(R.id.interaction_evaluation_tv_audit);

                                // 审核中
                                if (topicInfo != null && topicInfo.checkStatus == 0) {
                                    // mAudit is made visible only here, and no other branch hides
                                    // it.
                                    mAudit.setVisibility(View.VISIBLE);
                                    mAttention.setVisibility(View.GONE);
                                    mProgress.setVisibility(View.GONE);
                                    mHasAttention.setVisibility(View.GONE);
                                    return;
                                }
                                // 自己不显示关注按钮
                                else if (UserUtil.getUserId() == authorInfo.uid) {
                                    mAttention.setVisibility(View.GONE);
                                    mProgress.setVisibility(View.GONE);
                                    mHasAttention.setVisibility(View.GONE);
                                    return;
                                }
                                // 已关注
                                else if ("1".equals(followType)) {
                                    mAttention.setVisibility(View.GONE);
                                    mProgress.setVisibility(View.GONE);
                                    mHasAttention.setVisibility(View.GONE);
                                    return;
                                }
                                // 手动关注中不显示关注按钮
                                else if ("-1".equals(followType)) {
                                    // In this branch and the final fallback, mHasAttention keeps
                                    // whatever visibility it already had.
                                    mAttention.setVisibility(View.GONE);
                                    mProgress.setVisibility(View.VISIBLE);
                                }
                                // 手动关注成功2s隐藏关注成功栏，设置为已关注
                                else if ("100".equals(followType)) {
                                    mAttention.setVisibility(View.GONE);
                                    mProgress.setVisibility(View.GONE);
                                    mHasAttention.setVisibility(View.VISIBLE);

                                    // After two seconds the success view is hidden and followType
                                    // is set to 1 on the same User object held by the bean, so a
                                    // later concernState refresh takes the followType 1 branch.
                                    // Errors are ignored.
                                    Observable.timer(2L, TimeUnit.SECONDS)
                                            .subscribeOn(MainThreadScheduler.create())
                                            .observeOn(FallbackValueFunction.create())
                                            .subscribe(new ResultCallback<Long>() {
                                                @Override
                                                public void handleError(Throwable e) {
                                                }

                                                @Override
                                                public void handleSuccess(Long value) {
                                                    mHasAttention.setVisibility(View.GONE);
                                                    authorInfo.followType = 1;
                                                }
                                            });
                                }
                                // 其他状态都显示关注按钮
                                else {
                                    mAttention.setVisibility(View.VISIBLE);
                                    mProgress.setVisibility(View.GONE);
                                }
                            }
                        }
                    }
                }
            }
        } else {
            // Without payloads, the base adapter performs a full bind through the registered
            // delegates.
            super.onBindViewHolder(holder, position, payloads);
        }
    }

    /**
     * Handed only to SerialPriceDelegate, and that delegate decides when onUserUpdated is called.
     */
    public interface OnUserUpdateListener {
        void onUserUpdated(User userInfo);
    }

}
