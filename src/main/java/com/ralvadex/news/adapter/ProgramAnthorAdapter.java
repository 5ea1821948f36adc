/*
 * Shows a list of UserInfo entries in a RecyclerView, one ProgramAnthorView row per entry.
 * setUserInfos replaces the list and redraws every row. setProgramId only stores an id that later
 * binds hand to each row, so changing it alone does not update rows already on screen. The adapter
 * callbacks go through the public createItemViewHolder and bindItemViewHolder methods, which the
 * caller can also use directly.
 */
package com.ralvadex.news.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvadex.carmodel.adapter.CollectionUtils;
import com.ralvadex.news.R;
import com.ralvadex.news.R2;
import com.ralvadex.news.model.UserInfo;
import com.ralvadex.news.widget.ProgramAnthorView;

import java.util.List;

public class ProgramAnthorAdapter extends RecyclerView.Adapter<ProgramAnthorAdapter.ViewHolder> {
    public static final int UNSET_VALUE = -2222;
    private Context context;
    private List<UserInfo> userInfos;
    private String programId;

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        bindItemViewHolder(holder, position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup group, int viewType) {
        return createItemViewHolder(group, viewType);
    }

    public ProgramAnthorAdapter(Context context) {
        this.context = context;
    }

    /**
     * The list reference is kept as passed. notifyDataSetChanged makes the RecyclerView ask for
     * the count again and rebind the visible rows.
     */
    public void setUserInfos(List<UserInfo> list) {
        this.userInfos = list;
        notifyDataSetChanged();
    }


    public void setProgramId(String pid) {
        this.programId = pid;
    }

    public ViewHolder createItemViewHolder(ViewGroup group, int viewType) {
        View view = LayoutInflater.from(group.getContext()).inflate(R.layout.news_adapter_program, null);
        return new ViewHolder(view);
    }

    public void bindItemViewHolder(ViewHolder holder, int position) {
        // Only called for positions below getItemCount, so the list is non-null here whenever the
        // RecyclerView drives it.
        holder.bind(userInfos.get(position), position, programId);
    }

    @Override
    public int getItemCount() {
        // A null or empty list counts as zero rows, so no bind happens before setUserInfos
        // supplies data.
        return CollectionUtils.isEmpty(userInfos) ? 0 : userInfos.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R2.id.personal_recommend)
        ProgramAnthorView mRecommendView;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(UserInfo userInfo, int position, String pid) {
            // A null entry skips both calls, so a recycled row keeps whatever its earlier binding
            // put in the view.
            if (userInfo != null) {
                mRecommendView.bind(userInfo, position);
                mRecommendView.setProgramId(pid);
            }
        }
    }
}
