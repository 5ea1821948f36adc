package carmodel.presenter;

import java.lang.ref.WeakReference;

import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.O000000o;
import io.reactivex.oooOoO;

/**
 * Keeps only a weak reference to the O000000o holder, so this observer does not keep that holder
 * alive.
 */
public abstract class WeakDisposableObserver<T> implements oooOoO<T> {
    private WeakReference<O000000o> disposableRef;
    public Disposable disposable;

    /**
     * With no holder, onSubscribe only stores the Disposable.
     */
    public WeakDisposableObserver() {

    }

    public WeakDisposableObserver(O000000o disposable) {
        this.disposableRef = new WeakReference<>(disposable);
    }

    @Override
    public void onSubscribe(Disposable d) {
        // The Disposable is always kept in the public field. It is also passed to the holder's
        // O000000o method while the holder is still reachable.
        disposable = d;
        if (disposableRef != null) {
            O000000o disposable = disposableRef.get();
            if (disposable != null) {
                disposable.O000000o(d);
            }
        }
    }

    @Override
    public void onComplete() {
    }
}
