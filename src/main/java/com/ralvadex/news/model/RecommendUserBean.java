package com.ralvadex.news.model;

/**
 * A user offered to follow (recommended users, an author's or column's authors): the user with
 * fans count and, for the list's special rows, the page it opens (url) or its column.
 */
public class RecommendUserBean extends UserInfo {
    public String fanscount;
    /** A row that opens a page (a "more" row): its link. */
    public String url;
    /** The "more authors of this column" row: the column. */
    public String columnId;
}
