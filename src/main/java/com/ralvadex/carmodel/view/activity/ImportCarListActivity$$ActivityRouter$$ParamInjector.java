/*
 * Copies the "serialId" and "serialName" intent extras into the matching fields of an
 * ImportCarListActivity given as a plain Object. Each copy has its own try block, so a failed read
 * or cast prints a stack trace, leaves that field unchanged and does not stop the other copy.
 */
package com.ralvadex.carmodel.view.activity;

import android.os.Bundle;

import com.drarono.router.ParamInjector;

public class ImportCarListActivity$$ActivityRouter$$ParamInjector implements ParamInjector {

    @Override
    public void inject(Object context) {
        ImportCarListActivity context2 = (ImportCarListActivity) context;
        Bundle extras = context2.getIntent().getExtras();

        /** Inject value */
        try {
            context2.serialId = (String) extras.get("serialId");
        } catch (Exception e) {
            e.printStackTrace();
        }

        /** Inject value */
        try {
            context2.serialName = (String) extras.get("serialName");
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
