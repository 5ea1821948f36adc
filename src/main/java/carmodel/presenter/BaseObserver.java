/*
 * Bridges RxJava's Observer events to the ResultHandler methods: each item goes to handleSuccess,
 * an error to handleError and completion to handleComplete. When built with a DisposableManager,
 * every subscription is registered there, so that manager's dispose cancels it.
 */
package carmodel.presenter;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

public abstract class BaseObserver<T> implements ResultHandler<T>, Observer<T> {

    private static final String TAG = ResultObserver.class.getSimpleName();

    private DisposableManager disposables;

    public BaseObserver() {
    }

    public BaseObserver(DisposableManager disposables) {
        this.disposables = disposables;
    }

    @Override
    public void onSubscribe(@NonNull Disposable d) {
        if (disposables != null) {
            disposables.add(d);
        }
    }

    @Override
    public void onNext(@NonNull T data) {
        handleSuccess(data);
    }

    @Override
    public void onError(@NonNull Throwable e) {
        handleError(e);
    }

    @Override
    public void onComplete() {
        handleComplete();
    }

    /**
     * Completion does nothing by default; subclasses override it only when they need it.
     */
    @Override
    public void handleComplete() {
    }

}
