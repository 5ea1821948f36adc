/*
 * Shows a fixed-width dialog with an optional cover image, title, content text, custom view, a
 * pair of side-by-side buttons, a separate bottom button and a close icon. The constructor
 * inflates the layout, caches its views and sets the window width; ImageDialogBuilder.create then
 * calls bindDialogContent once, which fills or hides each section in turn. A section is hidden
 * when its input is null or empty. Each button without its own listener, and the close icon, uses
 * closeListener, which dismisses.
 */
package com.ralvadex.libcommon.widgets.dialog;

import carmodel.presenter.ImageLoader3;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvadex.libadapter.R;

public class BpImageDialog extends Dialog {

    ImageView coverImage;
    TextView titleView;
    TextView contentView;
    FrameLayout customViewContainer;
    LinearLayout buttonContainer;
    TextView bottomButton;
    ImageView closeButton;

    private LinearLayout rootView;

    /**
     * Passed directly to setOnClickListener, so DialogClickListener is also a
     * View.OnClickListener; it is the close icon's handler and the fallback for buttons with no
     * listener.
     */
    private DialogClickListener closeListener = new DialogClickListener() {
        @Override
        public void onClick(Dialog dialog) {
            BpImageDialog.this.dismiss();
        }
    };

    /**
     * Public, yet bindDialogContent is private, so a dialog made here directly shows the layout
     * exactly as inflated.
     */
    public BpImageDialog(Context context) {
        super(context, R.style.libadapter_dialog);
        initView();
    }

    private void initView() {
        rootView = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.libadapter_dialog_img_style, null, false);
        setContentView(rootView);

        coverImage = (ImageView) rootView.findViewById(R.id.iv_dialog_cover);
        titleView = (TextView) rootView.findViewById(R.id.tv_dialog_title);
        contentView = (TextView) rootView.findViewById(R.id.tv_dialog_content);
        customViewContainer = (FrameLayout) rootView.findViewById(R.id.customview_field);
        buttonContainer = (LinearLayout) rootView.findViewById(R.id.btn_field);
        bottomButton = (TextView) rootView.findViewById(R.id.tv_dialog_bottom_btn);
        closeButton = (ImageView) rootView.findViewById(R.id.iv_dialog_close);

