/*
 * Shows the dialog a user sees after tapping a packet in a running rain, and calls the unpack
 * service for that packet. RedPacketManager builds it, hands over the unpack type, the rain view
 * and the packet id through setRedPacketData, then shows it. A tap on the unopened packet unpacks
 * at once when logged in, or first runs the login flow and unpacks on success. The reply swaps the
 * unopened layout for the opened one. The continue and close buttons dismiss the dialog and resume
 * the rain unless the rain view reports it is over, and a request error also chooses between
 * resuming and stopping the rain.
 */
package com.ralvadex.libcommon.redpacket;

import carmodel.presenter.RedPacketApi;
import carmodel.presenter.RequestManager;
import carmodel.presenter.ResultConsumer;
import carmodel.presenter.ResultObserver;
import carmodel.presenter.ImageLoader3;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvadex.component.R;
import com.ralvadex.libcommon.commentsystem.util.ModelServiceUtil;
import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.libcommon.redpacket.model.RedPacketUnpackResponse;
import com.ralvadex.libcommon.redpacket.view.RedPacketRainView;
import com.ralvadex.libcommon.services.ServiceLocator;
import com.ralvadex.libcommon.tools.DeviceInfo;
import com.ralvadex.libcommon.tools.DigestUtils;
import com.ralvadex.libcommon.tools.SchedulerUtils;
import com.ralvadex.libcommon.tools.ToastUtils;
import com.ralvadex.libcommon.webview.WebViewLauncher;

import io.reactivex.Observable;

public class RedPacketLiveDialog extends Dialog implements View.OnClickListener {

    /**
     * Kept so onClick can cast it to Activity for the login dialog and the web view; with a
     * non-Activity context those taps throw ClassCastException.
     */
    private Context context;
    private TextView noRedPacketText;
    private ImageView brandLogoView;
    private TextView brandNameText;
    private LinearLayout tipsLayout;
    private TextView coinsText;
    private TextView continueButton;
    private TextView readRedPacketButton;
    private TextView tipsText;
    private LinearLayout openLayout;
    private ImageView unOpenImage;
    private FrameLayout unOpenLayout;
    private ImageView closeButton;
    /**
     * Set by setRedPacketData and null until then, which is why each use checks it for null.
     */
    private RedPacketRainView rainView;
    private String redPacketId;
    /**
     * Sent with the unpack request; stays 2 unless setRedPacketData replaces it.
     */
    private int unpackType = 2;

    public RedPacketLiveDialog(@NonNull Context context) {
        super(context, R.style.common_dialog);
        initViews(context);
    }

