/*
 * Full-width popup that shows the title and label of a package row and has a close button that
 * forwards to PackageListener. The caller fills it through showPackage and handles the dismiss
 * itself when onClose arrives.
 */
package com.ralvadex.carmodel.params.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.R2;
import com.ralvadex.carmodel.params.bean.ParamRow;

/**
 * 选车参数-- 套餐弹窗
 */

public class PackagePopupWindow extends FadePopupWindow {

    @BindView(R2.id.tv_package_price)
    TextView mTvPackagePrice;
    @BindView(R2.id.tv_package_intro)
    TextView mTvPackageIntro;
    @BindView(R2.id.tv_package_title)
    TextView mTvPackageTitle;
    private PackageListener listener;

    public PackagePopupWindow(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.carmodel_popupwindow_param_package, null);
        setContentView(view);
        ButterKnife.bind(this, view);

        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        // 设置弹出窗体动画效果
        setBackgroundDrawable(new ColorDrawable());
        setAnimationStyle(R.style.carmodel_param_showPopupAnimation);
    }

    /**
     * row must be non-null; its title and label go straight into the title and intro text views.
     */
    public void showPackage(ParamRow row) {
        String title = row.getTitle();
        String label = row.getLabel();
        mTvPackageTitle.setText(title);
        mTvPackageIntro.setText(label);
    }

    @OnClick(R2.id.tv_package_close)
    public void onClickClose() {
        if (listener != null) {
            listener.onClose();
        }
    }

    public PackageListener getListener() {
        return listener;
    }

    public void setListener(PackageListener listener) {
        this.listener = listener;
    }

    /**
     * Single callback for the close button.
     */
    public interface PackageListener {
        void onClose();
    }
}
