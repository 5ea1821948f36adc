/*
 * Hosts the complete-parameters fragment inside a frame container. onCreate sets the layout, binds
 * views and applies the default title style. It then reuses a fragment that the fragment manager
 * restored into the container, or adds a new one. No presenter is created, and the request
 * callbacks do nothing.
 */
package com.ralvadex.carmodel.params;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.common.BaseCarModelActivity;
import com.ralvadex.carmodel.common.BasePresenter;

public class ParamsActivity extends BaseCarModelActivity {
    @BindView(R.id.carmodel_params_content)
    FrameLayout mParamsContent;
    CompleteParamsFragemnt fragment;
    @Override
    public Object getPresenter() {
        return createPresenter();
    }

    /**
     * The intent carries no extras, since onCreate reads nothing from it.
     */
    public static Intent createIntent(Context context) {
        return new Intent(context, ParamsActivity.class);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.carmodel_activity_params);
        ButterKnife.bind(this);
        titleStyle().applyDefault();

        // These fixed arguments are used whenever no fragment is restored and are not read from the intent.
        fragment = (CompleteParamsFragemnt) getSupportFragmentManager().findFragmentById(R.id.carmodel_params_content);
        // After recreation the manager restores the earlier fragment into the container, so this
        // check keeps a second copy from being stacked on it.
        if (fragment == null) {
            fragment = CompleteParamsFragemnt.newInstance("3395", "7");
            // commitAllowingStateLoss lets the add go through even after state has been saved, at
            // the cost that this transaction may not be restored.
            getSupportFragmentManager().beginTransaction().add(R.id.carmodel_params_content, fragment).commitAllowingStateLoss();
        }
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void onRequestStart(String requestCode) {

    }

    @Override
    public void onRequestSuccess(String requestCode, Object data) {

    }

    @Override
    public void onRequestFail(String requestCode, Throwable throwable) {

    }
}
