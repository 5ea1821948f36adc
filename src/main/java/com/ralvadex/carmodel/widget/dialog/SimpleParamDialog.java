/*
 * Shows a bottom-anchored dialog, as wide as the screen, that holds a vertical list of cars and a
 * control for opening the full parameter page. The constructor inflates the layout, builds the
 * RecyclerView and its adapter, and wires every click. Callers fill the list through the public
 * adapter and set the title through the public tvTitle. Tapping a car opens its detail activity,
 * and tapping the "all cars" view opens the parameter activity with the ids from setParams. Either
 * tap then dismisses the dialog.
 */
package com.ralvadex.carmodel.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.adapter.SimpleParamPopCarPriceAdapter;
import com.ralvadex.carmodel.bean.CarInfo;
import com.ralvadex.carmodel.delegate.CarPriceDelegate;
import com.ralvadex.carmodel.view.activity.CarParamActivity;
import com.ralvadex.carmodel.view.activity.CarStyleDetailActivity;
import com.ralvadex.libcommon.tools.CommonUtils;

public class SimpleParamDialog extends Dialog {

    /**
     * Public so the caller can set the title text directly after constructing the dialog.
     */
    public TextView tvTitle;
    /**
     * Public so the caller can push the car list into the adapter; the dialog itself never loads
     * data.
     */
    public SimpleParamPopCarPriceAdapter adapter;
    private View contentView;
    private RecyclerView recyclerView;
    private ImageView ivClose;
    private TextView tvAllCar;
    /**
     * Stay null until setParams runs. They are read only when the "all cars" view is tapped, so
     * setParams must be called before that tap.
     */
    private String brandId, seriesId, levelId;
    private Activity activity;

    public SimpleParamDialog(@NonNull Activity context) {
        super(context, R.style.libadapter_bottom_dialog);
        activity = context;
        initView();
    }

    public void setParams(String brandId, String seriesId, String levelId) {
        this.brandId = brandId;
        this.seriesId = seriesId;
        this.levelId = levelId;
    }

    private void initView() {
        contentView = LayoutInflater.from(getContext()).inflate(R.layout.carmodel_simple_param_pop, null, false);
        setContentView(contentView);
        setCanceledOnTouchOutside(true);
        bindViews();
    }

    private void bindViews() {
        recyclerView = (RecyclerView) contentView.findViewById(R.id.recy_view);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        // Created here once, so every show() reuses the same adapter and whatever data the caller
        // last put in it.
        adapter = new SimpleParamPopCarPriceAdapter(getContext());

        adapter.setPriceListener(new CarPriceDelegate.OnCarClickListener() {
            @Override
            public void onCarClick(CarInfo carInfo) {
                // The detail activity is started only when an activity is present. The dialog is
                // dismissed either way, so a tap always closes it.
                if (null != activity) {
                    activity.startActivity(CarStyleDetailActivity.newIntent((Activity) activity, carInfo.carId));
                }
                dismiss();
            }
        });
        recyclerView.setAdapter(adapter);
        ivClose = (ImageView) contentView.findViewById(R.id.iv_close);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Taps on the rl_bac background area also close the dialog, as ivClose does.
        contentView.findViewById(R.id.rl_bac).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        tvTitle = (TextView) contentView.findViewById(R.id.tv_title);
        tvAllCar = (TextView) contentView.findViewById(R.id.tv_all_car);
        tvAllCar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the stored brand, series and level ids as they are, including null when
                // setParams was never called.
                Intent paramIntent = CarParamActivity.createIntentWithCarId(activity, brandId, seriesId, levelId);
                activity.startActivity(paramIntent);
                dismiss();
            }
        });
    }

    @Override
    public void show() {
        // Sizes the window before super.show() adds it, so the bottom gravity and the x500 height
        // apply on first display; exceptions from adding the window are ignored.
        adjustWindow();
        try {
            super.show();
        } catch (Exception e) {

        }
    }

    private void adjustWindow() {
        Window win = getWindow();
        WindowManager.LayoutParams lp = win.getAttributes();
        lp.width = CommonUtils.getScreenWidth();
        // Height from the x500 dimension resource, converted to pixels and truncated to int.
        lp.height = (int) getContext().getResources().getDimension(R.dimen.x500);
        win.setGravity(Gravity.BOTTOM);
    }

    @Override
    public void dismiss() {
        try {
            super.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
