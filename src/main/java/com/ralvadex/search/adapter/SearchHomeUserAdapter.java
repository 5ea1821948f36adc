/*
 * Turns a list of search-result users into cards in a RecyclerView, each sized to a fixed fraction
 * of the screen width. A full bind through bindUser sets the highlighted name, follow controls,
 * verification badge, avatar and click handlers. A partial bind carrying the follow payload
 * refreshes only the follow controls through updateFollowState. Callers supply data with setUsers,
 * search context with setSearchInfo and a UserActionListener, which must be set before any card is
 * clicked.
 */
package com.ralvadex.search.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ralvadex.libcommon.tools.ScreenUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvadex.search.R;
import com.ralvadex.search.bean.SearchResultUserBean;
import com.ralvadex.search.finals.DTypeEnum;
import com.ralvadex.search.utils.FollowStateStore;
import com.ralvadex.search.utils.KeywordHighlighter;
import com.ralvadex.search.utils.SearchStatistics;
import carmodel.presenter.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class SearchHomeUserAdapter extends RecyclerView.Adapter<SearchHomeUserAdapter.MyViewHolder> {
    /**
     * When the first payload equals this string, the payload bind refreshes only the follow
     * controls.
     */
    private static final String followPayload = "guanzhu";
    private ArrayList<SearchResultUserBean> users;
    private Context context;
    private UserActionListener listener;
    /**
     * source and keyword start empty, so statistics receive empty strings until setSearchInfo
     * runs; highlightKeyword starts null.
     */
    private String source = "";
    private String keyword = "";
    private String highlightKeyword;

    public SearchHomeUserAdapter(Context context) {
        this.context = context;
    }

    public void setUsers(ArrayList<SearchResultUserBean> users) {
        // Keeps a reference to the caller's list, so later changes to that list appear only after
        // another notify call.
        this.users = users;
        notifyDataSetChanged();
    }

    public ArrayList<SearchResultUserBean> getUsers() {
        return users;
    }

    @Override
    public void onBindViewHolder(SearchHomeUserAdapter.MyViewHolder holder, int index, List<Object> payloads) {
        // Each card takes a fixed share of the screen width
        ViewGroup.LayoutParams layoutParams = holder.rootView.getLayoutParams();
        // On a 1080-pixel-wide screen this gives (int)(1080 * 0.432) = 466 pixels. It runs before
        // the payload check, so partial binds also get the width.
        layoutParams.width = (int) (ScreenUtils.getScreenWidth(context) * 0.432);
        holder.rootView.setLayoutParams(layoutParams);
        if (payloads == null || payloads.isEmpty()) {
            // With no payloads, the base class falls through to the two-argument onBindViewHolder,
            // which performs the full bindUser.
            super.onBindViewHolder(holder, index, payloads);
            return;
        }
        // Only the first payload is read, and it must be a String or the cast throws. Any other
        // value leaves the card unchanged apart from its width.
        String type = (String) payloads.get(0);
        if (followPayload.equals(type)) {
            SearchResultUserBean user = users.get(index);
            updateFollowState(holder, user);
        }
    }

    private void updateFollowState(SearchHomeUserAdapter.MyViewHolder holder, final SearchResultUserBean user) {
        int followType = user.followType;
        final int isAddAnimation = user.isAddAnimation;
        // The tag records which user this holder currently shows, so the delayed runnable below
        // can tell whether the holder was rebound in the meantime.
        holder.tvUserSelcetTrue.setTag(user);
        // Type 0 shows the follow text and hides the check icon and the progress bar.
        if (followType == 0) {
            holder.flRefresh.setVisibility(View.VISIBLE);
            holder.searchProgram.setVisibility(View.GONE);
            holder.tvUserConcern.setVisibility(View.VISIBLE);
            holder.tvUserSelcetTrue.setVisibility(View.GONE);
        } else if (followType == 1) {
            holder.searchProgram.setVisibility(View.GONE);
            holder.tvUserConcern.setVisibility(View.GONE);
            // The check icon is shown for one second only when both flags are 1; otherwise the
            // follow area is hidden at once.
            if (isAddAnimation == 1 && user.singleState == 1) {
                holder.tvUserSelcetTrue.setVisibility(View.VISIBLE);
                holder.tvUserSelcetTrue.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Identity check: if the recycled holder now shows another user, its views
                        // are left alone.
                        if (holder.tvUserSelcetTrue.getTag() == user) {
                            holder.flRefresh.setVisibility(View.INVISIBLE);
                            holder.tvUserSelcetTrue.setVisibility(View.GONE);
                        }
                        // The flag is cleared even when the views were skipped, so the next bind
                        // of this user goes straight to the hidden state.
                        user.isAddAnimation = 0;
                    }
                }, 1000L);
            } else {
                holder.flRefresh.setVisibility(View.INVISIBLE);
                holder.tvUserSelcetTrue.setVisibility(View.GONE);
            }
        } else {
            // Any followType other than 0 or 1, for example 2, shows only the progress bar.
            holder.flRefresh.setVisibility(View.VISIBLE);
            holder.searchProgram.setVisibility(View.VISIBLE);
            holder.tvUserConcern.setVisibility(View.GONE);
            holder.tvUserSelcetTrue.setVisibility(View.GONE);
        }
    }

    public void reportUser(SearchResultUserBean bean) {
        FollowStateStore.record(bean);
    }

    public void setSearchInfo(String tabName, String keyword) {
        this.source = tabName;
        this.keyword = keyword;
        // The same keyword feeds both the name highlight and the click statistics.
        this.highlightKeyword = keyword;
    }

    public SearchHomeUserAdapter.MyViewHolder inflateViewHolder(ViewGroup parent, final int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.search_result_user_list_item, parent, false);
        return new MyViewHolder((view));
    }

    public void bindUser(MyViewHolder holder, final int position) {
        final SearchResultUserBean bean = users.get(position);
        String username = bean.showname;
        holder.tvUserName.setText(KeywordHighlighter.highlight(username, highlightKeyword));
        updateFollowState(holder, bean);
        // Badge choice: an organization role with state 1 wins and shows the big V icon. Failing
        // that, a yicheaccount role with state 1 shows the other icon. Every other case, including
        // null roles, hides the badge.
        if (bean.roles != null) {
            if (bean.roles.organization != null) {
                if (bean.roles.organization.state == 1) {
                    holder.ivAddV.setVisibility(View.VISIBLE);
                    holder.ivAddV.setImageResource(R.drawable.search_ico_v_big);
                } else {
                    if (bean.roles.yicheaccount != null) {
                        if (bean.roles.yicheaccount.state == 1) {
                            holder.ivAddV.setVisibility(View.VISIBLE);
                            holder.ivAddV.setImageResource(R.drawable.search_ico_v_h);
                        } else {
                            holder.ivAddV.setVisibility(View.GONE);
                        }
                    } else {
                        holder.ivAddV.setVisibility(View.GONE);
                    }
                }

            } else if (bean.roles.yicheaccount != null) {
                if (bean.roles.yicheaccount.state == 1) {
                    holder.ivAddV.setVisibility(View.VISIBLE);
                    holder.ivAddV.setImageResource(R.drawable.search_ico_v_h);
                } else {
                    holder.ivAddV.setVisibility(View.GONE);
                }
            } else {
                holder.ivAddV.setVisibility(View.GONE);
            }
        } else {
            holder.ivAddV.setVisibility(View.GONE);
        }
        // position is captured at bind time, so the listener receives the index from the last full
        // bind of this holder.
        holder.tvUserConcern.setOnClickListener(v -> listener.onFollowClick(bean, position));
        // The avatar is requested with size "120" and drawn as a circle.
        ImageLoader.load(KeywordHighlighter.buildImageUrl(bean.avatarpath, "120")).circle(true).into(holder.ivUserLogo);
        holder.rootView.setOnClickListener(v -> {
            // Statistics are recorded before the listener hears of the click.
            SearchStatistics.track(bean.getUid(),
                    DTypeEnum.getValueByKey(10001),
                    keyword,
                    position,
                    source);
            listener.onItemClick(bean);
        });
    }

    @Override
    public SearchHomeUserAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(SearchHomeUserAdapter.MyViewHolder holder, int index) {
        bindUser(holder, index);
    }

    @Override
    public int getItemCount() {
        // A null list, as before the first setUsers call, yields zero items.
        return users == null ? 0 : users.size();
    }

    public void setOnUserActionListener(UserActionListener listener) {
        this.listener = listener;
    }

    public interface UserActionListener {
        void onItemClick(SearchResultUserBean userBean);

        void onFollowClick(SearchResultUserBean userBean, int position);
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        public View rootView;

        @BindView(com.drarono.autofast.R.layout.carmodel_comm_line)
        ImageView ivUserLogo;
        @BindView(com.drarono.autofast.R.layout.carmodel_simple_param_card_view)
        TextView tvUserName;
        @BindView(com.drarono.autofast.R.layout.carmodel_item_rank_appraise_list)
        TextView tvUserConcern;
        @BindView(com.drarono.autofast.R.layout.carmodel_item_rank_reduce_price_list)
        ImageView tvUserSelcetTrue;
        @BindView(com.drarono.autofast.R.layout.carmodel_car_style_detail_off_sales_bottom_content)
        ImageView ivAddV;
        @BindView(com.drarono.autofast.R.layout.carmodel_item_foot_prints)
        ProgressBar searchProgram;
        @BindView(com.drarono.autofast.R.layout.carmodel_activity_filter_select_car)
        View flRefresh;

        public MyViewHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind fills the annotated fields through the generated binding class.
            // rootView is the whole card, used for sizing and click handling.
            ButterKnife.bind(this, itemView);
            this.rootView = itemView;
        }
    }
}
