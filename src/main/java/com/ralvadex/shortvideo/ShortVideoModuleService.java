package com.ralvadex.shortvideo;

import android.app.Application;

import com.drarono.router.IModuleService;

/** The short-video module's service (svc:shortVideo.core); no caller asks it anything yet. */
public class ShortVideoModuleService implements IModuleService {

    @Override
    public void init(Application application) {
        if (ShortVideoGlobals.getInstance().getContext() == null) {
            ShortVideoGlobals.getInstance().init(application, false);
        }
    }

    @Override
    public boolean isAvailiable() {
        return true;
    }

    @Override
    public void release() {
    }
}
