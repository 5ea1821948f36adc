/*
 * Full-width popup that offers the options of one parameter row as toggles and reports each change
 * to FiltrateListener together with the row view it was opened for. showItems picks a layout by
 * option count: one option becomes a single selectable text line, and two or more fill a
 * two-column grid through a reusable FiltrateAdapter. containsItem decides whether an option
 * counts as chosen by checking the caller's list of already chosen conditions, so the popup keeps
 * no selection list of its own. setAnchorView has to be called before each show for callbacks to
 * carry that view, because dismissWithFade clears it.
 */
package com.ralvadex.carmodel.params.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.R2;
import com.ralvadex.carmodel.params.adapter.FiltrateAdapter;
import com.ralvadex.carmodel.params.bean.ParamRow;

import java.util.List;

public class FiltratePopupWindow extends FadePopupWindow {
    @BindView(R2.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R2.id.tv_config_title)
    TextView mTvConfigTitle;
    @BindView(R2.id.tv_config_close)
    TextView mTvConfigClose;
    @BindView(R2.id.tv_config)
    TextView mTvConfig;
    private FiltrateAdapter adapter;

    /**
     * The stored view is only passed back through the listener; the window is not positioned by
     * it.
     */
    public void setAnchorView(View anchorView) {
        this.anchorView = anchorView;
    }

    private View anchorView;
    private FiltrateListener listener;

    public FiltratePopupWindow(Context context) {
        super(context);
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.carmodel_popupwindow_param_filtrate, null);
        setContentView(view);
        ButterKnife.bind(this, view);

        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        // 设置弹出窗体动画效果
        setBackgroundDrawable(new ColorDrawable());
        setAnimationStyle(R.style.carmodel_param_showPopupAnimation);
        mRecyclerView.setLayoutManager(new GridLayoutManager(context, 2));
    }

    /**
     * items are the choices for this row; paramItems are the conditions already chosen and are
     * used only for membership checks through containsItem.
     */
    public void showItems(String title, final List<ParamRow.FiltrateCondition> items, final List<ParamRow.FiltrateCondition> paramItems) {
        mTvConfigTitle.setText(title);
        // This path returns after setting only the title, so the previous body stays on screen and
        // the close button listener is not set here.
        if (items == null || items.size() == 0) {
            return;
        } else if (items.size() == 1) {
            mTvConfig.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
            final ParamRow.FiltrateCondition item = items.get(0);
            if (item != null) {
                //如果没有配置的名称，就显示“只看有此配置项的车款”

                String tagText = item.getSecondKey();
                String tags = item.getTag();
                if (!TextUtils.isEmpty(tags)) {
                    if (TextUtils.isEmpty(tagText)) {
                        // tags is split on commas to count matching models; for example, tags
                        // "a,b,c" with no second key gives 只看有此配置项的车款(3款).
                        tagText = "只看有此配置项的车款(" + tags.split(",").length + "款)";
                    } else {
                        tagText = tagText + "(" + tags.split(",").length + "款)";
                    }
                }

                // The row title is written into the option's third key, which FilterTagAdapter
                // displays when the second key is empty.
                item.setThirdKey(title);
                mTvConfig.setText(tagText);
                mTvConfig.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (listener != null) {
                            mTvConfig.setSelected(!mTvConfig.isSelected());

                            // The flag is true when the option is not yet in paramItems, so a tap
                            // on an unchosen option asks for it to be added.
                            listener.onSelectionChanged(anchorView, !containsItem(item, paramItems), item);
                        }
                    }
                });
                // The initial highlight shows whether the option is already among paramItems.
                mTvConfig.setSelected(containsItem(item, paramItems));
            }
        } else {
            mTvConfig.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
            // The grid adapter and its click listener are created once; later calls only replace
            // its data and refresh it.
            if (adapter == null) {
                adapter = new FiltrateAdapter(context, title, items, paramItems);
                adapter.setClickListener(new FiltrateAdapter.OnFiltrateClickListener() {
                    @Override
                    public void onItemClick(ParamRow.FiltrateCondition item) {
                        if (item != null && listener != null) {
                            listener.onSelectionChanged(anchorView, !containsItem(item, paramItems), item);
                        }
                    }
                });
                mRecyclerView.setAdapter(adapter);
            } else {
                adapter.updateData(title, items, paramItems);
                adapter.notifyDataSetChanged();
            }
        }
        // Reassigned on every call that has options; it only forwards the close tap.
        mTvConfigClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onFiltrateClose();
                }
            }
        });
    }

    @Override
    public void dismissWithFade(View anchor) {
        super.dismissWithFade(anchor);
        anchorView = null;

    }

    public void setListener(FiltrateListener listener) {
        this.listener = listener;
    }

    /**
     * Linear scan that calls matches on each non-null element; a null list counts as not
     * containing the item.
     */
    private boolean containsItem(ParamRow.FiltrateCondition item, List<ParamRow.FiltrateCondition> items) {
        if (items != null) {
            for (ParamRow.FiltrateCondition f : items) {
                if (f != null && f.matches(item)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * isSelected tells whether the tapped option should now count as chosen.
     */
    public interface FiltrateListener {
        void onSelectionChanged(View anchorView, boolean isSelected, ParamRow.FiltrateCondition item);

        void onFiltrateClose();
    }


}
