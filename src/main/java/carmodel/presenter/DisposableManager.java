/*
 * Wraps one CompositeDisposable: subscriptions added here are cancelled together by dispose, and
 * anything added after that is disposed at once.
 */
package carmodel.presenter;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class DisposableManager {

    private CompositeDisposable disposables = new CompositeDisposable();

    public void add(Disposable... disposable) {
        disposables.addAll(disposable);
    }

    public void dispose() {
        disposables.dispose();
    }
}
