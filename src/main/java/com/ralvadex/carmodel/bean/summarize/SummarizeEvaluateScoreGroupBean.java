/*
 * Groups six evaluation scores, one SummarizeEvaluateScoreBean per aspect, and exposes each
 * through a getter with no setter.
 */
package com.ralvadex.carmodel.bean.summarize;

public class SummarizeEvaluateScoreGroupBean {
    /**
     * With no setters, these fields can be filled only through reflection. A group left unfilled
     * stays null, so callers check each one before reading its percent.
     */
    private SummarizeEvaluateScoreBean bodyAndSpaceGroup;
    private SummarizeEvaluateScoreBean dynamicPerformanceGroup;
    private SummarizeEvaluateScoreBean jsBaseGroup;
    private SummarizeEvaluateScoreBean ridingComfortGroup;
    private SummarizeEvaluateScoreBean safetyGroup;
    private SummarizeEvaluateScoreBean yhBaseGroup;

    public SummarizeEvaluateScoreBean getBodyAndSpaceGroup() {
        return bodyAndSpaceGroup;
    }

    public SummarizeEvaluateScoreBean getDynamicPerformanceGroup() {
        return dynamicPerformanceGroup;
    }

    public SummarizeEvaluateScoreBean getJsBaseGroup() {
        return jsBaseGroup;
    }

    public SummarizeEvaluateScoreBean getRidingComfortGroup() {
        return ridingComfortGroup;
    }

    public SummarizeEvaluateScoreBean getSafetyGroup() {
        return safetyGroup;
    }

    public SummarizeEvaluateScoreBean getYhBaseGroup() {
        return yhBaseGroup;
    }
}
