/*
 * Shows a horizontally looping banner carousel with indicator dots for several news-feed and
 * auto-show models. Each bindData overload wraps its model in a BannerDataSource adapter.
 * setupPager then hands that source to a BannerPagerAdapter, which maps an almost endless page
 * range back onto the list with a modulo. The shared dataSource field then drives measuring, the
 * indicator, clicks and exposure reports; until a bind sets it, clicks and exposure calls do
 * nothing and measuring uses the default ratio. Exposure is split between onPreload for ad items
 * and onExpose for the rest, and every page change also reports the newly shown item through
 * trackCurrentItem.
 */
package com.ralvadex.news.widget.autoshow;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import exposure.AdReporter;
import exposure.Displayable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvadex.libcommon.tools.AdActionUtil;
import com.ralvadex.carmodel.adapter.CollectionUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.libcommon.tools.ScreenUtils2;
import com.ralvadex.news.activity.WatchLiveActivity;
import com.ralvadex.news.analytics.AnalyticsTracker;
import com.ralvadex.news.analytics.AnalyticsTracker2;
import com.ralvadex.news.analytics.ContentTypeMapper;
import com.ralvadex.news.analytics.ExposureTracker;
import com.ralvadex.news.comm.util.ImageLoader;
import com.ralvadex.news.model.INewsData;
import com.ralvadex.news.model.ItemModel;
import com.ralvadex.news.model.LiveTabTopBannerModel;
import com.ralvadex.news.model.News;
import com.ralvadex.news.model.TabCityBannerModel;
import com.ralvadex.news.model.UserInfo;
import com.ralvadex.news.model.autoshow.AutoShowAutoBannerModel;
import com.ralvadex.news.model.autoshow.AutoShowCommonFiled;
import com.ralvadex.news.model.autoshow.AutoShowHighEndAccess;
import com.ralvadex.news.model.autoshow.AutoShowVideoBlock;
import com.ralvadex.news.model.autoshow.IAutoShowData;
import com.ralvadex.news.untils.LoginHelper;
import com.ralvadex.news.widget.comm.AutoNextViewPager;
import com.ralvadex.news.widget.comm.ScrollViewPager;
import com.ralvadex.news.widget.item.AutoShowItemActionHandler;
import com.ralvadex.news.widget.item.NewsItemListener;
import com.ralvadex.news.widget.item.NewsItemView;
import com.ralvadex.news.widget.view.CircleImageView;
import com.ralvadex.news.widget.view.LiveStatusTextBar;
import com.drarono.autofast.R;

import java.util.List;

/**
 * autoshow的轮播大图itemview
 */

public class ItemViewAutoBannerStyle extends LinearLayout implements View.OnClickListener, Displayable, AutoShowItemView, NewsItemView<INewsData> {

    /**
     * Pager whose current item is an index into the looping range, not the list; every reader
     * takes it modulo the list size before using it.
     */
    @BindView(R.id.vp_news_auto_banner_header)
    AutoNextViewPager mHeaderViewPager;
    /**
     * Holds one ImageView dot per list item, built by addIndicatorDots and highlighted by
     * setIndicatorIndex.
     */
    @BindView(R.id.lly_indicator)
    LinearLayout mIndicator;
    /**
     * Current adapter, replaced on each successful bind and read by onMeasure, the page listener,
     * clicks and the exposure callbacks.
     */
    private BannerDataSource dataSource;

    /**
     * Fraction of the pager width that one page takes when there are several items, so the
     * neighbouring pages show at the edges.
     */
    private static final float PAGE_WIDTH_RATIO = 0.89f;

    /**
     * Also set as this view's tag in initView.
     */
    private static final String TAG = "ItemViewAutoBannerStyle";
    /**
     * Last selected list index, always reduced into the list range; it survives rebinds and picks
     * the start page in setupPager.
     */
    private int currentPosition;
    /**
     * Default width-to-height ratio, used when no data source is bound or its ratio is outside the
     * accepted range.
     */
    private final float itemRatio = 1.7777778f;

    /**
     * All three constructors only differ in the superclass call; each finishes with initView.
     */
    public ItemViewAutoBannerStyle(Context context) {
        super(context);
        initView();
    }

