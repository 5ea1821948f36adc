/*
 * Presenter for a filtered car-series list. It starts list, series-info and head-info requests
 * through model singletons, registering each Disposable with addDisposable, and prepares list
 * items around ad placements. getAdPositionIds turns the selected price range in ConfigManager's
 * primary configs into a pair of ad position ids. handleAdClick loads ads for that pair,
 * convertAdCars turns ad cars into CarItemBeans carrying their AdBean, and insertAdItems removes
 * duplicates and places the matching ad cars at indexes 2 and 7. The cached list request is also
 * kept in a field, so a newer call or onDestroy can cancel it alone.
 */
package carmodel.presenter;

import com.ralvadex.carmodel.bean.AdSerialCarBean;
import com.ralvadex.carmodel.bean.CarItemBean;
import com.ralvadex.carmodel.bean.ConfigBean;
import com.ralvadex.carmodel.common.BasePresenter;
import com.ralvadex.carmodel.common.ConfigManager;
import com.ralvadex.carmodel.model.CarIntroduceModel;
import com.ralvadex.carmodel.model.FiltrateCarModel;
import com.ralvadex.carmodel.utils.AdLoader;
import com.ralvadex.carmodel.utils.ConfigStrings;
import com.ralvadex.carmodel.utils.RequestParams2;
import com.drarono.ssp.ad.AdCallback;
import com.drarono.ssp.ad.bean.AdBean;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import io.reactivex.disposables.Disposable;

/**
 * 车系presenter
 */
public class CarSeriesPresenter extends BasePresenter<CarModelView> {
    FiltrateCarModel filtrateCarModel;
    /**
     * Exposed only through isLoading and setLoading; no other method here reads or changes it.
     */
    private boolean loading = false;
    /**
     * Holds only the latest cached-list request, so it can be cancelled without touching the other
     * requests tracked through addDisposable.
     */
    private Disposable disposable;

    public CarSeriesPresenter(CarModelView view) {
        super(view);
        filtrateCarModel = FiltrateCarModel.getsInstance();
    }


    /**
     * 获取筛选后的车型   不带缓存
     */
    public void loadSelectList(String cityId, int level, int page, int num) {
        addDisposable(filtrateCarModel.getselectListNetDataWithEvent(cityId, FiltrateParams.SELECT_LIST, level, page, num, view));
    }

    /**
     * 获取筛选后的车型   带缓存
     */
    public void loadSelectListWithCache(String cityId, int level, int page, int num) {
        // An earlier cached request that is still running is cancelled first, so only the newest
        // cached request stays active.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        disposable = filtrateCarModel.getselectListNetDataWithCache(cityId, FiltrateParams.SELECT_LIST, level, page, num, view);
        // Also registered with the base presenter; the field keeps a direct handle for cancelling
        // just this request.
        addDisposable(disposable);
    }

    /**
     * 销毁时取消带缓存的请求
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // The request was also passed to addDisposable, so the isDisposed check skips it if it has
        // already ended; nulling the field drops the handle.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
            disposable = null;
        }
    }


    /**
     * 广告位ID有效时请求广告，否则回调错误
     */
    public void handleAdClick(AdCallback callback, int[] positionIds) {
        // Both ids must be nonzero. getAdPositionIds returns {0, 0} when no known price range is
        // selected, and that case reports failure code 1 instead of loading. The array needs at
        // least two entries.
        if (positionIds[0] != 0 && positionIds[1] != 0) {
            AdLoader.loadAds(callback, positionIds);
        } else {
            callback.onAdFailed(1, "error");
        }
    }

