/*
 * Presents the car-screening filter panel: it requests car-resource information for a series
 * through a shared model and turns resource flags, saved parameters and preset option lists into
 * filter items. buildTsBean turns the four resource flags into options, choosing multi-select or
 * single-select marking by whether the saved value and name contain commas. The level, volume,
 * gearbox and emission builders mark matching entries of holder-supplied lists, and the age and
 * mileage helpers supply a default option. Each builder stamps a distinct itemType from 1 to 7.
 * Only one resource request is kept live at a time.
 */
package carmodel.presenter;

import android.text.TextUtils;
import android.util.Log;

import com.ralvadex.taoche.bean.TaoCheCarParamBean;
import com.ralvadex.taoche.bean.TaoCheCarResourceInfo;
import com.ralvadex.taoche.bean.TaoCheFilterHolder;
import com.ralvadex.taoche.bean.TaoCheSelectBean;
import com.ralvadex.taoche.bean.TaoCheTsBean;
import com.ralvadex.taoche.bean.TaocheFilterConfigBean;
import com.ralvadex.taoche.common.BasePresenter;
import com.ralvadex.taoche.model.TaoCheScreenCarConfigModel;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class CarScreenPresenter extends BasePresenter<RequestListener> {

    /**
     * Latest resource request, replaced by loadCarResources and disposed by loadCarResources and
     * onDestroy.
     */
    private Disposable subscription;
    /**
     * Obtained once from the model's singleton accessor in the constructor.
     */
    TaoCheScreenCarConfigModel carModel ;

    public CarScreenPresenter(RequestListener view) {
        super(view);
        carModel=TaoCheScreenCarConfigModel.getsInstance();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposes the presenter's own handle after the base teardown, then drops the reference so
        // a second onDestroy does nothing.
        if (subscription != null && !subscription.isDisposed()) {
            subscription.dispose();
            subscription = null;
        }
    }

    /**
     * Starts a resource request for the series ID, with results going to the view listener passed
     * to the model. Any unfinished earlier request is disposed first, so an older response cannot
     * arrive after a newer one. Any exception is printed and swallowed.
     */
    public void loadCarResources(String serialID) {
        try {
            if (subscription != null && !subscription.isDisposed()) {
                subscription.dispose();
            }
            subscription = carModel.getCarResourceInfo(serialID,
                    ApiUrls3.CAR_SOURCE_TYPE_URL, view);
            // Also registers the request with the base presenter's disposable tracking.
            addDisposable(subscription);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }





    /**
     * Builds the resource-type item (itemType 1). Returns null when none of the four flags is set.
     * Returns the item without calling setSelectBeans when the info is null, when the saved value
     * or name is null or empty, or when exactly one of them contains a comma. With no saved
     * parameter, every available option is listed unselected.
     */
    public TaoCheTsBean buildTsBean(TaoCheCarResourceInfo carResourceInfo, TaoCheCarParamBean carParamBean){
        Log.e("zoule", "222222");
        TaoCheTsBean tsBean = new TaoCheTsBean();
        tsBean.itemType = 1;
        List<TaoCheSelectBean> selectBeans = new ArrayList<>();
        if (carResourceInfo != null) {
            if ((carResourceInfo.authority || carResourceInfo.directory || carResourceInfo.real || carResourceInfo.country)) {
                if (carParamBean != null) {
                    String value = carParamBean.paramValue;
                    String name = carParamBean.name;
                    if (!TextUtils.isEmpty(value) && !TextUtils.isEmpty(name)) {
                        // A comma in both strings means several saved choices, and a comma in
                        // neither means one.
                        if (value.contains(",") && name.contains(",")) {//多选
                            tsBean.setSelectBeans(applyResourceSelection(carResourceInfo, selectBeans, value, name));
                        } else if (!value.contains(",") && !name.contains(",")) {//单选
                            // Example: value "2" with authority and directory set gives two
                            // options, and only the second is selected.
                            tsBean.setSelectBeans(markResourceOptions(value, carResourceInfo, selectBeans));
                        }
                    }
                } else {
                    tsBean.setSelectBeans(addResourceOptions(carResourceInfo, selectBeans));
                }
            } else {
                tsBean = null;
            }
        }
        return tsBean;
    }


    /**
     * Builds the car-level item (itemType 3). Entries whose value equals the bean's value,
     * ignoring case, are flagged as selected, and this code only ever sets flags to true. A null
     * bean leaves the list untouched.
     */
    public TaocheFilterConfigBean buildCarLevelFilter(TaoCheSelectBean bean){
        TaocheFilterConfigBean filterConfigBean = new TaocheFilterConfigBean();
        if(bean != null){
            List<TaoCheSelectBean> list = TaoCheFilterHolder.getCarLevelList();
            for (int o = 0; o < list.size(); o++) {
                // A null value on the incoming bean never matches, because equalsIgnoreCase
                // returns false for null.
                if (list.get(o).getValue().equalsIgnoreCase(bean.getValue())) {
                    list.get(o).setSelect(true);
                }
            }
        }
        filterConfigBean.setCarLevelFilterList(TaoCheFilterHolder.getCarLevelList());
        filterConfigBean.itemType = 3;
        return filterConfigBean;
    }

    /**
     * Builds the age item (itemType 2). A null bean is replaced by an unselected default with the
     * range string "0-12". A bean that is passed in is reused and only its itemType is
     * overwritten, so the caller's object changes.
     */
    public TaoCheSelectBean defaultAgeOption(TaoCheSelectBean bean){
        if (bean == null) {
            bean = new TaoCheSelectBean(5, "不限", "0-12", false);
        }
        bean.itemType = 2;
        return bean;
    }

    /**
     * Mileage counterpart (itemType 4), which defaults to an unselected bean with the range string
     * "0-12000".
     */
    public TaoCheSelectBean defaultMileageOption(TaoCheSelectBean bean){
        if (bean == null) {
            bean = new TaoCheSelectBean(9, "不限", "0-12000", false);
        }
        bean.itemType = 4;
        return bean;
    }


    /**
     * Same marking as the level builder, applied to the volume list and tagged itemType 5.
     */
    public TaocheFilterConfigBean buildCarVolumeFilter(TaoCheSelectBean paramBean){
        TaocheFilterConfigBean bean = new TaocheFilterConfigBean();
        if (paramBean != null) {
            List<TaoCheSelectBean> carVolumeList = TaoCheFilterHolder.getCarVolumeList();
            for (int i = 0; i < carVolumeList.size(); i++) {
                if (carVolumeList.get(i).getValue().equalsIgnoreCase(paramBean.getValue())) {
                    carVolumeList.get(i).setSelect(true);
                }
            }
        }
        bean.setCarVolumeFilterList(TaoCheFilterHolder.getCarVolumeList());
        bean.itemType = 5;
        return bean;
    }

    /**
     * Gearbox-list variant, itemType 6.
     */
    public TaocheFilterConfigBean buildGearBoxFilter(TaoCheSelectBean paramBean){
        TaocheFilterConfigBean bean = new TaocheFilterConfigBean();
        if (paramBean != null) {
            List<TaoCheSelectBean> list = TaoCheFilterHolder.getCarGearBoxList();
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getValue().equalsIgnoreCase(paramBean.getValue())) {
                    list.get(i).setSelect(true);
                }
            }
        }
        bean.setCarGearBoxFilterList(TaoCheFilterHolder.getCarGearBoxList());
        bean.itemType = 6;
        return bean;
    }

    /**
     * Emission-list variant, itemType 7.
     */
    public TaocheFilterConfigBean buildEmissionFilter(TaoCheSelectBean paramBean){

        TaocheFilterConfigBean bean = new TaocheFilterConfigBean();
        if (paramBean != null) {
            List<TaoCheSelectBean> list = TaoCheFilterHolder.getCarEmissionList();
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getValue().equalsIgnoreCase(paramBean.getValue())) {
                    list.get(i).setSelect(true);
                }
            }
        }
        bean.setCarEmissionFilterList(TaoCheFilterHolder.getCarEmissionList());
        bean.itemType = 7;
        return bean;
    }



    /**
     * Single-select case. It appends one option per set flag, in fixed order with the codes "1" to
     * "4", and marks the one whose code equals the saved value. If the saved value matches no
     * enabled flag, every option is unselected. It appends to the caller's list and returns that
     * list.
     */
    private List<TaoCheSelectBean> markResourceOptions(String o, TaoCheCarResourceInfo carResourceInfo,
                                                    List<TaoCheSelectBean> selectBeans) {
        if (carResourceInfo.authority) {
            boolean selected = o.equalsIgnoreCase("1");
            TaoCheSelectBean selectBean = new TaoCheSelectBean(4, "认证服务", "1", selected);
            selectBeans.add(selectBean);
        }
        if (carResourceInfo.directory) {
            boolean selected = o.equalsIgnoreCase("2");
            TaoCheSelectBean selectBean = new TaoCheSelectBean(4, "淘车直营", "2", selected);
            selectBeans.add(selectBean);
        }
        if (carResourceInfo.real) {
            boolean select = o.equalsIgnoreCase("3");
            TaoCheSelectBean selectBean = new TaoCheSelectBean(4, "保真车", "3", select);
            selectBeans.add(selectBean);
        }
        if (carResourceInfo.country) {
            boolean select = o.equalsIgnoreCase("4");
            TaoCheSelectBean selectBean = new TaoCheSelectBean(4, "全国购", "4", select);
            selectBeans.add(selectBean);
        }
        return selectBeans;
    }

    /**
     * Builds the same four options as markResourceOptions, all unselected, for use when there is
     * no saved parameter.
     */
    private List<TaoCheSelectBean> addResourceOptions(TaoCheCarResourceInfo carResourceInfo, List<TaoCheSelectBean> selectBeans) {
        if (carResourceInfo.authority) {
            boolean selected = false;
            TaoCheSelectBean selectBean = new TaoCheSelectBean(4, "认证服务", "1", selected);
            selectBeans.add(selectBean);
        }
        if (carResourceInfo.directory) {
            boolean selected = false;
            TaoCheSelectBean selectBean = new TaoCheSelectBean(4, "淘车直营", "2", selected);
            selectBeans.add(selectBean);
        }
        if (carResourceInfo.real) {
            boolean select = false;
            TaoCheSelectBean selectBean = new TaoCheSelectBean(4, "保真车", "3", select);
            selectBeans.add(selectBean);
        }
        if (carResourceInfo.country) {
            boolean select = false;
            TaoCheSelectBean selectBean = new TaoCheSelectBean(4, "全国购", "4", select);
            selectBeans.add(selectBean);
        }
        return selectBeans;
    }

    /**
     * Multi-select case. It splits the value and name on commas, and for each saved code whose
     * flag is set it either marks an existing option with that code or appends a selected one.
     * Only saved codes appear. Example: value "1,3" and name "a,b", with authority set and real
     * unset, give one selected option with code "1", and "3" is skipped.
     */
    private List<TaoCheSelectBean> applyResourceSelection(TaoCheCarResourceInfo carResourceInfo, List<TaoCheSelectBean> selectBeans, String value, String name) {
        String[] values = value.split(",");
        String[] names = name.split(",");
        // When the counts differ (for example value "1,2" with name "x"), the list is returned
        // unchanged, which is empty when called from buildTsBean.
        if (values.length == names.length) {
            for (int i = 0; i < values.length; i++) {
                String s = values[i];
                // Each code can match at most one of the four checks, so these continue statements
                // only skip checks that could not match anyway.
                if (!carResourceInfo.authority && s.equalsIgnoreCase("1")) {
                    continue;
                } else if (carResourceInfo.authority && s.equalsIgnoreCase("1")) {
                    // The list starts empty, so this search finds a bean only when the same code
                    // repeats. For example, with value "1,1" the second "1" marks the existing
                    // bean instead of adding a duplicate.
                    boolean hasAdd = false;
                    for (TaoCheSelectBean bean : selectBeans) {
                        if (bean.getValue()
                                .equalsIgnoreCase(s)) {
                            bean.setSelect(true);
                            hasAdd = true;
                        }
                    }
                    if (!hasAdd) {
                        selectBeans.add(new TaoCheSelectBean(4, "认证服务", "1", true));
                    }
                }

                if (!carResourceInfo.directory && s.equalsIgnoreCase("2")) {
                    continue;
                } else if (carResourceInfo.directory && s.equalsIgnoreCase("2")) {
                    boolean hasAdd = false;
                    for (TaoCheSelectBean selectBean : selectBeans) {
                        if (selectBean.getValue().equalsIgnoreCase(s)) {
                            selectBean.setSelect(true);
                            hasAdd = true;
                        }
                    }
                    if (!hasAdd) {
                        selectBeans.add(new TaoCheSelectBean(4, "淘车直营", "2", true));
                    }
                }
                if (!carResourceInfo.real && s.equalsIgnoreCase("3")) {
                    continue;
                } else if (carResourceInfo.real && s.equalsIgnoreCase("3")) {

                    boolean hasAdd = false;
                    for (TaoCheSelectBean selectBean : selectBeans) {
                        if (selectBean.getValue().equalsIgnoreCase(s)) {
                            selectBean.setSelect(true);
                            hasAdd = true;
                        }
                    }
                    if (!hasAdd) {
                        selectBeans.add(new TaoCheSelectBean(4, "保真车", "3", true));
                    }
                }
                if (!carResourceInfo.country && s.equalsIgnoreCase("4")) {
                    continue;
                } else if (carResourceInfo.country && s.equalsIgnoreCase("4")) {
                    boolean hasAdd = false;
                    for (TaoCheSelectBean selectBean : selectBeans) {
                        if (selectBean.getValue().equalsIgnoreCase(s)) {
                            selectBean.setSelect(true);
                            hasAdd = true;
                        }
                    }
                    if (!hasAdd) {
                        selectBeans.add(new TaoCheSelectBean(4, "全国购", "4", true));
                    }
                }
            }
        }
        return selectBeans;
    }


}
