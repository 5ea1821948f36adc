/*
 * Card that shows a titled grid of auto-show news items plus a more button. Construction sets the
 * width to match the parent, inflates the layout, applies padding and a white background, binds
 * the views and registers the more button. setDataToView stores the data and its node list in
 * fields that both click handlers read later. A grid item click sends a tracking event for types
 * 20 and 21 and then opens the item's link. The more button opens the card's own link and sends
 * its own event.
 */
package com.ralvadex.news.newstruct.contentitemview;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvadex.carmodel.adapter.CollectionUtils;
import com.ralvadex.libcommon.tools.ResUtils;
import com.ralvadex.libcommon.tools.UrlRouter;
import com.ralvadex.news.R;
import com.ralvadex.news.R2;
import com.ralvadex.news.adapter.AutoShowNewsAdapter;
import carmodel.presenter.EventTracker;
import com.ralvadex.news.model.conetentmodel.DetialNewsAutoShow;
import com.ralvadex.carmodel.widget.NoScrollGridView;

import java.util.ArrayList;
import java.util.List;

/*
*
*    車展專題
*/
public class DetialAutoShowView extends LinearLayout implements View.OnClickListener {


    @BindView(R2.id.auto_title)
    TextView mAutoShowTitle;
    @BindView(R2.id.auto_more)
    Button mMoreBtn;
    @BindView(R2.id.item_gridview)
    NoScrollGridView mGridView;
    /**
     * Holds the list last passed in; the grid click handler reads it by position at click time.
     */
    private List<DetialNewsAutoShow.NewsItem> items = new ArrayList<>();
    AutoShowNewsAdapter adapter;
    private Context context;
    DetialNewsAutoShow autoShowData;

    public DetialAutoShowView(Context context) {
        super(context);
        initView(context);
    }

    public DetialAutoShowView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public DetialAutoShowView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        ResUtils.inflate(context, R.layout.news_detial_autonews, this, true);
        setOrientation(VERTICAL);
        setPadding(ResUtils.dp2px(20.0F), ResUtils.dp2px(28.0F), ResUtils.dp2px(20.0F), ResUtils.dp2px(28.0F));
        setBackgroundResource(R.color.news_comm_color_FFFFFF);
        ButterKnife.bind(this);
        mMoreBtn.setOnClickListener(this);
    }

    public void setDataToView(final DetialNewsAutoShow data) {
        // Null data or an empty node list hides the whole card and returns before any field
        // changes.
        if (data == null || CollectionUtils.isEmpty(data.nodes)) {
            setVisibility(View.GONE);
            return;
        }
        setVisibility(View.VISIBLE);
        autoShowData = data;
        mAutoShowTitle.setText(data.title);
        items = data.nodes;
        // Each call builds a fresh adapter and hands it the same list object that is stored in
        // items.
        adapter = new AutoShowNewsAdapter();
        mGridView.setAdapter(adapter);
        adapter.setData(items);
        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View v, int pos, long id) {
                final DetialNewsAutoShow.NewsItem item = items.get(pos);
                // Only types 20 and 21 are tracked: 20 sends content type news and 21 the other
                // value. Any other type skips tracking but still navigates when a link is present.
                if (item.type == 20 || item.type == 21) {
                    EventTracker.create()
                            .contentId(item.id)
                            .section("chezhanxinwen")
                            .contentType(item.type == 20 ? "news" : "yichehao_news")
                            .send();
                }
                String link = item.link;
                if (!TextUtils.isEmpty(link)) {
                    UrlRouter.build(link).go(context);
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        // Nothing happens unless data has been set and carries a non-empty link. Only the more
        // button is registered as a click source, and its id is checked before routing.
        if (autoShowData == null || TextUtils.isEmpty(autoShowData.link))
            return;
        if (view.getId() == R.id.auto_more) {
            if (!TextUtils.isEmpty(autoShowData.link)) {
                UrlRouter.build(autoShowData.link).go(getContext());
                EventTracker.create()
                        .element("chezhanzhuanti")
                        .send();
            }
        }
    }
}
