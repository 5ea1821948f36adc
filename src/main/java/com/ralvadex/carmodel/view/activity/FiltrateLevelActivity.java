/*
 * Shows the level filter for choosing car series: it takes the level options from the
 * ConfigManager config picked by the intent's S_KEY_WHERE value, sorts them into three expandable
 * groups (le 1 to 3) and five single check boxes (le 4 to 8), and re-queries the matching-car
 * count after each change. Check-box toggles and grid clicks reported by FiltrateLevelAdapter set
 * isSetelect on the shared option beans in place, and refreshSelectionLabels rebuilds the group
 * headers from those flags. Each count query goes through FiltrateSerialPresenter under selNumTag,
 * and its result updates mButton in onRequestSuccess or onRequestFail. onSelectFinished opens
 * FiltrateSelectCarActivity, while back and the title-bar icon pass the start-up copy to
 * ConfigManager.
 */
package com.ralvadex.carmodel.view.activity;

import carmodel.presenter.FiltrateSerialPresenter;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.adapter.FiltrateLevelAdapter;
import com.ralvadex.carmodel.bean.CarSelectConditionListBean;
import com.ralvadex.carmodel.bean.ConfigBean;
import com.ralvadex.carmodel.common.BaseCarModelActivity;
import com.ralvadex.carmodel.common.BasePresenter;
import com.ralvadex.carmodel.common.ConfigManager;
import com.ralvadex.carmodel.widget.StateSelectCarLayout;

import java.util.ArrayList;
import java.util.List;

/*
 * 筛选搜索车系——按级别
 * */
