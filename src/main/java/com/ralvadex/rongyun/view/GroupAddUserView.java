/*
 * Draws a follow-style add button as a 5dp-padded frame holding three centered children, an add
 * label, a progress spinner and an already-added label, built once in initView. setState shows
 * exactly one of them and swaps the background to match; any value other than the ATTENTION and
 * ATTENTIONING constants shows the add label. initView assigns the resource ids before building
 * the children, because the builders read those fields.
 */
package com.ralvadex.rongyun.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ralvadex.libcommon.tools.ColorUtils;
import com.ralvadex.rongyun.R;

/**
 * 群里添加用户按钮
 * 无关注状态：NO_ATTENTION
 * 已经关注状态：ATTENTION
 * 正在关注状态：ATTENTIONING
 */
public class GroupAddUserView extends FrameLayout {
    /**
     * Values accepted by setState; constants other than these fall into the add-label branch.
     */
    public static final int STATE_NO_ATTENTION = 0;
    public static final int STATE_ATTENTION = 1;
    public static final int STATE_ATTENTIONING = 2;
    private int state = STATE_NO_ATTENTION;
    private int noAttentionTextColorRes;
    private int noAttentionBgRes;
    private int attentionBgRes;
    private int attentioningBgRes;
    private int alreadyAddTextRes;
    private int attentionTextColorRes;
    private int addUserTextRes;
    private TextView noAttentionView;
    private TextView attentionView;
    private ProgressBar attentioningBar;

    public GroupAddUserView(Context context) {
        super(context);
        initView();
    }

    public GroupAddUserView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public GroupAddUserView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    private void initView() {
        // 5dp converted to pixels for the current display, e.g. 15 px at density 3, applied on all
        // four sides.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics());
        setPadding(padding, padding, padding, padding);
        // Resource ids must be set before addStateViews, since the view builders read these fields
        // when creating the children.
        initDrawableRes();
        initColorRes();
        initAddUserText();
        addStateViews();
        // Starts in the add-label state.
        setState(state);
    }

    public void setState(int state) {
        // The spinner state shows only the progress bar, on the same background as the add state.
        if (state == STATE_ATTENTIONING) {
            attentioningBar.setVisibility(VISIBLE);
            attentionView.setVisibility(GONE);
            noAttentionView.setVisibility(GONE);
            setBackgroundResource(attentioningBgRes);
        } else if (state == STATE_ATTENTION) {
            attentioningBar.setVisibility(GONE);
            attentionView.setVisibility(VISIBLE);
            noAttentionView.setVisibility(GONE);
            setBackgroundResource(attentionBgRes);
        } else {
            attentioningBar.setVisibility(GONE);
            attentionView.setVisibility(GONE);
            noAttentionView.setVisibility(VISIBLE);
            setBackgroundResource(noAttentionBgRes);
        }
    }

    private void initAddUserText() {
        alreadyAddTextRes = R.string.rong_already_add;
        addUserTextRes = R.string.rong_add_user;
    }

    private void initColorRes() {
        attentionTextColorRes = R.color.rong_c_tx_4_selector;
        noAttentionTextColorRes = R.color.rong_c_tx_6_selector;
    }

    private void initDrawableRes() {
        attentioningBgRes = R.drawable.rong_d_round_rectangle_corners_tx_6_transparent;
        noAttentionBgRes = R.drawable.rong_d_round_rectangle_corners_tx_6_transparent;
        attentionBgRes = R.drawable.rong_d_round_rectangle_corners_dce2ea_transparent;
    }

    private void addStateViews() {
        noAttentionView = getNoAttentionView();
        attentioningBar = getAttentioningView();
        attentionView = getAttentionView();

        // One shared centered params object is used for all three children, so they overlap in the
        // middle and setState's visibility choice decides which is seen.
        LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.CENTER;
        //无关注
        addView(noAttentionView, lp);
        //正在关注...
        addView(attentioningBar, lp);
        //已经关注
        addView(attentionView, lp);
    }

    /**
     * Public and builds a new label on each call; these views are not the ones held in the fields
     * unless called from addStateViews.
     */
    public TextView getNoAttentionView() {
        return createStateView(addUserTextRes, noAttentionTextColorRes);
    }

    public TextView getAttentionView() {
        return createStateView(alreadyAddTextRes, attentionTextColorRes);
    }

    public ProgressBar getAttentioningView() {
        ProgressBar bar = new ProgressBar(getContext());
        // The spinner's indeterminate drawable is replaced with this module's own progress
        // drawable.
        bar.setIndeterminateDrawable(ColorUtils.getDrawable(R.drawable.rong_progressbar_attention));
        return bar;
    }

    /**
     * The first argument is used as a string resource and the second as a color-state-list
     * resource, whatever their names say.
     */
    private TextView createStateView(int addUserTextRes, int alreadyAddTextColorRes) {
        TextView textView = (TextView) View.inflate(getContext(), R.layout.rong_v_attention_text, null);
        textView.setTextColor(ColorUtils.getColorStateList(alreadyAddTextColorRes));
        textView.setText(getResources().getString(addUserTextRes));
        // The label's own background is cleared so the frame background set by setState shows
        // through.
        textView.setBackgroundColor(Color.TRANSPARENT);
        textView.setGravity(Gravity.CENTER);
        return textView;
    }
}
