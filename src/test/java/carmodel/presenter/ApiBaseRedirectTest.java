/*
 * Points the app's API setting at a local StubServer, calls the city-list service through
 * RetrofitProvider, and checks the reply against the server's own city records. For each record,
 * its initial picks by reflection the public list field of the response that should hold it. The
 * record's cityId must then appear among that list's ids.
 */
package carmodel.presenter;

import com.google.gson.JsonObject;
import com.ralvadex.libcommon.locate.model.CommonCityBean;
import com.ralvadex.libcommon.locate.model.CommonCityBeanResponse;
import com.ralvadex.libcommon.net.model.HttpResult;

import org.junit.BeforeClass;
import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import server.Store;
import server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * With the api.base setting, a call through the app's own client (RetrofitProvider) to a host the
 * code names reaches the stand-in server and is answered from its records.
 */
public class ApiBaseRedirectTest {

    @BeforeClass
    public static void pointTheAppAtTheStandIn() throws Exception {
        // The setting is in place before the test's request is made, so the call goes to the port
        // that start returned.
        System.setProperty(HttpClientManager.API_BASE, "http://127.0.0.1:" + StubServer.start(0));
    }

    @Test
    public void cityListCallReachesTheStandIn() throws Exception {
        HttpResult<CommonCityBeanResponse> result =
                RetrofitProvider.createService(CityListApi.class).getCityList().blockingFirst();

        // A status of 1 is what the test takes as a successful reply.
        assertEquals(1, result.status);
        for (JsonObject city : new Store(StubServer.dataDir()).all("cities")) {
            // getField takes the record's initial as a field name. For example, an initial of "C"
            // reads result.data.C, and a missing public field fails the test with an exception.
            @SuppressWarnings("unchecked")
            List<CommonCityBean> group = (List<CommonCityBean>) CommonCityBeanResponse.class
                    .getField(Store.str(city, "initial")).get(result.data);
            List<String> ids = new ArrayList<>();
            for (CommonCityBean bean : group) {
                ids.add(bean.getCityId());
            }
            // The short name is the failure message, so a miss names the city.
            assertTrue(Store.str(city, "shortName"), ids.contains(Store.str(city, "cityId")));
        }
    }
}
