/*
 * Runs HttpResult observables through the shared thread-pool transformer, keeps their
 * subscriptions in a CompositeDisposable and reports start, data and failure to a RequestListener
 * by tag. cancel disposes all running requests and drops the listener, so a later request still
 * runs but reports nothing.
 */
package carmodel.presenter;

import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.libcommon.tools.SchedulerUtils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Rx请求公共逻辑处理类
 */
public class RequestManager2 {

    /**
     * 观察多个请求
     */
    private CompositeDisposable disposables;
    /**
     * 请求结果回调
     */
    private RequestListener listener;

    public RequestManager2(RequestListener listener) {
        this.listener = listener;
    }

    /**
     * The start callback fires before subscribing, so the listener sees onRequestStart ahead of
     * any result for the same tag.
     */
    public <T> void request(final String tag, Observable<HttpResult<T>> observable) {
        if (listener != null) {
            listener.onRequestStart(tag);
        }
        subscribeRequest(tag, observable);
    }

    private <T> void subscribeRequest(final String tag, Observable<HttpResult<T>> observable) {
        observable.compose(SchedulerUtils.threadPoolTransformer()).subscribe(new Observer() {
            Disposable disposable;


            @SuppressWarnings("unchecked")
            @Override
            public void onNext(Object data) {
                // Each emitted envelope gives one success callback carrying only its data field.
                handleResult((HttpResult<T>) data);
            }

            @Override
            public void onSubscribe(Disposable d) {
                disposable = d;
                addDisposable(d);
            }

            public void handleResult(HttpResult<T> data) {
                if (listener != null) {
                    listener.onRequestSuccess(tag, data.data);
                }
            }

            @Override
            public void onError(Throwable e) {
                // CompositeDisposable.remove also disposes the entry; the field was set in
                // onSubscribe, which the Observable contract calls first.
                removeDisposable(disposable);
                if (listener != null) {
                    listener.onRequestFail(tag, e);
                }
            }

            @Override
            public void onComplete() {
                removeDisposable(disposable);
            }
        });
    }


    private void addDisposable(Disposable d) {
        // 第一次添加 或前一request已经完成（dispose）
        if (disposables == null || disposables.isDisposed()) {
            disposables = new CompositeDisposable();
        }
        disposables.add(d);
    }

    private void removeDisposable(Disposable d) {
        if (disposables != null && d != null) {
            disposables.remove(d);
        }
    }

    /**
     * Once cancelled, the listener stays null; the next request makes addDisposable create a new
     * composite.
     */
    public void cancel() {
        if (disposables != null) {
            disposables.dispose();
        }
        if (listener != null) {
            listener = null;
        }
    }


}
