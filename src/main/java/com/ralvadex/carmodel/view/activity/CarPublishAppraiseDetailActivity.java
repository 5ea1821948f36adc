/*
 * Shows the detailed review editor: topic rows built from a draft's tags in a RecyclerView, with a
 * media picker as the list header and a footer tip about photos. The draft, the topic image ids
 * and paths, and new local images arrive as intent extras, and onBackPressed hands the updated
 * versions back under the same keys through setResult. Submitting validates the rows, saves the
 * draft and uploads only images not yet on the server through CarPublishPresenter. It gathers
 * their URLs in onRequestSuccess and then calls addKobei or editKobei. The activity observes
 * DraftObservable from onCreate until onDestroy to hear about deleted photos.
 */
package com.ralvadex.carmodel.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import kobei.CarPublishPresenter;
import kobei.DraftObservable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralvadex.carmodel.R2;
import com.ralvadex.carmodel.adapter.CarPublishDetailAdapter;
import com.ralvadex.carmodel.adapter.CollectionUtils;
import com.ralvadex.carmodel.bean.TagBean;
import com.ralvadex.carmodel.bean.TopicInfoListBean;
import com.ralvadex.carmodel.bean.carsummarizeintroduce.PictureUrlBeen;
import com.ralvadex.carmodel.bean.kobei.CloseBean;
import com.ralvadex.carmodel.bean.kobei.KobeiDraftbean;
import com.ralvadex.interaction_evaluation.bean.MultiTypeCarPublishAppraisePhotoItemBean;
import com.ralvadex.carmodel.common.AutoCollector;
import com.ralvadex.carmodel.common.BaseCarModelActivity;
import carmodel.presenter.EventTracker;
import com.ralvadex.carmodel.utils.PriceParser;
import com.ralvadex.carmodel.utils.TrackJsonParser;
import com.ralvadex.carmodel.widget.PublishMediaView;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.libcommon.tools.StringUtils;
import com.ralvadex.libcommon.tools.ToastUtils;
import com.ralvadex.libcommon.widgets.loading.Loading;
import com.ralvadex.libcommon.widgets.loading.LoadingDialogs;
import com.ralvadex.search.widget.HeaderAndFooterWrapper;
import com.luck.picture.lib.entity.LocalMedia;
import com.sudi.route.annotation.IntentParam;
import com.drarono.autofast.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

import org.greenrobot.eventbus.EventBus;

/**
 * 口碑发布详情页
 */
public class CarPublishAppraiseDetailActivity extends BaseCarModelActivity implements CarPublishDetailAdapter.OnWordCountListener, PublishMediaView.Listener, Observer {
    /**
     * Request tags that onRequestSuccess and onRequestFail switch on to tell a new review from an
     * edit of an existing one.
     */
    private static final String ADD_KOBEI_TAG = "ADD_KOBEI_NEW";
    private static final String EDIT_KOBEI_TAG = "EDIT_KOBEI_NEW";
    @BindView(R2.id.iv_back)
    ImageView ivBack;
    @BindView(R2.id.rl_footer)
    RelativeLayout rlFooter;
    @BindView(R2.id.rl_list)
    RecyclerView rlList;
    @BindView(R2.id.tv_title)
    TextView tvTitle;
    @BindView(R2.id.tv_title_content)
    TextView tvTitleContent;
    @BindView(R2.id.tv_commit)
    TextView tvCommit;
    @BindView(R2.id.ll_footer)
    LinearLayout llFooter;

    /**
     * These fields are filled from extras by the matching ParamInjector; kobeiId is read from the
     * key "id" rather than its own name.
     */
    @IntentParam(value = "id")
    public String kobeiId;
    @IntentParam(value = "serialId")
    public String serialId;
    @IntentParam(value = "carName")
    public String carName;
    @IntentParam(value = "carId")
    public int carId;
    @IntentParam(value = "childId")
    public String childId;
    @IntentParam(value = "source")
    public int source;
    @IntentParam(value = "serialName")
    public String serialName;


    /**
     * Draft received under "publishdetailintentdata". loadDraftData, buildTopicList,
     * saveDraftState and submitTopic dereference it directly, so it must be non-null once
     * initRecyclerView runs.
     */
    private KobeiDraftbean draft;

    private PublishMediaView mediaSelector; //图片选择联动控制器
    private String tipText = "有机会获得百元京东卡";//特殊提示文字
    /**
     * Comma-joined ids and paths of images already on the server, built in onBackPressed and
     * returned under "mTopicImages"/"mTopicImagesPath", the same keys readIntentExtras reads on
     * the next visit.
     */
    private String imageIdsCsv = "";
    private String imagePathsCsv = "";

    private String shortContentHint = "内容太少了,请完善";

