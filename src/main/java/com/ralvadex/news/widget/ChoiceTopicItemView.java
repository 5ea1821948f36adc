/*
 * Renders one topic entry in a news list: a rounded cover image, the name wrapped in # marks, and
 * a visit count. bindData fills these from a ChoiceTopicBean. It also installs a click handler
 * that opens the topic list for that topic's id and sends an analytics event giving the item's
 * place in the list.
 */
package com.ralvadex.news.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import carmodel.presenter.StringUtils;

import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.news.R;
import com.ralvadex.news.activity.TopicListNewActivity;
import com.ralvadex.news.analytics.AnalyticsTracker;
import com.ralvadex.news.model.ChoiceTopicBean;
import com.ralvadex.news.model.INewsData;
import com.ralvadex.news.widget.item.NewsItemListener;
import com.ralvadex.news.widget.item.NewsItemView;

public class ChoiceTopicItemView extends RelativeLayout implements NewsItemView<INewsData> {
    /**
     * Kept from construction so the click handler can start the topic list activity.
     */
    private Context context;

    private ImageView coverView;
    private TextView nameView;
    private TextView visitCountView;

    public ChoiceTopicItemView(Context context) {
        super(context);
        initView(context);
    }

    public ChoiceTopicItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ChoiceTopicItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        // Inflates the layout into this view, so the findViewById lookups below can find its
        // children.
        ResourceUtils.inflate(R.layout.news_choice_topic_item_view, this, true);

        coverView = (ImageView) findViewById(R.id.news_topic_cover);
        nameView = (TextView) findViewById(R.id.news_topic_name);
        visitCountView = (TextView) findViewById(R.id.news_topic_visit_count);
    }

    @Override
    public void bindData(final int position, INewsData data, NewsItemListener listener) {
        // Any other INewsData type is ignored, and the views keep whatever was bound before.
        if (!(data instanceof ChoiceTopicBean)) {
            return;
        }

        final ChoiceTopicBean topicBean = (ChoiceTopicBean) data;
        // The cover is drawn with 8dp rounded corners.
        carmodel.presenter.ImageLoader.load(StringUtils.safeString(topicBean.getCover()))
                .roundedCorners(ResourceUtils.dpToPx(8f)).into(coverView);

        String name = StringUtils.safeString(topicBean.getName());
        // A topic named Sport is shown as #Sport#.
        nameView.setText("#" + name + "#");
        // The pv value is shown followed by a fixed suffix.
        visitCountView.setText(StringUtils.safeString(topicBean.getPv()) + "次围观");

        // A new listener replaces the old one on every bind and captures this bind's bean and
        // position, so a reused view never reports an earlier item.
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TopicListNewActivity.start(context, StringUtils.safeString(topicBean.getId()));
                // The position is zero-based here but is sent plus one, so the first item in the
                // list reports 1.
                AnalyticsTracker.create()
                        .setTopicId(topicBean.getId())
                        .setPage("xinxiliu")
                        .setPosition(position + 1)
                        .setContentId(topicBean.getId())
                        .setContentType("hotspot")
                        .setSource("hotspot")
                        .send();
            }
        });
    }

    @Override
    public View getView() {
        return this;
    }
}
