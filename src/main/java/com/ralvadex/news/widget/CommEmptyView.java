/*
 * Placeholder view with an image and a line of text, and callers can replace either one. initView
 * inflates the layout, binds both views and sizes the view to full width and content height.
 */
package com.ralvadex.news.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvadex.news.R;
import com.ralvadex.news.R2;

/*
 * 公用的空视图
 * 可设置图片 和文字
 */
public class CommEmptyView extends LinearLayout {
    private Context context;

    @BindView(R2.id.empty_iamge)
    ImageView mImge;
    @BindView(R2.id.empty_txt)
    TextView mTxt;

    public CommEmptyView(Context context) {
        super(context);
        initView(context);
    }

    public CommEmptyView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CommEmptyView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        // The layout must be inflated before ButterKnife.bind, which looks up the image and text
        // views inside it.
        inflate(getContext(), R.layout.news_comm_empty, this);
        ButterKnife.bind(this);
        // Sets RecyclerView.LayoutParams: the width fills the parent and the height follows the
        // content.
        setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
    }

    public void setEmptyTxt(String txt) {
        // Does nothing if the text view was not bound.
        if (mTxt != null) {
            mTxt.setText(txt);
        }
    }

    /**
     * resourceId is expected to be a drawable resource id.
     */
    public void setEmptyDrawable(int resourceId) {
        mImge.setImageResource(resourceId);
    }
}