    private Loading loadingView;
    private ArrayList<LocalMedia> topicMedia;
    /**
     * Parallel lists of already-uploaded images: keptImageIds.get(i) belongs to
     * keptImagePaths.get(i), so update() removes from both at the same index.
     */
    private ArrayList<String> keptImageIds = new ArrayList<>();
    private ArrayList<String> keptImagePaths = new ArrayList<>();
    /**
     * Final ordered image list joined into the submitted CSV: paths of already-uploaded images
     * first, then URLs returned for new uploads.
     */
    private ArrayList<String> uploadedUrls = new ArrayList<>();
    /**
     * Taken from mediaSelector at upload time; its size is the number of leading entries in
     * currentMedia that are already on the server and need no upload.
     */
    private ArrayList<String> existingImageIds;
    private List<LocalMedia> newMediaToUpload = new ArrayList<>();
    private List<LocalMedia> currentMedia;
    /**
     * Upload index to returned URL; the batch counts as finished when its size reaches
     * pendingUploadCount.
     */
    private HashMap<Integer, String> uploadedUrlMap = new HashMap<>();
    public static final String UPLOAD_IMAGE_TAG = "uploadImage";
    private int pendingUploadCount;
    private String headerTitle;
    private String topicImages;
    private String topicImagesPath;
    private HeaderAndFooterWrapper headerFooterAdapter;
    private CarPublishDetailAdapter detailAdapter;
    private ArrayList<LocalMedia> publishImageList;
    /**
     * Last known photo count, kept so word-count callbacks, which carry no photo count, can still
     * compute the tip.
     */
    private int photoCount = 0;

    /**
     * Each call constructs a new CarPublishPresenter through createPresenter.
     */
    @Override
    public Object getPresenter() {
        return createPresenter();
    }

    @Override
    public AutoCollector getPresenterBase() {
        return createPresenter();
    }

    /**
     * The order matters here. The loading view needs the bound rlFooter, and readIntentExtras must
     * come before initRecyclerView because loadDraftData reads draft, topicImages, topicImagesPath
     * and publishImageList.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.ralvadex.carmodel.R.layout.carmodel_car_publish_appraise_detail_activity);
        ButterKnife.bind(this);
        DraftObservable.getInstance().addObserver(this);
        initLoading();
        readIntentExtras();
        initRecyclerView();
        initListeners();
    }

    @Override
    protected void onDestroy() {
        // Unregisters the observer added in onCreate so photo-deletion notifications stop reaching
        // a destroyed activity.
        DraftObservable.getInstance().deleteObserver(this);
        super.onDestroy();
    }

    public void initLoading() {
        // The loading view is anchored on rlFooter; loadDraftData switches it to EMPTY when the
        // draft has no tags.
        loadingView = Loading.create(this, rlFooter);
    }

    //接收外部参数
    private void readIntentExtras() {
        // Keys here match those written by setResultData, so a caller can relaunch this page with
        // the result it got back.
        if (getIntent() != null) {
            draft = (KobeiDraftbean) getIntent().getSerializableExtra("publishdetailintentdata");
            publishImageList = getIntent().getParcelableArrayListExtra("publishimagelist");
            topicImages = getIntent().getStringExtra("mTopicImages");
            topicImagesPath = getIntent().getStringExtra("mTopicImagesPath");
            headerTitle = getIntent().getStringExtra("publishheadertitle");
        }
    }

    public void initListeners() {
        // The back arrow records the "fanhui" event, then goes through onBackPressed so the draft
        // is saved and the result set.
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventTracker.track("fanhui", ((CarPublishPresenter) presenter).getTrackParams());
                onBackPressed();
            }
        });
        rlList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Starting a drag hides the soft keyboard so typed text in rows doesn't keep it
                // open while scrolling.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    ResourceUtils.hideKeyboard(CarPublishAppraiseDetailActivity.this);
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        ResourceUtils.hideKeyboard(this);
        saveDraftState();
        ArrayList<LocalMedia> tempIntentImageList = new ArrayList<>();
        ArrayList<LocalMedia> localMediaArrayList = (ArrayList<LocalMedia>) mediaSelector.mediaList;
        // The CSVs are built only when both kept lists are non-empty and the same length;
        // otherwise the fields keep their current values.
        if (keptImagePaths != null && keptImagePaths.size() > 0 && keptImageIds != null && keptImageIds.size() > 0 && keptImageIds.size() == keptImagePaths.size()) {
            for (int i = 0; i < keptImageIds.size(); i++) {
                imageIdsCsv += keptImageIds.get(i) + ",";
                imagePathsCsv += keptImagePaths.get(i) + ",";
            }

            // Drops the trailing comma: ids [a, b] give "a,b," and become "a,b".
            imageIdsCsv = imageIdsCsv.substring(0, imageIdsCsv.length() - 1);
            imagePathsCsv = imagePathsCsv.substring(0, imagePathsCsv.length() - 1);
        }

        // Kept images occupy the first keptImageIds.size() slots of the media list. With 5 media
        // and 2 kept ids, indices 2 to 4 are returned as new images; with no kept ids the whole
        // list is returned.
        if (localMediaArrayList != null && localMediaArrayList.size() > 0) {
            if (keptImageIds != null && keptImageIds.size() > 0) {
                int mediaCount = localMediaArrayList.size();
                int imageCount = keptImageIds.size();
                if (mediaCount > imageCount) {
                    for (int i = imageCount; i < mediaCount; i++) {
                        tempIntentImageList.add(localMediaArrayList.get(i));
                    }
                }
            } else {
                tempIntentImageList = localMediaArrayList;
            }

        }

        // setResult is set before finish() so the caller receives the draft and image lists.
        setResultData(tempIntentImageList, imageIdsCsv, imagePathsCsv);
        finish();
    }

    //在返回键之前，返回数据给主页
    public void setResultData(ArrayList<LocalMedia> localMediaArrayList, String imageIdsCsv, String imagePathsCsv) {
        // Writes the draft and images back under the same keys readIntentExtras reads, with
        // RESULT_OK.
        Intent intent = new Intent();
        intent.putExtra("publishdetailintentdata", draft);
        intent.putExtra("publishimagelist", localMediaArrayList);
        intent.putExtra("mTopicImages", imageIdsCsv);
        intent.putExtra("mTopicImagesPath", imagePathsCsv);
        setResult(RESULT_OK, intent);
    }

    /**
     * The media picker's view is added as the list header so it scrolls above the topic rows.
     * loadDraftData comes last because it needs both mediaSelector and detailAdapter.
     */
    public void initRecyclerView() {
        LinearLayoutManager linearLauoutManager = new LinearLayoutManager(this);
        this.rlList.setLayoutManager(linearLauoutManager);
        detailAdapter = new CarPublishDetailAdapter(this);
        if (draft != null) {
            detailAdapter.setPageSource(draft.serialId);
        }
        detailAdapter.setWordCountListener(this);
        this.headerFooterAdapter = new HeaderAndFooterWrapper(detailAdapter);
        mediaSelector = new PublishMediaView(this, llFooter, (CarPublishPresenter) presenter);
        mediaSelector.setListener(this);
        headerFooterAdapter.addHeaderView(mediaSelector.getView());
        this.rlList.setAdapter(headerFooterAdapter);
        loadDraftData();
    }

