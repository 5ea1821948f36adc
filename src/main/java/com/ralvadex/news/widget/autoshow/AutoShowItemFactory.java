/*
 * Turns an auto-show view-type number into a new row view. A new instance is built on every call,
 * so it is the caller that keeps or reuses views. An unknown number gets ItemViewAutoDefault, so
 * the result is never null.
 */
package com.ralvadex.news.widget.autoshow;

import android.content.Context;

/**
 * Makes the row view of each auto-show view type (IAutoShowData.getViewType).
 */
public final class AutoShowItemFactory {

    /**
     * These numbers must match what the data items return from getViewType. Each must be distinct,
     * because the switch below will not compile with a repeated case value.
     */
    public static final int HEADER_IMAGE = 1;
    public static final int TITLE = 2;
    public static final int EVENT = 3;
    public static final int CAR_MODELS = 4;
    public static final int BANNER = 5;
    public static final int EXPERTS_VIDEO = 6;
    public static final int NEWS_ONE_PIC = 7;
    public static final int NEWS_THREE_PICS = 8;
    public static final int VR = 9;
    public static final int IMAGE_AD = 10;
    public static final int WORD_AD = 11;
    public static final int NEWS_VIDEO = 12;
    public static final int AD_RIGHT_IMAGE = 13;
    public static final int AD_TRIPLE_IMAGE = 14;
    public static final int SMALL_VIDEO = 15;

    private AutoShowItemFactory() {
    }

    /**
     * The caller binds the returned view with bindData. The factory sets no data on it.
     */
    public static AutoShowItemView create(Context context, int viewType) {
        switch (viewType) {
            case HEADER_IMAGE:
                return new ItemViewAutoHeaderImage(context);
            case TITLE:
                return new ItemViewAutoTitle(context);
            case EVENT:
                return new ItemViewAutoEvent(context);
            case CAR_MODELS:
                return new ItemViewAutoCarModel(context);
            case BANNER:
                return new ItemViewAutoBannerStyle(context);
            case EXPERTS_VIDEO:
                return new ItemViewAutoVideo(context);
            case NEWS_ONE_PIC:
                return new ItemAutoViewArticle1(context);
            case NEWS_THREE_PICS:
                return new ItemViewAutoArticle3(context);
            case VR:
                return new ItemViewAutoVr(context);
            case IMAGE_AD:
                return new ItemViewAutoImageAd(context);
            case WORD_AD:
                return new ItemViewAutoWordAd(context);
            case NEWS_VIDEO:
                return new ItemAutoVideoView(context);
            case AD_RIGHT_IMAGE:
                return new ItemAutoAdRightImage(context);
            case AD_TRIPLE_IMAGE:
                return new ItemAutoAdTripleImage(context);
            case SMALL_VIDEO:
                return new ItemViewAutoSmallVideoCard(context);
            // Any type not listed above, such as 0 or 16, falls back to the default row.
            default:
                return new ItemViewAutoDefault(context);
        }
    }
}
