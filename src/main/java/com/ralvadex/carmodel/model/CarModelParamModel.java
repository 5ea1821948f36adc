/*
 * Loads car-model parameter data for comparison screens by chaining network requests through
 * RxJava and shaping the replies into results ready for row display. The load paths fetch the cars
 * of a series and turn them into CarSummary objects on the I/O scheduler. They then request style
 * properties for a set of car ids, keep only the cars that have parameters, and zip that with the
 * parameter-group keys and the series package list. The compare paths start from cached or
 * supplied cars, add a placeholder entry while fewer than MAX_SELECTED cars are present, and hand
 * the merged ParamsNetResult to FinalResult, which fills all-row and difference-row lists through
 * CarModelParamDataProcessor. Side requests fetch filter conditions, filter display names and
 * series names, the last being saved through SerialDao.
 */
package com.ralvadex.carmodel.model;

import carmodel.presenter.ApiUrls;
import carmodel.presenter.BiCombiner;
import carmodel.presenter.CompareCarCache;
import carmodel.presenter.CarModelApi;
import carmodel.presenter.RequestListener;
import carmodel.presenter.RequestManager;
import carmodel.presenter.ResultConsumer;
import carmodel.presenter.ResultMapper;
import carmodel.presenter.ResultObserver;
import carmodel.presenter.SerialDao;
import carmodel.presenter.TriCombiner;
import carmodel.presenter.IoScheduler;

import android.support.annotation.Keep;

import com.ralvadex.carmodel.bean.CarInfo;
import com.ralvadex.carmodel.bean.carparam.CarCompareRelateBean;
import com.ralvadex.carmodel.bean.carparam.CarParamFilterBean;
import com.ralvadex.carmodel.bean.carparam.CarParamNetChoosePacBean;
import com.ralvadex.carmodel.bean.carparam.CarParamRow;
import com.ralvadex.carmodel.bean.carparam.CarParamsChooseBagBean;
import com.ralvadex.carmodel.bean.carparam.CarParamsKeyBean;
import com.ralvadex.carmodel.bean.carparam.CarParamsNetBean;
import com.ralvadex.carmodel.bean.carparam.FormattedData;
import com.ralvadex.carmodel.bean.carsummarizeintroduce.SerialInfo;
import com.ralvadex.carmodel.database.model.CarSummary;
import com.ralvadex.clues.bean.car.Serial;
import com.ralvadex.carmodel.utils.StrUtils;
import com.ralvadex.carmodel.utils.GsonProvider;
import com.ralvadex.carmodel.utils.ConfigStrings;
import com.ralvadex.carmodel.utils.RequestParams2;
import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.libcommon.net.retrofit2.YCCallAdapter;
import com.ralvadex.libcommon.tools.ListUtils;
import com.ralvadex.libcommon.tools.DeviceInfo;
import com.ralvadex.libcommon.tools.SchedulerUtils;
import com.ralvadex.libcommon.tools.StringUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;

import java.util.ArrayList;
import java.util.List;

/**
 * Singleton model whose requests go through the apiService inherited from BaseCarModel, typed by
 * the CarModelApi interface returned from setService.
 */
public class CarModelParamModel extends BaseCarModel<CarModelApi> {
    private static final String TAG = "CarModelParamModel";
    public static final String CAR_FILTER_SHOW_NAME = "car_filter_show_name";
    /**
     * Compare lists with fewer cars than this get a trailing add-car placeholder; a list of
     * exactly 10 or more gets none.
     */
    private static final int MAX_SELECTED = 10;
    public static final String CAR_COMPARE_SHARE = "car_compare_share";

    /**
     * Written only inside the synchronized getsInstance, so one instance is created per process.
     */
    private static volatile CarModelParamModel sInstance = null;

    /**
     * Private so that instances come only from getsInstance; initialize() runs right after the
     * base constructor.
     */
    private CarModelParamModel() {
        super();
        initialize();
    }

    /**
     * Lazily creates the shared instance on the first call; the method lock makes concurrent first
     * calls see the same object.
     */
    public static synchronized CarModelParamModel getsInstance() {
        if (null == sInstance) {
            sInstance = new CarModelParamModel();
        }
        return sInstance;
    }

