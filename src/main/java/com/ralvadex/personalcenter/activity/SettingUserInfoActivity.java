/*
 * Account-settings screen that shows the logged-in user's avatar, nickname, title, phone, real
 * name, address and area, and opens a child screen to edit each one. onCreate registers with the
 * event bus, creates the avatar presenter, binds the views and, when logged in, copies the stored
 * values from LoginHelper, PersonInfo and BundleStore into fields before painting them. Child
 * screens report back through onActivityResult, keyed by the request-code constants; each case
 * re-reads the stored value and refreshes only its own row. An avatar goes from the photo dialog
 * through uploadAvatar to AvatarPresenter, which answers through the AvatarUploadView callbacks.
 * onDestroy unregisters from the bus and detaches the presenter.
 */
package com.ralvadex.personalcenter.activity;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import common.AccountChangedEvent;
import common.AccountManager;
import account.AvatarPresenter;
import account.AvatarUploadContract;
import account.NickNameChangedEvent;

import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.carmodel.adapter.CollectionUtils;
import com.ralvadex.libcommon.tools.BundleStore;
import com.ralvadex.libcommon.tools.ToastUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.libcommon.widgets.loading.LoadingDialogs;
import com.ralvadex.personalcenter.DevModeManager;
import com.ralvadex.personalcenter.PersonalCenterBundle;
import com.ralvadex.personalcenter.R;
import com.ralvadex.personalcenter.base.BasePersonalCenterActivity;
import com.ralvadex.personalcenter.model.PersonInfo;
import com.ralvadex.personalcenter.model.UserAvatarModel;
import com.ralvadex.personalcenter.model.UserEvent;
import com.ralvadex.personalcenter.tools.AvatarFileCompressor;
import carmodel.presenter.EventBusHelper;
import com.ralvadex.personalcenter.tools.LoginHelper;
import com.ralvadex.personalcenter.tools.PhotoPicker;
import com.ralvadex.personalcenter.tools.StorageDirectories;
import com.ralvadex.personalcenter.widgets.AvatarImageView;
import com.ralvadex.personalcenter.widgets.BottomDialog;
import com.ralvadex.personalcenter.widgets.Choose3BtnDialog;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.drarono.bundleforbundle.event.EventDispatcher;
import carmodel.presenter.ImageLoader;

import java.io.File;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * "帐号设置"页面，呈现修改用户信息的功能
 */
public class SettingUserInfoActivity extends BasePersonalCenterActivity implements View.OnClickListener, AvatarUploadContract.AvatarUploadView {
    /**
     * Clickable avatar row that opens the camera or album chooser.
     */
    private View avatarLayout;
    /**
     * 头像
     */
    private AvatarImageView avatarImage;
    /**
     * 手机号
     */
    private TextView phoneText;
    /**
     * 昵称
     */
    private TextView nickNameText;
    private ImageView nickNameArrow;
    private TextView realNameText;
    /**
     * Title read from resources in bindViews and set on the title bar.
     */
    private String titleText;

    private RelativeLayout phoneLayout;
    private RelativeLayout nickNameLayout;
    private RelativeLayout surnameLayout;
    private RelativeLayout realNameLayout;
    private ImageView realNameArrow;
    private RelativeLayout addressLayout;
    private ImageView addressArrow;
    private TextView addressText;
    /**
     * 地区
     */
    private TextView areaText;
    /**
     * 称谓
     *
     */
    private TextView surnameText;
    private RelativeLayout changePwdLayout;
    private RelativeLayout cancelLayout;
    /**
     * Created in onCreate with this activity as its view, before any click can reach uploadAvatar,
     * and detached in onDestroy.
     */
    private AvatarPresenter avatarPresenter;
    /**
     * Plain launch with no extras, so the caller gets no result back.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, SettingUserInfoActivity.class);
        context.startActivity(intent);
    }
    /**
     * Cached copies filled by readUserInfo; phoneNumber is re-read after a phone verification or
     * change.
     */
    private String avatarUrl;
    private String phoneNumber;
    private String nickName;
    private String surname;
    private String realName;
    private String address;
    /**
     * Set only by startCamera; the camera result branch returns early while it is null.
     */
    private Uri imageUri;
    /**
     * 1 gives the title suffix "先生", and any other value gives "女士".
     */
    private int gender;