    //构建话题列表
    public void buildTopicList() {
        // Turns draft.mTagBeans into adapter rows. Row types are 5 for the title row, 2 for the
        // header before type 1 rows (tagType 0) and 4 for the header before type 3 rows. Type 3
        // rows come from tagType 1 tags whose carType is 0 or equals draft.carType; other tagType
        // 1 tags are dropped. mTagBeans must be non-null, which loadDraftData checks first.
        List<TopicInfoListBean> dataList = new ArrayList<>();
        List<TopicInfoListBean> paramList1 = new ArrayList<>();
        List<TopicInfoListBean> paramList3 = new ArrayList<>();
        List<TopicInfoListBean> topicList3 = new ArrayList<>();
        List<TopicInfoListBean> topicList1 = new ArrayList<>();
        List<TagBean> allList = draft.mTagBeans;
        List<TopicInfoListBean> modelRalseList = draft.tagInfoList;
        // With no saved rows, fresh rows are built and both section headers are always added, even
        // when their lists are empty.
        if (modelRalseList == null) {
            for (int i = 0; i < allList.size(); i++) {
                TagBean tagBean = allList.get(i);
                TopicInfoListBean bean = new TopicInfoListBean();
                bean.mContent = tagBean.tagRemark;
                bean.name = tagBean.tagName;
                bean.tagId = tagBean.tagId;
                bean.sort = tagBean.pos;
                if (tagBean.tagType == 0) {
                    bean.type_id = 1;
                    paramList1.add(bean);
                } else if (tagBean.tagType == 1 && tagBean.carType == 0) {
                    bean.type_id = 3;
                    paramList3.add(bean);
                } else if (tagBean.tagType == 1 && tagBean.carType == draft.carType) {
                    bean.type_id = 3;
                    paramList3.add(bean);
                }
            }

            TopicInfoListBean headerTitleList = new TopicInfoListBean();
            headerTitleList.type_id = 5;
            if (!TextUtils.isEmpty(headerTitle)) {
                headerTitleList.title = headerTitle;
            }
            dataList.add(headerTitleList);

            TopicInfoListBean modelList = new TopicInfoListBean();
            modelList.type_id = 2;
            dataList.add(modelList);
            dataList.addAll(paramList1);

            TopicInfoListBean serialList = new TopicInfoListBean();
            serialList.type_id = 4;
            dataList.add(serialList);
            dataList.addAll(paramList3);

            detailAdapter.setTopicList(dataList);
        } else {
            // Saved rows exist here, and the list must hold at least one entry because its first
            // row is checked later as the title row.
            TopicInfoListBean headTitleType = draft.tagInfoList.get(0);
            for (int i = 0; i < allList.size(); i++) {
                TagBean tagBean = allList.get(i);
                TopicInfoListBean bean = new TopicInfoListBean();
                bean.sort = tagBean.pos;
                bean.tagId = tagBean.tagId;
                bean.name = tagBean.tagName;
                bean.mContent = tagBean.tagRemark;
                if (tagBean.tagType == 0) {
                    bean.type_id = 1;
                    topicList1.add(bean);
                } else if (tagBean.tagType == 1) {
                    bean.type_id = 3;
                    if (tagBean.carType == 0) {
                        bean.type_id = 3;
                        topicList3.add(bean);
                    } else if (tagBean.carType == draft.carType) {
                        bean.type_id = 3;
                        topicList3.add(bean);
                    }

                }
                // Finds the saved row with the same tagId, refreshes its name and remark from the
                // tag, and sorts it into paramList1 or paramList3 by the same type rules; only the
                // first match is used.
                for (int j = 0; j < draft.tagInfoList.size(); j++) {
                    TopicInfoListBean modelBean = draft.tagInfoList.get(j);
                    if (tagBean.tagId == modelBean.tagId) {
                        modelBean.name = tagBean.tagName;
                        modelBean.mContent = tagBean.tagRemark;
                        if (tagBean.tagType == 0) {
                            modelBean.type_id = 1;
                            paramList1.add(modelBean);
                        } else if (tagBean.tagType == 1) {
                            modelBean.type_id = 3;
                            if (tagBean.carType == 0) {
                                modelBean.type_id = 3;
                                paramList3.add(modelBean);
                            } else if (tagBean.carType == draft.carType) {
                                modelBean.type_id = 3;
                                paramList3.add(modelBean);
                            }
                        }
                        break;
                    }
                }

            }

            // Copies saved answers onto the freshly built rows by tagId, so rows keep the current
            // tag order and names but show what the user wrote before.
            if (paramList1 != null && paramList1.size() > 0) {
                for (int i = 0; i < paramList1.size(); i++) {
                    TopicInfoListBean modelRealBean = paramList1.get(i);
                    for (int j = 0; j < topicList1.size(); j++) {
                        TopicInfoListBean topicBean = topicList1.get(j);
                        if (modelRealBean.tagId == topicBean.tagId) {
                            topicBean.content = modelRealBean.content;
                        }
                    }
                }
            }


            if (paramList3 != null && paramList3.size() > 0) {
                for (int i = 0; i < paramList3.size(); i++) {
                    TopicInfoListBean modelRealBean = paramList3.get(i);
                    for (int j = 0; j < topicList3.size(); j++) {
                        TopicInfoListBean topicBean = topicList3.get(j);
                        if (modelRealBean.tagId == topicBean.tagId) {
                            topicBean.content = modelRealBean.content;
                            topicBean.rating = modelRealBean.rating;
                            // A detail row counts as filled when it has a rating or text: rating 4
                            // with empty content gives true, and rating 0 with content "" gives
                            // false.
                            topicBean.flag = modelRealBean.rating != 0 || (!TextUtils.isEmpty(modelRealBean.content) && modelRealBean.content.length() > 0);
                        }
                    }
                }
            }
            //处理头部Title
            if (headTitleType.type_id != 5) {
                // When the first saved row is not a title row, a new one carrying headerTitle is
                // made. Otherwise the saved title row is reused so its title survives.
                TopicInfoListBean headTitleList = new TopicInfoListBean();
                headTitleList.type_id = 5;
                if (!TextUtils.isEmpty(headerTitle)) {
                    headTitleList.title = headerTitle;
                }
                dataList.add(headTitleList);
            } else {
                dataList.add(headTitleType);
            }

            // Unlike the fresh branch, a section header is added only when its section has rows.
            if (topicList1 != null && topicList1.size() > 0) {
                TopicInfoListBean modelList = new TopicInfoListBean();
                modelList.type_id = 2;
                dataList.add(modelList);
                dataList.addAll(topicList1);
            }

            if (topicList3 != null && topicList3.size() > 0) {
                TopicInfoListBean serialList = new TopicInfoListBean();
                serialList.type_id = 4;
                dataList.add(serialList);
                dataList.addAll(topicList3);
            }
            detailAdapter.setTopicList(dataList);
        }
    }

