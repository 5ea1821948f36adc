package com.ralvadex.news.model.conetentmodel;

/** A car series pictured in an article, with its logo, price range and inquiry link. */
public class DetialImageCar {
    public int serialId;
    public String serialName;
    public String brandLogo;
    public String priceRange;
    public String enquiryLink;
}
