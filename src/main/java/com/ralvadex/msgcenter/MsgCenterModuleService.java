/*
 * The message centre's route module service. init creates the home tab fragment once,
 * getHomeTabContainer returns it and release drops it. The service methods open chat screens for
 * sellers, vendors and groups. The ServiceMethod and Parameter annotations give each method and
 * argument the name it is called by through the route library.
 */
package com.ralvadex.msgcenter;

import android.app.Activity;
import android.app.Application;

import com.ralvadex.libcommon.HomeTabContainer;
import com.ralvadex.rongyun.activity.ConversationActivity;
import com.ralvadex.rongyun.activity.ConversationGroupActivity;
import com.sudi.route.annotation.ModuleService;
import com.sudi.route.annotation.Parameter;
import com.sudi.route.annotation.ServiceMethod;

/**
 * The message centre's module service: gives the home screen its message tab and opens chats with
 * sellers, dealers and groups.
 */
@ModuleService(value = "ralvadex://draronoApp/msgcenter.core")
public class MsgCenterModuleService implements com.ralvadex.libcommon.services.MsgCenterModuleService {

    /**
     * Null before init and after release, so getHomeTabContainer returns null at those times.
     */
    private MsgCenterIndexFragment indexFragment;

    @Override
    public void init(Application application) {
        // Repeated init calls keep the fragment already made.
        if (indexFragment == null) {
            indexFragment = MsgCenterIndexFragment.newInstance();
        }
    }

    @Override
    public boolean isAvailiable() {
        return true;
    }

    @Override
    public void release() {
        indexFragment = null;
    }

    @Override
    public HomeTabContainer getHomeTabContainer() {
        return indexFragment;
    }

    @Override
    @ServiceMethod("openMsgCenter")
    public void openMsgCenter(@Parameter("activity") Activity activity, @Parameter("targetId") String targetId,
                              @Parameter("scId") String scId, @Parameter("scName") String scName,
                              @Parameter("scMobile") String scMobile, @Parameter("vendorId") String vendorId,
                              @Parameter("vendorName") String vendorName, @Parameter("scAvatar") String scAvatar,
                              @Parameter("popular") String popular, @Parameter("extra") String extra,
                              @Parameter("carId") String carId, @Parameter("serialId") String serialId) {
        // Arguments go in ConversationActivity's order, not this method's: seller name, vendor
        // name, seller id, seller mobile, vendor id.
        ConversationActivity.startChatWithSeller(activity, targetId, scName, vendorName, scId, scMobile, vendorId);
    }

    @Override
    @ServiceMethod("openGroup")
    public void openGroup(@Parameter("activity") Activity activity, @Parameter("groupId") String groupId) {
        // Marks the start with "group_from_schema" as its source, while openChatGroup opens the
        // same group screen through a plain start.
        ConversationGroupActivity.startWithFrom(activity, groupId, "group_from_schema");
    }

    @Override
    @ServiceMethod("openChatGroup")
    public void openChatGroup(@Parameter("activity") Activity activity, @Parameter("groupId") String groupId) {
        ConversationGroupActivity.start(activity, groupId);
    }

    @Override
    @ServiceMethod("openVendorChat")
    public void openVendorChat(@Parameter("activity") Activity activity, @Parameter("vendorId") String vendorId,
                               @Parameter("vendorName") String vendorName, @Parameter("vendorCityId") String vendorCityId,
                               @Parameter("serialId") String serialId, @Parameter("carId") String carId,
                               @Parameter("subscribeUrl") String subscribeUrl, @Parameter("micLogo") String micLogo,
                               @Parameter("headIcon") String headIcon, @Parameter("tuanType") String tuanType,
                               @Parameter("directSale") String directSale, @Parameter("vendorSource") String vendorSource,
                               @Parameter("initMsg") String initMsg) {
        // The vendor name is passed in both name positions, with an empty string last.
        ConversationActivity.startChat(activity, vendorId, vendorName, vendorName, "");
    }
}
