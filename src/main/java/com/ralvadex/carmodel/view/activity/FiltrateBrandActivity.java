/*
 * Lets the user pick car brands as a filter condition and shows how many cars match. The intent's
 * where value, 1 to 6, picks a brand prefix for loading master brands and one of six ConfigManager
 * config lists, whose first entry holds the brand options. Once brands arrive they are sorted,
 * turned into a brand option group if the config lacks one, backed up, and shown in an indexed
 * list with a row of selected labels. Each check or label removal edits that shared config entry
 * and queries the match count again under TAG_SEL_NUM. Back or close writes the backup into
 * ConfigManager, while finishing keeps the edits and returns a result or opens
 * FiltrateSelectCarActivity.
 */
package com.ralvadex.carmodel.view.activity;

import carmodel.presenter.CarBrandPresenter;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.R2;
import com.ralvadex.carmodel.adapter.FiltrateBrandAdapter;
import com.ralvadex.carmodel.adapter.SelectedLabelsAdapter;
import com.ralvadex.carmodel.bean.BrandListBean;
import com.ralvadex.carmodel.bean.CarSelectConditionListBean;
import com.ralvadex.carmodel.bean.ConfigBean;
import com.ralvadex.carmodel.bean.ConfigBean.CarOptionBean;
import com.ralvadex.carmodel.bean.ConfigBean.CarOptionDetailBean;
import com.ralvadex.carmodel.common.BaseCarModelActivity;
import com.ralvadex.carmodel.common.BasePresenter;
import com.ralvadex.carmodel.common.ConfigManager;
import com.ralvadex.carmodel.utils.EventorUtils2;
import com.ralvadex.carmodel.widget.BrandListComparator;
import com.ralvadex.carmodel.widget.QuickIndexBar;
import com.ralvadex.carmodel.widget.StateSelectCarLayout;
import com.ralvadex.carmodel.widget.util.rlvItemDecoration.TitleItemDecoration;
import com.ralvadex.libcommon.widgets.loading.Loading;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 品牌筛选车款页面
 */
