/*
 * Shows a filtered car list for one selection type (where 1, 3 or 5), with a row of filter tabs, a
 * sort checkbox and a strip of removable labels for the chosen options. onCreate takes the type's
 * ConfigBean list from ConfigManager and applies any guide answers, then builds the label adapter
 * and a single FiltrateCarFragment for that type. Brand and config tabs open child screens, while
 * price, level and sort open popups over a fading shade. A popup confirm, a removed label and a
 * RESULT_REFRESH return each end in carFragment.reloadCars(), and dismissing a popup or resuming
 * clears the tabs so the same tab can fire again.
 */
package com.ralvadex.carmodel.view.activity;

import carmodel.presenter.FiltrateEventPresenter;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.adapter.FragmentViewPagerAdapter;
import com.ralvadex.carmodel.adapter.SelectedLabelsAdapter;
import com.ralvadex.carmodel.bean.ConfigBean;
import com.ralvadex.carmodel.bean.SelectCarParamsBean;
import com.ralvadex.carmodel.common.BasePresenter;
import com.ralvadex.carmodel.common.BaseCarModelActivity;
import com.ralvadex.carmodel.common.BaseCarModelFragment;
import com.ralvadex.carmodel.common.ConfigManager;
import com.ralvadex.carmodel.utils.EventorUtils2;
import com.ralvadex.carmodel.utils.GsonProvider;
import com.ralvadex.carmodel.view.fragment.FiltrateCarFragment;
import com.ralvadex.carmodel.widget.popupwindow.FiltrateLevelPopupWindow;
import com.ralvadex.carmodel.widget.popupwindow.FiltrateOrderPopupWindow;
import com.ralvadex.carmodel.widget.popupwindow.FiltratePricePopupWindow;
import com.ralvadex.libcommon.widgets.navigation.BPNavigationView;
import com.sudi.route.annotation.ActivityRouter;
import com.sudi.route.annotation.IntentParam;

import java.util.ArrayList;
import java.util.List;

@ActivityRouter(path = "xuanche.supercarselegate", desc = "选车")
public class FiltrateSelectCarActivity extends BaseCarModelActivity implements CompoundButton.OnCheckedChangeListener, PopupWindow.OnDismissListener, RadioGroup.OnCheckedChangeListener, SelectedLabelsAdapter.OnLabelClickListener {

    /**
     * Result code that onActivityResult treats as a request to rebuild the labels and reload the
     * cars.
     */
    public static final int RESULT_REFRESH = 4444;
    /**
     * Extra set to true on the intents that open the brand and config screens.
     */
    public static final String KEY_IS_FILTRATE_ACTIVITY = "S_KEY_IS_FILTRATE_ACTIVITY";

    /**
     * Request code shared by both child screens; onActivityResult never reads it, only the result
     * code.
     */
    private static final int REQUEST_CODE_FILTRATE = 3333;

    /**
     * Also handed to the fragment, every popup and both child screens; loadConfigData replaces any
     * value other than 1, 3 or 5 with 1.
     */
    @IntentParam(key = "S_KEY_WHERE")
    int where;// 选车类型：1 条件选车，3 新能源选车，5 豪华选车
    @IntentParam(key = "title")
    String title;//标题
    @IntentParam(key = "params")
    String params;//选车引导页选中的条件（SelectCarParamsBean的JSON数组）

    @BindView(R.id.rb_item_brand)
    RadioButton mRbItemBrand;
    @BindView(R.id.rb_item_price)
    RadioButton mRbItemPrice;
    @BindView(R.id.rb_item_level)
    RadioButton mRbItemLevel;
    @BindView(R.id.rb_item_config)
    RadioButton mRbItemConfig;
    @BindView(R.id.rg_item_filtrate)
    RadioGroup mRgItemFiltrate;
    @BindView(R.id.cb_item_order)
    CheckBox mCbItemOrder;
    @BindView(R.id.carmodel_home_newcar_filtrate)
    LinearLayout mLlFiltrate;
    @BindView(R.id.car_horizontal_selected_rlv)
    RecyclerView mLabelRecyclerView;
    @BindView(R.id.carmodel_rank_list_shade)
    View mViewShade;
    @BindView(R.id.carmodel_vp_content)
    ViewPager mVpContent;
    @BindView(R.id.carmodel_title)
    BPNavigationView mTitleView;

