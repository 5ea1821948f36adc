package com.ralvadex.news.widget.newsdetial;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.news.R;
import com.ralvadex.news.model.cardmodel.INewDetailData;
import com.ralvadex.news.model.cardmodel.INewsDetailView;

public class VideoDetialMessageView extends LinearLayout implements INewsDetailView{

    private Context context;
    private TextView copyrightView;

    public VideoDetialMessageView(Context context) {
        super(context);
        initView(context);
    }

    public VideoDetialMessageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public VideoDetialMessageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        // Padding is 20dp left and right, 8dp on top and 12dp at the bottom.
        setPadding(ResourceUtils.dp2px(20.0F), ResourceUtils.dp2px(8.0F)
                , ResourceUtils.dp2px(20.0F), ResourceUtils.dp2px(12.0F));
        copyrightView = new TextView(this.context);
        // The size is given in sp so it follows the user's font scale.
        copyrightView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        copyrightView.setTextColor(ResourceUtils.getColor(R.color.news_color_646464));
        copyrightView.setText(ResourceUtils.getString(R.string.news_detial_copyright));
        // No extra pixels are added, but lines are spaced at 1.4 times their normal height.
        copyrightView.setLineSpacing(1.0f, 1.4f);
        addView(copyrightView);
    }
    @Override
    public View getView() {
        return this;
    }

    @Override
    public void setDataToView(int pos, INewDetailData data, NewsDetailCallback mCallback) {

    }

    @Override
    public void setViewTheme(int nightTheme) {

    }
}
