package com.drarono.bundleforbundle;

import android.app.Application;

import com.drarono.bundleforbundle.event.AppEvent;

/**
 * A module bundle the host binds at start (BundleManager), found through the manifest meta-data
 * entry whose name is the class and whose value is "IBundle"; its class carries @BundleInfo.
 */
public interface IBundle {

    void bind(Application application, boolean isDebug);

    void unbind();

    void onAppEvent(AppEvent event);
}