public class FiltrateLevelActivity extends BaseCarModelActivity implements View.OnClickListener,
        CheckBox.OnCheckedChangeListener, FiltrateLevelAdapter.OnLevelClickListener, StateSelectCarLayout.OnStateSelectListener {
    /**
     * Routes the count response: the switch cases in onRequestSuccess and onRequestFail compare
     * the incoming tag against this constant, so other tags are ignored.
     */
    private static final String selNumTag = "S_TAG_SELNUM";
    /**
     * Fixed arguments passed unchanged on every loadSelectList call here; only the option flags
     * differ between requests.
     */
    private final int startParam = 0;
    private final int extraParam = 0;
    private Unbinder unbinder;

    @BindView(R.id.config_confrim)
    FrameLayout mConfigConfrim;//确认
    @BindView(R.id.btn_show_car_num)
    StateSelectCarLayout mButton;
    @BindView(R.id.recycle_level_list_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_suv_name)
    TextView mTvSuvName;
    @BindView(R.id.iv_small_car_image)
    ImageView mIvSmallCarImage;
    @BindView(R.id.tv_small_car_name)
    TextView mTvSmallCarName;
    @BindView(R.id.iv_suv_arrow)
    ImageView mIvSuvArrow;
    @BindView(R.id.ll_select_suv)
    LinearLayout mLlSelectSuv;
    @BindView(R.id.ll_select_small_car)
    LinearLayout mLlSelectSmallCar;
    @BindView(R.id.iv_small_car_arrow)
    ImageView mIvSmallCarArrow;
    @BindView(R.id.level_detail_list)
    LinearLayout mLevelDetailList;
    @BindView(R.id.iv_mpv_arrow)
    ImageView mIvMpvArrow;
    @BindView(R.id.tv_mpv_name)
    TextView mTvMpvName;
    @BindView(R.id.iv_mpv_image)
    ImageView mIvMpvImage;
    @BindView(R.id.ll_select_mpv)
    LinearLayout mLlSelectMpv;
    @BindView(R.id.iv_suv_image)
    ImageView mIvSuvImage;
    @BindView(R.id.view_detail_line)
    View mViewDetailLine;
    @BindView(R.id.cb_select_paoche)
    CheckBox mCbPaoche;
    @BindView(R.id.cb_select_mianbao)
    CheckBox mCbMianbao;
    @BindView(R.id.cb_select_pika)
    CheckBox mCbPika;
    @BindView(R.id.cb_select_haohuapinpai)
    CheckBox mCbHaohuapinpai;
    @BindView(R.id.fl_haohuapinpai)
    FrameLayout mFlHaohuapinpai;
    @BindView(R.id.cb_select_xinnengyuan)
    CheckBox mCbXinnengyuan;
    @BindView(R.id.fl_xinnengyuan)
    FrameLayout mFlXinnengyuan;
    @BindView(R.id.fl_shade)
    FrameLayout mFlShade;

    /**
     * Shows the options of whichever group is expanded; onViewClicked swaps its items with
     * setItems.
     */
    private FiltrateLevelAdapter adapter;
    /**
     * Options grouped by le value: 1 small car, 2 SUV, 3 MPV. They are the same bean objects held
     * by filterConfig, so flag changes made through these lists change that config.
     */
    List<ConfigBean.CarOptionDetailBean> smallCarOptions = new ArrayList<>();
    List<ConfigBean.CarOptionDetailBean> suvOptions = new ArrayList<>();
    List<ConfigBean.CarOptionDetailBean> mpvOptions = new ArrayList<>();
    /**
     * Single options for le 4 to 8. If several beans share a value the last one seen wins, and a
     * value with no bean leaves its field null.
     */
    ConfigBean.CarOptionDetailBean paocheOption;
    ConfigBean.CarOptionDetailBean mianbaoOption;
    ConfigBean.CarOptionDetailBean pikaOption;
    ConfigBean.CarOptionDetailBean haohuapinpaiOption;
    ConfigBean.CarOptionDetailBean xinnengyuanOption;

    /**
     * Read from the S_KEY_WHERE extra; 1, 3 and 5 select the primary, tertiary and quinary config
     * sets, and any other value leaves filterConfig null.
     */
    private int whereType;
    private ConfigBean filterConfig;
    /**
     * Copy of filterConfig taken before any toggle, handed back to ConfigManager when the screen
     * is left by back or the title-bar icon.
     */
    private ConfigBean selectedConfig;
    /**
     * At most one of these is true: onViewClicked clears the other two before toggling its own,
     * and refreshSelectionLabels clears all three.
     */
    private boolean smallCarExpanded;
    private boolean suvExpanded;
    private boolean mpvExpanded;

    /**
     * Both presenter hooks build a new FiltrateSerialPresenter on every call instead of returning
     * a stored one.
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
        super.onCreate(savedInstanceState);
        setContentView(R.layout.carmodel_activity_filtrate_level);
        // Binding must come before initOptionLists and initViews, which read and write the bound
        // views.
        unbinder = ButterKnife.bind(this);

        initOptionLists();
        initTitleBar();
        initViews();
        ((FiltrateSerialPresenter) presenter).loadSelectList(selNumTag, startParam, extraParam, whereType);
    }

    private void initOptionLists() {
        // A missing extra gives 0, which matches no case below and leads to finish().
        whereType = getIntent().getIntExtra("S_KEY_WHERE", 0);
        switch (whereType) {
            case 1:
                // Index 2 is the level slot within each config set, the same slot replaceConfig
                // writes later.
                this.filterConfig = ConfigManager.getInstance().primaryConfigs.get(2);
                break;
            case 3:
                this.filterConfig = ConfigManager.getInstance().tertiaryConfigs.get(2);
                break;
            case 5:
                this.filterConfig = ConfigManager.getInstance().quinaryConfigs.get(2);
                break;
        }

        // No config for this whereType, so the screen closes; only this method returns early.
        if (filterConfig == null) {
            finish();
            return;
        }
        // Taken before the loop so the copy reflects the flags as they were on entry.
        selectedConfig = ConfigManager.copyConfig(filterConfig);
        List<ConfigBean.CarOptionBean> optionList = filterConfig.optionList;
        // Walks every detail bean of every option and files it by its le value; beans with other
        // le values are dropped.
        for (ConfigBean.CarOptionBean option : optionList) {
            List<ConfigBean.CarOptionDetailBean> optionDetailBeans = option.optionDetailBeans;
            for (ConfigBean.CarOptionDetailBean detailBean : optionDetailBeans) {
                // "le" is the level group of the option
                switch (detailBean.le) {
                    case 1:
                        smallCarOptions.add(detailBean);
                        break;
                    case 2:
                        suvOptions.add(detailBean);
                        break;
                    case 3:
                        mpvOptions.add(detailBean);
                        break;
                    case 4:
                        paocheOption = detailBean;
                        break;
                    case 5:
                        mianbaoOption = detailBean;
                        break;
                    case 6:
                        pikaOption = detailBean;
                        break;
                    case 7:
                        haohuapinpaiOption = detailBean;
                        break;
                    case 8:
                        xinnengyuanOption = detailBean;
                        break;
                }
            }
        }
    }

    private void initTitleBar() {
        titleStyle()
                .defaultStyle()
                .setLeftIcon(R.drawable.common_ic_back_cross)
                .setLeftClickListener(this)
                .setRightView(mConfigConfrim)
                .setTitle("按级别")
        ;
    }

    /**
     * Initial checked states are set before the listeners are attached below, so setup does not
     * fire onCheckedChanged and start extra count queries.
     */
    private void initViews() {
        bindOptionCheckBox(paocheOption, mCbPaoche);
        bindOptionCheckBox(mianbaoOption, mCbMianbao);
        bindOptionCheckBox(pikaOption, mCbPika);
        // Without a luxury-brand option its frame is hidden and the shade view is shown in its
        // place.
        if (haohuapinpaiOption == null) {
            mFlHaohuapinpai.setVisibility(View.GONE);
            mFlShade.setVisibility(View.VISIBLE);
        } else {
            mCbHaohuapinpai.setChecked(haohuapinpaiOption.isSetelect);
            mCbHaohuapinpai.setText(haohuapinpaiOption.tipAll);
        }

        if (xinnengyuanOption == null) {
            mFlXinnengyuan.setVisibility(View.GONE);
        } else {
            mCbXinnengyuan.setChecked(xinnengyuanOption.isSetelect);
            mCbXinnengyuan.setText(xinnengyuanOption.tipAll);
        }

        refreshSelectionLabels();

        // Attached only now; from here each toggle updates a bean and re-runs the count query.
        mCbPaoche.setOnCheckedChangeListener(this);
        mCbMianbao.setOnCheckedChangeListener(this);
        mCbPika.setOnCheckedChangeListener(this);
        mCbHaohuapinpai.setOnCheckedChangeListener(this);
        mCbXinnengyuan.setOnCheckedChangeListener(this);

        // Puts the count button in its querying state for the first request sent from onCreate.
        mButton.setStart("正在查询中...");
        mButton.setStateSelectListener(this);
        // Four options per row in the expanded group grid.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        adapter = new FiltrateLevelAdapter(this);
        adapter.setOnLevelClickListener(this);
        mRecyclerView.setAdapter(adapter);
    }

    /**
     * The option must be non-null; unlike the luxury-brand and new-energy boxes, the three boxes
     * using this helper have no null check.
     */
    private void bindOptionCheckBox(ConfigBean.CarOptionDetailBean option, CheckBox cb) {
        cb.setChecked(option.isSetelect);
        cb.setText(option.tipAll);
    }

    public FiltrateSerialPresenter newPresenter() {
        return new FiltrateSerialPresenter(this);
    }

    @Override
    public void onRequestStart(String tag) {

    }

    @Override
    public void onRequestSuccess(String tag, Object result) {
        // Count 0 shows the no-match error; otherwise the count is inserted into the finished
        // text, e.g. 12 gives "有12款车符合条件".
        switch (tag) {
            case selNumTag:
                CarSelectConditionListBean data = (CarSelectConditionListBean) result;
                if (data.count == 0) {
                    mButton.setError("暂无符合条件车款");
                } else {
                    mButton.setFinish("有" + data.count + "款车符合条件");
                }
                break;
        }
    }

    @Override
    public void onRequestFail(String tag, Throwable e) {
        // Any failure of the count request puts the button in its network-error state.
        switch (tag) {
            case selNumTag:
                mButton.setError("网络异常");
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the ButterKnife bindings made in onCreate.
        unbinder.unbind();
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Matches the toggled box by view id and copies the new state to its option bean.
        int buttonViewId = buttonView.getId();
        if (buttonViewId == R.id.cb_select_paoche) {
            paocheOption.isSetelect = isChecked;
        } else if (buttonViewId == R.id.cb_select_mianbao) {
            mianbaoOption.isSetelect = isChecked;
        } else if (buttonViewId == R.id.cb_select_pika) {
            pikaOption.isSetelect = isChecked;
        } else if (buttonViewId == R.id.cb_select_haohuapinpai) {
            haohuapinpaiOption.isSetelect = isChecked;
        } else if (buttonViewId == R.id.cb_select_xinnengyuan) {
            xinnengyuanOption.isSetelect = isChecked;
        }
        // Resets the button to querying before the new request so the old count is not shown
        // meanwhile.
        mButton.setStart("正在查询中...");
        ((FiltrateSerialPresenter) presenter).loadSelectList(selNumTag, startParam, extraParam, whereType);
    }

    @Override
    public void onLevelClick(int postion, int firstPosition, int selectedIndex, int levelGroup) {
        // A new list holding the same beans, so the flag changes below reach the group lists and
        // filterConfig. A levelGroup outside 1 to 3 leaves it empty and changes nothing.
        List<ConfigBean.CarOptionDetailBean> optionList = new ArrayList<>();
        switch (levelGroup) {
            case 1:
                optionList.addAll(smallCarOptions);
                break;
            case 2:
                optionList.addAll(suvOptions);
                break;
            case 3:
                optionList.addAll(mpvOptions);
                break;
        }
        // only the clicked item toggles, all others in the group are deselected
        for (int i = 0; i < optionList.size(); i++) {
            // Example with three items where index 1 is selected: clicking index 1 clears all
            // three, clicking index 2 sets only index 2.
            optionList.get(i).isSetelect = selectedIndex == i && !optionList.get(i).isSetelect;
        }
        // Refreshing also collapses the open group, so each pick closes the panel.
        refreshSelectionLabels();
        mButton.setStart("正在查询中...");
        ((FiltrateSerialPresenter) presenter).loadSelectList(selNumTag, startParam, extraParam, whereType);
    }

    private void refreshSelectionLabels() {
        // Collapses every group and resets all arrows before the labels are rebuilt.
        smallCarExpanded = suvExpanded = mpvExpanded = false;
        mIvSmallCarArrow.setImageDrawable(getResources().getDrawable(R.drawable.carmodel_xuanche_ico_shaixuan_nor_red));
        mIvSuvArrow.setImageDrawable(getResources().getDrawable(R.drawable.carmodel_xuanche_ico_shaixuan_nor_red));
        mIvMpvArrow.setImageDrawable(getResources().getDrawable(R.drawable.carmodel_xuanche_ico_shaixuan_nor_red));
        mLevelDetailList.setVisibility(View.GONE);

        // Finds the first selected small-car option; a group with none selected falls to the else
        // branch.
        ConfigBean.CarOptionDetailBean bean1 = null;
        boolean lbType = false;
        for (ConfigBean.CarOptionDetailBean optionDetailBean : smallCarOptions) {
            if (optionDetailBean.isSetelect) {
                bean1 = optionDetailBean;
                lbType = true;
                break;
            }
        }
        if (lbType) {
            // An option whose tip is "全部" shows the group's default label, taken from the first
            // option's tipAll.
            if (bean1.tip.equals("全部")) {
                mTvSmallCarName.setText(smallCarOptions.get(0).tipAll);
            } else {
                mTvSmallCarName.setText(bean1.tip);
            }
            mIvSmallCarImage.setImageDrawable(getResources().getDrawable(R.drawable.carmodel_ic_select_car_filter_sedan_selected));
            mTvSmallCarName.setTextColor(getResources().getColor(R.color.carmodel_c_FF4b3a));
        } else {
            // Nothing selected: default label in the normal colour and icon. Each group list needs
            // at least one option, since get(0) supplies this label.
            mTvSmallCarName.setText(smallCarOptions.get(0).tipAll);
            mTvSmallCarName.setTextColor(getResources().getColor(R.color.carmodel_c_222222));
            mIvSmallCarImage.setImageDrawable(getResources().getDrawable(R.drawable.carmodel_ic_select_car_filter_sedan_nor));
        }

        // SUV header, built by the same rules as the small-car header.
        ConfigBean.CarOptionDetailBean bean2 = null;
        boolean lbType2 = false;
        for (ConfigBean.CarOptionDetailBean optionDetailBean : suvOptions) {
            if (optionDetailBean.isSetelect) {
                lbType2 = true;
                bean2 = optionDetailBean;
                break;
            }
        }
        if (lbType2) {
            if (bean2.tip.equals("全部")) {
                mTvSuvName.setText(suvOptions.get(0).tipAll);
            } else {
                mTvSuvName.setText(bean2.tip);
            }
            mIvSuvImage.setImageDrawable(getResources().getDrawable(R.drawable.carmodel_ic_select_car_filter_suv_selected));
            mTvSuvName.setTextColor(getResources().getColor(R.color.carmodel_c_FF4b3a));
        } else {
            mTvSuvName.setText(suvOptions.get(0).tipAll);
            mTvSuvName.setTextColor(getResources().getColor(R.color.carmodel_c_222222));
            mIvSuvImage.setImageDrawable(getResources().getDrawable(R.drawable.carmodel_ic_select_car_filter_suv_nor));
        }

        // MPV header, built by the same rules as the small-car header.
        ConfigBean.CarOptionDetailBean bean3 = null;
        boolean lbType3 = false;
        for (ConfigBean.CarOptionDetailBean optionDetailBean : mpvOptions) {
            if (optionDetailBean.isSetelect) {
                lbType3 = true;
                bean3 = optionDetailBean;
                break;
            }
        }
        if (lbType3) {
            if (bean3.tip.equals("全部")) {
                mTvMpvName.setText(mpvOptions.get(0).tipAll);
            } else {
                mTvMpvName.setText(bean3.tip);
            }
            mIvMpvImage.setImageDrawable(getResources().getDrawable(R.drawable.carmodel_ic_select_car_filter_mpv_selected));
            mTvMpvName.setTextColor(getResources().getColor(R.color.carmodel_c_FF4b3a));
        } else {
            mTvMpvName.setText(mpvOptions.get(0).tipAll);
            mTvMpvName.setTextColor(getResources().getColor(R.color.carmodel_c_222222));
            mIvMpvImage.setImageDrawable(getResources().getDrawable(R.drawable.carmodel_ic_select_car_filter_mpv_nor));
        }
    }

    @Override
    public void onBackPressed() {
        // The super call closes the screen first; the config copy is handed to ConfigManager after
        // that.
        super.onBackPressed();
        ConfigManager.replaceConfig(whereType, 2, selectedConfig);
    }

    @Override
    public void onClick(View v) {
        // Registered as the title-bar left-icon listener: hands back the start-up copy and closes,
        // like back.
        ConfigManager.replaceConfig(whereType, 2, selectedConfig);
        finish();
    }

    @Override
    public void onSelectFinished() {
        // The selections stay in filterConfig on this path; whereType is passed on so the next
        // screen reads the same config set.
        Intent intent = new Intent(FiltrateLevelActivity.this, FiltrateSelectCarActivity.class);
        intent.putExtra("S_KEY_WHERE", whereType);
        startActivity(intent);
        finish();
    }

    @OnClick({R.id.ll_select_small_car, R.id.ll_select_suv, R.id.ll_select_mpv})
    public void onViewClicked(View view) {
        // Accordion: opening one group closes the other two, and clicking an open group's header
        // closes it.
        int viewId = view.getId();
        if (viewId == R.id.ll_select_small_car) {
            suvExpanded = mpvExpanded = false;
            smallCarExpanded = !smallCarExpanded;
            if (smallCarExpanded) {
                // The group id 1 to 3 given here matches the le values and comes back as
                // levelGroup in onLevelClick.
                this.adapter.setItems(smallCarOptions, 1);
                mLevelDetailList.setVisibility(View.VISIBLE);
                mIvSmallCarArrow.setImageDrawable(getResources().getDrawable(R.drawable.carmodel_xuanche_ico_shaixuan_press_red));
                mIvMpvArrow.setImageDrawable(getResources().getDrawable(R.drawable.carmodel_xuanche_ico_shaixuan_nor_red));
                mIvSuvArrow.setImageDrawable(getResources().getDrawable(R.drawable.carmodel_xuanche_ico_shaixuan_nor_red));
                // Each group has its own pointer-line drawable for the divider above the detail
                // list.
                mViewDetailLine.setBackgroundDrawable(getResources().getDrawable(R.drawable.carmodel_xuanche_line1_jiantou));
            } else {
                // Second click on the open header hides the list and resets only this group's
                // arrow.
                mLevelDetailList.setVisibility(View.GONE);
                mIvSmallCarArrow.setImageDrawable(getResources().getDrawable(R.drawable.carmodel_xuanche_ico_shaixuan_nor_red));
            }
        } else if (viewId == R.id.ll_select_suv) {
            // SUV header: same accordion steps with the SUV list and group id 2.
            smallCarExpanded = mpvExpanded = false;
            suvExpanded = !suvExpanded;
            if (suvExpanded) {
                this.adapter.setItems(suvOptions, 2);
                mLevelDetailList.setVisibility(View.VISIBLE);
                mIvSuvArrow.setImageDrawable(getResources().getDrawable(R.drawable.carmodel_xuanche_ico_shaixuan_press_red));
                mIvSmallCarArrow.setImageDrawable(getResources().getDrawable(R.drawable.carmodel_xuanche_ico_shaixuan_nor_red));
                mIvMpvArrow.setImageDrawable(getResources().getDrawable(R.drawable.carmodel_xuanche_ico_shaixuan_nor_red));
                mViewDetailLine.setBackgroundDrawable(getResources().getDrawable(R.drawable.carmodel_xuanche_line3_jiantou));
            } else {
                mLevelDetailList.setVisibility(View.GONE);
                mIvSuvArrow.setImageDrawable(getResources().getDrawable(R.drawable.carmodel_xuanche_ico_shaixuan_nor_red));
            }
        } else if (viewId == R.id.ll_select_mpv) {
            // MPV header: same accordion steps with the MPV list and group id 3.
            smallCarExpanded = suvExpanded = false;
            mpvExpanded = !mpvExpanded;
            if (mpvExpanded) {
                this.adapter.setItems(mpvOptions, 3);
                mLevelDetailList.setVisibility(View.VISIBLE);
                mIvMpvArrow.setImageDrawable(getResources().getDrawable(R.drawable.carmodel_xuanche_ico_shaixuan_press_red));
                mIvSmallCarArrow.setImageDrawable(getResources().getDrawable(R.drawable.carmodel_xuanche_ico_shaixuan_nor_red));
                mIvSuvArrow.setImageDrawable(getResources().getDrawable(R.drawable.carmodel_xuanche_ico_shaixuan_nor_red));
                mViewDetailLine.setBackgroundDrawable(getResources().getDrawable(R.drawable.carmodel_xuanche_line2_jiantou));
            } else {
                mLevelDetailList.setVisibility(View.GONE);
                mIvMpvArrow.setImageDrawable(getResources().getDrawable(R.drawable.carmodel_xuanche_ico_shaixuan_nor_red));
            }
        }
    }
}