public class FiltrateBrandActivity extends BaseCarModelActivity implements View.OnClickListener, FiltrateBrandAdapter.OnBrandCheckListener,
        SelectedLabelsAdapter.OnLabelClickListener, QuickIndexBar.OnLetterChangeListener, StateSelectCarLayout.OnStateSelectListener, Loading.OnReloadListener {
    /**
     * Request tags that route results and failures: the brand list load versus the match-count
     * query.
     */
    private static final String TAG_LOAD_DATA = "S_TAG_LOAD_DATA";
    private static final String TAG_SEL_NUM = "S_TAG_SELNUM";

    @BindView(R2.id.rl_content)
    RelativeLayout mRlContent;
    @BindView(R2.id.rv_brand_content)
    RecyclerView mRecyclerView;
    @BindView(R2.id.rv_selected_labels)
    RecyclerView mLabelRecyclerView;
    @BindView(R2.id.fl_button)
    FrameLayout mFlButton;
    @BindView(R2.id.sc_car_num)
    StateSelectCarLayout mButton;
    @BindView(R2.id.tv_float_brand)
    TextView mFloatText;
    @BindView(R2.id.qi_letter_sidebar)
    QuickIndexBar mQuickIndex;

    private ConfigBean currentConfig;
    private SelectedLabelsAdapter labelAdapter;
    private FiltrateBrandAdapter brandAdapter;

    /**
     * Replaced in showBrandList by a copy of currentConfig; until brands have loaded, back or
     * close writes this empty ConfigBean into ConfigManager.
     */
    private ConfigBean selectedConfig = new ConfigBean();  // 创建一个config，因为可能需要返回上一级
    /**
     * Read from S_KEY_WHERE; it chooses the prefix, the config list and the finish behaviour.
     * Values outside 1 to 6 leave brandPrefix empty and make showBrandList close the page.
     */
    private int where;
    /**
     * Sent as the flag of every count query; nothing in this class changes it from 0.
     */
    private int queryFlag = 0;
    private final int initialWhere = 0;
    private String brandPrefix = "";
    private boolean isFromFiltrate; // 是否从筛选页跳转过来
    private Loading loading;

    /**
     * Supplies the presenter that the rest of the class casts to CarBrandPresenter.
     */
    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public Object getPresenter() {
        return newPresenter();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // readIntentExtras runs first because loadBrandData and later handlers depend on where and
        // brandPrefix, and loading must exist before any result can arrive.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.carmodel_activity_filtrate_brand);
        ButterKnife.bind(this);
        readIntentExtras();
        initLoading();
        initTitleBar();
        initRecyclerViews();
        loadBrandData();
    }

    private void readIntentExtras() {
        where = getIntent().getIntExtra("S_KEY_WHERE", 0);
        isFromFiltrate = getIntent().getBooleanExtra("S_KEY_IS_FILTRATE_ACTIVITY", false);
        // Pairs 1 and 2, 3 and 4, 5 and 6 share a prefix, while showBrandList gives each where its
        // own config list.
        switch (where) {
            case 1:
                brandPrefix = "";
                break;
            case 2:
                brandPrefix = "";
                break;
            case 3:
                brandPrefix = "ne";
                break;
            case 4:
                brandPrefix = "ne";
                break;
            case 5:
                brandPrefix = "gb";
                break;
            case 6:
                brandPrefix = "gb";
                break;
            default:
                break;
        }
    }

    private void initLoading() {
        loading = Loading.create(this, mRlContent);
        // Shows the START state over mRlContent until the brand request succeeds or fails.
        loading.show(Loading.Status.START);
        loading.setReloadListener(this);
    }


    private void initTitleBar() {
        // The bottom view holds the match-count button, and the left close icon leads to onClick,
        // which restores the backup.
        titleStyle()
                .defaultStyle()
                .setLeftIcon(R.drawable.common_ic_back_cross)
                .setBottomView(mFlButton)
                .setLeftClickListener(this)
                .setTitle("品牌");
    }

    private void loadBrandData() {
        ((CarBrandPresenter) presenter).loadMasterBrands(TAG_LOAD_DATA, false, brandPrefix);
    }

    private void initRecyclerViews() {
        mLabelRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mQuickIndex.setOnLetterChangeListener(this);
        mButton.setStateSelectListener(this);
    }

    public CarBrandPresenter newPresenter() {
        return new CarBrandPresenter(this);
    }

    @Override
    public void onRequestStart(String tag) {

    }

    @Override
    public void onRequestSuccess(String tag, Object result) {
        switch (tag) {
            case TAG_LOAD_DATA:
                // Unchecked cast to the list the presenter delivers under this tag; a null or
                // empty list shows the empty state, whose reload requests brands again.
                List<BrandListBean> brandListBeen = (List<BrandListBean>) result;
                if (brandListBeen == null || brandListBeen.size() == 0) {
                    loading.show(Loading.Status.EMPTY);
                } else {
                    loading.show(Loading.Status.SUCCESS);
                    showBrandList(brandListBeen);
                }
                break;
            case TAG_SEL_NUM:
                CarSelectConditionListBean obj = (CarSelectConditionListBean) result;
                // A count of 0 shows an error message on the button, otherwise the count is shown,
                // e.g. 12 gives 有12款车符合条件.
                if (obj.count == 0) {
                    mButton.setError("暂无符合条件车款");
                } else {
                    mButton.setFinish("有" + obj.count + "款车符合条件");
                }
                break;
        }
    }

    @Override
    public void onRequestFail(String tag, Throwable e) {
        switch (tag) {
            case TAG_LOAD_DATA:
                // A failed brand load shows the error state, whose reload action requests brands
                // again.
                loading.show(Loading.Status.ERROR);
                break;
            case TAG_SEL_NUM:
                mButton.setError("网络异常");
                break;
        }
    }

    private void showBrandList(List<BrandListBean> brandListBeen) {
        // Sorted before the options are built, so the rows, the title decorations built from the
        // same list and the letter lookups follow one order.
        Collections.sort(brandListBeen, new BrandListComparator());

        List<ConfigBean> listConfig = null;
        // There is no default case: an unknown where leaves listConfig null and the page closes.
        switch (where) {
            case 1:
                listConfig = ConfigManager.getInstance().primaryConfigs;
                break;
            case 2:
                listConfig = ConfigManager.getInstance().secondaryConfigs;
                break;
            case 3:
                listConfig = ConfigManager.getInstance().tertiaryConfigs;
                break;
            case 4:
                listConfig = ConfigManager.getInstance().quaternaryConfigs;
                break;

            case 5:
                listConfig = ConfigManager.getInstance().quinaryConfigs;
                break;
            case 6:
                listConfig = ConfigManager.getInstance().senaryConfigs;
                break;
        }
        // 筛选列表页初始不含品牌数据，因此需要填充品牌数据
        if (listConfig == null) {
            finish();
            return;
        } else {
            // A brand group with at most one option counts as not yet filled, so a full group is
            // built in its place; reading it needs the list and its first option group to exist.
            if (listConfig.get(0).optionList.get(0).optionDetailBeans.size() <= 1) {
                ConfigBean defaultConfig = new ConfigBean();

                CarOptionBean carOptionBean = new CarOptionBean();
                carOptionBean.isOnly = false;
                carOptionBean.inMore = false;
                carOptionBean.tip = "品牌";
                carOptionBean.spliteStr = ",";
                carOptionBean.key = "mid";
                carOptionBean.optionDetailBeans = new ArrayList<>();

                /* 界面初始化，因此默认赋值 */
                for (BrandListBean brandBean : brandListBeen) {
                    CarOptionDetailBean liveModel = new CarOptionDetailBean();
                    liveModel.tip = brandBean.name;
                    liveModel.value = String.valueOf(brandBean.masterId);
                    // With exactly one preset brand, that brand's selection carries over to the
                    // loaded brand whose name equals its tip; every other brand starts unselected.
                    if (listConfig.get(0).optionList.get(0).optionDetailBeans.size() == 1
                            && listConfig.get(0).optionList.get(0).optionDetailBeans.get(0).tip.equals(liveModel.tip)) {
                        liveModel.isSetelect = listConfig.get(0).optionList.get(0).optionDetailBeans.get(0).isSetelect;
                    } else {
                        liveModel.isSetelect = false;
                    }
                    liveModel.logoUrl = brandBean.logoUrl;
                    liveModel.initial = brandBean.initial;
                    carOptionBean.optionDetailBeans.add(liveModel);
                }

                defaultConfig.page = 0;
                defaultConfig.optionList = new ArrayList<>();
                defaultConfig.optionList.add(carOptionBean);
                // Replaces entry 0 of the list held by ConfigManager, so other readers of that
                // list see the full brand group.
                listConfig.remove(0);
                listConfig.add(0, defaultConfig);
            }
        }

        // currentConfig is the shared entry itself, so checks edit ConfigManager's data directly;
        // the copy is what back or close puts back.
        currentConfig = listConfig.get(0);
        selectedConfig = ConfigManager.copyConfig(currentConfig);  // 备份数据，在返回上级时恢复

        // First match-count query for the selection as loaded.
        mButton.setStart("正在查询中...");
        ((CarBrandPresenter) presenter).loadFiltrateList(TAG_SEL_NUM, queryFlag, 0, where);

        TitleItemDecoration itemDecoration = new TitleItemDecoration(this, brandListBeen);
        itemDecoration.updateDensity(this, getResources().getDimension(R.dimen.carmodel_10dp));
        mRecyclerView.addItemDecoration(itemDecoration);

        mQuickIndex.setVisibility(View.VISIBLE);

        // Adapters are created on the first successful load and only refreshed on later ones.
        if (brandAdapter == null) {
            brandAdapter = new FiltrateBrandAdapter(this, currentConfig.optionList.get(0).optionDetailBeans);
            brandAdapter.setOnBrandCheckListener(this);
            mRecyclerView.setAdapter(brandAdapter);
        } else {
            brandAdapter.setItems(currentConfig.optionList.get(0).optionDetailBeans);
            brandAdapter.notifyDataSetChanged();
        }

        if (labelAdapter == null) {
            labelAdapter = new SelectedLabelsAdapter(this, currentConfig.optionList, 0);
            labelAdapter.setLabelListener(this);
            mLabelRecyclerView.setAdapter(labelAdapter);
        } else {
            labelAdapter.setOptions(currentConfig.optionList, 0);
            labelAdapter.notifyDataSetChanged();
        }

    }

    @Override
    public void onLetterChanged(String letter) {
        mFloatText.setText(letter);
        mFloatText.setVisibility(View.VISIBLE);
        // findPositionByInitial gives -1 when no brand has that initial, which leaves the list
        // where it is; otherwise the first matching row is scrolled to the top.
        int position = brandAdapter.findPositionByInitial(letter);
        if (position != -1) {
            LinearLayoutManager manager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
            manager.scrollToPositionWithOffset(position, 0);
        }
    }

    @Override
    public void onTouchReleased() {
        // Hides the floating letter once the touch on the index bar ends.
        mFloatText.setVisibility(View.GONE);
    }

    @Override
    public void onLabelClick(int list_position, int options_position, int optionDetailBean_position) {
        // Removing a label clears that option in the shared config; the brand list redraws from it
        // and the count is queried again.
        currentConfig.optionList.get(options_position).optionDetailBeans.get(optionDetailBean_position).isSetelect = false;
        brandAdapter.notifyDataSetChanged();
        labelAdapter.setOptions(currentConfig.optionList, 0);

        mButton.setStart("正在查询中...");
        ((CarBrandPresenter) presenter).loadFiltrateList(TAG_SEL_NUM, queryFlag, 0, where);
    }

    /**
     * @param view_position           整行
     * @param options_position        组
     * @param optionDetailBean_position 项
     * @param check                   是否选中
     */
    @Override
    public void onBrandChecked(int view_position, int options_position, int optionDetailBean_position, boolean check) {
        // Writes the check into the shared config, refreshes both lists from it and queries the
        // count again.
        currentConfig.optionList.get(options_position).optionDetailBeans.get(optionDetailBean_position).isSetelect = check;

        labelAdapter.setOptions(currentConfig.optionList, 0);
        labelAdapter.notifyDataSetChanged();
        brandAdapter.notifyDataSetChanged();
        mButton.setStart("正在查询中...");

        ((CarBrandPresenter) presenter).loadFiltrateList(TAG_SEL_NUM, queryFlag, 0, where);
    }

    /**
     * Coming from the filter page returns RESULT_REFRESH. Odd where values (1, 3, 5) open
     * FiltrateSelectCarActivity with the same where. Even values return 1111.
     */
    @Override
    public void onSelectFinished() {
        // Opened from the filter page: reports RESULT_REFRESH and closes, keeping the edited
        // config.
        if (isFromFiltrate) {
            EventorUtils2.trackClick("pinpai");
            setResult(FiltrateSelectCarActivity.RESULT_REFRESH);
            finish();
        } else if (where == 1
                || where == 3
                || where == 5) {
            Intent intent = new Intent(this, FiltrateSelectCarActivity.class);
            intent.putExtra("S_KEY_WHERE", where);
            startActivity(intent);
            finish();
        } else {
            setResult(1111);
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // The page finishes first, then the backup goes back into slot 0 of where's list,
        // discarding unconfirmed changes.
        super.onBackPressed();
        ConfigManager.replaceConfig(where, 0, selectedConfig);   // 恢复成之前的数据
    }

    @Override
    public void onClick(View v) {
        // The close icon discards changes the same way as back.
        ConfigManager.replaceConfig(where, 0, selectedConfig);   // 恢复成之前的数据
        finish();
    }

    @Override
    public void reload(Loading.Status status) {
        ((CarBrandPresenter) presenter).loadMasterBrands(TAG_LOAD_DATA, false, brandPrefix);
    }
}
