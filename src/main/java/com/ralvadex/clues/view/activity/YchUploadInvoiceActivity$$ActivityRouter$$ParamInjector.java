/*
 * Copies the extras "orderNum", "orderId", "activeType" and "dealerId" into the matching fields of
 * a YchUploadInvoiceActivity passed as a plain Object. Each read sits in its own try block, so a
 * failed cast or a null extras bundle only prints a stack trace and leaves that field as it was.
 */
package com.ralvadex.clues.view.activity;

import android.os.Bundle;

import com.drarono.router.ParamInjector;

public class YchUploadInvoiceActivity$$ActivityRouter$$ParamInjector implements ParamInjector {
    @Override
    public void inject(Object activity) {
        YchUploadInvoiceActivity injectedObject = (YchUploadInvoiceActivity) activity;
        Bundle bundle = injectedObject.getIntent().getExtras();

        try {
            injectedObject.orderNum = (String) bundle.get("orderNum");
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            injectedObject.orderId = (String) bundle.get("orderId");
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // A missing key makes bundle.get return null, which overwrites the field's default of
            // "1". Only a thrown exception, such as null extras or a non-String value, keeps the
            // default.
            injectedObject.activeType = (String) bundle.get("activeType");
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            injectedObject.dealerId = (String) bundle.get("dealerId");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
