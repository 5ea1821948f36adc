/*
 * Fills a ListView with inspection report categories, one row per category showing its name, the
 * count of abnormal items and the count of passed items. Rows are recycled through a tag-held
 * CheckReportHolder, and setCategories swaps the data and refreshes. Tapping a row opens the
 * report page in a web view at that category's anchor and records a click event with the page id.
 */
package com.ralvadex.taoche.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ralvadex.libcommon.webview.WebViewLauncher;
import com.ralvadex.taoche.R;
import com.ralvadex.taoche.bean.TaoCheCategorySummarysBean;
import com.ralvadex.taoche.utils.EventorUtils2;

import java.util.List;

/**
 * @ClassName: CheckReportAdapter
 * @Description: 淘车检测报告adapter
 */
public class CheckReportAdapter extends BaseAdapter {
    /**
     * Cast to Activity when a row is tapped, so the adapter must be built with an Activity
     * context.
     */
    private Context context;
    private LayoutInflater inflater;
    private List<TaoCheCategorySummarysBean> categories;
    /**
     * Report page address; when it is empty, rows are still shown but tapping them does nothing.
     */
    private String baseUrl;
    private String pageId;

    public CheckReportAdapter(Context context, List<TaoCheCategorySummarysBean> categories, String baseUrl, String pageId) {
        this.context = context;
        this.categories = categories;
        this.baseUrl = baseUrl;
        this.pageId = pageId;
        inflater = LayoutInflater.from(context);

    }

    public void setCategories(List<TaoCheCategorySummarysBean> categories) {
        this.categories = categories;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so getView is never asked for a row then.
        return categories == null ? 0 : categories.size();
    }

    @Override
    public Object getItem(int position) {
        return categories == null ? null : categories.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CheckReportHolder holder;
        if (convertView == null) {
            // Inflated without a parent, so layout params on the root of the row layout are not
            // applied.
            convertView = inflater.inflate(R.layout.taoche_adapter_taoche_check_report_item, null);
            holder = new CheckReportHolder();
            holder.title = (TextView) convertView.findViewById(R.id.taoche_adapter_check_report_item_title);
            holder.unpassView = (TextView) convertView.findViewById(R.id.taoche_adapter_check_report_item_unpass);
            holder.passView = (TextView) convertView.findViewById(R.id.taoche_adapter_check_report_item_pass);
            holder.divider = convertView.findViewById(R.id.taoche_adapter_check_report_item_line);
            convertView.setTag(holder);
        } else {
            holder = (CheckReportHolder) convertView.getTag();
        }
        TaoCheCategorySummarysBean bean = categories.get(position);
        holder.title.setText(bean.getCategoryName());
        // Each visibility is set in both branches because recycled rows keep the state of the row
        // they last showed.
        if (bean.getAbnormalNum() > 0) {
            holder.unpassView.setVisibility(View.VISIBLE);
            holder.unpassView.setText(bean.getAbnormalNum() + "项");
        } else {
            holder.unpassView.setVisibility(View.GONE);
        }
        // The last row hides its divider.
        if (position == (categories.size() - 1)) {
            holder.divider.setVisibility(View.GONE);
        } else {
            holder.divider.setVisibility(View.VISIBLE);
        }
        // The passed count is checkNum minus abnormalNum, so 10 checked with 2 abnormal shows 8项
        // here. A result of zero or less hides the view.
        if ((bean.getCheckNum() - bean.getAbnormalNum()) > 0) {
            holder.passView.setVisibility(View.VISIBLE);
            holder.passView.setText((bean.getCheckNum() - bean.getAbnormalNum()) + "项");
        } else {
            holder.passView.setVisibility(View.GONE);
        }
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!TextUtils.isEmpty(baseUrl)) {
                    // The anchor is div plus the row position, so tapping row 2 opens baseUrl
                    // followed by #div2.
                    WebViewLauncher.open((Activity) context, baseUrl + "#div" + position);
                    EventorUtils2.trackRefTypeClick("jiancebaogao", pageId, "second");

                }

            }
        });

        return convertView;
    }

    static class CheckReportHolder {
        TextView title;
        TextView unpassView;
        TextView passView;
        View divider;
    }
}
