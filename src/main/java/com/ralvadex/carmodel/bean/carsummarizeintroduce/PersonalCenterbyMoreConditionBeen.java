/*
 * Holds ConditionBeen entries in result, like ListbyMoreConditionBeen does.
 */
package com.ralvadex.carmodel.bean.carsummarizeintroduce;

import java.util.List;

public class PersonalCenterbyMoreConditionBeen {
    public List<ConditionBeen> result;
}
