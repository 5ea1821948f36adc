package carmodel.presenter;

import com.ralvadex.libcommon.locate.model.IpLocation;
import com.ralvadex.libcommon.net.retrofit2.YCGsonConverterFactory;

import retrofit2.http.GET;

/**
 * Ip地理查询
 */
class IpLocationFetcher {

    IpApi api;

    IpLocationFetcher() {
        // The converter is registered first, then the adapter factory, then the base URL.
        api = new retrofit2.O000O00o.O000000o()
                .O000000o(YCGsonConverterFactory.create())
                .O000000o(RetrofitSupport.create())
                .O000000o("http://ip.autoportal.example")
                .O00000o0()
                .O000000o(IpApi.class);
    }

    /**
     * Declares Exception, so callers must handle a failed lookup.
     */
    retrofit2.O00oOooO<IpLocation> getIpLocation() throws Exception {
        return api.locate().O000000o();
    }

    interface IpApi {
        /**
         * An absolute URL overrides the base URL. It asks for JSON, which the Gson converter
         * parses.
         */
        String LOCATE_URL = "http://ip.autoportal.example/service/locate.ashx?format=json";

        @GET(O000000o = LOCATE_URL)
        retrofit2.O00000Oo<IpLocation> locate();
    }
}
