/*
 * Builds a horizontal bar of tappable filter chips for car parameters (year, engine displacement,
 * transmission, drive type, fuel, seat count) from a CarParamFilterBean, and reports the combined
 * choice as one comma-joined string. Each setter clears the root row and adds one LinearLayout
 * group for each non-empty list it handles, with thin dividers between groups; every chip carries
 * its group's tag key and sends clicks to onClick. onClick finds the group by its fixed id,
 * toggleSelection keeps at most one chip selected in that group, and the chosen text goes into one
 * of six fields before the listener receives "year,engine,transmission,drive,fuel,seats". The
 * year-only setters can preselect a year, and in singleYearMode a tap on the current year is
 * ignored.
 */
package com.ralvadex.carmodel.widget.param;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.R2;
import com.ralvadex.carmodel.bean.carparam.CarParamFilterBean;
import com.ralvadex.carmodel.utils.EventorUtils2;
import com.ralvadex.libcommon.tools.CommonUtils;
import com.ralvadex.libcommon.tools.ListUtils;
import com.ralvadex.libcommon.tools.StringUtils;

import java.util.List;

public class CarParamFilterView extends RelativeLayout implements View.OnClickListener {
    /**
     * Root row bound by ButterKnife in initView; every group and divider is added as its child,
     * and it is null until that bind has run.
     */
    @BindView(R2.id.carmodel_car_filter_ll_root)
    LinearLayout mLlRoot;
    /**
     * Optional; every notification checks it for null first.
     */
    private OnFilterChangeListener listener;
    /**
     * 年款
     */
    private String selectedYear = "";
    /**
     * 排量
     */
    private String selectedEngine = "";
    /**
     * 变速箱
     */
    private String selectedTransmission = "";
    /**
     * 驱动方式
     */
    private String selectedDriveType = "";
    /**
     * 燃料类型
     */
    private String selectedFuel = "";
    /**
     * 座位数
     */
    private String selectedSeatNum = "";
    /**
     * 是否已经调用过设置数据
     */
    private boolean dataSet;

    /**
     * Tag keys stored on each chip and used as the case labels in onClick, so each must be a
     * distinct constant or the switch will not compile.
     */
    private static final String YEAR_TYPE = "yearType";
    private static final String ENGINE_EXHAUST = "engineExhaust";
    private static final String TRANSMISSION_TYPE = "transmissionType";
    private static final String PERF_DRIVE_TYPE = "perfDriveType";
    private static final String OIL_FUEL_TYPE = "oilFuelType";
    private static final String PERF_SEAT_NUM = "perfSeatNum";
    public static final String PRICE_SOURCE_KEY = "car_price_source";
    /**
     * 来源，车价来源时使用车价的选中样式
     */
    private String source;
    /**
     * 是否是单个年款模式，该模式下点击当前已选年款不做处理
     */
    public boolean singleYearMode = false;

    /**
     * Last year text chosen; in singleYearMode onClick compares a tapped year against it to decide
     * whether to ignore the tap.
     */
    String lastYearText = "";

    public CarParamFilterView(Context context) {
        super(context);
        initView(context);
    }

