/*
 * Fetches a car's contact number through CarGetPhoneNumModel and opens the dialer with it. A
 * request method stores the Activity and source type, then passes itself as the listener. The
 * success or failure callback picks the fetched number or the stored fallback and calls
 * dialNumber. Fields persist across calls, so a fallback set by requestPhoneWithFallback stays in
 * place for later requestPhoneNumber calls on the same instance.
 */
package com.ralvadex.carmodel.utils;

import carmodel.presenter.RequestListener;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.ralvadex.taoche.model.PhoneData;
import com.ralvadex.carmodel.model.CarGetPhoneNumModel;
import com.ralvadex.libcommon.tools.ToastUtils;
import com.ralvadex.libcommon.widgets.dialog.DialogButton;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 拨打电话
 */

public class PhoneCallHelper implements RequestListener {

    /**
     * Request type tag sent with getPhone and matched in both callbacks.
     */
    public static final String PHONE_TYPE = "phone";
    private CarGetPhoneNumModel phoneModel;
    private Dialog              dialog;
    private String              fallbackPhone;//备用号码
    private Activity            activity;
    private int                 requestCode;
    private DialogButton        dialogButton;
    private String              lastNumber;

    /**
     * 带备用号码的请求
     *
     * @param sourceType 源
     * @param phoneNum   备用联系电话
     */
    public void requestPhoneWithFallback(@NonNull Activity activity, @NonNull String carId, @NonNull int sourceType, @NonNull String phoneNum) {
        this.fallbackPhone = phoneNum;
        this.activity = activity;
        this.requestCode = sourceType;
        // With an empty fallback nothing is requested and nothing is shown, though the Activity
        // and code are already stored.
        if (!TextUtils.isEmpty(phoneNum)) {
            // The model is created once, lazily, and reused for later requests.
            if (phoneModel == null) {
                phoneModel = new CarGetPhoneNumModel();
            }
            phoneModel.getPhone(PHONE_TYPE, this, carId, sourceType);
        }
    }

    /**
     * 请求电话号码
     */
    public void requestPhoneNumber(@NonNull Activity activity, @NonNull String carId, @NonNull int sourceType) {
        // fallbackPhone is not touched here, so it holds whatever an earlier call stored, or null.
        this.activity = activity;
        this.requestCode = sourceType;
        if (phoneModel == null) {
            phoneModel = new CarGetPhoneNumModel();
        }
        phoneModel.getPhone(PHONE_TYPE, this, carId, sourceType);
    }

    @Override
    public void onRequestStart(String type) {

    }

    @Override
    public void onRequestSuccess(String requestType, Object object) {
        // A null requestType throws NullPointerException in this String switch; other types are
        // ignored.
        switch (requestType) {
            case PHONE_TYPE:
                // A null or non-PhoneData payload ends here without dialing.
                if (object != null && object instanceof PhoneData) {
                    PhoneData phoneData = (PhoneData) object;
                    // Result 1 with a non-empty value dials that value. Any other result or an
                    // empty value uses the fallback, which shows the toast if the fallback is
                    // empty too.
                    if (phoneData.getResult() == 1) {
                        String phone = phoneData.getRetValue();
                        if (!TextUtils.isEmpty(phone)) {
                            dialNumber(phone);
                        } else {
                            dialNumber(fallbackPhone);
                        }
                    } else {
                        dialNumber(fallbackPhone);
                    }
                }
                break;
        }
    }

    @Override
    public void onRequestFail(String requestType, Throwable t) {
        switch (requestType) {
            case PHONE_TYPE:
                // Any failure goes straight to the fallback number.
                dialNumber(fallbackPhone);
                break;
        }
    }

    @Override
    public boolean canReceive() {
        return true;
    }

    private void dialNumber(String number) {
        if (TextUtils.isEmpty(number)) {
            ToastUtils.showToast("电话号码为空");
        } else {
            // ACTION_DIAL only opens the dialer with the number filled in. It needs the activity
            // stored by a request method, which is null on a fresh instance.
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number));
            activity.startActivity(intent);
        }
    }

    public void dismissDialog() {
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            // The reference is cleared so a second call does nothing.
            dialog = null;
        }
    }

    boolean containsInvalidChars(String string) {
        // matches() tests the whole string, so this is true only when every character is neither a
        // digit nor a hyphen: "abc" gives true, while "12a" and "" give false.
        Pattern pattern = Pattern.compile("[^0-9-]+");
        Matcher matcher = pattern.matcher(string);
        return matcher.matches();
    }

    public void setLastNumber(String lastNumber) {
        this.lastNumber = lastNumber;
    }
}
