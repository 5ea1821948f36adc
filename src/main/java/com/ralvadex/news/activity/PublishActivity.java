/*
 * Shows a full-screen menu of publish buttons over a background image, routes the URL of the
 * tapped button, then closes itself. Callers open it through start, passing the button list and a
 * state flag. readIntentExtras uses four built-in buttons when the list is empty and appends one
 * more button when the state is 1. setupViews picks the column count, wires item clicks to routing
 * and event tracking, and sizes the background once layout is known. transitionEnabled is shared
 * between the click callback and finish: after a routed click the fade exit animation is skipped.
 */
package com.ralvadex.news.activity;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ralvadex.libcommon.BPBaseActivity;
import com.ralvadex.carmodel.adapter.CollectionUtils;
import com.ralvadex.libcommon.tools.StringUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.libcommon.tools.UrlRouter;
import com.ralvadex.news.NewsBundle;
import com.ralvadex.news.R;
import com.ralvadex.news.R2;
import com.ralvadex.news.adapter.PublishButtonAdapter;
import com.ralvadex.news.analytics.AnalyticsTracker;
import com.ralvadex.news.model.PublishBtnBean;
import com.ralvadex.news.untils.ActivityTransitionUtils;
import com.ralvadex.news.widget.TranslateEvaluator;
import com.ralvadex.carmodel.widget.NoScrollGridView;
import com.drarono.router.RouteCallback;
import com.drarono.router.RouteResult;

import java.util.ArrayList;

public class PublishActivity extends BPBaseActivity {
    /**
     * Bundle key for the serialized button list; only this class writes and reads it.
     */
    private static final String KEY_PUBLISH_BUTTON = "key_publish_button";
    /**
     * A value of 1 adds the 动态 button; any other value, or a missing extra (read as 0), leaves the
     * list as passed.
     */
    public static final String EXTRA_STATE = "state";
    private static final String POST_URL = "ralvadex.yicheapp://draronoApp/interaction/postPublish?ishalfscreenlogin=1";
    private static final String QA_URL = "ralvadex.yicheapp://draronoApp/interaction/questionPublish?questionId=&ishalfscreenlogin=1";
    private static final String COMMENT_URL = "ralvadex.yicheapp://drarono.app/xuanche.publishrepulation?isneedlogin=1&ishalfscreenlogin=1";
    private static final String VIDEO_URL = "ralvadex.yicheapp://shortvideo/recordvideo?isneedlogin=1&ishalfscreenlogin=1";
    private static final String TWITTER_URL = "ralvadex.yicheapp://draronoApp/interaction/twitterPublish?ishalfscreenlogin=1";
    @BindView(R2.id.grid_view)
    NoScrollGridView mGridView;
    @BindView(R2.id.iv_bg)
    ImageView mBgImg;
    @BindView(R2.id.rootLayout)
    LinearLayout mRootLayout;
    private Unbinder unbinder;
    private PublishButtonAdapter adapter;
    private ArrayList<PublishBtnBean> publishButtons;
    private int publishState;
    // 背景图宽高比
    private final float aspectRatio = 450/384F;
    /**
     * Starts true so closing by the close icon, the root layout or Back still fades; cleared only
     * by the routing callback.
     */
    private boolean transitionEnabled = true;

