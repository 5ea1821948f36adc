/*
 * Binds forum post search results into a RecyclerView. Each row shows the title with keywords,
 * author, forum name, reply count, date, up to three cover images and an image-count badge. Posts
 * arrive through setPosts, which replaces the list, or addPosts, which appends, and both redraw
 * every row. Tapping the row or the forum name logs a click through SearchStatistics with pageName
 * and a 1-based position, then opens the post or the forum through SearchNavigator. The
 * constructor's Context is cast to Activity for that navigation, so the adapter must be built with
 * an Activity.
 */
package com.ralvadex.search.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvadex.carmodel.adapter.CollectionUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.search.R;
import com.ralvadex.search.bean.ExposureItem;
import com.ralvadex.search.bean.SearchForumBean;
import com.ralvadex.search.finals.DTypeEnum;
import com.ralvadex.search.utils.ExposureAdapter;
import com.ralvadex.search.utils.KeywordHighlighter;
import com.ralvadex.search.utils.SearchNavigator;
import com.ralvadex.search.utils.SearchStatistics;
import com.ralvadex.search.utils.StringTruncateUtils;
import com.ralvadex.search.utils.UserNameFormatter;
import com.drarono.root.glide.CornerType;
import carmodel.presenter.ImageLoader;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 搜索帖子的适配器
 */

public class SearchForumAdapter extends ExposureAdapter {

  /**
   * Starts as an empty list so that counting and appending work before any data is set.
   */
  private List<SearchForumBean.Post> posts = new ArrayList<>();
  private String[] keywords;
  private String pageName;
  /**
   * Used both to inflate rows and, cast to Activity, to navigate on taps.
   */
  private Context context;

  public SearchForumAdapter(Context context) {
    this.context = context;
  }

  /**
   * Neither value triggers a redraw: keywords are read at bind time and pageName at tap time.
   */
  public void setKeywordsAndPageName(String[] keywords, String pageName) {
    this.keywords = keywords;
    this.pageName = pageName;
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return createPostViewHolder(parent, viewType);
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    renderPost((PostViewHolder) holder, position);
  }

  public void addPosts(List<SearchForumBean.Post> posts) {
    // A null argument is ignored and causes no redraw. A list set to null by setPosts is recreated
    // before appending.
    if (posts != null) {
      if (this.posts == null) {
        this.posts = new ArrayList<>();
      }
      this.posts.addAll(posts);
      notifyDataSetChanged();
    }
  }

  public void setPosts(List<SearchForumBean.Post> posts) {
    // Stores the caller's list by reference, so later addPosts calls add into it.
    this.posts = posts;
    notifyDataSetChanged();
  }

  @Override
  protected List<? extends ExposureItem> getExposureItems() {
    return posts;
  }

  public PostViewHolder createPostViewHolder(ViewGroup parent, int viewType) {
    View view = ResourceUtils.inflate(context, R.layout.search_item_community, parent, false);
    return new PostViewHolder(view);
  }

