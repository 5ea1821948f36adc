/*
 * Shows a searchable list of users, each with a button that adds or invites that user to the group
 * given in the constructor. setUserFollows replaces the rows and appendUserFollows adds more; both
 * keep the userIds set so a user id appears only once. Each ViewHolder binds one UserFollow,
 * highlights its nickname and, on a click, sends an add or an invite request through CarTypeApi
 * depending on inviteMode. A successful response marks the row as added and sets the adapter-wide
 * added flag that isAdded reports. Row clicks outside the button go to the OnItemClickListener
 * with the position stored in the row's tag.
 */
package com.ralvadex.rongyun.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import common.CarTypeApi;
import bdp.ResultCallback;

import com.ralvadex.libcommon.model.user.UserMsg;
import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.carmodel.adapter.CollectionUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.libcommon.tools.ToastUtils;
import com.ralvadex.libcommon.widgets.ScaledNameView;
import com.ralvadex.rongyun.R;
import com.ralvadex.rongyun.model.AddUserToGroupModel;
import com.ralvadex.rongyun.model.UserFollow;
import com.ralvadex.rongyun.util.NameHighlightUtils;
import com.ralvadex.rongyun.view.GroupAddUserView;
import carmodel.presenter.ImageLoader;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public class GroupChatAddUserAdapter extends RecyclerView.Adapter<GroupChatAddUserAdapter.ViewHolder>
        implements View.OnClickListener {
    public static final int MODE_ADD = 0;
    public static final int MODE_INVITE = 1;

    public static final String TAG = "GroupChatAddUserAdapter";

    /**
     * Backing list for the rows; it is kept as the same instance and only cleared or appended to,
     * so getUserFollows hands out the live list.
     */
    private ArrayList<UserFollow> userFollows = new ArrayList<>();
    private OnItemClickListener itemClickListener = null;
    private Activity activity;
    private List<String> excludeUserIds;
    /**
     * Set to true by any successful add or invite, and never reset in this class.
     */
    private boolean added;
    private String keyword;

    private final CarTypeApi chatService;
    private boolean inviteMode;
    private String groupId;
    /**
     * User ids already in userFollows, used to drop duplicate users when appending; rows whose
     * user is null are not tracked here.
     */
    private HashSet<Integer> userIds;

    public GroupChatAddUserAdapter(Activity activity, boolean inviteMode, String groupId) {
        this.activity = activity;
        this.inviteMode = inviteMode;
        this.groupId = groupId;
        userIds = new HashSet<>();
        chatService = new CarTypeApi();
    }

    // 初次设置列表
    public void setUserFollows(List<UserFollow> userFollows) {
        // The id set is rebuilt from the new list so later appends are checked against the current
        // rows only.
        userIds.clear();
        for (UserFollow userFollow : userFollows) {
            if (userFollow.user != null) {
                userIds.add(userFollow.user.userId);
            }
        }
        this.userFollows.clear();
        this.userFollows.addAll(userFollows);
        notifyDataSetChanged();
    }

    /**
     * 追加数据
     */
    public void appendUserFollows(List<UserFollow> userFollows) {
        if (CollectionUtils.isEmpty(userFollows)) {
            return;
        }

        // addUniqueUsers removes duplicates from the caller's own list through its iterator, so
        // the list passed in is changed.
        addUniqueUsers(userFollows);

        notifyDataSetChanged();
    }

    // 添加唯一的用户数据
    private void addUniqueUsers(List<UserFollow> userFollows) {
        Iterator<UserFollow> iterator = userFollows.iterator();
        while (iterator.hasNext()) {
            UserFollow follow = iterator.next();
            // Set.add returns false when the id is already present, which both checks for and
            // records the id in one step; an entry with a null user is never removed.
            if (follow.user != null && !userIds.add(follow.user.userId)) {
                iterator.remove();
            }
        }
        this.userFollows.addAll(userFollows);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = ResourceUtils.inflate(parent.getContext(),
                R.layout.rong_item_search_chat_user, parent, false);
        // Every row shares the adapter as its click listener, and onClick finds the row through
        // the position tag set in onBindViewHolder.
        itemView.setOnClickListener(this);

        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        UserFollow userFollow = userFollows.get(position);
        holder.bind(userFollow, position);
        // The outer onClick unboxes this tag to an int, so it must be set on every bind.
        holder.itemView.setTag(R.id.rong_position_key, position);
        holder.itemView.setTag(R.id.rong_model_key, userFollows.get(position));
    }

    @Override
    public int getItemCount() {
        return userFollows != null ? userFollows.size() : 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private ImageView avatarView;
        protected ScaledNameView nameView;
        private UserFollow userFollow;
        private GroupAddUserView focusButton;
        private final TextView errorView;

        public ViewHolder(View itemView) {
            super(itemView);
            avatarView = (ImageView) itemView.findViewById(R.id.image_upic);
            nameView = (ScaledNameView) itemView.findViewById(R.id.nickname_view);
            focusButton = (GroupAddUserView) itemView.findViewById(R.id.button_focus);
            errorView = (TextView) itemView.findViewById(R.id.tv_error);

            focusButton.setOnClickListener(this);
        }

        public void bind(UserFollow userFollow, int position) {
            if (userFollow == null) {
                nameView.setVisibility(View.GONE);
                avatarView.setImageDrawable(null);
                focusButton.setVisibility(View.GONE);
                return;
            }

            // Turns a null exclude list into an empty one before NameHighlightUtils.highlight
            // receives it.
            setExcludeUserIdsOrEmpty(excludeUserIds);

            this.userFollow = userFollow;

            // An error row shows only the error text and returns here, so the button, name and
            // avatar keep whatever an earlier bind left in this recycled holder.
            if (userFollow.error) {
                errorView.setVisibility(View.VISIBLE);
                return;
            } else {
                errorView.setVisibility(View.GONE);
            }
            updateButtonState(userFollow.isAdd);

            UserMsg user = this.userFollow.user;
            nameView.setClickable(true);
            nameView.setData(user);
            // The nickname is wrapped in a SpannableString, with an empty one standing in for a
            // null user or name, and then highlighted against excludeUserIds.
            nameView.getNickNameView().setText(NameHighlightUtils.highlight(excludeUserIds, makeSpannable((user != null ? user.getNickName() : null)), (user != null ? user.getNickName() : null)));

            ImageLoader.load(UserMsg.getUserAvatar(user))
                    .circle(true)
                    .into(avatarView);
        }

        // 按钮状态: 1 已添加, 0 可添加, 2 请求中
        private void updateButtonState(boolean isAdd) {
            focusButton.setState(isAdd ? 1 : 0);
        }

        @Override
        public void onClick(View v) {
            // A user who is already added ignores further clicks; otherwise the button shows state
            // 2 until the response arrives.
            if (userFollow.isAdd) {
                return;
            }
            focusButton.setState(2);
            if (inviteMode) {
                inviteUser();
            } else {
                addUser();
            }
        }

        private void addUser() {
            if (userFollow.user != null) {
                // Sends a single-element id array for the row's user; when user is null nothing is
                // sent and the button stays in state 2.
                chatService.addUserToGroup(groupId, new int[]{userFollow.user.userId})
                        .subscribe(new ResultCallback() {
                            @Override
                            public void handleSuccess(Object data) {
                                onAddResult((com.ralvadex.libcommon.net.model.HttpResult<AddUserToGroupModel>) data);
                            }

                            public void onAddResult(HttpResult<AddUserToGroupModel> data) {
                                // A result that arrives after the activity is gone or finishing is
                                // dropped, which leaves the button in state 2.
                                if (activity == null || activity.isFinishing()) {
                                    return;
                                }
                                if (data != null && data.isSuccess() && data.data != null) {
                                    // Success needs a successful HttpResult, a non-null body and a
                                    // body code of 0; every other case puts the button back to
                                    // state 0 and shows a failure toast.
                                    if (data.data.code == 0) {
                                        userFollow.isAdd = true;
                                        focusButton.setState(1);
                                        GroupChatAddUserAdapter.this.added = true;
                                    } else {
                                        focusButton.setState(0);
                                        ToastUtils.show("添加失败");
                                    }
                                } else {
                                    focusButton.setState(0);
                                    ToastUtils.show("添加失败");
                                }
                            }

                            @Override
                            public void handleError(Throwable error) {
                                if (activity == null || activity.isFinishing()) {
                                    return;
                                }
                                ToastUtils.show("添加失败");
                                focusButton.setState(0);
                            }
                        });
            }
        }

        private void inviteUser() {
            if (userFollow.user != null) {
                chatService.inviteUserToGroup(groupId, new int[]{userFollow.user.userId})
                        .subscribe(new ResultCallback() {
                            @Override
                            public void handleSuccess(Object data) {
                                onInviteResult((HttpResult<Boolean>) data);
                            }

                            public void onInviteResult(HttpResult<Boolean> data) {
                                if (activity == null || activity.isFinishing()) {
                                    return;
                                }
                                // The invite counts as done only when the body is Boolean.TRUE; on
                                // any failure the button goes back to state 0 without a toast,
                                // unlike addUser.
                                if (data != null && data.isSuccess() && Boolean.TRUE.equals(data.data)) {
                                    userFollow.isAdd = true;
                                    // added是标记是否有添加或邀请人
                                    GroupChatAddUserAdapter.this.added = true;
                                    focusButton.setState(1);
                                } else {
                                    focusButton.setState(0);
                                }
                            }

                            @Override
                            public void handleError(Throwable error) {
                                if (activity == null || activity.isFinishing()) {
                                    return;
                                }
                                focusButton.setState(0);
                            }
                        });
            }
        }
    }

    /**
     * Returns the internal list itself, so changes made by the caller affect the rows shown.
     */
    public List<UserFollow> getUserFollows() {
        return userFollows;
    }

    /**
     * Stores a new empty list when the argument is null or empty, so bind never passes null on for
     * highlighting.
     */
    public void setExcludeUserIdsOrEmpty(List<String> excludeUserIds) {
        this.excludeUserIds = CollectionUtils.isEmpty(excludeUserIds) ? new ArrayList<String>() : excludeUserIds;
    }

    /**
     * Stores the argument as given, null included; bind normalizes it again on each call.
     */
    public void setExcludeUserIds(List<String> excludeUserIds) {
        this.excludeUserIds = excludeUserIds;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public String getKeyword() {
        return keyword;
    }


    public SpannableString makeSpannable(String text) {
        return text != null ? new SpannableString(text) : new SpannableString("");
    }

    public static interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    @Override
    public void onClick(View v) {
        if (itemClickListener != null) {
            // Reads the position that onBindViewHolder stored; the cast to int fails if a view
            // reaches this without that tag.
            itemClickListener.onItemClick(v, (int) v.getTag(R.id.rong_position_key));
        }
    }

    /**
     * Tells the caller whether at least one user was added or invited during the adapter's life.
     */
    public boolean isAdded() {
        return added;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }
}
