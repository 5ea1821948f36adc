/*
 * Holds an ArrayList of multi-type description list items. PopupBean is a nested type with no
 * members.
 */
package com.ralvadex.carmodel.bean;

import com.ralvadex.carmodel.bean.common.CarModelSellCommonSellerBean;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeCarDescriptionListItemBean;
import java.util.ArrayList;
import java.util.List;

public class CarDescriptionResponseBean {
    private ArrayList<MultiTypeCarDescriptionListItemBean> list;

    public ArrayList<MultiTypeCarDescriptionListItemBean> getList() {
        return list;
    }

    public static class PopupBean {
    }
}