  public void renderPost(final PostViewHolder holder, final int position) {
    final SearchForumBean.Post post = posts.get(position);
    // Every newline in the title becomes a space before highlighting, so post.title must not be
    // null.
    holder.titleView.setText(KeywordHighlighter.highlight(post.title.replaceAll("\n", " "), keywords));
    holder.authorView.setText(UserNameFormatter.format(post.user));
    // The name is passed to StringTruncateUtils.truncate with 5, and the view is GONE when the
    // name is empty.
    holder.forumNameView.setText(StringTruncateUtils.truncate(post.forumName, 5));
    holder.forumNameView.setVisibility(TextUtils.isEmpty(post.forumName) ? View.GONE : View.VISIBLE);
    holder.commentCountView.setText(String.format(Locale.getDefault(), "%d回复", post.repliesNum));
    // A reply count of zero or less removes the view with GONE instead of showing "0回复".
    holder.commentCountView.setVisibility(post.repliesNum > 0 ? View.VISIBLE : View.GONE);
    holder.dateView.setText(post.createTime);

    // The number of URLs picks the layout. With none, all three covers are GONE. With one, cover1
    // is rounded on all corners and the others are INVISIBLE so they keep their space. With two,
    // the images are rounded left and right. With three or more, only the first three load, the
    // outer two rounded and the middle one square.
    if (CollectionUtils.isEmpty(post.imgList)) {
      holder.cover1View.setVisibility(View.GONE);
      holder.cover2View.setVisibility(View.GONE);
      holder.cover3View.setVisibility(View.GONE);
    } else if (post.imgList.length == 1) {
      ImageLoader.load(post.imgList[0])
              .corner(ResourceUtils.dp(8.0F))
              .into(holder.cover1View);
      holder.cover1View.setVisibility(View.VISIBLE);
      holder.cover2View.setVisibility(View.INVISIBLE);
      holder.cover3View.setVisibility(View.INVISIBLE);
    } else if (post.imgList.length == 2) {
      ImageLoader.load(post.imgList[0])
              .corner(ResourceUtils.dp(8.0F), CornerType.LEFT)
              .into(holder.cover1View);
      ImageLoader.load(post.imgList[1])
              .corner(ResourceUtils.dp(8.0F), CornerType.RIGHT)
              .into(holder.cover2View);
      holder.cover1View.setVisibility(View.VISIBLE);
      holder.cover2View.setVisibility(View.VISIBLE);
      holder.cover3View.setVisibility(View.INVISIBLE);
    } else {
      ImageLoader.load(post.imgList[0])
              .corner(ResourceUtils.dp(8.0F), CornerType.LEFT)
              .into(holder.cover1View);
      ImageLoader.load(post.imgList[1])
              .into(holder.cover2View);
      ImageLoader.load(post.imgList[2])
              .corner(ResourceUtils.dp(8.0F), CornerType.RIGHT)
              .into(holder.cover3View);
      holder.cover1View.setVisibility(View.VISIBLE);
      holder.cover2View.setVisibility(View.VISIBLE);
      holder.cover3View.setVisibility(View.VISIBLE);
    }
    // imgNum is read separately from imgList. For example, imgNum 5 shows "5图", while imgNum 3 or
    // less hides the badge.
    holder.imageCountView.setText(String.format(Locale.getDefault(), "%d图", post.imgNum));
    holder.imageCountView.setVisibility(post.imgNum > 3 ? View.VISIBLE : View.GONE);

    // 点击事件
    holder.rootView.setOnClickListener(v -> {
      // The position is made 1-based for logging, and the click is logged before navigation
      // starts.
      SearchStatistics.logClick(pageName, "luntan", post.id, DTypeEnum.getValueByKey(56), "tiezi", position + 1, "search");
      // forumId must parse as a decimal int, since Integer.parseInt throws otherwise.
      SearchNavigator.openPost((Activity) context, Integer.parseInt(post.forumId), post.id, post.postType, post.isDaily, false);
    });
    holder.forumNameView.setOnClickListener(v -> {
      // This tap logs the forum id rather than the post id.
      SearchStatistics.logClick(pageName, "luntan", post.forumId, DTypeEnum.getValueByKey(10007), "luntan", position + 1, "teizi");
      SearchNavigator.openForum((Activity) context, Integer.parseInt(post.forumId), post.forumName);
    });
  }

  @Override
  public int getItemCount() {
    // A null list counts as zero rows.
    return CollectionUtils.isEmpty(posts) ? 0 : posts.size();
  }

  class PostViewHolder extends RecyclerView.ViewHolder {

    private TextView titleView;
    private TextView authorView;
    private TextView forumNameView;
    private TextView commentCountView;
    private TextView dateView;
    private TextView imageCountView;
    private ImageView cover1View;
    private ImageView cover2View;
    private ImageView cover3View;
    /**
     * Package-visible and the same object as itemView; it is used for the whole-row tap.
     */
    View rootView;

    private PostViewHolder(View itemView) {
      super(itemView);
      rootView = itemView;
      titleView = (TextView) rootView.findViewById(R.id.tv_community_title);
      authorView = (TextView) rootView.findViewById(R.id.tv_community_author_name);
      forumNameView = (TextView) rootView.findViewById(R.id.tv_community_name);
      commentCountView = (TextView) rootView.findViewById(R.id.tv_community_comment_count);
      dateView = (TextView) rootView.findViewById(R.id.tv_community_date);
      imageCountView = (TextView) itemView.findViewById(R.id.community_image_count);
      cover1View = (ImageView) itemView.findViewById(R.id.community_cover1);
      cover2View = (ImageView) itemView.findViewById(R.id.community_cover2);
      cover3View = (ImageView) itemView.findViewById(R.id.community_cover3);
    }
  }

}
