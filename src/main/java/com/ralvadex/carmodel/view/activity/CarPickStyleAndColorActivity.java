/*
 * Lets the user narrow a car model's images by style and by two colour lists, under an on-sale or
 * off-sale tab, and hands the chosen conditions back to the caller. Startup runs onCreate, then
 * initViews, which builds the list header lazily, then readIntentExtras, which starts the initial
 * condition request; the presenter reports back through onRequestSuccess, which leads to
 * handleConditionList, bindFilterData and applyCachedFilter. The shared field saleMode (0 or -1)
 * decides which presenter lists and selection maps are read or written, and which of the two tags
 * on the "no limit" view is used. Each tap is sent through submitCondition to the presenter with a
 * tag, and the responses for those tags are handed back to the presenter to update option states.
 */
package com.ralvadex.carmodel.view.activity;

import carmodel.presenter.ApiParams;
import carmodel.presenter.CarPickStyleAndColorPresenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.adapter.CarStyleExpandableAdapter;
import com.ralvadex.carmodel.bean.CarImageFilterOfColorBean;
import com.ralvadex.carmodel.bean.CarImageFilterOfYearBean;
import com.ralvadex.carmodel.bean.CarImageFilterOfYearGroupBean;
import com.ralvadex.carmodel.bean.CarImageFilterOptionResponseBean;
import com.ralvadex.carmodel.bean.CarImageFilterResponseBean;
import com.ralvadex.carmodel.common.BaseCarModelActivity;
import com.ralvadex.carmodel.common.BasePresenter;
import com.ralvadex.carmodel.utils.EventorUtils2;
import com.ralvadex.carmodel.utils.RequestParams2;
import com.ralvadex.carmodel.widget.RatioCircleColorView;
import com.ralvadex.interaction_evaluation.flowlayout.FlowLayout;
import com.ralvadex.carmodel.widget.flowlayout.TagAdapter2;
import com.ralvadex.carmodel.widget.flowlayout.TagFlowLayout;
import com.ralvadex.libcommon.tools.CommonUtils;
import com.ralvadex.libcommon.tools.DeviceInfo;
import com.ralvadex.libcommon.tools.ToastUtils;
import com.ralvadex.libcommon.widgets.loading.Loading;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as the listener for the buttons, the style rows in the expandable list, the colour tags and
 * the loading view's reload button, so each callback below routes on a view id or a request key.
 */
public class CarPickStyleAndColorActivity extends BaseCarModelActivity implements View.OnClickListener, ExpandableListView.OnChildClickListener, TagFlowLayout.OnTagClickListener, Loading.OnReloadListener {

    private LayoutInflater inflater;
    private Loading loadingView;
    private ExpandableListView expandListView;
    /**
     * Holds the selections passed in through newIntent, and is null when the caller passed none;
     * it is applied once, after the first successful condition load.
     */
    private HashMap<String, String> conditionParams;

    /**
     * The field is assigned before the helper calls, and each of those calls getHeaderView again;
     * the assignment makes those nested calls return the cached view instead of recursing.
     * expandListView must already be set, because it is used as the inflate parent with
     * attachToRoot false.
     */
    public View getHeaderView() {
        if (headerView == null) {
            headerView = LayoutInflater.from(this).inflate(R.layout.carmodel_view_pick_style_and_color_header, expandListView, false);
            bindSaleTabs();
            getOutContent();
            getInnerContent();
            getYearTypeView();
            getNoLimitView();
        }
        return headerView;
    }

    private View headerView;
    /**
     * Carries two Boolean tags, keyed by R.id.car_on_sale and R.id.car_off_sale, recording whether
     * "no limit" is selected in each mode; one view is shared by both modes.
     */
    private TextView noLimitTypeView;
    private View yearTypeView;
    private View outContent;
    private TagFlowLayout outFlowLayout;
    private View innerContent;
    private TagFlowLayout innerFlowLayout;
    private CarStyleExpandableAdapter expandAdapter;

