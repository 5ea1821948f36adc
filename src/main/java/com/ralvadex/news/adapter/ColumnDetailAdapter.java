/*
 * Lists the programs of a column, and each row shows a rounded cover, a name, and either one
 * user's name and markup or a strip of avatars. setPrograms replaces the data and redraws.
 * onBindViewHolder stores the row position as the row's tag. The adapter handles every row click
 * itself, turning that tag back into a program through getProgram and passing it to the registered
 * listener.
 */
package com.ralvadex.news.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvadex.carmodel.adapter.CollectionUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.news.R;
import com.ralvadex.news.R2;
import com.ralvadex.news.comm.util.ImageLoader;
import com.ralvadex.news.model.ColumnListModel;
import com.ralvadex.news.model.UserInfo;
import com.ralvadex.news.widget.AvatarListLayout;
import com.ralvadex.news.widget.MarkupView;
import com.ralvadex.news.widget.view.UserImageView;

import java.util.List;

public class ColumnDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    private List<ColumnListModel.ProgramListBean> programs;
    private OnProgramClickListener listener;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.news_item_column_detail, parent, false);

        ViewHolder holder = new ViewHolder(view);
        // One listener serves every row; the row is identified later through the position tag.
        holder.itemView.setOnClickListener(this);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder h = (ViewHolder) holder;
        h.bindProgram(programs.get(position));
        // The tag changes only when the row is bound again.
        h.itemView.setTag(position);
    }

    @Override
    public int getItemCount () {
        if (!CollectionUtils.isEmpty(programs)) {
            return programs.size();
        }

        return 0;
    }


    public void setPrograms(List<ColumnListModel.ProgramListBean> programs) {
        this.programs = programs;
        notifyDataSetChanged();
    }

    /**
     * Returns this for chaining. onClick calls the listener without a null check, so it must be
     * set before any row is tapped.
     */
    public ColumnDetailAdapter setOnProgramClickListener(OnProgramClickListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Returns null for an empty list or an index outside it.
     */
    public ColumnListModel.ProgramListBean getProgram(int position) {
        if (!CollectionUtils.isEmpty(programs) && position >= 0 && position < programs.size()) {
            return programs.get(position);
        }

        return null;
    }

    @Override
    public void onClick(View v) {
        Object tag = v.getTag();
        if (tag != null) {
            // Within this adapter, tags are set only in onBindViewHolder, and always to an int
            // position.
            int position = (int) tag;
            listener.onProgramClick(getProgram(position));
        }
    }

    /**
     * 每个program项目
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R2.id.iv_cover)
        ImageView mIvCover;
        @BindView(R2.id.tv_name)
        TextView mTvName;
        @BindView(R2.id.avatar_layout)
        AvatarListLayout mAvatarLayout;
        @BindView(R2.id.tv_username)
        TextView mTvUsername;
        @BindView(R2.id.mv_markup)
        MarkupView mMvMarkup;
        @BindView(R2.id.ll_user)
        LinearLayout mLlUser;


        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindProgram(ColumnListModel.ProgramListBean pro) {
            ImageLoader.displayRoundImage(pro.cover, ResourceUtils.dp2px(8.0F), mIvCover);
            mTvName.setText(pro.name);
            final List<UserInfo> users = pro.userList;
            // Both user views are hidden first so a recycled row drops the previous program's
            // users; a null or empty list leaves both hidden.
            mLlUser.setVisibility(View.GONE);
            mAvatarLayout.setVisibility(View.GONE);
            if (CollectionUtils.isEmpty(users)) {
                return;
            }
            if (users.size() == 1) {
                UserInfo userInfo = users.get(0);
                mLlUser.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(userInfo.showname)) {
                    // shorten long names on the model itself
                    if (userInfo.showname.trim().length() > 9) {
                        // The cut uses the untrimmed name. E.g. a trimmed length of 12 keeps the
                        // first 9 raw characters plus "...", giving 12 characters. Rebinding the
                        // same model gives the same text, because its first nine characters do not
                        // change.
                        userInfo.showname = userInfo.showname.substring(0, 9);
                        userInfo.showname +="...";
                    }
                    mTvUsername.setText(userInfo.showname.trim());
                } else {
                    mTvUsername.setText("");
                }
                mMvMarkup.setUserMarkup(userInfo);
            } else {
                mAvatarLayout.setVisibility(View.VISIBLE);
                // Avatars are filled only when the layout hands its views to this callback. users
                // is final so the callback reads this program's list.
                mAvatarLayout.setAvatarListListener(new AvatarListLayout.AvatarListCallback() {
                    @Override
                    public void onAvatarsReady(final List<UserImageView> avatars) {
                        final int avatarCount = avatars.size();
                        final int userCount = users.size();
                        for(int i = 0; i < avatarCount; i++) {
                            // With more than five users, slot index 5 gets the "more" image and
                            // the loop stops, leaving later slots as they were. E.g. with 8 users
                            // and 7 slots, slots 0-4 are filled, slot 5 is marked and slot 6 is
                            // untouched. With 3 users, slots 3 onward are hidden.
                            if (userCount > 5 && i == 5) {
                                avatars.get(i).setImageResource(R.drawable.news_qun_more);
                                avatars.get(i).setVisibility(View.VISIBLE);
                                break;
                            } else if (i < userCount) {
                                avatars.get(i).setData(users.get(i));
                                avatars.get(i).setVisibility(View.VISIBLE);
                            } else {
                                avatars.get(i).setVisibility(View.GONE);
                            }
                        }
                    }
                });
            }
        }
    }

    /**
     * program click listener
     */
    public interface OnProgramClickListener {
        /**
         * Receives null when the tapped position is outside the current list.
         */
        void onProgramClick(ColumnListModel.ProgramListBean program);
    }

}
