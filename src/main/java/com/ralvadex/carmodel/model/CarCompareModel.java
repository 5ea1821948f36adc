/*
 * Single shared instance that links the compare-car screens to local stores and two requests. It
 * reads and clears saved compare cars through CompareCarCache and CarDataStore, holds one list of
 * query results set by callers, and holds DataObservable listeners keyed by class name that
 * notifyDataChange and notifyItemDataAdd call back. Listeners and the list stay until onDestroy
 * clears them.
 */
package com.ralvadex.carmodel.model;

import carmodel.presenter.ApiUrls;
import carmodel.presenter.CompareCarCache;
import carmodel.presenter.CarDataStore;
import carmodel.presenter.CarModelApi;
import carmodel.presenter.RequestListener;
import carmodel.presenter.RequestManager;

import com.ralvadex.carmodel.database.model.CarSummary;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 车型对比和本地数据请求
 */

public class CarCompareModel extends BaseCarModel<CarModelApi> {
    private static volatile CarCompareModel sInstance;
    /**
     * One listener per key; registering a key again replaces the earlier listener.
     */
    private HashMap<String, DataObservable> mDataObservableMap = new HashMap<>();
    /**
     * setQueryDataFromDataBase refills this list in place and getQueryDataFromDataBae returns this
     * same list, not a copy.
     */
    private List<CarSummary> mSourceDataList = new ArrayList<>();
    private boolean isDataObserverChange = false;


    private CarCompareModel() {
        super.initialize();
    }

    public synchronized static CarCompareModel getsInstance() {
        if (sInstance == null) {
            sInstance = new CarCompareModel();
        }
        return sInstance;
    }

    @Override
    protected Class<CarModelApi> setService() {
        return CarModelApi.class;
    }

    public ArrayList<CarSummary> queryAllCompares(boolean showSelected) {
        return CompareCarCache.getInstance().getCompareCars(showSelected);
    }


    public void registerListener(String className, DataObservable observable) {
        mDataObservableMap.put(className, observable);
    }

    /**
     * 获取已设置的数据库查询数据源
     */
    public List<CarSummary> getQueryDataFromDataBae() {
        return mSourceDataList;
    }

    /**
     * 清空收藏数据库
     */
    public void clearAllItemsFromDataBase() {
        CompareCarCache.getInstance().clearAllCompare();
    }

    /**
     * 移除收藏车型总表
     */
    public void removeBrandTypeCompare(String brandTypeId) {
        CompareCarCache.getInstance().clearCompare(brandTypeId);
    }

    /**
     * 更新相应的数据，所有注册该类的类都会响应
     */
    public void notifyDataChange() {
        // Calls every registered listener once; HashMap order is undefined, so listeners must not
        // depend on being called in a given order.
        if (mDataObservableMap != null && mDataObservableMap.size() > 0) {
            Set<String> keys = mDataObservableMap.keySet();
            for (String classKey : keys) {
                DataObservable dataObservable = mDataObservableMap.get(classKey);
                dataObservable.notifyDataChange();
            }
        }
    }


    /**
     * Only the listener registered under key is told; an unknown key does nothing.
     */
    public void notifyItemDataAdd(String key, CarSummary carSummary) {
        if (mDataObservableMap != null) {
            if (mDataObservableMap.containsKey(key)) {
                DataObservable dataObservable = mDataObservableMap.get(key);
                dataObservable.notifyItemDataAdd(carSummary);
            }
        }
    }


    /**
     * 设置查询数据库的数据源
     */
    public void setQueryDataFromDataBase(ArrayList<CarSummary> compareBeans) {
        // Clears first, so a null or empty argument leaves the list empty; elements are copied in,
        // so later adds or removes on the caller's list do not show here.
        this.mSourceDataList.clear();
        if (compareBeans != null && compareBeans.size() > 0) {
            this.mSourceDataList.addAll(compareBeans);
        }
    }


    /**
     * 移除收藏车型库（总表/收藏车型参数库）
     */
    public void removeBrandTypeAndCompDao(String brandTypeId) {
        // Removes the id from the compare cache first, then its stored parameters from
        // CarDataStore.
        removeBrandTypeCompare(brandTypeId);
        removeCompCarParamDao(brandTypeId);
    }

    /**
     * 删除收藏车型参数库
     */
    private void removeCompCarParamDao(String brandTypeId) {
        CarDataStore.getInstance().removeCompareParams(brandTypeId);
    }

    /**
     * 获取对比页推荐车型
     */
    public Disposable getCompareRelate(String requestTag, String serialId, RequestListener requestListener) {
        return RequestManager.request(requestTag, apiService.getCompareRelate(ApiUrls.relateCommendCarUrl, serialId), requestListener);
    }

    /**
     * 获取车款封面图
     */
    public Disposable getCarCoverImage(String requestTag, String relateCarCoverUrl, Map<String, String> params, RequestListener requestListener) {
        return RequestManager.request(requestTag, this.apiService.getCoverImages(relateCarCoverUrl, params), requestListener);
    }


    /**
     * Empties the listener map and data list but keeps the instance, so screens must register
     * again and reset the list afterwards.
     */
    public void onDestroy() {

        if (this.mDataObservableMap != null) {
            this.mDataObservableMap.clear();
        }
        if (this.mSourceDataList != null) {
            this.mSourceDataList.clear();
        }
    }


    /**
     * Callback pair for registered classes: one with no data for general changes, one carrying a
     * single added CarSummary.
     */
    public interface DataObservable {
        void notifyDataChange();

        void notifyItemDataAdd(CarSummary carSummary);
    }


}
