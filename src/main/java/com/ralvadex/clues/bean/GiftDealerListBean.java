package com.ralvadex.clues.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The dealers taking part in a gift activity.
 */
public class GiftDealerListBean implements Serializable {
    public List<DealerBean> list;

    public static class DealerBean implements Serializable {
        public String id;
        public String name;
        public String logo;
        public String address;
        /** Distance from the user, e.g. "3.2km". */
        public String distance;
        public String tel;
        public String latitude;
        public String longitude;
    }
}
