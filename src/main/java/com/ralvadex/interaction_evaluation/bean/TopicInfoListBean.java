/*
 * One tag of a review with its text, sort and rating. It serves both as a list row, with its type
 * in type_id, and as a cloneable value.
 */
package com.ralvadex.interaction_evaluation.bean;

import com.ralvadex.clues.widget.multimodalitylist.inc.IBaseBean;
import com.ralvadex.clues.widget.multimodalitylist.inc.ItemViewProvider;

/**
 * A tag of a review with its text for that tag (and its rating, order).
 */
public class TopicInfoListBean implements IBaseBean, Cloneable {
    public int type_id;
    public int tagId;
    public String name;
    public String content;
    public String mContent;
    public String title;
    public int sort;
    public float rating;
    public boolean flag;

    @Override
    public Object clone() {
        try {
            // Object.clone makes a shallow field copy, so the String fields are shared, which is
            // harmless because Strings are immutable. The class implements Cloneable, so the
            // checked exception cannot occur, and the catch only turns it into an unchecked one.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public int getStateType() {
        return type_id;
    }

    @Override
    public Class<? extends ItemViewProvider> getViewProviderClass() {
        return null;
    }
}
