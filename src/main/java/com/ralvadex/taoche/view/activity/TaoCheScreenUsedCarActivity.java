/*
 * Shows a used-car list whose query is driven by a list of filter labels, selectedItems. Labels
 * come from the launch JSON, from the price and age popups, from the brand and config filter
 * screens returned through onActivityResult, and from the list fragment's own filter callback.
 * Each source edits selectedItems through addOrReplaceItem, removeItemsOfType or
 * mergeUserTypeItems; the sort popup is the exception and sets sortValue directly.
 * refreshFilterData then derives each query string from the labels and hands them to
 * TaoCheScreenCarFragment, while the horizontal adapter shows the same list. The radio group and
 * the order checkbox open the popups or screens, and they are cleared again on dismiss and on
 * resume.
 */
package com.ralvadex.taoche.view.activity;

import carmodel.presenter.ResultObserver;
import carmodel.presenter.SimplePresenter;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.ralvadex.data.Eventor;
import com.ralvadex.libcommon.locate.model.CommonCityBean;
import com.ralvadex.taoche.R;
import com.ralvadex.taoche.adapter.FragmentViewPagerAdapter;
import com.ralvadex.taoche.adapter.ListUtils;
import com.ralvadex.taoche.adapter.TaoCheSelectAdapter;
import com.ralvadex.taoche.bean.TaoCheBrandBean;
import com.ralvadex.taoche.bean.TaoCheCarParamBean;
import com.ralvadex.taoche.bean.TaoCheFilterHolder;
import com.ralvadex.taoche.bean.TaoCheFilterSerialBean;
import com.ralvadex.taoche.bean.TaoCheSelectBean;
import com.ralvadex.taoche.common.BaseCarModelActivity;
import com.ralvadex.taoche.common.BaseCarModelFragment;
import com.ralvadex.taoche.common.BasePresenter;
import com.ralvadex.taoche.utils.ConfigProxy;
import com.ralvadex.taoche.utils.EventorUtils2;
import com.ralvadex.taoche.utils.FilterParamsBuilder;
import com.ralvadex.taoche.utils.GsonFactory;
import com.ralvadex.taoche.utils.ModuleRouter;
import com.ralvadex.taoche.utils.NumberUtils;
import com.ralvadex.taoche.view.fragment.TaoCheScreenCarFragment;
import com.ralvadex.taoche.widget.popupwindow.CarAgeFilterPopup;
import com.ralvadex.taoche.widget.popupwindow.CarFilterPopup;
import com.ralvadex.taoche.widget.popupwindow.CarPricePopup;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sudi.route.annotation.ActivityRouter;
import com.sudi.route.annotation.IntentParam;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * Label types used throughout are integers: 1 brand (mbid), 2 price, 3 age, 4 user type, 5
 * mileage, 6 car level, 8 serial (brandid key), 9 monthly pay, 10 volume, 11 gearbox and 12
 * emission. Type 7 appears only in resetFilterType, where it resets the sort list.
 */
@ActivityRouter(path = "taoche/selectCar", host = "draronoApp", desc = "筛选二手车")
public class TaoCheScreenUsedCarActivity extends BaseCarModelActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener, PopupWindow.OnDismissListener, RadioGroup.OnCheckedChangeListener, TaoCheSelectAdapter.LabelSelectListener, TaoCheScreenCarFragment.FilterListener {
    private static final int ANIMATION_DURATION = 200;
    private static final String ALPHA_PROPERTY = "alpha";
    private static final String PARAM_MASTER_BRAND_ID = "mbid";
    private static final String PARAM_BRAND_ID = "brandid";
    private static final String PARAM_PRICE = "price";
    private static final String PARAM_USER_TYPE = "usertype";
    private static final String PARAM_AGE = "age";
    private static final String PARAM_MILEAGE = "config_mili";
    private static final String PARAM_CAR_LEVEL_ID = "carlevelid";
    private static final String PARAM_MONTHLY_PAY = "config_monthly_pay";
    /**
     * Request codes passed to startActivityForResult; onActivityResult uses them to tell the
     * config and brand screens apart.
     */
    private static int REQUEST_CONFIG_FILTER = 100;
    private static int REQUEST_BRAND_FILTER = 101;
    private static int REQUEST_OTHER = 102;
    /**
     * Filled from the "params" extra by TaoCheScreenUsedCarActivity$$ActivityRouter$$ParamInjector
     * and parsed once in parseCarParams.
     */
    @IntentParam(value = "params")
    String carParamsJson;
    private LinearLayout filterBar;
    private TextView cityText;
    private ImageView backButton;
    private RadioGroup filterGroup;
    private RadioButton brandRadio;
    private RadioButton priceRadio;
    private RadioButton ageRadio;
    private RadioButton configRadio;
    private CheckBox orderCheckBox;
    private RecyclerView selectedRecycler;
    private TaoCheScreenCarFragment carFragment;
    private List<BaseCarModelFragment> fragments;
    private CarAgeFilterPopup agePopup;
    private CarPricePopup pricePopup;
    private TaoCheSelectAdapter selectedAdapter;
    /**
     * Per-filter query strings. refreshFilterData blanks these and rebuilds them from
     * selectedItems, so a value written anywhere else lasts only until the next refresh.
     */
    private String priceValue;
    private String brandId;
    private String serialId;
    private String ageValue;
    private String mileageValue;
    private String userTypeValue;
    private String carLevelValue;
    /**
     * Set only by the sort popup and never blanked, so the chosen order survives any edit to the
     * labels.
     */
    private String sortValue;
    private String volumeValue;
    private String monthlyPayValue;
    private String gearboxValue;
    private String emissionValue;
    /**
     * The current brand and serial choices, passed to the brand filter screen so it opens with
     * them selected. Each is null when there is no choice.
     */
    private TaoCheBrandBean brandBean;
    private TaoCheFilterSerialBean serialBean;
    /**
     * Initialised from ConfigProxy.getFirstConfig. onCityChanged compares against it to decide
     * whether a reload is needed.
     */
    private String cityId;
    private CarFilterPopup sortPopup;
    private ViewPager contentPager;
    private View shadeView;
    private final String cityKey;
    /**
     * The label list. This same instance is given to TaoCheSelectAdapter in initViews, so what is
     * edited here is what the row shows after setItems.
     */
    private List<TaoCheSelectBean> selectedItems;
    private List<TaoCheCarParamBean> paramBeans;