    /**
     * 加载参数数据
     *
     * @param tag        请求标记
     * @param serialId   车系Id
     * @param serialName 车系名
     * @param cityId     城市id
     * @param listener   回调
     */
    public Disposable loadParamsDataByCarIds(final String tag, final String serialId, final String serialName, String cityId, final String carIds, RequestListener listener) {

        // Unlike the loadParamsDataRx overloads, this path requests parameters for the caller's
        // carIds string as given, not for ids taken from the fetched car list, and it does not
        // apply the 30-car cap.
        Observable<HttpResult<List<CarInfo>>> carList = getCarList(serialId, cityId);

        // The conversion to CarSummary runs on the I/O scheduler; a failed list reply becomes an
        // empty list rather than an error, so the chain still goes on to the style request.
        Observable<ParamsNetResult> carObservable = carList.observeOn(IoScheduler.get())
                                                             .map(new ResultMapper<HttpResult<List<CarInfo>>, List<CarSummary>>() {
                                                                 @Override
                                                                 public List<CarSummary> apply(@NonNull HttpResult<List<CarInfo>> httpResult) {
                                                                     ArrayList<CarSummary> listResult = new ArrayList<>();
                                                                     // serialId and serialName come from the caller, not
                                                                     // from the reply, so every summary in the list
                                                                     // carries the same series.
                                                                     if (httpResult.isSuccess()) {
                                                                         formatData(listResult, serialId, serialName, httpResult.data);
                                                                     }
                                                                     return listResult;
                                                                 }
                                                             })
                                                             .flatMap(new ResultMapper<List<CarSummary>, Observable<ParamsNetResult>>() {
                                                                 @Override
                                                                 public Observable<ParamsNetResult> apply(@NonNull List<CarSummary> carInfoList) {
                                                                     // The style request is only built once the car list
                                                                     // has arrived, and mergeValueAndCarInfo then keeps
                                                                     // only the summaries whose ids appear in its
                                                                     // parameter list.
                                                                     Observable<HttpResult<CarParamsNetBean>> styleObservable = getCarStylePropertys(carIds);
                                                                     return mergeValueAndCarInfo(styleObservable, carInfoList);
                                                                 }
                                                             });

        // zip waits for one item from each of the three streams (keys, package list, cars with
        // parameters) and combines them pairwise in order; an error in any one ends the whole
        // stream with that error.
        Observable<HttpResult<ParamsNetResult>> resultObservable = Observable.zip(getCarParamsKey(),
            getPackageEntityListBySerialId(serialId), carObservable,
            new TriCombiner<HttpResult<CarParamsKeyBean>, HttpResult<CarParamNetChoosePacBean>, ParamsNetResult, HttpResult<ParamsNetResult>>() {
                @Override
                public HttpResult<ParamsNetResult> apply(@NonNull HttpResult<CarParamsKeyBean> keysHttpResult, @NonNull HttpResult<CarParamNetChoosePacBean> chooseBagListBeanHttpResult, @NonNull ParamsNetResult paramsNetResult) {
                    // A response whose data is null throws a NullPointerException here, which
                    // RxJava turns into an error for the zipped stream.
                    paramsNetResult.keys = keysHttpResult.data.groupList;
                    paramsNetResult.chooseBags = chooseBagListBeanHttpResult.data.result;

                    HttpResult<ParamsNetResult> result = new HttpResult<>();
                    result.setData(paramsNetResult);
                    // The statuses are merged with bitwise OR, so 1 and 1 give 1, 1 and 0 give 1,
                    // and 1 and 2 give 3; the status of the car stream is not included.
                    result.status = keysHttpResult.status | chooseBagListBeanHttpResult.status;
                    // Messages are simply joined, so "ok" and "" give "ok"; under Java string
                    // concatenation a null message appears as the text "null".
                    result.message = keysHttpResult.message + chooseBagListBeanHttpResult.message;
                    return result;
                }
            });

        RequestParams2 params2 = new RequestParams2();
        params2.put("cityid", ConfigStrings.getFirstConfig());
        params2.put("version", DeviceInfo.getInstance().getAppVersionName());
        params2.put("app_ver", DeviceInfo.getInstance().getAppVersionName());
        params2.put("serialId", serialId);
        params2.put("serialName", serialName);
        params2.put("carIds", carIds);
        params2.put("tag", tag);

        // The zipped stream is handed to RequestManager under the tag together with the listener,
        // and the returned Disposable lets the caller cancel the request.
        return RequestManager.request(tag, resultObservable, listener);

    }

