/*
 * Offers a fluent builder for HTTP client settings; configure chains empty header and parameter
 * maps and 30-second connect, read and write timeouts through it.
 */
package carmodel.presenter;

import android.app.Application;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class HttpClientConfig {

    public static void configure(Application application){

        HttpClientConfig.builder()
                .setHeaders(new HashMap<String, String>())
                .setParams(new HashMap<String, String>())
                .setConnectTimeout(30, TimeUnit.SECONDS)
                .setReadTimeout(30, TimeUnit.SECONDS)
                .setWriteTimeout(30, TimeUnit.SECONDS)
                ;

    }

    /**
     * Each call returns a fresh builder, so settings are not shared between calls.
     */
    public static HttpClientBuilder builder() {
        return new HttpClientBuilder();
    }

    /**
     * Every setter returns the same builder instance, so calls can be chained in one expression.
     */
    public static class HttpClientBuilder {
        public HttpClientBuilder setHeaders(Map<String, String> headers) {

            return this;
        }

        public HttpClientBuilder setParams(Map<String, String> params) {

            return this;
        }

        public HttpClientBuilder setConnectTimeout(int timeout, TimeUnit TIMEUNIT) {
            return this;
        }

        public HttpClientBuilder setReadTimeout(int timeout, TimeUnit TIMEUNIT) {
            return this;
        }

        public HttpClientBuilder setWriteTimeout(int timeout, TimeUnit TIMEUNIT) {
            return this;
        }
    }

}
