/*
 * Plain holder of two picture link pairs, an organization name and an amount kept as text.
 */
package com.ralvadex.carmodel.bean.carsummarizeintroduce;

public class PictureUrlBeen extends CarmodelBaseBeen {

    public String url;
    public String fullurl;
    public String salesOrganizationName;
    public String imgUrl;
    public String imgFullUrl;
    public String amountAndTax;
}