    /**
     * 加载参数数据
     *
     * @param tag        请求标记
     * @param serialId   车系Id
     * @param serialName 车系名
     * @param cityId     城市id
     * @param listener   回调
     */
    public Disposable loadParamsDataRx(final String tag, final String serialId,
                                    final String serialName, String cityId, RequestListener listener) {

        // Requests every car of the series in the given city regardless of sale state; the
        // overload below adds a sale-state filter.
        Observable<HttpResult<List<CarInfo>>> carList = getCarList(serialId, cityId);


        // Same pipeline as loadParamsDataByCarIds, except that the car ids sent to the style
        // request come from the fetched list itself.
        Observable<ParamsNetResult> carObservable = carList.observeOn(IoScheduler.get())
                                                             .map(new ResultMapper<HttpResult<List<CarInfo>>, List<CarSummary>>() {
                                                                 @Override
                                                                 public List<CarSummary> apply(@NonNull HttpResult<List<CarInfo>> httpResult) {
                                                                     long t2 = System.currentTimeMillis();
                                                                     ArrayList<CarSummary> listResult = new ArrayList<>();
                                                                     if (httpResult.isSuccess()) {
                                                                         formatData(listResult, serialId, serialName, httpResult.data);
                                                                     }
                                                                     return listResult;
                                                                 }
                                                             })
                                                             .flatMap(new ResultMapper<List<CarSummary>, Observable<ParamsNetResult>>() {
                                                                 @Override
                                                                 public Observable<ParamsNetResult> apply(@NonNull List<CarSummary> carInfoList) {
                                                                     // Caps the list at 30 cars before building the id
                                                                     // string, so a series with 45 cars sends only the
                                                                     // first 30 ids.
                                                                     List<CarSummary> list = checkCarInfo(carInfoList);
                                                                     // For the capped list, for example ids 101, 102 and
                                                                     // 103, this gives "101,102,103", which is passed to
                                                                     // the style-properties request.
                                                                     String carIds = getCarIds(list);
                                                                     Observable<HttpResult<CarParamsNetBean>> styleObservable = getCarStylePropertys(carIds);
                                                                     return mergeValueAndCarInfo(styleObservable, list);
                                                                 }
                                                             });

        Observable<HttpResult<ParamsNetResult>> resultObservable = Observable.zip(getCarParamsKey(),
            getPackageEntityListBySerialId(serialId), carObservable,
            new TriCombiner<HttpResult<CarParamsKeyBean>, HttpResult<CarParamNetChoosePacBean>, ParamsNetResult, HttpResult<ParamsNetResult>>() {
                @Override
                public HttpResult<ParamsNetResult> apply(@NonNull HttpResult<CarParamsKeyBean> keysHttpResult, @NonNull HttpResult<CarParamNetChoosePacBean> chooseBagListBeanHttpResult, @NonNull ParamsNetResult paramsNetResult) {
                    paramsNetResult.keys = keysHttpResult.data.groupList;
                    paramsNetResult.chooseBags = chooseBagListBeanHttpResult.data.result;

                    HttpResult<ParamsNetResult> result = new HttpResult<>();
                    result.setData(paramsNetResult);
                    result.status = keysHttpResult.status | chooseBagListBeanHttpResult.status;
                    result.message = keysHttpResult.message + chooseBagListBeanHttpResult.message;
                    return result;
                }
            });

        RequestParams2 params2 = new RequestParams2();
        params2.put("cityid", ConfigStrings.getFirstConfig());
        params2.put("version", DeviceInfo.getInstance().getAppVersionName());
        params2.put("app_ver", DeviceInfo.getInstance().getAppVersionName());
        params2.put("serialId", serialId);
        params2.put("serialName", serialName);
        params2.put("tag", tag);

        return RequestManager.request(tag, resultObservable, listener);

    }

    /**
     * 加载参数数据
     *
     * @param tag        请求标记
     * @param serialId   车系Id
     * @param serialName 车系名
     * @param cityId     城市id
     * @param listener   回调
     */
    public Disposable loadParamsDataRx(final String tag, final String serialId, final String serialName, String cityId, RequestListener listener, String saleState) {

        // Passes saleState through to the list request; the rest of the chain matches the
        // two-argument overload.
        Observable<HttpResult<List<CarInfo>>> carList = getCarList(serialId, cityId, saleState);


        // Conversion happens on the I/O scheduler; an unsuccessful list reply gives an empty car
        // list.
        Observable<ParamsNetResult> carObservable = carList.observeOn(IoScheduler.get())
                                                             .map(new ResultMapper<HttpResult<List<CarInfo>>, List<CarSummary>>() {
                                                                 @Override
                                                                 public List<CarSummary> apply(@NonNull HttpResult<List<CarInfo>> httpResult) {
                                                                     long t2 = System.currentTimeMillis();
                                                                     ArrayList<CarSummary> listResult = new ArrayList<>();
                                                                     if (httpResult.isSuccess()) {
                                                                         formatData(listResult, serialId, serialName, httpResult.data);
                                                                     }
                                                                     return listResult;
                                                                 }
                                                             })
                                                             .flatMap(new ResultMapper<List<CarSummary>, Observable<ParamsNetResult>>() {
                                                                 @Override
                                                                 public Observable<ParamsNetResult> apply(@NonNull List<CarSummary> carInfoList) {
                                                                     // Same 30-car cap and id join as in the other
                                                                     // overload before requesting style properties.
                                                                     List<CarSummary> list = checkCarInfo(carInfoList);
                                                                     String carIds = getCarIds(list);
                                                                     Observable<HttpResult<CarParamsNetBean>> styleObservable = getCarStylePropertys(carIds);
                                                                     return mergeValueAndCarInfo(styleObservable, list);
                                                                 }
                                                             });

        Observable<HttpResult<ParamsNetResult>> resultObservable = Observable.zip(getCarParamsKey(),
            getPackageEntityListBySerialId(serialId), carObservable,
            new TriCombiner<HttpResult<CarParamsKeyBean>, HttpResult<CarParamNetChoosePacBean>, ParamsNetResult, HttpResult<ParamsNetResult>>() {
                @Override
                public HttpResult<ParamsNetResult> apply(@NonNull HttpResult<CarParamsKeyBean> keysHttpResult, @NonNull HttpResult<CarParamNetChoosePacBean> chooseBagListBeanHttpResult, @NonNull ParamsNetResult paramsNetResult) {
                    paramsNetResult.keys = keysHttpResult.data.groupList;
                    paramsNetResult.chooseBags = chooseBagListBeanHttpResult.data.result;

                    HttpResult<ParamsNetResult> result = new HttpResult<>();
                    result.setData(paramsNetResult);
                    result.status = keysHttpResult.status | chooseBagListBeanHttpResult.status;
                    result.message = keysHttpResult.message + chooseBagListBeanHttpResult.message;
                    return result;
                }
            });

        RequestParams2 params2 = new RequestParams2();
        params2.put("cityid", ConfigStrings.getFirstConfig());
        params2.put("version", DeviceInfo.getInstance().getAppVersionName());
        params2.put("app_ver", DeviceInfo.getInstance().getAppVersionName());
        params2.put("serialId", serialId);
        params2.put("serialName", serialName);
        params2.put("tag", tag);

        return RequestManager.request(tag, resultObservable, listener);

    }

