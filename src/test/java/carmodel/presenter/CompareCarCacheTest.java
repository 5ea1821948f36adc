/*
 * Exercises the singleton CompareCarCache against a real database under Robolectric: cars are
 * saved with a tick flag, then counted, listed and looked up. The boolean passed to
 * getCompareCount, getCompareCars and getCompareCarIds picks ticked cars only when true and every
 * car in the basket when false. The first test shows this with two cars, of which one is ticked.
 */
package carmodel.presenter;

import android.app.Application;

import com.ralvadex.carmodel.database.model.CarSummary;
import com.ralvadex.libcommon.LibCommonConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The compare basket kept in the car-model database (table brandType of CarModelDbHelper): cars
 * put in are counted and listed, ticked ones apart, and leave it again.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class CompareCarCacheTest {

    @Before
    public void openTheDatabaseOfThisApp() {
        // The application is registered before the cache is first used. The basket is emptied so
        // that the counts in each test start from zero.
        LibCommonConfig.setApplication(RuntimeEnvironment.getApplication());
        CompareCarCache.getInstance().clearAllCompare();
    }

    /**
     * Builds a minimal CarSummary; only the id, name and a year are set.
     */
    private static CarSummary car(String id, String name) {
        CarSummary car = new CarSummary();
        car.setCarId(id);
        car.setName(name);
        car.setYear("2024");
        return car;
    }

    @Test
    public void carsPutInTheBasketAreCountedAndTickedOnesApart() {
        CompareCarCache cache = CompareCarCache.getInstance();
        cache.saveCarCompare(car("101", "1.5T 豪华型"), "2573", "系列A", "a.png", true);
        cache.saveCarCompare(car("102", "2.0T 旗舰型"), "2573", "系列A", "a.png", false);

        // Two cars are saved and one is ticked, so false counts both (2) and true counts only car
        // 101 (1).
        assertEquals(2, cache.getCompareCount(false));
        assertEquals(1, cache.getCompareCount(true));
        List<CarSummary> ticked = cache.getCompareCars(true);
        assertEquals("101", ticked.get(0).getCarId());
        assertEquals("系列A", ticked.get(0).getmSeriesName());
    }

    @Test
    public void aCarTakenOutLeavesTheBasketButStaysStored() {
        CompareCarCache cache = CompareCarCache.getInstance();
        cache.saveCarCompare(car("201", "舒适型"), "3001", "系列B", "b.png", true);
        // clearCompare removes the car from the basket, but getCar still finds it afterwards, with
        // its compare mark null or empty.
        cache.clearCompare("201");

        assertEquals(0, cache.getCompareCount(false));
        assertTrue(cache.getCompareCarIds(false).isEmpty());
        CarSummary stored = cache.getCar("201");
        assertEquals("舒适型", stored.getName());
        assertTrue(stored.getmCompare() == null || stored.getmCompare().isEmpty());
    }

    @Test
    public void anUnknownCarIsNotFound() {
        assertNull(CompareCarCache.getInstance().getCar("no-such-car"));
    }
}
