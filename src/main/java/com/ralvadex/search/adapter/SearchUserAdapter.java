/*
 * Lists users found by a search and lets the viewer follow them from the list. Each row shows a
 * highlighted name, a fans-and-works line, a verified badge, an avatar and a follow area. The
 * follow area has three states: a follow button, a progress spinner, and a brief check mark after
 * a follow. When the follow state changes, updateFollowState or updateUser adjusts the stored user
 * and sends the "guanzhu" payload. The payload path then redraws only the follow area and the
 * counts instead of the whole row. The same user list also feeds exposure tracking through
 * getExposureItems.
 */
package com.ralvadex.search.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvadex.search.R;
import com.ralvadex.search.R2;
import com.ralvadex.search.bean.ExposureItem;
import com.ralvadex.search.bean.GloalBean;
import com.ralvadex.search.bean.SearchResultUserBean;
import com.ralvadex.search.utils.ExposureAdapter;
import com.ralvadex.search.utils.FollowStateStore;
import com.ralvadex.search.utils.KeywordHighlighter;
import com.ralvadex.search.utils.SearchStatistics;
import com.ralvadex.search.utils.UserNameFormatter;
import carmodel.presenter.ImageLoader;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class SearchUserAdapter extends ExposureAdapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * The list handed to setUsers is stored as given, so appendUsers and clearUsers later modify
     * that caller's list.
     */
    private List<SearchResultUserBean> users = new ArrayList<>();
    private String sourcePage = "";
    private String referer = "";
    private UserActionListener itemListener;
    private String searchKeyword;
    private String [] highlightKeywords;

    public SearchUserAdapter(Context context) {
        this.context = context;
    }

    public void setUsers(List<SearchResultUserBean> users) {
        this.users = users;
        notifyDataSetChanged();
    }

    /**
     * If there is no list yet, the incoming list is adopted as is. Otherwise its items are added
     * to the end.
     */
    public void appendUsers(List<SearchResultUserBean> users) {
        if (this.users == null) {
            this.users = users;
        } else {
            this.users.addAll(users);
        }
        notifyDataSetChanged();
    }

    public void clearUsers() {
        if (users != null) {
            users.clear();
            notifyDataSetChanged();
        }
    }

    /**
     * bean.data.id is parsed with Integer.parseInt, so a non-numeric id throws. Only the first
     * user with a matching uid is updated. For example, following a user with 99 fans sets
     * followType to 1 and fanscount to 100.
     */
    public void updateFollowState(GloalBean bean) {
        if (users != null && users.size() > 0) {
            for (int i = 0; i < users.size(); i++) {
                if (users.get(i).uid == Integer.parseInt(bean.data.id)) {
                    int fansCount = users.get(i).fanscount;
                    if (bean.data.status) {
                        users.get(i).followType = 1;
                        users.get(i).fanscount = fansCount + 1;
                    } else {
                        users.get(i).followType = 0;
                        users.get(i).fanscount = fansCount - 1;
                    }
                    notifyItemChanged(i, "guanzhu");
                    return;
                }
            }
        }
    }

    /**
     * Fans move only when followType is exactly 1 (plus one) or 0 (minus one). Any other value,
     * such as the in-progress state, changes the follow fields but not the count. For example,
     * 9999 fans followed becomes 10000, which then shows as 1.0万.
     */
    public void updateUser(SearchResultUserBean bean) {
        if (users != null && users.size() > 0) {
            for (int i = 0; i < users.size(); i++) {
                if (users.get(i).uid == bean.uid) {
                    users.get(i).followType = bean.followType;
                    users.get(i).isAddAnimation = bean.isAddAnimation;
                    users.get(i).singleState = bean.singleState;
                    int fascount = users.get(i).fanscount;
                    if (bean.followType == 1) {
                        users.get(i).fanscount = fascount + 1;
                    } else if (bean.followType == 0) {
                        users.get(i).fanscount = fascount - 1;
                    }
                    notifyItemChanged(i, "guanzhu");
                    return;
                }
            }
        }
    }

    public int getUserCount() {
        return (users == null) ? 0 : users.size();
    }

    public List<SearchResultUserBean> getUsers() {
        return users;
    }

    /**
     * The keyword is kept both as the referer sent with click statistics and as searchKeyword. The
     * strings array drives the name highlighting.
     */
    public void setSearchParams(String sourcePage, String keywords,String [] strings) {
        this.sourcePage = sourcePage;
        referer = keywords;
        this.searchKeyword = keywords;
        this.highlightKeywords = strings;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.search_user_item, parent, false);
        return new MyViewHolder(view);
    }

    /**
     * Only the first payload is read, and it is cast to String. A "guanzhu" payload redraws the
     * follow area and the counts line, any other payload redraws nothing, and no payload at all
     * falls through to the superclass for a full bind.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        if (payloads != null && !payloads.isEmpty()) {
            String object = (String) payloads.get(0);
            if ("guanzhu".equals(object)) {
                MyViewHolder viewHolder = (MyViewHolder) holder;
                SearchResultUserBean bean = users.get(position);
                updateFollowButton(viewHolder, bean);
                SearchResultUserBean user = users.get(position);
                StringBuilder sb = new StringBuilder();
                // This builds the same counts text as bindUser, so a change here must be matched
                // there.
                if (user.fanscount != 0) {
                    sb.append(formatFansCount(user.fanscount));
                    sb.append("粉丝");
                } else {
                    sb.append("0粉丝");
                }
                if (user.opusCount != 0) {
                    sb.append("  ");
                    sb.append(user.opusCount);
                    sb.append("作品");
                } else {
                    Drawable drawable = UserNameFormatter.getAddVIcon(user);
                    if (null != drawable) {
                        sb.append("  0作品");
                    }
                }
                viewHolder.tvFensi.setText(sb.toString());
            }
        } else {
            super.onBindViewHolder(holder, position, payloads);
        }
    }

    /**
     * Full bind path, reached when there is no partial-update payload.
     */
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        MyViewHolder holder = (MyViewHolder) viewHolder;
        bindUser(holder, position);
    }

    /**
     * followType 0 shows the follow button, and 1 hides the button and usually the whole follow
     * area. Any other value shows the spinner inside the follow area.
     */
    private void updateFollowButton(MyViewHolder holder, SearchResultUserBean bean) {
        final int followType = bean.followType;// 1已关注，0未关注
        int isAddAnimation = bean.isAddAnimation;
        if (followType == 0) {
            holder.flRefresh.setVisibility(View.VISIBLE);
            holder.searchProgram.setVisibility(View.GONE);
            holder.carmodelTvSdArtConcern.setVisibility(View.VISIBLE);
            holder.carmodelTvSdLiveSelcetTrue.setVisibility(View.GONE);
        } else if (followType == 1) {
            holder.searchProgram.setVisibility(View.GONE);
            holder.carmodelTvSdArtConcern.setVisibility(View.GONE);
            // The check icon appears only right after a follow (isAddAnimation 1 and singleState
            // 6). After 1000 ms the runnable hides it and the whole follow area if the row still
            // shows this followed user, then clears isAddAnimation so a later bind does not replay it.
            if (isAddAnimation == 1 && bean.singleState == 6) {
                holder.carmodelTvSdLiveSelcetTrue.setVisibility(View.VISIBLE);
                final MyViewHolder finalHolder = holder;
                holder.carmodelTvSdLiveSelcetTrue.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        int pos = finalHolder.getAdapterPosition();
                        if (bean.followType == 1 && pos != RecyclerView.NO_POSITION
                                && pos < users.size() && users.get(pos) == bean) {
                            finalHolder.flRefresh.setVisibility(View.GONE);
                            finalHolder.carmodelTvSdLiveSelcetTrue.setVisibility(View.GONE);
                        }
                        bean.isAddAnimation = 0;
                    }
                }, 1000);
            } else {
                holder.flRefresh.setVisibility(View.GONE);
                holder.carmodelTvSdLiveSelcetTrue.setVisibility(View.GONE);
            }
        } else {
            holder.flRefresh.setVisibility(View.VISIBLE);
            holder.searchProgram.setVisibility(View.VISIBLE);
            holder.carmodelTvSdArtConcern.setVisibility(View.GONE);
            holder.carmodelTvSdLiveSelcetTrue.setVisibility(View.GONE);
        }
    }

    /**
     * The position is captured at bind time, so both click handlers report the index the row had
     * when it was last fully bound. itemListener must be set before any row or follow button is
     * tapped.
     */
    public void bindUser(final MyViewHolder holder, final int position) {
        final SearchResultUserBean bean = users.get(position);
        holder.tvName.setText(KeywordHighlighter.highlight(bean.showname, highlightKeywords));

        StringBuilder sb = new StringBuilder();
        if (bean.fanscount != 0) {
            sb.append(formatFansCount(bean.fanscount));
            sb.append("粉丝");
        } else {
            sb.append("0粉丝");
        }
        // A user with no works shows "0作品" only when they have a verified badge. Otherwise the
        // works part is left out.
        if (bean.opusCount != 0) {
            sb.append("  ");
            sb.append(bean.opusCount);
            sb.append("作品");
        } else {
            Drawable drawable = UserNameFormatter.getAddVIcon(bean);
            if (null != drawable) {
                sb.append("  0作品");
            }
        }
        holder.tvFensi.setText(sb.toString());

        Drawable drawable = UserNameFormatter.getAddVIcon(bean);
        holder.ivAddV.setImageDrawable(drawable);
        updateFollowButton(holder, bean);
        holder.carmodelTvSdArtConcern.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemListener.onFollowClick(bean, position);
            }
        });
        // The avatar is requested through the URL resized with "120" and drawn circle-cropped.
        ImageLoader.load(KeywordHighlighter.sizeUrl(bean.avatarpath, "120")).circleCrop(true).into(holder.ivUsear);

        holder.itemRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Records the tap together with the user id, the search keyword as referer, the
                // row position and the source page, and then hands the user to the listener.
                SearchStatistics.track(bean.getUid(), "yichehao", referer, position, sourcePage);
                itemListener.onItemClick(bean);
            }
        });
    }

    /**
     * 处理关注数：满一万以万为单位，四舍五入，保留一位小数
     */
    public String formatFansCount(int fanscount) {
        return fanscount < 10000 ? fanscount + "" :
                (new BigDecimal(fanscount).divide(new BigDecimal(10000)).setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue() + "万");
    }

    /**
     * Only passes the user to FollowStateStore.save. The adapter's list and rows are left
     * unchanged.
     */
    public void appendUser(SearchResultUserBean bean) {
        FollowStateStore.save(bean);
    }

    /**
     * ButterKnife fills the annotated fields when the holder is constructed. itemRoot is the whole
     * row and receives the row click.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public View itemRoot;
        @BindView(R2.id.iv_usear)
        ImageView ivUsear;
        @BindView(R2.id.iv_add_v)
        ImageView ivAddV;
        @BindView(R2.id.tv_name)
        TextView tvName;
        @BindView(R2.id.tv_fensi)
        TextView tvFensi;
        @BindView(R2.id.search_tv_sd_art_concern)
        TextView carmodelTvSdArtConcern;
        @BindView(R2.id.search_tv_sd_live_selcet_true)
        public ImageView carmodelTvSdLiveSelcetTrue;
        @BindView(R2.id.search_program)
        public ProgressBar searchProgram;
        @BindView(R2.id.clude)
        public View flRefresh;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemRoot = itemView;
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, matching getUserCount.
        return users == null ? 0 : users.size();
    }

    @Override
    protected List<? extends ExposureItem> getExposureItems() {
        return users;
    }

    public void setItemListener(UserActionListener itemListener) {
        this.itemListener = itemListener;
    }

    public interface UserActionListener {
        void onFollowClick(SearchResultUserBean bean, int position);

        void onItemClick(SearchResultUserBean bean);
    }
}
