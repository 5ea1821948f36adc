/*
 * Lets the user edit a real name and save it, returning RESULT_OK to the activity that launched it
 * when the save succeeds. The name field is prefilled from UserPrefs, a clear icon tracks whether
 * the field has text, and the save button either shows a required-name tip or opens a confirmation
 * dialog. Confirming hands the current text to the RealNamePresenter created in onCreate, which
 * then reports back through the RealNameView callbacks such as showSaveSuccess, showSaveFailed and
 * showNetError.
 */
package com.drarono.autoeasy.module.login.activity;

import carmodel.presenter.DialogHelper;
import carmodel.presenter.RealNameContract;
import carmodel.presenter.RealNamePresenter;
import carmodel.presenter.ResUtil;
import carmodel.presenter.StringUtils;
import carmodel.presenter.UserPrefs;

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

import com.drarono.autoeasy.module.login.R;
import com.drarono.autoeasy.module.login.widget.LoginTitleView;

public class SetRealNameActivity extends BaseActivity implements RealNameContract.RealNameView, View.OnClickListener {

    private ImageView clearIcon;
    private EditText nameInput;
    private RealNameContract.Presenter presenter;

    /**
     * The context is cast to Activity, so any other kind of Context throws ClassCastException;
     * reqCode comes back to that activity's onActivityResult together with the result code set
     * here.
     */
    public static void start(Context context, int reqCode) {
        ((Activity)context).startActivityForResult(new Intent(context, SetRealNameActivity.class), reqCode);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_set_real_name);
        initViews();
        // The presenter is created last and receives this view; it has to exist before the confirm
        // dialog can call submitRealName.
        presenter = new RealNamePresenter(this);
    }

    private void initViews() {
        LoginTitleView titleView = (LoginTitleView) findViewById(R.id.title_view);
        titleView.setLeftViewText(ResUtil.getString(R.string.login_cancel));
        titleView.setLeftViewOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel finishes without calling setResult, so the launching activity receives
                // RESULT_CANCELED.
                finish();
            }
        });
        titleView.setRightViewText(ResUtil.getString(R.string.login_save));
        titleView.setRightViewOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The text is checked at tap time; an empty field only shows the tip and never
                // reaches the presenter.
                if(StringUtils.isEmpty(nameInput.getText().toString()))
                    showNameRequiredTip();
                else
                    showConfirmSaveDialog();
            }
        });
        clearIcon = (ImageView) findViewById(R.id.iv_clear_name);
        clearIcon.setOnClickListener(this);
        nameInput = (EditText) findViewById(R.id.et_name);
        // The watcher is added before the stored name is written into the field, so the setText
        // below fires afterTextChanged and sets the icon's initial visibility.
        nameInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // INVISIBLE keeps the icon's layout space, so the field does not shift as text
                // appears or disappears.
                clearIcon.setVisibility(s.length() > 0 ? View.VISIBLE : View.INVISIBLE);
            }
        });
        nameInput.setText(UserPrefs.getRealName());
    }

    @Override
    public void onClick(View v) {
        if(v == clearIcon) {
            // Clearing the text also hides the icon through the watcher above.
            nameInput.setText("");
        }
    }

    @Override
    public boolean isAttached() {
        // Returns false as soon as finish() has been called, even before the activity is
        // destroyed.
        return !isFinishing();
    }

    @Override
    public void setPresenter(RealNameContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showNameRequiredTip() {
        showToastStringRes(R.string.login_plz_set_real_name_tip);
    }

    @Override
    public void showConfirmSaveDialog() {
        DialogHelper.buildDialog(this, getString(R.string.login_do_you_confirm_save), ResUtil.getString(R.string.login_confirm_save), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
                // The name is read when confirm is pressed, not when the dialog was opened, so
                // edits made meanwhile are included.
                presenter.submitRealName(nameInput.getText().toString());
                dialogInterface.dismiss();
            }
        }, ResUtil.getString(R.string.login_cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
                dialogInterface.dismiss();
            }
        });
    }

    @Override
    public void showLoading() {
        DialogHelper.showToast(this, ResUtil.getString(R.string.login_sending));
    }

    @Override
    public void hideLoading() {
        DialogHelper.hideLoading(this);
    }

    @Override
    public void showSaveSuccess() {
        showToastStringRes(R.string.login_set_real_name_success);
        // The result is set before finish() so that it reaches the launching activity.
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public void showSaveFailed() {
        showToastStringRes(R.string.login_set_real_name_failed);
    }

    @Override
    public void showNetError() {
        showToastStringRes(R.string.login_error_net);
    }

    @Override
    public void showMessage(String msg) {
        showToastText(msg);
    }
}
