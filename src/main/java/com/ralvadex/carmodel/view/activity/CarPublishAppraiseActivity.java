/*
 * Screen for writing a car review: a star rating, the review text, a grid of up to nine photos and
 * a chosen car, then publishing. onCreate binds views and registers with the EventDispatcher
 * singleton, which reports photo deletions through update(). It then either looks up an existing
 * review for a serial or picks add or edit mode from the intent fields. Presenter callbacks, keyed
 * by request-mark strings, drive three flows: the review lookup, the image upload and the final
 * publish. selectedMedia, photoPaths and the photo entries of photoItems stay index-aligned.
 * serverUrls holds the already-uploaded images and always matches a prefix of selectedMedia.
 */
package com.ralvadex.carmodel.view.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.R2;
import com.ralvadex.carmodel.adapter.CarPublishAppraiseAdapter;
import com.ralvadex.carmodel.adapter.CollectionUtils;
import com.ralvadex.carmodel.bean.TopicInfo;
import com.ralvadex.carmodel.bean.carsummarizeintroduce.ConditionBeen;
import com.ralvadex.carmodel.bean.carsummarizeintroduce.ListbyMoreConditionBeen;
import com.ralvadex.carmodel.bean.carsummarizeintroduce.PictureUrlBeen;
import com.ralvadex.interaction_evaluation.bean.MultiTypeCarPublishAppraisePhotoItemBean;
import com.ralvadex.carmodel.common.BaseCarModelActivity;
import com.ralvadex.carmodel.common.BasePresenter;
import com.ralvadex.carmodel.database.model.CarSummary;
import com.ralvadex.carmodel.utils.EventorUtils2;
import com.ralvadex.carmodel.utils.GalleryLauncher;
import com.ralvadex.carmodel.utils.GsonProvider;
import com.ralvadex.carmodel.view.fragment.CarAppraiseFragment;
import com.ralvadex.news.widget.RatingBar;
import com.ralvadex.clues.widget.multimodalitylist.inc.IBaseBean;
import com.ralvadex.carmodel.widget.multimodalitylist.inc.ItemClickListener;
import com.ralvadex.libinteraction_qa.utils.SpaceItemDecoration;
import com.ralvadex.funcanim.StarView;
import com.ralvadex.libcommon.tools.ToastUtils;
import com.ralvadex.libcommon.widgets.dialog.DialogButton;
import com.ralvadex.libcommon.widgets.dialog.DialogClickListener;
import com.ralvadex.libcommon.widgets.dialog.DialogFactory;
import com.ralvadex.libcommon.widgets.loading.LoadingDialogs;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.sudi.route.annotation.IntentParam;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

import carmodel.presenter.CarPublishAppraisePresenter2;
import carmodel.presenter.EventDispatcher;

public class CarPublishAppraiseActivity extends BaseCarModelActivity implements View.OnClickListener, Observer {