    public ItemViewAutoBannerStyle(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ItemViewAutoBannerStyle(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {

        inflate(getContext(), R.layout.news_autoshow_itemview_banner_style, this);
        setOrientation(VERTICAL);
        ButterKnife.bind(this);
        setTag(TAG);
        setPadding(ResourceUtils.dp2px(20), 0, ResourceUtils.dp2px(20), 0);
        setClipToPadding(false);
        setClipChildren(false);
        mHeaderViewPager.setOnClickListener(this);
    }

    /**
     * Sets the pager height from the screen width before the normal measure pass, so the height
     * follows the data ratio and not the measure spec. Example: a 1080px screen with no data
     * source gives 1080 / 1.7777778 = 607.5, truncated to 607.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = ResourceUtils.getScreenWidth();
        if (width > 0) {
            LayoutParams tempParams = (LayoutParams) mHeaderViewPager.getLayoutParams();
            float ratio = itemRatio;
            if (dataSource != null) {
                // The ratio is then scaled by one of two factors. With the default ratio on a
                // 1080px screen, several items give 1.7777778 * 1.2577562 ≈ 2.236 and a height of
                // about 483px, and a single item gives ≈ 1.990 and about 542px.
                ratio = dataSource.getRatio();
                //长宽比0.1-10
                if (!(ratio > 0.1f) || !(ratio < 10)) {
                    ratio = itemRatio;
                }
                //单个时，宽为屏宽
                ratio = dataSource.isSingleItem() ? ratio *1.119403f : ratio * 1.2577562f;
            }

            // width / ratio is a float division; intValue truncates the fraction instead of
            // rounding.
            tempParams.height = Double.valueOf(width / ratio).intValue();
            mHeaderViewPager.setLayoutParams(tempParams);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * An empty or null list clears the dots but leaves the container's visibility as it was.
     */
    private void updateIndicator(List indicatorList) {
        if (CollectionUtils.isEmpty(indicatorList)) {
            mIndicator.removeAllViews();
        } else {
            // With one item there is nothing to page through, so the dots are hidden rather than
            // rebuilt.
            if (dataSource != null && dataSource.isSingleItem()) {
                mIndicator.setVisibility(View.GONE);
            } else {
                mIndicator.setVisibility(View.VISIBLE);
                // Existing dots are reused when their count matches the list, so rebinding a list
                // of the same size does not recreate views.
                if (mIndicator.getChildCount() == 0) {
                    addIndicatorDots(indicatorList);
                } else if (mIndicator.getChildCount() != indicatorList.size()) {
                    mIndicator.removeAllViews();
                    addIndicatorDots(indicatorList);
                }
                // Every non-single bind resets the highlight to the first dot, even though
                // setupPager may start on another page; the next onPageSelected corrects it.
                setIndicatorIndex(0);
            }
        }
    }

    /**
     * Creates one dot per list item. The first dot starts highlighted, and every dot after the
     * first gets an 8dp left margin.
     */
    private void addIndicatorDots(List indicatorList) {
        int indicatorNum = indicatorList.size();
        for (int k = 0; k < indicatorNum; k++) {
            ImageView imageView = new ImageView(getContext());
            LayoutParams params =
                    new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT);
            // Only dots after the first get the gap, so the row has no leading margin.
            if (k != 0) {
                params.leftMargin = ResourceUtils.dp2px(8);
            }
            imageView.setImageResource(k == 0 ? R.drawable.news_banner_point_long_focused : R
                    .drawable.news_banner_point_nomal);
            mIndicator.addView(imageView, params);
        }
    }

    /**
     * Highlights the dot at index and resets the rest. An index outside the child range leaves
     * every dot unhighlighted. The catch covers a child that is not an ImageView.
     */
    private void setIndicatorIndex(int index) {
        try {
            int num = mIndicator.getChildCount();
            if (num != 0) {
                for (int k = 0; k < num; k++) {
                    ImageView imageView = (ImageView) mIndicator.getChildAt(k);
                    imageView.setImageResource(k == index ?
                            R.drawable.news_banner_point_long_focused :
                            R.drawable.news_banner_point_nomal);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Feed-side bind: picks an adapter by the model's runtime type. A model of neither type keeps
     * the previous data source, and the pager is rebuilt from that.
     */
    @Override
    public void bindData(int position, INewsData tempModel, NewsItemListener itemModelListener) {
        if (tempModel == null) return;
        if (tempModel instanceof TabCityBannerModel) {
            dataSource = new TabCityBannerAdapter((TabCityBannerModel) tempModel, itemModelListener);
        }

        if (tempModel instanceof LiveTabTopBannerModel) {
            dataSource = new LiveBannerAdapter((LiveTabTopBannerModel) tempModel, itemModelListener);
        }

        // setupPager needs a data source, so it is skipped until a supported model has been bound
        // once.
        if(dataSource != null) {
            setupPager();
        }

    }

    /**
     * Auto-show bind: picks an adapter by the model's runtime type. A null or unsupported model
     * keeps the previous data source and leaves the pager and padding untouched.
     */
    @Override
    public void bindData(int position, IAutoShowData data, AutoShowItemActionHandler autoShowItemActionHandler) {
        if (data instanceof AutoShowAutoBannerModel) {
            dataSource = new AutoBannerAdapter((AutoShowAutoBannerModel) data,autoShowItemActionHandler);
        } else if (data instanceof AutoShowVideoBlock) {
            dataSource = new VideoBlockAdapter((AutoShowVideoBlock) data, autoShowItemActionHandler);
        } else if (data instanceof AutoShowHighEndAccess) {
            dataSource = new HighEndAccessAdapter((AutoShowHighEndAccess) data, autoShowItemActionHandler);
        }
        // Padding is applied only after the pager is set up, and only for a non-null model.
        if (dataSource != null) {
            if(data != null) {
                setupPager();
                applyPadding(data);
            }
        }
    }

    /**
     * Only the auto-banner model gets a 20dp top padding; the other models keep the same padding
     * initView sets.
     */
    private void applyPadding(Object data) {
        if(data instanceof AutoShowAutoBannerModel) {
            setPadding(ResourceUtils.dp2px(20), ResourceUtils.dp2px(20), ResourceUtils.dp2px(20), 0);
        } else {
            setPadding(ResourceUtils.dp2px(20), 0, ResourceUtils.dp2px(20), 0);
        }
        setClipToPadding(false);
        setClipChildren(false);
    }

    /**
     * Rebuilds the pager for the current data source. The steps run in order: indicator,
     * single-item flag, page margin, a fresh adapter, the page listener and finally the start
     * page.
     */
    private void setupPager() {
        updateIndicator(dataSource.getList());
        // True only for a list of exactly one item; a null or empty list counts as not only one.
        mHeaderViewPager.setIsOnlyOne(!CollectionUtils.isEmpty(dataSource.getList())
                && dataSource.getList().size() == 1);
        mHeaderViewPager.setPageMargin(ScreenUtils2.dp2px(getContext(), 20));
        mHeaderViewPager.setAdapter(new BannerPagerAdapter(dataSource));
        // Maps each selected page back to a list index, moves the highlight and reports exposure
        // for that item. The early return guards against an empty or missing list, since the
        // modulo would divide by zero.
        mHeaderViewPager.setOnPageChangeListener(new ScrollViewPager.PageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                try {
                    if (dataSource == null || CollectionUtils.isEmpty(dataSource.getList()) || dataSource.getSize() == 0) {
                        return;
                    }
                    // Example: with 3 items, page 4502 gives 4502 % 3 = 2, the third item.
                    currentPosition = position % dataSource.getSize();
                    setIndicatorIndex(currentPosition);
                    trackCurrentItem();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        if (dataSource != null && !CollectionUtils.isEmpty(dataSource.getList())) {
            // The start page is a multiple of the list size plus currentPosition, so its modulo
            // lands on currentPosition and there is room to scroll in both directions. Example:
            // size 4 and currentPosition 1 give 6001, and 6001 % 4 = 1. If the list shrank, e.g.
            // size 3 with currentPosition 4, 4504 % 3 = 1 wraps it into range.
            mHeaderViewPager.setCurrentItem(dataSource.getList().size() * 1500 + currentPosition);
        }
    }

    /**
     * Reports exposure for the page now shown, whether or not it is an ad; the page listener calls
     * it on every selection.
     */
    public void trackCurrentItem() {
        if (dataSource != null && dataSource.getSize() > 0) {
            int currentPos = mHeaderViewPager.getCurrentItem() % dataSource.getSize();
            if (!CollectionUtils.isEmpty(dataSource.getList()) && currentPos < dataSource.getList().size()) {
                dataSource.onItemExposed(currentPos, dataSource.getList().get(currentPos));
            }
        }
    }

    /**
     * Reports exposure of the current page only when that item is an ad. onExpose handles
     * the opposite case, so each item is reported through exactly one of the two paths.
     */
    @Override
    public void onPreload(int position) {
        if (dataSource != null && dataSource.getSize() > 0) {
            int currentPos = mHeaderViewPager.getCurrentItem() % dataSource.getSize();
            if (!CollectionUtils.isEmpty(dataSource.getList()) && currentPos < dataSource.getList().size()
                    && dataSource.isAdItem(dataSource.getList().get(currentPos))) {
                dataSource.onItemExposed(currentPos, dataSource.getList().get(currentPos));
            }
        }
    }

    /**
     * Adapters that keep the base isAdItem (live, video block and high-end access) always take
     * this path and never report through onPreload.
     */
    @Override
    public void onExpose(int position) {
        if (dataSource != null && dataSource.getSize() > 0) {
            int currentPos = mHeaderViewPager.getCurrentItem() % dataSource.getSize();
            if (!CollectionUtils.isEmpty(dataSource.getList()) && currentPos < dataSource.getList().size()
                    && !dataSource.isAdItem(dataSource.getList().get(currentPos))) {

                dataSource.onItemExposed(currentPos, dataSource.getList().get(currentPos));
            }
        }
    }

    /**
     * The click is on the pager as a whole, so the item is taken from the current page modulo the
     * list size, not from the touched child.
     */
    @Override
    public void onClick(View v) {
        if (v == mHeaderViewPager) {
            if (dataSource == null) {
                return;
            }
            List dataList = dataSource.getList();
            if (CollectionUtils.isEmpty(dataList)) {
                return;
            }
            int currentPos = mHeaderViewPager.getCurrentItem() % dataList.size();
            if (currentPos < dataList.size()) {
                dataSource.onItemClick(currentPos, dataList.get(currentPos));
            }
        }
    }


    @Override
    public View getView() {
        return this;
    }


    /**
     * Keeps its own references to the data source and its list, taken at construction. A rebind
     * therefore needs a new adapter, which setupPager creates every time.
     */
    private class BannerPagerAdapter<T> extends PagerAdapter {
        private List<T> items;
        private BannerDataSource<T> dataSource;

        private BannerPagerAdapter(BannerDataSource<T> dataSource) {
            this.dataSource = dataSource;
            this.items = dataSource.getList();
        }

        @Override
        public int getCount() {
            if(dataSource != null && dataSource.isSingleItem() && !CollectionUtils.isEmpty(items)) {
                return 1;
            }
            // Several items get a very large count so paging seems endless, and positions are
            // folded back with a modulo in instantiateItem. A single item gets a count of 1, an
            // empty or null list gets 0, and a single-item source with an empty list also gets 0.
            return CollectionUtils.isEmpty(items) ? 0 : Integer.MAX_VALUE / 2;
        }

        /**
         * A single item fills the whole page width; otherwise each page is narrowed so the
         * neighbours show.
         */
        @Override
        public float getPageWidth(int position) {
            if(dataSource != null && dataSource.isSingleItem()) {
                return 1f;
            }
            return PAGE_WIDTH_RATIO;
        }

        /**
         * Builds the page for a looping position. Example: with 3 items, position 7 shows item 7 %
         * 3 = 1.
         */
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Inflated up front so that a failure in createView or bindItem still leaves a view to
            // add and return.
            View view = LayoutInflater.from(container.getContext()).inflate(R.layout.news_autoshow_itemview_banner_style_inner_item, null);

            try {
                position = position % items.size();
                T item = items.get(position);
                // A non-null view from createView replaces the default layout entirely, and
                // bindItem is then not called.
                View tempView = dataSource.createView(container.getContext(), item);
                if(tempView != null) {
                    view = tempView;
                } else {

                    view = LayoutInflater.from(container.getContext()).inflate(R.layout.news_autoshow_itemview_banner_style_inner_item, null);
                    ImageView imageView = (ImageView) view.findViewById(R.id.iv_news_autoshow_banner_item_bg);
                    TextView titleTextView = (TextView) view.findViewById(R.id.tv_news_autoshow_banner_item_title);
                    TextView adTextView = (TextView) view.findViewById(R.id.tv_news_autoshow_banner_item_ad);
                    dataSource.bindItem(view, imageView, titleTextView, adTextView, item);
                }
            } catch (Exception e) {
                // A failing item is only logged; the pager still receives a view, so paging
                // continues.
                e.printStackTrace();
            }

            container.addView(view);

            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        /**
         * instantiateItem returns the page view itself as its key, so identity comparison is
         * enough.
         */
        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }

    /**
     * Per-model strategy the view delegates to for the list, page binding, clicks, exposure, ad
     * detection and sizing.
     */
    interface BannerDataSource<T> {
        List<T> getList();

        int getSize();

        /**
         * Decides which of onPreload or onExpose reports an item: true sends it through onPreload,
         * false through onExpose.
         */
        boolean isAdItem(T position);

        void onItemExposed(int position, T model);

        void onItemClick(int position, T model);

        void bindItem(View view, ImageView bgImageView, TextView titleText, TextView adText, T model);

        /**
         * When true, the indicator is hidden, paging stops looping and each page takes the full
         * width.
         */
        boolean isSingleItem();

        /**
         * Width-to-height ratio of the pager. onMeasure only accepts values above 0.1 and below
         * 10, and anything else, including 0 and NaN, falls back to itemRatio.
         */
        float getRatio();

        /**
         * Returning null selects the default item layout, which is then filled through bindItem.
         */
        View createView(Context context, T mode);
    }


    /**
     * 用于减少重复的代码
     */
    private abstract class BaseBannerAdapter<T> implements BannerDataSource<T> {
        /**
         * The list given at construction is returned as is and may be null, in which case getSize
         * reports 0.
         */
        private List<T> items;

        private BaseBannerAdapter(List<T> items) {
            this.items = items;
        }

        @Override
        public List<T> getList() {
            return items;
        }

        @Override
        public int getSize() {
            return items != null ? items.size() : 0;
        }

        @Override
        public boolean isAdItem(T model) {
            return false;
        }

        /**
         * An empty or null list also counts as single, which makes getCount return 0 and hides no
         * dots since there are none.
         */
        @Override
        public boolean isSingleItem() {
            return getSize() <= 1;
        }
        @Override
        public float getRatio() {
            return itemRatio;
        }

        @Override
        public View createView(Context context, Object mode) {
            // null: the default item layout, filled through bindItem
            return null;
        }

    }

    /**
     * Feed adapter for a banner whose items may be ads, detected by a non-null adBean. It
     * implements the interface directly rather than extending the base class, with the same size,
     * single-item and ratio rules.
     */
    public class TabCityBannerAdapter implements BannerDataSource<ItemModel> {
        private NewsItemListener listener;
        private TabCityBannerModel banner;

        public TabCityBannerAdapter(TabCityBannerModel banner, NewsItemListener listener) {
            this.banner = banner;
            this.listener = listener;
        }

        @Override
        public List<ItemModel> getList() {
            // A null banner yields a null list, which every caller treats as empty.
            return banner != null ? banner.list : null;
        }

        @Override
        public int getSize() {
            return banner != null && !CollectionUtils.isEmpty(banner.list) ? banner.list.size() : 0;
        }

        public boolean isAdItem(ItemModel model) {
            return model != null && model.adBean != null;
        }

        /**
         * Ads show the first picture URL and the ad label, and plain items show their image
         * without it. Both are loaded with 16dp rounded corners, and the title view is left
         * untouched.
         */
        public void bindItem(View convertView, ImageView imageView, TextView titleTextView, TextView adView, ItemModel model) {
            if (model == null) {
                return;
            }
            String imagePath = null;
            // An ad with no picture URLs loads a null path.
            if (model.adBean != null) {
                if (model.adBean.getPicUrls() != null && model.adBean.getPicUrls().length > 0) {
                    imagePath = model.adBean.getPicUrls()[0];
                }
                adView.setVisibility(VISIBLE);
            } else {
                imagePath = model.image;
                adView.setVisibility(View.GONE);
            }
            ImageLoader.loadRoundedImage(imagePath, ResourceUtils.dp2px(16), imageView);
        }

        /**
         * Plain items open their URL and ads go through the ad reporting and action helpers. The
         * tracked click position is 1-based (pos + 1).
         */
        public void onItemClick(int pos, ItemModel model) {
            if (model == null) {
                return;
            }
            if (model.adBean == null) {
                LoginHelper.openUrl(model.url, getContext());
                AnalyticsTracker.create().clickUrl(model.url).clickCrgn("jiaodiantu").setClickPosition(pos + 1).send();
            } else {
                AdReporter.getInstance().reportClick(model.adBean);
                AnalyticsTracker2.trackAdClick("ad_jiaodiantu", model.adBean.getCreativeId(), pos + 1);
                // The cast requires this view's context to be an Activity.
                AdActionUtil.handleAdClick((Activity) getContext(), model.adBean.getUrl(), model.adBean);
            }
        }


        /**
         * Plain items are tracked by URL; ads are reported to AdReporter and the ad exposure
         * tracker.
         */
        public void onItemExposed(int pos, ItemModel model) {
            if (model == null) {
                return;
            }
            if (model.adBean == null) {
                AnalyticsTracker.create().exposeUrl(model.url).exposeCrgn("jiaodiantu").exposePosition(pos + 1).sendExposure();
            } else {
                AdReporter.getInstance().reportExposure(model.adBean);
                ExposureTracker.reportAdExposure("ad_jiaodiantu", model.adBean.getCreativeId(), currentPosition + 1);
            }
        }

        @Override
        public boolean isSingleItem() {
            return getSize() <= 1;
        }

        @Override
        public float getRatio() {
            return itemRatio;
        }

        @Override
        public View createView(Context context, ItemModel mode) {
            // null: the default item layout, filled through bindItem
            return null;
        }
    }

    /**
     * Live-stream adapter: the default layout is switched to an author bar with avatar and name,
     * and tapping either opens the author's profile.
     */
    public class LiveBannerAdapter extends BaseBannerAdapter<News> implements View.OnClickListener{
        private LiveTabTopBannerModel model;

        /**
         * The listener argument is not kept; the list is read straight from the model.
         */
        private LiveBannerAdapter(LiveTabTopBannerModel model, NewsItemListener listener) {
            super(model.list);
            this.model = model;
        }

        /**
         * Serves the avatar and name taps. The author comes from the pager's current page modulo
         * the list size, and any failure, such as an empty list or missing user, is only logged.
         */
        @Override
        public void onClick(View v) {
            try {
                List<News> items = model.list;
                int currentPos = mHeaderViewPager.getCurrentItem() % items.size();
                LoginHelper.openUserHome(getContext(), 0,items.get(currentPos).user.uid);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void bindItem(View view, ImageView bgImageView, TextView titleText, TextView adText, News model) {
            // Swaps the title and ad area for the author area in the default layout.
            view.findViewById(R.id.lly_title_ad_part).setVisibility(GONE);
            view.findViewById(R.id.fl_news_author_part).setVisibility(VISIBLE);
            if (model != null && !CollectionUtils.isEmpty(model.coverImgs)) {
                ImageLoader.loadRoundedImage(model.coverImgs.get(0), ResourceUtils.dp2px(16), bgImageView);
            }
            LiveStatusTextBar statusBar = (LiveStatusTextBar) view.findViewById(R.id.live_news_status_bar);
            statusBar.setVisibility(VISIBLE);
            statusBar.setLiveStatus(model);
            if(model != null && model.user != null) {
                UserInfo user = model.user;
                CircleImageView circleImageView = (CircleImageView) view.findViewById(R.id.circle_img_user);
                circleImageView.setData(user);
                TextView userNameTxt = (TextView) view.findViewById(R.id.tv_user_name);
                if (user != null) {
                    // An empty display name falls back to a fixed string resource, so the name
                    // view is always made visible.
                    if (TextUtils.isEmpty(user.showname)) {
                        userNameTxt.setText(R.string.news_drarono_editor);
                        userNameTxt.setVisibility(VISIBLE);
                    } else {
                        userNameTxt.setVisibility(VISIBLE);
                        userNameTxt.setText(user.showname);
                    }
                }
                circleImageView.setOnClickListener(this);
                userNameTxt.setOnClickListener(this);
            }
        }

        @Override
        public void onItemClick(int pos, News model) {
            if (model != null) {
                AnalyticsTracker.create().clickLiveId(model.id).clickCrgn("jiaodiantu").setClickPosition(pos + 1).send();
                WatchLiveActivity.startLiveWithId(getContext(),model.id);
            }
        }

        @Override
        public void onItemExposed(int pos, News model) {
            // A null item is reported with id 0 instead of being skipped.
            AnalyticsTracker.create().exposeId(model == null ? Integer.valueOf(0) : model.id)
                    .exposeContentType("live")
                    .exposeCrgn("jiaodiantu")
                    .exposePosition(pos + 1)
                    .sendExposure();
        }
    }

    /**
     * Video adapter: shows the first cover image with square corners and the title, and never
     * shows the ad label.
     */
    public class VideoBlockAdapter extends BaseBannerAdapter<AutoShowVideoBlock.AutoShowViewItem> {
        private AutoShowItemActionHandler handler;
        public VideoBlockAdapter(AutoShowVideoBlock model, AutoShowItemActionHandler autoShowItemActionHandler) {
            super(model.list);
            this.handler = autoShowItemActionHandler;
        }

        @Override
        public void bindItem(View view, ImageView imageView, TextView titleTextView, TextView adTextView, final AutoShowVideoBlock.AutoShowViewItem item) {
            adTextView.setVisibility(View.GONE);
            // An item without cover images loads a null path.
            ImageLoader.loadRoundedImage(CollectionUtils.isEmpty(item.coverImgs) ? null : item.coverImgs.get(0), 0, imageView);
            titleTextView.setText(item.title);
        }

        @Override
        public void onItemClick(int pos, AutoShowVideoBlock.AutoShowViewItem item) {
            // The handler receives the 0-based position, while the exposure report uses pos + 1.
            handler.openContent(getContext(), item.id, item.type, "", "chezhanshipinjiaodiantu", pos);
        }

        @Override
        public void onItemExposed(int pos, AutoShowVideoBlock.AutoShowViewItem item) {
            AnalyticsTracker.create().exposeId(item.id).exposeCrgn("chezhanshipinjiaodiantu")
                    .exposeContentType(ContentTypeMapper.getTypeName(item.type)).exposePosition(pos + 1).sendExposure();
        }
    }

    /**
     * High-end access adapter whose pager ratio comes from the model and whose behaviour depends
     * on the handler's from-type.
     */
    public class HighEndAccessAdapter extends BaseBannerAdapter<AutoShowHighEndAccess.AutoShowHighEndAccessItem> {
        private AutoShowItemActionHandler handler;
        private AutoShowHighEndAccess model;
        public HighEndAccessAdapter(AutoShowHighEndAccess model, AutoShowItemActionHandler autoShowItemActionHandler) {
            super(model.list);
            this.model = model;
            this.handler = autoShowItemActionHandler;
        }

        @Override
        public void bindItem(View view, ImageView imageView, TextView titleTextView, TextView adTextView, AutoShowHighEndAccess.AutoShowHighEndAccessItem item) {
            adTextView.setVisibility(GONE);
            ImageLoader.loadRoundedImage(item.image, 0, imageView);
            titleTextView.setText(item.title);
        }

        @Override
        public void onItemClick(int pos, AutoShowHighEndAccess.AutoShowHighEndAccessItem item) {
            if(handler == null) {
                return;
            }
            // From-type 1 opens the item's URL with a fixed click region; any other value opens
            // the item through the handler with the model's own region.
            if(handler.getFromType() == 1) {
                handler.openUrl(getContext(), item.url, "gaoduanfangtanjiaodiantu", pos);
            } else {
                handler.openHighEndItem(getContext(), item, pos, model.crgn);
            }
        }

        @Override
        public void onItemExposed(int pos, AutoShowHighEndAccess.AutoShowHighEndAccessItem item) {
            // Mirrors the click split: from-type 1, or a missing handler with a non-null item,
            // decides between reporting by URL and reporting by id with the model's region. A
            // missing handler with a null item reports nothing.
            if(handler != null && handler.getFromType() == 1) {
                AnalyticsTracker.create().exposeUrl(item.url)
                        .exposeCrgn("gaoduanfangtanjiaodiantu")
                        .exposePosition(pos + 1).sendExposure();
            } else if(item != null) {
                AnalyticsTracker.create().exposeId(item.id)
                        .exposeCrgn(model.crgn)
                        .exposePosition(pos + 1)
                        .sendExposure();
            }
        }

        /**
         * A null model gives 0, which onMeasure replaces with itemRatio.
         */
        @Override
        public float getRatio() {
            return model == null ? 0 : model.ratio;
        }
    }

    /**
     * Auto-show banner adapter whose items may be ads; ad items report exposure through onPreload.
     */
    public class AutoBannerAdapter extends BaseBannerAdapter<AutoShowCommonFiled> {
        private AutoShowAutoBannerModel model;
        private AutoShowItemActionHandler handler;

        public AutoBannerAdapter(AutoShowAutoBannerModel model, AutoShowItemActionHandler actionHandler) {
            super(model.list);
            handler = actionHandler;
            this.model = model;
        }

        @Override
        public void bindItem(View view, ImageView imageView, TextView titleTextView, TextView adTextView, AutoShowCommonFiled item) {
            if (item.adBean != null) {
                String[] arrayImages = item.adBean.getPicUrls();
                // Only the first picture URL is loaded; the loop exits after its first pass.
                if (arrayImages != null && arrayImages.length > 0) {
                    for (int i = 0; i < arrayImages.length; i++) {
                        ImageLoader.loadRoundedImage(arrayImages[0], 0, imageView);
                        break;
                    }
                }
                adTextView.setVisibility(View.VISIBLE);
                titleTextView.setText(item.adBean.getTitle());
            } else {
                adTextView.setVisibility(View.GONE);
                ImageLoader.loadRoundedImage(item.image, 0, imageView);
                titleTextView.setText(item.title);
                // For model type 8 the live status bar is shown with the item's status; other
                // types leave the layout's default.
                if (model.type == 8) {
                    LiveStatusTextBar statusBar = (LiveStatusTextBar) view.findViewById(R.id.live_news_status_bar);
                    statusBar.setVisibility(View.VISIBLE);
                    statusBar.setLiveStatus(item.status);
                }
            }
        }

        /**
         * Plain items open through the handler with the model's region, and ads through the
         * handler's ad path. Both receive the 0-based position.
         */
        @Override
        public void onItemClick(int pos, AutoShowCommonFiled item) {
            if (item.adBean == null) {
                handler.openCommonItem(getContext(), item, pos, model.crgn);
            } else {
                handler.openAd(getContext(), item.adBean, "", "ad_jiaodiantu", pos);
            }
        }

        /**
         * Both from-type branches report ads to AdReporter as well as to analytics, and differ in
         * the regions and fields sent. For from-type 1, ads are tracked by creative id under
         * region "jiaodiantu" and plain items by URL.
         */
        @Override
        public void onItemExposed(int pos, AutoShowCommonFiled item) {
            // Any other from-type tracks ads under region "ad_jiaodiantu", and plain items only by
            // the model's region and position, with an empty region when the model is null.
            if (handler.getFromType() == 1) {
                if (item.adBean != null) {
                    AdReporter.getInstance().reportExposure(item.adBean);
                    AnalyticsTracker.create()
                            .exposeId(item.adBean.getCreativeId())
                            .exposeCrgn("jiaodiantu")
                            .exposeUrl("ad_jiaodiantu")
                            .exposeContentType("ad_default")
                            .exposePosition(pos + 1)
                            .sendExposure();
                } else {
                    AnalyticsTracker.create().exposeUrl(item.url)
                            .exposeCrgn("jiaodiantu")
                            .exposePosition(pos + 1)
                            .sendExposure();
                }
            } else {
                if (item.adBean != null) {
                    AdReporter.getInstance().reportExposure(item.adBean);
                    AnalyticsTracker.create().exposeId(item.adBean.getCreativeId())
                            .exposeCrgn("ad_jiaodiantu")
                            .exposePosition(pos + 1)
                            .sendExposure();
                } else {
                    AnalyticsTracker.create().exposeCrgn(model == null ? "" : model.crgn).exposePosition(pos + 1).sendExposure();
                }
            }
        }

        /**
         * Matches the ad rule in bindItem and onItemClick, so onPreload and onExpose split items
         * the same way.
         */
        @Override
        public boolean isAdItem(AutoShowCommonFiled item) {
            return item != null && item.adBean != null;
        }

        /**
         * Same fallback as the high-end adapter: a null model gives 0, which onMeasure replaces
         * with itemRatio.
         */
        @Override
        public float getRatio() {
            return model == null ? 0 : model.ratio;
        }
    }
}
