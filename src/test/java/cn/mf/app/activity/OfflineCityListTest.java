package cn.mf.app.activity;

import android.app.Activity;

import com.ralvadex.carmodel.view.activity.CarCityChooseActivity;
import com.ralvadex.libcommon.SharedTestSupport;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import carmodel.presenter.CityDao2;

/**
 * A start without the backend: the city list can't be fetched, so the app fills its city table
 * from the offline list it ships (assets/loaclCityList), and the city pickers list those cities.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class OfflineCityListTest {

    @BeforeClass
    public static void noBackend() {
        System.setProperty(carmodel.presenter.HttpClientManager.API_BASE, "http://127.0.0.1:1");
    }

    @Test
    public void theCityPickerListsTheOfflineCities() throws Exception {
        SharedTestSupport.await(() -> CityDao2.getInstance().getCityCount() > 0);
        Activity picker = Robolectric.buildActivity(CarCityChooseActivity.class,
                CarCityChooseActivity.createIntent(RuntimeEnvironment.getApplication(), "", "")).setup().get();
        SharedTestSupport.await(() -> StartTest.find(picker.getWindow().getDecorView(), "长沙"));
    }
}
