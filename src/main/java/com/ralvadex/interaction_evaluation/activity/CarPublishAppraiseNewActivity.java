/*
 * Runs a car-review publishing screen with two forms: a detail form (price, purchase month, city,
 * fuel, rating) handed on to CarPublishAppraiseDetailActivity, and an add-on form (30 or more
 * characters, up to nine images, one video) submitted from here through PublishPresenter2. Launch
 * extras, a local draft, server data or the presenter's publish check decide which form shows.
 * Image and video cells share photoItems, whose first cell tells other methods whether a video
 * leads, and selectedMedia, selectedPaths and topicImageUrls stay index-aligned with the image
 * cells. Publishing saves a draft, uploads images not loaded with the review, joins their paths
 * and submits; upload and submit failures save the draft.
 */
package com.ralvadex.interaction_evaluation.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import publish.CityManager;
import publish.DraftCallback;
import core.LoginHelper;
import publish.PublishPresenter2;
import publish.PublishView2;

import butterknife.BindView;

import com.ralvadex.interaction_evaluation.R;
import com.ralvadex.interaction_evaluation.R2;
import com.ralvadex.interaction_evaluation.adapter.CarPublishAppraiseAdapter;
import com.ralvadex.interaction_evaluation.bean.AddKobeiBeen;
import com.ralvadex.interaction_evaluation.bean.CloseBean;
import com.ralvadex.interaction_evaluation.bean.ConditionBeen;
import com.ralvadex.interaction_evaluation.bean.KobeiDraftbean;
import com.ralvadex.interaction_evaluation.bean.KobeiText;
import com.ralvadex.interaction_evaluation.bean.MultiTypeCarPublishAppraisePhotoItemBean;
import com.ralvadex.interaction_evaluation.bean.PictureUrlBeen;
import com.ralvadex.interaction_evaluation.bean.PubCheckBean;
import com.ralvadex.interaction_evaluation.bean.TagBean;
import com.ralvadex.interaction_evaluation.bean.TagListBean;
import com.ralvadex.interaction_evaluation.bean.TopicInfo;
import com.ralvadex.interaction_evaluation.bean.TopicInfoListBean;
import com.ralvadex.interaction_evaluation.fragment.CarEvaluationFragment;
import com.ralvadex.carmodel.adapter.CollectionUtils;
import com.ralvadex.interaction_evaluation.utils.DraftUtils;
import com.ralvadex.interaction_evaluation.utils.GsonHolder;
import com.ralvadex.interaction_evaluation.utils.LocationUtils;
import com.ralvadex.interaction_evaluation.utils.NumberUtils;
import com.ralvadex.interaction_evaluation.utils.PictureSelectHelper;
import com.ralvadex.interaction_evaluation.utils.SpaceItemDecoration;
import com.ralvadex.interaction_evaluation.utils.TextCleaner;
import com.ralvadex.interaction_evaluation.utils.TrackUtils;
import com.ralvadex.interaction_evaluation.utils.UserInfoUtils;
import com.ralvadex.interaction_evaluation.widget.ChooseDatePopup;
import com.ralvadex.interaction_evaluation.widget.RatingBar;
import com.ralvadex.clues.widget.multimodalitylist.inc.IBaseBean;
import com.ralvadex.interaction_evaluation.widget.multimodalitylist.inc.MultiTypeItemClickListener;
import com.ralvadex.interactionbase.activity.BaseInteractionActivity;
import com.ralvadex.libcommon.locate.model.CommonCityBean;
import com.ralvadex.libcommon.net.retrofit2.YCCallAdapter;
import com.ralvadex.libcommon.services.VideoUploadService;
import com.ralvadex.libcommon.tools.ActivityResultHelper;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.libcommon.tools.ToastUtils;
import com.ralvadex.libcommon.widgets.dialog.DialogBuilder;
import com.ralvadex.libcommon.widgets.dialog.DialogClickListener;
import com.ralvadex.libcommon.widgets.dialog.DialogItem;
import com.ralvadex.libcommon.widgets.loading.LoadingDialogs;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.sudi.route.annotation.ActivityRouter;
import com.sudi.route.annotation.IntentParam;
import com.drarono.viewmodel.carmodel.model.CarBean;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves three roles at once: click listener for the form controls, PublishView2.Callback
 * receiving the presenter's results by request tag, and
 * CarPublishAppraiseAdapter.PhotoItemListener receiving delete taps from image and video cells.
 */
