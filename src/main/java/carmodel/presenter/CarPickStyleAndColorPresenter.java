/*
 * Keeps the on-sale and off-sale filter state for a car style and color picker screen and drives
 * its view. A filter response is split into on-sale and off-sale year groups, exterior colors and
 * interior colors. Each list is stamped with a status, a sale flag and a parameter key. A color
 * list gets a leading unlimited entry unless its first colorId is already 0, and the lists are
 * stored in fields. Later option responses mark entries selectable (0) or unavailable (-1) without
 * touching selected ones (1), while the toggle, restore and reset methods move the selected mark.
 * applyFilterResponse must run before the marking and restore methods, which walk the stored
 * lists.
 */
package carmodel.presenter;

import android.text.TextUtils;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.ralvadex.carmodel.adapter.CarStyleExpandableAdapter;
import com.ralvadex.carmodel.bean.CarImageFilterOfColorBean;
import com.ralvadex.carmodel.bean.CarImageFilterOfYearBean;
import com.ralvadex.carmodel.bean.CarImageFilterOfYearGroupBean;
import com.ralvadex.carmodel.bean.CarImageFilterOptionResponseBean;
import com.ralvadex.carmodel.bean.CarImageFilterResponseBean;
import com.ralvadex.carmodel.common.BasePresenter;
import com.ralvadex.carmodel.model.CarFilterStyleAndColorModel;
import com.ralvadex.carmodel.view.activity.CarPickStyleAndColorActivity;
import com.ralvadex.carmodel.widget.flowlayout.TagAdapter2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Item status codes used throughout are: 1 for the selected entry, 0 for a selectable one, and -1
 * for one the latest option response excluded. Marking, toggling and resetting end with a
 * refreshAdapters or notify call; the restore methods do not refresh anything themselves.
 */
public class CarPickStyleAndColorPresenter extends BasePresenter<CarPickStyleAndColorActivity> {

    /**
     * Shared model obtained from getsInstance in the constructor; it is used only to start the two
     * condition requests.
     */
    CarFilterStyleAndColorModel model;


    /**
     * Set true once applyOnSaleFilter stores a non-empty year list; no method in this class sets
     * it back to false.
     */
    private boolean onSaleYearsLoaded = false;
    /**
     * Starts as an empty list so getters and loops never see null before a response arrives; when
     * a response has on-sale year groups, the response's own list replaces it by reference.
     */
    private List<CarImageFilterOfYearGroupBean> onSaleYearGroups = new ArrayList();
    /**
     * Holds the list passed to applyColorItems, which is the response's interior colors, each
     * keyed with innerColorIdPascalParam.
     */
    private List<CarImageFilterOfColorBean> onSaleColors = new ArrayList();
    /**
     * Holds the list passed to applyColorItemsByMode, which is the response's exterior colors
     * keyed with colorIdPascalParam; markOnSaleStatuses checks it against exterior color ids.
     */
    private List<CarImageFilterOfColorBean> onSaleInnerColors = new ArrayList();

    /**
     * Off-sale counterparts of the fields above, filled by applyOffSaleFilter with the same
     * pairing: offSaleColors gets interior colors and offSaleInnerColors gets exterior ones.
     */
    private boolean offSaleYearsLoaded = false;
    private List<CarImageFilterOfYearGroupBean> offSaleYearGroups = new ArrayList();
    private List<CarImageFilterOfColorBean> offSaleColors = new ArrayList();
    private List<CarImageFilterOfColorBean> offSaleInnerColors = new ArrayList();

    /**
     * Each flag is set by the method that stores its list. onSaleColorsLoaded and
     * offSaleInnerColorsLoaded track the interior lists, and onSaleInnerColorsLoaded and
     * offSaleColorsLoaded track the exterior ones. An empty or null list sets the matching flag
     * false, and resetSelections pairs the flags the same way.
     */
    private boolean onSaleColorsLoaded = false;
    private boolean onSaleInnerColorsLoaded = false;

    private boolean offSaleColorsLoaded = false;
    private boolean offSaleInnerColorsLoaded = false;

    /**
     * Per-mode selection maps; this class only hands them out and empties them in resetSelections.
     */
    private HashMap<String,String> onSaleSelections = new HashMap<>();
    private HashMap<String,String> offSaleSelections = new HashMap<>();

    public CarPickStyleAndColorPresenter(CarPickStyleAndColorActivity view) {
        super(view);
        model = CarFilterStyleAndColorModel.getsInstance();
    }

    /**
     * Starts the related-condition request for the given ids and parameters, handing the view to
     * the model so results go to it. The returned handle is registered through addDisposable.
     */
    public void loadRelatedConditions(String costumeIdByCarIds, Map<String, String> paramsForNew) {
        addDisposable(model.getCarRelatedConditionList(costumeIdByCarIds, FiltrateParams.CAR_RELATED_CONDITION_LIST, paramsForNew, view));
    }

