package com.ralvadex.news.model.event;

/** Follow changes heard across the news pages. */
public class FocusEvent {

    /** A column programme was followed (mType true) or unfollowed; position: its row. */
    public static class FocusProgramEvent {
        public String mProgramId;
        public boolean mType;
        public int mPosition;

        public FocusProgramEvent() {
        }

        public FocusProgramEvent(String programId, boolean followed, int position) {
            this.mProgramId = programId;
            this.mType = followed;
            this.mPosition = position;
        }
    }

    /** The user's fans list changed (reload it). */
    public static class FocusRefreshFanEvent {
    }

    /** The user's follow list changed (reload it). */
    public static class FocusRefreshFocusEvent {
    }

    /** An institution's member list changed (reload it). */
    public static class FocusRefreshMemberEvent {
    }
}
