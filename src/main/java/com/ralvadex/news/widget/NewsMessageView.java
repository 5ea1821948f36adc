/*
 * Shows a tip banner that the user can dismiss, inflated from news_message_view into this layout,
 * with padding and background set in code. showTip records today's date in ConfigManager under the
 * key date, shows the banner and hides it again after five seconds. The close image, bound through
 * the generated binding class, hides the banner at once and sends an analytics event.
 */
package com.ralvadex.news.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import common.ConfigManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.news.analytics.AnalyticsTracker;
import com.drarono.autofast.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class NewsMessageView extends LinearLayout {

    private Context  context;
    @BindView(com.ralvadex.news.R2.id.close_txt) ImageView mCloseView;

    public NewsMessageView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public NewsMessageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public NewsMessageView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        // Inflates with attachToRoot true so the layout's views become children of this view
        // before ButterKnife.bind looks them up.
        LayoutInflater.from(context).inflate(com.ralvadex.news.R.layout.news_message_view, this, true);
        ButterKnife.bind(this);
        setPadding(ResourceUtils.dp2px(12), ResourceUtils.dp2px(8), ResourceUtils.dp2px(12), ResourceUtils.dp2px(0));
        setBackgroundResource(com.ralvadex.news.R.drawable.news_messgtxt_bg);
    }


    public void showTip() {
        // Formats the current day as year-month-day, so the stored value changes once per calendar
        // day.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd",  Locale.CHINA);
        Date curDate = new Date();//获取当前时间
        String today = formatter.format(curDate);
        ConfigManager.putString("date", today);
        ConfigManager.save();
        setVisibility(VISIBLE);
        // getHandler comes from the view's window attachment, so showTip is meant to run while the
        // view is attached.
        getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                setVisibility(GONE);
            }
        }, 5 * 1000);
    }

    @OnClick(com.ralvadex.news.R2.id.close_txt)
    public void onViewClicked(View view) {
        if(view.getId()==com.ralvadex.news.R.id.close_txt){
            setVisibility(GONE);
            AnalyticsTracker.create().setEventName("pinglunshuruyindaoguanbi").send();
        }
    }
}
