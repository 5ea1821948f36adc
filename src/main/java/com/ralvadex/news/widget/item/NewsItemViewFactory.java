/*
 * Turns the integer view type reported by a news list item into a new row view built on the given
 * context, so an adapter can create the right row before binding it through NewsItemView.bindData.
 * The class keeps no state, so calls need no set order. A single early check lets the listener's
 * list type replace the plain video row, and a switch covers every named constant. Any unlisted
 * number falls back to a default row, so create never returns null.
 */
package com.ralvadex.news.widget.item;

import android.content.Context;

import com.ralvadex.news.widget.ChoiceTopicItemView;
import com.ralvadex.news.widget.HeaderTangdouView;
import com.ralvadex.news.widget.IndexHeaderBannerView;
import com.ralvadex.news.widget.autoshow.ItemViewAutoBannerStyle;
import com.ralvadex.news.widget.colum.ItemTradeCarFlagshipAdView;
import com.ralvadex.news.widget.comm.ItemViewBannerStyle;
import com.ralvadex.news.widget.recommend.ItemViewAutoShowFocusBannerView;

/**
 * Makes the row view of each view type a news list item reports (INewsData.getViewType). The
 * video tab (list type 1006) shows its videos in its own row.
 */
public final class NewsItemViewFactory {

    /**
     * These constants must match the numbers the item data reports, since create switches on them
     * directly. Renumbering one changes which row an item gets. The numbering has gaps (for
     * example 7, 8, 11, 28, 43, 55 and 67), and a value in a gap reaches the default branch.
     */
    public static final int PLACEHOLDER = -1;
    public static final int ARTICLE_ONE_PIC = 1;
    public static final int VIDEO = 2;
    public static final int ARTICLE_THREE_PICS = 3;
    public static final int ARTICLE_TEXT = 4;
    public static final int SPECIAL = 5;
    public static final int PICTURE_ARTICLE = 6;
    public static final int LIVE = 9;
    public static final int LIVE_OLD = 10;
    public static final int REVIEW = 12;
    public static final int TANGDOU = 13;
    public static final int TANGDOU_HEADER = 14;
    public static final int INDEX_BANNER = 15;
    public static final int ATTENTION_USERS = 16;
    public static final int RECOMMEND_ATTENTION_USERS = 17;
    public static final int RECOMMEND_CARS = 18;
    public static final int RECOMMEND_USERS = 19;
    public static final int TOPICS = 20;
    public static final int FLAGSHIP_ADS = 21;
    public static final int QUALITY_PROGRAMS = 22;
    public static final int ALBUM = 23;
    public static final int AUTOSHOW_FOCUS = 24;
    public static final int CITY_BANNER = 25;
    public static final int COLUMNS = 26;
    public static final int CHOICE_TOPIC = 27;
    public static final int TEMP_CAR_MODELS = 29;
    public static final int SHORT_VIDEO = 30;
    public static final int LOGIN = 31;
    public static final int REFRESH_BAR = 32;
    public static final int CITY_BAR = 33;
    public static final int EMPTY = 34;
    public static final int TITLE = 35;
    public static final int BUSINESS_HEADER = 36;
    public static final int COLUMN_PROGRAMS = 37;
    public static final int DRARONO_HEADER = 38;
    public static final int TOPIC_GROUPS = 39;
    public static final int VIDEO_LIVES = 40;
    public static final int SHORT_VIDEO_LIST = 41;
    public static final int DRARONO_USERS = 42;
    public static final int AUTOSHOW_BANNER = 44;
    public static final int VIDEO_INSTRUCT = 45;
    public static final int CAR_MODELS = 46;
    public static final int CARS_PK = 47;
    public static final int COMMUNITY = 48;
    public static final int DYNAMIC = 49;
    public static final int QUESTION = 50;
    public static final int INQUIRY = 51;
    public static final int NAKED_CAR_PRICE = 52;
    public static final int NAKED_CAR_PRICE_PICS = 53;
    public static final int QUALITY_ARTICLE = 54;
    public static final int VOICE = 56;
    public static final int VOICE_REVIEW = 57;
    public static final int VIDEO_COLLECTION = 58;
    public static final int HOT_TOPICS = 59;
    public static final int SCHEMA = 60;
    public static final int AD_HOLLOW = 61;
    public static final int AD_BIG_IMAGE = 62;
    public static final int AD_RIGHT_IMAGE = 63;
    public static final int AD_TRIPLE_IMAGE = 64;
    public static final int AD_VIDEO = 65;
    public static final int LIVE_SHORT_VIDEO = 66;
    public static final int CAR_ALBUM = 68;
    public static final int COLUMN_SINGLE = 69;
    public static final int TOPIC_ROW = 70;
    public static final int GRID_NEWS = 71;
    public static final int GRID_VIDEO = 72;
    public static final int GRID_LIVE = 73;
    public static final int COLUMN_BANNER = 74;
    /**
     * These two sit far outside the 1 to 74 run of the other types, but create treats them the
     * same way as every other case label.
     */
    public static final int MORE_LIVE = 1003;
    public static final int LIVE_CHILD_TABS = 1013;

