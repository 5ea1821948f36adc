/*
 * Shows a full-window guide overlay whose one image is picked and placed by a guide type string
 * given at construction. Each constructor stores the type and anchor view and then inflates the
 * layout, so the image resource is chosen once, while the image padding is recomputed on every
 * show(). For the brand-selection type the padding follows the anchor view's screen position; the
 * other two known types use fixed dp offsets. A tap on the content or outside it closes the
 * overlay.
 */
package com.ralvadex.carmodel.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.ralvadex.carmodel.R;
import com.ralvadex.libcommon.tools.CommonUtils;

public class CarModelGuideDialog extends Dialog {
    private ImageView guideImage;
    private int anchorX;
    private int anchorY;
    private int anchorHeight;
    private int anchorOffset;
    private int anchorWidth;
    private String guideType;
    private View anchorView;
    private View contentView;

    public CarModelGuideDialog(@NonNull Context context, @NonNull String guideType, View anchorView) {
        super(context);
        this.guideType = guideType;
        this.anchorView = anchorView;
        // initView must run after the fields are set, because getGuideImageRes switches on
        // guideType; a null guideType throws NullPointerException there.
        initView();
    }

    public CarModelGuideDialog(@NonNull Context context, int themeResId, String guideType, View anchorView) {
        super(context, themeResId);
        this.guideType = guideType;
        this.anchorView = anchorView;
        initView();
    }

    public CarModelGuideDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener, String guideType, View anchorView) {
        super(context, cancelable, cancelListener);
        this.guideType = guideType;
        this.anchorView = anchorView;
        initView();
    }

    private void initView() {
        contentView = LayoutInflater.from(getContext()).inflate(R.layout.carmodel_view_guide_layout, null, false);
        guideImage = (ImageView) contentView.findViewById(R.id.carmodel_guide_image);
        setContentView(contentView);
        setCanceledOnTouchOutside(true);
        guideImage.setImageResource(getGuideImageRes());
        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    public void show() {
        // Positioning runs before super.show() so the window size and padding are in place when
        // the window is first drawn; an exception while showing is swallowed, leaving the dialog
        // unshown.
        positionGuideImage();
        try {
            super.show();
        } catch (Exception e) {
        }
    }

    @Override
    public void dismiss() {
        try {
            // Once anchorView is null, a later show() skips the brand-type branch and the image
            // keeps the padding from the previous show.
            super.dismiss();
            //释放对anchorView的引用
            anchorView = null;
        } catch (Exception e) {
        }
    }

    /**
     * Returns true when the type matched a known case; these comparisons ignore case, unlike the
     * switch in getGuideImageRes, so a type differing only in case is positioned here but gets the
     * default image.
     */
    private boolean positionGuideImage() {
        boolean result = false;
        Window window = getWindow();
        window.setBackgroundDrawableResource(R.drawable.carmodel_shape_translate);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        if (guideType.equalsIgnoreCase("CarModelSelectCarByBrand")){
            if (anchorView != null) {
                int[] location = new int[2];
                // Screen coordinates include the status bar, which is why statusHeight is
                // subtracted below; measured sizes are zero if the anchor has not been measured
                // yet.
                anchorView.getLocationOnScreen(location);
                anchorX = location[0];
                anchorY = location[1];
                if (anchorView != null) {
                    anchorHeight = anchorView.getMeasuredHeight();
                    anchorWidth = anchorView.getMeasuredWidth();
                }
                // With anchorY 500, anchorHeight 120, a 60 px status bar and dpToPx(1.0F) giving
                // 3, the top padding is 500 - 120 - 60 - 3 = 317 px, putting the image above the
                // anchor; left padding is the anchor's x plus 4 dp.
                int statusHeight = CommonUtils.getStatusBarHeight();

                //与锚点控件左边对齐
                guideImage.setPadding(anchorX + CommonUtils.dpToPx(4.0F), anchorY - anchorHeight - statusHeight - CommonUtils.dpToPx(1.0F), 0, 0);
                result = true;
            }
        } else if (guideType.equalsIgnoreCase("CarModelParamDeploy")){
            {
                int statusHeight = CommonUtils.getStatusBarHeight();
                guideImage.setPadding(0, CommonUtils.dpToPx(280.0F) - statusHeight + CommonUtils.dpToPx(12.0F), CommonUtils.dpToPx(24.0F), 0);
                // RIGHT gravity makes the 24 dp right padding count from the right edge; the cast
                // requires the image's parent to be a FrameLayout.
                FrameLayout.LayoutParams params = ((FrameLayout.LayoutParams)guideImage.getLayoutParams());
                params.gravity = Gravity.RIGHT;
                result = true;
            }
        } else if (guideType.equalsIgnoreCase("CarModelIntegratedParamTab")){
            int statusHeight = CommonUtils.getStatusBarHeight();
            //设置padding
            guideImage.setPadding(CommonUtils.dpToPx(67.0F), CommonUtils.dpToPx(80.0F) - statusHeight, 0, 0);
            result = true;
        }
        return result;
    }

    public int getGuideImageRes() {
        int resId;
        switch (guideType) {
            case "CarModelSelectCarByBrand" :
                resId = R.drawable.carmodel_guide_select_car_by_brand_icon;
                break;
            case "CarModelParamDeploy" :
                resId = R.drawable.carmodel_guide_param_deploy_icon;
                break;
            case "CarModelIntegratedParamTab" :
                resId = R.drawable.carmodel_guide_integrated_param_tab_icon;
                break;
            // Unknown types fall back to the integrated-parameter-tab image, but
            // positionGuideImage applies no padding for them.
            default :
                resId = R.drawable.carmodel_guide_integrated_param_tab_icon;
                break;
        }
        return resId;
    }

}
