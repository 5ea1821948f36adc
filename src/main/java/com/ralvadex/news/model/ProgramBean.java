/*
 * Detail-page row holding a programme's episode list under a video, reported as view type 23. It
 * is the type of VideoDetailModel.program, so both it and ItemsBean must stay Serializable for a
 * VideoDetailModel to serialize.
 */
package com.ralvadex.news.model;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import com.ralvadex.news.model.cardmodel.INewDetailData;
import java.util.List;

/** A programme's episode list under a video. */
public class ProgramBean implements INewDetailData, java.io.Serializable {
    public boolean programSubscribed;
    public String selectVideoId;
    public String videoId;
    public int type;
    public String name;
    public String itemCount;
    public List<ItemsBean> items;
    public String id;


    public static class ItemsBean implements java.io.Serializable {
    public String entityId;
    /**
     * This is a String here, unlike the int entityType of Program.ProgramItem, so the two item
     * types are not interchangeable.
     */
    public String entityType;
    public String title;
    public int temMsg;
    public List<String> cover;
    public int position;
    public String videoId;

    }

    @Override
    public int getViewType() {
        return 23;
    }

    @Override
    public View generateView(Context context, Object... args) {
        return null;
    }

    @Override
    public void onLayoutParams(ViewGroup.MarginLayoutParams layoutParams) {
    }
}
