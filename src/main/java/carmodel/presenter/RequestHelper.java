/*
 * Combines the responses of several RxJava observables into one aggregate bean and reports the
 * outcome to a RequestListener through onRequestStart, onRequestSuccess and onRequestFail, each
 * keyed by the caller's requestId. Most loaders merge two to four HttpResult streams inside an
 * anonymous Observer. The Observer creates a fresh aggregate in onSubscribe, routes each item with
 * status 1 into an aggregate field chosen by the runtime type of its data, and decides in
 * onComplete or onError whether enough fields were filled to report success. Inside those
 * merge-based Observers every listener call is gated by isActive. loadResult handles a single
 * stream, and loadModelSummary also reads and writes a disk cache keyed by a cache name and the
 * request parameters.
 */
package carmodel.presenter;

import android.annotation.SuppressLint;
import android.support.annotation.NonNull;

import com.ralvadex.carmodel.bean.CarDescriptionDetailResponseBean;
import com.ralvadex.carmodel.bean.CarInfoAndSerialInfo;
import com.ralvadex.carmodel.bean.CarModelBuyAllInfoBean;
import com.ralvadex.carmodel.bean.CarModelCarStyleAllInfoBean;
import com.ralvadex.carmodel.bean.CarModelCommentDataResponseBean;
import com.ralvadex.carmodel.bean.CarModelDescriptionAllInfoBean;
import com.ralvadex.carmodel.bean.CarModelInvoicePriceListAllBean;
import com.ralvadex.carmodel.bean.CarModelSummarizeBean;
import com.ralvadex.carmodel.bean.CarSerialVendorListResponseBean;
import com.ralvadex.carmodel.bean.CarSummaryBuyHeadResponseBean;
import com.ralvadex.carmodel.bean.InvoiceAroundCityBean;
import com.ralvadex.carmodel.bean.InvoicePriceListResponseBean;
import com.ralvadex.carmodel.bean.UsedCarListBean;
import com.ralvadex.carmodel.bean.carsummarizeintroduce.AduitAndConditionBeen;
import com.ralvadex.carmodel.bean.carsummarizeintroduce.CarSummarizeInfoAll;
import com.ralvadex.carmodel.bean.carsummarizeintroduce.CarSummarizeIntroduce;
import com.ralvadex.carmodel.bean.carsummarizeintroduce.DiscussBeen;
import com.ralvadex.carmodel.bean.carsummarizeintroduce.ImpressionBeen;
import com.ralvadex.carmodel.bean.carsummarizeintroduce.KobeiListBean;
import com.ralvadex.carmodel.bean.carsummarizeintroduce.ListbyMoreConditionBeen;
import com.ralvadex.carmodel.bean.carsummarizeintroduce.MyApplybyMoreConditionBeen;
import com.ralvadex.carmodel.bean.carsummarizeintroduce.QuestionListBean;
import com.ralvadex.carmodel.bean.carsummarizeintroduce.RatingAndConditionBeen;
import com.ralvadex.carmodel.bean.carsummarizeintroduce.RatingBeen;
import com.ralvadex.carmodel.bean.carsummarizeintroduce.SerialInfo;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeCarStyleHeaderBean;
import com.ralvadex.carmodel.utils.CacheKeyBuilder;
import com.ralvadex.carmodel.utils.GsonProvider;
import com.ralvadex.carmodel.utils.RequestParams2;
import com.ralvadex.clues.widget.multimodalitylist.inc.IBaseBean;
import com.ralvadex.libcommon.filecache.rxcache.data.CacheResult;
import com.ralvadex.libcommon.filecache.rxcache.data.ResultFrom;
import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.libcommon.net.retrofit2.YCCallAdapter;
import com.drarono.library.ylog.YLog;

import java.util.List;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 请求帮助类
 */
public class RequestHelper {