    private Unbinder unbinder;
    /**
     * Refers to the list held in ConfigManager's field for this type, not a copy, so clearing
     * isSetelect in onLabelClick changes that shared list.
     */
    private List<ConfigBean> configBeans;
    private SelectedLabelsAdapter labelsAdapter;
    private FiltrateOrderPopupWindow orderPopupWindow;
    private FiltratePricePopupWindow pricePopupWindow;
    private FiltrateLevelPopupWindow levelPopupWindow;

    private static final String PROPERTY_ALPHA = "alpha";
    private static final int ANIMATION_DURATION = 200;
    /**
     * Holds only carFragment, so the pager has a single page.
     */
    private List<BaseCarModelFragment> fragments;
    private FiltrateCarFragment carFragment;

    /**
     * Each call builds a fresh FiltrateEventPresenter, as getPresenter does.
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
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.carmodel_activity_filter_select_car);
        unbinder = ButterKnife.bind(this);
        // loadConfigData must run before setupViews and setupPopupWindows, since both read
        // configBeans and the corrected where that it sets.
        loadConfigData();
        setupViews();
        setupPopupWindows();
    }

    public FiltrateEventPresenter newPresenter() {
        return new FiltrateEventPresenter(this);
    }

    /**
     * 根据选车类型设置标题，并取对应的configBeans
     */
    private void loadConfigData() {
        ConfigManager.getInstance();
        // Example: where 3 selects tertiaryConfigs with its own title; where 0 or 7 falls to
        // default, uses primaryConfigs and is rewritten to 1 so later code and onDestroy see a
        // known type.
        switch (where) {
            case 1:
                mTitleView.showBackButton().setTitle("条件选车");
                configBeans = ConfigManager.getInstance().primaryConfigs;
                break;
            case 3:
                mTitleView.showBackButton().setTitle("新能源选车");
                configBeans = ConfigManager.getInstance().tertiaryConfigs;
                break;
            case 5:
                mTitleView.showBackButton().setTitle("豪华选车");
                configBeans = ConfigManager.getInstance().quinaryConfigs;
                break;
            default:
                mTitleView.showBackButton().setTitle("条件选车");
                configBeans = ConfigManager.getInstance().primaryConfigs;
                where = 1;
                break;


        }
        // The guide's answers are chosen in this type's list as a pick here would choose them, so
        // the labels and the car list both carry them.
        if (params != null) {
            // params must be a JSON array of SelectCarParamsBean objects; an empty array selects
            // nothing, and malformed JSON makes Gson throw out of onCreate, since nothing here
            // catches it.
            for (SelectCarParamsBean bean : GsonProvider.getGson().fromJson(params, SelectCarParamsBean[].class)) {
                ConfigManager.selectOption(bean.getKey(), bean.getValue(), bean.getTip(), where);
            }
        }


    }

    /**
     * 初始化View中的数据
     */
    private void setupViews() {
        mLabelRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // Built from configBeans after the guide answers were applied, so those answers already
        // show as labels.
        labelsAdapter = new SelectedLabelsAdapter(this, configBeans);
        labelsAdapter.setLabelListener(this);
        mLabelRecyclerView.setAdapter(labelsAdapter);
        // The activity listens to both the tab group and the sort checkbox; the view type picks
        // which onCheckedChanged overload runs.
        mRgItemFiltrate.setOnCheckedChangeListener(this);
        mCbItemOrder.setOnCheckedChangeListener(this);

        // The fragment gets where to load cars for this type; popups, label removals and
        // child-screen results later call reloadCars on this same instance.
        carFragment = FiltrateCarFragment.newInstance(where);
        fragments = new ArrayList<>();
        fragments.add(carFragment);
        FragmentViewPagerAdapter adapter = new FragmentViewPagerAdapter(getSupportFragmentManager(), fragments);
        mVpContent.setAdapter(adapter);
    }

