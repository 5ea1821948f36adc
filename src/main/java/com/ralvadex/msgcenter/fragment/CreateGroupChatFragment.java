/*
 * Lets the user create a group chat from a title, a notice and an optional avatar. Tapping the
 * avatar opens a single-image picker with cropping and compression, and the picked file is
 * uploaded through the presenter; the returned URL is shown and stored. The create button sends
 * the member ids from the arguments, the title, the stored avatar URL and the notice to the
 * presenter. The presenter reports through showLoading, onAvatarUploaded and onGroupCreated, and a
 * successful group is handed to CreateGroupChatActivity.
 */
package com.ralvadex.msgcenter.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import mvp.AiPresenterBase;
import mvp.BasePresenter;
import mvp.CreateGroupChatContract;
import mvp.CreateGroupChatPresenter;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralvadex.libcommon.tools.ToastUtils;
import com.ralvadex.libcommon.widgets.loading.YCDialog;
import com.ralvadex.msgcenter.R;
import com.ralvadex.msgcenter.R2;
import com.ralvadex.msgcenter.activity.CreateGroupChatActivity;
import com.ralvadex.msgcenter.fragment.b.MsgBaseFragment;
import com.ralvadex.msgcenter.model.CreateGroupChatModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import carmodel.presenter.ImageLoader;

import java.util.List;

public class CreateGroupChatFragment extends MsgBaseFragment implements CreateGroupChatContract.View{

    @BindView(R2.id.groupChatAvatarIv)
    ImageView mGroupChatAvatarIv;

    @BindView(R2.id.groupChatTitleEt)
    EditText mTitleEt;

    @BindView(R2.id.groupChatNoticeEt)
    EditText mNoticeEt;

    @BindView(R2.id.groupChatCreateButton)
    Button mCreateGroupButton;

    /**
     * Created in initState during onViewCreated; showLoading and both result callbacks use it, so
     * they must not run before the view exists.
     */
    private YCDialog loadingDialog;

    /**
     * Stays null until an upload returns a non-empty URL, so creating without an avatar sends
     * null.
     */
    private String groupAvatarUrl;

    public static CreateGroupChatFragment newInstance(Bundle args) {
        CreateGroupChatFragment createGroupChatFragment = new CreateGroupChatFragment();
        createGroupChatFragment.setArguments(args);
        return createGroupChatFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.msg_fragment_create_group_chat;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initState();
    }

    @Override
    public BasePresenter createBasePresenter() {
        return createPresenter();
    }

    @Override
    public AiPresenterBase createAiPresenter() {
        return createPresenter();
    }

    public CreateGroupChatPresenter createPresenter() {
        return new CreateGroupChatPresenter(this);
    }

    private void initState(){
        loadingDialog = new YCDialog(getParentActivity());
        // The inherited presenter field is given a fresh CreateGroupChatPresenter here, and the
        // casts below rely on that type.
        presenter  = new CreateGroupChatPresenter(this);
    }

    @OnClick({R2.id.groupChatCreateButton,R2.id.groupChatAvatarIv})
    public void createGroup(View view){
        // The avatar and the create button share this handler and are told apart by view id.
        if(view.getId() == R.id.groupChatCreateButton){
            Bundle bundle = getArguments();
            if(bundle != null){
                // The member ids come from the arguments under "userIdArray". With no bundle or no
                // array the call falls through to the failure toast, and title and notice are not
                // checked here.
                int[] ids = bundle.getIntArray("userIdArray");
                if(ids != null) {
                    String title = mTitleEt.getText().toString();
                    String groupLog = groupAvatarUrl;
                    String notice = mNoticeEt.getText().toString();
                    ((CreateGroupChatPresenter)presenter).createGroup(ids,title,groupLog,notice);
                    return;
                }
            }
            ToastUtils.show("创建失败");

        }else if(view.getId() == R.id.groupChatAvatarIv){
            // getContext must be an Activity for this cast. The picker allows one image, camera
            // capture and crop, compresses the result, and returns it to onActivityResult under
            // REQUEST_CODE_PICK_IMAGE.
            PictureSelector.create((Activity)getContext())
                    .openGallery(com.luck.picture.lib.config.PictureMimeType.ofImage())
                    .selectionMode(1)
                    .isCamera(true)
                    .maxSelectNum(1)
                    .showCropFrame(false)
                    .showCropGrid(false)
                    .enableCrop(true)
                    .compress(true)
                    .cropOptions(true,"",50.0F)
                    .forResult(REQUEST_CODE_PICK_IMAGE);
        }
    }

    private static final int REQUEST_CODE_PICK_IMAGE = 1;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any non-OK result, including a cancel, shows the failure toast whatever the request
        // code. An OK result with another request code is ignored.
        if(resultCode == Activity.RESULT_OK){
            switch (requestCode){
                case REQUEST_CODE_PICK_IMAGE:
                    List<LocalMedia> result = PictureSelector.obtainMultipleResult(data);
                    // Only a single picked item with a non-empty compressed path is uploaded;
                    // anything else is dropped silently.
                    if(result != null && result.size() == 1){
                        String pickedImagePath = result.get(0).getCompressPath();
                        if(!TextUtils.isEmpty(pickedImagePath)){
                            ((CreateGroupChatPresenter)presenter).uploadAvatar(pickedImagePath);
                        }
                    }

            }
        }else {
            ToastUtils.show("选择图片失败");
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean isViewActive() {
        return isAdded();
    }

    @Override
    public void showToast(int text) {
        ToastUtils.show(text);
    }

    @Override
    public void onGroupCreated(CreateGroupChatModel groupChatModel,String message) {
        // The dialog is closed for both outcomes. A null model counts as failure, and success
        // requires the host to be a CreateGroupChatActivity.
        loadingDialog.dismiss();
        if (groupChatModel != null) {
            ToastUtils.show("创建群组成功");
            ((CreateGroupChatActivity)getParentActivity()).showGroupSuccess(groupChatModel);
        }else {
            ToastUtils.show("创建群组失败");
        }
    }

    @Override
    public void onAvatarUploaded(String avatarUrl, String message) {
        loadingDialog.dismiss();
        if (!TextUtils.isEmpty(avatarUrl)) {
            ToastUtils.show("上传成功");
            ImageLoader.bitmap(avatarUrl)
                    .circle(true)
                    .into(mGroupChatAvatarIv);
            groupAvatarUrl = avatarUrl;
        }
    }

    @Override
    public void showLoading(int text) {
        // text is a string resource id, resolved here before the dialog is shown.
        loadingDialog.setMessage(getResources().getString(text));
        loadingDialog.show();
    }
}
