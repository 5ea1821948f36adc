/*
 * One live stream entry: string id, beginTime and title, a list of cover image addresses, the host
 * as CarCommonUserBean, and int status and visitCount that read 0 when absent. beginTime is text
 * and is not parsed here.
 */
package com.ralvadex.carmodel.bean;

import com.ralvadex.carmodel.bean.common.CarCommonUserBean;

public class Live5gListBean {
    private String beginTime;
    private java.util.List<String> coverImgs;
    private String id;
    private int status;
    private String title;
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

    public String getTitle() {
        return title;
    }

    public CarCommonUserBean getUser() {
        return user;
    }

    public int getVisitCount() {
        return visitCount;
    }
}
