/*
 * Serializable summary for one check category that pairs a name with two int counts, each 0 when
 * unset.
 */
package com.ralvadex.taoche.bean;

import java.io.Serializable;

/**
 * @ClassName TaoCheCategorySummarysBean
 * @Description 车况问题
 */

public class TaoCheCategorySummarysBean implements Serializable{

    /**
     * 分类名
     */
    private String categoryName;
    /**
     * 体检项总数
     */
    private int checkNum;
    /**
     * 异常项总数
     */
    private int abnormalNum;

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public int getCheckNum() {
        return checkNum;
    }

    public void setCheckNum(int checkNum) {
        this.checkNum = checkNum;
    }

    /**
     * The bean keeps no relation between the two counts; 12 checked with 2 abnormal is stored as
     * two separate ints, and any ratio is left to the caller.
     */
    public int getAbnormalNum() {
        return abnormalNum;
    }

    public void setAbnormalNum(int abnormalNum) {
        this.abnormalNum = abnormalNum;
    }
}
