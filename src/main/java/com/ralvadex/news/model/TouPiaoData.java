/*
 * Builds the display model for a vote from either a CheyouList or a CardVote. Each option becomes
 * a TouPiaoLineData that refers back to its parent for the state and the total count. Each
 * constructor picks a TPState from the vote's status, its author and whether the user voted, then
 * calls calculateChildRateAndSetTheMost to fill in rates and the most-voted flags. onTouPiaoLe
 * writes a new vote into the source CheyouList only.
 */
package com.ralvadex.news.model;

import android.support.annotation.Keep;

import com.ralvadex.news.model.cardmodel.CardVote;
import com.ralvadex.news.model.cardmodel.CheyouList;
import com.ralvadex.news.model.cardmodel.TouPiaoDetail;
import com.ralvadex.news.model.cardmodel.TouPiaoItem;
import com.ralvadex.news.untils.UserManager;

import java.util.ArrayList;
import java.util.List;

public class TouPiaoData {

    public enum TPState {
        WEI_TOU, YI_TOU, JIE_SU, MY_SELF
    }

    @Keep
    public static class TouPiaoLineData {
        public String                             text;
        public int                                voteCount;
        public float                              rate;
        public boolean                            isMy;
        public boolean                            isMost;
        public TouPiaoData                        touPiaoData;
        public int                                id;

        public TouPiaoLineData(TouPiaoData touPiaoData, String text, int voteCount) {
            this.touPiaoData = touPiaoData;
            this.text = text;
            this.voteCount = voteCount;
        }

        public TouPiaoLineData setIsMy(boolean isMy) {
            this.isMy = isMy;
            return this;
        }

        public TouPiaoLineData setIsMost(boolean isMost) {
            this.isMost = isMost;
            return this;
        }

        public TouPiaoLineData(TouPiaoData touPiaoData, int id, String text, int voteCount) {
            this.touPiaoData = touPiaoData;
            this.id = id;
            this.text = text;
            this.voteCount = voteCount;
        }

        public TPState getState() {
            return touPiaoData.state;
        }

        /**
         * Stores and returns this option's share of the parent's total. For example, 20 votes of
         * 100 give 0.2. A total of 0 gives 0 and avoids dividing by zero.
         */
        public float calculatorRate() {
            int totalCount = touPiaoData.allCount;
            return rate = totalCount == 0 ? 0 : 1.0f * voteCount / totalCount;
        }
    }

    @Keep
    public static class NewsTouPiaoData extends TouPiaoData {

        String title;

        /**
         * Keeps the CardVote as the source object and copies the counts, the summary as the title
         * and each option's isOwn flag.
         */
        public NewsTouPiaoData(CardVote cardVote, UserInfo userInfo) {
            this.addtched = cardVote;
            allCount = cardVote.allCount;
            id = cardVote.id;
            title = cardVote.summary;
            List<CardVote.CardVoteOption> voteOptionList = cardVote.voteOptions;
            voteOptions = new ArrayList<>(voteOptionList.size());
            int size = voteOptionList.size();
            for (int i = 0; i < size; i++) {
                CardVote.CardVoteOption voteOption = voteOptionList.get(i);
                voteOptions.add(new TouPiaoLineData(this, voteOption.id, voteOption.optionText, voteOption.voteCount)
                        .setIsMy(voteOption.isOwn));
            }

            // The order of checks matters: a closed vote is JIE_SU even for its author. Next comes
            // MY_SELF, which needs a logged-in uid above 0 that matches the given userInfo; only
            // then does isVote choose YI_TOU or WEI_TOU.
            if (!cardVote.status) {
                state = TPState.JIE_SU;
            } else {
                if (UserManager.getInstance().getUid() > 0 && userInfo != null && UserManager.getInstance
                        ().getUid() == userInfo.uid) {
                    state = TPState.MY_SELF;
                } else {
                    if (cardVote.isVote) {
                        state = TPState.YI_TOU;
                    } else {
                        state = TPState.WEI_TOU;
                    }
                }
            }

            calculateChildRateAndSetTheMost();
        }

        @Override
        public String getTouPiaoTitle() {
            // Appends the total to the title; for example, summary "Q" with 12 votes gives
            // "Q(共12票)".
            return new StringBuilder(title).append("(共").append(allCount).append("票)").toString();
        }
    }

    public TPState                state;
    public int                    allCount;

    public List<TouPiaoLineData>  voteOptions;
    /**
     * The object this vote was built from, either a CheyouList or a CardVote; onTouPiaoLe casts it
     * back.
     */
    public Object                 addtched;
    public int                    id;

    /**
     * Returns null rather than an empty object when the vote data is missing.
     */
    public static TouPiaoData fromCheyouList(CheyouList cheyouList) {
        if (cheyouList == null || cheyouList.vote == null) return null;
        return new TouPiaoData(cheyouList);
    }