    //加载话题数据
    public void loadDraftData() {
        // A draft without tags shows the EMPTY state and skips list building, presenter setup and
        // image restoration.
        if (draft.mTagBeans == null) {
            loadingView.setStatus(Loading.Status.EMPTY);
            return;
        }
        buildTopicList();
        CarPublishPresenter presenter = (CarPublishPresenter) this.presenter;
        // The presenter gets serial and car name before any upload or publish request is made
        // through it.
        presenter.setSerialId(draft.serialId);
        presenter.setCarName(draft.carName);
        String videoId = draft.videoId;
        String videoCoverUrl = draft.videoCoverUrl;
        String videoUrl = draft.videoUrl;

        // A draft with a video id restores the video into the presenter and marks the picker's
        // video status as 2, upload finished, so submit isn't blocked as still uploading.
        if (!TextUtils.isEmpty(videoId)) {
            presenter.setVideoId(videoId);
            presenter.setVideoCoverUrl(videoCoverUrl);
            presenter.setVideoUrl(videoUrl);
            mediaSelector.setVideoStatus(2); //上传完成
        }

        // Rebuilds the already-uploaded images from parallel CSVs: each id goes into the picker's
        // existingImageIds and keptImageIds, and its URL becomes a LocalMedia path.
        if (!TextUtils.isEmpty(topicImages) && !TextUtils.isEmpty(topicImagesPath)) {
            ArrayList<String> existingImageIds = mediaSelector.existingImageIds;
            topicMedia = new ArrayList<>();
            String[] imageIds = topicImages.split(",");
            String[] imageUrls = topicImagesPath.split(",");
            int imageIdsLength = imageIds.length;
            int imageUrlsLength = imageUrls.length;
            // Example: ids "1,2" with paths "u1,u2" restore two images; "1,2" with just "u1"
            // restore none, and setMediaList gets an empty list.
            if (imageIdsLength == imageUrlsLength && imageIdsLength > 0) {
                mediaSelector.mediaItems.clear();
                existingImageIds.clear();
                for (int i = 0; i < imageIdsLength; i++) {
                    String imageId = imageIds[i];
                    LocalMedia localMedia = new LocalMedia();
                    localMedia.setPath(imageUrls[i]);
                    topicMedia.add(localMedia);
                    existingImageIds.add(imageId);
                    keptImageIds.add(imageId);
                    keptImagePaths.add(imageUrls[i]);
                }
            }
            mediaSelector.setMediaList(topicMedia);
        }
        // New local images passed back from an earlier visit replace the picker's mediaItems
        // contents.
        if (publishImageList != null) {
            mediaSelector.mediaItems.clear();
            mediaSelector.addMediaItems(publishImageList);
        }

        if (detailAdapter.getTopicList() != null && detailAdapter.getTopicList().size() > 0) {
            List<LocalMedia> mediaList = mediaSelector.getSelectedMedia();
            // Word count -1 is a placeholder; a photo count of -1 when the list is null keeps the
            // stored photoCount.
            updateTipText(-1, mediaList != null ? mediaList.size() : -1);  //第一次调用updateTipText
        }

    }

