/*
 * Base activity that logs each creation with the concrete subclass name. It runs the parent
 * onCreate before handing itself to Router.injectParams. initBaseLayout passes the activity to
 * BaseLayoutHelper.init when a subclass calls it.
 */
package com.ralvadex.shortvideo.base;

import android.os.Bundle;
import android.support.annotation.Nullable;

import core.BaseLayoutHelper;

import com.ralvadex.libcommon.BPBaseActivity;
import com.ralvadex.libcommon.tools.LogUtil;
import com.drarono.router.Router;

public class InteractionActivity extends BPBaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        LogUtil.debug("TAG","onCreate "+this.getClass().getSimpleName());
        super.onCreate(savedInstanceState);
        Router.injectParams(this);
    }

    public void initBaseLayout() {
        BaseLayoutHelper.init(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


}
