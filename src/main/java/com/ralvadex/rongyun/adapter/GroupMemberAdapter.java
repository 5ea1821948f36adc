/*
 * Fills a grid of group member tiles from GroupChatMemberModel items held by BaseItemAdapter. Each
 * getView call builds a new ViewHolder, inflates a new tile through it, lets ButterKnife attach
 * the avatar and name views, then binds the item at that position. A tile is either an add or
 * subtract action icon with its name hidden, or a member showing name and circular avatar.
 */
package com.ralvadex.rongyun.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import common.BaseItemAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.rongyun.R;
import com.ralvadex.rongyun.R2;
import com.ralvadex.rongyun.model.GroupChatMemberModel;
import carmodel.presenter.ImageLoader;

public class GroupMemberAdapter extends BaseItemAdapter<GroupChatMemberModel> {
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is not used; every call inflates a new tile and holder.
        ViewHolder holder = new ViewHolder();
        View view = holder.createView(parent.getContext());

        GroupChatMemberModel item = getItem(position);
        holder.bindModel(item);

        return view;
    }

    static class ViewHolder {
        @BindView(R2.id.userAvatarIv)
        ImageView mMemberAvatar;
        @BindView(R2.id.userNameTv)
        TextView mMemberName;

        public View createView(Context context) {
            // Inflates with a null parent, so the tile is not attached here and layout params from
            // the root element are not applied against the grid.
            View itemView = ResourceUtils.getLayoutInflater(context).inflate(R.layout.rong_item_chat_member, null);
            ButterKnife.bind(this, itemView);
            return itemView;
        }

        public void bindModel(GroupChatMemberModel model) {
            if (model == null) return;

            // Action tiles use INVISIBLE instead of GONE so the name keeps its space and the icon
            // lines up with member tiles; isAdd wins if both flags are set.
            if (model.isAdd || model.isSubtract) {
                mMemberName.setVisibility(View.INVISIBLE);
                if (model.isAdd) {
                    mMemberAvatar.setImageDrawable(ResourceUtils.getDrawable(R.drawable.rong_d_group_member_jia));
                } else if (model.isSubtract) {
                    mMemberAvatar.setImageDrawable(ResourceUtils.getDrawable(R.drawable.rong_d_group_member_jian));
                }
                return;
            }
            mMemberName.setVisibility(View.VISIBLE);

            if (model.userInfo != null) {
                GroupChatMemberModel.UserInfo userInfo = model.userInfo;
                mMemberName.setText(userInfo.showName);
                String path = userInfo.avatarPath;
                // Same "{0}" to 60 replacement as the member list, and the result is stored back
                // on the model so it is done only once per item.
                if (!TextUtils.isEmpty(path) && path.contains("{0}")) {
                    path = path.replace("{0}", "60");
                    userInfo.avatarPath = path;
                }
                ImageLoader.load(model.userInfo.avatarPath)
                        .circle(true)
                        .into(mMemberAvatar);
            }
        }
    }
}
