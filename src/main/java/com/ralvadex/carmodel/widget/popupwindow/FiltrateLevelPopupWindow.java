/*
 * Shows a drop-down popup that filters cars by body type for one of six configuration sets held by
 * ConfigManager, always reading the entry at index 2 of the chosen set. Each show runs
 * loadOptions, which snapshots that entry and sorts its option details into three expandable
 * groups (small car, SUV, MPV) and five single check boxes. Check box changes and grid clicks
 * write isSetelect straight into the live ConfigBean, redraw the labels, and ask
 * FiltrateLevelPresenter for a count of matching cars. The presenter callbacks put that count on
 * the StateSelectCarLayout button. Confirming through the button keeps the edits and notifies
 * OnConfirmListener; any other dismiss puts the snapshot back.
 */
package com.ralvadex.carmodel.widget.popupwindow;

import carmodel.presenter.CarModelView;
import carmodel.presenter.FiltrateLevelPresenter;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.R2;
import com.ralvadex.carmodel.adapter.FiltrateLevelAdapter;
import com.ralvadex.carmodel.bean.CarSelectConditionListBean;
import com.ralvadex.carmodel.bean.ConfigBean;
import com.ralvadex.carmodel.common.ConfigManager;
import com.ralvadex.carmodel.widget.StateSelectCarLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the presenter's view, the listener for the five check boxes, the grid adapter's click
 * listener and the confirm button's listener, so every input and result is handled on this one
 * object.
 */
public class FiltrateLevelPopupWindow extends PopupWindow implements CarModelView, CompoundButton.OnCheckedChangeListener, FiltrateLevelAdapter.OnLevelClickListener, StateSelectCarLayout.OnStateSelectListener {
    /**
     * Tag passed with each count request and matched in onRequestSuccess and onRequestFail, so
     * replies carrying other tags are ignored.
     */
    private static final String selNumTag = "S_TAG_SELNUM";
    @BindView(R2.id.button)
    StateSelectCarLayout mButton;
    @BindView(R2.id.cb_select_paoche)
    CheckBox mCbPaoche;
    @BindView(R2.id.cb_select_mianbao)
    CheckBox mCbMianbao;
    @BindView(R2.id.cb_select_pika)
    CheckBox mCbPika;
    @BindView(R2.id.cb_select_haohuapinpai)
    CheckBox mCbHaohuapinpai;
    @BindView(R2.id.cb_select_xinnengyuan)
    CheckBox mCbXinnengyuan;

    @BindView(R2.id.iv_small_car_image)
    ImageView mIvSmallCarImage;
    @BindView(R2.id.tv_small_car_name)
    TextView mTvSmallCarName;
    @BindView(R2.id.iv_small_car_arrow)
    ImageView mIvSmallCarArrow;
    @BindView(R2.id.ll_select_small_car)
    LinearLayout mLlSelectSmallCar;

    @BindView(R2.id.iv_suv_image)
    ImageView mIvSuvImage;
    @BindView(R2.id.tv_suv_name)
    TextView mTvSuvName;
    @BindView(R2.id.iv_suv_arrow)
    ImageView mIvSuvArrow;
    @BindView(R2.id.ll_select_suv)
    LinearLayout mLlSelectSuv;

    @BindView(R2.id.iv_mpv_image)
    ImageView mIvMpvImage;
    @BindView(R2.id.tv_mpv_name)
    TextView mTvMpvName;
    @BindView(R2.id.iv_mpv_arrow)
    ImageView mIvMpvArrow;
    @BindView(R2.id.ll_select_mpv)
    LinearLayout mLlSelectMpv;

    /**
     * Container for the detail grid; at most one group's grid is shown at a time, and
     * refreshLabels hides it after every selection change.
     */
    @BindView(R2.id.level_detail_list)
    LinearLayout mLevelDetailList;
    /**
     * Made visible only when the option set has no luxury-brand detail, at the same moment that
     * brand's frame is hidden.
     */
    @BindView(R2.id.fl_shade)
    FrameLayout mFlShade;
    @BindView(R2.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R2.id.view_detail_line)
    View mViewDetailLine;
    @BindView(R2.id.fl_haohuapinpai)
    FrameLayout mFlHaohuapinpai;
    @BindView(R2.id.fl_xinnengyuan)
    FrameLayout mFlXinnengyuan;

