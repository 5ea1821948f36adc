/*
 * Holds one Retrofit instance built at class load from a shared builder with Gson conversion and
 * two call adapters, and makes variants with another base URL or an extra interceptor.
 */
package carmodel.presenter;

import com.ralvadex.libcommon.net.retrofit2.RxCallAdapterFactory;
import com.ralvadex.libcommon.net.retrofit2.YCCallAdapter;
import com.ralvadex.libcommon.net.retrofit2.YCGsonConverterFactory;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

public class RetrofitProvider {

    /**
     * getRetrofit changes baseUrl and client on this one shared builder, so each build from it
     * sets both. The default retrofit below is already built and is unaffected.
     */
    private static Retrofit.Builder builder =
            new Retrofit.Builder()
                    .addConverterFactory(YCGsonConverterFactory.create())
                    .baseUrl("http://api.service.example")
                    .addCallAdapterFactory(YCCallAdapter.create())
                    .addCallAdapterFactory(RxCallAdapterFactory.create())
                    .client(HttpClientManager.getClient());


    /**
     * Built once with the client HttpClientManager returned when this class was loaded;
     * createService always uses it.
     */
    private static Retrofit retrofit = builder.build();


    public static <T> T createService(Class<T> service) {
        return retrofit.create(service);
    }


    public static Retrofit getRetrofit(String baseUrl) {
        return getRetrofit(baseUrl, null);
    }

    /**
     * With an interceptor, a fresh client is derived from the shared one plus that interceptor,
     * and a null base URL falls back to the default retrofit's. With neither, the shared default
     * instance itself is returned. With only a base URL, a new instance is built on the shared
     * client.
     */
    public static Retrofit getRetrofit(String baseUrl, Interceptor interceptor) {
        Retrofit retrofitInstance ;
        if (interceptor != null) {
            OkHttpClient client2 = HttpClientManager.getClient().newBuilder()
                    .addInterceptor(interceptor)
                    .build();

            retrofitInstance = (baseUrl == null ? builder.baseUrl(retrofit.baseUrl()) : builder.baseUrl(baseUrl))
                    .client(client2)
                    .build();
        } else if (baseUrl == null) {
            retrofitInstance = retrofit;
        } else {
            retrofitInstance = builder
                    .baseUrl(baseUrl)
                    .client(HttpClientManager.getClient())
                    .build();
        }

        return retrofitInstance;
    }


}
