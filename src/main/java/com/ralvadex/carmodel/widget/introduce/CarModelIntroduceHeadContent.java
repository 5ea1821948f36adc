/*
 * Drives the head area of an intro page: a tab layout plus a content frame that swaps between an
 * outer web page, an inner web page, a video view, an image pager and an empty view, chosen by tab
 * key. Construction starts a 500 ms timer that shows a placeholder unless init data has arrived by
 * then. bind with the init type hides the placeholder, shows the empty view when there are no
 * images, hands the bean to the tabs and selects the default tab. The tab layout calls back
 * through onTabSelected, onTabClicked and onAutoPlay. Content views are built once per key and
 * cached, and release destroys the web views that exist.
 */
package com.ralvadex.carmodel.widget.introduce;

import carmodel.presenter.ResultObserver;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.CarModelIntroduceHeadBean.ViewInfoBean;
import com.ralvadex.carmodel.bean.CarModelIntroduceHeadBean.ViewInfoBean.ImagesBean;
import com.ralvadex.carmodel.bean.CarModelIntroduceHeadBean.ViewInfoBean.VideoBean;
import com.ralvadex.carmodel.utils.CollectionUtils;
import com.ralvadex.carmodel.view.activity.CarImageVideoVrActivity;
import com.ralvadex.libcommon.tools.SchedulerUtils;

