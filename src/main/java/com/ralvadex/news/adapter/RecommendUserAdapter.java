/*
 * Shows recommended users as RecyclerView rows with an avatar, name, follower count, role
 * description and a follow button. Follow taps and row taps are forwarded to an
 * OnFocusClickListener. Each ViewHolder handles its own clicks. A follow tap first makes sure the
 * user is logged in, requesting login if needed, then marks the button as in progress and asks the
 * listener to do the follow. updateFollowType lets the caller write a new follow state into a
 * stored user and rebind that row.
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

public class RecommendUserAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * Null until setUsers is called; getItemCount treats null and empty alike as zero rows.
     */
    private List<RecommendUserBean> users;
    private OnFocusClickListener listener;

    public RecommendUserAdapter(Context context) {
        this.context = context;
    }

    public RecommendUserAdapter.ViewHolder createUserViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.news_item_recommend_user, parent, false);
        // The listener is copied into each holder when it is created, so setListener must be
        // called before rows are first created. Later changes do not reach existing holders.
        return new ViewHolder(view, listener, context);
    }

    public void bindViewHolder(final RecommendUserAdapter.ViewHolder holder, int position) {
        holder.bind(users.get(position));
    }

    @Override
    public int getItemCount() {
        if(!CollectionUtils.isEmpty(users)) {
            return users.size();
        }
        return 0;
    }

    // RecyclerView.Adapter回调
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((ViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createUserViewHolder(parent, viewType);
    }

    /**
     * Stores the caller's list itself. addUsers later appends to that same object, so it must be a
     * mutable list.
     */
    public void setUsers(List<RecommendUserBean> users) {
        this.users = users;
        notifyDataSetChanged();
    }

    /**
     * Appends to the list passed to setUsers and redraws every row; setUsers must have been called
     * first.
     */
    public void addUsers(List<RecommendUserBean> list) {
        users.addAll(list);
        notifyDataSetChanged();
    }

    public List<RecommendUserBean> getUsers() {
        return users;
    }

    public interface OnFocusClickListener {
        void onFollowClicked(RecommendUserBean user, FocusButton focusButton);
        void onFocusItemClicked(RecommendUserBean user);
    }
    public RecommendUserAdapter setListener(OnFocusClickListener listener) {
        this.listener = listener;
        return this;
    }

    static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.circle_img_user)
        UserImageView mCircleImgUser;
        @BindView(R.id.tv_user_name)
        TextView mTvUserName;
        @BindView(R.id.tv_focus_num)
        TextView mTvFocusNum;
        @BindView(R.id.tv_description)
        TextView mTvDescription;
        @BindView(R.id.focus_view)
        FocusButton mFocusView;
        @BindView(R.id.rl_root)
        RelativeLayout mRlRoot;

        private Context context;
        private OnFocusClickListener listener;
        private RecommendUserBean user;

        /**
         * ButterKnife.bind must run first because it assigns the annotated view fields that the
         * following lines use. The holder registers itself for both the follow button and the
         * whole row, and tells them apart in onClick.
         */
        ViewHolder(View itemView, OnFocusClickListener listener, Context context) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.context = context;
            mFocusView.setType(2);
            mFocusView.setOnClickListener(this);
            itemView.setOnClickListener(this);
            this.listener = listener;
        }

        /**
         * A null user returns before anything is set, so the row keeps its previous contents and
         * its previous user field.
         */
        public void bind(RecommendUserBean user) {
            if(user == null)  return;
            this.user = user;
            // 显示图片
            mCircleImgUser.setData(user);
            mTvUserName.setText(user.showname);
            // The follower count goes through ResourceUtils.formatCount and gets a fixed followers
            // suffix.
            mTvFocusNum.setText(ResourceUtils.formatCount(user.fanscount) + "人关注");
            // 关注状态
            mFocusView.setState(user.followtype == 1
                    ? FocusButton.State.STATE_FOCUSED
                    : FocusButton.State.STATE_NON_FOCUS);
            // 角色描述
            UserInfo.Role roles = this.user.roles;
            // Cleared first so a recycled row never keeps the previous user's description. If both
            // roles carry a description, the organization's is set last and wins.
            mTvDescription.setText("");
            if (roles != null) {
                if(roles.yicheaccount != null && !TextUtils.isEmpty(roles.yicheaccount.description)) {
                    mTvDescription.setText(roles.yicheaccount.description);
                }
                if(roles.organization != null && !TextUtils.isEmpty(roles.organization.description)) {
                    mTvDescription.setText(roles.organization.description);
                }
            }
        }

        @Override
        public void onClick(final View v) {
            // Follow-button taps take this branch; any other view, here the row itself, reports an
            // item click.
            if(v.getId() == R.id.focus_view) {
                if (listener == null) return;

                if (UserManager.getInstance().isLogin()) {
                    // STATE_FOCUSING marks a follow already in progress, so repeated taps are
                    // ignored until something sets another state.
                    if (mFocusView.getCurrentState() == FocusButton.State.STATE_FOCUSING) {
                        return;
                    }
                    mFocusView.setState(FocusButton.State.STATE_FOCUSING);
                    listener.onFollowClicked(this.user, (FocusButton) v);
                } else {
                    // When not logged in, context must be an Activity for the login request. A
                    // null observable means no login flow started, and the tap is dropped.
                    Observable<Intent> intentObservable = LoginHelper.requestLogin((Activity) this.context);
                    if (intentObservable == null) return;
                    // When login produces a result, the same in-progress check and follow call
                    // run, using the holder's user field at that moment. Login errors are ignored.
                    intentObservable.subscribe(new ResultConsumer<Intent>() {
                        @Override
                        public void accept(Intent data) throws Exception {
                            if (mFocusView.getCurrentState() == FocusButton.State.STATE_FOCUSING) {
                                return;
                            }
                            mFocusView.setState(FocusButton.State.STATE_FOCUSING);
                            listener.onFollowClicked(user, (FocusButton) v);
                        }
                    }, new ResultConsumer<Throwable>() {
                        @Override
                        public void accept(Throwable e) throws Exception {
                        }
                    });
                }
            } else {
                if(listener != null) {
                    listener.onFocusItemClicked(this.user);
                }
            }
        }
    }
    /**
     * Writes a new follow type into the stored user at position and rebinds that row, so bind
     * shows it as followed for 1 and not followed for any other value. An empty list or an
     * out-of-range position is ignored; a null entry is still refreshed.
     */
    public void updateFollowType(int followtype, int position) {
        if (CollectionUtils.isEmpty(users)) return;
        if(position < 0 || position >= users.size()) return;

        final RecommendUserBean user = users.get(position);
        if (user != null) {
            user.followtype = followtype;
        }
        notifyItemChanged(position);
    }

}
