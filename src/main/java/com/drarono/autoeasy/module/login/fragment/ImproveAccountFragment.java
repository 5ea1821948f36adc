/*
 * Collects profile details after sign-up (avatar, surname, nickname and gender) and hands them to
 * an ImproveAccountContract presenter for registration. onActivityCreated binds the views, builds
 * a RegisterPresenter, starts it and passes in the UserModel given through setUserModel, so that
 * setter must run first. The avatar path goes from the picker dialog to PictureSelector's camera
 * or gallery, then onActivityResult and uploadAvatar. It ends in showUserInfo or
 * showAvatarUploadFailed, which close the upload spinner, and the returned URL is kept in
 * avatarUrl for register. The nickname is checked when its field loses focus; a taken name opens a
 * dialog that can register with the name the presenter passes back.
 */
package com.drarono.autoeasy.module.login.fragment;

import carmodel.presenter.DialogHelper;
import carmodel.presenter.ImageLoader3;
import carmodel.presenter.ImproveAccountContract;
import carmodel.presenter.RegisterPresenter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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
import com.drarono.autoeasy.module.login.data.UserModel;
import com.drarono.autoeasy.module.login.data.source.LoginDataRepository;
import com.ralvadex.news.widget.view.CircleImageView;
import com.drarono.autoeasy.module.login.widget.ClearEditText;
import com.drarono.autoeasy.module.login.widget.SubmitView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ImproveAccountFragment extends BaseFragment implements ImproveAccountContract.ImproveAccountView,
        View.OnClickListener {

    /**
     * Tags the PictureSelector request so that onActivityResult reacts only to its own result.
     */
    private static final int requestCodeImage = 4103;
    /**
     * Assigned only through setPresenter; onActivityCreated calls start() on it right after
     * RegisterPresenter is constructed.
     */
    private ImproveAccountContract.ImproveAccountPresenter presenter;

    private EditText surnameEdit;
    private ClearEditText nickNameEdit;
    private SubmitView submitView;
    private TextView genderView;
    private CircleImageView avatarView;

    /**
     * Built on the first avatar tap and reused on later taps.
     */
    private Dialog photoDialog;

    /**
     * Supplied by setUserModel and forwarded to the presenter in onActivityCreated; null if the
     * setter was never called.
     */
    private UserModel userModel;
    /**
     * Null until an upload succeeds; register is called with whatever it holds, so skipping the
     * avatar sends null.
     */
    private String avatarUrl;

    private InputFilter nameFilter = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end,
                Spanned dest, int dstart, int dend) {
            Pattern pattern = Pattern.compile("[a-zA-Z\u4e00-\u9fa5]+");
            Matcher matcher = pattern.matcher(source.toString());
            // A deletion has an empty source, which fails the one-or-more pattern, but replacing
            // with "" is what a deletion does anyway.
            if (!matcher.matches()) {
                return "";
            }
            return null;
        }
    };
    /**
     * The bundle stays empty; the user model arrives through setUserModel instead.
     */
    public static ImproveAccountFragment newInstance() {
        Bundle bundle = new Bundle();
        ImproveAccountFragment fragment = new ImproveAccountFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_login_improve_account, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Views come first, so clicks and the focus listener exist before the presenter starts;
        // the listener reads presenter only on a later loss of focus.
        initViews();
        new RegisterPresenter(this, LoginDataRepository.getInstance());
        presenter.start();
        // Called after start(), so userModel must already have been set by then.
        presenter.setUserModel(userModel);
    }

    private void showAvatarPicker() {
        if (photoDialog == null) {
            // Two buttons, camera then gallery, with identical PictureSelector settings.
            photoDialog = DialogFactory.newBottomDialogBuilder()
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
                                    // Single image, cropped with the circular-frame hint and
                                    // compressed; the result comes back to onActivityResult under
                                    // requestCodeImage.
                                    PictureSelector.create(getActivity())
                                            .openCamera(com.luck.picture.lib.config.PictureMimeType.ofImage())
                                            .selectionMode(1)
                                            .maxSelectNum(1)
                                            .showCropFrame(false)
                                            .showCropGrid(false)
                                            .enableCrop(true)
                                            .compress(true)
                                            .cropOptions(true, "圆形区域内将会是您的头像", 50f)
                                            .forResult(requestCodeImage);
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
                                            .openGallery(com.luck.picture.lib.config.PictureMimeType.ofImage())
                                            .selectionMode(1)
                                            .maxSelectNum(1)
                                            .showCropFrame(false)
                                            .showCropGrid(false)
                                            .enableCrop(true)
                                            .compress(true)
                                            .cropOptions(true, "圆形区域内将会是您的头像", 50f)
                                            .forResult(requestCodeImage);
                                    photoDialog.dismiss();
                                }
                            };
                        }
                    })
                    .create(getActivity());
        }
        photoDialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == requestCodeImage && resultCode == Activity.RESULT_OK) {
            // Takes the first selection's compressed path, which compress(true) asked
            // PictureSelector to produce; maxSelectNum(1) keeps the list to one item.
            String path = ((LocalMedia) PictureSelector.obtainMultipleResult(data).get(0)).getCompressPath();
            // The spinner stays up until showUserInfo or showAvatarUploadFailed dismisses it.
            LoadingDialogs.show(getContext(), CommonUtils.getStringSafely(R.string.login_uploading));
            presenter.uploadAvatar(path);
        }
    }

    private void initViews() {
        surnameEdit = findViewById(R.id.et_surname);
        genderView = findViewById(R.id.tv_gender);
        nickNameEdit = findViewById(R.id.et_nick_name);
        submitView = findViewById(R.id.btn_finish);
        avatarView = findViewById(R.id.user_icon_view);

        surnameEdit.requestFocus();
        // Links the nickname field to the submit button through ClearEditText's setSubmitView.
        nickNameEdit.setSubmitView(submitView);

        genderView.setOnClickListener(this);
        submitView.setOnClickListener(this);
        avatarView.setOnClickListener(this);

        // Surname accepts nameFilter's characters, capped at four chars: four Chinese characters
        // or four letters.
        surnameEdit.setFilters(new InputFilter[]{nameFilter, new InputFilter.LengthFilter(4)});
        nickNameEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Checking on focus loss means a taken nickname is reported through
                // showNickNameExists before the user submits.
                if (!hasFocus) {
                    presenter.checkUserName(nickNameEdit.getText().toString().trim());
                }
            }
        });
    }

    /**
     * Must be called before onActivityCreated, where the model goes to the presenter.
     */
    public void setUserModel(UserModel model) {
        this.userModel = model;
    }

    @Override
    public boolean isViewAdded() {
        // Lets the presenter skip view calls once the fragment is no longer added.
        return isAdded();
    }

    @Override
    public void setPresenter(ImproveAccountContract.ImproveAccountPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_finish) {
            // The gender code is 1 only when the label reads exactly "先生"; any other text,
            // including the label shown before a choice, gives 0.
            presenter.register(avatarUrl,
                    nickNameEdit.getText().toString().trim(),
                    surnameEdit.getText().toString().trim(),
                    genderView.getText().equals("先生") ? 1 : 0);
        } else if (v.getId() == R.id.user_icon_view) {
            showAvatarPicker();
        } else if (v.getId() == R.id.tv_gender) {
            // Builds a new bottom sheet on each tap; each option writes its label into genderView,
            // which register later maps to 1 or 0.
            DialogFactory.newBottomDialogBuilder()
                    .setButtons(new DialogButton() {
                        @Override
                        public String text() {
                            return "先生";
                        }

                        @Override
                        public DialogClickListener clickListener() {
                            return new DialogClickListener() {
                                @Override
                                public void onClick(Dialog dialog) {
                                    genderView.setText("先生");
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
                                    genderView.setText("女士");
                                    dialog.dismiss();
                                }
                            };
                        }
                    })
                    .create(getActivity())
                    .show();
        }
    }

    @Override
    public void showFirstNameEmpty() {
        showToastStringRes(R.string.login_please_input_first_name);
    }

    @Override
    public void showNickNameEmpty() {
        showToastStringRes(R.string.login_nick_name_no_empty);
    }

    @Override
    public void showNickNameInvalid() {
        showToastStringRes(R.string.login_nick_name_right_tip);
    }

    @Override
    public void showMessage(String msg) {
        showToast(msg);
    }

    @Override
    public void showLoading() {
        if (isAdded()) {
            // The please-wait notice is a toast, shown only while attached because getString needs
            // a host.
            DialogHelper.showToast(mActivity, getString(R.string.login_please_wait));
        }
    }

    @Override
    public void hideLoading() {
        // Closes a DialogHelper loading dialog on the host activity.
        DialogHelper.hideLoading(mActivity);
    }

    @Override
    public void finishPage() {
        // Closes the host activity, not just this fragment.
        mActivity.finish();
    }

    @Override
    public void showNetError() {
        showToastStringRes(R.string.login_error_net);
    }

    @Override
    public void onSubmitComplete() {

    }

    @Override
    public void showUserInfo(UserModel model) {
        // Closes the upload spinner opened in onActivityResult before reporting the outcome.
        LoadingDialogs.dismiss(getContext());
        // An upload counts as successful only if model.imgs has at least one entry; the first
        // becomes avatarUrl and is drawn into avatarView. With an empty list, avatarUrl keeps its
        // previous value.
        if (!ListUtils.isEmpty(model.imgs)) {
            this.avatarUrl = model.imgs.get(0);
            ImageLoader3.load(avatarUrl).into(avatarView);
            ToastUtils.show(CommonUtils.getStringSafely(R.string.login_touxiang_shezhi_chenggong));
        } else {
            ToastUtils.show(CommonUtils.getStringSafely(R.string.login_touxiang_shezhi_shibai));
        }
    }

    @Override
    public void showAvatarUploadFailed() {
        LoadingDialogs.dismiss(getContext());
        // avatarUrl is left unchanged, so a later register sends the last successful upload or
        // null.
        ToastUtils.show(CommonUtils.getStringSafely(R.string.login_touxiang_shezhi_shibai));
    }

    @Override
    public void showNickNameExists(final String nickName, String err) {
        // The cancel button overrides only its text.
        DialogFactory.newSelectDialogBuilder()
                .setTitle("该昵称已存在")
                .setMessage(err)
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
                                // Registers with the nickName argument rather than the field text,
                                // reading surname and gender at the moment of confirmation.
                                presenter.register(avatarUrl, nickName,
                                        surnameEdit.getText().toString().trim(),
                                        genderView.getText().equals("先生") ? 1 : 0);
                            }
                        };
                    }
                }).create(getActivity())
                .show();
    }
}
