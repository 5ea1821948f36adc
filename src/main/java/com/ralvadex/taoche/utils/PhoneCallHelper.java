/*
 * Fetches the phone number for one car listing and opens the system dialer with it.
 * requestPhoneNumber stores the activity and car id, then asks HomeTaoCheModel for the number
 * under PHONE_TAG with this helper as the listener. The answer arrives in onRequestSuccess or
 * onRequestFail, and both end in dialPhone, which needs the stored activity. A fixed fallback
 * number is dialed when the request fails or returns an empty number.
 */
package com.ralvadex.taoche.utils;

import carmodel.presenter.RequestListener;
import carmodel.presenter.ParamKeys;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.ralvadex.libcommon.tools.ToastUtils;
import com.ralvadex.libcommon.widgets.dialog.DialogButton;
import com.ralvadex.libcommon.widgets.dialog.DialogClickListener;
import com.ralvadex.libcommon.widgets.dialog.DialogFactory;
import com.ralvadex.taoche.bean.TaoChePhoneBean;
import com.ralvadex.taoche.model.CarGetPhoneNumModel;
import com.ralvadex.taoche.model.HomeTaoCheModel;

public class PhoneCallHelper implements RequestListener {

    /**
     * Tag passed to the model and matched in the callbacks; responses carrying any other tag are
     * ignored.
     */
    public static final String PHONE_TAG = "S_TAG_PHONE";

    private CarGetPhoneNumModel phoneModel;
    private DialogButton confirmButton;
    private Activity activity;
    private Dialog dialog;
    private String carId;


    /**
     * An empty car id only shows a toast and sends no request, so the activity and car id from an
     * earlier call stay in place.
     */
    public void requestPhoneNumber(@NonNull Activity activity, @NonNull String carId, String cityId) {
        if (TextUtils.isEmpty(carId)) {
            ToastUtils.show("车源Id为空");
            return;
        }
        this.activity = activity;
        this.carId = carId;
        RequestParams2 params = new RequestParams2();
        params.putString(ParamKeys.ucarid, this.carId);
        // A null or empty city id falls back to ConfigProxy.getFirstConfig().
        params.putString("cityid", TextUtils.isEmpty(cityId) ? ConfigProxy.getFirstConfig() : cityId);
        HomeTaoCheModel.getsInstance().getTaoChePhoneNumber(PHONE_TAG, this, params.getParams());
    }

    @Override
    public void onRequestStart(String requestTag) {
    }

    @Override
    public void onRequestSuccess(String requestTag, Object data) {
        switch (requestTag) {
            case PHONE_TAG:
                // Data that is null or not a TaoChePhoneBean dials nothing.
                if (data != null && data instanceof TaoChePhoneBean) {
                    String phone = ((TaoChePhoneBean) data).getTel();
                    if (TextUtils.isEmpty(phone)) {
                        dialPhone("10100028");
                    } else {
                        dialPhone(phone);
                    }
                }
                break;
        }
    }

    @Override
    public void onRequestFail(String requestTag, Throwable throwable) {
        switch (requestTag) {
            case PHONE_TAG:
                dialPhone("10100028");
                break;
        }
    }

    @Override
    public boolean canReceive() {
        // False until requestPhoneNumber has stored an activity, and false again once that
        // activity is finishing.
        return activity != null && !activity.isFinishing();
    }

    private void dialPhone(String phone) {
        // ACTION_DIAL only opens the dialer with the number filled in, and the user still presses
        // call, so no call permission is needed.
        Intent intent = new Intent("android.intent.action.DIAL", Uri.parse("tel:" + phone));
        activity.startActivity(intent);
    }

    /**
     * Shows the number in a cancel/confirm dialog; confirming records a click event with the car
     * id, opens the dialer and dismisses the dialog held in the field.
     */
    private void showConfirmDialog(final String phone) {
        DialogClickListener listener = new DialogClickListener() {
            @Override
            public void onClick(Dialog dialog) {
                EventorUtils2.trackRefTypeClick("ershouchehujiaodianji", carId, "second");
                Intent intent = new Intent("android.intent.action.DIAL", Uri.parse("tel:" + phone));
                activity.startActivity(intent);
                PhoneCallHelper.this.dialog.dismiss();
            }
        };
        if (confirmButton == null) {
            confirmButton = new DialogButton() {
                @Override
                public String text() {
                    return "确定";
                }

                @Override
                public DialogClickListener clickListener() {
                    return listener;
                }
            };
        }
        DialogButton cancelButton = new DialogButton() {
            @Override
            public String text() {
                return "取消";
            }
        };
        dialog = DialogFactory.newSelectDialogBuilder()
                .setMessage(phone)
                .setButtons(cancelButton, confirmButton).create(activity);
        dialog.show();
    }


    /**
     * Can be called when no dialog exists, and the field is cleared either way, so a repeat call
     * does nothing.
     */
    public void dismissDialog() {
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            dialog = null;
        }
    }

}
