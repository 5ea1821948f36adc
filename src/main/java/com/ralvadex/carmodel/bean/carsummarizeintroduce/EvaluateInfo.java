package com.ralvadex.carmodel.bean.carsummarizeintroduce;

public class EvaluateInfo {
    public String espOff;
    public String espOn;
    public String h5Url;
    public int itemNum;
    public String jiaSu0To100;
    public String maxScore;
    public String score;
    public ScoreDic scoreDic;
    public String stopZero;
    public String styleName;
    public Object type_id;
}
