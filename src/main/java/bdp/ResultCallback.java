package bdp;

import carmodel.presenter.ResultObserver;

/**
 * The result of a page the lead forms open for a result (city or car picker): handleSuccess gets
 * the returned Intent, handleError a failure.
 */
public abstract class ResultCallback<T> extends ResultObserver<T> {
}
