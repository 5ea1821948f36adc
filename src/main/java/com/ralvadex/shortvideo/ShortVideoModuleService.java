package com.ralvadex.shortvideo;

import android.app.Activity;
import android.app.Application;
import android.support.v4.app.Fragment;

import com.drarono.router.IModuleService;
import com.ralvadex.libcommon.tools.ToastUtils;
import com.sudi.route.annotation.Parameter;
import com.sudi.route.annotation.ServiceMethod;

/**
 * The short-video module's service (svc:shortVideo.core): the recommended short videos as a tab
 * (the news module's short-video tab asks for it). Recording and publishing videos are not part of
 * this app: those requests say so.
 */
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

    /** The recommended short videos (two-column list), for a host's tab. */
    @ServiceMethod("getShortVideoFragment")
    public Fragment getShortVideoFragment() {
        return new RecommendListFragment();
    }

    /** A car series' short videos (two-column list). */
    @ServiceMethod("getSerialShortVideoFragment")
    public Fragment getSerialShortVideoFragment(@Parameter("serialId") String serialId) {
        return com.ralvadex.shortvideo.fragment.ShortVideoListFragment.newInstance(serialId, false);
    }

    /** A user's short videos (two-column grid). */
    @ServiceMethod("getUserShortVideoFragment")
    public Fragment getUserShortVideoFragment(@Parameter("userId") String userId) {
        return com.ralvadex.shortvideo.fragment.InteractionPersonalFragment.newInstance(userId);
    }

    /** Recording a review video: this app has no recorder. */
    @ServiceMethod("startVideoRecord")
    public void startVideoRecord(@Parameter("key_activity") Activity activity, @Parameter("key_from") Integer from,
                                 @Parameter("key_serialName") String serialName, @Parameter("key_serialId") String serialId,
                                 @Parameter("key_title") String title) {
        ToastUtils.show("暂不支持录制视频");
    }

    /** Sending a failed upload again: nothing is uploaded by this app. */
    @ServiceMethod("republicVideo")
    public void republicVideo() {
    }
}
