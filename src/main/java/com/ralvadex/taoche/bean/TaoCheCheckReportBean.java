package com.ralvadex.taoche.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The inspection report of a listing: who checked it and when, a summary, the checked categories
 * and the page with the full report.
 */
public class TaoCheCheckReportBean implements Serializable {
    private String checker;
    private String checkDate;
    private String describe;
    private List<TaoCheCategorySummarysBean> categorySummarys;
    private String reportUrl;

    public String getChecker() {
        return checker;
    }

    public String getCheckDate() {
        return checkDate;
    }

    public String getDescribe() {
        return describe;
    }

    public List<TaoCheCategorySummarysBean> getCategorySummarys() {
        return categorySummarys;
    }

    public String getReportUrl() {
        return reportUrl;
    }
}
