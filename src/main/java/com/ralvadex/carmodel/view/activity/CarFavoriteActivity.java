/*
 * Hosts the car favorites list in a CarFavoriteFragment and lets the title bar's right button
 * toggle its edit mode. Each tap flips editMode, switches the label between "编辑" and "完成" and
 * reloads the fragment in the new mode. The fragment reports its item count through onSizeChanged,
 * which shows or hides that button.
 */
package com.ralvadex.carmodel.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.View;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.utils.EventorUtils2;
import com.ralvadex.carmodel.utils.LoginHelper;
import com.ralvadex.carmodel.view.fragment.CarFavoriteFragment;
import com.ralvadex.libcommon.BPBaseActivity;

public class CarFavoriteActivity extends BPBaseActivity implements View.OnClickListener, CarFavoriteFragment.SizeChangeListener {
    private CarFavoriteFragment fragment;
    private boolean editMode = false;

    public static void start(Context context) {
        context.startActivity(new Intent(context, CarFavoriteActivity.class));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.carmodel_favorite_layout);
        titleStyle().rightTextMode().setRightText("编辑")
                .setRightClickListener(this)
                .setTitle("车型收藏");
        initFragment();

        // Logged-out users start without the edit button, though a positive size report from the
        // fragment shows it again.
        if (!LoginHelper.checkLoggedIn(this)) {
            titleStyle().rightTextMode().setRightVisibility(View.GONE);
        }
    }

    private void initFragment() {
        fragment = CarFavoriteFragment.newInstance();
        fragment.setSizeChangeListener(this);
        replaceFragment(R.id.rl_root_container, fragment);
    }

    private void replaceFragment(int id, Fragment destination) {
        // No transaction is started while the activity is finishing; commitAllowingStateLoss
        // avoids an exception if state was already saved.
        if (!isFinishing()) {
            getSupportFragmentManager().beginTransaction().replace(id, destination).commitAllowingStateLoss();
        }
    }

    @Override
    public void onClick(View view) {
        if (fragment != null) {
            editMode = !editMode;
            if (editMode) {
                EventorUtils2.trackClick("bianji");
                titleStyle().setRightText("完成");
            } else {
                titleStyle().setRightText("编辑");
            }

            fragment.reloadData(editMode);
        }
    }

    @Override
    public void onSizeChanged(int size) {
        // A size of zero or less hides the button and any positive size shows it; both reset the
        // label to "编辑" without changing editMode.
        if (size <= 0) {
            titleStyle().setRightText("编辑").setRightVisibility(View.GONE);
        } else {
            titleStyle().setRightText("编辑").setRightVisibility(View.VISIBLE);
        }
    }
}
