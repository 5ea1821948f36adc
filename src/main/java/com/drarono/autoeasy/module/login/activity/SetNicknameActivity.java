/*
 * Save with an empty field shows a tip; otherwise a confirm dialog appears, and confirming passes
 * the current text to the presenter's requestData. The presenter then reports back through
 * showLoading, hideLoading, onSaveSuccess, onSaveFailure and showMessage. A TextWatcher shows the
 * clear icon while the field has text. The presenter is created after the views are set up, and
 * setPresenter can replace it.
 */
package com.drarono.autoeasy.module.login.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import carmodel.presenter.DialogHelper;
import carmodel.presenter.NicknameContract;
import carmodel.presenter.ResUtil;
import carmodel.presenter.NicknamePresenter;
import carmodel.presenter.StringUtils;
import carmodel.presenter.UserPrefs;

import com.drarono.autoeasy.module.login.R;
import com.drarono.autoeasy.module.login.widget.LoginTitleView;

/**
 * Edits the nickname, prefilled from UserPrefs. Returns RESULT_OK only after a successful save.
 */
public class SetNicknameActivity extends BaseActivity implements NicknameContract.NicknameView, View.OnClickListener {

    private NicknameContract.NicknamePresenter presenter;

    private EditText nameEdit;
    private ImageView clearView;

    /**
     * The context must be an Activity; any other Context makes the cast throw ClassCastException.
     */
    public static void start(Context context, int requestCode) {
        ((Activity) context).startActivityForResult(new Intent(context, SetNicknameActivity.class), requestCode);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_set_nick_name);

        initViews();

        // Created after initViews; the presenter is only used once the confirm dialog is accepted,
        // so it exists by then.
        presenter = new NicknamePresenter(this);
    }

    private void initViews() {
        LoginTitleView titleView = (LoginTitleView) findViewById(R.id.title_view);
        titleView.setLeftViewText(ResUtil.getString(R.string.login_cancel));
        titleView.setLeftViewOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel finishes without setting a result, so the caller receives
                // RESULT_CANCELED.
                finish();
            }
        });
        titleView.setRightViewText(ResUtil.getString(R.string.login_save));
        titleView.setRightViewOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty input never reaches the confirm dialog or the presenter.
                if (StringUtils.isEmpty(nameEdit.getText().toString())) {
                    showNicknameTip();
                    return;
                }
                showSaveConfirm();
            }
        });

        clearView = (ImageView) findViewById(R.id.iv_clear_name);
        clearView.setOnClickListener(this);

        nameEdit = (EditText) findViewById(R.id.et_name);
        nameEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                int len = s.length();
                // INVISIBLE rather than GONE keeps the icon's space, so the field's layout does
                // not shift while typing.
                clearView.setVisibility(len > 0 ? View.VISIBLE : View.INVISIBLE);
            }
        });
        // Set after the watcher is attached so the watcher also sets the clear icon's first
        // visibility: hidden when the stored nickname is empty.
        nameEdit.setText(UserPrefs.getNickName());
    }

    @Override
    public void onClick(View v) {
        if (v == clearView) {
            // Clearing the text fires the watcher, which hides the icon.
            nameEdit.setText("");
        }
    }

    @Override
    public boolean isAttached() {
        // Reports attached until the activity starts finishing, so the presenter can skip
        // callbacks after close.
        return !isFinishing();
    }

    @Override
    public void setPresenter(NicknameContract.NicknamePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showNicknameTip() {
        showToastText(ResUtil.getString(R.string.login_set_nickname_tip));
    }

    @Override
    public void showSaveConfirm() {
        DialogHelper.buildDialog(this, getString(R.string.login_do_you_confirm_save),
                ResUtil.getString(R.string.login_confirm_save),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The text is read when the user confirms, not when Save was tapped.
                        presenter.requestData(nameEdit.getText().toString());
                        dialog.dismiss();
                    }
                }, ResUtil.getString(R.string.login_cancel),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
    }

    @Override
    public void showLoading() {
        // Shows the "sending" string while the request runs; hideLoading is the presenter's call
        // to end it.
        DialogHelper.showToast(this, ResUtil.getString(R.string.login_sending));
    }

    @Override
    public void hideLoading() {
        DialogHelper.hideLoading(this);
    }

    @Override
    public void onSaveSuccess() {
        showToastStringRes(R.string.login_saved);

        // The result is set before finish so that it reaches the caller.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onSaveFailure() {
        // The screen stays open on failure, so the user can tap Save again.
        showToastStringRes(R.string.login_error_net);
    }

    @Override
    public void showMessage(String message) {
        showToastText(message);
    }
}
