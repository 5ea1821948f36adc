/*
 * Turns a Retrofit Call into the Rx type a service method declares. adapt builds a sync or async
 * source, may wrap each response as a Result or as its body, applies subscribeOn when a scheduler
 * is set, and converts the type last.
 */
package carmodel.presenter;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Observable;

import java.lang.reflect.Type;

import javax.annotation.Nullable;

import retrofit2.Call;
import retrofit2.CallAdapter;

final class RxCallAdapter<R> implements CallAdapter<R, Object> {
    private final Type          type;
    @Nullable
    private final io.reactivex.Scheduler          scheduler;
    private final boolean       isAsync;
    private final boolean       isResult;
    private final boolean       isBody;
    private final boolean       isFlowable;
    private final boolean       isSingle;
    private final boolean       isMaybe;
    private final boolean       isCompletable;

    RxCallAdapter(Type type, @Nullable io.reactivex.Scheduler scheduler, boolean isAsync, boolean isResult, boolean isBody, boolean isFlowable, boolean isSingle, boolean isMaybe, boolean isCompletable) {
        this.type = type;
        this.scheduler = scheduler;
        this.isAsync = isAsync;
        this.isResult = isResult;
        this.isBody = isBody;
        this.isFlowable = isFlowable;
        this.isSingle = isSingle;
        this.isMaybe = isMaybe;
        this.isCompletable = isCompletable;
    }

    @Override
    public Type responseType() {
        return this.type;
    }

    @Override
    public Object adapt(Call<R> call) {
        Observable<?> observable;
        if (this.isAsync) {
            observable = new AsyncCallObservable(call);
        } else {
            observable = new SyncCallObservable(call);
        }
        // isResult is checked first, so with both flags set the Result wrapper wins; with neither
        // flag set, the raw source is kept.
        if (this.isResult) {
            observable = new ResultObservable(observable);
        } else if (this.isBody) {
            observable = new BodyObservable(observable);
        }
        if (this.scheduler != null) {
            observable = observable.subscribeOn(this.scheduler);
        }
        // Conversion flags are tested in the order Flowable, Single, Maybe, Completable, and the
        // first one set decides; Flowable keeps only the latest item under backpressure.
        if (this.isFlowable) {
            return observable.toFlowable(BackpressureStrategy.LATEST);
        }
        if (this.isSingle) {
            // singleOrError fails on an empty source or on more than one item, while singleElement
            // completes empty when nothing arrives.
            return observable.singleOrError();
        }
        if (this.isMaybe) {
            return observable.singleElement();
        }
        if (this.isCompletable) {
            return observable.ignoreElements();
        }
        return observable;
    }
}
