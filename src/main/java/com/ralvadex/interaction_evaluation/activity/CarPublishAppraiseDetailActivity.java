/*
 * Screen for filling in a car review's per-tag text, ratings, images and video, then publishing it
 * as a new entry or an edit. Draft data arrives through Intent extras and is turned by
 * buildTagItems into a typed row list for CarPublishDetailAdapter, while the PublishFooterWidget
 * below the list holds the selected media. On submit the form is validated, the adapter's rows are
 * saved back into the draft, and images without server URLs are sent to PublishPresenter. Its
 * upload callbacks gather URLs until all are in and then call submitTopic. Back navigation hands
 * the draft, the media still lacking URLs and the comma-joined uploaded URLs and paths back to the
 * caller as the activity result.
 */
package com.ralvadex.interaction_evaluation.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import publish.PublishPresenter;
import publish.PublishView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralvadex.interaction_evaluation.R;
import com.ralvadex.interaction_evaluation.R2;
import com.ralvadex.interaction_evaluation.adapter.CarPublishAppraiseAdapter;
import com.ralvadex.interaction_evaluation.adapter.CarPublishDetailAdapter;
import com.ralvadex.interaction_evaluation.bean.AddKobeiBeen;
import com.ralvadex.interaction_evaluation.bean.CloseBean;
import com.ralvadex.interaction_evaluation.bean.KobeiDraftbean;
import com.ralvadex.interaction_evaluation.bean.MultiTypeCarPublishAppraisePhotoItemBean;
import com.ralvadex.interaction_evaluation.bean.PictureUrlBeen;
import com.ralvadex.interaction_evaluation.bean.TagBean;
import com.ralvadex.interaction_evaluation.bean.TopicInfoListBean;
import com.ralvadex.interaction_evaluation.utils.DraftUtils;
import com.ralvadex.interaction_evaluation.utils.NumberUtils;
import com.ralvadex.interaction_evaluation.utils.TrackUtils;
import com.ralvadex.interaction_evaluation.widget.PublishFooterWidget;
import com.ralvadex.interactionbase.activity.BaseInteractionActivity;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.libcommon.tools.StringUtils;
import com.ralvadex.libcommon.tools.ToastUtils;
import com.ralvadex.libcommon.widgets.loading.Loading;
import com.ralvadex.libcommon.widgets.loading.LoadingDialogs;
import com.ralvadex.search.widget.HeaderAndFooterWrapper;
import com.ralvadex.carmodel.adapter.CollectionUtils;
import com.luck.picture.lib.entity.LocalMedia;
import com.sudi.route.annotation.IntentParam;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CarPublishAppraiseDetailActivity extends BaseInteractionActivity<PublishPresenter> implements
        PublishView.PublishCallback, CarPublishAppraiseAdapter.PhotoItemListener,
        CarPublishDetailAdapter.OnWordCountChangeListener, PublishFooterWidget.FooterCallback {
    /**
     * Request keys passed to presenter.editKobei and addKobei; onSubmitSuccess and onSubmitFailed
     * switch on the echoed key to tell the two outcomes apart.
     */
    private static final String EDIT_KOBEI_TAG = "EDIT_KOBEI_NEW";
    private static final String ADD_KOBEI_TAG = "ADD_KOBEI_NEW";

    /**
     * Key prefix for image uploads; onUploadSuccess strips it from the returned key and parses
     * what remains as the image's position in the upload batch.
     */
    public static final String UPLOAD_IMAGE_KEY = "uploadImage";
    /**
     * Public so the router's ParamInjector can assign it straight from the Intent extra of the
     * same name.
     */
    @IntentParam("id")
    public String id;
    @IntentParam("serialId")
    public String serialId;
    @IntentParam("serialName")
    public String serialName;
    @IntentParam("childId")
    public String childId;
    @IntentParam("carName")
    public String carName;
    @IntentParam("carId")
    public int carId;
    @IntentParam("source")
    public int source;
    @BindView(R2.id.iv_back)
    ImageView ivBack;
    @BindView(R2.id.tv_title)
    TextView tvTitle;
    @BindView(R2.id.rl_list)
    RecyclerView rlList;
    @BindView(R2.id.tv_title_content)
    TextView tvTitleContent;
    @BindView(R2.id.tv_commit)
    TextView tvCommit;
    @BindView(R2.id.ll_footer)
    LinearLayout llFooter;
    @BindView(R2.id.rl_footer)
    RelativeLayout rlFooter;
    /**
     * Appended to the image hint in updateImageCountHint, whose color span covers the final five
     * characters of the combined text.
     */
    private String rewardHint = "有机会获得百元京东卡";
    private HeaderAndFooterWrapper headerAdapter;
    private CarPublishDetailAdapter detailAdapter;
    private PublishFooterWidget footerWidget;
    /**
     * Reference to the footer's imagePaths, taken in submit; its size is how many leading entries
     * of selectedMedia already count as uploaded.
     */
    private ArrayList<String> imageTags;
    private List<LocalMedia> selectedMedia;
    private String selectedImageIdsJoined = "";
    private String localImagePathsJoined = "";
    /**
     * serverImageUrls and localImagePaths are parallel lists filled from the comma-separated
     * intent extras in populateDraft; index i of one pairs with index i of the other, and
     * onPhotoItemSelected removes from both together to keep them aligned.
     */
    private ArrayList<String> serverImageUrls = new ArrayList<>();
    private ArrayList<String> localImagePaths = new ArrayList<>();
    /**
     * Ordered image list sent with the topic: entries for the already-uploaded leading media
     * first, then the newly uploaded URLs in upload-index order.
     */
    private ArrayList<String> uploadedUrls = new ArrayList<>();
    private List<LocalMedia> newMediaList = new ArrayList<>();
    /**
     * Upload results keyed by batch index; because a repeated index overwrites its entry, the size
     * counts distinct finished uploads and is compared with pendingUploadCount.
     */
    private HashMap<Integer, String> uploadedUrlMap = new HashMap<>();
    private int pendingUploadCount;
    private Loading loadingView;

    private KobeiDraftbean collectDraftData;
    private ArrayList<LocalMedia> intentImageList;
    private String topicImages;
    private String topicImagesPath;
    private String headerTitle;

    private ArrayList<LocalMedia> localMediaList;
    /**
     * Last known image count; passing -1 to updateImageCountHint keeps this value unchanged.
     */
    private int imageCount = 0;
    private String contentTooShortHint = "内容太少了,请完善";


    /**
     * The call order matters: the presenter must exist before initRecyclerView hands it to the
     * footer widget, the loading view before populateDraft may set it to EMPTY, and readIntent
     * before populateDraft reads the draft fields.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        createPresenter();
        initLoadingView();
        readIntent();
        initRecyclerView();
        setListeners();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.interaction_evaluation_car_publish_appraise_detail_activity;
    }

    /**
     * Loading view anchored to rlFooter; populateDraft switches it to the EMPTY state when the
     * draft has no tag definitions.
     */
    public void initLoadingView() {
        loadingView = Loading.attach(this, rlFooter);
    }

    /**
     * Reads the draft bean, image list, joined image URLs and paths, and header title;
     * setResultData writes the same extra keys back, so the caller can round-trip them.
     */
    private void readIntent() {
        if (getIntent() != null) {
            collectDraftData = (KobeiDraftbean) getIntent().getSerializableExtra("publishdetailintentdata");
            intentImageList = getIntent().getParcelableArrayListExtra("publishimagelist");
            topicImages = getIntent().getStringExtra("mTopicImages");
            topicImagesPath = getIntent().getStringExtra("mTopicImagesPath");
            headerTitle = getIntent().getStringExtra("publishheadertitle");
        }
    }

    /**
     * The back arrow logs a tracking event with the presenter's child id, then runs the same
     * draft-returning path as the system back button.
     */
    public void setListeners() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TrackUtils.track("fanhui", presenter.getChildId());
                onBackPressed();
            }
        });
        // Hides the soft keyboard as soon as the user starts dragging the list, so an open text
        // field does not cover the scrolled content.
        rlList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    ResourceUtils.hideKeyboard(CarPublishAppraiseDetailActivity.this);
                }
            }
        });
    }

    /**
     * Saves the adapter's current rows into the draft first, then returns the draft together with
     * the media that still lack server URLs. Media are taken as ordered with the uploaded ones
     * first: with 2 server URLs and 5 selected media, indices 2 to 4 are returned as not uploaded;
     * with no server URLs, the whole selected list is returned.
     */
    @Override
    public void onBackPressed() {
        ResourceUtils.hideKeyboard(this);
        saveDraft();
        ArrayList<LocalMedia> unuploadedMediaList = new ArrayList<>();
        ArrayList<LocalMedia> allSelectedMediaList = (ArrayList) footerWidget.selectedMedia;
        // Joins the parallel lists only when both are non-empty and equal in length; for example,
        // URLs [a, b] and paths [p, q] give "a,b" and "p,q" once the trailing comma is cut.
        if (localImagePaths != null && localImagePaths.size() > 0
                && serverImageUrls != null && serverImageUrls.size() > 0
                && serverImageUrls.size() == localImagePaths.size()) {

            for (int i = 0; i < serverImageUrls.size(); i++) {
                String url = serverImageUrls.get(i);
                selectedImageIdsJoined += url + ",";
                String path = localImagePaths.get(i);
                localImagePathsJoined += path + ",";
            }
            // Drops the comma left after the last element.
            selectedImageIdsJoined = selectedImageIdsJoined.substring(0, selectedImageIdsJoined.length() - 1);
            localImagePathsJoined = localImagePathsJoined.substring(0, localImagePathsJoined.length() - 1);
        }

        if (allSelectedMediaList != null && allSelectedMediaList.size() > 0) {
            if (serverImageUrls != null && serverImageUrls.size() > 0) {
                if (allSelectedMediaList.size() > serverImageUrls.size()) {
                    for (int i = serverImageUrls.size(); i < allSelectedMediaList.size(); i++) {
                        unuploadedMediaList.add(allSelectedMediaList.get(i));
                    }
                }
            } else {
                unuploadedMediaList = allSelectedMediaList;
            }
        }
        setResultData(unuploadedMediaList, selectedImageIdsJoined, localImagePathsJoined);
        finish();
    }

    /**
     * Uses the extra keys that readIntent reads and sets RESULT_OK; onBackPressed calls finish
     * right after this.
     */
    public void setResultData(ArrayList<LocalMedia> unuploadedImageList, String selectedImageIdsJoined, String localImagePathsJoined) {
        Intent data = new Intent();
        data.putExtra("publishdetailintentdata", collectDraftData);
        data.putExtra("publishimagelist", unuploadedImageList);
        data.putExtra("mTopicImages", selectedImageIdsJoined);
        data.putExtra("mTopicImagesPath", localImagePathsJoined);
        setResult(RESULT_OK, data);
    }


    /**
     * Wraps the detail adapter in a HeaderAndFooterWrapper so the footer widget's view scrolls as
     * the last row of the same list, then fills the list from the draft.
     */
    public void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        rlList.setLayoutManager(manager);
        detailAdapter = new CarPublishDetailAdapter(this);
        if (collectDraftData != null) {
            // setSource receives the draft's serialId; this step is skipped when no draft extra
            // was given.
            detailAdapter.setSource(collectDraftData.serialId);
        }
        detailAdapter.setCountListener(this);
        headerAdapter = new HeaderAndFooterWrapper(detailAdapter);

        footerWidget = new PublishFooterWidget(this, llFooter, presenter);
        footerWidget.setCallback(this);
        headerAdapter.addFooter(footerWidget.getView());
        rlList.setAdapter(headerAdapter);
        populateDraft();
    }

    /**
     * Builds the adapter's row list from the draft's tag definitions, with type_id marking each
     * row. Type 5 is the header and types 2 and 4 are section rows. Type 1 holds tags of tagType
     * 0, and type 3 holds tags of tagType 1 whose carType is 0 or equals the draft's carType. Tags
     * of tagType 1 with any other carType are dropped. Expects collectDraftData and its mTagBeans
     * to be non-null; populateDraft returns early when mTagBeans is null.
     */
    public void buildTagItems() {
        List<TopicInfoListBean> itemList = new ArrayList<>();
        List<TopicInfoListBean> firstLevelList = new ArrayList<>();
        List<TopicInfoListBean> secondLevelList = new ArrayList<>();
        List<TopicInfoListBean> localTempFirstLevelList = new ArrayList<>();
        List<TopicInfoListBean> localTempSecondLevelList = new ArrayList<>();
        List<TagBean> mTagBeans = collectDraftData.mTagBeans;
        // With no saved answers, both section rows are added even if their tag lists are empty,
        // giving in order: header, type 2 row, first-level tags, type 4 row, second-level tags.
        if (collectDraftData.tagInfoList == null || collectDraftData.tagInfoList.size() == 0) {
            for (int index = 0; index < mTagBeans.size(); index++) {
                TagBean bean = mTagBeans.get(index);

                TopicInfoListBean tmpBean = new TopicInfoListBean();
                tmpBean.mContent = bean.tagRemark;
                tmpBean.name = bean.tagName;
                tmpBean.tagId = bean.tagId;
                tmpBean.sort = bean.pos;
                if (bean.tagType == 0) {
                    tmpBean.type_id = 1;
                    firstLevelList.add(tmpBean);
                } else if (bean.tagType == 1) {
                    if (bean.carType == 0) {
                        tmpBean.type_id = 3;
                        secondLevelList.add(tmpBean);
                    } else if (bean.carType == collectDraftData.carType) {
                        tmpBean.type_id = 3;
                        secondLevelList.add(tmpBean);
                    }
                }
            }

            TopicInfoListBean headerBean = new TopicInfoListBean();
            headerBean.type_id = 5;
            if (!StringUtils.isEmpty(headerTitle)) {
                headerBean.title = headerTitle;
            }
            itemList.add(headerBean);

            TopicInfoListBean localTempFirstLevelBean = new TopicInfoListBean();
            localTempFirstLevelBean.type_id = 2;
            itemList.add(localTempFirstLevelBean);
            itemList.addAll(firstLevelList);

            TopicInfoListBean localTempSecondLevelBean = new TopicInfoListBean();
            localTempSecondLevelBean.type_id = 4;
            itemList.add(localTempSecondLevelBean);
            itemList.addAll(secondLevelList);

            detailAdapter.setTopics(itemList);
        } else {
            for (int index = 0; index < mTagBeans.size(); index++) {
                TagBean bean = mTagBeans.get(index);

                TopicInfoListBean tmpBean = new TopicInfoListBean();
                tmpBean.mContent = bean.tagRemark;
                tmpBean.name = bean.tagName;
                tmpBean.tagId = bean.tagId;
                tmpBean.sort = bean.pos;
                if (bean.tagType == 0) {
                    tmpBean.type_id = 1;
                    firstLevelList.add(tmpBean);
                } else if (bean.tagType == 1) {
                    if (bean.carType == 0) {
                        tmpBean.type_id = 3;
                        secondLevelList.add(tmpBean);
                    } else if (bean.carType == collectDraftData.carType) {
                        tmpBean.type_id = 3;
                        secondLevelList.add(tmpBean);
                    }
                }

                // collect the saved draft entry for the same tag
                for (int j = 0; j < collectDraftData.tagInfoList.size(); j++) {
                    TopicInfoListBean draftBean = collectDraftData.tagInfoList.get(j);
                    // Only the first saved entry with a matching tagId is used, because of the
                    // break after it.
                    if (bean.tagId != draftBean.tagId) {
                        continue;
                    }
                    // The saved entry's name and remark are refreshed from the current tag
                    // definition, while its own content and rating are kept.
                    draftBean.name = bean.tagName;
                    draftBean.mContent = bean.tagRemark;
                    if (bean.tagType == 0) {
                        draftBean.type_id = 1;
                        localTempFirstLevelList.add(draftBean);
                    } else if (bean.tagType == 1) {
                        draftBean.type_id = 3;
                        if (bean.carType == 0) {
                            localTempSecondLevelList.add(draftBean);
                        } else if (bean.carType == collectDraftData.carType) {
                            localTempSecondLevelList.add(draftBean);
                        }
                    }
                    break;
                }
            }

            // This branch requires a non-empty saved list, so get(0) has an element; it serves as
            // the header only if its type_id is 5, otherwise a new header is built below.
            TopicInfoListBean headerBean = collectDraftData.tagInfoList.get(0);

            if (localTempFirstLevelList != null && localTempFirstLevelList.size() > 0) {
                for (int i = 0; i < localTempFirstLevelList.size(); i++) {
                    TopicInfoListBean topicInfoListBean = localTempFirstLevelList.get(i);

                    // Copies saved content onto the fresh first-level bean with the same tagId.
                    for (int j = 0; j < firstLevelList.size(); j++) {
                        TopicInfoListBean topicInfoListBean1 = firstLevelList.get(j);
                        if (topicInfoListBean.tagId == topicInfoListBean1.tagId) {
                            topicInfoListBean1.content = topicInfoListBean.content;

                        }
                    }
                }
            }
            if (localTempSecondLevelList != null && localTempSecondLevelList.size() > 0) {
                for (int i = 0; i < localTempSecondLevelList.size(); i++) {
                    TopicInfoListBean topicInfoListBean = localTempSecondLevelList.get(i);

                    for (int j = 0; j < secondLevelList.size(); j++) {
                        TopicInfoListBean topicInfoListBean1 = secondLevelList.get(j);
                        if (topicInfoListBean.tagId == topicInfoListBean1.tagId) {
                            topicInfoListBean1.content = topicInfoListBean.content;
                            topicInfoListBean1.rating = topicInfoListBean.rating;
                            // flag is false only when the saved entry has rating 0 and no content;
                            // for example, rating 0 with text, or rating 3 with empty text, both
                            // set it to true.
                            if (topicInfoListBean.rating == 0 && (StringUtils.isEmpty(topicInfoListBean.content) || topicInfoListBean.content.length() <= 0)) {
                                topicInfoListBean1.flag = false;
                            } else {
                                topicInfoListBean1.flag = true;
                            }
                        }
                    }
                }
            }

            if (headerBean.type_id != 5) {
                TopicInfoListBean topicInfoListBean = new TopicInfoListBean();
                topicInfoListBean.type_id = 5;
                if (!StringUtils.isEmpty(headerTitle)) {
                    topicInfoListBean.title = headerTitle;
                }
                itemList.add(topicInfoListBean);
            } else {
                itemList.add(headerBean);
            }

            // Unlike the branch without saved answers, section rows here are added only when their
            // list has entries.
            if (firstLevelList != null && firstLevelList.size() > 0) {
                TopicInfoListBean second = new TopicInfoListBean();
                second.type_id = 2;
                itemList.add(second);
                itemList.addAll(firstLevelList);
            }
            if (secondLevelList != null && secondLevelList.size() > 0) {
                TopicInfoListBean second = new TopicInfoListBean();
                second.type_id = 4;
                itemList.add(second);
                itemList.addAll(secondLevelList);
            }
            detailAdapter.setTopics(itemList);
        }
    }

    /**
     * Fills the adapter, presenter and footer widget from the draft. The joined URL and path
     * extras set the footer's media first; then a non-null intent image list clears the footer's
     * mediaList and adds its own media. The final call refreshes the hint with the footer's
     * selected media count, or with -1, which keeps the stored count.
     */
    public void populateDraft() {
        if (collectDraftData.mTagBeans == null) {
            loadingView.setStatus(Loading.Status.EMPTY);
            return;
        }
        buildTagItems();
        presenter.setSerialId(collectDraftData.serialId);
        presenter.setCarName(collectDraftData.carName);

        String videoId = collectDraftData.videoId;
        String videoCoverUrl = collectDraftData.videoCoverUrl;
        String videoUrl = collectDraftData.videoUrl;
        // A draft with a video id puts its id, cover and URL back on the presenter and switches
        // the footer to upload mode 2.
        if (!StringUtils.isEmpty(videoId)) {
            presenter.setVideoId(videoId);
            presenter.setVideoCoverUrl(videoCoverUrl);
            presenter.setVideoUrl(videoUrl);
            footerWidget.setUploadMode(2);
        }
        if (!StringUtils.isEmpty(topicImages) && !StringUtils.isEmpty(topicImagesPath)) {
            ArrayList<String> imagePathsList = footerWidget.imagePaths;
            localMediaList = new ArrayList<>();
            String[] imageUrlArray = topicImages.split(",");
            String[] imagePathArray = topicImagesPath.split(",");
            int count = imageUrlArray.length;
            // Fills the lists only when both splits give the same count; for example, "u1,u2" with
            // "p1,p2" yields two LocalMedia with paths p1 and p2, footer imagePaths [u1, u2], and
            // matching serverImageUrls and localImagePaths. On a count mismatch the footer still
            // receives the empty localMediaList.
            if (imageUrlArray.length == imagePathArray.length && count > 0) {
                footerWidget.mediaList.clear();
                imagePathsList.clear();
                for (int index = 0; index < count; index++) {
                    String urlStr = imageUrlArray[index];
                    LocalMedia localMedia = new LocalMedia();
                    localMedia.setPath(imagePathArray[index]);
                    localMediaList.add(localMedia);
                    imagePathsList.add(urlStr);

                    serverImageUrls.add(urlStr);
                    localImagePaths.add(imagePathArray[index]);
                }
            }
            footerWidget.setMedia(localMediaList);
        }
        if (intentImageList != null) {
            footerWidget.mediaList.clear();
            footerWidget.addMedia(intentImageList);
        }
        List<TopicInfoListBean> koubeiItems = detailAdapter.getTopics();
        if (koubeiItems != null && koubeiItems.size() > 0) {
            List<LocalMedia> imageList = footerWidget.getSelectedMedia();
            updateImageCountHint(-1, imageList != null ? imageList.size() : -1);
        }
    }


    /**
     * Only a RESULT_OK reply to request code 188 is handed to the footer widget; other results are
     * ignored here.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == 188) {
            footerWidget.onActivityResult(data);
        }
    }

    public KobeiDraftbean getDraftBean() {
        return collectDraftData;
    }

    /**
     * Tracks the tap, then stops when NumberUtils.isBusy reports true or when the footer's video
     * upload status is 1 or 3, each of the latter with a toast. After validation it shows a
     * progress dialog, saves the adapter's rows into the draft that submitTopic reads, and starts
     * submission.
     */
    @OnClick(R2.id.tv_commit)
    public void onViewClicked() {
        if (collectDraftData != null)
            TrackUtils.track("tijiao", collectDraftData.serialId);
        if (NumberUtils.isBusy()) {
            return;
        }
        if (1 == footerWidget.getVideoUploadStatus()) {
            ToastUtils.show("视频上传中，请稍后");
            return;
        } else if (3 == footerWidget.getVideoUploadStatus()) {
            ToastUtils.show("视频上传失败，请重新上传");
            return;
        }
        if (validateForm()) {
            LoadingDialogs.show(this, "发布中...");
            saveDraft();
            submit();
        }
    }

    /**
     * Takes one of three paths. With no selected media, the topic is submitted at once. With
     * footer imagePaths, the first imagePaths.size() media count as uploaded and only the rest go
     * to the presenter, or the topic is submitted directly when nothing is left. With no
     * imagePaths, every selected media item is uploaded. Uploads complete in onUploadSuccess,
     * which calls submitTopic.
     */
    private void submit() {
        selectedMedia = footerWidget.selectedMedia;
        imageTags = footerWidget.imagePaths;
        if (CollectionUtils.isEmpty(selectedMedia)) {
            submitTopic();
        } else {
            if (imageTags.size() > 0) {
                uploadedUrls.clear();
                int count = imageTags.size();
                if (count > 0) {
                    for (int index = 0; index < count; index++) {
                        LocalMedia localMedia = selectedMedia.get(index);
                        String path = localMedia.getPath();
                        uploadedUrls.add(path);
                    }
                }
                newMediaList.clear();
                newMediaList.addAll(selectedMedia);
                // Removing from index count-1 down to 0 drops exactly the first count entries
                // without shifting the ones still to be removed; for example, 5 media with count 2
                // leave the last 3 to upload.
                for (int index = count - 1; index >= 0; index--) {
                    newMediaList.remove(index);
                }
                if (newMediaList.size() > 0) {
                    uploadedUrls.clear();
                    uploadedUrlMap.clear();
                    // Tells onUploadSuccess how many distinct results to wait for before
                    // submitting.
                    pendingUploadCount = newMediaList.size();
                    presenter.uploadImages(UPLOAD_IMAGE_KEY, this, newMediaList);
                } else {
                    submitTopic();
                }
            } else {
                if (!CollectionUtils.isEmpty(selectedMedia)) {
                    uploadedUrls.clear();
                    uploadedUrlMap.clear();
                    pendingUploadCount = selectedMedia.size();
                    presenter.uploadImages(UPLOAD_IMAGE_KEY, this, selectedMedia);
                }
            }
        }
    }

    /**
     * Joins every type 1 and type 3 row that has content as "#name content", one per line, without
     * a trailing newline; for example, rows A:"x" and B:"y" give "#A x\n#B y". Returns "" when the
     * adapter has no rows or none has content.
     */
    public String buildTopicContent() {
        List<TopicInfoListBean> list = detailAdapter.getTopics();
        if(list!=null&&list.size()>0){
            String content = "";
            for (int i = 0; i < list.size(); i++) {
                TopicInfoListBean bean = list.get(i);
                if (bean.type_id == 1 || bean.type_id == 3) {
                    if (!StringUtils.isEmpty(bean.content)) {
                        content =  content + "#" + list.get(i).name + " " + list.get(i).content + "\n";
                    }
                }
            }
            if (content.length() > 0) {
                content = content.substring(0,content.length()-1);
            }
            return content;
        }else{
            return "";
        }

    }

    /**
     * Reads the draft saved by saveDraft plus uploadedUrls, then calls addKobei when topicId is 0
     * or below and editKobei otherwise, tagging the request with the matching key. An empty trimId
     * becomes -1, while a non-numeric trimId makes Integer.parseInt throw.
     */
    private void submitTopic() {
        String price = collectDraftData.carPrice;
        String topicContent = buildTopicContent();
        String carFuel = collectDraftData.carFuel;
        String fuelUnit = collectDraftData.fuelUnit;
        int tipStore = collectDraftData.tipStore;
        String boughtTime = collectDraftData.buyCarDate;
        String cityId = collectDraftData.cityId;
        long topicId = collectDraftData.topicId;
        String guid = collectDraftData.guid;
        String serialId = collectDraftData.serialId;
        int trimId = StringUtils.isEmpty(collectDraftData.trimId) ? -1 : Integer.parseInt(collectDraftData.trimId);
        ArrayList<TopicInfoListBean> tagInfoList = new ArrayList<>();
        ArrayList<TopicInfoListBean> tmpList = new ArrayList<>();
        if (collectDraftData.tagInfoList != null) {
            for (int i = 0; i < collectDraftData.tagInfoList.size(); i++) {
                TopicInfoListBean bean = collectDraftData.tagInfoList.get(i);
                try {
                    // Entries are cloned before the name prefixing below; an entry whose clone
                    // throws is skipped.
                    TopicInfoListBean clone = (TopicInfoListBean) bean.clone();
                    tmpList.add(clone);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        String headerTitle = "";
        if (tmpList != null) {
            for (int i = 0; i < tmpList.size(); i++) {
                TopicInfoListBean bean = tmpList.get(i);
                // The type 5 row supplies the header title; other rows get "#" before their name,
                // and only type 1 and type 3 rows with content are sent as tags.
                if (bean.type_id == 5) {
                    headerTitle = bean.title;
                } else {
                    bean.name = "#" + bean.name;
                    if (bean.type_id == 1) {
                        if (!StringUtils.isEmpty(bean.content)) {
                            tagInfoList.add(bean);
                        }
                    } else if (bean.type_id == 3) {
                        if (!StringUtils.isEmpty(bean.content)) {
                            tagInfoList.add(bean);
                        }
                    }
                }
            }
        }
        String topicImages = "";
        // For example, ["a", "b", "c"] joins to "a,b,c"; an empty list leaves "".
        if (!CollectionUtils.isEmpty(uploadedUrls)) {
            for (int i = 0; i < uploadedUrls.size(); i++) {
                if (i == 0) {
                    topicImages = uploadedUrls.get(i);
                } else {
                    topicImages = topicImages + "," + uploadedUrls.get(i);
                }
            }
        }
        if (topicId <= 0) {//新增
            presenter.addKobei(ADD_KOBEI_TAG, serialId, tipStore, boughtTime, price, cityId, carFuel, fuelUnit, topicContent, topicImages, tagInfoList, trimId, headerTitle);
        } else {//编辑

            presenter.editKobei(EDIT_KOBEI_TAG, topicId, tipStore, boughtTime, price, cityId, carFuel, fuelUnit, topicContent, guid, serialId, topicImages, tagInfoList, trimId, headerTitle);
        }
    }

    /**
     * Copies the adapter's current rows and the presenter's video id, cover and URL into the
     * in-memory draft; onBackPressed returns it to the caller, and the failure callbacks persist
     * it through DraftUtils.
     */
    private void saveDraft() {
        collectDraftData.tagInfoList = detailAdapter.getTopics();

        collectDraftData.videoId = presenter.getVideoId();
        collectDraftData.videoCoverUrl = presenter.getVideoCoverUrl();
        collectDraftData.videoUrl = presenter.getVideoUrl();
    }

    /**
     * Recomputes the hint with the stored image count whenever the detail text changes.
     */
    @Override
    public void onWordCountChanged(int wordCount) {
        updateImageCountHint(wordCount, imageCount);
    }

    @Override
    public void onImageCountUpdated(int imageCount) {
        updateImageCountHint(-1, imageCount);
    }


    /**
     * Changes visibility only when it differs, GONE to VISIBLE or VISIBLE to GONE; INVISIBLE is
     * left untouched either way.
     */
    public void setTitleContentVisible(boolean show) {
        if (show) {
            if (tvTitleContent.getVisibility() == View.GONE) {
                tvTitleContent.setVisibility(View.VISIBLE);
            }
        } else {
            if (tvTitleContent.getVisibility() == View.VISIBLE) {
                tvTitleContent.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Each type 1 row must have content of at least 15 characters. Each type 3 row must either
     * have 15 or more characters, which counts it, or be empty with rating 0; anything else fails.
     * Once any type 3 row exists, at least three must be counted. Each failure shows a toast and
     * returns false, while a null list passes.
     */
    private boolean validateForm() {
        List<TopicInfoListBean> list = detailAdapter.getTopics();
        int typeThreeCount = 0;
        if (list != null) {
            boolean emptyContent = true;
            for (int index = 0; index < list.size(); index++) {
                TopicInfoListBean bean = list.get(index);
                if (bean.type_id == 1) {
                    if (StringUtils.isEmpty(bean.content)) {
                        // A row with this exact name gets different message wording.
                        if (android.text.TextUtils.equals(bean.name, "选车理由"))
                            showToast("请填写" + bean.name);
                        else
                            showToast("请填写" + bean.name + "评价");
                        return false;
                    } else {
                        int length = bean.content.length();
                        if (length < 15) {
                            showToast(bean.name + contentTooShortHint);
                            return false;
                        }
                    }
                } else if (bean.type_id == 3) {
                    if (bean.type_id == 3) {
                        if (!StringUtils.isEmpty(bean.content)) {
                            int length = bean.content.length();
                            if (length >= 15) {
                                typeThreeCount++;
                            } else {
                                showToast(bean.name + contentTooShortHint);
                                return false;
                            }
                        } else {
                            if (bean.rating != 0) {
                                showToast(bean.name + contentTooShortHint);
                                return false;
                            }
                        }
                        // Reached for every type 3 row that did not fail, so the three-row minimum
                        // applies as soon as one such row exists, even if all of them are empty.
                        emptyContent = false;
                    }
                }
            }
            // For example, two counted rows give the toast asking for one more and return false;
            // three or more return true.
            if (!emptyContent) {
                if (typeThreeCount == 0) {
                    showToast("请选择最少3项细节进行点评");
                    return false;
                } else if (typeThreeCount == 1) {
                    showToast("请再选择2项细节进行评价");
                    return false;
                } else if (typeThreeCount == 2) {
                    showToast("请再选择1项细节进行评价");
                    return false;
                } else {
                    return true;
                }
            } else {
                return true;
            }
        } else {
            return true;
        }
    }

    public void showToast(String message) {
        ToastUtils.show(message);
    }

    /**
     * Shows the title hint only when the stored image count is below five, every type 1 row has
     * content and at least three type 3 rows have content; otherwise it hides the hint. Unlike
     * validateForm, any non-empty content counts here. The text asks for 5 minus the image count
     * more images followed by rewardHint, so 2 images give a request for 3 more.
     */
    private void updateImageCountHint(int wordCount, int imageCount) {
        if (imageCount != -1) {
            this.imageCount = imageCount;
            if (this.imageCount >= 5) {
                setTitleContentVisible(false);
                return;
            }
        }
        int typeThreeCount = 0;
        List<TopicInfoListBean> list = detailAdapter.getTopics();
        if (list != null) {
            for (int index = 0; index < list.size(); index++) {
                TopicInfoListBean bean = list.get(index);
                if (bean.type_id == 1) {
                    if (StringUtils.isEmpty(bean.content)) {
                        setTitleContentVisible(false);
                        return;
                    }
                } else if (bean.type_id == 3) {
                    if (!StringUtils.isEmpty(bean.content)) {
                        typeThreeCount++;
                    }
                }
            }
        } else {
            typeThreeCount = 0;
        }

        if (typeThreeCount < 3) {
            setTitleContentVisible(false);
            return;
        }

        setTitleContentVisible(true);
        SpannableString spannableString = new SpannableString("再加" + (5 - this.imageCount) + "张图片" +
                rewardHint);
        // Colors the last five characters of the full string.
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.interaction_evaluation_D9A658)),
                spannableString.length() - 5, spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tvTitleContent.setText(spannableString);
    }

    /**
     * Keys without the upload prefix are ignored. Once as many distinct indices as
     * pendingUploadCount have arrived, uploadedUrls is rebuilt: first the paths of the leading
     * imageTags.size() media, then the map's URLs. After that the topic is submitted.
     */
    @Override
    public void onUploadSuccess(String key, PictureUrlBeen bean) {
        if (key.contains(UPLOAD_IMAGE_KEY)) {
            // For example, "uploadImage1" becomes "1", giving index 1.
            int index = NumberUtils.parseInt(key.replace(UPLOAD_IMAGE_KEY, ""));
            uploadedUrlMap.put(index, bean.url);
            if (pendingUploadCount == uploadedUrlMap.size()) {
                uploadedUrls.clear();
                int count = imageTags.size();
                if (count > 0) {
                    for (int index1 = 0; index1 < count; index1++) {
                        LocalMedia localMedia = selectedMedia.get(index1);
                        String path = localMedia.getPath();
                        uploadedUrls.add(path);
                    }
                }
                if (uploadedUrlMap.size() > 0) {
                    // Reads indices in order 0, 1, 2 and so on, so the URLs keep the order of the
                    // upload batch.
                    for (int index1 = 0; index1 < uploadedUrlMap.size(); index1++) {
                        String url = uploadedUrlMap.get(index1);
                        uploadedUrls.add(url);
                    }
                }
                submitTopic();
            }
        }
    }

    /**
     * When an image upload fails, the progress dialog closes and the current draft is stored
     * through DraftUtils, so the input survives.
     */
    @Override
    public void onUploadFailed(String key, Throwable t) {
        LoadingDialogs.dismiss(CarPublishAppraiseDetailActivity.this);
        ToastUtils.show("网络异常，图片上传失败");
        DraftUtils.saveDraft(this, getDraftBean());
    }

    /**
     * Both add and edit show a toast, post a CloseBean on the EventBus and close the screen; only
     * a new entry clears the stored draft.
     */
    @Override
    public void onSubmitSuccess(String key, AddKobeiBeen data) {
        switch (key) {
            case ADD_KOBEI_TAG:
                ToastUtils.show("发布成功,审核结果将通过消息告知");
                DraftUtils.clearDraft(this);
                EventBus.getDefault().post(new CloseBean());
                finish();
                break;
            case EDIT_KOBEI_TAG:
                ToastUtils.show("发布成功,审核结果将通过消息告知");
                EventBus.getDefault().post(new CloseBean());
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * A failure of either submit request closes the dialog, shows the exception message and stores
     * the draft; other keys are ignored.
     */
    @Override
    public void onSubmitFailed(String s, Throwable t) {
        switch (s) {
            case ADD_KOBEI_TAG:
            case EDIT_KOBEI_TAG:
                LoadingDialogs.dismiss(this);
                ToastUtils.show(t.getMessage());
                DraftUtils.saveDraft(this, getDraftBean());
                break;
            default:
                break;
        }

    }

    /**
     * Reports false once the activity has been destroyed.
     */
    @Override
    public boolean isAlive() {
        return !isDestroyed();
    }

    @Override
    public void createPresenter() {
        presenter = new PublishPresenter(this);
    }

    /**
     * When the removed photo's position lies within serverImageUrls, the matching URL and path are
     * dropped so the parallel lists stay aligned with the footer's media; the footer removes the
     * photo in both cases.
     */
    @Override
    public void onPhotoItemSelected(MultiTypeCarPublishAppraisePhotoItemBean bean) {
        int index = bean.position;
        if (serverImageUrls != null && serverImageUrls.size() > 0
                && localImagePaths != null
                && serverImageUrls.size() > index) {
            serverImageUrls.remove(index);
            localImagePaths.remove(index);
            footerWidget.removePhoto(bean);
        } else {
            footerWidget.removePhoto(bean);
        }
    }

    public static void launch(Activity activity, String url) {
    }
}