    /**
     * Packs the list and state into one Bundle, starts the activity, then applies the enter
     * transition on the calling activity after startActivity.
     */
    public static void start(Activity activity, ArrayList<PublishBtnBean> publishButtons, int state) {
        Intent intent = new Intent(activity, PublishActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY_PUBLISH_BUTTON, publishButtons);
        bundle.putInt(EXTRA_STATE, state);
        intent.putExtras(bundle);
        activity.startActivity(intent);
        ActivityTransitionUtils.applyEnterTransition(activity);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.news_pop_more_window);
        // Binding must follow setContentView and come before the next three calls, which all use
        // the bound views; unbinder is kept for onDestroy.
        unbinder = ButterKnife.bind(this);
        setTransparent(false);
        readIntentExtras();
        setupViews();
        playEntranceAnimation();
    }

    private void readIntentExtras(){
        Intent intent = getIntent();
        // Unchecked cast of the serialized extra back to the list type written by start.
        publishButtons = (ArrayList<PublishBtnBean>) intent.getSerializableExtra(KEY_PUBLISH_BUTTON);
        publishState = intent.getIntExtra(EXTRA_STATE,0);

        // An empty list is replaced by the four default buttons.
        if (CollectionUtils.isEmpty(publishButtons)) {
            publishButtons = createDefaultButtons();
        }

        // The 动态 button is appended after the others, so it is last; with the defaults this makes
        // five buttons.
        if (publishState == 1){
            addDongtaiButton();
        }
    }

    private void addDongtaiButton(){
        PublishBtnBean bean = new PublishBtnBean();
        bean.drawableRes = R.drawable.news_ico_dongtai;
        bean.isDrawable = true;
        bean.title = "动态";
        bean.urlschema = TWITTER_URL;
        publishButtons.add(bean);
    }

    private void setupViews() {
        adapter = new PublishButtonAdapter();
        // Two columns only for 2 or 4 buttons, three otherwise: the four defaults give a 2x2 grid,
        // while the five with 动态 give three columns, as do 1, 3 or 6 buttons.
        if (publishButtons.size() % 2 == 0 && publishButtons.size() < 5)
            mGridView.setNumColumns(2);
        else
            mGridView.setNumColumns(3);
        adapter.setData(publishButtons);
        mGridView.setAdapter(adapter);

        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The grid's adapter holds the publishButtons list set above, so position maps
                // straight to a bean.
                PublishBtnBean bean = (PublishBtnBean) parent.getAdapter().getItem(position);
                // Routing starts first; the callback does not look at the result, uri or error, so
                // success and failure both end the screen.
                UrlRouter.parse(bean.urlschema).go(PublishActivity.this, new RouteCallback() {
                    @Override
                    public void callback(RouteResult result, Uri routeUri, String errorp) {
                        // Cleared first so that the delayed finish() skips
                        // overridePendingTransition.
                        transitionEnabled = false;
                        // finish is posted 400 ms later on the shared NewsBundle handler instead
                        // of being called at once, so this screen stays up that long after the
                        // callback.
                        NewsBundle.mMsgHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                finish();
                            }
                        },400);
                    }
                });

                // Tracking runs after routing has been started; the catch keeps any exception here
                // from leaving the click handler, so tracking cannot stop navigation.
                try {
                    //埋点 事件名由URL匹配来定
                    Uri url = Uri.parse(bean.urlschema);
                    // The 动态 URL gets a fixed event name; every other URL uses the value of its
                    // button query parameter as the event name.
                    if (StringUtils.isEqual(bean.urlschema, TWITTER_URL)){
                        AnalyticsTracker.create().setEvent("dongtaifabu").send();
                    } else {
                        AnalyticsTracker.create().setEvent(url.getQueryParameter("button")).send();
                    }
                } catch (Exception e)  {

                }
            }
        });

        // The background can only be sized once layout has given it a width and height, so this
        // waits for a global layout pass.
        mRootLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {//防止高度没出来报错
            @Override
            public void onGlobalLayout() {
                // The listener removes itself on its first call, so the resize runs once; the
                // older method name is used below API 16, where the new one does not exist.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    mRootLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                } else {
                    mRootLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }

                ViewGroup.LayoutParams params = mBgImg.getLayoutParams();
                // Fits the ratio inside the laid-out box: height is the smaller of width/ratio and
                // the current height, then width follows from height. A 900x700 view gives
                // min(768, 700) = 700, then width 700*450/384 = 820 after truncation.
                params.height = Math.min(Float.valueOf(mBgImg.getWidth()/aspectRatio).intValue() , mBgImg.getHeight());
                params.width = Float.valueOf(params.height*aspectRatio).intValue();
                mBgImg.setLayoutParams(params);
            }
        });

        // Runs before layout and places the background 20 dp below the status bar; the cast
        // requires the image's parent to be a LinearLayout.
        int topMargin = ResourceUtils.getStatusBarHeight() + ResourceUtils.dp2px(20);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mBgImg.getLayoutParams();
        params.topMargin = topMargin;
        mBgImg.setLayoutParams(params);
        mBgImg.setVisibility(View.VISIBLE);
    }

    /**
     * Builds a new list in the order 点评, 发帖, 问答, 小视频, which addDongtaiButton can then append to.
     */
    private ArrayList<PublishBtnBean> createDefaultButtons(){
        ArrayList<PublishBtnBean> list = new ArrayList<PublishBtnBean>();

        PublishBtnBean bean = new PublishBtnBean();
        bean.drawableRes = R.drawable.news_home_add_comment;
        bean.isDrawable = true;
        bean.title = "点评";
        bean.urlschema = COMMENT_URL;
        list.add(bean);

        bean = new PublishBtnBean();
        bean.drawableRes = R.drawable.news_home_add_publish;
        bean.isDrawable = true;
        bean.title = "发帖";
        bean.urlschema = POST_URL;
        list.add(bean);

        bean = new PublishBtnBean();
        bean.drawableRes = R.drawable.news_home_add_qa;
        bean.isDrawable = true;
        bean.title = "问答";
        bean.urlschema = QA_URL;
        list.add(bean);

        bean = new PublishBtnBean();
        bean.drawableRes = R.drawable.news_home_add_vedio;
        bean.isDrawable = true;
        bean.title = "小视频";
        bean.urlschema = VIDEO_URL;
        list.add(bean);

        return list;
    }

    /**
     * Slides the grid from 300 px below its place up to 0 over 600 ms; TranslateEvaluator, set
     * with a distance of 350, supplies the in-between values.
     */
    private void playEntranceAnimation() {
        TranslateEvaluator evaluator = new TranslateEvaluator();
        evaluator.setDistance(350);
        ObjectAnimator translator = ObjectAnimator
                .ofFloat(mGridView, "translationY", 300, 0);
        translator.setEvaluator(evaluator);
        AnimatorSet set = new AnimatorSet();
        set.setDuration(600);
        set.playTogether(translator);
        set.start();
    }

    @OnClick({R2.id.publishCloseIv, R2.id.rootLayout})
    public void onClick(View view) {
        // Both bound views lead here; hiding the grid and background first keeps them from showing
        // while the screen closes.
        if (view.getId() == R.id.publishCloseIv || view.getId() == R.id.rootLayout) {
            if (mGridView != null) {
                mGridView.setVisibility(View.GONE);
            }

            if (mBgImg != null) {
                mBgImg.setVisibility(View.GONE);
            }
            onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // After unbind the view fields are null; the null checks in onClick and finish allow for
        // that.
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back goes through finish so it gets the same hiding and fade logic.
        finish();
    }

    @Override
    public void finish() {
        if (mGridView != null) {
            mGridView.setVisibility(View.GONE);
        }

        if (mBgImg != null) {
            mBgImg.setVisibility(View.GONE);
        }
        super.finish();
        // overridePendingTransition must follow finish to affect the closing animation; it is
        // skipped after a routed click.
        if (transitionEnabled)
            overridePendingTransition(R.anim.news_fade_in, R.anim.news_fade_out);
    }
}