    /**
     * Only successful results are handled, and only request code 188, the album picker, is
     * forwarded to mediaSelector.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 188://相册
                    mediaSelector.onActivityResult(data);
                    break;

            }
        }
    }

    public CarPublishPresenter createPresenter() {
        return new CarPublishPresenter(this);
    }

    @Override
    public void onRequestStart(String tag) {

    }

    /**
     * Publishing success clears the stored draft only for a new review, posts CloseBean and
     * finishes. Image uploads report under UPLOAD_IMAGE_TAG plus an index suffix.
     */
    @Override
    public void onRequestSuccess(String tag, Object object) {
        switch (tag) {
            case ADD_KOBEI_TAG:
                ToastUtils.show("发布成功,审核结果将通过消息告知");
                TrackJsonParser.clearDraft(CarPublishAppraiseDetailActivity.this);
                EventBus.getDefault().post(new CloseBean());
                this.finish();
                break;
            case EDIT_KOBEI_TAG:
                ToastUtils.show("发布成功,审核结果将通过消息告知");
                EventBus.getDefault().post(new CloseBean());
                this.finish();
                break;

            default:
                if (tag.contains(UPLOAD_IMAGE_TAG)) {
                    // Example: tag "uploadImage2" becomes "2" and then position 2; only the first
                    // URL of the response list is stored for that position.
                    String index = tag.replace(UPLOAD_IMAGE_TAG, "");
                    int position = PriceParser.parseInt(index);
                    if (null != object && object instanceof List) {
                        List<PictureUrlBeen> images = (List<PictureUrlBeen>) object;
                        if (!CollectionUtils.isEmpty(images)) {
                            String imageUrl = images.get(0).url;
                            uploadedUrlMap.put(position, imageUrl);
                        }
                    }

                    // A response with no URL adds no entry, so the count is never reached and
                    // submitTopic is not called from here.
                    if (pendingUploadCount == uploadedUrlMap.size()) {
                        // Rebuilds the ordered list: paths of the leading already-uploaded images,
                        // then map values for keys 0 to size-1, so URL order follows the keys
                        // rather than arrival order.
                        uploadedUrls.clear();
                        int imageCount = this.existingImageIds.size();
                        if (imageCount > 0) {
                            for (int i = 0; i < imageCount; i++) {
                                String imagePath = currentMedia.get(i).getPath();
                                uploadedUrls.add(imagePath);
                            }
                        }
                        if (uploadedUrlMap.size() > 0) {
                            for (int i = 0; i < uploadedUrlMap.size(); i++) {
                                String url = uploadedUrlMap.get(i);
                                uploadedUrls.add(url);
                            }
                        }

                        submitTopic();
                    }
                }
        }

    }

