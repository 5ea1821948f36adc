/*
 * Hosts a line chart that plots KeepValueBean records, one point per record. Both constructors run
 * initView, which inflates the layout, applies this view's own sizing and background, and then
 * styles the chart's axes and marker once through setupChart. setData then builds a single cubic
 * line from each record's dataYear and premiumrate. It stores the points in entries and scans them
 * to highlight the point whose value equals 5. Because createLineData replaces entries, it has to
 * run before that scan, and entries stays null until the first non-empty call.
 */
package com.ralvadex.carmodel.widget.chart;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import chart.ChartHighlight;
import chart.SdkUtils;
import chart.XAxisDateFormatter;
import chart.YAxisRateFormatter;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.KeepValueBean;
import com.ralvadex.chart.library.charts.LineChartCustom;
import com.ralvadex.chart.library.components.XAxis;
import com.ralvadex.chart.library.components.YAxis;
import com.ralvadex.chart.library.data.Entry;
import com.ralvadex.chart.library.data.LineData;
import com.ralvadex.chart.library.data.LineDataSet;
import com.ralvadex.carmodel.adapter.CollectionUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;

import java.util.ArrayList;
import java.util.List;

public class KeepValueChartView extends LinearLayout {

    /**
     * Found in the inflated layout, so it is non-null once a constructor returns; every other
     * method dereferences it without a check.
     */
    private LineChartCustom chartView;
    /**
     * Kept so createLineData can load the fill drawable long after construction.
     */
    private Context context;
    /**
     * Rebuilt by each createLineData call and read right afterwards by setData; earlier point
     * lists are dropped.
     */
    private ArrayList<Entry> entries;

    public KeepValueChartView(Context context) {
        super(context);
       initView(context);
    }

    public KeepValueChartView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context){
        this.context = context;
        // attachToRoot is true, so the layout's children are added directly under this
        // LinearLayout.
        View view = LayoutInflater.from(context).inflate(R.layout.carmodel_chart_car_keep_value_view, this, true);
        // The constructor fixes this view at full width and content height with a 10dp bottom
        // padding, replacing any layout params set before this point.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setPadding(0, 0, 0, ResourceUtils.dp2px(this.context, 10f));
        setLayoutParams(lp);
        setBackgroundResource(R.drawable.carmodel_chart_car_keep_value_view_bg);
        setOrientation(LinearLayout.VERTICAL);

        // setupChart must come after this lookup because it dereferences chartView straight away.
        chartView = (LineChartCustom) view.findViewById(R.id.carmodel_line_chart);
        setupChart();
    }

    private void setupChart() {
        chartView.getDescription().pbbbbb(false);
        chartView.setDrawGridBackground(false);
        chartView.setTouchEnabled(true);
        chartView.setScaleEnabled(false);
        //没有右下角图例
        chartView.getLegend().pbbbbb(false);
        chartView.setNoDataText("还没有任何数据哦");
        XAxis xAxis = chartView.getXAxis();
        xAxis.dppppbd(XAxis.XAxisPosition.BOTTOM);
        xAxis.bbpdpd(1f);
        xAxis.bppppbb(false);
        xAxis.dppppbd(0f);
        xAxis.dbbpdbb(true);
        //日期格式化
        xAxis.dppppbd(new XAxisDateFormatter());
        xAxis.bppppbb(0);
        xAxis.dbbpdbb(Color.parseColor("#a7a7a7"));
        xAxis.ppbbppd(10f);

        YAxis leftAxis = chartView.getAxisLeft();
        leftAxis.bbpdpd(0f);
        leftAxis.ddddpdd(100f);
        leftAxis.dppppbd(0f);

        //        设置y轴 label个数
        leftAxis.bpbbpppp(6);
        leftAxis.dppppbd(new YAxisRateFormatter());
        leftAxis.bppppbb(0);
        //网格线颜色
        leftAxis.dppppbd(Color.parseColor("#f8f8f8"));
        leftAxis.dbbpdbb(Color.parseColor("#222222"));
        leftAxis.ppbbppd(10f);
        leftAxis.ddbppbdb(10f);
        
        YAxis rightAxis = chartView.getAxisRight();
        rightAxis.bbpdpd(0f);
        rightAxis.pbbbbb(false);
        chartView.bppppbb(800);
        // The marker is linked back to the chart before it is installed on it.
        KeepValueMarkerView mv = new KeepValueMarkerView(context,R.layout.carmodel_chart_custom_line_marker_view);
        mv.setChartView(chartView);
        chartView.setMarker(mv);
        chartView.invalidate();
    }

    /**
     * A list that CollectionUtils reports as empty returns before the chart is touched, so
     * whatever was plotted earlier stays on screen.
     */
    public void setData(List<KeepValueBean> data) {
        if(CollectionUtils.isEmpty(data))
            return;
        // The x axis is given the record count, e.g. 8 for eight yearly records.
        chartView.getXAxis().dppppbd(data.size(),true);
        LineData lineData = createLineData(data);
        chartView.setData(lineData);
        //x为5的点设置高亮
        Entry   isZeroEntry = null;
        for (int i = 0; i < entries.size(); i++) {
            Entry entry = entries.get(i);
            if(entry.ppbbppd() == 5){
                isZeroEntry = entry;
            }
        }
        // When no entry matches, no highlight is set and the chart is only redrawn.
        if(isZeroEntry != null){
            ChartHighlight highlight = new ChartHighlight(isZeroEntry.ppbbppd(),isZeroEntry.bpbbpppp(),0);
            chartView.dppppbd(highlight);
        }
        chartView.pbbbbb();
        chartView.invalidate();
    }
    /**
     * Creates one Entry per bean in list order, passing dataYear first and premiumrate second, and
     * wraps them all in a single LineDataSet bound to the left axis.
     */
    private LineData createLineData(List<KeepValueBean> data) {
        LineData lineData = new LineData();

        entries = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            KeepValueBean keepValueBean = data.get(i);
            Entry entry = new Entry(keepValueBean.dataYear,keepValueBean.premiumrate);
            entries.add(entry);
        }
        LineDataSet dataSet = new LineDataSet(entries, "Line DataSet");
        dataSet.bppppbb(false);
        dataSet.dbpbbppb(Color.parseColor("#ff4f53"));
        //线宽
        dataSet.ddbppbdb(2f);
        //点的颜色
        dataSet.bppppbb(Color.parseColor("#ff4f53"));
        dataSet.ddddpdd(6f);
        dataSet.dbpbbppb(4f);
        dataSet.dppppbd(LineDataSet.Mode.CUBIC_BEZIER);
        dataSet.pbpdddbd(true);
        // On SDK levels below 18 a plain white colour is passed instead of the gradient drawable.
        if (SdkUtils.getSdkInt() >= 18) {
            // 填充背景只支持18以上
            Drawable drawable = ContextCompat.getDrawable(context, R.drawable.carmodel_chart_fade_red);
            dataSet.dppppbd(drawable);
        } else {
            dataSet.pdbdpdp(Color.WHITE);
        }
        dataSet.dppppbd(YAxis.AxisDependency.LEFT);
        dataSet.dbpbbppb(false);
        dataSet.pbbbbb(false);
        lineData.dppppbd(dataSet);
        return lineData;
    }
    
}
