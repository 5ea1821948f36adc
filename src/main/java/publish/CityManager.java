/*
 * Keeps one eagerly created instance and passes city-id lookups to CityDao2, returning its result
 * unchanged.
 */
package publish;

import com.ralvadex.libcommon.locate.model.CommonCityBean;

import carmodel.presenter.CityDao2;

/**
 * 城市库中按 id 找城市
 */
public class CityManager {

    private static final CityManager INSTANCE = new CityManager();

    public static CityManager getInstance() {
        return INSTANCE;
    }

    public CommonCityBean getCityById(String cityId) {
        return CityDao2.getInstance().findCityById(cityId);
    }
}
