/*
 * Renders a short-video news row: a read-colored title, a bottom bar, a rounded cover image and,
 * on one page type, an audit status label. bindData stores the News, position and listener.
 * onClick either reports the click to that listener or, when the listener supplies a list of news
 * ids, opens the news with that whole id list. Both click paths record the read and recolor the
 * title. Each constructor calls init directly, so init runs once per instance.
 */
package com.ralvadex.news.widget.item;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvadex.carmodel.adapter.CollectionUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.news.R;
import com.ralvadex.news.R2;
import com.ralvadex.news.comm.util.ImageLoader;
import com.ralvadex.news.model.INewsData;
import com.ralvadex.news.model.News;
import com.ralvadex.news.untils.DensityUtils;
import com.ralvadex.news.untils.LoginHelper;
import com.ralvadex.news.untils.NewsTools;
import com.ralvadex.news.widget.view.MarkReadTextView;

import java.util.List;

public class ItemViewShortVideo extends LinearLayout implements View.OnClickListener, NewsItemView {
    @BindView(R2.id.tv_news_title)
    MarkReadTextView mTitleView;
    @BindView(R2.id.iv_news_single)
    ImageView mPicCoverView;
    @BindView(R2.id.pic_root)
    FrameLayout mPicRootView;
    @BindView(R2.id.bar_bottom)
    ItemSubViewNewBottom mBarBottom;
    @BindView(R2.id.status_txt)
    TextView mStatusTxt;

    private News news;
    private int position;
    private Context context;
    private NewsItemListener clickListener;
    /**
     * Rebuilt on each list-path click from the listener's string ids, and kept between clicks only
     * as the last converted list.
     */
    private long[] idArray;
    private List<String> idList;

    public ItemViewShortVideo(Context context) {
        super(context);
        init(context);
    }

    public ItemViewShortVideo(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ItemViewShortVideo(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.news_itemivew_shortvideo, this, true);
        ButterKnife.bind(this);
        setOrientation(VERTICAL);
        // RecyclerView.LayoutParams suit a RecyclerView parent, with the row filling its width.
        setLayoutParams(new RecyclerView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        setPadding(0, ResourceUtils.dp(20), 0, 0);
        setOnClickListener(this);
    }

    @Override
    public void bindData(int position, INewsData data, NewsItemListener listener) {
        // Null or non-News data is ignored and leaves the previous binding in place.
        if (data == null || !(data instanceof News)) return;

        news = (News) data;
        this.position = position;
        clickListener = listener;

        // The bottom bar gets the same listener and position, so its actions report against this
        // row. From here on the listener must be non-null, since getPageType is called on it.
        mBarBottom.bindNews(news, position, listener);
        mTitleView.setTextWithReadColor(news.title, news.id, news.type);
        // The audit status is only shown on page type 1002
        if (clickListener.getPageType() == 1002) {
            // Visibility is set on every path so that a label from an earlier bind does not
            // persist.
            if (news.auditStatus == 1) {
                mStatusTxt.setVisibility(VISIBLE);
                mStatusTxt.setText("审核中");
            } else {
                mStatusTxt.setVisibility(GONE);
            }
        } else {
            mStatusTxt.setVisibility(GONE);
        }

        // With no covers the cover image view is cleared.
        if (!CollectionUtils.isEmpty(news.coverImgs)) {
            // Only the first cover is shown, compressed through NewsTools before the rounded load.
            String url = NewsTools.compressImageUrl(news.coverImgs.get(0), 380);
            ImageLoader.displayImageRounded(url, ResourceUtils.dp(16), mPicCoverView);
        } else {
            mPicCoverView.setImageDrawable(null);
        }
    }

    @Override
    public void onClick(View v) {
        if (clickListener != null && news != null) {
            // A null or empty id list means a plain single-item click through the listener.
            if (CollectionUtils.isEmpty(clickListener.getNewsIds())) {
                clickListener.onNewsClick(context, position, news, null, 0);
            } else {
                if (!CollectionUtils.isEmpty(clickListener.getNewsIds())) {
                    idList = clickListener.getNewsIds();
                    idArray = new long[idList.size()];
                    int size = idList.size();
                    for (int i = 0; i < size; i++) {
                        // Each string id is parsed to a long, so ["12", "34"] becomes {12, 34}. A
                        // non-numeric id makes Long.valueOf throw NumberFormatException, and the
                        // click ends there.
                        idArray[i] = Long.valueOf(idList.get(i));
                    }
                }
                // This path does not call the listener's onNewsClick and opens the news through
                // LoginHelper with the whole id array instead.
                LoginHelper.openNews(context, 0, "", idArray);
            }
            // The read is recorded on both paths before the title recolors after a delay.
            DensityUtils.getInstance().recordRead(news.id, news.type);
            mTitleView.applyReadColorDelayed();
        }
    }

    @Override
    public View getView() {
        return this;
    }
}