    /**
     * Turns a style-properties reply into a ParamsNetResult whose carList holds only the given
     * cars that have a parameter entry, in the order of the parameter list.
     */
    private Observable<ParamsNetResult> mergeValueAndCarInfo(Observable<HttpResult<CarParamsNetBean>> styleObservable, final List<CarSummary> carInfos) {
        // carParamsNetBeanHttpResult.data is read without a status check, so a reply with null
        // data throws here and goes down the error path below.
        return styleObservable.map(new ResultMapper<HttpResult<CarParamsNetBean>, ParamsNetResult>() {
            @Override
            public ParamsNetResult apply(@NonNull HttpResult<CarParamsNetBean> carParamsNetBeanHttpResult) {
                ParamsNetResult paramsNetResult = new ParamsNetResult();
                // The raw parameter list is kept alongside the filtered cars so that later
                // processing can match values to cars.
                paramsNetResult.paramList = carParamsNetBeanHttpResult.data.paramList;
                // The car list is rebuilt here, so the returned carList is a new ArrayList that
                // callers can append to.
                paramsNetResult.carList = checkParamsResult(carInfos,
                    carParamsNetBeanHttpResult.data.paramList);
                return paramsNetResult;
            }
        }).doOnError(new ResultConsumer<Throwable>() {
            @Override
            public void accept(Throwable e) throws Exception {
                throw new Exception("暂无车款参数");
            }
        });
    }

    /**
     * 按参数列表的顺序取出有参数的车款
     */
    private List<CarSummary> checkParamsResult(List<CarSummary> carList, List<CarParamsNetBean.CarParamsNetDetailBean> paramList) {
        // Nested search, with parameter entries outer and cars inner, so the result follows
        // paramList order. For example, cars with ids 5, 7 and 9 and parameter ids 9 and 5 give
        // [9, 5], and car 7 is dropped. A parameter id that repeats adds the same car again, and a
        // null or empty paramList gives an empty list.
        List<CarSummary> resultList = new ArrayList<>();
        // carList is only read once paramList is non-empty.
        if (!ListUtils.isEmpty(paramList)) {
            for (int i = 0, size = paramList.size(); i < size; i++) {
                int carId = paramList.get(i).carId;
                // The inner loop stops at the first car with a matching id, so a duplicated car id
                // in carList contributes only its first occurrence.
                for (int j = 0, len = carList.size(); j < len; j++) {
                    CarSummary carInfo = carList.get(j);
                    // The car's id is converted with Integer.valueOf and compared to the int
                    // carId, which unboxes to a value comparison.
                    if (Integer.valueOf(carInfo.getCarId()) == carId) {
                        resultList.add(carInfo);
                        break;
                    }
                }
            }
        }
        return resultList;
    }

    /**
     * Limits a car list to its first 30 entries. A list of 30 or fewer, including an empty one,
     * comes back unchanged.
     */
    private List<CarSummary> checkCarInfo(List<CarSummary> carInfoList) {
        // subList returns a view backed by the original list, not a copy.
        if (!ListUtils.isEmpty(carInfoList) && carInfoList.size() > 30) {
            return carInfoList.subList(0, 30);
        }
        return carInfoList;
    }

    /**
     * Joins car ids with commas and no spaces; an empty list gives "".
     */
    private String getCarIds(List<CarSummary> carInfoList) {
        StringBuilder sb = new StringBuilder();
        if (!ListUtils.isEmpty(carInfoList)) {
            // The first id is written without a separator and each following id is prefixed with a
            // comma, so there is no trailing comma.
            sb.append(carInfoList.get(0).getCarId());
            for (int i = 1, size = carInfoList.size(); i < size; i++) {
                sb.append(",");
                sb.append(carInfoList.get(i).getCarId());
            }
        }
        return sb.toString();
    }