    /**
     * Request mark for looking up the user's existing review of a serial. onRequestSuccess and
     * onRequestFail switch on it.
     */
    public static final String TOPIC_GET_BY_CAR = "topicGetByCar";
    /**
     * ADD_KOBEI and EDIT_KOBEI are the two values submitAction takes, and they are passed to
     * validateAndPublish.
     */
    public static final String ADD_KOBEI = "ADD_KOBEI";
    public static final String EDIT_KOBEI = "EDIT_KOBEI";
    /**
     * Request mark for the final publish call.
     */
    public static final String ADD_KOBEI_REQUEST = "addkobei";
    /**
     * Extra key under which the car selector returns the chosen car as CarSummary JSON.
     */
    private static final String SELECT_CAR_KOBEI_KEY = "selectcarKobei";
    private static final String UPLOAD_IMAGE_REQUEST = "uploadImage";
    private static final int REQUEST_SELECT_CAR = 13333;
    @BindView(R2.id.v_nestscrollview)
    ScrollView scrollView;
    @BindView(R2.id.car_close)
    ImageView mClose;
    @BindView(R2.id.edt_input_content)
    EditText mEdit;
    @BindView(R2.id.car_publish)
    TextView mPublish;
    @BindView(R2.id.starts_bar)
    RatingBar mRatingBar;
    @BindView(R2.id.star_view)
    StarView startview;
    @BindView(R2.id.car_name)
    TextView mCarName;
    @BindView(R2.id.car_name_content)
    RelativeLayout mCarNameContent;
    @BindView(R2.id.content)
    FrameLayout mPhotoContent;
    @BindView(R2.id.tv_content_tips_sub)
    TextView mtvContenTips;
    @IntentParam(value = "serialId")
    public String serialId;
    @IntentParam(value = "carname")
    public String carName;
    @BindView(R2.id.tv_rating_tips)
    TextView textTip;
    private Unbinder unbinder;
    /**
     * Stays 0 until a car is known. The publish button only turns active once carId is at least 1.
     */
    @IntentParam(value = "carId")
    public int carId = 0;
    private CarPublishAppraiseAdapter adapter;
    /**
     * 需要指定头部带车系的
     */
    private boolean isFromSerial;
    /**
     * 添加原点评或者编辑原点评
     */
    private String submitAction = "";
    private RecyclerView recyclerView;
    private GridLayoutManager layoutManager;
    /**
     * 评价等级
     */
    private int ratingLevel = -1;
    /**
     * Cached "already reviewed" dialog. showEditDialog builds it once and reuses it, and
     * releaseDialog drops it.
     */
    private Dialog dialog;
    /*照片列表*/
    private List<IBaseBean> photoItems = new ArrayList<>();
    /**
     * 本地已选图片
     */
    private List<LocalMedia> selectedMedia = new ArrayList<>();
    /**
     * 待上传图片集合
     */
    private List<LocalMedia> pendingMedia = new ArrayList<>();
    /*预览用图片地址集合*/
    private ArrayList<String> photoPaths = new ArrayList<>();
    /**
     * 上传完成的图片集合
     */
    private ArrayList<String> uploadedUrls = new ArrayList<>();
    /**
     * 网络图片
     */
    private ArrayList<String> serverUrls = new ArrayList<>();
    /**
     * Result of the last review lookup. Only its first entry's topicInfo is ever used for filling.
     */
    private List<ConditionBeen> conditionList;
    /**
     * Mirrors the editor's text length and drives the tips and the publish button colour.
     */
    private int contentLength = 0;
    /**
     * topicId and daiTopicId come from an existing review and stay 0 for a new one; both are sent
     * on publish.
     */
    private int topicId = 0;
    private int daiTopicId;
    /**
     * Set only after the car selector returns. refreshCarState uses its presence to tell a car
     * picked here from one given by the intent.
     */
    private CarSummary carSummary;
    /**
     * Becomes true once the review lookup finishes, whether it succeeded or failed.
     */
    private boolean topicLoaded = false;


    /**
     * Each call builds a new presenter instance; getPresenter below does the same.
     */
    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public Object getPresenter() {
        return newPresenter();
    }

    public static void start(Context context) {
        Intent starter = new Intent(context, CarPublishAppraiseActivity.class);
        context.startActivity(starter);
    }

    public static void startWithSerial(Context context, String serId) {
        Intent starter = new Intent(context, CarPublishAppraiseActivity.class);
        starter.putExtra("serialId", serId);
        context.startActivity(starter);
    }

