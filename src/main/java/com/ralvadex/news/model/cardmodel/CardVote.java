package com.ralvadex.news.model.cardmodel;

import java.util.List;

/** The vote of an article's vote card (summary, options, whether it is open and the user voted). */
public class CardVote {
    public int allCount;
    public int id;
    public String summary;
    public List<CardVoteOption> voteOptions;
    /** true while the vote is open. */
    public boolean status;
    public boolean isVote;

    public static class CardVoteOption {
        public int id;
        public boolean isOwn;
        public String optionText;
        public int voteCount;
    }
}
