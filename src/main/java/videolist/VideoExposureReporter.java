package videolist;

import com.ralvadex.shortvideo.database.model.VideoData;

import java.util.List;

import support.ExposureReporter;

/** A car series' grid: the videos from..to were seen. */
public final class VideoExposureReporter {
    private VideoExposureReporter() {
    }

    public static void report(List<VideoData> videos, int from, int to, String serialId) {
        ExposureReporter.reportExposure(videos, from, to, serialId);
    }
}