    /**
     * 接口请求失败
     */
    @Override
    public void onRequestFail(String tag, Throwable exception) {
        // Every failure dismisses the publishing dialog, shows a toast and saves the draft so the
        // user's text is kept. The bare "uploadImage" tag and indexed upload tags are handled
        // alike.
        switch (tag) {
            case ADD_KOBEI_TAG:
                LoadingDialogs.dismiss(this);
                ToastUtils.show(exception.getMessage());
                TrackJsonParser.saveDraft(CarPublishAppraiseDetailActivity.this, getDraft());
                break;
            case EDIT_KOBEI_TAG:
                LoadingDialogs.dismiss(this);
                ToastUtils.show(exception.getMessage());
                TrackJsonParser.saveDraft(CarPublishAppraiseDetailActivity.this, getDraft());
                break;
            case UPLOAD_IMAGE_TAG:
                LoadingDialogs.dismiss(this);
                ToastUtils.show("网络异常，图片上传失败");
                TrackJsonParser.saveDraft(CarPublishAppraiseDetailActivity.this, getDraft());
                break;
            default:
                if (tag.contains(UPLOAD_IMAGE_TAG)) {
                    LoadingDialogs.dismiss(this);
                    ToastUtils.show("网络异常，图片上传失败");
                    TrackJsonParser.saveDraft(CarPublishAppraiseDetailActivity.this, getDraft());
                }
        }
    }

    public KobeiDraftbean getDraft() {
        return draft;
    }

    @Override
    public void update(Observable o, Object arg) {
        //删除图片
        if (null != arg && arg instanceof MultiTypeCarPublishAppraisePhotoItemBean) {
            int position = ((MultiTypeCarPublishAppraisePhotoItemBean) arg).position;
            if (keptImageIds != null && keptImageIds.size() > 0 && keptImagePaths != null) {
                if (keptImageIds.size() > position) {
                    keptImageIds.remove(position);
                    keptImagePaths.remove(position);
                }
                mediaSelector.onPhotoItemChanged(arg);
            } else {
                mediaSelector.onPhotoItemChanged(arg);
            }

        }
    }

    @Override
    public void onCountChanged(int count) {
        updateTipText(count, photoCount);
    }

    @Override
    public void onVideoStatusChanged(int status) {
        // Passing -1 for both re-evaluates the tip with the stored photo count.
        updateTipText(-1, -1);

    }

