package carmodel.presenter;

/**
 * Observer that hands a stream's value to handleSuccess and its error to handleError.
 */
public abstract class ResultObserver<T> extends BaseObserver<T> {

    public ResultObserver() {
    }

    public ResultObserver(DisposableManager disposables) {
        super(disposables);
    }
}
