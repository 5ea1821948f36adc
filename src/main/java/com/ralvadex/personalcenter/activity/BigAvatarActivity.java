/*
 * Shows a user's avatar full screen and lets that user replace it when they are the one logged in.
 * launch packs the image URL and user id into the Intent, and initData reads them back, creates
 * the AvatarPresenter and wires the change button to a camera-or-gallery dialog. The picked image
 * returns through onActivityResult and is uploaded as a multipart JPEG part via the presenter. The
 * presenter answers through the AvatarUploadView callbacks, and a success saves the new URL,
 * reloads the image and broadcasts it with app event 1003. The presenter is detached when the
 * activity is destroyed.
 */
package com.ralvadex.personalcenter.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import common.AccountManager;
import usercenter.AvatarPresenter;
import usercenter.AvatarUploadContract;

import butterknife.BindView;

import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.carmodel.adapter.CollectionUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.libcommon.tools.ToastUtils;
import com.ralvadex.libcommon.widgets.dialog.DialogClickListener;
import com.ralvadex.libcommon.widgets.dialog.DialogBuilder;
import com.ralvadex.libcommon.widgets.dialog.DialogItem;
import com.ralvadex.libcommon.widgets.loading.LoadingDialogs;
import com.ralvadex.personalcenter.R;
import com.ralvadex.personalcenter.R2;
import com.ralvadex.personalcenter.base.BasePersonalCenterActivity;
import com.ralvadex.personalcenter.model.UserAvatarModel;
import com.ralvadex.personalcenter.tools.DebugLog;
import com.ralvadex.personalcenter.tools.LoginHelper;
import com.ralvadex.personalcenter.tools.PhotoPicker;
import com.luck.picture.lib.PictureSelector;
import com.drarono.bundleforbundle.event.EventDispatcher;
import carmodel.presenter.ImageLoader;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class BigAvatarActivity extends BasePersonalCenterActivity implements AvatarUploadContract.AvatarUploadView {

    /**
     * Both views are assigned by BigAvatarActivity_ViewBinding, so they are usable only after the
     * layout has been set and bound.
     */
    @BindView(R2.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R2.id.tv_change)
    TextView tvChange;

    /**
     * launch and initData both use these keys, so the values written into the Intent are read back
     * under the same names.
     */
    private static final String EXTRA_AVATAR_URL = "avatar_url";
    private static final String EXTRA_USER_ID = "USER_ID";

    public static void launch(Context context, String url,int userId) {
        // A null or empty URL becomes "", so the extra always holds a non-null string.
        if (TextUtils.isEmpty(url)) {
            url = "";
        }
        Intent intent = new Intent(context, BigAvatarActivity.class);
        intent.putExtra(EXTRA_AVATAR_URL, url);
        intent.putExtra(EXTRA_USER_ID, userId);
        context.startActivity(intent);
    }

    /**
     * Created in initData; it stays null when the Intent is missing, which is why onDestroy checks
     * it.
     */
    private AvatarPresenter presenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.personcenter_activity_big_avatar);
        initData();
    }

    private void initData() {
        Intent intent = getIntent();
        if (intent == null) {
            DebugLog.log("intent is null");
            return;
        }
        String url = intent.getStringExtra(EXTRA_AVATAR_URL);
        // A missing user id reads as -1 and is still stored in AccountManager.
        int userId = intent.getIntExtra(EXTRA_USER_ID, -1);
        AccountManager.setUserId(userId);
        // An empty URL is only logged; loading continues and ImageLoader receives the empty
        // string.
        if (TextUtils.isEmpty(url)) {
            DebugLog.log("url is null");
        }
        presenter = new AvatarPresenter(this);
        titleStyle().defaultStyle();
        // Only the owner of the avatar may change it
        tvChange.setVisibility(userId == LoginHelper.getUserId() ? View.VISIBLE : View.GONE);
        // The id is kept as the view's tag so the click handler can read it back as an Integer.
        tvChange.setTag(userId);
        loadAvatar(url);
        tvChange.setOnClickListener(v -> {
            showPickDialog();
            // The pick dialog is shown first, then AccountManager is told which user id the change
            // is for, using the tag set above.
            AccountManager.requestAvatarChange((Integer) tvChange.getTag());
        });
    }

    private void loadAvatar(String imageUrl) {
        ImageLoader.load(imageUrl).into(ivAvatar);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker returns early; otherwise only request code 4103 with RESULT_OK is
        // handled and any other result is ignored.
        if (resultCode == Activity.RESULT_CANCELED) {
            return;
        }
        if (requestCode == 4103 && resultCode == Activity.RESULT_OK) {
            // Only the first selected picture is used, and its compressed path is uploaded; an
            // empty path shows the same failure toast as onUploadFailed and uploads nothing.
            String path = PictureSelector.obtainMultipleResult(data).get(0).getCompressPath();
            if (TextUtils.isEmpty(path)) {
                ToastUtils.showToast(ResourceUtils.getString(R.string.personcenter_touxiang_shezhi_shibai));
                return;
            }
            uploadAvatar(new File(path));
        }
    }

    /**
     * 上传头像
     */
    private void uploadAvatar(File file) {
        // The loading dialog opened here is closed in onUploadSuccess or onUploadFailed.
        LoadingDialogs.show(this, ResourceUtils.getString(R.string.personcenter_touxiang_shangchuan_zhong));
        // LinkedHashMap keeps the four crop parameters in insertion order, and each value goes in
        // as a String, e.g. "120" rather than the integer 120.
        Map<String, Object> parameterMap = new LinkedHashMap<>();
        parameterMap.put("imgWidth", String.valueOf(120));
        parameterMap.put("imgHeight", String.valueOf(120));
        parameterMap.put("cutLeft", String.valueOf(0));
        parameterMap.put("cutTop", String.valueOf(0));
        RequestBody requestBody = RequestBody.create(MediaType.parse("image/jpeg"), file);
        // The file is sent in a form part named "avatar" under its own file name, typed image/jpeg
        // whatever its real format.
        MultipartBody.Part photoPart = MultipartBody.Part.createFormData("avatar", file.getName(), requestBody);
        presenter.upload(parameterMap, photoPart);
    }

    @Override
    public boolean isAlive() {
        // Returns false as soon as finishing starts, which is before onDestroy runs.
        return !isFinishing();
    }

    @Override
    public void onUploadSuccess(HttpResult<UserAvatarModel> s) {
        LoadingDialogs.dismiss(this);
        UserAvatarModel userAvatarModel = s.data;
        if (!CollectionUtils.isEmpty(userAvatarModel.imgs)) {
            // The last URL in imgs is taken as the new avatar; with three entries, for example,
            // index 2 is used. An empty list goes to the failure toast instead.
            String imageUrl = userAvatarModel.imgs.get(userAvatarModel.imgs.size() - 1);
            LoginHelper.saveAvatar(imageUrl);
            loadAvatar(imageUrl);
            // Sends event id 1003 with the URL; PersonalCenterBundle.onAppEvent handles that id by
            // posting the URL as a sticky BusEvent tagged "protrait".
            EventDispatcher.getInstance().sendEvent(1003, imageUrl);
            ToastUtils.showToastLong(ResourceUtils.getString(R.string.personcenter_touxiang_shezhi_chenggong));
        } else {
            ToastUtils.showToastLong(ResourceUtils.getString(R.string.personcenter_touxiang_shezhi_shibai));
        }
    }

    @Override
    public void onUploadFailed() {
        LoadingDialogs.dismiss(this);
        ToastUtils.showToastLong(ResourceUtils.getString(R.string.personcenter_touxiang_shezhi_shibai));
    }

    @Override
    public void onNetError() {
        ToastUtils.showToast(R.string.personcenter_login_error_net);
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.showToast(message);
    }

    @Override
    public void finishActivity(int requestCode) {
        presenter.detach();
        super.finishActivity(requestCode);
    }

    @Override
    protected void onDestroy() {
        // The null check covers the early return in initData, where no presenter is created.
        if (presenter != null) {
            presenter.detach();
        }
        super.onDestroy();
    }

    /**
     * 选择相册
     */
    private void showPickDialog() {
        // Two items, camera and gallery; each one opens PhotoPicker with this activity and
        // dismisses the dialog, and the chosen picture comes back through onActivityResult.
        DialogBuilder.create().addItems(new DialogItem() {
            @Override
            public String text() {
                return ResourceUtils.getString(R.string.personcenter_cheyou_publish_questions_camera);
            }

            @Override
            public DialogClickListener clickListener() {
                return new DialogClickListener() {
                    @Override
                    public void onClick(Dialog dialog) {
                        PhotoPicker.openCamera(BigAvatarActivity.this);
                        dialog.dismiss();
                    }
                };
            }
        }, new DialogItem() {
            @Override
            public String text() {
                return ResourceUtils.getString(R.string.personcenter_cheyou_publish_questions_form_gallery);
            }

            @Override
            public DialogClickListener clickListener() {
                return new DialogClickListener() {
                    @Override
                    public void onClick(Dialog dialog) {
                        PhotoPicker.openGallery(BigAvatarActivity.this);
                        dialog.dismiss();
                    }
                };
            }
        }).attach(this).show();
    }
}
