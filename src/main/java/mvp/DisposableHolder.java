/*
 * Collects subscriptions in one CompositeDisposable so they can be cancelled together. add ignores
 * null, addDisposable and detach only forward to add and dispose, and dispose clears the set,
 * which can still take new subscriptions afterwards.
 */
package mvp;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * 持有页面发起的订阅,页面销毁时一并取消;presenter 以它为基类
 */
public class DisposableHolder {

    private final CompositeDisposable disposables = new CompositeDisposable();

    public void add(Disposable disposable) {
        if (disposable != null) {
            disposables.add(disposable);
        }
    }

    public void addDisposable(Disposable disposable) {
        add(disposable);
    }

    /** 取消已持有的订阅;之后还可以继续添加 */
    public void dispose() {
        disposables.clear();
    }

    public void detach() {
        dispose();
    }
}
