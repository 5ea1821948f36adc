/*
 * Screen for writing a new question or editing an existing one, the mode chosen by whether
 * questionId is non-empty and not "0". onCreate builds the title bar, creates the presenter and
 * starts loading, and the presenter answers through the view methods here with the loaded
 * question, related-question suggestions, major tags and per-image upload results. Submitting a
 * valid title uploads each locally picked image separately and assembles the request in
 * submitQuestion only after all of them succeed. photoModels holds server photos and local picks
 * in grid order, while selectedMedia holds just the local picks awaiting upload.
 */
package com.ralvadex.libinteraction_qa.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import core.SaveQuestionContract;
import core.LoginHelper;
import common.ShareRequestFactory;
import core.SaveQuestionPresenter;

import butterknife.BindView;

import com.ralvadex.interactionbase.activity.BaseInteractionActivity;
import com.ralvadex.interactionbase.adapter.OnItemClickListener;
import com.ralvadex.carmodel.adapter.CollectionUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.libcommon.tools.ToastUtils;
import com.ralvadex.libcommon.widgets.dialog.DialogBuilder;
import com.ralvadex.libcommon.widgets.dialog.DialogClickListener;
import com.ralvadex.libcommon.widgets.dialog.DialogItem;
import com.ralvadex.libcommon.widgets.loading.Loading;
import com.ralvadex.libcommon.widgets.loading.LoadingDialogs;
import com.ralvadex.libcommon.widgets.navigation.TitleBar;
import com.ralvadex.libinteraction_qa.R;
import com.ralvadex.libinteraction_qa.R2;
import com.ralvadex.libinteraction_qa.adapter.QuestionMajorAdapter;
import com.ralvadex.libinteraction_qa.adapter.RelatedQuestionAdapter;
import com.ralvadex.libinteraction_qa.adapter.SelectPicAdapter;
import com.ralvadex.libinteraction_qa.event.InteractionEvent;
import com.ralvadex.libinteraction_qa.model.Car;
import com.ralvadex.libinteraction_qa.model.FirstCarBean;
import com.ralvadex.libinteraction_qa.model.PhotoModel;
import com.ralvadex.libinteraction_qa.model.QaPhoto;
import com.ralvadex.libinteraction_qa.model.QaPhotoModel;
import com.ralvadex.libinteraction_qa.model.Question;
import com.ralvadex.libinteraction_qa.model.QuestionInfo;
import com.ralvadex.libinteraction_qa.model.QuestionMajorModel;
import com.ralvadex.libinteraction_qa.model.QuestionTopickTypeBean;
import com.ralvadex.libinteraction_qa.model.UploadImageResp;
import com.ralvadex.libinteraction_qa.utils.HtmlUtils;
import com.ralvadex.libinteraction_qa.utils.PictureSelectorLauncher;
import com.ralvadex.libinteraction_qa.utils.SpaceItemDecoration;
import com.ralvadex.libinteraction_qa.utils.ViewUtils;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.sudi.route.annotation.ActivityRouter;
import com.sudi.route.annotation.IntentParam;
import com.drarono.viewmodel.carmodel.model.CarBean;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 问问题页面
 *
 */
@ActivityRouter(
        desc = "问题发布",
        path = "interaction/questionPublish",
        module = "draronoApp",
        interceptors = "uri_login_interceptor"
        )
