package com.ralvadex.news.model.cardmodel;

import java.io.Serializable;

/**
 * One option of a vote: its text, its votes, whether the user chose it, whether it leads and its
 * share of all votes (0..1).
 */
public class TouPiaoItem implements Serializable {
    public int id;
    public String text;
    public int voteCount;
    public boolean isMy;
    public boolean isMost;
    public float rate;

    public TouPiaoItem() {
    }

    public TouPiaoItem(String text, int voteCount) {
        this.text = text;
        this.voteCount = voteCount;
    }

    public void setIsMy(boolean isMy) {
        this.isMy = isMy;
    }

    public void setIsMost(boolean isMost) {
        this.isMost = isMost;
    }

    public void calculatorRate(int allCount) {
        rate = allCount == 0 ? 0 : 1.0f * voteCount / allCount;
    }

    public void refresh(int allCount) {
        calculatorRate(allCount);
    }

    @Override
    public String toString() {
        return text + ":" + voteCount;
    }
}
