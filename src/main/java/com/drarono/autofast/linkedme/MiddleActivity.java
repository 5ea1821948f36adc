/*
 * Trampoline screen for deep links: it reads the link properties from the launching intent and
 * takes the "schema" control parameter. A non-empty value goes to UrlRouter to open the matching
 * screen, and then this screen closes.
 */
package com.drarono.autofast.linkedme;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.ralvadex.data.filter.IgnorePage;
import com.ralvadex.libcommon.tools.UrlRouter;
import com.microquation.linkedme.android.util.LinkProperties;

@IgnorePage
public class MiddleActivity extends Activity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        if (intent != null) {
            LinkProperties properties = intent.getParcelableExtra("lmLinkProperties");
            if (properties != null) {
                String schema = (String) properties.getControlParams().get("schema");
                if (!TextUtils.isEmpty(schema)) {
                    UrlRouter.create(schema).go(this);
                }
            }
        }
        // The screen closes on every path, including when the intent, the properties or the schema
        // is missing.
        finish();
    }

}
