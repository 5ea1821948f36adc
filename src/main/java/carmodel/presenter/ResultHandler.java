package carmodel.presenter;

/**
 * Success, completion and error callbacks that BaseObserver forwards its Observer events to.
 */
public interface ResultHandler<T> {
    void handleSuccess(T data);
    void handleComplete();
    void handleError(Throwable t);
}
