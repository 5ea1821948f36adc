/*
 * Supports choosing a city. It fetches city lists over the network and keeps a most-recent-first
 * list of up to four viewed cities as a JSON string in AutoEasyPrefs. It saves and reloads the
 * full city list as JSON in an app-private file, and it finds cities by name, pinyin initial or
 * id. convertJsonArrayToList and convertCommonCityListToJsonArray define the stored format for
 * both the preference and the file, with the fields shortName, cityPinyin, cityId and regionId.
 * One instance is created lazily by getsInstance.
 */
package com.ralvadex.carmodel.model;

import carmodel.presenter.CarModelApi;
import carmodel.presenter.CityDao2;
import carmodel.presenter.RequestManager;
import carmodel.presenter.RequestListener;

import android.content.Context;
import android.text.TextUtils;

import com.ralvadex.carmodel.CarModelBundle;
import com.ralvadex.libcommon.locate.model.CommonCityBean;
import com.ralvadex.libcommon.tools.AutoEasyPrefs;

import io.reactivex.disposables.Disposable;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * 选择城市时的网络请求&数据结构转换&数据算法处理
 *
 */
public class CityChooseModel extends BaseCarModel<CarModelApi> {

    /**
     * Holds the same text as the file name that the file methods below pass as a literal to
     * openFileOutput and openFileInput.
     */
    public static final String CarModel_CommonCityData = "CarModel_CommonCityData";
    /**
     * Created on the first getsInstance call; the private constructor and the synchronized getter
     * allow only one instance to be made.
     */
    private static volatile CityChooseModel sInstance;

    @Override
    protected Class setService() {
        return CarModelApi.class;
    }

    private CityChooseModel() {
        initialize();
    }

    public static synchronized CityChooseModel getsInstance() {
        if (sInstance == null) {
            sInstance = new CityChooseModel();
        }
        return sInstance;
    }

    /**
     * Both fetchers pass the caller's url straight to CarModelApi and deliver the response to
     * callBack through RequestManager.
     */
    public Disposable getCommonBusinessCityList(String tag, String url, RequestListener callBack) {
        return RequestManager.request(tag, ((CarModelApi) apiService).getCommonCity(url), callBack);
    }

    public Disposable getAroundCityList(String tag, String url, String cityid, RequestListener callBack) {
        return RequestManager.request(tag, ((CarModelApi) apiService).getAroundCities(url, cityid), callBack);
    }

