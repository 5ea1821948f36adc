/*
 * Screen for writing a new answer to a question or editing an existing answer, with text and up to
 * nine pictures. onCreate reads the ids filled from the intent, builds the picture grid and
 * listeners, asks the presenter to load data and, for a new answer, restores a locally saved
 * draft. Submitting checks the text, uploads each locally picked picture through the presenter
 * and, once every upload result has come back, sends the text with the server and uploaded photo
 * data. The presenter reports back through the view callbacks below. photoModels holds server
 * photos and local picks in display order, selectedMedia holds only the local picks, and the
 * upload fields track a single submit round.
 */
package com.ralvadex.libinteraction_qa.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import carmodel.presenter.ResultConsumer;
import qa.SaveAnswerContract;
import qa.SaveAnswerPresenter;
import common.ShareRequestFactory;

import butterknife.BindView;

import com.ralvadex.interactionbase.activity.BaseInteractionActivity;
import com.ralvadex.libcommon.tools.BundleStore;
import com.ralvadex.carmodel.adapter.CollectionUtils;
import com.ralvadex.libcommon.tools.StringUtils;
import com.ralvadex.libcommon.tools.ToastUtils;
import com.ralvadex.libcommon.widgets.dialog.DialogBuilder;
import com.ralvadex.libcommon.widgets.dialog.DialogClickListener;
import com.ralvadex.libcommon.widgets.dialog.DialogItem;
import com.ralvadex.libcommon.widgets.loading.Loading;
import com.ralvadex.libcommon.widgets.loading.LoadingDialogs;
import com.ralvadex.libcommon.widgets.navigation.TitleBar;
import com.ralvadex.libinteraction_qa.R;
import com.ralvadex.libinteraction_qa.R2;
import com.ralvadex.libinteraction_qa.adapter.SelectPicAdapter;
import com.ralvadex.libinteraction_qa.model.Answer;
import com.ralvadex.libinteraction_qa.model.AnswerInfo;
import com.ralvadex.libinteraction_qa.model.CacheAnswer;
import com.ralvadex.libinteraction_qa.model.PhotoModel;
import com.ralvadex.libinteraction_qa.model.QaPhoto;
import com.ralvadex.libinteraction_qa.model.QaPhotoModel;
import com.ralvadex.libinteraction_qa.model.Question;
import com.ralvadex.libinteraction_qa.model.QuestionInfo;
import com.ralvadex.libinteraction_qa.model.SummaryQA;
import com.ralvadex.libinteraction_qa.model.UploadImageResp;
import com.ralvadex.libinteraction_qa.utils.SpaceItemDecoration;
import com.ralvadex.libinteraction_qa.utils.ViewUtils;
import com.ralvadex.libinteraction_qa.utils.HtmlUtils;
import com.ralvadex.libinteraction_qa.utils.PictureSelectorLauncher;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.sudi.route.annotation.ActivityRouter;
import com.sudi.route.annotation.IntentParam;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

@ActivityRouter(path = "interaction/answerPublish", module = "draronoApp", desc = "提交答案", interceptor = "uri_login_interceptor")
public class SaveAnswerActivity extends BaseInteractionActivity<SaveAnswerPresenter> implements SaveAnswerContract.SaveAnswerView, Loading.LoadingReloadListener, SelectPicAdapter.PicActionListener {

    /**
     * Filled from the launch extras by SaveAnswerActivity$$ActivityRouter$$ParamInjector;
     * onSummaryLoaded may overwrite it with the server's question id, and it also serves as the
     * draft key.
     */
    @IntentParam(key = "questionId")
    String questionId;
    /**
     * A valid answerId (see isValidId) marks edit mode: it skips draft restore and changes how the
     * picture selector is preselected.
     */
    @IntentParam(key = "answerId")
    String answerId;
    @IntentParam(key = "questionTitle")
    String questionTitle;

