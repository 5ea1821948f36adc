/*
 * Lists recommended users as avatar-and-name rows and routes each tap by the user entry. Rows tag
 * themselves with their adapter position, and onClick turns that tag back into an entry through
 * the bounds-checked getUser. It then opens the entry's url if it has one, or else acts on its
 * uid. The uids -1111, -2222 and -3333 are special entries drawn with fixed icons in bind, and any
 * other uid opens that user's home page and sends a tracking event.
 */
package com.ralvadex.news.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvadex.carmodel.adapter.CollectionUtils;
import com.ralvadex.libcommon.tools.ColorUtils;
import com.ralvadex.libcommon.tools.StringUtils;
import com.ralvadex.news.R;
import com.ralvadex.news.activity.AuthorListActivity;
import com.ralvadex.news.activity.RecommendUserActivity;
import com.ralvadex.news.analytics.AnalyticsTracker;
import com.ralvadex.news.analytics.AnalyticsTracker2;
import com.ralvadex.news.comm.util.ImageLoader;
import com.ralvadex.news.model.RecommendUserBean;
import com.ralvadex.news.untils.ImageUrlUtils;
import com.ralvadex.news.untils.LoginHelper;
import com.ralvadex.news.untils.UserManager;
import com.ralvadex.news.widget.view.UserImageView;

import java.util.List;

public class YcRecommendUserViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {
    private List<RecommendUserBean> users;
    private Context context;
    /**
     * Optional page name for the tracking event; when it is left empty, no page name is set.
     */
    public String sourcePage;
    public YcRecommendUserViewAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with no parent, so the row root's layout_width and layout_height are ignored
        // and RecyclerView supplies default layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.news_item_yc_recommend_user, null);
        ViewHolder viewHolder = new ViewHolder(view);
        viewHolder.itemView.setOnClickListener(this);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.bind(users.get(position));
        // The tag holds the position at bind time, which onClick reads back as an int.
        viewHolder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        return CollectionUtils.isEmpty(users) ? 0 : users.size();
    }

    public void setUsers(List<RecommendUserBean> users) {
        // No change notification is sent here, so the rows update only once the caller notifies
        // the adapter.
        this.users = users;
    }

    public List<RecommendUserBean> getUsers() {
        return users;
    }

    /**
     * 获取用户
     *
     * @param pos 位置
     * @return 用户
     */
    public RecommendUserBean getUser(int pos) {
        // Returns null for a null or empty list or a position outside it: with three users, both
        // -1 and 3 return null.
        if (CollectionUtils.isEmpty(users) || pos < 0 || pos >= users.size()) {
            return null;
        }
        return users.get(pos);
    }

    @Override
    public void onClick(View v) {
        Object tag = v.getTag();
        if (tag != null) {
            int pos = (int) tag;
            RecommendUserBean recommendUserBean = getUser(pos);
            if (recommendUserBean == null)
                return;
            // A non-empty url wins over all the uid cases.
            if (!StringUtils.isEmpty(recommendUserBean.url)) {
                LoginHelper.openUrl(recommendUserBean.url, context);
            } else {
                // The special branches cast context to Activity, so the adapter needs an Activity
                // context for those entries.
                switch (recommendUserBean.uid) {
                    case -1111:
                        // Only a logged-in user gets their own follow list opened; when logged
                        // out, the tap does nothing.
                        if (UserManager.getInstance().isLogin()) {
                            LoginHelper.openUserList((Activity) context, "follow", UserManager.getInstance().getUserId());
                        }
                        break;
                    case -3333:
                        AuthorListActivity.startByColumnId((Activity) context, recommendUserBean.columnId);
                        AnalyticsTracker2.trackMoreClick();
                        break;
                    case -2222:
                        RecommendUserActivity.start((Activity) context);
                        AnalyticsTracker2.trackMoreClick();
                        break;
                    default:
                        LoginHelper.openUserHome(context, 0, recommendUserBean.uid);
                        // Tracking position is 1-based, so the first row reports 1.
                        AnalyticsTracker tracker = AnalyticsTracker.create()
                                .setContentType("yichehao")
                                .setContentId(recommendUserBean.uid)
                                .setPosition(pos + 1);
                        if (!StringUtils.isEmpty(sourcePage)) {
                            tracker.setPageName(sourcePage);
                        }
                        tracker.send();
                        break;
                }
            }
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.circle_img_user)
        UserImageView mCircleImgUser;
        @BindView(R.id.tv_name)
        TextView mTvName;
        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(RecommendUserBean recommendUserBean) {
            // Special uids get a bundled icon instead of a loaded avatar: -1111 gets one icon, and
            // -2222 and -3333 share another.
            switch (recommendUserBean.uid) {
                case -1111:
                    mCircleImgUser.setImageDrawable(ColorUtils.getDrawable(R.drawable.news_ico_tab_drarono_my_focus));
                    break;
                case -3333:
                case -2222:
                    mCircleImgUser.setImageDrawable(ColorUtils.getDrawable(R.drawable.news_ico_tab_drarono_focus_more));
                    break;
                default:
                    ImageLoader.load(ImageUrlUtils.formatUrl(recommendUserBean.avatarpath), mCircleImgUser);
                    break;
            }
            mCircleImgUser.setIdentity(recommendUserBean);
            mTvName.setText(recommendUserBean.showname);
        }
    }

}
