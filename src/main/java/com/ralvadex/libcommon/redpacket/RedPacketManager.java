/*
 * Gives screens one entry point for the packet rain: it fetches the rain's start-up configuration,
 * connects taps on the rain view to the live dialog, and shows the promotional news dialog.
 * fetchRainConfig reports through RedPacketCallback. setupRainClick must be called on a rain view
 * before its packets can open dialogs, while showLiveDialog opens the same dialog without pausing
 * the rain. The instance keeps no fields, so each call works only on the arguments it is given.
 */
package com.ralvadex.libcommon.redpacket;

import carmodel.presenter.RedPacketApi;
import carmodel.presenter.RequestManager;
import carmodel.presenter.ResultObserver;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.view.View;

import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.libcommon.redpacket.model.RedPacketNewsResponse;
import com.ralvadex.libcommon.redpacket.view.RedPacketRainView;
import com.ralvadex.libcommon.tools.AutoEasyPrefs;
import com.ralvadex.libcommon.tools.SchedulerUtils;
import com.ralvadex.libcommon.tools.StringUtils;

public class RedPacketManager {

    private static RedPacketManager instance;

    private RedPacketManager() {
    }

    /**
     * Created lazily under the class lock, so concurrent first calls still get a single instance.
     */
    public static synchronized RedPacketManager getInstance() {
        if (instance == null) {
            instance = new RedPacketManager();
        }
        return instance;
    }

    public interface RedPacketCallback {
        void onSuccess(RedPacketNewsResponse response);

        void onError(Throwable throwable);
    }

    /**
     * A null callback returns before any request is sent, since there would be nothing to report
     * to.
     */
    public void fetchRainConfig(final RedPacketCallback callback) {
        if (callback == null) {
            return;
        }
        RequestManager.createService(RedPacketApi.class).getRedPacketNews("https://gateway.example/provider-red-packets/red-packet-rain/init-control")
                .compose(SchedulerUtils.threadPoolTransformer())
                .subscribe(new ResultObserver<HttpResult<RedPacketNewsResponse>>() {
                    @Override
                    public void handleSuccess(HttpResult<RedPacketNewsResponse> httpResult) {
                        handleResult(httpResult);
                    }

                    public void handleResult(HttpResult<RedPacketNewsResponse> result) {
                        // A null result calls neither method, so callers cannot rely on getting
                        // exactly one callback. A failed result wraps the server message in a
                        // Throwable, and a success with no data is reported as an error as well.
                        if (result != null) {
                            if (result.isSuccess()) {
                                RedPacketNewsResponse data = result.data;
                                if (data != null) {
                                    callback.onSuccess(data);
                                } else {
                                    callback.onError(new Throwable("data is null"));
                                }
                            } else {
                                callback.onError(new Throwable(result.message));
                            }
                        }
                    }

                    @Override
                    public void handleError(Throwable e) {
                        callback.onError(e);
                    }
                });
    }

    public void showLiveDialog(@NonNull final RedPacketRainView redPacketRainView,
                               @NonNull final Activity activity, @NonNull final String packetId,
                               final int unpackType) {
        // These checks cover callers that ignore the annotations; an empty packet id also opens
        // nothing.
        if (redPacketRainView == null || activity == null
                || StringUtils.isEmpty(packetId)) {
            return;
        }
        // Unlike the tap path in setupRainClick, the rain is not paused here, yet the dialog's
        // buttons still call restartRain.
        RedPacketLiveDialog redPacketDialog = new RedPacketLiveDialog(activity);
        redPacketDialog.setRedPacketData(unpackType, redPacketRainView, packetId);
        redPacketDialog.show();
    }

    /**
     * Pauses the rain while a packet's dialog is open. The dialog's continue and close buttons and
     * the back key restart it unless the rain is already over.
     */
    public void setupRainClick(@NonNull final RedPacketRainView redPacketRainView,
                               @NonNull final Activity activity, @NonNull final String packetId,
                               final int unpackType) {
        if (redPacketRainView == null || activity == null
                || StringUtils.isEmpty(packetId)) {
            return;
        }
        redPacketRainView.setOnRedPacketClickListener(new RedPacketRainView.OnRedPacketClickListener() {
            @Override
            public void onRedPacketClickListener(RedPacketRainItem item) {
                // Each tap builds a new dialog, and the rain is paused before it is shown.
                redPacketRainView.pauseRain();
                RedPacketLiveDialog redPacketDialog = new RedPacketLiveDialog(activity);
                redPacketDialog.setRedPacketData(unpackType, redPacketRainView, packetId);
                redPacketDialog.show();
            }

            @Override
            public void onRedPacketFinish() {
                // Hides the rain view once the rain reports that it has finished.
                if (redPacketRainView != null) {
                    redPacketRainView.setVisibility(View.GONE);
                }
            }
        });
    }

    public void showNewsDialog(@NonNull RedPacketNewsResponse response,
                               @NonNull Activity activity) {
        if (response == null || activity == null) {
            return;
        }
        RedPacketNewsDialog newsDialog = new RedPacketNewsDialog(activity);
        // The background url and the first and second messages fill the unopened face's image,
        // title and content.
        newsDialog.setContent(response.Bg, response.Msg1, response.Msg2);
        newsDialog.show();
        // Stores true under the response id converted to a string, right after the dialog is
        // shown, then calls release on the same default instance.
        AutoEasyPrefs.getDefaultInstance().putBoolean(response.id + "", true);
        AutoEasyPrefs.getDefaultInstance().release();
    }

}