    /**
     * 根据选中的价格区间获取广告位ID
     */
    public int[] getAdPositionIds() {
        ConfigBean.CarOptionBean optionBean = null;
        //查找key为p的筛选项
        for (ConfigBean configBean : ConfigManager.getInstance().primaryConfigs) {
            if (configBean != null && configBean.optionList != null && configBean.optionList.size() != 0) {
                ConfigBean.CarOptionBean firstOption = configBean.optionList.get(0);
                if (firstOption != null && firstOption.key.equals("p")) {
                    optionBean = firstOption;
                    break;
                }
            }
        }
        // Without a price option there are no ad slots, so both ids are 0.
        if (optionBean == null) {
            return new int[]{0, 0};
        } else {
            List<ConfigBean.CarOptionDetailBean> priceList = optionBean.optionDetailBeans;
            if (priceList != null) {
                // The first selected detail with a known range value decides the result, e.g. a
                // selected "5-8" returns {33979, 34035}. A selected value outside the list does
                // not end the loop, so a later selected detail can still match.
                for (ConfigBean.CarOptionDetailBean detailBean : priceList) {
                    if (detailBean.isSetelect) {
                        if (detailBean.value.equals("0-5")) {
                            return new int[]{33972, 34028};
                        } else if (detailBean.value.equals("5-8")) {
                            return new int[]{33979, 34035};
                        } else if (detailBean.value.equals("8-12")) {
                            return new int[]{33986, 34042};
                        } else if (detailBean.value.equals("12-18")) {
                            return new int[]{33993, 34049};
                        } else if (detailBean.value.equals("18-25")) {
                            return new int[]{34000, 34056};
                        } else if (detailBean.value.equals("25-40")) {
                            return new int[]{34007, 34063};
                        } else if (detailBean.value.equals("40-80")) {
                            return new int[]{34014, 34070};
                        } else if (detailBean.value.equals("80-9999")) {
                            return new int[]{34021, 34077};
                        }
                    }
                }
            }
            // Reached when the detail list is null, nothing is selected, or no selected value is a
            // known range.
            return new int[]{0, 0};
        }
    }


    /**
     * 预加载车系信息
     */
    public void preloadCsInfo(String protocol, String serialId) {
        // The series id goes as "csIds" and the city from ConfigStrings.getFirstConfig() as
        // "cityId"; protocol is passed to the model unchanged.
        RequestParams2 params = new RequestParams2();
        params.put("csIds", serialId);
        params.put("cityId", ConfigStrings.getFirstConfig());

        addDisposable(filtrateCarModel.getCsInfo(protocol, FiltrateParams.CS_INFO, params, view));
    }

    /**
     * 把广告车数据转换为车系列表项，并处理部分字段
     */
    public List<CarItemBean> convertAdCars(List<AdSerialCarBean> cars, List<AdBean> adBeans) {
        // Null input gives null rather than an empty list; an empty input gives an empty list.
        if (cars == null) {
            return null;
        }
        List<CarItemBean> carItemBeans = new ArrayList<>();
        for (int i = 0; i != cars.size(); ++i) {
            AdSerialCarBean bean = cars.get(i);
            CarItemBean itembean = new CarItemBean();
            itembean.serialID = bean.getSerialId();
            itembean.name = bean.getSerialName();
            itembean.picture = bean.getImageUrl();
            itembean.dealerPrice = bean.getPriceRange();
            // The unit character "万" is removed from the reduce-price text, e.g. "3.5万" becomes
            // "3.5".
            itembean.dealerCount = bean.getReducePrice().replace("万", "");

            AdSerialCarBean.CarMarket market = bean.getCarMarket();
            // Four market labels map to newSaleStatus 100 to 103 in the order checked; a null
            // market or any other label leaves the field at its default.
            if (market != null) {
                if ("即将上市".equals(market.getValue())) {
                    itembean.newSaleStatus = 100;
                } else if ("新车上市".equals(market.getValue())) {
                    itembean.newSaleStatus = 101;
                } else if ("新款上市".equals(market.getValue())) {
                    itembean.newSaleStatus = 102;
                } else if ("未上市".equals(market.getValue())) {
                    itembean.newSaleStatus = 103;
                }
            }

            itembean.tags = bean.getModelTags();
            itembean.isNews = true;


            // All ad beans are scanned, so when several share the serial id the last one wins.
            // adBeans must be non-null whenever cars is non-empty.
            for (AdBean adBean : adBeans) {
                if (adBean != null && adBean.getSerialId() == itembean.serialID) {
                    itembean.adBean = adBean;
                }
            }

            carItemBeans.add(itembean);
        }
        return carItemBeans;
    }


