/*
 * Provides a footprint entry bar that starts hidden until setEnableLive shows it, and that opens
 * the footprint page when tapped anywhere. Every constructor leads to the three-argument one,
 * which inflates the layout into this view and registers the view as its own click listener.
 */
package com.ralvadex.personalcenter.view;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;
import android.view.View;

import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.personalcenter.R;
import com.ralvadex.personalcenter.tools.LoginHelper;

public class CenterFootFunctionView extends ConstraintLayout implements View.OnClickListener {

    public CenterFootFunctionView(Context context) {
        this(context, null);
    }

    public CenterFootFunctionView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CenterFootFunctionView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.initView();
    }

    private void initView() {
        // Stays hidden until setEnableLive(true) is called.
        setVisibility(GONE);
        ResourceUtils.inflate(getContext(), R.layout.personcenter_user_usercenter_foot_mark,
                this,true);
        setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // The cast assumes the bar lives inside an Activity.
        LoginHelper.openFootprint((Activity) getContext());
    }


    public void setEnableLive(boolean live) {
        setVisibility(live ? VISIBLE : GONE);
    }
}
