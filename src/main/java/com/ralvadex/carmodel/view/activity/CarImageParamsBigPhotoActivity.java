/*
 * Shows a list of comparison photos full screen in a swipeable pager, starting at a chosen page
 * and captioning each page with its target's position name. newIntent packs the start index and
 * the list into extras. onCreate binds the views, shows a one-time tip dialog, reads the extras,
 * and builds the pager only if the list is present and non-empty. The caption is set once for the
 * first page, then kept in step by onPageSelected. The presenter request callbacks do nothing
 * here.
 */
package com.ralvadex.carmodel.view.activity;

import carmodel.presenter.CarImageParamsBigPhotoPresenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ralvadex.carmodel.CarModelBundle;
import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.R2;
import com.ralvadex.carmodel.adapter.CarBigImageParamsPagerAdapter;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeImageCompareParamsBean;
import com.ralvadex.carmodel.common.BaseCarModelActivity;
import com.ralvadex.carmodel.common.BasePresenter;
import com.ralvadex.carmodel.widget.CarBigImageParamsTipDialog;
import com.ralvadex.libcommon.tools.ToastUtils;
import com.ralvadex.libcommon.tools.AutoEasyPrefs;

import java.io.Serializable;
import java.util.List;

public class CarImageParamsBigPhotoActivity extends BaseCarModelActivity implements ViewPager.OnPageChangeListener, View.OnClickListener {

    @Override
    public BasePresenter createPresenter() {
        // Each call builds a new presenter instead of returning a shared instance.
        return newPresenter();
    }

    @Override
    public Object providePresenter() {
        return newPresenter();
    }

    /**
     * The list travels as a Serializable extra, so the List passed in must itself be serializable.
     * index is the page shown first.
     */
    public static Intent newIntent(Context context, int index, List<MultiTypeImageCompareParamsBean> list) {
        Intent intent = new Intent(context, CarImageParamsBigPhotoActivity.class);
        intent.putExtra("photo_index", index);
        intent.putExtra("extra_list_data", (Serializable) list);
        return intent;
    }

    /**
     * Falls back to 0, the first page, when the intent carries no index.
     */
    private int photoIndex;
    private List<MultiTypeImageCompareParamsBean> photoList;
    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.carmodel_activity_car_image_params_big_photo);
        unbinder = ButterKnife.bind(this);
        showTipDialogOnce();
        readIntentData();
        // readIntentData calls finish when the list is null or empty, so returning here keeps
        // initViewPager from reading that list.
        if (isFinishing()) {
            return;
        }
        initViewPager();
    }

    /**
     * The flag defaults to true, so the dialog appears only while the flag is unset or still true.
     * It is written as false before the dialog shows, so later launches skip it.
     */
    private void showTipDialogOnce() {
        AutoEasyPrefs prefs = AutoEasyPrefs.getInstance(CarModelBundle.class);
        if (prefs.getBoolean("CAR_MODEL_CAR_IMAGE_COMPARE_TIP_DIALOG", true)) {
            prefs.putBoolean("CAR_MODEL_CAR_IMAGE_COMPARE_TIP_DIALOG", false);
            prefs.release();
            new CarBigImageParamsTipDialog(this).show();
        }
    }

    @BindView(R2.id.car_view_pager)
    ViewPager mViewPager;
    @BindView(R2.id.car_back)
    ImageView mBack;
    @BindView(R2.id.car_big_image_param_text)
    TextView mText;

    private void initViewPager() {
        CarBigImageParamsPagerAdapter carBigImageParamsPagerAdapter =
                new CarBigImageParamsPagerAdapter(photoList, this);
        mViewPager.setAdapter(carBigImageParamsPagerAdapter);
        // Passing false jumps straight to the start page without the smooth-scroll animation.
        mViewPager.setCurrentItem(photoIndex, false);
        mBack.setOnClickListener(this);
        mViewPager.addOnPageChangeListener(this);
        // The page listener is added after setCurrentItem, so it does not fire for the start page;
        // the caption for that page is filled in here instead.
        mText.setText(photoList.get(photoIndex).getTarget().getPositionName());
    }

    private void readIntentData() {
        photoIndex = getIntent().getIntExtra("photo_index", 0);
        // This is an unchecked cast back from the Serializable extra written by newIntent.
        photoList = (List<MultiTypeImageCompareParamsBean>) getIntent().getSerializableExtra("extra_list_data");
        if (photoList == null || photoList.size() == 0) {
            ToastUtils.show("照片数据为空");
            finish();
        }
    }

    public CarImageParamsBigPhotoPresenter newPresenter() {
        return new CarImageParamsBigPhotoPresenter(this);
    }

    @Override
    public void onRequestStart(String reqTagName) {

    }

    @Override
    public void onRequestSuccess(String reqTagName, Object data) {

    }

    @Override
    public void onRequestFail(String reqTagName, Throwable throwable) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the ButterKnife bindings made in onCreate.
        unbinder.unbind();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Keeps the caption matched to the page the user has swiped to.
        mText.setText(photoList.get(position).getTarget().getPositionName());
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onClick(View view) {
        // The back arrow is the only view registered with this click listener.
        if (view.getId() == R.id.car_back) {
            finish();
        }
    }


}
