/*
 * Plugs the short-video module into the host's bundle system: bind passes the application and
 * debug flag to ShortVideoGlobals. onAppEvent turns host event 1006, whose message is a JSON user
 * record, into a GloalBean posted on the default EventBus. unbind only writes a log line.
 */
package com.ralvadex.shortvideo;

import android.app.Application;

import com.ralvadex.shortvideo.model.GloalBean;
import com.ralvadex.shortvideo.model.GloalBeanOne;
import com.ralvadex.shortvideo.model.InternationResultUserBean;
import carmodel.presenter.GsonProvider;
import com.drarono.bundleforbundle.IBundle;
import com.drarono.bundleforbundle.annotation.BundleInfo;
import com.drarono.bundleforbundle.event.AppEvent;
import com.drarono.library.ylog.YLog;

import org.greenrobot.eventbus.EventBus;

@BundleInfo(
        name = "shortvideo",
        description = "小视频组件",
        version = "1.0",
        hostVersion = "1.0",
        code = "1010")
public class ShortVideoBundle implements IBundle {

    @Override
    public void bind(Application application, boolean isDebug) {
        ShortVideoGlobals.getInstance().init(application, isDebug);
    }

    @Override
    public void onAppEvent(AppEvent appEvent) {
        String s = appEvent.getMessage();
        // 1006 carries a user's follow state, forwarded as a global event
        if (appEvent.getEventId() == 1006) {
            try {
                // Any exception from here on is caught below, including one from parsing the
                // message, so a bad message posts nothing.
                final InternationResultUserBean fromJson = GsonProvider.getInstance().fromJson(s, InternationResultUserBean.class);
                // Records with isFlag 3 are dropped before any bean is built.
                if (fromJson.isFlag == 3) {
                    return;
                }
                final GloalBean gloalBean = new GloalBean();
                gloalBean.eventCode = 1;
                gloalBean.data = new GloalBeanOne();
                // The uid goes through a StringBuilder so it becomes text whatever its type; for
                // example, 42 becomes "42".
                gloalBean.data.id = new StringBuilder().append(fromJson.getUid()).toString();
                // Only followType 1 and 0 set status. Any other value leaves status as
                // GloalBeanOne initialises it.
                if (fromJson.followType == 1) {
                    gloalBean.data.status = true;
                } else if (fromJson.followType == 0) {
                    gloalBean.data.status = false;
                }
                EventBus.getDefault().post(gloalBean);
            }
            catch (Exception ex) {}
        }
    }

    @Override
    public void unbind() {
        YLog.log("InteractionBundle unbind");
    }
}
