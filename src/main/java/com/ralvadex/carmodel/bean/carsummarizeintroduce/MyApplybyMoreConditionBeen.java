/*
 * Holds ConditionBeen entries in result, the same shape as ListbyMoreConditionBeen.
 */
package com.ralvadex.carmodel.bean.carsummarizeintroduce;

import java.util.List;

public class MyApplybyMoreConditionBeen {
    public List<ConditionBeen> result;
}
