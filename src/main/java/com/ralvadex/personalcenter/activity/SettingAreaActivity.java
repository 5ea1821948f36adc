/*
 * Shows and edits the user's area. The city text starts from LoginHelper, and tapping it opens a
 * picker through LoginHelper.startForResult. The picked city is sent to SettingAreaPresenter,
 * which reports back through the SettingAreaContract.View callbacks. Every finish, whatever the
 * exit path, posts an AreaSettingEvent and sends the toggle state to the presenter.
 */
package com.ralvadex.personalcenter.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;
import android.widget.ToggleButton;

import common.AccountManager;
import settings.AreaSettingEvent;
import settings.SettingAreaContract;
import settings.SettingAreaPresenter;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralvadex.libcommon.widgets.loading.LoadingDialogs;
import com.ralvadex.personalcenter.R;
import com.ralvadex.personalcenter.R2;
import com.ralvadex.personalcenter.base.BasePersonalCenterActivity;
import com.ralvadex.personalcenter.model.CityInfo;
import com.ralvadex.personalcenter.tools.LoginHelper;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;

/**
 * 设置所在地区
 */

public class SettingAreaActivity extends BasePersonalCenterActivity implements SettingAreaContract.View {

    @BindView(R2.id.tv_area)
    TextView tvArea;
    @BindView(R2.id.toggle_btn)
    ToggleButton mToggleBtn;

    /**
     * Created in onCreate after the layout is set, so the presenter's start can already call back
     * into the bound views.
     */
    private SettingAreaPresenter presenter;

    public static void start(Context context) {
        Intent starter = new Intent(context, SettingAreaActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.personcenter_activity_setting_area);

        titleStyle().backStyle().setTitle("所在地区");
        tvArea.setText(LoginHelper.getCityName());
        // Any toggle change is only reported to AccountManager here; the toggle's value is read
        // later, in saveArea.
        mToggleBtn.setOnCheckedChangeListener((buttonView, isChecked) -> {
            AccountManager.onAreaToggleChanged();
        });
        this.presenter = new SettingAreaPresenter(this);
        this.presenter.start();
    }

    @OnClick(R2.id.tv_area)
    public void onClick(View view) {
        if (view == tvArea) {
            // The result callback expects a "city" extra holding CityInfo JSON; the short name is
            // shown at once and passed with the id to presenter.updateCity.
            LoginHelper.startForResult(this, "setUserInfo", "city", 1, intent -> {
                String city = intent.getStringExtra("city");
                CityInfo cityInfo = new Gson().fromJson(city, CityInfo.class);
                String shortName = cityInfo.getShortName();
                String cityId = cityInfo.getCityId();
                tvArea.setText(shortName);
                presenter.updateCity(cityId, shortName);
            });
        }

    }

    @Override
    public void onCitySelected(String cityId, String cityName) {
        try {
            LoginHelper.setCityId(Integer.valueOf(cityId));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        LoginHelper.setCityName(cityName);
    }

    @Override
    public void showLoading(String msg) {
        LoadingDialogs.show(this, msg);
    }

    @Override
    public void hideLoading() {
        LoadingDialogs.dismiss(this);
    }

    @Override
    public void setToggleChecked(boolean on) {
        // Skips when the field is null, which is the state unbind leaves it in.
        if (mToggleBtn != null)
            mToggleBtn.setChecked(on);
    }

    @Override
    public void finish() {
        saveArea();
        super.finish();
    }

    private void saveArea() {
        // The event carries the toggle state and the trimmed area text, and is posted before the
        // presenter is told about the toggle.
        EventBus.getDefault().post(new AreaSettingEvent(mToggleBtn.isChecked(), tvArea.getText().toString().trim()));
        this.presenter.updateToggle(mToggleBtn.isChecked());
    }
}
