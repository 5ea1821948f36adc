/*
 * Edits the user's nickname. The field starts with the stored nickname, a clear icon shows while
 * it has text, and the title bar's right button starts a save. A save first rejects blank text
 * with a toast, then asks for confirmation, and only a confirmed save passes the text to
 * NicknamePresenter. This activity is the presenter's NicknameView: on success it stores the
 * trimmed name, sets RESULT_OK and closes. onDestroy detaches the presenter.
 */
package com.ralvadex.personalcenter.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import common.NicknameContract;
import common.NicknamePresenter;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.libcommon.tools.ToastUtils;
import com.ralvadex.libcommon.widgets.dialog.DialogBuilder;
import com.ralvadex.libcommon.widgets.dialog.DialogClickListener;
import com.ralvadex.libcommon.widgets.dialog.DialogItem;
import com.ralvadex.libcommon.widgets.loading.LoadingDialogs;
import com.ralvadex.personalcenter.R;
import com.ralvadex.personalcenter.R2;
import com.ralvadex.personalcenter.base.BasePersonalCenterActivity;
import com.ralvadex.personalcenter.tools.LoginHelper;

/**
 * 设置昵称页面
 */

public class SetNicknameActivity extends BasePersonalCenterActivity implements TextWatcher, View.OnClickListener
        , NicknameContract.NicknameView {

    @BindView(R2.id.iv_clear_name)
    ImageView mIvClearName;
    @BindView(R2.id.et_name)
    EditText mEtName;
    @BindView(R2.id.tv_nickname_tips)
    TextView mTvNicknameTips;

    private NicknamePresenter presenter;

    /**
     * context must be an Activity; any other Context makes the cast throw ClassCastException.
     */
    public static void startForResult(Context context, int requestCode) {
        Intent intent = new Intent(context, SetNicknameActivity.class);
        ((Activity) context).startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.personcenter_activity_login_set_nick_name);
        setupViews();
        // Created after setupViews; nothing there reads it, since it is only used once a save is
        // confirmed.
        presenter = new NicknamePresenter(this);
    }

    private void setupViews() {
        titleStyle()
                .defaultStyle()
                .rightText(ResourceUtils.getString(R.string.personcenter_login_save))
                .title(ResourceUtils.getString(R.string.personcenter_login_change_nickname))
                .setRightClickListener(this)
                .build(false);
        // The watcher is added before setText, so filling in the stored nickname fires
        // afterTextChanged and shows the clear icon at once when the name is non-empty.
        mEtName.addTextChangedListener(this);
        mEtName.setText(LoginHelper.getNickname());
        // Puts the cursor at the end of the prefilled name.
        mEtName.setSelection(mEtName.getText().length());
        highlightTips();
    }

    private void highlightTips() {
        String string = ResourceUtils.getString(R.string.personcenter_nickname_set_tips);
        String hlString = "每30天只能修改一次";
        // The span runs from index to index plus the phrase length. For example, a phrase starting
        // at 4 with its 10 characters colours 4 up to 14.
        int index = TextUtils.indexOf(string, hlString);
        SpannableString spannable = new SpannableString(string);
        spannable.setSpan(new ForegroundColorSpan(ResourceUtils.getColor(R.color.personcenter_color_FF4B3B)), index
                , index + hlString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTvNicknameTips.setText(spannable);
    }

    @Override
    public void onClick(View v) {
        // Runs for the title bar's right button. The blank check comes before the dialog, so a
        // blank name never reaches the presenter.
        if (ResourceUtils.isBlank(mEtName.getText().toString())) {
            ToastUtils.show(R.string.personcenter_nickname_empty_tips);
            return;
        }
        showSaveConfirmDialog();
    }

    @Override
    public void afterTextChanged(Editable s) {
        // INVISIBLE rather than GONE keeps the icon's layout space, so the field does not shift as
        // text comes and goes.
        mIvClearName.setVisibility(s.length() > 0 ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @OnClick(R2.id.iv_clear_name)
    public void onViewClicked(View view) {
        // The id check keeps this handler limited to the clear icon, even if more views are bound
        // to it later.
        if (view.getId() == R.id.iv_clear_name) {
            mEtName.setText("");
        }
    }

    @Override
    public boolean isAlive() {
        // Turns false as soon as finishing starts.
        return !isFinishing();
    }

    @Override
    public void showSaveConfirmDialog() {
        String desc = ResourceUtils.getString(R.string.personcenter_login_do_you_confirm_save);
        DialogBuilder.newBuilder()
                .title(ResourceUtils.getString(R.string.personcenter_login_change_nickname))
                .message(desc)
                .buttons(new DialogItem() {
                    @Override
                    public String text() {
                        return ResourceUtils.getString(R.string.personcenter_push_close_cancel_txt);
                    }

                    @Override
                    public DialogClickListener clickListener() {
                        return new DialogClickListener() {
                            @Override
                            public void onClick(Dialog dialog) {
                                dialog.dismiss();
                            }
                        };
                    }
                }, new DialogItem() {
                    @Override
                    public String text() {
                        return ResourceUtils.getString(R.string.personcenter_push_close_enter_txt);
                    }

                    @Override
                    public DialogClickListener clickListener() {
                        return new DialogClickListener() {
                            @Override
                            public void onClick(Dialog dialog) {
                                // Sends the untrimmed field text; the trim happens only when
                                // onSaveSuccess stores the name locally.
                                presenter.saveNickname(mEtName.getText().toString());
                                dialog.dismiss();
                            }
                        };
                    }
                }).build(this)
                .show();
    }

    @Override
    public void showLoading() {
        // The loading dialog is tied to this activity, and hideLoading dismisses it with the same
        // key.
        LoadingDialogs.show(this, ResourceUtils.getString(R.string.personcenter_login_sending));
    }

    @Override
    public void hideLoading() {
        LoadingDialogs.dismiss(this);
    }

    @Override
    public void onSaveSuccess() {
        // Reads the field again at success time and trims it before storing; RESULT_OK then lets
        // the caller of startForResult refresh.
        LoginHelper.setNickname(mEtName.getText().toString().trim());
        ToastUtils.show(R.string.personcenter_login_saved);
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onSaveError() {
        ToastUtils.show(R.string.personcenter_login_error_net);
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.show(message);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching here stops the presenter from holding this activity after it is destroyed.
        presenter.detach();
    }
}
