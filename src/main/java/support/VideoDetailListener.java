package support;

import com.ralvadex.shortvideo.model.VideoList;

/** Told about a list of videos shown with a video (its loading and pages). */
public interface VideoDetailListener {
    void onListLoading();

    void onListLoaded(VideoList list);

    void onListRefreshed(VideoList list);

    void setData(VideoList videoList);
}