    /**
     * bindViews must run before initUserInfo, because readUserInfo writes straight into
     * surnameText and areaText.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.personcenter_activity_userinfo);
        // Needed for the two @Subscribe handlers and balanced by the unregister call in onDestroy.
        EventBusHelper.registerEventBus(this);
        AccountManager.init();
        avatarPresenter = new AvatarPresenter(this);
        bindViews();
        initUserInfo();
        DevModeManager.getInstance().init(this);
    }
    /**
     * Sets this activity as the click listener for most rows; the phone row gets its listener only
     * in showUserInfo, so it stays inert while logged out.
     */
    private void bindViews() {
        avatarLayout = findViewById(R.id.user_icon_view);
        avatarLayout.setOnClickListener(this);
        avatarImage = (AvatarImageView) findViewById(R.id.user_icon_im);
        /*用户昵称*/
        nickNameText = (TextView) findViewById(R.id.user_name_view);
        /*称谓*/
        surnameText = (TextView) findViewById(R.id.tv_surname);
        /*地区*/
        areaText = (TextView)findViewById(R.id.tv_area);
        // Made visible in showUserInfo.
        nickNameArrow = (ImageView) findViewById(R.id.user_name_im);
        /*用户手机号码*/
        phoneLayout = (RelativeLayout) findViewById(R.id.user_phone_view);
        phoneText = (TextView) findViewById(R.id.user_info_phone);
        /*设置昵称*/
        nickNameLayout = (RelativeLayout) findViewById(R.id.layout_username);
        nickNameLayout.setOnClickListener(this);
        /*称谓*/
        surnameLayout = (RelativeLayout) findViewById(R.id.layout_surname);
        surnameLayout.setOnClickListener(this);
        /*用户真实姓名*/
        realNameLayout = (RelativeLayout) findViewById(R.id.user_real_name_view);
        realNameLayout.setOnClickListener(this);
        realNameArrow = (ImageView) findViewById(R.id.user_real_name_im);
        realNameText = (TextView) findViewById(R.id.user_real_name);
        /*设置联系地址*/
        addressLayout = (RelativeLayout) findViewById(R.id.user_contact_address_view);
        addressLayout.setOnClickListener(this);
        addressArrow = (ImageView) findViewById(R.id.user_contact_address_im);
        addressText = (TextView) findViewById(R.id.user_contact_address_name);

        changePwdLayout = (RelativeLayout) findViewById(R.id.user_change_pwd_view);

        changePwdLayout.setOnClickListener(this);

        cancelLayout = (RelativeLayout) findViewById(R.id.account_cancel);
        cancelLayout.setOnClickListener(this);
        /*地区*/
        findViewById(R.id.layout_area).setOnClickListener(this);
        titleText = ResourceUtils.getString(R.string.personcenter_account_setting);
        titleStyle().getTitleBar().setTitle(titleText);
        // The centre title view comes from the shared title-bar layout; findViewById returns null
        // when it is absent, so the tap-to-open-dev-dialog hook is only added when it exists.
        View titleView = findViewById(com.ralvadex.libcommon.R.id.tv_center_title);
        if (titleView != null) {
            titleView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DevModeManager.getInstance().showDevDialog(SettingUserInfoActivity.this);
                }
            });
        }
    }

    /**
     * Runs on the main thread and reloads only the avatar from LoginHelper; the other rows keep
     * their current text.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginStateChanged(AccountChangedEvent event) {
        ImageLoader.load(LoginHelper.getAvatarUrl())
                .circle(true).into(avatarImage);
    }

    /**
     * Back is consumed: it opens the dev dialog and returns true, so the default back handling
     * does not finish the screen; every other key goes to super.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            DevModeManager.getInstance().showDevDialog(this);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * With login state 0 nothing is read or painted, and the rows keep their layout defaults.
     */
    private void initUserInfo(){
        if (LoginHelper.getLoginState() == 0) {
            return;
        }
        readUserInfo();
        showUserInfo();
    }

    /**
     * Replaces only the nickname text; the text colour is left as it was.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNickNameChanged(NickNameChangedEvent event) {
        String nick = event.getNickName();
        nickNameText.setText(nick);
    }

    /**
     * The local realName shadows the field; the field gets "" in place of an empty value. The
     * surname row is painted here rather than in showUserInfo.
     */
    private void readUserInfo(){
        avatarUrl = LoginHelper.getAvatarUrl();
        phoneNumber = LoginHelper.getPhoneNumber();
        nickName = LoginHelper.getNickName();
        surname = LoginHelper.getSurname();
        gender = LoginHelper.getGender();
        /*真实姓名*/
        String realName = PersonInfo.getInstance().getRealName();
        /*联系地址*/
        String detail_address = PersonInfo.getInstance().getDetail_address();
        //如果称谓不为空，则显示
        if (!TextUtils.isEmpty(surname)) {
            // For example, surname "王" with gender 1 shows "王先生", and with gender 2 shows "王女士".
            surnameText.setText(String.format("%s%s",surname,gender == 1?"先生":"女士"));
            surnameText.setTextColor(getResources().getColor(R.color.personcenter_skin_color_tx_2));
        }
        if (TextUtils.isEmpty(realName)) {
            this.realName = "";
        } else {
            this.realName = realName;
        }
        if(TextUtils.isEmpty(detail_address)){
            // An empty PersonInfo address falls back to the copy kept in BundleStore under
            // "key_user_info_detail_address".
            address = BundleStore.get(PersonalCenterBundle.class).getString("key_user_info_detail_address");
        }else {
            address = detail_address;
        }

        updateAreaText();
    }

    /**
     * 展示区域文案
     */
    private void updateAreaText(){
        // Also called from onResume, so a change made in SettingAreaActivity, which is started
        // without a request code, shows on return.
        areaText.setText(LoginHelper.getAreaText());
    }

    /**
     * An empty nickname, real name or address leaves the layout's placeholder; an empty phone
     * number shows the "please bind" text in the tx_4 colour instead.
     */
    private void showUserInfo() {
        if (!TextUtils.isEmpty(nickName)) {
            nickNameText.setTextColor(ResourceUtils.getColor(R.color.personcenter_skin_color_tx_2));
            nickNameText.setText(nickName);
        }
        nickNameArrow.setVisibility(View.VISIBLE);
        nickNameLayout.setClickable(true);

        if (!TextUtils.isEmpty(phoneNumber)) {
            phoneText.setTextColor(ResourceUtils.getColor(R.color.personcenter_skin_color_tx_2));
            setMaskedPhone(phoneText, phoneNumber);
        } else {
            phoneText.setTextColor(ResourceUtils.getColor(R.color.personcenter_skin_color_tx_4));
            phoneText.setText(ResourceUtils.getString(R.string.personcenter_please_bind));
        }
        // Only reached when logged in, so only then does tapping the phone row do anything.
        phoneLayout.setOnClickListener(this);
        if (!TextUtils.isEmpty(realName)) {
            realNameText.setTextColor(ResourceUtils.getColor(R.color.personcenter_skin_color_tx_2));
            realNameText.setText(realName);
        }
        if (!ResourceUtils.isEmpty(address)) {
            addressText.setTextColor(ResourceUtils.getColor(R.color.personcenter_skin_color_tx_2));
            addressText.setText(address);
        }
        ImageLoader.load(avatarUrl)
                .circle(true).into(avatarImage);
    }

    /**
     * Dispatches on the view id; most rows start a child screen with a request code that
     * onActivityResult matches later.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();

        if (id == R.id.layout_username) {/*设置昵称*/
            SetNicknameActivity.startForResult(this, REQUEST_NICK_NAME);

        } else if(id == R.id.layout_surname){/*称谓*/
            AccountManager.onSurnameEditStart();
            SetSurnameActivity.start(this, REQUEST_SURNAME);

        }else if (id == R.id.user_real_name_view) {/*设置真实姓名*/
            SetRealNameActivity.start(this, REQUEST_REAL_NAME);

        } else if (id == R.id.user_contact_address_view) {/*设置联系地址*/
            UserSetContactAddressActivity.startForResult(this, REQUEST_ADDRESS);

        } else if (id == R.id.user_change_pwd_view) {
            LoginHelper.changePassword(this);

        } else if (id == R.id.user_phone_view) {
            // A bound number offers a change dialog; an unbound one starts verification, and the
            // callback re-reads the number.
            if (!TextUtils.isEmpty(phoneNumber)) {
                showPhoneChangeDialog();
            } else {
                LoginHelper.verifyPhone(this, new LoginHelper.UserSessionCallback<Intent>() {
                    @Override
                    public void onResult(Intent result) {
                        // Repeats the phone painting from showUserInfo with the number LoginHelper
                        // now holds.
                        phoneNumber = LoginHelper.getPhoneNumber();

                        if (!TextUtils.isEmpty(phoneNumber)) {
                            phoneText.setTextColor(ResourceUtils.getColor(R.color.personcenter_skin_color_tx_2));
                            setMaskedPhone(phoneText, phoneNumber);
                        } else {
                            phoneText.setTextColor(ResourceUtils.getColor(R.color.personcenter_skin_color_tx_4));
                            phoneText.setText(ResourceUtils.getString(R.string.personcenter_please_bind));
                        }
                    }
                });
            }

        } else if (id == R.id.user_icon_view) {//头像
            showAvatarChooser();

        } else if (id == R.id.account_cancel) {//注销账号
            // AccountManager is notified before the cancellation screen starts.
            AccountManager.onCancelAccountStart();
            CancellationActivity.start(this);
        }else if(id == R.id.layout_area){
            //地区
            SettingAreaActivity.start(this);
        }

    }

    /**
     * Bottom sheet with a cancel action and a change option; the option closes the sheet, then
     * starts PhoneVerifyActivity with REQUEST_PHONE_VERIFY, whose result onActivityResult handles.
     */
    private void showPhoneChangeDialog() {
        final BottomDialog dialog = BottomDialog.create(this);
        dialog.setCancelAction(BottomDialog.cancelText, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ResourceUtils.dismissDialog(SettingUserInfoActivity.this, dialog);
            }
        }).addOption(getString(R.string.personcenter_change_ties), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ResourceUtils.dismissDialog(SettingUserInfoActivity.this, dialog);
                AccountManager.onPhoneChangeStart();
                PhoneVerifyActivity.startChangeMobile(SettingUserInfoActivity.this, REQUEST_PHONE_VERIFY);
            }
        });
        ResourceUtils.showDialog(dialog);
    }
    /**
     * Refreshes the area on each return to the screen.
     */
    @Override
    protected void onResume() {
        super.onResume();
        updateAreaText();
    }

    /**
     * 选择头像：相机OR相册
     */
    private Choose3BtnDialog photoDialog;

    /**
     * The dialog is built once on first use and reused. The first button opens the camera and the
     * second the album through PhotoPicker; every choice, cancel included, closes it.
     */
    private void showAvatarChooser() {
        if (photoDialog == null) {
            photoDialog = new Choose3BtnDialog(this);
            photoDialog.setChoiceListener(new Choose3BtnDialog.OnChoiceListener() {

                @Override
                public void onChoice(Choose3BtnDialog.Choise choise) {
                    if (choise.equals(Choose3BtnDialog.Choise.FRIST_BTN)) {
                        PhotoPicker.openCamera(SettingUserInfoActivity.this);
                        photoDialog.dismiss();

                    } else if (choise.equals(Choose3BtnDialog.Choise.SECOND_BTN)) {
                        PhotoPicker.openAlbum(SettingUserInfoActivity.this);
                        photoDialog.dismiss();

                    } else if (choise.equals(Choose3BtnDialog.Choise.CANCEL_BTN)) {
                        photoDialog.dismiss();
                    }
                }
            });
        }
        ResourceUtils.showDialog(photoDialog);
    }

    /**
     * Set by startCamera and handed to the crop screen when the camera returns.
     */
    private String imagePath;

    /**
     * Builds a path under the app directory's "picture" folder, named from the current time as
     * yyyyMMdd_hhmmss.jpg. It stops without launching if the folder cannot be created, and it
     * catches ActivityNotFoundException when no camera app can handle the intent.
     */
    private void startCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        imagePath = StorageDirectories.getAppDirectory(this) + File.separator + "picture"
                + File.separator + DateFormat.format("yyyyMMdd_hhmmss",
                Calendar.getInstance(Locale.CHINA))
                + ".jpg";
        File file = new File(imagePath);
        File parentFile = file.getParentFile();
        if (!parentFile.exists()) {
            if (!parentFile.mkdirs()) {
                return;
            }
        }
        imageUri = Uri.fromFile(new File(imagePath));
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        try {
            intent.putExtra("return-data", true);
            startActivityForResult(intent, REQUEST_CAMERA);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Request codes that onActivityResult matches against; RESULT_OK_CODE is -1, the same value as
     * Activity.RESULT_OK.
     */
    public static final int REQUEST_CAMERA = 0x1001;
    public static final int REQUEST_CROP = 1003;
    private static final int REQUEST_UNUSED = 0x1002;
    private static final int REQUEST_NICK_NAME = 0x1004;
    private static final int REQUEST_REAL_NAME = 0x1005;
    private static final int REQUEST_ADDRESS = 0x1006;
    public static final int SOURCE_CAMERA_ITEM = 0x2; // 相机
    private static final int REQUEST_PHONE_VERIFY = 0x1008;
    private static final int REQUEST_SURNAME = 0x1009;
    public static final int RESULT_OK_CODE = -1;
    public static final int SOURCE_ALBUM_ITEM = 1;
    public static final int SOURCE_MAX_ITEM = 6;

    /**
     * Each case acts only on RESULT_OK_CODE, re-reads the stored value its child screen changed,
     * and repaints that row.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Every cancelled child screen is ignored here before any branch runs.
        if (resultCode == RESULT_CANCELED) return;

        switch (requestCode) {
            case REQUEST_UNUSED:
                break;

            // The camera wrote to imageUri; the crop screen gets imagePath and REQUEST_CROP.
            case REQUEST_CAMERA:

                if (resultCode == RESULT_OK_CODE) {
                    if (imageUri == null) return;
                    if (!TextUtils.isEmpty(imageUri.getPath())) {
                        UserHeadImgClipActivity.start(this, null, imagePath, REQUEST_CROP);
                    }
                }
                break;

            case 4103: // 选择图片返回
                if (resultCode == RESULT_OK_CODE) {
                    // Only the first selected item is used, and its compressed path is uploaded
                    // directly.
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    String path = selectList.get(0).getCompressPath();
                    uploadAvatar(new File(path));
                }
                break;

            case REQUEST_NICK_NAME:
                if (resultCode == RESULT_OK_CODE) {
                    // Broadcasts the nickname success as JSON through EventDispatcher, then shows
                    // the updated nickname from LoginHelper.
                    UserEvent userEvent = new UserEvent(11, "changeNickNameSuccess");
                    EventDispatcher.getInstance().sendEvent(1005, new Gson().toJson(userEvent));

                    nickNameText.setTextColor(ResourceUtils.getColor(R.color.personcenter_skin_color_tx_2));
                    nickNameText.setText(LoginHelper.getUpdatedNickName());
                }
                break;

            case REQUEST_REAL_NAME:
                if (resultCode == RESULT_OK_CODE) {
                    // Re-read from PersonInfo, and null becomes "" before it is shown.
                    realName = PersonInfo.getInstance().getRealName();
                    if(TextUtils.isEmpty(realName)){
                        realName = "";
                    }
                    realNameText.setTextColor(ResourceUtils.getColor(R.color.personcenter_skin_color_tx_2));
                    realNameText.setText(realName);
                }
                break;

            case REQUEST_ADDRESS:
                if (resultCode == RESULT_OK_CODE) {
                    String address = PersonInfo.getInstance().getDetail_address();
                    // Same BundleStore fallback as readUserInfo.
                    String addressNew = TextUtils.isEmpty(address) ? BundleStore.get(PersonalCenterBundle.class).getString("key_user_info_detail_address") : address;
                    addressText.setText(addressNew);
                }
                break;
            case REQUEST_PHONE_VERIFY:
                if (resultCode == RESULT_OK_CODE) {
                    // Re-reads the number and shows it masked.
                    phoneNumber = LoginHelper.getPhoneNumber();
                    setMaskedPhone(phoneText, phoneNumber);
                }
                break;
            case REQUEST_SURNAME:
                if (resultCode == RESULT_OK_CODE) {
                    // Same title formatting as readUserInfo, but gender is read fresh from
                    // LoginHelper.
                    surname = LoginHelper.getSurname();
                    if (!TextUtils.isEmpty(surname)) {
                        surnameText.setText(String.format("%s%s",surname,LoginHelper.getGender() == 1?"先生":"女士"));
                        surnameText.setTextColor(getResources().getColor(R.color.personcenter_skin_color_tx_2));
                    }
                }
                break;
        }
    }

    /**
     * Shows the uploading dialog and returns the compressed file from AvatarFileCompressor.
     */
    private File prepareAvatarFile(String picturePath) {
        LoadingDialogs.show(this, ResourceUtils.getString(R.string.personcenter_touxiang_shangchuan_zhong));
        return AvatarFileCompressor.compress(picturePath);
    }

    /**
     * Sends a fixed 120×120 crop at offset 0,0; LinkedHashMap keeps the fields in insertion order.
     * The file goes as a multipart part named "avatar" with type image/jpeg, and the presenter's
     * callback closes the loading dialog.
     */
    private void uploadAvatar(File file) {
        LoadingDialogs.show(this, ResourceUtils.getString(R.string.personcenter_touxiang_shangchuan_zhong));
        int defaultSize = 120;
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("imgWidth", String.valueOf(defaultSize));
        params.put("imgHeight", String.valueOf(defaultSize));
        params.put("cutLeft", String.valueOf(0));
        params.put("cutTop", String.valueOf(0));

        RequestBody body = RequestBody.create(MediaType.parse("image/jpeg"), file);
        MultipartBody.Part img = MultipartBody.Part.createFormData("avatar", file.getName(), body);
        avatarPresenter.uploadAvatar(params, img);
    }

    /**
     * Hides characters 3 to 6: "12345678901" becomes "123****8901" and "12345678" becomes
     * "123****8". Seven or fewer characters are shown as they are.
     */
    private void setMaskedPhone(TextView textView, String phoneNumber) {
        if (phoneNumber.length() > 7) {
            textView.setText(phoneNumber.substring(0, 3) + "****" +
                    phoneNumber.substring(7, phoneNumber.length()));
        } else {
            textView.setText(phoneNumber);
        }
    }

    /**
     * The first URL in imgs is saved, shown and broadcast as event 1003; an empty list shows the
     * failure toast.
     */
    @Override
    public void onAvatarUploadSuccess(HttpResult<UserAvatarModel> result) {
        LoadingDialogs.dismiss(this);
        UserAvatarModel data = result.data;
        if (!CollectionUtils.isEmpty(data.imgs)) {
            String openUrl = data.imgs.get(0);
            LoginHelper.saveAvatarUrl(openUrl);

            ImageLoader.load(openUrl)
                    .circle(true).into(avatarImage);
            EventDispatcher.getInstance().sendEvent(1003, openUrl);
            ToastUtils.showToast(ResourceUtils.getString(R.string.personcenter_touxiang_shezhi_chenggong));
        } else {
            ToastUtils.showToast(ResourceUtils.getString(R.string.personcenter_touxiang_shezhi_shibai));
        }
    }

    /**
     * Upload failure path: closes the loading dialog and shows the failure toast.
     */
    @Override
    public void isTransactionIdle() {
        LoadingDialogs.dismiss(this);
        ToastUtils.showToast(ResourceUtils.getString(R.string.personcenter_touxiang_shezhi_shibai));
    }

    /**
     * Shows only the network-error toast; the loading dialog is not closed here.
     */
    @Override
    public void onNetError() {
        ToastUtils.showMessage(R.string.personcenter_login_error_net);
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.showMessage(message);

    }

    /**
     * Reports false once the activity is finishing.
     */
    @Override
    public boolean isAlive() {
        return !isFinishing();
    }

    /**
     * Unregisters from the bus before super.onDestroy, then detaches the presenter.
     */
    @Override
    protected void onDestroy() {
        EventBusHelper.unregisterEventBus(this);
        super.onDestroy();
        avatarPresenter.detach();
    }
}