    @BindView(R2.id.tv_question_title)
    TextView tvQuestionTitle;
    @BindView(R2.id.et_answer)
    EditText etAnswer;
    @BindView(R2.id.fl_picture_selector)
    FrameLayout flPictureSelector;
    @BindView(R2.id.tv_no_pass)
    TextView tvNoPass;
    @BindView(R2.id.interaction_qa_fl_loading_view)
    FrameLayout loadingView;

    private SelectPicAdapter picAdapter;
    private Loading loadingHelper;
    private Dialog loadingDialog;

    /**
     * Local pictures from the last selector result, keeping only those with a non-empty compress
     * path; replaced wholesale on each selection and trimmed by onDeleteClick.
     */
    private List<LocalMedia> selectedMedia = new ArrayList<>();

    /**
     * Display order of the grid: server photos (isFromNet true) and local picks; delete positions
     * from the adapter index into this list.
     */
    private ArrayList<QaPhotoModel> photoModels = new ArrayList<>();
    /**
     * Upload results for the current submit round, cleared at the start of each round.
     */
    private ArrayList<UploadImageResp> uploadedImages = new ArrayList<>();
    /**
     * Counts onImageUploadProgress calls in the current round; together with uploadedImages it
     * shows when every upload has reported.
     */
    private int uploadedCount = 0;

    /**
     * Comes from the loaded answer info and is sent with the submission; it stays null until a
     * summary with answer info arrives.
     */
    private String guid;

    /**
     * Request code used by both start methods, so the caller's onActivityResult sees it when
     * onSubmitSuccess returns RESULT_OK.
     */
    private static int requestCode = 0x12c;

