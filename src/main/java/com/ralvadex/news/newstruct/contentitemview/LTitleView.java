/*
 * Vertical block showing a news title, a publish time and an optional label. After inflating and
 * binding its views, setDataToView writes the title and time and chooses the label from
 * publishMode. A value of 1 shows the news_shoufa string, 2 shows news_dujia, and any other value
 * hides the label.
 */
package com.ralvadex.news.newstruct.contentitemview;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvadex.libcommon.tools.ResUtils;
import com.ralvadex.news.R;
import com.ralvadex.news.R2;
import com.ralvadex.news.model.conetentmodel.LTitle;

public class LTitleView extends LinearLayout {

    @BindView(R2.id.news_title)
    TextView mNewsTitle;
    @BindView(R2.id.news_publishtime)
    TextView mPublishTime;
    @BindView(R2.id.news_txt)
    TextView mNewsTxt;

    private Context context;

    public LTitleView(Context context) {
        super(context);
        initView(context);
    }

    public LTitleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public LTitleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        setOrientation(VERTICAL);
        this.context = context;
        // Inflating with attach set to true adds the layout's children to this view, which
        // ButterKnife.bind then searches.
        ResUtils.inflate(context, R.layout.news_detial_titietxt, this, true);
        ButterKnife.bind(this);
    }

    public void setDataToView(final LTitle data) {
        // Null data returns early and leaves the previous text in place.
        if (data == null) {
            return;
        }
        mNewsTitle.setText(data.content);
        mPublishTime.setText(data.publishTime);
        if (data.publishMode == 1) {
            // Visibility is set in every branch, so a label hidden for one item comes back for the
            // next item that needs it.
            mNewsTxt.setVisibility(VISIBLE);
            mNewsTxt.setText(R.string.news_shoufa);
        } else if (data.publishMode == 2) {
            mNewsTxt.setVisibility(VISIBLE);
            mNewsTxt.setText(R.string.news_dujia);
        } else {
            mNewsTxt.setVisibility(GONE);
        }
    }
}
