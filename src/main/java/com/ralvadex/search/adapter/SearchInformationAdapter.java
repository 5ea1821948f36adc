/*
 * Drives a mixed search-result list. getItemViewType turns each SearchInformationBean's numeric
 * type into a view type, and onCreateViewHolder inflates the matching layout or custom view.
 * onBindViewHolder then fills the row and attaches click handlers that send SearchStatistics
 * events and call ItemActionListener or SearchNavigator. All rows share the keywords used for
 * highlighting and the page id and name used for tracking, which setSearchInfo supplies. Some rows
 * draw on adapter-level data instead of their bean (carList, usedCar, videoInstruction), so those
 * setters must run before such rows bind, and the listener must be set before rows are tapped.
 */
package com.ralvadex.search.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvadex.carmodel.adapter.CollectionUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.search.R;
import com.ralvadex.search.R2;
import com.ralvadex.search.bean.ExposureItem;
import com.ralvadex.search.bean.SearchCarBean;
import com.ralvadex.search.bean.SearchInformationBean;
import com.ralvadex.search.bean.SearchVideoInstruction;
import com.ralvadex.search.bean.UsedCarBean;
import com.ralvadex.search.finals.DTypeEnum;
import com.ralvadex.search.multitypeview.ArticleNoPicViewHolder;
import com.ralvadex.search.multitypeview.CarImageSingleViewHolder;
import com.ralvadex.search.multitypeview.CommentViewHolder;
import com.ralvadex.search.multitypeview.CommunityViewHolder;
import com.ralvadex.search.multitypeview.MultiPicViewHolder;
import com.ralvadex.search.multitypeview.QuestionAndAnswerHolder;
import com.ralvadex.search.multitypeview.SearchUsedCarViewHolder;
import com.ralvadex.search.utils.ExposureAdapter;
import com.ralvadex.search.utils.KeywordHighlighter;
import com.ralvadex.search.utils.SearchNavigator;
import com.ralvadex.search.utils.SearchStatistics;
import com.ralvadex.search.utils.UserNameFormatter;
import com.ralvadex.search.view.SearchArticleSinglePicView;
import com.ralvadex.search.view.SearchRelateCarView;
import com.ralvadex.search.view.SearchVideoInstructionView;
import com.drarono.root.glide.CornerType;
import com.drarono.root.image.ImageDetaultType;
import carmodel.presenter.ImageLoader;
import com.drarono.viewmodel.carmodel.widget.VRItemView;
import com.drarono.viewmodel.news.widget.AlbumItemView;

import java.util.ArrayList;
import java.util.List;

/**
 * Each method here that changes the item list calls notifyDataSetChanged, so every visible row is
 * rebound and the position captured in its click handlers stays current.
 */
public class SearchInformationAdapter extends ExposureAdapter<RecyclerView.ViewHolder> {
    /**
     * Starts as an empty list, but setItems swaps in the caller's own list object, which
     * appendItems and clearItems then change in place; getItemCount and sizeOfItems treat null as
     * empty, while binding and appendItems need it non-null.
     */
    private List<SearchInformationBean> items = new ArrayList<>();
    private Context context;
    private String pageId = "";
    private String pageName = "";
    /**
     * Search terms passed to every highlighting call; null until setSearchInfo runs.
     */
    private String[] keywords;
    /**
     * Always set to the same value as pageName, and only handed to the question row.
     */
    private String sourceName;
    /**
     * Shared by the related-car row instead of coming from its bean, so every type-48 row shows
     * this same list.
     */
    private List<SearchCarBean> carList;
    /**
     * The single object behind the used-car row; binding overwrites its title with the row bean's
     * title.
     */
    private UsedCarBean usedCar;
    /**
     * Dereferenced without a null check inside click handlers and reportImageDetail, so it must be
     * set before those rows can be tapped.
     */
    private ItemActionListener listener;
    private SearchVideoInstruction videoInstruction;

