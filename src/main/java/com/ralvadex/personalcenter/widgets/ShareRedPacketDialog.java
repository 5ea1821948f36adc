/*
 * Shows a dialog with an avatar, a name, two tip lines and an action button, built through the
 * nested builder. The builder stores content and listeners; create() builds the dialog, which
 * inflates its layout and binds views in the constructor, then bindContent fills those views, so
 * binding must come first. The button hands the dialog to the action listener without dismissing
 * it. The close icon dismisses and then calls the close listener. dismiss() clears the view
 * bindings once.
 */
package com.ralvadex.personalcenter.widgets;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import carmodel.presenter.StringUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ralvadex.personalcenter.R;
import com.ralvadex.personalcenter.R2;
import carmodel.presenter.ImageLoader;

public class ShareRedPacketDialog extends Dialog{

    @BindView(R2.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R2.id.iv_close)
    ImageView ivClose;
    @BindView(R2.id.tv_name)
    TextView tvName;
    @BindView(R2.id.tv_name_tips)
    TextView tvNameTips;
    @BindView(R2.id.tv_content_tips)
    TextView tvContentTips;
    @BindView(R2.id.tv_button)
    TextView tvButton;
    /**
     * Set only through bindContent; it stays null when the builder was given no listener, so
     * button clicks then do nothing.
     */
    private ShareRedPacketActionListener actionListener;
    private Unbinder unbinder;
    private View.OnClickListener closeListener;

    public ShareRedPacketDialog(@NonNull Context context) {
        super(context, R.style.personcenter_dialog_cannot_cancelable);
        initView();
    }

    private void initView() {
        setContentView(R.layout.personcenter_dialog_red_packet);


        // Must run after setContentView, because the bound views are looked up in the inflated
        // layout; the returned Unbinder is kept so dismiss() can clear the fields.
        unbinder = ButterKnife.bind(this);
    }

    @OnClick({R2.id.tv_button, R2.id.iv_close})
    public void onClick(View view){
        // Both ids route here, so the clicked view is matched by identity against the bound
        // fields.
        if(view == tvButton){
            if(actionListener != null){
                actionListener.onButtonClick(this);
            }
        }else if(view == ivClose){
            // The dialog is dismissed and its bindings cleared before the close listener runs, so
            // the listener should not rely on the dialog's view fields.
            dismiss();
            if(closeListener != null){
                closeListener.onClick(view);
            }
        }
    }

    /**
     * Private and called only from the builder's create(), after initView has bound the views;
     * calling it earlier would fail on null view fields.
     */
    private void bindContent(String avatarUrl, String name, String nameTips, String contentTips, String buttonText, boolean canceledOnTouchOutside, ShareRedPacketActionListener actionListener, View.OnClickListener closeListener){
        this.actionListener = actionListener;
        this.closeListener = closeListener;
        setCanceledOnTouchOutside(canceledOnTouchOutside);

        // The name is always set, even when null, after going through StringUtils.format.
        tvName.setText(StringUtils.format(name));
        ImageLoader.load(avatarUrl).circle(true).into(ivAvatar);

        // Empty or null tips and button text leave the text already in the layout in place.
        if(!TextUtils.isEmpty(nameTips)){
            tvNameTips.setText(nameTips);
        }

        if(!TextUtils.isEmpty(contentTips)){
            tvContentTips.setText(contentTips);
        }

        if(!TextUtils.isEmpty(buttonText)){
            tvButton.setText(buttonText);
        }
    }

    @Override
    public void show() {
        super.show();
    }

    @Override
    public void dismiss() {
        super.dismiss();

        // The first dismiss clears the bindings; later dismisses skip the unbind.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    public interface ShareRedPacketActionListener{
        void onButtonClick(ShareRedPacketDialog dialog);
    }

    public static class ShareRedPacketDialogBuilder{

        private String avatarUrl;
        private String name;
        private String nameTips;
        private String contentTips;
        private String buttonText;

        /**
         * Defaults to false when the builder never sets it.
         */
        private boolean canceledOnTouchOutside;
        private ShareRedPacketActionListener actionListener;
        private View.OnClickListener closeListener;

        public ShareRedPacketDialogBuilder setCanceledOnTouchOutside(boolean isCanceledOnTouchOutside){
            this.canceledOnTouchOutside = isCanceledOnTouchOutside;
            return this;
        }

        public ShareRedPacketDialogBuilder setActionListener(ShareRedPacketActionListener listener){
            this.actionListener = listener;
            return this;
        }

        public ShareRedPacketDialogBuilder setAvatarUrl(String avatarUrl){
            this.avatarUrl = avatarUrl;
            return this;
        }

        public ShareRedPacketDialogBuilder setName(String name){
            this.name = name;
            return this;
        }

        public ShareRedPacketDialogBuilder setNameTips(String nameTips){
            this.nameTips = nameTips;
            return this;
        }

        public ShareRedPacketDialogBuilder setContentTips(String contentTips){
            this.contentTips = contentTips;
            return this;
        }

        public ShareRedPacketDialogBuilder setButtonText(String text){
            this.buttonText = text;
            return this;
        }

        /**
         * Each call builds a new dialog from the builder's current values, so one builder can
         * create several dialogs.
         */
        public ShareRedPacketDialog create(Activity context){
            ShareRedPacketDialog dialog = new ShareRedPacketDialog(context);

            dialog.bindContent(avatarUrl, name, nameTips, contentTips, buttonText, canceledOnTouchOutside, actionListener, closeListener);

            return dialog;
        }

        public ShareRedPacketDialogBuilder setCloseListener(View.OnClickListener listener){
            this.closeListener = listener;

            return this;
        }
    }
}
