/*
 * Collects the remaining profile data for a third-party sign-in: nickname, surname, gender, phone
 * number, SMS code and an optional avatar, pre-filled from the UserModel, open id and login type
 * passed in the arguments. UI events go to a UserContract.AccountPresenter, which reports back
 * through the AccountView callbacks; several callbacks act on the SMS-code button or on dialogs,
 * not on loading state. The shared flag codeSending and the countdown timer decide together when
 * the get-code button may be enabled. onActivityCreated must bind views and create the presenter
 * before reading arguments, because later callbacks and listeners depend on both.
 */
package com.drarono.autoeasy.module.login.fragment;

import carmodel.presenter.AgreementTextHelper;
import carmodel.presenter.DialogHelper;
import carmodel.presenter.ImageLoader3;
import carmodel.presenter.PhoneValidator;
import carmodel.presenter.UserAccountPresenter;
import carmodel.presenter.UserContract;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvadex.libcommon.tools.CommonUtils;
import com.ralvadex.libcommon.tools.ListUtils;
import com.ralvadex.libcommon.tools.ToastUtils;
import com.ralvadex.libcommon.widgets.dialog.DialogButton;
import com.ralvadex.libcommon.widgets.dialog.DialogClickListener;
import com.ralvadex.libcommon.widgets.dialog.DialogFactory;
import com.ralvadex.libcommon.widgets.loading.LoadingDialogs;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.drarono.autoeasy.module.login.R;
import com.drarono.autoeasy.module.login.activity.LoginActivity;
import com.drarono.autoeasy.module.login.data.UserModel;
import com.drarono.autoeasy.module.login.data.source.LoginDataRepository;
import com.ralvadex.news.widget.view.CircleImageView;
import com.drarono.autoeasy.module.login.widget.SpaceInputFilter;
import com.drarono.autoeasy.module.login.widget.SubmitView;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Host fragment for the profile-completion screen; it acts as the presenter's view and as the
 * single click listener for the avatar, gender, get-code, submit and clear icons, telling them
 * apart by view id in onClick.
 */
public class ImproveThirdAccountFragment extends BaseFragment implements UserContract.AccountView, View.OnClickListener {
    /**
     * Assigned only through setPresenter, which the UserAccountPresenter constructor in
     * onActivityCreated triggers; it is null until then, so no listener that uses it may fire
     * earlier.
     */
    private UserContract.AccountPresenter presenter;

    /**
     * The three KEY_ constants are the Bundle keys readArguments reads; callers of newInstance
     * must store the UserModel, open id and LoginType under these names.
     */
    public static final String KEY_OPEN_ID = "openId";
    public static final String KEY_IMPROVE_USER = "improve_user";
    public static final String KEY_LOGIN_TYPE = "login_type";

    /**
     * the avatar dialog
     */
    private Dialog avatarDialog;

    /**
     * the user's avatar view
     */
    private CircleImageView avatarView;

    /**
     * the user's nickname
     */
    private EditText nameEdit;
    /**
     * Accepts only the characters allowed by nameInputFilter and at most four characters, set at
     * the end of bindViews.
     */
    private EditText surnameEdit;
    /**
     * Its displayed text is the gender state: submit maps "先生" to 1 and any other text, including
     * the layout's initial text, to 0.
     */
    private TextView genderText;

    /**
     * the user's phone number
     */
    private EditText phoneEdit;

    /**
     * the user's verification code
     */
    private EditText verificationEdit;

    /**
     * submit button
     */
    private SubmitView submitView;

    /**
     * get verification code
     */
    private TextView getCodeButton;

    /**
     * clear nickname
     */
    private ImageView clearNameIcon;

    /**
     * clear the phone number
     */
    private ImageView clearPhoneIcon;

    /**
     * clear verification code
     */
    private ImageView clearPwdIcon;

    /**
     * user privacy agreement text
     */
    private TextView policyText;


    /**
     * the user passed in the arguments
     */
    private UserModel user;

    /**
     * the open id
     */
    private String openId;

    /**
     * the current login type
     */
    private UserModel.LoginType loginType;


    public static final int LOGIN_STEP_DEFAULT = 1;

    /**
     * count down timer
     */
    private CountDownTimer countDownTimer;

    /**
     * the nickname show name
     */
    private String showName;