    /**
     * Same pattern for the picked condition named by name, using the CAR_RELATED_CONDITION_BY_PICK
     * request constant.
     */
    public void loadPickConditions(final String name, Map<String, String> param) {
        addDisposable(model.getCarRelatedConditionByPick(name, FiltrateParams.CAR_RELATED_CONDITION_BY_PICK, param, view));
    }

    /**
     * Entry point for a full filter response. On-sale data is applied first, then off-sale, each
     * side on its own, so an empty year list on one side hides only that side's view. A null
     * response throws before either side runs.
     */
    public void applyFilterResponse(CarImageFilterResponseBean response) {

        //在售车筛选的Years
        List<CarImageFilterOfYearGroupBean> liveYearsGroups = response.getCarYearList();
        //已售车筛选的Years
        List<CarImageFilterOfYearGroupBean> finishedYearsGroups = response.getOffCarYearList();
        //在售的外饰、内饰颜色
        List<CarImageFilterOfColorBean> liveColors = response.getColorList();
        List<CarImageFilterOfColorBean> liveInnerColors = response.getInnerColorList();
        List<CarImageFilterOfColorBean> finishedColors = response.getOffColorList();
        List<CarImageFilterOfColorBean> finishedInnerColors = response.getOffInnerColorList();

        //在售车筛选
        applyOnSaleFilter(liveYearsGroups, liveColors, liveInnerColors);
        //已售车筛选
        applyOffSaleFilter(finishedYearsGroups, finishedColors, finishedInnerColors);
    }

    /**
     * 已售车筛选
     * @param finishedYearsGroups
     * @param finishedColors
     * @param finishedInnerColors
     */
    private void applyOffSaleFilter(List<CarImageFilterOfYearGroupBean> finishedYearsGroups, List<CarImageFilterOfColorBean> finishedColors, List<CarImageFilterOfColorBean> finishedInnerColors) {

        // Colors are processed only when the off-sale year groups are non-empty; with no year
        // groups the off-sale colors are ignored and only the off-sale section is hidden.
        if (finishedYearsGroups != null && finishedYearsGroups.size() > 0) {
            for (int i = 0; i < finishedYearsGroups.size(); i++) {
                List<CarImageFilterOfYearBean> styleList = finishedYearsGroups.get(i).getStyleList();
                for (CarImageFilterOfYearBean year : styleList) {
                    // Every style is reset to selectable, marked off-sale (-1) and keyed with
                    // styleIdPascalParam, so no style arrives already selected.
                    year.setItemStatus(0);
                    year.setOnSaleStatus(-1);
                    year.setParamsKey(ApiParams.styleIdPascalParam);
                }
            }
            //已售的年款加载完成
            setOffSaleYearsLoaded(true);
            // Stored by reference, so later marking and restoring change these same bean objects.
            setOffSaleYearGroups(finishedYearsGroups);
            //已售的外饰颜色加载完成
            applyColorItemsByMode(finishedColors, false);
            //已售的内饰颜色加载完成
            applyColorItems(finishedInnerColors, false);
        } else {
            view.hideOffSaleView();
        }
    }

    /**
     * 在售车筛选
     * @param liveYearsGroups
     * @param liveColors
     * @param liveInnerColors
     */
    private void applyOnSaleFilter(List<CarImageFilterOfYearGroupBean> liveYearsGroups, List<CarImageFilterOfColorBean> liveColors, List<CarImageFilterOfColorBean> liveInnerColors) {

        // Mirror of applyOffSaleFilter for the on-sale side; the only stamping difference is
        // onSaleStatus 0 instead of -1.
        if (liveYearsGroups != null && liveYearsGroups.size() > 0) {
            for (int i = 0; i < liveYearsGroups.size(); i++) {
                List<CarImageFilterOfYearBean> styleList = liveYearsGroups.get(i).getStyleList();
                for (CarImageFilterOfYearBean year : styleList) {
                    year.setItemStatus(0);
                    year.setOnSaleStatus(0);
                    year.setParamsKey(ApiParams.styleIdPascalParam);
                }
            }
            //在售的年款加载完成
            setOnSaleYearsLoaded(true);
            setOnSaleYearGroups(liveYearsGroups);
            // Through these two helpers, exterior colors go to onSaleInnerColors and interior
            // colors go to onSaleColors.
            applyColorItemsByMode(liveColors, true);
            applyColorItems(liveInnerColors, true);
        } else {
            view.hideOnSaleView();
        }
    }

