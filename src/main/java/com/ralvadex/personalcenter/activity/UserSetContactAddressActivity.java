/*
 * Lets the user edit a contact address made of a city, a detail address and a postal code, then
 * submits it through an AddressPresenter. onCreate looks up the views and adds watchers that show
 * or hide the clear buttons. It then fills the fields from PersonInfo, falls back to BundleStore
 * values, and records the shown text as a baseline for change checks. The city is picked in a
 * separate screen started through LoginHelper. Saving first validates the fields, and the
 * presenter reports back through the ContactAddressContract.View callbacks at the end.
 */
package com.ralvadex.personalcenter.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import presenter.AddressPresenter;
import presenter.ContactAddressContract;

import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.libcommon.tools.ToastUtils;
import com.ralvadex.libcommon.tools.BundleStore;
import com.ralvadex.libcommon.widgets.dialog.DialogBuilder;
import com.ralvadex.libcommon.widgets.dialog.DialogClickListener;
import com.ralvadex.libcommon.widgets.dialog.DialogItem;
import com.ralvadex.libcommon.widgets.loading.LoadingDialogs;
import com.ralvadex.personalcenter.PersonalCenterBundle;
import com.ralvadex.personalcenter.R;
import com.ralvadex.personalcenter.base.BasePersonalCenterActivity;
import com.ralvadex.personalcenter.model.CityInfo;
import com.ralvadex.personalcenter.model.PersonInfo;
import com.ralvadex.personalcenter.tools.LoginHelper;
import com.google.gson.Gson;

/**
 * 设置联系地址
 */
public class UserSetContactAddressActivity extends BasePersonalCenterActivity implements View.OnClickListener, ContactAddressContract.View {
    private RelativeLayout cityLayout;
    private TextView cityTextView;
    private EditText detailAddressEdit;
    private EditText postCodeEdit;
    private ImageView clearDetailAddressButton, clearPostCodeButton;

    /**
     * Values loaded in loadInitialValues; isUnchanged compares the current field text against
     * savedCityName, savedPostCode and savedDetailAddress.
     */
    String savedCityId;
    private String savedCityName;
    String savedDetailAddress = null;
    String savedPostCode = null;

    /**
     * selectedCityId is the city id that saveAddress sends; it starts as the saved or bundle id
     * and is replaced whenever the city picker returns.
     */
    private String selectedCityId;
    String selectedCityName;

    /**
     * Text of the three fields captured at the end of loadInitialValues, after setText has run;
     * hasUnsavedChanges compares against these rather than the saved values.
     */
    private String initialCityText;
    private String initialDetailAddress;
    private String initialPostCode;
    private AddressPresenter presenter;

