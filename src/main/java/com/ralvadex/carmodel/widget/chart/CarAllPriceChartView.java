/*
 * Renders a price-distribution card whose data comes from a CarAllPriceChartBean holding two
 * ChartBean sets, chartBeanLuoCheJia and chartBeanLuoDiJia; only one is shown at a time.
 * setPriceData always starts on the chartBeanLuoCheJia set and calls setData. setData fills the
 * title, the month tabs and the first period, and hands each ResultData to setChartData (chart
 * plus extra-fee labels) and setBottomData (summary rows). onClick switches the period, opens the
 * feedback screen, reports explain clicks or opens a two-item dialog that reloads setData with the
 * other set. isLuoDiJiaSelected and sourcePage are shared state that decide which tracking events
 * fire.
 */
package com.ralvadex.carmodel.widget.chart;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.support.constraint.ConstraintLayout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.Bottom;
import com.ralvadex.carmodel.bean.CarAllPriceChartBean;
import com.ralvadex.carmodel.bean.ChartBean;
import com.ralvadex.carmodel.bean.ResultData;
import carmodel.presenter.EventTracker;
import com.ralvadex.chart.library.charts.CombinedChart;
import com.ralvadex.data.Eventor;
import com.ralvadex.libcommon.address.view.SpanHighlighter;
import com.ralvadex.carmodel.adapter.CollectionUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.libcommon.widgets.dialog.DialogBuilder;
import com.ralvadex.libcommon.widgets.dialog.DialogClickListener;
import com.ralvadex.libcommon.widgets.dialog.DialogItem;
import com.drarono.router.Router;

import java.util.HashMap;
import java.util.List;

/**
 * 车价分布图，可在裸车价与落地价之间切换
 */
public class CarAllPriceChartView extends ConstraintLayout implements View.OnClickListener {

    /**
     * Up to three summary rows, filled by setBottomData in list order and hidden when the list is
     * shorter.
     */
    private TextView bottomPrice1Text;
    private TextView bottomPrice2Text;
    private TextView bottomPrice3Text;
    private TextView addPriceKeyText;
    private TextView otherPriceKeyText;
    private TextView dataExplainText;
    private TextView priceSwitchText;
    private TextView titleText;
    /**
     * The month tabs are mapped by fixed index: tab1 shows resultList entry 0, tab2 entry 1 and
     * tab3 entry 2.
     */
    private RadioButton tab3Button;
    private RadioButton tab2Button;
    private RadioButton tab1Button;
    private CarAllPriceChartBean priceBean;
    private CombinedChart combinedChart;
    /**
     * Periods of the ChartBean last passed to setData; the tab clicks in onClick index into it.
     */
    private List<ResultData> resultList;
    private PriceChartHelper chartHelper;
    /**
     * Set by setData before any setChartData call, because setChartData reads guidePrice from this
     * field.
     */
    private ChartBean chartBean;
    private ExplainClickListener explainListener;
    /**
     * Chooses between the two tracking-event names in onClick; the price dialog sets it, and
     * setPriceData resets it to false.
     */
    private boolean isLuoDiJiaSelected;
    /**
     * Attached to every tracking call; setPriceData overwrites it.
     */
    private String sourcePage = "";

    public CarAllPriceChartView(Context context) {
        this(context, null);
    }