    private int saleMode = 0;//0 在售 -1 停售
    private TextView onSaleView, offSaleView;
    /**
     * These keys are passed with each presenter request and come back in onRequestStart,
     * onRequestFail and onRequestSuccess to pick the handling.
     */
    public static final String S_TAG_GET_CAR_CONDITION_LIST = "S_TAG_GET_CAR_CONDITION_LIST";
    public static final String S_TAG_INNER_GET_CAR_SCREEN_CONDITION = "S_TAG_INNER_GET_CAR_SCREEN_CONDITION";
    public static final String S_TAG_OUT_GET_CAR_SCREEN_CONDITION = "S_TAG_OUT_GET_CAR_SCREEN_CONDITION";
    public static final String S_TAG_STATUS_GET_CAR_SCREEN_CONDITION = "S_TAG_STATUS_GET_CAR_SCREEN_CONDITION";
    public static final String S_TAG_STYLE_GET_CAR_SCREEN_CONDITION = "S_TAG_STYLE_GET_CAR_SCREEN_CONDITION";
    private String modelId;
    /**
     * The map is cast to Serializable for the extra, and readIntentExtras reads it back as a
     * HashMap; a map returned through the confirm button can be passed straight back in here.
     */
    public static Intent newIntent(Context context, String modelId, Map<String, String> params) {
        Intent intent = new Intent(context, CarPickStyleAndColorActivity.class);
        intent.putExtra("extra_data", (Serializable) params);
        intent.putExtra("ModelId", modelId);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initViews runs first because it creates loadingView, which the request callbacks started
        // by readIntentExtras use.
        setContentView(R.layout.carmodel_activity_car_pick_style_and_color);
        initViews();
        readIntentExtras();
    }

    /**
     * With an empty or missing model id, the screen shows a toast and closes without making any
     * request.
     */
    private void readIntentExtras() {
        conditionParams = (HashMap<String, String>) getIntent().getSerializableExtra("extra_data");
        modelId = getIntent().getStringExtra("ModelId");
        if (TextUtils.isEmpty(modelId)) {
            ToastUtils.show("车系Id为空");
            finish();
            return;
        }
        loadConditionList();
    }

    /**
     * An OnSale value of "true" (matched case-insensitively by Boolean.valueOf) restores into the
     * on-sale maps; any other value, or a missing one, restores into the off-sale maps. After
     * restoring, it switches tabs if the current mode differs and then submits without a key, so
     * the option states are recomputed. For example, {OnSale: "true"} arriving while saleMode is
     * -1 calls selectOnSale before submitting.
     */
    private void applyCachedFilter() {
        if (conditionParams != null && conditionParams.size() > 0) {
            if (Boolean.valueOf(conditionParams.get(ApiParams.onSalePascalParam))) {
                ((CarPickStyleAndColorPresenter) presenter).restoreOnSaleSelections(conditionParams);
                ((CarPickStyleAndColorPresenter) presenter).getOnSaleSelections().putAll(conditionParams);
                // This call runs only after handleConditionList has set the expandable adapter,
                // which the cast in refreshAdapters depends on.
                refreshAdapters();
                if (saleMode == 0) {
                    submitWithoutFilter();
                } else {
                    selectOnSale();
                    submitWithoutFilter();
                }
            } else {
                ((CarPickStyleAndColorPresenter) presenter).restoreOffSaleSelections(conditionParams);
                ((CarPickStyleAndColorPresenter) presenter).getOffSaleSelections().putAll(conditionParams);
                refreshAdapters();
                if (saleMode == 0) {
                    selectOffSale();
                    submitWithoutFilter();
                } else {
                    submitWithoutFilter();
                }
            }
        }
    }

    private TextView resetButton, sureButton;

    /**
     * expandListView is looked up before getHeaderView because the header inflation uses it as the
     * parent. The Loading view is attached to R.id.content.
     */
    private void initViews() {
        inflater = LayoutInflater.from(this);
        expandListView = (ExpandableListView) findViewById(R.id.expand_listview);
        getHeaderView();
        findViewById(R.id.cancel).setOnClickListener(this);
        loadingView = Loading.create(this, (ViewGroup) findViewById(R.id.content));
        loadingView.setReloadListener(this);
        resetButton = (TextView) findViewById(R.id.car_reset_condition);
        sureButton = (TextView) findViewById(R.id.car_sure);
        resetButton.setOnClickListener(this);
        sureButton.setOnClickListener(this);
    }

    /**
     * Both this method and getPresenter go through newPresenter, so each call builds a new
     * presenter instance.
     */
    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public Object getPresenter() {
        return newPresenter();
    }


    /**
     * The initial request always sends OnSale=true; whether off-sale data exists is read
     * afterwards from the presenter's off-sale flags.
     */
    public void loadConditionList() {
        RequestParams2 requestParams2 = new RequestParams2();
        requestParams2.put(ApiParams.modelIdPascalParam, modelId);
        requestParams2.put(ApiParams.onSalePascalParam, true);
        requestParams2.put("App_Ver", DeviceInfo.getInstance().getAppVersionName());
        ((CarPickStyleAndColorPresenter) presenter).loadRelatedConditions(S_TAG_GET_CAR_CONDITION_LIST, requestParams2.getParams());
    }