    /**
     * Most constants equal the bean.type value they handle, but 10, 11 and 12 are view types
     * chosen only for bean types 20, 21 and 38, and 34 and 37 are chosen only for bean type 36;
     * types 42, 55, 56 and 10006 are written as literals below.
     */
    private static final int TYPE_VIDEO_ITEM_2 = 2; //视频
    private static final int TYPE_VIDEO_ITEM = 4; //视频资讯
    private static final int TYPE_VR_ITEM = 35; //VR资讯
    private static final int TYPE_VIDEO_SMALL = 33; //视频小图 item
    private static final int TYPE_MULTI_PIC = 34;//图集 3张以上
    private static final int TYPE_IMAGE_ONE = 37;//图集 3张以内
    private static final int TYPE_SERIES_ITEM = 23;
    private static final int TYPE_ARTICLE_PIC_B = 21;
    private static final int TYPE_ARTICLE_PIC_A = 20;
    private static final int TYPE_ARTICLE_PIC_C = 38;
    private static final int TYPE_ARTICLE_SINGLE_PIC = 10;//单图文章
    private static final int TYPE_ARTICLE_MULTI_PIC = 11;//三图文章（三图）
    private static final int TYPE_ARTICLE_NO_PIC = 12;//无图文章
    private static final int TYPE_COMMENT = 30;
    private static final int TYPE_COMMENT_ALT = 39;
    private static final int TYPE_QUESTION = 40;
    private static final int TYPE_RELATE_CAR = 48;


    public SearchInformationAdapter(Context context) {
        this.context = context;
    }

    /**
     * Does not notify, so rows already on screen keep their old highlighting and tracking values
     * until they are rebound.
     */
    public void setSearchInfo(String id, String name, String[] keywords) {
        this.pageId = id;
        this.pageName = name;
        this.sourceName = name;
        this.keywords = keywords;
    }

