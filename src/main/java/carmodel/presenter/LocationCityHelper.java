/*
 * Reads the saved located city ID from default preferences, empty when never stored.
 */
package carmodel.presenter;

import com.ralvadex.libcommon.tools.AutoEasyPrefs;

public class LocationCityHelper {
    public static String getLocationCityId() {
        return  AutoEasyPrefs.getDefaultInstance().getString("location_city_id", "");
    }
}
