/*
 * Shows one promotion article by adding a detail fragment for newsId to the layout and setting
 * analytics page parameters for it. It has no presenter and ignores all request callbacks.
 */
package com.ralvadex.carmodel.view.activity;

import carmodel.presenter.CarPromotionDetailPresenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.common.BasePresenter;
import com.ralvadex.carmodel.common.BaseCarModelActivity;
import com.ralvadex.carmodel.view.fragment.CarPromotionDetailFragment;
import com.ralvadex.data.Eventor;
import com.sudi.route.annotation.IntentParam;

import java.util.HashMap;

public class CarPromotionDetailActivity extends BaseCarModelActivity {

    /**
     * Filled from the "newsId" extra named in the annotation, the same key createIntent writes.
     */
    @IntentParam("newsId") public String newsId;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.carmodel_activity_car_promotion_detail);
        CarPromotionDetailFragment fragment = CarPromotionDetailFragment.newInstance(newsId);
        // commitAllowingStateLoss lets the transaction commit even after state was saved, at the
        // cost that it may not be restored.
        getSupportFragmentManager().beginTransaction().add(R.id.carmodel_content, fragment).commitAllowingStateLoss();
        // Page parameters: the article id plus fixed document and referrer types.
        HashMap<String, Object> params = new HashMap<>();
        params.put("pid",newsId);
        params.put("dtype","promote_news");
        params.put("reftype","car_model");
        Eventor.setPageParams(params);
    }

    public static Intent createIntent( Context context,String newsId) {
        Intent intent = new Intent(context, CarPromotionDetailActivity.class);
        intent.putExtra("newsId", newsId);
        return intent;
    }

    /**
     * Returns null, so both presenter hooks yield no presenter.
     */
    public CarPromotionDetailPresenter newPresenter() {
        return null;
    }

    @Override public BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override public Object getPresenter() {
        return newPresenter();
    }

    @Override public void onRequestStart(String key) {

    }

    @Override public void onRequestSuccess(String key, Object data) {

    }

    @Override public void onRequestFail(String key, Throwable e) {

    }
}
