/*
 * Copies six string extras from the launching intent into the matching fields of
 * CarBigImageModeWithTabsActivity, reading each one under the same key as the field's name. Each
 * read has its own try block. An extra of another type, or a null extras bundle, is printed and
 * leaves that field unchanged, while the other fields still load.
 */
package com.ralvadex.carmodel.view.activity;

import android.app.Activity;
import android.os.Bundle;

import com.drarono.router.ParamInjector;

public class CarBigImageModeWithTabsActivity$$ActivityRouter$$ParamInjector implements ParamInjector {

    @Override
    public void inject(Object object) {
        Bundle data = ((Activity) object).getIntent().getExtras();
        // The same object is read as an Activity to get its intent and as the target activity to
        // set its fields.
        CarBigImageModeWithTabsActivity arg = (CarBigImageModeWithTabsActivity) object;
        try {
            arg.groupId = (java.lang.String) data.get("groupId");
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            arg.modelId = (java.lang.String) data.get("modelId");
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            arg.photoId = (java.lang.String) data.get("photoId");
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            arg.styleId = (java.lang.String) data.get("styleId");
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            arg.colorId = (java.lang.String) data.get("colorId");
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            arg.innerColorId = (java.lang.String) data.get("innerColorId");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return;
    }

}