    /**
     * Both presenter accessors build a new SimplePresenter on every call rather than sharing one.
     */
    @Override
    public BasePresenter createPresenter() {
        return this.createScreenPresenter();
    }

    @Override
    public Object getPresenter() {
        return this.createScreenPresenter();
    }

    /**
     * selectedItems must exist before initViews hands it to the adapter, so it is created here.
     */
    public TaoCheScreenUsedCarActivity() {
        this.cityKey = "KEY_CITY";
        this.selectedItems = new ArrayList<>();
        this.paramBeans = new ArrayList<>();
    }

    /**
     * Wraps one filter as a one-element JSON array, the shape parseCarParams expects. For example,
     * key price, value 5-10 and name N give [{"paramKey":"price","paramValue":"5-10","name":"N"}],
     * with the key order left to HashMap.
     */
    public static Intent createIntent(Context context, String paramKey, String paramValue, String name) {
        Intent intent = new Intent(context, TaoCheScreenUsedCarActivity.class);
        HashMap<String, String> map = new HashMap<>();
        map.put("paramKey", paramKey);
        map.put("paramValue", paramValue);
        map.put("name", name);
        String paramJson = GsonFactory.createGson().toJson(map);
        intent.putExtra("params", "[" + paramJson + "]");
        return intent;
    }

    /**
     * params must already be a JSON array of paramKey/paramValue/name objects.
     */
    public static Intent createIntentWithParams(Context context, String params) {
        Intent intent = new Intent(context, TaoCheScreenUsedCarActivity.class);
        intent.putExtra("params", params);
        return intent;
    }

