package com.ralvadex.clues.bean;

import java.util.List;

/**
 * A page of dealers for the dealer picker.
 */
public class DealerListBean {
    public List<GetVendorListBean> list;
}