    /**
     * the avatar url
     */
    private String avatarUrl;

    /**
     * true while the resend countdown is running
     */
    private boolean codeSending;

    /**
     * Request code shared by both avatar-picker buttons; onActivityResult handles only results
     * carrying this code.
     */
    private static final int REQUEST_CODE_PICK_AVATAR = 4103;
    /**
     * Rejects a whole inserted chunk unless every character in it is an ASCII letter or in the
     * U+4E00–U+9FA5 range; returning "" drops the chunk, and null keeps it unchanged.
     */
    private InputFilter nameInputFilter = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // The pattern is compiled again on every keystroke or paste, with no state kept
            // between calls.
            Pattern pattern = Pattern.compile("[a-zA-Z\u4e00-\u9fa5]+");
            Matcher matcher = pattern.matcher(source.toString());
            // The match covers the whole chunk, so one bad character discards all of it: pasting
            // "Li3" inserts nothing, while typing "L" then "i" inserts both.
            if (!matcher.matches()) {
                return "";
            }
            return null;
        }
    };

    /**
     * Arguments must carry the KEY_ entries, because readArguments dereferences the bundle with no
     * null check.
     */
    public static ImproveThirdAccountFragment newInstance(Bundle arguments) {
        ImproveThirdAccountFragment fragment = new ImproveThirdAccountFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_login_improve_third_account, container, false);
    }

    /**
     * The order matters: views must exist before the presenter can call back into them, and
     * fillUserInfo reads the fields that readArguments sets.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        bindViews();
        // the presenter registers itself through setPresenter
        new UserAccountPresenter(this, LoginDataRepository.getInstance());
        presenter.refresh();
        readArguments(getArguments());
        fillUserInfo();
    }


    /**
     * Looks up every view, wires the click listener and installs the text watchers and input
     * filters that keep the clear icons, the get-code button and the submit button in step with
     * the fields' contents.
     */
    private void bindViews() {
        avatarView = (CircleImageView) findViewById(R.id.user_icon_view);
        avatarView.setOnClickListener(this);

        nameEdit = (EditText) findViewById(R.id.txt_user);
        surnameEdit = (EditText) findViewById(R.id.et_surname);
        phoneEdit = (EditText) findViewById(R.id.txt_phone);
        nameEdit.requestFocus();
        verificationEdit = (EditText) findViewById(R.id.txt_verification);
        // Turning off state saving stops the framework from restoring old text over the values
        // fillUserInfo writes after a recreation.
        nameEdit.setSaveEnabled(false);
        surnameEdit.setSaveEnabled(false);
        phoneEdit.setSaveEnabled(false);
        verificationEdit.setSaveEnabled(false);
        submitView = (SubmitView) findViewById(R.id.txt_register);
        genderText = (TextView) findViewById(R.id.tv_gender);

        getCodeButton = (TextView) findViewById(R.id.txt_get_code);

        clearNameIcon = (ImageView) findViewById(R.id.iv_clear_name);
        clearPhoneIcon = (ImageView) findViewById(R.id.iv_clear_phone_number);
        clearPwdIcon = (ImageView) findViewById(R.id.iv_clear_dynamic_pwd);
        policyText = (TextView) findViewById(R.id.tv_user_policy);

        genderText.setOnClickListener(this);
        getCodeButton.setOnClickListener(this);
        submitView.setOnClickListener(this);
        clearNameIcon.setOnClickListener(this);
        clearPhoneIcon.setOnClickListener(this);
        clearPwdIcon.setOnClickListener(this);

        //show the clear icon and keep only digits, letters, CJK characters and underscores
        nameEdit.addTextChangedListener(new TextWatcher() {
            // The nickname watcher shows the clear icon while the field is non-empty and strips
            // any character outside digits, ASCII letters, CJK U+4E00–U+9FFF and underscore.
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                clearNameIcon.setVisibility(TextUtils.isEmpty(charSequence) ? View.INVISIBLE : View.VISIBLE);
            }

            @Override
            public void afterTextChanged(Editable editable) {
                char[] chars = editable.toString().toCharArray();
                // Each character is tested on its own, so typing "ab c!" leaves "abc" rather than
                // rejecting the whole input.
                Pattern pattern = Pattern.compile("^[0-9a-zA-Z\\u4E00-\\u9FFF_]$");
                StringBuilder stringBuilder = new StringBuilder();
                for (char c : chars) {
                    if (pattern.matcher(String.valueOf(c)).matches()) {
                        stringBuilder.append(c);
                    }
                }
                if (!stringBuilder.toString().equals(editable.toString())) {
                    // Detaching the watcher first keeps setText from re-entering afterTextChanged;
                    // re-attaching afterwards restores filtering for later edits.
                    nameEdit.removeTextChangedListener(this);
                    nameEdit.setText(stringBuilder.toString());
                    // The rewrite loses the cursor position, so the caret is placed at the end of
                    // the cleaned text.
                    nameEdit.setSelection(nameEdit.getText().length());
                    nameEdit.addTextChangedListener(this);
                }
            }
        });

        // Each time the nickname field loses focus, the trimmed nickname is passed to
        // presenter.logout; onLogout and onLogoutError are the view callbacks that show its
        // outcome.
        nameEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean isFocus) {
                if (!isFocus) {
                    presenter.logout(nameEdit.getText().toString().trim());
                }
            }
        });

        // SpaceInputFilter runs first, then the 11-character cap, which matches the length that
        // checkPhone demands on submit.
        phoneEdit.setFilters(new InputFilter[]{new SpaceInputFilter(), new InputFilter.LengthFilter(11)});

        phoneEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                clearPhoneIcon.setVisibility(TextUtils.isEmpty(charSequence) ? View.INVISIBLE : View.VISIBLE);
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The button stays disabled while a countdown runs even if a valid number is
                // typed, since codeSending is true until onFinish clears it.
                getCodeButton.setEnabled(PhoneValidator.isPhoneNumber(editable.toString()) && !codeSending);
            }
        });

        // The maximum length comes from the login_dynamic_pwd_length integer resource.
        verificationEdit.setFilters(new InputFilter[]{new SpaceInputFilter(), new InputFilter.LengthFilter(getResources().getInteger(R.integer.login_dynamic_pwd_length))});
        verificationEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                clearPwdIcon.setVisibility(TextUtils.isEmpty(charSequence) ? View.INVISIBLE : View.VISIBLE);
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Submit becomes clickable only when the code is exactly six characters long; any
                // other length disables it again.
                submitView.setEnableClick(editable.length() == 6);

            }
        });

        //the user privacy agreement
        AgreementTextHelper.setAgreementText(policyText, 1, new AgreementTextHelper.OnUrlClickListener() {
            @Override
            public void onUrlClick(View view, String url) {
                // The link opens only if some installed activity can handle ACTION_VIEW for the
                // URL; any failure, such as a malformed URI, is caught and printed.
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    if (intent.resolveActivity(mActivity.getPackageManager()) != null) {
                        mActivity.startActivity(intent);
                    }
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                }
            }
        });

        // The custom filter runs before the length cap, so a rejected chunk never counts toward
        // the four-character limit.
        surnameEdit.setFilters(new InputFilter[]{nameInputFilter, new InputFilter.LengthFilter(4)});
    }

    /**
     * read the bundle data to init
     */
    private void readArguments(Bundle bundle) {
        // A missing key yields null for user and loginType, and both are later used without checks
        // in fillUserInfo, submit and onLoginSuccess.
        user = (UserModel) bundle.getSerializable(KEY_IMPROVE_USER);
        openId = bundle.getString(KEY_OPEN_ID);
        loginType = (UserModel.LoginType) bundle.getSerializable(KEY_LOGIN_TYPE);
    }

    /**
     * Copies the passed user's display name and avatar into the form; when no user was passed the
     * form stays empty and avatarUrl stays null.
     */
    private void fillUserInfo() {
        if (null != user) {
            if (!TextUtils.isEmpty(user.showName)) {
                showName = user.showName;
            } else {
                showName = "";
            }

            // An absent avatar becomes "", and that value is what submit sends to
            // loginWithThirdParty unless showUserInfo replaces it after an upload.
            avatarUrl = TextUtils.isEmpty(user.UserAvatar) ? "" : user.UserAvatar;
            ImageLoader3.load(avatarUrl).into(avatarView);
            // Setting the text runs the nickname watcher, so a stored name such as "Tom Lee" shows
            // as "TomLee".
            nameEdit.setText(showName);
        }

    }

    @Override
    public boolean isAttached() {
        // isAdded is the guard the countdown callbacks use, so a detached fragment never touches
        // views or resources.
        return isAdded();
    }

    @Override
    public void setPresenter(UserContract.AccountPresenter presenter) {
        // Called from the presenter's constructor; once set, the reference is kept for the
        // fragment's lifetime.
        this.presenter = presenter;
    }

    /**
     * Left empty; submit calls it before logging in and it has no effect here.
     */
    @Override
    public void setLoginEnabled(boolean enabled) {

    }

    @Override
    public void setRefreshing(boolean refreshing) {

    }

    @Override
    public void showLoadingDialog() {
        // Shows the login_sending text as a toast instead of a blocking loading dialog.
        DialogHelper.showToast(mActivity, getString(R.string.login_sending));
    }

    @Override
    public void onLogout() {
        // Reports that the SMS code could not be sent with the login_send_msg_failed toast.
        showToastStringRes(R.string.login_send_msg_failed);
    }

    @Override
    public void onDestroy() {
        // Cancelling stops ticks from reaching the fragment after destruction, and clearing the
        // flag resets the state shared with the phone watcher.
        super.onDestroy();
        if (null != countDownTimer) {
            countDownTimer.cancel();
        }
        codeSending = false;
    }

    @Override
    public void hideLoading() {
        // Runs once a code has been sent: it disables the button and starts a 60-second resend
        // countdown that ticks once per second.
        getCodeButton.setEnabled(false);
        countDownTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (isAttached()) {
                    // The remaining whole seconds come from integer division: at 59,400 ms left
                    // the label shows 59.
                    getCodeButton.setText(getString(R.string.login_wait_next_send_msg_code, String.valueOf(millisUntilFinished / 1000)));
                }
            }

            @Override
            public void onFinish() {
                // onFinish re-enables the button and clears codeSending only while the fragment is
                // attached; if it is detached the flag is reset by onDestroy.
                if (isAttached()) {
                    getCodeButton.setText(R.string.login_bind_phone_get_code);
                    getCodeButton.setEnabled(true);
                    codeSending = false;
                }
            }
        }.start();
        // Set after start(), so the phone watcher sees true for the full countdown and cannot
        // re-enable the button early.
        codeSending = true;
    }

    @Override
    public void onUpdateSuccess() {
        // cancel() stops the ticks without running onFinish, so the button's text, enabled state
        // and codeSending are left as they were.
        if (null != countDownTimer) {
            countDownTimer.cancel();
        }
        // setRefreshing is empty in this class, so this call changes nothing.
        setRefreshing(true);

    }

    @Override
    public void showToast(String message) {
        super.showToast(message);
    }

    @Override
    public void onUpdateFailure() {
        showToastStringRes(R.string.login_error_net);
    }

    @Override
    public void showErrorMessage(String message) {
        // Two-button dialog: the first button sends the LoginActivity host back to page 1 and
        // clears its user model and open id, and the second only closes the dialog.
        DialogHelper.buildDialog(mActivity, message, getString(R.string.login_go_to_login), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
                ((LoginActivity) mActivity).showPage(1, false, null);
                ((LoginActivity) mActivity).setUserModel(null);
                ((LoginActivity) mActivity).setOpenId("");
                // The casts above require the host activity to be LoginActivity; any other host
                // throws ClassCastException when this button is tapped.
                dialogInterface.dismiss();
            }
        }, getString(R.string.login_close), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
    }

    @Override
    public void onLogoutError(String message) {
        // Shows the message with a single acknowledge button; closing the dialog in any way
        // finishes the host activity through the dismiss listener.
        DialogHelper.buildDialog(mActivity, message, getString(R.string.login_i_know), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }, null, null).setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                mActivity.finish();
            }
        });
    }

    @Override
    public void showEmpty() {
        // Guarded by isAdded because getString needs an attached fragment.
        if (isAdded()) {
            DialogHelper.showToast(mActivity, getString(R.string.login_please_wait));
        }
    }

    @Override
    public void showNetworkError() {
        // Only hides DialogHelper's loading indicator; no error text is shown here.
        DialogHelper.hideLoading(mActivity);
    }

    @Override
    public void onClick(View view) {
        // Dispatch is by view id, so every view given this listener in bindViews must have a
        // branch here to react.
        int id = view.getId();
        if (id == R.id.iv_clear_phone_number) {
            phoneEdit.setText("");

        } else if (id == R.id.iv_clear_dynamic_pwd) {
            verificationEdit.setText("");

        } else if (id == R.id.iv_clear_name) {
            nameEdit.setText("");

        } else if (id == R.id.txt_get_code) {
            String phoneNumber = phoneEdit.getText().toString().trim();
            // A valid number is sent to presenter.loadUser; an invalid one shows the matching
            // toast and sends nothing.
            if (checkPhone(phoneNumber, true)) {
                setRefreshing(false);
                presenter.loadUser(phoneNumber);
            }
            // Focus and the soft keyboard move to the code field even when the phone check fails.
            verificationEdit.requestFocus();
            CommonUtils.showSoftInput(getContext(), verificationEdit);

        } else if (id == R.id.txt_register) {
            // Only the nickname is read here; submit reads the other fields itself, which lets
            // showErrorDetail pass in a different name.
            String name = nameEdit.getText().toString().trim();
            submit(name);

        } else if (id == R.id.user_icon_view) {
            showAvatarPicker();
        } else if (id == R.id.tv_gender) {
            // Bottom sheet with two fixed labels; picking one writes it into genderText, which
            // submit later reads to find the gender code.
            DialogFactory.newBottomDialogBuilder().setButtons(new DialogButton() {
                @Override
                public String text() {
                    return "先生";
                }

                @Override
                public DialogClickListener clickListener() {
                    return new DialogClickListener() {
                        @Override
                        public void onClick(Dialog dialog) {
                            genderText.setText("先生");
                            dialog.dismiss();
                        }
                    };
                }
            }, new DialogButton() {
                @Override
                public String text() {
                    return "女士";
                }

                @Override
                public DialogClickListener clickListener() {
                    return new DialogClickListener() {
                        @Override
                        public void onClick(Dialog dialog) {
                            genderText.setText("女士");
                            dialog.dismiss();
                        }
                    };
                }
            }).create(getActivity()).show();
        }
    }

    /**
     * commit user info
     */
    private void submit(String name) {
        // Gathers all fields, checks them and starts the third-party login through
        // presenter.loginWithThirdParty.
        String surname = surnameEdit.getText().toString().trim();
        String phoneNumber = phoneEdit.getText().toString().trim();
        String verificationCode = verificationEdit.getText().toString().trim();
        // Only the exact text "先生" yields 1; "女士" or untouched placeholder text yields 0.
        int gender = genderText.getText().toString().equals("先生") ? 1 : 0;
        // The && chain stops at the first failed check, so only one toast shows per attempt, in
        // the order nickname, surname, phone, code.
        if (checkNickname(name, true) &&
                checkSurname(surname, true) &&
                checkPhone(phoneNumber, true) &&
                checkVerificationCode(verificationCode, true)) {
            setLoginEnabled(true);
            // avatarUrl is either the pre-filled URL, "" or the URL from the latest upload; openId
            // and loginType come from readArguments.
            presenter.loginWithThirdParty(avatarUrl, openId, loginType, name, phoneNumber, verificationCode, surname, gender);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and results for other request codes are ignored.
        if (requestCode == REQUEST_CODE_PICK_AVATAR && resultCode == Activity.RESULT_OK) {
            // The picker runs with maxSelectNum(1), so only the first item is used, and its
            // compressed path is what gets uploaded.
            List<LocalMedia> media = PictureSelector.obtainMultipleResult(data);
            String localPath = media.get(0).getCompressPath();
            // This loading dialog is dismissed in showUserInfo or in onRefresh, both of which call
            // LoadingDialogs.dismiss.
            LoadingDialogs.show(getContext(), CommonUtils.getStringSafely(R.string.login_uploading));
            presenter.updateUser(localPath);
        }
    }

    /**
     * 验证姓
     */
    public boolean checkSurname(String surname, boolean isShowSnackBar) {
        // Only emptiness is checked; the allowed characters and the four-character limit are
        // enforced earlier by the field's input filters.
        if (TextUtils.isEmpty(surname)) {
            if (isShowSnackBar) {
                showToastRes(R.string.login_please_input_first_name);
            }
            return false;
        }
        return true;
    }

    /**
     * check the phone
     *
     * @param phoneNumber user's input phone number
     * @return true, valid
     */
    public boolean checkPhone(String phoneNumber, boolean isShowSnackBar) {
        // null
        if (TextUtils.isEmpty(phoneNumber)) {
            // Checks run in order, empty then length 11 then pattern; a length failure and a
            // pattern failure show the same message.
            if (isShowSnackBar) {
                showToastRes(R.string.login_please_input_phone_num);
            }
            return false;
        } else if (!PhoneValidator.isPhoneLength11(phoneNumber)) { // length valid
            if (isShowSnackBar) {
                showToastRes(R.string.login_please_input_right_lenght_phone_number);
            }
            return false;
        } else if (!PhoneValidator.isPhoneNumberPattern(phoneNumber)) { //pattern valid
            if (isShowSnackBar) {
                showToastRes(R.string.login_please_input_right_lenght_phone_number);
            }
            return false;
        }
        return true;
    }

    /**
     * check the verification code
     *
     * @param verificationCode user's verification code
     * @return true, valid
     */
    public boolean checkVerificationCode(String verificationCode, boolean isShowSnackBar) {
        // Only emptiness is checked here; the six-character rule lives in the code field's
        // watcher, which controls whether submit is clickable.
        if (TextUtils.isEmpty(verificationCode)) {
            if (isShowSnackBar) {
                showToastRes(R.string.login_error_please_input_msg_code);
            }
            return false;
        }
        return true;
    }

    /**
     * check the nickname
     *
     * @param nickname             user's name
     * @return true, valid
     */
    public boolean checkNickname(String nickname, boolean isShowSnackBar) {
        // Empty input shows login_type_nickname; any input that PhoneValidator.isNicknameValid
        // rejects shows login_nickname_length_limit.
        if (TextUtils.isEmpty(nickname)) {
            if (isShowSnackBar) {
                showToastRes(R.string.login_type_nickname);
            }
            return false;
        } else if (!PhoneValidator.isNicknameValid(nickname)) {
            if (isShowSnackBar) {
                showToastRes(R.string.login_nickname_length_limit);
            }
            return false;
        }
        return true;
    }

    /**
     * show toast
     *
     * @param resId res id
     */
    public void showToastRes(@StringRes int resId) {
        // Thin wrapper that passes the id to the base class's showToastStringRes.
        showToastStringRes(resId);
    }


    /**
     * show avatar picker
     */
    private void showAvatarPicker() {
        // The sheet is built on first use and kept in avatarDialog, so later taps reuse the same
        // dialog and its buttons.
        if (null == avatarDialog) {
            avatarDialog = DialogFactory.newBottomDialogBuilder()
                    .setButtons(new DialogButton() {
                                  @Override
                                  public String text() {
                                      return getString(R.string.login_photo);
                                  }

                                  @Override
                                  public DialogClickListener clickListener() {
                                      return new DialogClickListener() {
                                          @Override
                                          public void onClick(Dialog dialog) {
                                              // Camera capture with single selection, cropping and
                                              // compression; the result comes back to
                                              // onActivityResult under REQUEST_CODE_PICK_AVATAR.
                                              PictureSelector.create(getActivity())
                                                      .openCamera(com.luck.picture.lib.config.PictureMimeType.ofImage()).selectionMode(1).maxSelectNum(1).showCropFrame(false).showCropGrid(false).enableCrop(true).compress(true)
                                                      .cropOptions(true, "圆形区域内将会是您的头像", 50).forResult(REQUEST_CODE_PICK_AVATAR);
                                              dialog.dismiss();
                                          }
                                      };
                                  }
                              }, new DialogButton() {
                                  @Override
                                  public String text() {
                                      return getString(R.string.login_get_photo_from_gallery);
                                  }

                                  @Override
                                  public DialogClickListener clickListener() {
                                      return new DialogClickListener() {
                                          @Override
                                          public void onClick(Dialog dialog) {
                                              PictureSelector.create(getActivity())
                                                      .openGallery(com.luck.picture.lib.config.PictureMimeType.ofImage()).selectionMode(1).maxSelectNum(1).showCropFrame(false).showCropGrid(false).enableCrop(true).compress(true)
                                                      .cropOptions(true, "圆形区域内将会是您的头像", 50).forResult(REQUEST_CODE_PICK_AVATAR);

                                              // Dismisses the cached avatarDialog, the same sheet
                                              // the camera button closes through its dialog
                                              // argument.
                                              avatarDialog.dismiss();
                                          }
                                      };
                                  }
                              }

                    )
                    .create(getActivity());
        }
        avatarDialog.show();
    }

    @Override
    public void onRefresh() {
        // Ends the avatar upload flow: it closes the loading dialog from onActivityResult and
        // shows the login_touxiang_shezhi_shibai toast.
        LoadingDialogs.dismiss(getContext());
        ToastUtils.show(CommonUtils.getStringSafely(R.string.login_touxiang_shezhi_shibai));
    }

    @Override
    public void showContent() {
        // Finishes the host activity, leaving this screen.
        mActivity.finish();
    }

    @Override
    public void showDialog(String title, String content) {
        // Clears any loading indicator before showing a titled dialog with a single acknowledge
        // button.
        DialogHelper.hideLoading(mActivity);
        DialogFactory.newSelectDialogBuilder().setTitle(title).setMessage(content).setButtons(new DialogButton() {
            @Override
            public String text() {
                return "知道了";
            }
        }).create(getActivity()).show();
    }

    @Override
    public void onLoginSuccess(UserModel.LoginType loginType, String contentTitle, String messageTemplate, String userRelationInfo, int signType) {
        // The field values are captured when the dialog opens, so edits made while it is showing
        // are not sent by the confirm button.
        final String name = nameEdit.getText().toString().trim();
        final String phoneNumber = phoneEdit.getText().toString().trim();
        final String verificationCode = verificationEdit.getText().toString().trim();

        // Requires a non-null user, since its ThirdName replaces the "{0}" placeholder in the
        // template.
        String content = messageTemplate.replace("{0}", user.ThirdName);

        // Confirmation dialog: the cancel button defines no click listener, and the confirm button
        // closes the dialog and calls presenter.login.
        DialogFactory.newSelectDialogBuilder()
                .setTitle(contentTitle)
                .setMessage(content)
                .setButtons(new DialogButton() {
                    @Override
                    public String text() {
                        return "取消";
                    }
                }, new DialogButton() {
                    @Override
                    public String text() {
                        return "确定";
                    }

                    @Override
                    public DialogClickListener clickListener() {
                        return new DialogClickListener() {
                            @Override
                            public void onClick(Dialog dialog) {
                                dialog.dismiss();
                                // The loginType here is the callback's parameter, which hides the
                                // field read from the arguments; userRelationInfo and signType are
                                // also passed through unchanged.
                                presenter.login(openId, loginType, name, phoneNumber, verificationCode, userRelationInfo, signType);
                            }
                        };
                    }
                })
                .create(getActivity()).show();
    }

    @Override
    public void showErrorDetail(String title, String error) {
        // The dialog title is the fixed string "该昵称已存在" and the title argument is not shown; error
        // becomes the message.
        DialogFactory.newSelectDialogBuilder().setTitle("该昵称已存在").setMessage(error).setButtons(new DialogButton() {
            @Override
            public String text() {
                return "取消";
            }
        }, new DialogButton() {
            @Override
            public String text() {
                return "确定";
            }

            @Override
            public DialogClickListener clickListener() {
                return new DialogClickListener() {
                    @Override
                    public void onClick(Dialog dialog) {
                        dialog.dismiss();
                        // Resubmits the form using the title argument as the nickname while
                        // re-reading every other field, so it goes through all of submit's checks
                        // again.
                        submit(title);
                    }
                };
            }
        }).create(getActivity()).show();
    }

    @Override
    public void showUserInfo(UserModel userModel) {
        // Closes the upload loading dialog, then takes the first image URL, if any, as the new
        // avatar.
        LoadingDialogs.dismiss(getContext());
        if (!ListUtils.isEmpty(userModel.imgs)) {
            // This URL replaces avatarUrl and is sent by the next submit; an empty list keeps the
            // previous avatar and shows the failure toast.
            avatarUrl = userModel.imgs.get(0);
            ImageLoader3.load(avatarUrl).into(avatarView);
            ToastUtils.show(CommonUtils.getStringSafely(R.string.login_touxiang_shezhi_chenggong));
        } else {
            ToastUtils.show(CommonUtils.getStringSafely(R.string.login_touxiang_shezhi_shibai));
        }
    }
}
