/*
 * Copies the "group_id" intent extra into the activity's groupId field. A missing extras bundle or
 * a non-String value is caught and printed, and groupId is left unchanged.
 */
package com.ralvadex.rongyun.activity;

import android.os.Bundle;

import com.drarono.router.ParamInjector;

public class GroupChatIntroActivity$$ActivityRouter$$ParamInjector implements ParamInjector {
    @Override
    public void inject(Object target) {
        GroupChatIntroActivity targetParent = (GroupChatIntroActivity) target;
        Bundle bundle = targetParent.getIntent().getExtras();
        try {
            Object targetObj = bundle.get("group_id");
            targetParent.groupId = (java.lang.String) targetObj;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