    public CarAllPriceChartView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        initView(context);
    }

    private void initView(Context context) {

        // The layout is attached to this view itself, so the lookups below search the inflated
        // hierarchy.
        View view = LayoutInflater.from(context).inflate(R.layout.carmodel_chart_car_price_all_view, this, true);
        setLayoutParams(new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setBackgroundResource(R.drawable.carmodel_chart_car_price_view_bg);

        titleText = (TextView) view.findViewById(R.id.carmodel_chart_tv_title);
        bottomPrice1Text = (TextView) view.findViewById(R.id.carmodel_chart_tv_price1);
        bottomPrice2Text = (TextView) view.findViewById(R.id.carmodel_chart_tv_price2);
        bottomPrice3Text = (TextView) view.findViewById(R.id.carmodel_chart_tv_price3);
        dataExplainText = (TextView) view.findViewById(R.id.carmodel_chart_tv_data_explain);
        tab3Button = (RadioButton) view.findViewById(R.id.carmodel_chart_tv_tab3);
        tab2Button = (RadioButton) view.findViewById(R.id.carmodel_chart_tv_tab2);
        tab1Button = (RadioButton) view.findViewById(R.id.carmodel_chart_tv_tab1);
        // The chart is created once here and later handed to PriceChartHelper, which draws into
        // it.
        combinedChart = view.findViewById(R.id.carmodel_chart_combined);
        otherPriceKeyText = (TextView) view.findViewById(R.id.carmodel_chart_tv_car_model_other_price_key);
        addPriceKeyText = (TextView) view.findViewById(R.id.carmodel_chart_tv_car_model_add_price_key);


        dataExplainText.setOnClickListener(this);
        tab3Button.setOnClickListener(this);
        tab2Button.setOnClickListener(this);
        tab1Button.setOnClickListener(this);


        // The price-type label doubles as the dialog trigger; its text also records which set is
        // shown, as the dialog items compare against it.
        priceSwitchText = (TextView) view.findViewById(R.id.carmodel_chart_tv_luodijia);
        priceSwitchText.setOnClickListener(this);
        otherPriceKeyText.setOnClickListener(this);
        addPriceKeyText.setOnClickListener(this);
        view.findViewById(R.id.carmodel_chart_tv_feedback).setOnClickListener(this);

    }

    /**
     * sourcePage is stored before the null check, so a null bean still updates the tracking source
     * but leaves the card showing its previous data.
     */
    public void setPriceData(CarAllPriceChartBean priceBean, String sourcePage) {
        this.sourcePage = sourcePage;
        if (priceBean == null) {
            return;
        }
        this.priceBean = priceBean;
        // Each call resets to the "裸车价" set, whatever the user chose before.
        priceSwitchText.setText("裸车价");
        isLuoDiJiaSelected = false;
        // The switch label gets its arrow and becomes clickable only when the chartBeanLuoDiJia
        // set has periods; otherwise both drawable setters clear it and clicks are disabled.
        if (this.priceBean.chartBeanLuoDiJia != null && !CollectionUtils.isEmpty(this.priceBean.chartBeanLuoDiJia.resultList)) {
            priceSwitchText.setCompoundDrawablesWithIntrinsicBounds(null, null, ResourceUtils.getDrawable(R.drawable.carmodel_chart_down_red), null);
            priceSwitchText.setClickable(true);
        } else {
            priceSwitchText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            priceSwitchText.setCompoundDrawables(null, null, null, null);
            priceSwitchText.setClickable(false);
        }

        // When the chartBeanLuoCheJia set is missing or empty, setData is not called. The chart,
        // tabs and rows then keep what they showed before, and no show event is tracked.
        if (this.priceBean.chartBeanLuoCheJia != null && !CollectionUtils.isEmpty(this.priceBean.chartBeanLuoCheJia.resultList)) {
            setData(this.priceBean.chartBeanLuoCheJia);
            EventTracker.trackShowEvent("fenbutu", Eventor.getPageName(),
                    Eventor.getRefPageName(), sourcePage, "car_price");
        }

    }

    /**
     * Fills the card from one ChartBean and always selects the first period.
     */
    private void setData(ChartBean chartBean) {
        if (chartBean == null) {
            return;
        }
        this.chartBean = chartBean;
        // The title is set even when the bean has no periods, while an empty dataSource keeps the
        // previous explain text.
        titleText.setText(this.chartBean.title);
        if (!TextUtils.isEmpty(chartBean.dataSource)) {
            dataExplainText.setText(chartBean.dataSource);
        }
        if (CollectionUtils.isEmpty(chartBean.resultList)) {
            return;
        }
        resultList = chartBean.resultList;
        // The tab count follows the list size. Three periods show all tabs with left, middle and
        // right backgrounds, and two periods use left and right. Any other size (one, or more than
        // three) shows only tab1 with the standalone background, so periods beyond the first are
        // then unreachable.
        if (resultList.size() == 3) {
            tab1Button.setText(resultList.get(0).monthDes);
            tab2Button.setText(resultList.get(1).monthDes);
            tab3Button.setText(resultList.get(2).monthDes);
            tab1Button.setBackgroundResource(R.drawable.carmodel_chart_month_left_selector);
            tab2Button.setBackgroundResource(R.drawable.carmodel_chart_month_m_selector);
            tab3Button.setBackgroundResource(R.drawable.carmodel_chart_month_right_selector);
            tab3Button.setVisibility(VISIBLE);
            tab2Button.setVisibility(VISIBLE);
            tab1Button.setVisibility(VISIBLE);
        } else if (resultList.size() == 2) {
            tab1Button.setText(resultList.get(0).monthDes);
            tab2Button.setText(resultList.get(1).monthDes);
            tab1Button.setBackgroundResource(R.drawable.carmodel_chart_month_left_selector);
            tab2Button.setBackgroundResource(R.drawable.carmodel_chart_month_right_selector);
            tab3Button.setVisibility(GONE);
            tab2Button.setVisibility(VISIBLE);
            tab1Button.setVisibility(VISIBLE);
        } else {
            tab1Button.setText(resultList.get(0).monthDes);
            tab1Button.setBackgroundResource(R.drawable.carmodel_chart_month_selector);
            tab3Button.setVisibility(GONE);
            tab2Button.setVisibility(GONE);
            tab1Button.setVisibility(VISIBLE);
        }
        // Resets selection to the first period, so switching price type always lands on tab1
        // regardless of which tab was checked before.
        ResultData resultData = resultList.get(0);
        setChartData(resultData);
        tab1Button.setChecked(true);
        tab2Button.setChecked(false);
        tab3Button.setChecked(false);
        setBottomData(resultData.bottom);
    }

    /**
     * Binds one period to the chart and shows or hides the two fee labels under it.
     */
    private void setChartData(ResultData resultData) {
        // The helper is created on first use and reused, so later calls rebind the same chart
        // rather than building a new helper.
        if (chartHelper == null) {
            chartHelper = new PriceChartHelper(combinedChart, getContext());
        }
        // guidePrice comes from the current chartBean field, so the set chosen in setData supplies
        // the guide price for every tab of that set.
        chartHelper.bindData(resultData, chartBean.guidePrice);

        // The highlight starts at index 5, the length of the five-character prefix "其他费用：", so
        // only the appended amount is colored; changing the prefix length requires changing that
        // index.
        if (!TextUtils.isEmpty(resultData.getOtherPrice())) {
            otherPriceKeyText.setVisibility(VISIBLE);
            String otherPriceKey = "其他费用：" + resultData.getOtherPrice();
            SpannableString priceStr = SpanHighlighter.highlight(otherPriceKey, 5, otherPriceKey.length(), Color.parseColor("#3377ff"));
            otherPriceKeyText.setText(priceStr);
        } else {
            // INVISIBLE rather than GONE keeps the label's space in the layout when a period has
            // no such fee.
            otherPriceKeyText.setVisibility(INVISIBLE);
        }
        if (!TextUtils.isEmpty(resultData.getNoFacePrice())) {
            addPriceKeyText.setVisibility(VISIBLE);
            String addPriceKey = "车型加价：" + resultData.getNoFacePrice();
            SpannableString priceStr = SpanHighlighter.highlight(addPriceKey, 5, addPriceKey.length(), Color.parseColor("#3377ff"));
            addPriceKeyText.setText(priceStr);
        } else {
            addPriceKeyText.setVisibility(INVISIBLE);
        }
    }

    /**
     * Clicks on the tabs, feedback link, explain labels and price-type label all come through
     * here, identified by view id.
     */
    @Override
    public void onClick(View view) {

        int id = view.getId();
        if (id == R.id.carmodel_chart_tv_tab3) {
            // The event name depends on the current price type; the other price type goes through
            // trackClick with a ctitle value instead.
            if (isLuoDiJiaSelected) {
                EventTracker.trackClickEvent("luodijiafenbutu1yue",
                        sourcePage, "car_model");
            } else {
                trackClick("yigeyue");
            }
            // tab3 is visible only when setData saw three periods, which is when index 2 exists.
            setChartData(resultList.get(2));
            setBottomData(resultList.get(2).bottom);
            // The clicked RadioButton checks itself; the other two are unchecked here by hand.
            tab1Button.setChecked(false);
            tab2Button.setChecked(false);
        } else if (id == R.id.carmodel_chart_tv_tab2) {
            if (isLuoDiJiaSelected) {
                EventTracker.trackClickEvent("luodijiafenbutu3yue",
                        sourcePage, "car_model");
            } else {
                trackClick("sangeyue");
            }
            setChartData(resultList.get(1));
            setBottomData(resultList.get(1).bottom);
            tab1Button.setChecked(false);
            tab3Button.setChecked(false);

        } else if (id == R.id.carmodel_chart_tv_tab1) {
            if (isLuoDiJiaSelected) {
                EventTracker.trackClickEvent("luodijiafenbutu6yue",
                        sourcePage, "car_model");
            } else {
                trackClick("liugeyue");
            }
            setChartData(resultList.get(0));
            setBottomData(resultList.get(0).bottom);
            tab3Button.setChecked(false);
            tab2Button.setChecked(false);

        } else if (id == R.id.carmodel_chart_tv_feedback) {
            if (isLuoDiJiaSelected) {
                EventTracker.trackClickEvent("luodijiafenbutuyijianfankui", sourcePage, "car_model");
            } else {
                EventTracker.trackClickEvent("fapiaoyijianfankui", sourcePage, "car_model");
            }
            // Asks the router to open the feedback submit screen, passing this view's context as
            // the activity and an empty image-path array.
            Router.callMethod()
                    .setServicePath("ralvadex://draronoApp/personal.core")
                    .setMethodValue("startFeedBackSubmitActivity")
                    .addMethodParams("activity", getContext())
                    .addMethodParams("defaultImgPaths", new String[]{})
                    .execute();
        } else if (id == R.id.carmodel_chart_tv_data_explain) {
            if (explainListener != null) {
                explainListener.onExplainClick(ExplainClickListener.TYPE_DATA_EXPLAIN);
            }
        } else if (id == R.id.carmodel_chart_tv_car_model_other_price_key) {
            if (explainListener != null) {
                explainListener.onExplainClick(ExplainClickListener.TYPE_OTHER_PRICE);
            }
        } else if (id == R.id.carmodel_chart_tv_car_model_add_price_key) {
            if (explainListener != null) {
                explainListener.onExplainClick(ExplainClickListener.TYPE_ADD_PRICE);
            }
        } else if (id == R.id.carmodel_chart_tv_luodijia) {
            if (explainListener != null) {
                explainListener.onPriceDialogChoice(ExplainClickListener.TYPE_ADD_PRICE);
            }
            DialogItem luoChePriceItem = new DialogItem() {
                @Override
                public DialogClickListener clickListener() {
                    return new DialogClickListener() {
                        @Override
                        public void onClick(Dialog dialog) {
                            if (explainListener != null) {
                                explainListener.onPriceDialogChoice(ExplainClickListener.TYPE_DATA_EXPLAIN);
                            }
                            // Reloads only when the label shows another type, so picking the type
                            // already shown just dismisses the dialog.
                            if (priceSwitchText.getText() != null && !priceSwitchText.getText().toString().equals("裸车价")) {

                                priceSwitchText.setText("裸车价");
                                setData(priceBean.chartBeanLuoCheJia);
                                isLuoDiJiaSelected = false;
                                EventTracker.trackShowEvent("fenbutu", Eventor.getPageName(),
                                        Eventor.getRefPageName(), sourcePage, "car_price");
                            }
                            dialog.dismiss();
                        }
                    };
                }

                @Override
                public String text() {
                    return "裸车价";
                }
            };
            DialogItem luoDiPriceItem = new DialogItem() {
                @Override
                public DialogClickListener clickListener() {
                    return new DialogClickListener() {
                        @Override
                        public void onClick(Dialog dialog) {
                            if (explainListener != null) {
                                explainListener.onPriceDialogChoice(ExplainClickListener.TYPE_OTHER_PRICE);
                            }
                            // setData returns at once for a null chartBeanLuoDiJia, but the label
                            // and flag still change; setPriceData keeps this item out of reach by
                            // disabling the label unless that set has periods.
                            if (priceSwitchText.getText() != null && !priceSwitchText.getText().toString().equals("落地价")) {

                                priceSwitchText.setText("落地价");
                                isLuoDiJiaSelected = true;
                                setData(priceBean.chartBeanLuoDiJia);

                                EventTracker.trackShowEvent("luodijiafenbutu", Eventor.getPageName(),
                                        Eventor.getRefPageName(), sourcePage, "car_price");
                            }
                            dialog.dismiss();
                        }
                    };
                }

                @Override
                public String text() {
                    return "落地价";
                }
            };

            // build requires an Activity. If the view's context is not one, the cast throws and
            // the catch prints it, so no dialog appears.
            try {
                DialogBuilder.newInstance()
                        .setItems(luoChePriceItem, luoDiPriceItem)
                        .setCancelText("关闭")
                        .setCancelListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (explainListener != null) {
                                    explainListener.onPriceDialogChoice(ExplainClickListener.TYPE_DIALOG_CLOSE);
                                }
                            }
                        })
                        .build((Activity) getContext())
                        .show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * An empty or null list returns early, so the rows keep the previous period's text.
     */
    private void setBottomData(List<Bottom> bottomList) {
        if (CollectionUtils.isEmpty(bottomList)) {
            return;
        }

        // Three entries fill all rows, two hide the third row, and any other count (one, or more
        // than three) shows only the first entry.
        if (bottomList.size() == 3) {

            for (int i = 0; i < bottomList.size(); i++) {
                Bottom bottom = bottomList.get(i);
                // The span starts at title.length() and runs to the end of the formatted string.
                // For example, with a 2-character title everything from index 2 onward is colored.
                String content = String.format(getContext().getString(R.string.carmodel_chart_car_price), bottom.title, bottom.value);
                SpannableString spanBottom = new SpannableString(content);
                spanBottom.setSpan(new ForegroundColorSpan(Color.parseColor("#3377FF")), bottom.title.length(),
                        content.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                if (i == 0) {
                    bottomPrice1Text.setText(spanBottom);
                } else if (i == 1) {
                    bottomPrice2Text.setText(spanBottom);
                } else {
                    bottomPrice3Text.setText(spanBottom);
                }
            }

            bottomPrice1Text.setVisibility(VISIBLE);
            bottomPrice2Text.setVisibility(VISIBLE);
            bottomPrice3Text.setVisibility(VISIBLE);
        } else if (bottomList.size() == 2) {

            for (int i = 0; i < bottomList.size(); i++) {
                Bottom bottom = bottomList.get(i);
                String content = String.format(getContext().getString(R.string.carmodel_chart_car_price), bottom.title, bottom.value);
                SpannableString spanBottom = new SpannableString(content);
                spanBottom.setSpan(new ForegroundColorSpan(Color.parseColor("#3377FF")), bottom.title.length(),
                        content.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                if (i == 0) {
                    bottomPrice1Text.setText(spanBottom);
                } else {
                    bottomPrice2Text.setText(spanBottom);
                }
            }
            bottomPrice1Text.setVisibility(VISIBLE);
            bottomPrice2Text.setVisibility(VISIBLE);
            bottomPrice3Text.setVisibility(GONE);
        } else {
            Bottom bottom = bottomList.get(0);

            String content = String.format(getContext().getString(R.string.carmodel_chart_car_price), bottom.title, bottom.value);
            SpannableString spanBottom = new SpannableString(content);
            spanBottom.setSpan(new ForegroundColorSpan(Color.parseColor("#3377FF")), bottom.title.length(),
                    content.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            bottomPrice1Text.setText(spanBottom);

            bottomPrice1Text.setVisibility(VISIBLE);
            bottomPrice2Text.setVisibility(GONE);
            bottomPrice3Text.setVisibility(GONE);
        }
    }

    public void releaseChart() {
        combinedChart.dpppddd();
    }

    /**
     * Sends a click event whose map carries the single key "ctitle"; only the "裸车价" tab clicks use
     * it.
     */
    private void trackClick(String ctitle) {
        HashMap<String, Object> map = new HashMap<>(1);
        map.put("ctitle", ctitle);
        Eventor.trackEvent(Eventor.Type.CLICK, map);
    }

    public void setOnExplainTxtClickListener(ExplainClickListener explainListener) {
        this.explainListener = explainListener;
    }

    /**
     * Receives the view's click reports; the four type codes are shared by both callbacks, and
     * their meaning depends on which callback receives them.
     */
    public interface ExplainClickListener {
        int TYPE_DATA_EXPLAIN = 0;
        int TYPE_OTHER_PRICE = 1;
        int TYPE_ADD_PRICE = 2;
        int TYPE_DIALOG_CLOSE = 3;

        void onPriceDialogChoice(int type);

        void onExplainClick(int type);
    }
}
