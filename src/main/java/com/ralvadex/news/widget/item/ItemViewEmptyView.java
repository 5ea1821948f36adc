/*
 * Shows a placeholder message with an image as a full-width, white list row. bindData changes the
 * text only for listener type 1002. For any other type, or a null listener, the text keeps
 * whatever the layout or setMessageTxt last put there.
 */
package com.ralvadex.news.widget.item;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.news.model.INewsData;
import com.drarono.autofast.R;

public class ItemViewEmptyView extends LinearLayout implements NewsItemView{

    /**
     * Kept from construction and used to inflate the layout.
     */
    private Context context;

    @BindView(R.id.empty_txt)
    TextView mMessageTxt;
    @BindView(R.id.empty_iamge)
    ImageView mImageView;

    public ItemViewEmptyView(Context context) {
        super(context);
        init(context);
    }

    public ItemViewEmptyView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ItemViewEmptyView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Inflates into this view, then binds the fields; the params are RecyclerView.LayoutParams
     * with 60dp top and 26dp bottom margins, so those margins apply when a RecyclerView lays out
     * this row.
     */
    private void init(Context context) {
        this.context = context;
        inflate(this.context, com.ralvadex.news.R.layout.news_comm_empty_view, this);
        ButterKnife.bind(this);
        RecyclerView.LayoutParams emptyParam = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,RecyclerView.LayoutParams.WRAP_CONTENT);
        emptyParam.setMargins(0, ResourceUtils.dp2px(60), 0, ResourceUtils.dp2px(26));
        setBackgroundColor(this.getResources().getColor(com.ralvadex.news.R.color.news_comm_color_FFFFFF));
        setOrientation(LinearLayout.VERTICAL);
        setLayoutParams(emptyParam);
    }

    public void setMessageTxt(String message){
        // The guard turns a call made before binding, or after the fields were cleared, into a
        // no-op instead of a NullPointerException.
        if(mMessageTxt!=null){
            mMessageTxt.setText(message);
        }
    }

    @Override
    public void bindData(int position, INewsData data, NewsItemListener listener) {
        // Only this listener type replaces the message; position and data are not used.
        if (listener != null && listener.getType() == 1002) {
            mMessageTxt.setText("\u8fd8\u6ca1\u6709\u4f5c\u54c1\u5185\u5bb9\uff0c\u5feb\u53bb\u5347\u7ea7\u4e3a\u521b\u4f5c\u8d26\u6237");
        }
    }

    @Override
    public View getView() {
        return this;
    }
}
