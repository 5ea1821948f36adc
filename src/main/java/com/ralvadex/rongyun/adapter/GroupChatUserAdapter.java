/*
 * Lists group members, each with a checkbox, and keeps the checked ones in selectedMembers for
 * callers to act on, for example to remove them. roleType decides which rows get a checkbox, and
 * the id passed as currentUserId marks one member who has no checkbox and gets the owner badge;
 * members flagged admin get the manager badge. Selection lives in two places, each model's
 * isChecked flag and the selectedMembers list, and onCheckedChanged, clearSelected and
 * removeSelectedMembers keep the two in step. Row clicks go to the OnItemClickListener using the
 * position tag.
 */
package com.ralvadex.rongyun.adapter;

import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvadex.libcommon.services.UserAccountService;
import com.ralvadex.libcommon.services.AccountServices;
import com.ralvadex.libcommon.tools.ColorUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.rongyun.R;
import com.ralvadex.rongyun.model.GroupChatMemberModel;
import carmodel.presenter.ImageLoader;
import com.drarono.router.Router;

import java.util.ArrayList;
import java.util.List;

/**
 *选择群成员adapter
 *
 */

public class GroupChatUserAdapter extends RecyclerView.Adapter<GroupChatUserAdapter.ViewHolder>
        implements View.OnClickListener {
    /**
     * Holds the list handed to setMembers itself, so removeSelectedMembers and addMembers change
     * the caller's list; it can become null through setMembers.
     */
    private List<GroupChatMemberModel> members = new ArrayList<>();
    /**
     * Members whose checkbox is checked, kept in the order they were checked.
     */
    private List<GroupChatMemberModel> selectedMembers = new ArrayList<>();
    private OnItemClickListener itemClickListener = null;

    private String currentUserId;

    private boolean selectable;//选择模式
    /**
     * 3 hides every checkbox, 1 hides it only for the currentUserId member, and 2 also hides it
     * for admins and for the logged-in user unless that user is the currentUserId member.
     */
    private int roleType;

    public GroupChatUserAdapter(String currentUserId, int roleType, boolean selectable) {
        this.currentUserId = currentUserId;
        this.roleType = roleType;
        this.selectable = selectable;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = ResourceUtils.inflate(parent.getContext(),
                R.layout.rong_item_group_chat_all_users, parent, false);
        itemView.setOnClickListener(this);

        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bind(members.get(position), position);
        holder.itemView.setTag(R.id.rong_position_key, position);
    }

    @Override
    public int getItemCount() {
        return members != null ? members.size() : 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements CompoundButton.OnCheckedChangeListener {
        private final ImageView avatarView;
        private final TextView nameView;
        private final CheckBox checkBox;

        private GroupChatMemberModel member;
        private int position;

        public ViewHolder(View itemView) {
            super(itemView);
            avatarView = (ImageView) itemView.findViewById(R.id.image_upic);
            nameView = (TextView) itemView.findViewById(R.id.nickname_view);
            checkBox = (CheckBox) itemView.findViewById(R.id.cb_check);
            checkBox.setOnCheckedChangeListener(this);
        }

        public void bind(GroupChatMemberModel member, int position) {
            if (member == null) return;
            // member and position must be set before setChecked, because setChecked fires
            // onCheckedChanged, which updates the model and selectedMembers through them.
            this.member = member;

            this.position = position;

            checkBox.setChecked(member.isChecked);
            if (member.userInfo != null) {
                nameView.setText(member.userInfo.showName);
            }
            if (member.userInfo != null) {
                String avatarPath = member.userInfo.avatarPath;
                // The "{0}" placeholder in the avatar path is replaced by 60 and written back into
                // the model, so later binds use the result; for example "a/{0}/b.jpg" becomes
                // "a/60/b.jpg".
                if (!TextUtils.isEmpty(avatarPath) && avatarPath.contains("{0}")) {
                    avatarPath = avatarPath.replace("{0}", "60");
                    member.userInfo.avatarPath = avatarPath;
                }

                ImageLoader.load(member.userInfo.avatarPath)
                        .circle(true)
                        .into(avatarView);
            }
            // If currentUserId is not a number, userId stays 0 and the owner checks below compare
            // member ids with 0.
            int userId = 0;
            try {
                userId = Integer.parseInt(currentUserId);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // For any roleType other than 1, 2 or 3, the checkbox visibility from the holder's
            // previous bind is left unchanged.
            if (roleType == 3) {
                checkBox.setVisibility(View.GONE);
            } else if (roleType == 1) {
                checkBox.setVisibility(member.userId == userId ? View.GONE : View.VISIBLE);
            } else if (roleType == 2) {
                // When the logged-in user is the currentUserId member, the rule is the same as for
                // roleType 1; otherwise admins and the logged-in user's own row are also hidden.
                if (isCurrentUser(userId)) {
                    checkBox.setVisibility(member.userId == userId ? View.GONE : View.VISIBLE);
                } else {
                    checkBox.setVisibility(member.userId == userId || isCurrentUser(member.userId) || member.admin ? View.GONE : View.VISIBLE);
                }
            }
            // Runs after the role checks, so this member never shows a checkbox whatever roleType
            // is.
            if (member.userId == userId) {
                checkBox.setVisibility(View.GONE);

                Drawable drawable = ColorUtils.getDrawable(R.drawable.rong_chat_owner);
                //这一步必须要做,否则不会显示.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                nameView.setCompoundDrawables(null, null, drawable, null);
            }
            // Runs after the owner badge, so a member who matches currentUserId and is also admin
            // shows the manager badge.
            if (member.admin) {
                Drawable drawable = ColorUtils.getDrawable(R.drawable.rong_chat_maneger);
                //这一步必须要做,否则不会显示.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                nameView.setCompoundDrawables(null, null, drawable, null);
            }
            // Holders are recycled, so a plain member must have any badge left by an earlier bind
            // cleared.
            if (member.userId != userId && !member.admin) {
                nameView.setCompoundDrawables(null, null, null, null);
            }
        }

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (member == null) return;

            // Checking adds the member at most once and sets its flag; unchecking clears the flag
            // only if the member was in the selection list.
            if (isChecked) {
                members.get(position).isChecked = true;
                if (!selectedMembers.contains(member)) {
                    selectedMembers.add(member);
                }
            } else {
                if (selectedMembers.contains(member)) {
                    selectedMembers.remove(member);
                    members.get(position).isChecked = false;
                }
            }
        }
    }


    public static interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    @Override
    public void onClick(View v) {
        if (itemClickListener != null) {
            itemClickListener.onItemClick(v, (int) v.getTag(R.id.rong_position_key));
        }
    }

    public GroupChatMemberModel getItem(int position) {
        return members.get(position);
    }

    public void setMembers(List<GroupChatMemberModel> members) {
        this.members = members;
        notifyDataSetChanged();
    }

    public List<GroupChatMemberModel> getSelectedMembers() {
        return selectedMembers;
    }

    /**
     * The selection list is cleared and the selected members' isChecked flags are reset.
     */
    public void clearSelected() {
        for (GroupChatMemberModel selected : selectedMembers) {
            selected.isChecked = false;
        }
        selectedMembers.clear();
        notifyDataSetChanged();
    }

    /** Takes the picked members out of the list (after they were removed from the group). */
    public void removeSelectedMembers() {
        if (members != null) {
            // Uses the selection list to drop the same members from the backing list, then empties
            // the selection.
            members.removeAll(selectedMembers);
        }
        selectedMembers.clear();
        notifyDataSetChanged();
    }

    public void addMembers(List<GroupChatMemberModel> members) {
        // Does nothing when setMembers was given null, since there is no list to append to.
        if (this.members != null) {
            this.members.addAll(members);
            notifyDataSetChanged();
        }
    }

    private boolean isCurrentUser(int userId) {
        // The logged-in user id comes from a Router call and is cast to int; the answer is true
        // only if the account service exists, the id is positive and it equals userId.
        UserAccountService userAccountService = AccountServices.getUserAccountService();
        if (userAccountService != null) {
            int uid = (int) Router.callMethod().setServicePath("ralvadex://draronoApp/login.account").setMethodValue("getUserId").execute();
            if (uid > 0) {
                if (uid == userId) {
                    return true;
                }
            }
        }
        return false;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }
}
