package com.ralvadex.news.model;

import com.drarono.ssp.ad.bean.AdBean;

/** One flagship-store ad of the row. */
public class TradeCarFlagshipItemBean {
    public AdBean adBean;

}