@ActivityRouter(description = "口碑", interceptor = "uri_login_interceptor", path = "xuanche.publishrepulation")
public class CarPublishAppraiseNewActivity extends BaseInteractionActivity<PublishPresenter2>
        implements View.OnClickListener, PublishView2.Callback, CarPublishAppraiseAdapter.PhotoItemListener {

    /**
     * Request tags handed to presenter calls so that each callback can tell its request apart.
     */
    private static final String CONTENT_RESOURCE_REQUEST = "GET_CONTENT_RESOURCE";
    private static final String ADD_TOPICS_BY_IDS_REQUEST = "GET_ADD_TOPICS_BYIDS";
    /**
     * Extra keys shared with CarPublishAppraiseDetailActivity; openDetailPage writes them and
     * reads the same keys back from the returned intent.
     */
    public static final String DETAIL_INTENT_DATA_EXTRA = "publishdetailintentdata";
    public static final String TOPIC_IMAGES_PATH_EXTRA = "mTopicImagesPath";
    private static final String EDIT_KOBEI_REQUEST = "EDIT_KOBEI_NEW";
    private static final String TOPIC_DETAIL_REQUEST = "GET_TOPIC_DETAIL";
    private static final String EDIT_TO_KOBEI_REQUEST = "EDIT_TO_KOBEI_NEW";
    private static final String ADD_KOBEI_REQUEST = "ADD_KOBEI_NEW";
    /**
     * Launch extra; when it is 1 and both the launch and the saved draft carry a serial, the draft
     * is restored only if the two serials match.
     */
    public static final String FROM_CAR_LIST_EXTRA = "fromcarlist";
    private static final String TAGS_LIST_REQUEST = "GET_TAGS_LIST";
    private static final int REQUEST_CODE_PICK_PHOTO = 13333;
    private static final int REQUEST_CODE_OTHER = 14444;
    private static final String ADD_TO_KOBEI_REQUEST = "ADD_TO_KOBEI_NEW";
    /**
     * Key under which the city picker hands back the chosen city as JSON text, parsed in onClick.
     */
    private static final String PUBLISH_CITY_KEY = "KEY_PUBLISH_CITY";
    public static final String NEXT_DATA_EXTRA = "publishnextdata";
    public static final String HEADER_TITLE_EXTRA = "publishheadertitle";
    /**
     * Prefix of upload result tags; onImageUploaded strips it and parses the remainder as the
     * image's index in the upload batch.
     */
    private static final String UPLOAD_IMAGE_KEY = "uploadImage";
    public static final String TOPIC_IMAGES_EXTRA = "mTopicImages";
    public static final String IMAGE_LIST_EXTRA = "publishimagelist";
    private static final String PUB_CHECK_REQUEST = "PUBCHECK";
    /**
     * When this launch extra is 1, a successful publish or a CloseBean event returns result code
     * 2002 rather than 202.
     */
    private static final String FROM_PERSONAL_EXTRA = "frompersonal";
    /**
     * Key under which the car picker returns the chosen car as JSON, read in openCarSelect.
     */
    private static final String SELECT_CAR_KOBEI_EXTRA = "selectcarKobei";
    /**
     * Filled from the extra of the same key that the static open methods set; a non-empty value
     * turns on isSerialEditMode so the car picker stays within this serial.
     */
    @IntentParam(key = "serialId")
    public String serialId;
    @IntentParam(key = "serialName")
    public String serialName;
    /**
     * Parsed with Long.parseLong into topicId in initPageState, so a non-empty value must be
     * numeric or opening the page throws.
     */
    @IntentParam(key = "id")
    public String id;
    /**
     * Parsed into childKobeiId; a positive value opens the add form to edit that existing entry
     * and later routes submitKobei to editToKobei.
     */
    @IntentParam(key = "childId")
    public String childId;
    /**
     * Only the value 5 is tested; openWithSource sets it to fix the car to carName and carId, skip
     * server and draft loading, and open the add form.
     */
    @IntentParam(key = "source")
    public int source;
    @IntentParam(key = "carName")
    public String carName;
    /**
     * Trim id of the fixed car for source 5; validatePublishForm also overwrites it with the
     * presenter's trim id before checking it.
     */
    @IntentParam(key = "carId")
    public int carId;
    @BindView(R2.id.rl_root)
    RelativeLayout rlRoot;
    @BindView(R2.id.car_close)
    ImageView carClose;
    @BindView(R2.id.car_publish)
    TextView carPublish;
    @BindView(R2.id.tv_choose_car)
    TextView tvChooseCar;
    @BindView(R2.id.tv_car_price_unit)
    TextView tvCarPriceUnit;
    @BindView(R2.id.et_car_price)
    EditText etCarPrice;
    @BindView(R2.id.tv_choose_car_time)
    TextView tvChooseCarTime;
    @BindView(R2.id.tv_choose_car_city)
    TextView tvChooseCarCity;
    @BindView(R2.id.tv_car_fuel)
    TextView tvCarFuel;
    @BindView(R2.id.tv_car_fuel_name)
    TextView tvCarFuelName;
    @BindView(R2.id.et_car_fuel)
    EditText etCarFuel;
    @BindView(R2.id.car_rating_bar)
    RatingBar carRatingBar;
    /**
     * Created on first use in showChooseDate and reused; onDestroy dismisses and drops it.
     */
    private ChooseDatePopup datePopup;
    /**
     * Score on a 0 to 10 scale in steps of 2, set by onRatingChanged or from a draft; 0 means
     * unrated and blocks the detail form.
     */
    private int ratingScore;
    /**
     * True when launched with a serialId; unless a draft was restored, openCarSelect then limits
     * the picker to that serial.
     */
    private boolean isSerialEditMode;
    @BindView(R2.id.rl_add_root)
    RelativeLayout rlAddRoot;
    @BindView(R2.id.car_add_close)
    ImageView carAddClose;
    @BindView(R2.id.tv_add_choose_car)
    TextView tvAddChooseCar;
    @BindView(R2.id.et_add_kobei_content)
    EditText etAddKobeiContent;
    @BindView(R2.id.tv_add_content_tips)
    TextView tvAddContentTips;
    @BindView(R2.id.car_add_photo_content)
    FrameLayout carAddPhotoContent;
    @BindView(R2.id.tv_add_reson)
    TextView tvAddReson;
    @BindView(R2.id.car_add_publish)
    TextView carAddPublish;
    @BindView(R2.id.tv_reson)
    TextView tvReson;
    @BindView(R2.id.carmodel_add_scroll)
    NestedScrollView carmodelAddScroll;
    @BindView(R2.id.carmodel_scroll)
    ScrollView carmodelScroll;
    /**
     * Existing add-on entry being edited; above 0 it switches to add mode and selects editToKobei
     * over addToKobei.
     */
    private long childKobeiId;
    /**
     * Review that an add-on attaches to; set from the id extra, a draft, server data or the pub
     * check's firstReviewId, and reset to 0 when the pub check picks the detail form.
     */
    public long topicId;
    /**
     * Last car returned by the picker; onPubCheckLoaded and onPubCheckError pass it to the
     * presenter to show its name.
     */
    private CarBean selectedCar;
    /**
     * Cells of the photo grid: type 1 is an image, 2 the add-photo button, 3 the video cell, 4 the
     * add-video button. A video cell, when present, sits at index 0, which shifts image cells one
     * place later than their entries in selectedMedia.
     */
    private List<IBaseBean> photoItems = new ArrayList<>();
    private RecyclerView photoRecycler;
    private GridLayoutManager photoLayoutManager;
    private CarPublishAppraiseAdapter photoAdapter;
    /**
     * Chooses the add form (rlAddRoot) over the detail form (rlRoot); also decides which input
     * check onBackPressed runs and whether submitKobei sends anything.
     */
    private boolean isAddToTopic;
    private List<TagBean> tagList;
    private ConditionBeen conditionBean;
    /**
     * Images chosen for the add-on, in grid order. For images restored with a loaded review, the
     * path holds the matching entry of the review's picture list.
     */
    private List<LocalMedia> selectedMedia = new ArrayList<>();
    /**
     * Preview paths handed to the image viewer, one per selectedMedia entry and in the same order.
     */
    private ArrayList<String> selectedPaths = new ArrayList<>();
    /**
     * selectedMedia minus the leading images that came with the review, that is, only what
     * uploadImages still has to send.
     */
    private List<LocalMedia> pendingUploadMedia = new ArrayList<>();
    /**
     * Picture paths joined by submitKobei: the stored paths of images loaded with the review
     * first, then the URLs returned by uploads.
     */
    private ArrayList<String> uploadedUrls = new ArrayList<>();
    /**
     * Display URLs of images that came with the loaded review; they occupy the first positions of
     * selectedMedia, and their count tells the upload code how many leading entries to skip.
     */
    private ArrayList<String> topicImageUrls = new ArrayList<>();
    /**
     * Raw comma-separated image strings of a loaded review, forwarded to and returned from the
     * detail page.
     */
    private String topicImages;
    private String topicImagesPath;
    /**
     * Upload results keyed by the index parsed from each result tag; the batch is complete when
     * its size reaches uploadTotal.
     */
    private HashMap<Integer, String> uploadedUrlMap = new HashMap<>();
    private String cityId;
    /**
     * Purchase month as year-month-1 with no zero padding, built by showChooseDate or
     * parseBuyDate.
     */
    private String buyCarDate;
    private String cityName;
    /**
     * Character count of the add-on text, kept by the text watcher and shown by updateContentTips.
     */
    private int contentLength = 0;
    /**
     * Set when a local draft was restored; openCarSelect then offers every car rather than only
     * the launch serial.
     */
    private boolean isDraftRestored = false;
    /**
     * Default promotional text shown in the discard dialog and passed to the detail page;
     * onKobeiTextLoaded replaces it with server text.
     */
    private String resourceText = "有机会获得百元京东卡";
    /**
     * Number of images in the current upload batch; onImageUploaded submits once that many results
     * have arrived.
     */
    private int uploadTotal;
    /**
     * Draft restored locally or built from server data; openDetailPage uses its content, tags,
     * pictures and video while the detail page has not returned anything yet.
     */
    private KobeiDraftbean lastDraft;
    /**
     * Draft returned by the detail page; takes priority over lastDraft in openDetailPage and
     * saveDraft.
     */
    public KobeiDraftbean editedDraft;
    /**
     * Video upload state: 0 none, 1 uploading, 2 uploaded, 3 failed. Publishing is refused in
     * states 1 and 3.
     */
    private int videoUploadStatus;
    /**
     * Identifier from the loaded review, sent with editToKobei and to the detail page.
     */
    private String guid;
    /**
     * 1 for a fuel car (consumption in L/100KM), 2 for an electric car (range in KM), as set by
     * fillFromDraft and onPubCheckLoaded.
     */
    private int carType = 1;
    /**
     * Image list returned by the detail page and sent back to it on the next opening.
     */
    private ArrayList<LocalMedia> publishImageList;
    /**
     * Snapshot built by saveDraft and stored by DraftUtils after failures or on discard; null
     * until saveDraft first runs.
     */
    private KobeiDraftbean draftToSave;
    private String topicTitle;
    /**
     * Launch flags read in onCreate; see FROM_CAR_LIST_EXTRA and FROM_PERSONAL_EXTRA.
     */
    private int fromCarList = 0;
    private int fromPersonal = 0;
    /**
     * One object reused across openDetailPage calls and overwritten field by field each time.
     */
    public KobeiDraftbean detailDraft = new KobeiDraftbean();

    /**
     * Registers for EventBus so closePage can receive a CloseBean, creates the presenter, then
     * reads the launch flags. initPresenter must come before initPageState because the latter
     * calls the presenter at once.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        initPresenter();
        fromPersonal = getIntent().getIntExtra(FROM_PERSONAL_EXTRA, 0);
        fromCarList = getIntent().getIntExtra(FROM_CAR_LIST_EXTRA, 0);
        initPageState();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.interaction_evaluation_publish_appraise_new_activity;
    }

    /**
     * Opens the detail form for a given serial, with request code 201.
     */
    public static void openForSerial(Activity activity, CarEvaluationFragment fragment, String serialId, String serialName) {
        Intent intent = new Intent(activity, CarPublishAppraiseNewActivity.class);
        intent.putExtra("serialId", serialId);
        intent.putExtra("serialName", serialName);
        start(activity, fragment, intent, 201);
    }

    /**
     * Opens a blank form from the personal page; request code 2001 and the fromPersonal flag pair
     * with result code 2002.
     */
    public static void openFromPersonal(Activity activity, CarEvaluationFragment fragment, int fromPersonal) {
        Intent intent = new Intent(activity, CarPublishAppraiseNewActivity.class).putExtra(FROM_PERSONAL_EXTRA, fromPersonal);
        start(activity, fragment, intent, 2001);
    }

    /**
     * Opens the form from the reviews list: the list's fragment gets the result (201: 202 with
     * publishSuccess; 2001 from the personal page: 2002), or the activity when there is no
     * fragment.
     */
    private static void start(Activity activity, CarEvaluationFragment fragment, Intent intent, int requestCode) {
        // Fragment.startActivityForResult throws when the fragment is not attached, so isAdded is
        // checked before using it.
        if (fragment != null && fragment.isAdded()) {
            fragment.startActivityForResult(intent, requestCode);
        } else if (activity != null) {
            activity.startActivityForResult(intent, requestCode);
        }
    }

    /**
     * Same intent as openFromCarList, but the result goes to the activity with request code 201;
     * activity must be non-null.
     */
    public static void startForCarResult(Activity activity, String serialId, String serialName, int selectCar) {
        Intent intent = createCarListIntent(activity, serialId, serialName, selectCar);
        activity.startActivityForResult(intent, 201);
    }

    public static void openFromCarList(Activity activity, CarEvaluationFragment fragment, String serialId, String serialName, int selectCar) {
        Intent intent = createCarListIntent(activity, serialId, serialName, selectCar);
        start(activity, fragment, intent, 201);
    }

    /**
     * selectCar goes into FROM_CAR_LIST_EXTRA; a value of 1 makes loadInitialData restore only a
     * draft of the same serial.
     */
    public static Intent createCarListIntent(Activity activity, String serialId, String serialName, int selectCar) {
        Intent intent = new Intent(activity, CarPublishAppraiseNewActivity.class);
        intent.putExtra("serialId", serialId);
        intent.putExtra("serialName", serialName);
        intent.putExtra(CarPublishAppraiseNewActivity.FROM_CAR_LIST_EXTRA, selectCar);
        return intent;
    }

    /**
     * Opens an existing review or add-on by id and childId from the personal page, with request
     * code 2001.
     */
    public static void openFromPersonalWithIds(Activity activity, CarEvaluationFragment fragment, String serialId, String serialName, String id, String childId, int fromPersonal) {
        Intent intent = new Intent(activity, CarPublishAppraiseNewActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("childId", childId);
        intent.putExtra("serialId", serialId);
        intent.putExtra("serialName", serialName);
        intent.putExtra(CarPublishAppraiseNewActivity.FROM_PERSONAL_EXTRA, fromPersonal);
        start(activity, fragment, intent, 2001);
    }

    /**
     * Like openFromPersonalWithIds but with request code 201 and no personal flag, so success
     * returns 202.
     */
    public static void openWithIds(Activity activity, CarEvaluationFragment fragment, String serialId, String serialName, String id, String childId) {
        Intent intent = new Intent(activity, CarPublishAppraiseNewActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("childId", childId);
        intent.putExtra("serialId", serialId);
        intent.putExtra("serialName", serialName);
        start(activity, fragment, intent, 201);
    }

    /**
     * Launches without a result. Source 5 fixes the car to carName and carId, so the car labels
     * are not clickable and loadInitialData skips server and draft loading.
     */
    public static void openWithSource(Activity activity, String serialId, String carName, int carId, String id) {
        Intent intent = new Intent(activity, CarPublishAppraiseNewActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("source", 5);
        intent.putExtra("serialId", serialId);
        intent.putExtra("carName", carName);
        intent.putExtra("carId", carId);
        activity.startActivity(intent);
    }

    /**
     * 初始化页面状态
     */
    private void initPageState() {
        // The watcher is added first so text filled in later by a draft or server data also
        // updates contentLength and the tip.
        addKobeiTextWatcher();
        if (!TextUtils.isEmpty(serialId)) {
            isSerialEditMode = true;
            presenter.setSerialId(serialId);//口碑车系id
        }
        presenter.setSerialName(serialName);//车系名称
        if (!TextUtils.isEmpty(id))
            topicId = Long.parseLong(id);
        if (!TextUtils.isEmpty(childId))
            childKobeiId = Long.parseLong(childId);
        // A child entry to edit or a fixed-car launch opens the add form; otherwise the detail
        // form shows first, which a restored draft or the pub check can still switch.
        if (childKobeiId > 0 || source == 5) {
            isAddToTopic = true;
            rlAddRoot.setVisibility(View.VISIBLE);
            rlRoot.setVisibility(View.GONE);
        } else {
            rlAddRoot.setVisibility(View.GONE);
            rlRoot.setVisibility(View.VISIBLE);
        }
        carClose.setOnClickListener(this);
        carAddClose.setOnClickListener(this);
        tvChooseCar.setOnClickListener(this);
        tvAddChooseCar.setOnClickListener(this);
        tvCarPriceUnit.setOnClickListener(this);//购车价格单位
        tvChooseCarTime.setOnClickListener(this);//选择购车时间
        tvChooseCarCity.setOnClickListener(this);//选择城市
        tvCarFuel.setOnClickListener(this);//单位，燃料类型
        carPublish.setOnClickListener(this);//下一步
        carAddPublish.setOnClickListener(this);//提交发布
        loadInitialData();
        setupPhotoRecycler();
        setupTouchAndFilters();
    }

    /**
     * 内容输入监听回调
     */
    private void addKobeiTextWatcher() {
        etAddKobeiContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Counts every char, spaces and line breaks included, the same measure
                // validatePublishForm applies with its 30-character minimum.
                contentLength = s.length();
                updateContentTips();
            }
        });
    }

    /**
     * Builds the three-column grid in code, starting as [add-photo, add-video]. It is attached to
     * carAddPhotoContent only in add mode; fillFromDraft and onPubCheckLoaded attach or detach it
     * when the mode changes later.
     */
    private void setupPhotoRecycler() {
        float imageSpace = getResources().getDimension(R.dimen.x5);
        SpaceItemDecoration decoration = new SpaceItemDecoration((int) imageSpace);
        photoRecycler = new RecyclerView(this);
        photoRecycler.addItemDecoration(decoration);
        photoRecycler.setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);
        photoLayoutManager = new GridLayoutManager(this, 3);
        photoRecycler.setLayoutManager(photoLayoutManager);
        // With nested scrolling off, drags on the grid scroll the surrounding NestedScrollView
        // rather than the grid.
        photoRecycler.setNestedScrollingEnabled(false);
        photoRecycler.setAdapter(getPhotoAdapter());
        addPhotoItems(0);
        getPhotoAdapter().setData(photoItems);
        setupPhotoItemClicks();
        if (isAddToTopic)
            carAddPhotoContent.addView(photoRecycler);
    }

    /**
     * 加载标签、文案、默认城市以及话题详情或本地草稿
     */
    private void loadInitialData() {
        presenter.getTagList(TAGS_LIST_REQUEST);
        presenter.getContentResource(CONTENT_RESOURCE_REQUEST);
        loadDefaultCity();
        // Unless the car is fixed, one source fills the form: childKobeiId with topicId loads the
        // existing add-on entry, topicId alone loads the full review, and neither falls back to
        // the local draft.
        if (source != 5) {
            if (topicId > 0L && childKobeiId > 0L) {
                presenter.getAddTopicsByIds(ADD_TOPICS_BY_IDS_REQUEST, childKobeiId);
            } else if (topicId > 0L) {
                presenter.getTopicDetail(TOPIC_DETAIL_REQUEST, topicId);
            } else {
                DraftUtils.loadDraft(this, new DraftCallback() {
                    @Override
                    public void onDraftLoaded(KobeiDraftbean draftbean) {
                        // Only a draft flagged isSave is restored; restoring sets isDraftRestored
                        // and keeps the draft as lastDraft for openDetailPage.
                        if (draftbean != null && draftbean.isSave) {
                            // From the car list with both serials known, a draft of another serial
                            // is skipped; in every other case the draft is restored.
                            if (fromCarList == 1
                                    && !TextUtils.isEmpty(serialId)
                                    && !TextUtils.isEmpty(draftbean.serialId)) {
                                // 从车型列表进入时只恢复同一车系的草稿
                                if (draftbean.serialId.equals(serialId)) {
                                    isDraftRestored = true;
                                    fillFromDraft(draftbean);
                                    lastDraft = draftbean;
                                }
                            } else {
                                isDraftRestored = true;
                                fillFromDraft(draftbean);
                                lastDraft = draftbean;
                            }
                        }
                    }

                    @Override
                    public void onLoadFailed() {

                    }

                    @Override
                    public void onLoadFinished() {

                    }
                });
            }
        } else {
            // Fixed car: the click listeners set in initPageState are removed so the car cannot be
            // changed, and the presenter gets the name and trim id from the launch extras.
            tvChooseCar.setOnClickListener(null);
            tvAddChooseCar.setOnClickListener(null);
            tvChooseCar.setText(carName);
            tvAddChooseCar.setText(carName);
            presenter.setCarName(carName);
            presenter.setTrimId(carId);
        }
        // In add mode, refreshes the counter tip if the content box already holds text; the length
        // test reads the tip text, not the content.
        if (isAddToTopic) {
            contentLength = etAddKobeiContent.getText().length();
            if (!TextUtils.isEmpty(etAddKobeiContent.getText().toString()) && tvAddContentTips.getText() != null
                    && tvAddContentTips.getText().length() < 30) {
                // The span covers just the number: the prefix is 5 chars and the suffix 6, so for
                // contentLength 12 the text holds 18 and the span runs from 5 to 7.
                SpannableString ss = new SpannableString("加油，还差" + (30 - contentLength) + "个字即可发布");
                ss.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this,
                                R.color.interaction_evaluation_3377FF)),
                        5, ss.length() - 6,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                tvAddContentTips.setText(ss);
            }
        }
    }

    /**
     * Created on first use so grid setup, resetForm and the cell callbacks share one adapter; the
     * activity is passed for both constructor arguments.
     */
    private CarPublishAppraiseAdapter getPhotoAdapter() {
        if (photoAdapter == null) {
            photoAdapter = new CarPublishAppraiseAdapter(this, this);
        }
        return photoAdapter;
    }

    /**
     * Appends the two trailing buttons used when no video exists: add-photo (type 2) carrying
     * selectSize, the count already chosen, and add-video (type 4).
     */
    private void addPhotoItems(int size) {
        MultiTypeCarPublishAppraisePhotoItemBean btf = new MultiTypeCarPublishAppraisePhotoItemBean();
        btf.type_id = 1;
        btf.type = 2;
        btf.selectSize = size;
        MultiTypeCarPublishAppraisePhotoItemBean sub = new MultiTypeCarPublishAppraisePhotoItemBean();
        sub.type_id = 2;
        sub.type = 4;
        photoItems.add(btf);
        photoItems.add(sub);
    }

    /**
     * Dispatches taps by cell type: 1 previews images, 2 opens the gallery, 3 retries a failed
     * video upload, 4 opens the video recorder.
     */
    private void setupPhotoItemClicks() {
        getPhotoAdapter().setOnItemClickListener(new MultiTypeItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, Object data, int position) {
                if (data instanceof MultiTypeCarPublishAppraisePhotoItemBean) {
                    int type = ((MultiTypeCarPublishAppraisePhotoItemBean) data).type;
                    if (1 == type) {
                        // With a video cell at index 0, image cells sit one place later than their
                        // paths; tapping position 2 in [video, img0, img1] previews index 1.
                        int imageIndex = 3 == ((MultiTypeCarPublishAppraisePhotoItemBean) photoItems.get(0)).type ? position - 1 : position;
                        PictureSelectHelper.previewImages(CarPublishAppraiseNewActivity.this, selectedPaths, imageIndex, false);
                    } else if (2 == type) {
                        TrackUtils.track("tupianshangchuan",
                                presenter.getSerialId());
                        // Passes selectedMedia so the picker opens with the current choices; the
                        // result comes back in onActivityResult under request code 188.
                        PictureSelectHelper.openGallery(CarPublishAppraiseNewActivity.this,
                                com.luck.picture.lib.config.PictureMimeType.ofImage(), true, selectedMedia,
                                2, 9, 1, 188);
                    } else if (3 == type) {
                        // Only the video cell at index 0 reacts. An upload in progress (1) or done
                        // (2) ignores taps; a failed one (3) re-attaches the listener and restarts
                        // the upload.
                        if (position != 0) {
                            return;
                        }
                        if (CollectionUtils.isEmpty(photoItems)) {
                            return;
                        }
                        int currentStatus = ((MultiTypeCarPublishAppraisePhotoItemBean) photoItems.get(0)).cuttentStatus;
                        if (currentStatus != 2) {
                            if (currentStatus == 3) {
                                // 上传失败时重新上传视频
                                listenVideoUpload(position);
                                LoginHelper.restartVideoUpload();
                            }
                        }

                    } else if (4 == type) {
                        TrackUtils.track("tianjiashipin",
                                presenter.getSerialId());
                        // Nickname and car name fall back to empty strings, so the title never
                        // contains the text null.
                        String userName = TextUtils.isEmpty(UserInfoUtils.getNickName()) ? "" : UserInfoUtils.getNickName();
                        String yeChiCarName = TextUtils.isEmpty(presenter.getCarName()) ? "" : presenter.getCarName();
                        String filePath = TextUtils.isEmpty(presenter.getSerialName()) ? "" : presenter.getSerialName();
                        String userId = TextUtils.isEmpty(presenter.getSerialId()) ? "" : presenter.getSerialId();
                        String title = userName + "的" + yeChiCarName + "用车点评";
                        // The recorder receives the serial name, the serial id and the built
                        // title.
                        LoginHelper.openVideoRecorder(CarPublishAppraiseNewActivity.this, filePath, userId, title, -1);
                        // position is the add-video cell's index; onStart later removes that cell
                        // and puts the video cell at index 0.
                        listenVideoUpload(position);
                    }
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, Object data, int position) {
                return false;
            }
        });
    }

    /**
     * Only the add-photo button, for grids that already start with a video cell.
     */
    private void addPhotoItem(int size) {
        MultiTypeCarPublishAppraisePhotoItemBean btf = new MultiTypeCarPublishAppraisePhotoItemBean();
        btf.type_id = 1;
        btf.type = 2;
        btf.selectSize = size;

        photoItems.add(btf);

    }

    /**
     * Only the add-video button, for a grid holding 9 images and no video.
     */
    private void addAddItem() {
        MultiTypeCarPublishAppraisePhotoItemBean sub = new MultiTypeCarPublishAppraisePhotoItemBean();
        sub.type_id = 2;
        sub.type = 4;
        photoItems.add(sub);
    }

    @SuppressLint("ClickableViewAccessibility")
    private void setupTouchAndFilters() {
        // Touching either scroll view hides the keyboard; returning false lets the scroll carry
        // on.
        carmodelScroll.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                presenter.hideKeyboard(CarPublishAppraiseNewActivity.this,
                        etCarFuel, etCarPrice);
                return false;
            }
        });
        carmodelAddScroll.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                presenter.hideKeyboard(CarPublishAppraiseNewActivity.this,
                        etCarFuel, etCarPrice);
                return false;
            }
        });
        carRatingBar.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float ratingCount) {
                TrackUtils.track("pingfen",
                        presenter.getSerialId());
                onRatingChanged(ratingCount);
            }
        });
        // Price input: at most 8 digits before the point and 2 after, and a point typed into an
        // empty field becomes 0 followed by the point.
        etCarPrice.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // Rules are checked against the current text, not the insert position. With 12.3
                // the fraction part .3 has length 2, so one more digit is allowed; with 12.34 it
                // has length 3 and further typing is rejected. With 8 digits and no point, further
                // typing is rejected.
                if ((source.equals(".") && dest.toString().length() == 0)) {
                    return "0.";
                }
                if (dest.toString().contains(".")) {
                    int index = dest.toString().indexOf(".");
                    String mlen = dest.toString().substring(index);
                    String integerValue = dest.toString().substring(0, index);
                    if (mlen.length() == 3 || integerValue.length() >= 8) {
                        return "";
                    }
                } else {
                    if (dest.toString().length() >= 8) {
                        return "";
                    }
                }
                return null;
            }
        }});
        // Fuel input follows the same rules as the price, with at most 7 digits before the point.
        etCarFuel.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                if ((source.equals(".") && dest.toString().length() == 0)) {
                    return "0.";
                }
                if (dest.toString().contains(".")) {
                    int index = dest.toString().indexOf(".");
                    String mlen = dest.toString().substring(index);
                    String integerValue = dest.toString().substring(0, index);
                    if (mlen.length() == 3 || integerValue.length() >= 7) {
                        return "";
                    }
                } else {
                    if (dest.toString().length() >= 7) {
                        return "";
                    }
                }
                return null;
            }
        }});
        etAddKobeiContent.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // 如果内容可以滚动，禁止父容器拦截滚动事件
                if (isEditTextScrollable(etAddKobeiContent)) {
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                    // 监听 ACTION_UP，在结束时允许父视图拦截
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        v.getParent().requestDisallowInterceptTouchEvent(false);
                    }
                }
                return false;
            }
        });
    }

    /**
     * Returns true when the text is scrolled down or not yet at its bottom. Example: layout height
     * 500, view height 300, padding 20 top and bottom give a visible 260 and maxScroll 240, so at
     * scrollY 0 it returns true because 0 < 239. Short text makes maxScroll zero or negative,
     * giving false.
     */
    private boolean isEditTextScrollable(EditText editText) {
        int scrollY = editText.getScrollY();
        int maxScroll = editText.getLayout().getHeight() - (editText.getHeight() - editText.getCompoundPaddingTop() - editText.getCompoundPaddingBottom());
        if (maxScroll == 0) return false;
        return scrollY > 0 || scrollY < maxScroll - 1;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful return of gallery code 188 is handled; the returned list replaces
        // selectedMedia outright, so previews and cells are rebuilt from scratch.
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 188:
                    selectedMedia.clear();
                    selectedPaths.clear();
                    selectedMedia = PictureSelector.obtainMultipleResult(data);
                    syncSelectedImages();
                    break;
                default:
                    break;

            }
        }
    }

    /**
     * Appends one preview path per selected image: leading images loaded with the review use their
     * display URL from topicImageUrls, the rest their path. Callers clear selectedPaths first.
     * Example: 2 loaded images plus 1 new pick give [url0, url1, path2].
     */
    private void syncSelectedImages() {
        if (!CollectionUtils.isEmpty(selectedMedia)) {
            for (int i = 0; i < selectedMedia.size(); i++) {
                int topicImageSize = topicImageUrls.size();
                if (topicImageSize > 0 && i < topicImageSize)
                    selectedPaths.add(topicImageUrls.get(i));
                else
                    selectedPaths.add(selectedMedia.get(i).getPath());
            }
        }
        if (!CollectionUtils.isEmpty(selectedMedia)) {
            rebuildPhotoItems();
        }
    }

    /**
     * Rebuilds the grid from selectedMedia, keeping a video cell at index 0 if there is one.
     */
    private void rebuildPhotoItems() {
        if (CollectionUtils.isEmpty(selectedMedia)) {
            return;
        }
        if (CollectionUtils.isEmpty(photoItems))
            return;
        // With a video and 4 images: [video, img0..img3, add-photo]; with 9 images the add-photo
        // button is left out. The loop removes from the end and stops above 0 so the video cell
        // survives.
        if (3 == ((MultiTypeCarPublishAppraisePhotoItemBean) photoItems.get(0)).type) {
            for (int i = photoItems.size() - 1; i > 0; i--) {
                photoItems.remove(i);
            }
            int selectedSize = selectedMedia.size();
            for (int i = 0; i < selectedSize; i++) {
                addImageItem(i);
                if (i == selectedSize - 1) {
                    if (9 != selectedSize) {
                        addPhotoItem(selectedSize);
                    }
                }
            }
            getPhotoAdapter().clearData();
            getPhotoAdapter().setData(photoItems);
        } else {
            // Without a video, 4 images give [img0..img3, add-photo, add-video]; 9 images give
            // [img0..img8, add-video], since the grid takes at most 9 images.
            photoItems.clear();
            int selectedSize = selectedMedia.size();
            for (int i = 0; i < selectedSize; i++) {
                addImageItem(i);
                if (i == selectedSize - 1) {
                    if (9 == selectedSize) {
                        addAddItem();
                    } else {
                        addPhotoItems(selectedSize);
                    }
                }
            }
            getPhotoAdapter().clearData();
            getPhotoAdapter().setData(photoItems);
        }
    }

    /**
     * Image cell for selectedMedia entry index, showing the display URL for leading images loaded
     * with the review and the path otherwise.
     */
    private void addImageItem(int index) {
        MultiTypeCarPublishAppraisePhotoItemBean btf = new MultiTypeCarPublishAppraisePhotoItemBean();
        btf.type_id = 1;
        btf.type = 1;
        int topicImageSize = topicImageUrls.size();
        if (topicImageSize > 0 && index < topicImageSize) {
            btf.url = topicImageUrls.get(index);
        } else {
            btf.url = selectedMedia.get(index).getPath();
        }
        photoItems.add(btf);
    }

    /**
     * Handles a CloseBean posted on EventBus, delivered on the main thread; finishes with the same
     * result as a successful publish.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void closePage(CloseBean desBean) {
        Intent intent = new Intent();
        intent.putExtra("publishSuccess", true);
        if (fromPersonal == 1) {
            setResult(2002, intent);
        } else {
            setResult(202, intent);
        }
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering pairs with the register in onCreate so the destroyed activity stops
        // receiving events; the popup is dismissed so its window is not left open.
        EventBus.getDefault().unregister(this);
        if (datePopup != null) {
            if (datePopup.isShowing()) {
                datePopup.dismiss();
            }
            datePopup = null;
        }
    }

    /**
     * Checks the detail form in order: car, price, purchase time, city, rating, then price above
     * 0, toasting the first problem. The labels count as empty while they show their placeholder
     * text.
     */
    public boolean validateDetailForm() {
        String carName = tvChooseCar.getText().toString();
        String price = etCarPrice.getText().toString();
        String chooseCarTime = tvChooseCarTime.getText().toString();
        String city = tvChooseCarCity.getText().toString();

        if (TextUtils.isEmpty(carName)) {
            showToast("请选择车型");
            return false;
        }
        if (carName.equals("请选择车型")) {
            showToast("请选择车型");
            return false;
        }
        if (TextUtils.isEmpty(price)) {
            showToast("请输入裸车价");
            return false;
        }
        if (chooseCarTime.equals("请选择") || TextUtils.isEmpty(chooseCarTime)) {
            showToast("请选择购买时间");
            return false;
        }
        if (TextUtils.isEmpty(city) || city.equals("请选择")) {
            showToast("请选择购车城市");
            return false;
        }
        if (ratingScore == 0) {
            showToast("请选择评分");
            return false;
        }
        // The parsed price is cast to int, so a price such as 0.5 truncates to 0 and is rejected;
        // a price from 1 up passes.
        if ((int) NumberUtils.parseNumber(price) == 0) {
            ToastUtils.show("裸车价必须大于0");
            return false;
        }

        return true;
    }

    /**
     * Collects the detail-form values into detailDraft and opens CarPublishAppraiseDetailActivity.
     * Content, tags, pictures and video come from editedDraft if the detail page already returned
     * one, else from lastDraft, else are cleared.
     */
    public void openDetailPage() {

        Intent intent = new Intent(this, CarPublishAppraiseDetailActivity.class);
        detailDraft.carType = carType;
        detailDraft.topicId = topicId;
        detailDraft.guid = guid;
        detailDraft.tipStore = ratingScore;
        detailDraft.chooseCarTime = tvChooseCarTime.getText().toString();
        detailDraft.carPrice = etCarPrice.getText().toString();
        detailDraft.fuelUnit = tvCarFuel.getText().toString();
        detailDraft.carFuel = etCarFuel.getText().toString();
        detailDraft.cityName = cityName;
        detailDraft.serialId = presenter.getSerialId();
        detailDraft.trimId = presenter.getTrimId() + "";
        detailDraft.mTagBeans = tagList;
        detailDraft.resourceText = resourceText;
        detailDraft.cityId = cityId;
        detailDraft.carName = tvChooseCar.getText().toString();
        detailDraft.isAddToTopic = isAddToTopic;
        detailDraft.buyCarDate = buyCarDate;
        // In this branch isSave is not touched and keeps whatever detailDraft held before.
        if (editedDraft != null) {
            detailDraft.tagInfoList = editedDraft.tagInfoList;
            detailDraft.kobeiContent = editedDraft.kobeiContent;
            detailDraft.picList = editedDraft.picList;
            detailDraft.videoId = editedDraft.videoId;
            detailDraft.videoCoverUrl = editedDraft.videoCoverUrl;
            detailDraft.videoUrl = editedDraft.videoUrl;
        } else {
            if (lastDraft != null) {
                detailDraft.tagInfoList = lastDraft.tagInfoList;
                detailDraft.kobeiContent = lastDraft.kobeiContent;
                detailDraft.picList = lastDraft.picList;
                detailDraft.videoId = lastDraft.videoId;
                detailDraft.videoCoverUrl = lastDraft.videoCoverUrl;
                detailDraft.videoUrl = lastDraft.videoUrl;
                detailDraft.isSave = lastDraft.isSave;
            } else {
                detailDraft.tagInfoList = null;
                detailDraft.kobeiContent = null;
                detailDraft.picList = null;
                detailDraft.videoId = null;
                detailDraft.videoCoverUrl = null;
                detailDraft.videoUrl = null;
                detailDraft.isSave = false;
            }
        }
        intent.putExtra(DETAIL_INTENT_DATA_EXTRA, detailDraft);
        intent.putExtra(IMAGE_LIST_EXTRA, publishImageList);
        intent.putExtra(TOPIC_IMAGES_EXTRA, topicImages);
        intent.putExtra(TOPIC_IMAGES_PATH_EXTRA, topicImagesPath);
        intent.putExtra(HEADER_TITLE_EXTRA, topicTitle);
        // startForResult gives an Observable of the result intent; a null observable means no
        // result is handled.
        Observable<Intent> observable = ActivityResultHelper.startForResult(this, intent);
        if (null != observable) {
            observable.subscribe(new Observer<Intent>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(Intent o) {
                    onIntentResult(o);
                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onComplete() {

                }

                // Stored so the next openDetailPage and saveDraft reuse what was entered on the
                // detail page; a null intent keeps the earlier values.
                public void onIntentResult(Intent data) {
                    if (null != data) {
                        editedDraft = (KobeiDraftbean) data.getSerializableExtra(DETAIL_INTENT_DATA_EXTRA);
                        publishImageList = data.getParcelableArrayListExtra(IMAGE_LIST_EXTRA);
                        topicImages = data.getStringExtra(TOPIC_IMAGES_EXTRA);
                        topicImagesPath = data.getStringExtra(TOPIC_IMAGES_PATH_EXTRA);
                    }
                }
            });

        }
    }


    /**
     * After the detail form passes, asks the presenter to check trim, price and fuel values; the
     * onSubmitNext callback then opens the detail page.
     */
    public void goNextStep() {
        if (validateDetailForm()) {
            presenter.checkNextStep(NEXT_DATA_EXTRA,
                    presenter.getTrimId(), etCarPrice.getText().toString(), tvCarFuel.getText().toString(), etCarFuel.getText().toString());
        }
    }

    /**
     * 重置评分并加载默认城市的信息
     */
    private void loadDefaultCity() {
        carRatingBar.setStar(0.0f);
        String cityShortName = LocationUtils.getCityName();
        if (!TextUtils.isEmpty(cityShortName)) {
            tvChooseCarCity.setText(cityShortName);
            cityName = cityShortName;
        }
        // cityId is taken even when the city name is empty and the label keeps its placeholder.
        cityId = LocationUtils.getCityId();
    }

    /**
     * 草稿数据的回显处理
     */
    private void fillFromDraft(KobeiDraftbean draftbean) {
        // Mode comes from the draft: the add form shows and gets the photo grid, or the detail
        // form shows. removeAllViews runs first because a view that already has a parent cannot be
        // added again.
        isAddToTopic = draftbean.isAddToTopic;
        carAddPhotoContent.removeAllViews();
        if (isAddToTopic) {
            rlRoot.setVisibility(View.GONE);
            rlAddRoot.setVisibility(View.VISIBLE);
            carAddPhotoContent.addView(photoRecycler);
            topicId = draftbean.topicId;
        } else {
            rlRoot.setVisibility(View.VISIBLE);
            rlAddRoot.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(draftbean.serialId))
            presenter.setSerialId(draftbean.serialId);
        if (!TextUtils.isEmpty(draftbean.carName)) {
            tvChooseCar.setText(draftbean.carName);
            tvAddChooseCar.setText(draftbean.carName);
            presenter.setCarName(draftbean.carName);
        }

        // trimId is a String in the draft and is parsed for the presenter.
        if (!TextUtils.isEmpty(draftbean.trimId)) {
            presenter.setTrimId(NumberUtils.parseInt(draftbean.trimId));
        }
        etCarPrice.setText(draftbean.carPrice);
        tvChooseCarTime.setText(draftbean.chooseCarTime);
        buyCarDate = draftbean.buyCarDate;
        // City comes from the draft only when both name and id exist; otherwise the current
        // location is used.
        if (!TextUtils.isEmpty(draftbean.cityName) && !TextUtils.isEmpty(draftbean.cityId)) {
            tvChooseCarCity.setText(draftbean.cityName);
            cityName = draftbean.cityName;
            cityId = draftbean.cityId;
        } else {
            tvChooseCarCity.setText(LocationUtils.getCityName());
            cityName = LocationUtils.getCityName();
            cityId = LocationUtils.getCityId();
        }

        etCarFuel.setText(draftbean.carFuel);
        // tipStore uses the 0 to 10 scale while the bar shows stars, so it is halved with integer
        // division: 8 gives 4 stars, 7 gives 3.
        if (draftbean.tipStore > 0) {
            carRatingBar.setStar(draftbean.tipStore / 2);
            ratingScore = draftbean.tipStore;
        } else {
            carRatingBar.setStar(0.0f);
        }
        // Setting the content also fires the text watcher, so the counter follows the restored
        // text.
        etAddKobeiContent.setText(draftbean.kobeiContent);
        // carType 2 switches the fuel row to range with unit KM; any other value shows consumption
        // in L/100KM.
        if (2 == draftbean.carType) {
            //电车  单位KM 燃油量：纯电里程
            tvCarFuelName.setText("纯电里程");
            tvCarFuel.setText("KM");
            carType = 2;
        } else {
            //油车  单位L/100KM 燃油量：用车油耗
            tvCarFuel.setText("L/100KM");
            tvCarFuelName.setText("用车油耗");
            carType = 1;
        }
        presenter.setCarType(carType);

        String videoId = draftbean.videoId;
        String videoCoverUrl = draftbean.videoCoverUrl;
        String videoUrl = draftbean.videoUrl;
        // A video already uploaded is restored into the presenter and shown as a finished video
        // cell (status 2).
        if (!TextUtils.isEmpty(videoId)) {
            presenter.setVideoId(videoId);
            presenter.setVideoCoverUrl(videoCoverUrl);
            presenter.setVideoUrl(videoUrl);
            addVideoItem(2);
        }

    }

    @Override
    public void onClick(View v) {
        // Publish flow for the add form: track, debounce, refuse while a video is uploading or
        // failed, validate, then save the draft and start image upload, which ends in submitKobei.
        if (v.getId() == R.id.car_add_publish) {// 点击发布按钮
            TrackUtils.track("tijiao", presenter.getSerialId());
            if (NumberUtils.isFastClick()) {
                return;
            }
            if (1 == videoUploadStatus) {
                ToastUtils.show("视频上传中，请稍后");
                return;
            } else if (3 == videoUploadStatus) {
                ToastUtils.show("视频上传失败，请重新上传");
                return;
            }
            if (validatePublishForm()) {
                LoadingDialogs.show(this, "发布中...");
                // The draft is built before upload so the failure callbacks have something to
                // store with DraftUtils.
                saveDraft();
                uploadImages();
            }

        } else if (v.getId() == R.id.car_publish) {//下一步
            // Next step for the detail form, run after hiding the keyboard.
            if (NumberUtils.isFastClick()) {
                return;
            }
            TrackUtils.track("xiayibu", presenter.getSerialId());
            ResourceUtils.hideSoftInput(this);
            goNextStep();

        } else if (v.getId() == R.id.car_add_close) {

            TrackUtils.track("guanbi", presenter.getSerialId());
            onBackPressed();

        } else if (v.getId() == R.id.car_close) {

            TrackUtils.track("tuichu",
                    presenter.getSerialId());
            onBackPressed();

        } else if (v.getId() == R.id.tv_choose_car) {

            TrackUtils.track("chexingxuanze",
                    presenter.getSerialId());
            openCarSelect();

        } else if (v.getId() == R.id.tv_add_choose_car) {

            TrackUtils.track("chexingxuanze",
                    presenter.getSerialId());
            openCarSelect();

        } else if (v.getId() == R.id.tv_choose_car_time) {

            TrackUtils.track("goucheshijian",
                    presenter.getSerialId());
            showChooseDate();

        } else if (v.getId() == R.id.tv_choose_car_city) {

            TrackUtils.track("gouchechengshi", presenter.getSerialId());
            // 跳转选择城市
            Observable<Intent> observable = LoginHelper.selectCity(this, "",
                    PUBLISH_CITY_KEY, 1);
            // The picker's result arrives as an Observable; null means no picker was opened.
            if (null != observable) {
                observable.subscribe(new Observer<Intent>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Intent o) {
                        onIntentResult(o);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }

                    // A missing city name or id becomes an empty string, so later code and the
                    // draft see no null.
                    public void onIntentResult(Intent data) {
                        if (data != null) {
                            String cityJson = data.getStringExtra(PUBLISH_CITY_KEY);
                            if (!TextUtils.isEmpty(cityJson)) {
                                CommonCityBean bb = GsonHolder.getGson().fromJson(cityJson,
                                        CommonCityBean.class);
                                if (bb == null)
                                    return;
                                if (bb.shortName == null) {
                                    bb.shortName = "";
                                }
                                cityName = bb.shortName;
                                tvChooseCarCity.setText(bb.shortName);
                                if (bb.cityId == null) {
                                    bb.cityId = "";
                                }
                                cityId = bb.cityId;
                            }
                        }
                    }
                });

            }
        }
    }

    /**
     * Opens the car picker with free choice unless the page was opened for a serial and no draft
     * was restored. Picking a car clears the form, then pubCheck decides which form applies to
     * that car.
     */
    private void openCarSelect() {
        Observable<Intent> observable;
        if (!isSerialEditMode || isDraftRestored) {
            observable = LoginHelper.selectCar(this, "",
                    SELECT_CAR_KOBEI_EXTRA, 3, 3, 1);
        } else {
            observable = LoginHelper.selectCarInSerial(this, presenter.getSerialId(), "",
                    SELECT_CAR_KOBEI_EXTRA, "3", "1");
        }

        if (null != observable) {
            observable.subscribe(new Observer<Intent>() {
                @Override
                public void onSubscribe(Disposable d) {
                }

                @Override
                public void onNext(Intent o) {
                    onIntentResult(o);
                }

                @Override
                public void onError(Throwable e) {
                }

                @Override
                public void onComplete() {
                }

                public void onIntentResult(Intent data) {
                    try {
                        // resetForm runs before the result is read, so choosing any car clears the
                        // inputs, images and video. Exceptions from a missing or malformed result
                        // are caught and printed.
                        resetForm();
                        String json = data.getStringExtra(SELECT_CAR_KOBEI_EXTRA);
                        selectedCar = GsonHolder.getGson().fromJson(json, CarBean.class);
                        if (selectedCar != null) {
                            String modelId = selectedCar.getCarId() + "";
                            String serialIdNew = selectedCar.getSerialId() + "";
                            if (!TextUtils.isEmpty(serialIdNew)) {
                                presenter.setSerialId(serialIdNew);
                                // Asks whether this car may get a review; onPubCheckLoaded then
                                // switches forms and shows the car.
                                presenter.pubCheck(PUB_CHECK_REQUEST,
                                        presenter.getSerialId(), modelId);
                            }

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    /**
     * 清空已选车型相关的输入、图片和视频
     */
    private void resetForm() {
        // Clears everything tied to the previous car: detail-page data, drafts, images, video,
        // purchase fields, rating and content. topicId, childKobeiId, guid and the mode flag are
        // left as they are.
        publishImageList = null;
        topicImages = null;
        topicImagesPath = null;
        editedDraft = null;
        lastDraft = null;
        photoItems.clear();
        selectedMedia.clear();
        photoItems.clear();
        selectedPaths.clear();
        pendingUploadMedia.clear();
        topicImageUrls.clear();
        getPhotoAdapter().clearData();
        addPhotoItems(0);
        getPhotoAdapter().setData(photoItems);
        getPhotoAdapter().notifyDataSetChanged();
        presenter.setVideoId("");
        presenter.setVideoCoverUrl("");
        presenter.setVideoUrl("");
        videoUploadStatus = 0;
        topicTitle = null;
        etCarPrice.setText("");
        tvChooseCarTime.setText("请选择");
        tvChooseCarCity.setText("请选择");
        buyCarDate = "";
        etCarFuel.setText("");
        ratingScore = 0;
        carRatingBar.setStar(0.0f);
        etAddKobeiContent.setText("");
        contentLength = 0;
        // Tip for 0 characters reads 加油，还差30个字! and the span from 5 to length minus 3 covers the
        // number 30.
        SpannableString ss = new SpannableString("加油，还差" + (30 - contentLength) + "个字!");
        ss.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this,
                        R.color.interaction_evaluation_3377FF)),
                5, ss.length() - 3,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        tvAddContentTips.setText(ss);
    }

    /**
     * 图片上传处理
     */
    private void uploadImages() {
        // With no images the review is submitted at once, with no pictures.
        if (CollectionUtils.isEmpty(selectedMedia)) {
            uploadedUrls.clear();
            submitKobei();
        } else {
            // Leading images loaded with the review are not uploaded again: their stored paths go
            // straight into uploadedUrls, and only the remaining images form pendingUploadMedia.
            int length = topicImageUrls.size();
            if (length > 0) {
                uploadedUrls.clear();
                if (length > 0) {
                    for (int i = 0; i < length; i++) {
                        String url = selectedMedia.get(i).getPath();
                        uploadedUrls.add(url);
                    }
                }
                pendingUploadMedia.clear();
                pendingUploadMedia.addAll(selectedMedia);
                // 已上传过的话题图片不再上传
                for (int i = length - 1; i >= 0; i--) {
                    // Removal runs from the highest index down so earlier indices do not shift:
                    // with 2 loaded images and 5 chosen, indices 1 then 0 go and 3 remain.
                    pendingUploadMedia.remove(i);
                }
                // With images pending, the prefilled list is cleared and onImageUploaded rebuilds
                // it in full once uploads finish; with none pending, the review is submitted right
                // away.
                if (pendingUploadMedia.size() > 0) {
                    uploadedUrls.clear();
                    uploadedUrlMap.clear();
                    uploadTotal = pendingUploadMedia.size();
                    presenter.uploadImages(UPLOAD_IMAGE_KEY, this, pendingUploadMedia);
                } else {
                    submitKobei();
                }
            } else {
                // No images came with the review, so every chosen image is uploaded.
                if (!CollectionUtils.isEmpty(selectedMedia)) {
                    uploadedUrls.clear();
                    uploadedUrlMap.clear();
                    uploadTotal = selectedMedia.size();
                    presenter.uploadImages(UPLOAD_IMAGE_KEY, this, selectedMedia);
                }
            }
        }
    }


    /**
     * 生成要缓存的草稿
     */
    private void saveDraft() {

        // Add form: records car, content, topic and video, and blanks the detail-only fields.
        // Detail form: records the detail inputs, and takes content, tags, pictures and video from
        // editedDraft when present, else only the video from the presenter.
        if (isAddToTopic) {
            String carName = presenter.getCarName();
            int trimId = presenter.getTrimId();
            String kobeiContent = etAddKobeiContent.getText().toString();
            if (draftToSave == null) {
                draftToSave = new KobeiDraftbean();
            }
            draftToSave.videoId = presenter.getVideoId();
            draftToSave.videoCoverUrl = presenter.getVideoCoverUrl();
            draftToSave.videoUrl = presenter.getVideoUrl();

            draftToSave.carName = carName;
            draftToSave.trimId = trimId + "";
            draftToSave.serialId = presenter.getSerialId();
            draftToSave.kobeiContent = kobeiContent;
            draftToSave.isAddToTopic = isAddToTopic;
            draftToSave.topicId = topicId;
            draftToSave.carPrice = "";
            draftToSave.chooseCarTime = "";
            draftToSave.buyCarDate = "";
            draftToSave.cityId = "";
            draftToSave.cityName = "";
            draftToSave.carFuel = "";
            draftToSave.tipStore = 0;
        } else {
            String carName = presenter.getCarName();
            int trimId = presenter.getTrimId();
            String carPrice = etCarPrice.getText().toString();
            String chooseCarTime = tvChooseCarTime.getText().toString();
            String carFuel = etCarFuel.getText().toString();
            if (draftToSave == null) {
                draftToSave = new KobeiDraftbean();
            }
            if (editedDraft != null) {
                draftToSave.tagInfoList = editedDraft.tagInfoList;
                draftToSave.kobeiContent = editedDraft.kobeiContent;
                draftToSave.picList = editedDraft.picList;
                draftToSave.videoId = editedDraft.videoId;
                draftToSave.videoCoverUrl = editedDraft.videoCoverUrl;
                draftToSave.videoUrl = editedDraft.videoUrl;
            } else {
                draftToSave.videoId = presenter.getVideoId();
                draftToSave.videoCoverUrl = presenter.getVideoCoverUrl();
                draftToSave.videoUrl = presenter.getVideoUrl();
            }
            draftToSave.isAddToTopic = isAddToTopic;
            draftToSave.carName = carName;
            draftToSave.trimId = trimId + "";
            draftToSave.carPrice = carPrice;
            draftToSave.chooseCarTime = chooseCarTime;
            draftToSave.buyCarDate = buyCarDate;
            draftToSave.cityId = cityId;
            draftToSave.cityName = cityName;
            draftToSave.carFuel = carFuel;
            draftToSave.tipStore = ratingScore;
            draftToSave.serialId = presenter.getSerialId();
            draftToSave.carType = presenter.getCarType();
        }
    }

    /**
     * Null until saveDraft has run at least once.
     */
    public KobeiDraftbean getDraft() {
        return draftToSave;
    }

    /*
       提交口碑
     */
    private void submitKobei() {
        String carPrice = etCarPrice.getText().toString();
        String kobeiContent = etAddKobeiContent.getText().toString();
        String carFuel = etCarFuel.getText().toString();
        String fuelUnit = tvCarFuel.getText().toString();
        // Joins picture paths with commas in order: [a, b, c] gives a,b,c; an empty list gives an
        // empty string.
        String picString = "";
        if (!CollectionUtils.isEmpty(uploadedUrls)) {
            for (int i = 0; i < uploadedUrls.size(); i++) {
                if (i == 0) {
                    picString = uploadedUrls.get(i);
                } else {
                    picString = picString + "," + uploadedUrls.get(i);
                }
            }
        }
        // For the detail form this method sends nothing. Each request carries one
        // TopicInfoListBean holding the content, with rating, sort and tag id 0.
        if (isAddToTopic) {
            // Without a child entry the content is added to topicId; otherwise the existing child
            // entry is edited, together with guid.
            if (childKobeiId <= 0) {
                ArrayList<TopicInfoListBean> report = new ArrayList<TopicInfoListBean>();
                TopicInfoListBean bean = new TopicInfoListBean();
                bean.rating = 0;
                bean.sort = 0;
                bean.name = "";
                bean.content = kobeiContent;
                bean.tagId = 0;
                report.add(bean);
                presenter.addToKobei(ADD_TO_KOBEI_REQUEST,
                        topicId, kobeiContent, picString, report);
            } else {
                ArrayList<TopicInfoListBean> report = new ArrayList<TopicInfoListBean>();
                TopicInfoListBean bean = new TopicInfoListBean();
                bean.rating = 0;
                bean.sort = 0;
                bean.name = "";
                bean.content = kobeiContent;
                bean.tagId = 0;
                report.add(bean);
                presenter.editToKobei(EDIT_TO_KOBEI_REQUEST,
                        topicId, childKobeiId, kobeiContent, picString, guid, report);
            }
        }
    }

    /**
     * 展示选择购车时间
     */
    private void showChooseDate() {
        // The popup is created once; later calls reuse it and its listener.
        if (null == datePopup) {
            datePopup = new ChooseDatePopup(this);
            datePopup.setOnDateSelectListener(new ChooseDatePopup.OnDateSelectListener() {
                @Override
                public void onDateSelect(int mYear, int mMonth) {
                    // Month numbers are not padded, so year Y and month 3 give Y-3-1 and the label
                    // Y年3月.
                    buyCarDate = mYear + "-" + mMonth + "-1";
                    if (tvChooseCarTime != null) {
                        tvChooseCarTime.setText(
                                mYear + "年" + mMonth + "月");
                    }
                }
            });
        }
        presenter.hideKeyboard(this, etCarFuel, etCarPrice);
        datePopup.show(buyCarDate, rlRoot);
    }

    /**
     * Under 30 chars the tip reads 加油，还差N个字即可发布 with the span from 5 to length minus 6 over N;
     * from 30 on it reads 已写N字 with the span from 2 to length minus 1, so 45 chars gives a span
     * over 45.
     */
    private void updateContentTips() {
        SpannableString ss = null;
        if (contentLength < 30) {
            ss = new SpannableString("加油，还差" + (30 - contentLength) + "个字即可发布");

            ss.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this,
                            R.color.interaction_evaluation_3377FF)),
                    5, ss.length() - 6,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        } else {
            ss = new SpannableString("已写" + contentLength + "字");
            ss.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this,
                            R.color.interaction_evaluation_3377FF)),
                    2, ss.length() - 1,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        tvAddContentTips.setText(ss);
    }

    /**
     * Maps the star count to the 0 to 10 score: below 1 gives 0 and each full star adds 2, so 3.5
     * gives 6 and 5 gives 10.
     */
    public void onRatingChanged(float rating) {
        if (rating < 1) {
            ratingScore = 0;
        } else if (rating >= 1 && rating < 2) {
            ratingScore = 2;
        } else if (rating >= 2 && rating < 3) {
            ratingScore = 4;
        } else if (rating >= 3 && rating < 4) {
            ratingScore = 6;
        } else if (rating >= 4 && rating < 5) {
            ratingScore = 8;
        } else {
            ratingScore = 10;
        }
    }

    public void showToast(String str) {
        ToastUtils.show(str);
    }

    /**
     * Delegates to the presenter with the add form's button, car label, content box and video
     * status.
     */
    public boolean isPublishEnabled() {
        return presenter.checkPublishEnabled(this, carAddPublish, tvAddChooseCar, etAddKobeiContent, videoUploadStatus);
    }

    /**
     * Checks the add form: a positive trim id, a car label and at least 30 chars of content. It
     * writes the presenter's trim id into carId as a side effect.
     */
    public boolean validatePublishForm() {
        String carName = tvAddChooseCar.getText().toString();
        String kobeiContent = etAddKobeiContent.getText().toString();
        carId = presenter.getTrimId();
        if (carId <= 0) {
            showToast("请选择车型");
            return false;
        }
        if (TextUtils.isEmpty(carName)) {
            showToast("请选择车型");
            return false;
        }
        if (TextUtils.isEmpty(kobeiContent)) {
            showToast("至少输入30个字才可发布");
            return false;
        }
        if (kobeiContent.length() < 30) {
            showToast("至少输入30个字才可发布");
            return false;
        }
        return true;
    }

    /**
     * Any detail input counts as something to lose: car, price, purchase time, fuel or rating. The
     * city is not checked; loadDefaultCity fills it on open.
     */
    public boolean hasDetailInput() {
        String carName = tvChooseCar.getText().toString();
        String carPrice = etCarPrice.getText().toString();
        String buyTime = tvChooseCarTime.getText().toString();
        if (!TextUtils.isEmpty(carName) && !carName.equals("请选择车型"))
            return true;
        if (!TextUtils.isEmpty(carPrice))
            return true;
        if (!TextUtils.isEmpty(buyTime) && !buyTime.equals("请选择"))
            return true;
        String carFuel = etCarFuel.getText().toString();
        if (!TextUtils.isEmpty(carFuel))
            return true;
        return ratingScore > 0;
    }

    /**
     * The add form counts as edited with a car, any content, any image or a video id.
     */
    public boolean hasAddInput() {
        String carName = tvAddChooseCar.getText().toString();
        String kobeiContent = etAddKobeiContent.getText().toString();
        if (!TextUtils.isEmpty(carName) && !carName.equals("请选择车型"))
            return true;
        if (!TextUtils.isEmpty(etAddKobeiContent.getText().toString()))
            return true;
        if (selectedMedia.size() != 0)
            return true;
        String videoId = presenter.getVideoId();
        if (!TextUtils.isEmpty(videoId))
            return true;
        return false;
    }


    @Override
    public void onBackPressed() {
        // With unsaved input the discard dialog appears; otherwise the page closes without saving
        // a draft.
        if (isAddToTopic) {
            if (hasAddInput()) {
                showDiscardDialog();
            } else {
                finish();
            }
        } else {
            if (hasDetailInput()) {
                showDiscardDialog();
            } else {
                finish();
            }
        }
    }

    /**
     * The first button builds the draft, stores it with DraftUtils and closes the page; the second
     * only dismisses the dialog.
     */
    public void showDiscardDialog() {
        String msg = "提交点评" + resourceText + ",你真的要放弃吗?";
        DialogBuilder.create().setMessage(msg)
                .setButtons(new DialogItem() {
                    @Override
                    public String text() {
                        return "放弃车币";
                    }

                    @Override
                    public DialogClickListener clickListener() {
                        return new DialogClickListener() {
                            @Override
                            public void onClick(Dialog dialog) {
                                saveDraft();

                                DraftUtils.saveDraft(CarPublishAppraiseNewActivity.this, getDraft());

                                dialog.dismiss();
                                CarPublishAppraiseNewActivity.this.finish();
                            }
                        };
                    }
                }, new DialogItem() {
                    @Override
                    public String text() {
                        return "继续完善";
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

    /**
     * Routes server data to the filler of the current form; null is ignored.
     */
    public void onConditionLoaded(ConditionBeen condition) {
        if (condition != null) {
            if (isAddToTopic) {
                fillAddFromCondition(condition);
            } else {
                fillFromTopicInfo(condition.topicInfo);
            }
        }
    }


    private void fillAddFromCondition(ConditionBeen condition) {
        if (condition != null) {
            // A car fully known from the server is locked; otherwise both car labels stay
            // clickable.
            if (!TextUtils.isEmpty(condition.serialId) && !TextUtils.isEmpty(condition.carName) && !TextUtils.isEmpty(condition.trimId)) {
                tvChooseCar.setOnClickListener(null);
                tvAddChooseCar.setOnClickListener(null);
            } else {
                tvAddChooseCar.setOnClickListener(this);
                tvChooseCar.setOnClickListener(this);
            }
            KobeiDraftbean draftbean = new KobeiDraftbean();
            draftbean.carName = condition.carName;
            draftbean.trimId = condition.trimId;
            draftbean.kobeiContent = TextCleaner.clean(condition.addContent + "");
            if (!TextUtils.isEmpty(condition.serialId)) {
                presenter.setSerialId(condition.serialId);
            }
            draftbean.serialId = condition.serialId;
            draftbean.isAddToTopic = isAddToTopic;
            draftbean.topicId = condition.topicId;
            int checkStatus = condition.checkStatus;
            String lastOpReason = condition.lastOpReason;
            // checkStatus 2 shows the server's reason on both forms.
            if (2 == checkStatus) {
                tvReson.setVisibility(View.VISIBLE);
                tvAddReson.setVisibility(View.VISIBLE);
                tvReson.setText("审核不通过原因:" + lastOpReason);
                tvAddReson.setText("审核不通过原因:" + lastOpReason);
            } else {
                tvAddReson.setVisibility(View.GONE);
                tvReson.setVisibility(View.GONE);
            }
            this.guid = condition.guid;
            draftbean.videoId = condition.addVideoId;
            draftbean.videoCoverUrl = condition.addVideoImage;
            draftbean.videoUrl = condition.addVideoWholeUrl;
            // fillFromDraft applies the car, content and video, and with isAddToTopic set keeps
            // the add form.
            fillFromDraft(draftbean);
            String topicImages = condition.addTopicImages;
            String topicImagesPath = condition.addPicList;
            // Images restore only when both strings are present and hold the same number of
            // comma-separated items. URLs and paths pair by index: u1,u2 with p1,p2 give
            // selectedMedia paths p1,p2 and preview URLs u1,u2.
            if (TextUtils.isEmpty(topicImages) || TextUtils.isEmpty(topicImagesPath)) {
                return;
            }
            String[] topimageArray = topicImages.split(",");
            String[] topimageArrayPath = topicImagesPath.split(",");
            int topimageArrayLength = topimageArray.length;
            if (topimageArray.length != topimageArrayPath.length) {
                return;
            }
            if (topimageArrayLength > 0) {
                selectedMedia.clear();
                selectedPaths.clear();
                topicImageUrls.clear();
                for (int i = 0; i < topimageArrayLength; i++) {
                    String url = topimageArray[i];
                    LocalMedia media = new LocalMedia();
                    media.setPath(topimageArrayPath[i]);
                    selectedMedia.add(media);
                    topicImageUrls.add(url);
                }
                syncSelectedImages();
            }
        }
    }

    private void fillFromTopicInfo(TopicInfo topicInfo) {
        // This is the detail-mode counterpart of fillAddFromCondition. It also keeps the draft as
        // lastDraft and the raw image strings for openDetailPage. Tag contents are decrypted in
        // place.
        if (topicInfo != null) {
            presenter.setCarType(topicInfo.carType);
            if (!TextUtils.isEmpty(topicInfo.serialId) && !TextUtils.isEmpty(topicInfo.carName) && !TextUtils.isEmpty(topicInfo.trimId)) {
                tvChooseCar.setOnClickListener(null);
                tvAddChooseCar.setOnClickListener(null);
            } else {
                tvAddChooseCar.setOnClickListener(this);
                tvChooseCar.setOnClickListener(this);
            }
            KobeiDraftbean draftbean = new KobeiDraftbean();
            draftbean.carName = topicInfo.carName;
            draftbean.trimId = topicInfo.trimId;
            draftbean.carPrice = topicInfo.purchasePrice;
            parseBuyDate(draftbean, topicInfo.purchaseDate);
            draftbean.cityId = topicInfo.purchaseCityId + "";
            // City name comes from CityManager by id; an unknown id leaves the name empty, so
            // fillFromDraft falls back to the location.
            CommonCityBean city = CityManager.getInstance().getCityById(topicInfo.purchaseCityId + "");
            if (city != null) {
                draftbean.cityName = city.shortName;
            } else {
                draftbean.cityName = "";
            }
            draftbean.carFuel = topicInfo.fuelValue;
            // The server rating is truncated to int on the same 0 to 10 scale that fillFromDraft
            // halves for the bar.
            draftbean.tipStore = (int) topicInfo.rating;
            draftbean.kobeiContent = TextCleaner.clean(topicInfo.content + "");
            if (!TextUtils.isEmpty(topicInfo.serialId)) {
                presenter.setSerialId(topicInfo.serialId);
            }
            draftbean.serialId = topicInfo.serialId;
            draftbean.carType = topicInfo.carType;
            if (topicInfo.tagInfoList != null && topicInfo.tagInfoList.size() > 0) {
                for (int i = 0; i < topicInfo.tagInfoList.size(); i++) {
                    TopicInfoListBean tfListBean = topicInfo.tagInfoList.get(i);
                    if (!TextUtils.isEmpty(tfListBean.content))
                        tfListBean.content = TextCleaner.clean(tfListBean.content);
                }
            }
            draftbean.tagInfoList = topicInfo.tagInfoList;
            int checkStatus = topicInfo.checkStatus;
            String lastOpReason = topicInfo.lastOpReason;
            if (2 == checkStatus) {
                tvReson.setVisibility(View.VISIBLE);
                tvReson.setText("审核不通过原因:" + lastOpReason);
            } else {
                tvReson.setVisibility(View.GONE);
            }
            this.guid = topicInfo.guid;
            draftbean.videoId = topicInfo.videoId;
            draftbean.videoCoverUrl = topicInfo.videoImage;
            draftbean.videoUrl = topicInfo.videoWholeUrl;
            fillFromDraft(draftbean);
            // Kept as lastDraft so openDetailPage can carry the server content, tags, pictures and
            // video.
            this.lastDraft = draftbean;
            topicImages = topicInfo.topicImages;
            topicImagesPath = topicInfo.picList;

            // These locals shadow the fields with the same values; the image restore below matches
            // fillAddFromCondition.
            String topicImages = topicInfo.topicImages;
            String topicImagesPath = topicInfo.picList;
            if (TextUtils.isEmpty(topicImages) || TextUtils.isEmpty(topicImagesPath)) {
                return;
            }
            String[] topimageArray = topicImages.split(",");
            String[] topimageArrayPath = topicImagesPath.split(",");
            int topimageArrayLength = topimageArray.length;
            if (topimageArray.length != topimageArrayPath.length) {
                return;
            }
            if (topimageArrayLength > 0) {
                selectedMedia.clear();
                selectedPaths.clear();
                topicImageUrls.clear();
                for (int i = 0; i < topimageArrayLength; i++) {
                    String url = topimageArray[i];
                    LocalMedia media = new LocalMedia();
                    media.setPath(topimageArrayPath[i]);
                    selectedMedia.add(media);
                    topicImageUrls.add(url);
                }
                syncSelectedImages();
            }

        }
    }

    /**
     * Turns a yyyy-MM-dd string into buyCarDate and the month label on both the view and the
     * draft; Calendar months count from 0, hence the +1. A string that fails to parse leaves
     * everything unchanged.
     */
    private void parseBuyDate(KobeiDraftbean bean, String mDate) {

        Calendar c = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        try {
            c.setTime(sdf.parse(mDate));
            int mYear = c.get(Calendar.YEAR);
            int mMonth = c.get(Calendar.MONTH) + 1;
            buyCarDate = mYear + "-" + mMonth
                    + "-1";
            tvChooseCarTime.setText(
                    mYear + "年" + mMonth + "月");
            bean.chooseCarTime = mYear + "年" + mMonth + "月";
            bean.buyCarDate = buyCarDate;
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * Success of checkNextStep started in goNextStep; the tag and url are not used.
     */
    @Override
    public void onSubmitNext(String tag, String url) {
        openDetailPage();
    }

    /**
     * Every request error shows a toast with the error's message.
     */
    @Override
    public void onRequestError(String key, Throwable e) {
        if (e instanceof YCCallAdapter.APIRuntimeError) {
            YCCallAdapter.APIRuntimeError error = (YCCallAdapter.APIRuntimeError) e;
            if (error.getStatus() == 33003) {
                ToastUtils.show(error.getMessage());
            } else {
                ToastUtils.show(e.getMessage());
            }
        } else {
            ToastUtils.show(e.getMessage());
        }
    }

    /**
     * Tags are only stored here and reach the detail page through detailDraft.
     */
    @Override
    public void onTagListLoaded(String tag, TagListBean tagListBean) {
        tagList = tagListBean.result;
    }

    /**
     * Replaces resourceText only when the server sends the entry.
     */
    @Override
    public void onKobeiTextLoaded(String tag, KobeiText collation) {
        KobeiText.DianPingTest dianPingTest = collation.dianpingtest;
        if (dianPingTest != null) {
            resourceText = dianPingTest.text;
        }
    }

    /**
     * Collects one upload result per call; a tag such as uploadImage2 gives index 2. Once the
     * results match uploadTotal, uploadedUrls is rebuilt with the stored paths of leading loaded
     * images first, then the uploads by index from 0 up to the count, and the review is submitted.
     */
    @Override
    public void onImageUploaded(String tag, PictureUrlBeen image) {
        if (tag.contains(UPLOAD_IMAGE_KEY)) {
            int order = NumberUtils.parseInt(tag.replace(
                    UPLOAD_IMAGE_KEY, ""));
            uploadedUrlMap.put(order, image.url);
        }
        if (uploadTotal == uploadedUrlMap.size()) {
            uploadedUrls.clear();
            int length = topicImageUrls.size();
            if (length > 0) {
                for (int i = 0; i < length; i++) {
                    String url = selectedMedia.get(i).getPath();
                    uploadedUrls.add(url);
                }
            }
            if (uploadedUrlMap.size() > 0) {
                for (int i = 0; i < uploadedUrlMap.size(); i++) {
                    String url = uploadedUrlMap.get(i);
                    uploadedUrls.add(url);
                }
            }
            submitKobei();
        }
    }

    /**
     * Closes the loading dialog, toasts and stores the draft built before publishing.
     */
    @Override
    public void onImageUploadFailed(String tag, Throwable e) {
        LoadingDialogs.dismiss(this);
        ToastUtils.show("网络异常，图片上传失败");
        DraftUtils.saveDraft(this, getDraft());
    }

    /**
     * canPub 2 only shows a toast and the car is not displayed. reviewType 2 switches to the add
     * form for firstReviewId, clearing the form when coming from the detail form; other types
     * switch to the detail form, reset topicId and set the fuel labels by carType.
     */
    @Override
    public void onPubCheckLoaded(String tag, PubCheckBean pubCheckBean) {
        if (pubCheckBean != null) {
            int canPub = pubCheckBean.canPub;
            int carType = pubCheckBean.carType;
            presenter.setCarType(carType);
            int reviewType = pubCheckBean.reviewType;

            if (2 == canPub) {
                //车型已点评，需要提示
                ToastUtils.show("每个车型仅能发布一篇点评");
            } else {
                if (2 == reviewType) {
                    //该车型已有点评，切换到追加模式
                    topicId = pubCheckBean.firstReviewId;
                    if (!isAddToTopic) {
                        rlRoot.setVisibility(View.GONE);
                        rlAddRoot.setVisibility(View.VISIBLE);
                        carAddPhotoContent.removeAllViews();
                        carAddPhotoContent.addView(photoRecycler);
                        resetForm();
                    }
                    isAddToTopic = true;
                    isPublishEnabled();
                } else {
                    topicId = 0;
                    if (isAddToTopic) {
                        rlRoot.setVisibility(View.VISIBLE);
                        rlAddRoot.setVisibility(View.GONE);
                        carAddPhotoContent.removeAllViews();
                        resetForm();
                    }
                    if (2 == carType) {
                        tvCarFuelName.setText("纯电里程");
                        this.carType = 2;
                        tvCarFuel.setText("KM");
                    } else {
                        this.carType = 1;
                        tvCarFuel.setText("L/100KM");
                        tvCarFuelName.setText("用车油耗");
                    }
                    isAddToTopic = false;
                }
                // Shows the chosen car's name on both labels after either switch.
                presenter.showSelectedCar(selectedCar, tvChooseCar, tvAddChooseCar);
            }
        }

    }

    /**
     * On a failed check the car is still shown and the current form stays.
     */
    @Override
    public void onPubCheckError(String tag, Throwable e) {
        presenter.showSelectedCar(selectedCar, tvChooseCar, tvAddChooseCar);
    }

    /**
     * Keeps the review title for the detail page header, then fills the form; bean and its
     * topicInfo are read without a null check.
     */
    @Override
    public void onTopicConditionLoaded(String tag, ConditionBeen bean) {
        this.topicTitle = bean.topicInfo.title;
        onConditionLoaded(bean);

    }

    @Override
    public void onFetchError(String tag, Throwable e) {

    }

    /**
     * Clears the saved draft and returns publishSuccess with 2002 for the personal page or 202
     * otherwise.
     */
    @Override
    public void onAddKobeiSuccess(String tag, AddKobeiBeen bb) {
        ToastUtils.show("发布成功,审核结果将通过消息告知");
        DraftUtils.clearDraft(this);
        Intent intent = new Intent();
        intent.putExtra("publishSuccess", true);
        if (fromPersonal == 1) {
            setResult(2002, intent);
        } else {
            setResult(202, intent);
        }
        finish();
    }

    /**
     * Same handling as a failed image upload: loading closed, message toasted, draft stored.
     */
    @Override
    public void onAddKobeiError(String tag, Throwable e) {
        LoadingDialogs.dismiss(this);
        ToastUtils.show(e.getMessage());
        DraftUtils.saveDraft(this, getDraft());
    }

    @Override
    public void onAddToKobeiSuccess(String tag, AddKobeiBeen bb) {
        ToastUtils.show("发布成功,审核结果将通过消息告知");
        DraftUtils.clearDraft(this);
        Intent intent = new Intent();
        intent.putExtra("publishSuccess", true);
        if (fromPersonal == 1) {
            setResult(2002, intent);
        } else {
            setResult(202, intent);
        }
        finish();
    }

    @Override
    public void onAddToKobeiError(String tag, Throwable e) {
        LoadingDialogs.dismiss(this);
        ToastUtils.show(e.getMessage());
        DraftUtils.saveDraft(this, getDraft());
    }

    @Override
    public void onSaveError(String tag, Throwable e) {

    }

    @Override
    public void onDeleteError(String tag, Throwable e) {

    }

    /**
     * Data arriving through this callback fills the form the same way as onTopicConditionLoaded.
     */
    @Override
    public void onConditionUpdated(String tag, ConditionBeen bean) {
        onConditionLoaded(bean);
    }

    @Override
    public void onCancelError(String tag, Throwable e) {

    }

    /**
     * Reports false once the activity is destroyed.
     */
    @Override
    public boolean isViewActive() {
        return !isDestroyed();
    }

    /**
     * Called from onCreate before any other presenter use.
     */
    @Override
    public void initPresenter() {
        presenter = new PublishPresenter2(this);
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    /**
     * 监听视频上传过程并刷新视频条目
     */
    private void listenVideoUpload(int position) {
        // Hooks upload events to the grid: start shows the cover as an uploading video cell,
        // progress updates it in place, success stores the video ids, and failure marks the cell
        // failed and clears the cover so publishing is refused until a retry.
        LoginHelper.setVideoUploadListener(new VideoUploadService.UploadListener() {
            @Override
            public void onStart(String checkInfo, String mediaInfoStr) {
                presenter.setVideoCoverUrl(checkInfo);
                replaceVideoItem(position, 1);
                videoUploadStatus = 1;
                updateContentTips();
            }

            @Override
            public void onProgress(long current, long total) {
                // current times 100 is computed in long, so large byte counts do not overflow:
                // 3000000 of 12000000 gives 25.
                int progress = (int) ((current * 100L) / total);
                updateUploadProgress(1, progress, position);
            }

            @Override
            public void onSuccess(String videoId, String coverUrl, String videoUrl) {
                videoUploadStatus = 2;
                presenter.setVideoId(videoId);
                presenter.setVideoCoverUrl(coverUrl);
                presenter.setVideoUrl(videoUrl);
                updateUploadProgress(2, 0, position);
            }

            @Override
            public void onFailure() {
                videoUploadStatus = 3;
                updateContentTips();
                updateUploadProgress(3, 0, position);
                presenter.setVideoCoverUrl("");
            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * 车型评测视频上传-上传成功处理
     */
    private void addVideoItem(int currentStatus) {
        // Used when a draft already holds a video: removes the cell at index 1 if it is an
        // add-video or video cell and puts a video cell at index 0, so [add-photo, add-video]
        // becomes [video, add-photo].
        if (!CollectionUtils.isEmpty(photoItems)) {
            if (1 < photoItems.size()) {
                MultiTypeCarPublishAppraisePhotoItemBean itemBean = (MultiTypeCarPublishAppraisePhotoItemBean) photoItems.get(1);
                if (4 == itemBean.type
                        || 3 == itemBean.type) {
                    photoItems.remove(1);
                }
            }
        }
        MultiTypeCarPublishAppraisePhotoItemBean vtf = new MultiTypeCarPublishAppraisePhotoItemBean();
        vtf.type = 3;
        vtf.type_id = 2;
        vtf.cuttentStatus = currentStatus;
        vtf.url = presenter.getVideoCoverUrl();
        vtf.progress = 0;
        photoItems.add(0, vtf);
        getPhotoAdapter().clearData();
        getPhotoAdapter().setData(photoItems);
    }

    /**
     * 车型评测视频上传-替换视频条目
     */
    private void replaceVideoItem(int position, int currentStatus) {
        // Removes the cell at position if it is an add-video or video cell, then puts a new video
        // cell at index 0: [img0, img1, add-photo, add-video] with position 3 becomes [video,
        // img0, img1, add-photo].
        if (!CollectionUtils.isEmpty(photoItems)) {
            if (position < photoItems.size()) {
                MultiTypeCarPublishAppraisePhotoItemBean itemBean = (MultiTypeCarPublishAppraisePhotoItemBean) photoItems.get(position);
                if (4 == itemBean.type
                        || 3 == itemBean.type) {
                    photoItems.remove(position);
                }
            }
        }
        MultiTypeCarPublishAppraisePhotoItemBean vtf = new MultiTypeCarPublishAppraisePhotoItemBean();
        vtf.type = 3;
        vtf.type_id = 2;
        vtf.cuttentStatus = currentStatus;
        vtf.url = presenter.getVideoCoverUrl();
        vtf.progress = 0;
        photoItems.add(0, vtf);
        getPhotoAdapter().clearData();
        getPhotoAdapter().setData(photoItems);
    }

    /**
     * 车型评测视频上传-上传进度处理
     */
    private void updateUploadProgress(int currentStatus, int progress, int position) {
        // Updates the front video cell in place through updateItem; if the front is not a video
        // cell, one is created in uploading state whatever currentStatus was.
        if (!CollectionUtils.isEmpty(photoItems)) {
            if (3 == ((MultiTypeCarPublishAppraisePhotoItemBean) photoItems.get(0)).type) {
                MultiTypeCarPublishAppraisePhotoItemBean vtf = (MultiTypeCarPublishAppraisePhotoItemBean) photoItems.get(0);
                vtf.cuttentStatus = currentStatus;
                vtf.progress = progress;
                vtf.url = presenter.getVideoCoverUrl();
                getPhotoAdapter().updateItem(0, vtf);
            } else {
                replaceVideoItem(position, 1);
            }
        }
    }

    /**
     * Delete tap on a cell. For the video, an add-video button is appended and the video state is
     * cleared and unhooked. For an image in a full grid of 9, an add-photo button comes back. The
     * cell is then removed, and the matching entry leaves selectedMedia, selectedPaths and
     * topicImageUrls, at index minus 1 when a video cell leads.
     */
    @Override
    public void onPhotoItemSelected(MultiTypeCarPublishAppraisePhotoItemBean item) {
        int selectedPosition = item.position;
        int selectedType = item.type;
        if (!CollectionUtils.isEmpty(photoItems)) {
            try {
                if (selectedPosition < photoItems.size()) {
                    int size = photoItems.size();
                    // [video, img0, add-photo] becomes [img0, add-photo, add-video] once index 0
                    // is removed below.
                    if (3 == selectedType) {
                        if (size > 0) {
                            MultiTypeCarPublishAppraisePhotoItemBean sub = new MultiTypeCarPublishAppraisePhotoItemBean();
                            sub.type_id = 2;
                            sub.type = 4;
                            photoItems.add(sub);
                        }
                        presenter.setVideoCoverUrl("");
                        presenter.setVideoId("");
                        presenter.setVideoUrl("");
                        LoginHelper.setVideoUploadListener(null);
                        videoUploadStatus = 0;
                    } else if (1 == selectedType) {
                        // A grid of 9 images has no add-photo cell, so one is inserted at the
                        // index the presenter finds, or appended.
                        if (size > 0
                                && selectedMedia.size() == 9) {
                            int index = presenter.findAddItemIndex(photoItems);
                            if (index >= 0) {
                                MultiTypeCarPublishAppraisePhotoItemBean position8 = new MultiTypeCarPublishAppraisePhotoItemBean();
                                position8.type_id = 1;
                                position8.type = 2;
                                photoItems.add(index, position8);
                            } else {
                                MultiTypeCarPublishAppraisePhotoItemBean sub = new MultiTypeCarPublishAppraisePhotoItemBean();
                                sub.type_id = 1;
                                sub.type = 2;
                                photoItems.add(sub);
                            }
                        }
                    }
                    photoItems.remove(selectedPosition);
                }
                if (1 == selectedType) {
                    if (selectedPosition <= selectedMedia.size()) {
                        if (!CollectionUtils.isEmpty(photoItems)) {
                            // The front cell is read after removal: an image means offsets match,
                            // a video means subtract 1. Example: removing position 2 from [video,
                            // img0, img1, add-photo] leaves a video in front, so selectedMedia
                            // index 1 goes.
                            MultiTypeCarPublishAppraisePhotoItemBean mtfBean = (MultiTypeCarPublishAppraisePhotoItemBean) photoItems.get(0);
                            if (1 == mtfBean.type) {
                                if (selectedPosition >= 0 && selectedPosition < selectedMedia.size())
                                    selectedMedia.remove(selectedPosition);
                            } else if (3 == mtfBean.type) {
                                int index = selectedPosition - 1;
                                if (index >= 0 && index < selectedMedia.size())
                                    selectedMedia.remove(index);
                            }
                        }
                    }
                    if (selectedPosition <= selectedPaths.size()) {
                        if (!CollectionUtils.isEmpty(photoItems)) {
                            MultiTypeCarPublishAppraisePhotoItemBean mtfBean = (MultiTypeCarPublishAppraisePhotoItemBean) photoItems.get(0);
                            if (1 == mtfBean.type) {
                                if (selectedPosition >= 0 && selectedPosition < selectedPaths.size())
                                    selectedPaths.remove(selectedPosition);
                            } else if (3 == mtfBean.type) {
                                int index = selectedPosition - 1;
                                if (index >= 0 && index < selectedPaths.size())
                                    selectedPaths.remove(index);
                            } else if (2 == mtfBean.type) {
                                // An add-photo cell in front means the last image went, so the
                                // lists are emptied.
                                if (selectedMedia != null && selectedMedia.size() == 1)
                                    selectedMedia.remove(0);
                                selectedPaths.clear();
                            }
                        }
                    }
                    if (selectedPosition <= topicImageUrls.size()) {
                        if (!CollectionUtils.isEmpty(photoItems)) {
                            MultiTypeCarPublishAppraisePhotoItemBean mtfBean = (MultiTypeCarPublishAppraisePhotoItemBean) photoItems.get(0);
                            if (1 == mtfBean.type) {
                                if (selectedPosition >= 0 && selectedPosition < topicImageUrls.size())
                                    topicImageUrls.remove(selectedPosition);
                            } else if (3 == mtfBean.type) {
                                int index = selectedPosition - 1;
                                if (index >= 0 && index < topicImageUrls.size())
                                    topicImageUrls.remove(index);
                            } else if (2 == mtfBean.type) {
                                topicImageUrls.clear();
                            }
                        }
                    }
                }
                // Refreshes the adapter from photoItems after the change.
                if (selectedPosition < getPhotoAdapter().getData().size()) {
                    getPhotoAdapter().clearData();
                    getPhotoAdapter().setData(photoItems);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