    /**
     * 初始化内饰颜色的列表
     * @param innerColors
     * @param visible 是不是在售车
     */
    private void applyColorItems(List<CarImageFilterOfColorBean> innerColors, boolean visible) {
        if (innerColors != null && innerColors.size() > 0) {
            // Prepends an unlimited entry, highlighted by default, unless the first entry already
            // has colorId 0; that check keeps a list already starting with such an entry from
            // getting a second one. The insertion changes the response list itself, needs it to be
            // modifiable, and shifts every later index by one.
            if (innerColors.get(0).getColorId() != 0) {
                CarImageFilterOfColorBean allLimitInnerColorsOfDropDown = new CarImageFilterOfColorBean();
                //默认 "不限" 高亮
                allLimitInnerColorsOfDropDown.setItemStatus(1);
                //把不限的选项插入到0的位置
                innerColors.add(0, allLimitInnerColorsOfDropDown);
            }
            //颜色加载完成
            if (visible) {
                // For on-sale this sets onSaleColorsLoaded, and for off-sale it sets
                // offSaleInnerColorsLoaded; resetSelections relies on exactly this pairing.
                setOnSaleColorsLoaded(true);
            } else {
                setOffSaleInnerColorsLoaded(true);
            }
            for (CarImageFilterOfColorBean color : innerColors) {
                // Keeps a 1 and folds anything else to 0, so the unlimited entry stays highlighted
                // and every other entry starts selectable. For example, statuses [1, -1, 0] become
                // [1, 0, 0].
                color.setItemStatus(color.getItemStatus() == 1 ? 1 : 0);
                color.setOnSaleStatus(visible ? 0 : -1);
                color.setParamsKey(ApiParams.innerColorIdPascalParam);
            }
            if (visible) {
                // Interior colors are stored as onSaleColors or offSaleColors, and the restore
                // methods look innerColorIdPascalParam up in these lists.
                setOnSaleColors(innerColors);
            } else {
                setOffSaleColors(innerColors);
            }
        } else {
            if (visible) {
                // On empty or null input only the flag is cleared. The previously stored list
                // stays in place, and resetSelections skips it unless the paired flag is set.
                setOnSaleColorsLoaded(false);
            } else {
                setOffSaleInnerColorsLoaded(false);
            }
        }
    }

    /**
     * 初始化颜色的列表
     * @param liveColors
     * @param visible 是不是在售车
     */
    private void applyColorItemsByMode(List<CarImageFilterOfColorBean> liveColors, boolean visible) {

        // Exterior-color counterpart of applyColorItems, with the same unlimited entry and status
        // folding. It differs only in keying entries with colorIdPascalParam and storing the list
        // as onSaleInnerColors or offSaleInnerColors.
        if (liveColors != null && liveColors.size() > 0) {
            if (liveColors.get(0).getColorId() != 0) {
                CarImageFilterOfColorBean allLimitColorsOfDropDown = new CarImageFilterOfColorBean();
                allLimitColorsOfDropDown.setItemStatus(1);//默认不限高亮
                liveColors.add(0, allLimitColorsOfDropDown);
            }

            //颜色加载完成
            if (visible) {
                // When visible is true this sets onSaleInnerColorsLoaded; otherwise it sets
                // offSaleColorsLoaded.
                setOnSaleInnerColorsLoaded(true);
            } else {
                setOffSaleColorsLoaded(true);
            }

            // Both branches stamp the entries identically apart from onSaleStatus, and differ only
            // in which field receives the list.
            if (visible){
                for (CarImageFilterOfColorBean color : liveColors) {
                    color.setItemStatus(color.getItemStatus() == 1 ? 1 : 0);
                    color.setOnSaleStatus(visible ? 0 : -1);
                    color.setParamsKey(ApiParams.colorIdPascalParam);
                }
                setOnSaleInnerColors(liveColors);

            }else {
                for (CarImageFilterOfColorBean color : liveColors) {
                    color.setItemStatus(color.getItemStatus() == 1 ? 1 : 0);
                    color.setOnSaleStatus(visible ? 0 : -1);
                    color.setParamsKey(ApiParams.colorIdPascalParam);
                }
                setOffSaleInnerColors(liveColors);
            }

        } else {
            // Null or empty input clears the flag and keeps the old list.
            if (visible) {
                setOnSaleInnerColorsLoaded(false);
            } else {
                setOffSaleColorsLoaded(false);
            }
        }
    }

    public boolean getOnSaleYearsLoaded() {
        return onSaleYearsLoaded;
    }


    public void setOnSaleYearsLoaded(boolean onSaleYearsLoaded) {
        this.onSaleYearsLoaded = onSaleYearsLoaded;
    }

    /**
     * The getters return the stored list itself, so a caller that changes statuses changes the
     * presenter's state.
     */
    public List<CarImageFilterOfYearGroupBean> getOnSaleYearGroups() {
        return onSaleYearGroups;
    }

    public void setOnSaleYearGroups(List<CarImageFilterOfYearGroupBean> onSaleYearGroups) {
        this.onSaleYearGroups = onSaleYearGroups;
    }

    public List<CarImageFilterOfColorBean> getOnSaleColors() {
        return onSaleColors;
    }

    public void setOnSaleColors(List<CarImageFilterOfColorBean> onSaleColors) {
        this.onSaleColors = onSaleColors;
    }

