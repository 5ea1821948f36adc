/*
 * Lets the user pick used-car filters. It rebuilds the labels that are already chosen from seven
 * JSON string extras, loads resource info through a CarScreenPresenter, builds the filter rows,
 * and on confirm returns the selection under the same seven keys. selectedBeans backs the
 * horizontal label strip and displayBeans backs the vertical filter list. Callbacks from both
 * adapters edit selectedBeans and mark row or option state, in displayBeans or in
 * TaoCheFilterHolder lists. onCreate has to bind views and fill selectedBeans before initViews
 * hands that list to the label adapter, and it sends the request last.
 */
package com.ralvadex.taoche.view.activity;

import carmodel.presenter.CarScreenPresenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ralvadex.libcommon.filecache.rxcache.data.CacheResult;
import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.taoche.R;
import com.ralvadex.taoche.R2;
import com.ralvadex.taoche.adapter.ListUtils;
import com.ralvadex.taoche.adapter.TaoCheCarFilterConfigAdapter;
import com.ralvadex.taoche.adapter.TaoCheSelectAdapter;
import com.ralvadex.taoche.bean.TaoCheBaseBean;
import com.ralvadex.taoche.bean.TaoCheCarParamBean;
import com.ralvadex.taoche.bean.TaoCheCarResourceInfo;
import com.ralvadex.taoche.bean.TaoCheFilterHolder;
import com.ralvadex.taoche.bean.TaoCheSelectBean;
import com.ralvadex.taoche.bean.TaoCheTsBean;
import com.ralvadex.taoche.common.BasePresenter;
import com.ralvadex.taoche.common.BaseCarModelActivity;
import com.ralvadex.taoche.utils.EventorUtils2;
import com.ralvadex.taoche.utils.FilterParamsBuilder;
import com.ralvadex.taoche.utils.GsonFactory;
import com.sudi.route.annotation.IntentParam;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class TaoCheScreenUsedCarFilterConfigActivity extends BaseCarModelActivity
        implements TaoCheCarFilterConfigAdapter.OnFilterChangeListener,TaoCheSelectAdapter.LabelSelectListener {

    /**
     * The request id given to loadCarResources and matched again in onRequestSuccess and
     * onRequestFail.
     */
    private static final String RESOURCE_INFO_TAG = "S_TAG_GET_RESOURCE_INFO";

    /**
     * The rows of the filter list. The first row is the TaoCheTsBean built from resource info when
     * one arrives, and refreshFilterList appends six more rows after it.
     */
    private List<TaoCheBaseBean>   displayBeans    = new ArrayList<>();
    /**
     * The current picks, shown as labels. Both update methods remove every entry of a type before
     * adding that type's new pick.
     */
    private List<TaoCheSelectBean> selectedBeans   = new ArrayList<>();
    private TaoCheSelectAdapter     selectAdapter;

    @BindView(R2.id.taoche_hlv_selected_labels) RecyclerView               mSelectedLabelsView;
    @BindView(R2.id.taoche_rlv_sel_config_list) RecyclerView               mRecyclerView;
    @BindView(R2.id.tv_confirm)                 TextView                   mTvConfirm;
    private                                     TaoCheCarFilterConfigAdapter filterConfigAdapter;
    private                                     TaoCheCarResourceInfo       resourceInfo;

    /**
     * The beans decoded from the incoming extras. Each one is passed to its row builder in
     * refreshFilterList and stays null when its extra was empty.
     */
    private TaoCheSelectBean mileageBean, carLevelBean, monthlyPaymentBean, volumeBean, gearboxBean, emissionBean;
    private Unbinder unbinder;
    /**
     * Set on the first successful resource answer so that later answers add no rows.
     */
    private boolean  resourceLoaded;

    private TaoCheCarParamBean   carParam;
    /**
     * userType carries JSON for a TaoCheCarParamBean and the other six carry JSON for a
     * TaoCheSelectBean. The param injector fills them from the keys that newIntent writes.
     */
    @IntentParam(value = "usertype") String userType;
    @IntentParam(value = "config_mili") String configMili;
    @IntentParam(value = "carlevelid") String carLevelId;
    @IntentParam(value = "config_monthly_payment") String configMonthlyPayment;
    @IntentParam(value = "config_volume") String configVolume;
    @IntentParam(value = "config_gearbox") String configGearbox;
    @IntentParam(value = "config_emission") String configEmission;

    @Override
    public BasePresenter createPresenter() {
        return createCarScreenPresenter();
    }

    @Override
    public Object getPresenter() {
        return createCarScreenPresenter();
    }

    /**
     * Writes the same seven keys that the param injector reads and setResultIntent returns. A null
     * argument is stored as null, which initSelectedBeans treats as empty and skips.
     */
    public static Intent newIntent(Context context, String userType, String configMili,
                                   String carLevelId, String configMonthlyPayment, String configVolume,
                                   String configGearbox, String configEmission) {

        Intent intent = new Intent(context, TaoCheScreenUsedCarFilterConfigActivity.class);
        intent.putExtra("usertype",userType);
        intent.putExtra("config_mili",configMili);
        intent.putExtra("carlevelid",carLevelId);
        intent.putExtra("config_monthly_payment",configMonthlyPayment);
        intent.putExtra("config_volume",configVolume);
        intent.putExtra("config_gearbox",configGearbox);
        intent.putExtra("config_emission",configEmission);
        return intent;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.taoche_activity_taoche_carfilter_config);
        // Binding must come before initViews, which uses the three bound views.
        unbinder = ButterKnife.bind(this);
        initTitle();
        // Fills selectedBeans before initViews, so the label adapter starts out showing the
        // incoming picks.
        initSelectedBeans();
        initViews();
        // Sent last so that either callback finds filterConfigAdapter already built.
        requestResourceInfo();
    }

    private void initSelectedBeans() {
        if (!TextUtils.isEmpty(userType)) {
            // The decoded param bean may hold comma-separated parallel lists in paramValue and
            // name, and it is kept in carParam for buildTsBean.
            carParam = GsonFactory.createGson().fromJson(userType, TaoCheCarParamBean.class);
            String paramValue = carParam.paramValue;
            String name = carParam.name;
            if (!TextUtils.isEmpty(paramValue) && !TextUtils.isEmpty(name)) {
                // For example, paramValue "a,b" with name "x,y" adds type-4 beans ("x","a") and
                // ("y","b"). Lists of unequal length add nothing, and so does a comma in only one
                // of the two strings.
                if (paramValue.contains(",") && name.contains(",")) {
                    String[] paramValues = paramValue.split(",");
                    String[] names = name.split(",");
                    if (paramValues.length == names.length) {
                        for (int i = 0,length = paramValues.length; i < length; ++i) {
                            TaoCheSelectBean tsBean = new TaoCheSelectBean(4, names[i],paramValues[i],true);
                            // Removes any earlier bean with the same name, ignoring case, so that
                            // a name repeated in the lists keeps only its last value.
                            Iterator<TaoCheSelectBean> iterator = selectedBeans.iterator();
                            while(iterator.hasNext()){
                                TaoCheSelectBean bean = iterator.next();
                                if(bean.getName().equalsIgnoreCase(names[i])){
                                    iterator.remove();
                                }
                            }
                            selectedBeans.add(tsBean);
                        }
                    }
                } else if (!paramValue.contains(",") && !name.contains(",")) {
                    TaoCheSelectBean tsBean = new TaoCheSelectBean(4,name, paramValue, true);
                    Iterator<TaoCheSelectBean> iterator = selectedBeans.iterator();
                    while(iterator.hasNext()){
                        TaoCheSelectBean bean = iterator.next();
                        if(bean.getName().equalsIgnoreCase(name)){
                            iterator.remove();
                        }
                    }
                    selectedBeans.add(tsBean);
                }
            }
        }

        if (!TextUtils.isEmpty(configMili)) {
            mileageBean = GsonFactory.createGson().fromJson(configMili, TaoCheSelectBean.class);
            // contains uses TaoCheSelectBean.equals, so only a bean equal by that method is
            // skipped as a duplicate.
            if (!selectedBeans.contains(mileageBean)) {
                selectedBeans.add(mileageBean);
            }
        }

        if (!TextUtils.isEmpty(carLevelId)) {
            carLevelBean = GsonFactory.createGson().fromJson(carLevelId, TaoCheSelectBean.class);
            if (!selectedBeans.contains(carLevelBean)) {
                selectedBeans.add(carLevelBean);
            }
        }

        if (!TextUtils.isEmpty(configMonthlyPayment)) {
            monthlyPaymentBean = GsonFactory.createGson().fromJson(configMonthlyPayment, TaoCheSelectBean.class);
            if (!selectedBeans.contains(monthlyPaymentBean)) {
                selectedBeans.add(monthlyPaymentBean);
            }
        }

        if (!TextUtils.isEmpty(configVolume)) {
            volumeBean = GsonFactory.createGson().fromJson(configVolume, TaoCheSelectBean.class);
            if (!selectedBeans.contains(volumeBean)) {
                selectedBeans.add(volumeBean);
            }
        }

        if (!TextUtils.isEmpty(configGearbox)) {
            gearboxBean = GsonFactory.createGson().fromJson(configGearbox, TaoCheSelectBean.class);
            if (!selectedBeans.contains(gearboxBean)) {
                selectedBeans.add(gearboxBean);
            }
        }

        if (!TextUtils.isEmpty(configEmission)) {
            emissionBean = GsonFactory.createGson().fromJson(configEmission, TaoCheSelectBean.class);
            if (!selectedBeans.contains(emissionBean)) {
                selectedBeans.add(emissionBean);
            }
        }
    }

    private void initTitle() {
        titleStyle().showLeft().setLeftIcon(R.drawable.common_ic_back_cross).setTitle("筛选");
    }

    private void initViews() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mSelectedLabelsView.setLayoutManager(layoutManager);
        // The adapter gets the selectedBeans list itself, and later changes are pushed to it
        // through setItems.
        selectAdapter = new TaoCheSelectAdapter(this,selectedBeans);
        selectAdapter.setOnLabelSelectListener(this);
        mSelectedLabelsView.setAdapter(selectAdapter);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // displayBeans is still empty here; the rows are added once the resource request answers.
        filterConfigAdapter = new TaoCheCarFilterConfigAdapter(this, displayBeans);
        filterConfigAdapter.setOnFilterChangeListener(this);
        mRecyclerView.setAdapter(filterConfigAdapter);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setNestedScrollingEnabled(false);


        mTvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The result has to be set before finish, or the caller receives nothing from
                // confirm.
                setResultIntent();
                finish();
            }
        });
    }

    private void requestResourceInfo() {
        ((CarScreenPresenter) presenter).loadCarResources(RESOURCE_INFO_TAG);
    }

    public CarScreenPresenter createCarScreenPresenter() {
        return new CarScreenPresenter(this);
    }

    @Override
    public void onRequestStart(String requestId) {
        Log.e("onRequestStart", requestId);
    }

    @Override
    public void onRequestSuccess(String requestId, Object result) {
        Log.e("onRequestSuccess", requestId);
        switch (requestId) {
            case RESOURCE_INFO_TAG:
                //data loaded cannot be reload
                if (!resourceLoaded) {
                    if(!resourceLoaded){

                        resourceLoaded = true;
                    }
                    // The result is cast to CacheResult. Only data that is an HttpResult with
                    // status 1 and a TaoCheCarResourceInfo payload adds the TaoCheTsBean row
                    // first; any other shape skips that row.
                    Object dataResult = ((CacheResult) result).getData();
                    if(dataResult!=null&&dataResult instanceof HttpResult){
                        HttpResult httpResult = (HttpResult) dataResult;
                        if(httpResult.status == 1){
                            Object payload = httpResult.data;
                            if(payload!=null&&payload instanceof TaoCheCarResourceInfo){
                                resourceInfo = (TaoCheCarResourceInfo) payload;
                                if(resourceInfo != null){
                                    TaoCheTsBean tsBean = ((CarScreenPresenter) presenter).buildTsBean(resourceInfo,carParam);
                                    if(tsBean != null){
                                        displayBeans.add(tsBean);
                                    }
                                }
                            }
                        }
                    }
                    // Runs on every first success, even when no TaoCheTsBean row was added, so the
                    // six standard rows always appear.
                    refreshFilterList();
                }
                break;
        }
    }

    /**
     * Appends six rows, each built by the presenter from the bean decoded for it: mileageBean goes
     * to defaultAgeOption, carLevelBean to buildCarLevelFilter, monthlyPaymentBean to
     * defaultMileageOption, and volumeBean, gearboxBean and emissionBean to their own builders.
     */
    private void refreshFilterList(){
        displayBeans.add(((CarScreenPresenter) presenter).defaultAgeOption(mileageBean));
        displayBeans.add(((CarScreenPresenter) presenter).buildCarLevelFilter(carLevelBean));
        displayBeans.add(((CarScreenPresenter) presenter).defaultMileageOption(monthlyPaymentBean));
        displayBeans.add(((CarScreenPresenter) presenter).buildCarVolumeFilter(volumeBean));
        displayBeans.add(((CarScreenPresenter) presenter).buildGearBoxFilter(gearboxBean));
        displayBeans.add(((CarScreenPresenter) presenter).buildEmissionFilter(emissionBean));
        filterConfigAdapter.setBeans(displayBeans);
    }

    @Override
    public void onRequestFail(String requestId, Throwable reason) {
        Log.e("onRequestFail", requestId);
        switch (requestId) {
            case RESOURCE_INFO_TAG:
                // When no resource info has arrived, the list falls back to the six standard rows
                // with no TaoCheTsBean first row.
                if(resourceInfo==null){
                    refreshFilterList();
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the bound view fields through the ViewBinding once the base class has done its
        // own teardown.
        unbinder.unbind();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onSelectChanged(boolean isSelect, TaoCheSelectBean bean) {
        // Called for single-choice rows and for removing labels. It forwards the bean's name,
        // value and type to updateFilterItemState.
        if (bean != null) {
            updateFilterItemState(isSelect, bean.getName(), bean.getValue(),bean.getType());
        }
    }

    @Override
    public void onRangeChanged(boolean isSelect, String filterText, String filterId, int filterType) {
        // Called for range rows, with the chosen text, its id and the row type.
        updateSelectedFilter(isSelect,filterText,filterId,filterType);
    }

    @Override
    public void finish() {
        // Resets the level, volume, gearbox and emission lists in TaoCheFilterHolder, which
        // updateFilterItemState marks while the screen is open.
        super.finish();

        TaoCheFilterHolder.resetCarLevel();
        TaoCheFilterHolder.resetCarVolume();
        TaoCheFilterHolder.resetCarGearBox();
        TaoCheFilterHolder.resetCarEmission();
    }

    /**
     * Handles range filters such as types 5 and 9. It replaces the label for filterType, and the
     * row value either takes filterId or falls back to its full range.
     */
    private void updateSelectedFilter(boolean isSelect, String filterText, String filterId,int filterType) {
        try {
            Iterator<TaoCheSelectBean> iterator = selectedBeans.iterator();
            while(iterator.hasNext()){
                // Every selected entry of filterType is removed first, so the new pick replaces it
                // instead of adding a second label.
                if(iterator.next().getType() == filterType){
                    iterator.remove();
                }
            }

            if (isSelect) {
                // A pick whose text is "不限" adds no label, but the row value is still set to
                // filterId below.
                if(!"不限".equals(filterText)){
                    TaoCheSelectBean tsBean = new TaoCheSelectBean(filterType, filterText,filterId,true);
                    selectedBeans.add(tsBean);
                }

                if (displayBeans != null && displayBeans.size() != 0) {
                    for (TaoCheBaseBean item : displayBeans) {
                        if (item instanceof TaoCheSelectBean) {
                            TaoCheSelectBean tsItem = (TaoCheSelectBean) item;
                            if (tsItem.getType() == filterType) {
                                // Each row of type filterType takes the chosen id as its value.
                                tsItem.setValue(filterId);
                            }
                        }
                    }
                }
            } else {
                if (displayBeans != null && displayBeans.size() != 0) {
                    for (TaoCheBaseBean item : displayBeans) {
                        if(item instanceof TaoCheSelectBean){
                            TaoCheSelectBean tsItem = (TaoCheSelectBean) item;
                            // Deselecting resets only the range row of filterType: type 5
                            // to "0-12" and type 9 to "0-12000".
                            if(tsItem.getType() == 5 && filterType == 5){
                                tsItem.setValue("0-12");
                            }else if(tsItem.getType() == 9 && filterType == 9){
                                tsItem.setValue("0-12000");
                            }
                        }
                    }
                }
                // The list adapter is redrawn only in the deselect branch.
                filterConfigAdapter.notifyDataSetChanged();
            }
            // Pushes the updated selection to the label strip.
            selectAdapter.setItems(selectedBeans);
        } catch (Exception e) {
            return;
        }
    }

    /**
     * Handles single-choice filters of types 4, 6, 10, 11 and 12. It replaces the label of that
     * type and then sets the select flag on the matching option.
     */
    private void updateFilterItemState(boolean isSelect, String filterText, String filterId,int type) {
        try {
            Iterator<TaoCheSelectBean> iterator = selectedBeans.iterator();
            while(iterator.hasNext()){
                if(iterator.next().getType() == type){
                    iterator.remove();
                }
            }

            if (isSelect) {
                TaoCheSelectBean tsBean = new TaoCheSelectBean(type, filterText,filterId,true);
                selectedBeans.add(tsBean);
            }

            List<TaoCheSelectBean> lstItem = new ArrayList<>();
            // Picks the option list to mark. Type 4 reads it from the TaoCheTsBean at index 0 of
            // displayBeans, types 6, 10, 11 and 12 read it from TaoCheFilterHolder, and any other
            // type keeps an empty list, so the loop does nothing.
            if(type == 4){
                if(!ListUtils.isEmpty(displayBeans)){
                    TaoCheBaseBean bean = displayBeans.get(0);
                    if(bean instanceof TaoCheTsBean){
                        lstItem = ((TaoCheTsBean)bean).getSelectBeans();
                    }
                }
            }else if(type == 6){
                lstItem = TaoCheFilterHolder.getCarLevelList();
            }
            else if(type == 10){
                lstItem = TaoCheFilterHolder.getCarVolumeList();
            }
            else if(type == 11){
                lstItem = TaoCheFilterHolder.getCarGearBoxList();
            }
            else if(type == 12){
                lstItem = TaoCheFilterHolder.getCarEmissionList();
            }

            // The option whose name matches filterText, ignoring case, takes isSelect and every
            // other option is cleared. Picking "SUV" leaves only that option flagged, and
            // deselecting it leaves none flagged.
            for(int i=0,length = lstItem.size();i<length;++i){
                if(lstItem.get(i).getName().equalsIgnoreCase(filterText)){
                    lstItem.get(i).setSelect(isSelect);
                }else{
                    lstItem.get(i).setSelect(false);
                }
            }

            selectAdapter.setItems(selectedBeans);
            filterConfigAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setResultIntent(){
        trackSelectedFilters();

        // FilterParamsBuilder turns the selection into seven strings. Indices 0 to 6 go out under
        // the same keys that newIntent writes, so the caller can pass them back in.
        String[] results = FilterParamsBuilder.buildFilterParams(selectedBeans);
        Intent data = new Intent(this,TaoCheScreenUsedCarActivity.class);
        data.putExtra("usertype",results[0]);
        data.putExtra("config_mili",results[1]);
        data.putExtra("carlevelid",results[2]);
        data.putExtra("config_monthly_payment",results[3]);
        data.putExtra("config_volume",results[4]);
        data.putExtra("config_gearbox",results[5]);
        data.putExtra("config_emission",results[6]);
        setResult(Activity.RESULT_OK,data);
    }

    //统计筛选这里的相关的类
    private void trackSelectedFilters(){
        // Sends one event per selected bean according to its type, so two type-4 labels send two
        // events, and then one confirm event is always sent.
        for(TaoCheSelectBean selectBean :selectedBeans){
            int type = selectBean.getType();
            switch (type) {
                case 4://车源特色
                    EventorUtils2.trackRegionRefTypeClick("cheyuantese", "", "second");
                    break;
                case 5://里程
                    EventorUtils2.trackRegionRefTypeClick("licheng", "", "second");
                    break;
                case 6://级别
                    EventorUtils2.trackRegionRefTypeClick("jibie", "", "second");
                    break;
                case 9:// 月供区间
                    EventorUtils2.trackRegionRefTypeClick("yuegongqujianshaixuan", "", "");
                    break;
                case 10://排量
                    EventorUtils2.trackRegionRefTypeClick("pailiangshaixuan", "", "");
                    break;
                case 11://变速箱
                    EventorUtils2.trackRegionRefTypeClick("biansuxiangshaixuan", "", "");
                    break;
                case 12://排放
                    EventorUtils2.trackRegionRefTypeClick("paifangbiaozhunshaixuan", "", "");
                    break;
            }
        }
        EventorUtils2.trackRegionRefTypeClick("shaixuanqueding", "", "second");//筛选确定
    }

    @Override
    public void onLabelSelect(int position) {
        if(selectedBeans.get(position).getType() == 4) {
            onSelectChanged(false, selectedBeans.get(position));
        }else if(selectedBeans.get(position).getType() == 5) {
            onRangeChanged(false, selectedBeans.get(position).getName(), selectedBeans.get(position).getValue(),5);
        }else if(selectedBeans.get(position).getType() == 6){
            onSelectChanged(false, selectedBeans.get(position));
        }else if(selectedBeans.get(position).getType() == 9){
            onRangeChanged(false, selectedBeans.get(position).getName(), selectedBeans.get(position).getValue(),9);
        }else if(selectedBeans.get(position).getType() == 10){
            onSelectChanged(false, selectedBeans.get(position));
        }else if(selectedBeans.get(position).getType() == 11){
            onSelectChanged(false, selectedBeans.get(position));
        }else if(selectedBeans.get(position).getType() == 12){
            onSelectChanged(false, selectedBeans.get(position));
        }
        // Refreshes the strip even when the label's type matched none of the branches above.
        selectAdapter.setItems(selectedBeans);
    }
}
