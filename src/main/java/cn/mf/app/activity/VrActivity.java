/*
 * Shows a CarVRView for model "2593", bound through ButterKnife. Each presenter request gets a
 * fresh VRPresenter from newPresenter. The three request callbacks do nothing.
 */
package cn.mf.app.activity;

import carmodel.presenter.VRPresenter;

import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.mf.app.R;

import com.ralvadex.carmodel.common.BasePresenter;
import com.ralvadex.carmodel.common.BaseCarModelActivity;
import com.ralvadex.carmodel.widget.CarVRView;

public class VrActivity extends BaseCarModelActivity {

    @BindView(R.id.carmodel_iv_vr_iamge)
    CarVRView         mIvVrIamge;

    /**
     * Each call builds a new VRPresenter. This method and getPresenter() therefore never return
     * the same instance.
     */
    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public Object getPresenter() {
        return newPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vr);
        // Binding must follow setContentView, because the view is looked up in the inflated
        // layout. It must also come before setModelId, which would otherwise run on a null field.
        ButterKnife.bind(this);

        mIvVrIamge.setModelId("2593");
    }

    public VRPresenter newPresenter(){
        return new VRPresenter(this);
    }


    @Override
    public void onRequestStart(String tag) {

    }

    @Override
    public void onRequestSuccess(String tag, Object result) {

    }

    @Override
    public void onRequestFail(String tag, Throwable e) {

    }
}
