package com.ralvadex.carmodel.bean.carsummarizeintroduce;

public class SalesPromotionInfo {
    public int serialId;
    public SummarizeBeen yixin;
}
