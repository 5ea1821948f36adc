/*
 * Through ExposureItem, each content result can report when it is shown. It gives its numeric id
 * as text, its title, and its content type as the item type.
 */
package com.ralvadex.search.bean;

/**
 * A content result (article, video, question, review, post, album ...); type tells which, and the
 * fields used depend on it.
 */
public class SearchInformationBean extends ExposureItem {
    public long id;
    public int type;
    public String title;
    public String content;
    public SearchResultUserBean user;
    public String[] coverImgs;
    public int imgCount;
    public int commentCount;
    public String publishTime;
    public String duration;
    public String firstFrame;
    public long forumId;
    public String forumName;
    public int postType;
    public int isDaily;
    public float rating;
    public String purchasePrice;
    public String fuelValue;
    public int carType;
    public int haveShortVideo;
    public boolean answerSignGood;
    public int answerResolved;
    public String serialName;
    public SearchResultImage detailData;

    @Override
    public String getId() {
        // String.valueOf keeps the whole long id, so 1234567890123 becomes "1234567890123".
        return String.valueOf(id);
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public int getItemType() {
        // The item type is the content type itself, so exposures are counted per content kind,
        // while series and user results use the fixed types 10002 and 10004.
        return type;
    }
}