    public static TouPiaoData fromNews(CardVote cardVote, UserInfo user) {
        if (cardVote == null) return null;
        return new NewsTouPiaoData(cardVote, user);
    }

    public TouPiaoData() {}

    public TouPiaoData(CheyouList cheyouList) {
        if (cheyouList == null || cheyouList.vote == null) return;
        addtched = cheyouList;

        TouPiaoDetail touPiaoDetail = cheyouList.vote;
        this.allCount = touPiaoDetail.allCount;


        List<TouPiaoItem> voteOptionList = touPiaoDetail.voteOptions;
        voteOptions = new ArrayList<>(voteOptionList.size());
        int size = voteOptionList.size();
        for (int i = 0; i < size; i++) {
            TouPiaoItem voteOption = touPiaoDetail.voteOptions.get(i);
            voteOptions.add(new TouPiaoLineData(this, voteOption.id, voteOption.text, voteOption.voteCount));
        }

        // checkOptionOrder is 1-based, and 0 means no vote; 2 marks the option at index 1 as the
        // user's own.
        if (touPiaoDetail.checkOptionOrder > 0) {
            voteOptions.get(touPiaoDetail.checkOptionOrder - 1).setIsMy(true);
        }

        if (touPiaoDetail.status == 0) {
            state = TPState.JIE_SU;
        } else {
            // Here a uid only has to differ from -1, while NewsTouPiaoData needs a uid above 0.
            if (UserManager.getInstance().getUid() != -1 && UserManager.getInstance().getUid() == cheyouList
                    .getUserId()) {
                state = TPState.MY_SELF;
            } else {
                if (touPiaoDetail.checkOptionOrder > 0) {
                    state = TPState.YI_TOU;
                } else {
                    state = TPState.WEI_TOU;
                }
            }
        }

        calculateChildRateAndSetTheMost();
    }

    // marks every option sharing the highest vote count (at least 1) as the most voted one
    public void calculateChildRateAndSetTheMost() {
        // Because max starts at 1, options with 0 votes are never marked, and an all-zero vote
        // marks none. Each pass clears isMost before the final marking, so it can be called again
        // after counts change. With the counts 20, 50, 30 and 0 from getTemp, only index 1 is
        // marked, and the rates become 0.2, 0.5, 0.3 and 0.
        int max = 1;
        List<Integer> maybeTheMostOnes = new ArrayList<>();
        int size = voteOptions.size();
        for (int i = 0; i < size; i++) {
            int count = voteOptions.get(i).voteCount;
            if (count > max) {
                maybeTheMostOnes.clear();
                maybeTheMostOnes.add(i);
                max = count;
            } else if (count == max) {
                maybeTheMostOnes.add(i);
            }
            voteOptions.get(i).setIsMost(false);
            voteOptions.get(i).calculatorRate();
        }

        for (Integer integer : maybeTheMostOnes) {
            voteOptions.get(integer).setIsMost(true);
        }
    }

    /**
     * Builds a fixed sample with four options that total 100, the third marked as the user's own.
     */
    public static TouPiaoData getTemp(){
        TouPiaoData touPiaoData = new TouPiaoData();
        touPiaoData.state = TPState.YI_TOU;
        touPiaoData.allCount = 100;
        touPiaoData.voteOptions = new ArrayList<>();
        TouPiaoLineData lineData1 = new TouPiaoLineData(touPiaoData, "我是投票1", 20);
        TouPiaoLineData lineData2 = new TouPiaoLineData(touPiaoData, "我是投票2", 50);
        TouPiaoLineData lineData3 = new TouPiaoLineData(touPiaoData, "我是投票3", 30);
        TouPiaoLineData lineData4 = new TouPiaoLineData(touPiaoData, "我是投票4", 0);
        lineData3.setIsMy(true);
        touPiaoData.voteOptions.add(lineData1);
        touPiaoData.voteOptions.add(lineData2);
        touPiaoData.voteOptions.add(lineData3);
        touPiaoData.voteOptions.add(lineData4);
        touPiaoData.calculateChildRateAndSetTheMost();
        return touPiaoData;
    }

    public String getTouPiaoTitle(){
        return "投票";
    }

    /**
     * selectedPosition is a 0-based index and is stored 1-based, as the CheyouList constructor
     * reads it. Only the source CheyouList's counts change, not this object's allCount or
     * voteOptions. A CardVote source is left alone.
     */
    public void onTouPiaoLe(int selectedPosition,int originPosition) {
        if(addtched == null) return;
        if(addtched instanceof CheyouList) {
            CheyouList cheyouList = (CheyouList) this.addtched;
            cheyouList.vote.checkOptionOrder = selectedPosition + 1;
            cheyouList.vote.allCount += 1;
            cheyouList.vote.voteOptions.get(selectedPosition).voteCount += 1;
        }
    }


}
