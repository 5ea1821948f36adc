package com.ralvadex.news.model.event;

/** Favourite changes heard across the news pages. */
public class FavEvent {

    /** A car series was added to (state 1) or removed from (0) the user's favourites. */
    public static class FavCarEvent {
        public String mSriesId;
        public int mState;

        public FavCarEvent() {
        }

        public FavCarEvent(String seriesId, int state) {
            this.mSriesId = seriesId;
            this.mState = state;
        }
    }
}