    /**
     * Copies each CarInfo into a new CarSummary and appends it to the caller's list. The list
     * passed in is also the return value, and the callers read the list they passed rather than
     * the return value.
     */
    private List<CarSummary> formatData(ArrayList<CarSummary> list, String serialId, String serialName, List<CarInfo> data) {
        // A null or empty data list adds nothing, so the caller's list stays empty.
        if (data != null && !ListUtils.isEmpty(data)) {
            for (CarInfo carInfo : data) {

                CarSummary carSummary = new CarSummary();

                carSummary.setName(carInfo.name);
                carSummary.setmSerierId(serialId);
                carSummary.setmSeriesName(serialName);
                carSummary.setYear(carInfo.year);
                carSummary.setCarId(carInfo.carId);
                carSummary.setReferPrice(carInfo.referPrice);
                carSummary.setMinPrice(carInfo.minPrice);
                carSummary.setIsSupport(carInfo.isSupport);
                carSummary.setTrans(carInfo.trans);
                carSummary.setCarImg(carInfo.carImg);
                carSummary.setSaleState(carInfo.saleState);
                carSummary.setNewSaleStatus(carInfo.newSaleStatus);
                carSummary.setCarLink(carInfo.carLink);
                // supportType is converted to text by concatenation with "", so a value of 2 is
                // stored as "2".
                carSummary.setSupportType(carInfo.supportType + "");
                carSummary.setImportType(carInfo.importType);
                carSummary.setmMallPrice(carInfo.mallPrice);
                carSummary.setCarPV(carInfo.carPV);
                carSummary.setIsTax(carInfo.isTax);
                carSummary.setTaxRelief(carInfo.taxRelief);
                carSummary.setFilterKey(carInfo.filterKey);
                list.add(carSummary);
            }
        }

        return list;
    }

    /**
     * 合并结果获取参数列表
     */
    public Observable<FinalResult> updateCompareData(List<String> carIdList, CarCompareRelateBean compareRelateBean, List<CarParamsKeyBean.GroupProperty> keys) {
        // Refresh variant of the compare load. It reuses the keys the caller already holds instead
        // of requesting them again, and it has no zip step, so only the car and style requests are
        // made.
        return getCarsFromDB(carIdList, compareRelateBean).flatMap(new ResultMapper<List<CarSummary>, Observable<ParamsNetResult>>() {
            @Override
            public Observable<ParamsNetResult> apply(@NonNull List<CarSummary> carInfoList) {
                // The cars come from getCarsFromDB, then are capped at 30 and turned into an id
                // string for the style request, as in the load paths.
                List<CarSummary> list = checkCarInfo(carInfoList);
                String carIds = getCarIds(list);
                Observable<HttpResult<CarParamsNetBean>> styleObservable = getCarStylePropertys(carIds);
                return mergeValueAndCarInfo(styleObservable, list);
            }
        }).map(new ResultMapper<ParamsNetResult, ParamsNetResult>() {
            @Override
            public ParamsNetResult apply(@NonNull ParamsNetResult paramsNetResult) {

                // With 4 cars the list grows to 5 and its last entry is the shared
                // FAKE_ADD_CAR_SUMMARY; with 10 or more nothing is added. The placeholder is in
                // carList before FinalResult.process runs.
                if (paramsNetResult.carList.size() < MAX_SELECTED) {
                    paramsNetResult.carList.add(CarSummary.FAKE_ADD_CAR_SUMMARY);
                }
                // The caller's keys replace the null keys left by mergeValueAndCarInfo; chooseBags
                // stays null on this path.
                paramsNetResult.keys = keys;
                return paramsNetResult;
            }
        }).map(new ResultMapper<ParamsNetResult, FinalResult>() {
            @Override
            public FinalResult apply(@NonNull ParamsNetResult paramsNetResult) {
                FinalResult result = new FinalResult();
                result.process(paramsNetResult);
                return result;
            }
        }).compose(SchedulerUtils.threadPoolTransformer());
    }

    /**
     * 合并结果获取参数列表
     */
    public Observable<FinalResult> loadCompareData(List<String> carIdList, CarCompareRelateBean compareRelateBean) {
        // Loads compare data for the selected car ids. The keys request and the car/style chain
        // run together and are joined by zip below.
        Observable<ParamsNetResult> carObservable = getCarsFromDB(carIdList, compareRelateBean).flatMap(new ResultMapper<List<CarSummary>, Observable<ParamsNetResult>>() {
            @Override
            public Observable<ParamsNetResult> apply(@NonNull List<CarSummary> carInfoList) {
                List<CarSummary> list = checkCarInfo(carInfoList);
                String carIds = getCarIds(list);
                Observable<HttpResult<CarParamsNetBean>> styleObservable = getCarStylePropertys(carIds);
                return mergeValueAndCarInfo(styleObservable, list);
            }
        });
        // Pairs the single keys reply with the single car result; an error in either ends the
        // stream.
        Observable<ParamsNetResult> resultObservable = Observable.zip(getCarParamsKey(), carObservable, new BiCombiner<HttpResult<CarParamsKeyBean>, ParamsNetResult, ParamsNetResult>() {
            @Override
            public ParamsNetResult apply(@NonNull HttpResult<CarParamsKeyBean> carParamsKeyBeanHttpResult, @NonNull ParamsNetResult paramsNetResult) {
                // A new ParamsNetResult is built, copying only cars, parameters and keys, so
                // chooseBags is left null.
                ParamsNetResult result = new ParamsNetResult();
                // Same placeholder rule as in updateCompareData: below MAX_SELECTED cars, one
                // add-car entry is appended.
                if (paramsNetResult.carList.size() < MAX_SELECTED) {
                    paramsNetResult.carList.add(CarSummary.FAKE_ADD_CAR_SUMMARY);
                }
                result.carList = paramsNetResult.carList;
                result.paramList = paramsNetResult.paramList;
                // keys are read from the reply's data without a status check; null data throws and
                // becomes a stream error.
                result.keys = carParamsKeyBeanHttpResult.data.groupList;
                return result;
            }

        });
        // Converts the zipped result into a FinalResult and applies the shared thread-pool
        // transformer from SchedulerUtils.
        return resultObservable.map(new ResultMapper<ParamsNetResult, FinalResult>() {
            @Override
            public FinalResult apply(@NonNull ParamsNetResult paramsNetResult) {
                FinalResult result = new FinalResult();
                result.process(paramsNetResult);
                return result;
            }
        }).compose(SchedulerUtils.threadPoolTransformer());
    }

