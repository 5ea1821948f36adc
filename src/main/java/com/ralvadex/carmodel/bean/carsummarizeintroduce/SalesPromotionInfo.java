package com.ralvadex.carmodel.bean.carsummarizeintroduce;

public class SalesPromotionInfo {
    public String serialId;
    public SummarizeBeen yixin;
}