    /**
     * 初始化顶部popupWindow
     */
    private void setupPopupWindows() {
        // Each popup is built for this where, calls onDismiss here when it closes and reloads the
        // car list on confirm; only the price and level confirms also send a tracking click.
        orderPopupWindow = new FiltrateOrderPopupWindow(this, where);
        orderPopupWindow.setOnDismissListener(this);
        orderPopupWindow.setListener(new FiltrateLevelPopupWindow.OnConfirmListener() {

            @Override
            public void onConfirm() {
                carFragment.reloadCars();
            }
        });
        pricePopupWindow = new FiltratePricePopupWindow(this, where);
        pricePopupWindow.setOnDismissListener(this);
        pricePopupWindow.setListener(new FiltrateLevelPopupWindow.OnConfirmListener() {
            @Override
            public void onConfirm() {
                EventorUtils2.trackClick("jiage");
                carFragment.reloadCars();
            }

        });
        levelPopupWindow = new FiltrateLevelPopupWindow(this, where);
        levelPopupWindow.setOnDismissListener(this);
        levelPopupWindow.setListener(new FiltrateLevelPopupWindow.OnConfirmListener() {

            @Override
            public void onConfirm() {
                EventorUtils2.trackClick("jibie");
                carFragment.reloadCars();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After unbind the bound view fields are null, so nothing later here may touch them.
        unbinder.unbind();
        // Reads the config asset again and hands its JSON to the ConfigManager update for this
        // where; since loadConfigData already limited where to 1, 3 or 5, the default branch does
        // nothing.
        new Thread(new Runnable() {
            @Override
            public void run() {
                String configJson = ConfigManager.readConfigAsset(getApplicationContext());
                switch (where) {
                    case 1:
                        ConfigManager.getInstance().updatePrimaryConfigs(configJson);
                        break;
                    case 3:
                        ConfigManager.getInstance().updateTertiaryConfigs(configJson);
                        break;
                    case 5:
                        ConfigManager.getInstance().updateQuinaryConfigs(configJson);
                        break;
                    default:
                        break;
                }
            }
        }).run();
    }

    /**
     * configIndex, optionIndex and detailIndex index configBeans, then optionList, then
     * optionDetailBeans. An index out of range throws, and nothing here catches it.
     */
    @Override
    public void onLabelClick(int configIndex, int optionIndex, int detailIndex) {
        /**取消被删除标签对应选项的选中**/
        ConfigBean configBean = configBeans.get(configIndex);
        if (configBean != null) {
            List<ConfigBean.CarOptionBean> optionList = configBean.optionList;
            if (optionList != null) {
                ConfigBean.CarOptionBean carOptionBean = optionList.get(optionIndex);
                if (carOptionBean != null) {
                    List<ConfigBean.CarOptionDetailBean> optionDetailBeans = carOptionBean.optionDetailBeans;
                    if (optionDetailBeans != null) {
                        ConfigBean.CarOptionDetailBean detailBean = optionDetailBeans.get(detailIndex);
                        if (detailBean != null) {
                            detailBean.isSetelect = false;
                        }
                    }
                }
            }
        }

        /**价格项（下标1）时，一并取消倒数第二个选项的选中**/
        if (configIndex == 1 && configBean != null) {
            List<ConfigBean.CarOptionBean> optionList = configBean.optionList;
            if (optionList != null) {
                ConfigBean.CarOptionBean carOptionBean = optionList.get(optionIndex);
                if (carOptionBean != null) {
                    List<ConfigBean.CarOptionDetailBean> optionDetailBeans = carOptionBean.optionDetailBeans;
                    if (optionDetailBeans != null) {
                        // For the price config the second-to-last detail of the same option is
                        // cleared too; with six details that is index 4, and fewer than two
                        // details gives a negative index.
                        ConfigBean.CarOptionDetailBean detailBean = optionDetailBeans.get(carOptionBean.optionDetailBeans.size() - 2);
                        if (detailBean != null) {
                            detailBean.isSetelect = false;
                        }
                    }
                }
            }
        }

        // Rebuilding the labels from the updated list drops the removed label, and reloadCars then
        // requests the cars again.
        labelsAdapter.setConfigs(configBeans);
        carFragment.reloadCars();
    }

    /**
     * Listener for the order checkbox. The radio group is cleared first so that only one filter
     * stays active. When onDismiss unchecks the box, isChecked is false, so no popup reopens.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        mRgItemFiltrate.clearCheck();
        if (isChecked) {
            showOrderPopup();
        }
    }

    /**
     * 显示popupWindow
     */
    private void showOrderPopup() {
        try {
            // isFinishing keeps a popup from opening on an activity that is closing; any exception
            // from showing is swallowed, so a failed show just leaves no popup.
            if (!isFinishing()) {
                orderPopupWindow.showAsDropDown(mLlFiltrate);
                fadeInShade();
            }
        } catch (Exception e) {
            // do nothing
        }
    }

    private void showPricePopup() {
        try {
            if (!isFinishing()) {
                // Index 1 of configBeans is taken as the price config, the same index onLabelClick
                // treats as price; a list with fewer than two entries throws into the swallowed
                // catch.
                pricePopupWindow.showWithConfig(mLlFiltrate, configBeans.get(1));
                fadeInShade();
            }
        } catch (Exception e) {
            // do nothing
        }
    }

    private void showLevelPopup() {
        try {
            if (!isFinishing()) {
                levelPopupWindow.showAsDropDown(mLlFiltrate);
                fadeInShade();
            }
        } catch (Exception e) {
            // do nothing
        }
    }

    /**
     * 遮罩渐显
     */
    private void fadeInShade() {
        // The shade is made visible as the fade starts, so its alpha change from 0 to 1 over 200
        // ms can be seen.
        ObjectAnimator animator = ObjectAnimator.ofFloat(mViewShade, PROPERTY_ALPHA, 0f, 1f)
                .setDuration(ANIMATION_DURATION);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                mViewShade.setVisibility(View.VISIBLE);
            }
        });
        animator.start();
    }

