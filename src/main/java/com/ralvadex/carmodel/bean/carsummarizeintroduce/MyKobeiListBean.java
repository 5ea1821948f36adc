/*
 * Holds ConditionBeen entries in list, the same shape as KobeiListBean.
 */
package com.ralvadex.carmodel.bean.carsummarizeintroduce;

import java.util.List;

public class MyKobeiListBean {
    public List<ConditionBeen> list;
}
