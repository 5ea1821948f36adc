package com.ralvadex.news.model.itemmodel;

import android.content.Context;
import java.util.List;
import android.view.View;
import android.view.ViewGroup;
import com.ralvadex.news.model.cardmodel.INewDetailData;
/** The video-manual row of a car under a video. */
public class VideoDetailInstruct implements INewDetailData {
    public List<VideoDetailInstructModel.InstructVideo> mVideoList;
    public int mSeriesId;
    public String serialName;


    /** A car's video manual as the server sends it: the car and its videos. */
    public static class VideoDetailInstructModel {
        public int serialId;
        public String serialName;
        public List<InstructVideo> videos;

        public static class InstructVideo {
            public String videoId;
            public String shortVideoId;
            public String title;
            public String picture;
            public String firstPicture;
        }
    }

    @Override
    public int getViewType() {
        return 29;
    }

    @Override
    public View generateView(Context context, Object... args) {
        return null;
    }

    @Override
    public void onLayoutParams(ViewGroup.MarginLayoutParams layoutParams) {
    }
}