    public CarPickStyleAndColorPresenter newPresenter() {
        return new CarPickStyleAndColorPresenter(this);
    }

    /**
     * Only the initial list request drives the loading overlay; option requests show no progress
     * here.
     */
    @Override
    public void onRequestStart(String key) {
        switch (key) {
            case S_TAG_GET_CAR_CONDITION_LIST:
                loadingView.show(Loading.Status.START);
                break;
        }
    }

    /**
     * A failed initial load shows the error state, whose reload button leads to reload() and
     * another loadConditionList; failures of option requests are ignored here.
     */
    @Override
    public void onRequestFail(String key, Throwable e) {
        switch (key) {
            case S_TAG_GET_CAR_CONDITION_LIST:
                loadingView.show(Loading.Status.ERROR);
                break;
        }
    }

    @Override
    public void onRequestSuccess(String key, Object result) {
        switch (key) {
            case S_TAG_GET_CAR_CONDITION_LIST:
                // On a successful initial load, all three selection flags go back to 1 (nothing
                // chosen) before binding, so that submitCondition starts from a clean count.
                outSelected = 1;
                colorSelected = 1;
                innerSelected = 1;
                loadingView.show(Loading.Status.SUCCESS);
                handleConditionList((CarImageFilterResponseBean) result);
                break;
            case S_TAG_OUT_GET_CAR_SCREEN_CONDITION:
            case S_TAG_INNER_GET_CAR_SCREEN_CONDITION:
            case S_TAG_STYLE_GET_CAR_SCREEN_CONDITION:
            case S_TAG_STATUS_GET_CAR_SCREEN_CONDITION:
                handleOptionResponse((CarImageFilterOptionResponseBean) result,key);
                break;
        }
    }

    /**
     * Hands the option response to the presenter with the current mode and the request key, so it
     * can update the matching lists.
     */
    private void handleOptionResponse(CarImageFilterOptionResponseBean optionResponseBean,String key) {
        ((CarPickStyleAndColorPresenter) presenter).applyFilterOptions(saleMode,optionResponseBean,key);
    }

    /**
     * Refreshes the style list and both colour flow layouts; the flow layouts are refreshed only
     * if they already have an adapter.
     */
    public void refreshAdapters() {
        ((CarStyleExpandableAdapter) expandListView.getExpandableListAdapter()).notifyDataSetChanged();
        if (getInnerFlowLayout() != null && getInnerFlowLayout().getAdapter() != null) {
            getInnerFlowLayout().getAdapter().notifyDataChanged();
        }

        if (getOutFlowLayout() != null && getOutFlowLayout().getAdapter() != null) {
            getOutFlowLayout().getAdapter().notifyDataChanged();
        }
    }

    public CarStyleExpandableAdapter getExpandAdapter() {
        if (expandAdapter == null) {
            expandAdapter = new CarStyleExpandableAdapter(this);

        }
        return expandAdapter;
    }

    /**
     * The header is added before setAdapter, which older ListView versions require. If neither
     * mode has year data, an empty state is shown and its button closes the screen through
     * reload(). If only off-sale data exists, selectOffSale switches and binds. Otherwise
     * bindFilterData binds the current mode. Cached filters are applied only when some data
     * exists.
     */
    private void handleConditionList(CarImageFilterResponseBean carImageFilterBean) {
        ((CarPickStyleAndColorPresenter) presenter).applyFilterResponse(carImageFilterBean);
        expandListView.addHeaderView(getHeaderView());
        expandListView.setAdapter(getExpandAdapter());
        expandListView.setOnChildClickListener(this);
        if (!((CarPickStyleAndColorPresenter) presenter).getOnSaleYearsLoaded() && !((CarPickStyleAndColorPresenter) presenter).getOffSaleYearsLoaded()) {
            loadingView.show(Loading.Status.EMPTY, "暂无筛选数据", "退出");
        } else {
            if (!((CarPickStyleAndColorPresenter) presenter).getOnSaleYearsLoaded() && ((CarPickStyleAndColorPresenter) presenter).getOffSaleYearsLoaded()) {
                selectOffSale();
                saleMode = -1;
            } else {
                bindFilterData();
            }
            applyCachedFilter();
        }
    }

