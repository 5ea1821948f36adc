/*
 * Screen for adding or editing one receive address. startForEdit packs an existing address into
 * intent extras, and loadAddressFromIntent reads them back into fields and widgets. When no id
 * extra is present, addressId stays 0, which means add mode; otherwise the screen is in edit mode.
 * The region picker writes ids and names into the fields and the combined city text. Save runs
 * readInputs, validateInput and then submitAddress, which hands a parameter map to the presenter;
 * the presenter's success callbacks set a result and finish. Back and the title-bar back both go
 * through confirmExit, which compares the current values with the loaded ones before leaving.
 */
package com.ralvadex.personalcenter.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import presenter.AddressListView;
import presenter.AddressPresenter;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.ralvadex.libcommon.address.AddressPickListener;
import com.ralvadex.libcommon.address.AdrDialog;
import com.ralvadex.libcommon.tools.StringUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.libcommon.tools.ToastUtils;
import com.ralvadex.libcommon.widgets.dialog.DialogBuilder;
import com.ralvadex.libcommon.widgets.dialog.DialogClickListener;
import com.ralvadex.libcommon.widgets.dialog.DialogItem;
import com.ralvadex.libcommon.widgets.loading.LoadingDialogs;
import com.ralvadex.personalcenter.R;
import com.ralvadex.personalcenter.R2;
import com.ralvadex.personalcenter.base.BasePersonalCenterActivity;
import com.ralvadex.personalcenter.model.ReceiveAddressListInfo;
import carmodel.presenter.PhoneValidator;

import java.util.HashMap;
import java.util.Map;

public class SettingSaveAddressActivity extends BasePersonalCenterActivity implements TextWatcher, AddressListView.AddressEditView {

    /**
     * Upper limit, in characters, that the input filter enforces on the detail address.
     */
    private static final int MAX_DETAIL_LENGTH = 100;
    @BindView(R2.id.etName)
    EditText mName;
    @BindView(R2.id.etPhone)
    EditText mPhone;
    @BindView(R2.id.save)
    Button mSave;
    @BindView(R2.id.city)
    TextView mCity;

    @BindView(R2.id.et_detail_address)
    EditText mDetailAddress;
    @BindView(R2.id.iv_del_address)
    ImageView mIvDelAddress;
    @BindView(R2.id.toggle_btn)
    ToggleButton toggleButton;
    @BindView(R2.id.tv_delete)
    TextView tvDelete;
    private AddressPresenter presenter;
    private String receiverName;
    private String receiverMobile;
    private int cityId;
    private String originalDetailAddress;
    private int addressId;
    private String cityName;
    private String receiverPhone;
    private String provinceName;
    //详细地址
    private String detailAddress;
    private String streetName;
    private int provinceId;
    private int districtId;
    private int defaultFlag;
    private int streetId;
    private String districtName;
    private String originalName;
    private String originalCityText;
    private String cityText;
    /**
     * Static, so it is shared by every instance. startForEdit sets it and also passes it as an
     * extra that loadAddressFromIntent reads back; it is passed to the presenter on edit and delete.
     */
    private static int position;

    /**
     * The given position is used only as the request code; this does not set the static position,
     * and no extras are sent, so the screen opens in add mode.
     */
    public static void start(Activity activity, int position) {
        Intent intent = new Intent(activity, SettingSaveAddressActivity.class);
        activity.startActivityForResult(intent, position);
    }

    public static void startForEdit(Activity activity, ReceiveAddressListInfo receiveAddressListInfo, int requestCode, int pos) {
        position = pos;
        Intent intent = new Intent(activity, SettingSaveAddressActivity.class);
        intent.putExtra("receiverName", receiveAddressListInfo.getReceiverName());
        intent.putExtra("receiverMobile", receiveAddressListInfo.getReceiverMobile());
        intent.putExtra("provinceId", receiveAddressListInfo.getProvinceId());
        intent.putExtra("provinceName", receiveAddressListInfo.getProvinceName());
        intent.putExtra("cityId", receiveAddressListInfo.getCityId());
        intent.putExtra("cityName", receiveAddressListInfo.getCityName());
        intent.putExtra("districtId", receiveAddressListInfo.getDistrictId());
        intent.putExtra("districtName", receiveAddressListInfo.getDistrictName());
        intent.putExtra("streetId", receiveAddressListInfo.getStreetId());
        intent.putExtra("streetName", receiveAddressListInfo.getStreetName());
        intent.putExtra("address", receiveAddressListInfo.getAddress());
        intent.putExtra("isDefault", receiveAddressListInfo.isDefault());
        intent.putExtra("id", receiveAddressListInfo.getId());
        intent.putExtra("position", pos);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.personcenter_activity_edit_address);
        // loadAddressFromIntent must run before setupTitleBar, because the title and the delete
        // button both depend on the addressId it sets.
        presenter = new AddressPresenter(this);

