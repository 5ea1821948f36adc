/*
 * Retry policy for RxJava retryWhen: each failure is paired with its 1-based attempt number.
 * Connection and timeout errors wait a growing delay before resubscribing, and other errors end
 * the stream at once.
 */
package com.ralvadex.emoji.down;

import carmodel.presenter.BiCombiner;
import carmodel.presenter.ResultMapper;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class RetryWhenNetworkException implements ResultMapper<Observable<? extends Throwable>, Observable<?>> {
    /**
     * Number of retries allowed, and the base delay in milliseconds that each wait multiplies by
     * the attempt number.
     */
    private int count = 3;
    private long delay = 3000;

    public RetryWhenNetworkException() {
    }

    public RetryWhenNetworkException(int count) {
        this.count = count;
    }

    public RetryWhenNetworkException(int count, long delay) {
        this.count = count;
        this.delay = delay;
    }

    @Override
    public Observable<?> apply(Observable<? extends Throwable> attempts) throws Exception {
        // Zipping with the range 1 to count+1 numbers the failures, so the index tells which
        // attempt failed.
        return attempts
                .zipWith(Observable.range(1, count + 1), new BiCombiner<Throwable, Integer, ErrorWrapper>() {
                    @Override
                    public ErrorWrapper apply(Throwable throwable, Integer index) throws Exception {
                        return new ErrorWrapper(throwable, index);
                    }
                }).flatMap(new ResultMapper<ErrorWrapper, ObservableSource<?>>() {
                    @Override
                    public ObservableSource<?> apply(ErrorWrapper wrapper) throws Exception {

                        if ((wrapper.throwable instanceof ConnectException
                                || wrapper.throwable instanceof SocketTimeoutException
                                || wrapper.throwable instanceof TimeoutException
                        ) && wrapper.index < count + 1) { //如果超出重试次数也抛出错误，否则默认是会进入onCompleted
                            // Waits delay times the attempt number. With the defaults, the first
                            // three retries come after 3000, 6000 and 9000 ms, and a fourth
                            // network failure falls through to the error below.
                            return Observable.timer(delay + (wrapper.index - 1) * delay, TimeUnit.MILLISECONDS);
                        }
                        return Observable.error(wrapper.throwable);
                    }
                });
    }

    /**
     * Pairs a failure with its attempt number for the flatMap step.
     */
    private class ErrorWrapper {
        private Throwable throwable;
        private int index;

        public ErrorWrapper(Throwable throwable, int index) {
            this.index = index;
            this.throwable = throwable;
        }
    }
}