    /**
     * Fills the header and list from the lists for the current mode. The presenter's colors list
     * goes into the flow layout under car_inner_content, and its inner-colors list goes into the
     * layout under car_out_content; each section is hidden when its list is not loaded. With no
     * year data for the mode, all three header sections are hidden and setGroups is not called.
     */
    private void bindFilterData() {
        if (saleMode == 0) {
            if (((CarPickStyleAndColorPresenter) presenter).getOnSaleYearsLoaded()) {
                getExpandAdapter().setGroups(((CarPickStyleAndColorPresenter) presenter).getOnSaleYearGroups());
                updateNoLimitTag();
                expandGroups();
                if (((CarPickStyleAndColorPresenter) presenter).getOnSaleColorsLoaded()) {
                    getInnerContent().setVisibility(View.VISIBLE);
                    getInnerFlowLayout().setAdapter(createColorAdapter(((CarPickStyleAndColorPresenter) presenter).getOnSaleColors()));
                    getInnerFlowLayout().getAdapter().notifyDataChanged();
                } else {
                    getInnerContent().setVisibility(View.GONE);
                }
                if (((CarPickStyleAndColorPresenter) presenter).getOnSaleInnerColorsLoaded()) {
                    getOutContent().setVisibility(View.VISIBLE);
                    getOutFlowLayout().setAdapter(createColorAdapter(((CarPickStyleAndColorPresenter) presenter).getOnSaleInnerColors()));
                    getOutFlowLayout().getAdapter().notifyDataChanged();
                } else {
                    getOutContent().setVisibility(View.GONE);
                }
            } else {
                getInnerContent().setVisibility(View.GONE);
                getOutContent().setVisibility(View.GONE);
                getYearTypeView().setVisibility(View.GONE);
            }
        } else {
            if (((CarPickStyleAndColorPresenter) presenter).getOffSaleYearsLoaded()) {
                getExpandAdapter().setGroups(((CarPickStyleAndColorPresenter) presenter).getOffSaleYearGroups());
                updateNoLimitTag();
                expandGroups();
                if (((CarPickStyleAndColorPresenter) presenter).getOffSaleColorsLoaded()) {
                    getInnerContent().setVisibility(View.VISIBLE);
                    getInnerFlowLayout().setAdapter(createColorAdapter(((CarPickStyleAndColorPresenter) presenter).getOffSaleColors()));
                } else {
                    getInnerContent().setVisibility(View.GONE);
                }
                if (((CarPickStyleAndColorPresenter) presenter).getOffSaleInnerColorsLoaded()) {
                    getOutContent().setVisibility(View.VISIBLE);
                    getOutFlowLayout().setAdapter(createColorAdapter(((CarPickStyleAndColorPresenter) presenter).getOffSaleInnerColors()));
                } else {
                    getOutContent().setVisibility(View.GONE);
                }
            } else {
                getInnerContent().setVisibility(View.GONE);
                getOutContent().setVisibility(View.GONE);
                getYearTypeView().setVisibility(View.GONE);
            }
        }

    }

    /**
     * Repaints the shared "no limit" view from the current mode's tag, because the two modes keep
     * separate states.
     */
    private void updateNoLimitTag() {
        if (saleMode == 0) {
            if ((boolean) noLimitTypeView.getTag(R.id.car_on_sale)) {
                setNoLimitSelected();
            } else {
                setNoLimitUnselected();
            }

        } else {
            if ((boolean) noLimitTypeView.getTag(R.id.car_off_sale)) {
                setNoLimitSelected();
            } else {
                setNoLimitUnselected();
            }
        }
    }

    /**
     * Expands at most the first two year groups: two or more groups open groups 0 and 1, one group
     * opens group 0, and an empty list opens none.
     */
    private void expandGroups() {
        if (saleMode == 0) {
            if (((CarPickStyleAndColorPresenter) presenter).getOnSaleYearGroups().size() >= 2) {
                expandListView.expandGroup(0);
                expandListView.expandGroup(1);
            } else if (((CarPickStyleAndColorPresenter) presenter).getOnSaleYearGroups().size() < 2 && ((CarPickStyleAndColorPresenter) presenter).getOnSaleYearGroups().size() > 0) {
                expandListView.expandGroup(0);
            }
        } else {
            if (((CarPickStyleAndColorPresenter) presenter).getOffSaleYearGroups().size() >= 2) {
                expandListView.expandGroup(0);
                expandListView.expandGroup(1);
            } else if (((CarPickStyleAndColorPresenter) presenter).getOffSaleYearGroups().size() < 2 && ((CarPickStyleAndColorPresenter) presenter).getOffSaleYearGroups().size() > 0) {
                expandListView.expandGroup(0);
            }
        }
    }