        // The watchers are attached before loadAddressFromIntent fills the fields, so its setText
        // calls reach afterTextChanged. In add mode those texts are empty, which leaves changed
        // false.
        mName.addTextChangedListener(this);
        mPhone.addTextChangedListener(this);
        mDetailAddress.addTextChangedListener(this);

        mDetailAddress.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // The kept text length is dest minus the replaced range. Example: 95 chars kept
                // plus a 10-char paste gives 105, which is over 100, so only the first 5 pasted
                // chars are inserted.
                if (dest.length() - (dend - dstart) + (end - start) > MAX_DETAIL_LENGTH) {
                    // Nothing more fits once 100 chars are kept. Returning "" drops the whole
                    // insertion, and the toast tells the user why.
                    if (dest.length() - (dend - dstart) >= MAX_DETAIL_LENGTH) {
                        //当editText 已经输入到限制长度之外，粘贴内容导致超出范围
                        ToastUtils.show(R.string.personcenter_insert_max_100);
                        return "";
                    } else {
                        //当 editText 已经输入的长度和 source 长度超出限制范围&&当长度在 限制长度范围内
                        return source.subSequence(start, start + MAX_DETAIL_LENGTH - (dest.length() - (dend - dstart))).toString();
                    }
                } else {
                    // Null tells the framework to accept the source unchanged.
                    return null;
                }
            }
        }});

        loadAddressFromIntent();
        setupTitleBar();
    }

    @OnTextChanged(value = R2.id.et_detail_address, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void afterTextChanged() {
        // The clear icon is visible only while the detail field holds text.
        mIvDelAddress.setVisibility(StringUtils.isEmpty(mDetailAddress.getText().toString()) ? View.GONE : View.VISIBLE);
    }

    /**
     * 接收上级页面传来的数据
     */
    private void loadAddressFromIntent() {
        if (getIntent() == null) {
            return;
        }
        Intent intent = getIntent();
        // Every string extra falls back to "", so the later format calls and equals comparisons
        // never see null.
        originalName = StringUtils.isEmpty(intent.getStringExtra("receiverName")) ?
                "" : intent.getStringExtra("receiverName");

        receiverMobile = StringUtils.isEmpty(intent.getStringExtra("receiverMobile")) ?
                "" : intent.getStringExtra("receiverMobile");

        cityId = intent.getIntExtra("cityId", -1);

        cityName = StringUtils.isEmpty(intent.getStringExtra("cityName")) ?
                "" : intent.getStringExtra("cityName");

        originalDetailAddress = StringUtils.isEmpty(intent.getStringExtra("address")) ?
                "" : intent.getStringExtra("address");

        // A missing id leaves 0, which every later check treats as add mode.
        addressId = intent.getIntExtra("id", 0);
        // A missing extra keeps whatever value the static position already holds.
        position = intent.getIntExtra("position", position);

        provinceName = StringUtils.isEmpty(intent.getStringExtra("provinceName")) ?
                "" : intent.getStringExtra("provinceName");

        streetName = StringUtils.isEmpty(intent.getStringExtra("streetName")) ?
                "" : intent.getStringExtra("streetName");

        districtName = StringUtils.isEmpty(intent.getStringExtra("districtName")) ?
                "" : intent.getStringExtra("districtName");

        // The region text is filled only when a district is known. Otherwise mCity keeps its
        // layout text, which is what originalCityText then records.
        if (!StringUtils.isEmpty(districtName)) {
            mCity.setText(String.format("%s%s%s%s", provinceName, cityName, districtName, streetName));
        }

        // Snapshot taken after the fill, used by confirmExit to detect a region change.
        originalCityText = mCity.getText().toString();

        mName.setText(originalName);
        mPhone.setText(receiverMobile);

        mDetailAddress.setText(originalDetailAddress);
        provinceId = intent.getIntExtra("provinceId", -1);
        districtId = intent.getIntExtra("districtId", -1);
        streetId = intent.getIntExtra("streetId", -1);
        // The boolean extra becomes 1 or 0, the same form onViewClicked flips and buildParams
        // sends.
        defaultFlag = intent.getBooleanExtra("isDefault", false) ? 1 : 0;
        toggleButton.setChecked(defaultFlag == 1);
    }

    @OnClick({R2.id.getCity, R2.id.city, R2.id.save, R2.id.toggle_btn, R2.id.tv_delete, R2.id.iv_del_address})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.getCity || id == R.id.city) {
            showAddressPicker();
        } else if (id == R.id.save) {
            saveAddress();
        } else if (id == R.id.toggle_btn) {
            // Flips between 1 and 0 on each tap and marks the form as changed for confirmExit.
            defaultFlag = defaultFlag == 1 ? 0 : 1;
            changed = true;
        } else if (id == R.id.tv_delete) {
            // In showConfirmDialog the right button calls onConfirm, so the delete runs only when
            // the right-hand delete button is pressed.
            showConfirmDialog("确定删除该地址吗？", ResourceUtils.getString(R.string.personcenter_push_close_cancel_txt),
                    ResourceUtils.getString(R.string.personcenter_shan_chu), new ConfirmCallback() {
                        @Override
                        public void onCancel() {
                            //do nothing
                        }

                        @Override
                        public void onConfirm() {
                            Map<String, Object> map = new HashMap<>();
                            map.put("id", addressId);
                            presenter.deleteAddress(map, position, addressId);
                        }
                    });
        } else if (id == R.id.iv_del_address) {
            mDetailAddress.setText("");
        }
    }

    private void saveAddress() {
        // readInputs must run first, because validateInput and submitAddress read only the fields
        // it fills.
        readInputs();
        if (validateInput()) {
            submitAddress();
        }
    }

    private void showConfirmDialog(String title, String leftBtnTxt, String rightBtnText, final ConfirmCallback callback) {
        // The left button always calls callback.onCancel and the right button callback.onConfirm.
        // Both dismiss the dialog first, so the callback names mean button position, not meaning.
        DialogBuilder.create()
                .setTitle(title)
                .setButtons(new DialogItem() {
                                @Override
                                public String text() {
                                    return leftBtnTxt;
                                }

                                @Override
                                public DialogClickListener clickListener() {
                                    return new DialogClickListener() {
                                        @Override
                                        public void onClick(Dialog dialog) {
                                            dialog.dismiss();
                                            callback.onCancel();
                                        }
                                    };
                                }
                            }
                        , new DialogItem() {
                            @Override
                            public String text() {
                                return rightBtnText;
                            }

                            @Override
                            public DialogClickListener clickListener() {
                                return new DialogClickListener() {
                                    @Override
                                    public void onClick(Dialog dialog) {
                                        dialog.dismiss();
                                        callback.onConfirm();
                                    }
                                };
                            }
                        }).context(this).show();
    }

    /**
     * 获取编辑框中的数据
     */
    private void readInputs() {
        receiverName = mName.getText().toString();
        receiverPhone = mPhone.getText().toString();

        cityText = mCity.getText().toString();
        detailAddress = mDetailAddress.getText().toString();

    }

    /**
     * 验证填写内容
     *
     * @return 是否填写正确
     */
    private boolean validateInput() {
        // Checks run in order, and the first failure shows its own toast and stops. The name needs
        // at least 2 chars, the phone must pass PhoneValidator, the region text must be non-empty
        // and the detail address needs at least 5 chars.
        if (StringUtils.isEmpty(receiverName) || receiverName.length() < 2) {
            ToastUtils.show(ResourceUtils.getString(R.string.personcenter_recevier_name));
            return false;
        }

        if (!PhoneValidator.isValidPhone(receiverPhone)) {
            ToastUtils.show(ResourceUtils.getString(R.string.personcenter_recevier_phone));
            return false;
        }

        if (StringUtils.isEmpty(cityText)) {
            ToastUtils.show(ResourceUtils.getString(R.string.personcenter_receiver_city));
            return false;
        }

        if (StringUtils.isEmpty(detailAddress) || detailAddress.length() < 5) {
            ToastUtils.show(ResourceUtils.getString(R.string.personcenter_receiver_detail_address));
            return false;
        }
        return true;
    }

    private void submitAddress() {
        ReceiveAddressListInfo addressListInfo = new ReceiveAddressListInfo();
        addressListInfo.setReceiverName(receiverName);
        addressListInfo.setReceiverMobile(receiverPhone);
        // The region ids and names come from the loaded extras or the picker, not from the mCity
        // text.
        addressListInfo.setProvinceName(provinceName);
        addressListInfo.setCityName(cityName);
        addressListInfo.setDistrictName(districtName);
        addressListInfo.setStreetName(streetName);
        addressListInfo.setAddress(detailAddress);
        addressListInfo.setProvinceId(provinceId);
        addressListInfo.setCityId(cityId);
        addressListInfo.setDistrictId(districtId);
        addressListInfo.setStreetId(streetId);
        addressListInfo.setId(addressId);
        addressListInfo.defaultAddress = defaultFlag;
        Map<String, Object> params = buildParams(addressListInfo);
        // A non-zero id means the address already exists, so it is edited at the stored list
        // position; otherwise it is added.
        if (addressId != 0) {
            presenter.editAddress(params, position, addressListInfo);
        } else {
            presenter.addAddress(params, addressListInfo);
        }
    }

    @NonNull
    private Map<String, Object> buildParams(ReceiveAddressListInfo receiveAddressListInfo) {
        // The capacity of 13 matches the largest possible key count, reached when both the street
        // and id entries are added.
        Map<String, Object> map = new HashMap<>(13);
        map.put("receiverName", receiveAddressListInfo.getReceiverName());
        map.put("receiverMobile", receiveAddressListInfo.getReceiverMobile());
        map.put("provinceId", receiveAddressListInfo.getProvinceId());
        map.put("provinceName", receiveAddressListInfo.getProvinceName());
        map.put("cityId", receiveAddressListInfo.getCityId());
        map.put("cityName", receiveAddressListInfo.getCityName());
        map.put("districtId", receiveAddressListInfo.getDistrictId());
        map.put("districtName", receiveAddressListInfo.getDistrictName());
        // Street keys are sent only when a street name is set. applyPickedAddress clears the name
        // when the picker returns street id "-1".
        if (!StringUtils.isEmpty(receiveAddressListInfo.getStreetName())) {
            map.put("streetId", receiveAddressListInfo.getStreetId());
            map.put("streetName", receiveAddressListInfo.getStreetName());
        }
        map.put("address", receiveAddressListInfo.getAddress());
        map.put("isDefault", receiveAddressListInfo.defaultAddress);
        // The id is sent only in edit mode, so an add request carries no id.
        if (addressId != 0) {
            map.put("id", receiveAddressListInfo.getId());
        }
        return map;
    }

    private void showAddressPicker() {
        AdrDialog dialog;
        // With a known district, the picker opens preset to the current province, city, district
        // and street; otherwise it opens without a selection.
        if (!StringUtils.isEmpty(districtName)) {
            dialog = new AdrDialog(this, String.valueOf(provinceId), provinceName, String.valueOf(cityId), cityName, String.valueOf(districtId), districtName, String.valueOf(streetId), streetName,
                    new AddressPickListener() {
                        @Override
                        public void onAddressPicked(String provinceId, String provinceName, String cityId, String cityName, String districtId, String districtName, String streetId, String streetName) {
                            applyPickedAddress(provinceId, provinceName, cityId, cityName, districtId, districtName, streetId, streetName);
                        }
                    });
        } else {
            dialog = new AdrDialog(this, new AddressPickListener() {
                @Override
                public void onAddressPicked(String provinceId, String provinceName, String cityId, String cityName, String districtId, String districtName, String streetId, String streetName) {
                    applyPickedAddress(provinceId, provinceName, cityId, cityName, districtId, districtName, streetId, streetName);
                }
            });
        }
        dialog.show();
    }

    private void applyPickedAddress(String provinceId, String provinceName, String cityId, String cityName, String districtId, String districtName, String streetId, String streetName) {
        // Each id string is parsed with Integer.valueOf, so a non-numeric value throws
        // NumberFormatException.
        this.provinceId = Integer.valueOf(provinceId);
        this.cityId = Integer.valueOf(cityId);
        this.districtId = Integer.valueOf(districtId);
        this.provinceName = provinceName;
        this.cityName = cityName;
        this.districtName = districtName;
        this.streetId = Integer.valueOf(streetId);
        // "-1" marks no street. Example: streetId "-1" stores streetName "", so the street is left
        // out of the region text and buildParams omits the street keys.
        if (!streetId.equals("-1")) {
            this.streetName = streetName;
        } else {
            this.streetName = "";
        }
        // Changing this text makes it differ from originalCityText, so confirmExit will prompt.
        mCity.setText(String.format("%s%s%s%s", this.provinceName, this.cityName, this.districtName, this.streetName));
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Shared by the name, phone and detail fields. Only non-empty text in add mode sets
        // changed, because edit mode detects changes by comparing values in confirmExit.
        if (!StringUtils.isEmpty(s.toString())) {
            if (addressId == 0) {
                changed = true;
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void showLoading(boolean sending) {
        // The sending flag picks between the sending and the saving message.
        LoadingDialogs.show(this, ResourceUtils.getString(sending ? R.string.personcenter_login_sending : R.string.personcenter_saving));
    }

    @Override
    public void hideLoading() {
        LoadingDialogs.dismiss(this);
    }

    /**
     * 编辑-保存成功
     */
    @Override
    public void onEditSuccess(int position, ReceiveAddressListInfo info) {
        // The result carries the list position and the updated address under save_new_address.
        // putExtra with this info compiles only if ReceiveAddressListInfo is Parcelable or
        // Serializable.
        ToastUtils.show(ResourceUtils.getString(R.string.personcenter_edit_address_success));
        Intent intent = new Intent();
        intent.putExtra("position", position);
        intent.putExtra("save_new_address", info);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    /**
     * 编辑-保存失败
     */
    @Override
    public void onEditFailure() {
        ToastUtils.show(ResourceUtils.getString(R.string.personcenter_edit_address_failure));
    }

    /**
     * 删除成功
     */
    @Override
    public void onDeleteSuccess(int position) {
        ToastUtils.show(ResourceUtils.getString(R.string.personcenter_delete_address_success));
        // The remove flag and the position let the caller drop that entry from its list.
        Intent intent = new Intent();
        intent.putExtra("position", position);
        intent.putExtra("remove", true);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    /**
     * 删除失败
     */
    @Override
    public void onDeleteFailure() {
        ToastUtils.show(ResourceUtils.getString(R.string.personcenter_delete_address_failure));
    }

    /**
     * 新建-保存成功
     */
    @Override
    public void onSaveSuccess(ReceiveAddressListInfo info) {
        ToastUtils.show(ResourceUtils.getString(R.string.personcenter_edit_address_success));
        // Unlike an edit, a new address carries no position in the result.
        Intent intent = new Intent();
        intent.putExtra("save_new_address", info);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    /**
     * 新建-保存失败
     */
    @Override
    public void onSaveFailure() {
        ToastUtils.show(ResourceUtils.getString(R.string.personcenter_edit_address_failure));
    }

    @Override
    public void onNetworkError() {
        ToastUtils.show(R.string.personcenter_login_error_net);
    }

    @Override
    public void showToast(String error) {
        ToastUtils.show(error);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed here, so leaving always goes through confirmExit.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            confirmExit();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    private void setupTitleBar() {
        String title = ResourceUtils.getString(addressId == 0 ?
                R.string.personcenter_add_address : R.string.personcenter_edit_address);
        // The delete action is shown only in edit mode, since deletion needs an existing id.
        tvDelete.setVisibility(addressId == 0 ? View.GONE : View.VISIBLE);
        titleStyle()
                .defaultStyle()
                .title(title)
                .setLeftClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        confirmExit();
                    }
                });
    }

    /**
     * Set by the default toggle and, in add mode, by non-empty text. Read only by confirmExit.
     */
    private boolean changed;

    private void confirmExit() {
        //本次进入页面前=编辑
        if (addressId != 0 && mName.getText().toString().equals(originalName) && mPhone.getText().toString().equals(receiverMobile) &&
                mCity.getText().toString().equals(originalCityText) && mDetailAddress.getText().toString().equals(originalDetailAddress) &&
                (getIntent().getBooleanExtra("isDefault", false) ? 1 : 0) == defaultFlag) {
            finish();
            return;
        }

        //本次进入页面=新建 && 没有输入过东西
        if (addressId == 0 && !changed && mCity.getText().toString().equals(originalCityText)) {
            finish();
            return;
        }

        // The left button saves and stays on the screen if validation fails; the right button
        // discards the changes and finishes.
        showConfirmDialog("是否保存本次编辑？", ResourceUtils.getString(R.string.personcenter_login_save),
                ResourceUtils.getString(R.string.personcenter_cancel_save_new_address), new ConfirmCallback() {
                    @Override
                    public void onCancel() {
                        saveAddress();
                    }

                    @Override
                    public void onConfirm() {
                        finish();
                    }
                });
    }

    /**
     * onCancel is bound to the left dialog button and onConfirm to the right one, whatever their
     * labels say.
     */
    interface ConfirmCallback {
        void onCancel();

        void onConfirm();
    }
}
