/*
 * Wraps a list of ConditionBeen entries in a field named result.
 */
package com.ralvadex.carmodel.bean.carsummarizeintroduce;

import java.util.List;

public class ListbyMoreConditionBeen {
    public List<ConditionBeen> result;
}
