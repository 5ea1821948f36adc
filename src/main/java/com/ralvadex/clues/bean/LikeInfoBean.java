package com.ralvadex.clues.bean;

import com.ralvadex.clues.model.ClusLoanLikeInfo;

import java.util.List;

/**
 * Series the user may also like, offered after a price ask.
 */
public class LikeInfoBean {
    private List<ClusLoanLikeInfo.LikeInfoBean> likeInfo;

    public List<ClusLoanLikeInfo.LikeInfoBean> getLikeInfo() {
        return likeInfo;
    }
}