    /**
     * This is called from inside getHeaderView and relies on headerView already being assigned.
     */
    private void bindSaleTabs() {
        onSaleView = (TextView) getHeaderView().findViewById(R.id.car_on_sale);
        offSaleView = (TextView) getHeaderView().findViewById(R.id.car_off_sale);
        onSaleView.setOnClickListener(this);
        offSaleView.setOnClickListener(this);
    }

    /**
     * Both mode tags start as true, so "no limit" begins selected in both modes; updateNoLimitTag
     * and the click handler cast these tags to boolean, so they must be set here first.
     */
    private TextView getNoLimitView() {
        if (noLimitTypeView == null) {
            noLimitTypeView = (TextView) getHeaderView().findViewById(R.id.car_no_limit_type);

            noLimitTypeView.setOnClickListener(this);
            noLimitTypeView.setTag(R.id.car_on_sale, true);
            noLimitTypeView.setTag(R.id.car_off_sale, true);
        }
        return noLimitTypeView;
    }

    private View getYearTypeView() {
        if (yearTypeView == null) {
            yearTypeView = getHeaderView().findViewById(R.id.car_year_type_content);
        }
        return yearTypeView;
    }

    /**
     * getInnerContent and getInnerFlowLayout call each other; innerContent is assigned before the
     * nested call, so the nested getInnerContent returns the cached view. The outer pair below
     * works the same way.
     */
    private View getInnerContent() {
        if (innerContent == null) {
            innerContent = getHeaderView().findViewById(R.id.car_inner_content);
            getInnerFlowLayout();
        }
        return innerContent;
    }

    private TagFlowLayout getInnerFlowLayout() {
        if (innerFlowLayout == null) {
            innerFlowLayout = (TagFlowLayout) getInnerContent().findViewById(R.id.car_inner_layout);
            innerFlowLayout.setOnTagClickListener(this);
        }
        return innerFlowLayout;
    }

    private View getOutContent() {
        if (outContent == null) {
            outContent = getHeaderView().findViewById(R.id.car_out_content);
            getOutFlowLayout();
        }
        return outContent;
    }

