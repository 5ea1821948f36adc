/*
 * Static pass-through getters, each returning one LocationHelper value unchanged: the first two
 * return the two city ids, the last two the two city names.
 */
package carmodel.presenter;

import location.LocationHelper;

public class AppConstantsKt {

    public static String getPrimaryValue() {
        return LocationHelper.getCityId();
    }

    public static String getSecondaryValue() {
        return LocationHelper.getLocationCityId();
    }

    public static String getTertiaryValue() {
        return LocationHelper.getCityName();
    }

    public static String getQuaternaryValue() {
        return LocationHelper.getLocationCityName();
    }
}