    /**
     * The private constructor blocks instances, so callers only reach the factory through the
     * static create method.
     */
    private NewsItemViewFactory() {
    }

    /**
     * Each call constructs a fresh view and nothing is cached or reused, so callers that recycle
     * rows must keep the returned view themselves. The listener is read only for the video-tab
     * check below and is not handed to the new view; the row receives it later through bindData. A
     * null listener is allowed and simply skips that check.
     */
    public static NewsItemView create(int viewType, Context context, NewsItemListener listener) {
        // This test must run before the switch, because the switch maps VIDEO to ItemViewVideo
        // unconditionally. With viewType 2 and a listener whose getType() is 1006, the result is
        // ItemTabVideoVideoView. With viewType 2 and a null listener, or a listener of any other
        // type, the result is ItemViewVideo. The null check comes first so that getType is never
        // called on a missing listener.
        if (viewType == VIDEO && listener != null && listener.getType() == 1006) {
            return new ItemTabVideoVideoView(context);
        }
        switch (viewType) {
            // PLACEHOLDER is the one negative type, -1, and gets its own row instead of the
            // default one.
            case PLACEHOLDER:
                return new ItemPlaceholderForVideoTab(context);
            case ARTICLE_ONE_PIC:
                return new ItemViewArticle1(context);
            case VIDEO:
                return new ItemViewVideo(context);
            case ARTICLE_THREE_PICS:
                return new ItemViewArticle3(context);
            case ARTICLE_TEXT:
                return new ItemViewArticle(context);
            case SPECIAL:
                return new ItemViewSpecial(context);
            case PICTURE_ARTICLE:
                return new ItemViewPictureArticle(context);
            case LIVE:
                return new ItemViewNewLiveView(context);
            case LIVE_OLD:
                return new ItemViewLive(context);
            case REVIEW:
                return new ItemViewReview(context);
            // TANGDOU and TANGDOU_HEADER are separate types with separate views, so the header and
            // the items under it are distinct rows.
            case TANGDOU:
                return new ItemViewTangDou(context);
            // This case and the next few build views from the widget package rather than
            // widget.item, which is why they appear in the imports.
            case TANGDOU_HEADER:
                return new HeaderTangdouView(context);
            case INDEX_BANNER:
                return new IndexHeaderBannerView(context);
            case ATTENTION_USERS:
                return new ItemAttentionUserView(context);
            case RECOMMEND_ATTENTION_USERS:
                return new ItemRecommAttentionUserView(context);
            case RECOMMEND_CARS:
                return new ItemRecommCarView(context);
            case RECOMMEND_USERS:
                return new ItemRecommUserView(context);
            case TOPICS:
                return new ItemTopicView(context);
            case FLAGSHIP_ADS:
                return new ItemTradeCarFlagshipAdView(context);
            case QUALITY_PROGRAMS:
                return new ItemQualityArticleProgramView(context);
            case ALBUM:
                return new ItemViewAlbum(context);
            // AUTOSHOW_FOCUS (24) and AUTOSHOW_BANNER (44) lead to different classes from
            // different packages, so they should not be treated as interchangeable.
            case AUTOSHOW_FOCUS:
                return new ItemViewAutoShowFocusBannerView(context);
            // CITY_BANNER uses ItemViewBannerStyle from the comm package.
            case CITY_BANNER:
                return new ItemViewBannerStyle(context);
            case COLUMNS:
                return new ItemViewColumn(context);
            case CHOICE_TOPIC:
                return new ChoiceTopicItemView(context);
            case TEMP_CAR_MODELS:
                return new ItemViewTempCarModel(context);
            case SHORT_VIDEO:
                return new ItemViewShortVideo(context);
            case LOGIN:
                return new ItemViewLogin(context);
            case REFRESH_BAR:
                return new ItemViewRefreshBar(context);
            case CITY_BAR:
                return new ItemViewCityBar(context);
            case EMPTY:
                return new ItemViewEmptyView(context);
            case TITLE:
                return new ItemViewTitle(context);
            case BUSINESS_HEADER:
                return new TabBusinessHeaderItemView(context);
            case COLUMN_PROGRAMS:
                return new TabColumnItemView(context);
            // The constant name and the class name differ here; this mapping is fixed only by this
            // case label.
            case DRARONO_HEADER:
                return new TabYichehaoHeaderItemView(context);
            case TOPIC_GROUPS:
                return new TopicGroupView(context);
            case VIDEO_LIVES:
                return new VideoTabLiveView(context);
            case SHORT_VIDEO_LIST:
                return new ItemViewShortVideoList(context);
            case DRARONO_USERS:
                return new YcRecommendUserView(context);
            case AUTOSHOW_BANNER:
                return new ItemViewAutoBannerStyle(context);
            case VIDEO_INSTRUCT:
                return new ItemVideoInstruct(context);
            case CAR_MODELS:
                return new ItemViewCarModel(context);
            case CARS_PK:
                return new ItemViewCarsPk(context);
            case COMMUNITY:
                return new ItemViewCommunity(context);
            case DYNAMIC:
                return new ItemViewDynamic(context);
            case QUESTION:
                return new ItemViewQA(context);
            case INQUIRY:
                return new ItemViewInquiryView(context);
            case NAKED_CAR_PRICE:
                return new ItemNakedCarPriceView(context);
            case NAKED_CAR_PRICE_PICS:
                return new ItemNakedCarPriceThreeImg(context);
            case QUALITY_ARTICLE:
                return new ItemQualityArticleView(context);
            case VOICE:
                return new ItemViewVoice(context);
            case VOICE_REVIEW:
                return new ItemViewVoiceReview(context);
            case VIDEO_COLLECTION:
                return new ItemViewVideoCollection(context);
            case HOT_TOPICS:
                return new ItemHotTopicList(context);
            case SCHEMA:
                return new ItemViewSchema(context);
            // The five AD_ types, 61 through 65, each get their own ad row class, one per layout.
            case AD_HOLLOW:
                return new ItemViewHollowAdView(context);
            case AD_BIG_IMAGE:
                return new ItemViewAdBigImage(context);
            case AD_RIGHT_IMAGE:
                return new ItemViewAdRightImage(context);
            case AD_TRIPLE_IMAGE:
                return new ItemViewAdTripleImage(context);
            case AD_VIDEO:
                return new ItemViewAdVideo(context);
            case LIVE_SHORT_VIDEO:
                return new ItemLiveShortVideoView(context);
            case CAR_ALBUM:
                return new ItemViewCarAlbum(context);
            case COLUMN_SINGLE:
                return new ItemViewColumnSingle(context);
            case TOPIC_ROW:
                return new ItemTopicListView(context);
            // GRID_NEWS, GRID_VIDEO and GRID_LIVE are consecutive types, 71 to 73, with one grid
            // view class each.
            case GRID_NEWS:
                return new ItemGridNewsView(context);
            case GRID_VIDEO:
                return new ItemGridVideoView(context);
            case GRID_LIVE:
                return new ItemGridLiveView(context);
            // TabColumnBannerView is written with its full package name because it is not among
            // the imports.
            case COLUMN_BANNER:
                return new com.ralvadex.news.widget.recommend.TabColumnBannerView(context);
            // MORE_LIVE (1003) and LIVE_CHILD_TABS (1013) are ordinary case labels despite their
            // large values; a neighbouring number such as 1004 still falls to the default row.
            case MORE_LIVE:
                return new ItemMoreLiveView(context);
            case LIVE_CHILD_TABS:
                return new ItemViewIndicatorBar(context);
            // Any type not listed above, for example 7, 43 or a value above 1013, lands here. This
            // fallback is why create always returns a non-null view; adding a new type means
            // adding a case label, or its items will show as the default row.
            default:
                return new ItemViewDefault(context);
        }
    }
}
