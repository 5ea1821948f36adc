/*
 * Splits impression entries into a bad list and a good list.
 */
package com.ralvadex.carmodel.bean.carsummarizeintroduce;

import java.util.List;

public class ImpressionBeen {
    public List<SummarizeBeen> ResultBad;
    public List<SummarizeBeen> ResultGood;
}
