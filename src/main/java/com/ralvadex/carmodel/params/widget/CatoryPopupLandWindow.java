/*
 * Popup window that lists categories in a vertical RecyclerView with dividers, sized by the width
 * and height given at construction. The constructor stores the size before calling initView, which
 * inflates the layout, binds the list view and applies size, background and animation style.
 * setCategories builds the adapter on its first call and afterwards only swaps its items.
 * showPanel and hidePanel show or dismiss the popup through the base class while moving a separate
 * panel view horizontally by the popup width. hidePanel hides the panel only once that animation
 * ends.
 */
package com.ralvadex.carmodel.params.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import carmodel.presenter.AnimationUtils2;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvadex.carmodel.params.bean.OptionItem;
import com.ralvadex.carmodel.params.adapter.CatoryAdapter;
import com.ralvadex.carmodel.params.decoration.DividerDecoration;
import com.ralvadex.carmodel.R2;

import java.util.List;

public class CatoryPopupLandWindow extends BasePopupWindow{

    private CatoryAdapter adapter;
    /**
     * Passed to the adapter only when the adapter is first created. It must therefore be set
     * before the first setCategories call, and later changes never reach an existing adapter.
     */
    private CatoryAdapter.OnCatoryClickListener selectListener;
    @BindView(R2.id.rlv_category_content)
    RecyclerView mRlvCategoryContent;
    private int height;
    private int width;

    public CatoryAdapter.OnCatoryClickListener getSelectListener() {
        return selectListener;
    }

    public void setSelectListener(CatoryAdapter.OnCatoryClickListener selectListener) {
        this.selectListener = selectListener;
    }

    public CatoryPopupLandWindow(Context context, int height, int width) {
        super(context);
        this.height = height;
        this.width = width;
        // initView runs after the fields are assigned because it sizes the window from them;
        // called earlier, both width and height would still be 0.
        initView();
    }

    private void initView() { // 初始化界面相关的操作
        // 设置界面显示
        View view = LayoutInflater.from(mContext).inflate(com.ralvadex.carmodel.R.layout.carmodel_popupwindow_param_catory, null);
        setContentView(view);
        // Binding must follow inflation and precede any use of mRlvCategoryContent, which stays
        // null until bind fills it from this view.
        ButterKnife.bind(this, view);

        // 设置宽高大小：
        setWidth(width);
        setHeight(height);
        // 设置背景颜色
        setBackgroundDrawable(new ColorDrawable());

        setAnimationStyle(com.ralvadex.carmodel.R.style.carmodel_params_catory_dialog_anim);
        mRlvCategoryContent.setLayoutManager(new LinearLayoutManager(mContext));
        mRlvCategoryContent.addItemDecoration(new DividerDecoration(mContext, 1));
    }

    public void setCategories(List<OptionItem> categories) {
        if (adapter == null) {
            adapter =  new CatoryAdapter(mContext, categories);
            mRlvCategoryContent.setAdapter(adapter);
            adapter.setClickListener(selectListener);
            return;
        }
        // Later calls reuse the same adapter and redraw the whole list, not single rows.
        adapter.setItems(categories);
        adapter.notifyDataSetChanged();
    }

    public void showPanel(final View container, final View anchor, final View panel) {
        super.showAsPopup(container, anchor);
        panel.setVisibility(View.VISIBLE);
        // The panel is made visible before its slide starts so the animation is seen.
        AnimationUtils2.translateOutX(panel,width);
    }

    public void hidePanel(final View container,final View panel) {
        super.dismissPopup(container);
        AnimationUtils2.translateInX(panel,width, new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // GONE is set only after the slide finishes, so the panel stays visible while it
                // moves.
                panel.setVisibility(View.GONE);
            }
        });
    }
}
