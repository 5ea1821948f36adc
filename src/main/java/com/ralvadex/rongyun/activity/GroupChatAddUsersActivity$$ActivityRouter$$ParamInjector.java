/*
 * Copies the "group_id" and "is_add_manager" intent extras into the activity's fields. Each extra
 * is read in its own try block, so one that is missing or mistyped is logged and the other is
 * still copied.
 */
package com.ralvadex.rongyun.activity;

import android.os.Bundle;

import com.drarono.router.ParamInjector;

public class GroupChatAddUsersActivity$$ActivityRouter$$ParamInjector implements ParamInjector {

    @Override
    public void inject(Object target) {
        GroupChatAddUsersActivity myTarget = (GroupChatAddUsersActivity) target;
        Bundle bundle = myTarget.getIntent().getExtras();

        try {
            Object obj = bundle.get("group_id");
            myTarget.groupId = (String) obj;
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            Object obj = bundle.get("is_add_manager");
            // The flag is accepted either as a boolean extra or as a string parsed by
            // Boolean.parseBoolean; a null value fails to unbox and the field keeps false.
            if (obj instanceof String) {
                myTarget.isAddManager = Boolean.parseBoolean((String) obj);
            } else {
                myTarget.isAddManager = (boolean) obj;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
