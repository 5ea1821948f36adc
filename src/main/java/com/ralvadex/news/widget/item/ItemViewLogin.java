/*
 * Shows a login prompt as a full-width, padded row with a light background inside a news list.
 * Construction inflates the layout, binds the login text and makes this view its click listener.
 * bindData only keeps the listener and ignores the position and data. A tap on the login text is
 * handed to the listener's onLoginClick, and taps made before bindData are dropped.
 */
package com.ralvadex.news.widget.item;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.news.model.INewsData;
import com.drarono.autofast.R;

public class ItemViewLogin extends FrameLayout implements View.OnClickListener, NewsItemView<INewsData> {
    private Context context;
    private NewsItemListener listener;

    @BindView(R.id.login_txt)
    TextView mLoginView;

    public ItemViewLogin(@NonNull Context context) {
        super(context);
        init(context);
    }

    public ItemViewLogin(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ItemViewLogin(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        // Set before inflating so the row fills the parent's width and wraps its height. A parent
        // may replace these params when it adds the view.
        setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        LayoutInflater.from(getContext()).inflate(com.ralvadex.news.R.layout.news_item_login_view, this, true);

        // Padding is 20 dp on the left and right and 24 dp on the top and bottom, each rounded to
        // whole pixels.
        setPadding(ResourceUtils.dpToPxRound(20), ResourceUtils.dpToPxRound(24), ResourceUtils.dpToPxRound(20), ResourceUtils.dpToPxRound(24));
        ButterKnife.bind(this);

        setBackgroundColor(ResourceUtils.getColor(com.ralvadex.news.R.color.news_color_F8F8F8));
        mLoginView.setOnClickListener(this);
    }

    @Override
    public void bindData(int position, INewsData newsData, NewsItemListener listener) {
        // Nothing but the listener is stored, because the only click handling needs no item data.
        this.listener = listener;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onClick(View v) {
        if (listener == null) {
            return;
        }
        if(v == mLoginView){
            listener.onLoginClick(context);
        }
    }
}
