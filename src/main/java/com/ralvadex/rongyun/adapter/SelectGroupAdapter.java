/*
 * Lists group chats the user has joined in a RecyclerView. Each row shows the group name and a
 * logo image. setData replaces the list only when CollectionUtils reports it non-empty, and
 * getData hands back the list being shown. Rows are created and filled through
 * createItemViewHolder and bindItem, which the RecyclerView callbacks delegate to.
 */
package com.ralvadex.rongyun.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvadex.carmodel.adapter.CollectionUtils;
import com.ralvadex.rongyun.R;
import com.ralvadex.rongyun.model.JoinedGroupChatModel;
import carmodel.presenter.ImageLoader;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class SelectGroupAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    /**
     * Starts empty so getItemCount can call size before any data arrives, and it is reassigned
     * only in setData.
     */
    private List<JoinedGroupChatModel> groups = new ArrayList<>();

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only returns SelectGroupVH.
        bindItem((SelectGroupVH) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return createItemViewHolder(viewGroup, viewType);
    }

    public SelectGroupVH createItemViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because RecyclerView adds the row itself.
        return new SelectGroupVH(inflater.inflate(R.layout.rong_item_select_group, parent, false));
    }

    public void bindItem(SelectGroupVH holder, int position) {
        JoinedGroupChatModel groupChatModel = groups.get(position);

        holder.groupNameTv.setText(groupChatModel.getGroupName());

        ImageLoader.load(groupChatModel.getGroupLogo())
                .setCircle(false)
                .into(holder.groupAvatarIv);
    }

    @Override
    public int getItemCount() {
        return groups.size();
    }

    public void setData(List<JoinedGroupChatModel> groups) {
        // The list is taken only when CollectionUtils.isEmpty returns false. Otherwise the earlier
        // groups stay shown, so this method cannot clear the adapter.
        if (!CollectionUtils.isEmpty((Collection) groups)) {
            this.groups = groups;
            notifyDataSetChanged();
        }
    }

    /**
     * 获取列表数据
     */
    public List<JoinedGroupChatModel> getData() {
        // Returns the same list object the adapter renders, not a copy; callers that change it
        // must notify the adapter themselves.
        return groups;
    }


    class SelectGroupVH extends RecyclerView.ViewHolder {

        @BindView(com.drarono.autofast.R.layout.carmodel_activity_instruction)
        ImageView groupAvatarIv;
        @BindView(com.drarono.autofast.R.layout.carmodel_activity_invoice_big_image_h5)
        TextView groupNameTv;
        @BindView(com.drarono.autofast.R.layout.carmodel_activity_invoice_detail)
        TextView groupTypeTv;

        SelectGroupVH(View v) {
            super(v);
            // Fills the three annotated fields that bindItem reads.
            ButterKnife.bind(this, v);
        }
    }
}