    private Context context;
    private FiltrateLevelPresenter requester;
    private FiltrateLevelAdapter adapter;
    /**
     * Expansion flags for the three group headers; onViewClicked keeps at most one of them true,
     * and refreshLabels clears all three.
     */
    private boolean smallCarExpanded, suvExpanded, mpvExpanded;
    /**
     * Picks which ConfigManager set is edited (1 to 6); it is also the key passed to replaceConfig
     * and the presenter.
     */
    private int levelTyep;

    /**
     * Group members in option order, rebuilt on each show; the adapter gets these same objects, so
     * grid clicks change the live config.
     */
    List<ConfigBean.CarOptionDetailBean> smallCarList = new ArrayList<>();
    List<ConfigBean.CarOptionDetailBean> suvList = new ArrayList<>();
    List<ConfigBean.CarOptionDetailBean> mpvList = new ArrayList<>();

    /**
     * Single-option details found by their le code in loadOptions; they are not cleared between
     * shows.
     */
    ConfigBean.CarOptionDetailBean paocheDetail;
    ConfigBean.CarOptionDetailBean mianbaoDetail;
    ConfigBean.CarOptionDetailBean pikaDetail;
    ConfigBean.CarOptionDetailBean haohuapinpaiDetail;
    ConfigBean.CarOptionDetailBean xinnengyuanDetail;

    /**
     * Set to false on each show and to true only in onSelectFinished; dismiss reads it to choose
     * between keeping and restoring.
     */
    public boolean confirmed = false;
    /**
     * Live entry taken from ConfigManager; every selection change in this popup is written into
     * its detail beans.
     */
    private ConfigBean config;
    /**
     * Copy made when the popup opens, used by dismiss to undo the edits when the user leaves
     * without confirming.
     */
    private ConfigBean resultConfig;
    /**
     * Both flags are always 0 and are passed unchanged on every count request.
     */
    private final int goTopFlag = 0;
    private final int futureCarFlag = 0;
    /**
     * Builds the presenter, inflates and binds the layout, then configures the window; the options
     * themselves load only later, in showAsDropDown.
     */
    public FiltrateLevelPopupWindow(Context context, int levelType) {
        this.context = context;
        this.levelTyep = levelType;
        requester = new FiltrateLevelPresenter(this);
        View rootView = LayoutInflater.from(this.context).inflate(R.layout.carmodel_popup_filtrate_level, null);
        setContentView(rootView);
        ButterKnife.bind(this, rootView);
        initView();
    }

