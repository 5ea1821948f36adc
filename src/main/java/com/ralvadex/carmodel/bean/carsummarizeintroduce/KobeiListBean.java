/*
 * Wraps a list of ConditionBeen entries in a field named list.
 */
package com.ralvadex.carmodel.bean.carsummarizeintroduce;

import java.util.List;

public class KobeiListBean {
    public List<ConditionBeen> list;
}
