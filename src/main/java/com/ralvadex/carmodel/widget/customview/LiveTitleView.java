/*
 * Shows the status label for a live stream. All three constructors chain into the three-argument
 * one, which inflates the layout and looks up its three text views. setState then chooses among
 * the preview, live and replay presentations and sets the visibility of all three views.
 */
package com.ralvadex.carmodel.widget.customview;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.libcommon.tools.ResourceUtils;

public class LiveTitleView extends LinearLayout {
    /**
     * setState compares against these values one at a time, so a combined value such as 6 matches
     * no case.
     */
    public static final int TYPE_PREVIEW = 1;
    public static final int TYPE_LIVE = 2;
    public static final int TYPE_REPLAY = 4;
    public LiveTitleView(Context context) {
        this(context, null);
    }

    public LiveTitleView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public LiveTitleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private TextView typeView;
    private TextView timeCountView;
    private TextView replayView;

    private void initView(){
        inflate(getContext(), R.layout.carmodel_ll_5g_live,this);
        typeView = (TextView) findViewById(R.id.carmodel_live_type);
        timeCountView = (TextView) findViewById(R.id.carmodel_live_time_count);
        replayView = (TextView) findViewById(R.id.carmodel_live_replay);
    }

    /**
     * liveCount is read only for TYPE_LIVE and livePreviewTime only for TYPE_PREVIEW; any other
     * type leaves all three views unchanged.
     */
    public void setState(int type,int liveCount,String livePreviewTime){
        switch(type){
            case TYPE_LIVE:
                typeView.setVisibility(VISIBLE);
                timeCountView.setVisibility(VISIBLE);
                replayView.setVisibility(GONE);
                typeView.setBackground(ResourceUtils.getDrawable(R.drawable.carmodel_shape_red_radius_2));
                typeView.setText("直播中");
                // A count of zero or less hides the counter. A positive count is passed through
                // ResourceUtils.formatCount and gets the 观众 suffix.
                if(liveCount > 0)
                    timeCountView.setText(ResourceUtils.formatCount(liveCount)+"观众");
                else
                    timeCountView.setVisibility(GONE);
                break;

            case TYPE_REPLAY:
                typeView.setVisibility(GONE);
                timeCountView.setVisibility(GONE);
                replayView.setVisibility(VISIBLE);
                replayView.setText("回放");
                break;
            case TYPE_PREVIEW:
                typeView.setVisibility(VISIBLE);
                timeCountView.setVisibility(VISIBLE);
                replayView.setVisibility(GONE);
                typeView.setBackground(ResourceUtils.getDrawable(R.drawable.carmodel_shape_blue_radius_2));
                typeView.setText("预告");
                // A null or empty time hides the time view; otherwise 开始 is appended, so "20:00"
                // shows as "20:00开始".
                if(TextUtils.isEmpty(livePreviewTime))
                    timeCountView.setVisibility(GONE);
                else
                    timeCountView.setText(livePreviewTime+"开始");
                break;
        }
    }
}