    /**
     * Uses startActivityForResult so the caller receives RESULT_OK under requestId after a
     * successful save.
     */
    public static void startForResult(Activity context, int requestId) {
        context.startActivityForResult(new Intent(context, UserSetContactAddressActivity.class), requestId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initViews must run first because the next two steps use the views it finds; watchers are
        // added before loadInitialValues, so its setText calls already show the clear buttons for
        // non-empty saved text.
        initViews();
        addTextWatchers();
        loadInitialValues();
    }

    private void addTextWatchers() {
        detailAddressEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
                // Hides the clear button before every edit; afterTextChanged shows it again only
                // if text remains, so a field cleared to empty keeps its button hidden.
                clearDetailAddressButton.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (detailAddressEdit.getText().toString().length() > 0) {
                    clearDetailAddressButton.setVisibility(View.VISIBLE);
                }
            }
        });

        postCodeEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
                clearPostCodeButton.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (postCodeEdit.getText().toString().length() > 0) {
                    clearPostCodeButton.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private void initViews() {
        super.setContentView(R.layout.personcenter_activity_set_contact_address);
        titleStyle().defaultStyle()
                .rightText(ResourceUtils.getString(R.string.personcenter_login_save))
                .title(ResourceUtils.getString(R.string.personcenter_write_choose))
                .showDivider(false)
                .setRightClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Saving runs only after validateForm passes; on failure the toast raised
                        // inside validateForm is the only feedback.
                        if (validateForm()) {
                            saveAddress();
                        }
                    }
                })
                .setBackClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // If the fields match the saved values the screen closes; otherwise it
                        // asks to save only if they differ from the opening snapshot. For example,
                        // text typed and then erased back to the original gives no prompt.
                        if (isUnchanged()) {
                            finish();
                        } else if (hasUnsavedChanges()) {
                            showExitConfirmDialog();
                        } else {
                            finish();
                        }
                    }
                });

        cityLayout = (RelativeLayout) findViewById(R.id.user_city_view);
        cityLayout.setOnClickListener(this);
        cityTextView = (TextView) findViewById(R.id.user_city_tv);
        detailAddressEdit = (EditText) findViewById(R.id.detail_address_et);

        postCodeEdit = (EditText) findViewById(R.id.zip_code_et);
        clearPostCodeButton = (ImageView) findViewById(R.id.iv_clear_post_code);
        clearPostCodeButton.setOnClickListener(this);
        clearDetailAddressButton = (ImageView) findViewById(R.id.iv_clear_detail_address);
        clearDetailAddressButton.setOnClickListener(this);

        // Returning false leaves the default editor-action handling in place.
        cityTextView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                return false;
            }
        });
    }

    private void loadInitialValues() {


        presenter = new AddressPresenter(this);
        savedDetailAddress = PersonInfo.getInstance().getDetail_address();
        savedPostCode = PersonInfo.getInstance().getPost_code();
        savedCityId = PersonInfo.getInstance().getCityId();
        // A non-empty saved city id becomes the initial selection; otherwise the BundleStore value
        // below is used.
        if (!TextUtils.isEmpty(savedCityId)) {
            selectedCityId = savedCityId;
        }
        savedCityName = PersonInfo.getInstance().getCityName();
        // Each empty PersonInfo value is replaced by the matching BundleStore entry; the city name
        // falls back only when it is null, so an empty name from PersonInfo is kept.
        if (TextUtils.isEmpty(savedDetailAddress)) {
            savedDetailAddress = BundleStore.get(PersonalCenterBundle.class).getString("key_user_info_detail_address");
        }
        detailAddressEdit.setText(savedDetailAddress);
        if (TextUtils.isEmpty(savedPostCode)) {
            savedPostCode = BundleStore.get(PersonalCenterBundle.class).getString("key_user_info_postcode");
        }
        postCodeEdit.setText(savedPostCode);
        if (TextUtils.isEmpty(savedCityId)) {
            selectedCityId = BundleStore.get(PersonalCenterBundle.class).getString("key_user_info_city");
        }
        if (savedCityName == null) {
            savedCityName = BundleStore.get(PersonalCenterBundle.class).getString("key_user_info_city_name");
        }
        // When the name is empty, the city view keeps whatever text the layout gave it.
        if (!ResourceUtils.isEmpty(savedCityName)) {
            cityTextView.setText(savedCityName);
        }

        // Snapshot taken after all setText calls, so it reflects exactly what the user first sees.
        initialCityText = cityTextView.getText().toString();
        initialDetailAddress = detailAddressEdit.getText().toString();
        initialPostCode = postCodeEdit.getText().toString();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.user_city_view) {
            // Opens the picker with key "city" and request code 1. The result's "city" extra is
            // parsed by Gson as a CityInfo JSON object; its short name is shown and its id becomes
            // selectedCityId.
            LoginHelper.startForResult(this, null, "city", 1, new LoginHelper.UserSessionCallback<Intent>() {
                @Override
                public void onResult(Intent result) {
                    String city = result.getStringExtra("city");
                    CityInfo bean = new Gson().fromJson(city, CityInfo.class);
                    selectedCityName = bean.getShortName();
                    selectedCityId = bean.getCityId();
                    cityTextView.setText(selectedCityName);
                }
            });
        } else if (view.getId() == R.id.iv_clear_detail_address) {
            // Setting empty text fires the watcher, which hides this clear button again.
            detailAddressEdit.setText("");
        } else if (view.getId() == R.id.iv_clear_post_code) {
            //单击清除邮编按钮
            postCodeEdit.setText("");
        }
    }

    /**
     * Sends the displayed city label together with selectedCityId, so both must stay in step when
     * the picker result is applied.
     */
    private void saveAddress() {
        String detailAddress = detailAddressEdit.getText().toString();
        String postcode = postCodeEdit.getText().toString();
        String city = cityTextView.getText().toString();
        presenter.save(selectedCityId, detailAddress, postcode, city);

    }


    /**
     * Checks run in order and stop at the first failure with a toast. The postcode needs at least
     * six characters: "10008" (5) fails and "100080" passes; longer input is not rejected here.
     */
    private boolean validateForm() {
        if (TextUtils.isEmpty(cityTextView.getText().toString())) {
            ToastUtils.show("请选择城市");
            return false;
        } else if (TextUtils.isEmpty(detailAddressEdit.getText().toString())) {
            ToastUtils.show("请填写详细地址");
            return false;
        } else if (TextUtils.isEmpty(postCodeEdit.getText().toString()) || postCodeEdit.getText().toString().length() < 6) {
            ToastUtils.show("请填写正确的邮编");
            return false;
        }
        return true;
    }

    /**
     * 返回键：有修改时弹出是否保存的提示，否则直接关闭。
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first key-down of a back press is handled; repeats go straight to super. With
        // unsaved changes the prompt is shown and true consumes the event; otherwise finish is
        // called and the event still reaches super.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            if (hasUnsavedChanges()) {
                showExitConfirmDialog();
                return true;
            } else {
                finish();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 判断城市、详细地址、邮编是否与页面打开时的内容不同。
     */
    private boolean hasUnsavedChanges() {
        String currentCityName = cityTextView.getText().toString();
        String currentCommunityName = detailAddressEdit.getText().toString();
        String currentPostCode = postCodeEdit.getText().toString();

        // TextUtils.equals treats two nulls as equal; the three results are OR-ed, so any single
        // differing field counts as a change.
        boolean contact = !TextUtils.equals(initialCityText, currentCityName);
        contact |= !TextUtils.equals(initialDetailAddress, currentCommunityName);
        contact |= !TextUtils.equals(initialPostCode, currentPostCode);
        return contact;
    }

    /**
     * 判断当前输入是否与已保存的联系地址一致。
     */
    private boolean isUnchanged() {
        // String.equals is called on the current text, so a saved value that stays null never
        // matches. For example, if savedPostCode stays null this returns false even though the
        // fields are untouched, and the back arrow then relies on hasUnsavedChanges.
        String currentCityName = cityTextView.getText().toString();
        String currentCommunityName = detailAddressEdit.getText().toString();
        String currentPostCode = postCodeEdit.getText().toString();
        return currentCityName.equals(savedCityName)
                &&
                currentPostCode.equals(savedPostCode)
                &&
                currentCommunityName.equals(savedDetailAddress);
    }


    /**
     * 显示是否保存新地址的弹窗。
     */
    private void showExitConfirmDialog() {
        String message = ResourceUtils.getString(R.string.personcenter_if_save_new_address);
        // The first button discards the edits and closes the screen. The second validates and
        // saves, but it dismisses the dialog either way, so a failed check returns the user to the
        // form with the validation toast.
        DialogBuilder.newInstance()
                .title(ResourceUtils.getString(R.string.personcenter_write_choose))
                .message(message)
                .buttons(new DialogItem() {
                    @Override
                    public String text() {
                        return ResourceUtils.getString(R.string.personcenter_cancel_save_new_address);
                    }

                    @Override
                    public DialogClickListener clickListener() {
                        return new DialogClickListener() {
                            @Override
                            public void onClick(Dialog dialog) {
                                dialog.dismiss();
                                finish();
                            }
                        };
                    }
                }, new DialogItem() {
                    @Override
                    public String text() {
                        return ResourceUtils.getString(R.string.personcenter_login_save);
                    }

                    @Override
                    public DialogClickListener clickListener() {
                        return new DialogClickListener() {
                            @Override
                            public void onClick(Dialog dialog) {
                                if (validateForm()) {
                                    saveAddress();
                                }
                                dialog.dismiss();
                            }
                        };
                    }
                })
                .build(this).show();
    }

    @Override
    public void showLoading() {
        // The loading dialog is tied to this activity, and hideLoading dismisses it through the
        // same activity reference.
        LoadingDialogs.show(this, ResourceUtils.getString(R.string.personcenter_login_sending));
    }

    @Override
    public void hideLoading() {
        LoadingDialogs.dismiss(this);
    }

    @Override
    public void onSaveSuccess() {
        //设置联系地址成功
        ToastUtils.show(ResourceUtils.getString(R.string.personcenter_set_contact_success));
        // RESULT_OK tells the activity that called startForResult that the address was stored
        // before this screen closes.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onSaveFailed() {
        //设置联系地址失败
        ToastUtils.show(ResourceUtils.getString(R.string.personcenter_set_contact_fail));
    }

    @Override
    public void onNetworkError() {
        ToastUtils.show(R.string.personcenter_login_error_net);
    }

    @Override
    public void showMessage(String msg) {
        ToastUtils.show(msg);
    }

    @Override
    public boolean isAlive() {
        // Reports false once finish has been called, so callers of the view can check it before
        // touching the UI.
        return !isFinishing();
    }
}
