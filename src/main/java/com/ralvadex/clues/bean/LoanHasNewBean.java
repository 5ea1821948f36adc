/*
 * Carries a loan has-new result of two ids, two benefit texts and a dealer list. The getters turn
 * null into "" or an empty list, except getCrId, which passes null through.
 */
package com.ralvadex.clues.bean;

import java.util.ArrayList;
import java.util.List;

public class LoanHasNewBean {
    private String crdId;
    private String crId;
    private String benefit1;
    private String benefit2;
    private List<YichehuiDealerBean> dealerList;

    public String getCrdId() {
        return crdId==null?"":crdId;
    }

    /**
     * Null is stored as "", so later reads see the same value the getter would give.
     */
    public void setCrdId(String crdId) {
        this.crdId = crdId==null?"":crdId;
    }

    public String getCrId() {
        return crId;
    }

    public String getBenefit1() {
        return benefit1==null?"":benefit1;
    }

    public void setBenefit1(String benefit1) {
        this.benefit1 = benefit1==null?"":benefit1;
    }

    public String getBenefit2() {
        return benefit2==null?"":benefit2;
    }

    public void setBenefit2(String benefit2) {
        this.benefit2 = benefit2==null?"":benefit2;
    }

    /**
     * A null list yields a fresh empty ArrayList on each call, so items added to it are lost; use
     * setDealerList to keep a list.
     */
    public List<YichehuiDealerBean> getDealerList() {
        return dealerList==null?new ArrayList<YichehuiDealerBean>():dealerList;
    }

    public void setDealerList(List<YichehuiDealerBean> dealerList) {
        this.dealerList = dealerList;
    }
}
