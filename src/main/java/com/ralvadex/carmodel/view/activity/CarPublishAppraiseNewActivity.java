/*
 * Drives a car review ("kobei") publishing screen with two modes: a full review (price, purchase
 * date, city, fuel figure, star rating, text) and a shorter add-on to an existing review (text
 * plus media). onCreate binds views, then initData picks the mode from the intent, sets up the two
 * tag flow layouts and the photo grid, and loads tags, reward text and either the existing review
 * or a saved draft. Text watchers find "#tag " ranges to highlight them and mirror them as tag
 * selections. The photo grid is backed by photoItems, which must stay aligned with localMedia,
 * selectedPaths and originUrls; deletions arrive through the Observer callback. Publishing fills
 * draftBean, uploads new images, then submitPublish chooses one of four presenter calls; request
 * tags route the outcome back to onRequestSuccess or onRequestFail, where failures save the draft.
 */
package com.ralvadex.carmodel.view.activity;

import carmodel.presenter.CarPublishAppraisePresenter;
import carmodel.presenter.CityDao2;
import carmodel.presenter.EventDispatcher;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.adapter.CarPublishAppraiseAdapter;
import com.ralvadex.carmodel.adapter.CollectionUtils;
import com.ralvadex.carmodel.bean.KobeiText;
import com.ralvadex.carmodel.bean.RangeBean;
import com.ralvadex.carmodel.bean.TagBean;
import com.ralvadex.carmodel.bean.TagListBean;
import com.ralvadex.carmodel.bean.TopicInfo;
import com.ralvadex.carmodel.bean.carsummarizeintroduce.ConditionBeen;
import com.ralvadex.carmodel.bean.carsummarizeintroduce.PictureUrlBeen;
import com.ralvadex.carmodel.bean.kobei.KobeiDraftbean;
import com.ralvadex.carmodel.bean.kobei.PubCheckBean;
import com.ralvadex.interaction_evaluation.bean.MultiTypeCarPublishAppraisePhotoItemBean;
import com.ralvadex.carmodel.common.BaseCarModelActivity;
import com.ralvadex.carmodel.common.BasePresenter;
import com.ralvadex.carmodel.database.model.CarSummary;
import com.ralvadex.carmodel.inc.KobeiDraftCallback;
import com.ralvadex.carmodel.utils.CarModelTrackStorage;
import com.ralvadex.carmodel.utils.CarModelUtils;
import com.ralvadex.carmodel.utils.CarModuleRouter;
import com.ralvadex.carmodel.utils.CipherUtils;
import com.ralvadex.carmodel.utils.ConfigStrings;
import com.ralvadex.carmodel.utils.EventorUtils2;
import com.ralvadex.carmodel.utils.GalleryLauncher;
import com.ralvadex.carmodel.utils.GsonProvider;
import com.ralvadex.carmodel.utils.UserInfoUtils;
import com.ralvadex.carmodel.view.fragment.CarAppraiseFragment;
import com.ralvadex.news.widget.RatingBar;
import com.ralvadex.carmodel.widget.flowlayout.SimpleTagAdapter;
import com.ralvadex.carmodel.widget.flowlayout.TagAdapter;
import com.ralvadex.carmodel.widget.flowlayout.TagFlowLayout;
import com.ralvadex.clues.widget.multimodalitylist.inc.IBaseBean;
import com.ralvadex.carmodel.widget.multimodalitylist.inc.ItemClickListener;
import com.ralvadex.carmodel.widget.popupwindow.ChooseDatePopup;
import com.ralvadex.libinteraction_qa.utils.SpaceItemDecoration;
import com.ralvadex.libcommon.locate.model.CommonCityBean;
import com.ralvadex.libcommon.services.CommonNavService;
import com.ralvadex.libcommon.tools.ToastUtils;
import com.ralvadex.libcommon.widgets.dialog.DialogButton;
import com.ralvadex.libcommon.widgets.dialog.DialogClickListener;
import com.ralvadex.libcommon.widgets.dialog.DialogFactory;
import com.ralvadex.libcommon.widgets.loading.LoadingDialogs;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.sudi.route.annotation.ActivityRouter;
import com.sudi.route.annotation.IntentParam;
import com.drarono.router.Router;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Observable;
import java.util.Observer;
import java.util.Set;

/**
 * Registers this screen under a router path; the route goes through the interceptor named in the
 * annotation before the activity opens.
 */
@ActivityRouter(path = "xuanche.publishrepulation", desc = "口碑", interceptor = "uri_login_interceptor")
public class CarPublishAppraiseNewActivity extends BaseCarModelActivity implements View.OnClickListener, Observer {

    /**
     * Request tags like this one are handed to presenter calls and come back unchanged to
     * onRequestSuccess/onRequestFail, where a switch on the tag picks the handling branch.
     */
    private static final String ADD_KOBEI_TAG = "ADD_KOBEI_NEW";

    /**
     * Extra key under which the car selector returns the chosen car as JSON; onActivityResult
     * parses it into a CarSummary.
     */
    private static final String SELECT_CAR_KEY = "selectcarKobei";

    private static final String ADD_TO_KOBEI_TAG = "ADD_TO_KOBEI_NEW";

    private static final String EDIT_KOBEI_TAG = "EDIT_KOBEI_NEW";


    private static final String TOPIC_DETAIL_TAG = "GET_TOPIC_DETAIL";

    /**
     * Per-image upload results carry this text plus a position suffix, which is why the default
     * branches of both result callbacks match it with contains() and then strip it to recover the
     * position.
     */
    private static final String UPLOAD_IMAGE_TAG = "uploadImage";
    /**
     * Topic id as text from the intent; initData parses it with Long.parseLong into topicId, so it
     * must be empty or decimal digits.
     */
    @IntentParam(value = "id")
    public String topicIdText;

    @IntentParam(value = "serialId")
    public String serialId;
    @IntentParam(value = "serialName")
    public String serialName;

    @IntentParam(value = "carName")
    public String carName;
    /**
     * Car model id passed only by startWithCar; with source 5 it is pushed into the presenter and
     * the car choice is locked.
     */
    @IntentParam(value = "carId")
    public int carId;

    /**
     * A value of 5 (set by startWithCar) forces add-on mode and a fixed car, and skips loading any
     * existing review or draft.
     */
    @IntentParam(value = "source")
    public int source;

    private static final String ADD_TOPICS_BY_IDS_TAG = "GET_ADD_TOPICS_BYIDS";

    private static final String TAGS_LIST_TAG = "GET_TAGS_LIST";

    /**
     * Request codes used by startActivityForResult and matched in onActivityResult; 188 for the
     * picture selector is used inline.
     */
    private static final int REQUEST_SELECT_CAR = 13333;

    private static final String CONTENT_RESOURCE_TAG = "GET_CONTENT_RESOURCE";

    private static final int REQUEST_PICK_CITY = 14444;

    private static final String EDIT_TO_KOBEI_TAG = "EDIT_TO_KOBEI_NEW";

    /**
     * Extra key under which the city chooser returns the chosen city as CommonCityBean JSON.
     */
    private static final String PUBLISH_CITY_KEY = "KEY_PUBLISH_CITY";

    @IntentParam(value = "childId")
    public String childId;

    private static final String PUB_CHECK_TAG = "PUBCHECK";


    /**
     * Parsed id of the existing review; above 0 means edit in full mode, or the parent review in
     * add-on mode. PUB_CHECK handling overwrites it.
     */
    public long topicId;
    /**
     * Parsed childId; above 0 means an existing add-on is being edited, which both selects add-on
     * mode in initData and selects editTopicKoBei in submitPublish.
     */
    public long childIdValue;

    //列表
    private List<IBaseBean> photoItems = new ArrayList<>();
    //点评相关
    private List<LocalMedia> localMedia = new ArrayList<>();

    /**
     * Paths shown by the image preview, one per selected image in grid order; for images already
     * on the server the server URL is used instead of the local path.
     */
    private ArrayList<String> selectedPaths = new ArrayList<>();


    /**
     * Scratch copy used by uploadPhotos to hold only the images that still need uploading (the
     * ones after the originUrls entries).
     */
    private List<LocalMedia> localMediaList = new ArrayList<>();

    /**
     * Final ordered list of image locations that submitPublish joins with commas into the picture
     * list parameter.
     */
    private ArrayList<String> uploadPaths = new ArrayList<>();

    /**
     * Server URLs of images loaded from an existing review; entry i lines up with localMedia entry
     * i, so the first originUrls.size() media are treated as already uploaded.
     */
    private ArrayList<String> originUrls = new ArrayList<>();


    /**
     * Upload results keyed by the position parsed from each upload tag; when its size reaches
     * uploadTotal the whole batch is considered done.
     */
    private HashMap<Integer, String> uploadedUrls = new HashMap<>();
    /**
     * Length of whichever content field changed last; both text watchers write it, and the tip
     * builders read it to compute the remaining characters.
     */
    private int contentLength = 0;

    //是否从草稿箱过来
    private boolean fromDraftSave = false;

    /**
     * Selects add-on mode (rlAddRoot, etAddKobeiContent) over full mode (rlRoot, etKobeiContent);
     * it decides which container holds the photo grid and which presenter call publishes.
     */
    private boolean isAddToTopic;
    /**
     * Number of images sent in the current upload batch, compared against uploadedUrls.size() to
     * detect completion.
     */
    private int uploadTotal;
    /**
     * Purchase date sent to the server, built as year-month-1 (for example year Y and month 7 give
     * "Y-7-1"), while the label shows the year and month separately.
     */
    private String buyCarDate;
    /**
     * City id sent with a full review; it starts from the configured default and changes via the
     * city chooser or a restored draft.
     */
    private String cityId;
    private CarSummary carSummary;
    private String cityName;
    /**
     * Known tags, each stored as "#" + name + " " so a match in the text includes the trailing
     * space; both tag adapters read this same list.
     */
    List<String> tagNames = new ArrayList<>();
    /**
     * Maps each "#name " string in tagNames to its server tag id so the presenter can turn matched
     * ranges into tag ids.
     */
    HashMap<String, Integer> tagIdMap = new HashMap<>();
    /**
     * Tag ranges found in the current content; shared by both text watchers and passed to the
     * presenter when publishing.
     */
    public ArrayList<RangeBean> rangeBeans = new ArrayList<>();
    /**
     * Range being built by scanTagRange across successive calls; it holds a stop until a matching
     * '#' supplies the start, and resetForm clears it.
     */
    private RangeBean currentRange;
    private TagAdapter<String> addTagAdapter;
    private TagAdapter<String> tagAdapter;
    private ConditionBeen conditionBeen;
    /**
     * Video upload state: 0 none, 1 in progress, 2 done, 3 failed or cancelled, as set by the
     * upload callbacks; publishing is blocked on 1 and 3.
     */
    private int uploadStatus;
    private ChooseDatePopup datePopup;
    private RecyclerView photoRecyclerView;
    private GridLayoutManager gridLayoutManager;
    private CarPublishAppraiseAdapter photoAdapter;
    /**
     * Rating sent to the server on a 0 to 10 scale in steps of 2, which is double the star count
     * shown by the rating bar.
     */
    private int starLevel;
    /**
     * True when the intent carried a series id; together with fromDraftSave it decides whether the
     * car picker is limited to that series.
     */
    private boolean hasSerial;
    private List<TagBean> tagBeans;

    /**
     * Snapshot of the form built by fillDraftFromForm; failure handlers and the back dialog save
     * it, so it is only as fresh as the last fill.
     */
    private KobeiDraftbean draftBean;
    /**
     * Server identifier of the review being edited, taken from loaded data and passed to the edit
     * calls.
     */
    private String guid;
    /**
     * Reward text appended to the tips and the leave dialog; a successful content resource request
     * replaces this default.
     */
    private String rewardTip = "有机会获得百元京东卡";

