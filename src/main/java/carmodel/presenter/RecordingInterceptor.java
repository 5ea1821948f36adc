/*
 * Reports each outgoing OkHttp request and its response to a ResponseListener.
 */
package carmodel.presenter;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

// okhttp interceptor that records each request and its response.
public class RecordingInterceptor implements Interceptor {

    /**
     * Must be assigned before any call, since intercept uses it with no null check.
     */
    ResponseListener recorder;

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        recorder.onRequest(new ResponseWrapper(request));
        Response response = chain.proceed(request);
        recorder.onResponse(new RequestWrapper(response));
        return response;
    }
}
