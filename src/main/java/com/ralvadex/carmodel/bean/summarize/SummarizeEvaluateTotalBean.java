/*
 * Holds an evaluation's total: a page URL, the score and maximum score as strings, and the
 * per-aspect score groups.
 */
package com.ralvadex.carmodel.bean.summarize;

public class SummarizeEvaluateTotalBean {
    private String h5Url;
    /**
     * Kept as text, so comparing or dividing score by maxScore needs parsing first.
     */
    private String maxScore;
    private String score;
    private SummarizeEvaluateScoreGroupBean scoreDic;

    public String getH5Url() {
        return h5Url;
    }

    public String getMaxScore() {
        return maxScore;
    }

    public String getScore() {
        return score;
    }

    public SummarizeEvaluateScoreGroupBean getScoreDic() {
        return scoreDic;
    }
}
