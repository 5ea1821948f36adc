/*
 * Full-width popup that lists the currently chosen filter conditions as tags and shows an
 * empty-state page when there are none. showItems switches between the scroll content and the
 * empty page and wires tag taps: when a listener is set, a tap reports the condition to
 * ConfigListener and then removes that tag from the adapter. The clear action empties the stored
 * list and tells the listener. The items field is set only by a non-empty showItems call, and both
 * the tap handler and clearConfig read it.
 */
package com.ralvadex.carmodel.params.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.R2;
import com.ralvadex.carmodel.params.bean.ParamRow;
import com.ralvadex.interaction_evaluation.flowlayout.FlowLayout;
import com.ralvadex.carmodel.widget.flowlayout.TagFlowLayout;

import java.util.List;

/**
 * 选车参数--- 选配弹窗
 */

public class ConfigPopupWindow extends FadePopupWindow {
    @BindView(R2.id.mFlowLayout)
    TagFlowLayout mFlowLayout;
    @BindView(R2.id.sv_content)
    ScrollView mSvContent;
    @BindView(R2.id.rl_empty_page)
    RelativeLayout mRlEmptyPage;
    /**
     * Holds the last non-empty list passed to showItems; a null or empty call leaves the previous
     * value in place.
     */
    private List<ParamRow.FiltrateCondition> items;
    private ConfigListener listener;

    public ConfigPopupWindow(Context context) {
        super(context);
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.carmodel_popupwindow_param_config, null);
        setContentView(view);
        ButterKnife.bind(this, view);

        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        // 设置弹出窗体动画效果
        setBackgroundDrawable(new ColorDrawable());
        setAnimationStyle(R.style.carmodel_param_top_showPopupAnimation);
    }

    public void showItems(List<ParamRow.FiltrateCondition> items) {
        // Null and empty lists both show the empty page and leave the flow layout and its tap
        // handler as they were.
        if (null == items || items.size() == 0) {
            mSvContent.setVisibility(View.GONE);
            mRlEmptyPage.setVisibility(View.VISIBLE);
        } else {
            mSvContent.setVisibility(View.VISIBLE);
            mRlEmptyPage.setVisibility(View.GONE);
            this.items = items;
            // A new adapter is built on every non-empty call rather than reused.
            final FilterTagAdapter adapter = new FilterTagAdapter(context, items);
            mFlowLayout.setAdapter(adapter);
            mFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                @Override
                public boolean onTagClick(View view, int position, FlowLayout parent) {
                    if (listener != null) {
                        // The condition is read by the tapped position before removeItem runs, so
                        // the reported item is the one that was tapped.
                        ConfigPopupWindow.this.listener.onItemSelected(ConfigPopupWindow.this.items.get(position));
                        adapter.removeItem(position);
                    }
                    return true;
                }
            });
        }
    }

    @OnClick(R2.id.tv_clear_config)
    public void clearConfig() {
        // Clears the same list instance that was passed to showItems, so the caller's list is
        // emptied too.
        items.clear();
        if (listener != null) {
            listener.onClear();
        }
    }

    public ConfigListener getListener() {
        return listener;
    }

    public void setListener(ConfigListener listener) {
        this.listener = listener;
    }

    /**
     * Callbacks for a tag tap, which carries the tapped condition, and for the clear action.
     */
    public interface ConfigListener {
        void onItemSelected(ParamRow.FiltrateCondition item);

        void onClear();
    }
}