    /**
     * 插入广告
     */
    public void insertAdItems(List<CarItemBean> allCars, List<CarItemBean> adCars) {
        //移除重复的车
        if (adCars != null && adCars.size() != 0 && allCars != null && allCars.size() > 2) {
            // Duplicates are removed only when allCars has more than two items. secondAdId stays 0
            // when there is a single ad car.
            int firstAdId;
            int secondAdId;
            firstAdId = adCars.get(0).serialID;
            secondAdId = 0;
            if (adCars.size() >= 2) {
                secondAdId = adCars.get(1).serialID;
            }
            // After a removal, i-- keeps the index on the element that shifted into the removed
            // slot.
            for (int i = 0; i < allCars.size(); i++) {
                if (allCars.get(i) != null) {
                    if (firstAdId == allCars.get(i).serialID) {
                        allCars.remove(i);
                        i--;
                    } else if (allCars.size() > 7) {
                        if (secondAdId == allCars.get(i).serialID) {
                            allCars.remove(i);
                            i--;
                        }
                    }
                }
            }
        }

        //添加广告车
        if (allCars == null || adCars == null || allCars.size() < 2 || adCars.size() == 0) return;
        int[] positionIds = getAdPositionIds();
        CarItemBean adItem = null;
        CarItemBean adItem2 = null;
        // Ad cars are matched by their AdBean's pid against the pair for the current price range,
        // and the last match wins. An ad car matching neither id is not inserted.
        for (CarItemBean item : adCars) {
            if (item != null) {
                AdBean adBean = item.adBean;
                if (adBean != null) {
                    if (adBean.getPid() == positionIds[0]) {
                        adItem = item;
                    }
                    if (adBean.getPid() == positionIds[1]) {
                        adItem2 = item;
                    }
                }
            }
        }

        //第一个广告位插第三个位置，第二个广告位插第8个位置
        if (adItem != null) {
            // The size check above makes index 2 valid, e.g. with 5 cars the ad car becomes the
            // third item and the list grows to 6.
            allCars.add(2, adItem);
        }
        // The size is checked after the first insert; with exactly 7 items the second ad car is
        // appended at the end.
        if (allCars.size() >= 7 && adItem2 != null) {
            allCars.add(7, adItem2);
        }
    }


    /**
     * 移除与广告车重复的车系
     */
    public List<CarItemBean> removeDuplicateCars(List<CarItemBean> allcars, List<CarItemBean> itemBeans) {
        // Null or empty inputs return allcars unchanged, possibly null.
        if (allcars == null || allcars.size() == 0 || itemBeans == null || itemBeans.size() == 0) {
            return allcars;
        }

        // Unlike insertAdItems, both ids are removed here with no size condition.
        int firstAdId = itemBeans.get(0).serialID;
        int secondAdId = 0;
        if (itemBeans.size() >= 2) {
            secondAdId = itemBeans.get(1).serialID;
        }
        for (int i = 0; i < allcars.size(); i++) {
            if (allcars.get(i) != null) {
                if (firstAdId == allcars.get(i).serialID) {
                    allcars.remove(i);
                    i--;
                } else if (secondAdId == allcars.get(i).serialID) {
                    allcars.remove(i);
                    i--;
                }
            }
        }

        return allcars;
    }

    /**
     * The visible range is clamped to the list bounds, e.g. first -1 and last 20 on a 10-item list
     * cover indexes 0 to 9. Null items and serial id 0 are skipped.
     */
    public void preloadHeadInfo(List<CarItemBean> carItemBeens, int firstVisibleItem, int lastVisibleItem) {
        if (carItemBeens == null || carItemBeens.size() <= 0) return;
        if (firstVisibleItem < 0) {
            firstVisibleItem = 0;
        }
        if (lastVisibleItem > carItemBeens.size() - 1) {
            lastVisibleItem = carItemBeens.size() - 1;
        }
        for (int i = firstVisibleItem; i <= lastVisibleItem; i++) {
            CarItemBean carItemBean = carItemBeens.get(i);

            if (carItemBean == null || carItemBean.serialID == 0) continue;
            // The serial id is sent as a string. The model may return null, and only non-null
            // results are registered.
            Disposable disposable = CarIntroduceModel.getsInstance().getHeadInfoPreLoadCache(ConfigStrings.getFirstConfig(), carItemBean.serialID + "");
            if (disposable != null) {
                addDisposable(disposable);
            }
        }
    }

    public boolean isLoading() {
        return loading;
    }


    public void setLoading(boolean loading) {
        this.loading = loading;
    }
}
