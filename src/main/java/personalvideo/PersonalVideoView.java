package personalvideo;

/** A user's video grid as its presenter (ListConfig) sees it. */
public interface PersonalVideoView {

    interface PersonalVideoListener {
        /**
         * A page of videos (a List of VideoData); maxNum tells how it was asked: 1 a refresh, 101
         * the first load (both replace the list), anything else a later page.
         */
        void onDataLoaded(Object datas, int isRef, int maxNum);

        /** 1 loaded, 2 failed, 3 no videos at all. */
        void onLoadResult(int resultCode);

        void onRefreshComplete();

        boolean isAttachedToActivity();
    }
}