    @BindView(R.id.car_close)
    ImageView carClose;
    @BindView(R.id.car_add_close)
    ImageView carAddClose;
    @BindView(R.id.tv_choose_car_time)
    TextView tvChooseCarTime;
    @BindView(R.id.tv_choose_car)
    TextView tvChooseCar;
    @BindView(R.id.btn_filter)
    Button btnFilter;
    @BindView(R.id.tv_car_fuel)
    TextView tvCarFuel;
    @BindView(R.id.tv_car_fuel_name)
    TextView tvCarFuelName;
    @BindView(R.id.et_kobei_content)
    EditText etKobeiContent;
    @BindView(R.id.rl_root)
    RelativeLayout rlRoot;
    @BindView(R.id.et_add_kobei_content)
    EditText etAddKobeiContent;
    @BindView(R.id.car_photo_content)
    FrameLayout mPhotoContent;
    @BindView(R.id.car_add_tag_flow_layout)
    TagFlowLayout carAddTagFlowLayout;
    @BindView(R.id.car_tag_flow_layout)
    TagFlowLayout carTagFlowLayout;
    @BindView(R.id.tv_add_content_tips)
    TextView tvAddContentTips;
    @BindView(R.id.tv_kobei_content_tip)
    TextView mtvContenTips;
    @BindView(R.id.tv_add_choose_car)
    TextView tvAddChooseCar;
    @BindView(R.id.car_publish)
    TextView carPublish;
    @BindView(R.id.btn_change)
    Button btnChange;
    @BindView(R.id.tv_reson)
    TextView tvReson;
    @BindView(R.id.tv_add_reson)
    TextView tvAddReson;
    @BindView(R.id.rl_add_root)
    RelativeLayout rlAddRoot;
    @BindView(R.id.car_add_publish)
    TextView carAddPublish;
    @BindView(R.id.car_add_photo_content)
    FrameLayout carAddPhotoContent;
    @BindView(R.id.carmodel_scroll)
    ScrollView carmodelScroll;
    @BindView(R.id.tv_choose_car_city)
    TextView tvChooseCarCity;
    @BindView(R.id.et_car_fuel)
    EditText etCarFuel;
    @BindView(R.id.et_car_price)
    EditText etCarPrice;
    @BindView(R.id.tv_car_price_unit)
    TextView tvCarPriceUnit;
    @BindView(R.id.car_rating_bar)
    RatingBar carRatingBar;
    @BindView(R.id.carmodel_add_scroll)
    ScrollView carmodelAddScroll;

    /**
     * Each call builds a new presenter bound to this activity.
     */
    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    /**
     * Also returns a fresh presenter on every call rather than a stored one.
     */
    @Override
    public Object getPresenter() {
        return newPresenter();
    }

    /**
     * Starts the screen in full mode for a series, with the result delivered to the fragment under
     * request code 201; a successful publish answers with result code 202.
     */
    public static void startFromFragment(Activity activity, CarAppraiseFragment fragment, String serialId, String serialName) {
        Intent intent = new Intent(activity, CarPublishAppraiseNewActivity.class);
        intent.putExtra("serialId", serialId);
        intent.putExtra("serialName", serialName);
        fragment.startActivityForResult(intent, 201);

    }

    /**
     * Same as the fragment variant, but the activity receives the result under request code 201.
     */
    public static void start(Activity activity, String serialId, String serialName) {
        Intent intent = new Intent(activity, CarPublishAppraiseNewActivity.class);
        intent.putExtra("serialId", serialId);
        intent.putExtra("serialName", serialName);
        activity.startActivityForResult(intent, 201);
    }