public class SaveQuestionActivity extends BaseInteractionActivity<SaveQuestionPresenter>
        implements View.OnClickListener, SaveQuestionContract.View, Loading.LoadingReloadListener, SelectPicAdapter.PicActionListener {
    /**
     * Request code for startActivityForResult; on success the caller gets RESULT_OK with the
     * questionId put in onSubmitSuccess.
     */
    private static final int REQUEST_CODE = 12000;
    /**
     * Extra key passed to the car selector flows and read back in handleCarResult to get the
     * chosen car's JSON.
     */
    private static String CAR_MODEL_KEY = "get_car_model";
    /**
     * Tag sent with every loadMajorTags call and handed back in onMajorsLoaded.
     */
    public static final String GET_MAJOR_TAG = "getMajorTag";

    /**
     * Non-empty and not "0" means edit mode: related-question search is off and onAddClick hands
     * server photos to the picker.
     */
    @IntentParam(name = "questionId")
    String questionId;

    /**
     * Series the screen was opened for; openCarSelector limits the picker to it only while
     * non-empty, and it is set to null when the first-car lookup fails, the picker opens or the
     * car is cleared.
     */
    @IntentParam(name = "serialId")
    String serialId;

    @IntentParam(name = "serialName")
    String serialName;

    /**
     * The keys are crossed on purpose: extra "topicId" carries the title and "topicName" carries
     * the numeric id. start and the injector use the same pairing, so change all three
     * together.
     */
    @IntentParam(name = "topicId")
    String topicTitle;

    /**
     * A value above 0 together with a non-empty topicTitle shows the #title# tag and adds topicId
     * to the submission.
     */
    @IntentParam(name = "topicName")
    int topicId;

    @BindView(R2.id.et_question)
    EditText etQuestion;

    @BindView(R2.id.et_desc_question)
    EditText etDescQuestion;

    @BindView(R2.id.tv_select_car)
    TextView tvSelectCar;

    @BindView(R2.id.interaction_qa_re_rl)
    RelativeLayout mRelatedRL;

    @BindView(R2.id.interaction_qa_re_rv)
    RecyclerView mRelatedRv;

    @BindView(R2.id.interaction_qa_fl_picture_selector)
    FrameLayout flPictureSelector;
    @BindView(R2.id.tv_no_pass)
    TextView tvNoPass;

    @BindView(R2.id.loading_view)
    ViewGroup loadingView;

    @BindView(R2.id.interaction_qa_re_close_iv)
    ImageView mRelCloseIv;

    @BindView(R2.id.interaction_qa_question_sl)
    NestedScrollView mQuestionSl;

    @BindView(R2.id.interaction_qa_major_rv)
    RecyclerView mMajorRv;

    @BindView(R2.id.interaction_qa_major_container_ll)
    LinearLayout mMajorLl;
    @BindView(R2.id.iv_close)
    ImageView ivClose;
    @BindView(R2.id.tv_topic_tag)
    TextView mTopicTagTv;

    /**
     * Car picked in this session or from the first-car lookup; submitQuestion prefers it over car,
     * and only it counts toward hasUnsavedContent.
     */
    private CarBean carBean;

    /**
     * Taken from the loaded question and sent back with the submission; stays null for a new
     * question.
     */
    private String guid;

    private RelatedQuestionAdapter relatedQuestionAdapter;

    private Loading loading;

    /**
     * Car attached to the question being edited; submitQuestion uses it only when carBean is null.
     */
    private Car car;

    private TitleBar titleBar;

    /**
     * Series the major tags were last requested for; onMajorsLoaded hides results for any other
     * series, and submitQuestion sends checked tags only while the submitted car's series still
     * equals it.
     */
    String currentSerialId;

    private QuestionMajorAdapter majorAdapter;

    /**
     * Upload responses for the current submit attempt, cleared at the start of each batch; its
     * size against selectedMedia decides when to submit.
     */
    public List<UploadImageResp> uploadedImages = new ArrayList<>();

    private List<QaPhoto> qaPhotos;
    // 图片选择器相关变量
    private SelectPicAdapter selectPicAdapter;
    /**
     * Local images the picker returned. When editing, onAddClick passes the picker a copy that also
     * holds images already on the server.
     */
    private List<LocalMedia> selectedMedia = new ArrayList<>();
    /**
     * Grid contents in display order: isFromNet server photos first, then local picks; grid
     * positions index into it, which onDeleteClick relies on.
     */
    private ArrayList<QaPhotoModel> photoModels = new ArrayList<>();
    /**
     * Reset per batch in uploadImages; once successes plus failures reach selectedMedia.size with
     * any failure, the batch is reported failed.
     */
    private int failedUploadCount = 0; // 上传失败的图片数量

    /**
     * Opens the screen in edit mode for an existing question.
     */
    public static void startWithQuestionId(Activity activity, String questionId) {
        Intent intent = new Intent(activity, SaveQuestionActivity.class);
        intent.putExtra("questionId", questionId);
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    public static void startWithSerial(Activity activity, String serialId, String serialName) {
        Intent intent = new Intent(activity, SaveQuestionActivity.class);
        intent.putExtra("serialId", serialId);
        intent.putExtra("serialName", serialName);
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    /**
     * topicId travels as a String here; the injector parses it back into the int field.
     */
    public static void start(Activity activity, String serialId, String serialName, String topicId, String topicTitle) {
        Intent intent = new Intent(activity, SaveQuestionActivity.class);
        intent.putExtra("serialId", serialId);
        intent.putExtra("serialName", serialName);
        intent.putExtra("topicName", topicId);
        intent.putExtra("topicId", topicTitle);
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleBar = titleStyle()
                .defaultStyle().title("发布问题")
                .rightText("提交")
                .rightTextColor(ContextCompat.getColor(this, R.color.interaction_c_3377FF));
        // Must exist before the text watcher, the submit path and loadData below call into
        // presenter.
        createPresenter();

        // Copied before loadCarInfo can set serialId to null, so the opened series stays the
        // current one for tags and suggestions.
        currentSerialId = serialId;
        loadCarInfo();
        initViews();
        bindListeners();
        addQuestionTextWatcher();
        presenter.loadData();
        if (!TextUtils.isEmpty(serialId)) {
            presenter.loadMajorTags(GET_MAJOR_TAG, currentSerialId);
        }
    }

    /**
     * Fills carBean and the car label from the stored first-car JSON for serialId; an empty
     * string, JSON that parses to null, or an error sets serialId to null instead.
     */
    private void loadCarInfo() {
        if (TextUtils.isEmpty(serialId)) {
            return;
        }
        LoginHelper.getFirstCarJson(serialId).subscribe(new Observer<Object>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(Object value) {
                handleCarInfo((String) value);
            }

            private void handleCarInfo(String carModel) {
                if (TextUtils.isEmpty(carModel)) {
                    serialId = null;
                    return;
                }
                FirstCarBean youngCar = new Gson().fromJson(carModel, FirstCarBean.class);
                if (youngCar != null) {
                    carBean = new CarBean();
                    int carId = youngCar.carId;
                    String carName = youngCar.carName;
                    // carId is an int in the stored JSON but a String in CarBean.
                    carBean.setCarId(String.valueOf(carId));
                    carBean.setCarName(carName);
                    carBean.setSerialId(serialId);
                    tvSelectCar.setText(serialName + " " + carName);
                    ivClose.setVisibility(View.VISIBLE);
                } else {
                    serialId = null;
                }

            }

            @Override
            public void onError(Throwable e) {
                serialId = null;
            }

            @Override
            public void onComplete() {
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.interaction_qa_activity_submit_question_layout;
    }

    private void addQuestionTextWatcher() {
        etQuestion.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Searches only for a new question with non-empty text; in edit mode, or when the
                // field is cleared, the suggestion panel is hidden instead.
                if (presenter != null && !isValidQuestionId(questionId) && s != null && s.length() > 0) {
                    presenter.searchRelatedQuestions(currentSerialId, s.toString(), 10);
                } else {
                    mRelatedRL.setVisibility(View.GONE);
                }
            }
        });
    }

    private void initViews() {
        loading = Loading.wrap(this, loadingView);
        loading.setListener(this);

        if (selectPicAdapter == null) {
            selectPicAdapter = new SelectPicAdapter();
        }
        // The picture grid is built in code, three columns wide; clearing flPictureSelector first
        // keeps a repeat call from stacking a second grid.
        RecyclerView recyclerView = new RecyclerView(this);
        float dimen = getResources().getDimension(R.dimen.x6);
        recyclerView.addItemDecoration(new SpaceItemDecoration((int) dimen));
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setAdapter(selectPicAdapter);

        flPictureSelector.removeAllViews();
        flPictureSelector.addView(recyclerView);

        mRelatedRv.setLayoutManager(new LinearLayoutManager(this));
        mQuestionSl.setNestedScrollingEnabled(false);
        mRelatedRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Hides the keyboard as soon as the user starts dragging the suggestion list.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    ResourceUtils.hideSoftInput(SaveQuestionActivity.this);
                }
            }
        });

        mMajorRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mMajorRv.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Every tag except the first gets an x8 left gap, so the row starts flush with its
                // container.
                if (parent.getChildLayoutPosition(view) != 0) {
                    outRect.left = ResourceUtils.getDimen(R.dimen.x8);
                } else {
                    outRect.left = 0;
                }
            }
        });
        mMajorRv.setNestedScrollingEnabled(false);
        majorAdapter = new QuestionMajorAdapter(this, new ArrayList<>());
        mMajorRv.setAdapter(majorAdapter);
        // Shown only with both a positive id and a title; for example topicId 7 with title "SUV"
        // displays "#SUV#".
        if (topicId > 0 && !TextUtils.isEmpty(topicTitle)) {
            mTopicTagTv.setVisibility(View.VISIBLE);
            mTopicTagTv.setText("#" + topicTitle + "#");
        } else {
            mTopicTagTv.setVisibility(View.GONE);
        }
    }

    private void bindListeners() {
        ((Observable.create(
                new ObservableOnSubscribe<View>() {
                    @Override
                    public void subscribe(ObservableEmitter<View> emitter) throws Exception {
                        // The emitter is fed only by the title bar's right-text click;
                        // throttleFirst passes the first click and drops any further click within
                        // one second, so a double tap does not start two upload batches.
                        titleBar.setRightClickListener(
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        emitter.onNext(view);
                                    }
                                }
                        );
                    }
                }
        ))
                .throttleFirst(1L, TimeUnit.SECONDS))
                .subscribe(
                        new Observer<View>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                            }

                            @Override
                            public void onNext(View view) {
                                onSubmitClick(view);
                            }

                            private void onSubmitClick(View view) {
                                // Needs at least 4 characters after trimming; shorter titles
                                // upload nothing and only show a toast.
                                if (isQuestionValid()) {
                                    uploadImages();
                                } else {
                                    ToastUtils.show("问题最少4个字");
                                }

                            }

                            @Override
                            public void onError(Throwable e) {
                            }

                            @Override
                            public void onComplete() {
                            }
                        }
                );

        titleBar.setBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        tvSelectCar.setOnClickListener(this);
        ivClose.setOnClickListener(this);
        selectPicAdapter.setListener(this);

        ViewUtils.setMaxLength(etDescQuestion, 500);
        ViewUtils.setMaxLength(etQuestion, 30);
        mRelCloseIv.setOnClickListener(this);
    }

    /**
     * 上传图片
     */
    private void uploadImages() {
        // With local picks, each is uploaded separately and answers arrive via onImageUploaded or
        // onImageUploadFailed; counters are reset first so a previous failed attempt does not
        // count. With none, the question is submitted at once with only server photos.
        if (!CollectionUtils.isEmpty(selectedMedia)) {
            uploadedImages.clear();
            failedUploadCount = 0; // 重置失败计数
            for (LocalMedia media : selectedMedia) {
                presenter.uploadImage(media);
            }
        } else {
            submitQuestion();
        }
    }

    @Override
    public void onClick(View view) {
        int vid = view.getId();
        if (vid == R.id.tv_select_car) {
            // The selector observable is built from serialId before it is cleared here, so only
            // the first open is limited to the opened series; later opens use the unrestricted
            // selector.
            openCarSelector();
            serialId = null;
        } else if (vid == R.id.interaction_qa_re_close_iv) {
            mRelatedRL.setVisibility(View.GONE);
        } else if (vid == R.id.iv_close) {
            // Clears the chosen car; currentSerialId keeps its value, but submitQuestion then
            // finds no car series and sends no tags.
            serialId = null;
            tvSelectCar.setText("选填");
            ivClose.setVisibility(View.GONE);
            carBean = null;
            car = null;
            mMajorLl.setVisibility(View.GONE);
        }
    }

    private void openCarSelector() {
        Observable<Intent> observable;
        if (!TextUtils.isEmpty(serialId)) {
            observable = LoginHelper.selectCarInSerial(
                    this, serialId, "", CAR_MODEL_KEY, "15", "1");
        } else {
            observable = LoginHelper.selectCar(
                    this, "", CAR_MODEL_KEY, 3, 15, 1);
        }

        if (observable != null) {
            observable.subscribe(new Observer<Intent>() {
                @Override
                public void onSubscribe(Disposable d) {
                }

                @Override
                public void onNext(Intent data) {
                    handleCarResult(data);
                }

                private void handleCarResult(Intent data) {
                    try {
                        // Hides the previous series' tags until loadMajorTags answers for the new
                        // one.
                        mMajorLl.setVisibility(View.GONE);
                        String carJson = data.getStringExtra(CAR_MODEL_KEY);
                        // 解析车型
                        carBean = new Gson().fromJson(carJson, CarBean.class);

                        if (carBean != null) {
                            StringBuffer sb = new StringBuffer();
                            // A picked car without a series name gets the activity's serialName in
                            // its label, as "serialName year款 carName", and serialId is cleared.
                            if (TextUtils.isEmpty(carBean.getSerialName())) {
                                sb.append(serialName);
                                sb.append(" ");
                                sb.append(carBean.getYear());
                                sb.append("款");
                                sb.append(" ");
                                sb.append(carBean.getCarName());
                                serialId = null;
                            } else {
                                sb.append(carBean.getSerialName());
                                sb.append(" ");
                                sb.append(carBean.getYear());
                                sb.append("款");
                                sb.append(" ");
                                sb.append(carBean.getCarName());
                            }
                            tvSelectCar.setText(sb);
                            // The picked series becomes current, so onMajorsLoaded ignores tag
                            // responses still pending for the previous series.
                            currentSerialId = carBean.getSerialId();
                            ivClose.setVisibility(View.VISIBLE);
                            if (null != presenter) {
                                presenter.loadMajorTags(GET_MAJOR_TAG, currentSerialId);
                            }
                        }
                    } catch (Exception e) {
                        // Malformed JSON or a null intent is only logged; carBean keeps its
                        // earlier value because the assignment never completes.
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(Throwable e) {
                }

                @Override
                public void onComplete() {
                }
            });
        }
    }

    private boolean isQuestionValid() {
        String question = etQuestion.getText().toString().trim();
        return !TextUtils.isEmpty(question) && question.length() >= 4;
    }

    @Override
    public void onAddClick() {
        // A new question hands the picker selectedMedia itself; 188 is the request code
        // onActivityResult checks.
        if (!isValidQuestionId(questionId)) {
            PictureSelectorLauncher.open(
                    this,
                    com.luck.picture.lib.config.PictureMimeType.ofImage(),
                    true,
                    selectedMedia,
                    2,
                    3,
                    1,
                    188
            );
        } else {
            List<LocalMedia> pickerSelection = new ArrayList<>(selectedMedia);
            if (!CollectionUtils.isEmpty(photoModels)) {
                // When editing, server photos are added to a copy of selectedMedia so the picker
                // opens with them already chosen.
                for (QaPhotoModel photoModel : photoModels) {
                    if (photoModel.isFromNet) {
                        LocalMedia localMedia = new LocalMedia();
                        localMedia.setPath(photoModel.qaPhoto.path);
                        pickerSelection.add(localMedia);
                    }
                }
            }
            PictureSelectorLauncher.open(
                    this,
                    com.luck.picture.lib.config.PictureMimeType.ofImage(),
                    true,
                    pickerSelection,
                    2,
                    3,
                    1,
                    188
            );
        }
    }

    @Override
    public void onDeleteClick(int position, String path) {
        // Drops local picks whose compressed path, the path shown in the grid, matches, so a
        // deleted image is not uploaded; a server photo matches none and leaves only photoModels.
        if (!CollectionUtils.isEmpty(selectedMedia)) {
            Iterator<LocalMedia> iterator = selectedMedia.iterator();
            while (iterator.hasNext()) {
                LocalMedia localMedia = iterator.next();
                if (TextUtils.equals(localMedia.getCompressPath(), path)) {
                    iterator.remove();
                }
            }
        }
        // position indexes photoModels because the grid paths are built from it in the same order.
        photoModels.remove(position);
        refreshPhotoPreview(photoModels);
    }

    @Override
    public void onItemClick(int position) {
        // Previews use the original local path rather than the compressed one in the grid; the
        // size check skips a position beyond the list.
        ArrayList<String> selectedPhotoPaths = getSelectedPhotoPaths();
        if (selectedPhotoPaths != null && !CollectionUtils.isEmpty(selectedPhotoPaths)) {
            if (position < selectedPhotoPaths.size()) {
                ShareRequestFactory.previewImages(
                        this,
                        selectedPhotoPaths,
                        position,
                        false
                );
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 188 && resultCode == RESULT_OK) {
            List<LocalMedia> result = PictureSelector.obtainMultipleResult(data);
            onMediaSelected(result);
        }
    }

    private void onMediaSelected(List<LocalMedia> result) {
        // An empty result changes nothing. Otherwise local entries are rebuilt behind the kept
        // server photos: 2 server photos, 1 old local pick and a result of 3 where one lacks a
        // compressed path leave 2 server plus 2 local entries.
        if (!CollectionUtils.isEmpty(result)) {
            // 删除没网的地址
            Iterator<QaPhotoModel> iterator = photoModels.iterator();
            while (iterator.hasNext()) {
                QaPhotoModel item = iterator.next();
                if (!item.isFromNet) {
                    iterator.remove();
                }
            }
            // 过滤地址为空的地址
            Iterator<LocalMedia> localMediaIterator = result.iterator();
            while (localMediaIterator.hasNext()) {
                LocalMedia item = localMediaIterator.next();
                if (TextUtils.isEmpty(item.getCompressPath())) {
                    localMediaIterator.remove();
                }
            }
            // Replaced by the filtered result rather than merged, so it holds exactly the local
            // picks now shown.
            selectedMedia = result;
            for (LocalMedia localMedia : result) {
                photoModels.add(new QaPhotoModel(false, localMedia));
            }
            List<String> paths = new ArrayList<>();
            for (QaPhotoModel photoModel : photoModels) {
                if (photoModel.isFromNet) {
                    paths.add(photoModel.qaPhoto.path);
                } else {
                    paths.add(photoModel.localMedia.getCompressPath());
                }
            }
            selectPicAdapter.setPicPaths(paths);
        }
    }

    /**
     * Rebuilds the grid from photoModels in order, server path or compressed local path; an empty
     * list clears the grid.
     */
    private void refreshPhotoPreview(ArrayList<QaPhotoModel> photoModels) {
        List<String> photoPaths = new ArrayList<>();
        if (!CollectionUtils.isEmpty(photoModels)) {
            for (QaPhotoModel model : photoModels) {
                if (model.isFromNet) {
                    photoPaths.add(model.qaPhoto.path);
                } else {
                    photoPaths.add(model.localMedia.getCompressPath());
                }
            }
        }
        selectPicAdapter.setPicPaths(photoPaths);
    }

    @Override
    public boolean isContextValid() {
        return !isFinishing();
    }

    @Override
    public void createPresenter() {
        presenter = new SaveQuestionPresenter(this, questionId, this);
    }

    @Override
    public void showLoading() {
        loading.setStatus(Loading.Status.START);
    }

    @Override
    public void onLoadSuccess() {
        loading.setStatus(Loading.Status.SUCCESS);
    }

    @Override
    public void onLoadError() {
        loading.setStatus(Loading.Status.ERROR);
    }

    @Override
    public void showSubmitting() {
        LoadingDialogs.show(this, "提交中");
    }

    @Override
    public void hideSubmitting() {
        LoadingDialogs.dismiss(this);
    }

    @Override
    public boolean isValidQuestionId(String questionId) {
        // Empty and "0" both mean no question, that is create mode: "0" gives false, "42" gives
        // true.
        return !TextUtils.isEmpty(questionId) && !TextUtils.equals(questionId, "0");
    }

    @Override
    public void onImageUploaded(UploadImageResp result) {
        uploadedImages.add(result);
        // Submits once successes equal the number of local picks, e.g. 3 of 3. The else branch
        // handles a last success arriving after a failure: 3 picks, 1 failed, the second success
        // makes 2 + 1 = 3 and reports failure.
        if (!CollectionUtils.isEmpty(uploadedImages) && !CollectionUtils.isEmpty(selectedMedia) && uploadedImages.size() == selectedMedia.size()) {
            submitQuestion();
        } else if (selectedMedia.size() == uploadedImages.size() + failedUploadCount) {
            onUploadFailed();
        }
    }

    private void onUploadFailed() {
        // Dismisses the submitting dialog and leaves the screen open, so submitting again
        // re-uploads every local pick.
        hideSubmitting();
        showToast("图片上传失败，请重新尝试");
    }

    @Override
    public void showToast(String s) {
        ToastUtils.show(s);
    }

    @Override
    public void onImageUploadFailed() {
        // If this failure is the last answer of the batch the batch fails here; otherwise the
        // final check happens in whichever callback answers last.
        failedUploadCount++;
        if (selectedMedia.size() == uploadedImages.size() + failedUploadCount) {
            onUploadFailed();
        }
    }

    @Override
    public void onQuestionLoaded(Question question) {
        // Update question details
        QuestionInfo info = question.info;
        // Without info the text fields and photos stay as they are, while car and topic below are
        // still applied.
        if (info != null) {
            guid = info.guid;
            etDescQuestion.setText(HtmlUtils.fromHtml(info.content));
            etQuestion.setText(HtmlUtils.fromHtml(info.title));
            // A veryfyStatus of -1 reveals the rejection reason.
            if (info.veryfyStatus == -1) {
                tvNoPass.setVisibility(View.VISIBLE);
                tvNoPass.setText("审核未通过原因：" + info.veryfyMessage);
            }
            qaPhotos = question.photos;
            List<String> paths = new ArrayList<>();
            if (!CollectionUtils.isEmpty(qaPhotos)) {
                for (QaPhoto photo : qaPhotos) {
                    paths.add(photo.path);
                    // Server photos are copied into new QaPhoto objects and appended to
                    // photoModels as isFromNet entries.
                    photoModels.add(new QaPhotoModel(true, new QaPhoto(photo.id, photo.path, photo.width, photo.height)));
                }
                selectPicAdapter.setPicPaths(paths);
            }
        }

        // Update car information
        car = question.car;
        // Only a car with a series name is shown; its series becomes current and its tags are
        // requested.
        if (car != null && !TextUtils.isEmpty(car.serialName)) {
            StringBuffer sb = new StringBuffer()
                    .append(car.serialName)
                    .append(" ")
                    .append(car.carYear)
                    .append("款")
                    .append(" ")
                    .append(car.carName);
            tvSelectCar.setText(sb);
            currentSerialId = car.serialId;
            if (null != presenter) {
                presenter.loadMajorTags(GET_MAJOR_TAG, currentSerialId);
            }
            if (ivClose != null) {
                ivClose.setVisibility(View.VISIBLE);
            }
        }
        List<QuestionTopickTypeBean> topicList = question.topicList;
        if (!CollectionUtils.isEmpty(topicList)) {
            // Only the first topic is read, and only type 2 replaces the topic passed in the
            // intent.
            QuestionTopickTypeBean questionTopickTypeBean = topicList.get(0);
            if (questionTopickTypeBean != null && questionTopickTypeBean.topicType == 2) {
                topicId = questionTopickTypeBean.id;
                topicTitle = questionTopickTypeBean.title;
            }
        }
        if (topicId > 0 && !TextUtils.isEmpty(topicTitle)) {
            mTopicTagTv.setVisibility(View.VISIBLE);
            mTopicTagTv.setText("#" + topicTitle + "#");
        } else {
            mTopicTagTv.setVisibility(View.GONE);
        }
    }

    @Override
    public void onSubmitSuccess(String questionId) {
        // Returns the questionId given by the presenter to the caller with RESULT_OK, then closes
        // the screen.
        ToastUtils.show("提交成功，审核中");
        InteractionEvent.onQuestionSubmitted();
        Intent intent = new Intent();
        intent.putExtra("questionId", questionId);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public void onRelatedQuestions(String question, List<Question> relatedQuestions) {
        if (mRelatedRL == null) {
            return;
        }
        // Results show only while the field has focus and still holds exactly the searched text,
        // so answers for older text are discarded.
        if (relatedQuestions != null && relatedQuestions.size() > 0 &&
                etQuestion.hasFocus() && etQuestion.getText().toString().equals(question)) {
            mRelatedRL.setVisibility(View.VISIBLE);
            if (relatedQuestionAdapter == null) {
                relatedQuestionAdapter = new RelatedQuestionAdapter(this, relatedQuestions);
                mRelatedRv.setAdapter(relatedQuestionAdapter);
            } else {
                relatedQuestionAdapter.setData(relatedQuestions);
            }
            // Set again on every update; opens the detail screen for the tapped question and logs
            // a one-based position.
            relatedQuestionAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    Question question = (Question) relatedQuestionAdapter.getData().get(position);
                    if (question != null && question.info != null) {
                        QuestionDetailActivity.startWithSerial(
                                SaveQuestionActivity.this,
                                question.info.questionId,
                                1,
                                serialId,
                                question,
                                null
                        );
                        InteractionEvent.onRelatedQuestionClick(question.info.questionId, position + 1);
                    }
                }

                @Override
                public boolean onItemLongClick(View view, int position) {
                    return false;
                }
            });
        } else {
            mRelatedRL.setVisibility(View.GONE);
        }
    }

    @Override
    public void hideRelatedQuestions(String question) {
        if (mRelatedRL != null) {
            mRelatedRL.setVisibility(View.GONE);
        }
    }

    @Override
    public void onMajorsLoaded(String tag, String requestSerialId, List<QuestionMajorModel> result) {
        // A null or empty list hides the tag row.
        if (!CollectionUtils.isEmpty(result)) {
            // 车系已切换时忽略旧请求的结果
            if (!currentSerialId.equals(requestSerialId)) {
                if (mMajorLl != null) {
                    mMajorLl.setVisibility(View.GONE);
                }
                return;
            }

            if (mMajorLl != null) {
                mMajorLl.setVisibility(View.VISIBLE);
            }
            if (majorAdapter != null) {
                majorAdapter.setData(result);
            }
        } else {
            if (mMajorLl != null) {
                mMajorLl.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void hideMajorTags(String requestSerialId) {
        if (mMajorLl != null) {
            mMajorLl.setVisibility(View.GONE);
        }
    }

    private void submitQuestion() {

        // 提交问题
        HashMap<String, Object> params = new HashMap<>();
        // This local shadows the field: it is the series of the car being submitted, from carBean
        // if picked, else from the loaded car, else null.
        String serialId = null;
        if (carBean != null) {
            serialId = carBean.getSerialId();
            params.put("carId", carBean.getCarId());
            params.put("serialId", carBean.getSerialId());
            params.put("masterId", carBean.getMasterId());
        } else {
            if (car != null) {
                serialId = car.serialId;
                params.put("masterId", car.masterId);
                params.put("serialId", car.serialId);
                params.put("carId", car.carId);
            }
        }
        params.put("guid", guid);
        params.put("questionId", questionId);
        if (topicId > 0) {
            params.put("topicId", topicId);
        }
        // Checked tags go as brandUserIds only when the submitted car's series equals
        // currentSerialId; e.g. car series "12" with current "12" sends the checked userIds, an
        // empty list if none is checked.
        if (null != majorAdapter && !TextUtils.isEmpty(serialId) && serialId.equals(currentSerialId)) {
            List<QuestionMajorModel> majorList = majorAdapter.getData();
            if (!CollectionUtils.isEmpty(majorList)) {
                List<Long> ids = new ArrayList<>();
                for (QuestionMajorModel model : majorList) {
                    if (model.isCheck) {
                        ids.add(Long.valueOf(model.userId));
                    }
                }
                params.put("brandUserIds", ids);
            }
        }
        // Kept server photos come first with their ids, then new uploads with id 0; 2 kept photos
        // and 1 upload give 3 entries, the last with id 0.
        List<PhotoModel> images = new ArrayList<>();
        if (!CollectionUtils.isEmpty(photoModels)) {
            for (QaPhotoModel photoModel : photoModels) {
                if (photoModel.isFromNet) {
                    QaPhoto photo = photoModel.qaPhoto;
                    images.add(new PhotoModel(photo.id, photo.path, photo.width, photo.height));
                }
            }
        }

        if (!CollectionUtils.isEmpty(uploadedImages)) {
            for (UploadImageResp result : uploadedImages) {
                images.add(new PhotoModel(0, result.url, result.width, result.height));
            }
        }
        params.put("photos", images);
        params.put("title", etQuestion.getText().toString().trim());
        params.put("content", etDescQuestion.getText().toString().trim());
        ((SaveQuestionPresenter) presenter).submit(params);
    }

    private void showDiscardDialog() {
        // The first button dismisses and finishes without saving; the second only dismisses.
        DialogBuilder
                .create()
                .message("确认放弃发布提问么？")
                .buttons(new DialogItem() {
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

                             @Override
                             public String text() {
                                 return "放弃";
                             }
                         },
                        new DialogItem() {
                            @Override
                            public DialogClickListener clickListener() {
                                return new DialogClickListener() {
                                    @Override
                                    public void onClick(Dialog dialog) {
                                        dialog.dismiss();
                                    }
                                };
                            }

                            @Override
                            public String text() {
                                return "继续发布";
                            }
                        }
                )
                .build(this)
                .show();
    }

    @Override
    public void onBackPressed() {
        // The title bar's back button also routes here, so both paths ask before discarding.
        if (hasUnsavedContent()) {
            showDiscardDialog();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Unsaved when either text field is non-blank, a car was picked (carBean only, not the loaded
     * car) or local images are selected; in edit mode the loaded title and content already count.
     */
    private boolean hasUnsavedContent() {
        String q = etQuestion.getText().toString().trim();
        String desc = etDescQuestion.getText().toString().trim();
        boolean hasCar = (carBean != null);
        return !TextUtils.isEmpty(q) || !TextUtils.isEmpty(desc) || hasCar || !CollectionUtils.isEmpty(selectedMedia);
    }

    /**
     * Returns null rather than an empty list when nothing is shown; local entries use the original
     * path, not the compressed one.
     */
    private ArrayList<String> getSelectedPhotoPaths() {
        if (!CollectionUtils.isEmpty(photoModels)) {
            ArrayList<String> selectedPhotoPaths = new ArrayList<>();
            for (QaPhotoModel model : photoModels) {
                if (model.isFromNet) {
                    QaPhoto qaPhoto = model.qaPhoto;
                    if (qaPhoto != null) {
                        selectedPhotoPaths.add(qaPhoto.path);
                    }
                } else {
                    LocalMedia localMedia = model.localMedia;
                    if (localMedia != null) {
                        selectedPhotoPaths.add(localMedia.getPath());
                    }
                }
            }
            return selectedPhotoPaths;
        }
        return null;
    }

    @Override
    public void reload(Loading.Status reason) {
        // Called by the loading view's retry; reloads the question data only, not the tags.
        if (presenter != null) {
            presenter.loadData();
        }
    }

}
