/*
 * Registers the clues module with the bundle framework. On bind it stores the debug flag in a
 * static field and hands the application and flag to the CluesConfig singleton, while unbind only
 * logs and app events are ignored.
 */
package com.ralvadex.clues;

import android.app.Application;

import com.drarono.bundleforbundle.IBundle;
import com.drarono.bundleforbundle.annotation.BundleInfo;
import com.drarono.bundleforbundle.event.AppEvent;
import com.drarono.library.ylog.YLog;

@BundleInfo(
        name = "clues",
        code = "2002",
        description = "线索组件",
        version = "1.0",
        hostVersion = "1.0"
)
public class CluesBundle implements IBundle {

    /**
     * Static and overwritten on each bind, so it holds the last flag passed in;
     * CluesInitializer.init writes it too.
     */
    public static boolean mIsDebug;

    @Override
    public void bind(Application application, boolean isDebug) {
        mIsDebug = isDebug;
        YLog.error("CluesBundle bind");
        CluesConfig.getInstance().init(application, isDebug);
    }

    @Override
    public void unbind() {
        YLog.error("CluesBundle unbind");
    }

    @Override
    public void onAppEvent(AppEvent appEvent) {

    }

}
