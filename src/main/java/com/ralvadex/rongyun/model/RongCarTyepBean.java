package com.ralvadex.rongyun.model;

import java.io.Serializable;
import java.util.ArrayList;

/** A car model a dealer sells: name, cover, guide price range, best discount (in 10k) and its cars. */
public class RongCarTyepBean implements Serializable {
    public String csName;
    public String coverImg;
    public String minReferPrice;
    public String maxReferPrice;
    public String maxPromotion;
    public ArrayList<RongCarPaymentBean> carList;
}
