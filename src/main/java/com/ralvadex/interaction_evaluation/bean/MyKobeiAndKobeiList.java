package com.ralvadex.interaction_evaluation.bean;

/**
 * The reviews of the reader and the reviews of a series, fetched together.
 */
public class MyKobeiAndKobeiList {
    private final MyKobeiListBean myKobeiListBean;
    private final KobeiListBean kobeiListBean;

    public MyKobeiAndKobeiList(MyKobeiListBean myKobeiListBean, KobeiListBean kobeiListBean) {
        this.myKobeiListBean = myKobeiListBean;
        this.kobeiListBean = kobeiListBean;
    }

    public MyKobeiListBean getMyKobeiListBean() {
        return myKobeiListBean;
    }

    public KobeiListBean getKobeiListBean() {
        return kobeiListBean;
    }
}
