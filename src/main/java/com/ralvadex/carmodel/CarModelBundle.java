/*
 * Registers the car-model component with the bundle host and passes host events into this module.
 * bind keeps the debug flag in mIsDebug, gives the Application and flag to the CarModelHost
 * singleton, and then initializes the clues module with the same values. onAppEvent turns chosen
 * host event ids into EventBus posts for this module's subscribers. unbind only logs.
 */
package com.ralvadex.carmodel;

import android.app.Application;

import com.ralvadex.carmodel.bean.event.CarModelCityChangeEvent;
import com.ralvadex.carmodel.bean.event.CarModelLoginInEvent;
import com.ralvadex.clues.CluesInitializer;
import com.drarono.bundleforbundle.IBundle;
import com.drarono.bundleforbundle.annotation.BundleInfo;
import com.drarono.bundleforbundle.event.AppEvent;
import com.drarono.library.ylog.YLog;

import org.greenrobot.eventbus.EventBus;

@BundleInfo(code = "1003", name = "carmodel", version = "1.0", description = "车型组件",
        hostVersion = "1.0")
public class CarModelBundle implements IBundle {

    public static boolean mIsDebug;

    @Override
    public void bind(Application application, boolean isDebug) {
        mIsDebug = isDebug;
        YLog.error("CarModelBundle bind");
        CarModelHost.getInstance().init(application, isDebug);
        initChildModule(application, isDebug);
    }

    @Override
    public void onAppEvent(AppEvent event) {
        // Only ids 1004 and 1001 are forwarded, each as a new event object on the default
        // EventBus. Any other id is dropped without effect.
        if (event.getEventId() == 1004) {
            EventBus.getDefault().post(new CarModelCityChangeEvent());
        } else if (event.getEventId() == 1001) {
            EventBus.getDefault().post(new CarModelLoginInEvent());
        }
    }

    @Override
    public void unbind() {
        YLog.error("CarModelBundle unbind");
    }


    private void initChildModule(Application application, boolean isDebug) {
        CluesInitializer.init(application, isDebug);
    }
}
