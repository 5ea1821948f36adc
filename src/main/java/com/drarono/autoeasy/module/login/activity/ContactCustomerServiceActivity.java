/*
 * Shows a customer service page with a close icon and one button that places a phone call to a
 * fixed number. start() slides the page up and finish() slides it down.
 */
package com.drarono.autoeasy.module.login.activity;

import carmodel.presenter.ActivityTransitions;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.ralvadex.libcommon.tools.CommonUtils;
import com.drarono.autoeasy.module.login.R;
import com.drarono.autoeasy.module.login.widget.LoginTitleView;

/**
 * 联系客服页面
 *
 */

public class ContactCustomerServiceActivity extends BaseActivity implements View.OnClickListener {
    private static final String CUSTOMER_SERVICE_PHONE = "4000000000";
    
    /**
     * As in ChangePhoneActivity, the context must be an Activity because it is cast for the
     * transition.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, ContactCustomerServiceActivity.class);
        context.startActivity(intent);
        ActivityTransitions.applySlideUpTransition((Activity) context);
    }
    
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_contact_customer_service);
        
        LoginTitleView titleView = (LoginTitleView) findViewById(R.id.title_view);
        titleView.setLeftViewImageDrawable(null);
        titleView.setRightViewImageDrawable(CommonUtils.getDrawableSafely(R.drawable.common_ic_back_cross));
        titleView.setRightViewOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.btn_call_customer).setOnClickListener(this);
    }
    
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_call_customer) {
            try {
                // ACTION_CALL dials directly instead of opening the dialer. It needs the
                // CALL_PHONE permission, and without it the SecurityException lands in the catch
                // below.
                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel://" + CUSTOMER_SERVICE_PHONE));
                // With no app able to handle the call, resolveActivity returns null and the tap
                // does nothing.
                if (intent.resolveActivity(getPackageManager()) != null) {
                    startActivity(intent);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    
    @Override
    public void finish() {
        // Applied after super.finish() to pair with the slide-up in start().
        super.finish();
        ActivityTransitions.applySlideDownTransition(this);
    }
}