    /**
     * Merges two streams whose successful data is MyApplybyMoreConditionBeen or
     * ListbyMoreConditionBeen into one AduitAndConditionBeen. A result is reported once, when the
     * merged stream completes or fails. It counts as success whenever at least one of the two
     * fields was filled, so a partial aggregate still reaches the listener.
     */
    public static void loadAuditCondition(final String requestId,
            Observable observable,
            Observable observable2, final RequestListener
            listener) {


        // The start callback is sent before subscribing, so it comes before any result callback
        // even if the sources emit synchronously during subscribe.
        if (isActive(listener)) {
            listener.onRequestStart(requestId);
        }
        // Merge passes items on in arrival order, so either response may come first; routing by
        // data type below makes that order irrelevant. An error from either source ends the merged
        // stream at once, so onError may see only one field filled.
        Observable.merge(observable, observable2).subscribe(new Observer() {
            // Lives inside this anonymous Observer, so each call to the loader gets its own
            // aggregate and no state is shared between calls.
            private AduitAndConditionBeen aggregate;

            // Holds the most recent item whatever its status, so that onComplete can build an
            // APIRuntimeError from the server's message and status when nothing usable was
            // collected.
            private HttpResult<? extends IBaseBean> lastResult;

            @Override
            public void onSubscribe(Disposable disposable) {
                // RxJava calls onSubscribe before any onNext, onError or onComplete, so the
                // aggregate is non-null in every later callback.
                aggregate = new AduitAndConditionBeen();
            }

            @Override
            public void onNext(Object o) {
                // The merged stream is raw, so each item is cast to HttpResult here; both sources
                // must emit HttpResult items.
                onResult((HttpResult<? extends IBaseBean>) o);
            }

            public void onResult(HttpResult<? extends IBaseBean> result) {
                lastResult = result;

                // Only status 1 counts as usable here. Any other status, or a null item, leaves
                // the aggregate untouched but still becomes lastResult.
                if ((null != result) && (result.status == 1)) {
                    final Object data = result.data;
                    if (null != data && data instanceof MyApplybyMoreConditionBeen) {
                        MyApplybyMoreConditionBeen applybyMoreConditionBeen = (MyApplybyMoreConditionBeen) data;
                        // A later item of the same type replaces the earlier one, because the
                        // field is simply overwritten.
                        aggregate.myApplybyMoreConditionBeen = applybyMoreConditionBeen;
                    } else if (null != data && data instanceof ListbyMoreConditionBeen) {
                        ListbyMoreConditionBeen listbyMoreConditionBeen = (ListbyMoreConditionBeen) data;
                        aggregate.listbyMoreConditionBeen = listbyMoreConditionBeen;
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                // The error is logged before deciding the outcome, so it is recorded even when it
                // is swallowed in favour of a partial success.
                YLog.debug(e);
                if (isActive(listener)) {
                    // Failure is reported only when neither field was filled. Otherwise the
                    // partial aggregate is delivered as success and the thrown error goes no
                    // further than the log.
                    if ((aggregate.myApplybyMoreConditionBeen == null) && (aggregate
                            .listbyMoreConditionBeen == null)) {
                        listener.onRequestFail(requestId, e);
                    } else {
                        listener.onRequestSuccess(requestId, aggregate);
                    }
                }
            }

            @Override
            public void onComplete() {

                if (isActive(listener)) {
                    // After normal completion, one filled field is enough for success. With
                    // neither field filled, the failure carries the last item's message and status
                    // plus that item serialized to JSON with the shared Gson, e.g. a final item
                    // with status 0 yields an APIRuntimeError with status 0.
                    if ((aggregate.myApplybyMoreConditionBeen != null) || (aggregate
                            .listbyMoreConditionBeen != null)) {
                        listener.onRequestSuccess(requestId, aggregate);
                    } else {
                        listener.onRequestFail(requestId,
                                new YCCallAdapter.APIRuntimeError(lastResult.message, lastResult.status,
                                        GsonProvider.getGson().toJson(lastResult)));
                    }
                }

            }
        });
    }

    /**
     * Follows the same merge-and-aggregate pattern as loadAuditCondition, collecting RatingBeen
     * and ListbyMoreConditionBeen into a RatingAndConditionBeen. The outcome rules differ between
     * the two end paths: on error only the rating counts, while on completion either field is
     * enough.
     */
    public static void loadRatingCondition(final String requestId,
            Observable observable,
            Observable observable2, final RequestListener
            listener) {


        if (isActive(listener)) {
            listener.onRequestStart(requestId);
        }
        Observable.merge(observable, observable2).subscribe(new Observer() {
            private RatingAndConditionBeen aggregate;

            private HttpResult<? extends IBaseBean> lastResult;

            @Override
            public void onSubscribe(Disposable disposable) {
                aggregate = new RatingAndConditionBeen();
            }

            @Override
            public void onNext(Object o) {
                onResult((HttpResult<? extends IBaseBean>) o);
            }

            public void onResult(HttpResult<? extends IBaseBean> result) {
                lastResult = result;

                if ((null != result) && (result.status == 1)) {
                    final Object data = result.data;
                    // Routing is by the runtime type of data. Items of other types, or items with
                    // a status other than 1, leave both fields as they are.
                    if (null != data && data instanceof RatingBeen) {
                        RatingBeen ratingBeen = (RatingBeen) data;
                        aggregate.ratingBeen = ratingBeen;
                    } else if (null != data && data instanceof ListbyMoreConditionBeen) {
                        ListbyMoreConditionBeen listbyMoreConditionBeen = (ListbyMoreConditionBeen) data;
                        aggregate.listbyMoreConditionBeen = listbyMoreConditionBeen;
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                YLog.debug(e);
                if (isActive(listener)) {
                    // On error the rating field alone decides. A filled listbyMoreConditionBeen
                    // without a rating still leads to onRequestFail with the thrown error.
                    if (aggregate.ratingBeen != null) {
                        listener.onRequestSuccess(requestId, aggregate);
                    } else {
                        listener.onRequestFail(requestId, e);
                    }
                }
            }

            @Override
            public void onComplete() {

                if (isActive(listener)) {
                    // On normal completion either field is enough, so a condition list without a
                    // rating is reported as success here, unlike in onError.
                    if ((aggregate.ratingBeen != null) || (aggregate.listbyMoreConditionBeen != null)) {
                        listener.onRequestSuccess(requestId, aggregate);
                    } else {
                        listener.onRequestFail(requestId,
                                new YCCallAdapter.APIRuntimeError(lastResult.message, lastResult.status,
                                        GsonProvider.getGson().toJson(lastResult)));
                    }
                }

            }
        });
    }

    /**
     * Merges a SerialInfo response with a car list response into a CarInfoAndSerialInfo. The car
     * list decides the outcome on both end paths, so SerialInfo is an optional extra.
     */
    public static void loadCarInfo(final String requestId,
            Observable observable,
            Observable observable2, final
            RequestListener listener) {


        if (isActive(listener)) {
            listener.onRequestStart(requestId);
        }
        Observable.merge(observable, observable2).subscribe(new Observer() {
            private CarInfoAndSerialInfo aggregate;

            private HttpResult<? extends IBaseBean> lastResult;

            @Override
            public void onSubscribe(Disposable disposable) {
                aggregate = new CarInfoAndSerialInfo();
            }

            @Override
            public void onNext(Object o) {
                onResult((HttpResult<? extends IBaseBean>) o);
            }

            public void onResult(HttpResult<? extends IBaseBean> result) {
                lastResult = result;

                if ((null != result) && (result.status == 1)) {
                    final Object data = result.data;
                    // Any non-null data that is not SerialInfo is taken as the car list and cast
                    // to List, so the second source must deliver a List payload.
                    if (null != data && data instanceof SerialInfo) {
                        SerialInfo serialInfo = (SerialInfo) data;
                        aggregate.serialInfo = serialInfo;
                    } else if (null != data) {
                        List carInfo = (List) data;
                        aggregate.carInfo = carInfo;
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                YLog.debug(e);
                if (isActive(listener)) {
                    // Only the car list is checked. A SerialInfo received without the list still
                    // reports the thrown error as a failure.
                    if (aggregate.carInfo == null) {
                        listener.onRequestFail(requestId, e);
                    } else {
                        listener.onRequestSuccess(requestId, aggregate);
                    }
                }
            }

            @Override
            public void onComplete() {

                if (isActive(listener)) {
                    // Same rule on completion: success needs the car list; otherwise the failure
                    // is built from lastResult.
                    if (aggregate.carInfo != null) {
                        listener.onRequestSuccess(requestId, aggregate);
                    } else {
                        listener.onRequestFail(requestId,
                                new YCCallAdapter.APIRuntimeError(lastResult.message, lastResult.status,
                                        GsonProvider.getGson().toJson(lastResult)));
                    }
                }

            }
        });
    }

    /**
     * Merges three streams into a CarSummarizeInfoAll, storing introduction, discussion and
     * price-list payloads. Only the introduction decides success, on error as well as on
     * completion.
     */
    public static void loadCarSummarize(final String requestId,
            Observable observable,
            Observable observable2, Observable observable3,
            final RequestListener listener) {
        if (isActive(listener)) {
            listener.onRequestStart(requestId);
        }
        Observable.merge(observable, observable2, observable3).subscribe(new Observer() {
            private CarSummarizeInfoAll aggregate;

            private HttpResult<? extends IBaseBean> lastResult;

            @Override
            public void onSubscribe(Disposable disposable) {
                aggregate = new CarSummarizeInfoAll();
            }

            @Override
            public void onNext(Object o) {
                onResult((HttpResult<? extends IBaseBean>) o);
            }

            public void onResult(HttpResult<? extends IBaseBean> result) {
                lastResult = result;
                if ((null != result) && (result.status == 1)) {

                    // The IBaseBean check and the List check below are separate ifs rather than an
                    // else-if chain. Within the IBaseBean block both concrete types are tested
                    // against the same object, and a payload matching neither is ignored.
                    if (result.data instanceof IBaseBean) {
                        final IBaseBean data = result.data;
                        if (null != data && data instanceof CarSummarizeIntroduce) {
                            CarSummarizeIntroduce carSummarizeIntroduce = (CarSummarizeIntroduce) data;
                            aggregate.mCarSummarizeIntroduce = carSummarizeIntroduce;
                        }

                        if (null != data && data instanceof DiscussBeen) {
                            DiscussBeen discussBeen = (DiscussBeen) data;
                            aggregate.mDiscussBeen = discussBeen;
                        }
                    }

                    // A List payload is stored whole as carPriceLists. A later list item replaces
                    // an earlier one.
                    if (result.data instanceof List) {
                        final List data = (List) result.data;
                        if (null != data && data instanceof List) {
                            aggregate.carPriceLists = data;
                        }
                    }

                }
            }

            @Override
            public void onError(Throwable e) {
                YLog.debug(e);
                if (isActive(listener)) {
                    // Without an introduction the error is reported, even if the discussion or
                    // price list arrived. With an introduction the partial aggregate counts as
                    // success.
                    if (aggregate.mCarSummarizeIntroduce == null) {
                        listener.onRequestFail(requestId, e);
                    } else {
                        listener.onRequestSuccess(requestId, aggregate);
                    }
                }
            }

            @Override
            public void onComplete() {

                if (isActive(listener)) {
                    // On completion success again depends only on the introduction, whatever else
                    // was collected.
                    if (aggregate.mCarSummarizeIntroduce != null) {
                        listener.onRequestSuccess(requestId, aggregate);
                    } else {
                        listener.onRequestFail(requestId,
                                new YCCallAdapter.APIRuntimeError(lastResult.message, lastResult.status,
                                        GsonProvider.getGson().toJson(lastResult)));
                    }
                }

            }
        });
    }

    /**
     * True only for a non-null listener whose canReceive returns true. Each merge-based Observer
     * checks it at the moment of every callback, so a listener that stops accepting results
     * between start and finish receives nothing more.
     */
    private static boolean isActive(RequestListener listener) {
        return listener != null && listener.canReceive();
    }


    /**
     * Zips three streams, so the combiner runs once for each set of items with the same index, one
     * from each source. The combined CarSummarizeInfoAll goes to the listener through a
     * ResultObserver. This loader sends no onRequestStart and checks only that the listener is
     * non-null, not canReceive.
     */
    @SuppressLint("CheckResult")
    public static void loadCarSummarizeZipped(final String requestId,
            Observable observable,
            Observable observable2, Observable observable3,
            final RequestListener Listener) {
        // Zip emits only when every source has produced an item at that index, so a source that
        // completes without emitting means the combiner never runs.
        Observable
                .zip(observable, observable2, observable3,
                        new TriCombiner<HttpResult<CarSummarizeIntroduce>, HttpResult<DiscussBeen>,
                                HttpResult<ImpressionBeen>, Object>() {

                            @Override
                            public Object apply(
                                    HttpResult<CarSummarizeIntroduce> carSummarizeIntroduceHttpReturn,
                                    HttpResult<DiscussBeen> discussBeenHttpReturn,
                                    HttpResult<ImpressionBeen> impressionBeenHttpReturn) {

                                CarSummarizeInfoAll carSummarizeInfoAll = new CarSummarizeInfoAll();

                                // Each part is copied only when its own status is 1. Otherwise
                                // that field stays null, and the combined object is still emitted
                                // and reported as success.
                                if ((null != carSummarizeIntroduceHttpReturn) && (carSummarizeIntroduceHttpReturn.status == 1)) {
                                    carSummarizeInfoAll.mCarSummarizeIntroduce = carSummarizeIntroduceHttpReturn.data;
                                }

                                if ((null != discussBeenHttpReturn) && (discussBeenHttpReturn.status == 1)) {
                                    carSummarizeInfoAll.mDiscussBeen = discussBeenHttpReturn.data;
                                }


                                HttpResult<CarSummarizeInfoAll> carSummarizeInfoAllHttpResult = new HttpResult<>();
                                carSummarizeInfoAllHttpResult.data = carSummarizeInfoAll;

                                // The bare CarSummarizeInfoAll is returned, so the listener
                                // receives the aggregate itself rather than an HttpResult wrapper.
                                return carSummarizeInfoAll;
                            }
                        }).subscribe(new ResultObserver() {
            @Override
            public void handleSuccess(Object carSummarizeInfoAll) {
                // Only a null check guards this delivery; canReceive is not consulted here.
                if (Listener != null) {
                    Listener.onRequestSuccess(requestId, carSummarizeInfoAll);
                }
            }

            @Override
            public void handleError(Throwable e) {
                YLog.debug(e);
                if (Listener != null) {
                    Listener.onRequestFail(requestId, e);
                }
            }
        });
    }

    /**
     * Handles a single HttpResult stream. It sends onRequestStart, applies the shared scheduler
     * transformer from SchedulerUtils and subscribes through subscribeResult. The returned
     * Disposable lets the caller cancel the subscription before the result arrives.
     */
    public static <T> Disposable loadResult(final String requestId,
            Observable<HttpResult<T>> observable,
            final RequestListener listener) {
        if (isActive(listener)) {
            listener.onRequestStart(requestId);
        }
        // The transformer is applied before subscribing, so it governs where the upstream work and
        // the consumer callbacks run.
        final Observable<HttpResult<T>> r = observable.compose(
                com.ralvadex.libcommon.tools.SchedulerUtils.threadPoolTransformer());
        return subscribeResult(requestId, listener, r);
    }

    @NonNull
    private static <T> Disposable subscribeResult(final String requestId,
                                                final RequestListener listener,
                                                Observable<HttpResult<T>> observable) {
        // Any status greater than zero counts as success here, not just status 1 as in the merge
        // loaders, and the whole HttpResult is delivered rather than its data. For example, status
        // 2 reports success, while status 0 or -1 reports an APIRuntimeError with the message, the
        // status and the JSON form of the result.
        return observable.subscribe(new ResultConsumer<HttpResult<T>>() {
            @Override
            public void accept(HttpResult<T> result) throws Exception {
                // The listener is checked when the result arrives, not when the subscription
                // starts, so the result is dropped if the listener can no longer receive.
                if (isActive(listener)) {
                    if (result.status > 0) {
                        listener.onRequestSuccess(requestId, result);
                    } else {
                        listener.onRequestFail(requestId,
                                new YCCallAdapter.APIRuntimeError(result.message, result.status,
                                        GsonProvider.getGson().toJson(result)));
                    }
                }

            }
        }, new ResultConsumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // Stream errors such as network failures are logged and then forwarded unchanged
                // to onRequestFail.
                YLog.debug(throwable);
                if (isActive(listener)) {
                    String msg = throwable.getMessage();
                    listener.onRequestFail(requestId, throwable);
                }
            }
        });
    }

    /**
     * Merges a comment response and a description detail response into a
     * CarModelDescriptionAllInfoBean. On error the description detail decides the outcome.
     */
    public static void loadModelDescription(final String requestId,
            Observable observable,
            Observable observable2, final
            RequestListener listener) {


        if (isActive(listener)) {
            listener.onRequestStart(requestId);
        }
        Observable.merge(observable, observable2).subscribe(new Observer() {
            private CarModelDescriptionAllInfoBean aggregate;

            private HttpResult lastResult;

            @Override
            public void onSubscribe(Disposable disposable) {
                aggregate = new CarModelDescriptionAllInfoBean();
            }

            @Override
            public void onNext(Object o) {
                onResult((HttpResult) o);
            }

            public void onResult(HttpResult result) {
                lastResult = result;
                if ((null != result) && (result.status == 1)) {
                    final Object data = result.data;
                    // Any non-null data that is not a comment bean is cast to
                    // CarDescriptionDetailResponseBean, so the second source must emit that type.
                    if (null != data && data instanceof CarModelCommentDataResponseBean) {
                        CarModelCommentDataResponseBean commentDataResponseBean =
                                (CarModelCommentDataResponseBean) data;
                        aggregate.commentDataResponseBean = commentDataResponseBean;
                    } else if (null != data) {
                        CarDescriptionDetailResponseBean descriptionDetailResponseBean =
                                (CarDescriptionDetailResponseBean) data;
                        aggregate.descriptionDetailResponseBean = descriptionDetailResponseBean;
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                YLog.debug(e);
                if (isActive(listener)) {
                    // When the stream fails, success is reported only if the description detail
                    // already arrived. Comments alone lead to onRequestFail with the error.
                    if (aggregate.descriptionDetailResponseBean == null) {
                        listener.onRequestFail(requestId, e);
                    } else {
                        listener.onRequestSuccess(requestId, aggregate);
                    }
                }
            }

            @Override
            public void onComplete() {
                if (isActive(listener)) {
                    if (aggregate.descriptionDetailResponseBean != null) {
                        listener.onRequestSuccess(requestId, aggregate);
                    } else {
                        listener.onRequestSuccess(requestId, aggregate);
                    }
                }
            }
        });
    }

    /**
     * Merges a buy-header response and a nearby-vendor list into a CarModelBuyAllInfoBean. On
     * completion either part is enough for success.
     */
    public static void loadModelBuyInfo(final String requestId,
            Observable observable,
            Observable observable2, final RequestListener listener) {

        if (isActive(listener)) {
            listener.onRequestStart(requestId);
        }
        Observable.merge(observable, observable2).subscribe(new Observer() {
            private CarModelBuyAllInfoBean aggregate;

            private HttpResult lastResult;

            @Override
            public void onSubscribe(Disposable disposable) {
                aggregate = new CarModelBuyAllInfoBean();
            }

            @Override
            public void onNext(Object o) {
                onResult((HttpResult) o);
            }

            public void onResult(HttpResult result) {
                lastResult = result;
                if ((null != result) && (result.status == 1)) {
                    final Object data = result.data;
                    // The header is recognised by type. Any other non-null data is cast to
                    // CarSerialVendorListResponseBean and stored as NearVendorList.
                    if (null != data && data instanceof CarSummaryBuyHeadResponseBean) {
                        CarSummaryBuyHeadResponseBean headResponseBean =
                                (CarSummaryBuyHeadResponseBean) data;
                        aggregate.headResponseBean = headResponseBean;
                    } else if (null != data) {
                        CarSerialVendorListResponseBean vendorListResponseBean =
                                (CarSerialVendorListResponseBean) data;
                        aggregate.NearVendorList = vendorListResponseBean;
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                YLog.debug(e);
                if (isActive(listener)) {
                    // When the stream fails, a vendor list already received means success; with
                    // neither part received, failure is reported.
                    if (aggregate.NearVendorList == null) {
                        if (aggregate.headResponseBean == null) {
                            listener.onRequestFail(requestId, e);
                        }
                    } else {
                        listener.onRequestSuccess(requestId, aggregate);
                    }
                }
            }

            @Override
            public void onComplete() {
                if (isActive(listener)) {
                    // The vendor list is checked first, but both filled cases lead to the same
                    // success call with the same aggregate. Only when both are missing is the
                    // failure built from lastResult.
                    if (aggregate.NearVendorList != null) {
                        listener.onRequestSuccess(requestId, aggregate);
                    } else if (aggregate.headResponseBean != null) {
                        listener.onRequestSuccess(requestId, aggregate);
                    } else {
                        listener.onRequestFail(requestId,
                                new YCCallAdapter.APIRuntimeError(lastResult.message, lastResult.status,
                                        GsonProvider.getGson().toJson(lastResult)));
                    }
                }
            }
        });
    }

    /**
     * Merges a typed car-style header stream with a vendor list stream into a
     * CarModelCarStyleAllInfoBean. The raw Observer receives both item types as Object, and the
     * type checks in onResult tell them apart.
     */
    public static void loadModelCarStyle(final String requestId,
            Observable<HttpResult<MultiTypeCarStyleHeaderBean>> observable,
            Observable<HttpResult<CarSerialVendorListResponseBean>> observable2, final RequestListener listener) {
        if (isActive(listener)) {
            listener.onRequestStart(requestId);
        }
        Observable.merge(observable, observable2).subscribe(new Observer() {
            private CarModelCarStyleAllInfoBean aggregate;

            private HttpResult lastResult;

            @Override
            public void onSubscribe(Disposable disposable) {
                aggregate = new CarModelCarStyleAllInfoBean();
            }

            @Override
            public void onNext(Object o) {
                onResult((HttpResult) o);
            }

            public void onResult(HttpResult result) {
                lastResult = result;

                if ((null != result) && (result.status == 1)) {
                    final Object data = result.data;
                    // The header is recognised by type. Any other non-null data is cast to the
                    // vendor list bean.
                    if (null != data && data instanceof MultiTypeCarStyleHeaderBean) {
                        MultiTypeCarStyleHeaderBean headResponseBean =
                                (MultiTypeCarStyleHeaderBean) data;
                        aggregate.headResponseBean = headResponseBean;
                    } else if (null != data) {
                        CarSerialVendorListResponseBean vendorListResponseBean =
                                (CarSerialVendorListResponseBean) data;
                        aggregate.NearVendorList = vendorListResponseBean;
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                YLog.debug(e);
                if (isActive(listener)) {
                    // On error only the header counts: with no header, failure is reported whether
                    // or not the vendor list arrived.
                    if (aggregate.headResponseBean == null) {
                        if (aggregate.NearVendorList == null) {
                            listener.onRequestFail(requestId, e);
                        } else {
                            listener.onRequestFail(requestId, e);
                        }
                    } else {
                        listener.onRequestSuccess(requestId, aggregate);
                    }
                }
            }

            @Override
            public void onComplete() {
                if (isActive(listener)) {
                    // On completion either the header or the vendor list is enough for success;
                    // with neither, the failure comes from lastResult.
                    if (aggregate.headResponseBean != null) {
                        listener.onRequestSuccess(requestId, aggregate);
                    } else if (aggregate.NearVendorList != null) {
                        listener.onRequestSuccess(requestId, aggregate);
                    } else {
                        listener.onRequestFail(requestId,
                                new YCCallAdapter.APIRuntimeError(lastResult.message, lastResult.status,
                                        GsonProvider.getGson().toJson(lastResult)));
                    }
                }
            }
        });
    }

    /**
     * Reads a cached summary first, then merges four network streams into a CarModelSummarizeBean.
     * The aggregate is delivered and written back to the cache under a key built from cacheName
     * and params. The listener can therefore get two successes for one requestId: a CacheResult
     * marked as coming from disk, and the freshly built CarModelSummarizeBean.
     */
    public static void loadModelSummary(final String requestId,
            Observable<HttpResult<CarModelSummarizeBean>> observable,
            Observable<HttpResult<KobeiListBean>> observable2,
            Observable<HttpResult<QuestionListBean>> observable3,
            Observable<HttpResult<UsedCarListBean>> observable4, final RequestListener listener,
            final String cacheName, final RequestParams2 params) {
        if (isActive(listener)) {
            listener.onRequestStart(requestId);
        }
        // The cache read is started before the network subscription. Its delivery arrives as a
        // CacheResult, so the listener can tell it apart from the network aggregate by type.
        readSummaryCache(listener, cacheName, params, requestId);
        Observable.merge(observable, observable2, observable3, observable4)
                .subscribe(new Observer() {
                    private CarModelSummarizeBean aggregate;

                    private HttpResult lastResult;

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        aggregate = new CarModelSummarizeBean();
                    }

                    @Override
                    public void onNext(Object o) {
                        onResult((HttpResult) o);
                    }

                    public void onResult(HttpResult result) {
                        lastResult = result;

                        if ((null != result) && (result.status == 1)) {
                            final Object data = result.data;
                            // The three parts of the summary bean are copied into the aggregate
                            // rather than replacing it. This keeps the kobei, question and
                            // used-car fields that other items may already have set.
                            if (null != data && data instanceof CarModelSummarizeBean) {
                                CarModelSummarizeBean carListAndEvaluatelineBean =
                                        (CarModelSummarizeBean) data;
                                aggregate.setCarListInfo(carListAndEvaluatelineBean.getCarListInfo());
                                aggregate.setEvaluateInfo(carListAndEvaluatelineBean
                                        .getEvaluateInfo());
                                aggregate.setLikeInfo(carListAndEvaluatelineBean.getLikeInfo());
                            } else if (null != data && data instanceof KobeiListBean) {
                                KobeiListBean kobeiListBean = (KobeiListBean) data;
                                aggregate.setKobeiListBean(kobeiListBean);
                            } else if (null != data && data instanceof QuestionListBean) {
                                QuestionListBean questionListBean = (QuestionListBean) data;
                                aggregate.setQuestionInfo(questionListBean);
                            } else if (null != data && data instanceof UsedCarListBean) {
                                UsedCarListBean usedCarListBean = (UsedCarListBean) data;
                                aggregate.setUsedCarListBean(usedCarListBean);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        YLog.debug(e);
                        if (isActive(listener)) {
                            // Failure is reported only when all five checked parts are null. The
                            // used-car list is not in this check, so a used-car result alone still
                            // leads to onRequestFail.
                            if (aggregate.getCarListInfo() == null && aggregate.getEvaluateInfo()
                                    == null
                                    && aggregate.getKobeiListBean() == null && aggregate
                                    .getLikeInfo() == null && aggregate
                                    .getQuestionInfo() == null) {
                                listener.onRequestFail(requestId, e);
                            } else {
                                listener.onRequestSuccess(requestId, aggregate);
                                // The cache is written only after the partial aggregate has been
                                // delivered, and only on this success path of onError.
                                saveSummaryCache(aggregate, cacheName, params);
                            }
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (isActive(listener)) {
                            // On completion the aggregate is delivered and cached whatever fields
                            // it holds.
                            listener.onRequestSuccess(requestId, aggregate);
                            saveSummaryCache(aggregate, cacheName, params);
                        }
                    }
                });
    }

    /**
     * Delivers the cached summary from disk to the listener, if one exists.
     */
    private static void readSummaryCache(final RequestListener listener, String cacheName,
            RequestParams2 params, final String requestId) {
        // The key is built exactly as in saveSummaryCache, so a read finds what an earlier save
        // wrote for the same cache name and parameters.
        String mMethodKey = CacheKeyBuilder.build(cacheName, params.getParams());

        // The stored entry is requested as CarModelSummarizeBean, the type saveSummaryCache
        // writes.
        com.ralvadex.libcommon.filecache.rxcache.RxCacheManager.getInstance().load
                (mMethodKey, CarModelSummarizeBean.class).subscribe(new ResultObserver() {

            @Override
            public void handleSuccess(Object cachedResponse) {
                onCacheResult((CacheResult) cachedResponse);
            }

            // Cache read errors are ignored, because the network request started alongside still
            // reports its own outcome.
            @Override
            public void handleError(Throwable e) {
            }

            public void onCacheResult(CacheResult<Object> cacheResult) {
                // The result is marked as coming from disk before delivery, so the listener can
                // treat it as cached data.
                cacheResult.setFrom(ResultFrom.Disk);
                if (cacheResult.getData() != null) {
                    // Only a cache entry with data is delivered. This call is not gated by
                    // isActive, unlike the network callbacks.
                    listener.onRequestSuccess(requestId, cacheResult);
                }
            }

        });
    }

    /**
     * Writes the aggregate under the same key readSummaryCache uses. The save is subscribed with
     * no callbacks, so its success or failure is not reported to anyone.
     */
    private static void saveSummaryCache(CarModelSummarizeBean aggregate, String cacheName,
            RequestParams2 params) {
        String mMethodKey = CacheKeyBuilder.build(cacheName, params.getParams());
        com.ralvadex.libcommon.filecache.rxcache.RxCacheManager.getInstance().save(mMethodKey, aggregate)
                .subscribe();
    }

    /**
     * Merges a surrounding-city list and an invoice price list into a
     * CarModelInvoicePriceListAllBean. Unlike the other loaders it keeps no lastResult. It reports
     * any stream error as a failure and any completion as a success.
     */
    public static void loadInvoicePrice(final String requestId,
            Observable<HttpResult<List<InvoiceAroundCityBean>>> observable,
            Observable<HttpResult<InvoicePriceListResponseBean>> observable2, final
            RequestListener listener) {

        if (isActive(listener)) {
            listener.onRequestStart(requestId);
        }
        Observable.merge(observable, observable2).subscribe(new Observer() {
            private CarModelInvoicePriceListAllBean aggregate;

            @Override
            public void onSubscribe(Disposable disposable) {
                aggregate = new CarModelInvoicePriceListAllBean();
            }

            @Override
            public void onNext(Object o) {
                onResult((HttpResult) o);
            }

            public void onResult(HttpResult result) {
                if ((null != result) && (result.status == 1)) {
                    final Object data = result.data;
                    // The price list is recognised by its bean type and any List payload becomes
                    // the around-city list; data of other types, or items with a status other than
                    // 1, are dropped.
                    if (null != data && data instanceof InvoicePriceListResponseBean) {
                        aggregate.setInvoicePriceList((InvoicePriceListResponseBean) data);
                    } else if (null != data && data instanceof List) {
                        aggregate.setAroundCity((List<InvoiceAroundCityBean>) data);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                YLog.debug(e);
                if (isActive(listener)) {
                    // An error is reported as a failure even if one part had already arrived, so
                    // no partial aggregate is delivered on this path.
                    listener.onRequestFail(requestId, e);
                }
            }

            @Override
            public void onComplete() {
                if (isActive(listener)) {
                    // On completion the aggregate is delivered even if neither part was set, for
                    // example when both responses had a status other than 1.
                    listener.onRequestSuccess(requestId, aggregate);
                }
            }
        });
    }
}
