/*
 * State of one end-of-article bar, view kind 2: praise flag and count, the item's id and type, a
 * success flag and the share data.
 */
package com.ralvadex.news.model.itemmodel;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import com.ralvadex.news.model.cardmodel.INewDetailData;
import com.ralvadex.news.model.ShareData;

/** The praise and share bar at the end of an article. */
public class PariseAndShareModel implements INewDetailData {
    public boolean mIsParise;
    /**
     * Count and flag are separate fields, so whoever changes one must set the other.
     */
    public int mParise;
    public String mId;
    public String mType;
    public boolean mIsSucess;
    public ShareData shareData;

    @Override
    public int getViewType() {
        return 2;
    }

    @Override
    public View generateView(Context context, Object... args) {
        return null;
    }

    @Override
    public void onLayoutParams(ViewGroup.MarginLayoutParams layoutParams) {
    }
}
