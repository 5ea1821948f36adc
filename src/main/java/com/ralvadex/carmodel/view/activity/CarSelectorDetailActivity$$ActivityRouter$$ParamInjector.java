/*
 * Fills a CarSelectorDetailActivity's fields from the extras of the intent that launched it,
 * reading the same keys that the activity's @IntentParam fields declare. Each field has its own
 * try block, so a missing or mistyped extra is only logged and leaves that field at its declared
 * default while the other fields still load.
 */
package com.ralvadex.carmodel.view.activity;

import android.os.Bundle;

import com.ralvadex.clues.bean.car.Serial;
import com.drarono.router.ParamInjector;

public class CarSelectorDetailActivity$$ActivityRouter$$ParamInjector implements ParamInjector {

    @Override
    public void inject(Object owner) {
        CarSelectorDetailActivity activity = (CarSelectorDetailActivity) owner;
        Bundle intentBundle = activity.getIntent().getExtras();
        try {
            activity.serial = (Serial) intentBundle.get("arg_serial_bean");
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            activity.fromKey = (String) intentBundle.get("S_KEY_FROM");
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            activity.paramKey = (String) intentBundle.get("S_KEY_PARAMKEY");
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            activity.serialId = (String) intentBundle.get("serialId");
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            activity.serialName = (String) intentBundle.get("serial_name");
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // saleState and source accept either a String, which is parsed as a decimal integer,
            // or a boxed Integer, which is unboxed; for example "3" and 3 both give 3. A missing
            // key gives null, the unboxing throws, and the field keeps its default.
            Object obj = intentBundle.get("saleState");
            if (obj instanceof String)
                activity.saleState = Integer.parseInt((String) obj);
            else
                activity.saleState = (int) obj;
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            Object obj = intentBundle.get("source");
            if (obj instanceof String)
                activity.source = Integer.parseInt((String) obj);
            else
                activity.source = (int) obj;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
