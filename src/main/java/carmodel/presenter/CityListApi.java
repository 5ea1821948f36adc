/*
 * Retrofit service with one GET for the city list; the absolute URL in the annotation overrides
 * whatever base URL the Retrofit instance has.
 */
package carmodel.presenter;

import com.ralvadex.libcommon.locate.model.CommonCityBeanResponse;
import com.ralvadex.libcommon.net.model.HttpResult;

import io.reactivex.Observable;

import retrofit2.http.GET;

public interface CityListApi {

    String CITY_LIST_URL = "https://newsapi.carsite.example/citybase/city/forApp";

    @GET(CITY_LIST_URL)
    Observable<HttpResult<CommonCityBeanResponse>> getCityList();
}
