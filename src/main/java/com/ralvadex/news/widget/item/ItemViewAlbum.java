/*
 * Picture-album card with a user header, a title, a picture area with a count badge, a bottom bar
 * and a related-items row. bindData stores the News, position and listener and binds the header,
 * bottom and related sub-views. It limits the title to four lines for type 34 or two otherwise,
 * then calls refreshPics. refreshPics uses getViewType to map the number of cover images to a
 * layout kind, rebuilds the picture container for that kind and updates the badge through
 * updateCountView. Taps on the row or the title report the whole item through onItemClick.
 */
package com.ralvadex.news.widget.item;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvadex.carmodel.adapter.CollectionUtils;
import com.ralvadex.news.R;
import com.ralvadex.news.R2;
import com.ralvadex.news.model.INewsData;
import com.ralvadex.news.model.News;
import com.ralvadex.news.widget.view.DpUtils;
import com.ralvadex.news.widget.view.RoundRecImg;
import carmodel.presenter.ImageLoader;

/**
 * 图集卡片
 */
public class ItemViewAlbum extends LinearLayout implements View.OnClickListener, NewsItemView {
    @BindView(R2.id.user_top)
    ItemSubViewUserTop mUserPicView;
    @BindView(R2.id.tv_news_title)
    TextView mTitleView;
    @BindView(R2.id.pics_root)
    FrameLayout mPicsView;
    @BindView(R2.id.bottom)
    ItemSubViewBottom mBottomView;
    @BindView(R2.id.count_single)
    TextView mCountView;
    @BindView(R2.id.relevant)
    ItemBottomRelevant mBottomRelevant;
    @BindView(R2.id.root_pic)
    FrameLayout mFramelayout;
    private Context context;
    private News news;
    private int position;
    private NewsItemListener listener;
    private int viewType;
    /**
     * These are the layout kinds that getViewType picks from the cover count; TYPE_UNKNOWN stands
     * for a missing item, no covers, or more than nine covers.
     */
    public static final int TYPE_UNKNOWN = -1;
    public static final int TYPE_SINGLE = 1;
    public static final int TYPE_TWO_PICS = 2;
    public static final int TYPE_THREE_PICS = 3;
    public static final int TYPE_SIX_PICS = 4;
    public static final int TYPE_NINE_PICS = 5;

    public ItemViewAlbum(Context context) {
        super(context);
        initView(context);
    }

    public ItemViewAlbum(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ItemViewAlbum(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.news_itemivew_album, this, true);
        setOrientation(VERTICAL);
        // Binding must come after inflate so that the annotated fields resolve to the inflated
        // children.
        ButterKnife.bind(this);
        setOnClickListener(this);
        mTitleView.setOnClickListener(this);
    }