    public List<CarImageFilterOfColorBean> getOnSaleInnerColors() {
        return onSaleInnerColors;
    }

    public void setOnSaleInnerColors(List<CarImageFilterOfColorBean> onSaleInnerColors) {
        this.onSaleInnerColors = onSaleInnerColors;
    }

    public boolean getOffSaleYearsLoaded() {
        return offSaleYearsLoaded;
    }

    public void setOffSaleYearsLoaded(boolean offSaleYearsLoaded) {
        this.offSaleYearsLoaded = offSaleYearsLoaded;
    }

    public List<CarImageFilterOfYearGroupBean> getOffSaleYearGroups() {
        return offSaleYearGroups;
    }

    public void setOffSaleYearGroups(List<CarImageFilterOfYearGroupBean> offSaleYearGroups) {
        this.offSaleYearGroups = offSaleYearGroups;
    }

    public List<CarImageFilterOfColorBean> getOffSaleColors() {
        return offSaleColors;
    }

    public void setOffSaleColors(List<CarImageFilterOfColorBean> offSaleColors) {
        this.offSaleColors = offSaleColors;
    }

    public List<CarImageFilterOfColorBean> getOffSaleInnerColors() {
        return offSaleInnerColors;
    }

    public void setOffSaleInnerColors(List<CarImageFilterOfColorBean> offSaleInnerColors) {
        this.offSaleInnerColors = offSaleInnerColors;
    }

    public boolean getOnSaleColorsLoaded() {
        return onSaleColorsLoaded;
    }

    public void setOnSaleColorsLoaded(boolean onSaleColorsLoaded) {
        this.onSaleColorsLoaded = onSaleColorsLoaded;
    }

    public boolean getOnSaleInnerColorsLoaded() {
        return onSaleInnerColorsLoaded;
    }

    public void setOnSaleInnerColorsLoaded(boolean onSaleInnerColorsLoaded) {
        this.onSaleInnerColorsLoaded = onSaleInnerColorsLoaded;
    }

    public boolean getOffSaleColorsLoaded() {
        return offSaleColorsLoaded;
    }

    public void setOffSaleColorsLoaded(boolean offSaleColorsLoaded) {
        this.offSaleColorsLoaded = offSaleColorsLoaded;
    }

    public boolean getOffSaleInnerColorsLoaded() {
        return offSaleInnerColorsLoaded;
    }

    public void setOffSaleInnerColorsLoaded(boolean offSaleInnerColorsLoaded) {
        this.offSaleInnerColorsLoaded = offSaleInnerColorsLoaded;
    }

    /**
     * Returns the live map; resetSelections clears it, so entries callers put in are lost on
     * reset.
     */
    public HashMap<String, String> getOnSaleSelections() {
        return onSaleSelections;
    }

    public HashMap<String, String> getOffSaleSelections() {
        return offSaleSelections;
    }

    /**
     * Applies an option response listing the ids still available under the current picks. mode 0
     * targets the on-sale lists, and any other value targets the off-sale ones. eventTag names the
     * category just picked from, and that category is passed as null so it is not re-marked. The
     * INNER tag skips interior colors, OUT skips exterior colors and STYLE skips year styles; any
     * other tag marks all three. eventTag must be non-null because equals is called on it.
     */
    public void applyFilterOptions(int mode , CarImageFilterOptionResponseBean data, String eventTag) {

        List<String> colorList = data.getColorList();//外部颜色
        List<String> innerColorList = data.getInnerColorList();//内部颜色
        List<String> yearStyles = data.getStyleList();//年款/车型

        if (mode == 0) {
            //在售的各个选项判定
            if (eventTag.equals("S_TAG_INNER_GET_CAR_SCREEN_CONDITION")) {
                markOnSaleStatuses(colorList, null, yearStyles);
                view.refreshAdapters();
            } else if (eventTag.equals("S_TAG_OUT_GET_CAR_SCREEN_CONDITION")) {
                markOnSaleStatuses(null, innerColorList, yearStyles);
                view.refreshAdapters();
            } else if (eventTag.equals("S_TAG_STYLE_GET_CAR_SCREEN_CONDITION")) {
                markOnSaleStatuses(colorList, innerColorList, null);
                view.refreshAdapters();
            } else {
                // Every branch ends with refreshAdapters so the view redraws after the statuses
                // change.
                markOnSaleStatuses(colorList, innerColorList, yearStyles);
                view.refreshAdapters();
            }
        } else {
            //已售的各个选项判定
            if (eventTag.equals("S_TAG_INNER_GET_CAR_SCREEN_CONDITION")) {
                markOffSaleStatuses(colorList, null, yearStyles);
                view.refreshAdapters();
            } else if (eventTag.equals("S_TAG_OUT_GET_CAR_SCREEN_CONDITION")) {
                markOffSaleStatuses(null, innerColorList, yearStyles);
                view.refreshAdapters();
            } else if (eventTag.equals("S_TAG_STYLE_GET_CAR_SCREEN_CONDITION")) {
                markOffSaleStatuses(colorList, innerColorList, null);
                view.refreshAdapters();
            } else {
                markOffSaleStatuses(colorList, innerColorList, yearStyles);
                view.refreshAdapters();
            }
        }
    }