    public void setTipVisible(boolean show) {
        // Only switches between GONE and VISIBLE; a view left INVISIBLE stays as it is.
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
     * Type 1 rows are required and need at least 15 characters. Type 3 rows are optional, but text
     * under 15 characters, or a rating with no text, fails. When any type 3 row exists, at least
     * three must have text. A null topic list passes.
     */
    private boolean validateContent() {
        List<TopicInfoListBean> topicList = detailAdapter.getTopicList();
        if (topicList != null) {
            boolean flag = true;
            int textCount = 0;
            for (int i = 0; i < topicList.size(); i++) {
                TopicInfoListBean modelRealBean = topicList.get(i);
                if (modelRealBean.type_id == 1) {
                    if (TextUtils.isEmpty(modelRealBean.content)) {
                        // Row names containing "选车理由" get a toast without the "评价" suffix.
                        if (StringUtils.contains(modelRealBean.name, "选车理由")) {
                            showToast("请填写" + modelRealBean.name);
                        } else {
                            showToast("请填写" + modelRealBean.name + "评价");
                        }
                        return false;
                    }

                    if (modelRealBean.content.length() < 15) {
                        showToast(modelRealBean.name + shortContentHint);
                        return false;
                    }
                } else if (modelRealBean.type_id == 3) {
                    if (modelRealBean.type_id == 3) {
                        flag = false;
                        if (!TextUtils.isEmpty(modelRealBean.content)) {
                            if (modelRealBean.content.length() < 15) {
                                showToast(modelRealBean.name + shortContentHint);
                                return false;
                            }

                            textCount++;
                        } else if (modelRealBean.rating != 0) {
                            showToast(modelRealBean.name + shortContentHint);
                            return false;

                        }
                    }
                }

            }

            // flag is false only if a type 3 row was seen. Example: two filled detail rows show
            // "请再选择1项细节进行评价" and return false; three or more pass.
            if (!flag) {
                if (textCount == 0) {
                    showToast("请选择最少3项细节进行点评");
                    flag = false;
                } else if (textCount == 1) {
                    showToast("请再选择2项细节进行评价");
                    flag = false;
                } else if (textCount == 2) {
                    showToast("请再选择1项细节进行评价");
                    flag = false;
                } else {
                    flag = true;
                }
            }

            return flag;
        }
        return true;
    }

    public void showToast(String info) {
        ToastUtils.show(info);
    }

    //图片张数+特殊文字
    private void updateTipText(int wordCount, int photoCount) {
        // Shows "再加N张图片" plus tipText only when photos number under 5, every type 1 row has text
        // and at least three type 3 rows have text. Otherwise the tip is hidden. A photoCount of
        // -1 keeps the stored value.
        if (photoCount != -1) {
            this.photoCount = photoCount;
            if (this.photoCount >= 5) {
                setTipVisible(false);
                return;
            }
        }
        List<TopicInfoListBean> topicList = detailAdapter.getTopicList();
        int minRatedCount = 0;
        if (topicList != null) {
            for (int i = 0; i < topicList.size(); i++) {
                TopicInfoListBean modelRealBean = topicList.get(i);
                if (modelRealBean.type_id == 1) {
                    if (TextUtils.isEmpty(modelRealBean.content)) {
                        setTipVisible(false);
                        return;
                    }
                } else if (modelRealBean.type_id == 3) {
                    if (!TextUtils.isEmpty(modelRealBean.content)) {
                        minRatedCount++;
                    }
                }

            }
        }
        if (minRatedCount < 3) {
            setTipVisible(false);
            return;
        }

        setTipVisible(true);
        // Example: with 2 photos, N is 5 - 2 = 3; the color span covers the last five characters,
        // the tail of tipText.
        String tip = "再加" + (5 - this.photoCount) + "张图片" + tipText;
        SpannableString span = new SpannableString(tip);
        span.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, com.ralvadex.carmodel.R.color.carmodel_c_D9A658)), span.length() - 5, span.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tvTitleContent.setText(span);
    }

    public static void launch(Activity activity, String id) {
    }

    /**
     * 提交按钮
     */
    @OnClick(R2.id.tv_commit)
    public void onViewClicked() {
        // The "tijiao" event is tracked before any check. Nothing else happens while
        // PriceParser.isPublishBlocked() returns true.
        if (draft != null) {
            EventTracker.track("tijiao", draft.serialId);
        }
        if (!PriceParser.isPublishBlocked()) {
            // Video status 1 means still uploading and 3 means the upload failed; either one
            // blocks publishing with a toast.
            if (1 == mediaSelector.getVideoStatus()) {
                ToastUtils.show("视频上传中，请稍后");
                return;
            } else if (3 == mediaSelector.getVideoStatus()) {
                ToastUtils.show("视频上传失败，请重新上传");
                return;
            } else {
                boolean valid = validateContent();
                if (!valid) {
                    return;
                } else {
                    LoadingDialogs.show(this, "发布中...");
                    // The draft is saved before uploading so the failure handlers persist the
                    // current rows and video.
                    saveDraftState(); //保存草稿并上传图片
                    uploadPendingImages();
                }
            }
        }
    }

    private void uploadPendingImages() {
        // The leading existingImageIds.size() entries of currentMedia are images already on the
        // server, and their paths are used as-is. Only the remaining entries are uploaded, and a
        // list with only video or text goes straight to submitTopic.
        currentMedia = mediaSelector.mediaList;
        existingImageIds = mediaSelector.existingImageIds;
        if (CollectionUtils.isEmpty(currentMedia)) {//只有视频或者纯文本没有上传图片
            submitTopic();
        } else {//有图片
            int kepetImagesCount = existingImageIds.size();
            // Example: 5 media with 2 existing put the paths of entries 0 and 1 in uploadedUrls,
            // then leave entries 2 to 4 as three pending uploads.
            if (kepetImagesCount > 0) {
                uploadedUrls.clear();
                if (kepetImagesCount > 0) {//先添加已上传过的图片
                    for (int i = 0; i < kepetImagesCount; i++) {
                        String imagePath = currentMedia.get(i).getPath();
                        uploadedUrls.add(imagePath);
                    }
                }

                newMediaToUpload.clear();
                newMediaToUpload.addAll(currentMedia);
                //筛选需要上传的图片：去掉前面已上传过的
                for (int i = kepetImagesCount - 1; i >= 0; i--) {
                    // Removing from the back keeps the lower indices valid while the leading kept
                    // entries are dropped.
                    newMediaToUpload.remove(i);
                }
                int needUploadImageCount = newMediaToUpload.size();
                if (needUploadImageCount > 0) {//还有图片需要上传
                    // Cleared because onRequestSuccess rebuilds the kept paths itself once every
                    // upload has answered.
                    uploadedUrls.clear();
                    uploadedUrlMap.clear();
                    pendingUploadCount = needUploadImageCount;
                    ((CarPublishPresenter) presenter).uploadImages(this, UPLOAD_IMAGE_TAG, this, newMediaToUpload);
                } else {
                    submitTopic();
                }
            } else if (!CollectionUtils.isEmpty(currentMedia)) {//都未上传
                // No image is on the server yet, so the whole list is uploaded and each result is
                // keyed by its index.
                uploadedUrls.clear();
                uploadedUrlMap.clear();
                pendingUploadCount = currentMedia.size();
                ((CarPublishPresenter) presenter).uploadImages(this, UPLOAD_IMAGE_TAG, this, currentMedia);
            }
        }

    }

    //拼接文字
    public String buildTopicText() {
        // Joins rows of type 1 or 3 that have text as "#name content" lines, dropping the final
        // newline. Example: rows A and B give "#A text1\n#B text2". An empty or null list gives
        // "".
        List<TopicInfoListBean> iList = detailAdapter.getTopicList();
        String text = "";
        if (iList != null && iList.size() > 0) {
            for (int i = 0; i < iList.size(); i++) {
                TopicInfoListBean bean = iList.get(i);
                if ((bean.type_id == 1 || bean.type_id == 3) && !TextUtils.isEmpty(bean.content)) {
                    text += "#" + iList.get(i).name + " " + iList.get(i).content + "\n";
                }
            }
            if (text.length() > 0) {
                text = text.substring(0, text.length() - 1);
            }
            return text;
        }
        return text;
    }

    //提交数据
    private void submitTopic() {
        // Gathers the draft fields and the joined text, builds the tag list from clones of
        // draft.tagInfoList and joins uploadedUrls with commas. It then calls addKobei when
        // topicId is 0 or less and editKobei otherwise; results come back under ADD_KOBEI_TAG or
        // EDIT_KOBEI_TAG.
        String mPrice = draft.carPrice;
        String mContent = buildTopicText();
        String mFuel = draft.carFuel;
        String mFuelUnit = draft.fuelUnit;
        int mTipStore = draft.tipStore;
        String mBuyCarDate = draft.buyCarDate;
        String mCityId = draft.cityId;
        long mTopicId = draft.topicId;
        String mGuid = draft.guid;
        String mSerialId = draft.serialId;
        // An empty trimId is sent as -1; a non-numeric one throws NumberFormatException here.
        int mTrimId = TextUtils.isEmpty(draft.trimId) ? -1 : Integer.parseInt(draft.trimId);
        String csvStr = "";
        String mTitle = "";
        ArrayList<TopicInfoListBean> mListTagData = new ArrayList<>();
        ArrayList<TopicInfoListBean> tagInfoList = new ArrayList<>();
        if (draft.tagInfoList != null) {

            for (int i = 0; i < draft.tagInfoList.size(); i++) {
                tagInfoList.add((TopicInfoListBean) draft.tagInfoList.get(i).clone());
            }
        }


        // The type 5 row supplies the title. Other rows get a "#" prefix on the clone and are sent
        // only when they have text.
        if (tagInfoList != null) {
            for (int i = 0; i < tagInfoList.size(); i++) {
                TopicInfoListBean bean = tagInfoList.get(i);
                if (bean.type_id == 5) {
                    mTitle = bean.title;
                } else {
                    bean.name = "#" + bean.name;
                    if (bean.type_id == 1) {
                        if (!TextUtils.isEmpty(bean.content)) {
                            mListTagData.add(bean);
                        }
                    } else if (bean.type_id == 3 && !TextUtils.isEmpty(bean.content)) {
                        mListTagData.add(bean);
                    }
                }
            }
        }

        // Example: uploadedUrls [u1, u2, u3] give "u1,u2,u3"; an empty list sends "".
        if (!CollectionUtils.isEmpty(uploadedUrls)) {
            for (int i = 0; i < uploadedUrls.size(); i++) {
                if (i == 0) {
                    csvStr = uploadedUrls.get(i);
                } else {
                    csvStr += ("," + uploadedUrls.get(i));
                }
            }
        }

        if (mTopicId <= 0) {//新增

            ((CarPublishPresenter) presenter).addKobei(ADD_KOBEI_TAG, this, mSerialId, mTipStore, mBuyCarDate,
                    mPrice, mCityId, mFuel, mFuelUnit, mContent,
                    csvStr, mListTagData, mTrimId, mTitle);
        } else {

            ((CarPublishPresenter) presenter).editKobei(EDIT_KOBEI_TAG, this, mTopicId, mTipStore, mBuyCarDate,
                    mPrice, mCityId, mFuel, mFuelUnit, mContent,
                    mGuid, mSerialId, csvStr, mListTagData, mTrimId, mTitle);
        }
    }

    /**
     * Copies the adapter's current topic rows and the presenter's video id, cover and URL into the
     * draft, which setResultData returns and the failure handlers save.
     */
    private void saveDraftState() {
        draft.tagInfoList = detailAdapter.getTopicList();
        draft.videoId = ((CarPublishPresenter) presenter).getVideoId();
        draft.videoCoverUrl = ((CarPublishPresenter) presenter).getVideoCoverUrl();
        draft.videoUrl = ((CarPublishPresenter) presenter).getVideoUrl();
    }
}
