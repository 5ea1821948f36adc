package com.ralvadex.clues.bean;

import java.util.List;

/**
 * The dealer row of a clue sheet: the dealers chosen so far, the hint shown while none is chosen
 * and the page the picker is opened from.
 */
public class DealerSelectBean extends CluesBaseBeen {
    public List<GetVendorListBean> mDealerSelectList;
    public String hihtText;
    public int from;
}
