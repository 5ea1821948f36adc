/*
 * Supplies one CarItemView page per OwnCar to a ViewPager. An entry whose ownerId is -1 becomes a
 * placeholder page built without car data. setCars carries violation data over from the previous
 * list into matching new cars, recounts validCount and triggers a refresh. Because getItemPosition
 * always answers POSITION_NONE, every page is recreated on that refresh. setPrimaryItem records
 * the page in front so getCurrentView can return it.
 */
package com.ralvadex.personalcenter.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.ralvadex.carmodel.adapter.CollectionUtils;
import com.ralvadex.personalcenter.database.model.OwnCar;
import com.ralvadex.personalcenter.view.CarItemView;

import java.util.List;

/**
 * 车辆信息的viewPager会回收不必要的view
 */
public class MyCarsPagerAdapter extends PagerAdapter {

    private List<OwnCar> cars;

    private int validCount;

    private CarItemView currentView;

    @Override
    public int getCount() {
        return CollectionUtils.isEmpty(cars) ? 0 : cars.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        CarItemView carItemView;
        OwnCar car = cars.get(position);
        if (car.getOwnerId() == -1) {
            carItemView = new CarItemView(container.getContext());
        } else {
            int carCount;
            // carCount leaves out a trailing placeholder. With three entries whose last ownerId is
            // -1 it is 2; if the last entry is a real car it is 3.
            OwnCar lastCar = cars.get(cars.size() - 1);
            if (lastCar.getOwnerId() == -1) {
                carCount = cars.size() - 1;
            } else {
                carCount = cars.size();
            }
            carItemView = new CarItemView(container.getContext(), car, validCount, carCount);
        }

        container.addView(carItemView);

        return carItemView;
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        // ViewPager passes the page currently shown. The cast relies on instantiateItem returning
        // CarItemView objects.
        currentView = (CarItemView) object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    public void setCars(List<OwnCar> cars) {
        this.cars = mergeViolations(cars);
        countValidCars(cars);
        notifyDataSetChanged();
    }

    /**
     * If no list was held yet, the new one is used as is; if the new one is empty, the old list is
     * kept. Otherwise each new car that equals an old one takes over its vivolation value, so that
     * value survives a reload of the list.
     */
    private List<OwnCar> mergeViolations(List<OwnCar> cars) {
        if (CollectionUtils.isEmpty(this.cars))
            return cars;
        if (CollectionUtils.isEmpty(cars))
            return this.cars;
        for (OwnCar newCar : cars) {
            for (OwnCar oldCar : this.cars) {
                if (newCar.equals(oldCar)) {
                    newCar.vivolation = oldCar.vivolation;
                }
            }
        }
        return cars;
    }

    /**
     * Counts entries that are not placeholders and whose identity status is 0 or 1. For example,
     * real cars with statuses 0, 2 and 1 give 2.
     */
    private void countValidCars(List<OwnCar> cars) {
        validCount = 0;
        for (int i = 0; i < cars.size(); i++) {
            if (cars.get(i).getOwnerId() != -1) {
                if (cars.get(i).getIdentityStatus() == 0 || cars.get(i).getIdentityStatus() == 1)
                    validCount++;
            }
        }
    }

    public CarItemView getCurrentView() {
        return currentView;
    }
}
