/*
 * Fills an inspection report card with the inspector, check date, an optional description, a list
 * of category summaries and a link that opens the full report in a web view. bind takes the report
 * from the header bean and stores it in a field that the link's listener reads at tap time. The
 * list adapter is built on the first bind; later binds only replace its categories. Child views
 * are looked up lazily from a layout inflated once into this frame.
 */
package com.ralvadex.taoche.widget.taoche;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import com.ralvadex.carmodel.widget.NoScrollListView;
import android.widget.TextView;

import com.ralvadex.libcommon.webview.WebViewLauncher;
import com.ralvadex.taoche.R;
import com.ralvadex.taoche.adapter.CheckReportAdapter;
import com.ralvadex.taoche.bean.TaoCheCheckReportBean;
import com.ralvadex.taoche.bean.TaoCheTradeDetailHeaderBean;
import com.ralvadex.taoche.utils.EventorUtils2;

public class CheckReportView extends FrameLayout implements DataBindable<TaoCheTradeDetailHeaderBean> {
    private View mainView;
    private TextView checkerView;
    private TextView checkDateView;
    private TextView descriptionView;
    private NoScrollListView listView;
    private TextView moreView;

    public CheckReportView(@NonNull Context context) {
        super(context);
    }

    /**
     * Created on the first bind, so the report URL and car ID it holds are the ones from that
     * first bind.
     */
    private CheckReportAdapter adapter;
    /**
     * Holds the last bound report. The more-link listener reads it when tapped, so a rebind
     * changes where the link goes.
     */
    private TaoCheCheckReportBean report;

    @Override
    public void bind(String id, final TaoCheTradeDetailHeaderBean data) {
        // When there is no report nothing is updated, and content from an earlier bind stays on
        // screen.
        if (data == null || data.getCheckReport() == null) return;
        report = data.getCheckReport();
        getCheckerView().setText("评估师 " + report.getChecker());
        getCheckDateView().setText("检测时间：" + report.getCheckDate());
        // An empty description hides its view entirely instead of leaving a blank gap; a later
        // non-empty one shows it again.
        if (!TextUtils.isEmpty(report.getDescribe())) {
            getDescriptionView().setVisibility(VISIBLE);
            getDescriptionView().setText(report.getDescribe());
        } else {
            getDescriptionView().setVisibility(GONE);
        }
        if (adapter == null) {
            adapter = new CheckReportAdapter(getContext(), report.getCategorySummarys(), report.getReportUrl(), data.getUcarID());
            getListView().setAdapter(adapter);
        } else {
            adapter.setCategories(report.getCategorySummarys());
        }
        getMoreView().setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty report URL makes the tap do nothing. The cast requires that this view
                // was created with an Activity context.
                if (!TextUtils.isEmpty(report.getReportUrl())) {
                    WebViewLauncher.open((Activity) getContext(), report.getReportUrl());
                    EventorUtils2.trackRefTypeClick("jiancebaogao", data.getUcarID(), "second");
                }
            }
        });
    }

    public View getMainView() {
        if (mainView == null) {
            mainView = inflate(getContext(), R.layout.taoche_view_taoche_trade_detail_check_report_item, this);
        }
        return mainView;
    }

    public TextView getCheckerView() {
        if (checkerView == null) {
            checkerView = getMainView().findViewById(R.id.taoche_check_report_checker);
        }
        return checkerView;
    }


    public TextView getCheckDateView() {
        if (checkDateView == null) {
            checkDateView = getMainView().findViewById(R.id.taoche_check_report_check_date);
        }
        return checkDateView;
    }

    public TextView getDescriptionView() {
        if (descriptionView == null) {
            descriptionView = getMainView().findViewById(R.id.taoche_check_report_description);
        }
        return descriptionView;
    }

    public NoScrollListView getListView() {
        if (listView == null) {
            listView = (NoScrollListView) getMainView().findViewById(R.id.taoche_check_report_check_list);
        }
        return listView;
    }

    public TextView getMoreView() {
        if (moreView == null) {
            moreView = getMainView().findViewById(R.id.taoche_check_report_more);
        }
        return moreView;
    }
}
