/*
 * Groups six named sub-scores, each a SummarizeBeen, that EvaluateInfo carries as its scoreDic.
 */
package com.ralvadex.carmodel.bean.carsummarizeintroduce;

public class ScoreDic {
    public SummarizeBeen bodyAndSpaceGroup;
    public SummarizeBeen dynamicPerformanceGroup;
    public SummarizeBeen jsBaseGroup;
    public SummarizeBeen ridingComfortGroup;
    public SummarizeBeen safetyGroup;
    public SummarizeBeen yhBaseGroup;
}
