/*
 * Copies the launching intent's "from", "id" and "columnId" extras into an AuthorListActivity's
 * fields. Each key has its own try block, so a missing, null or mistyped extra only logs its stack
 * trace and leaves that one field unchanged. For example, a null "from" fails the Integer
 * unboxing, so fromType keeps 0.
 */
package com.ralvadex.news.activity;

import android.os.Bundle;

import com.drarono.router.ParamInjector;

public class AuthorListActivity$$ActivityRouter$$ParamInjector implements ParamInjector {

    @Override
    public void inject(Object target) {
        AuthorListActivity t = (AuthorListActivity) target;
        Bundle extras = t.getIntent().getExtras();
        try {
            Object from = extras.get("from");
            if (from instanceof String) {
                t.fromType = Integer.parseInt((String) from);
            } else {
                t.fromType = (Integer) from;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            Object id = extras.get("id");
            t.authorId = (String) id;
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            Object columnId = extras.get("columnId");
            t.columnId = (String) columnId;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
