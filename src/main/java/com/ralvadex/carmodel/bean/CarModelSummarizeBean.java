/*
 * Gathers the sections of a car-series summary into one object: evaluation totals, liked cars,
 * car-style summaries, the kobei list, questions and used cars. Each setter stores the reference
 * it is given, and each getter returns that same reference. There is no copying and no default
 * value, so a section that was never set reads back as null.
 */
package com.ralvadex.carmodel.bean;

import com.ralvadex.carmodel.bean.carsummarizeintroduce.KobeiListBean;
import com.ralvadex.carmodel.bean.carsummarizeintroduce.QuestionListBean;
import com.ralvadex.carmodel.bean.summarize.SummarizeCarStyleSummaryBean;
import com.ralvadex.carmodel.bean.summarize.SummarizeEvaluateTotalBean;
import com.ralvadex.carmodel.bean.summarize.SummarizeLikeCarBean;

import java.util.List;

public class CarModelSummarizeBean {
    private SummarizeEvaluateTotalBean evaluateInfo;
    /**
     * Lists are kept by reference, so changing a list after setting it changes what every later
     * reader sees.
     */
    private List<SummarizeLikeCarBean> likeInfo;
    private List<SummarizeCarStyleSummaryBean> carListInfo;
    private KobeiListBean kobeiListBean;
    private QuestionListBean questionInfo;
    private UsedCarListBean usedCarListBean;//二手车

    public SummarizeEvaluateTotalBean getEvaluateInfo() {
        return evaluateInfo;
    }

    public void setEvaluateInfo(SummarizeEvaluateTotalBean evaluateInfo) {
        this.evaluateInfo = evaluateInfo;
    }

    public List<SummarizeLikeCarBean> getLikeInfo() {
        return likeInfo;
    }

    public void setLikeInfo(List<SummarizeLikeCarBean> likeInfo) {
        this.likeInfo = likeInfo;
    }

    public List<SummarizeCarStyleSummaryBean> getCarListInfo() {
        return carListInfo;
    }

    public void setCarListInfo(List<SummarizeCarStyleSummaryBean> carListInfo) {
        this.carListInfo = carListInfo;
    }

    public KobeiListBean getKobeiListBean() {
        return kobeiListBean;
    }

    public void setKobeiListBean(KobeiListBean kobeiListBean) {
        this.kobeiListBean = kobeiListBean;
    }

    public QuestionListBean getQuestionInfo() {
        return questionInfo;
    }

    public void setQuestionInfo(QuestionListBean questionInfo) {
        this.questionInfo = questionInfo;
    }

    public UsedCarListBean getUsedCarListBean() {
        return usedCarListBean;
    }

    public void setUsedCarListBean(UsedCarListBean usedCarListBean) {
        this.usedCarListBean = usedCarListBean;
    }
}
