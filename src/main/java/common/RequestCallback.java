package common;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/** A request's answer (onSuccess) or failure (onError), on the main thread (RequestManager). */
public abstract class RequestCallback<T> implements Observer<T> {

    public abstract void onSuccess(T data);

    @Override
    public void onNext(T data) {
        onSuccess(data);
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onComplete() {
    }
}
