/*
 * Models an album tile in an article's body. The public fields hold one cover photo and the
 * album's total. generateView builds an AlbumNewsView filled from this object, and onLayoutParams
 * stretches it to the parent's width.
 */
package com.ralvadex.news.model.conetentmodel;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.ralvadex.news.model.cardmodel.INewDetailData;
import com.ralvadex.news.newstruct.contentitemview.AlbumNewsView;

/** An album tile in an article's body: the cover photo of a car style and the album's photo count. */
public class AlbumData implements INewDetailData {
    public Photo data;
    public int total;

    public static class Photo {
        public String photoUrl;
        public int modelId;
        public String modelName;
        public int styleId;
    }

    @Override
    public int getViewType() {
        // Returns 1, the same view type as the other body blocks in this package that build their
        // own views.
        return 1;
    }

    @Override
    public View generateView(Context context, Object... args) {
        AlbumNewsView view = new AlbumNewsView(context);
        view.setDataToView(this);
        return view;
    }

    @Override
    public void onLayoutParams(ViewGroup.MarginLayoutParams layoutParams) {
        // Only the width is changed; height and margins stay as the caller set them.
        layoutParams.width = ViewGroup.MarginLayoutParams.MATCH_PARENT;
    }
}
