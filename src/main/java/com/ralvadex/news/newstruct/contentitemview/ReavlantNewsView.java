/*
 * Lists related news articles. init inflates a container layout. setDataToView inflates one row
 * per ReavlantContentNews.News into the news_layout container and tags each row with its item.
 * onClick reads that tag back, builds a News and opens the article through LoginHelper. Rows are
 * only appended, so calling setDataToView twice shows both lists one after the other.
 */
package com.ralvadex.news.newstruct.contentitemview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvadex.carmodel.adapter.CollectionUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.news.R;
import com.ralvadex.news.R2;
import com.ralvadex.news.comm.util.ImageLoader;
import com.ralvadex.news.model.News;
import com.ralvadex.news.model.conetentmodel.ReavlantContentNews;
import com.ralvadex.news.untils.LoginHelper;
import com.ralvadex.news.widget.view.RatioImageView;

public class ReavlantNewsView extends LinearLayout implements View.OnClickListener {
    @BindView(R2.id.layout_view)
    protected LinearLayout mLayout;
    @BindView(R2.id.news_layout)
    protected LinearLayout mLinearLayout;
    private Context context;

    public ReavlantNewsView(Context context) {
        super(context);
        init(context);
    }

    public ReavlantNewsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        ResourceUtils.inflate(context, R.layout.news_reavlant_news, this,true);
        ButterKnife.bind(this);
    }

    public void setDataToView(ReavlantContentNews data) {
        // Null data or an empty list adds no rows.
        if(data==null||CollectionUtils.isEmpty(data.mData)){
            return;
        }
        int len=data.mData.size();
        for(int i=0;i<len;i++){
            ReavlantContentNews.News detialNews=data.mData.get(i);
            View view = ResourceUtils.inflate(context, R.layout.news_reavlant_news_item, null);
            RelativeLayout r= (RelativeLayout) view.findViewById(R.id.news_item);
            TextView titleView = view.findViewById(R.id.news_title);
            TextView timeView = view.findViewById(R.id.news_time);
            RatioImageView imageView = view.findViewById(R.id.news_image);
            titleView.setText(detialNews.title);
            imageView.setRound(30);
            ImageLoader.display(detialNews.picCover, 0, imageView);
            // Appending an empty string turns publishTime into text whatever its type.
            timeView.setText(detialNews.publishTime + "");
            mLinearLayout.addView(view);
            // The tag carries the item, because all rows share this one click handler and it must
            // know which row was tapped.
            r.setOnClickListener(this);
            r.setTag(detialNews);

        }
    }



    @Override
    public void onClick(View v) {
        // Only views with the news_item id react; any other view using this listener is ignored.
        if (v.getId() == R.id.news_item) {
            ReavlantContentNews.News mTag= (ReavlantContentNews.News) v.getTag();
            News news = new News();
            news.type = mTag.type;
            news.id = mTag.newsId;
            news.firstFrame = mTag.picCover;
            // Type 33 passes 5 as the third argument to openNews; every other type passes 0.
            if (mTag.type == 33) {
                LoginHelper.openNews(context, mTag.type,5, mTag.newsId, 0, news);
            }else {
                LoginHelper.openNews(context, mTag.type,0, mTag.newsId, 0, news);
            }
        }
    }


}