    /**
     * 里面配不同的图片样式
     */
    private void refreshPics() {
        // viewType is computed first because updateCountView reads it for type 34.
        viewType = getViewType();
        // Clearing the container stops a recycled card from stacking a new picture view on top of
        // the previous one.
        mPicsView.removeAllViews();
        // The badge is reset to hidden before updateCountView runs, because its type-34 branches
        // can only show the badge; without this reset, a badge from an earlier bind could stay
        // visible.
        mCountView.setVisibility(View.GONE);
        updateCountView();

        // Three to five covers use ItemSubViewAlbum3 at full width and 222dp height.
        if (viewType == TYPE_THREE_PICS) {
            ItemSubViewAlbum3 albumView = new ItemSubViewAlbum3(getContext());
            ViewGroup.LayoutParams vlp = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, DpUtils.dp(222));
            mPicsView.addView(albumView, vlp);
            albumView.setData(news);
            albumView.setEventDeal(listener);
        } else if (viewType == TYPE_SINGLE) {
            //单图单独处理
            RoundRecImg iv = new RoundRecImg(getContext());
            // A single cover is drawn as a 222dp square, and a tap on it reports picture index 0.
            iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
            ViewGroup.LayoutParams vlp = new ViewGroup.LayoutParams(DpUtils.dp(222), DpUtils.dp(222));
            mPicsView.addView(iv, vlp);
            ImageLoader.load(news.coverImgs.get(0)).into(iv);
            iv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener field is read at tap time, so the most recently bound listener
                    // receives the call.
                    listener.onPicClick(context, 0, 0, news);
                }
            });
        } else if (viewType == TYPE_SIX_PICS) {
            // Six to eight covers use ItemSubViewAlbum6 at full width and 335dp height.
            ViewGroup.LayoutParams vlp = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, DpUtils.dp(335));
            ItemSubViewAlbum6 albumView = new ItemSubViewAlbum6(getContext());
            mPicsView.addView(albumView, vlp);
            albumView.setData(news);
            albumView.setEventDeal(listener);
        } else {
            // All other cases, meaning two covers, nine covers and TYPE_UNKNOWN, use
            // ItemSubViewAlbum. The unknown case keeps wrap-content size, two covers get 166dp and
            // nine get 335dp.
            ViewGroup.LayoutParams vlp = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            if (viewType == TYPE_TWO_PICS) {
                vlp = new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, DpUtils.dp(166));
            } else if (viewType == TYPE_NINE_PICS) {
                vlp = new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, DpUtils.dp(335));
            }
            ItemSubViewAlbum albumView = new ItemSubViewAlbum(getContext());
            mPicsView.addView(albumView, vlp);
            albumView.setData(news);
            albumView.setEventDeal(listener);
        }
    }


    /**
     * 显示图片总数
     */
    private void updateCountView() {
        // Types 20, 21 and 23 show the total as a count followed by 图 whenever imgCount is
        // positive; for example, 12 gives "12图".
        if (news.type == 23 || news.type == 21
                || news.type == 20) {
            if (news.imgCount > 0) {
                mCountView.setVisibility(View.VISIBLE);
                mCountView.setText(news.imgCount + "图");
            } else
                mCountView.setVisibility(View.GONE);
        } else if (news.type == 34) {
            // For type 34 the badge shows how many pictures exceed those drawn. With the
            // three-picture layout and imgCount 5 it reads "+2", and with the six-picture layout
            // and imgCount 7 it reads "+1". Outside those ranges it stays hidden from the reset in
            // refreshPics.
            if (viewType == TYPE_THREE_PICS) {
                if (news.imgCount > 3 && news.imgCount < 6) {
                    mCountView.setVisibility(View.VISIBLE);
                    mCountView.setText("+" + (news.imgCount - 3));
                }
            } else if (viewType == TYPE_SIX_PICS) {
                if (news.imgCount > 6 && news.imgCount < 9) {
                    mCountView.setVisibility(View.VISIBLE);
                    mCountView.setText("+" + (news.imgCount - 6));
                }
            } else {
                mCountView.setVisibility(View.GONE);
            }
        } else {
            mCountView.setVisibility(View.GONE);
        }
    }


    /**
     * 展示类型
     */
    public int getViewType() {
        // A missing item or an empty cover list gives TYPE_UNKNOWN, and so do ten or more covers,
        // through the default branch.
        if (news == null || CollectionUtils.isEmpty(news.coverImgs)) {
            return TYPE_UNKNOWN;
        }
        int type = TYPE_UNKNOWN;
        int size = news.coverImgs.size();
        switch (size) {
            case 1:
                type = TYPE_SINGLE;
                break;
            case 2:
                type = TYPE_TWO_PICS;
                break;
            case 3:
            case 4:
            case 5:
                type = TYPE_THREE_PICS;
                break;
            case 6:
            case 7:
            case 8:
                type = TYPE_SIX_PICS;
                break;
            case 9:
                type = TYPE_NINE_PICS;
                break;
            default:
                break;
        }
        return type;
    }

    @Override
    public void bindData(int position, INewsData data, NewsItemListener listener) {
        // Non-News data is ignored, and the card keeps its earlier content.
        if (!(data instanceof News)) {
            return;
        }
        this.news = (News) data;
        this.position = position;
        this.listener = listener;
        //头部图片信息
        mUserPicView.bindData(news, position, listener);
        mBottomView.bindWithTip(news, position, listener, mTitleView);
        mBottomRelevant.bindData(news, position, listener);
        // Type 34 titles may run to four lines, all others to two.
        if (news.type == 34) {
            mTitleView.setMaxLines(4);
        } else {
            mTitleView.setMaxLines(2);
        }
        mTitleView.setText(news.title);
        // refreshPics runs last, after news and listener are stored, because the picture views it
        // builds take both.
        refreshPics();
    }


    @Override
    public void onClick(View v) {
        // Taps on the row and on the title both arrive here, and both report the whole item.
        if (news == null || listener == null) {
            return;
        }
        listener.onItemClick(context, position, news, null, 0);
    }

    @Override
    public View getView() {
        return this;
    }

}
