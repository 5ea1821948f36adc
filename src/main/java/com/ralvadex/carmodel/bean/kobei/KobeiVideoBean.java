/*
 * One video item for lists, holding a video id, a cover image and a first-frame image, with
 * type_id as its state type.
 */
package com.ralvadex.carmodel.bean.kobei;

import com.ralvadex.clues.widget.multimodalitylist.inc.IBaseBean;
import com.ralvadex.clues.widget.multimodalitylist.inc.ItemViewProvider;

public class KobeiVideoBean implements IBaseBean {
    public String firstFrame;
    public int type_id;
    public String videoId;
    public String videoImage;
    private Class<? extends ItemViewProvider> viewProviderClass;

    public int getStateType() {
        return type_id;
    }

    public Class<? extends ItemViewProvider> getViewProviderClass() {
        return viewProviderClass;
    }
}
