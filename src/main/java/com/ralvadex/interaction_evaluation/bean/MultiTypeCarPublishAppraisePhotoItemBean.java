/*
 * A plain data record with public fields. getStateType reports type_id as the item's kind.
 */
package com.ralvadex.interaction_evaluation.bean;

import com.ralvadex.clues.widget.multimodalitylist.inc.IBaseBean;
import com.ralvadex.clues.widget.multimodalitylist.inc.ItemViewProvider;

import java.io.Serializable;

public class MultiTypeCarPublishAppraisePhotoItemBean implements IBaseBean, Serializable {
    public int type;
    public int type_id;
    public String url;
    public int cuttentStatus;
    public int progress;
    public int selectSize;
    public int position;
    public boolean isfrist = false;

    @Override
    public int getStateType() {
        return type_id;
    }

    @Override
    public Class<? extends ItemViewProvider> getViewProviderClass() {
        // Returns null, so no view provider class is tied to this item.
        return null;
    }
}
