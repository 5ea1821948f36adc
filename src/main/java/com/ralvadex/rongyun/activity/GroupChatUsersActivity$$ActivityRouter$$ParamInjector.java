/*
 * Copies the extras of a GroupChatUsersActivity's launching intent into its intent-parameter
 * fields. Each key is read in its own try block, so a missing, mistyped or unparsable value only
 * prints a stack trace and leaves that one field at its current value while the other keys are
 * still read. Integer and boolean extras are accepted either as strings, which are parsed, or as
 * boxed values, which are unboxed.
 */
package com.ralvadex.rongyun.activity;

import android.os.Bundle;

import com.ralvadex.rongyun.db.model.GroupChatIntroModel;
import com.drarono.router.ParamInjector;

public class GroupChatUsersActivity$$ActivityRouter$$ParamInjector implements ParamInjector {

    @Override
    public void inject(Object object) {
        GroupChatUsersActivity activity = (GroupChatUsersActivity) object;
        // If the intent has no extras, bundle is null and every get below throws inside its own
        // try block, so no field is changed.
        Bundle bundle = activity.getIntent().getExtras();
        try {
            Object value = bundle.get(GroupChatUsersActivity.PAGE_TYPE_KEY);
            if (value instanceof String) {
                activity.pageType = Integer.parseInt((String) value);
            } else {
                // A missing key yields null here and unboxing it throws, so pageType keeps its
                // default of 0; a stored Long would likewise fail the cast.
                activity.pageType = (int) value;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            Object value = bundle.get(GroupChatUsersActivity.USER_COUNT_KEY);
            if (value instanceof String) {
                activity.userCount = Integer.parseInt((String) value);
            } else {
                activity.userCount = (int) value;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            activity.creatorInfo = (GroupChatIntroModel.Creator) bundle.get(GroupChatUsersActivity.CREATOR_KEY);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            Object value = bundle.get(GroupChatUsersActivity.IS_MANAGER_KEY);
            if (value instanceof String) {
                // Boolean.parseBoolean never throws, so any string other than "true" in any case,
                // such as "1", sets isManager to false.
                activity.isManager = Boolean.parseBoolean((String) value);
            } else {
                activity.isManager = (boolean) value;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            activity.groupId = (String) bundle.get(GroupChatUsersActivity.GROUP_ID_KEY);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
