/*
 * Wraps poll data built from a card and the user's info, and renders it as a VoteView at full
 * width. from builds the TouPiaoData. generateView binds that data and, when arguments are given,
 * sets args[0] as the vote availability listener.
 */
package com.ralvadex.news.model.conetentmodel;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.ralvadex.news.model.TouPiaoData;
import com.ralvadex.news.model.UserInfo;
import com.ralvadex.news.model.cardmodel.Card;
import com.ralvadex.news.model.cardmodel.INewDetailData;
import com.ralvadex.news.newstruct.VoteAvailableListener;
import com.ralvadex.news.newstruct.vote.VoteView;

public class LVote implements INewDetailData {
    public TouPiaoData tpd;


    @Override
    public int getViewType() {
        return 1;
    }

    @Override
    public View generateView(Context context, Object... args) {
        final VoteView voteView = new VoteView(context);
        voteView.setData(this.tpd);
        if (args.length > 0) {
            // Only args[0] is read, and any non-null value that is not a VoteAvailableListener
            // makes the cast throw.
            voteView.setCallBackAvaiableListener((VoteAvailableListener) args[0]);
        }
        return voteView;
    }

    @Override
    public void onLayoutParams(ViewGroup.MarginLayoutParams layoutParams) {
        layoutParams.width = ViewGroup.MarginLayoutParams.MATCH_PARENT;
    }

    /**
     * 解析投票数据
     */
    public static LVote from(Card card, UserInfo userInfo) {
        // The user info is passed into the conversion along with the card's vote data.
        TouPiaoData touPiaoData = TouPiaoData.fromNews(card.voteData, userInfo);
        LVote lVote = new LVote();
        lVote.tpd = touPiaoData;
        return lVote;
    }
}
