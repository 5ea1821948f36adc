/*
 * Carries a price-ask has-new result: an id, an int showCode and a list of dealers with name and
 * address. Each getter turns null into "" or an empty list.
 */
package com.ralvadex.clues.bean;

import java.util.ArrayList;
import java.util.List;

public class PriceAskHasNew {
    private String crdId;
    private int showCode;
    private List<Dealer> dealerList;

    /**
     * Both the getters and the setters map null to "", so a Dealer never hands null text to
     * callers.
     */
    public static class Dealer {
        String address;
        String name;

        public String getName() {
            return name==null?"":name;
        }

        public void setName(String name) {
            this.name = name==null?"":name;
        }

        public String getAddress() {
            return address==null?"":address;
        }

        public void setAddress(String address) {
            this.address = address==null?"":address;
        }
    }

    public String getCrdId() {
        return crdId==null?"":crdId;
    }

    public void setCrdId(String crdId) {
        this.crdId = crdId==null?"":crdId;
    }

    /**
     * Reads 0 when the value was never set.
     */
    public int getShowCode() {
        return showCode;
    }

    public void setShowCode(int showCode) {
        this.showCode = showCode;
    }

    /**
     * When the list is null each call returns a new empty list, so additions to it are not kept.
     */
    public List<Dealer> getDealerList() {
        return dealerList==null?new ArrayList<Dealer>():dealerList;
    }

    public void setDealerList(List<Dealer> dealerList) {
        this.dealerList = dealerList;
    }
}
