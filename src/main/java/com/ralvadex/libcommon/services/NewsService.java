package com.ralvadex.libcommon.services;

import android.app.Activity;

/**
 * A module service that opens group chats and the message centre for other modules.
 */
public interface NewsService {

    void openGroup(Activity activity, String groupId);

    void openMsgCenter(Activity activity, String bussinessType, String sendSysMsgType, String bussinessId, String chatType,
                       String draroNoUserId, String huanxinUsername, String fromUser, String cmdId, String sysMsgTitle,
                       String sysMsgContent, String conversationTitle);
}