    /**
     * Launched through the fragment, so the fragment receives the result. A successful publish
     * answers with result code 202 and "publishSuccess" set to true.
     */
    public static void startForResult(Activity mActivity, CarAppraiseFragment fragment, String serId) {
        Intent starter = new Intent(mActivity, CarPublishAppraiseActivity.class);
        starter.putExtra("serialId", serId);
        fragment.startActivityForResult(starter, 201);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.carmodel_activity_car_publish_appraise);
        // Binding must come first, because setupViews and loadTopicOrCar both touch the bound
        // views.
        unbinder = ButterKnife.bind(this);
        EventDispatcher.getInstance().addObserver(this);
        setupViews();
        // Runs after setupViews, so the car-name click listener set there can be removed when the
        // car is fixed.
        loadTopicOrCar();
        initListeners();
    }

    /**
     * 设置监听器
     */
    private void initListeners() {
        mRatingBar.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChanged(float ratingCount) {
                CarPublishAppraiseActivity.this.onRatingChanged(ratingCount, topicLoaded);
            }
        });

        mEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit recomputes the length and refreshes the tip and the publish button
                // colour.
                contentLength = s.length();
                updateContentTips();
            }
        });
    }

    /**
     * Chooses the tip by length tier and highlights part of it in blue. At 12 characters the text
     * is "加油，还差18个字!", and the span from index 5 to length-3 covers "18". From 30 to 49 the last 7
     * characters, "可赠50车币！", are coloured. From 50 on, the last 11 characters, "有机会赠1000车币！", are
     * coloured. photoItems.size() includes the add tile, so 3 photos give a size of 4 and the text
     * asks for 1 more picture.
     */
    private void updateContentTips() {
        SpannableString ss;
        if (contentLength < 30) {
            ss = new SpannableString("加油，还差" + (30 - contentLength) + "个字!");
            ss.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.carmodel_c_3377FF)), 5, ss.length() - 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE); //改变某几个字的颜色
        } else if (contentLength < 50) {
            ss = new SpannableString("再写" + (50 - contentLength) + "个字，可赠50车币！");
            ss.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.carmodel_c_3377FF)), ss.length() - 7, ss.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE); //改变某几个字的颜色
        } else {
            if (contentLength < 200) {
                if (photoItems.size() < 5) {
                    ss = new SpannableString("再写" + (200 - contentLength) + "个字，加" + (5 - photoItems.size()) + "张图，有机会赠1000车币！");
                    ss.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.carmodel_c_3377FF)), ss.length() - 11, ss.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE); //改变某几个字的颜色

                } else {
                    ss = new SpannableString("再写" + (200 - contentLength) + "个字，有机会赠1000车币！");
                    ss.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.carmodel_c_3377FF)), ss.length() - 11, ss.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE); //改变某几个字的颜色

                }
            } else {
                if (photoItems.size() < 5) {
                    ss = new SpannableString("再加" + (5 - photoItems.size()) + "张图，有机会赠1000车币！");
                    ss.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.carmodel_c_3377FF)), ss.length() - 11, ss.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE); //改变某几个字的颜色

                } else {
                    ss = new SpannableString("已写" + contentLength + "字");
                    ss.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.carmodel_c_3377FF)), 2, ss.length() - 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE); //改变某几个字的颜色
                }
            }
        }
        mtvContenTips.setText(ss);

        // The publish button turns blue only with a rating (ratingLevel is at least 2 once any
        // star is set), a car, and at least 30 characters.
        if (ratingLevel >= 2 && carId >= 1 && contentLength >= 30) {
            mPublish.setTextColor(ContextCompat.getColor(this, R.color.carmodel_c_3377FF));
        } else {
            mPublish.setTextColor(ContextCompat.getColor(this, R.color.carmodel_c_CCCCCC));
        }
    }

    private void loadTopicOrCar() {
        // With a serial, the lookup result decides the mode later in onRequestSuccess. Without
        // one, an intent-supplied carName and carId mean editing that car, so the car row stops
        // opening the selector.
        if (!TextUtils.isEmpty(serialId)) {
            ((CarPublishAppraisePresenter2) presenter).loadTopicByCar(TOPIC_GET_BY_CAR, this, Integer.parseInt(serialId));
            isFromSerial = true;

        } else {
            isFromSerial = false;
            if (!TextUtils.isEmpty(carName) && carId > 0) {
                mCarName.setText(carName);
                mCarNameContent.setOnClickListener(null);
                submitAction = EDIT_KOBEI;
            } else {
                submitAction = ADD_KOBEI;
            }
        }
    }


    private void setupViews() {
        mClose.setOnClickListener(this);
        mPublish.setOnClickListener(this);
        mCarNameContent.setOnClickListener(this);
        setupRecycler();
        mPhotoContent.addView(recyclerView);
        mRatingBar.setAnim(true);
        mRatingBar.setStar(0);

        // Seeds the tip with the 30-character prompt. contentLength is still 0 here, so it reads
        // "还差30个字!".
        if ((mtvContenTips.getText() != null) && mtvContenTips.getText().length() < 30) {
            SpannableString ss = new SpannableString("加油，还差" + (30 - contentLength) + "个字!");
            ss.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.carmodel_c_3377FF)), 5, ss.length() - 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE); //改变某几个字的颜色
            mtvContenTips.setText(ss);
        }
    }

    /**
     * 初始化recyclerView
     */
    private void setupRecycler() {
        // The photo grid is built in code with 3 columns and added to mPhotoContent. Nested
        // scrolling is off so it moves with the outer ScrollView. It starts with only the add
        // tile.
        float spaceDimen = getResources().getDimension(R.dimen.x5);
        SpaceItemDecoration dividerDecoration = new SpaceItemDecoration((int) spaceDimen);
        recyclerView = new RecyclerView(this);
        recyclerView.addItemDecoration(dividerDecoration);
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        layoutManager = new GridLayoutManager(this, 3);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(getAdapter());
        addAddPhotoItem();
        getAdapter().setItems(photoItems);

        setPhotoItemListener();
    }

    /**
     * 选取图片的回调
     */
    private void setPhotoItemListener() {
        getAdapter().setOnItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(View clickedView, RecyclerView.ViewHolder viewHolder, Object bean, int position) {
                // Clicks at index 9 or higher are ignored, so with nine photos the trailing add
                // tile does nothing. The last item is the add tile and opens the picker with the
                // current selection; 188 is the request code handled in onActivityResult. Any
                // other index previews photoPaths at that index.
                if (position < 9) {
                    if (position == photoItems.size() - 1) {
                        GalleryLauncher.openPictureSelector(CarPublishAppraiseActivity.this, com.luck.picture.lib.config.PictureMimeType.ofImage(), true, selectedMedia, 2, 9, 1, 188);
                    } else {
                        GalleryLauncher.previewImages(CarPublishAppraiseActivity.this, photoPaths, position, false);
                    }
                }
            }

            @Override
            public boolean onItemLongClick(View clickedView, RecyclerView.ViewHolder viewHolder, Object bean, int position) {
                return false;
            }
        });
    }

    /**
     * 刷新页面
     */
    private void rebuildPhotoItems() {
        // Does nothing when nothing is selected. Otherwise it rebuilds the list as one photo entry
        // per selection plus a trailing add tile. For 3 selections that is indexes 0 to 2 plus the
        // tile at 3.
        if (!CollectionUtils.isEmpty(selectedMedia)) {
            photoItems.clear();
            int size = selectedMedia.size();
            for (int i = 0; i < size; i++) {
                addPhotoItem(i);
                if (i == size - 1) {
                    addAddPhotoItem();
                }
            }
            getAdapter().clearMainItems();
            getAdapter().setItems(photoItems);
        }
    }

    /**
     * 将选择的本地（mediaItem）、网络图片（serverUrl）放入到photoItems中
     *
     * @param position 下标
     */
    private void addPhotoItem(int position) {
        // type 1 marks a photo entry and type 2 the add tile. For indexes inside the serverUrls
        // prefix the server URL is shown; later ones show the local path. With 2 server URLs and 3
        // selections, index 2 uses its local path.
        MultiTypeCarPublishAppraisePhotoItemBean bean = new MultiTypeCarPublishAppraisePhotoItemBean();
        bean.type_id = 1;
        bean.type = 1;
        int size = serverUrls.size();
        //选中的图片别混淆,这个得以网络图片为基准
        if (size > 0 && position < size) {
            bean.url = serverUrls.get(position);
        } else {
            bean.url = selectedMedia.get(position).getPath();
        }

        photoItems.add(bean);
    }

    /**
     * 添加add图标
     */
    private void addAddPhotoItem() {
        MultiTypeCarPublishAppraisePhotoItemBean bean = new MultiTypeCarPublishAppraisePhotoItemBean();
        bean.type_id = 1;
        bean.type = 2;
        photoItems.add(bean);
    }

    /**
     * Created lazily so setupRecycler and the listeners share one adapter.
     */
    private CarPublishAppraiseAdapter getAdapter() {
        if (adapter == null) {
            adapter = new CarPublishAppraiseAdapter(this);
        }
        return adapter;
    }

    public CarPublishAppraisePresenter2 newPresenter() {
        return new CarPublishAppraisePresenter2(this);
    }


    @Override
    public void onRequestStart(String requestMark) {

    }

    @Override
    public void onRequestSuccess(String requestMark, Object result) {

        switch (requestMark) {
            // Publishing succeeded: close the loading dialog and finish, handing the caller result
            // code 202.
            case ADD_KOBEI_REQUEST:
                ToastUtils.showToast("提交成功，通过审核后消息通知");
                LoadingDialogs.dismiss(this);
                Intent intent = new Intent();
                intent.putExtra("publishSuccess", true);
                setResult(202, intent);
                finish();
                break;
            case TOPIC_GET_BY_CAR:
                if (result instanceof ListbyMoreConditionBeen) {
                    ListbyMoreConditionBeen been = (ListbyMoreConditionBeen) result;
                    if (been != null) {
                        conditionList = been.result;
                        if (!CollectionUtils.isEmpty(conditionList)) {
                            // Coming from a serial, the existing review is loaded straight away.
                            // Coming from the car picker, it is loaded only if the user has not
                            // yet rated (ratingLevel is still -1), typed or picked photos;
                            // otherwise a dialog asks first.
                            if (isFromSerial) {
                                TopicInfo topic = conditionList.get(0).topicInfo;
                                fillFromTopic(topic);
                                submitAction = EDIT_KOBEI;
                            } else {
                                if (ratingLevel <= 0 && contentLength <= 0 && selectedMedia.size() <= 0) {
                                    submitAction = EDIT_KOBEI;
                                    TopicInfo topic = conditionList.get(0).topicInfo;
                                    fillFromTopic(topic);
                                } else {
                                    showEditDialog();
                                }
                            }
                        } else {
                            // No existing review was found, so the mode follows the car fields.
                            refreshCarState();
                        }
                    } else {
                        refreshCarState();
                    }
                } else {
                    refreshCarState();
                }
                topicLoaded = true;
                break;
            case UPLOAD_IMAGE_REQUEST:
                // Runs after uploadImages. uploadedUrls is rebuilt in selection order: first the
                // stored paths of the already-uploaded prefix, then the URLs just returned for the
                // pending tail, and the whole list is published.
                if (result != null && result instanceof List) {
                    List<PictureUrlBeen> urlList = (List<PictureUrlBeen>) result;
                    uploadedUrls.clear();
                    int size = serverUrls.size();
                    if (size > 0) {
                        for (int i = 0; i < size; i++) {
                            String serverUrl = selectedMedia.get(i).getPath();
                            uploadedUrls.add(serverUrl);
                        }
                    }

                    if (!CollectionUtils.isEmpty(urlList)) {
                        for (int i = 0; i < urlList.size(); i++) {
                            String url = urlList.get(i).url;
                            uploadedUrls.add(url);
                        }
                    }
                    ((CarPublishAppraisePresenter2) presenter).validateAndPublish(mEdit, ADD_KOBEI_REQUEST, this, topicId, daiTopicId, carId, ratingLevel, uploadedUrls, submitAction);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 刷新车子的状态
     */
    private void refreshCarState() {
        // A car given by the intent, with no car picked here, means edit mode and locks the car
        // row. A car picked here means add mode. Under a serial, add mode is used in both cases.
        // With no car, add mode applies and the car row reopens the selector.
        if (!isFromSerial) {
            if (!TextUtils.isEmpty(carName) && carId > 0) {
                if (carSummary != null) {
                    submitAction = ADD_KOBEI;
                    mCarName.setText(carName);
                } else {
                    submitAction = EDIT_KOBEI;
                    mCarName.setText(carName);
                    mCarNameContent.setOnClickListener(null);
                }
            } else {
                submitAction = ADD_KOBEI;
                mCarNameContent.setOnClickListener(this);
            }
        } else {
            if (!TextUtils.isEmpty(carName) && carId > 0) {
                if (carSummary != null) {
                    submitAction = ADD_KOBEI;
                    mCarName.setText(carName);
                } else {
                    submitAction = ADD_KOBEI;
                    mCarName.setText(carName);
                    mCarNameContent.setOnClickListener(null);
                }
            } else {
                submitAction = ADD_KOBEI;
                mCarNameContent.setOnClickListener(this);
            }
        }
    }

    /**
     * 根据原点评填充
     */
    private void fillFromTopic(TopicInfo topic) {
        //评分，评论，车子，图片
        final float rating = (float) topic.rating;
        // Copies an existing review into the screen and sets its topicId, daiTopicId and carId
        // (parsed from trimId). topicImages and topicImagesPath are parallel comma-separated
        // lists. Each pair becomes a LocalMedia holding the path plus a serverUrls entry, so
        // afterwards every selection is already uploaded. photoPaths is cleared because
        // syncPhotoPaths appends.
        final String content = topic.content;
        final String carName = topic.carName;
        final String topicImages = topic.topicImages;
        final String topicImagesPath = topic.topicImagesPath;
        topicId = topic.topicId;
        daiTopicId = topic.daiTopicId;
        carId = Integer.parseInt(topic.trimId);
        mRatingBar.setStar(rating);
        mEdit.setText(content);
        contentLength = content.length();
        mCarName.setText(carName);
        mCarNameContent.setOnClickListener(null);
        if (!TextUtils.isEmpty(topicImages)) {
            final String[] urls = topicImages.split(",");
            final String[] bigImg = topicImagesPath.split(",");
            final int size = urls.length;
            if (size > 0) {
                selectedMedia.clear();
                photoPaths.clear();
                serverUrls.clear();
                for (int i = 0; i < size; i++) {
                    String url = urls[i];
                    LocalMedia media = new LocalMedia();
                    media.setPath(bigImg[i]);
                    selectedMedia.add(media);
                    serverUrls.add(url);
                }

                syncPhotoPaths();

            }
        }

        updateContentTips();
    }

    @Override
    public void onRequestFail(String requestMark, Throwable exception) {
        switch (requestMark) {
            // A publish failure shows a generic toast, then any message carried by the exception.
            case ADD_KOBEI_REQUEST:
                ToastUtils.showToast("发布失败");
                LoadingDialogs.dismiss(this);
                String serverMsg = exception.getMessage();
                if (!TextUtils.isEmpty(serverMsg)) {
                    ToastUtils.showToast(serverMsg);
                }
                break;
            case UPLOAD_IMAGE_REQUEST: //上传图片失败
                ToastUtils.showToast("发布失败");
                LoadingDialogs.dismiss(this);
                break;
            // A failed lookup falls back to the intent-based car state, just as an empty result
            // does.
            case TOPIC_GET_BY_CAR:
                refreshCarState();
                topicLoaded = true;
                break;
            default:
                break;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
        // EventDispatcher is a singleton, so this activity must be removed or it would keep
        // receiving deletion events.
        EventDispatcher.getInstance().deleteObserver(this);
        releaseDialog();
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.car_close) {
            EventorUtils2.trackClickWithRegion("tuichu", "click");
            onBackPressed();
        } else if (i == R.id.car_publish) {
            // The loading dialog appears only when the length check passes. Without photos,
            // publishing is requested right away with null URLs.
            boolean isContentLengthValid = ((CarPublishAppraisePresenter2) presenter).checkContentLength(mEdit, carId, ratingLevel);
            if (isContentLengthValid) {
                LoadingDialogs.show(this, "发布中...");
            }
            if (CollectionUtils.isEmpty(selectedMedia)) {
                ((CarPublishAppraisePresenter2) presenter).validateAndPublish(mEdit, ADD_KOBEI_REQUEST, this, topicId, daiTopicId, carId, ratingLevel, null, submitAction);
            } else if (isContentLengthValid) {
                // Part of the selection is already on the server. Those images are sent by their
                // stored paths, and only the tail after the prefix is uploaded. With 2 server URLs
                // and 3 selections, one image is uploaded. If nothing is pending, publishing
                // happens directly.
                final int urlSize = serverUrls.size();
                if (urlSize > 0) {
                    uploadedUrls.clear();
                    if (urlSize > 0) {
                        for (int idx = 0; idx < urlSize; idx++) {
                            String serverUrl = selectedMedia.get(idx).getPath();
                            uploadedUrls.add(serverUrl);
                        }
                    }

                    pendingMedia.clear();
                    pendingMedia.addAll(selectedMedia);
                    // Removes the prefix from the highest index down, so each removal leaves the
                    // lower indexes pointing at the same items.
                    for (int i1 = urlSize - 1; i1 >= 0; i1--) {
                        pendingMedia.remove(i1);
                    }

                    int pSize = pendingMedia.size();
                    if (pSize > 0) {
                        ((CarPublishAppraisePresenter2) presenter).uploadImages(this, UPLOAD_IMAGE_REQUEST, this, pendingMedia);
                    } else {
                        ((CarPublishAppraisePresenter2) presenter).validateAndPublish(mEdit, ADD_KOBEI_REQUEST, this, topicId, daiTopicId, carId, ratingLevel, uploadedUrls, submitAction);
                    }

                } else {
                    ((CarPublishAppraisePresenter2) presenter).uploadImages(this, UPLOAD_IMAGE_REQUEST, this, selectedMedia);
                }
            }
        } else if (i == R.id.car_name_content) {
            //跳转到选择车系
            Intent intent = isFromSerial ? CarSelectorDetailActivity.newIntent(this, serialId, "", null, "", SELECT_CAR_KOBEI_KEY, 3, 1) : CarSelectorActivity.createIntent(this, "", SELECT_CAR_KOBEI_KEY, 3, 3, 1);
            startActivityForResult(intent, REQUEST_SELECT_CAR);
        }
    }

    @Override
    public void update(Observable o, Object arg) {
        // A photo was deleted at posi. The same index is removed from each aligned list, and from
        // serverUrls only when it falls inside the uploaded prefix, so the lists stay in step.
        if (arg != null && arg instanceof MultiTypeCarPublishAppraisePhotoItemBean) {
            int posi = ((MultiTypeCarPublishAppraisePhotoItemBean) arg).position;
            if (!CollectionUtils.isEmpty(photoItems)) {
                photoItems.remove(posi);
                selectedMedia.remove(posi);
                photoPaths.remove(posi);
                if (posi < serverUrls.size()) {
                    serverUrls.remove(posi);
                }
                getAdapter().removeItemAndRefresh(posi);
            }
            updateContentTips();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        switch (requestCode) {
            case 188:
                // retainServerUrls must run before selectedMedia is replaced, because it matches
                // against the old selection. photoPaths is cleared because syncPhotoPaths appends.
                List<LocalMedia> picked = PictureSelector.obtainMultipleResult(data);
                retainServerUrls(picked);
                selectedMedia.clear();
                photoPaths.clear();
                selectedMedia = picked;
                syncPhotoPaths();
                updateContentTips();
                break;
            case REQUEST_SELECT_CAR:
                if (data != null) {
                    // From a serial, the picked car only sets carId and the name.
                    if (isFromSerial) {
                        String carJson = data.getStringExtra(SELECT_CAR_KOBEI_KEY);
                        carSummary = GsonProvider.getGson().fromJson(carJson, CarSummary.class);
                        if (carSummary != null) {
                            String carIdStr = carSummary.getCarId();
                            carName = carSummary.getName();
                            if (!TextUtils.isEmpty(carIdStr)) {
                                carId = Integer.parseInt(carIdStr);
                            }
                            mCarName.setText(carName);
                            updateContentTips();
                        }
                    } else {
                        String carJson = data.getStringExtra(SELECT_CAR_KOBEI_KEY);
                        carSummary = GsonProvider.getGson().fromJson(carJson, CarSummary.class);
                        if (carSummary != null) {
                            // Without a serial, the picked car's serial triggers a new review
                            // lookup. That lookup may offer to load an existing review through the
                            // dialog.
                            String serialId = carSummary.getmSerierId();
                            if (!TextUtils.isEmpty(serialId)) {
                                ((CarPublishAppraisePresenter2) presenter).loadTopicByCar(TOPIC_GET_BY_CAR, this, Integer.parseInt(serialId));
                            }
                            String carIdStr = carSummary.getCarId();
                            carName = carSummary.getName();
                            if (!TextUtils.isEmpty(carIdStr)) {
                                carId = Integer.parseInt(carIdStr);
                            }
                            mCarName.setText(carName);
                            updateContentTips();
                        }
                    }

                }
                break;
        }
    }

    /**
     * Keeps the server addresses of existing images still picked, as a prefix of the new selection.
     */
    private void retainServerUrls(List<LocalMedia> picked) {
        // Walks the new picks in order and stops at the first one that is not among the old
        // uploaded selections. Old [A, B] with URLs [uA, uB] and picks [B, A, C] keep [uB, uA],
        // which line up with the first two new picks.
        ArrayList<String> kept = new ArrayList<>();
        int size = Math.min(serverUrls.size(), selectedMedia.size());
        for (LocalMedia media : picked) {
            int found = -1;
            for (int i = 0; i < size; i++) {
                if (TextUtils.equals(selectedMedia.get(i).getPath(), media.getPath())) {
                    found = i;
                    break;
                }
            }
            if (found < 0) {
                break;
            }
            kept.add(serverUrls.get(found));
        }
        serverUrls.clear();
        serverUrls.addAll(kept);
    }

    /**
     * Appends one preview path per selection, using the server URL inside the prefix and the local
     * path after it, then rebuilds the grid.
     */
    private void syncPhotoPaths() {
        if (!CollectionUtils.isEmpty(selectedMedia)) {
            for (int i = 0; i < selectedMedia.size(); i++) {
                int size = serverUrls.size();
                //选中的图片别混淆,这个得以网络图片为基准
                if (size > 0 && i < size) {
                    photoPaths.add(serverUrls.get(i));
                } else {
                    photoPaths.add(selectedMedia.get(i).getPath());
                }

            }
        }
        if (!CollectionUtils.isEmpty(selectedMedia)) {
            rebuildPhotoItems();
        }
    }

    public void onRatingChanged(float ratingCount, boolean topicLoaded) {
        textTip.setTextColor(ContextCompat.getColor(this, R.color.carmodel_c_222222));
        textTip.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
        // Maps stars to levels 2, 4, 6, 8 and 10, with each band closed at its upper end. 3.5
        // stars gives "推荐" and level 8. Only the top band plays the star animation.
        if (ratingCount <= 1) {
            textTip.setText("“很差”");
            ratingLevel = 2;
        } else if (ratingCount > 1 && ratingCount <= 2) {
            textTip.setText("“较差”");
            ratingLevel = 4;
        } else if (ratingCount > 2 && ratingCount <= 3) {
            textTip.setText("“一般”");
            ratingLevel = 6;
        } else if (ratingCount > 3 && ratingCount <= 4) {
            textTip.setText("“推荐”");
            ratingLevel = 8;
        } else {
            textTip.setText("“强烈推荐”");
            ratingLevel = 10;
            startview.play();
        }
        updateContentTips();
    }

    public void showEditDialog() {

        // The edit button loads the first found review and switches to edit mode, replacing
        // current input. The continue button just closes the dialog and keeps the current input
        // and mode.
        if (dialog == null) {
            DialogClickListener editListener = new DialogClickListener() {
                @Override
                public void onClick(Dialog dialogHere) {
                    submitAction = EDIT_KOBEI;
                    if (!CollectionUtils.isEmpty(conditionList)) {
                        final TopicInfo topic = conditionList.get(0).topicInfo;
                        fillFromTopic(topic);
                    }
                    dialog.dismiss();
                }
            };
            DialogClickListener cancelListener = new DialogClickListener() {
                @Override
                public void onClick(Dialog dialogHere) {
                    dialog.dismiss();
                }
            };

            DialogButton editButton = new DialogButton() {
                @Override
                public String text() {
                    return "修改原点评";
                }

                @Override
                public DialogClickListener clickListener() {
                    return editListener;
                }
            };
            DialogButton continueButton = new DialogButton() {
                @Override
                public String text() {
                    return "继续编辑";
                }

                @Override
                public DialogClickListener clickListener() {
                    return cancelListener;
                }
            };

            // Built once and kept in the field, so later lookups reuse the same dialog.
            dialog = DialogFactory.newSelectDialogBuilder().setTitle("本车型已发过点评").setMessage("每个车型仅能发布1条点评，修改原点评将覆盖现有编辑").setButtons(editButton, continueButton).create(this);
        }
        dialog.show();
    }

    public void dismissEditDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Called from onDestroy so the dialog is closed and not kept after the activity ends.
     */
    public void releaseDialog() {
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            dialog = null;
        }
    }

    @Override
    public void onBackPressed() {

        // Back, including the close button, always asks first. Only the "放弃车币" button finishes the
        // screen, and the other button just closes the dialog.
        DialogFactory.newSelectDialogBuilder().setTitle("提交点评就有机会获得1000车币,你真的要放弃吗?").setButtons(new DialogButton() {
            @Override
            public String text() {
                return "放弃车币";
            }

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
        }, new DialogButton() {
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
        }).create(this).show();
    }

}
