/*
 * Holds one page of large photos together with that page's album count, album index, total count
 * and page index, all read-only through getters; the list stays null until assigned.
 */
package com.ralvadex.carmodel.bean;

import com.ralvadex.carmodel.bean.common.CarModelSellCommonSellerBean;
import java.util.List;

public class CarRelatedBigImageResponseBean {
    private int albumCount;
    private int albumIndex;
    private int count;
    private List<CarRelatedBigImageBean> list;
    private int pageIndex;

    public int getAlbumCount() {
        return albumCount;
    }

    public int getAlbumIndex() {
        return albumIndex;
    }

    public int getCount() {
        return count;
    }

    public List<CarRelatedBigImageBean> getList() {
        return list;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public static class PopupBean {
    }
}
