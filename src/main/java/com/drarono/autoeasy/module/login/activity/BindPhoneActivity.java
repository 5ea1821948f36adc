/*
 * Screen registered with the router under user.bindphone, with the interceptor named
 * uri_login_interceptor. It only hosts the phone-binding fragment in its content frame.
 */
package com.drarono.autoeasy.module.login.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.sudi.route.annotation.ActivityRouter;
import com.drarono.autoeasy.module.login.R;
import com.drarono.autoeasy.module.login.fragment.BindPhoneFragment;

@ActivityRouter(interceptor = "uri_login_interceptor",
        description = "bindPhone",
        value = {"user.bindphone"})
public class BindPhoneActivity extends BaseActivity  {

    @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_activity_bind_phone);
        // addFragment performs a replace, so whatever the container held is swapped for a new
        // BindPhoneFragment.
        addFragment(R.id.fl_content, new BindPhoneFragment());
    }

    @Override public void finish() {
        super.finish();
    }
}