    /**
     * With a non-empty payload list nothing is rebound, so partial-change notifications leave the
     * row as it is; only a full bind is passed on to the superclass.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        if (payloads == null || payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads);
        }
    }

    /**
     * Keeps a reference to the given list instead of copying it, and redraws every row.
     */
    public void setItems(List<SearchInformationBean> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * Adds to the current list, which must not be null; the full-change notification rebinds all
     * rows, not just the new ones.
     */
    public void appendItems(List<SearchInformationBean> data) {
        items.addAll(data);
        notifyDataSetChanged();
    }

    public List<SearchInformationBean> getItems() {
        return items;
    }

    /**
     * Empties the list in place, so a list earlier passed to setItems is emptied for its owner
     * too.
     */
    public void clearItems() {
        if (items != null) {
            items.clear();
            notifyDataSetChanged();
        }
    }

    public int sizeOfItems() {
        return items != null ? items.size() : 0;
    }

    /**
     * None of these three setters notifies; new values show only when the row that uses them is
     * next bound.
     */
    public void setCarList(List<SearchCarBean> carList) {
        this.carList = carList;
    }

    public void setUsedCar(UsedCarBean usedCar) {
        this.usedCar = usedCar;
    }

    public void setVideoInstruction(SearchVideoInstruction videoInstruction) {
        this.videoInstruction = videoInstruction;
    }

    /**
     * Recomputed from the bean on every call, including from onBindViewHolder, so a bean whose
     * type or images change is reclassified only when its row is next bound.
     */
    @Override
    public int getItemViewType(int position) {
        SearchInformationBean bean = items.get(position);
        if (bean.type == TYPE_VIDEO_ITEM_2) {//视频
            return TYPE_VIDEO_ITEM_2;
        } else if (bean.type == TYPE_VIDEO_ITEM) {//视频
            return TYPE_VIDEO_ITEM;
        } else if (bean.type == TYPE_VIDEO_SMALL) {//视频
            return TYPE_VIDEO_SMALL;
        } else if (bean.type == TYPE_ARTICLE_PIC_A || bean.type == TYPE_ARTICLE_PIC_B || bean.type == TYPE_ARTICLE_PIC_C) {//文章
            // When CollectionUtils.isEmpty reports no covers the row falls to 12 below; 1 or 2
            // covers give 10 and 3 or more give 11, which is what lets the three-picture bind read
            // indices 0 to 2.
            if (!CollectionUtils.isEmpty(bean.coverImgs)) {
                if (CollectionUtils.isEmpty(bean.coverImgs) || (bean.coverImgs.length >= 1 && bean.coverImgs.length < 3)) {
                    return TYPE_ARTICLE_SINGLE_PIC;
                }
                return TYPE_ARTICLE_MULTI_PIC;

            }
            return TYPE_ARTICLE_NO_PIC;
        } else if (bean.type == TYPE_QUESTION) {//问答
            return TYPE_QUESTION;
        } else if (bean.type == TYPE_COMMENT) {//评论
            return TYPE_COMMENT;
        } else if (bean.type == TYPE_COMMENT_ALT) {//评论
            return TYPE_COMMENT_ALT;
        } else if (bean.type == 56) {//社区
            return 56;
        } else if (bean.type == TYPE_RELATE_CAR) {//相关车型
            return TYPE_RELATE_CAR;
        } else if (bean.type == TYPE_VR_ITEM) {//VR
            return TYPE_VR_ITEM;
        } else if (bean.type == TYPE_SERIES_ITEM) {
            return TYPE_SERIES_ITEM;
        } else if (bean.type == 36) {//图集
            // An album with no detailData or no images gets view type 0, the empty placeholder;
            // otherwise 5 images give 34 and 2 give 37.
            if (bean.detailData == null || CollectionUtils.isEmpty(bean.detailData.images)) return 0;
            if (bean.detailData.images.size() >= 3) {
                return TYPE_MULTI_PIC;
            } else {
                return TYPE_IMAGE_ONE;
            }
        } else if (bean.type == 55) {
            return 55;
        } else if (bean.type == 10006) {
            return 10006;
        } else if (bean.type == 42) {
            return 42;
        }

        // Unrecognised bean types fall to 0, which onCreateViewHolder renders with the empty
        // layout.
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Several view types share a holder: 2 and 4 use the large video layout, 10006 reuses the
        // single-picture article view, and 30 and 39 share the comment layout; onBindViewHolder
        // pairs them the same way, so its casts match what is built here.
        if (viewType == TYPE_VIDEO_ITEM || viewType == TYPE_VIDEO_ITEM_2) {//视频
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_sd_video_item, parent, false);
            return new ContentViewHolderVideo(view);
        } else if (viewType == TYPE_VIDEO_SMALL) {//视频
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_sd_video_small_item, parent, false);
            return new ContentbottomHolderVideoSmall(view);
        } else if (viewType == TYPE_ARTICLE_SINGLE_PIC || viewType == 10006) {//单图
            // Custom views built in code are wrapped in PlainViewHolder, and onBindViewHolder
            // casts holder.itemView back to the view class.
            return new PlainViewHolder(new SearchArticleSinglePicView(parent.getContext()));
        } else if (viewType == TYPE_ARTICLE_MULTI_PIC) {//三图
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_article_multi_pic_item, parent, false);
            return new ArticleMultiPicViewHolder(view);
        } else if (viewType == TYPE_ARTICLE_NO_PIC) {//无图
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_article_no_pic_item, parent, false);
            return new ArticleNoPicViewHolder(view);
        } else if (viewType == TYPE_QUESTION) {//问答
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_item_interlocution, parent, false);
            return new QuestionAndAnswerHolder(view);
        } else if (viewType == TYPE_COMMENT || viewType == TYPE_COMMENT_ALT) {//评论文章
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_item_comment, parent, false);
            return new CommentViewHolder(view);
        } else if (viewType == 56) {//社区
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_item_community, parent, false);
            // Casts the adapter's context, not the parent's, to Activity, so creating a community
            // row throws ClassCastException unless the adapter was constructed with an Activity.
            return new CommunityViewHolder((Activity) context, view);
        } else if (viewType == TYPE_RELATE_CAR) {//相关车型
            return new PlainViewHolder(new SearchRelateCarView(parent.getContext()));
        } else if (viewType == 55) {//二手车
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_used_car, parent, false);
            return new SearchUsedCarViewHolder(view);
        } else if (viewType == TYPE_VR_ITEM) { //VR
            return new PlainViewHolder(new VRItemView(parent.getContext()));
        } else if (viewType == TYPE_IMAGE_ONE) { //3张图以内
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_image_one_item, parent, false);
            return new CarImageSingleViewHolder(view);
        } else if (viewType == TYPE_MULTI_PIC) { //图集
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_sd_multi_pic_item, parent, false);
            return new MultiPicViewHolder(view);
        } else if (viewType == TYPE_SERIES_ITEM) { //图集
            return new PlainViewHolder(new AlbumItemView(parent.getContext()));
        } else if (viewType == 42) { //视频讲解
            return new PlainViewHolder(new SearchVideoInstructionView(parent.getContext()));
        }

        // Fallback for view type 0 and any other unmatched value; onBindViewHolder has no branch
        // for it, so the row stays as inflated.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_empty, parent, false);
        return new PlainViewHolder(view);
    }

    @Override
    @SuppressLint("DefaultLocale")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int pos) {
        // pos is captured by the click handlers below; every list change here triggers a full
        // rebind, which refreshes that captured value.
        final SearchInformationBean bean = items.get(pos);
        final int viewType = getItemViewType(pos);
        // Any row layout containing a bottom_line view has it hidden on the last item and shown
        // elsewhere; with 10 items, only position 9 hides it.
        final View bottomLine = holder.itemView.findViewById(R.id.bottom_line);
        // 16 dp corner radius for video covers, converted to pixels on every bind.
        final int corneWidth = KeywordHighlighter.dp2px(context, 16.0F);
        if (bottomLine != null) {
            bottomLine.setVisibility(items.size() - 1 == pos ? View.GONE : View.VISIBLE);
        }
        if (viewType == TYPE_VIDEO_ITEM || viewType == TYPE_VIDEO_ITEM_2) {//视频
            final ContentViewHolderVideo holder4Video = (ContentViewHolderVideo) holder;
            // Clearing the drawable when there is no cover keeps a recycled row from showing the
            // previous item's image.
            if (bean.coverImgs != null && bean.coverImgs.length > 0) {
                ImageLoader.load(bean.coverImgs[0]).corner(corneWidth, CornerType.ALL).defaultType(ImageDetaultType.IMGTYPE_LIGHT_BIG).into(holder4Video.searchIvSdVideo);
            } else {
                holder4Video.searchIvSdVideo.setImageDrawable(null);
            }
            holder4Video.searchTvSdVideoTitle.setText(KeywordHighlighter.highlight(bean.title, keywords));
            // A count of 12 shows as "12评论"; zero or less hides the label so a recycled row does
            // not keep an old count. String.format uses the default locale here, which the lint
            // suppression on this method covers.
            if (bean.commentCount > 0) {
                holder4Video.searchVideoComment.setText(String.format("%d评论", bean.commentCount));
                holder4Video.searchVideoComment.setVisibility(View.VISIBLE);
            } else {
                holder4Video.searchVideoComment.setVisibility(View.GONE);
            }
            holder4Video.searchVideoPublishTime.setText(bean.publishTime);
            // The duration label is shown only for a non-null, non-empty string.
            if (bean.duration != null && bean.duration.length() > 0) {
                holder4Video.searchVideoTime.setVisibility(View.VISIBLE);
                holder4Video.searchVideoTime.setText(bean.duration);
            } else {
                holder4Video.searchVideoTime.setVisibility(View.GONE);
            }
            holder4Video.searchVideoAuthor.setText(UserNameFormatter.formatUserName(bean.user));
            // Notifies the listener before tracking; the tracked position is the 0-based pos.
            holder4Video.itemRoot.setOnClickListener(view -> {
                listener.onVideoClick(1, bean.type, 0, bean.id, 0, 0);
                SearchStatistics.trackItemClick(bean.id, DTypeEnum.getValueByKey(bean.type), pageName, pos, pageId);
            });
        } else if (viewType == TYPE_VIDEO_SMALL) {//视频
            ContentbottomHolderVideoSmall holder4Video = (ContentbottomHolderVideoSmall) holder;
            if (bean.coverImgs != null && bean.coverImgs.length > 0) {
                ImageLoader.load(bean.coverImgs[0]).corner(corneWidth, CornerType.ALL).into(holder4Video.searchIvSdVideo);
            } else {
                holder4Video.searchIvSdVideo.setImageDrawable(null);
            }
            holder4Video.searchTvSdVideoTitle.setText(KeywordHighlighter.highlight(bean.title, keywords));
            if (bean.commentCount > 0) {
                holder4Video.searchVideoComment.setText(String.format("%d评论", bean.commentCount));
                holder4Video.searchVideoComment.setVisibility(View.VISIBLE);
            } else {
                holder4Video.searchVideoComment.setVisibility(View.GONE);
            }
            holder4Video.searchVideoPublishTime.setText(bean.publishTime);
            holder4Video.searchVideoAuthor.setText(UserNameFormatter.formatUserName(bean.user));
            holder4Video.itemRoot.setOnClickListener(view -> {
                SearchStatistics.trackItemClick(bean.id, DTypeEnum.getValueByKey(bean.type), pageName, pos, pageId);
                // Plays through onVideoPlay, passing firstFrame as the cover argument and the bean
                // id as the single varargs news id.
                listener.onVideoPlay(0, "5", 0, bean.firstFrame, bean.id);
            });
        } else if (viewType == TYPE_ARTICLE_SINGLE_PIC || viewType == 10006) {//单图文章
            SearchArticleSinglePicView itemView = (SearchArticleSinglePicView) holder.itemView;
            // The view takes a 1-based position for its tracking (pos 0 becomes 1), while
            // trackItemClick below gets the 0-based pos.
            itemView.setTrackInfo(pageId, pageName, pos + 1);
            itemView.bind(bean, keywords);
            itemView.setOnClickListener(view -> {
                SearchStatistics.trackItemClick(bean.id, DTypeEnum.getValueByKey(bean.type), pageName, pos, pageId);
                // Type-10006 rows are tracked but open no article.
                if (bean.type != 10006) {
                    listener.onArticleClick(bean.type, 0, bean.id, 0);
                }
            });
        } else if (viewType == TYPE_ARTICLE_MULTI_PIC) {//三图文章
            final ArticleMultiPicViewHolder articleMultiPicViewHolder = (ArticleMultiPicViewHolder) holder;
            articleMultiPicViewHolder.tvArticleAuthor.setText(UserNameFormatter.formatUserName(bean.user));
            articleMultiPicViewHolder.tvArticleTitle.setText(KeywordHighlighter.highlight(bean.title, keywords));
            articleMultiPicViewHolder.tvPublishTime.setText(bean.publishTime);
            if (bean.commentCount > 0) {
                articleMultiPicViewHolder.tvArticleComment.setText(String.format("%d评论", bean.commentCount));
                articleMultiPicViewHolder.tvArticleComment.setVisibility(View.VISIBLE);
            } else {
                articleMultiPicViewHolder.tvArticleComment.setVisibility(View.GONE);
            }
            // Reading indices 1 and 2 works only because getItemViewType sends a bean here only
            // when it has at least three covers.
            if (!CollectionUtils.isEmpty(bean.coverImgs)) {
                // Only the outer covers get 8 dp rounding, the left corners on the first and the
                // right corners on the third, so the three images form one rounded strip.
                ImageLoader.load(bean.coverImgs[0]).corner(ResourceUtils.dp2px(8.0F), CornerType.LEFT).into(articleMultiPicViewHolder.ivMultiCover1);
                ImageLoader.load(bean.coverImgs[1]).into(articleMultiPicViewHolder.ivMultiCover2);
                ImageLoader.load(bean.coverImgs[2]).corner(ResourceUtils.dp2px(8.0F), CornerType.RIGHT).into(articleMultiPicViewHolder.ivMultiCover3);
            }

            articleMultiPicViewHolder.itemRoot.setOnClickListener(view -> {
                listener.onArticleClick(bean.type, 0, bean.id, 0);
                SearchStatistics.trackItemClick(bean.id, DTypeEnum.getValueByKey(bean.type), pageName, pos, pageId);
            });
        } else if (viewType == TYPE_QUESTION) {
            final QuestionAndAnswerHolder qaHolder = (QuestionAndAnswerHolder) holder;
            // The question holder fills its own content; this adapter attaches no click handler to
            // it.
            qaHolder.bindData(bean, context, sourceName, pos, pageId, keywords);
        } else if (viewType == TYPE_COMMENT || viewType == TYPE_COMMENT_ALT) {
            final CommentViewHolder commentViewHolder = (CommentViewHolder) holder;
            commentViewHolder.bindData(bean, keywords);
            commentViewHolder.itemView.setOnClickListener(view -> {
                // Navigation is skipped when context is null, but the click is still tracked;
                // context must be an Activity for the cast.
                if (context != null) {
                    SearchNavigator.openComment((Activity) context, false, String.valueOf(bean.id));
                }
                SearchStatistics.trackItemClick(bean.id, DTypeEnum.getValueByKey(bean.type), pageName, pos, pageId);
            });
        } else if (viewType == 56) {
            final CommunityViewHolder cHolder = (CommunityViewHolder) holder;
            cHolder.bindData(bean, keywords, pageName, pageId, pos);
            cHolder.itemView.setOnClickListener(view -> {
                // Forum clicks use their own tracking call with a 1-based position and the type-56
                // key, not trackItemClick.
                SearchStatistics.trackForumClick(pageName, pageId, bean.id, DTypeEnum.getValueByKey(56),
                        "tiezi", pos + 1, "search");
                if (context != null) {
                    SearchNavigator.openForum((Activity) context, (int) bean.forumId, String.valueOf(bean.id), bean.postType, bean.isDaily, false);
                }
            });
        } else if (viewType == TYPE_ARTICLE_NO_PIC) {
            final ArticleNoPicViewHolder articleNoPicViewHolder = (ArticleNoPicViewHolder) holder;
            articleNoPicViewHolder.bindData(bean, keywords);
            articleNoPicViewHolder.itemView.setOnClickListener(view -> {
                listener.onArticleClick(bean.type, 0, bean.id, 0);
                SearchStatistics.trackItemClick(bean.id, DTypeEnum.getValueByKey(bean.type), pageName, pos, pageId);

            });
        } else if (viewType == TYPE_RELATE_CAR) {
            SearchRelateCarView relatedCarView = (SearchRelateCarView) holder.itemView;
            // Content comes from the adapter-level carList, with the row bean supplying only the
            // title; the view gets a 1-based position for its own tracking.
            relatedCarView.setData(carList, keywords, bean.title);
            relatedCarView.setTrackInfo(pageId, pageName, pos + 1);
        } else if (viewType == 55) {
            final SearchUsedCarViewHolder usedCarViewHolder = (SearchUsedCarViewHolder) holder;
            // Without used-car data the row is not bound at all.
            if (usedCar == null) return;
            // Copies the bean title onto the shared usedCar object, changing it on every bind.
            usedCar.title = bean.title;
            usedCarViewHolder.bindData(usedCar);
            usedCarViewHolder.setLookMoreListener(() -> {
                // The look-more event and the item event below send fixed positions (1 and 3) and
                // the type key for 10005; the item event uses the tapped car's uCarId as its
                // serial id.
                SearchStatistics.newEvent().setEventName("ershouchechakangengduo").setPageName(pageName).setPageId(pageId)
                        .setRefPageId(pageId).setType(DTypeEnum.getValueByKey(10005))
                        .setSerialId(0).setPosition(1).send();
                // Both handlers cast context to Activity and read the usedCar field when tapped,
                // so a later setUsedCar call changes where they lead.
                SearchNavigator.openMasterCar((Activity) context, usedCar.masterId, usedCar.masterName, "mbid");
            });
            usedCarViewHolder.setItemClickListener(bean1 -> {
                SearchStatistics.newEvent().setEventName("ershouche").setPageName(pageName).setPageId(pageId)
                        .setRefPageId(pageId).setType(DTypeEnum.getValueByKey(10005))
                        .setSerialId(bean1.uCarId).setTag("liebiao").setPosition(3).send();
                SearchNavigator.openUsedCar((Activity) context, bean1.uCarId, bean1.carName, bean1.displayPrice, bean1.financialPrice, bean1.source);
            });
        } else if (viewType == TYPE_VR_ITEM) {
            final VRItemView vrItemView = (VRItemView) holder.itemView;
            vrItemView.setTitleHighlight(R.color.search_c_FF4B3B, keywords);
            vrItemView.bindData(bean.detailData);
            // The split line is hidden for the last row, matching the bottom_line rule above.
            vrItemView.setShowSplitLine(items.size() - 1 != pos);
            vrItemView.setOnItemClickListener((view, item) -> {
                // Tracks with detailData.serialId before opening the VR url through the listener.
                reportPictureClick(pos, bean.type, bean.detailData.serialId);
                listener.onUrlClick(bean.detailData.url);
            });
        } else if (viewType == TYPE_IMAGE_ONE) {
            CarImageSingleViewHolder imageSingleViewHolder = (CarImageSingleViewHolder) holder;
            imageSingleViewHolder.bindData(bean.detailData, keywords);
            imageSingleViewHolder.itemView.setOnClickListener(view -> {
                reportPictureClick(pos, bean.type, bean.detailData.serialId);
                // This check guards reportImageDetail, which reads images.get(0); type-37 beans
                // already had images when they were classified.
                if (!CollectionUtils.isEmpty(bean.detailData.images)) {
                    reportImageDetail(bean, 0);
                }
            });
        } else if (viewType == TYPE_MULTI_PIC) { //图集
            MultiPicViewHolder multiPicViewHolder = (MultiPicViewHolder) holder;
            multiPicViewHolder.bindData(bean.detailData, keywords);
            // The whole card and the first image both open image 0, and the second and third open
            // images 1 and 2; type 34 is chosen only for three or more images, so those indices
            // exist.
            multiPicViewHolder.itemView.setOnClickListener(view -> {
                reportPictureClick(pos, bean.type, bean.detailData.serialId);
                reportImageDetail(bean, 0);
            });
            multiPicViewHolder.imageOne.setOnClickListener(view -> {
                reportPictureClick(pos, bean.type, bean.detailData.serialId);
                reportImageDetail(bean, 0);
            });
            multiPicViewHolder.imageTwo.setOnClickListener(view -> {
                reportPictureClick(pos, bean.type, bean.detailData.serialId);
                reportImageDetail(bean, 1);
            });
            multiPicViewHolder.imageThree.setOnClickListener(view -> {
                reportPictureClick(pos, bean.type, bean.detailData.serialId);
                reportImageDetail(bean, 2);
            });
        } else if (viewType == TYPE_SERIES_ITEM) {
            AlbumItemView itemView = (AlbumItemView) holder.itemView;
            itemView.setData(bean.detailData);
            itemView.highlightTitle(R.color.search_c_FF4B3B, keywords);
            itemView.setShowDividerLine(items.size() - 1 != pos);
            itemView.setOnItemClickListener(item -> {
                // Series rows are tracked and opened by detailData.id rather than bean.id.
                SearchStatistics.trackItemClick(bean.detailData.id, DTypeEnum.getValueByKey(bean.type), pageName, pos, pageId);
                SearchNavigator.openSeries(context, 0, String.valueOf(bean.detailData.id));
            });
        } else if (viewType == 42) {
            SearchVideoInstructionView videoInstructionView = (SearchVideoInstructionView) holder.itemView;
            // Bound from the adapter-level videoInstruction, so every type-42 row shows the same
            // data.
            videoInstructionView.bindData(videoInstruction, keywords);
            videoInstructionView.setStatInfo(pageId, pageName);
        }
    }

    /**
     * Passes the image at index, which must be below images.size(), to the listener; ids become
     * strings, and a null or empty colorId or innerColorId is sent as an empty string.
     */
    private void reportImageDetail(SearchInformationBean bean, int index) {
        listener.onImageClick(String.valueOf(bean.detailData.images.get(index).id),
                String.valueOf(bean.detailData.serialId),
                bean.detailData.images.get(index).type,
                bean.detailData.styleId,
                TextUtils.isEmpty(bean.detailData.colorId) ? "" : bean.detailData.colorId,
                TextUtils.isEmpty(bean.detailData.innerColorId) ? "" : bean.detailData.innerColorId);
    }

    /**
     * Sends a picture-click event with a 1-based position, so pos 0 is reported as 1; the page id
     * is also sent as the referring page id.
     */
    private void reportPictureClick(int position, int type, int serialId) {
        SearchStatistics.newEvent()
                .setEventName("tupian").setPageName(pageName)
                .setPageId(pageId).setRefPageId(pageId)
                .setType(DTypeEnum.getValueByKey(type))
                .setSerialId(serialId).setPosition(position + 1)
                .send();
    }

    @Override
    protected List<? extends ExposureItem> getExposureItems() {
        return items;
    }

    @Override
    public int getItemCount() {
        // Treats a null list as empty.
        return items == null ? 0 : items.size();
    }

    public void setItemActionListener(ItemActionListener listener) {
        this.listener = listener;
    }

    /**
     * Holder for the large video row, created for view types 2 and 4.
     */
    class ContentViewHolderVideo extends RecyclerView.ViewHolder {
        @BindView(R2.id.search_tv_sd_video_title)
        TextView searchTvSdVideoTitle;
        @BindView(R2.id.search_iv_sd_video)
        ImageView searchIvSdVideo;
        @BindView(R2.id.search_video_time)
        TextView searchVideoTime;
        @BindView(R2.id.search_video_author)
        TextView searchVideoAuthor;
        @BindView(R2.id.search_video_comment)
        TextView searchVideoComment;
        @BindView(R2.id.search_video_publish_time)
        TextView searchVideoPublishTime;
        View itemRoot;

        /**
         * The cover height is fixed at 16:9 of the screen width minus the x20 padding on both
         * sides; for a 1080 px screen and 30 px padding the width is 1020 and the height 1020 * 9
         * / 16 = 573 after integer division.
         */
        private ContentViewHolderVideo(View itemView) {
            super(itemView);
            // Must run before searchIvSdVideo is read below, or the field is still null; the
            // padding lookup uses the enclosing adapter's context.
            ButterKnife.bind(this, itemView);
            itemRoot = itemView;
            float padding = context.getResources().getDimension(R.dimen.x20);
            int width = (int) (ResourceUtils.getScreenWidth() - padding * 2);
            ViewGroup.LayoutParams lp = searchIvSdVideo.getLayoutParams();
            lp.height = width * 9 / 16;
            searchIvSdVideo.setLayoutParams(lp);
        }
    }

    /**
     * Holder for the small video row (view type 33), which has no duration label.
     */
    class ContentbottomHolderVideoSmall extends RecyclerView.ViewHolder {
        @BindView(R2.id.search_tv_sd_video_title)
        TextView searchTvSdVideoTitle;
        @BindView(R2.id.search_iv_sd_video)
        ImageView searchIvSdVideo;
        @BindView(R2.id.search_video_author)
        TextView searchVideoAuthor;
        @BindView(R2.id.search_video_comment)
        TextView searchVideoComment;
        @BindView(R2.id.search_video_publish_time)
        TextView searchVideoPublishTime;
        View itemRoot;

        private ContentbottomHolderVideoSmall(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemRoot = itemView;
        }
    }

    /**
     * Holder for the three-cover article row (view type 11).
     */
    class ArticleMultiPicViewHolder extends RecyclerView.ViewHolder {
        @BindView(R2.id.search_article_cover1)
        AppCompatImageView ivMultiCover1;
        @BindView(R2.id.search_article_cover2)
        AppCompatImageView ivMultiCover2;
        @BindView(R2.id.search_article_cover3)
        AppCompatImageView ivMultiCover3;
        @BindView(R2.id.search_article_title)
        TextView tvArticleTitle;
        @BindView(R2.id.search_article_author)
        TextView tvArticleAuthor;
        @BindView(R2.id.search_article_comment)
        TextView tvArticleComment;
        @BindView(R2.id.search_publish_time)
        TextView tvPublishTime;
        View itemRoot;

        private ArticleMultiPicViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemRoot = itemView;
        }
    }

    /**
     * Wraps a row whose content is set directly on its itemView.
     */
    private class PlainViewHolder extends RecyclerView.ViewHolder {

        private PlainViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Callbacks for opening content; the adapter calls them from click handlers without a null
     * check.
     */
    public interface ItemActionListener {
        void onVideoClick(int videoType, int sourceType, int sourceId, long id, int playFlag, int needPosition);

        void onArticleClick(int articleType, int bookType, long id, int position);

        /**
         * news_id is varargs; the small-video row passes a single bean id.
         */
        void onVideoPlay(int videoType, String pageId, int type, String cover, long... news_id);

        void onUrlClick(String url);

        /**
         * Called from reportImageDetail with string ids and empty strings for missing colour ids.
         */
        void onImageClick(String imageId, String serialId, int type, int style, String colorId, String innerColorId);
    }
}
