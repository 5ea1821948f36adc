/*
 * Lists recommended users in a RecyclerView, each row showing an avatar, a name, a follower count,
 * a role description and a follow button. The list comes from setUserList and addUsers, and each
 * ViewHolder reports avatar or name clicks and follow clicks to an OnUserActionListener. A follow
 * click puts the button into a FOCUSING state before the listener runs. If the user is not logged
 * in, a login request comes first and the follow proceeds once it returns a result. Once the
 * follow result is known, updateFollowType writes it back into the row.
 */
package com.ralvadex.news.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import carmodel.presenter.ResultConsumer;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvadex.carmodel.adapter.CollectionUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.news.R;
import com.ralvadex.news.model.RecommendUserBean;
import com.ralvadex.news.model.UserInfo;
import com.ralvadex.news.untils.LoginHelper;
import com.ralvadex.news.untils.UserManager;
import com.ralvadex.news.widget.view.FocusButton;
import com.ralvadex.news.widget.view.UserImageView;

import io.reactivex.Observable;

import java.util.List;

public class AuthorListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<RecommendUserBean> mUserList;
    /**
     * Passed into each ViewHolder when it is created, so setFollowListener must be called before
     * the first holders exist; later changes do not reach existing holders.
     */
    private OnUserActionListener mFollowListener;
    private Context mContext;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((ViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return buildViewHolder(parent, viewType);
    }

    public AuthorListAdapter(Context context) {

        this.mContext = context;

    }


    public ViewHolder buildViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.news_item_recommend_user, parent, false);
        return new ViewHolder(v, mFollowListener, mContext);
    }

    public void bindViewHolder(ViewHolder holder, int position) {
        holder.bindData(mUserList.get(position), position);
    }

    @Override
    public int getItemCount() {
        // Also covers a null list, so the adapter reports no rows until data arrives.
        return CollectionUtils.isEmpty(mUserList) ? 0 : mUserList.size();
    }

    public void setUserList(List<RecommendUserBean> users) {
        mUserList = users;
        notifyDataSetChanged();
    }

    public void addUsers(List<RecommendUserBean> users) {
        // Requires a prior setUserList with a mutable list, and appends into that same list object
        // the caller supplied.
        mUserList.addAll(users);
        notifyDataSetChanged();
    }

    public List<RecommendUserBean> getUserList() {
        return mUserList;
    }

    public AuthorListAdapter setFollowListener(OnUserActionListener listener) {
        mFollowListener = listener;
        return this;
    }

    /**
     * 更新关注状态
     *
     * @param followType 关注类型
     * @param position   项位置
     */
    public void updateFollowType(int followType, int position) {
        if (CollectionUtils.isEmpty(mUserList)) {
            return;
        }

        if (position < 0 || position >= mUserList.size()) {
            return;
        }

        // A null entry is skipped, but the row is still refreshed below.
        RecommendUserBean recommendUserBean = mUserList.get(position);

        if (recommendUserBean != null) {
            recommendUserBean.followType = followType;
        }

        // Rebinding the row resets the button from followType, which clears a FOCUSING state set
        // by onClick: followType 1 shows as followed and any other value as not followed.
        notifyItemChanged(position);

    }

    /**
     * Also acts as the click handler for the avatar, the name and the follow button, so one
     * onClick dispatches on view id.
     */
    static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(com.ralvadex.news.R2.id.circle_img_user)
        UserImageView mCircleImgUser;
        @BindView(com.ralvadex.news.R2.id.rl_root)
        RelativeLayout mRlRoot;
        @BindView(com.ralvadex.news.R2.id.tv_description)
        TextView mTvDescription;
        @BindView(com.ralvadex.news.R2.id.tv_user_name)
        TextView mTvUserName;
        @BindView(com.ralvadex.news.R2.id.tv_focus_num)
        TextView mTvFocusNum;
        @BindView(com.ralvadex.news.R2.id.focus_view)
        FocusButton mFocusView;

        /**
         * mUser and mPosition are written in bindData and read later by onClick, so clicks always
         * refer to the row's last binding.
         */
        private RecommendUserBean mUser;
        private int mPosition;
        private OnUserActionListener mListener;
        private Context mContext;

        ViewHolder(View itemView, OnUserActionListener listener, Context context) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            mContext = context;

            mFocusView.setType(2);
            mCircleImgUser.setOnClickListener(this);
            mFocusView.setOnClickListener(this);
            mTvUserName.setOnClickListener(this);
            mListener = listener;
        }

        public void bindData(RecommendUserBean user, int position) {
            // A null user leaves every view and the stored user and position from the previous
            // binding in place.
            if (user == null) {
                return;
            }

            mPosition = position;
            mUser = user;
            mCircleImgUser.setData(user);
            mTvUserName.setText(user.showname);
            // formatCount formats the fan count before the fixed text suffix is added.
            mTvFocusNum.setText(ResourceUtils.formatCount(user.fanscount) + "人关注");
            mFocusView.setState(user.followType == 1
                    ? FocusButton.State.STATE_FOCUSED
                    : FocusButton.State.STATE_NON_FOCUS);

            UserInfo.Role role = mUser.roles;
            // Cleared first because holders are recycled; without this, a user with no description
            // would show the previous row's text.
            mTvDescription.setText("");
            if (role != null) {
                if (role.yicheaccount != null && !TextUtils.isEmpty(role.yicheaccount.description)) {
                    mTvDescription.setText(role.yicheaccount.description);
                }

                // Checked after the yicheaccount description, so when both are present the
                // organization description wins.
                if (role.organization != null && !TextUtils.isEmpty(role.organization.description)) {
                    mTvDescription.setText(role.organization.description);
                }

            }

        }

        @Override
        public void onClick(final View view) {
            int viewId = view.getId();
            if (viewId == R.id.circle_img_user || viewId == R.id.tv_user_name) {
                if (mListener != null) {
                    mListener.onItemClick(mUser, mPosition);
                }
            } else if (viewId == R.id.focus_view) {
                if (mListener == null) {
                    return;
                }

                if (UserManager.getInstance().isLogin()) {
                    // The FOCUSING state guards against repeat taps while a follow request is in
                    // flight.
                    if (mFocusView.getCurrentState() == FocusButton.State.STATE_FOCUSING) {
                        return;
                    }
                    mFocusView.setState(FocusButton.State.STATE_FOCUSING);
                    mListener.onFollowClick(mUser, (FocusButton) view);
                } else {
                    // The holder's context is cast to Activity, so the adapter must be built with
                    // an Activity context; a null observable means no login flow was started.
                    Observable<Intent> disposableSource = LoginHelper.requestLogin((Activity) mContext);
                    if (disposableSource == null) {
                        return;
                    }
                    disposableSource.subscribe(new ResultConsumer() {
                        @Override
                        public void accept(Object o) throws Exception {
                            onLoginResult((Intent) o);
                        }

                        public void onLoginResult(Intent intent) throws Exception {
                            // After login the same repeat-tap guard applies; the returned Intent
                            // itself is not inspected.
                            if (mFocusView.getCurrentState() == FocusButton.State.STATE_FOCUSING) {
                                return;
                            }
                            mFocusView.setState(FocusButton.State.STATE_FOCUSING);
                            mListener.onFollowClick(mUser, (FocusButton) view);
                        }
                    }, new ResultConsumer() {
                        @Override
                        public void accept(Object o) throws Exception {
                            onLoginError((Throwable) o);
                        }

                        // Login errors and cancellations leave the button in its current state.
                        public void onLoginError(Throwable error) throws Exception {
                            //Do nothing
                        }
                    });
                }
            }

        }
    }

    /**
     * The click handler returns early when no listener is set, so neither callback runs without
     * one.
     */
    public interface OnUserActionListener {

        void onItemClick(RecommendUserBean user, int position);

        void onFollowClick(RecommendUserBean user, FocusButton focusButton);

    }
}
