/*
 * Card view for a red packet: the constructor inflates its layout into this FrameLayout and caches
 * its money, description and bottom text views. None of the code shown here writes to those views.
 */
package com.ralvadex.clues.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ralvadex.clues.R;

public class YiPaiRedPacketView extends FrameLayout {

    private View rootView;
    private Context context;
    private TextView moneyView;
    private TextView describeView;
    private TextView bottomView;

    public YiPaiRedPacketView(@NonNull Context context) {
        this(context, null);
    }

    public YiPaiRedPacketView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public YiPaiRedPacketView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // initViews runs inside this constructor and inflates with this stored context, so it has
        // to be assigned first.
        this.context = context;
        initViews();
    }

    private void initViews() {
        // Passing this as the parent attaches the layout's children here, so the lookups that
        // follow search them.
        rootView = inflate(context, R.layout.clues_yipai_red_packet_layout, this);
        moneyView = (TextView) rootView.findViewById(R.id.clues_tv_money);
        describeView = (TextView) rootView.findViewById(R.id.clues_tv_describe);
        bottomView = (TextView) rootView.findViewById(R.id.clues_tv_bottom);
    }

    public void refresh() {

    }
}
