/*
 * Shows a single price chart card from the first period of a ChartBean. setData fills the source
 * text and one highlighted summary line from the first bottom entry, then binds the chart through
 * a PriceChartHelper that is created lazily and reused.
 */
package com.ralvadex.carmodel.widget.chart;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.Bottom;
import com.ralvadex.carmodel.bean.ChartBean;
import com.ralvadex.carmodel.bean.ResultData;
import com.ralvadex.chart.library.charts.CombinedChart;
import com.ralvadex.carmodel.adapter.CollectionUtils;

/**
 * 车价图表，展示第一组数据
 */
public class CarPriceChartView extends LinearLayout {
    private CombinedChart combinedChart;
    private TextView bottomText;
    private TextView sourceText;
    private PriceChartHelper chartHelper;

    public CarPriceChartView(Context context) {
        this(context, null);
    }

    public CarPriceChartView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        initView(context);
    }

    private void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.carmodel_chart_car_price_veiw, this, true);
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        setBackgroundResource(R.drawable.carmodel_chart_car_price_view_bg);
        setOrientation(LinearLayout.VERTICAL);
        combinedChart = view.findViewById(R.id.chart_combined);
        bottomText = view.findViewById(R.id.tv_bottom);
        sourceText = view.findViewById(R.id.tv_source);
    }

    public void setData(ChartBean chartBean) {
        if (chartBean == null) {
            return;
        }
        // An empty dataSource keeps the previous text rather than clearing it.
        if (!TextUtils.isEmpty(chartBean.dataSource)) {
            sourceText.setText(chartBean.dataSource);
        }
        // With no periods it returns before binding, so the chart keeps what it showed before.
        if (CollectionUtils.isEmpty(chartBean.resultList)) {
            return;
        }

        ResultData resultData = chartBean.resultList.get(0);
        if (resultData.bottom != null && !resultData.bottom.isEmpty()) {
            Bottom bottom = resultData.bottom.get(0);

            // Two spaces separate title and value, and coloring starts at the title's length. For
            // example, title "A" and value "B" give "A  B", so indices 1 to 4 are colored: both
            // spaces and the value.
            String content = String.format("%s  %s", bottom.title, bottom.value);
            SpannableString spanBottom = new SpannableString(content);
            spanBottom.setSpan(new ForegroundColorSpan(Color.parseColor("#FF4B3B")), bottom.title.length(),
                    content.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            bottomText.setText(spanBottom);
        }

        // The helper is built once per view and reused for each later setData call.
        if (chartHelper == null) {
            chartHelper = new PriceChartHelper(combinedChart, getContext());
        }

        chartHelper.bindData(resultData, chartBean.guidePrice);
    }

    public void releaseChart() {
        combinedChart.dpppddd();
    }
}
