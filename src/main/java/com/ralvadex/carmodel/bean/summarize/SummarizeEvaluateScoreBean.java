/*
 * Holds one evaluation score: a percentage, its description text and a finished flag.
 */
package com.ralvadex.carmodel.bean.summarize;

public class SummarizeEvaluateScoreBean {
    /**
     * Boxed, so it can be null, and unboxing a null into a double throws NullPointerException.
     */
    private Double percent;
    private String scoreDesc;
    private boolean finished;

    public Double getPercent() {
        return percent;
    }

    public String getScoreDesc() {
        return scoreDesc;
    }

    public boolean isFinished() {
        return finished;
    }
}
