/*
 * Lets the user edit the option list of one config, element 3 of a ConfigManager collection chosen
 * by entry point, while showing a live count of matching cars. On create it reads the intent
 * extras and snapshots that config. It then points a horizontal strip of selected labels and a
 * vertical option list at the same optionList and asks the presenter for a count. Each option
 * toggle or label removal changes the shared beans, refreshes both adapters and queries again.
 * Results come back under SEL_NUM_TAG and set the button state. Cancel and back write the snapshot
 * back through ConfigManager, and confirming keeps the edits.
 */
package com.ralvadex.carmodel.view.activity;

import carmodel.presenter.FiltrateSelectPresenter;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.adapter.FiltrateConfigAdapter;
import com.ralvadex.carmodel.adapter.SelCarConfigItemAdapter;
import com.ralvadex.carmodel.adapter.SelectedLabelsAdapter;
import com.ralvadex.carmodel.bean.CarSelectConditionListBean;
import com.ralvadex.carmodel.bean.ConfigBean;
import com.ralvadex.carmodel.common.BaseCarModelActivity;
import com.ralvadex.carmodel.common.BasePresenter;
import com.ralvadex.carmodel.common.ConfigManager;
import com.ralvadex.carmodel.utils.EventorUtils2;
import com.ralvadex.carmodel.widget.StateSelectCarLayout;

import java.util.List;

