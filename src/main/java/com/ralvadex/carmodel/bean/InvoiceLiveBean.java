/*
 * One live broadcast entry: string id and beginTime, a list of cover images, the host as
 * CarCommonUserBean, and int status and visitCount. It matches Live5gListBean field for field
 * except that it has no title.
 */
package com.ralvadex.carmodel.bean;

import com.ralvadex.carmodel.bean.common.CarCommonUserBean;

public class InvoiceLiveBean {
    private String beginTime;
    private java.util.List<String> coverImgs;
    private String id;
    private int status;
    private CarCommonUserBean user;
    private int visitCount;

    public String getBeginTime() {
        return beginTime;
    }

    public java.util.List<String> getCoverImgs() {
        return coverImgs;
    }

    public String getId() {
        return id;
    }

    public int getStatus() {
        return status;
    }

    public CarCommonUserBean getUser() {
        return user;
    }

    public int getVisitCount() {
        return visitCount;
    }
}
