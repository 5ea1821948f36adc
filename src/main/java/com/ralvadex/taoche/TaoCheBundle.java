/*
 * Hooks the taoche component into the host bundle lifecycle: bind records the debug flag and
 * initializes the component, onAppEvent forwards app event 1004 to EventBus subscribers as an
 * Android Message, and unbind only logs.
 */
package com.ralvadex.taoche;

import android.app.Application;
import android.os.Message;

import com.drarono.bundleforbundle.IBundle;
import com.drarono.bundleforbundle.annotation.BundleInfo;
import com.drarono.bundleforbundle.event.AppEvent;
import com.drarono.library.ylog.YLog;

import org.greenrobot.eventbus.EventBus;

@BundleInfo(
        code = "3001",//组件的业务ID
        name = "taoche",//组件的名称，英文命名
        hostVersion = "1.0",//组件的客户端版本号
        description = "淘车组件",//组件名称，中文命名
        version = "1.0"//组件的版本号
)
public class TaoCheBundle implements IBundle {
    /**
     * Static so any class in the component can read it after bind has run; it is false until then.
     */
    public static boolean mIsDebug;

    @Override
    public void bind(Application application, boolean isDebug) {
        mIsDebug = isDebug;
        YLog.error("TaoCheBundle bind");
        TaoCheInitializer.getInstance().init(application, isDebug);
    }

    @Override
    public void onAppEvent(AppEvent appEvent) {
        if (appEvent.getEventId() == 1004) {
            Message message = Message.obtain();
            message.what = 1004;
            EventBus.getDefault().post(message);
        }
    }

    @Override
    public void unbind() {
        YLog.error("TaoCheBundle unbind");
    }
}
