package mvp;

import com.ralvadex.news.model.VideoGuide;

import java.util.ArrayList;
import java.util.List;

/** A car's video manual (summary and atlas tabs): its groups of videos, page by page. */
public interface VideoGuideContract {

    interface Presenter {
        /** The first page of the car's groups. */
        void loadData(String carId);

        /** The same as loadData (the summary tab's name). */
        void loadVideoGuides(String carId);

        /** The page after the last one loaded. */
        void loadMore();

        void destroy();
    }

    interface View2 {
        /** The first page; videoIds: the commentary videos' ids in order (the player's list). */
        void showVideoGuides(List<VideoGuide> guides, ArrayList<Long> videoIds, boolean hasMore);

        void appendVideoGuides(List<VideoGuide> guides, List<Long> videoIds, boolean hasMore);

        void onLoadMoreFailed();

        void onLoadError();

        void onDataEmpty();

        boolean isActive();
    }
}
