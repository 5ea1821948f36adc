/*
 * Copies the "taskId" and "source" entries of an ItemPrizeFragment's arguments Bundle into its int
 * fields, accepting either a numeric String or an Integer.
 */
package com.ralvadex.personalcenter.fragemnt;

import android.os.Bundle;

import com.drarono.router.ParamInjector;

public class ItemPrizeFragment$$ActivityRouter$$ParamInjector implements ParamInjector {

    @Override
    public void inject(Object bindingObject) {
        ItemPrizeFragment p = (ItemPrizeFragment) bindingObject;
        Bundle bundle = p.getArguments();
        // Each key has its own try, so a null Bundle, a missing key, an unparsable string or a
        // wrong type only prints the stack trace and leaves that one field unchanged; for example,
        // the string "12" becomes 12.
        try {
            Object object = bundle.get("taskId");
            if (object instanceof String) {
                p.taskId = Integer.parseInt(String.valueOf(object));
            } else {
                p.taskId = (int) object;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            Object object = bundle.get("source");
            if (object instanceof String) {
                p.source = Integer.parseInt(String.valueOf(object));
            } else {
                p.source = (int) object;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
