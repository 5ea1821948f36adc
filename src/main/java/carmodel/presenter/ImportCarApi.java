/*
 * Declares the Retrofit calls for the imported-car screens. Each method takes the full endpoint
 * address at call time through @Url, with ImportCarUrls holding the matching addresses, and
 * returns an RxJava Observable wrapping the server's HttpResult.
 */
package carmodel.presenter;

import com.ralvadex.carmodel.bean.ImportBrandGroupBean;
import com.ralvadex.carmodel.bean.ImportCarBean;
import com.ralvadex.carmodel.bean.ImportCarConditions;
import com.ralvadex.carmodel.bean.ImportCarGroupBean;
import com.ralvadex.carmodel.bean.ImportHeaderBean;
import com.ralvadex.carmodel.bean.ImportSerialBean;
import com.ralvadex.libcommon.net.model.HttpResult;

import java.util.List;
import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public interface ImportCarApi {
    @GET()
    io.reactivex.Observable<HttpResult<ImportHeaderBean>> getHeaderInfo(@Url String url, @QueryMap Map<String, String> params);

    @GET()
    io.reactivex.Observable<HttpResult<List<ImportBrandGroupBean>>> getMasterBrands(@Url String url, @QueryMap Map<String, String> params);

    @GET()
    io.reactivex.Observable<HttpResult<ImportCarGroupBean>> getCarGroup(@Url String url, @QueryMap Map<String, String> params);

    @GET()
    io.reactivex.Observable<HttpResult<List<ImportSerialBean>>> getSerials(@Url String url, @QueryMap Map<String, String> params);

    @GET()
    io.reactivex.Observable<HttpResult<ImportCarBean>> getCarDetail(@Url String url, @QueryMap Map<String, String> params);

    @GET()
    io.reactivex.Observable<HttpResult<ImportCarConditions>> getConditions(@Url String url, @QueryMap Map<String, String> params);

    @FormUrlEncoded
    @POST()
    io.reactivex.Observable<HttpResult<Object>> saveClue(@Url String url, @FieldMap Map<String, String> params);

}
