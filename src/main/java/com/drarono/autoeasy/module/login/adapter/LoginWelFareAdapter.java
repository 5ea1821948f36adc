/*
 * Shows a list of login rewards in a RecyclerView, one row per reward with an image loaded from
 * its URL and a title. setRewards swaps in a new list, getItemCount treats a null list as empty,
 * and each ViewHolder looks up its two views once so binding only sets content.
 */
package com.drarono.autoeasy.module.login.adapter;

import com.ralvadex.carmodel.adapter.CollectionUtils;
import carmodel.presenter.ImageLoader;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.drarono.autoeasy.module.login.R;
import com.drarono.autoeasy.module.login.data.LoginWelfare;

import java.util.List;

public class LoginWelFareAdapter extends RecyclerView.Adapter<LoginWelFareAdapter.ViewHolder> {

    private final Context context;

    private List<LoginWelfare.LoginReward.Reward> rewards;

    public LoginWelFareAdapter(Context context) {
        this.context = context;
    }

    /**
     * The list is kept by reference, and notifyDataSetChanged runs only for a non-empty list; a
     * null or empty list is stored without a notify call.
     */
    public void setRewards(List<LoginWelfare.LoginReward.Reward> rewards) {
        this.rewards = rewards;
        if(!CollectionUtils.isNullOrEmpty(rewards))
            notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.ycloginlib_adapter_login_welfare, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // position is always below getItemCount, so rewards is non-null and holds that index here.
        LoginWelfare.LoginReward.Reward reward = rewards.get(position);
        ImageLoader.load(reward.getImageUrl()).into(holder.image);
        holder.title.setText(reward.getTitle());
    }

    @Override
    public int getItemCount() {
        return CollectionUtils.isNullOrEmpty(rewards) ? 0 : rewards.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        ImageView image;
        TextView title;

        public ViewHolder(View itemView) {
            super(itemView);
            bindViews(itemView);
        }

        /**
         * Looks up the image and title views once per holder, so onBindViewHolder does not repeat
         * findViewById for recycled rows.
         */
        private void bindViews(View view) {
            image = (ImageView) view.findViewById(R.id.iv_image);
            title = (TextView) view.findViewById(R.id.tv_text);
        }
    }
}
