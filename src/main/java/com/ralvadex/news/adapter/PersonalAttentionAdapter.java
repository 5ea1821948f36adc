/*
 * Lists recommended users, one AttentionUserView per row, from the list given to setUsers. Each
 * row is inflated from a fixed layout and has its view found through ButterKnife when the holder
 * is created. Each bind passes the user at that position to the row's view.
 */
package com.ralvadex.news.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvadex.carmodel.adapter.CollectionUtils;
import com.ralvadex.news.R;
import com.ralvadex.news.R2;
import com.ralvadex.news.model.RecommendUser;
import com.ralvadex.news.widget.AttentionUserView;

import java.util.List;

public class PersonalAttentionAdapter extends RecyclerView.Adapter<PersonalAttentionAdapter.ViewHolder>{
    private Context context;
    /**
     * Null until setUsers runs; getItemCount reports zero for null or empty, so bindHolder is not
     * reached without a list.
     */
    private List<RecommendUser> users;

    public PersonalAttentionAdapter(Context context) {
        this.context = context;
    }

    public void setUsers(List<RecommendUser> users) {
        this.users = users;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return buildViewHolder(parent, viewType);
    }

    public ViewHolder buildViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.news_adapter_attention_personal, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PersonalAttentionAdapter.ViewHolder holder, int position) {
        bindHolder(holder, position);
    }

    public void bindHolder(PersonalAttentionAdapter.ViewHolder holder, int position) {
        // A null entry is skipped by bind, so the row keeps whatever its view last showed.
        holder.bind(users.get(position));
    }

    @Override
    public int getItemCount() {
        return CollectionUtils.isEmpty(users) ? 0 : users.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R2.id.personal_recommend)
        AttentionUserView mRecommendView;

        ViewHolder(View rootView) {
            super(rootView);
            // Fills mRecommendView from the inflated row; this throws if the layout lacks that
            // view.
            ButterKnife.bind(this, rootView);
        }

        public void bind(RecommendUser recommendUser) {
            if (recommendUser != null) {
                mRecommendView.setDataToView(recommendUser);
            }
        }
    }
}