    /**
     * 遮罩渐隐
     */
    private void fadeOutShade() {
        ObjectAnimator animator = ObjectAnimator.ofFloat(mViewShade, PROPERTY_ALPHA, 1f, 0f)
                .setDuration(ANIMATION_DURATION);
        // Once the fade reaches 0 the shade is set GONE, so it no longer shows or takes space.
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationStart(animation);
                mViewShade.setVisibility(View.GONE);
            }
        });
        animator.start();
    }

    /**
     * Tab group listener. RadioGroup.clearCheck reports checkedId -1, which matches no branch, so
     * clearing in onDismiss, onResume or the sort listener opens nothing; each isChecked test
     * confirms the button is the one now checked.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        try {
            if (checkedId == R.id.rb_item_brand) {
                if (mRbItemBrand.isChecked()) {
                    // Brand choice happens in a separate screen that gets this where and the
                    // filtrate flag; its result comes back through onActivityResult, as the config
                    // screen's does.
                    Intent intent = new Intent(this, FiltrateBrandActivity.class);
                    intent.putExtra("S_KEY_WHERE", where);
                    intent.putExtra(KEY_IS_FILTRATE_ACTIVITY, true);
                    startActivityForResult(intent, REQUEST_CODE_FILTRATE);
                }
            } else if (checkedId == R.id.rb_item_price) {
                if (mRbItemPrice.isChecked()) {
                    showPricePopup();
                }
            } else if (checkedId == R.id.rb_item_level) {
                if (mRbItemLevel.isChecked()) {
                    showLevelPopup();
                }
            } else if (checkedId == R.id.rb_item_config) {
                if (mRbItemConfig.isChecked()) {
                    Intent intent = new Intent(this, FiltrateConfigActivity.class);
                    intent.putExtra("S_KEY_WHERE", where);
                    intent.putExtra(KEY_IS_FILTRATE_ACTIVITY, true);
                    startActivityForResult(intent, REQUEST_CODE_FILTRATE);
                }
            } else if (checkedId == R.id.cb_item_order) {
                if (mCbItemOrder.isChecked()) {
                    EventorUtils2.trackClick("paixu");
                    showOrderPopup();
                }
            }
        } catch (Exception e) {
            // do nothing
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code is checked, so either child screen returning RESULT_REFRESH
        // refreshes the labels and reloads the cars, while a cancel or any other code changes
        // nothing.
        switch (resultCode) {
            case RESULT_REFRESH:
                refreshLabels();
                if (carFragment != null) {
                    carFragment.reloadCars();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onDismiss() {
        // Clearing both controls lets the same tab or the sort box open its popup again on the
        // next tap, since a RadioGroup reports only a change of the checked button.
        mRgItemFiltrate.clearCheck();
        mCbItemOrder.setChecked(false);
        fadeOutShade();
    }

    /**
     * handle when Activity resume
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Returning from the brand or config screen leaves that tab checked; clearing it here lets
        // a second tap on the same tab fire again.
        mRgItemFiltrate.clearCheck();
        mCbItemOrder.setChecked(false);
    }

    /**
     * refresh the labels adapter
     */
    public void refreshLabels() {
        // Rebuilds the label strip from configBeans; the else branch builds and attaches the
        // adapter if setupViews has not yet done so.
        if (labelsAdapter != null) {
            labelsAdapter.setConfigs(configBeans);
        } else {
            labelsAdapter = new SelectedLabelsAdapter(this, configBeans);
            labelsAdapter.setLabelListener(this);
            mLabelRecyclerView.setAdapter(labelsAdapter);
        }
    }

    @Override
    public void onRequestStart(String method) {

    }

    @Override
    public void onRequestSuccess(String method, Object data) {

    }

    @Override
    public void onRequestFail(String method, Throwable e) {

    }

}
