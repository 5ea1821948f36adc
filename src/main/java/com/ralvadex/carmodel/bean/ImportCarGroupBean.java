package com.ralvadex.carmodel.bean;

import com.ralvadex.carmodel.bean.common.CarModelSellCommonSellerBean;
import java.util.ArrayList;
import java.util.List;

public class ImportCarGroupBean {
    private ArrayList list;
    private boolean isMore;

    public ArrayList getList() {
        return list;
    }

    public boolean isIsMore() {
        return isMore;
    }

    public static class PopupBean {
    }
}
