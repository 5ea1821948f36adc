package com.ralvadex.personalcenter.model;

/**
 * What a finished task paid: the tip dialog's title, text and button.
 */
public class CoinReward {
    public int coin;
    public String tipTitle;
    public String tipContent;
    public SignTaskData.Action tipAction;

    public String getTipTitle() {
        return tipTitle;
    }

    public String getTipContent() {
        return tipContent;
    }

    public SignTaskData.Action getTipAction() {
        return tipAction;
    }
}
