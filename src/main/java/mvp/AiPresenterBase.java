package mvp;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Base of the message centre's presenters: holds the page and the running requests, which end
 * with the page.
 */
public abstract class AiPresenterBase<V> implements BasePresenter {

    protected V view;
    private final CompositeDisposable disposables = new CompositeDisposable();

    public AiPresenterBase(V view) {
        this.view = view;
    }

    protected void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }

    @Override
    public void onDestroy() {
        disposables.clear();
        view = null;
    }
}
