/*
 * Asks CarGetPhoneNumModel for a dealer phone number, then shows a confirm dialog titled with a
 * number, which opens the system dialer when confirmed. fetchPhoneNumber stores the fallback
 * number and the host activity, which the model's later callbacks use. The server's number is used
 * only when the result code is 1 and the returned value is non-empty. A failed request, any other
 * result code or an empty value falls back to the caller's number. canReceive lets callbacks
 * through only while the activity is alive.
 */
package com.ralvadex.clues.view.dialog;

import carmodel.presenter.EventTracker;
import carmodel.presenter.RequestListener;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.ralvadex.taoche.model.PhoneData;
import com.ralvadex.clues.model.CarGetPhoneNumModel;
import com.ralvadex.data.Eventor;
import com.ralvadex.libcommon.widgets.dialog.DialogButton;
import com.ralvadex.libcommon.widgets.dialog.DialogClickListener;
import com.ralvadex.libcommon.widgets.dialog.DialogFactory;

import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PhoneDialPresenter implements RequestListener {
    public static final String REQUEST_TAG_PHONE = "phone";

    private int carId;
    private String fallbackPhone;
    private Activity hostActivity;
    private DialogButton confirmButton;
    private Dialog dialog;
    private CarGetPhoneNumModel phoneModel;

    private String referer;

    public void fetchPhoneNumber(@NonNull Activity activity,
                                 @NonNull String cid,
                                 @NonNull int carId,
                                 @NonNull String fallbackPhone) {
        // These fields are read later by the request callbacks and the dial dialog, so they are
        // set before the request starts.
        this.fallbackPhone = fallbackPhone;
        this.hostActivity = activity;
        this.carId = carId;

        // When the fallback number is empty, no request is made and no dialog ever appears.
        if (!TextUtils.isEmpty(fallbackPhone)) {
            // The model is created once and reused by later fetches on this instance.
            if (phoneModel == null) {
                phoneModel = new CarGetPhoneNumModel();
            }
            phoneModel.getPhone(REQUEST_TAG_PHONE, this, cid, carId);
        }
    }

    @Override
    public void onRequestStart(String tag) {

    }

    @Override
    public void onRequestSuccess(String tag, Object result) {
        switch (tag) {
            case REQUEST_TAG_PHONE: {
                // A result that is not PhoneData shows no dialog at all.
                if (result != null && result instanceof PhoneData) {
                    PhoneData phoneData = (PhoneData) result;
                    // For example, result 1 with an empty retValue dials the fallback, and result
                    // 1 with a number dials that number.
                    if (phoneData.getResult() == 1) {
                        String retValue = phoneData.getRetValue();
                        if (TextUtils.isEmpty(retValue)) {
                            showDialDialog(fallbackPhone);
                        } else {
                            showDialDialog(retValue);
                        }
                    } else {
                        showDialDialog(fallbackPhone);
                    }
                    break;
                }
            }
        }
    }

    @Override
    public void onRequestFail(String tag, Throwable error) {
        switch (tag) {
            case REQUEST_TAG_PHONE: {
                showDialDialog(fallbackPhone);
                break;
            }
        }
    }

    @Override
    public boolean canReceive() {
        // Callbacks are accepted only while the host activity is not finishing.
        return hostActivity != null && !hostActivity.isFinishing();
    }

    /**
     * Each call builds new buttons and a new dialog and replaces the dialog field. The confirm
     * listener dismisses through that field, so it acts on the most recently shown dialog.
     */
    private void showDialDialog(final String phone) {
        DialogClickListener dialogClickListener = new DialogClickListener() {
            @Override
            public void onClick(Dialog dialog) {
                HashMap<String, String> ext = new HashMap<>();
                // The click event carries whatever referer was given to setReferer, or null if
                // none was set.
                ext.put("reftype", "car_model");
                new EventTracker.Builder()
                    .setTitle("hujiaodianji")
                    .setRefId(referer)
                    .setExtraParams(ext)
                    .setType(Eventor.Type.CLICK)
                    .build()
                    .send();

                // ACTION_DIAL only opens the dialer with the number filled in. The user still
                // places the call.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                hostActivity.startActivity(intent);
                PhoneDialPresenter.this.dialog.dismiss();
            }
        };
        confirmButton = new DialogButton() {
            @Override
            public String text() {
                return "确定";
            }

            @Override
            public DialogClickListener clickListener() {
                return dialogClickListener;
            }
        };
        DialogButton cancelButton = new DialogButton() {
            @Override
            public String text() {
                return "取消";
            }
        };
        dialog = DialogFactory.newSelectDialogBuilder()
            .setTitle(phone)
            .setButtons(cancelButton, confirmButton).create(hostActivity);
        dialog.show();
    }

    /**
     * Safe to call repeatedly: it dismisses only a showing dialog and then drops the reference.
     */
    public void dismissDialog() {
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            dialog = null;
        }
    }

    boolean hasInvalidChars(String number) {
        // matches() requires the whole string to consist of characters other than digits and
        // hyphens. For example, "abc" returns true and "12a" returns false.
        Pattern p = Pattern.compile("[^0-9-]+");
        Matcher m = p.matcher(number);
        return m.matches();
    }

    /**
     * Must be set before the user confirms, because the confirm listener reads this field when it
     * runs.
     */
    public void setReferer(String referer) {
        this.referer = referer;
    }
}