    private TagFlowLayout getOutFlowLayout() {
        if (outFlowLayout == null) {
            outFlowLayout = (TagFlowLayout) getOutContent().findViewById(R.id.car_out_flow_layout);
            // The outer flow layout allows a single selected tag; the inner one keeps whatever
            // limit TagFlowLayout starts with.
            outFlowLayout.setMaxSelectCount(1);
            outFlowLayout.setOnTagClickListener(this);
        }
        return outFlowLayout;
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.car_no_limit_type) {
            if (saleMode == 0) {
                // This acts only when "no limit" is not already selected in the current mode, so
                // tapping it again does nothing. Both branches also clear the style selection in
                // the presenter.
                if (!(boolean) noLimitTypeView.getTag(R.id.car_on_sale)) {
                    setNoLimitSelected();
                    ((CarPickStyleAndColorPresenter) presenter).clearStyleSelection(saleMode, expandListView);
                    submitCondition(ApiParams.styleIdPascalParam, "");
                }
            } else {
                if (!(boolean) noLimitTypeView.getTag(R.id.car_off_sale)) {
                    setNoLimitSelected();
                    ((CarPickStyleAndColorPresenter) presenter).clearStyleSelection(saleMode, expandListView);
                    submitCondition(ApiParams.styleIdPascalParam, "");
                }
            }

        } else if (i == R.id.car_reset_condition) {
            // In off-sale mode, reset first performs a click on the on-sale tab, which reaches
            // selectOnSale through this same method, and only then clears the presenter's
            // selections.
            if (saleMode != 0) {
                if (onSaleView != null)
                    onSaleView.performClick();
            }
            ((CarPickStyleAndColorPresenter) presenter).resetSelections();

        } else if (i == R.id.car_sure) {
            // Returns the current mode's live selection map with OnSale set to "true" or "false",
            // so applyCachedFilter can choose the matching mode when the map is passed back
            // through newIntent.
            Intent intent = new Intent();
            if (saleMode == 0) {
                HashMap<String, String> onSaleParams = ((CarPickStyleAndColorPresenter) presenter).getOnSaleSelections();
                onSaleParams.put(ApiParams.onSalePascalParam,"true");
                intent.putExtra("extra_data", onSaleParams);
            } else {
                HashMap<String, String> offSaleParams = ((CarPickStyleAndColorPresenter) presenter).getOffSaleSelections();
                offSaleParams.put("OnSale", "false");
                intent.putExtra("extra_data", offSaleParams);
            }
            setResult(Activity.RESULT_OK, intent);
            finish();

        } else if (i == R.id.cancel) {
            // Closing without setResult leaves the caller with the default canceled result.
            finish();

        } else if (i == R.id.car_on_sale) {
            selectOnSale();

        } else if (i == R.id.car_off_sale) {
            selectOffSale();

        }
    }

    /**
     * Does nothing if on-sale is already active. saleMode is changed before bindFilterData,
     * because the binding reads the mode to pick its lists.
     */
    private void selectOnSale() {
        if (saleMode != 0) {
            onSaleView.setTextColor(getResources().getColor(R.color.carmodel_c_ffff4b3b));
            onSaleView.setBackgroundResource(R.drawable.carmodel_shape_c_19ff4b3b_round_7);
            offSaleView.setTextColor(getResources().getColor(R.color.carmodel_c_000000));
            offSaleView.setBackgroundResource(R.drawable.carmodel_shape_c_f8f8f8_round_7);
            saleMode = 0;
            bindFilterData();
        }
    }

    /**
     * This is the mirror of selectOnSale for the off-sale mode, with the same order of steps.
     */
    private void selectOffSale() {
        if (saleMode != -1) {
            onSaleView.setTextColor(getResources().getColor(R.color.carmodel_c_000000));
            onSaleView.setBackgroundResource(R.drawable.carmodel_shape_c_f8f8f8_round_7);
            offSaleView.setTextColor(getResources().getColor(R.color.carmodel_c_ffff4b3b));
            offSaleView.setBackgroundResource(R.drawable.carmodel_shape_c_19ff4b3b_round_7);
            saleMode = -1;
            bindFilterData();
        }
    }

    public void hideOnSaleView() {
        onSaleView.setVisibility(View.GONE);
    }

    public void hideOffSaleView() {
        offSaleView.setVisibility(View.GONE);
    }

    /**
     * Highlights the view and marks only the current mode's tag as selected; the other mode's tag
     * is left alone.
     */
    public void setNoLimitSelected() {
        noLimitTypeView.setTextColor(getResources().getColor(R.color.carmodel_c_ffff4b3b));
        noLimitTypeView.setBackgroundResource(R.drawable.carmodel_shape_c_19ff4b3b_round_7);
        if (saleMode == 0) {
            noLimitTypeView.setTag(R.id.car_on_sale, true);
        } else {
            noLimitTypeView.setTag(R.id.car_off_sale, true);
        }
    }

    /**
     * Unlike setNoLimitSelected, this marks both modes' tags as selected.
     */
    public void setNoLimitAll() {
        noLimitTypeView.setTextColor(getResources().getColor(R.color.carmodel_c_ffff4b3b));
        noLimitTypeView.setBackgroundResource(R.drawable.carmodel_shape_c_19ff4b3b_round_7);
        noLimitTypeView.setTag(R.id.car_on_sale, true);
        noLimitTypeView.setTag(R.id.car_off_sale, true);
    }

    /**
     * Greys the view and clears only the current mode's tag.
     */
    public void setNoLimitUnselected() {
        noLimitTypeView.setTextColor(getResources().getColor(R.color.carmodel_c_222222));
        noLimitTypeView.setBackgroundResource(R.drawable.carmodel_shape_c_f8f8f8_round_7);
        if (saleMode == 0) {
            noLimitTypeView.setTag(R.id.car_on_sale, false);
        } else {
            noLimitTypeView.setTag(R.id.car_off_sale, false);
        }
    }

    //外观 内饰 颜色
    private TagAdapter2<CarImageFilterOfColorBean> createColorAdapter(List<CarImageFilterOfColorBean> mVals) {
        return new TagAdapter2<CarImageFilterOfColorBean>(mVals) {
            @Override
            public View getView(FlowLayout parent, int position, CarImageFilterOfColorBean bean) {
                View view = inflater.inflate(R.layout.carmodel_view_item_car_pick_style_flowlayout_item, parent, false);
                ((RatioCircleColorView) view.findViewById(R.id.color_view)).setColor(bean.getColorRgb(),getDp16());
                TextView title = (TextView) view.findViewById(R.id.title);
                TextView commonTitle = (TextView) view.findViewById(R.id.common_title);
                View colorView = view.findViewById(R.id.color_view);
                if (position == 0) {
                    title.setVisibility(View.GONE);
                    colorView.setVisibility(View.GONE);
                    commonTitle.setVisibility(View.VISIBLE);
                    commonTitle.setText("不限");
                } else {
                    title.setVisibility(View.VISIBLE);
                    colorView.setVisibility(View.VISIBLE);
                    commonTitle.setVisibility(View.GONE);
                    ((TextView) view.findViewById(R.id.title)).setText(bean.getColorName());
                }
                if (bean.getItemStatus() == -1) {
                    view.setBackgroundResource(R.drawable.carmodel_shape_c_f8f8f8_round_7);
                    if( position == 0){
                        commonTitle.setTextColor(getResources().getColor(R.color.carmodel_c_222222));
                    }else{
                        title.setTextColor(getResources().getColor(R.color.carmodel_c_222222));
                    }
                    view.setAlpha(0.3f);
                } else if(bean.getItemStatus() == 0){
                    view.setBackgroundResource(R.drawable.carmodel_shape_c_f8f8f8_round_7);
                    if( position == 0){
                        commonTitle.setTextColor(getResources().getColor(R.color.carmodel_c_222222));
                    }else{
                        title.setTextColor(getResources().getColor(R.color.carmodel_c_222222));
                    }
                    view.setAlpha(1f);
                }else{
                    view.setBackgroundResource(R.drawable.carmodel_shape_c_0cff4b3b_round_7);
                    if( position == 0){
                        commonTitle.setTextColor(getResources().getColor(R.color.carmodel_c_ffff4b3b));
                    }else{
                        title.setTextColor(getResources().getColor(R.color.carmodel_c_ffff4b3b));
                    }
                }
                return view;
            }
        };
    }

    /**
     * Converts 16 dp to pixels for the swatch passed to RatioCircleColorView.setColor.
     */
    private int getDp16() {
        return CommonUtils.dpToPx(16f);
    }

    /**
     * A status of -1 ignores the tap. A selected tag (status 1) other than "no limit" is toggled
     * off and submitted with an empty value, while a selected "no limit" tag does nothing. Any
     * other status toggles the tag on and submits its colour id; for example, colour id 12 becomes
     * submitCondition(key, "12"). The method returns false in every case.
     */
    @Override
    public boolean onTagClick(View view, int position, FlowLayout parent) {
        CarImageFilterOfColorBean bean = ((TagAdapter2<CarImageFilterOfColorBean>) ((TagFlowLayout) parent).getAdapter()).getDataList().get(position);
        if (bean.getItemStatus() == -1) {
            return false;
        }
        if (bean.getItemStatus() == 1) {
            if (position != 0) {
                ((CarPickStyleAndColorPresenter) presenter).toggleColorSelection(saleMode, position, bean.getParamsKey(), ((TagFlowLayout) parent).getAdapter());
                submitCondition(bean.getParamsKey(), "");
            }
        } else {
            ((CarPickStyleAndColorPresenter) presenter).toggleColorSelection(saleMode, position, bean.getParamsKey(), ((TagFlowLayout) parent).getAdapter());
            submitCondition(bean.getParamsKey(), bean.getColorId()+"");
        }
        return false;
    }

    /**
     * A selected style (status 1) is toggled off and submitted empty, and a style with status 0 is
     * toggled on and submitted with its style id. Other statuses are ignored. noLimitTypeView is
     * passed so that the presenter can update it.
     */
    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        CarStyleExpandableAdapter adapter = (CarStyleExpandableAdapter) parent.getExpandableListAdapter();
        CarImageFilterOfYearBean bean = (CarImageFilterOfYearBean) ((CarImageFilterOfYearGroupBean) adapter.getGroups().get(groupPosition)).getStyleList().get(childPosition);
        if (bean.getItemStatus() == 1) {
            ((CarPickStyleAndColorPresenter) presenter).toggleStyleSelection(saleMode, groupPosition, childPosition, adapter, noLimitTypeView);
            submitCondition(bean.getParamsKey(), "");
        } else if(bean.getItemStatus() == 0) {
            ((CarPickStyleAndColorPresenter) presenter).toggleStyleSelection(saleMode, groupPosition, childPosition, adapter, noLimitTypeView);
            submitCondition(bean.getParamsKey(), bean.getStyleId()+"");
        }
        return false;
    }


    /**
     * Submits with an empty key and value; no particular tag key is matched, so the request, if
     * one is made, goes out under the status tag.
     */
    public void submitWithoutFilter() {
        submitCondition("", "");
    }

    /**
     * As the comment on submitCondition states, 1 means not chosen and 0 means chosen. outSelected
     * follows colorIdPascalParam, innerSelected follows innerColorIdPascalParam and colorSelected
     * follows styleIdPascalParam.
     */
    public int outSelected = 1;

    public int innerSelected = 1;

    public int colorSelected = 1;

    /**
     * 0 已选
     * 1 不选
     */
    public void submitCondition(String paramsKey, String paramsValue) {
        // An empty value or "0" counts as a deselection: the flag for that key returns to 1, and
        // the value becomes "" so that "0" is never sent.
        if(TextUtils.isEmpty(paramsValue) || paramsValue.equals("0")){
            if (ApiParams.styleIdPascalParam.equalsIgnoreCase(paramsKey)) {
                colorSelected = 1;
            }
            if(ApiParams.innerColorIdPascalParam.equalsIgnoreCase(paramsKey)){
                innerSelected = 1;
            }
            if(ApiParams.colorIdPascalParam.equalsIgnoreCase(paramsKey)){
                outSelected = 1;
            }
            paramsValue = "";
        } else {
            if (ApiParams.styleIdPascalParam.equalsIgnoreCase(paramsKey)) {
                colorSelected = 0;
            }
            if(ApiParams.innerColorIdPascalParam.equalsIgnoreCase(paramsKey)){
                innerSelected = 0;
            }
            if(ApiParams.colorIdPascalParam.equalsIgnoreCase(paramsKey)){
                outSelected = 0;
            }
        }
        // The flags above match keys ignoring case, but the tag is chosen with an exact match; an
        // unmatched key keeps the status tag. Each matched key also records a click event with the
        // model id.
        String key = S_TAG_STATUS_GET_CAR_SCREEN_CONDITION;
        if (ApiParams.styleIdPascalParam.equals(paramsKey)) {
            key = S_TAG_STYLE_GET_CAR_SCREEN_CONDITION;
            EventorUtils2.trackClickWithRegionRef("yanse", "", modelId);
        } else if (ApiParams.innerColorIdPascalParam.equals(paramsKey)) {
            key = S_TAG_INNER_GET_CAR_SCREEN_CONDITION;
            EventorUtils2.trackClickWithRegionRef("neishi", "", modelId);
        } else if (ApiParams.colorIdPascalParam.equals(paramsKey)) {
            key = S_TAG_OUT_GET_CAR_SCREEN_CONDITION;
            EventorUtils2.trackClickWithRegionRef("waiguan", "", modelId);
        }
        // When all three flags are 1, nothing is chosen, so the presenter resets instead of making
        // a request. For example, with only an outer colour chosen, deselecting it gives 1+1+1 = 3
        // and leads to a reset; choosing style 42 from a clean state gives 0+1+1 = 2 and sends a
        // request with the style tag.
        if (colorSelected + innerSelected + outSelected == 3) {
            ((CarPickStyleAndColorPresenter) presenter).resetSelections();
        } else {
            submitConditionWithTag(paramsKey, paramsValue, key);
        }
    }

    /**
     * Writes the new pair into the current mode's live selection map, adds the model id, OnSale
     * and App_Ver, and sends the whole map, so earlier choices in that mode are included in each
     * request.
     */
    public void submitConditionWithTag(String paramsKey, String paramsValue, String tag) {
        if (saleMode == 0) {
            HashMap<String, String> onSaleParams = ((CarPickStyleAndColorPresenter) presenter).getOnSaleSelections();
            onSaleParams.put(paramsKey, paramsValue);
            onSaleParams.put(ApiParams.modelIdPascalParam, modelId);
            onSaleParams.put(ApiParams.onSalePascalParam, "true");
            onSaleParams.put("App_Ver", DeviceInfo.getInstance().getAppVersionName());
            ((CarPickStyleAndColorPresenter) presenter).loadPickConditions(tag, onSaleParams);
        } else {
            HashMap<String, String> offSaleParams = ((CarPickStyleAndColorPresenter) presenter).getOffSaleSelections();
            offSaleParams.put("App_Ver", DeviceInfo.getInstance().getAppVersionName());
            offSaleParams.put(paramsKey, paramsValue);
            offSaleParams.put(ApiParams.modelIdPascalParam, modelId);
            offSaleParams.put(ApiParams.onSalePascalParam, "false");
            ((CarPickStyleAndColorPresenter) presenter).loadPickConditions(tag, offSaleParams);
        }
    }


    /**
     * ERROR retries the initial load. EMPTY, the state shown when there is no filter data, closes
     * the screen.
     */
    @Override
    public void reload(Loading.Status status) {
        if (status == Loading.Status.ERROR) {
            loadConditionList();
        } else if (status == Loading.Status.EMPTY) {
            finish();
        }
    }
}
