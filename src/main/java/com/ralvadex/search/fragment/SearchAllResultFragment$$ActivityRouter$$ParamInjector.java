/*
 * Copies the "key" argument into SearchAllResultFragment.searchKey. Any exception is caught and
 * printed, for example from missing arguments or a value that is not a String, and the field is
 * then left as it was.
 */
package com.ralvadex.search.fragment;

import android.os.Bundle;

import com.drarono.router.ParamInjector;

public class SearchAllResultFragment$$ActivityRouter$$ParamInjector implements ParamInjector {
    @Override
    public void inject(Object target) {
        SearchAllResultFragment mAct = (SearchAllResultFragment) target;
        Bundle bundle = mAct.getArguments();

        try {
            mAct.searchKey = (String) bundle.get("key");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
