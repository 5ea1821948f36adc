package com.ralvadex.clues.view.dialog;

import android.app.Activity;

/**
 * Calls a dealer: looks up the dealer's (type 1) or sales adviser's (type 2) number, falling back
 * to the number given, and offers it in the dial dialog of PhoneDialPresenter.
 */
public class ContactDialog extends PhoneDialPresenter {
    private String serialId = "";
    private String cityId = "";
    private String sourceFrom = "";

    /** The series the call is about; sent with the dial event. */
    public void setSerialId(String serialId) {
        this.serialId = serialId;
        setReferer(serialId);
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    /** Where the call was started from (e.g. a red-packet push). */
    public void setSourceFrom(String sourceFrom) {
        this.sourceFrom = sourceFrom;
    }

    /**
     * @param id      the dealer id (type 1) or sales binding id (type 2) to look the number up by
     * @param phone   the number to offer when the lookup gives none
     */
    public void show(Activity activity, String id, int type, String phone, String carId,
                     String page, String region, String prePage) {
        fetchPhoneNumber(activity, id == null ? "" : id, type, phone == null ? "" : phone);
    }

    public void showDialog(Activity activity, String id, int type, String phone, String carId,
                           String page, String region, String prePage) {
        show(activity, id, type, phone, carId, page, region, prePage);
    }

    public void open(Activity activity, String id, int type, String phone, String carId,
                     String page, String region, String prePage) {
        show(activity, id, type, phone, carId, page, region, prePage);
    }
}
