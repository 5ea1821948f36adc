/*
 * Copies two intent extras into GiftDealersListActivity's @IntentParam fields: the select id and
 * the dealer list, read from the extras bundle by their intent_ keys. Each field has its own try
 * block, so a missing bundle or a failed cast only prints a stack trace and still lets the other
 * field be tried.
 */
package com.ralvadex.clues.view.activity;

import android.os.Bundle;

import com.ralvadex.clues.bean.GiftDealerListBean;
import com.drarono.router.ParamInjector;

import java.util.ArrayList;

public class GiftDealersListActivity$$ActivityRouter$$ParamInjector implements ParamInjector {
     @Override
    public void inject(Object target) {
        GiftDealersListActivity _sudi_target =(GiftDealersListActivity) target;
        Bundle _sudi_object_bundle = _sudi_target.getIntent().getExtras();
        try {
            //noinspection unchecked
            _sudi_target.select_id = (String) _sudi_object_bundle.get("intent_select_id");
        }catch(Exception _sudi_e){
            _sudi_e.printStackTrace();
        }
        try {
            //noinspection unchecked
            _sudi_target.dealers = (ArrayList<GiftDealerListBean.DealerBean>) _sudi_object_bundle.get("intent_list");
        }catch(Exception _sudi_e){
            _sudi_e.printStackTrace();
        }
    }
}
