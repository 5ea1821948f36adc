/*
 * Detail-page row describing a programme and its episode entries. getViewType reports the fixed
 * view type 22.
 */
package com.ralvadex.news.model;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import com.ralvadex.news.model.cardmodel.INewDetailData;
import java.util.List;

/** The column programme an article or video belongs to, with its episodes. */
public class Program implements INewDetailData, java.io.Serializable {
    public String id;
    public boolean programSubscribed;
    public String name;
    public List<ProgramItem> items;


    /**
     * This class is also Serializable because Java serialization of a Program fails if any element
     * of items is not.
     */
    public static class ProgramItem implements java.io.Serializable {
    public String entityId;
    public int entityType;
    public String title;
    public List<String> cover;

    }

    @Override
    public int getViewType() {
        return 22;
    }

    @Override
    public View generateView(Context context, Object... args) {
        return null;
    }

    @Override
    public void onLayoutParams(ViewGroup.MarginLayoutParams layoutParams) {
    }
}