    /**
     * The order matters here. initViews creates the fragment and adapter that the refresh at the
     * end of parseCarParams uses, and initPopups reads the ageValue that the parse leaves behind.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.taoche_activity_taoche_screen_used_car);
        this.initViews();
        this.parseCarParams();
        this.initPopups();
    }

    public SimplePresenter createScreenPresenter() {
        return new SimplePresenter(this);
    }

    private void initViews() {
        this.backButton = this.findViewById(R.id.taoche_screen_back);
        this.cityText = this.findViewById(R.id.taoche_screen_right);
        this.filterBar = this.findViewById(R.id.taoche_taoche_car_filter);
        this.filterGroup = this.findViewById(R.id.rg_item_filter);
        this.brandRadio = this.findViewById(R.id.rb_item_brand);
        this.priceRadio = this.findViewById(R.id.rb_item_price);
        this.ageRadio = this.findViewById(R.id.rb_item_age);
        this.configRadio = this.findViewById(R.id.rb_item_config);
        this.orderCheckBox = this.findViewById(R.id.cb_item_order);
        this.contentPager = this.findViewById(R.id.taoche_vp_content);
        this.shadeView = this.findViewById(R.id.taoche_used_car_list_shade);
        this.selectedRecycler = this.findViewById(R.id.car_horizontal_selected_rlv);
        this.orderCheckBox.setOnCheckedChangeListener(this);
        this.filterGroup.setOnCheckedChangeListener(this);
        this.backButton.setOnClickListener(this);
        this.cityText.setOnClickListener(this);
        // The pager holds only this fragment. It receives every filter parameter and reports its
        // own picks back through onFilterChanged.
        this.carFragment = TaoCheScreenCarFragment.newInstance();
        this.carFragment.setFilterListener(this);
        this.fragments = new ArrayList<>();
        this.fragments.add(this.carFragment);
        FragmentViewPagerAdapter adapter = new FragmentViewPagerAdapter(this.getSupportFragmentManager(), this.fragments);
        this.contentPager.setAdapter(adapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // The selected labels scroll sideways.
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        this.selectedRecycler.setLayoutManager(layoutManager);
        this.selectedAdapter = new TaoCheSelectAdapter(this, this.selectedItems);
        this.selectedAdapter.setOnLabelSelectListener(this);
        this.selectedRecycler.setAdapter(this.selectedAdapter);
        // The city id and the displayed name come from ConfigProxy; onCityChanged replaces both
        // later.
        this.cityId = ConfigProxy.getFirstConfig();
        this.cityText.setText(ConfigProxy.getThirdConfig());
    }

    /**
     * Turns the launch JSON into labels. Keys match case-insensitively and unknown keys are
     * ignored. Any exception, such as malformed JSON or an entry without paramKey, stops the loop
     * and also skips the final refreshFilterData, leaving only the labels added so far.
     */
    private void parseCarParams() {
        try {
            if (!TextUtils.isEmpty(this.carParamsJson)) {
                Gson gson = GsonFactory.createGson();
                this.paramBeans = gson.fromJson(this.carParamsJson, new TypeToken<List<TaoCheCarParamBean>>() {
                }.getType());
                for (int i = 0; i < this.paramBeans.size(); i++) {
                    TaoCheCarParamBean carParamBean = this.paramBeans.get(i);
                    // mbid also builds brandBean so that the brand filter screen opens with this
                    // brand selected.
                    if (carParamBean.paramKey.equalsIgnoreCase("mbid")) {
                        this.brandId = carParamBean.paramValue;
                        TaoCheSelectBean brandBean = new TaoCheSelectBean(1, carParamBean.name, carParamBean.paramValue, true);
                        this.selectedItems.add(brandBean);
                        this.brandBean = new TaoCheBrandBean();
                        this.brandBean.setBs_Id(carParamBean.paramValue);
                        this.brandBean.setBs_Name(carParamBean.name);
                    } else {
                        TaoCheSelectBean labelBean;
                        if (carParamBean.paramKey.equalsIgnoreCase("price")) {
                            this.priceValue = carParamBean.paramValue;
                            labelBean = new TaoCheSelectBean(2, carParamBean.name, carParamBean.paramValue, true);
                            this.selectedItems.add(labelBean);
                            // Marks entries of the shared price list whose name and value both
                            // equal the incoming value, ignoring case; all other entries keep
                            // their current state.
                            List<TaoCheSelectBean> carPriceList = TaoCheFilterHolder.getCarPriceList();
                            for (int j = 0; j < carPriceList.size(); j++) {
                                if (carPriceList.get(j).getName().equalsIgnoreCase(carParamBean.paramValue) && carPriceList.get(j).getValue().equalsIgnoreCase(carParamBean.paramValue)) {
                                    carPriceList.get(j).setSelect(true);
                                }
                            }
                        } else if (carParamBean.paramKey.equalsIgnoreCase("age")) {
                            // Age values are strings such as 3-5; initPopups later turns them into
                            // slider positions.
                            this.ageValue = carParamBean.paramValue;
                            labelBean = new TaoCheSelectBean(3, carParamBean.name, carParamBean.paramValue, true);
                            this.selectedItems.add(labelBean);
                        } else if (carParamBean.paramKey.equalsIgnoreCase("usertype")) {
                            this.userTypeValue = carParamBean.paramValue;
                            String name = carParamBean.name;
                            if (!TextUtils.isEmpty(this.userTypeValue) && !TextUtils.isEmpty(name)) {
                                TaoCheSelectBean label;
                                String[] values;
                                String[] names;
                                // A single name/value pair gives one label. When only one of the
                                // two contains commas, nothing is added.
                                if (!this.userTypeValue.contains(",") || !name.contains(",")) {
                                    if (!this.userTypeValue.contains(",") && !name.contains(",")) {
                                        label = new TaoCheSelectBean(4, name, this.userTypeValue, true);
                                        this.selectedItems.add(label);
                                    }
                                } else {
                                    // Comma-separated values and names are paired by position
                                    values = this.userTypeValue.split(",");
                                    names = name.split(",");
                                    // Unequal counts add nothing. For example, value 1,2 with
                                    // names A,B gives the labels A=1 and B=2.
                                    if (values.length == names.length) {
                                        for (int j = 0; j < values.length; j++) {
                                            label = new TaoCheSelectBean(4, names[j], values[j], true);
                                            this.selectedItems.add(label);
                                        }
                                    }
                                }
                            }
                        } else if (carParamBean.paramKey.equalsIgnoreCase("config_mili")) {
                            this.mileageValue = carParamBean.paramValue;
                            labelBean = new TaoCheSelectBean(5, carParamBean.name, carParamBean.paramValue, true);
                            this.selectedItems.add(labelBean);
                        } else if (carParamBean.paramKey.equalsIgnoreCase("carlevelid")) {
                            this.carLevelValue = carParamBean.paramValue;
                            labelBean = new TaoCheSelectBean(6, carParamBean.name, carParamBean.paramValue, true);
                            this.selectedItems.add(labelBean);
                        } else if (carParamBean.paramKey.equalsIgnoreCase("brandid")) {
                            // The brandid key is stored as the serial id and becomes a type-8
                            // label.
                            this.serialId = carParamBean.paramValue;
                            labelBean = new TaoCheSelectBean(8, carParamBean.name, carParamBean.paramValue, true);
                            this.selectedItems.add(labelBean);
                        } else if (carParamBean.paramKey.equalsIgnoreCase("config_monthly_pay")) {
                            this.monthlyPayValue = carParamBean.paramValue;
                            labelBean = new TaoCheSelectBean(9, carParamBean.name, carParamBean.paramValue, true);
                            this.selectedItems.add(labelBean);
                        }
                    }
                }
            }
            // This runs even when carParamsJson is empty, so the fragment always receives an
            // initial set of parameters, possibly all empty.
            this.refreshFilterData();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each popup callback dismisses its popup, updates state and reloads. All three popups report
     * dismissal to the same onDismiss.
     */
    private void initPopups() {
        try {
            this.sortPopup = new CarFilterPopup(this);
            this.sortPopup.setOnFilterSelectedListener(new CarFilterPopup.OnFilterSelectedListener() {
                @Override
                public void onSelected(String text, String value) {
                    TaoCheScreenUsedCarActivity.this.sortPopup.dismiss();
                    // The sort choice is kept outside selectedItems, so it produces no label in
                    // the row.
                    TaoCheScreenUsedCarActivity.this.sortValue = value;
                    TaoCheScreenUsedCarActivity.this.refreshFilterData();
                }
            });
            this.pricePopup = new CarPricePopup(this);
            this.pricePopup.setOnPriceSelectedListener(new CarPricePopup.OnPriceSelectedListener() {
                @Override
                public void onSelected(String text, String value) {
                    TaoCheScreenUsedCarActivity.this.pricePopup.dismiss();
                    // Choosing 不限 blanks the price and drops the type-2 label. Any other choice
                    // overwrites the existing price label in place.
                    if ("不限".equals(text)) {
                        TaoCheScreenUsedCarActivity.this.priceValue = "";
                        TaoCheScreenUsedCarActivity.this.removeItemsOfType(2);
                    } else {
                        TaoCheScreenUsedCarActivity.this.priceValue = value;
                        TaoCheSelectBean label = new TaoCheSelectBean(2, text, value, true);
                        TaoCheScreenUsedCarActivity.this.addOrReplaceItem(label);
                    }
                    TaoCheScreenUsedCarActivity.this.refreshFilterData();
                }
            });
            this.agePopup = new CarAgeFilterPopup(this);
            // Presets the age slider from a launch value: 3-5 gives a range of 30 to 50. The
            // factor of ten matches showAgePopup and the 0 to 120 full range.
            if (!TextUtils.isEmpty(this.ageValue) && this.ageValue.contains("-")) {
                String[] ages = this.ageValue.split("-");
                int minAge = NumberUtils.parseIntSafe(ages[0]).intValue() * 10;
                int maxAge = NumberUtils.parseIntSafe(ages[1]).intValue() * 10;
                this.agePopup.setAgeRange(minAge, maxAge);
            }
            this.agePopup.setOnAgeSelectedListener(new CarAgeFilterPopup.OnAgeSelectedListener() {
                @Override
                public void onSelected(String ageText, String value) {
                    TaoCheScreenUsedCarActivity.this.agePopup.dismiss();
                    if ("不限".equals(ageText)) {
                        TaoCheScreenUsedCarActivity.this.ageValue = "";
                        TaoCheScreenUsedCarActivity.this.removeItemsOfType(3);
                    } else {
                        TaoCheScreenUsedCarActivity.this.ageValue = value;
                        TaoCheSelectBean label = new TaoCheSelectBean(3, ageText, value, true);
                        TaoCheScreenUsedCarActivity.this.addOrReplaceItem(label);
                    }
                    TaoCheScreenUsedCarActivity.this.refreshFilterData();
                }
            });
            // Dismissing any popup routes to onDismiss, which unchecks the bar and hides the
            // shade.
            this.sortPopup.setOnDismissListener(this);
            this.pricePopup.setOnDismissListener(this);
            this.agePopup.setOnDismissListener(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRequestStart(String requestTag) {

    }

    @Override
    public void onRequestSuccess(String requestTag, Object data) {

    }

    @Override
    public void onRequestFail(String requestTag, Throwable throwable) {

    }

    /**
     * clearCheck elsewhere fires this listener with -1, which matches no branch. Each branch also
     * checks isChecked, so only a real selection opens anything. Exceptions from the popup or
     * screen being opened are printed and swallowed.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        try {
            if (checkedId == R.id.rb_item_brand) {
                if (this.brandRadio.isChecked()) {
                    this.openBrandFilter();
                }
            } else if (checkedId == R.id.rb_item_price) {
                if (this.priceRadio.isChecked()) {
                    this.showPricePopup();
                }
            } else if (checkedId == R.id.rb_item_age) {
                if (this.ageRadio.isChecked()) {
                    EventorUtils2.trackRefTypeClick("chelingtiaojian", "", "second");
                    this.showAgePopup();
                }
            } else if (checkedId == R.id.rb_item_config) {
                if (this.configRadio.isChecked()) {
                    EventorUtils2.trackRefTypeClick("shaixuan", "", "second");
                    this.openConfigFilter();
                }
            } else if (checkedId == R.id.cb_item_order && this.orderCheckBox.isChecked()) {
                EventorUtils2.trackRefTypeClick("paixu", "", "second");
                this.showSortPopup();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Listener for the order checkbox. Clearing the radio group first unchecks any filter button.
     * An uncheck, such as the one onDismiss makes, only clears the group and opens nothing.
     */
    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        this.filterGroup.clearCheck();
        if (isChecked) {
            EventorUtils2.trackRefTypeClick("paixu", "", "second");
            this.showSortPopup();
        }
    }

    /**
     * The shade fades in even when the popup is already showing; it fades out only through
     * onDismiss.
     */
    private void showPricePopup() {
        if (!this.isFinishing()) {
            if (this.pricePopup != null && !this.pricePopup.isShowing()) {
                this.pricePopup.showWithRange(this.filterBar, this.priceValue);
            }
            this.fadeInShade();
        }
    }

    /**
     * Sets the slider before showing. A value like 2-6 gives 20 to 60, an empty value gives the
     * full 0 to 120, and a non-empty value without a dash keeps the previous range.
     */
    private void showAgePopup() {
        if (!this.isFinishing()) {
            if (this.agePopup != null && !this.agePopup.isShowing()) {
                if (!TextUtils.isEmpty(this.ageValue)) {
                    if (this.ageValue.contains("-")) {
                        String[] ages = this.ageValue.split("-");
                        int minAge = NumberUtils.parseIntSafe(ages[0]).intValue() * 10;
                        int maxAge = NumberUtils.parseIntSafe(ages[1]).intValue() * 10;
                        this.agePopup.setAgeRange(minAge, maxAge);
                    }
                } else {
                    this.agePopup.setAgeRange(0, 120);
                }
                this.agePopup.showAsDropDown(this.filterBar);
            }
            this.fadeInShade();
        }
    }

    private void showSortPopup() {
        if (!this.isFinishing()) {
            if (this.sortPopup != null && !this.sortPopup.isShowing()) {
                this.sortPopup.showAsDropDown(this.filterBar);
            }
            this.fadeInShade();
        }
    }

    /**
     * FilterParamsBuilder turns the current labels into the seven strings the config screen takes.
     * They are read by position, so the array must have at least seven entries.
     */
    private void openConfigFilter() {
        String[] params = FilterParamsBuilder.buildFilterParams(this.selectedItems);
        Intent configFilter = TaoCheScreenUsedCarFilterConfigActivity.newIntent(this, params[0], params[1], params[2], params[3], params[4], params[5], params[6]);
        this.startActivityForResult(configFilter, REQUEST_CONFIG_FILTER);
    }

    /**
     * The two key names tell the brand screen which extras to return. onActivityResult reads the
     * same names, so they must stay in step.
     */
    private void openBrandFilter() {
        Intent intent = TaoCheBrandFilterActivity.createIntent(this, "S_KEY_BrandParamKey", "S_KEY_SerialParamKey", this.brandBean, this.serialBean);
        this.startActivityForResult(intent, REQUEST_BRAND_FILTER);
    }

    /**
     * The chosen city comes back as a JSON string in the KEY_CITY extra. A null observable means
     * nothing opens, and errors are ignored.
     */
    private void openCitySelector() {
        Observable<Intent> observable = ModuleRouter.openCitySelector(this, "", "KEY_CITY");
        if (observable != null) {
            observable.subscribe(new ResultObserver() {
                @Override
                public void handleSuccess(Object data) {
                    this.handleCityIntent((Intent) data);
                }

                public void handleCityIntent(Intent data) {
                    String city = data.getStringExtra("KEY_CITY");
                    TaoCheScreenUsedCarActivity.this.onCityChanged(city);
                }

                @Override
                public void handleError(Throwable error) {
                }
            });
        }
    }

    /**
     * The shade is made visible at the start so the 0 to 1 alpha change is seen over the 200 ms.
     */
    private void fadeInShade() {
        ObjectAnimator animator = ObjectAnimator.ofFloat(this.shadeView, "alpha", 0.0f, 1.0f).setDuration(200L);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                TaoCheScreenUsedCarActivity.this.shadeView.setVisibility(View.VISIBLE);
            }
        });
        animator.start();
    }

    /**
     * The shade is set to GONE only when the 200 ms fade ends, so it stays on screen while it
     * fades.
     */
    private void fadeOutShade() {
        ObjectAnimator animator = ObjectAnimator.ofFloat(this.shadeView, "alpha", 1.0f, 0.0f).setDuration(200L);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationStart(animation);
                TaoCheScreenUsedCarActivity.this.shadeView.setVisibility(View.GONE);
            }
        });
        animator.start();
    }

    /**
     * Shared by all three popups: it resets the bar and hides the shade. Unchecking the order box
     * fires the checkbox listener with false, which only clears the group again.
     */
    @Override
    public void onDismiss() {
        this.filterGroup.clearCheck();
        this.orderCheckBox.setChecked(false);
        this.fadeOutShade();
    }

    /**
     * Clearing on return, for example from the brand or config screen, lets the same radio button
     * fire its change listener next time, because RadioGroup reports only changes.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (this.filterGroup != null) {
            this.filterGroup.clearCheck();
        }
        if (this.orderCheckBox != null) {
            this.orderCheckBox.setChecked(false);
        }
    }

    /**
     * Resets the shared TaoCheFilterHolder state, which parseCarParams and resetFilterType mark,
     * once the activity is finishing.
     */
    @Override
    public void finish() {
        super.finish();
        TaoCheFilterHolder.reset();
    }

    // Rebuilds the query values from the selected labels and reloads the list
    private void refreshFilterData() {
        try {
            // Blanking first makes selectedItems the only source of these values, so a removed
            // label clears its filter. sortValue is not blanked and cityId is not touched.
            this.brandId = "";
            this.priceValue = "";
            this.ageValue = "";
            this.userTypeValue = "";
            this.mileageValue = "";
            this.carLevelValue = "";
            this.serialId = "";
            this.monthlyPayValue = "";
            this.volumeValue = "";
            this.gearboxValue = "";
            this.emissionValue = "";
            // With no labels, every value stays empty. For repeated types the later label wins,
            // except type 4, whose values are joined.
            if (this.carFragment != null && !ListUtils.isEmpty(this.selectedItems)) {
                for (int i = 0; i < this.selectedItems.size(); i++) {
                    TaoCheSelectBean bean = this.selectedItems.get(i);
                    if (bean.getType() == 1) {
                        this.brandId = bean.getValue();
                    } else if (bean.getType() == 2) {
                        this.priceValue = bean.getValue();
                    } else if (bean.getType() == 3) {
                        this.ageValue = bean.getValue();
                    } else if (bean.getType() == 4) {
                        // User types are comma-joined without duplicates by matching whole
                        // comma-delimited items. Labels 1, 2, 1 give 1,2, and an existing 12 does
                        // not hide a new 1.
                        if (TextUtils.isEmpty(this.userTypeValue)) {
                            this.userTypeValue = bean.getValue();
                        } else if (!("," + this.userTypeValue + ",").contains("," + bean.getValue() + ",")) {
                            this.userTypeValue = this.userTypeValue + "," + bean.getValue();
                        }
                    } else if (bean.getType() == 5) {
                        this.mileageValue = bean.getValue();
                    } else if (bean.getType() == 6) {
                        this.carLevelValue = bean.getValue();
                    } else if (bean.getType() == 8) {
                        this.serialId = bean.getValue();
                    } else if (bean.getType() == 9) {
                        this.monthlyPayValue = bean.getValue();
                    } else if (bean.getType() == 10) {
                        this.volumeValue = bean.getValue();
                    } else if (bean.getType() == 11) {
                        this.gearboxValue = bean.getValue();
                    } else if (bean.getType() == 12) {
                        this.emissionValue = bean.getValue();
                    }
                }
            }
            // The adapter is refreshed from the same list before the fragment receives the rebuilt
            // parameters, together with the separately held sortValue.
            this.selectedAdapter.setItems(this.selectedItems);
            this.carFragment.setFilterParams(this.brandId, this.serialId, this.priceValue, this.ageValue, this.userTypeValue, this.mileageValue, this.carLevelValue, this.sortValue, this.monthlyPayValue, this.volumeValue, this.gearboxValue, this.emissionValue);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK changes nothing.
        if (resultCode == RESULT_OK) {
            // The config screen returns each filter as its own extra. A missing or empty extra
            // removes that filter's labels, so the screen's full state replaces the current one.
            if (requestCode == REQUEST_CONFIG_FILTER) {
                if (data != null) {
                    String userType = data.getStringExtra("usertype");
                    if (TextUtils.isEmpty(userType)) {
                        this.removeItemsOfType(4);
                    } else {
                        this.applyUserTypeJson(userType);
                    }
                    this.readFilterExtra(data, 5);
                    this.readFilterExtra(data, 6);
                    this.readFilterExtra(data, 9);
                    this.readFilterExtra(data, 10);
                    this.readFilterExtra(data, 11);
                    this.readFilterExtra(data, 12);
                }
                // Reloads even when data is null; in that case the labels are unchanged.
                this.refreshFilterData();
            } else if (requestCode == REQUEST_BRAND_FILTER) {
                // At most one of brand or serial ends up as a label, because a non-empty serial id
                // overwrites the brand choice held in select.
                TaoCheSelectBean select = null;
                if (data != null) {
                    String json = data.getStringExtra("S_KEY_BrandParamKey");
                    if (!TextUtils.isEmpty(json)) {
                        // A brand JSON without an id still replaces brandBean but yields no label.
                        this.brandBean = GsonFactory.createGson().fromJson(json, TaoCheBrandBean.class);
                        if (this.brandBean != null) {
                            this.brandId = this.brandBean.getBs_Id();
                            if (!TextUtils.isEmpty(this.brandId)) {
                                select = new TaoCheSelectBean(1, this.brandBean.getBs_Name(), this.brandId, true);
                            }
                        }
                    } else {
                        // An empty brand extra clears brandBean, and an empty serial extra clears
                        // serialBean, so the next brand screen opens without them.
                        this.brandBean = null;
                    }

                    String serial = data.getStringExtra("S_KEY_SerialParamKey");
                    if (!TextUtils.isEmpty(serial)) {
                        this.serialBean = GsonFactory.createGson().fromJson(serial, TaoCheFilterSerialBean.class);
                        if (this.serialBean != null) {
                            this.serialId = this.serialBean.getCsId();
                            if (!TextUtils.isEmpty(this.serialId)) {
                                select = new TaoCheSelectBean(8, this.serialBean.getCsShowName(), this.serialId, true);
                            }
                        }
                    } else {
                        this.serialBean = null;
                    }
                    // Existing brand and serial labels are dropped whenever data is present. When
                    // neither is returned, both filters end up cleared.
                    if (!ListUtils.isEmpty(this.selectedItems)) {
                        Iterator<TaoCheSelectBean> iterator = this.selectedItems.iterator();
                        while (iterator.hasNext()) {
                            TaoCheSelectBean item = iterator.next();
                            if (item.getType() == 1 || item.getType() == 8) {
                                iterator.remove();
                            }
                        }
                    }
                    if (select != null) {
                        this.selectedItems.add(select);
                    }
                    // Unlike the config branch, this reload runs only when data is present.
                    this.refreshFilterData();
                }
            } else if (requestCode == REQUEST_OTHER) {
            }

        }
    }

    /**
     * The type argument picks which extra to read and which labels to remove. The label that is
     * added is decoded from the JSON, so its own type field decides which existing label it
     * overwrites.
     */
    private void readFilterExtra(Intent intent, int type) {
        String tag = "";
        if (type == 5) {
            tag = intent.getStringExtra("config_mili");
        } else if (type == 6) {
            tag = intent.getStringExtra("carlevelid");
        } else if (type == 9) {
            tag = intent.getStringExtra("config_monthly_payment");
        } else if (type == 10) {
            tag = intent.getStringExtra("config_volume");
        } else if (type == 11) {
            tag = intent.getStringExtra("config_gearbox");
        } else if (type == 12) {
            tag = intent.getStringExtra("config_emission");
        }
        if (!TextUtils.isEmpty(tag)) {
            TaoCheSelectBean selectBean = GsonFactory.createGson().fromJson(tag, TaoCheSelectBean.class);
            this.addOrReplaceItem(selectBean);
        } else {
            this.removeItemsOfType(type);
        }
    }

    /**
     * position indexes selectedItems. Removing a brand label clears brandBean only; removing a
     * serial label clears both beans. Price, age and type 7 labels also reset their popup state.
     */
    @Override
    public void onLabelSelect(int position) {
        try {
            // An out-of-range position throws at this first lookup, and the exception is caught
            // before anything has changed.
            if (this.selectedItems.get(position).getType() == 1) {
                this.brandBean = null;
            } else if (this.selectedItems.get(position).getType() == 2) {
                this.resetFilterType(2);
            } else if (this.selectedItems.get(position).getType() == 3) {
                this.resetFilterType(3);
            } else if (this.selectedItems.get(position).getType() == 7) {
                this.resetFilterType(7);
            } else if (this.selectedItems.get(position).getType() == 8) {
                this.brandBean = null;
                this.serialBean = null;
            }
            // The label is removed only after its type has been read. The reload then recomputes
            // every value without it.
            this.selectedItems.remove(position);
            this.refreshFilterData();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Clears the shared selection marks so a popup no longer shows the removed choice. Price
     * unmarks every entry and age returns to 0 to 120. Type 7 marks only the first sort entry, so
     * that list must have one.
     */
    private void resetFilterType(int type) {
        if (type == 2) {
            TaoCheFilterHolder.resetPriceWindow();
            List<TaoCheSelectBean> pricelist = TaoCheFilterHolder.getCarPriceList();
            for (int j = 0; j < pricelist.size(); j++) {
                pricelist.get(j).setSelect(false);
            }
            if (this.pricePopup != null) {
                this.pricePopup.setPriceList(pricelist);
            }
        } else if (type == 3) {
            if (this.agePopup != null) {
                this.agePopup.setAgeRange(0, 120);
            }
        } else if (type == 7) {
            TaoCheFilterHolder.resetFilterWindow();
            List<TaoCheSelectBean> filterList = TaoCheFilterHolder.getCarFilterList();
            for (int j = 0; j < filterList.size(); j++) {
                filterList.get(j).setSelect(false);
            }
            filterList.get(0).setSelect(true);
            if (this.sortPopup != null) {
                this.sortPopup.setFilterList(filterList);
            }
        }
    }

    /**
     * Every label of the same type is overwritten with the new name and value and marked selected;
     * the new object is appended only when nothing matches. For example, with price label 5-10
     * present, choosing 10-15 edits that label and keeps its position in the row.
     */
    private void addOrReplaceItem(TaoCheSelectBean selectBean) {
        if (!ListUtils.isEmpty(this.selectedItems)) {
            boolean exist = false;
            for (int j = 0; j < this.selectedItems.size(); j++) {
                if (this.selectedItems.get(j).getType() == selectBean.getType()) {
                    this.selectedItems.get(j).setName(selectBean.getName());
                    this.selectedItems.get(j).setValue(selectBean.getValue());
                    this.selectedItems.get(j).setSelect(true);
                    exist = true;
                }
            }
            if (!exist) {
                this.selectedItems.add(selectBean);
            }
        } else {
            this.selectedItems.add(selectBean);
        }
    }

    // Adds new user-type labels and drops the ones no longer selected
    private void mergeUserTypeItems(List<TaoCheSelectBean> selects) {
        if (ListUtils.isEmpty(this.selectedItems)) {
            this.selectedItems.addAll(selects);
        } else {
            // Values are compared ignoring case. For example, type-4 labels 1 and 2 with selects 2
            // and 3 add 3 and then drop 1, leaving 2 and 3. Labels of other types are untouched.
            boolean match = false;
            for (int j = 0; j < selects.size(); j++) {
                TaoCheSelectBean selectBean = selects.get(j);
                for (int k = 0; k < this.selectedItems.size(); k++) {
                    TaoCheSelectBean bean = this.selectedItems.get(k);
                    if (bean.getType() == 4) {
                        if (bean.getValue().equalsIgnoreCase(selectBean.getValue())) {
                            // match holds the result for the last type-4 label checked. Selects
                            // added earlier in this loop are compared too, so a value repeated
                            // within selects is added only once.
                            match = true;
                            break;
                        }
                        match = false;
                    }
                }
                if (!match) {
                    this.selectedItems.add(selectBean);
                }
            }
            // Second pass: type-4 labels whose value is not among selects are removed through the
            // iterator.
            Iterator<TaoCheSelectBean> iterator = this.selectedItems.iterator();
            while (iterator.hasNext()) {
                TaoCheSelectBean bean = iterator.next();
                if (bean.getType() == 4) {
                    match = false;
                    for (int k = 0; k < selects.size(); k++) {
                        if (selects.get(k).getValue().equalsIgnoreCase(bean.getValue())) {
                            match = true;
                            break;
                        }
                        match = false;
                    }
                    if (!match) {
                        iterator.remove();
                    }
                }
            }
        }
    }

    /**
     * Removes through the iterator so the list can shrink during the scan. Nothing happens if no
     * label has the given type.
     */
    private void removeItemsOfType(int type) {
        if (!ListUtils.isEmpty(this.selectedItems)) {
            Iterator<TaoCheSelectBean> iterator = this.selectedItems.iterator();
            while (iterator.hasNext()) {
                TaoCheSelectBean selectBean = iterator.next();
                if (selectBean.getType() == type) {
                    iterator.remove();
                }
            }
        }
    }

    /**
     * A null name or id from the JSON becomes an empty string. The name is shown even when the id
     * is unchanged, but a reload happens only for a new id, so picking the same city again does
     * not reload.
     */
    private void onCityChanged(String currentCity) {
        Gson gson = GsonFactory.createGson();
        CommonCityBean cityBean = gson.fromJson(currentCity, CommonCityBean.class);
        if (cityBean != null) {
            if (cityBean.shortName == null) {
                cityBean.shortName = "";
            }
            this.cityText.setText(cityBean.shortName);
            if (cityBean.cityId == null) {
                cityBean.cityId = "";
            }
            if (!this.cityId.equals(cityBean.cityId)) {
                this.cityId = cityBean.cityId;
                this.cityText.setText(cityBean.shortName);
                this.refreshFilterData();
            }
        }
    }

    /**
     * Parses one paramValue/name object and pairs them by the same rules as parseCarParams. The
     * result then replaces the user-type labels through mergeUserTypeItems. An empty value or
     * name, commas on only one side, or unequal counts leave the existing labels as they are.
     */
    private void applyUserTypeJson(String usertype) {
        Gson gson = GsonFactory.createGson();
        TaoCheCarParamBean carParamBean = gson.fromJson(usertype, TaoCheCarParamBean.class);
        String userTypeValue = carParamBean.paramValue;
        String name = carParamBean.name;
        if (!TextUtils.isEmpty(userTypeValue) && !TextUtils.isEmpty(name)) {
            List<TaoCheSelectBean> selects = new ArrayList<>();
            if (userTypeValue.contains(",") && name.contains(",")) {
                String[] values = userTypeValue.split(",");
                String[] names = name.split(",");
                if (values.length == names.length) {
                    for (int j = 0; j < values.length; j++) {
                        TaoCheSelectBean label = new TaoCheSelectBean(4, names[j], values[j], true);
                        selects.add(label);
                    }
                    this.mergeUserTypeItems(selects);
                }
            } else if (!userTypeValue.contains(",") && !name.contains(",")) {
                TaoCheSelectBean label = new TaoCheSelectBean(4, name, userTypeValue, true);
                selects.add(label);
                this.mergeUserTypeItems(selects);
            }
        }
    }

    /**
     * Records a click event carrying the value. It then makes the fragment's pick the only brand
     * or serial filter by dropping type 1 and 8 labels and adding one type-8 label.
     */
    @Override
    public void onFilterChanged(String filterName, String filterValue) {
        new EventorUtils2.Builder()
                .setEventType(Eventor.Type.CLICK)
                .setTitle("remenche")
                .setPageFromId(filterValue)
                .build()
                .send();
        TaoCheSelectBean selectBean = new TaoCheSelectBean(8, filterName, filterValue, true);
        if (!ListUtils.isEmpty(this.selectedItems)) {
            Iterator<TaoCheSelectBean> iterator = this.selectedItems.iterator();
            while (iterator.hasNext()) {
                TaoCheSelectBean bean = iterator.next();
                if (bean.getType() == 1 || bean.getType() == 8) {
                    iterator.remove();
                }
            }
        }
        this.selectedItems.add(selectBean);
        this.refreshFilterData();
    }

    /**
     * Back finishes the activity, which also resets TaoCheFilterHolder. The city text opens the
     * selector, whose result arrives in onCityChanged.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.taoche_screen_back) {
            this.finish();
        } else if (v.getId() == R.id.taoche_screen_right) {
            this.openCitySelector();
            EventorUtils2.trackRefTypeClick("qiehuanchengshi", "", "second");
        }
    }
}