public class FiltrateConfigActivity extends BaseCarModelActivity
       implements View.OnClickListener, SelCarConfigItemAdapter.OnConfigItemCheckListener,
       SelectedLabelsAdapter.OnLabelClickListener, StateSelectCarLayout.OnStateSelectListener{
    /**
     * Passed with every count request and matched in onRequestSuccess and onRequestFail, so those
     * callbacks react only to this request.
     */
    private static final String SEL_NUM_TAG = "S_TAG_SELNUM";

    @BindView(R.id.carmodel_btn_sel_car_config_confrim)
    StateSelectCarLayout mButton;
    @BindView(R.id.carmodel_rlv_sel_config_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.carmodel_hlv_selected_labels)
    RecyclerView mSelectedLabelsView;

    private List<ConfigBean> configList;
    private FiltrateConfigAdapter configAdapter;
    private SelectedLabelsAdapter selectedLabelsAdapter;
    private Unbinder unbinder;
    /**
     * Read from the "S_KEY_WHERE" extra, default 0. It picks the source collection, is sent with
     * each count request, names the slot for replaceConfig and chooses the exit path in
     * onSelectFinished.
     */
    private int entryPoint;
    /**
     * Edited in place. Both adapters hold its optionList, so one change shows in both views once
     * they are refreshed.
     */
    private ConfigBean currentConfig;
    /**
     * Copy made in initExtras before any edit. Cancel and back write it back to undo the edits.
     */
    private ConfigBean selectedConfig;
    private boolean fromFiltrate;
    private int sourceId;
    private int pageId;

    @Override
    public BasePresenter createPresenter() {
        // Builds a new FiltrateSelectPresenter through newPresenter, as getPresenter also does.
        return newPresenter();
    }

    @Override
    public Object getPresenter() {
        return newPresenter();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.carmodel_activity_filtrate_config);
        // Must run before initViews, which uses the bound RecyclerViews and button.
        unbinder = ButterKnife.bind(this);
        // Must come before initViews, because initViews reads currentConfig.optionList.
        initExtras();
        initTitle();
        initViews();
        ((FiltrateSelectPresenter) presenter).loadSelectList(SEL_NUM_TAG, sourceId, pageId, entryPoint);
    }

    private void initExtras() {
        entryPoint = getIntent().getIntExtra("S_KEY_WHERE", 0);
        fromFiltrate = getIntent().getBooleanExtra("S_KEY_IS_FILTRATE_ACTIVITY", false);
        // Entry points 1 to 6 each take element 3 of their own collection. Any other value, the
        // default 0 included, matches no case and leaves currentConfig null.
        switch (entryPoint){
            case 1:
                currentConfig = ConfigManager.getInstance().primaryConfigs.get(3);
                break;
            case 2:
                currentConfig = ConfigManager.getInstance().secondaryConfigs.get(3);
                break;
            case 3:
                currentConfig = ConfigManager.getInstance().tertiaryConfigs.get(3);
                break;
            case 4:
                currentConfig = ConfigManager.getInstance().quaternaryConfigs.get(3);
                break;
            case 5:
                currentConfig = ConfigManager.getInstance().quinaryConfigs.get(3);
                break;
            case 6:
                currentConfig = ConfigManager.getInstance().senaryConfigs.get(3);
                break;
        }

        //备份一份用于取消时直接赋值回去
        selectedConfig = ConfigManager.copyConfig(currentConfig);
    }

    private void initTitle() {
        // The left cross icon sends clicks to onClick, which works as cancel.
        titleStyle()
                .showLeft().setLeftIcon(R.drawable.common_ic_back_cross).setLeftClickListener(FiltrateConfigActivity.this)
                .setTitle("配置");
    }
    private void initViews() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mSelectedLabelsView.setLayoutManager(layoutManager);
        // The label strip is refreshed later through setOptions, not notifyDataSetChanged.
        selectedLabelsAdapter = new SelectedLabelsAdapter(this, currentConfig.optionList, 0);
        selectedLabelsAdapter.setLabelListener(this);
        mSelectedLabelsView.setAdapter(selectedLabelsAdapter);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The list adapter reports checkbox changes back to onOptionChecked.
        configAdapter = new FiltrateConfigAdapter(this, currentConfig.optionList);
        configAdapter.setOnItemClickListener(this);
        mRecyclerView.setAdapter(configAdapter);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setNestedScrollingEnabled(false);

        // The button stays in the querying state until the first count or failure arrives.
        mButton.setStart("正在查询中...");
        mButton.setStateSelectListener(this);
    }

    public FiltrateSelectPresenter newPresenter() {
        return new FiltrateSelectPresenter(FiltrateConfigActivity.this);
    }

    @Override
    public void onRequestStart(String tag) {

    }

    @Override
    public void onRequestSuccess(String tag, Object result) {
        switch (tag){
            case SEL_NUM_TAG:
                CarSelectConditionListBean selectConditionBean = (CarSelectConditionListBean) result;
                // A count of 0 shows the error state. Any other count shows the finish state with
                // the number, so 12 becomes "有12款车符合条件".
                if(selectConditionBean.count == 0){
                    mButton.setError("暂无符合条件车款");
                }else{
                    mButton.setFinish("有"+selectConditionBean.count+"款车符合条件");
                }
                break;
        }
    }

    @Override
    public void onRequestFail(String tag, Throwable throwable) {
        switch (tag){
            case SEL_NUM_TAG:
                // Any failure of the count request puts the button in the error state.
                mButton.setError("网络异常");
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the bound view fields, so callbacks arriving after destroy would find them null.
        unbinder.unbind();
    }

    @Override
    public void onSelectFinished() {
        // From the filter screen, RESULT_REFRESH is returned. Otherwise entry points 1, 3 and 5 move
        // on to the car-selection screen and the rest return 1111. In every branch the edited
        // config is kept, not restored.
        if(fromFiltrate){
            EventorUtils2.trackClick("peizhi");
            setResult(FiltrateSelectCarActivity.RESULT_REFRESH);
            finish();
        }else{
            if (entryPoint == 1 || entryPoint == 3
                    || entryPoint == 5 ){
                Intent intent = new Intent(FiltrateConfigActivity.this, FiltrateSelectCarActivity.class);
                intent.putExtra("S_KEY_WHERE", entryPoint);
                startActivity(intent);
                finish();
            }else{
                setResult(1111);
                finish();
            }
        }
    }

    @Override
    public void onOptionChecked(int checkBoxGroupPosition, int checkBoxPosition, boolean isChecked) {
        if (checkBoxGroupPosition == 0){ //第0组包含前两个选项列表，前3项属于第一个列表
            // For example, group 0 with position 4 falls through to optionList[1], detail 4 - 3 =
            // 1.
            if (checkBoxPosition < 3){
                currentConfig.optionList.get(0).optionDetailBeans.get(checkBoxPosition).isSetelect = isChecked;
            }else{
                currentConfig.optionList.get(1).optionDetailBeans.get(checkBoxPosition-3).isSetelect = isChecked;
            }
        }else{ //其他
            // Group 0 covers optionList entries 0 and 1, so each later group g maps to
            // optionList[g + 1]. For example, group 2 edits optionList[3].
            if (currentConfig.optionList.get(checkBoxGroupPosition+1).tip.equals("车身") && isChecked){ //车身不能多选
                // Checking a body option sets only checkBoxPosition true and clears the rest.
                // Unchecking skips this loop and takes the plain else path.
                for(int index = 0; index < currentConfig.optionList.get(checkBoxGroupPosition+1).optionDetailBeans.size(); index++){
                    currentConfig.optionList.get(checkBoxGroupPosition+1).optionDetailBeans.get(index).isSetelect
                            = index == checkBoxPosition;
                }
            }else{
                currentConfig.optionList.get(checkBoxGroupPosition+1).optionDetailBeans.get(checkBoxPosition).isSetelect = isChecked;
            }
        }

        // Refresh both views from the shared beans, then show the querying state and count again.
        selectedLabelsAdapter.setOptions(currentConfig.optionList, 0);
        configAdapter.notifyDataSetChanged();

        mButton.setStart("正在查询中...");
        ((FiltrateSelectPresenter) presenter).loadSelectList(SEL_NUM_TAG, sourceId, pageId, entryPoint);
    }

    @Override
    public void onLabelClick(int positionType, int groupPosition, int childPositon) {
        // Label positions index optionList directly, with no +1 shift. A label click always
        // unchecks its option.
        currentConfig.optionList.get(groupPosition).optionDetailBeans.get(childPositon).isSetelect = false;
        configAdapter.notifyDataSetChanged();
        selectedLabelsAdapter.setOptions(currentConfig.optionList, 0);
        mButton.setStart("正在查询中...");
        ((FiltrateSelectPresenter) presenter).loadSelectList(SEL_NUM_TAG, sourceId, pageId, entryPoint);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after super.onBackPressed has begun finishing, and writes the snapshot back into
        // slot 3 of this entry point.
        ConfigManager.replaceConfig(entryPoint, 3, selectedConfig);
    }

    @Override
    public void onClick(View v) {  //titlebar cancel.
        // Cancel restores the pre-edit copy before closing, so no edits survive.
        ConfigManager.replaceConfig(entryPoint, 3, selectedConfig);
        finish();
    }
}
