/*
 * Registers the interaction bundle with the bundle framework. Binding always adds the
 * interaction_qa router module, but sets up the switch and config helpers, the interaction manager
 * and the emoji model only in the main process. App events with id 1004 are turned into a
 * ChangeCityBean posted on the default EventBus. Unbinding only writes a log line.
 */
package com.ralvadex.interaction;

import android.app.Application;

import shared.BundleConfigHelper;
import shared.BundleSwitchHelper;

import com.ralvadex.emoji.YcEmojiUtil;
import com.ralvadex.interaction_evaluation.bean.ChangeCityBean;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.drarono.router.Router;
import com.drarono.bundleforbundle.IBundle;
import com.drarono.bundleforbundle.annotation.BundleInfo;
import com.drarono.bundleforbundle.event.AppEvent;
import com.drarono.library.ylog.YLog;
import org.greenrobot.eventbus.EventBus;

@BundleInfo(
        hostVersion = "1.0",
        name = "interaction",
        version = "1.0",
        code = "1007",
        description = "互动组件"
)
public class InteractionBundle implements IBundle {

    @Override
    public void bind(Application application, boolean isDebug) {
        // the Q&A pages this bundle carries (Interaction_qa route and interceptor tables)
        Router.addModules("interaction_qa");

        // The helpers and singletons are initialised only in the main process, so any other
        // process of the app gets the router module but none of this setup.
        if (ResourceUtils.isMainProcess(application)) {
            BundleSwitchHelper.init(isDebug);
            BundleConfigHelper.init(isDebug);
            InteractionManager.getInstance().init(application);
            YcEmojiUtil.updateModel(application);
        }
    }

    @Override
    public void onAppEvent(AppEvent event) {
        event.getMessage();

        int actionCode = event.getEventId();

        // Only event id 1004 is acted on; every other id reaches the default branch and is
        // ignored.
        switch (actionCode) {
            // the host app reports a city change
            case 1004:
                EventBus.getDefault().post(new ChangeCityBean());
                break;
            default:
                break;
        }
    }

    @Override
    public void unbind() {
        YLog.log("InteractionBundle unbind");
    }
}
