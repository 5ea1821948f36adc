package com.ralvadex.carmodel.bean;

import com.ralvadex.carmodel.bean.common.CarModelSellCommonSellerBean;
import java.util.ArrayList;
import java.util.List;

public class OutVrImageBean {
    private ArrayList list;

    public ArrayList getList() {
        return list;
    }

    public static class ListBean {
    }

    public static class PopupBean {
    }
}
