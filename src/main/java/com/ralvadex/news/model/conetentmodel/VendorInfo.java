package com.ralvadex.news.model.conetentmodel;

/** The dealer of a partner article: its picture and name. */
public class VendorInfo {
    public String mVendorIamge;
    public String mVendorName;
}