    public CarParamFilterView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CarParamFilterView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // Passing this as the root attaches the layout to this view and returns this same object.
        View view = inflate(context, R.layout.carmodel_view_car_param_filter, this);
        // Because view is this instance, the bind fills this class's @BindView fields, such as
        // mLlRoot.
        ButterKnife.bind(view);
    }

    /**
     * Becomes true after any of the four setters runs; no code in this class sets it back to
     * false.
     */
    public boolean isDataSet() {
        return dataSet;
    }

    /**
     * Adds up to six groups in a fixed order, skipping empty lists. The selected* fields are not
     * reset here, so they keep their earlier values until a chip in that group is tapped or
     * clearSelection runs.
     */
    public void setData(CarParamFilterBean carParamFilterBean) {
        dataSet = true;
        // Dropping the old groups keeps each group id unique under mLlRoot, so the id lookups in
        // onClick and clearSelection find the new group.
        mLlRoot.removeAllViews();
        List<String> yearTypes = carParamFilterBean.yearType;
        if (!ListUtils.isEmpty(yearTypes)) {
            // Each category has its own fixed group id (year group1 through seats group6); onClick
            // and clearSelection look groups up by these ids.
            addFilterGroup(yearTypes, R.id.carmodel_car_filter_ll_group1, YEAR_TYPE);
        }
        List<String> engineExhausts = carParamFilterBean.engineExhaust;
        if (!ListUtils.isEmpty(engineExhausts)) {
            addFilterGroup(engineExhausts, R.id.carmodel_car_filter_ll_group2, ENGINE_EXHAUST);
        }
        List<String> transmissionTypes = carParamFilterBean.transmissionType;
        if (!ListUtils.isEmpty(transmissionTypes)) {
            addFilterGroup(transmissionTypes, R.id.carmodel_car_filter_ll_group3, TRANSMISSION_TYPE);
        }
        List<String> perfDriveTypes = carParamFilterBean.perfDriveType;
        if (!ListUtils.isEmpty(perfDriveTypes)) {
            addFilterGroup(perfDriveTypes, R.id.carmodel_car_filter_ll_group4, PERF_DRIVE_TYPE);
        }
        List<String> oilFuelTypes = carParamFilterBean.oilFuelType;
        if (!ListUtils.isEmpty(oilFuelTypes)) {
            addFilterGroup(oilFuelTypes, R.id.carmodel_car_filter_ll_group5, OIL_FUEL_TYPE);
        }
        List<String> perfSeatNums = carParamFilterBean.perfSeatNum;
        if (!ListUtils.isEmpty(perfSeatNums)) {
            addFilterGroup(perfSeatNums, R.id.carmodel_car_filter_ll_group6, PERF_SEAT_NUM);
        }
    }

    /**
     * Year-only setup that preselects the chip whose text equals yearText without notifying the
     * listener; e.g. years ["2019","2020"] with yearText "2020" selects the second chip and sets
     * selectedYear to "2020".
     */
    public void setYearData(CarParamFilterBean carParamFilterBean, boolean single, String yearText) {
        dataSet = true;
        singleYearMode = single;
        mLlRoot.removeAllViews();
        List<String> yearTypes = carParamFilterBean.yearType;
        if (!ListUtils.isEmpty(yearTypes)) {
            addFilterGroupSelected(yearTypes, R.id.carmodel_car_filter_ll_group1, YEAR_TYPE,yearText);
        }
    }

    /**
     * Same groups as setData, but the year group selects its first year at once, and when
     * shouldTrack is false the listener is told about that choice right away.
     */
    public void setDataWithFlags(CarParamFilterBean carParamFilterBean, boolean refreshParams, boolean single, boolean shouldTrack) {
        dataSet = true;
        singleYearMode = single;
        mLlRoot.removeAllViews();
        List<String> yearTypes = carParamFilterBean.yearType;
        if (!ListUtils.isEmpty(yearTypes)) {
            addFilterGroupWithCallback(yearTypes, R.id.carmodel_car_filter_ll_group1, YEAR_TYPE,refreshParams,shouldTrack);
        }
        List<String> engineExhausts = carParamFilterBean.engineExhaust;
        if (!ListUtils.isEmpty(engineExhausts)) {
            addFilterGroup(engineExhausts, R.id.carmodel_car_filter_ll_group2, ENGINE_EXHAUST);
        }
        List<String> transmissionTypes = carParamFilterBean.transmissionType;
        if (!ListUtils.isEmpty(transmissionTypes)) {
            addFilterGroup(transmissionTypes, R.id.carmodel_car_filter_ll_group3, TRANSMISSION_TYPE);
        }
        List<String> perfDriveTypes = carParamFilterBean.perfDriveType;
        if (!ListUtils.isEmpty(perfDriveTypes)) {
            addFilterGroup(perfDriveTypes, R.id.carmodel_car_filter_ll_group4, PERF_DRIVE_TYPE);
        }
        List<String> oilFuelTypes = carParamFilterBean.oilFuelType;
        if (!ListUtils.isEmpty(oilFuelTypes)) {
            addFilterGroup(oilFuelTypes, R.id.carmodel_car_filter_ll_group5, OIL_FUEL_TYPE);
        }
        List<String> perfSeatNums = carParamFilterBean.perfSeatNum;
        if (!ListUtils.isEmpty(perfSeatNums)) {
            addFilterGroup(perfSeatNums, R.id.carmodel_car_filter_ll_group6, PERF_SEAT_NUM);
        }
    }

    /**
     * Year-only setup that selects the chip equal to yearTypeSelection, or the first chip when
     * none matches, and notifies the listener unless shouldTrack is true.
     */
    public void setYearDataWithSelection(CarParamFilterBean carParamFilterBean, boolean refreshParams, boolean single, boolean shouldTrack,String yearTypeSelection) {
        dataSet = true;
        singleYearMode = single;
        mLlRoot.removeAllViews();
        List<String> yearTypes = carParamFilterBean.yearType;
        if (!ListUtils.isEmpty(yearTypes)) {
            addFilterGroupWithSelection(yearTypes, R.id.carmodel_car_filter_ll_group1, YEAR_TYPE,refreshParams,shouldTrack,yearTypeSelection);
        }
    }

    private void addFilterGroup(List<String> filters, int id, String tag) {
        // A divider goes in only when the row already has children, so the first group has none;
        // three groups give five children: group, line, group, line, group.
        if (mLlRoot.getChildCount() != 0) {
            View line = CommonUtils.inflateView(R.layout.carmodel_view_car_param_filter_line);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(CommonUtils.dpToPxCached(1), CommonUtils.dpToPxCached
                    (10));
            // Divider is 1dp wide and 10dp tall, with 4dp on each side.
            lp.setMargins(CommonUtils.dpToPxCached(4), 0, CommonUtils.dpToPxCached(4), 0);
            lp.gravity = Gravity.CENTER_VERTICAL;
            line.setLayoutParams(lp);
            mLlRoot.addView(line);
        }
        // Group container wraps its width and fills the row's height; its id is what the click
        // handler looks up.
        LinearLayout ll = new LinearLayout(getContext());
        LinearLayout.LayoutParams llLp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams
                .MATCH_PARENT);
        llLp.gravity = Gravity.CENTER_VERTICAL;
        ll.setOrientation(LinearLayout.HORIZONTAL);
        ll.setLayoutParams(llLp);
        ll.setId(id);
        mLlRoot.addView(ll);
        for (int i = 0; i < filters.size(); i++) {
            // Inflated with a null root, so the layout params are set by hand below.
            TextView tv = (TextView) inflate(getContext(), R.layout.carmodel_view_car_param_filter_tv, null);
            // A source equal to "CAR_PRICE_SOURCE", ignoring case, swaps in selector drawables and
            // colors, so the selected state set by toggleSelection changes how the chip looks.
            if (!StringUtils.isEmpty(source) && source.equalsIgnoreCase("CAR_PRICE_SOURCE")) {
                tv.setBackgroundResource(R.drawable.carmodel_selector_carstyle_list_title);
                tv.setTextColor(getContext().getResources().getColorStateList(R.color
                        .carmodel_selector_carstyle_list_text_selector));
            }
            LinearLayout.LayoutParams tvLp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams
                    .WRAP_CONTENT);
            tvLp.setMargins(CommonUtils.dpToPxCached(5), 0, CommonUtils.dpToPxCached(5), 0);
            tvLp.gravity = Gravity.CENTER_VERTICAL;
            tv.setLayoutParams(tvLp);
            tv.setText(filters.get(i));
            // onClick calls toString on this tag to pick the branch, so every chip needs one.
            tv.setTag(tag);
            // All chips share this view as their click handler.
            tv.setOnClickListener(this);
            ll.addView(tv);
        }
    }

    /**
     * Builds the group the same way as addFilterGroup but marks the chip matching yearText as
     * selected directly, without toggleSelection or a listener call.
     */
    private void addFilterGroupSelected(List<String> filters, int id, String tag,String yearText) {
        if (mLlRoot.getChildCount() != 0) {
            View line = CommonUtils.inflateView(R.layout.carmodel_view_car_param_filter_line);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(CommonUtils.dpToPxCached(1), CommonUtils.dpToPxCached
                    (10));
            lp.setMargins(CommonUtils.dpToPxCached(4), 0, CommonUtils.dpToPxCached(4), 0);
            lp.gravity = Gravity.CENTER_VERTICAL;
            line.setLayoutParams(lp);
            mLlRoot.addView(line);
        }
        LinearLayout ll = new LinearLayout(getContext());
        LinearLayout.LayoutParams llLp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams
                .MATCH_PARENT);
        llLp.gravity = Gravity.CENTER_VERTICAL;
        ll.setOrientation(LinearLayout.HORIZONTAL);
        ll.setLayoutParams(llLp);
        ll.setId(id);
        mLlRoot.addView(ll);
        for (int i = 0; i < filters.size(); i++) {
            TextView tv = (TextView) inflate(getContext(), R.layout.carmodel_view_car_param_filter_tv, null);
            if (!StringUtils.isEmpty(source) && source.equalsIgnoreCase("CAR_PRICE_SOURCE")) {
                tv.setBackgroundResource(R.drawable.carmodel_selector_carstyle_list_title);
                tv.setTextColor(getContext().getResources().getColorStateList(R.color
                        .carmodel_selector_carstyle_list_text_selector));
            }
            LinearLayout.LayoutParams tvLp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams
                    .WRAP_CONTENT);
            tvLp.setMargins(CommonUtils.dpToPxCached(5), 0, CommonUtils.dpToPxCached(5), 0);
            tvLp.gravity = Gravity.CENTER_VERTICAL;
            tv.setLayoutParams(tvLp);
            tv.setText(filters.get(i));
            // The matching option is shown as selected and becomes selectedYear and lastYearText.
            // Throws if yearText is null.
            if(yearText.equals(filters.get(i))){
                    // If the list holds yearText more than once, every matching chip ends up
                    // selected.
                    tv.setSelected(true);
                    selectedYear = yearText;
                    lastYearText = yearText;
            }
            tv.setTag(tag);
            tv.setOnClickListener(this);
            ll.addView(tv);
        }
    }

    /**
     * 默认选中第一个年款
     */
    private void addFilterGroupWithCallback(List<String> filters,int id,String tag,boolean refreshParams,boolean shouldTrack){
        // The year group is the first one added after removeAllViews, so the row is empty here and
        // no divider goes in.
        if (mLlRoot.getChildCount() != 0) {
            View line = CommonUtils.inflateView(R.layout.carmodel_view_car_param_filter_line);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(CommonUtils.dpToPxCached(1), CommonUtils.dpToPxCached
                    (10));
            lp.setMargins(CommonUtils.dpToPxCached(4), 0, CommonUtils.dpToPxCached(4), 0);
            lp.gravity = Gravity.CENTER_VERTICAL;
            line.setLayoutParams(lp);
            mLlRoot.addView(line);
        }
        LinearLayout ll = new LinearLayout(getContext());
        LinearLayout.LayoutParams llLp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams
                .MATCH_PARENT);
        llLp.gravity = Gravity.CENTER_VERTICAL;
        ll.setOrientation(LinearLayout.HORIZONTAL);
        ll.setLayoutParams(llLp);
        ll.setId(id);
        mLlRoot.addView(ll);
        for (int i = 0; i < filters.size(); i++) {
            TextView tv = (TextView) inflate(getContext(), R.layout.carmodel_view_car_param_filter_tv, null);
            if (!StringUtils.isEmpty(source) && source.equalsIgnoreCase("CAR_PRICE_SOURCE")) {
                tv.setBackgroundResource(R.drawable.carmodel_selector_carstyle_list_title);
                tv.setTextColor(getContext().getResources().getColorStateList(R.color
                        .carmodel_selector_carstyle_list_text_selector));
            }
            LinearLayout.LayoutParams tvLp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams
                    .WRAP_CONTENT);
            tvLp.setMargins(CommonUtils.dpToPxCached(5), 0, CommonUtils.dpToPxCached(5), 0);
            tvLp.gravity = Gravity.CENTER_VERTICAL;
            tv.setLayoutParams(tvLp);
            tv.setText(filters.get(i));
            tv.setTag(tag);
            tv.setOnClickListener(this);
            ll.addView(tv);
        }
        // Freshly built chips are unselected, so toggling the first one selects it and returns its
        // text; e.g. ["2021","2020"] gives selectedYear "2021".
        if(ll.getChildCount() > 0){
            View defaultView = ll.getChildAt(0);
            // Finds the group just added, since it carries this id.
            LinearLayout parent = (LinearLayout) mLlRoot.findViewById(R.id.carmodel_car_filter_ll_group1);
            selectedYear = toggleSelection(defaultView,parent);
            lastYearText = selectedYear;
            // A false shouldTrack sends the current fields right away; with only the year set this
            // is "2021,,,,,".
            if(!shouldTrack){
                if (listener != null) {
                    listener.onFilterChanged(selectedYear + "," + selectedEngine + "," + selectedTransmission + "," + selectedDriveType + "," + selectedFuel + "," + selectedSeatNum);
                }
            }
        }
    }

    /**
     * 选中与yearTypeSelection相同的年款，没有则选中第一个
     */
    private void addFilterGroupWithSelection(List<String> filters, int id, String tag,boolean refreshParams,boolean shouldTrack,String yearTypeSelection) {
        // As in the callback variant, the year group comes first, so normally no divider is added.
        if (mLlRoot.getChildCount() != 0) {
            View line = CommonUtils.inflateView(R.layout.carmodel_view_car_param_filter_line);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(CommonUtils.dpToPxCached(1), CommonUtils.dpToPxCached
                    (10));
            lp.setMargins(CommonUtils.dpToPxCached(4), 0, CommonUtils.dpToPxCached(4), 0);
            lp.gravity = Gravity.CENTER_VERTICAL;
            line.setLayoutParams(lp);
            mLlRoot.addView(line);
        }
        LinearLayout ll = new LinearLayout(getContext());
        LinearLayout.LayoutParams llLp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams
                .MATCH_PARENT);
        llLp.gravity = Gravity.CENTER_VERTICAL;
        ll.setOrientation(LinearLayout.HORIZONTAL);
        ll.setLayoutParams(llLp);
        ll.setId(id);
        mLlRoot.addView(ll);
        // Starts at 0 so that when nothing matches, the first chip is the one selected.
        int selectedPosition = 0;
        for (int i = 0; i < filters.size(); i++) {
            TextView tv = (TextView) inflate(getContext(), R.layout.carmodel_view_car_param_filter_tv, null);
            if (!StringUtils.isEmpty(source) && source.equalsIgnoreCase("CAR_PRICE_SOURCE")) {
                tv.setBackgroundResource(R.drawable.carmodel_selector_carstyle_list_title);
                tv.setTextColor(getContext().getResources().getColorStateList(R.color
                        .carmodel_selector_carstyle_list_text_selector));
            }
            LinearLayout.LayoutParams tvLp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams
                    .WRAP_CONTENT);
            tvLp.setMargins(CommonUtils.dpToPxCached(5), 0, CommonUtils.dpToPxCached(5), 0);
            tvLp.gravity = Gravity.CENTER_VERTICAL;
            tv.setLayoutParams(tvLp);
            tv.setText(filters.get(i));
            // Later matches overwrite earlier ones, so the last equal entry wins;
            // yearTypeSelection must not be null.
            selectedPosition = yearTypeSelection.equals(filters.get(i)) ? i: selectedPosition;
            tv.setTag(tag);
            tv.setOnClickListener(this);
            ll.addView(tv);
        }
        // True for any non-empty list, since selectedPosition is always below the chip count.
        if(ll.getChildCount() > selectedPosition){
            View defaultView = ll.getChildAt(selectedPosition);
            LinearLayout parent = (LinearLayout) mLlRoot.findViewById(R.id.carmodel_car_filter_ll_group1);
            selectedYear = toggleSelection(defaultView,parent);
            lastYearText = selectedYear;
            if(!shouldTrack){
                if (listener != null) {
                    listener.onFilterChanged(selectedYear + "," + selectedEngine + "," + selectedTransmission + "," + selectedDriveType + "," + selectedFuel + "," + selectedSeatNum);
                }
            }
        }
    }

    /**
     * Returns this so that calls can be chained.
     */
    public CarParamFilterView setOnFilterChangeListener(OnFilterChangeListener listener) {
        this.listener = listener;
        return this;
    }

    public void clearSelection() {
        // The listener gets "" here, not the comma-joined form, and it is told before the fields
        // are cleared.
        if (listener != null) {
            listener.onFilterChanged("");
        }
        // lastYearText is left as it is, so in singleYearMode a tap on the year chosen before
        // clearing is still ignored.
        selectedYear = "";
        selectedEngine = "";
        selectedTransmission = "";
        selectedDriveType = "";
        selectedFuel = "";
        selectedSeatNum = "";
        // A group that was never built gives null here, which clearGroupSelection skips.
        clearGroupSelection((LinearLayout) mLlRoot.findViewById(R.id.carmodel_car_filter_ll_group1));
        clearGroupSelection((LinearLayout) mLlRoot.findViewById(R.id.carmodel_car_filter_ll_group2));
        clearGroupSelection((LinearLayout) mLlRoot.findViewById(R.id.carmodel_car_filter_ll_group3));
        clearGroupSelection((LinearLayout) mLlRoot.findViewById(R.id.carmodel_car_filter_ll_group4));
        clearGroupSelection((LinearLayout) mLlRoot.findViewById(R.id.carmodel_car_filter_ll_group5));
        clearGroupSelection((LinearLayout) mLlRoot.findViewById(R.id.carmodel_car_filter_ll_group6));
    }

    /**
     * Unselects every child of the group without changing any field.
     */
    private void clearGroupSelection(LinearLayout linearLayout) {
        if (null != linearLayout) {
            for (int i = 0; i < linearLayout.getChildCount(); i++) {
                linearLayout.getChildAt(i).setSelected(false);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // The chip's tag picks the branch; each branch records a tracking click, toggles the chip
        // inside its own group and stores the returned text.
        switch (v.getTag().toString()) {
            case YEAR_TYPE:
                if ("CAR_PRICE_SOURCE".equals(source)) {
                    EventorUtils2.trackClick("niankuan");
                } else {
                    EventorUtils2.trackClick("niankuan");
                }
                // In single mode a tap on the current year changes nothing, so the year cannot be
                // deselected; a different year replaces it and updates lastYearText.
                if(singleYearMode){
                    String selectText = ((TextView)v).getText().toString();
                    if(!lastYearText.equals(selectText)){
                        LinearLayout parent = (LinearLayout) mLlRoot.findViewById(R.id.carmodel_car_filter_ll_group1);
                        selectedYear = toggleSelection(v,parent);
                        lastYearText = selectText;
                    }
                }else{
                    // Outside single mode, tapping the selected year unselects it and selectedYear
                    // becomes "".
                    LinearLayout parent = (LinearLayout) mLlRoot.findViewById(R.id.carmodel_car_filter_ll_group1);
                    selectedYear = toggleSelection(v,parent);
                }
                break;
            case ENGINE_EXHAUST:
                if ("CAR_PRICE_SOURCE".equals(source)) {
                    EventorUtils2.trackClick("pailiang");
                } else {
                    EventorUtils2.trackClick("pailiang");
                }
                LinearLayout parent1 = (LinearLayout) mLlRoot.findViewById(R.id.carmodel_car_filter_ll_group2);
                selectedEngine = toggleSelection(v,parent1);
                break;
            case TRANSMISSION_TYPE:
                if ("CAR_PRICE_SOURCE".equals(source)) {
                    EventorUtils2.trackClick("biansuxiang");
                } else {
                    EventorUtils2.trackClick("biansuxiang");
                }
                LinearLayout parent2 = (LinearLayout) mLlRoot.findViewById(R.id.carmodel_car_filter_ll_group3);
                selectedTransmission = toggleSelection(v,parent2);
                break;
            case PERF_DRIVE_TYPE:
                LinearLayout parent3 = (LinearLayout) mLlRoot.findViewById(R.id.carmodel_car_filter_ll_group4);
                if ("CAR_PRICE_SOURCE".equals(source)) {
                    EventorUtils2.trackClick("qudong");
                } else {
                    EventorUtils2.trackClick("qudong");
                }
                selectedDriveType = toggleSelection(v,parent3);
                break;
            case OIL_FUEL_TYPE:
                LinearLayout parent4 = (LinearLayout) mLlRoot.findViewById(R.id.carmodel_car_filter_ll_group5);
                if ("CAR_PRICE_SOURCE".equals(source)) {
                    EventorUtils2.trackClick("ranyou");
                } else {
                    EventorUtils2.trackClick("ranliaoleixing");
                }
                selectedFuel = toggleSelection(v, parent4);
                break;
            case PERF_SEAT_NUM:
                LinearLayout parent5 = (LinearLayout) mLlRoot.findViewById(R.id.carmodel_car_filter_ll_group6);
                if ("PERFSEAT_NUM".equals(source)) {
                    EventorUtils2.trackClick("zuoweishu");
                } else {
                    EventorUtils2.trackClick("zuoweishu");
                }
                selectedSeatNum = toggleSelection(v, parent5);
                break;
        }
        // Fires after every tap, ignored ones included; e.g. year "2020" with engine "2.0T" then
        // tapped gives "2020,2.0T,,,,".
        if (listener != null) {
            listener.onFilterChanged(selectedYear + "," + selectedEngine + "," + selectedTransmission + "," + selectedDriveType + "," + selectedFuel + "," + selectedSeatNum);
        }
    }

    /**
     * Walks the group: the tapped chip flips its state and all others are unselected, so at most
     * one stays selected. It returns the tapped text if that chip is now selected, else ""; e.g.
     * with B selected, tapping C returns "C", and tapping C again returns "".
     */
    private String toggleSelection(View v, LinearLayout linearLayout) {
        String selectText = "";
        for (int i = 0; i < linearLayout.getChildCount(); i++) {
            View childView = linearLayout.getChildAt(i);
            if (v == childView) {
                if (v.isSelected()) {
                    v.setSelected(false);
                    selectText = "";
                } else {
                    v.setSelected(true);
                    selectText = ((TextView) v).getText().toString();
                }
            } else {
                childView.setSelected(false);
            }
        }
        return selectText;
    }

    /**
     * Read when chips are built and in onClick, so the styling applies only to chips built after
     * this call.
     */
    public void setSource(String source) {
        this.source = source;
    }

    /**
     * filterText holds six comma-joined values, or "" when clearSelection runs.
     */
    public interface OnFilterChangeListener {
        void onFilterChanged(String filterText);
    }
}