        WindowManager.LayoutParams params = getWindow().getAttributes();
        // Only the width is overridden, from a dimension resource; the height stays as the window
        // attributes already had it.
        params.width = (int) getContext().getResources().getDimension(R.dimen.libadapter_img_dialog_width);
        getWindow().setAttributes(params);
    }

    private void bindDialogContent(String title, String content, String imgUrl, int imgRes, ImageType type, View customView, DialogButton leftButton, DialogButton rightButton, DialogButton bottomBtn) {
        setTitleText(title);
        setContentText(content);
        setImage(imgUrl, imgRes, type);
        setCustomView(customView);
        setButtons(leftButton, rightButton);
        setBottomButton(bottomBtn);
        bindCloseButton();
    }

    /**
     * Hidden only when the URL is null or empty and imgRes is not positive. Otherwise a positive
     * imgRes wins: with imgRes 0 and a URL the loader fetches the URL, and with both set the
     * resource is shown. A null type leaves the view's inflated size untouched.
     */
    private void setImage(String imgUrl, int imgRes, ImageType type) {
        if (TextUtils.isEmpty(imgUrl) && imgRes <= 0) {
            coverImage.setVisibility(View.GONE);
        } else {
            coverImage.setVisibility(View.VISIBLE);
            if (type != null) {
                switch (type) {
                    case FUll_WINDOW:
                        applyFullLayout(coverImage);
                        break;
                    case HALF_WINDWO:
                        applyHalfLayout(coverImage);
                        break;
                    case RECT:
                        applyRectLayout(coverImage);
                        break;
                }
            }

            // ImageLoader3 is reached only with a non-empty URL, since the hide test above already
            // caught the case with neither source.
            if (imgRes > 0) {
                coverImage.setImageResource(imgRes);
            } else {
                ImageLoader3.load(imgUrl).into(coverImage);
            }
        }
    }

    /**
     * A square of the rect size pushed down by the top margin; the two window-wide types instead
     * use full width and zero top margin, differing only in their height dimension.
     */
    private void applyRectLayout(ImageView imageView) {
        ViewGroup.MarginLayoutParams params = getMarginParams(imageView);
        params.topMargin = (int) getContext().getResources().getDimension(R.dimen.libadapter_dialog_top_margin);
        params.width = (int) getContext().getResources().getDimension(R.dimen.libadapter_dialog_img_rect_size);
        params.height = (int) getContext().getResources().getDimension(R.dimen.libadapter_dialog_img_rect_size);
        imageView.setLayoutParams(params);
    }

    private void applyHalfLayout(ImageView imageView) {
        ViewGroup.MarginLayoutParams params = getMarginParams(imageView);
        params.topMargin = 0;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = (int) getContext().getResources().getDimension(R.dimen.libadapter_dialog_img_half_size);
        imageView.setLayoutParams(params);
    }

    private void applyFullLayout(ImageView imageView) {
        ViewGroup.MarginLayoutParams params = getMarginParams(imageView);
        params.topMargin = 0;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = (int) getContext().getResources().getDimension(R.dimen.libadapter_dialog_img_full_size);
        imageView.setLayoutParams(params);
    }

    /**
     * Reuses the view's current params, which must be MarginLayoutParams for the cast to hold; a
     * fresh MATCH_PARENT by WRAP_CONTENT set is made only when the view or its params are null.
     * Because the existing object is changed and set back, the image keeps its other params.
     */
    private ViewGroup.MarginLayoutParams getMarginParams(View view) {
        return view != null && view.getLayoutParams() != null ? (ViewGroup.MarginLayoutParams) view.getLayoutParams() : new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * The container is hidden only when both buttons are null. The right button's params depend on
     * whether the left one was added, so the left one must go in first.
     */
    private void setButtons(DialogButton leftButton, DialogButton rightButton) {
        boolean isWhiteBtnVisible = false;
        if (leftButton == null && rightButton == null) {
            buttonContainer.setVisibility(View.GONE);
        } else {
            buttonContainer.setVisibility(View.VISIBLE);
        }

        View whiteButton;
        if (leftButton != null && (whiteButton = createWhiteButton(leftButton)) != null) {
            buttonContainer.addView(whiteButton);
            isWhiteBtnVisible = true;
        }

        if (rightButton != null) {
            View redButton = createRedButton(rightButton);
            if (redButton != null) {
                buttonContainer.addView(redButton, createButtonLayoutParams(isWhiteBtnVisible));
            }
        }
    }

    /**
     * With a left button present the right one takes the double-style width and a left margin gap;
     * alone it takes the single-style width and no margin. Height matches the container in both
     * cases.
     */
    private ViewGroup.MarginLayoutParams createButtonLayoutParams(boolean isWhiteBtnVisible) {
        int margin = isWhiteBtnVisible ? (int) getContext().getResources().getDimension(R.dimen.libadapter_dialog_btns_margin) : 0;
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(isWhiteBtnVisible ? (int) getContext().getResources().getDimension(R.dimen.libadapter_btn_width_double_style) : (int) getContext().getResources().getDimension(R.dimen.libadapter_btn_width_single_style), ViewGroup.LayoutParams.MATCH_PARENT);
        params.leftMargin = margin;
        return params;
    }

    private View createWhiteButton(DialogButton button) {
        // The left button uses the white layout and keeps its own inflated layout params, unlike
        // the right one.
        TextView textView = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.libadapter_v_dialog_btn_white, buttonContainer, false);
        textView.setText(button.text());
        // A button's own listener is bound to this dialog; with none, a tap simply dismisses.
        textView.setOnClickListener(button.clickListener() != null ? button.clickListener().bind(this) : closeListener);
        return textView;
    }

    private View createRedButton(DialogButton rightButton) {
        TextView textView = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.libadapter_v_dialog_btn_red, buttonContainer, false);
        textView.setText(rightButton.text());
        textView.setOnClickListener(rightButton.clickListener() != null ? rightButton.clickListener().bind(this) : closeListener);
        return textView;
    }

    private void bindCloseButton() {
        closeButton.setOnClickListener(closeListener);
    }

    /**
     * The bottom button sits apart from the pair and is controlled independently; null hides it.
     */
    private void setBottomButton(DialogButton bottomBtn) {
        if (bottomBtn == null) {
            bottomButton.setVisibility(View.GONE);
        } else {
            bottomButton.setVisibility(View.VISIBLE);
            bottomButton.setText(bottomBtn.text());
            bottomButton.setOnClickListener(bottomBtn.clickListener() != null ? bottomBtn.clickListener().bind(this) : closeListener);
        }
    }

    private void setCustomView(View customView) {
        if (customView == null) {
            customViewContainer.setVisibility(View.GONE);
        } else {
            customViewContainer.setVisibility(View.VISIBLE);
            // create calls bindDialogContent once per new dialog, so the container receives the
            // view once.
            customViewContainer.addView(customView);
        }
    }

    /**
     * Null and empty both hide the text; setTitleText below follows the same rule.
     */
    private void setContentText(String content) {
        if (TextUtils.isEmpty(content)) {
            contentView.setVisibility(View.GONE);
        } else {
            contentView.setVisibility(View.VISIBLE);
            contentView.setText(content);
        }
    }

    private void setTitleText(String title) {
        if (TextUtils.isEmpty(title)) {
            titleView.setVisibility(View.GONE);
        } else {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(title);
        }
    }

    @Override
    public void show() {
        try {
            super.show();
        } catch (Exception ignored) {
        }
    }

    @Override
    public void dismiss() {
        try {
            super.dismiss();
        } catch (Exception ignored) {
        }
    }

    @Override
    public void cancel() {
        try {
            super.cancel();
        } catch (Exception ignored) {
        }
    }

    /**
     * Chooses the cover sizing: FUll_WINDOW and HALF_WINDWO fill the width with different heights,
     * while RECT is a fixed square with a top margin.
     */
    public enum ImageType {
        FUll_WINDOW,
        RECT,
        HALF_WINDWO
    }

    /**
     * 构建带图片的dialog
     * 上面的图片，可以带Title，Content
     * 包括确定/取消状态过的Btn
     * 包括一个独立的Btn
     */
    public static class ImageDialogBuilder {

        private String title;
        private String imageUrl;
        /**
         * 0 by default, which counts as no resource since setImage needs a positive ID.
         */
        private int imageRes;
        private String content;
        private ImageType imageType;

        /**
         * Become the left and right buttons of the pair, in that order.
         */
        private DialogButton firstButton;
        private DialogButton secondButton;
        private DialogButton bottomButton;

        private View customView;

        public ImageDialogBuilder setTitle(String title) {
            this.title = title;
            return this;
        }

        public ImageDialogBuilder setImageUrl(String imgUrl) {
            this.imageUrl = imgUrl;
            return this;
        }

        public ImageDialogBuilder setImageRes(int resId) {
            this.imageRes = resId;
            return this;
        }

        public ImageDialogBuilder setContent(String content) {
            this.content = content;
            return this;
        }

        public ImageDialogBuilder setFirstButton(DialogButton firstButton) {
            this.firstButton = firstButton;
            return this;
        }

        public ImageDialogBuilder setSecondButton(DialogButton secondButton) {
            this.secondButton = secondButton;
            return this;
        }

        public ImageDialogBuilder setBottomButton(DialogButton bottomBtn) {
            this.bottomButton = bottomBtn;
            return this;
        }

        public ImageDialogBuilder setCustomView(View customView) {
            this.customView = customView;
            return this;
        }

        public ImageDialogBuilder setImageType(ImageType imageType) {
            this.imageType = imageType;
            return this;
        }

        /**
         * Creates a new dialog and binds all collected values in one pass; the dialog is returned
         * unshown, so the caller must call show.
         */
        public Dialog create(Activity context) {
            BpImageDialog dialog = new BpImageDialog(context);
            dialog.bindDialogContent(title, content, imageUrl, imageRes, imageType, customView, firstButton, secondButton, bottomButton);
            return dialog;
        }
    }
}