    /**
     * Marks the off-sale lists against the option ids. colorIds (exterior ids) are checked against
     * offSaleInnerColors, outColorIds (interior ids) against offSaleColors, and styleIds against
     * every style in the off-sale year groups. A null list leaves its category untouched.
     */
    private void markOffSaleStatuses(List<String> colorIds, List<String> outColorIds, List<String> styleIds) {

        //标记可用的内、外彩/年款
        List<CarImageFilterOfColorBean> liveMarkColors;
        List<CarImageFilterOfColorBean> liveMarkOutColors;
        List<CarImageFilterOfYearGroupBean> liveFilterOfYearGroupBeens;
        //已售车
        if (colorIds != null) {
            liveMarkColors = getOffSaleInnerColors();
            for (int i = 0; i < liveMarkColors.size(); i++) {
                CarImageFilterOfColorBean colorModel = liveMarkColors.get(i);
                // A selected entry keeps status 1 even when the new ids exclude it.
                if (colorModel.getItemStatus() != 1) {
                    // Ids are compared as strings, so colorId 12 becomes "12" and matches only if
                    // colorIds holds exactly "12".
                    if (colorIds.contains("" + colorModel.getColorId())) {
                        colorModel.setItemStatus(0);//可用·暗
                    } else {
                        //不可用
                        if (i == 0) {
                            colorModel.setItemStatus(0);
                        } else {
                            colorModel.setItemStatus(-1);
                        }
                    }
                }
            }
        }

        if (outColorIds != null) {
            // Interior ids are checked against offSaleColors, the list filled with interior
            // colors.
            liveMarkOutColors = getOffSaleColors();
            for (int i = 0; i < liveMarkOutColors.size(); i++) {
                CarImageFilterOfColorBean outColorModel = liveMarkOutColors.get(i);
                if(outColorModel.getItemStatus() != 1 ){
                    if (outColorIds.contains("" + outColorModel.getColorId())) {
                        outColorModel.setItemStatus(0);
                    } else {
                        if (i == 0) {
                            outColorModel.setItemStatus(0);
                        } else {
                            outColorModel.setItemStatus(-1);
                        }
                    }
                }
            }
        }

        // Year styles have no unlimited entry, so any unlisted style that is not selected becomes
        // -1, with no exception for index 0.
        if (styleIds != null) {
            liveFilterOfYearGroupBeens = getOffSaleYearGroups();
            for (int i = 0; i < liveFilterOfYearGroupBeens.size(); i++) {
                CarImageFilterOfYearGroupBean carImageFilterOfYearGroupBean = liveFilterOfYearGroupBeens.get(i);
                List<CarImageFilterOfYearBean> yearlist = carImageFilterOfYearGroupBean.getStyleList();
                for (int j = 0; j < yearlist.size(); j++) {
                    CarImageFilterOfYearBean yearModel = yearlist.get(j);
                    if (yearModel.getItemStatus() != 1) {
                        if (styleIds.contains("" + yearModel.getStyleId())) {
                            yearModel.setItemStatus(0);
                        } else {
                            yearModel.setItemStatus(-1);
                        }
                    }
                }
            }
        }

    }

    /**
     * 在售车：标记各个item的状态
     *
     * @param colorIds
     * @param outColorIds
     * @param styleIds
     */
    private void markOnSaleStatuses(List<String> colorIds, List<String> outColorIds, List<String> styleIds) {

        //标记可用的内、外彩/年款
        List<CarImageFilterOfColorBean> liveMarkColors;
        List<CarImageFilterOfColorBean> liveMarkOutColors;
        List<CarImageFilterOfYearGroupBean> liveFilterOfYearGroupBeens;
        //在售车
        if (colorIds != null) {
            // On-sale twin of markOffSaleStatuses. It checks exterior ids against
            // onSaleInnerColors, interior ids against onSaleColors and styles against the on-sale
            // year groups, with the same rules for selected entries and index 0.
            liveMarkColors = getOnSaleInnerColors();
            for (int i = 0; i < liveMarkColors.size(); i++) {
                CarImageFilterOfColorBean colorModel = liveMarkColors.get(i);
                if (colorModel.getItemStatus() != 1) {
                    if (colorIds.contains("" + colorModel.getColorId())) {
                        colorModel.setItemStatus(0);//可用·暗
                    } else {
                        //不可用
                        if (i == 0) {
                            colorModel.setItemStatus(0);
                        } else {
                            colorModel.setItemStatus(-1);
                        }
                    }
                }
            }
        }

        if (outColorIds != null) {
            liveMarkOutColors = getOnSaleColors();
            for (int i = 0; i < liveMarkOutColors.size(); i++) {
                CarImageFilterOfColorBean outColorModel = liveMarkOutColors.get(i);
                if(outColorModel.getItemStatus() != 1 ){
                    if (outColorIds.contains("" + outColorModel.getColorId())) {
                        outColorModel.setItemStatus(0);
                    } else {
                        if (i == 0) {
                            outColorModel.setItemStatus(0);
                        } else {
                            outColorModel.setItemStatus(-1);
                        }
                    }
                }
            }
        }

        if (styleIds != null) {
            liveFilterOfYearGroupBeens = getOnSaleYearGroups();
            for (int i = 0; i < liveFilterOfYearGroupBeens.size(); i++) {
                CarImageFilterOfYearGroupBean carImageFilterOfYearGroupBean = liveFilterOfYearGroupBeens.get(i);
                List<CarImageFilterOfYearBean> yearlist = carImageFilterOfYearGroupBean.getStyleList();
                for (int j = 0; j < yearlist.size(); j++) {
                    CarImageFilterOfYearBean yearModel = yearlist.get(j);
                    if (yearModel.getItemStatus() != 1) {
                        if (styleIds.contains("" + yearModel.getStyleId())) {
                            yearModel.setItemStatus(0);
                        } else {
                            yearModel.setItemStatus(-1);
                        }
                    }
                }
            }
        }
    }

