package com.ralvadex.libinteraction_qa.model;

import com.ralvadex.clues.widget.multimodalitylist.inc.IBaseBean;
import com.ralvadex.clues.widget.multimodalitylist.inc.ItemViewProvider;

/**
 * The edit and delete row under an answer of the reader (type 1703).
 */
public class InteractionMutilRepleyDetailFooterBean implements IBaseBean {
    public int type_id = 1703;
    /** veryfyStatus of the answer. */
    public int type;
    public boolean isBestAnswer;
    public boolean signGood;
    public String qusitonid;
    public String qustiontitle;
    public String answerId;

    @Override
    public Class<? extends ItemViewProvider> getViewProviderClass() {
        return null;
    }

    @Override
    public int getStateType() {
        return type_id;
    }
}
