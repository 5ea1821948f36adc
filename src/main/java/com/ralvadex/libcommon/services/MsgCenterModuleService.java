package com.ralvadex.libcommon.services;

import android.app.Activity;

/**
 * The message centre's service (ralvadex://draronoApp/msgcenter.core) as other modules call it:
 * chats with sellers and dealers, and group chats.
 */
public interface MsgCenterModuleService extends BusinessService {

    /** Opens the chat with a seller: chat id, seller id, name, mobile, dealer id and name, then details the chat may show. */
    void openMsgCenter(Activity activity, String targetId, String scId, String scName, String scMobile, String vendorId,
                       String vendorName, String scAvatar, String popular, String extra, String carId, String serialId);

    void openGroup(Activity activity, String groupId);

    void openChatGroup(Activity activity, String groupId);

    void openVendorChat(Activity activity, String vendorId, String vendorName, String vendorCityId, String serialId, String carId,
                        String subscribeUrl, String micLogo, String headIcon, String tuanType, String directSale,
                        String vendorSource, String initMsg);
}