    /**
     * Runs after ButterKnife.bind, because it needs the bound check boxes and RecyclerView.
     * Focusable with outside touches off, so the popup takes input until it is dismissed.
     */
    private void initView() {
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setAnimationStyle(R.style.carmodel_ranklist_popmenu_animation);
        setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(R.color.carmodel_c_00_000000)));
        setOutsideTouchable(false);
        setFocusable(true);
        mCbPaoche.setOnCheckedChangeListener(this);
        mCbMianbao.setOnCheckedChangeListener(this);
        mCbPika.setOnCheckedChangeListener(this);
        mCbHaohuapinpai.setOnCheckedChangeListener(this);
        mCbXinnengyuan.setOnCheckedChangeListener(this);
        // Detail grid lays out four option cells per row.
        mRecyclerView.setLayoutManager(new GridLayoutManager(context, 4));
        adapter = new FiltrateLevelAdapter(context);
        adapter.setOnLevelClickListener(this);
        mRecyclerView.setAdapter(adapter);
    }


    /**
     * Only levelTyep 1 to 6 selects a set; any other value leaves config as it was.
     */
    private void loadOptions() {
        switch (levelTyep) {
            case 1:
                config = ConfigManager.getInstance().primaryConfigs.get(2);
                break;
            case 2:
                config = ConfigManager.getInstance().secondaryConfigs.get(2);
                break;
            case 3:
                config = ConfigManager.getInstance().tertiaryConfigs.get(2);
                break;
            case 4:
                config = ConfigManager.getInstance().quaternaryConfigs.get(2);
                break;
            case 5:
                config = ConfigManager.getInstance().quinaryConfigs.get(2);
                break;
            case 6:
                config = ConfigManager.getInstance().senaryConfigs.get(2);
                break;
        }
        // Snapshot taken before any bind below, since binding can already change isSetelect
        // through the check box listeners.
        resultConfig = ConfigManager.copyConfig(this.config);
        // Clearing is needed because the popup can be shown many times and the lists are fields.
        if (smallCarList.size() != 0) smallCarList.clear();
        if (suvList.size() != 0) suvList.clear();
        if (mpvList.size() != 0) mpvList.clear();
        for (ConfigBean.CarOptionBean option : this.config.optionList) {
            List<ConfigBean.CarOptionDetailBean> subList = option.optionDetailBeans;
            for (ConfigBean.CarOptionDetailBean sub : subList) {
                // le: 1小车 2SUV 3MPV 4跑车 5面包 6皮卡 7豪华品牌 8新能源
                switch (sub.le) {
                    case 1:
                        smallCarList.add(sub);
                        break;
                    case 2:
                        suvList.add(sub);
                        break;
                    case 3:
                        mpvList.add(sub);
                        break;
                    case 4:
                        paocheDetail = sub;
                        break;
                    case 5:
                        mianbaoDetail = sub;
                        break;
                    case 6:
                        pikaDetail = sub;
                        break;
                    case 7:
                        haohuapinpaiDetail = sub;
                        break;
                    case 8:
                        xinnengyuanDetail = sub;
                        break;
                }
            }
        }
        // Check box listeners were attached in initView, so any setChecked here that changes state
        // calls onCheckedChanged, which writes the same value back and starts a count request.
        bindCheckBox(paocheDetail, mCbPaoche);
        bindCheckBox(mianbaoDetail, mCbMianbao);
        bindCheckBox(pikaDetail, mCbPika);
        // Luxury and new-energy options may be missing from a set; their frames are then hidden
        // instead of bound.
        if (haohuapinpaiDetail == null) {
            mFlHaohuapinpai.setVisibility(View.GONE);
            mFlShade.setVisibility(View.VISIBLE);
        } else {
            mCbHaohuapinpai.setChecked(haohuapinpaiDetail.isSetelect);
            mCbHaohuapinpai.setText(haohuapinpaiDetail.tipAll);
        }
        if (xinnengyuanDetail == null) {
            mFlXinnengyuan.setVisibility(View.GONE);
        } else {
            mCbXinnengyuan.setChecked(xinnengyuanDetail.isSetelect);
            mCbXinnengyuan.setText(xinnengyuanDetail.tipAll);
        }
        // Draws the three group headers from the freshly sorted lists; every list must hold at
        // least one element, since its first tipAll is the default label.
        refreshLabels();
        // showAsDropDown replaces this text with its own loading text right after this method
        // returns.
        mButton.setStart("正在查询中...");
        mButton.setStateSelectListener(this);
        adapter.notifyDataSetChanged();
    }

    /**
     * Shows the first selected member's tipAll, or the group's first tipAll when nothing is
     * selected or the selected tip is "全部"; e.g. only item 2 selected with tip "紧凑型" gives item
     * 2's tipAll, checked. Needs a non-empty list.
     */
    private void bindGroupCheckBox(List<ConfigBean.CarOptionDetailBean> groupList, CheckBox cb) {
        boolean isChecked = false;
        ConfigBean.CarOptionDetailBean checkedDetail = null;
        for (ConfigBean.CarOptionDetailBean groupSub : groupList) {
            if (groupSub.isSetelect) {
                isChecked = true;
                checkedDetail = groupSub;
                break;
            }
        }
        if (checkedDetail == null || checkedDetail.tip.equals("全部")) {
            cb.setText(groupList.get(0).tipAll);
        } else {
            cb.setText(checkedDetail.tipAll);
        }
        cb.setChecked(isChecked);
    }

    /**
     * Copies the detail's state and label into the box; a null detail is not handled here.
     */
    private void bindCheckBox(ConfigBean.CarOptionDetailBean detail, CheckBox cb) {
        cb.setChecked(detail.isSetelect);
        cb.setText(detail.tipAll);
    }

    /**
     * Called for user taps and for programmatic setChecked alike; it stores the new state on the
     * matching detail and then requests a new count.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        int id = buttonView.getId();
        if (id == R.id.cb_select_paoche) {
            paocheDetail.isSetelect = isChecked;
        } else if (id == R.id.cb_select_mianbao) {
            mianbaoDetail.isSetelect = isChecked;
        } else if (id == R.id.cb_select_pika) {
            pikaDetail.isSetelect = isChecked;
        } else if (id == R.id.cb_select_haohuapinpai) {
            haohuapinpaiDetail.isSetelect = isChecked;
        } else if (id == R.id.cb_select_xinnengyuan) {
            xinnengyuanDetail.isSetelect = isChecked;
        }
        mButton.setStart("正在查询中...");
        requester.loadSelectList(selNumTag, goTopFlag, futureCarFlag, levelTyep);
    }

    /**
     * Only le 1 to 3 selects a group; other values leave the copied list empty, yet the labels
     * still redraw and a count is still requested.
     */
    @Override
    public void onLevelClick(int firstClass, int secondClass, int thirdClass, int le) {
        // Copy of the group list, but it holds the same detail objects, so the flag changes below
        // land in the live config.
        List<ConfigBean.CarOptionDetailBean> list = new ArrayList<>();
        switch (le) {
            case 1:
                list.addAll(smallCarList);
                break;
            case 2:
                list.addAll(suvList);
                break;
            case 3:
                list.addAll(mpvList);
                break;
        }
        // Makes the group single-choice: the tapped index toggles and all others clear. With item
        // 0 selected and thirdClass 2, item 0 becomes false and item 2 true; a second tap on item
        // 2 leaves none selected.
        for (int i = 0; i < list.size(); i++) {
            list.get(i).isSetelect = (i == thirdClass) ? !list.get(i).isSetelect : false;
        }
        // Also collapses the open grid and resets the arrows, so each pick closes the detail list.
        refreshLabels();
        mButton.setStart("正在查询中...");
        requester.loadSelectList(selNumTag, goTopFlag, futureCarFlag, levelTyep);
    }

    /**
     * Resets expansion and arrow state, then for each group finds the first selected member. The
     * label is that member's tip, or the first member's tipAll when the tip is "全部" or nothing is
     * selected, with the highlight colour and selected icon only when a member is selected.
     */
    private void refreshLabels() {
        smallCarExpanded = suvExpanded = mpvExpanded = false;
        mIvSmallCarArrow.setImageDrawable(context.getResources().getDrawable(R.drawable.carmodel_xuanche_ico_shaixuan_nor_red));
        mIvSuvArrow.setImageDrawable(context.getResources().getDrawable(R.drawable.carmodel_xuanche_ico_shaixuan_nor_red));
        mIvMpvArrow.setImageDrawable(context.getResources().getDrawable(R.drawable.carmodel_xuanche_ico_shaixuan_nor_red));
        mLevelDetailList.setVisibility(View.GONE);
        ConfigBean.CarOptionDetailBean modSmall = null;
        boolean isSetmodSmall = false;
        for (ConfigBean.CarOptionDetailBean mod : smallCarList) {
            if (mod.isSetelect) {
                isSetmodSmall = true;
                modSmall = mod;
                break;
            }
        }
        if (isSetmodSmall) {
            if (modSmall.tip.equals("全部"))
                mTvSmallCarName.setText(smallCarList.get(0).tipAll);
            else mTvSmallCarName.setText(modSmall.tip);
            mIvSmallCarImage.setImageDrawable(context.getResources().getDrawable(R.drawable.carmodel_ic_select_car_filter_sedan_selected));
            mTvSmallCarName.setTextColor(context.getResources().getColor(R.color.carmodel_c_FF4b3a));
        } else {
            mTvSmallCarName.setText(smallCarList.get(0).tipAll);
            mTvSmallCarName.setTextColor(context.getResources().getColor(R.color.carmodel_c_222222));
            mIvSmallCarImage.setImageDrawable(context.getResources().getDrawable(R.drawable.carmodel_ic_select_car_filter_sedan_nor));
        }
        ConfigBean.CarOptionDetailBean modSuv = null;
        boolean isSetmodSuv = false;
        for (ConfigBean.CarOptionDetailBean mod : suvList) {
            if (mod.isSetelect) {
                isSetmodSuv = true;
                modSuv = mod;
                break;
            }
        }
        if (isSetmodSuv) {
            if (modSuv.tip.equals("全部"))
                mTvSuvName.setText(suvList.get(0).tipAll);
            else mTvSuvName.setText(modSuv.tip);
            mIvSuvImage.setImageDrawable(context.getResources().getDrawable(R.drawable.carmodel_ic_select_car_filter_suv_selected));
            mTvSuvName.setTextColor(context.getResources().getColor(R.color.carmodel_c_FF4b3a));
        } else {
            mTvSuvName.setText(suvList.get(0).tipAll);
            mTvSuvName.setTextColor(context.getResources().getColor(R.color.carmodel_c_222222));
            mIvSuvImage.setImageDrawable(context.getResources().getDrawable(R.drawable.carmodel_ic_select_car_filter_suv_nor));
        }

        ConfigBean.CarOptionDetailBean modMpv = null;
        boolean isSetmodMpv = false;
        for (ConfigBean.CarOptionDetailBean mod : mpvList) {
            if (mod.isSetelect) {
                isSetmodMpv = true;
                modMpv = mod;
                break;
            }
        }
        if (isSetmodMpv) {
            if (modMpv.tip.equals("全部"))
                mTvMpvName.setText(mpvList.get(0).tipAll);
            else mTvMpvName.setText(modMpv.tip);
            mIvMpvImage.setImageDrawable(context.getResources().getDrawable(R.drawable.carmodel_ic_select_car_filter_mpv_selected));
            mTvMpvName.setTextColor(context.getResources().getColor(R.color.carmodel_c_FF4b3a));
        } else {
            mTvMpvName.setText(mpvList.get(0).tipAll);
            mTvMpvName.setTextColor(context.getResources().getColor(R.color.carmodel_c_222222));
            mIvMpvImage.setImageDrawable(context.getResources().getDrawable(R.drawable.carmodel_ic_select_car_filter_mpv_nor));
        }
    }

    /**
     * 点击查看x款车：保留本次配置并关闭，通知监听
     */
    @Override
    public void onSelectFinished() {
        // Must be set before dismiss, because dismiss checks it to decide whether to restore the
        // snapshot.
        confirmed = true;
        dismiss();
        if (listener != null) listener.onConfirm();
    }

    /**
     * 如果不是因为onSelectFinished()导致的dismiss
     * 那就要还原为本次进入之前的状态
     */
    @Override
    public void dismiss() {
        // Covers every way the window closes, including a tap on the confirm button, which reaches
        // here with confirmed already true.
        super.dismiss();
        // Writes the snapshot back at slot 2 of the same set, so the edits made since opening are
        // dropped.
        if (!confirmed) ConfigManager.replaceConfig(levelTyep, 2, resultConfig);
    }

    /**
     * No loading state is handled here; the button text is set before each request instead.
     */
    @Override
    public void onRequestStart(String tag) {

    }

    /**
     * A count of 0 turns the button into an error state; any other count, e.g. 12, shows as
     * "有12款车符合条件".
     */
    @Override
    public void onRequestSuccess(String tag, Object result) {
        switch (tag) {
            case selNumTag:
                CarSelectConditionListBean conditionListBean = (CarSelectConditionListBean) result;
                if (mButton != null) {
                    if (conditionListBean.count == 0) mButton.setError("暂无符合条件车款");
                    else
                        mButton.setFinish("有" + conditionListBean.count + "款车符合条件");
                }
                break;
        }
    }

    /**
     * Any failure of the count request shows the network-error text on the button.
     */
    @Override
    public void onRequestFail(String tag, Throwable t) {
        switch (tag) {
            case selNumTag:
                if (mButton != null) {
                    mButton.setError("网络异常");
                }
                break;
        }
    }

    /**
     * Always lets the presenter deliver results, even after the popup is dismissed.
     */
    @Override
    public boolean canReceive() {
        return true;
    }

    /**
     * Shows the window first, then resets confirmed and reloads the options, so every opening
     * starts from the current config with a fresh snapshot.
     */
    @Override
    public void showAsDropDown(View anchor) {
        super.showAsDropDown(anchor);
        confirmed = false;
        loadOptions();
        // Overwrites the text set inside loadOptions, so the first count request shows the loading
        // message.
        mButton.setStart("正在加载中...");
        requester.loadSelectList(selNumTag, goTopFlag, futureCarFlag, levelTyep);
    }

    /**
     * Accordion for the three group headers: tapping one collapses the others, and tapping the
     * open one closes it.
     */
    @OnClick({R2.id.ll_select_small_car, R2.id.ll_select_suv, R2.id.ll_select_mpv})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.ll_select_small_car) {
            suvExpanded = mpvExpanded = false;
            smallCarExpanded = !smallCarExpanded;
            if (smallCarExpanded) {
                // Hands the group list and its le code to the adapter; the code returns through
                // onLevelClick to pick the same group.
                adapter.setItems(smallCarList, 1);
                mLevelDetailList.setVisibility(View.VISIBLE);
                mIvSmallCarArrow.setImageDrawable(context.getResources().getDrawable(R.drawable.carmodel_xuanche_ico_shaixuan_press_red));
                mIvMpvArrow.setImageDrawable(context.getResources().getDrawable(R.drawable.carmodel_xuanche_ico_shaixuan_nor_red));
                mIvSuvArrow.setImageDrawable(context.getResources().getDrawable(R.drawable.carmodel_xuanche_ico_shaixuan_nor_red));
                // Each header uses its own pointer-line drawable under the opened grid.
                mViewDetailLine.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.carmodel_xuanche_line1_jiantou));
            } else {
                mLevelDetailList.setVisibility(View.GONE);
                mIvSmallCarArrow.setImageDrawable(context.getResources().getDrawable(R.drawable.carmodel_xuanche_ico_shaixuan_nor_red));
            }
        } else if (id == R.id.ll_select_suv) {
            smallCarExpanded = mpvExpanded = false;
            suvExpanded = !suvExpanded;
            if (suvExpanded) {
                adapter.setItems(suvList, 2);
                mLevelDetailList.setVisibility(View.VISIBLE);
                mIvSuvArrow.setImageDrawable(context.getResources().getDrawable(R.drawable.carmodel_xuanche_ico_shaixuan_press_red));
                mIvSmallCarArrow.setImageDrawable(context.getResources().getDrawable(R.drawable.carmodel_xuanche_ico_shaixuan_nor_red));
                mIvMpvArrow.setImageDrawable(context.getResources().getDrawable(R.drawable.carmodel_xuanche_ico_shaixuan_nor_red));
                mViewDetailLine.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.carmodel_xuanche_line3_jiantou));
            } else {
                mLevelDetailList.setVisibility(View.GONE);
                mIvSuvArrow.setImageDrawable(context.getResources().getDrawable(R.drawable.carmodel_xuanche_ico_shaixuan_nor_red));
            }
        } else if (id == R.id.ll_select_mpv) {
            smallCarExpanded = suvExpanded = false;
            mpvExpanded = !mpvExpanded;
            if (mpvExpanded) {
                adapter.setItems(mpvList, 3);
                mLevelDetailList.setVisibility(View.VISIBLE);
                mIvMpvArrow.setImageDrawable(context.getResources().getDrawable(R.drawable.carmodel_xuanche_ico_shaixuan_press_red));
                mIvSmallCarArrow.setImageDrawable(context.getResources().getDrawable(R.drawable.carmodel_xuanche_ico_shaixuan_nor_red));
                mIvSuvArrow.setImageDrawable(context.getResources().getDrawable(R.drawable.carmodel_xuanche_ico_shaixuan_nor_red));
                mViewDetailLine.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.carmodel_xuanche_line2_jiantou));
            } else {
                mLevelDetailList.setVisibility(View.GONE);
                mIvMpvArrow.setImageDrawable(context.getResources().getDrawable(R.drawable.carmodel_xuanche_ico_shaixuan_nor_red));
            }
        }
    }


    /**
     * Called only from onSelectFinished, after the window has been dismissed with confirmed set to
     * true.
     */
    public interface OnConfirmListener {
        void onConfirm();
    }

    private OnConfirmListener listener;

    /**
     * Optional; a null listener leaves confirmation silent.
     */
    public void setListener(OnConfirmListener listener) {
        this.listener = listener;
    }
}
