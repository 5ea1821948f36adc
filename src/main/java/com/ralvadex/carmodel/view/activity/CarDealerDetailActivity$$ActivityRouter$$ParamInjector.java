/*
 * Fills a CarDealerDetailActivity's launch fields from its Intent extras under the keys type,
 * cityId, id, dealerId and serialId. Each key has its own try block, so a missing or mistyped
 * value is printed and leaves only that field unchanged.
 */
package com.ralvadex.carmodel.view.activity;

import android.os.Bundle;

import com.drarono.router.ParamInjector;

public class CarDealerDetailActivity$$ActivityRouter$$ParamInjector implements ParamInjector {

    @Override
    public void inject(Object object) {
        CarDealerDetailActivity _CarDealerDetailActivity = (CarDealerDetailActivity) object;
        // When the Intent has no extras this is null, and every lookup below then fails inside its
        // own try.
        Bundle _extras = _CarDealerDetailActivity.getIntent().getExtras();
        try {
            Object _bt_buyType = _extras.get("type");
            // The int fields accept either form: a String "12" is parsed to 12 and an Integer is
            // unboxed. A non-numeric string, or an absent key whose null cannot unbox to int,
            // throws and is caught.
            if (_bt_buyType instanceof String) {
                _CarDealerDetailActivity.buyType = Integer.parseInt((String)_bt_buyType);
            } else {
                _CarDealerDetailActivity.buyType = ((Integer)_bt_buyType);
            }
        } catch (Exception e) {
              e.printStackTrace();
        } 
        try {
            _CarDealerDetailActivity.cityId = ((String)_extras.get("cityId"));
        } catch (Exception e) {
              e.printStackTrace();
        } 
        try {
            _CarDealerDetailActivity.entityId = ((String)_extras.get("id"));
        } catch (Exception e) {
              e.printStackTrace();
        } 
        try {
            Object _bt_dealerId = _extras.get("dealerId");
            if (_bt_dealerId instanceof String) {
                _CarDealerDetailActivity.dealerId = Integer.parseInt((String)_bt_dealerId);
            } else {
                _CarDealerDetailActivity.dealerId = ((Integer)_bt_dealerId);
            }
        } catch (Exception e) {
              e.printStackTrace();
        } 
        try {
            _CarDealerDetailActivity.serialId = ((String)_extras.get("serialId"));
        } catch (Exception e) {
              e.printStackTrace();
        } 
    }
}
