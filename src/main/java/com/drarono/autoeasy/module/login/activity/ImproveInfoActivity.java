/*
 * A form screen shown after sign-in that collects an avatar, the text typed into etGender and a
 * 先生/女士 choice. It passes these to ImproveInfoPresenter, which answers through the
 * ImproveInfoContract.View2 callbacks. One of the two static starters builds the Intent. initViews
 * creates the presenter and parses the extras into fields before any listener is attached, so the
 * fields are filled by the time a click handler runs. Avatars are chosen through AvatarPicker,
 * come back in onActivityResult and are uploaded by the presenter. The back key and the back icon
 * both open a give-up confirmation instead of leaving at once.
 */
package com.drarono.autoeasy.module.login.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import bdp.AvatarPicker;
import bdp.ElaginSettings;
import bdp.GenderValidator;
import bdp.GiveUpEvent;
import bdp.ImproveInfoContract;
import bdp.ImproveInfoData;
import bdp.ImproveInfoPresenter;
import bdp.LoadingHelper;
import bdp.LoginSuccessEvent;
import bdp.RegexReplacer;

import butterknife.BindView;

import com.ralvadex.carmodel.adapter.CollectionUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.libcommon.tools.StringUtils;
import com.ralvadex.libcommon.tools.ToastUtils;
import com.ralvadex.libcommon.widgets.dialog.DialogBuilder;
import com.ralvadex.libcommon.widgets.dialog.DialogClickListener;
import com.ralvadex.libcommon.widgets.dialog.DialogItem;
import com.ralvadex.libcommon.widgets.loading.LoadingDialogs;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.drarono.autoeasy.module.login.data.EloginType;
import com.drarono.autoeasy.module.login.data.UserModel;
import com.ralvadex.news.widget.view.CircleImageView;
import com.drarono.autoeasy.module.login.widget.SubmitView;
import com.drarono.autofast.R;
import carmodel.presenter.ImageLoader;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

