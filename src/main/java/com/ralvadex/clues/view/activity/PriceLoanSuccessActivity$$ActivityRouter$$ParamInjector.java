/*
 * Copies the launching Intent's extras into the activity's string fields, using the same keys that
 * newIntent writes. Each field is read in its own try block, so a failing key is printed and
 * skipped while the rest still load.
 */
package com.ralvadex.clues.view.activity;

import android.os.Bundle;

import com.drarono.router.ParamInjector;

public class PriceLoanSuccessActivity$$ActivityRouter$$ParamInjector implements ParamInjector {
    @Override
    public void inject(Object target) {
        PriceLoanSuccessActivity T = (PriceLoanSuccessActivity) target;
        // When the Intent carries no extras, this is null, every get below throws, and all six
        // fields stay null.
        Bundle extras = T.getIntent().getExtras();
        try { T.serialId = (String) extras.get("serialId"); } catch (Exception e) { e.printStackTrace(); }
        try { T.carTitle = (String) extras.get("ctitle"); } catch (Exception e) { e.printStackTrace(); }
        try { T.pTitle = (String) extras.get("ptitle"); } catch (Exception e) { e.printStackTrace(); }
        try { T.region = (String) extras.get("crgn"); } catch (Exception e) { e.printStackTrace(); }
        try { T.userName = (String) extras.get("name"); } catch (Exception e) { e.printStackTrace(); }
        try { T.mobile = (String) extras.get("mobile"); } catch (Exception e) { e.printStackTrace(); }
    }
}
