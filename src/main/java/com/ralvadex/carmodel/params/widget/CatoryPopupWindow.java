/*
 * Shows the left-hand category list of the car parameter screen as a fixed-size popup whose
 * RecyclerView of OptionItem rows is fed by CatoryAdapter. The constructor sizes and inflates the
 * window, setCategories fills or refreshes the list, and showWithFade and dismissAndHide pair the
 * inherited overlay fade with a horizontal slide of a separate item view. The selection listener
 * has to be set before the first setCategories call, because only that call hands it to the
 * adapter.
 */
package com.ralvadex.carmodel.params.widget;

import carmodel.presenter.AnimationUtils2;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.R2;
import com.ralvadex.carmodel.params.adapter.CatoryAdapter;
import com.ralvadex.carmodel.params.bean.OptionItem;
import com.ralvadex.carmodel.params.decoration.DividerDecoration;

import java.util.List;

/**
 * 选车参数-- 左侧分类栏弹出
 */

public class CatoryPopupWindow extends FadePopupWindow {
    @BindView(R2.id.rlv_category_content)
    RecyclerView mRlvCategoryContent;
    /**
     * Handed to the adapter only when the adapter is first created in setCategories, so setting it
     * afterwards does not reach an existing adapter.
     */
    private CatoryAdapter.OnCatoryClickListener selectListener;
    private int popupWidth;
    private int popupHeight;
    private CatoryAdapter adapter;

    public CatoryAdapter.OnCatoryClickListener getSelectListener() {
        return selectListener;
    }

    public void setSelectListener(CatoryAdapter.OnCatoryClickListener selectListener) {
        this.selectListener = selectListener;
    }

    /**
     * Height comes before width in the argument order, and both are stored before initView because
     * initView reads them for setWidth and setHeight.
     */
    public CatoryPopupWindow(Context context, int popupHeight, int popupWidth) {
        super(context);
        this.popupHeight = popupHeight;
        this.popupWidth = popupWidth;
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.carmodel_popupwindow_param_catory, null);
        setContentView(view);
        // Binding has to follow inflation so that mRlvCategoryContent is non-null before the
        // layout manager and divider are attached below.
        ButterKnife.bind(this, view);

        setWidth(popupWidth);
        setHeight(popupHeight);

        // 设置弹出窗体动画效果
        setBackgroundDrawable(new ColorDrawable());
        setAnimationStyle(R.style.carmodel_params_catory_dialog_anim);

        mRlvCategoryContent.setLayoutManager(new LinearLayoutManager(context));
        mRlvCategoryContent.addItemDecoration(new DividerDecoration(context, 1));
    }

    /**
     * The first call creates the adapter and attaches the click listener; later calls reuse it,
     * swap in the new list and refresh every row.
     */
    public void setCategories(List<OptionItem> items) {
        if (adapter == null) {
            adapter = new CatoryAdapter(context, items);
            mRlvCategoryContent.setAdapter(adapter);
            adapter.setClickListener(selectListener);
        } else {
            adapter.setItems(items);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 带有透明灰色背景动画的显示,存在2个view做动画
     *
     * @param anchor       基准控件
     * @param fadeView     透明灰色View
     * @param ivParamsItem 做平移动画的View
     */
    public void showWithFade(View anchor, View fadeView, View ivParamsItem) {
        super.showDropDownWithFade(anchor, fadeView);
        ivParamsItem.setVisibility(View.VISIBLE);
        // The popup width is passed to the translation helper, which ties the slide to the same
        // width the window was given.
        AnimationUtils2.translateOutX(ivParamsItem, popupWidth);
    }

    /**
     * anchor is passed to dismissWithFade as its fade view, so it is the overlay that fades out,
     * not a position anchor.
     */
    public void dismissAndHide(View anchor, final View ivParamsItem) {
        super.dismissWithFade(anchor);
        AnimationUtils2.translateInX(ivParamsItem, popupWidth, new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // The item view is hidden only after the reverse slide ends, so it stays visible
                // for the whole animation.
                ivParamsItem.setVisibility(View.GONE);
            }
        });
    }
}