    private void initViews(@NonNull Context context) {
        this.context = context;
        setContentView(R.layout.component_red_packet_live_dialog_layout);

        noRedPacketText = (TextView) findViewById(R.id.tv_no_red_packet);
        brandLogoView = (ImageView) findViewById(R.id.iv_brand_logo);
        brandNameText = (TextView) findViewById(R.id.tv_branch);
        tipsLayout = (LinearLayout) findViewById(R.id.ll_red_packet_tips);
        coinsText = (TextView) findViewById(R.id.tv_coins);
        continueButton = (TextView) findViewById(R.id.tv_continue);
        readRedPacketButton = (TextView) findViewById(R.id.tv_read_my_red_packet);
        tipsText = (TextView) findViewById(R.id.tv_tips);
        openLayout = (LinearLayout) findViewById(R.id.ll_open_red_packet);
        unOpenImage = (ImageView) findViewById(R.id.iv_un_open_red_packet);
        unOpenLayout = (FrameLayout) findViewById(R.id.fl_un_open_red_packet);
        closeButton = (ImageView) findViewById(R.id.iv_close_dialog);

        // Outside taps are ignored. The continue and close buttons and the back key (which cancels
        // the dialog) are the paths that call restartRain.
        setCanceledOnTouchOutside(false);
        setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (rainView != null && !rainView.isOver) {
                    rainView.restartRain();
                }
            }
        });
        unOpenImage.setOnClickListener(this);
        continueButton.setOnClickListener(this);
        readRedPacketButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);

    }

    /**
     * Call before the user can tap the packet: unpackRedPacket reads the type and id, and the
     * buttons, the cancel listener and the error path act on the rain view.
     */
    public void setRedPacketData(@NonNull int unpackType, @NonNull RedPacketRainView rainView, @NonNull String redPacketId) {
        this.unpackType = unpackType;
        this.rainView = rainView;
        this.redPacketId = redPacketId;
    }

    /**
     * Concatenates the fixed salt, packet id, user id, stored device id and the salt again, in
     * that order, and digests the result. Without a user service it returns an empty string, and
     * the request is still sent with it.
     */
    private String buildSignature(@NonNull String redPacketId) {
        DeviceInfo deviceInfo = DeviceInfo.getInstance();
        if (ServiceLocator.getUserService() != null) {
            return DigestUtils.digest("YOUR_SIGN_SALT" + redPacketId + ModelServiceUtil.getUserId() + deviceInfo.getSpDeviceId() + "YOUR_SIGN_SALT");
        }
        return "";
    }

    @Override
    public void onClick(View v) {
        // Unpacking needs a login service; without one the tap does nothing.
        if (v.getId() == R.id.iv_un_open_red_packet) {
            if (ServiceLocator.getLoginService() != null) {
                if (ModelServiceUtil.isLogin()) {
                    unpackRedPacket();
                } else {
                    // A null observable means nothing happens. On a successful login the unpack
                    // runs without a second tap, and a login error is only printed.
                    Observable<Intent> observable = ModelServiceUtil.doLoginDialogWithResult(((Activity) context));
                    if (observable != null) {
                        observable.subscribe(new ResultConsumer<Intent>() {
                            @Override
                            public void accept(Intent intent) throws Exception {
                                onLoginSuccess(intent);
                            }

                            public void onLoginSuccess(Intent intent) throws Exception {
                                unpackRedPacket();
                            }
                        }, new ResultConsumer<Throwable>() {
                            @Override
                            public void accept(Throwable e) throws Exception {
                                onLoginError(e);
                            }

                            public void onLoginError(Throwable e) throws Exception {
                                e.printStackTrace();
                            }
                        });
                    }
                }
            }

        } else if (v.getId() == R.id.tv_continue) {
            // Dismisses first, then resumes the rain only while it is still running, so a finished
            // rain is not started again.
            dismiss();
            if (rainView != null && !rainView.isOver) {
                rainView.restartRain();
            }
        } else if (v.getId() == R.id.tv_read_my_red_packet) {
            // The dialog is not dismissed here, so it is still there when the user returns from
            // the web view.
            WebViewLauncher.launch((Activity) context,
                    "https://h5.example/static/packetList/html/index.html");
        } else if (v.getId() == R.id.iv_close_dialog) {
            dismiss();
            if (rainView != null && !rainView.isOver) {
                rainView.restartRain();
            }
        }
    }

    private void unpackRedPacket() {
        // The signature is built when the request is made, so it uses the user id from a login
        // that has just finished. On success the dialog stays open and shows the result in place.
        RequestManager.createService(RedPacketApi.class).unpackRedPacket("https://gateway.example/provider-red-packets/live-red-packets/unpack", unpackType, redPacketId, buildSignature(redPacketId)).compose(SchedulerUtils.threadPoolTransformer())
                .subscribe(new ResultObserver<HttpResult<RedPacketUnpackResponse>>() {
                    @Override
                    public void handleSuccess(HttpResult<RedPacketUnpackResponse> httpResult) {
                        handleResult(httpResult);
                    }

                    public void handleResult(HttpResult<RedPacketUnpackResponse> result) {
                        // A null result shows nothing. A failed one only toasts the server message
                        // and leaves the unopened packet on screen.
                        if (result != null) {
                            if (result.isSuccess()) {
                                RedPacketUnpackResponse data = result.data;
                                if (data != null) {
                                    showUnpackResult(data);
                                }
                            } else {
                                ToastUtils.show(result.message);
                            }
                        }
                    }

                    @Override
                    public void handleError(Throwable e) {
                        // On a request error the dialog closes; a rain that is over is stopped at
                        // once, otherwise it resumes from its pause.
                        dismiss();

                        if (rainView != null) {
                            if (rainView.isOver) {
                                rainView.stopRainNow();
                            } else {
                                rainView.restartRain();
                            }
                        }

                        e.printStackTrace();
                        ToastUtils.show(e.getMessage());
                    }
                });
    }

    private void showUnpackResult(RedPacketUnpackResponse response) {
        // Only a haspacket value of 1 counts as a win; any other value, 0 included, shows the
        // empty message.
        boolean hasRedPacket = response.haspacket == 1;
        openLayout.setVisibility(View.VISIBLE);
        unOpenLayout.setVisibility(View.GONE);

        // In the win branch tipsLayout and coinsText keep the visibility the layout gives them,
        // while the brand name and coin count get fixed suffix text.
        if (hasRedPacket) {
            noRedPacketText.setVisibility(View.GONE);

            ImageLoader3.load(response.brandLogo).into(brandLogoView);
            brandNameText.setText(response.brand + "赠送的");
            coinsText.setText(response.coin + "车币");
        } else {
            noRedPacketText.setVisibility(View.VISIBLE);
            tipsLayout.setVisibility(View.GONE);
            coinsText.setVisibility(View.GONE);
        }

    }

}
