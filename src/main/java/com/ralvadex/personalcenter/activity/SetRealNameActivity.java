/*
 * Screen where the user edits their real name and saves it through a presenter. onCreate sets the
 * layout, configures the toolbar and prefills the name field from PersonInfo, then creates the
 * presenter with this activity as its view. Tapping the toolbar's save item runs save(), which
 * either shows an empty-name tip or opens a confirm dialog. Confirming hands the text to
 * presenter.save. The presenter reports back through the contract callbacks (loading, success,
 * error, network error, message). On success the activity returns RESULT_OK to the caller that
 * used start's request code.
 */
package com.ralvadex.personalcenter.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import presenter.RealNameContract;
import presenter.RealNamePresenter;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.libcommon.tools.ToastUtils;
import com.ralvadex.libcommon.widgets.dialog.DialogBuilder;
import com.ralvadex.libcommon.widgets.dialog.DialogClickListener;
import com.ralvadex.libcommon.widgets.dialog.DialogItem;
import com.ralvadex.libcommon.widgets.loading.LoadingDialogs;
import com.ralvadex.personalcenter.R;
import com.ralvadex.personalcenter.base.BasePersonalCenterActivity;
import com.ralvadex.personalcenter.model.PersonInfo;

public class SetRealNameActivity extends BasePersonalCenterActivity implements
        TextWatcher, RealNameContract.View {
    @BindView(com.drarono.autofast.R.layout.carmodel_car_publish_detail_item)
    EditText            mEtName;
    @BindView(com.drarono.autofast.R.layout.carmodel_home_header_reduce_list)
    ImageView           mIvClearName;
    @BindView(com.drarono.autofast.R.layout.carmodel_taoche_layout_taoche_caritem_flag)
    TextView            mTitle;
    @BindView(com.drarono.autofast.R.layout.carmodel_tp_all_car_second_item)
    Toolbar             mToolbar;
    /**
     * Created last in onCreate; it is only used from the confirm dialog, which can open only after
     * the user acts.
     */
    private RealNameContract.Presenter presenter;

    /**
     * The context must be an Activity, because the cast below throws ClassCastException otherwise;
     * the result comes back to that activity under requestCode.
     */
    public static void start(Context activity, int requestCode) {
        Intent intent = new Intent(activity, SetRealNameActivity.class);
        ((Activity) activity).startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.personcenter_activity_login_set_real_name);
        // The layout is set before these init steps, which use the view fields.
        initToolbar();
        initNameField();
        presenter = new RealNamePresenter(this);
    }

    private void initNameField() {
        // The listener is added before setText so that afterTextChanged runs for the prefilled
        // name and shows the clear icon when a name already exists.
        mEtName.addTextChangedListener(this);
        PersonInfo personInfo = PersonInfo.getInstance();
        String name = personInfo.getRealName();
        // A null stored name becomes "", so setText and the length used below never see null.
        if (TextUtils.isEmpty(name)) {
            name = "";
        }
        mEtName.setText(name);
        // Puts the cursor after the last character, for example at 3 for a three-letter prefilled
        // name.
        mEtName.setSelection(mEtName.getText().length());
    }

    @OnClick(2131493067)
    public void onViewClicked(View view) {
        // Only the clear icon is handled; clearing the text fires afterTextChanged, which hides
        // the icon again.
        if (view.getId() == R.id.iv_clear_name) {
            mEtName.setText("");
        }
    }

    @Override
    public boolean isAlive() {
        // Reports false once finish has been called, so callers can tell the screen is closing.
        return !isFinishing();
    }

    @Override
    public void showEmptyNameTip() {
        ToastUtils.show(R.string.personcenter_login_plz_set_real_name_tip);
    }

    @Override
    public void showConfirmDialog() {
        String dialogMsg = ResourceUtils.getString(R.string.personcenter_login_do_you_confirm_save);
        DialogBuilder.alert()
                .title(ResourceUtils.getString(R.string.personcenter_login_change_nickname))
                .message(dialogMsg).items(new DialogItem() {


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
                return ResourceUtils.getString(R.string.personcenter_login_confirm_save);
            }

            @Override
            public DialogClickListener clickListener() {
                return new DialogClickListener() {
                    @Override
                    public void onClick(Dialog dialog) {
                        // The text is read when the user confirms, not when the dialog was built,
                        // so it reflects the field's current contents.
                        presenter.save(mEtName.getText().toString());
                        dialog.dismiss();
                    }
                };
            }
        }).build(this).show();
    }

    @Override
    public void showLoading() {
        LoadingDialogs.show(this, ResourceUtils.getString(R.string.personcenter_login_sending));
    }

    @Override
    public void hideLoading() {
        LoadingDialogs.dismiss(this);
    }

    @Override
    public void onSaveSuccess() {
        ToastUtils.show(R.string.personcenter_login_set_real_name_success);
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public void onSaveError() {
        ToastUtils.show(R.string.personcenter_login_set_real_name_failed);
    }

    @Override
    public void onNetworkError() {
        ToastUtils.show(R.string.personcenter_login_error_net);
    }

    @Override
    public void showMessage(String msg) {
        ToastUtils.showText(msg);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // INVISIBLE rather than GONE keeps the icon's space, so the layout does not shift; for
        // example, typing "A" shows the icon and deleting it hides it.
        mIvClearName.setVisibility(s.length() > 0 ? View.VISIBLE : View.INVISIBLE);
    }

    private void initToolbar() {
        mTitle.setText(ResourceUtils.getString(R.string.personcenter_login_plz_set_real_name));
        setSupportActionBar(mToolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            // The title is shown in mTitle instead, so the action bar's own title is turned off.
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
        mToolbar.setOnMenuItemClickListener(menuItemListener);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        // The up arrow closes the screen without saving; since no result is set, the caller
        // receives RESULT_CANCELED.
        if (itemId == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.personcenter_set_real_name, menu);
        return true;
    }

    private Toolbar.OnMenuItemClickListener menuItemListener = new Toolbar.OnMenuItemClickListener() {
        @Override
        public boolean onMenuItemClick(MenuItem item) {
            int itemId = item.getItemId();
            // Only the save item triggers work, yet every click is reported as handled.
            if (itemId == R.id.action_save) {
                save();
            }
            return true;
        }
    };

    private void save() {
        String name = mEtName.getText().toString();
        // Only a zero-length name is rejected; a name of only spaces, for example "  ", passes to
        // the confirm dialog.
        if (TextUtils.isEmpty(name)) {
            showEmptyNameTip();
        } else {
            showConfirmDialog();
        }
    }
}