    /**
     * Opens the screen to edit an existing answer; the question id and title arrive later through
     * onSummaryLoaded.
     */
    public static void start(Activity activity, String answerId) {
        Intent intent = new Intent(activity, SaveAnswerActivity.class);
        intent.putExtra("answerId", answerId);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Opens the screen to answer a question; there is no answerId, so onCreate restores any draft
     * saved under questionId.
     */
    public static void start(Activity activity, String questionId, String questionTitle) {
        Intent intent = new Intent(activity, SaveAnswerActivity.class);
        intent.putExtra("questionId", questionId);
        intent.putExtra("questionTitle", questionTitle);
        activity.startActivityForResult(intent, requestCode);
    }

    private TitleBar titleBar;

    @Override
    protected int getLayoutId() {
        return R.layout.interaction_qa_activity_answer_layout;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The title is shown here only when both extras are usable; in edit mode it is filled
        // later by onSummaryLoaded.
        if (!StringUtils.isEmpty(questionTitle) && isValidId(questionId)) {
            tvQuestionTitle.setText("问题：" + questionTitle);
        }

        // 设置标题、右侧按钮
        titleBar = titleStyle().defaultStyle().setTitle("回答问题").setRightText("提交").setRightTextColor(ContextCompat.getColor(this, R.color.interaction_c_3377FF));

        // Order matters: the presenter needs answerId and must exist before loadData, and
        // setupListeners uses titleBar and picAdapter, which are set just above.
        initPresenter();
        initPictureSelector();
        setupListeners();

        // 加载答案数据
        presenter.loadData();
        // 发表回答时，恢复内容
        if (!isValidId(answerId)) {
            // A draft may overwrite the title set above with the title text saved with it.
            restoreDraft();
        }
    }

    /**
     * id 非空且不为 "0"
     */
    @Override
    public boolean isValidId(String answerId) {
        // Example: null, "" and "0" give false and "123" gives true.
        return !StringUtils.isEmpty(answerId) && !StringUtils.isEqual(answerId, "0");
    }

    private void initPictureSelector() {
        // The reload listener sends a reload from the loading view back to presenter.loadData
        // through reload().
        loadingHelper = Loading.attach(this, loadingView);
        loadingHelper.setReloadListener(this);

        if (picAdapter == null) {
            picAdapter = new SelectPicAdapter();
        }
        // A three-column grid capped at nine pictures, inside a RecyclerView built in code and
        // placed in the frame layout.
        picAdapter.setMaxCount(9);
        RecyclerView recyclerView = new RecyclerView(this);
        float with = getResources().getDimension(R.dimen.x6);
        recyclerView.addItemDecoration(new SpaceItemDecoration((int) with));
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setAdapter(picAdapter);

        // Clearing the frame first means a second call replaces the grid instead of stacking a new
        // one on top.
        flPictureSelector.removeAllViews();
        flPictureSelector.addView(recyclerView);
    }

    private void setupListeners() {
        // 提交按钮点击
        Observable.create(new ObservableOnSubscribe<View>() {

            @Override
            public void subscribe(final ObservableEmitter<View> emitter) throws Exception {
                // The click listener is installed when subscribe runs below, so the button takes
                // effect only after this chain is subscribed.
                titleBar.setRightClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        emitter.onNext(view);
                    }
                });
            }
        }).throttleFirst(1, TimeUnit.SECONDS).subscribe(new ResultConsumer() {
            @Override
            public void accept(Object o) throws Exception {
                handleClick((View) o);
            }

            public void handleClick(View view) throws Exception {
                if (validateAnswer()) {
                    uploadPictures();
                }
            }
        }, new ResultConsumer() {
            @Override
            public void accept(Object o) throws Exception {
                handleError((Throwable) o);
            }

            // Errors from the click stream are only printed; the user gets no message.
            public void handleError(Throwable t) throws Exception {
                t.printStackTrace();
            }
        });

        titleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Routing the back arrow through onBackPressed lets the abandon dialog and draft
                // saving run for it too.
                onBackPressed();
            }
        });

        ViewUtils.setMaxLength(etAnswer, 500);

        picAdapter.setListener(this);
    }

    /**
     * Resets the round state, then starts one upload per local picture; each result comes back
     * through onImageUploaded or onImageUploadProgress, and the last one either submits or reports
     * failure.
     */
    private void uploadPictures() {
        if (!CollectionUtils.isEmpty(selectedMedia)) {
            uploadedImages.clear();
            uploadedCount = 0;
            for (LocalMedia localMedia : selectedMedia) {
                presenter.uploadImage(localMedia);
            }
        } else {
            // With no local picks there is nothing to upload, and server photos are still sent
            // from photoModels.
            submitAnswer();
        }
    }

    /**
     * The trimmed text must have at least 4 characters: "abc " trims to "abc", length 3, so it
     * shows a toast and returns false.
     */
    private boolean validateAnswer() {
        String answerContent = etAnswer.getText().toString().trim();
        if (StringUtils.isEmpty(answerContent) || answerContent.length() < 4) {
            ToastUtils.show("答案最少4个字");
            return false;
        }
        return true;
    }

    /**
     * 提交回答
     */
    private void submitAnswer() {
        // For a new answer, answerId and guid may be null in the body.
        HashMap<String, Object> body = new HashMap<>();
        body.put("questionId", questionId);
        body.put("answerId", answerId);
        body.put("content", etAnswer.getText().toString().trim());
        body.put("guid", guid);

        // Server photos come first and keep their ids, then uploaded images with id 0. Example:
        // two server photos and one upload give three photos, the last with id 0. Local models are
        // skipped here because their data arrives in uploadedImages.
        List<PhotoModel> photos = new ArrayList<>();
        if (!CollectionUtils.isEmpty(photoModels)) {
            for (QaPhotoModel photoModel : photoModels) {
                if (photoModel.isFromNet) {
                    QaPhoto qaPhoto = photoModel.qaPhoto;
                    photos.add(new PhotoModel(qaPhoto.id, qaPhoto.path, qaPhoto.width, qaPhoto.height));
                }
            }
        }
        if (!CollectionUtils.isEmpty(uploadedImages)) {
            for (UploadImageResp resp : uploadedImages) {
                photos.add(new PhotoModel(0, resp.url, resp.width, resp.height));
            }
        }
        body.put("photos", photos);

        presenter.saveAnswer(body);
    }

    /**
     * 从本地媒体文件列表中，取出有效的图片路径
     */
    private void onPicturesSelected(List<LocalMedia> images) {

        // Local entries are dropped first because the selector result replaces the whole local
        // selection, while server photos stay in place.
        Iterator<QaPhotoModel> modelIterator = photoModels.iterator();
        while (modelIterator.hasNext()) {
            QaPhotoModel item = modelIterator.next();
            if (!item.isFromNet) {
                modelIterator.remove();
            }
        }

        // Images without a compress path are removed from the returned list, so they are neither
        // shown nor uploaded.
        Iterator<LocalMedia> iterator = images.iterator();
        while (iterator.hasNext()) {
            LocalMedia item = iterator.next();
            // 路径无效
            if (StringUtils.isEmpty(item.getCompressPath())) {
                iterator.remove();
            }
        }

        selectedMedia = images;
        for (LocalMedia localMedia : images) {
            photoModels.add(new QaPhotoModel(false, localMedia));
        }

        // Server entries show their path and local entries their compress path, so the grid order
        // matches photoModels.
        List<String> picPaths = new ArrayList<>();
        for (QaPhotoModel model : photoModels) {
            if (model.isFromNet) {
                picPaths.add(model.qaPhoto.path);
            } else {
                picPaths.add(model.localMedia.getCompressPath());
            }
        }

        picAdapter.setPicPaths(picPaths);
    }

    /**
     * Builds the grid paths in the same way as onPicturesSelected, but from the list it is given;
     * an empty or null list clears the grid.
     */
    private void refreshPictures(ArrayList<QaPhotoModel> pictures) {
        List<String> picPaths = new ArrayList<>();
        if (!CollectionUtils.isEmpty(pictures)) {
            for (QaPhotoModel model : pictures) {
                if (model.isFromNet) {
                    picPaths.add(model.qaPhoto.path);
                } else {
                    picPaths.add(model.localMedia.getCompressPath());
                }
            }
        }
        picAdapter.setPicPaths(picPaths);
    }

    @Override
    public void onAddClick() {
        if (!isValidId(answerId)) {
            List<LocalMedia> selectedPictures = selectedMedia;
            // In new-answer mode the current local picks are passed as the preselection; 188 is
            // the request code that onActivityResult checks.
            PictureSelectorLauncher.open(this, PictureMimeType.ofImage(), true, selectedPictures, 2, 9, 1, 188);
        } else {
            // In edit mode the preselection is a copy of the local picks plus each server photo as
            // a LocalMedia that has only its path set.
            List<LocalMedia> selectedPictures = new ArrayList<>(selectedMedia);
            if (!CollectionUtils.isEmpty(photoModels)) {
                for (QaPhotoModel photoModel : photoModels) {
                    if (photoModel.isFromNet) {
                        // Server photos are added to the preselection as LocalMedia so the selector
                        // shows them as chosen.
                        LocalMedia localMedia = new LocalMedia();
                        localMedia.setPath(photoModel.qaPhoto.path);
                        selectedPictures.add(localMedia);
                    }
                }
            }
            PictureSelectorLauncher.open(SaveAnswerActivity.this, PictureMimeType.ofImage(), true, selectedPictures, 2, 9, 1, 188);
        }
    }

    @Override
    public void onDeleteClick(int position, String picPath) {
        // Removes every local pick whose compress path equals the deleted path; for a server photo
        // nothing matches, so only photoModels changes.
        if (!CollectionUtils.isEmpty(selectedMedia)) {
            Iterator<LocalMedia> iterator = selectedMedia.iterator();
            while (iterator.hasNext()) {
                if (StringUtils.isEqual(iterator.next().getCompressPath(), picPath)) {
                    iterator.remove();
                }
            }
        }
        // Relies on the adapter position matching the photoModels index, which holds because the
        // grid paths are always built from photoModels in order.
        photoModels.remove(position);
        refreshPictures(photoModels);
    }

    @Override
    public void onItemClick(int position) {
        // getPhotoPaths returns null when there are no models, and the size check keeps the
        // preview from being opened at a stale position.
        ArrayList<String> photoPaths = getPhotoPaths();
        if (photoPaths != null && !CollectionUtils.isEmpty(photoPaths) && position < photoPaths.size()) {
            ShareRequestFactory.start(this, photoPaths, position, false);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // from picture selector
        if (requestCode == 188 && resultCode == RESULT_OK) {
            List<LocalMedia> images = PictureSelector.obtainMultipleResult(data);
            if (!CollectionUtils.isEmpty(images)) {
                onPicturesSelected(images);
            }
        }
    }

    @Override
    public boolean isAlive() {
        // Returns false once the activity is finishing.
        return !isFinishing();
    }

    @Override
    public void initPresenter() {
        // Uses answerId, so it must run after the fields are filled from the intent.
        presenter = new SaveAnswerPresenter(this, answerId);
    }

    @Override
    public void showLoading() {
        loadingHelper.setStatus(Loading.Status.START);
    }

    @Override
    public void onLoadSuccess() {
        loadingHelper.setStatus(Loading.Status.SUCCESS);
    }

    @Override
    public void onLoadError() {
        loadingHelper.setStatus(Loading.Status.ERROR);
    }

    @Override
    public void showSubmitting() {
        LoadingDialogs.show(this, "提交中");
    }

    @Override
    public void hideLoadingDialog() {
        LoadingDialogs.dismiss(this);
    }

    /**
     * When successes plus these calls equal the number of picks, every upload has reported but not
     * all succeeded. Example: three picks, two uploaded, then this call makes uploadedCount 1, and
     * 3 == 2 + 1 shows the failure.
     */
    @Override
    public void onImageUploadProgress() {
        uploadedCount++;

        if (selectedMedia.size() == uploadedImages.size() + uploadedCount) {
            onUploadFailed();
        }
    }

    /**
     * Closes the submitting dialog and tells the user to retry; the round state is reset by the
     * next uploadPictures.
     */
    private void onUploadFailed() {
        hideLoadingDialog();
        showError("图片上传失败，请重新尝试");
    }

    @Override
    public void showError(String text) {
        ToastUtils.show(text);
    }

    @Override
    public void reload(Loading.Status status) {
        presenter.loadData();
    }

    /**
     * All picks uploaded triggers the submit. Otherwise, when earlier onImageUploadProgress calls
     * already account for the rest (three picks, one progress call, and this second success: 3 ==
     * 2 + 1), the round ends in failure.
     */
    @Override
    public void onImageUploaded(UploadImageResp result) {
        this.uploadedImages.add(result);

        if (!CollectionUtils.isEmpty(uploadedImages) && !CollectionUtils.isEmpty(selectedMedia) && uploadedImages.size() == selectedMedia.size()) {
            // 图片全部上传成功后
            submitAnswer();
        } else if (selectedMedia.size() == uploadedImages.size() + uploadedCount) {
            onUploadFailed();
        }
    }

    @Override
    public void onSummaryLoaded(SummaryQA summary) {
        // A null summary is ignored and leaves the screen unchanged.
        if (summary == null) return;
        //问题数据
        Question question = summary.question;
        if (question != null) {
            QuestionInfo questionInfo = question.info;
            if (questionInfo != null) {
                // Replaces the launch questionId, so the submission and draft key use the server's
                // id.
                questionId = questionInfo.questionId;
                tvQuestionTitle.setText("问题：" + HtmlUtils.fromHtml(questionInfo.title));
            }
        }

        //答案数据
        Answer answer = summary.answer;
        if (answer != null) {
            AnswerInfo answerInfo = answer.info;
            if (answerInfo != null) {
                guid = answerInfo.guid;
                // 如果未审核通过
                if (answerInfo.veryfyStatus == -1) {
                    tvNoPass.setVisibility(View.VISIBLE);
                    tvNoPass.setText("审核未通过原因：" + answerInfo.veryfyMessage);
                }
                etAnswer.setText(HtmlUtils.fromHtml(answerInfo.content));
            }

            // 图片数据
            List<QaPhoto> photos = answer.photos;
            List<String> picPaths = new ArrayList<>();
            // Server photos are appended to photoModels as isFromNet copies, and the grid is reset
            // to show only these server paths.
            if (!CollectionUtils.isEmpty(photos)) {
                for (QaPhoto qaPhoto : photos) {
                    picPaths.add(qaPhoto.path);
                    photoModels.add(new QaPhotoModel(true, new QaPhoto(qaPhoto.id, qaPhoto.path, qaPhoto.width, qaPhoto.height)));
                }
            }
            picAdapter.setPicPaths(picPaths);
        }
    }

    /**
     * Posts an answer event, then returns the saved answerId to the caller with RESULT_OK and
     * closes.
     */
    @Override
    public void onSubmitSuccess(String answerId) {
        ToastUtils.show("提交成功，审核中");
        com.ralvadex.libinteraction_qa.event.AnswerEvents.post();
        Intent data = new Intent();
        data.putExtra("answerId", answerId);
        setResult(Activity.RESULT_OK, data);
        finish();
    }

    private void showAbandonDialog() {
        DialogBuilder.newBuilder().setContent("确认放弃回答提问么？").setButtons(new DialogItem() {
            @Override
            public String text() {
                return "放弃";
            }

            @Override
            public DialogClickListener clickListener() {
                return new DialogClickListener() {
                    @Override
                    public void onClick(Dialog dialog) {
                        // Choosing to give up still saves the text as a draft before closing.
                        saveDraft();
                        dialog.dismiss();
                        finish();
                    }
                };
            }
        }, new DialogItem() {

            @Override
            public String text() {
                return "继续发布";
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

    @Override
    public void onBackPressed() {
        // The dialog appears when there is trimmed text or any local pick; otherwise back closes
        // the screen at once.
        if (hasContent()) {
            showAbandonDialog();
        } else {
            super.onBackPressed();
        }
    }

    private boolean hasContent() {
        return !StringUtils.isEmpty(etAnswer.getText().toString().trim())
                || !CollectionUtils.isEmpty(selectedMedia);
    }

    /**
     * 保存草稿 Draft
     */
    private void saveDraft() {
        // The title is stored with its "问题：" prefix as shown, so restoring it shows the same text.
        String questionTitle = tvQuestionTitle.getText().toString().trim();
        String answerContent = etAnswer.getText().toString().trim();
        String draft = new Gson().toJson(new CacheAnswer(questionTitle, answerContent));
        // The key is questionId + "", so a null questionId is stored under the string "null".
        BundleStore.getInstance().put(questionId + "", draft);
        BundleStore.getInstance().save();
    }

    /**
     * 恢复草稿
     */
    private void restoreDraft() {
        // A missing or unreadable draft leaves the fields empty, and a parse error is only
        // printed.
        try {
            String draft = BundleStore.getInstance().get(questionId + "");
            if (!StringUtils.isEmpty(draft)) {
                CacheAnswer answer = new Gson().fromJson(draft, CacheAnswer.class);
                if (answer != null) {
                    String questionTitle = answer.title;
                    tvQuestionTitle.setText(questionTitle);
                    String answerContent = answer.answerContent;
                    etAnswer.setText(answerContent);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns null when there are no models; server photos give their path and local picks their
     * original path rather than the compressed one, and entries missing their data are skipped.
     */
    private ArrayList<String> getPhotoPaths() {
        if (CollectionUtils.isEmpty(photoModels)) {
            return null;
        }
        ArrayList<String> paths = new ArrayList<>();
        for (QaPhotoModel photoModel : photoModels) {
            if (photoModel.isFromNet) {
                if (photoModel.qaPhoto != null) {
                    paths.add(photoModel.qaPhoto.path);
                }
            } else {
                if (photoModel.localMedia != null) {
                    paths.add(photoModel.localMedia.getPath());
                }
            }
        }
        return paths;
    }
}
