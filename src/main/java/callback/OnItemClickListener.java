package callback;

import com.ralvadex.news.model.VideoGuide;

/** A video of a car's video manual was tapped. */
public interface OnItemClickListener {
    void onItemClick(VideoGuide.VideoGuideBean bean);
}
