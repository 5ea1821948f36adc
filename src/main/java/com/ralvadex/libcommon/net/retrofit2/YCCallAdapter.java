/*
 * Retrofit calls get() for each service method and only takes methods that return
 * Observable<HttpResult<…>>. For those it wraps whichever adapter comes after it in the builder's
 * list and maps every emitted envelope through CHECK_STATUS. A failed envelope becomes an
 * APIRuntimeError thrown inside map, which RxJava delivers as onError, ending the stream.
 */
package com.ralvadex.libcommon.net.retrofit2;

import com.google.gson.Gson;
import com.ralvadex.libcommon.net.model.HttpResult;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Retrofit;

/**
 * Call adapter factory for services returning Observable&lt;HttpResult&lt;T&gt;&gt;: it leaves the call to
 * the next factory and turns an envelope whose status is not success into an APIRuntimeError, so
 * only good envelopes reach onNext.
 */
public final class YCCallAdapter extends CallAdapter.Factory {

    /**
     * One instance serves all adapted calls and keeps no state; each failure builds a new Gson and
     * puts the whole envelope (status, message and data) into the error as JSON.
     */
    private static final Function<HttpResult<?>, HttpResult<?>> CHECK_STATUS = new Function<HttpResult<?>, HttpResult<?>>() {
        @Override
        public HttpResult<?> apply(HttpResult<?> result) {
            if (!result.isSuccess()) {
                throw new APIRuntimeError(result.message, result.status, new Gson().toJson(result));
            }
            return result;
        }
    };

    public static YCCallAdapter create() {
        return new YCCallAdapter();
    }

    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        // Returning null tells Retrofit this factory declines, so Retrofit tries the next one. A
        // raw Observable with no type argument is not a ParameterizedType, so it is declined too.
        if (getRawType(returnType) != Observable.class || !(returnType instanceof ParameterizedType)
                || getRawType(getParameterUpperBound(0, (ParameterizedType) returnType)) != HttpResult.class) {
            return null;
        }
        // nextCallAdapter searches only the factories added after this one, so an RxJava 2 adapter
        // must be registered later in the builder, or Retrofit finds no adapter and throws.
        @SuppressWarnings("unchecked")
        final CallAdapter<Object, Observable<HttpResult<?>>> next =
                (CallAdapter<Object, Observable<HttpResult<?>>>) retrofit.nextCallAdapter(this, returnType, annotations);
        return new CallAdapter<Object, Observable<HttpResult<?>>>() {
            @Override
            public Type responseType() {
                return next.responseType();
            }

            @Override
            public Observable<HttpResult<?>> adapt(Call<Object> call) {
                return next.adapt(call).map(CHECK_STATUS);
            }
        };
    }

    /**
     * A failed envelope: its message, its status and the whole answer as JSON.
     */
    public static class APIRuntimeError extends ApiException implements ApiErrorInfo {

        private final int status;

        private final String originJson;

        /**
         * getMessage comes from Throwable through ApiException, which fulfils that part of
         * ApiErrorInfo.
         */
        public APIRuntimeError(String message, int status, String originJson) {
            super(message);
            this.status = status;
            this.originJson = originJson;
        }

        @Override
        public int getStatus() {
            return status;
        }

        @Override
        public String getOriginJsonString() {
            return originJson;
        }
    }
}
