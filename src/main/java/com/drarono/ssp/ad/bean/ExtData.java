/*
 * Extra content of an ad: a big image and the link it opens, a button image and its link, and a
 * dealer's name and phone. The class has setters only, and nothing in it reads the fields back.
 */
package com.drarono.ssp.ad.bean;

public class ExtData {
    private String bigimgLinkUrl;
    private String bigimgUrl;
    private String btnLinkUrl;
    private String btnUrl;
    private String dealerName;
    private String dealerPhone;

    public void setBigimgLinkUrl(String bigimgLinkUrl) {
        this.bigimgLinkUrl = bigimgLinkUrl;
    }

    public void setBigimgUrl(String bigimgUrl) {
        this.bigimgUrl = bigimgUrl;
    }

    public void setBtnLinkUrl(String btnLinkUrl) {
        this.btnLinkUrl = btnLinkUrl;
    }

    public void setBtnUrl(String btnUrl) {
        this.btnUrl = btnUrl;
    }

    public void setDealerName(String dealerName) {
        this.dealerName = dealerName;
    }

    public void setDealerPhone(String dealerPhone) {
        this.dealerPhone = dealerPhone;
    }
}