    /**
     * 得到本地最近浏览城市列表
     *
     * @return 最近浏览城市列表
     */
    public List<CommonCityBean> getRecentViewedCityList() {
        // With nothing stored, the empty default is not valid JSON, so new JSONArray throws,
        // jsonArray stays null and an empty list is returned; malformed stored text gives the same
        // result.
        String cityJson = AutoEasyPrefs.getInstance(CarModelBundle.class).getString("CAR_MODEL_CITY_RECENT_VIEWED", "");
        JSONArray jsonArray = null;
        try {
            jsonArray = new JSONArray(cityJson);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return convertJsonArrayToList(jsonArray);
    }

    /**
     * 保存一个最近浏览过城市信息
     *
     * @param cityStr CommonCityBean实例
     */
    public void saveRecentViewedCity(CommonCityBean cityStr) {
        // Keeps the list most-recent first with at most four entries: a city already present moves
        // to the front, otherwise the last entry is dropped once four are stored. Example: [A, B,
        // C, D] plus E gives [E, A, B, C]; [A, B, C, D] plus C gives [C, A, B, D]. Presence is
        // decided by CommonCityBean equality.
        List<CommonCityBean> todayCityList = getRecentViewedCityList();
        if (todayCityList.contains(cityStr)) {
            todayCityList.remove(cityStr);
            todayCityList.add(0, cityStr);
        } else {
            if (todayCityList.size() >= 4) {
                todayCityList.remove(todayCityList.size() - 1);
            }
            todayCityList.add(0, cityStr);
        }
        // The whole list is rewritten as one JSON string on every save.
        AutoEasyPrefs.getInstance(CarModelBundle.class).putString("CAR_MODEL_CITY_RECENT_VIEWED", convertCommonCityListToJsonArray(todayCityList).toString());
        AutoEasyPrefs.getInstance(CarModelBundle.class).release();
    }

    /**
     * 得到根据关键字搜索城市列表
     *
     * @param keyword  关键字
     * @param fullList 要搜索的城市选项列表
     * @return 搜索到的城市选项列表
     */
    public List<CommonCityBean> getCitySearchListByKeyWord(String keyword, List<CommonCityBean> fullList) {
        List<CommonCityBean> searchList = new ArrayList<>();
        // A blank keyword or a null or empty list gives an empty result, not the full list.
        if (TextUtils.isEmpty(keyword) || fullList == null || fullList.size() <= 0) {
            return searchList;
        }

        for (int i = 0; i < fullList.size(); i++) {
            CommonCityBean cityStr = fullList.get(i);
            // Plain case-sensitive substring test on shortName; matches keep the order of
            // fullList.
            if (cityStr.getShortName().contains(keyword)) {
                searchList.add(cityStr);
            }
        }

        return searchList;
    }

    /**
     * 将json数组解析成list
     *
     * @param jsonArray Json对象
     * @return 城市列表
     */
    public List<CommonCityBean> convertJsonArrayToList(JSONArray jsonArray) {
        List<CommonCityBean> list = new ArrayList<>();
        if (jsonArray != null && jsonArray.length() > 0) {
            for (int i = 0; i < jsonArray.length(); i++) {
                // Missing keys become empty strings through optString, so a stored entry without
                // regionId still loads.
                JSONObject object = jsonArray.optJSONObject(i);
                CommonCityBean cityBean = new CommonCityBean();
                cityBean.setShortName(object.optString("shortName"));
                cityBean.setCityPinyin(object.optString("cityPinyin"));
                cityBean.setCityId(object.optString("cityId"));
                cityBean.setRegionId(object.optString("regionId"));
                list.add(cityBean);
            }
        }
        return list;
    }

    /**
     * 将城市列表转成存于本地的json模式
     *
     * @param list 城市列表
     * @return JSONArray
     */
    public JSONArray convertCommonCityListToJsonArray(List<CommonCityBean> list) {
        JSONArray jsonArray = new JSONArray();
        // Null or empty input yields an empty array, which serializes as [].
        if (list == null || list.size() == 0) {
            return jsonArray;
        }
        for (int i = 0; i < list.size(); i++) {
            CommonCityBean bean = list.get(i);
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("shortName", bean.getShortName());
                jsonObject.put("cityPinyin", bean.getCityPinyin());
                jsonObject.put("regionId", bean.getRegionId());
                jsonObject.put("cityId", bean.getCityId());
                // The object is added only after all four puts succeed, so an entry whose put
                // fails is left out.
                jsonArray.put(jsonObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return jsonArray;
    }

    /**
     * 得到城市列表中首字母列表
     *
     * @param list 全部城市列表
     * @return 首字母字符数组
     */
    public String[] getCityListFirstWordArray(List<CommonCityBean> list) {
        List<String> stringList = new ArrayList<>();
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                CommonCityBean bean = list.get(i);
                // Takes the first pinyin character in upper case and keeps each letter once, in
                // order of first appearance; "#" is then put at index 0. Example: beijing,
                // shanghai, baoding give [#, B, S].
                String firstWord = bean.getCityPinyin().substring(0, 1).toUpperCase();
                if (!stringList.contains(firstWord)) {
                    stringList.add(firstWord);
                }
            }
        }
        stringList.add(0, "#");
        return stringList.toArray(new String[stringList.size()]);
    }

    public void saveCommonCityToLocalFile(Context context, ArrayList<CommonCityBean> arrayList) {
        // Writes nothing for a null or empty list, so an earlier file stays as it was; otherwise
        // MODE_PRIVATE replaces the file's contents. Failures are printed, not thrown.
        if (arrayList != null && arrayList.size() != 0) {
            JSONArray jsonArray = convertCommonCityListToJsonArray(arrayList);
            FileOutputStream out = null;
            OutputStreamWriter writer = null;

            try {
                out = context.openFileOutput("CarModel_CommonCityData", Context.MODE_PRIVATE);
                writer = new OutputStreamWriter(out);
                writer.write(jsonArray.toString());
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (writer != null) {
                    try {
                        // Closing the writer flushes its buffer and also closes the underlying
                        // stream out.
                        writer.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

        }
    }

    /**
     * 从本地读取全部城市列表
     *
     * @param context 全局context
     * @return ArrayList
     */
    public ArrayList<CommonCityBean> getCommonCityListFromLocalFile(Context context) throws Exception {
        // Unlike the writer, this lets errors reach the caller: a missing file, text that is not
        // JSON, or a top-level value that is not an array (a ClassCastException at the cast) all
        // throw.
        ArrayList<CommonCityBean> data = new ArrayList<CommonCityBean>();
        BufferedReader reader = null;
        try {
            FileInputStream in = context.openFileInput("CarModel_CommonCityData");
            reader = new BufferedReader(new InputStreamReader(in));
            String line = null;
            StringBuilder s = new StringBuilder();
            while ((line = reader.readLine()) != null) {
                // Lines are joined without separators; the file holds a single JSON string, so
                // this restores it.
                s.append(line);
            }
            Object jsonValue = new JSONTokener(s.toString()).nextValue();
            data.addAll(convertJsonArrayToList((JSONArray) jsonValue));
            return data;
        } finally {
            if (reader != null) {
                reader.close();
            }
        }
    }

    /**
     * 得到全部城市选项列表
     *
     * @param context 上下文
     * @return 全部城市选项列表
     */
    public List<CommonCityBean> getCommonCityListData(Context context) {
        // Reads from CityDao2, not from the local file or the network.
        return CityDao2.getInstance().getAllCities();
    }

    /**
     * 得到本地最近浏览城市选项列表
     *
     * @return 城市选项列表
     */
    public List<CommonCityBean> getRecentViewedCityListData() {
        return getRecentViewedCityList();
    }

    /**
     * 通过定位城市名称在城市列表中找到对应的城市
     *
     * @param cityName 当前定位城市全名
     * @return 在城市总列表里找到的对应City
     */
    public CommonCityBean getCityBeanByLocationResult(String cityName, List<CommonCityBean> cityList) {
        // Narrows the list using the characters of cityName. Cities whose shortName contains the
        // first character are found: one match is returned, no match gives null, and two or more
        // start a recursive call that drops that character and searches only those matches. The
        // loop always stops in its first pass. Example: ABx over AB, AC, DB: A matches AB and AC,
        // then B matches only AB, which is returned. An empty cityName, or running out of
        // characters while several cities still match, returns null.
        if (cityList == null || cityList.size() == 0) {
            return null;
        }

        CommonCityBean value = null;
        char[] chars = cityName.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            char c = chars[i];
            List<CommonCityBean> result = getMatchCityList(String.valueOf(c), cityList);
            if (result.size() >= 2) {
                value = getCityBeanByLocationResult(cityName.substring(1, cityName.length()), result);
                break;
            } else if (result.size() == 0) {
                break;
            } else {
                value = result.get(0);
                break;
            }
        }
        return value;
    }

    /**
     * 在总的城市列表中找对应关键字的城市列表
     *
     * @param subCityName 关键字
     * @return 找到的结果城市列表
     */
    public List<CommonCityBean> getMatchCityList(String subCityName, List<CommonCityBean> cityList) {
        // Collects, in list order, every city whose shortName contains subCityName; this is the
        // narrowing step of getCityBeanByLocationResult.
        List<CommonCityBean> result = new ArrayList<>();

        for (int i = 0; i < cityList.size(); i++) {
            CommonCityBean bean = cityList.get(i);
            String beanName = bean.getShortName();
            if (beanName.contains(subCityName)) {
                result.add(bean);
            }
        }

        return result;
    }

    /**
     * Exact match on the cityId field; the first city with an equal id is returned, or null if
     * none matches.
     */
    public CommonCityBean getCityBeanByLocationResultByCityId(String cityId, List<CommonCityBean> cityList) {
        for (int i = 0; i < cityList.size(); i++) {
            CommonCityBean bean = cityList.get(i);
            String beanCityId = bean.cityId;
            if (cityId.equals(beanCityId)) {
                return bean;
            }
        }

        return null;
    }
}
