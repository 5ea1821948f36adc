/*
 * Wraps a Retrofit client, built once in the constructor, whose getIpLocation runs the locate call
 * synchronously with execute, so it blocks the calling thread until the response arrives or the
 * call fails.
 */
package carmodel.presenter;

import com.ralvadex.libcommon.locate.model.IpLocation;
import com.ralvadex.libcommon.net.retrofit2.RxCallAdapterFactory;
import com.ralvadex.libcommon.net.retrofit2.YCGsonConverterFactory;

import retrofit2.http.GET;

/**
 * Ip地理查询
 */
class IpLocationFetcher {

    IpApi api;

    IpLocationFetcher() {
        // The converter is registered first, then the adapter factory, then the base URL; the
        // client follows the app's API base setting.
        api = new retrofit2.Retrofit.Builder()
                .addConverterFactory(YCGsonConverterFactory.create())
                .addCallAdapterFactory(RxCallAdapterFactory.create())
                .baseUrl("http://ip.autoportal.example")
                .client(new okhttp3.OkHttpClient.Builder().addInterceptor(HttpClientManager.apiBaseInterceptor()).build())
                .build()
                .create(IpApi.class);
    }

    /**
     * Returns the raw Retrofit Response, so HTTP error statuses arrive as an unsuccessful Response
     * while network failures throw.
     */
    retrofit2.Response<IpLocation> getIpLocation() throws Exception {
        return api.locate().execute();
    }

    interface IpApi {
        /**
         * Absolute URL, so Retrofit ignores the base URL for this call.
         */
        String LOCATE_URL = "http://ip.autoportal.example/service/locate.ashx?format=json";

        @GET(LOCATE_URL)
        retrofit2.Call<IpLocation> locate();
    }
}
