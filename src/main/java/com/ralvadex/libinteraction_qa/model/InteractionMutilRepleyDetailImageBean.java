package com.ralvadex.libinteraction_qa.model;

import com.ralvadex.clues.widget.multimodalitylist.inc.IBaseBean;
import com.ralvadex.clues.widget.multimodalitylist.inc.ItemViewProvider;

import java.util.ArrayList;

/**
 * A photo row of the answer detail (type 1702), with all photos of the answer for the gallery.
 */
public class InteractionMutilRepleyDetailImageBean implements IBaseBean {
    public int type_id = 1702;
    public String pic;
    public ArrayList<String> bigPicList;
    public int picPos;
    public int wight;
    public int hight;

    @Override
    public Class<? extends ItemViewProvider> getViewProviderClass() {
        return null;
    }

    @Override
    public int getStateType() {
        return type_id;
    }
}
