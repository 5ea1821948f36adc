package com.ralvadex.news.model;

import java.util.List;

/** An author's photo album: pages, title, author, related series and share data. */
public class WeMediaAlbumModel {
    public String id;
    public String uniqueId;
    public String title;
    public String publishTime;
    public UserInfo user;
    public List<WeMediaAlbumBean> albums;
    public RelatedBrandBean relatedBrand;
    public ShareData shareData;

    /** The series the album is about: name, price range and whether it is on sale (1). */
    public static class RelatedBrandBean {
        public String serialId;
        public String showName;
        public String priceReferRange;
        public int saleStatus;
    }
}
