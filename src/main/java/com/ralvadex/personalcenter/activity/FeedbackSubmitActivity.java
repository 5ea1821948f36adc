/*
 * Collects feedback text, optional contact info and images, and hands the submission to a
 * FeedBackPresenter, which reports back through the FeedBackView.Callback methods. Initial image
 * paths arrive in the "paths" extra and seed the presenter. The presenter's path list is handed to
 * a four-column grid adapter, and picker results and deletions change that list before the grid is
 * redrawn. Submitting leads to showLoading, then either onSubmitSuccess, which closes the screen,
 * or onSubmitFailed, which leaves it open for a retry. Leaving with non-blank text asks for
 * confirmation first.
 */
package com.ralvadex.personalcenter.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import feedback.FeedBackPresenter;
import feedback.FeedBackView;
import common.ShareRequestFactory;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.libcommon.tools.StringUtils;
import com.ralvadex.libcommon.tools.ToastUtils;
import com.ralvadex.libcommon.widgets.dialog.DialogBuilder;
import com.ralvadex.libcommon.widgets.dialog.DialogClickListener;
import com.ralvadex.libcommon.widgets.dialog.DialogItem;
import com.ralvadex.libcommon.widgets.loading.YCDialog;
import com.ralvadex.personalcenter.R;
import com.ralvadex.personalcenter.R2;
import com.ralvadex.personalcenter.adapter.GetPhotosAdapter;
import com.ralvadex.personalcenter.base.BasePersonalCenterActivity;
import com.ralvadex.personalcenter.model.FeedBackDetail;
import com.ralvadex.personalcenter.model.FeedBackHistory;
import com.ralvadex.personalcenter.tools.FeedBackTypeCallback;
import com.ralvadex.personalcenter.tools.FeedBackTypeLoader;
import com.ralvadex.personalcenter.view.SubmitView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.sudi.route.annotation.ActivityRouter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@ActivityRouter(
        path = "uer.postfeedback",
        desc = "提交反馈",
        interceptor = "uri_login_interceptor"
)
public class FeedbackSubmitActivity extends BasePersonalCenterActivity
        implements FeedBackView.Callback, GetPhotosAdapter.PhotoActionListener {
    /**
     * Extra key shared by start, which writes the path list, and onCreate, which reads it back.
     */
    private static final String PATHS_EXTRA_KEY = "paths";
    /**
     * Request code passed to the picker in isTransactionIdle; onActivityResult acts only on
     * results carrying this same code.
     */
    private static final int REQUEST_CODE_PICK_PHOTO = 4124;

    @BindView(R2.id.et_feedback_content)
    EditText mFeedBackContent;
    @BindView(R2.id.et_contactInfo)
    EditText mContactInfo;
    @BindView(R2.id.submit_content)
    SubmitView mSubmitView;
    @BindView(R2.id.rv_get_photo)
    RecyclerView mRecyclerView;

    private GetPhotosAdapter photoAdapter;
    /**
     * Paths from the launching intent. This is null when the activity is opened without the
     * "paths" extra, because getStringArrayListExtra returns null for a missing key, and it is
     * passed to the presenter as is.
     */
    private ArrayList<String> selectedPaths;
    /**
     * FeedBackPresenter holding the photo paths, the picker's selected media and the submit call.
     */
    private FeedBackPresenter photoPicker;
    /**
     * Dialog from the most recent showLoading call; both submit outcomes dismiss it.
     */
    private YCDialog loadingDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.personcenter_activity_feedback_submit);
        // Created before initViews, because initViews seeds the presenter and reads its path list
        // for the adapter.
        photoPicker = new FeedBackPresenter(this);

        if (getIntent() != null) {
            selectedPaths = getIntent().getStringArrayListExtra(PATHS_EXTRA_KEY);
        }
        initViews();
    }

    public static void start(Context context, String... paths) {
        Intent intent = new Intent(context, FeedbackSubmitActivity.class);
        // The varargs become a mutable ArrayList, so calling start with no paths still sends an
        // empty list rather than no extra.
        intent.putStringArrayListExtra(PATHS_EXTRA_KEY, new ArrayList<>(Arrays.asList(paths)));
        context.startActivity(intent);
    }

    private void initViews() {
        titleStyle()
                .defaultStyle()
                .setTitle(getString(R.string.personcenter_feed_back))
                .setBackClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        confirmExit();
                    }
                })
                .setRightText(getString(R.string.personcenter_feedback_history))
                .setRightClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        FeedBackHistoryActivity.start(FeedbackSubmitActivity.this);
                    }
                });

        mFeedBackContent.addTextChangedListener(mSubmitView);
        // init must run before the adapter is built, so that getPhotoPaths already reflects the
        // launch paths.
        photoPicker.init(selectedPaths);

        photoAdapter = new GetPhotosAdapter(this, photoPicker.getPhotoPaths());
        mRecyclerView.setAdapter(photoAdapter);
        // Four columns with vertical scrolling turned off, so the grid grows with its content
        // instead of scrolling inside the page. Nine images lay out as rows of 4, 4 and 1.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });

        photoAdapter.setOnPhotoActionListener(this);
    }

    @OnClick(R2.id.submit_content)
    public void click(View view) {
        // Only the submit view triggers a submission, even if this handler is reached from another
        // view.
        if (view.getId() == R.id.submit_content) {
            // Both texts are trimmed by their getters; the third argument is passed as null.
            photoPicker.submitFeedBack(getContent(), getContactInfo(), null);
        }
    }

    @Override
    public void onItemClick(int position, int action) {
        // Action 0 opens the picker and action 1 previews the tapped image; other action values do
        // nothing.
        if (action == 0) {
            isTransactionIdle();
        } else if (action == 1) {
            // The preview gets a copy of the current paths and starts at the tapped position.
            ShareRequestFactory.preview(this, new ArrayList<>(photoPicker.getPhotoPaths()), position);
        }
    }

    @Override
    public void onDelete(int position) {
        photoPicker.removePhoto(position);
    }


    /**
     * Loads the feedback types first and opens the picker only once the loader calls back. The
     * picker is square-cropped, offers the camera, compresses images and allows at most nine.
     */
    public void isTransactionIdle() {
        FeedBackTypeLoader.load(this, new FeedBackTypeCallback() {
            @Override
            public void onLoaded(List<String> selectedTypes) {
                // opens the picker with the current selection preselected
                PictureSelector.create(FeedbackSubmitActivity.this)
                        .openGallery(PictureMimeType.ofImage())
                        .withAspectRatio(1, 1)
                        .isCamera(true)
                        .compress(true)
                        .maxSelectNum(9)
                        .selectionMedia(photoPicker.getMedia())
                        .forResult(REQUEST_CODE_PICK_PHOTO);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed pick leaves the current selection untouched.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_PICK_PHOTO:
                    // The picker result replaces the whole stored media selection, since the
                    // picker opened with the previous selection preselected.
                    photoPicker.setMedia(PictureSelector.obtainMultipleResult(data));
                    // The path list is cleared and refilled in place rather than replaced, in the
                    // picker's order. Picking three images leaves exactly those three paths.
                    photoPicker.getPhotoPaths().clear();
                    for (LocalMedia media : photoPicker.getMedia()) {
                        photoPicker.getPhotoPaths().add(media.getPath());
                    }
                    photoAdapter.notifyDataSetChanged();
                    break;
            }
        }
    }

    @Override
    public void onDetailLoaded(FeedBackDetail detail) {

    }

    @Override
    public boolean isAlive() {
        // Returns false once finish has been called or the activity is otherwise finishing.
        return !isFinishing();
    }

    @Override
    public void showLoading() {
        // A new dialog is created on every call and replaces the reference held in loadingDialog.
        loadingDialog = new YCDialog(this);
        loadingDialog.setMessage("发布中……");
        loadingDialog.show();
    }

    @Override
    public void onSubmitSuccess(HttpResult<FeedBackHistory> feedBackHistoryHttpResult) {
        ResourceUtils.dismissDialog(this, loadingDialog);
        ToastUtils.show("反馈成功");
        // Success closes the screen, while the failure path below keeps it open with the entered
        // text for another attempt.
        finish();
    }

    @Override
    public void onSubmitFailed() {
        ResourceUtils.dismissDialog(this, loadingDialog);
        ToastUtils.show("发布失败");
    }

    @Override
    public void refreshPhotos() {
        // Redraws the grid from the presenter's current path list, for example after onDelete has
        // removed an entry.
        photoAdapter.notifyDataSetChanged();
    }

    public String getContent() {
        return mFeedBackContent.getText().toString().trim();
    }

    public String getContactInfo() {
        return mContactInfo.getText().toString().trim();
    }

    public void confirmExit() {
        // Only the trimmed feedback text decides here. Whitespace-only text, or a filled contact
        // field on its own, exits without asking.
        if (!StringUtils.isEmpty(getContent())) {
            DialogBuilder.create()
                    .setTitle(ResourceUtils.getString(R.string.personcenter_ti_shi))
                    .setMessage(ResourceUtils.getString(R.string.personcenter_isfinsh_act))
                    .setButtons(new DialogItem() {
                        @Override
                        public String text() {
                            return ResourceUtils.getString(R.string.personcenter_sure);
                        }

                        @Override
                        public DialogClickListener clickListener() {
                            return new DialogClickListener() {
                                @Override
                                public void onClick(Dialog dialog) {
                                    // Confirm discards the draft by finishing; the second button
                                    // only dismisses the dialog and stays on the screen.
                                    finish();
                                }
                            };
                        }
                    }, new DialogItem() {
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
                    }).build(this)
                    .show();
        } else {
            finish();
        }
    }
}
