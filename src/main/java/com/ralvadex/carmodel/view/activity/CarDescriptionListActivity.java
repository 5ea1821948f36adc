/*
 * Shows a single-fragment screen: onCreate sets the layout and the "帮您选车" title and, on a fresh
 * start only, adds a CarDescriptionListFragment to the container. The request callbacks are left
 * empty.
 */
package com.ralvadex.carmodel.view.activity;

import carmodel.presenter.DescriptionPresenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.common.BaseCarModelActivity;
import com.ralvadex.carmodel.view.fragment.CarDescriptionListFragment;
import com.sudi.route.annotation.ActivityRouter;

@ActivityRouter(value = "xuanche.cardescriptions", desc = "车单列表")
public class CarDescriptionListActivity extends BaseCarModelActivity<DescriptionPresenter> {

    public static Intent newIntent(Context context) {
        return new Intent(context, CarDescriptionListActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.carmodel_activity_car_description_list);
        titleStyle().defaultStyle().setTitle("帮您选车");
        // On recreation the fragment manager restores the fragment added earlier, so adding it
        // again would stack a duplicate in the container.
        if (savedInstanceState == null) {
            loadFragment();
        }
    }

    private void loadFragment() {

        // commitAllowingStateLoss lets the add go through even after state has been saved, at the
        // cost of that transaction not being restored later.
        getSupportFragmentManager().beginTransaction().add(R.id.container, CarDescriptionListFragment.newInstance()).commitAllowingStateLoss();

    }

    @Override
    public DescriptionPresenter createPresenter() {
        return new DescriptionPresenter(this);
    }

    @Override
    public void onRequestStart(String requestName) {

    }

    @Override
    public void onRequestSuccess(String requestName, Object requestResult) {

    }

    @Override
    public void onRequestFail(String requestName, Throwable ex) {

    }
}
