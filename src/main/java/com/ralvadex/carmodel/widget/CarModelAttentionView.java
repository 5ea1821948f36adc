/*
 * Shows one of three follow-state children inside a single inflated layout: a not-followed button,
 * a loading indicator and a followed label. Each constructor runs init, so the child references
 * exist before setAttentionStatus switches which child is visible.
 */
package com.ralvadex.carmodel.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.utils.CarModelUtils;

public class CarModelAttentionView extends FrameLayout {
    public CarModelAttentionView(@NonNull Context context) {
        super(context);
        init();
    }

    public CarModelAttentionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CarModelAttentionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private View notAttentionView;
    private View loadingView;
    private TextView attentionedView;

    /**
     * Inflates with this view as the root, so the children attach directly and findViewById can
     * resolve them. The followed label gets a left drawable, 18dp horizontal and 3dp vertical
     * padding, and empty text, so it shows only the icon.
     */
    private void init() {
        inflate(getContext(), R.layout.carmodel_view_attention_view, this);
        notAttentionView = findViewById(R.id.carmodel_not_attention);
        loadingView = findViewById(R.id.carmodel_loading_content);
        attentionedView = (TextView) findViewById(R.id.carmodel_attentioned);
        attentionedView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.carmodel_common_has_attention, 0, 0, 0);
        attentionedView.setPadding(CarModelUtils.dipToPx(18), CarModelUtils.dipToPx(3), CarModelUtils.dipToPx(18), CarModelUtils.dipToPx(3));
        attentionedView.setText("");
    }

    /**
     * Each handled status leaves at most one child visible. For example, status 2 shows only the
     * loading view. Any value outside -1 to 2 leaves the visibility from the previous call
     * unchanged.
     */
    public void setAttentionStatus(int status) {
        //status:-1:不显示;0:未关注,显示关注按钮;1:已关注,显示已关注;2:正在加载
        if (status == -1) {
            notAttentionView.setVisibility(View.GONE);
            loadingView.setVisibility(View.GONE);
            attentionedView.setVisibility(View.GONE);
        } else if (status == 0) {
            notAttentionView.setVisibility(View.VISIBLE);
            loadingView.setVisibility(View.GONE);
            attentionedView.setVisibility(View.GONE);
        } else if (status == 1) {
            notAttentionView.setVisibility(View.GONE);
            loadingView.setVisibility(View.GONE);
            attentionedView.setVisibility(View.VISIBLE);
        } else if (status == 2) {
            notAttentionView.setVisibility(View.GONE);
            loadingView.setVisibility(View.VISIBLE);
            attentionedView.setVisibility(View.GONE);
        }
    }
}
