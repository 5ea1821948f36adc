/*
 * Wraps a list of rating results in a field named result.
 */
package com.ralvadex.carmodel.bean.carsummarizeintroduce;

import java.util.List;

public class RatingBeen {
    public List<RatingResultBeen> result;
}
