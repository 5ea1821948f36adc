/*
 * Pages through article cards. Each card has a title, a summary and a "more" link that opens the
 * article URL in a web view and records a click event tagged with sourceTag. Page views are cached
 * per position in a SparseArray. instantiateItem reuses or inflates the view, rebinds it and adds
 * it to the container, and destroyItem removes it from both, so a position's view lives only while
 * the pager keeps it attached.
 */
package com.ralvadex.taoche.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvadex.libcommon.tools.CommonUtils;
import com.ralvadex.libcommon.webview.WebViewLauncher;
import com.ralvadex.taoche.R;
import com.ralvadex.taoche.bean.TaoCheYDGArticleBean;
import com.ralvadex.taoche.utils.EventorUtils2;

import java.util.List;

/**
 * @description : 文章卡片 viewpager 适配器
 */
public class TaoCheFidelityPagerAdapter extends PagerAdapter {

    /**
     * Must be an Activity, because the "more" click casts it to one to open the web view.
     */
    private Context context;
    private List<TaoCheYDGArticleBean> articles;
    private LayoutInflater inflater;
    /**
     * Maps each position to its inflated card; entries are added in instantiateItem and removed in
     * destroyItem.
     */
    private SparseArray<View> viewCache;
    /**
     * Passed unchanged to the click tracking event.
     */
    private String sourceTag;

    public TaoCheFidelityPagerAdapter(Context context, List<TaoCheYDGArticleBean> articles, String sourceTag) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.articles = articles;
        this.sourceTag = sourceTag;
        viewCache = new SparseArray<>();
    }

    @Override
    public float getPageWidth(int position) {
        // Each card takes 88% of the pager width, so part of the next card shows; position 3 takes
        // the full width.
        return position == 3 ? 1.0f : 0.88f;
    }

    @Override
    public int getCount() {
        return articles != null ? articles.size() : 0;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself, so an identity check is enough.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        View rootView = viewCache.get(position);
        if (rootView == null) {
            // Inflated without a parent; the view is attached by the addView call below.
            rootView = inflater.inflate(R.layout.taoche_adapter_taoche_fidelity_content_item, null);
            viewCache.put(position, rootView);
        }

        LinearLayout parentLayout = (LinearLayout) rootView.findViewById(R.id.taoche_adapter_fidelity_item_content_parent);
        TextView nameTextView = (TextView) rootView.findViewById(R.id.taoche_adapter_fidelity_item_content_name);
        TextView contentTextView = (TextView) rootView.findViewById(R.id.taoche_adapter_fidelity_item_content_content);
        TextView moreTextView = (TextView) rootView.findViewById(R.id.taoche_adapter_fidelity_item_content_more);

        // Card height is fixed at 236dp; position 3 also gets a 15dp right margin, while other
        // cards have none on the right.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, CommonUtils.dpToPx(236.f));
        if (position == 3) {
            layoutParams.setMargins(CommonUtils.dpToPx(10.f), CommonUtils.dpToPx(12.f), CommonUtils.dpToPx(15.f), CommonUtils.dpToPx(10.f));
        } else {
            layoutParams.setMargins(CommonUtils.dpToPx(10.f), CommonUtils.dpToPx(12.f), 0, CommonUtils.dpToPx(10.f));
        }
        parentLayout.setLayoutParams(layoutParams);

        final TaoCheYDGArticleBean article = articles.get(position);
        nameTextView.setText(article.getArticleTitle());
        contentTextView.setText(article.getArticleSummary());

        moreTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A card with an empty URL ignores the tap and sends no event.
                if (!TextUtils.isEmpty(article.getArticleUrl())) {
                    WebViewLauncher.open((Activity) context, article.getArticleUrl());
                    EventorUtils2.trackRefTypeClick("baozhenchexiangqing", sourceTag, "second");
                }
            }
        });

        container.addView(rootView);
        return rootView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Expects the view for this position to still be cached, which holds while each
        // instantiateItem is paired with one destroyItem.
        View rootView = viewCache.get(position);
        rootView.setOnClickListener(null);
        container.removeView(rootView);
        viewCache.remove(position);
    }
}