    /**
     * Moves the single selection within the color list held by tagAdapter. Clicking an unselected
     * entry selects it and clears whichever entry was selected. Clicking the selected entry clears
     * it and falls back to entry 0. An empty list only triggers the notify.
     */
    public void toggleColorSelection(int when, int position, String eventTag, TagAdapter2 tagAdapter) {
        List<CarImageFilterOfColorBean> list = tagAdapter.getDatas();
        for (int i = 0; i < list.size(); i++) {
            CarImageFilterOfColorBean item = list.get(i);
            int preStatus = item.getItemStatus();//当前状态
            if(position == i) {
               //点击的这个
               if(preStatus == 1) {
                   item.setItemStatus(0);
                   // Entry 0 is set after the clicked item is cleared, so clicking an already
                   // selected entry 0 leaves it at 1. For a later position, index 0 was already
                   // visited in this loop and is not cleared again. Example: from [1,0,0],
                   // clicking 2 gives [0,0,1]; clicking 2 again gives [1,0,0].
                   list.get(0).setItemStatus(1);
               }else {
                   item.setItemStatus(1);
               }
            } else {
                // Any other selected entry is cleared, while unavailable (-1) entries keep their
                // status.
                if(preStatus == 1) {
                    item.setItemStatus(0);
                }
            }
        }
        // notifyDataChanged redraws the tag list from the updated beans.
        tagAdapter.notifyDataChanged();
    }

    //选中车型
    public void toggleStyleSelection(int when, int groupPosition, int childPosition, CarStyleExpandableAdapter adapter, TextView noLimitStyleTv) {
        // Keeps at most one selected style across all groups of the adapter, addressed by
        // groupPosition and childPosition. Selecting the clicked style calls onStyleDeselected,
        // which clears the view's no-limit option. Clearing it calls onStyleSelected, which sets
        // that option again, so no-limit shows as selected once the clicked style is cleared.
        List<CarImageFilterOfYearGroupBean> groupBeenList = adapter.getGroups();
        for(int i=0; i<groupBeenList.size();i++) {
            List<CarImageFilterOfYearBean> childList = groupBeenList.get(i).getStyleList();
            for(int j=0; j<childList.size(); j++) {
                CarImageFilterOfYearBean item = childList.get(j);
                int preStatus = item.getItemStatus();
                if(groupPosition == i && childPosition == j) {
                    //正好是点击的这个，所以应该选中
                    if(preStatus == 1) {
                        //如果原来是选中状态则要取消
                        item.setItemStatus(0);
                        onStyleSelected();
                    }else {
                        item.setItemStatus(1);
                        onStyleDeselected();
                    }
                }else {
                    //其它的，应该为不选中
                    if(preStatus == 1) {
                        item.setItemStatus(0);
                    }
                }
            }
        }
        // notifyDataSetChanged redraws the expandable list after every group has been walked.
        adapter.notifyDataSetChanged();
    }


    /**
     * 将“不限”车型设为选中
     */
    public void onStyleSelected() {
        // Forwards to the view's setNoLimitSelected; toggleStyleSelection calls it when the
        // clicked style is cleared.
        view.setNoLimitSelected();

    }

    /**
     * 将“不限”车型设为未选中
     */
    public void onStyleDeselected() {
        // Forwards to setNoLimitUnselected; it is called when a style is selected by a click or
        // restored from outside parameters.
        view.setNoLimitUnselected();
    }