public class ImproveInfoActivity extends BaseActivity implements View.OnClickListener, ImproveInfoContract.View2 {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.user_icon_view)
    CircleImageView cIvAvatar;
    @BindView(R.id.et_gender)
    EditText etGender;
    @BindView(R.id.btn_finish)
    SubmitView btnFinish;
    private String phoneNum;
    private String openId;
    /**
     * msgCode is 0 when the extra is absent, as it is for startELogin, and submit sends it as a
     * decimal string.
     */
    private int msgCode;
    /**
     * loginType and eLoginType come from getTypeByValue applied to the int extras, with -1 passed
     * when an extra is absent.
     */
    private UserModel.LoginType loginType;

    /**
     * avatarDialog is built on the first showAvatarDialog call and reused on later taps.
     */
    private Dialog avatarDialog;
    private EloginType eLoginType;
    /**
     * avatarUrl starts as the "avatar" extra and is replaced by the first uploaded image URL in
     * onAvatarUploaded.
     */
    private String avatarUrl;
    @BindView(R.id.view_nick_name_line)
    View viewNickNameLine;
    @BindView(R.id.view_gender_line)
    View viewGenderNameLine;
    @BindView(R.id.tv_gender)
    TextView tvGender;

    private String thirdName;
    private ImproveInfoPresenter presenter;
    @BindView(R.id.tv_nick_error_tips)
    TextView tvNickNameErrorTips;
    @BindView(R.id.tv_gender_error_tips)
    TextView tvGenderNameErrorTips;

    /**
     * After every edit the watcher hides the gender error tip and recomputes whether the finish
     * button is enabled.
     */
    private TextWatcher genderWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            setErrorTip(tvGenderNameErrorTips, false, "");
            updateSubmitState();
        }
    };

    /**
     * 输入框内容过滤，只能输入汉字跟英文字母
     */
    private InputFilter genderFilter = (source, start, end, dest, dstart, dend) -> {
        // Each inserted chunk is checked as a whole: returning null keeps it, and returning ""
        // drops all of it, so pasting "ab1" inserts nothing rather than "ab". A deletion passes an
        // empty source, which fails the + match and returns "", so the deletion still goes
        // through.
        String regexStr = "[a-zA-Z\u4e00-\u9fa5]+";
        Pattern pattern = Pattern.compile(regexStr);
        Matcher matcher = pattern.matcher(source.toString());
        if (matcher.matches()) {
            return null;
        } else {
            return "";
        }
    };

    /**
     * Entry for the non-e-login path: it adds msgCode and is_elogin=false to the shared extras and
     * leaves eLoginType unset, so parseIntentExtras reads -1 for it.
     */
    public static void startWithMsgCode(Context context, String phoneNum, int loginType, String openId, int msgCode,
                                        String thirdName, String avatar) {
        Intent intent = createIntent(context, phoneNum, loginType, openId, thirdName, avatar);
        intent.putExtra("msgCode", msgCode);
        intent.putExtra("is_elogin", false);
        context.startActivity(intent);
    }

    /**
     * Entry for the e-login path: it stores eLoginType and is_elogin=true, and since msgCode is
     * not set, it is read back as 0.
     */
    public static void startELogin(Context context, String phoneNum, int eLoginType, int loginType, String openId,
                                   String thirdName, String avatar) {
        Intent intent = createIntent(context, phoneNum, loginType, openId, thirdName, avatar);
        intent.putExtra("eLoginType", eLoginType);
        intent.putExtra("is_elogin", true);
        context.startActivity(intent);
    }

    /**
     * Builds the extras shared by both starters; the keys must match those read in
     * parseIntentExtras.
     */
    @NonNull
    private static Intent createIntent(Context context, String phoneNum, int loginType, String openId, String thirdName,
                                       String avatar) {
        Intent intent = new Intent(context, ImproveInfoActivity.class);
        intent.putExtra("loginType", loginType);
        intent.putExtra("phoneNum", phoneNum);
        intent.putExtra("openId", openId);
        intent.putExtra("thirdName", thirdName);
        intent.putExtra("avatar", avatar);
        return intent;
    }

    @Override

    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.drarono.autoeasy.module.login.R.layout.activity_improve_info_new);
        initViews();
    }

    private void initViews() {
        presenter = new ImproveInfoPresenter(this);
        parseIntentExtras();
        ivBack.setOnClickListener(this);
        cIvAvatar.setOnClickListener(this);
        tvGender.setOnClickListener(this);
        btnFinish.setOnClickListener(this);
        etGender.requestFocus();
        // Filters run in array order: genderFilter rejects input that is not letters first, then
        // LengthFilter caps the text at 2 characters, so typing "abc" leaves "ab".
        etGender.setFilters(new InputFilter[]{genderFilter, new InputFilter.LengthFilter(2)});
        etGender.addTextChangedListener(genderWatcher);
        // Shows the avatar passed in the Intent when one is present; otherwise the view is left
        // untouched.
        if (!StringUtils.isEmpty(avatarUrl)) {
            ImageLoader.load(avatarUrl).into(cIvAvatar);
        }
    }

    /**
     * The button is enabled only when the trimmed text is non-empty, so input of only spaces keeps
     * it disabled.
     */
    private void updateSubmitState() {
        boolean nullName = StringUtils.isEmpty(etGender.getText().toString().trim());
        btnFinish.setEnableClick(!nullName);
    }

    /**
     * Fills the fields from the Intent and leaves them unset if the Intent is null.
     */
    private void parseIntentExtras() {
        if (getIntent() == null) {
            return;
        }
        phoneNum = getIntent().getStringExtra("phoneNum");
        openId = getIntent().getStringExtra("openId");
        msgCode = getIntent().getIntExtra("msgCode", 0);
        thirdName = getIntent().getStringExtra("thirdName");
        // thirdName is passed through RegexReplacer with the class of digits, ASCII letters and
        // CJK ideographs before it is stored and later sent on submit.
        thirdName = RegexReplacer.replace("[0-9a-zA-Z\u4e00-\u9fa5]", thirdName);
        avatarUrl = getIntent().getStringExtra("avatar");
        loginType = UserModel.LoginType.getTypeByValue(getIntent().getIntExtra("loginType", -1));
        eLoginType = EloginType.getTypeByValue(getIntent().getIntExtra("eLoginType", -1));
        // The is_elogin flag set by each starter is recorded in ElaginSettings, and a missing
        // extra gives false.
        ElaginSettings.setImproveInfoELogin(getIntent().getBooleanExtra("is_elogin",false));
    }

    @Override

    public void onClick(View view) {
        // Clicks are dispatched by view identity, and any view not listed here is ignored.
        if (view == ivBack) {
            showGiveUpDialog();
        } else if (view == cIvAvatar) {
            showAvatarDialog();
        } else if (view == tvGender) {
            showGenderDialog();
        } else if (view == btnFinish) {
            submit();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showGiveUpDialog();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Choosing 放弃 reports the give-up, posts GiveUpEvent, dismisses the dialog and then calls
     * onBackPressed, which this class does not override; choosing 继续 only dismisses the dialog.
     */
    private void showGiveUpDialog() {
        DialogBuilder.create()
                .setContent("放弃完善信息可能会错过美丽的相遇")
                .addItems(new DialogItem() {
                    @Override
                    public String text() {
                        return "放弃";
                    }

                    @Override
                    public DialogClickListener clickListener() {
                        return new DialogClickListener() {
                            @Override
                            public void onClick(Dialog dialog) {
                                ElaginSettings.reportGiveUp();
                                EventBus.getDefault().post(new GiveUpEvent());
                                dialog.dismiss();
                                onBackPressed();
                            }
                        };
                    }
                }, new DialogItem() {
                    @Override
                    public String text() {
                        return "继续";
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
                }).build(this).show();
    }

    private void submit() {
        // reportSubmit runs before validation, so it is reported even when GenderValidator rejects
        // the text and nothing is sent.
        ElaginSettings.reportSubmit();
        String sGender = etGender.getText().toString().trim();
        // gender is 1 only when tvGender reads exactly 先生; 女士 or any other text gives 0.
        int gender = tvGender.getText().equals("先生") ? 1 : 0;
        String msgCodeStr = String.valueOf(msgCode);
        if (!GenderValidator.isValid(sGender)) {
            return;
        }

        // GY_ELOGIN uses the presenter overload that takes eLoginType and no message code. Any
        // other eLoginType sends the message code as a string, so a msgCode of 0 becomes "0".
        if (EloginType.GY_ELOGIN == this.eLoginType) {
            presenter.submit(this.eLoginType, this.loginType, phoneNum, openId, avatarUrl, thirdName, sGender, gender);
        } else {
            presenter.submit(this.loginType, phoneNum, msgCodeStr, openId, avatarUrl, thirdName, sGender, gender);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 4103: 拍照或相册选图返回
        if (requestCode != 4103 || resultCode != RESULT_OK) {
            return;
        }
        // Only the first picked item is used, and its compressed path is what gets uploaded.
        List<LocalMedia> result = PictureSelector.obtainMultipleResult(data);
        LocalMedia media = result.get(0);
        String path = media.getCompressPath();
        // The loading dialog shown here is hidden again in onAvatarUploaded or
        // onAvatarUploadFailed.
        LoadingDialogs.show(this, ResourceUtils.getString(com.drarono.autoeasy.module.login.R.string.login_uploading));
        presenter.uploadAvatar(path);
    }

    private void showGenderDialog() {
        DialogBuilder.createBottom()
                .addItems(new DialogItem() {
                    @Override
                    public String text() {
                        return "先生";
                    }

                    @Override
                    public DialogClickListener clickListener() {
                        return new DialogClickListener() {
                            @Override
                            public void onClick(Dialog dialog) {
                                ImproveInfoActivity.this.tvGender.setText("先生");
                                dialog.dismiss();
                            }
                        };
                    }
                }, new DialogItem() {
                    @Override
                    public String text() {
                        return "女士";
                    }

                    @Override
                    public DialogClickListener clickListener() {
                        return new DialogClickListener() {
                            @Override
                            public void onClick(Dialog dialog) {
                                ImproveInfoActivity.this.tvGender.setText("女士");
                                dialog.dismiss();
                            }
                        };
                    }
                }).build((Activity) this).show();
    }

    private void showAvatarDialog() {
        // Both items start AvatarPicker with this activity, and the picked image comes back
        // through onActivityResult.
        if (avatarDialog == null) {
            avatarDialog = DialogBuilder.createBottom()
                    .addItems(new DialogItem() {
                        @Override
                        public String text() {
                            return getString(com.drarono.autoeasy.module.login.R.string.login_photo);
                        }

                        @Override
                        public DialogClickListener clickListener() {
                            return new DialogClickListener() {
                                @Override
                                public void onClick(Dialog dialog) {
                                    AvatarPicker.openCamera(ImproveInfoActivity.this);
                                    dialog.dismiss();
                                }
                            };
                        }
                    }, new DialogItem() {
                        @Override
                        public String text() {
                            return getString(com.drarono.autoeasy.module.login.R.string.login_get_photo_from_gallery);
                        }

                        @Override
                        public DialogClickListener clickListener() {
                            return new DialogClickListener() {
                                @Override
                                public void onClick(Dialog dialog) {
                                    AvatarPicker.openGallery(ImproveInfoActivity.this);
                                    avatarDialog.dismiss();
                                }
                            };
                        }
                    }).build((Activity) this);
        }
        avatarDialog.show();
    }

    @Override
    public boolean isActive() {
        // showLoading uses this check to skip the dialog once the activity is finishing.
        return !isFinishing();
    }


    @Override
    public void onAvatarUploaded(UserModel data) {
        LoadingDialogs.hide(this);
        // The first entry of data.imgs becomes avatarUrl and is displayed, while an empty list
        // shows the failure toast instead.
        if (!CollectionUtils.isEmpty(data.imgs)) {
            avatarUrl = data.imgs.get(0);
            ImageLoader.load(avatarUrl).into(cIvAvatar);
            ToastUtils.showLong(ResourceUtils.getString(com.drarono.autoeasy.module.login.R.string.login_touxiang_shezhi_chenggong));
        } else {
            ToastUtils.showLong(ResourceUtils.getString(com.drarono.autoeasy.module.login.R.string.login_touxiang_shezhi_shibai));
        }
    }

    @Override
    public void onAvatarUploadFailed() {
        LoadingDialogs.hide(this);
        ToastUtils.showLong(ResourceUtils.getString(com.drarono.autoeasy.module.login.R.string.login_touxiang_shezhi_shibai));
    }

    @Override
    public void showToast(String msg) {
        ToastUtils.show(msg);
    }

    @Override
    public void showLoading() {
        if (isActive()) {
            LoadingHelper.show((Context) this, getString(com.drarono.autoeasy.module.login.R.string.login_please_wait));
        }
    }

    @Override
    public void hideLoading() {
        LoadingHelper.hide(this);
    }

    @Override
    public void onRegisterSuccess() {
        // finish is called before the event is posted, so subscribers such as the two activities
        // above are told of the success while this one is already finishing.
        finish();
        EventBus.getDefault().post(new LoginSuccessEvent());
    }

    @Override
    public void showErrorDialog(String errorMsg, String thirdName) {
        // The loading indicator is hidden first so it does not remain on screen with the error
        // dialog.
        hideLoading();
        DialogBuilder.create()
                .setContent(errorMsg)
                .setSubContent(thirdName)
                .addItems(new DialogItem() {
                    @Override
                    public String text() {
                        return "知道了";
                    }
                }).build(this).show();
    }

    @Override
    public void onNetworkError() {
        ToastUtils.show(com.drarono.autoeasy.module.login.R.string.login_error_net);
    }

    @Override
    public void onDataReceived(ImproveInfoData data) {

    }

    private void setErrorTip(TextView tvErrorTip, boolean show, String errorMsg) {
        // The tip text and its visibility are set together, and the matching underline is
        // recoloured with login_c_ff4b3b when shown or login_color_eeeeee when hidden. Any tip
        // view other than tvNickNameErrorTips recolours the gender line.
        tvErrorTip.setText(errorMsg);
        tvErrorTip.setVisibility(show ? View.VISIBLE : View.GONE);
        @ColorInt
        int lineColor = ResourceUtils.getColor(show ? com.drarono.autoeasy.module.login.R.color.login_c_ff4b3b
                : com.drarono.autoeasy.module.login.R.color.login_color_eeeeee);
        if (tvErrorTip == tvNickNameErrorTips) {
            viewNickNameLine.setBackgroundColor(lineColor);
        } else {
            viewGenderNameLine.setBackgroundColor(lineColor);
        }
    }

    @Override
    public void showGenderError(String msg) {
        // The presenter calls this to show a validation message, and genderWatcher clears it on
        // the next edit.
        setErrorTip(tvGenderNameErrorTips, true, msg);
    }
}
