/*
 * Builds the header shown above the recommendation list: a horizontal strip of hot topics and a
 * card that tracks a video upload. setHotTopics fills the strip, caps it, and adds a trailing
 * placeholder entry. Tapping an entry reports the tap and routes to the entry's url schema, going
 * through a login flow first when the entry needs it. setProgress, setPublishState, retryPublish
 * and cancelPublish drive the upload card and share the coverPending flag and the last progress
 * label between calls. The close icon and the cancel text feed back into that card through
 * onClick.
 */
package com.ralvadex.shortvideo.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import support.ExposureReporter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvadex.libcommon.services.AccountServices;
import com.ralvadex.carmodel.adapter.CollectionUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.libcommon.tools.StringUtils;
import com.ralvadex.libcommon.tools.UrlRouter;
import com.ralvadex.shortvideo.R;
import com.ralvadex.shortvideo.R2;
import com.ralvadex.shortvideo.ShortVideoHelper;
import com.ralvadex.shortvideo.adapter.HotTopicAdapter;
import com.ralvadex.shortvideo.model.HotTopic;
import com.ralvadex.shortvideo.model.PublishVideoState;
import com.ralvadex.shortvideo.model.UploadProgress;
import com.ralvadex.shortvideo.widget.ItemRightDecoration;
import com.ralvadex.shortvideo.widget.supperadapter.ItemClickListener;
import com.drarono.library.ylog.YLog;
import carmodel.presenter.ImageLoader;
import com.drarono.router.Router;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class RecommendHeader extends LinearLayout implements View.OnClickListener {
    private HotTopicAdapter topicAdapter;
    @BindView(R2.id.rv_hot_topics)
    RecyclerView mTopicRecycler;
    CardView cardView;
    ImageView coverImage;
    TextView progressText;
    TextView cancelText;
    ImageView closeView;
    /**
     * Last progress text built by setProgress; retryPublish puts it back after a failure message
     * has replaced it.
     */
    private String progressLabel;
    /**
     * Stays true until the first upload update that carries a cover path, so the cover is loaded
     * once per upload; setPublishState sets it back to true on success.
     */
    private boolean coverPending = true;
    private boolean flag;

    public RecommendHeader(Context context) {
        super(context);
        init(context);
    }

    /**
     * Order matters: the layout must be inflated into this view before ButterKnife.bind can find
     * rv_hot_topics, and initTopicList uses that bound field.
     */
    private void init(Context context) {
        setOrientation(VERTICAL);
        setClipChildren(false);
        ResourceUtils.inflate(context, R.layout.shortvideo_fragment_recommend_header, this, true);
        ButterKnife.bind(this);
        initTopicList();
        flag = true;
        findViews();
    }
    /**
     * Only the close icon and the cancel text get this view as their click listener, so onClick
     * has just these two sources.
     */
    private void findViews(){
        cardView = findViewById(R.id.card_view);
        progressText = findViewById(R.id.tv_progress);
        coverImage = findViewById(R.id.iv_image);
        closeView = findViewById(R.id.iv_close);
        cancelText = findViewById(R.id.tv_cancel);
        closeView.setOnClickListener(this);
        cancelText.setOnClickListener(this);
    }

    public void setFlag(boolean Flag) {
        this.flag = Flag;
    }

    private void initTopicList() {
        // Topics scroll sideways, with ItemRightDecoration given 8 dp converted to pixels.
        mTopicRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        ItemRightDecoration decoration2 = new ItemRightDecoration(ResourceUtils.dp2px(8.0F));
        mTopicRecycler.addItemDecoration(decoration2);
        topicAdapter = new HotTopicAdapter(getContext(), R.layout.shortvideo_adapter_hot_topic);
        mTopicRecycler.setAdapter(topicAdapter);
        topicAdapter.setOnItemClickListener(new ItemClickListener() {
            @SuppressLint("CheckResult")
            @Override
            public void onItemClick(View view, int position, int viewType) {
                HotTopic.Item item = (HotTopic.Item) topicAdapter.getData().get(viewType);
                // A style 1 entry is the trailing placeholder added by setHotTopics; tapping it is
                // only reported and opens nothing.
                if (item.getStyle() == 1) {
                    ExposureReporter.reportMore();
                    return;
                }
                // The index reported is the callback's viewType plus one.
                ExposureReporter.reportTopicClick(viewType+1, item.getId());
                // An entry that needs a login opens the login guide first when no user is signed
                // in. Otherwise, and for entries without that need, the url schema is routed
                // directly when it is non-empty.
                if (item.needlogin()) {
                    if (!ShortVideoHelper.isLoggedIn()) {
                        // The login service is reached by router path and method name. The result
                        // is cast to Observable<Intent>, and the context must be an Activity or
                        // the cast throws ClassCastException.
                        Observable<Intent> observable = (Observable<Intent>) Router.callMethod()
                                .setServicePath("ralvadex://draronoApp/login.core")
                                .setMethodValue("goLoginGuideResult")
                                .addMethodParams("activity", (Activity) getContext())
                                .execute();
                        // With a null result nothing is subscribed, and the tap does nothing
                        // further.
                        if (observable != null) {
                            observable.subscribe(new Observer<Intent>() {
                                @Override
                                public void onSubscribe(Disposable d) {

                                }

                                @Override
                                public void onNext(Intent value) {
                                    // Each emitted Intent opens the entry's schema without reading
                                    // the Intent itself; an error, or completion without a value,
                                    // opens nothing.
                                    openSchema(value);
                                }

                                public void openSchema(Intent value) {
                                    if (item.urlschema != null && !item.urlschema.isEmpty()) {
                                        UrlRouter.route(item.urlschema).go(getContext());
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

                    } else if (item.urlschema != null && !item.urlschema.isEmpty()) {
                        UrlRouter.route(item.urlschema).go(getContext());
                    }
                } else {
                    if (item.urlschema != null && !item.urlschema.isEmpty()) {
                        UrlRouter.route(item.urlschema).go(getContext());
                    }
                }
            }
        });
    }

    /**
     * Example: seven topics are cut to the first five and the placeholder is added, so the strip
     * shows six entries. Null or empty input leaves only the placeholder. Both branches make the
     * strip visible again, undoing hideTopics.
     */
    public void setHotTopics(List<HotTopic.Item> data) {
        // a style 1 item is always appended as the trailing entry
        if (CollectionUtils.isEmpty(data)) {
            HotTopic.Item lastItem = new HotTopic.Item();
            lastItem.setStyle(1);
            lastItem.setTitle("");
            List<HotTopic.Item> lastList = new ArrayList<>();
            lastList.add(lastItem);
            mTopicRecycler.setVisibility(View.VISIBLE);
            topicAdapter.setData(lastList);
        } else {
            if (data.size() >= 5) {
                data = data.subList(0, 5);
            }
            HotTopic.Item lastItem = new HotTopic.Item();
            lastItem.setStyle(1);
            lastItem.setTitle("");
            // When the list was cut, data is a subList view, so this add also inserts into the
            // caller's list right after its fifth element.
            data.add(data.size(), lastItem);
            mTopicRecycler.setVisibility(View.VISIBLE);
            topicAdapter.setData(data);
        }
    }

    public void hideTopics() {
        mTopicRecycler.setVisibility(View.GONE);
    }

    /**
     * Each update shows the card, hides the retry and close controls left over from a failure, and
     * rewrites the percent label.
     */
    public void setProgress(UploadProgress uploadProgress) {
        if (!StringUtils.isEmpty(uploadProgress.getCoverImage()) && coverPending) {
            coverPending = false;
            ImageLoader.load("file://" + uploadProgress.getCoverImage()).into(coverImage);
        }
        if (cancelText.getVisibility() == View.VISIBLE) {
            cancelText.setVisibility(View.GONE);
            closeView.setVisibility(View.GONE);
        }
        if (cardView.getVisibility() == View.GONE) {
            cardView.setVisibility(View.VISIBLE);
        }
        long totle = uploadProgress.getTotalBytes();
        long uploaded = uploadProgress.getUploadBytes();
        // Percent is computed in float and truncated: 30 of 120 bytes gives 25, and 119 of 120
        // gives 99.
        int percent = (int) ((float) uploaded * 100f / totle);
        // At 100 the label keeps its previous value; setPublishState handles the finished state.
        if (percent != 100) {
            // The string resource takes the percent as its format argument, and a percent sign is
            // appended after it.
            progressLabel = String.format(ResourceUtils.getString(R.string.interaction_vodeo_publish_progress), percent) + "%";
            progressText.setText(progressLabel);
        }
        YLog.log((Object) ("upload video progress : " + percent));
    }

    /**
     * Status 0 hides the card, resets the label to its 0 form and re-arms coverPending for the
     * next upload. Any other status turns the card into a failure view with the republish text and
     * the close icon shown.
     */
    public void setPublishState(PublishVideoState data) {
        if (data.getmStatus() == 0) {
            progressText.setText(String.format(ResourceUtils.getString(R.string.interaction_vodeo_publish_progress), 100));
            coverPending = true;
            cardView.setVisibility(GONE);
            progressText.setText(String.format(ResourceUtils.getString(R.string.interaction_vodeo_publish_progress), 0));
            YLog.log((Object) "upload video success");
        } else {
            cancelText.setText(ResourceUtils.getString(R.string.interaction_republish));
            cancelText.setVisibility(VISIBLE);
            closeView.setVisibility(VISIBLE);
            cardView.setVisibility(VISIBLE);
            progressText.setText(ResourceUtils.getString(R.string.publish_video_error));
        }
    }

    /**
     * Hides the failure controls, restores the label last built by setProgress, then reports the
     * retry.
     */
    public void retryPublish() {
        cancelText.setVisibility(GONE);
        closeView.setVisibility(GONE);
        progressText.setText(progressLabel);
        ExposureReporter.reportRetry();
    }

    public void cancelPublish() {
        ExposureReporter.reportCancel();
        cardView.setVisibility(GONE);
    }

    @Override
    public void onClick(View v) {
        // Any click other than the close icon comes from the cancel text, which shows the
        // republish text after a failure, so it retries.
        if (v.getId() == R.id.iv_close) {
            cancelPublish();
        } else {
            retryPublish();
        }
    }
}
