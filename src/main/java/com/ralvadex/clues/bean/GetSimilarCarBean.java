package com.ralvadex.clues.bean;


import java.util.List;

/**
 * Series similar to the asked one, offered for a further price ask.
 */
public class GetSimilarCarBean {
    private List<InquiryAddBean.SimilarCarsBean> list;

    public List<InquiryAddBean.SimilarCarsBean> getList() {
        return list;
    }
}
