/*
 * Shows recommended users in a RecyclerView, one RecommendUserView per row. The list is replaced
 * by reference through setUsers, which then refreshes the whole list. Each row is inflated from
 * one layout, its view is found through ButterKnife in the holder constructor, and each bind hands
 * that position's user to the view.
 */
package com.ralvadex.personalcenter.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvadex.carmodel.adapter.CollectionUtils;
import com.ralvadex.personalcenter.R;
import com.ralvadex.personalcenter.R2;
import com.ralvadex.personalcenter.model.RecommendUser;
import com.ralvadex.personalcenter.view.RecommendUserView;

import java.util.List;

public class PersonalRecommendAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<RecommendUser> users;

    public PersonalRecommendAdapter(Context context) {
        this.context = context;
    }

    public void setUsers(List<RecommendUser> users) {
        this.users = users;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((ViewHolder) holder, position);
    }

    public ViewHolder createHolder(ViewGroup parent, int viewType) {
        View rv = LayoutInflater.from(parent.getContext()).inflate(R.layout.personcenter_adapter_personal, null);
        return new ViewHolder(rv);
    }

    public void bindHolder(ViewHolder holder, int position) {
        holder.bind(users.get(position));
    }


    @Override
    public int getItemCount() {
        // A null or empty list yields no rows, so bindHolder is only reached after setUsers has
        // supplied entries.
        return CollectionUtils.isEmpty(users) ? 0 : users.size();
    }


    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R2.id.personal_recommend)
        RecommendUserView mRecommendView;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(RecommendUser recommendUser) {
            // A null entry skips setDataToView, leaving the view's current content in place.
            if (recommendUser != null)
                mRecommendView.setDataToView(recommendUser);
        }


    }
}
