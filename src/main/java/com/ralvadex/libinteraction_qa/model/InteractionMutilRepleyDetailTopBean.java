package com.ralvadex.libinteraction_qa.model;

import com.drarono.viewmodel.user.model.User;
import com.ralvadex.clues.widget.multimodalitylist.inc.IBaseBean;
import com.ralvadex.clues.widget.multimodalitylist.inc.ItemViewProvider;

/**
 * The head row of the answer detail (type 1701): the question, the answer text and its author.
 */
public class InteractionMutilRepleyDetailTopBean implements IBaseBean {
    public int type_id = 1701;
    public Question question;
    public Answer answer;
    public String qustionid;
    public String topName;
    public int anserCount;
    public String content;
    public boolean hasBestAnswer;
    public boolean signGod;
    public String time;
    public int veryfyStatus;
    public String veryfyMessage;
    public int pagefrom;
    public String userImage;
    public long userid;
    public User user;
    /** Master brand id of the certified car of the author, -1 none. */
    public int carIcon = -1;
    public String carname;
    public String userName;
    /** 1 or 100 following, 0 not, -1 request under way. */
    public int isAttion;

    @Override
    public Class<? extends ItemViewProvider> getViewProviderClass() {
        return null;
    }

    @Override
    public int getStateType() {
        return type_id;
    }
}