    /**
     * Passes the review id and child id, so initData turns on add-on mode when childId parses
     * above 0 and loadInitialData loads that add-on.
     */
    public static void startWithIds(Activity activity, String serialId, String serialName, String id, String childId) {
        Intent intent = new Intent(activity, CarPublishAppraiseNewActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("childId", childId);
        intent.putExtra("serialId", serialId);
        intent.putExtra("serialName", serialName);
        activity.startActivityForResult(intent, 201);
    }

    /**
     * Passes source 5, which makes initData choose add-on mode and loadInitialData lock the car to
     * the given name and id.
     */
    public static void startWithCar(Activity activity, String serialId, String carName, int carId, String specielId) {
        Intent intent = new Intent(activity, CarPublishAppraiseNewActivity.class);
        intent.putExtra("id", specielId);
        intent.putExtra("source", 5);
        intent.putExtra("serialId", serialId);
        intent.putExtra("carName", carName);
        intent.putExtra("carId", carId);
        activity.startActivityForResult(intent, 201);
    }

    /**
     * ButterKnife must bind before initData, because initData and everything it calls touch the
     * bound views; the observer registered here is removed in onDestroy.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.carmodel_publish_appraise_new_activity);
        ButterKnife.bind(this);
        EventDispatcher.getInstance().addObserver(this);
        initData();
    }


    public CarPublishAppraisePresenter newPresenter() {
        return new CarPublishAppraisePresenter(this);
    }

    /**
     * Copies intent values into the presenter and parsed ids, picks the visible mode, then wires
     * tags, watchers, clicks, the photo grid, initial loads and listeners, in that order.
     */
    private void initData() {

        if (!TextUtils.isEmpty(serialId)) {
            hasSerial = true;
            ((CarPublishAppraisePresenter) presenter).setSeriesId(serialId);
        }
        ((CarPublishAppraisePresenter) presenter).setSeriesName(serialName);
        if (!TextUtils.isEmpty(topicIdText)) {
            topicId = Long.parseLong(topicIdText);
        }
        if (!TextUtils.isEmpty(childId)) {
            childIdValue = Long.parseLong(childId);
        }
        // An add-on is being edited (child id above 0) or the car was fixed by startWithCar
        // (source 5); either case shows only the add-on layout.
        if (childIdValue > 0 || source == 5) {
            isAddToTopic = true;
            rlAddRoot.setVisibility(View.VISIBLE);
            rlRoot.setVisibility(View.GONE);
        } else {
            rlAddRoot.setVisibility(View.GONE);
            rlRoot.setVisibility(View.VISIBLE);
        }

        // Both flow layouts get adapters over the same tagNames list, so filling that list once in
        // the tag list response feeds both.
        carTagFlowLayout.setMaxSelectCount(-1);
        carAddTagFlowLayout.setMaxSelectCount(-1);
        addTagAdapter = new SimpleTagAdapter<String>(this, tagNames);
        tagAdapter = new SimpleTagAdapter<String>(this, tagNames);
        carAddTagFlowLayout.setAdapter(addTagAdapter, 12, 6);
        carTagFlowLayout.setAdapter(tagAdapter, 12, 6);

        bindTextWatchers();

        carClose.setOnClickListener(this);
        carAddClose.setOnClickListener(this);
        tvChooseCar.setOnClickListener(this);
        tvAddChooseCar.setOnClickListener(this);
        tvCarPriceUnit.setOnClickListener(this);
        tvChooseCarTime.setOnClickListener(this);
        tvChooseCarCity.setOnClickListener(this);
        tvCarFuel.setOnClickListener(this);
        carPublish.setOnClickListener(this);
        carAddPublish.setOnClickListener(this);
        // The grid is built before loadInitialData because a restored draft (fillDraft) moves
        // photoRecyclerView between containers and expects it to exist.
        initPhotoGrid();
        loadInitialData();
        bindListeners();
    }

    /**
     * Attaches the tag-parsing watchers to both content fields; they share rangeBeans and
     * contentLength, so only the field being edited is reflected at a time.
     */
    private void bindTextWatchers() {
        etKobeiContent.addTextChangedListener(new TextWatcher() {

            public ArrayList<Integer> separatorIndexes = new ArrayList<>();

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Updates the length and tip first, so the tip refreshes even when the text is
                // empty and the method returns early.
                contentLength = s.length();
                updateContentTips();
                // Ranges are rebuilt from scratch on every edit; nothing from the previous text is
                // kept except a pending currentRange.
                separatorIndexes.clear();
                rangeBeans.clear();
                if (s == null || s.length() <= 0) return;
                // Records the index of every '#' and space, the only characters that can open or
                // close a tag.
                for (int i = 0; i < s.length(); i++) {
                    char c = s.charAt(i);
                    if ('#' == c || ' ' == c) separatorIndexes.add(i);
                }
                String content = s.toString();
                // Walks the separators from the end, so a space is seen before the '#' that opens
                // its tag; for "#ab x" index 3 (space) sets stop, then index 0 ('#') sets start.
                for (int index = separatorIndexes.size() - 1; index >= 0; index--) {
                    Integer integer = separatorIndexes.get(index);
                    scanTagRange(integer, content, rangeBeans);
                }
                // Keeps only ranges whose text equals a known tag and records each one's index in
                // tagNames.
                resolveRanges(content, rangeBeans, tagNames);
                applyTagSelection(tagAdapter, rangeBeans);
                // The watcher is detached while highlightTags calls setText, since setText would
                // otherwise re-enter afterTextChanged and loop.
                etKobeiContent.removeTextChangedListener(this);
                highlightTags(etKobeiContent, rangeBeans);
                etKobeiContent.addTextChangedListener(this);
            }
        });
        // Same parsing as the full-mode watcher, but for the add-on field, its tip and the add-on
        // tag adapter.
        etAddKobeiContent.addTextChangedListener(new TextWatcher() {

            public ArrayList<Integer> separatorIndexes = new ArrayList<>();
            private ArrayList<RangeBean> pendingRanges;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                contentLength = s.length();
                updateAddContentTips();
                separatorIndexes.clear();
                rangeBeans.clear();
                if (s == null || s.length() <= 0) return;
                for (int i = 0; i < s.length(); i++) {
                    char c = s.charAt(i);
                    if ('#' == c || ' ' == c) separatorIndexes.add(i);
                }
                //mark start and end index
                String content = s.toString();
                for (int index = separatorIndexes.size() - 1; index >= 0; index--) {
                    Integer integer = separatorIndexes.get(index);
                    scanTagRange(integer, content, rangeBeans);
                }
                resolveRanges(content, rangeBeans, tagNames);
                applyTagSelection(addTagAdapter, rangeBeans);
                etAddKobeiContent.removeTextChangedListener(this);
                highlightTags(etAddKobeiContent, rangeBeans);
                etAddKobeiContent.addTextChangedListener(this);

            }
        });
    }

    /**
     * Marks as selected the tag chips whose tagNames index appears in any range, and clears the
     * selection when no range exists, so chips mirror the text.
     */
    public void applyTagSelection(TagAdapter<String> tagAdapter, ArrayList<RangeBean> rangeBeans) {
        if (CollectionUtils.isEmpty(rangeBeans)) {
            tagAdapter.clearSelected();
        } else {
            int ssize = rangeBeans.size();
            Set<Integer> set = new HashSet<>();
            for (int i = 0; i < ssize; i++) {
                set.add(rangeBeans.get(i).index);
            }
            tagAdapter.setSelectedList(set);
        }
    }

    /**
     * Scans from the last range to the first, so removing an unmatched range never shifts ranges
     * not yet visited; exceptions from bad indexes are logged and the remaining ranges stay as
     * they are.
     */
    private void resolveRanges(String content, ArrayList<RangeBean> rangeBeans, List<String> tagNames) {
        try {
            if (!CollectionUtils.isEmpty(rangeBeans)) {
                int pendingSize = rangeBeans.size();
                for (int index = pendingSize - 1; index >= 0; index--) {
                    RangeBean rangeBean = rangeBeans.get(index);
                    if (rangeBean.start >= 0 && rangeBean.stop > 0) {
                        // stop is the index of the closing space, so stop + 1 includes it; "#ab "
                        // matches only because tagNames entries also end with a space.
                        String tagName = content.substring(rangeBean.start, rangeBean.stop + 1);
                        if (tagNames.contains(tagName)) {
                            rangeBean.name = tagName;
                            rangeBean.index = tagNames.indexOf(tagName);
                        } else {
                            // Drops ranges whose text is not a known tag, so highlighting and tag
                            // ids apply only to real tags.
                            if (index >= 0 && index < rangeBeans.size()) {
                                rangeBeans.remove(index);
                            }
                        }
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * A space sets stop; a '#' sets start only after a stop exists, so a '#' with no later space
     * opens nothing; once both hold values, the range is put at the front of the list.
     */
    private void scanTagRange(Integer integer, String content, ArrayList<RangeBean> rangeBeans) {
        char c = content.charAt(integer);
        if (currentRange == null) currentRange = new RangeBean();
        if (' ' == c) {
            currentRange.stop = integer;
        }
        // Requiring stop > 0 ties each '#' to the nearest space after it, since separators are fed
        // in from the end of the text.
        if ('#' == c && currentRange.stop > 0) {
            currentRange.start = integer;
        }
        // Inserting at index 0 while walking backwards leaves the list in text order; clearing
        // currentRange lets the next tag start fresh.
        if (currentRange.start >= 0 && currentRange.stop > 0) {
            rangeBeans.add(0, currentRange);
            currentRange = null;
        }
    }

    /**
     * Rebuilds the field text with a colour span on each range, then puts the cursor back where it
     * was.
     */
    public void highlightTags(EditText editText, ArrayList<RangeBean> rangeBeans) {
        final Editable text = editText.getText();
        String content = editText.getText().toString();
        SpannableString spannableString = new SpannableString(content);
        // Read before setText, which resets the selection; moveCursorTo restores it afterwards so
        // typing continues at the same place.
        int selectionStart = editText.getSelectionStart();
        if (CollectionUtils.isEmpty(rangeBeans)) {
            editText.setText(content);
            ((CarPublishAppraisePresenter) presenter).moveCursorTo(editText, selectionStart);
        } else {
            for (int i = 0; i < rangeBeans.size(); i++) {
                RangeBean rangeBean = rangeBeans.get(i);
                ForegroundColorSpan span = new ForegroundColorSpan(ContextCompat.getColor(CarPublishAppraiseNewActivity.this, R.color.carmodel_c_FE4B3A));
                // Spans run from the '#' through the closing space (end is exclusive, hence stop +
                // 1).
                spannableString.setSpan(span, rangeBean.start, rangeBean.stop + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }
            editText.setText(spannableString);
            ((CarPublishAppraisePresenter) presenter).moveCursorTo(editText, selectionStart);
        }
    }

    /**
     * Builds the photo grid in code with 3 columns and x5 spacing; nested scrolling is off because
     * it sits inside a ScrollView, and it goes into whichever container matches the current mode.
     */
    private void initPhotoGrid() {
        float v = getResources().getDimension(R.dimen.x5);
        SpaceItemDecoration gridSpace = new SpaceItemDecoration((int) v);
        photoRecyclerView = new RecyclerView(this);
        photoRecyclerView.addItemDecoration(gridSpace);
        photoRecyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        int SPAN_GRID = 3;
        gridLayoutManager = new GridLayoutManager(this, SPAN_GRID);
        photoRecyclerView.setLayoutManager(gridLayoutManager);
        photoRecyclerView.setNestedScrollingEnabled(false);
        photoRecyclerView.setAdapter(getPhotoAdapter());
        // Starts with an add-image entry (type 2, selectSize 0) followed by an add-video entry
        // (type 4).
        addPhotoPlaceholder(0);
        getPhotoAdapter().setData(photoItems);
        setupPhotoCallbacks();
        if (isAddToTopic) {
            carAddPhotoContent.addView(photoRecyclerView);
        } else {
            mPhotoContent.addView(photoRecyclerView);
        }
    }

    /**
     * Requests tags and the reward text, sets the default city and rating, then fills the form
     * from an existing add-on, an existing review or a saved draft, or locks the car when source
     * is 5.
     */
    private void loadInitialData() {
        ((CarPublishAppraisePresenter) presenter).loadTagList(TAGS_LIST_TAG, this);
        ((CarPublishAppraisePresenter) presenter).loadContentResource(CONTENT_RESOURCE_TAG, this);
        initCityAndRating();

        // With both ids the screen edits an existing add-on; with only topicId it edits a full
        // review; with neither it restores a saved draft if one is marked saved.
        if (source != 5) {
            if (topicId > 0 && childIdValue > 0) {//用户追加口碑
                ((CarPublishAppraisePresenter) presenter).loadAddTopicsByIds(ADD_TOPICS_BY_IDS_TAG, this, childIdValue);
            } else if (topicId > 0) {//编辑口碑
                ((CarPublishAppraisePresenter) presenter).loadTopicDetail(TOPIC_DETAIL_TAG, this, topicId);
            } else {
                // fromDraftSave is set here so a later car pick opens the general selector instead
                // of the series-limited one.
                CarModelTrackStorage.loadKobeiDraft(this, new KobeiDraftCallback() {
                    @Override
                    public void onLoaded(KobeiDraftbean draftbean) {
                        if (draftbean != null && draftbean.isSave) {
                            fromDraftSave = true;
                            fillDraft(draftbean);
                        }
                    }

                    @Override
                    public void onEmpty() {

                    }

                    @Override
                    public void onFailed() {

                    }
                });
            }
        } else {
            // With source 5 the car is fixed: both pickers lose their click listener and show the
            // passed car name.
            tvChooseCar.setOnClickListener(null);
            tvAddChooseCar.setOnClickListener(null);
            tvChooseCar.setText(carName);
            tvAddChooseCar.setText(carName);
            ((CarPublishAppraisePresenter) presenter).setCarTitle(carName);
            ((CarPublishAppraisePresenter) presenter).setCarModelId(carId);
        }

        // Shows the initial "characters still needed" tip; the counter reads the full-mode field
        // in both branches.
        if (isAddToTopic) {
            contentLength = etKobeiContent.getText().length();

            if (tvAddContentTips.getText() != null && tvAddContentTips.getText().length() < 30) {
                SpannableString spannableString = new SpannableString("加油，还差" + (30 - contentLength) + "个字即可发布");
                ForegroundColorSpan what = new ForegroundColorSpan(ContextCompat.getColor(this, R.color.carmodel_c_3377FF));
                spannableString.setSpan(what, 5, spannableString.length() - 6, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                tvAddContentTips.setText(spannableString);
            }
        } else {
            contentLength = etKobeiContent.getText().length();
            if (mtvContenTips.getText() != null && mtvContenTips.getText().length() < 30) {
                SpannableString spannableString = new SpannableString("加油，还差" + (30 - contentLength) + "个字即可发布");
                ForegroundColorSpan what = new ForegroundColorSpan(ContextCompat.getColor(this, R.color.carmodel_c_3377FF));
                spannableString.setSpan(what, 5, spannableString.length() - 6, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                mtvContenTips.setText(spannableString);
            }
        }
    }

    /**
     * Resets the rating to 0 and takes the default city name and id from the config strings; an
     * empty name leaves the city label untouched.
     */
    private void initCityAndRating() {
        carRatingBar.setStar(0);
        String fourthConfig = ConfigStrings.getFourthConfig();
        if (!TextUtils.isEmpty(fourthConfig)) {
            tvChooseCarCity.setText(fourthConfig);
            cityName = fourthConfig;
        }
        cityId = ConfigStrings.getSecondConfig();
    }


    /**
     * Restores a draft-shaped snapshot into the form, also used for data loaded from the server.
     * It switches mode, restores series, car, price, date, city, fuel, rating, content and video,
     * falling back to the default city when the draft lacks one.
     */
    private void fillDraft(KobeiDraftbean draftbean) {
        this.isAddToTopic = draftbean.isAddToTopic;
        // Detaches the grid from both containers first: a View can have one parent, and addView
        // throws if it still has one.
        mPhotoContent.removeAllViews();
        carAddPhotoContent.removeAllViews();

        if (isAddToTopic) {
            rlRoot.setVisibility(View.GONE);
            rlAddRoot.setVisibility(View.VISIBLE);
            carAddPhotoContent.addView(photoRecyclerView);
            topicId = draftbean.topicId;
        } else {
            rlRoot.setVisibility(View.VISIBLE);
            rlAddRoot.setVisibility(View.GONE);
            mPhotoContent.addView(photoRecyclerView);


        }

        //车型和系列
        if (!TextUtils.isEmpty(draftbean.serialId)) {
            ((CarPublishAppraisePresenter) presenter).setSeriesId(draftbean.serialId);
        }
        if (!TextUtils.isEmpty(draftbean.carName)) {
            tvChooseCar.setText(draftbean.carName);
            tvAddChooseCar.setText(draftbean.carName);
            ((CarPublishAppraisePresenter) presenter).setCarTitle(draftbean.carName);
        }
        if (!TextUtils.isEmpty(draftbean.trimId)) {
            ((CarPublishAppraisePresenter) presenter).setCarModelId(CarModelUtils.parseIntSafe(draftbean.trimId));
        }
        //所有信息
        etCarPrice.setText(draftbean.carPrice);
        tvChooseCarTime.setText(draftbean.chooseCarTime);
        buyCarDate = draftbean.buyCarDate;
        if (!TextUtils.isEmpty(draftbean.cityName) && !TextUtils.isEmpty(draftbean.cityId)) {
            tvChooseCarCity.setText(draftbean.cityName);
            cityName = draftbean.cityName;
            cityId = draftbean.cityId;
        } else {
            tvChooseCarCity.setText(ConfigStrings.getFourthConfig());
            cityName = ConfigStrings.getFourthConfig();
            cityId = ConfigStrings.getSecondConfig();
        }
        etCarFuel.setText(draftbean.carFuel);
        // tipStore uses the 0 to 10 scale, so a stored 6 shows 3 stars; 0 or less shows no stars.
        if (draftbean.tipStore > 0) {
            carRatingBar.setStar((draftbean.tipStore / 2));
            starLevel = draftbean.tipStore;
        } else {
            carRatingBar.setStar(0);
        }
        etKobeiContent.setText(draftbean.kobeiContent);
        etAddKobeiContent.setText(draftbean.kobeiContent);
        // carType 2 switches the fuel row to a driving-range figure in KM; other types use fuel
        // consumption per 100 km.
        if (2 == draftbean.carType) {
            tvCarFuelName.setText("续航里程");
            tvCarFuel.setText("KM");
        } else {
            tvCarFuel.setText("L/100KM");
            tvCarFuelName.setText("用车油耗");
        }
        //video
        String videoId = draftbean.videoId;
        String videoCoverUrl = draftbean.videoCoverUrl;
        String videoUrl = draftbean.videoUrl;
        // Video id, cover and URL are kept in the presenter's topic-title, summary-text and
        // tag-text slots, which fillDraftFromForm reads back the same way; a video item is then
        // put at the front of the grid in place of the add-video entry.
        if (!TextUtils.isEmpty(videoId)) {
            ((CarPublishAppraisePresenter) presenter).setTopicTitle(videoId);
            ((CarPublishAppraisePresenter) presenter).setSummaryText(videoCoverUrl);
            ((CarPublishAppraisePresenter) presenter).setTagText(videoUrl);
            int addVideoIndex = ((CarPublishAppraisePresenter) presenter).indexOfType4Photo(photoItems);
            updateUploadItem(addVideoIndex >= 0 ? addVideoIndex : 0, 2);
        }

    }

    /**
     * Created lazily so the grid, callbacks and resets all share one adapter.
     */
    private CarPublishAppraiseAdapter getPhotoAdapter() {
        if (photoAdapter == null) {
            photoAdapter = new CarPublishAppraiseAdapter(this);
        }
        return photoAdapter;
    }

    /**
     * Appends an add-image entry (type 2, carrying the current image count) and then an add-video
     * entry (type 4).
     */
    private void addPhotoPlaceholder(int listSize) {
        MultiTypeCarPublishAppraisePhotoItemBean itemBean = new MultiTypeCarPublishAppraisePhotoItemBean();
        itemBean.type_id = 1;
        itemBean.type = 2;
        itemBean.selectSize = listSize;
        MultiTypeCarPublishAppraisePhotoItemBean addPhoto = new MultiTypeCarPublishAppraisePhotoItemBean();
        addPhoto.type_id = 2;
        addPhoto.type = 4;
        photoItems.add(itemBean);
        photoItems.add(addPhoto);
    }

    /**
     * Appends only an add-image entry (type 2); rebuildPhotoItems uses it when a video already
     * occupies the grid.
     */
    private void addPhotoItem(int listSize) {
        MultiTypeCarPublishAppraisePhotoItemBean itemBean = new MultiTypeCarPublishAppraisePhotoItemBean();
        itemBean.type_id = 1;
        itemBean.type = 2;
        itemBean.selectSize = listSize;
        photoItems.add(itemBean);
    }

    /**
     * Appends only an entry of type 4, which the click handler treats as the add-video entry.
     */
    private void addAddPhotoItem() {
        MultiTypeCarPublishAppraisePhotoItemBean addPhoto = new MultiTypeCarPublishAppraisePhotoItemBean();
        addPhoto.type_id = 2;
        addPhoto.type = 4;
        photoItems.add(addPhoto);
    }

    @SuppressLint("ClickableViewAccessibility")
    private void bindListeners() {
        etKobeiContent.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    // Posted so the scroll runs after the keyboard and layout settle; a direct
                    // scrollTo could be undone by the pending layout.
                    carmodelScroll.post(new Runnable() {
                        @Override
                        public void run() {
                            carmodelScroll.scrollTo(0, CarModelUtils.dipToPx(500));
                        }
                    });
                }
            }
        });
        // Passes the current full-mode text and tag ranges to the presenter to build topic info
        // from them.
        btnFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String inputText = etKobeiContent.getText().toString();
                ((CarPublishAppraisePresenter) presenter).buildTopicInfoList(inputText, rangeBeans, tagIdMap);
            }
        });
        // Toggles between full and add-on mode, moving the grid to the other container and
        // clearing the whole form, then re-checks the button for the new mode.
        btnChange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!isAddToTopic) {
                    rlAddRoot.setVisibility(View.VISIBLE);
                    rlRoot.setVisibility(View.GONE);
                    if (!isAddToTopic) {
                        carAddPhotoContent.removeAllViews();
                        mPhotoContent.removeAllViews();
                        carAddPhotoContent.addView(photoRecyclerView);
                        resetForm();
                    }
                    //切换到追加口碑
                    isAddToTopic = true;
                    checkAddPublishable();
                } else {
                    rlAddRoot.setVisibility(View.GONE);
                    rlRoot.setVisibility(View.VISIBLE);
                    if (isAddToTopic) {
                        carAddPhotoContent.removeAllViews();
                        mPhotoContent.removeAllViews();
                        mPhotoContent.addView(photoRecyclerView);
                        resetForm();
                    }
                    tvCarFuel.setText("L/100Km");
                    tvCarFuelName.setText("用车油耗");
                    //跳转到普通口碑
                    isAddToTopic = false;
                    checkPublishable();
                }
            }
        });
        // Touching the scroll area hides the keyboard for the price and fuel fields; returning
        // false lets the ScrollView still scroll.
        carmodelScroll.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                ((CarPublishAppraisePresenter) presenter).hideKeyboard(CarPublishAppraiseNewActivity.this, etCarFuel, etCarPrice);
                return false;
            }
        });
        carmodelAddScroll.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                ((CarPublishAppraisePresenter) presenter).hideKeyboard(CarPublishAppraiseNewActivity.this, etCarFuel, etCarPrice);
                return false;
            }
        });
        // Logs the click event, then converts the star value to the 0 to 10 starLevel.
        carRatingBar.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChanged(float rating) {
                EventorUtils2.trackClick("pingfen");
                CarPublishAppraiseNewActivity.this.onRatingChanged(rating);
            }
        });
        etCarPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                checkPublishable();
            }
        });
        // Input filter for the price: a leading "." becomes "0.", and input is refused once the
        // text already has two decimals or its whole part reaches 8 characters. Only the existing
        // text is checked, so with "12.34" even a digit before the dot is refused.
        etCarPrice.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                //限制.后面最多只能两位
                if (source.equals(".") && dest.toString().length() == 0) {
                    return "0.";
                }
                if (dest.toString().contains(".")) {
                    int index = dest.toString().indexOf(".");
                    int mlength = dest.toString().substring(index).length();
                    String substring = dest.toString().substring(0, index);
                    // mlength counts the dot plus the digits after it, so 3 means two decimals are
                    // already present.
                    if (mlength == 3 || substring.length() >= 8) {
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
        // Same rules as the price filter, but the whole part is capped at 7 characters.
        etCarFuel.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                //限制.后面最多只能两位
                if (source.equals(".") && dest.toString().length() == 0) {
                    return "0.";
                }
                if (dest.toString().contains(".")) {
                    int index = dest.toString().indexOf(".");
                    int mlength = dest.toString().substring(index).length();
                    String substring = dest.toString().substring(0, index);
                    if (mlength == 3 || substring.length() >= 7) {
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
        // When the field's text can scroll, the parent ScrollView is asked not to intercept, so a
        // drag scrolls the text; on ACTION_UP interception is allowed again.
        etKobeiContent.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (canScrollText(etKobeiContent)) {
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        v.getParent().requestDisallowInterceptTouchEvent(false);
                    }
                }
                return false;
            }
        });
        etAddKobeiContent.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (canScrollText(etAddKobeiContent)) {
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        v.getParent().requestDisallowInterceptTouchEvent(false);
                    }
                }
                return false;
            }
        });
    }

    /**
     * Compares the laid-out text height with the visible height inside padding; for 600 px of text
     * in a 400 px box the difference is 200, so it returns true while scrollY lies between 0 and
     * 199. Equal heights return false.
     */
    private boolean canScrollText(EditText et) {
        int scrollY = et.getScrollY();
        int scrollRange = et.getLayout().getHeight();
        int scrollExtent = et.getHeight() - et.getCompoundPaddingTop()
                -et.getCompoundPaddingBottom();
        int scrollDifference = scrollRange - scrollExtent;
        return scrollDifference != 0 && (scrollY > 0 || scrollY < scrollDifference - 1);
    }

    /**
     * Maps stars to an even 0 to 10 score by lower bound: 0.5 gives 0, 3.5 gives 6 and 5 gives 10,
     * then re-checks whether publishing is allowed.
     */
    public void onRatingChanged(float rating) {
        if (rating < 1) {
            starLevel = 0;
        } else if (rating >= 1 && rating < 2) {
            starLevel = 2;
        } else if (rating >= 2 && rating < 3) {
            starLevel = 4;
        } else if (rating >= 3 && rating < 4) {
            starLevel = 6;
        } else if (rating >= 4 && rating < 5) {
            starLevel = 8;
        } else {
            starLevel = 10;
        }
        checkPublishable();
    }

    /**
     * Dispatches grid clicks by item type: 1 previews an image, 2 opens the image selector, 3
     * retries a failed video upload, 4 starts video recording.
     */
    private void setupPhotoCallbacks() {
        ItemClickListener itemClickListener = new ItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, Object item, int position) {
                if (item instanceof MultiTypeCarPublishAppraisePhotoItemBean) {
                    MultiTypeCarPublishAppraisePhotoItemBean pic = (MultiTypeCarPublishAppraisePhotoItemBean) item;
                    int type = pic.type;
                    if (1 == type) {
                        // A video item at position 0 shifts every image one place, so the preview
                        // index is position - 1 in that case.
                        int imageIndex = 3 == ((MultiTypeCarPublishAppraisePhotoItemBean) photoItems.get(0)).type ? position - 1 : position;
                        GalleryLauncher.previewImages(CarPublishAppraiseNewActivity.this, selectedPaths, imageIndex, false);
                    } else if (2 == type) {
                        //点击添加图片默认弹出添加图选择器
                        EventorUtils2.trackClick("tupianshangchuan");
                        // Passes the current localMedia so existing picks come back preselected;
                        // the result returns under request code 188.
                        GalleryLauncher.openPictureSelector(CarPublishAppraiseNewActivity.this, com.luck.picture.lib.config.PictureMimeType.ofImage(), true, localMedia, 2, 9, 1, 188);
                    } else if (3 == type) {
                        // Only a failed video (status 3) at the front responds: the upload
                        // callback is registered again, then the republish router method is
                        // called.
                        if (position == 0 && !CollectionUtils.isEmpty(photoItems) && ((MultiTypeCarPublishAppraisePhotoItemBean) photoItems.get(0)).cuttentStatus == 3) {
                            startVideoUpload(position);
                            Router.callMethod().setServicePath("ralvadex://draronoApp/interaction.core").setMethodValue("republicVideo").execute();
                        }
                    } else if (4 == type) {
                        EventorUtils2.trackClick("tianjiashipin");
                        // Missing phone, car title or series values become empty strings before
                        // the recording title is built from phone and car title.
                        String phone = TextUtils.isEmpty(UserInfoUtils.getUserPhone()) ? "" : UserInfoUtils.getUserPhone();
                        String goodsName = TextUtils.isEmpty(((CarPublishAppraisePresenter) presenter).getCarTitle()) ? "" : ((CarPublishAppraisePresenter) presenter).getCarTitle();
                        String serialName = TextUtils.isEmpty(((CarPublishAppraisePresenter) presenter).getSeriesName()) ? "" : ((CarPublishAppraisePresenter) presenter).getSeriesName();
                        String serialId = TextUtils.isEmpty(((CarPublishAppraisePresenter) presenter).getSeriesId()) ? "" : ((CarPublishAppraisePresenter) presenter).getSeriesId();
                        String title = phone + "的" + goodsName + "用车点评";
                        Router.callMethod().setServicePath("ralvadex://draronoApp/interaction.core")
                                .setMethodValue("startVideoRecord").
                                addMethodParams("key_activity", CarPublishAppraiseNewActivity.this).
                                addMethodParams("key_from", -1).
                                addMethodParams("key_serialName", serialName).
                                addMethodParams("key_serialId", serialId).
                                addMethodParams("key_title", title).execute();
                        // Registers the upload callback right after asking the router to start
                        // recording, so progress and results reach this grid position.
                        startVideoUpload(position);
                    }
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder viewHolder, Object item, int position) {
                return false;
            }
        };
        getPhotoAdapter().setOnItemClickListener(itemClickListener);
    }

    /**
     * Attaches upload callbacks to the nav service when it exists; without it nothing is
     * registered and no progress will show. The callbacks update uploadStatus, the presenter's
     * video fields and the grid item at the given position.
     */
    private void startVideoUpload(int position) {
        CommonNavService instance = CarModuleRouter.getFragmentService();
        if (instance != null) {
            instance.setListener(new CommonNavService.ServiceCallback() {
                @Override
                public void onSuccess(String s, String s1) {
                    ((CarPublishAppraisePresenter) presenter).setSummaryText(s);
                    updateUploadItem(position, 1);
                    uploadStatus = 1;
                    updateContentTips();
                    updateAddContentTips();
                }

                @Override
                public void onProgress(long l, long l1) {
                    Log.e("upLoadVideo", "- " + l + " -- " + l1);
                    // Percentage from bytes sent over total: 512 of 2048 gives 25.
                    int progress1 = (int) (100L * l / l1);
                    updateUploadProgress(1, progress1, position);
                }

                @Override
                public void onComplete() {
                    Log.e("upLoadVideo", "onPublishComplete");
                }

                // On finish, status becomes 2 and the video id, cover and URL are stored in the
                // presenter before the item shows the finished state.
                @Override
                public void onResult(String s, String s1, String s2) {
                    uploadStatus = 2;
                    Log.e("upLoadVideoSuccess", s + "," + s1);
                    ((CarPublishAppraisePresenter) presenter).setTopicTitle(s);
                    ((CarPublishAppraisePresenter) presenter).setSummaryText(s1);
                    ((CarPublishAppraisePresenter) presenter).setTagText(s2);
                    updateUploadProgress(2, 0, position);
                }

                // On cancel, status becomes 3, both tips and publish checks refresh, and the cover
                // is cleared, so publishing is refused until a retry.
                @Override
                public void onCancel() {
                    uploadStatus = 3;
                    updateContentTips();
                    updateAddContentTips();
                    updateUploadProgress(3, 0, position);
                    ((CarPublishAppraisePresenter) presenter).setSummaryText("");

                }
            });
        }
    }


    /**
     * Replaces the item at position if it is the add-video entry (type 4) or a video (type 3),
     * then puts a new video item with the given status and current cover at index 0, and resets
     * the adapter with the full list.
     */
    private void updateUploadItem(int position, int currentStatus) {
        if (!CollectionUtils.isEmpty(photoItems) && position < photoItems.size()) {
            MultiTypeCarPublishAppraisePhotoItemBean itemBean = (MultiTypeCarPublishAppraisePhotoItemBean) photoItems.get(position);
            if (4 == itemBean.type || 3 == itemBean.type) {
                photoItems.remove(position);
            }
        }
        MultiTypeCarPublishAppraisePhotoItemBean itemBean = new MultiTypeCarPublishAppraisePhotoItemBean();
        itemBean.type = 3;
        itemBean.type_id = 2;
        itemBean.cuttentStatus = currentStatus;
        itemBean.url = ((CarPublishAppraisePresenter) presenter).getSummaryText();
        itemBean.progress = 0;
        photoItems.add(0, itemBean);
        getPhotoAdapter().clear();
        getPhotoAdapter().setData(photoItems);
    }

    /**
     * Updates the front video item in place when one exists; otherwise it first creates one via
     * updateUploadItem with status 1.
     */
    private void updateUploadProgress(int currentStatus, int progress, int position) {
        if (!CollectionUtils.isEmpty(photoItems)) {
            MultiTypeCarPublishAppraisePhotoItemBean itemBean = (MultiTypeCarPublishAppraisePhotoItemBean) photoItems.get(0);
            if (3 == itemBean.type) {
                MultiTypeCarPublishAppraisePhotoItemBean update = (MultiTypeCarPublishAppraisePhotoItemBean) photoItems.get(0);
                update.cuttentStatus = currentStatus;
                update.progress = progress;
                update.url = ((CarPublishAppraisePresenter) presenter).getSummaryText();
                getPhotoAdapter().updateItem(0, update);
            } else {
                updateUploadItem(position, 1);
            }
        }
    }

    /**
     * Full-mode validation is done by the presenter, which also updates the publish button, and
     * needs car, price, date, city, rating, content and upload state.
     */
    public boolean checkPublishable() {
        return ((CarPublishAppraisePresenter) presenter).validateSubmit(this, carPublish,
                tvChooseCar, etCarPrice, tvChooseCarTime, tvChooseCarCity, starLevel,
                etKobeiContent, uploadStatus);
    }

    /**
     * Add-on mode checks only the car, the add-on content and the upload state.
     */
    public boolean checkAddPublishable() {
        return ((CarPublishAppraisePresenter) presenter).refreshAppraiseButton(this, carAddPublish, tvAddChooseCar, etAddKobeiContent, uploadStatus);
    }

    @Override
    public void onRequestStart(String tag) {
    }

    /**
     * Routes each response by its request tag: reward text, tag list, the four publish outcomes,
     * loaded reviews, the publish check, and per-image upload results.
     */
    @Override
    public void onRequestSuccess(String tag, Object obj) {
        switch (tag) {
            case CONTENT_RESOURCE_TAG:
                if (obj != null && obj instanceof KobeiText) {
                    KobeiText.DianPingTest dianPingTest = ((KobeiText) obj).dianpingtest;
                    if (dianPingTest != null) {
                        rewardTip = dianPingTest.text;
                    }
                }
                break;
            case TAGS_LIST_TAG:
                // Builds tagNames and tagIdMap from the list and joins the default tags with
                // newlines, so that text can seed an empty content field.
                if (obj != null && obj instanceof TagListBean) {
                    tagBeans = ((TagListBean) obj).result;
                    if (!CollectionUtils.isEmpty(tagBeans)) {
                        carTagFlowLayout.setVisibility(View.VISIBLE);
                        carAddTagFlowLayout.setVisibility(View.VISIBLE);
                        String defContent = "";
                        for (int i = 0; i < tagBeans.size(); i++) {
                            TagBean bean = tagBeans.get(i);
                            if (bean != null) {
                                // Stored with a leading '#' and trailing space so it matches what
                                // the text watchers cut out of the content.
                                String tagContent = "#" + bean.tagName + " ";
                                tagNames.add(tagContent);
                                tagIdMap.put(tagContent, bean.tagId);
                                if (1 == bean.isDefault) {
                                    defContent = TextUtils.isEmpty(defContent) ? tagContent : defContent + "\n" + tagContent;
                                }
                            }
                        }
                        Editable addEditable = etAddKobeiContent.getText();
                        Editable editable = etKobeiContent.getText();
                        // Replacing the text with itself fires the watcher again, so tags typed
                        // before the list arrived are now matched and highlighted.
                        if (editable != null && editable.length() > 0) {
                            tagAdapter.notifyDataChanged();
                            editable.replace(0, editable.length(), editable);
                        } else if (!TextUtils.isEmpty(defContent)) {
                            etKobeiContent.setText(defContent);
                            ((CarPublishAppraisePresenter) presenter).moveCursorToEnd(etKobeiContent);
                        } else {
                            tagAdapter.notifyDataChanged();
                        }
                        if (addEditable != null && addEditable.length() > 0) {
                            addTagAdapter.notifyDataChanged();
                            addEditable.replace(0, addEditable.length(), addEditable);
                        } else if (!TextUtils.isEmpty(defContent)) {
                            etAddKobeiContent.setText(defContent);
                            ((CarPublishAppraisePresenter) presenter).moveCursorToEnd(etAddKobeiContent);
                        } else {
                            addTagAdapter.notifyDataChanged();
                        }
                        ((CarPublishAppraisePresenter) presenter).bindTagClicks(this, carAddTagFlowLayout, etAddKobeiContent, tagNames, etAddKobeiContent);
                        ((CarPublishAppraisePresenter) presenter).bindTagClicksAlt(this, carTagFlowLayout, etKobeiContent, tagNames, etKobeiContent);
                    }
                }
                break;
            // Each successful publish or edit shows the same toast, deletes the saved draft,
            // returns result code 202 with publishSuccess=true, and closes the screen.
            case EDIT_TO_KOBEI_TAG:
                ToastUtils.show("发布成功,审核结果将通过消息告知");
                CarModelTrackStorage.clearKobeiDraft(this);
                Intent data = new Intent();
                data.putExtra("publishSuccess", true);
                setResult(202, data);
                finish();
                break;
            case ADD_TO_KOBEI_TAG:
                ToastUtils.show("发布成功,审核结果将通过消息告知");
                CarModelTrackStorage.clearKobeiDraft(this);
                Intent data2 = new Intent();
                data2.putExtra("publishSuccess", true);
                setResult(202, data2);
                finish();
                break;
            case ADD_KOBEI_TAG:
                ToastUtils.show("发布成功,审核结果将通过消息告知");
                CarModelTrackStorage.clearKobeiDraft(this);
                Intent data3 = new Intent();
                data3.putExtra("publishSuccess", true);
                setResult(202, data3);
                finish();
                break;
            case EDIT_KOBEI_TAG:
                ToastUtils.show("发布成功,审核结果将通过消息告知");
                CarModelTrackStorage.clearKobeiDraft(this);
                Intent data4 = new Intent();
                data4.putExtra("publishSuccess", true);
                setResult(202, data4);
                finish();
                break;
            case ADD_TOPICS_BY_IDS_TAG:
                if (obj != null && obj instanceof ConditionBeen) {
                    onConditionLoaded((ConditionBeen) obj);
                }
                break;
            case TOPIC_DETAIL_TAG:
                if (obj != null && obj instanceof ConditionBeen) {
                    onConditionLoaded((ConditionBeen) obj);
                }
                break;
            // Response to the car check after a car is picked: the presenter stores carType,
            // canPub 2 refuses the car, reviewType 2 switches to add-on mode on firstReviewId, and
            // anything else switches to full mode with topicId 0.
            case PUB_CHECK_TAG:
                if (obj != null && obj instanceof PubCheckBean) {
                    PubCheckBean pubCheckResult = (PubCheckBean) obj;
                    int canPub = pubCheckResult.canPub;//2 不可发布
                    int carType = pubCheckResult.carType;
                    ((CarPublishAppraisePresenter) presenter).setAppraiseType(carType);
                    int reviewType = pubCheckResult.reviewType;//2 追加
                    // A refused car is not bound, so the picker labels keep their previous value.
                    if (2 == canPub) {
                        ToastUtils.show("每个车型仅能发布一篇点评");
                    } else {
                        // Mode switches clear the form with resetForm before the new mode is set,
                        // so text and images from the other mode are dropped.
                        if (2 == reviewType) {
                            //跳转到追加口碑
                            topicId = pubCheckResult.firstReviewId;
                            if (!isAddToTopic) {
                                rlRoot.setVisibility(View.GONE);
                                rlAddRoot.setVisibility(View.VISIBLE);
                                carAddPhotoContent.removeAllViews();
                                mPhotoContent.removeAllViews();
                                carAddPhotoContent.addView(photoRecyclerView);
                                resetForm();
                            }
                            //切换到追加口碑
                            isAddToTopic = true;
                            checkAddPublishable();
                        } else {
                            //跳转到普通口碑
                            topicId = 0;
                            if (isAddToTopic) {
                                rlRoot.setVisibility(View.VISIBLE);
                                rlAddRoot.setVisibility(View.GONE);
                                carAddPhotoContent.removeAllViews();
                                mPhotoContent.removeAllViews();
                                mPhotoContent.addView(photoRecyclerView);
                                resetForm();
                            }
                            if (2 == carType) {
                                tvCarFuelName.setText("续航里程");
                                tvCarFuel.setText("KM");
                            } else {
                                tvCarFuel.setText("L/100KM");
                                tvCarFuelName.setText("用车油耗");
                            }
                            //切换到普通口碑
                            isAddToTopic = false;
                            checkPublishable();
                        }
                        ((CarPublishAppraisePresenter) presenter).bindCarSummary(carSummary, tvChooseCar, tvAddChooseCar);
                    }
                }
                break;
            default:
                // Per-image upload success: the position is parsed from the tag suffix and the
                // first returned URL is stored under it; a repeat result for a position overwrites
                // it.
                if (tag.contains(UPLOAD_IMAGE_TAG)) {
                    String replace = tag.replace(UPLOAD_IMAGE_TAG, "");
                    int position = CarModelUtils.parseIntSafe(replace);
                    if (obj != null && obj instanceof List) {
                        List resultBeen = (List) obj;
                        if (!CollectionUtils.isEmpty(resultBeen)) {
                            PictureUrlBeen pictureUrlBeen = (PictureUrlBeen) resultBeen.get(0);
                            String url = pictureUrlBeen.url;
                            uploadedUrls.put(position, url);
                        }
                    }
                    // When all uploads in the batch have answered, the image list is rebuilt in
                    // order and the review is submitted.
                    if (uploadTotal == uploadedUrls.size()) {
                        uploadPaths.clear();
                        // Already uploaded images come first as their localMedia paths, then new
                        // URLs for keys 0 to size-1; with 2 existing and 3 new images that is 5
                        // entries.
                        int originSize = originUrls.size();
                        if (originSize > 0) {
                            for (int i = 0; i < originSize; i++) {
                                String absolutePath = localMedia.get(i).getPath();
                                uploadPaths.add(absolutePath);
                            }
                        }
                        if (uploadedUrls.size() > 0) {
                            for (int i = 0; i < uploadedUrls.size(); i++) {
                                String url1 = uploadedUrls.get(i);
                                uploadPaths.add(url1);
                            }
                        }
                        submitPublish();
                    }
                }
                break;
        }
    }

    /**
     * Clears all media state, puts back the add-image and add-video entries, empties the
     * presenter's video fields and every form field, resets the tag ranges and tips, and deselects
     * all tags.
     */
    private void resetForm() {
        photoItems.clear();
        localMedia.clear();
        photoItems.clear();
        selectedPaths.clear();
        localMediaList.clear();
        originUrls.clear();
        getPhotoAdapter().clear();
        addPhotoPlaceholder(0);
        getPhotoAdapter().setData(photoItems);
        getPhotoAdapter().notifyDataSetChanged();
        ((CarPublishAppraisePresenter) presenter).setTopicTitle("");
        ((CarPublishAppraisePresenter) presenter).setSummaryText("");
        ((CarPublishAppraisePresenter) presenter).setTagText("");
        uploadStatus = 0;
        etCarPrice.setText("");
        tvChooseCarTime.setText("");
        buyCarDate = "";
        etCarFuel.setText("");
        starLevel = 0;
        carRatingBar.setStar(0);

        etKobeiContent.setText("");
        etAddKobeiContent.setText("");
        currentRange = null;
        rangeBeans.clear();
        contentLength = 0;
        // The suffix here is three characters, so the span from 5 to length - 3 covers just the
        // number; with length 0 it highlights "30".
        SpannableString spannableString = new SpannableString("加油，还差" + (30 - contentLength) + "个字!");
        ForegroundColorSpan what = new ForegroundColorSpan(ContextCompat.getColor(this, R.color.carmodel_c_3377FF));
        spannableString.setSpan(what, 5, spannableString.length() - 3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        tvAddContentTips.setText(spannableString);
        mtvContenTips.setText(spannableString);

        tagAdapter.clearSelected();
        addTagAdapter.clearSelected();
    }

    /**
     * Reformats a yyyy-MM-dd server date into the screen's form; Calendar months are zero based,
     * hence + 1. A parse failure is logged and leaves the draft date fields unset.
     */
    private void fillDraftBuyDate(KobeiDraftbean draftbean, String date) {
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date parse = simpleDateFormat.parse(date);
            calendar.setTime(parse);
            int year = calendar.get(Calendar.YEAR);
            int month = calendar.get(Calendar.MONTH) + 1;
            buyCarDate = year + "-" + month + "-1";
            tvChooseCarTime.setText(year + "年" + month + "月");
            draftbean.chooseCarTime = year + "年" + month + "月";
            draftbean.buyCarDate = buyCarDate;
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * Hides the tag rows when tags fail to load; publish and upload failures dismiss the loading
     * dialog, show a message and save the current draft.
     */
    @Override
    public void onRequestFail(String tag, Throwable ex) {
        switch (tag) {
            case TAGS_LIST_TAG:
                carAddTagFlowLayout.setVisibility(View.GONE);
                carTagFlowLayout.setVisibility(View.GONE);
                break;
            // Only an upload tag with no position suffix matches this case; tags carrying a
            // position fall through to the default branch.
            case UPLOAD_IMAGE_TAG:
                LoadingDialogs.dismiss(this);
                ToastUtils.show("网络异常，图片上传失败");
                CarModelTrackStorage.saveKobeiDraft(this, getDraft());
                break;
            case EDIT_TO_KOBEI_TAG:
                LoadingDialogs.dismiss(this);
                ToastUtils.show(ex.getMessage());
                CarModelTrackStorage.saveKobeiDraft(this, getDraft());
                break;
            case ADD_TO_KOBEI_TAG:
                LoadingDialogs.dismiss(this);
                ToastUtils.show(ex.getMessage());
                CarModelTrackStorage.saveKobeiDraft(this, getDraft());
                break;
            case ADD_KOBEI_TAG:
                LoadingDialogs.dismiss(this);
                ToastUtils.show(ex.getMessage());
                CarModelTrackStorage.saveKobeiDraft(this, getDraft());
                break;
            case EDIT_KOBEI_TAG:
                LoadingDialogs.dismiss(this);
                ToastUtils.show(ex.getMessage());
                CarModelTrackStorage.saveKobeiDraft(this, getDraft());
                break;
            // A failed car check still binds the chosen car and re-checks the full-mode button.
            case PUB_CHECK_TAG:
                ((CarPublishAppraisePresenter) presenter).bindCarSummary(carSummary, tvChooseCar, tvAddChooseCar);
                checkPublishable();
                break;
            default:
                if (tag.contains(UPLOAD_IMAGE_TAG)) {
                    LoadingDialogs.dismiss(this);
                    ToastUtils.show("网络异常，图片上传失败");
                    CarModelTrackStorage.saveKobeiDraft(this, getDraft());
                }
                break;
        }
    }

    /**
     * Removes an item the adapter reported deleted, then keeps localMedia, selectedPaths and
     * originUrls aligned with the grid. Positions at or beyond the list size skip the grid removal
     * but still reach the list cleanup.
     */
    @Override
    public void update(Observable observable, Object arg) {
        if (arg != null && arg instanceof MultiTypeCarPublishAppraisePhotoItemBean) {
            MultiTypeCarPublishAppraisePhotoItemBean itemBean = (MultiTypeCarPublishAppraisePhotoItemBean) arg;
            int position = itemBean.position;
            int type = itemBean.type;
            try {
                if (!CollectionUtils.isEmpty(photoItems)) {
                    if (position < photoItems.size()) {
                        int size = photoItems.size();
                        //videoItem
                        if (3 == type) {
                            // Deleting the video puts an add-video entry at the end and clears the
                            // stored video id, cover and URL, with status back to 0.
                            if (size > 0) {
                                MultiTypeCarPublishAppraisePhotoItemBean addVideoItem = new MultiTypeCarPublishAppraisePhotoItemBean();
                                addVideoItem.type_id = 2;
                                addVideoItem.type = 4;
                                photoItems.add(addVideoItem);
                            }
                            ((CarPublishAppraisePresenter) presenter).setSummaryText("");
                            ((CarPublishAppraisePresenter) presenter).setTopicTitle("");
                            ((CarPublishAppraisePresenter) presenter).setTagText("");
                            uploadStatus = 0;
                        } else if (1 == type) {
                            //增加一个+图片(position,photoItem)
                            if (size > 0 && localMedia.size() == 9) {
                                // At 9 images there is no add-image entry, so deleting one puts it
                                // back before the add-video entry, or at the end when that entry
                                // is missing.
                                int i = ((CarPublishAppraisePresenter) presenter).indexOfType4Photo(photoItems);
                                if (i >= 0) {
                                    MultiTypeCarPublishAppraisePhotoItemBean addTag = new MultiTypeCarPublishAppraisePhotoItemBean();
                                    addTag.type_id = 1;
                                    addTag.type = 2;
                                    photoItems.add(i, addTag);
                                } else {
                                    MultiTypeCarPublishAppraisePhotoItemBean addTag = new MultiTypeCarPublishAppraisePhotoItemBean();
                                    addTag.type_id = 1;
                                    addTag.type = 2;
                                    photoItems.add(addTag);
                                }
                            }
                        }
                        // The insertions above land after position, so position still points at
                        // the deleted item.
                        photoItems.remove(position);
                    }
                    // Image lists are indexed without the video: if a video leads the grid the
                    // image index is position - 1; for example deleting grid item 2 removes list
                    // entry 1. A leading add-image entry means no images remain, so the lists are
                    // cleared.
                    if (1 == type) {
                        if (position <= localMedia.size()) {
                            if (!CollectionUtils.isEmpty(photoItems)) {
                                MultiTypeCarPublishAppraisePhotoItemBean itemBean2 = (MultiTypeCarPublishAppraisePhotoItemBean) photoItems.get(0);
                                int tp = itemBean2.type;
                                if (1 == tp) {
                                    if (position >= 0 && position < localMedia.size()) {
                                        localMedia.remove(position);
                                    }
                                } else if (3 == tp) {
                                    if (position - 1 >= 0 && position - 1 < localMedia.size()) {
                                        localMedia.remove(position - 1);
                                    }
                                } else if (2 == tp) {
                                    localMedia.clear();
                                }
                            }
                        }
                        if (position <= selectedPaths.size()) {
                            if (!CollectionUtils.isEmpty(photoItems)) {
                                MultiTypeCarPublishAppraisePhotoItemBean itemBean2 = (MultiTypeCarPublishAppraisePhotoItemBean) photoItems.get(0);
                                int tp = itemBean2.type;
                                if (1 == tp) {
                                    if (position >= 0 && position < selectedPaths.size()) {
                                        selectedPaths.remove(position);
                                    }
                                } else if (3 == tp) {
                                    if (position - 1 >= 0 && position - 1 < selectedPaths.size()) {
                                        selectedPaths.remove(position - 1);
                                    }
                                } else if (2 == tp) {
                                    selectedPaths.clear();
                                }
                            }
                        }
                        if (position <= originUrls.size()) {
                            if (!CollectionUtils.isEmpty(photoItems)) {
                                MultiTypeCarPublishAppraisePhotoItemBean itemBean2 = (MultiTypeCarPublishAppraisePhotoItemBean) photoItems.get(0);
                                int tp = itemBean2.type;
                                if (1 == tp) {
                                    if (position >= 0 && position < originUrls.size()) {
                                        originUrls.remove(position);
                                    }
                                } else if (3 == tp) {
                                    if (position - 1 >= 0 && position - 1 < originUrls.size()) {
                                        originUrls.remove(position - 1);
                                    }
                                } else if (2 == tp) {
                                    originUrls.clear();
                                }
                            }
                        }
                    }
                    // The adapter is reloaded from photoItems so it shows the same list as the
                    // model.
                    if (position < getPhotoAdapter().getData().size()) {
                        if (3 == type) {
                            getPhotoAdapter().clear();
                            getPhotoAdapter().setData(photoItems);
                        } else {
                            getPhotoAdapter().clear();
                            getPhotoAdapter().setData(photoItems);
                        }
                    }
                    updateContentTips();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Handles only RESULT_OK: new image picks, a chosen car (which triggers the publish check),
     * and a chosen city.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 188:
                    // The picker returns the full selection, so the old lists are cleared and
                    // rebuilt from it rather than appended.
                    localMedia.clear();
                    selectedPaths.clear();
                    localMedia = PictureSelector.obtainMultipleResult(data);
                    collectSelectedPhotos();
                    updateContentTips();
                    break;
                // The series id must be present for the publish check to be sent; otherwise the
                // pick is parsed but not applied.
                case REQUEST_SELECT_CAR:
                    if (data != null) {
                        String selectCar = data.getStringExtra(SELECT_CAR_KEY);
                        carSummary = GsonProvider.getGson().fromJson(selectCar, CarSummary.class);
                        if (carSummary != null) {
                            String carId = carSummary.getCarId();
                            String seriesId = carSummary.getmSerierId();
                            if (!TextUtils.isEmpty(seriesId)) {
                                ((CarPublishAppraisePresenter) presenter).setSeriesId(seriesId);
                                ((CarPublishAppraisePresenter) presenter).checkPublish(PUB_CHECK_TAG, this, ((CarPublishAppraisePresenter) presenter).getSeriesId(), carId);
                            }
                        }
                    }
                    break;
                // Missing short name or city id become empty strings before they are stored and
                // shown.
                case REQUEST_PICK_CITY:
                    String cityJson = data.getStringExtra(PUBLISH_CITY_KEY);
                    CommonCityBean cCityBean = GsonProvider.getGson().fromJson(cityJson, CommonCityBean.class);
                    if (cCityBean != null) {
                        if (cCityBean.shortName == null) {
                            cCityBean.shortName = "";
                        }
                        cityName = cCityBean.shortName;
                        tvChooseCarCity.setText(cCityBean.shortName);
                        if (cCityBean.cityId == null) {
                            cCityBean.cityId = "";
                        }
                        cityId = cCityBean.cityId;
                        checkPublishable();
                    }
                    break;
                default:

                    break;
            }
        }
    }

    /**
     * Fills selectedPaths in selection order, preferring the server URL for images that already
     * have one, then rebuilds the grid items.
     */
    private void collectSelectedPhotos() {
        if (!CollectionUtils.isEmpty(localMedia)) {
            for (int i = 0; i < localMedia.size(); i++) {
                int urlSize = originUrls.size();
                if (urlSize > 0 && i < urlSize) {
                    selectedPaths.add(originUrls.get(i));
                } else {
                    String path = localMedia.get(i).getPath();
                    selectedPaths.add(path);
                }
            }
        }
        if (!CollectionUtils.isEmpty(localMedia)) {
            rebuildPhotoItems();
        }
    }

    /**
     * Rebuilds grid entries from localMedia. A leading video is kept and followed by images plus
     * an add-image entry unless 9 are chosen; without a video, images are followed by both add
     * entries, or only the add-video entry at 9.
     */
    private void rebuildPhotoItems() {
        if (!CollectionUtils.isEmpty(localMedia) && !CollectionUtils.isEmpty(photoItems)) {
            MultiTypeCarPublishAppraisePhotoItemBean firstPhotoItem = (MultiTypeCarPublishAppraisePhotoItemBean) photoItems.get(0);
            // Removes everything after index 0 from the end backwards, keeping the video item.
            if (3 == firstPhotoItem.type) {
                for (int index = photoItems.size() - 1; index > 0; index--) {
                    photoItems.remove(index);
                }
                int localSize = localMedia.size();
                for (int index = 0; index < localSize; index++) {
                    addLocalPhotoItem(index);
                    if (index == localSize - 1) {
                        if (9 != localSize) {
                            addPhotoItem(localSize);
                        }
                    }
                }
                getPhotoAdapter().clear();
                getPhotoAdapter().setData(photoItems);
            } else {
                photoItems.clear();
                int localSize = localMedia.size();
                for (int index = 0; index < localSize; index++) {
                    addLocalPhotoItem(index);
                    if (index == localSize - 1) {
                        if (9 == localSize) {
                            addAddPhotoItem();
                        } else {
                            addPhotoPlaceholder(localSize);
                        }
                    }
                }
                getPhotoAdapter().clear();
                getPhotoAdapter().setData(photoItems);
            }
        }
    }

    /**
     * Adds one image entry (type 1) whose URL is the server URL when one exists for that index,
     * else the local path.
     */
    private void addLocalPhotoItem(int index) {
        MultiTypeCarPublishAppraisePhotoItemBean itemBean = new MultiTypeCarPublishAppraisePhotoItemBean();
        itemBean.type_id = 1;
        itemBean.type = 1;
        int urlSize = originUrls.size();
        if (urlSize > 0 && index < urlSize) {
            itemBean.url = originUrls.get(index);
        } else {
            itemBean.url = localMedia.get(index).getPath();
        }
        photoItems.add(itemBean);
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    /**
     * Removes the observer so EventDispatcher stops calling into a finished activity, and closes
     * the date popup if it is open.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventDispatcher.getInstance().deleteObserver(this);
        if (datePopup != null) {
            if (datePopup.isShowing()) {
                datePopup.dismiss();
            }
            datePopup = null;
        }
    }

    /**
     * Handles form clicks by view id; both publish buttons follow the same steps, differing only
     * in which validation they run.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.car_add_publish) {
            //发布
            EventorUtils2.trackClick("tijiao");
            // Returns early on a fast repeat tap, and while the video is uploading or failed, each
            // with its own message.
            if (CarModelUtils.isFastDoubleClick()) return;
            if (1 == uploadStatus) {
                ToastUtils.show("视频上传中，请稍后");
                return;
            }
            if (3 == uploadStatus) {
                ToastUtils.show("视频上传失败，请重新上传");
                return;
            }

            if (checkAddPublishable()) {
                LoadingDialogs.show(CarPublishAppraiseNewActivity.this, "发布中...");
                // The draft is filled before uploading so that any failure handler saving
                // getDraft() stores what was submitted.
                fillDraftFromForm();
                uploadPhotos();
            }
        }
        if (id == R.id.car_publish) {
            //发布
            EventorUtils2.trackClick("tijiao");
            if (CarModelUtils.isFastDoubleClick()) return;
            if (1 == uploadStatus) {
                ToastUtils.show("视频上传中，请稍后");
                return;
            }
            if (3 == uploadStatus) {
                ToastUtils.show("视频上传失败，请重新上传");
                return;
            }
            if (checkPublishable()) {
                LoadingDialogs.show(CarPublishAppraiseNewActivity.this, "发布中...");
                fillDraftFromForm();
                uploadPhotos();
            }
        }
        if (id == R.id.car_add_close) {
            EventorUtils2.trackClick("guanbi");
            onBackPressed();
        }
        if (id == R.id.car_close) {
            EventorUtils2.trackClick("guanbi");
            onBackPressed();
        }
        if (id == R.id.tv_choose_car) {
            EventorUtils2.trackClick("chexingxuanze");
            // When the intent supplied a series and the form did not come from a draft, the detail
            // selector for that series opens; otherwise the general selector opens.
            Intent intent=hasSerial && !fromDraftSave ? CarSelectorDetailActivity.newIntent(this, ((CarPublishAppraisePresenter) presenter).getSeriesId(), "", null, "", SELECT_CAR_KEY, 3, 1) : CarSelectorActivity.createIntent(this, "", SELECT_CAR_KEY, 3, 3, 1);
            startActivityForResult(intent, REQUEST_SELECT_CAR);
        }
        if (id == R.id.tv_add_choose_car) {
            EventorUtils2.trackClick("chexingxuanze");
            Intent intent=hasSerial && !fromDraftSave ? CarSelectorDetailActivity.newIntent(this, ((CarPublishAppraisePresenter) presenter).getSeriesId(), "", null, "", SELECT_CAR_KEY, 3, 1) : CarSelectorActivity.createIntent(this, "", SELECT_CAR_KEY, 3, 3, 1);
            startActivityForResult(intent, REQUEST_SELECT_CAR);
        }
        if (id == R.id.et_car_price) {
        }
        if (id == R.id.tv_car_price_unit) {
            ((CarPublishAppraisePresenter) presenter).showKeyboard(this, etCarPrice);
        }
        if (id == R.id.tv_choose_car_time) {
            EventorUtils2.trackClick("goucheshijian");
            showDatePicker();
        }
        if (id == R.id.tv_choose_car_city) {
            EventorUtils2.trackClick("gouchechengshi");
            // Opens the city chooser, which returns its pick under PUBLISH_CITY_KEY.
            Intent cityIntent = CarCityChooseActivity.createIntentWithType(this, "发布口碑", PUBLISH_CITY_KEY, 1);
            startActivityForResult(cityIntent, REQUEST_PICK_CITY);
        }
        if (id == R.id.tv_car_fuel) {
            ((CarPublishAppraisePresenter) presenter).showKeyboard(this, etCarFuel);
        }
        if (id == R.id.et_car_fuel) {
        }
    }

    /**
     * With no images it submits at once; otherwise it uploads only images not yet on the server,
     * and the upload responses call submitPublish once all arrive.
     */
    private void uploadPhotos() {

        if (CollectionUtils.isEmpty(localMedia)) {
            uploadPaths.clear();
            submitPublish();
        } else {
            //当前选图与已上传图对比
            int originSize = originUrls.size();
            // The first originSize entries of localMedia are already uploaded; only entries after
            // them go into localMediaList for upload, and if none remain the review is submitted
            // directly.
            if (originSize > 0) {
                uploadPaths.clear();
                if (originSize > 0) {
                    for (int i = 0; i < originSize; i++) {
                        String absolutePath = localMedia.get(i).getPath();
                        uploadPaths.add(absolutePath);
                    }
                }
                localMediaList.clear();
                localMediaList.addAll(localMedia);
                // Removes from the end so earlier indexes do not shift, leaving only the newly
                // added images.
                for (int i = originSize - 1; i >= 0; i--) {
                    localMediaList.remove(i);
                }
                if (localMediaList.size() > 0) {
                    uploadPaths.clear();
                    uploadedUrls.clear();
                    uploadTotal = localMediaList.size();
                    ((CarPublishAppraisePresenter) presenter).uploadImages(this, UPLOAD_IMAGE_TAG, this, localMediaList);
                } else {
                    submitPublish();
                }
            } else {
                // No images came from the server, so every selected image is uploaded and the
                // batch size is the full selection.
                if (!CollectionUtils.isEmpty(localMedia)) {
                    uploadPaths.clear();
                    uploadedUrls.clear();
                    uploadTotal = localMedia.size();
                    ((CarPublishAppraisePresenter) presenter).uploadImages(this, UPLOAD_IMAGE_TAG, this, localMedia);
                }
            }
        }
    }

    /**
     * Copies the current form into draftBean, creating it on first use. Add-on mode stores car,
     * content, video and topic id and blanks the full-review fields; full mode stores every field
     * plus the rating and car type.
     */
    private void fillDraftFromForm() {

        if (isAddToTopic) {
            String cTitle = ((CarPublishAppraisePresenter) presenter).getCarTitle();
            int carModelId = ((CarPublishAppraisePresenter) presenter).getCarModelId();
            String cContent = etAddKobeiContent.getText().toString();
            if (draftBean == null) {
                draftBean = new KobeiDraftbean();
            }
            draftBean.videoId = ((CarPublishAppraisePresenter) presenter).getTopicTitle();
            draftBean.videoCoverUrl = ((CarPublishAppraisePresenter) presenter).getSummaryText();
            draftBean.videoUrl = ((CarPublishAppraisePresenter) presenter).getTagText();
            draftBean.carName = cTitle;
            draftBean.trimId = carModelId + "";
            draftBean.serialId = ((CarPublishAppraisePresenter) presenter).getSeriesId();
            draftBean.kobeiContent = cContent;
            draftBean.isAddToTopic = isAddToTopic;
            draftBean.topicId = topicId;
            // The add-on form has no price, date, city, fuel or rating, so these are cleared
            // rather than left from an earlier full-mode fill.
            draftBean.carPrice = "";
            draftBean.chooseCarTime = "";
            draftBean.buyCarDate = "";
            draftBean.cityId = "";
            draftBean.cityName = "";
            draftBean.carFuel = "";
            draftBean.tipStore = 0;
        } else {
            String cTitle = ((CarPublishAppraisePresenter) presenter).getCarTitle();
            int carModelId = ((CarPublishAppraisePresenter) presenter).getCarModelId();
            String cPrice = etCarPrice.getText().toString();
            String cBuyTime = tvChooseCarTime.getText().toString();
            String cFuel = etCarFuel.getText().toString();
            String cContent = etKobeiContent.getText().toString();
            if (draftBean == null) {
                draftBean = new KobeiDraftbean();
            }
            draftBean.videoId = ((CarPublishAppraisePresenter) presenter).getTopicTitle();
            draftBean.videoCoverUrl = ((CarPublishAppraisePresenter) presenter).getSummaryText();
            draftBean.videoUrl = ((CarPublishAppraisePresenter) presenter).getTagText();
            draftBean.isAddToTopic = isAddToTopic;
            draftBean.carName = cTitle;
            draftBean.trimId = carModelId + "";
            draftBean.carPrice = cPrice;
            draftBean.chooseCarTime = cBuyTime;
            draftBean.buyCarDate = buyCarDate;
            draftBean.cityId = cityId;
            draftBean.cityName = cityName;
            draftBean.carFuel = cFuel;
            draftBean.tipStore = starLevel;
            draftBean.kobeiContent = cContent;
            draftBean.serialId = ((CarPublishAppraisePresenter) presenter).getSeriesId();
            draftBean.carType = ((CarPublishAppraisePresenter) presenter).getAppraiseType();
        }
    }

    public KobeiDraftbean getDraft() {
        return draftBean;
    }

    /**
     * Joins uploadPaths into one comma-separated list and calls one of four presenter methods,
     * chosen by mode and by whether an existing item is being edited.
     */
    private void submitPublish() {
        String carPrice = etCarPrice.getText().toString();
        String addContent = etKobeiContent.getText().toString();
        String addKoBeiContent = etAddKobeiContent.getText().toString();
        String fuelValue = etCarFuel.getText().toString();
        String carFuel = tvCarFuel.getText().toString();
        String picListUrl = "";
        if (!CollectionUtils.isEmpty(uploadPaths)) {
            for (int i = 0; i < uploadPaths.size(); i++) {
                // For paths a, b and c this yields "a,b,c"; an empty list gives an empty string.
                picListUrl = i == 0 ? uploadPaths.get(i) : picListUrl + "," + uploadPaths.get(i);
            }
        }
        // In add-on mode a child id of 0 or less creates a new add-on on topicId; a positive one
        // edits that add-on.
        if (isAddToTopic) {
            if (childIdValue <= 0) {
                ((CarPublishAppraisePresenter) presenter).publishTopicKoBei(ADD_TO_KOBEI_TAG, this, topicId, addKoBeiContent, picListUrl, rangeBeans, tagIdMap);
            } else {
                ((CarPublishAppraisePresenter) presenter).editTopicKoBei(EDIT_TO_KOBEI_TAG, this, topicId, childIdValue, addKoBeiContent, picListUrl, rangeBeans, tagIdMap, guid);
            }
        } else {
            if (topicId <= 0) {
                //发布普通口碑
                ((CarPublishAppraisePresenter) presenter).publishKoBei(ADD_KOBEI_TAG, this, ((CarPublishAppraisePresenter) presenter).getSeriesId(), starLevel, buyCarDate, carPrice, cityId, fuelValue, carFuel, addContent, picListUrl, rangeBeans, tagIdMap);
            } else {
                ((CarPublishAppraisePresenter) presenter).editKoBei(EDIT_KOBEI_TAG, this, topicId, starLevel, buyCarDate, carPrice, cityId, fuelValue, carFuel, addContent, guid, ((CarPublishAppraisePresenter) presenter).getSeriesId(), picListUrl, rangeBeans, tagIdMap);
            }
        }
    }

    /**
     * Creates the popup once and reuses it; the picked year and month set buyCarDate and the
     * label, then the button is re-checked.
     */
    private void showDatePicker() {
        if (datePopup == null) {
            datePopup = new ChooseDatePopup(this);
            datePopup.setOnDateSelectListener(new ChooseDatePopup.OnDateSelectListener() {
                @Override
                public void onDateSelected(int year, int month) {
                    buyCarDate = year + "-" + month + "-1";
                    if (tvChooseCarTime != null) {
                        tvChooseCarTime.setText(year + "年" + month + "月");
                    }
                    checkPublishable();
                }
            });
        }
        ((CarPublishAppraisePresenter) presenter).hideKeyboard(this, etCarFuel, etCarPrice);
        // Opens on the current buyCarDate so an earlier choice is preselected.
        datePopup.showWithDate(buyCarDate, rlRoot);
    }

    private void dismissDatePicker() {
        if (datePopup != null) {
            datePopup.dismiss();
        }
    }

    /**
     * Builds the full-mode tip from contentLength and image count, colours the key part, then
     * re-checks the publish button.
     */
    private void updateContentTips() {
        //点评内容提示更新
        SpannableString spannableString = null;
        if (contentLength < 30) {
            spannableString = new SpannableString("加油，还差" + (30 - contentLength) + "个字即可发布");
            ForegroundColorSpan what = new ForegroundColorSpan(ContextCompat.getColor(this, R.color.carmodel_c_3377FF));
            // "加油，还差" is 5 characters and the suffix is 6, so the span covers only the number; at
            // length 12 it highlights "18".
            spannableString.setSpan(what, 5, spannableString.length() - 6, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        } else if (contentLength < 50) {
            // Between 30 and 49 characters the reward phrase, the last 9 characters, is
            // highlighted; at length 40 the count shown is 10.
            spannableString = new SpannableString("再写" + (50 - contentLength) + "个字，有机会赢取50车币");
            ForegroundColorSpan what = new ForegroundColorSpan(ContextCompat.getColor(this, R.color.carmodel_c_3377FF));
            spannableString.setSpan(what, spannableString.length() - 9, spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        } else if (contentLength < 200) {
            // Between 50 and 199 characters the tip asks for more text and, below 5 images, for 5
            // minus the image count more pictures, followed by the highlighted reward text.
            if (localMedia.size() < 5) {
                String tip1 = "再写" + (200 - contentLength) + "个字，加" + (5 - localMedia.size()) + "爱车图片，";
                String tip = "";
                tip = tip1 + rewardTip;
                spannableString = new SpannableString(tip);
                ForegroundColorSpan what = new ForegroundColorSpan(ContextCompat.getColor(this, R.color.carmodel_c_3377FF));
                spannableString.setSpan(what, tip1.length(), tip.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            } else {
                String tip1 = "再写" + (200 - contentLength) + "个字，";
                String tip = "";
                tip = tip1 + rewardTip;
                spannableString = new SpannableString(tip);
                ForegroundColorSpan what = new ForegroundColorSpan(ContextCompat.getColor(this, R.color.carmodel_c_3377FF));
                spannableString.setSpan(what, tip1.length(), tip.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }
        } else {
            // From 200 characters only missing images are asked for; with 5 or more images it
            // shows the written count, highlighting just the number.
            if (localMedia.size() < 5) {
                String tip1 = "再加" + (5 - localMedia.size()) + "爱车图片，";
                String tip = "";
                tip = tip1 + rewardTip;
                spannableString = new SpannableString(tip);
                ForegroundColorSpan what = new ForegroundColorSpan(ContextCompat.getColor(this, R.color.carmodel_c_3377FF));
                spannableString.setSpan(what, tip1.length(), tip.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            } else {
                spannableString = new SpannableString("已写" + contentLength + "字");
                ForegroundColorSpan what = new ForegroundColorSpan(ContextCompat.getColor(this, R.color.carmodel_c_3377FF));
                spannableString.setSpan(what, 2, spannableString.length() - 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }
        }
        if (mtvContenTips != null) {
            SpannableString finalTips = spannableString == null ? new SpannableString("") : spannableString;
            mtvContenTips.setText(finalTips);
        }
        // The full-mode check runs here even when the add-on watcher triggered it.
        checkPublishable();
    }

    /**
     * Add-on tips have two tiers: below 30 characters the remaining count, otherwise the written
     * count.
     */
    private void updateAddContentTips() {
        //点评内容提示更新
        SpannableString spannableString = null;
        if (contentLength < 30) {
            spannableString = new SpannableString("加油，还差" + (30 - contentLength) + "个字即可发布");
            ForegroundColorSpan what = new ForegroundColorSpan(ContextCompat.getColor(this, R.color.carmodel_c_3377FF));
            spannableString.setSpan(what, 5, spannableString.length() - 6, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        } else {
            spannableString = new SpannableString("已写" + contentLength + "字");
            ForegroundColorSpan what = new ForegroundColorSpan(ContextCompat.getColor(this, R.color.carmodel_c_3377FF));
            spannableString.setSpan(what, 2, spannableString.length() - 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        tvAddContentTips.setText(spannableString);
        checkAddPublishable();
    }

    /**
     * Back always shows a leave dialog: giving up saves the current form as a draft and closes;
     * continuing keeps the screen open.
     */
    @Override
    public void onBackPressed() {
        String tips = "提交点评" + rewardTip + ",你真的要放弃吗?";
        DialogFactory.newSelectDialogBuilder().setMessage(tips)
                .setButtons(new DialogButton() {
                    @Override
                    public String text() {
                        return "放弃车币";
                    }

                    @Override
                    public DialogClickListener clickListener() {
                        return new DialogClickListener() {
                            @Override
                            public void onClick(Dialog dialog) {
                                // The draft is refreshed from the form before saving, so the
                                // latest edits are kept.
                                fillDraftFromForm();
                                CarModelTrackStorage.saveKobeiDraft(CarPublishAppraiseNewActivity.this, getDraft());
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

    /**
     * Loaded data fills the add-on form in add-on mode and the full form otherwise, since the mode
     * was fixed in initData.
     */
    public void onConditionLoaded(ConditionBeen conditionBeen) {
        if (conditionBeen != null) {
            if (isAddToTopic) {//追加
                fillFromCondition(conditionBeen);
            } else {//编辑
                fillFromTopic(conditionBeen.topicInfo);
            }
        }
    }

    /**
     * Fills the add-on form from a loaded add-on, locks the car picker when series, car and trim
     * are all present, shows any rejection reason, then restores images.
     */
    private void fillFromCondition(ConditionBeen conditionBeen) {
        if (conditionBeen != null) {
            if (!TextUtils.isEmpty(conditionBeen.serialId)
                    && !TextUtils.isEmpty(conditionBeen.carName)
                    && !TextUtils.isEmpty(conditionBeen.trimId)) {
                // With a complete car identity the car cannot be changed; otherwise the pickers
                // get their listener back.
                tvChooseCar.setOnClickListener(null);
                tvAddChooseCar.setOnClickListener(null);
            } else {
                tvAddChooseCar.setOnClickListener(this);
                tvChooseCar.setOnClickListener(this);
            }
            KobeiDraftbean draftbean = new KobeiDraftbean();
            //车型和系列
            draftbean.carName = conditionBeen.carName;
            draftbean.trimId = conditionBeen.trimId;
            // Stored content is decrypted with CipherUtils before it is shown; a null value is
            // turned into the text "null" by the string concatenation.
            draftbean.kobeiContent = CipherUtils.decryptPrimary(conditionBeen.addContent + "");

            if (!TextUtils.isEmpty(conditionBeen.serialId)) {
                ((CarPublishAppraisePresenter) presenter).setSeriesId(conditionBeen.serialId);
            }
            draftbean.serialId = conditionBeen.serialId;
            draftbean.isAddToTopic = isAddToTopic;
            draftbean.topicId = conditionBeen.topicId;
            int checkStatus = conditionBeen.checkStatus;
            String lastOpReason = conditionBeen.lastOpReason;
            // checkStatus 2 shows the review's rejection reason in both layouts.
            if (2 == checkStatus) {//审核不通过
                tvReson.setVisibility(View.VISIBLE);
                tvAddReson.setVisibility(View.VISIBLE);
                tvReson.setText("审核不通过原因:" + lastOpReason);
                tvAddReson.setText("审核不通过原因:" + lastOpReason);
            } else {
                tvAddReson.setVisibility(View.GONE);
                tvReson.setVisibility(View.GONE);
            }
            guid = conditionBeen.guid;
            draftbean.videoId = conditionBeen.addVideoId;
            draftbean.videoCoverUrl = conditionBeen.addVideoImage;
            draftbean.videoUrl = conditionBeen.addVideoWholeUrl;
            //所有信息
            fillDraft(draftbean);
            // Images are restored only when the server URL list and the local path list split into
            // the same non-zero count; entry i of each is paired.
            String urls = conditionBeen.addTopicImages;
            String localUrls = conditionBeen.addPicList;
            if (!TextUtils.isEmpty(urls) && !TextUtils.isEmpty(localUrls)) {
                String[] urlStr = urls.split(",");
                String[] localUrlStr = localUrls.split(",");
                int urlLength = urlStr.length;
                // Local paths go into LocalMedia and server URLs into originUrls with the same
                // indexes, which uploadPhotos relies on to skip re-uploading them.
                if (urlStr.length == localUrlStr.length && urlLength > 0) {
                    localMedia.clear();
                    selectedPaths.clear();
                    originUrls.clear();
                    for (int i = 0; i < urlLength; i++) {
                        String url = urlStr[i];
                        LocalMedia media = new LocalMedia();
                        media.setPath(localUrlStr[i]);
                        localMedia.add(media);
                        originUrls.add(url);
                    }
                    collectSelectedPhotos();
                }
            }
        }
    }

    /**
     * Fills the full form from a loaded review: car, price, date, city (its name looked up by id),
     * fuel, rating, decrypted content, video and images, then applies it with fillDraft.
     */
    private void fillFromTopic(TopicInfo topicInfo) {
        if (topicInfo != null) {
            ((CarPublishAppraisePresenter) presenter).setAppraiseType(topicInfo.carType);
            if (!TextUtils.isEmpty(topicInfo.serialId)
                    && !TextUtils.isEmpty(topicInfo.carName)
                    && !TextUtils.isEmpty(topicInfo.trimId)) {
                tvChooseCar.setOnClickListener(null);
                tvAddChooseCar.setOnClickListener(null);
            } else {
                tvAddChooseCar.setOnClickListener(this);
                tvChooseCar.setOnClickListener(this);
            }
            KobeiDraftbean draftbean = new KobeiDraftbean();
            //车型和系列
            draftbean.carName = topicInfo.carName;
            draftbean.trimId = topicInfo.trimId;
            draftbean.carPrice = topicInfo.purchasePrice;
            // Converts the server date and sets both the label and buyCarDate before fillDraft
            // copies them from the draft.
            fillDraftBuyDate(draftbean, topicInfo.purchaseDate);
            draftbean.cityId = topicInfo.purchaseCityId + "";
            // The city name comes from the local city table; an unknown id leaves the name empty,
            // so fillDraft falls back to the default city.
            CommonCityBean cityBean = CityDao2.getInstance().findCityById(topicInfo.purchaseCityId + "");
            if (cityBean != null) {
                draftbean.cityName = cityBean.shortName;
            } else {
                draftbean.cityName = "";
            }
            draftbean.carFuel = topicInfo.fuelValue;
            // The rating is cast to int and treated as the 0 to 10 scale, so fillDraft shows half
            // of it as stars.
            draftbean.tipStore = (int) topicInfo.rating;
            draftbean.kobeiContent = CipherUtils.decryptPrimary(topicInfo.content + "");
            if (!TextUtils.isEmpty(topicInfo.serialId)) {
                ((CarPublishAppraisePresenter) presenter).setSeriesId(topicInfo.serialId);
            }
            draftbean.serialId = topicInfo.serialId;
            draftbean.carType = topicInfo.carType;
            int checkStatus = topicInfo.checkStatus;
            String lastOpReason = topicInfo.lastOpReason;
            if (2 == checkStatus) {//审核不通过
                tvReson.setVisibility(View.VISIBLE);
                tvReson.setText("审核不通过原因:" + lastOpReason);
            } else {
                tvReson.setVisibility(View.GONE);
            }
            guid = topicInfo.guid;
            draftbean.videoId = topicInfo.videoId;
            draftbean.videoCoverUrl = topicInfo.videoImage;
            draftbean.videoUrl = topicInfo.videoWholeUrl;
            //所有信息
            fillDraft(draftbean);
            String urls = topicInfo.topicImages;
            String localUrls = topicInfo.picList;
            // Same pairing rule as for add-ons: both comma lists must have the same non-zero
            // length before the images are restored.
            if (!TextUtils.isEmpty(urls) && !TextUtils.isEmpty(localUrls)) {
                String[] urlStr = urls.split(",");
                String[] localUrlStr = localUrls.split(",");
                int urlLength = urlStr.length;
                if (urlStr.length == localUrlStr.length && urlLength > 0) {
                    localMedia.clear();
                    selectedPaths.clear();
                    originUrls.clear();
                    for (int i = 0; i < urlLength; i++) {
                        String url = urlStr[i];
                        LocalMedia media = new LocalMedia();
                        media.setPath(localUrlStr[i]);
                        localMedia.add(media);
                        originUrls.add(url);
                    }
                    collectSelectedPhotos();
                }
            }
        }
    }
}