    /**
     * Builds CarSummary objects for the given ids, looking first in CompareCarCache and then in
     * the relate bean's list. Ids found in neither are skipped, so the emitted list can be shorter
     * than carIdList.
     */
    private Observable<List<CarSummary>> getCarsFromDB(final List<String> carIdList, final CarCompareRelateBean mCarCompareRelateBean) {
        // The work runs on subscription, so the cache is read at subscribe time, not when this
        // method is called.
        return Observable.create(new io.reactivex.ObservableOnSubscribe<List<CarSummary>>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<List<CarSummary>> emitter) {
                // The order of carIdList sets the order of the emitted list.
                int size = carIdList.size();
                List<CarSummary> carList = new ArrayList<>(size);
                for (int i = 0; i < size; i++) {
                    // The cached CarSummary object itself is added and may be changed below when
                    // its series image is empty.
                    CarSummary car = CompareCarCache.getInstance().getCar(carIdList.get(i));
                    // A cache miss falls back to the relate bean; a null bean or an empty list
                    // drops the id.
                    if (car == null) {
                        if (mCarCompareRelateBean != null && !ListUtils.isEmpty(mCarCompareRelateBean.list)) {
                            for (CarCompareRelateBean.ListBean temp : mCarCompareRelateBean.list) {
                                // Every list entry with a matching carId adds a summary, so
                                // duplicate entries produce duplicate cars.
                                if (carIdList.get(i).equals(temp.carId)) {
                                    CarSummary carSummary = new CarSummary();
                                    carSummary.setCarId(temp.carId);
                                    carSummary.setmSeriesName(temp.csName);
                                    if (!StringUtils.isEmpty(temp.carYearType)) {
                                        // A leading "20" in the year text is removed. For example,
                                        // "2019" becomes "19" and the name reads "csName carName
                                        // 19款".
                                        String carYearType = temp.carYearType.replaceFirst("^20", "");
                                        carSummary.setName(temp.csName + " " + temp.carName + " " + carYearType + "款");
                                    } else {
                                        carSummary.setName("");
                                    }
                                    // Series id, year, image and refer price come straight from
                                    // the relate entry; the name is set above from the series
                                    // name, car name and year.
                                    carSummary.setmSerierId(temp.csId);
                                    carSummary.setYear(temp.carYearType);
                                    carSummary.setmSeriesImage(temp.whiteImageUrl);
                                    carSummary.setReferPrice(temp.carReferPrice);
                                    carList.add(carSummary);
                                }
                            }
                        }
                    } else {
                        // Fills a missing series image from another cached car of the same series.
                        if (StringUtils.isEmpty(car.getmSeriesImage())) {
                            // The two null arguments are passed through to getCarsBySeries as
                            // given.
                            List<CarSummary> carsBySeries = CompareCarCache.getInstance().getCarsBySeries(car.getmSerierId(), null, null);
                            for (CarSummary temp : carsBySeries) {
                                // A sibling's series image is preferred; when it is empty, that
                                // sibling's serialPicture is tried next. The first non-empty value
                                // is copied into both fields and the loop ends.
                                if (!StringUtils.isEmpty(temp.getmSeriesImage())) {
                                    car.setmSeriesImage(temp.getmSeriesImage());
                                    car.serialPicture = temp.getmSeriesImage();
                                    break;
                                }
                                if (!StringUtils.isEmpty(temp.serialPicture)) {
                                    car.setmSeriesImage(temp.serialPicture);
                                    car.serialPicture = temp.serialPicture;
                                    break;
                                }
                            }
                        }
                        // The cached car is added whether or not an image was found.
                        carList.add(car);
                    }
                }

                // Emits exactly one list, possibly empty, and then completes, which lets zip and
                // flatMap downstream proceed.
                emitter.onNext(carList);
                emitter.onComplete();
            }
        });

    }

    @Keep
    public static class ParamsNetResult {
        /**
         * Raw parameter entries from the style-properties reply, one per car that has parameters.
         */
        public List<CarParamsNetBean.CarParamsNetDetailBean> paramList;
        /**
         * Cars in parameter-list order; on the compare paths this may end with the add-car
         * placeholder.
         */
        public List<CarSummary> carList;
        /**
         * Parameter groups, filled from the keys request or, in updateCompareData, from the
         * caller.
         */
        public List<CarParamsKeyBean.GroupProperty> keys;
        /**
         * Package entries, set only by the load paths that zip in the series package request.
         */
        public List<CarParamsChooseBagBean> chooseBags;
    }

    /**
     * Result handed to the compare and parameter screens, with rows built from a ParamsNetResult.
     */
    @Keep
    public static class FinalResult {
        public List<CarSummary> carList;
        public List<CarParamsKeyBean.GroupProperty> keys;
        public List<CarParamRow> allData;
        public List<CarParamRow> differentData;

        /**
         * Each call replaces allData and differentData with new empty lists before the processor
         * fills them, so rows from an earlier call are never mixed in.
         */
        public void process(ParamsNetResult result) {
            carList = result.carList;
            keys = result.keys;
            // New lists are created on every call, so one FinalResult can be processed again
            // safely.
            allData = new ArrayList<>();
            differentData = new ArrayList<>();
            CarModelParamDataProcessor.process(result, allData, differentData);
        }

        /**
         * Variant that also passes diffSymbol and insurancePrice to the processor and returns the
         * FormattedData it produces, while filling the same two row lists.
         */
        public FormattedData process(ParamsNetResult result, int diffSymbol, int insurancePrice) {
            carList = result.carList;
            keys = result.keys;
            allData = new ArrayList<>();
            differentData = new ArrayList<>();
            return CarModelParamDataProcessor.process(result, allData,
                    differentData, diffSymbol, insurancePrice);
        }
    }

    /**
     * Requests the parameter-group keys; the app version name is passed in two arguments.
     */
    private Observable<HttpResult<CarParamsKeyBean>> getCarParamsKey() {
        return apiService.getParamsKey(ApiUrls.carParameterGroupUrl, ConfigStrings.getFirstConfig(), DeviceInfo.getInstance().getAppVersionName(), DeviceInfo.getInstance().getAppVersionName());
    }

    /**
     * carIds is the comma-joined id string from getCarIds or from the caller.
     */
    private Observable<HttpResult<CarParamsNetBean>> getCarStylePropertys(String carIds) {
        return apiService.getParamsNet(ApiUrls.carStylePropertiesUrl, ConfigStrings.getFirstConfig(), carIds, DeviceInfo.getInstance().getAppVersionName(), DeviceInfo.getInstance().getAppVersionName());
    }

    /**
     * Car list of a series filtered by sale state; used by the loadParamsDataRx overload that
     * takes saleState.
     */
    public Observable<HttpResult<List<CarInfo>>> getCarList(String serialId, String cityId, String carSaleStatus) {
        return apiService.getCarInfoListBySaleState(ApiUrls.styleInfoListUrl, serialId, carSaleStatus, cityId, DeviceInfo.getInstance().getAppVersionName());
    }

    /**
     * Unfiltered car list of a series in a city.
     */
    public Observable<HttpResult<List<CarInfo>>> getCarList(String serialId, String cityId) {
        return apiService.getCarInfoList(ApiUrls.styleInfoListUrl, serialId, cityId, DeviceInfo.getInstance().getAppVersionName());
    }

    /**
     * 获取车系参数下是否有礼包
     */
    private Observable<HttpResult<CarParamNetChoosePacBean>> getPackageEntityListBySerialId(String serialId) {
        // The reply's data.result becomes ParamsNetResult.chooseBags in the load paths.
        return apiService.getParamChoosePackage(ApiUrls.serialPackageListUrl, serialId);
    }

    /**
     * 获取筛选条件接口
     */

    public void getCarParamFilterConditions(String tag, final String serialId, final RequestListener carFilterHttpCallback, int requestType) {

        // Runs the filter request for requestType on the shared thread pool and reports to the
        // callback tagged CAR_PARAM_FILTER; the tag argument is not passed to the request.
        apiService.getParamFilterByType(ApiUrls.carStyleFilterUrl, serialId, requestType).compose(SchedulerUtils.<HttpResult<CarParamFilterBean>>threadPoolTransformer()).subscribe(new ResultObserver<HttpResult<CarParamFilterBean>>() {
            @Override
            public void handleSuccess(HttpResult<CarParamFilterBean> httpResult) {
                // Success needs both a success status and non-null data; otherwise the failure
                // callback gets an APIRuntimeError carrying the message, the status and the whole
                // response as JSON.
                if (httpResult.isSuccess() && httpResult.data != null) {
                    carFilterHttpCallback.onRequestSuccess(CAR_PARAM_FILTER, httpResult.data);
                } else {
                    carFilterHttpCallback.onRequestFail(CAR_PARAM_FILTER, new YCCallAdapter.APIRuntimeError(httpResult.message, httpResult.status, GsonProvider.getGson().toJson(httpResult)));
                }
            }

            @Override
            public void handleError(Throwable e) {
                // Transport or parsing errors go to the same failure callback unchanged.
                carFilterHttpCallback.onRequestFail(CAR_PARAM_FILTER, e);
            }
        });
    }

    /**
     * 获取筛选条件接口
     */

    public void getCarParamFilterConditions(final String serialId, final RequestListener carFilterHttpCallback) {

        // Without a callback no request is made; this overload always uses filter type 1.
        if (carFilterHttpCallback != null) {
            // Same success and failure rules as the overload above that takes requestType.
            apiService.getParamFilterByType(ApiUrls.carStyleFilterUrl, serialId, 1).compose(SchedulerUtils.<HttpResult<CarParamFilterBean>>threadPoolTransformer()).subscribe(new ResultObserver<HttpResult<CarParamFilterBean>>() {
                @Override
                public void handleSuccess(HttpResult<CarParamFilterBean> httpResult) {

                    if (httpResult.isSuccess() && httpResult.data != null) {
                        carFilterHttpCallback.onRequestSuccess(CAR_PARAM_FILTER, httpResult.data);
                    } else {
                        carFilterHttpCallback.onRequestFail(CAR_PARAM_FILTER, new YCCallAdapter.APIRuntimeError(httpResult.message, httpResult.status, GsonProvider.getGson().toJson(httpResult)));
                    }
                }

                @Override
                public void handleError(Throwable e) {
                    // The callback was already checked before subscribing, so this branch always
                    // runs.
                    if (carFilterHttpCallback != null) {
                        carFilterHttpCallback.onRequestFail(CAR_PARAM_FILTER, e);
                    }
                }
            });
        }
    }

    /**
     * 获取筛选条件接口
     */

    public Disposable getCarParamFilterConditions(final String tag, final String serialId, final RequestListener carFilterHttpCallback) {
        // Filter type 1 request handed to RequestManager under tag, returning a Disposable for
        // cancellation.
        RequestParams2 params2 = new RequestParams2();
        params2.put("cityid", ConfigStrings.getFirstConfig());
        params2.put("version", DeviceInfo.getInstance().getAppVersionName());
        params2.put("serialId", serialId);
        params2.put("tag", tag);
        // The observable is built here but runs only when RequestManager subscribes to it.
        Observable<HttpResult<CarParamFilterBean>> carParamFilterObservable = apiService.getParamFilterByType(ApiUrls.carStyleFilterUrl, serialId, 1);
        return RequestManager.request(tag, carParamFilterObservable, carFilterHttpCallback);
    }

    /**
     * 参数筛选条件名称
     */
    public Disposable getCarParamFilterShowName(String tag, RequestListener listener) {
        // Fetches the key-to-name map for parameter filters through RequestManager under tag.
        RequestParams2 params = new RequestParams2();
        params.put("cityid", ConfigStrings.getFirstConfig());
        params.put("version", DeviceInfo.getInstance().getAppVersionName());
        params.put("tag", tag);
        return RequestManager.request(tag, apiService.getKeyValueMap(ApiUrls.simpleParameterNameUrl), listener);
    }

    /**
     * 获取车系名
     */
    public void getSerialDataBySerialId(String subSerialId) {
        // Requests series data by appending subSerialId to the base URL, then stores the result.
        // Errors and completion are ignored, so a failed request leaves the store unchanged.
        apiService.getSerialInfo(ApiUrls.serialNameBaseUrl + subSerialId).compose(SchedulerUtils.<HttpResult<SerialInfo>>threadPoolTransformer()).subscribe(new Observer<HttpResult<SerialInfo>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(HttpResult<SerialInfo> serialInfoHttpResult) {
                // Only status 1 counts as success here; any other status, or a null reply, stores
                // nothing.
                if (serialInfoHttpResult == null || serialInfoHttpResult.status != 1) {
                    return;
                }
                SerialInfo serialInfo = serialInfoHttpResult.data;
                // A new Serial is filled from the reply and saved through SerialDao.
                Serial serial = new Serial();
                formatSerialData(serialInfo, serial);
                SerialDao.getInstance().saveSerial(serial);
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Copies picture, id and name, each passed through StrUtils.orEmpty; a null serialInfo leaves
     * serial untouched.
     */
    private void formatSerialData(SerialInfo serialInfo, Serial serial) {
        if (serialInfo != null) {
            serial.setPicture(StrUtils.orEmpty(serialInfo.serialPicture));
            serial.setSerialID(StrUtils.orEmpty(serialInfo.csId));
            serial.serialName = StrUtils.orEmpty(serialInfo.serialName);
        }
    }

    /**
     * Returns CarModelApi.class, the same type given to BaseCarModel as its type argument.
     */
    @Override
    protected Class<CarModelApi> setService() {
        return CarModelApi.class;
    }

    /**
     * Request tag passed as the first argument to the filter-condition callbacks on both success
     * and failure.
     */
    public static final String CAR_PARAM_FILTER = "car_param_filter";
}