import io.reactivex.Observable;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class CarModelIntroduceHeadContent extends FrameLayout implements IntroduceHeadTabLayout.HeadTabListener, Bindable<ViewInfoBean> {


    /**
     * Set by bind on init data and read by the placeholder timer, which shows the placeholder only
     * while this is still false.
     */
    private boolean initDataReceived;
    /**
     * Keeps loadInnerWebView from loading the inner page more than once.
     */
    private boolean innerWebLoaded = false;


    /**
     * Handed to the video view when it is first built, and to every gallery intent started from
     * onTabClicked.
     */
    private String serialId = "";


    private Context hostContext;

    private View rootView;

    private FrameLayout headContent;

    private IntroduceHeadTabLayout headTabLayout;

    //网页
    private CarModelIntroduceWebViewContent webViewContent;

    //视频
    private CarModelIntroduceHeadVideoView videoView;

    //图片
    private CarModelIntroduceHeadImage imageView;

    private View emptyView;

    //内饰
    private CarModelIntroduceWebViewContent innerWebViewParent;

    public CarModelIntroduceHeadContent(@NonNull Context context) {
        this(context, null);
    }

    public CarModelIntroduceHeadContent(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CarModelIntroduceHeadContent(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        hostContext = context;
        showPlaceholderDelayed();


    }

    /**
     * Lets onTabInitialized run on the first init bind only.
     */
    private boolean tabInitialized = false;
    private void showPlaceholderDelayed() {



        // After 500 ms, shows the placeholder unless init data already arrived. Timer errors are
        // ignored.
        Observable.timer(500, TimeUnit.MILLISECONDS)
                .compose(SchedulerUtils.threadPoolTransformer())
                .subscribe(new ResultObserver() {
                    @Override
                    public void handleSuccess(Object o) {
                        onDelayElapsed((Long) o);
                    }

                    public void onDelayElapsed(Long t) {
                        if (!initDataReceived) {
                            findViewById(R.id.carmodel_introduce_placeholder).setVisibility(VISIBLE);
                        }
                    }

                    @Override
                    public void handleError(Throwable e) {
                    }
                });
    }

    /**
     * inflate attaches the layout to this view and returns it, so every lookup through rootView
     * searches this view's own tree.
     */
    private View getHeadContentRootView() {
        if (null == rootView) {
            rootView = inflate(getContext(), R.layout.carmodel_view_introduce_head_content, this);
        }
        return rootView;
    }

    private FrameLayout getHeadContent() {
        if (null == headContent) {
            headContent = getHeadContentRootView().findViewById(R.id.carmodel_introduce_head_content);
        }
        return headContent;
    }

    /**
     * Registers this view as the tab listener on first lookup, so tab callbacks start only after
     * setSerialId or bind has touched the tab layout.
     */
    private IntroduceHeadTabLayout getHeadTabLayout() {
        if (null == headTabLayout) {
            headTabLayout = getHeadContentRootView().findViewById(R.id.carmodel_introduce_head_tab_layout);
            headTabLayout.setOnHeadTabLayoutClickListener(this);
        }
        return headTabLayout;
    }

    /**
     * Only the outer key yields a view here, and any other key returns null. The view is built
     * once and, if the value is a String, loaded with it. Later calls return the cached view
     * without loading the new value.
     */
    private CarModelIntroduceWebViewContent getWebViewContent(String key, Object value) {

        if (IntroduceConstants.HEAD_TYPE_OUTER.equalsIgnoreCase(key)) {
            if (null == webViewContent) {
                webViewContent = new CarModelIntroduceWebViewContent(getContext());
                if (value instanceof String) {
                    webViewContent.loadContent(key, (String) value);
                }
            }

            return webViewContent;
        }
        return null;
    }

    /**
     * Unlike the outer page, the inner page comes from the inflated layout rather than being built
     * in code.
     */
    public CarModelIntroduceWebViewContent getInnerWebViewParent() {
        if (null == innerWebViewParent) {
            innerWebViewParent = getHeadContentRootView().findViewById(R.id.carmodel_introduce_inner_web_content);
        }
        return innerWebViewParent;
    }

    /**
     * Loads only for the inner key with a String value. The flag is set first, so a second value
     * never reloads the page.
     */
    private void loadInnerWebView(String key, Object value) {
        if (IntroduceConstants.HEAD_TYPE_INNER.equalsIgnoreCase(key)) {
            if (value instanceof String && !innerWebLoaded) {
                innerWebLoaded = true;
                getInnerWebViewParent().loadContent(key, (String) value);
            }
        }
    }

    private void setInnerWebViewParentVisiable(boolean visiable) {
        if (visiable) {
            getInnerWebViewParent().setVisibility(VISIBLE);
        } else {
            getInnerWebViewParent().setVisibility(GONE);
        }
    }

    /**
     * Built and bound on the first call only, and only when given a ViewInfoBean; later objects
     * are ignored.
     */
    private CarModelIntroduceHeadImage getImageView(Object object) {


        if (null == imageView) {
            imageView = new CarModelIntroduceHeadImage(getContext());
            if (null != object) {
                if (object instanceof ViewInfoBean) {
                    imageView.bind("", (ViewInfoBean) object);
                }
            }
        }

        return imageView;

    }


    /**
     * The serial id is copied at creation, so a later setSerialId does not reach a video view that
     * already exists.
     */
    private View getVideoView(Object object) {
        if (null == videoView) {
            videoView = new CarModelIntroduceHeadVideoView(getContext());

            videoView.setSerialId(serialId);

            if (object instanceof VideoBean) {
                videoView.bindData("", (VideoBean) object);
            }
        }
        return videoView;
    }

    /**
     * Inflated without a parent so that replaceContent can add it to headContent. A non-empty
     * String sets the bottom text once; otherwise the layout's own text stays.
     */
    private View getEmptyView(Object object) {
        if (null == emptyView) {
            emptyView = inflate(getContext(), R.layout.carmodel_view_introduce_head_empty_view, null);
            if (null != object && object instanceof String && !TextUtils.isEmpty((String) object)) {
                ((TextView) emptyView.findViewById(R.id.tv_empty_bottom)).setText((String) object);
            }

        }
        return emptyView;
    }


    private View createContentView(String key, Object value) {
        View view = null;
        // The inner web view is hidden on every content switch and shown again for the inner key.
        // The inner key yields no view, so headContent keeps its current child.
        getInnerWebViewParent().setVisibility(GONE);
        if (IntroduceConstants.HEAD_TYPE_OUTER.equalsIgnoreCase(key)) {
            view = getWebViewContent(key, value);
        } else if (IntroduceConstants.HEAD_TYPE_INNER.equalsIgnoreCase(key)) {
            //内饰不生成内容视图
            loadInnerWebView(key, value);
            setInnerWebViewParentVisiable(true);
        } else if (IntroduceConstants.HEAD_TYPE_VIDEO.equalsIgnoreCase(key)) {
            view = getVideoView(value);
        } else if (IntroduceConstants.HEAD_TYPE_IMAGE.equalsIgnoreCase(key)) {
            view = getImageView(value);
        } else if (IntroduceConstants.HEAD_TYPE_EMPTY.equalsIgnoreCase(key)) {
            view = getEmptyView(value);
        }
        // Keys that match none of the types also return null, which leaves the frame as it is.
        return view;
    }


    /**
     * Going through getHeadTabLayout also inflates the layout and registers the tab listener. Call
     * this before the video view is first built, or that view keeps the old id.
     */
    public void setSerialId(String serialId) {
        this.serialId = serialId;


        getHeadTabLayout().setSerialId(serialId);
    }

    @Override
    public void bind(String type, ViewInfoBean bean) {

        // Only the init type is handled. The steps run in this order: hide the placeholder, show
        // the empty view if needed, hand the bean to the tabs, run the one-time hook, then select
        // a tab. With a null bean the empty view appears with its layout text, the tabs get null
        // and no tab is selected.
        if ("S_TAG_INIT_DATA".equalsIgnoreCase(type)) {
            initDataReceived = true;
            findViewById(R.id.carmodel_introduce_placeholder).setVisibility(GONE);

            //设置默认展示内容
            showDefaultContent(bean);

            getHeadTabLayout().setInfo(type, bean);
            if (!tabInitialized) {
                tabInitialized = true;
                onTabInitialized();
            }

            //选中tab
            if (null != bean) {
                selectTab(bean.getDefaultSelect());
            }
        }
    }

    private void onTabInitialized() {

    }

    //选中tab
    private void selectTab(int selectTab) {

        // Values 1 to 4 click the outer, image, inner and video tabs by key. Values 0 and 5 pick
        // the first available tab. Any other value, such as 7, leaves the tabs as they are.
        if (0 == selectTab) {
            getHeadTabLayout().selectFirstAvailable();
        } else if (1 == selectTab) {
            getHeadTabLayout().triggerClick(IntroduceConstants.HEAD_TYPE_OUTER);
        } else if (2 == selectTab) {//图片
            getHeadTabLayout().triggerClick(IntroduceConstants.HEAD_TYPE_IMAGE);
        } else if (3 == selectTab) { //内饰
            getHeadTabLayout().triggerClick(IntroduceConstants.HEAD_TYPE_INNER);
        } else if (4 == selectTab) { //视频
            getHeadTabLayout().triggerClick(IntroduceConstants.HEAD_TYPE_VIDEO);
        } else if (5 == selectTab) {
            getHeadTabLayout().selectFirstAvailable();
        }


    }


    //设置默认内容
    private void showDefaultContent(ViewInfoBean bean) {

        if (null != bean) {

            // The empty view fills the frame only when images are null or empty. Otherwise the
            // frame waits for the tab selection to fill it.
            if (isImagesEmpty(bean.getImages())) {
                showEmptyContent(bean.getContentinfo());
            }

        } else {
            showEmptyContent("");
        }
    }

    //视频是否为空
    private boolean isVideoEmpty(VideoBean bean) {
        if (null == bean || TextUtils.isEmpty(bean.getFilePath())) {
            return true;
        }
        return false;
    }

    //图片是否为空
    private boolean isImagesEmpty(List<ImagesBean> list) {

        // Returns true for null or a list of size 0: an empty list gives true, and a list with one
        // image gives false.
        if (null == list
                || null != list && list.size() <= 0) {
            return true;
        }
        return false;
    }

    //展示默认内容
    private void showEmptyContent(String info) {
        replaceContent(IntroduceConstants.HEAD_TYPE_EMPTY, info);
    }


    @Override
    public void onTabSelected(String key, Object value) {

        showTabContent(key, value);
    }

    @Override
    public void onTabClicked(String type, Object object) {

        // The group id falls back to 6 when the object is not a ViewInfoBean, has no images, or
        // its first image is null. A first image with group 3 sends "3".
        int groupId = 6;  //默认分组，兜底
        if (object instanceof ViewInfoBean) {
            List<ImagesBean> images = ((ViewInfoBean) object).getImages();
            if (!CollectionUtils.isEmpty(images)) {
                ImagesBean imagesBean = images.get(0);
                if (imagesBean != null) {
                    groupId = imagesBean.getGroupId();
                }
            }
        }

        // The image and outer tabs both open the gallery at that group. The inner and video tabs
        // open fixed sections with no group, and other keys do nothing.
        if (IntroduceConstants.HEAD_TYPE_IMAGE.equalsIgnoreCase(type)) {
            getContext().startActivity(CarImageVideoVrActivity.newIntentWithGroup(getContext(), serialId, "Image", groupId + ""));
        } else if (IntroduceConstants.HEAD_TYPE_OUTER.equalsIgnoreCase(type)) {
            getContext().startActivity(CarImageVideoVrActivity.newIntentWithGroup(getContext(), serialId, "Image", groupId + ""));
        } else if (IntroduceConstants.HEAD_TYPE_INNER.equalsIgnoreCase(type)) {
            getContext().startActivity(CarImageVideoVrActivity.newIntentWithGroup(getContext(), serialId, "Image_Inner_front", ""));
        } else if (IntroduceConstants.HEAD_TYPE_VIDEO.equalsIgnoreCase(type)) {
            getContext().startActivity(CarImageVideoVrActivity.newIntentWithGroup(getContext(), serialId, "Video", ""));
        }
    }

    /**
     * Builds and caches the view for a key before it is selected, so the value given here is the
     * one shown later. For the inner key nothing is built.
     */
    @Override
    public void onAutoPlay(String key, Object value) {
        if (IntroduceConstants.HEAD_TYPE_OUTER.equalsIgnoreCase(key)) {
            getWebViewContent(key, value);
        } else if (IntroduceConstants.HEAD_TYPE_INNER.equalsIgnoreCase(key)) {
            //内饰不预先生成视图
        } else if (IntroduceConstants.HEAD_TYPE_VIDEO.equalsIgnoreCase(key)) {
            getVideoView(value);
        } else if (IntroduceConstants.HEAD_TYPE_IMAGE.equalsIgnoreCase(key)) {
            getImageView(value);
        } else if (IntroduceConstants.HEAD_TYPE_EMPTY.equalsIgnoreCase(key)) {
            getEmptyView(value);
        }
    }

    private void showTabContent(String key, Object value) {
        replaceContent(key, value);
    }


    /**
     * The key must not be null, since equalsIgnoreCase is called on it. The AR key, a null value,
     * or a key that yields no view leaves the frame untouched. Otherwise the frame's children are
     * replaced by the one cached view.
     */
    private void replaceContent(String key, Object value) {
        //该类型不显示数据
        if (!key.equalsIgnoreCase(IntroduceConstants.HEAD_TYPE_AR)) {
            if (null != value) {
                View view = createContentView(key, value);
                if (null != view) {
                    getHeadContent().removeAllViews();
                    getHeadContent().addView(view);
                }
            }
        }

    }


    /**
     * Destroys only the web views that exist: the outer page once it has been built, and the inner
     * one once it has been looked up. Other views are left alone.
     */
    public void release() {
        if (null != webViewContent) {
            webViewContent.destroyWebView();
        }

        if (null != innerWebViewParent) {
            innerWebViewParent.destroyWebView();
        }
    }

}
