package com.ralvadex.carmodel.bean;

import java.util.List;

/** A page of import car sources; isMore tells whether another page follows. */
public class ImportCarGroupBean {
    private List<ImportCarBean> list;
    private boolean isMore;

    public List<ImportCarBean> getList() {
        return list;
    }

    public boolean isIsMore() {
        return isMore;
    }
}