    /**
     *
     * @param when
     * @param expandableListView
     */
    public void clearStyleSelection(int when, ExpandableListView expandableListView) {
        // The list view's adapter must be a CarStyleExpandableAdapter, otherwise the cast throws.
        CarStyleExpandableAdapter adapter = (CarStyleExpandableAdapter) expandableListView.getExpandableListAdapter();
        List<CarImageFilterOfYearGroupBean> groupBeenList = adapter.getGroups();
        for(int i=0; i<groupBeenList.size();i++) {
            List<CarImageFilterOfYearBean> childList = groupBeenList.get(i).getStyleList();
            for(int j=0; j<childList.size(); j++) {
                CarImageFilterOfYearBean item = childList.get(j);
                // Only selected styles are cleared; -1 marks from the last option response stay.
                if(item.getItemStatus() == 1) {
                    item.setItemStatus(0);
                }
            }
        }
        adapter.notifyDataSetChanged();

    }

    /**
     * Reapplies selections passed in from outside to the off-sale lists, one key at a time,
     * skipping keys that are absent or empty. It does not clear existing selections first and does
     * not refresh the adapters. outsideParams must be non-null.
     */
    public void restoreOffSaleSelections(HashMap<String, String> outsideParams) {
        if (outsideParams.containsKey(ApiParams.innerColorIdPascalParam) && !TextUtils.isEmpty(outsideParams.get(ApiParams.innerColorIdPascalParam))) {
            String innerColorParam = outsideParams.get(ApiParams.innerColorIdPascalParam);
            // The interior color id is looked up in offSaleColors, which holds the interior
            // colors.
            List<CarImageFilterOfColorBean> liveOutcolors = getOffSaleColors();
            for (int i = 0; i < liveOutcolors.size(); i++) {
                CarImageFilterOfColorBean colorOnLive = liveOutcolors.get(i);
                if (innerColorParam.equals("" + colorOnLive.getColorId())) {
                    // Resets the view's matching field before marking; each match also moves the
                    // highlight off entry 0 of the same list.
                    view.innerSelected = 0;//重置对应值
                    colorOnLive.setItemStatus(1);
                    liveOutcolors.get(0).setItemStatus(0);//不限选项需要置0
                }
            }
        }

        if (outsideParams.containsKey(ApiParams.colorIdPascalParam) && !TextUtils.isEmpty(outsideParams.get(ApiParams.colorIdPascalParam))) {
            String colorIdParam = outsideParams.get(ApiParams.colorIdPascalParam);
            // The exterior color id is looked up in offSaleInnerColors, which holds the exterior
            // colors, and a match resets the view's outSelected.
            List<CarImageFilterOfColorBean> liveOutColors = getOffSaleInnerColors();
            for (int i = 0; i < liveOutColors.size(); i++) {
                CarImageFilterOfColorBean colorOnLive = liveOutColors.get(i);
                if (colorIdParam.equals("" + colorOnLive.getColorId())) {
                    view.outSelected = 0;//重置对应值
                    colorOnLive.setItemStatus(1);
                    liveOutColors.get(0).setItemStatus(0);//不限选项需要置0
                }
            }
        }

        if (outsideParams.containsKey(ApiParams.styleIdPascalParam) && !TextUtils.isEmpty(outsideParams.get(ApiParams.styleIdPascalParam))) {
            String yearIdParam = outsideParams.get(ApiParams.styleIdPascalParam);
            // Styles are searched in every off-sale group. A match is selected, the view's
            // colorSelected is reset to 0, and the no-limit option is cleared through
            // onStyleDeselected.
            List<CarImageFilterOfYearGroupBean> offGroup = getOffSaleYearGroups();

            for (int groupIndex = 0; groupIndex < offGroup.size(); groupIndex++) {
                List<CarImageFilterOfYearBean> offYears = offGroup.get(groupIndex).getStyleList();
                for (int offYearIndex = 0; offYearIndex < offYears.size(); offYearIndex++) {
                    CarImageFilterOfYearBean styleFinish = offYears.get(offYearIndex);
                    if (yearIdParam.equals("" + styleFinish.getStyleId())) {
                        view.colorSelected = 0;//重置对应值
                        styleFinish.setItemStatus(1);
                        onStyleDeselected();
                    }
                }
            }
        }
    }

