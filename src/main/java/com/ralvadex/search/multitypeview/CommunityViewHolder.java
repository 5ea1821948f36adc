/*
 * Binds a search result of the forum-post kind: highlighted title, author, shortened forum name,
 * reply count, date, up to three covers and an image-count badge. Tapping the forum name opens
 * that forum. The Activity passed in is kept for that navigation call. The page name, source id
 * and position given to bindData are captured by the click listener for its statistics event.
 * Views are looked up once in the constructor, and bindData resets their content and visibility on
 * each bind.
 */
package com.ralvadex.search.multitypeview;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvadex.carmodel.adapter.CollectionUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.search.R;
import com.ralvadex.search.bean.SearchInformationBean;
import com.ralvadex.search.finals.DTypeEnum;
import com.ralvadex.search.utils.KeywordHighlighter;
import com.ralvadex.search.utils.SearchNavigator;
import com.ralvadex.search.utils.SearchStatistics;
import com.ralvadex.search.utils.StringTruncateUtils;
import com.ralvadex.search.utils.UserNameFormatter;
import com.drarono.root.glide.CornerType;
import carmodel.presenter.ImageLoader;

import java.util.Locale;

public class CommunityViewHolder extends RecyclerView.ViewHolder {

    /**
     * Used only as the context for opening the forum when its name is tapped.
     */
    private Activity activity;

    private TextView titleView;
    private TextView authorView;
    private TextView communityNameView;
    private TextView commentCountView;
    private TextView dateView;
    private TextView imageCountView;
    private ImageView coverView1;
    private ImageView coverView2;
    private ImageView coverView3;

    public CommunityViewHolder(Activity activity, View itemView) {
        super(itemView);
        this.activity = activity;
        titleView = (TextView) itemView.findViewById(R.id.tv_community_title);
        authorView = (TextView) itemView.findViewById(R.id.tv_community_author_name);
        communityNameView = (TextView) itemView.findViewById(R.id.tv_community_name);
        commentCountView = (TextView) itemView.findViewById(R.id.tv_community_comment_count);
        dateView = (TextView) itemView.findViewById(R.id.tv_community_date);
        imageCountView = (TextView) itemView.findViewById(R.id.community_image_count);
        coverView1 = (ImageView) itemView.findViewById(R.id.community_cover1);
        coverView2 = (ImageView) itemView.findViewById(R.id.community_cover2);
        coverView3 = (ImageView) itemView.findViewById(R.id.community_cover3);
    }

    /**
     * Newlines in the title are replaced before highlighting, so the spans are built on the same
     * single-line text that is displayed.
     */
    public void bindData(SearchInformationBean data, String[] keywordSearch,String pageName,
                         String sourceId,int position) {
        // 标题
        titleView.setText(KeywordHighlighter.highlight(data.title.replaceAll("\n", " "),
                keywordSearch));
        // 作者名
        authorView.setText(UserNameFormatter.format(data.user));
        // 论坛名
        communityNameView.setText(StringTruncateUtils.truncate(data.forumName, 5));
        // Visibility tests the raw forumName, while the shown text is the truncated form with a
        // limit of 5.
        communityNameView.setVisibility(TextUtils.isEmpty(data.forumName) ? View.GONE :
                View.VISIBLE);

        // 回复数
        commentCountView.setText(String.format(Locale.getDefault(), "%d回复", data.commentCount));
        // The text is set even for a count of zero, but the label shows only for a count above
        // zero.
        commentCountView.setVisibility(data.commentCount > 0 ? View.VISIBLE : View.GONE);

        // 日期
        dateView.setText(data.publishTime);

        // 封面图
        if (CollectionUtils.isEmpty(data.coverImgs)) {
            // With no covers the whole row is removed with GONE.
            coverView1.setVisibility(View.GONE);
            coverView2.setVisibility(View.GONE);
            coverView3.setVisibility(View.GONE);
        } else if (data.coverImgs.length == 1) {
            // A single cover rounds all of its corners by 8 dp.
            ImageLoader.load(data.coverImgs[0])
                    .round(ResourceUtils.dpToPx(8))
                    .into(coverView1);
            coverView1.setVisibility(View.VISIBLE);
            // INVISIBLE keeps the empty slots' layout space, unlike GONE, so the unused slots
            // still take room in the row.
            coverView2.setVisibility(View.INVISIBLE);
            coverView3.setVisibility(View.INVISIBLE);
        } else if (data.coverImgs.length == 2) {
            // Two covers round the outer side of each, so together they look like one rounded
            // strip.
            ImageLoader.load(data.coverImgs[0])
                    .round(ResourceUtils.dpToPx(8), CornerType.LEFT)
                    .into(coverView1);
            ImageLoader.load(data.coverImgs[1])
                    .round(ResourceUtils.dpToPx(8), CornerType.RIGHT)
                    .into(coverView2);
            coverView1.setVisibility(View.VISIBLE);
            coverView2.setVisibility(View.VISIBLE);
            coverView3.setVisibility(View.INVISIBLE);
        } else {
            // Three or more covers fill all three slots, with the outer ones rounded on their
            // outer side; any beyond the third are not shown.
            ImageLoader.load(data.coverImgs[0])
                    .round(ResourceUtils.dpToPx(8), CornerType.LEFT)
                    .into(coverView1);
            ImageLoader.load(data.coverImgs[1])
                    .into(coverView2);
            ImageLoader.load(data.coverImgs[2])
                    .round(ResourceUtils.dpToPx(8), CornerType.RIGHT)
                    .into(coverView3);
            coverView1.setVisibility(View.VISIBLE);
            coverView2.setVisibility(View.VISIBLE);
            coverView3.setVisibility(View.VISIBLE);
        }
        // imgCount
        imageCountView.setText(String.format(Locale.getDefault(), "%d图", data.imgCount));
        // The badge shows only when there are more images than the three slots hold.
        imageCountView.setVisibility(data.imgCount > 3 ? View.VISIBLE : View.GONE);

        // The listener is replaced on each bind, so a recycled holder reports and opens the forum
        // of its current item. It can only be tapped while the forum name is visible.
        communityNameView.setOnClickListener(view -> {
            // The position is zero-based, so the first row is sent as 1.
            SearchStatistics.sendClickStat(pageName, sourceId, data.forumId,
                    DTypeEnum.getValueByKey(10007), "luntan",
                    position + 1, "teizi");
            // forumId is narrowed to int for navigation, so only values within int range pass
            // through unchanged.
            SearchNavigator.openForum(activity, (int) data.forumId, data.forumName);
        });
    }
}
