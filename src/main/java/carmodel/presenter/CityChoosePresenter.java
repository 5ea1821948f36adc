/*
 * Passes a city-picker screen's requests to CityChooseModel. Nearby-city loading is asynchronous
 * and reports back to the view. Keyword search, the first-letter index, and the common and
 * recently viewed city lists are returned directly from the model. Only findCityById has logic of
 * its own: it scans a supplied list and falls back to CityDao2 when no list is given.
 */
package carmodel.presenter;

import location.LocationHelper;
import android.content.Context;

import com.ralvadex.carmodel.common.BasePresenter;
import com.ralvadex.carmodel.common.BaseCarModelActivity;
import com.ralvadex.carmodel.model.CityChooseModel;
import com.ralvadex.libcommon.locate.model.CommonCityBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述:城市搜索Presenter
 */

public class CityChoosePresenter extends BasePresenter<BaseCarModelActivity> {
    private final CityChooseModel cityModel;

    public CityChoosePresenter(BaseCarModelActivity view) {
        super(view);
        cityModel = CityChooseModel.getsInstance();
    }

    /**
     * 加载周边城市列表信息
     *
     * @param provinceId
     * @param tag
     */
    public void loadAroundCities(String provinceId, String tag) {
        // The model runs the request against ApiUrls.nearbyCityUrl and reports to the view. The
        // disposable it returns is handed to addDisposable and tied to the base presenter's
        // disposable handling.
        addDisposable(cityModel.getAroundCityList(provinceId, ApiUrls.nearbyCityUrl, tag, this.view));
    }

    /**
     * 根据关键字搜索城市
     *
     * @param queryStr
     * @param cityList
     * @return
     */
    public List<CommonCityBean> searchCities(String queryStr, List<CommonCityBean> cityList) {
        return cityModel.getCitySearchListByKeyWord(queryStr, cityList);
    }

    /**
     * 获取城市首字母
     *
     * @param cityList
     * @return
     */
    public String[] getCityFirstLetters(List<CommonCityBean> cityList) {
        return cityModel.getCityListFirstWordArray(cityList);
    }

    /**
     * 获取常用城市列表
     *
     * @param context
     * @return
     */
    public List<CommonCityBean> getCommonCityList(Context context) {
        return cityModel.getCommonCityListData(context);
    }

    /**
     * 保存常用城市列表到本地
     *
     * @param context
     * @param result
     */
    public void saveCommonCities(Context context, List<CommonCityBean> result) {
        // The list is cast to a raw ArrayList, so callers must pass an ArrayList instance or the
        // cast throws ClassCastException.
        cityModel.saveCommonCityToLocalFile(context, (ArrayList) result);
    }

    /**
     * 保存最近浏览的城市
     *
     * @param cityBean
     */
    public void saveRecentCity(CommonCityBean cityBean) {
        cityModel.saveRecentViewedCity(cityBean);
    }

    /**
     * 获取最近浏览的城市列表
     *
     * @return
     */
    public List<CommonCityBean> getRecentCities() {
        return cityModel.getRecentViewedCityListData();
    }

    /**
     * 根据城市名称获取城市实体
     *
     * @param location
     * @param cityList
     * @return
     */
    public CommonCityBean findCityByLocation(String location, List<CommonCityBean> cityList) {
        return cityModel.getCityBeanByLocationResult(location, cityList);
    }


    /**
     * 根据城市ID获取城市实体
     *
     * @param location
     * @param cityList
     * @return
     */
    public CommonCityBean findCityByLocationId(String location, List<CommonCityBean> cityList) {
        return cityModel.getCityBeanByLocationResultByCityId(location, cityList);
    }

    /**
     * 根据cityId获取城市信息
     * @param cityId
     * @param dataList
     * @return
     */
    public CommonCityBean findCityById(String cityId,List<CommonCityBean> dataList){
        // A null or empty list falls through to the CityDao2 lookup. A non-empty list is searched
        // linearly, and if no entry matches, null is returned without consulting CityDao2.
        if(dataList != null && dataList.size()>0){
            for(int i=0;i<dataList.size();i++){
                CommonCityBean cityBean = dataList.get(i);
                // equals is called on the entry's id, so a null cityId argument never matches and
                // the scan ends in null.
                if(cityBean.getCityId().equals(cityId)){
                    return cityBean;
                }
            }
            return null;
        }else {
            return CityDao2.getInstance().findCityById(cityId);
        }
    }

    public void logEvent(String tag, String citySource) {
        // Only forwards the tag and source to LocationHelper.saveCityInfo; nothing goes through
        // the model.
        LocationHelper.saveCityInfo(tag,citySource);
    }
}
