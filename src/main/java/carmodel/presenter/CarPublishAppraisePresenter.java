/*
 * Backs the screen for publishing or editing a car appraisal and its topic add-ons. It keeps the
 * chosen series, car model id, title and topic text as state, and forwards check, upload, publish,
 * edit and lookup requests to CarPublishAppraiseNewModel, registering each returned Disposable
 * through addDisposable. bindCarSummary fills seriesId, seriesName and carModelId; until it or the
 * setters run, carModelId is 0 and seriesId is null, and the publish and edit calls send those
 * values. Before every publish or edit, buildTopicInfoList cuts the text into ordered segments at
 * the tag ranges. The rest drives the form: submit-button state, caret moves, the soft keyboard
 * and tag insertion.
 */
package carmodel.presenter;

import android.app.Activity;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.adapter.CollectionUtils;
import com.ralvadex.carmodel.bean.RangeBean;
import com.ralvadex.carmodel.bean.TopicInfoListBean;
import com.ralvadex.interaction_evaluation.bean.MultiTypeCarPublishAppraisePhotoItemBean;
import com.ralvadex.carmodel.common.BasePresenter;
import com.ralvadex.carmodel.database.model.CarSummary;
import com.ralvadex.carmodel.model.CarPublishAppraiseNewModel;
import com.ralvadex.carmodel.utils.CarModelUtils;
import com.ralvadex.carmodel.utils.EventorUtils2;
import com.ralvadex.carmodel.view.activity.CarPublishAppraiseNewActivity;
import com.ralvadex.interaction_evaluation.flowlayout.FlowLayout;
import com.ralvadex.carmodel.widget.flowlayout.TagFlowLayout;
import com.ralvadex.clues.widget.multimodalitylist.inc.IBaseBean;
import com.ralvadex.libcommon.tools.ListUtils;
import com.ralvadex.libcommon.tools.ToastUtils;
import com.luck.picture.lib.entity.LocalMedia;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CarPublishAppraisePresenter extends BasePresenter<CarPublishAppraiseNewActivity> {

    private String seriesId;
    private String seriesName;
    /**
     * Parsed from the summary's car id and 0 until set; both submit checks require it to be at
     * least 1.
     */
    private int carModelId;
    private String carTitle;
    /**
     * Fetched lazily from the activity by showKeyboard or hideKeyboard, then reused.
     */
    private InputMethodManager inputMethodManager;

    /**
     * Defaults to 1; this class only stores it and reads it back through its accessors.
     */
    private int appraiseType = 1;
    /**
     * Sent along with every publish and edit call via getTopicTitle.
     */
    private String topicTitle;
    private String summaryText;
    private String tagText;
    private final CarPublishAppraiseNewModel appraiseModel;

    public CarPublishAppraisePresenter(CarPublishAppraiseNewActivity view) {
        super(view);
        appraiseModel = new CarPublishAppraiseNewModel();
    }

    /**
     * The pre-publish check hands the topic id, the text and pkNum straight to the model; the
     * result reaches modelView.
     */
    public void checkPublish(String topicId, CarModelView modelView, String koBeiContent, String pkNum) {
        Disposable disposable = appraiseModel.pubCheck(topicId, modelView, koBeiContent, pkNum);
        addDisposable(disposable);
    }

    /**
     * Starts one upload per file, keyed key plus index, so key "img" with three files gives
     * "img0", "img1" and "img2". A null or empty list starts nothing.
     */
    public void uploadImages(Context context, String key, CarModelView modelView, List<LocalMedia> paths) {
        if (!ListUtils.isEmpty(paths)) {
            for (int i = 0; i < paths.size(); i++) {
                Disposable disposable = appraiseModel.uploadImages(context, key + i, modelView, paths.get(i));
                addDisposable(disposable);
            }
        }
    }

    public void publishKoBei(String carId, CarModelView modelView, String modelId, int appraiseId, String imgs, String title, String pubTime,
                             String dealer, String integral, String appraiseContent, String slide, ArrayList<RangeBean> range, HashMap<String, Integer> tagMap) {

        // Segments are built from the appraisal text before the request is sent, so the same
        // content goes out both whole and split.
        ArrayList<TopicInfoListBean> topicInfoList = buildTopicInfoList(appraiseContent, range, tagMap);
        Disposable disposable;
        // A series id stored by bindCarSummary takes precedence; the modelId argument is used only
        // when none has been set. carModelId comes from the field in both branches.
        if (!TextUtils.isEmpty(getSeriesId())) {
            disposable = appraiseModel.addKoBeiNew(carId, modelView, getSeriesId(), carModelId, appraiseId, imgs, title, pubTime,
                    dealer, integral, appraiseContent, slide, getTopicTitle(), topicInfoList);
        } else {
            disposable = appraiseModel.addKoBeiNew(carId, modelView, modelId, carModelId, appraiseId, imgs, title, pubTime,
                    dealer, integral, appraiseContent, slide, getTopicTitle(), topicInfoList);

        }
        addDisposable(disposable);
    }



    /**
     * Only a line feed counts as a newline for stripping; a trailing carriage return stays.
     */
    private static final String N_E_W_L_I_N_E = "\n";

    /**
     * Splits content into ordered segments at tag ranges. A range's start marks where its tag
     * begins, and that tag's text runs from stop plus 1 up to the next range's start, or to the
     * end for the last range. Ranges must be ascending and lie inside content, or substring
     * throws. Example: with content length 20 and ranges (start 3, stop 7) and (12, 16), the
     * segments are [0,3) untagged with sort 1, [8,12) with sort 2, and [17,20) with sort 3. With
     * no ranges, the whole text becomes one untagged item.
     */
    public ArrayList<TopicInfoListBean> buildTopicInfoList(String content, ArrayList<RangeBean> range, HashMap<String, Integer> tagMap) {
        ArrayList<TopicInfoListBean> topicInfoList = new ArrayList<>();
        if (!ListUtils.isEmpty(range)) {
            int startTag = range.get(0).start;
            // Text before the first tag becomes an untagged item with sort 1. When the first tag
            // starts at 0, no such item is made and the first tag gets sort 1 instead.
            if(startTag>0) {
                //获取第一个标签前所有文字及换行符
                String firstContent = content.substring(0, startTag);
                firstContent = stripTrailingNewline(firstContent);
                TopicInfoListBean itemBean = new TopicInfoListBean();
                itemBean.setTagId(0);
                itemBean.setContent(firstContent);
                itemBean.setName("");
                itemBean.setSort(1);
                topicInfoList.add(itemBean);
            }

            for (int i = 0; i < range.size(); i++) {
                final TopicInfoListBean listBean = new TopicInfoListBean();
                RangeBean rangeBean = range.get(i);
                listBean.setName(rangeBean.name);
                // Sort follows the list's current size, so numbering stays 1-based and consecutive
                // whether or not a leading item was added.
                listBean.setSort(topicInfoList.size() + 1);
                int lastPos = rangeBean.stop;
                int contentStart;
                // tagMap must be non-null whenever range is non-empty. A name missing from the map
                // makes the Integer unboxing throw; the exception is caught and the tag id keeps
                // its default.
                if (tagMap.size() > 0) {
                    try {
                        int tagId = tagMap.get(rangeBean.name);
                        listBean.setTagId(tagId);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if ((i+1) < range.size()) {
                    int endTag = range.get(i + 1).start;
                    // One character after stop is skipped before the segment starts.
                    contentStart = lastPos + 1;
                    // The next range's start bounds this segment, so text between two tags belongs
                    // to the earlier one.
                    String itemContent = content.substring(contentStart, endTag);
                    itemContent = stripTrailingNewline(itemContent);
                    listBean.setContent(itemContent);
                    topicInfoList.add(listBean);
                } else if (i+1 == range.size()) {//剩下文字
                    contentStart = lastPos+1;
                    // The last tag takes everything to the end of content.
                    String itemContent = content.substring(contentStart, content.length());
                    itemContent = stripTrailingNewline(itemContent);
                    listBean.setContent(itemContent);
                    topicInfoList.add(listBean);
                }
            }
        } else {

            final TopicInfoListBean itemBean = new TopicInfoListBean();
            itemBean.setTagId(0);
            content = stripTrailingNewline(content);
            itemBean.setContent(content);
            itemBean.setName("");
            itemBean.setSort(1);
            topicInfoList.add(itemBean);
        }
        return topicInfoList;
    }

    //去掉末尾的所有换行符
    private String stripTrailingNewline(String content) {
        // Removes every trailing line feed: "abc" followed by two line feeds becomes "abc", and
        // two bare line feeds become "". Null or empty input is returned unchanged.
        if (!TextUtils.isEmpty(content) && content.length() >= 1) {
            String lastChar = content.substring(content.length() - 1, content.length());
            content = trimTrailingNewlines(lastChar, content);
        }
        return content;
    }

    private String trimTrailingNewlines(String lastChar, String content) {
        // Drops the last character while it is a line feed. Setting lastChar to empty once content
        // runs out is what ends the loop, rather than reading before the start of the string.
        while (N_E_W_L_I_N_E.equals(lastChar)) {
            content = content.substring(0, content.length() - 1);
            if (TextUtils.isEmpty(content) || content.length() < 1) {
                lastChar = "";
            } else {
                lastChar = content.substring(content.length() - 1, content.length());
            }
        }
        return content;
    }


    /**
     * Splits content the same way as publishKoBei and sends both content and topicContent,
     * together with the stored topic title.
     */
    public void publishTopicKoBei(String carId, CarModelView modelView, long topicId, String content, String topicContent, ArrayList<RangeBean> range, HashMap<String, Integer> tagMap) {
        ArrayList<TopicInfoListBean> topicInfoList = buildTopicInfoList(content, range, tagMap);
        Disposable disposable = appraiseModel.addToTopicKoBeiNew(carId, modelView, topicId, content, topicContent, getTopicTitle(), topicInfoList);
        addDisposable(disposable);
    }

    /**
     * The car model id comes from the field, not a parameter, so whatever bindCarSummary or
     * setCarModelId stored earlier is sent.
     */
    public void editKoBei(String carId, CarModelView modelView, long topicId, int appraiseId, String imgs, String title, String pubTime,
                          String dealer, String integral, String appraiseContent, String slide, String tag, String url, ArrayList<RangeBean> range, HashMap<String, Integer> tagMap) {

        ArrayList<TopicInfoListBean> topicInfoList = buildTopicInfoList(appraiseContent, range, tagMap);
        Disposable disposable = appraiseModel.editKoBeiNew(carId, modelView, topicId, appraiseId, imgs, title, pubTime, dealer, integral, appraiseContent, slide, tag, carModelId, url, getTopicTitle(), topicInfoList);
        addDisposable(disposable);


    }

    /**
     * Same splitting as the other publish paths; the existing appraisal is addressed by appraiseId
     * together with topicId.
     */
    public void editTopicKoBei(String carId, CarModelView modelView, long appraiseId, long topicId, String content, String topicContent, ArrayList<RangeBean> range, HashMap<String, Integer> tagMap, String tag) {
        ArrayList<TopicInfoListBean> topicInfoList = buildTopicInfoList(content, range, tagMap);
        Disposable disposable = appraiseModel.editAddTopicKoBeiNew(carId, modelView, appraiseId, topicId, content, topicContent, topicInfoList, getTopicTitle(), tag);
        addDisposable(disposable);
    }

    /**
     * Lookups below only pass ids through; their results reach modelView, not this presenter.
     */
    public void loadAddTopicsByIds(String carId, CarModelView modelView, long topicId) {
        Disposable disposable = appraiseModel.getAddTopicsByIds(carId, modelView, topicId);
        addDisposable(disposable);
    }

    public void loadTagList(String carId, CarModelView modelView) {
        Disposable disposable = appraiseModel.getTagsList(carId, modelView);
        addDisposable(disposable);
    }

    public void loadContentResource(String carId, CarModelView modelView) {
        Disposable disposable = appraiseModel.getContentResource(carId, modelView);
        addDisposable(disposable);
    }

    /**
     * Puts the caret at the fixed offset 4; only Spannable text is touched.
     */
    public void moveCursorToFour(EditText editText) {
        Editable editable = editText.getText();
        if (editable instanceof Spannable) {
            Selection.setSelection((Spannable) editable, 4);
        }
    }

    /**
     * Caret goes after the last character; non-Spannable text is left alone.
     */
    public void moveCursorToEnd(EditText editText) {
        CharSequence charSequence = editText.getText();
        if (charSequence instanceof Spannable) {
            Spannable spanText = (Spannable) charSequence;
            Selection.setSelection(spanText, charSequence.length());
        }
    }

    /**
     * Cursors past the text length are ignored, leaving the selection as it was.
     */
    public void moveCursorTo(EditText editText, int cursor) {
        Editable editable = editText.getText();
        if (editable instanceof Spannable) {
            if (cursor <= editable.length()) {
                Selection.setSelection((Spannable) editable, cursor);
            }
        }
    }

    /**
     * A null summary changes nothing. The title uses the stored seriesName, so a summary without a
     * series name reuses the earlier one; series S, year N and name M give "S N款 M". The same
     * title is written to both views.
     */
    public void bindCarSummary(CarSummary carSummary, TextView carTitleView, TextView carModelTxtView) {
        if (carSummary != null) {
            String carModelId = carSummary.getCarId();
            String year = carSummary.getYear();
            String className = carSummary.getmSeriesName();
            if (!TextUtils.isEmpty(className)) {
                setSeriesName(className);

            }

            carTitle = (seriesName + " " + year + "款 " + carSummary.getName());
            if (!TextUtils.isEmpty(carModelId)) {
                setCarModelId(CarModelUtils.parseIntSafe(carModelId));
            }

            carTitleView.setText(carTitle);
            carModelTxtView.setText(carTitle);

            // seriesId is replaced only by a non-empty value, and publishKoBei then prefers it
            // over its modelId argument.
            String serierId = carSummary.getmSerierId();
            if (!TextUtils.isEmpty(serierId)) {
                setSeriesId(serierId);
            }

        }
    }

    /**
     * Full check for enabling submit: at least two uploaded items, carModelId of at least 1,
     * content of 30 or more characters, a non-empty title, and a non-empty model that is not the
     * "请选择" placeholder, plus non-empty price and time. The button turns blue when everything
     * passes and grey when this first group fails.
     */
    public boolean validateSubmit(Context context, TextView topicBtn, TextView buyTimeEditText,
            EditText dealerNameTextView, TextView carModelTextView,TextView carTitleTextView,
                               int mUploadedItemCount,EditText contentEditText,int type) {

        boolean canUse;
        String timeStr = buyTimeEditText.getText().toString();
        String priceStr = dealerNameTextView.getText().toString();
        String carModel = carModelTextView.getText().toString();
        String carTitle = carTitleTextView.getText().toString();
        String content = contentEditText.getText().toString();

        if (mUploadedItemCount >= 2 && getCarModelId() >= 1 && !TextUtils.isEmpty(content) && content.length() >= 30
                && !TextUtils.isEmpty(carTitle) && !TextUtils.isEmpty(carModel) && !carModel.equals("请选择")
                && !TextUtils.isEmpty(priceStr) && !TextUtils.isEmpty(timeStr)) {
            // A price whose integer part is 0, such as "0.5", shows a toast and returns false
            // without recoloring the button, so the button keeps its previous color.
            if ((int) CarModelUtils.parseDoubleSafe(priceStr) == 0) {

                ToastUtils.showToast("裸车价必须大于0");

                canUse = false;
            } else {
                topicBtn.setTextColor(ContextCompat.getColor(context, R.color.carmodel_c_3377FF));
                canUse = true;
            }
        } else {
            topicBtn.setTextColor(ContextCompat.getColor(context, R.color.carmodel_c_CCCCCC));
            canUse = false;
        }
        return canUse;
    }

    /**
     * Lighter check than validateSubmit: it needs only carModelId of at least 1, content of at
     * least 30 characters and a non-empty title. Image count, model, price and time are not looked
     * at.
     */
    public boolean refreshAppraiseButton(CarPublishAppraiseNewActivity ctx, TextView topicBtn, TextView carTitleTextView
                      , EditText appraiseContentEditText, int mUploadedItemCount)
    {

        boolean canAddFlag;
        String carTitle = carTitleTextView.getText().toString();
        String content = appraiseContentEditText.getText().toString();
        if (getCarModelId()<1 || TextUtils.isEmpty(content)||content.length()<30  || TextUtils.isEmpty(carTitle)) {
            topicBtn.setTextColor(ContextCompat.getColor(ctx, R.color.carmodel_c_CCCCCC));
            canAddFlag = false;
        } else {
            topicBtn.setTextColor(ContextCompat.getColor(ctx, R.color.carmodel_c_3377FF));
            canAddFlag = true;
        }
        return canAddFlag;
    }

    /**
     * Fetches topic detail by id; as with the other lookups, the result goes to modelView.
     */
    public void loadTopicDetail(String carId, CarModelView modelView, long topicId) {
        Disposable disposable = appraiseModel.getTopicDetail(carId, modelView, topicId);
        addDisposable(disposable);
    }

    public void setCarTitle(String carTitle) {
        this.carTitle = carTitle;
    }

    public String getCarTitle() {
        return carTitle;
    }

    public void setCarModelId(int carModelId) {
        this.carModelId = carModelId;
    }

    public int getCarModelId() {
        return carModelId;
    }

    public void setSeriesName(String seriesName) {
        this.seriesName = seriesName;
    }

    public String getSeriesName() {
        return seriesName;
    }

    public void setSeriesId(String seriesId) {
        this.seriesId = seriesId;
    }

    public String getSeriesId() {
        return seriesId;
    }

    public void setAppraiseType(int appraiseType) {
        this.appraiseType = appraiseType;
    }

    public int getAppraiseType() {
        return appraiseType;
    }

    public void setTopicTitle(String topicTitle) {
        this.topicTitle = topicTitle;
    }

    public void setSummaryText(String summaryText) {
        this.summaryText = summaryText;
    }

    public String getTopicTitle() {
        return topicTitle;
    }


    public String getSummaryText() {
        return summaryText;
    }



    public void setTagText(String tagText) {
        this.tagText = tagText;
    }

    public String getTagText() {
        return tagText;
    }

    /**
     * Returns the index of the first photo item whose type is 2, or -1 when there is none or the
     * list is null or empty. Beans of other classes are skipped.
     */
    public int indexOfType2Photo(List<IBaseBean> dataList) {
        if (!ListUtils.isEmpty(dataList)) {
            for (int i = 0; i < dataList.size(); i++) {
                IBaseBean iBaseBean = dataList.get(i);
                if (iBaseBean instanceof MultiTypeCarPublishAppraisePhotoItemBean) {
                    MultiTypeCarPublishAppraisePhotoItemBean item = (MultiTypeCarPublishAppraisePhotoItemBean) iBaseBean;
                    if (item != null && 2 == item.type) {
                        return i;
                    }
                }
            }
        }
        return -1;
    }

    /**
     * Same search as indexOfType2Photo, but for type 4.
     */
    public int indexOfType4Photo(List<IBaseBean> dataList) {
        if (!ListUtils.isEmpty(dataList)) {
            for (int i = 0; i < dataList.size(); i++) {
                IBaseBean iBaseBean = dataList.get(i);
                if (iBaseBean instanceof MultiTypeCarPublishAppraisePhotoItemBean) {
                    MultiTypeCarPublishAppraisePhotoItemBean item = (MultiTypeCarPublishAppraisePhotoItemBean) iBaseBean;
                    if (item != null && 4 == item.type) {
                        return i;
                    }
                }
            }
        }
        return -1;
    }

    /**
     * The editor is made focusable and focused before showSoftInput, so the input method has a
     * focused target. The manager is fetched from the activity once and then cached.
     */
    public void showKeyboard(Activity activity,EditText editText){
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        if(inputMethodManager == null) {
            inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        }
        inputMethodManager.showSoftInput(editText, 0);
    }

    /**
     * Issues a hide request for each field's window token in turn.
     */
    public void hideKeyboard(Activity activity,EditText tagEditText,EditText summaryEditText) {
        if(inputMethodManager == null) {
            inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        }
        inputMethodManager.hideSoftInputFromWindow(tagEditText.getWindowToken(), 0); //隐藏键盘
        inputMethodManager.hideSoftInputFromWindow(summaryEditText.getWindowToken(), 0); //隐藏键盘
    }

    /**
     * Each click logs the "biaoqian" event. If the tag is checked after the click, its text is
     * inserted into tagEditText and focus, keyboard and caret move to the end of summaryEditText.
     * If it is unchecked, the tag's text is removed from tagEditText.
     */
    public void bindTagClicks(Activity activity,TagFlowLayout tagFlowLayout, EditText tagEditText, List<String> tags,EditText summaryEditText){

        tagFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                EventorUtils2.onEvent("biaoqian");

                boolean isChecked = ((TagFlowLayout.TagView) view).isChecked();

                Editable editable = tagEditText.getText();
                String tag = tags.get(position);
                String oldContent = tagEditText.getText().toString();
                if (isChecked) {
                    if(!CollectionUtils.isEmpty(tags)) {
                        int index = tagEditText.getSelectionStart();
                        // A caret at 0, or at -1 when there is no selection, moves to the end when
                        // the field has text.
                        if (index <= 0 && !TextUtils.isEmpty(editable)) {
                            index = editable.length();
                        }
                        // A tag not placed at the very start gets a line feed in front of it: text
                        // "A" with the caret at 0 becomes "A", a line feed, then "B" for tag B.
                        if(!TextUtils.isEmpty(tag)&&index>0) {
                            tag = "\n"+tag;
                        }

                        editable.insert(index, tag);
                        showKeyboard(activity,summaryEditText);
                        moveCursorToEnd(summaryEditText);
                    }
                } else {
                    // replaceAll reads the tag as a regular expression pattern and removes every
                    // match, then the caret goes to the end.
                    String newContent = oldContent.replaceAll(tag, "");
                    tagEditText.setText(newContent);
                    moveCursorToEnd(tagEditText);
                }
                return true;
            }
        });
    }
    /**
     * Installs a handler identical to bindTagClicks, with the same insert and remove behavior.
     */
    public void bindTagClicksAlt(Activity activity,TagFlowLayout tagFlowLayout, EditText tagEditText, List<String> tags,EditText summaryEditText){

        tagFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                EventorUtils2.onEvent("biaoqian");

                boolean isChecked = ((TagFlowLayout.TagView) view).isChecked();

                Editable editable = tagEditText.getText();
                String tag = tags.get(position);
                String oldContent = tagEditText.getText().toString();
                if (isChecked) {
                    if(!CollectionUtils.isEmpty(tags)) {
                        int index = tagEditText.getSelectionStart();
                        if (index <= 0 && !TextUtils.isEmpty(editable)) {
                            index = editable.length();
                        }
                        if(!TextUtils.isEmpty(tag)&&index>0) {
                            tag = "\n"+tag;
                        }

                        editable.insert(index, tag);
                        showKeyboard(activity,summaryEditText);
                        moveCursorToEnd(summaryEditText);
                    }
                } else {
                    String newContent = oldContent.replaceAll(tag, "");
                    tagEditText.setText(newContent);
                    moveCursorToEnd(tagEditText);
                }
                return true;
            }
        });
    }

}