    /**
     * Same steps as restoreOffSaleSelections, applied to the on-sale lists and year groups with
     * the same lookup pairing.
     */
    public void restoreOnSaleSelections(HashMap<String, String> outsideParams) {
        if (outsideParams.containsKey(ApiParams.innerColorIdPascalParam) && !TextUtils.isEmpty(outsideParams.get(ApiParams.innerColorIdPascalParam))) {
            String innerColorParam = outsideParams.get(ApiParams.innerColorIdPascalParam);
            List<CarImageFilterOfColorBean> liveOutColors = getOnSaleColors();
            for (int i = 0; i < liveOutColors.size(); i++) {
                CarImageFilterOfColorBean colorOnLive = liveOutColors.get(i);
                if (innerColorParam.equals("" + colorOnLive.getColorId())) {
                    view.innerSelected = 0;//重置对应值
                    colorOnLive.setItemStatus(1);
                    liveOutColors.get(0).setItemStatus(0);//不限选项需要置0
                }
            }
        }

        if (outsideParams.containsKey(ApiParams.colorIdPascalParam) && !TextUtils.isEmpty(outsideParams.get(ApiParams.colorIdPascalParam))) {
            String colorIdParam = outsideParams.get(ApiParams.colorIdPascalParam);
            // The exterior color id is checked against onSaleInnerColors, the exterior list.
            List<CarImageFilterOfColorBean> liveInnerColors = getOnSaleInnerColors();
            for (int i = 0; i < liveInnerColors.size(); i++) {
                CarImageFilterOfColorBean colorOnLive = liveInnerColors.get(i);
                if (colorIdParam.equals("" + colorOnLive.getColorId())) {
                    view.outSelected= 0;//重置对应值
                    colorOnLive.setItemStatus(1);
                    liveInnerColors.get(0).setItemStatus(0);//不限选项需要置0
                }
            }
        }

        if (outsideParams.containsKey(ApiParams.styleIdPascalParam) && !TextUtils.isEmpty(outsideParams.get(ApiParams.styleIdPascalParam))) {
            String yearIdParam = outsideParams.get(ApiParams.styleIdPascalParam);
            List<CarImageFilterOfYearGroupBean> onGroup = getOnSaleYearGroups();

            for (int groupIndex = 0; groupIndex < onGroup.size(); groupIndex++) {
                List<CarImageFilterOfYearBean> onYears = onGroup.get(groupIndex).getStyleList();
                for (int offYearIndex = 0; offYearIndex < onYears.size(); offYearIndex++) {
                    CarImageFilterOfYearBean styleFinish = onYears.get(offYearIndex);
                    if (yearIdParam.equals("" + styleFinish.getStyleId())) {
                        view.colorSelected = 0;//重置对应值
                        styleFinish.setItemStatus(1);
                        onStyleDeselected();
                    }
                }
            }
        }
    }

    /**
     * Returns both modes to their unfiltered state. It clears the selection maps, selects entry 0
     * of each color list and sets every other entry to 0, sets every style to 0, then marks the
     * view's no-limit options and refreshes. This also lifts every -1 mark from the last option
     * response.
     */
    public void resetSelections() {
        getOffSaleSelections().clear();
        getOnSaleSelections().clear();
        // The interior lists are cleared when either interior flag is set; clearColorSelection
        // skips a null or empty list, so an initial empty list passes through unchanged.
        if(getOnSaleColorsLoaded() || getOffSaleInnerColorsLoaded()) {
            List<CarImageFilterOfColorBean> onSales= getOnSaleColors();
            List<CarImageFilterOfColorBean> offSales = getOffSaleColors();
            clearColorSelection(onSales);
            clearColorSelection(offSales);
        }
        // Same for the exterior lists, gated by the exterior flags.
        if(getOnSaleInnerColorsLoaded() || getOffSaleColorsLoaded()) {
            List<CarImageFilterOfColorBean> onSales= getOnSaleInnerColors();
            List<CarImageFilterOfColorBean> offSales = getOffSaleInnerColors();
            clearColorSelection(onSales);
            clearColorSelection(offSales);
        }

        //车型
        List<CarImageFilterOfYearGroupBean> onSales= getOnSaleYearGroups();
        List<CarImageFilterOfYearGroupBean> offSales = getOffSaleYearGroups();
        // Year styles are cleared whatever the loaded flags say.
        clearYearStyles(onSales);
        clearYearStyles(offSales);
        view.setNoLimitAll();
        view.refreshAdapters();
    }

    /**
     * Sets every style in every group to 0, unavailable ones included; null or empty input is
     * skipped.
     */
    private void clearYearStyles(List<CarImageFilterOfYearGroupBean> onSales) {
        if(onSales != null && onSales.size() > 0) {
            for(int i=0; i<onSales.size(); i++) {
                CarImageFilterOfYearGroupBean yearGroupItem = onSales.get(i);
                List<CarImageFilterOfYearBean> yearList = yearGroupItem.getStyleList();
                for(int j=0; j<yearList.size(); j++) {
                    CarImageFilterOfYearBean yearItem = yearList.get(j);
                    yearItem.setItemStatus(0);
                }
            }
        }
    }

    /**
     * Selects entry 0, which is the unlimited entry when one was prepended, and sets all others to
     * 0; for example, [0,-1,1] becomes [1,0,0].
     */
    private void clearColorSelection(List<CarImageFilterOfColorBean> onSales) {
        if(onSales != null && onSales.size() > 0) {
            for(int i=0; i<onSales.size(); i++) {
                CarImageFilterOfColorBean item = onSales.get(i);
                if(i == 0) {
                    item.setItemStatus(1);
                }else {
                    item.setItemStatus(0);
                }
            }
        }
    }
}
