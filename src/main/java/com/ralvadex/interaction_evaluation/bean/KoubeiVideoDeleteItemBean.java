/*
 * A single list row that carries a whole list of VideoInfo items. Its row type comes from type_id
 * as set by the builder, and no provider class is named (null).
 */
package com.ralvadex.interaction_evaluation.bean;

import com.ralvadex.clues.widget.multimodalitylist.inc.IBaseBean;
import com.ralvadex.clues.widget.multimodalitylist.inc.ItemViewProvider;

import java.util.List;

/**
 * The videos of the series on the review page (611).
 */
public class KoubeiVideoDeleteItemBean implements IBaseBean {
    public int type_id;
    public List<VideoInfo> videoInfos;

    @Override
    public int getStateType() {
        return type_id;
    }

    @Override
    public Class<? extends ItemViewProvider> getViewProviderClass() {
        return null;
    }
}
