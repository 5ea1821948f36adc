/*
 * Copies the "intent_list" and "serialId" extras of the activity's intent into its fields. Each
 * read sits in its own try block, so a failed cast or a missing extras bundle prints a trace and
 * leaves that field unchanged while the other read still runs.
 */
package com.ralvadex.clues.view.activity;

import android.os.Bundle;

import com.drarono.router.ParamInjector;

public class CurrencyDealersListActivity$$ActivityRouter$$ParamInjector implements ParamInjector {

    @Override
    public void inject(Object param) {
        CurrencyDealersListActivity p = (CurrencyDealersListActivity) param;
        Bundle extra = p.getIntent().getExtras();
        try {
            p.dealerList = (java.util.ArrayList<com.ralvadex.clues.bean.GiftDealerListBean.DealerBean>) extra.get("intent_list");
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            p.serialId = (java.lang.String) extra.get("serialId");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
