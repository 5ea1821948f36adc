/*
 * Fills a vehicle record card with fourteen values from the trade detail header bean, such as
 * license time, mileage, emission standard, gearbox, insurance and car source. bind hides the
 * more-params entry and writes each value, using "-" as the ValueUtils.orDefault fallback. Each
 * getter finds its TextView on first use in a layout inflated once into this frame and caches it,
 * so repeated binds reuse the same views.
 */
package com.ralvadex.taoche.widget.taoche;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ralvadex.taoche.R;
import com.ralvadex.taoche.bean.TaoCheTradeDetailHeaderBean;
import com.ralvadex.taoche.utils.ValueUtils;

public class TradeDetailArchivesView extends FrameLayout implements DataBindable<TaoCheTradeDetailHeaderBean> {
    /**
     * Holds the root returned by inflate. Since this frame is passed as root, it is the frame
     * itself with the layout attached as children.
     */
    private View mainView;
    /**
     * One cached TextView per displayed value; each stays null until its getter first runs.
     */
    private TextView licenseTime;
    private TextView mileage;
    private TextView licensePlate;
    private TextView emission;
    private TextView displacement;
    private TextView gearPosition;
    private TextView examineExpire;
    private TextView carBody;
    private TextView fuel;
    private TextView maintain;
    private TextView insuranceExpire;
    private TextView carType;
    private TextView consumption;
    private TextView carSource;

    public TradeDetailArchivesView(@NonNull Context context) {
        super(context);
    }

    /**
     * Writes every row on each call, so a rebind fully replaces the previous car's values.
     */
    @Override
    public void bind(String id, TaoCheTradeDetailHeaderBean data) {
        data.getBrandID();
        // The more-params entry is looked up directly rather than cached, and it is hidden on
        // every bind, so it stays hidden after binding.
        getMainView().findViewById(R.id.taoche_more_params).setVisibility(View.GONE);
        // ValueUtils.orDefault supplies "-" as the fallback for each row, so a row can show a dash
        // in place of the bean's value. The same pattern repeats for all fourteen rows.
        getLicenseTime().setText(ValueUtils.orDefault(data.getBuyCarDate_New(), "-"));
        getMileage().setText(ValueUtils.orDefault(data.getDrivingMileage(), "-"));
        getLicensePlate().setText(ValueUtils.orDefault(data.getEnableLicenseLocation(), "-"));
        getEmission().setText(ValueUtils.orDefault(data.getEnvirStandard(), "-"));
        getDisplacement().setText(ValueUtils.orDefault(data.getExhaustValue(), "-"));
        getGearPosition().setText(ValueUtils.orDefault(data.getGearBoxType(), "-"));
        getExamineExpire().setText(ValueUtils.orDefault(data.getExamineExpireTitle(), "-"));
        getCarBody().setText(ValueUtils.orDefault(data.getCarBody(), "-"));
        getFuel().setText(ValueUtils.orDefault(data.getFuel(), "-"));
        getMaintain().setText(ValueUtils.orDefault(data.getMaintainRecord(), "-"));
        getInsuranceExpire().setText(ValueUtils.orDefault(data.getInsuranceTitle(), "-"));
        getCarType().setText(ValueUtils.orDefault(data.getCarType(), "-"));
        getConsumption().setText(ValueUtils.orDefault(data.getConsumptionTitle(), "-"));
        getCarSource().setText(ValueUtils.orDefault(data.getCarSource1L(), "-"));
    }

    public View getMainView() {
        if (mainView == null) {
            // The layout is inflated only once; inflating again into this frame would add a second
            // copy of the layout.
            mainView = inflate(getContext(), R.layout.taoche_view_taoche_trade_detail_archives_item, this);
        }
        return mainView;
    }

    /**
     * All row getters follow one pattern: look the view up by ID on the first call, then return
     * the cached view. findViewById searches this frame's children.
     */
    public TextView getLicenseTime() {
        if (licenseTime == null) {
            licenseTime = getMainView().findViewById(R.id.taoche_license_time);
        }
        return licenseTime;
    }

    public TextView getMileage() {
        if (mileage == null) {
            mileage = getMainView().findViewById(R.id.taoche_mileage);
        }
        return mileage;
    }

    public TextView getLicensePlate() {
        if (licensePlate == null) {
            licensePlate = getMainView().findViewById(R.id.taoche_license_plate);
        }
        return licensePlate;
    }

    public TextView getEmission() {
        if (emission == null) {
            emission = getMainView().findViewById(R.id.taoche_emission);
        }
        return emission;
    }

    public TextView getDisplacement() {
        if (displacement == null) {
            displacement = getMainView().findViewById(R.id.taoche_displacement);
        }
        return displacement;
    }

    public TextView getGearPosition() {
        if (gearPosition == null) {
            gearPosition = getMainView().findViewById(R.id.taoche_gear_position);
        }
        return gearPosition;
    }

    public TextView getExamineExpire() {
        if (examineExpire == null) {
            examineExpire = getMainView().findViewById(R.id.taoche_examine_expire);
        }
        return examineExpire;
    }

    public TextView getCarBody() {
        if (carBody == null) {
            carBody = getMainView().findViewById(R.id.taoche_car_body);
        }
        return carBody;
    }

    public TextView getFuel() {
        if (fuel == null) {
            fuel = getMainView().findViewById(R.id.taoche_fuel);
        }
        return fuel;
    }

    public TextView getMaintain() {
        if (maintain == null) {
            maintain = getMainView().findViewById(R.id.taoche_maintain);
        }
        return maintain;
    }

    public TextView getInsuranceExpire() {
        if (insuranceExpire == null) {
            insuranceExpire = getMainView().findViewById(R.id.taoche_insurance_expire);
        }
        return insuranceExpire;
    }

    public TextView getCarType() {
        if (carType == null) {
            carType = getMainView().findViewById(R.id.taoche_car_type);
        }
        return carType;
    }

    public TextView getConsumption() {
        if (consumption == null) {
            consumption = getMainView().findViewById(R.id.taoche_consumption);
        }
        return consumption;
    }

    /**
     * The last of the row getters. Like the others it is public, so outside code can also set this
     * row's text, and the next bind overwrites it.
     */
    public TextView getCarSource() {
        if (carSource == null) {
            carSource = getMainView().findViewById(R.id.taoche_car_source);
        }
        return carSource;
    }
}
