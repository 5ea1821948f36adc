/*
 * Shows the caller's active filter items as tags in a flow layout that drops down below an anchor
 * view. bindItems copies the set into a new adapter and shows either the tag list or an empty
 * page. Tapping a tag reports it through TopFilterListener.onTagSelected and removes it from the
 * shown list. The cancel button reports onCancel before dismissing, and every dismissal then
 * reports onPopupDismissed.
 */
package com.ralvadex.carmodel.widget.popupwindow;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.R2;
import com.ralvadex.carmodel.adapter.CollectionUtils;
import com.ralvadex.carmodel.adapter.ConfigFlowAdapter;
import com.ralvadex.carmodel.bean.ConfigItemBean;
import com.ralvadex.interaction_evaluation.flowlayout.FlowLayout;
import com.ralvadex.carmodel.widget.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.LinkedHashSet;

public class ConfigFilterTopPopup extends PopupWindow {

    @BindView(R2.id.flowlayout)
    TagFlowLayout mFlowLayout;
    @BindView(R2.id.rl_empty_page)
    RelativeLayout mRlEmptyPage;
    @BindView(R2.id.sv_content_page)
    ScrollView mSvContentPage;
    @BindView(R2.id.tv_cancel)
    TextView mTvCancel;

    private TopFilterListener mListener;
    private ConfigFlowAdapter mAdapter;
    private Context mContext;

    public ConfigFilterTopPopup(Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {
        View rootView = LayoutInflater.from(context).inflate(R.layout.carmodel_view_param_filter_top, null);
        setContentView(rootView);
        ButterKnife.bind(this, rootView);
        mContext = context;
        setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        // Needs a background drawable so that taps outside the window can dismiss it.
        setBackgroundDrawable(new ColorDrawable());
        setFocusable(true);
        setTouchable(true);
        setOutsideTouchable(true);
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                if (mListener != null) {
                    mListener.onPopupDismissed();
                }
            }
        });
    }

    /**
     * selectedItems must not be null. The set is copied into a list, so removing tags here does
     * not change the caller's set.
     */
    public void bindItems(LinkedHashSet<ConfigItemBean> selectedItems) {
        ArrayList<ConfigItemBean> list = new ArrayList<>();
        list.addAll(selectedItems);
        mSvContentPage.setVisibility(CollectionUtils.isEmpty(list) ? View.GONE : View.VISIBLE);
        mRlEmptyPage.setVisibility(CollectionUtils.isEmpty(list) ? View.VISIBLE : View.GONE);
        mAdapter = new ConfigFlowAdapter(mContext, list);
        mFlowLayout.setAdapter(mAdapter);
        // The listener reads the mAdapter field, so after a rebind it always works on the newest
        // adapter.
        mFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                if (mListener != null) {
                    // The item is read before removeItem runs, because removing first would shift
                    // positions and lose the tapped item.
                    ConfigItemBean item = (ConfigItemBean) mAdapter.getItem(position);
                    mListener.onTagSelected(item);
                }
                mAdapter.removeItem(position);
                // Returning true marks the tap as handled by this callback.
                return true;
            }
        });
    }

    /**
     * Shows the empty page and hides the cancel button, but leaves the content page's visibility
     * as bindItems set it.
     */
    public void showEmptyState() {
        mRlEmptyPage.setVisibility(View.VISIBLE);
        mTvCancel.setVisibility(View.GONE);
    }

    public ConfigFilterTopPopup setListener(TopFilterListener listener) {
        this.mListener = listener;
        return this;
    }

    public void toggle(View view) {
        if (!isShowing()) {
            // Drops down directly below the anchor, aligned to its left edge.
            showAsDropDown(view);

        } else {
            dismiss();
        }
    }

    @OnClick(R2.id.tv_cancel)
    public void onViewClicked(View view) {
        // The id check matches the only view bound to this handler.
        if (view.getId() == R.id.tv_cancel) {
            if (mListener != null) {
                mListener.onCancel();
            }
            dismiss();
        }
    }

    public interface TopFilterListener {
        public void onPopupDismissed();

        public void onTagSelected(ConfigItemBean item);

        public void onCancel();
    }
}
