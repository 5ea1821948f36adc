/*
 * Subscribes this observable through the shared thread-pool transformer and reports to a
 * ResponseCallback under the caller's tag: each item goes to onSuccess and an error to onFailure.
 * No Disposable is kept and completion is ignored, so the callback hears nothing when the source
 * ends without items.
 */
package carmodel.presenter;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public abstract class ObservableRequest<T> extends Observable {


    public void request(final String tag, final ResponseCallback<T> callback) {
        compose(com.ralvadex.libcommon.tools.SchedulerUtils.threadPoolTransformer())
                .subscribe(new Observer<T>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(T o) {
                        callback.onSuccess(tag, o);
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onFailure(tag, e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

}
