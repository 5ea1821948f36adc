package carmodel.presenter;

import java.lang.ref.WeakReference;

import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.Observer;

/**
 * Keeps only a weak reference to the CompositeDisposable holder, so this observer does not keep that holder
 * alive.
 */
public abstract class WeakDisposableObserver<T> implements Observer<T> {
    private WeakReference<CompositeDisposable> disposableRef;
    public Disposable disposable;

    /**
     * With no holder, onSubscribe only stores the Disposable.
     */
    public WeakDisposableObserver() {

    }

    public WeakDisposableObserver(CompositeDisposable disposable) {
        this.disposableRef = new WeakReference<>(disposable);
    }

    @Override
    public void onSubscribe(Disposable d) {
        // The Disposable is always kept in the public field. It is also passed to the holder's
        // add method while the holder is still reachable.
        disposable = d;
        if (disposableRef != null) {
            CompositeDisposable disposable = disposableRef.get();
            if (disposable != null) {
                disposable.add(d);
            }
        }
    }

    @Override
    public void onComplete() {
    }
}
