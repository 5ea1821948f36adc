/*
 * Defines how a view for one item of the news detail list works: getView returns it, setViewTheme
 * takes a theme value, and setDataToView binds typed item data together with a theme and a
 * callback. The constants list the two theme values and the item view type ids. Ad types start at
 * 1000, apart from the small content ids.
 */
package com.ralvadex.news.model.cardmodel;

import android.view.View;

import com.ralvadex.news.widget.newsdetial.NewsDetailCallback;

/**
 *         新闻内容页,item显示的view
 */
public interface INewsDetailView<T extends INewDetailData> {
    /**
     * Theme values are passed separately from view types, so sharing the number 1 with
     * VIEW_TYPE_NEWS_DETAIL_CONTENT causes no clash.
     */
    int VIEW_TYPE_THEME_WHITE = 0;
    int VIEW_TYPE_THEME_BLACK = 1;

    //新闻内容类型
    int VIEW_TYPE_NEWS_DETAIL_CONTENT = 1;
    //动态信息类型
    int VIEW_TYPE_DYNAMIC_INFO = 2;
    //相关车型
    int VIEW_TYPE_RELEVANT_CAR = 3;
    //相关新闻
    int VIEW_TYPE_RECOMMEND_NEWS = 4;
    //评论
    int VIEW_TYPE_COMMENT = 5;
    //视频科普文章
    int VIEW_TYPE_VIDEO_DETAIL_DESCRIBE = 7;
    int VIEW_TYPE_OTHER_POINT_VIDEO = 8;
    int VIEW_TYPE_READ_ALL_ARTICLE = 9;
    //空数据
    int VIEW_TYPE_COMMENGT_EMPTY = 10;
    //问答头部
    int VIEW_TYPE_DYNAMICN_HEAD = 11;
    //车型参数
    int VIEW_TYPE_RELEVANT_CAR_FOLD = 12;
    //问答横线和热门问答
    int VIEW_TYPE_COMMENT_TITLE = 13;
    int VIEW_TYPE_COMMENT_DIVIDER = 14;
    int VIEW_TYPE_RECOMM_NEWS = 15;
    //留言
    int VIEW_TYPE_CHAT = 20;
    int VIEW_TYPE_MESSAGE = 21;
    //节目单/预定
    int VIEW_TYPE_PROGRAM = 22;//视频版块内的节目列表
    int VIEW_TYPE_VIDEO_PROGRAM = 23;
    //报价
    int VIEW_TYPE_SALE = 24;
    int VIEW_TYPE_RELEVANTCAR_MORE = 25;//看更多
    //询价
    int VIEW_TYPE_INQUIRY_PRICE = 26;
    //推荐车型
    int VIEW_TYPE_RECOMM_CAR = 27;
    //空白
    int VIEW_TYPE_EMPTY_VIEW = 28;
    //视频介绍
    int VIEW_TYPE_VIDEO_INSTRUCT = 29;
    int VIEW_TYPE_TOPIC = 30;
    //历史视频
    int VIEW_TYPE_HIS_VIDEO = 17;
    //相关新闻
    int VIEW_TYPE_RELEVANT_NEW_FOLD = 18;
    int VIEW_TYPE_RELEVANT_RECOMMEND_BAR = 19;
    //口碑评测表
    int VIEW_TYPE_EVALUATION = 31;
    //广告
    //图片
    int VIEW_TYPE_AD_IMAGE = 1000;
    //图文
    int VIEW_TYPE_AD_IMAGE_TEXT = 1001;

    View getView();

    void setViewTheme(int theme);

    /**
     * themeType takes one of the VIEW_TYPE_THEME values, and T fixes the data class each
     * implementation accepts.
     */
    void setDataToView(int themeType, T itemData, NewsDetailCallback callback);
}
