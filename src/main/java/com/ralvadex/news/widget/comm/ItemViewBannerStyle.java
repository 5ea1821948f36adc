/*
 * Shows a horizontally swiping, looping row of banner images with a row of indicator dots, as one
 * item view in a news list. bindData wraps a TabCityBannerModel in a BannerItemBinder, keeps it as
 * bannerProvider, rebuilds the dots and installs a BannerPagerAdapter. The adapter reports a huge
 * page count and maps each virtual page back to a real item with modulo, so the user can keep
 * swiping in either direction. When a page is selected, the same modulo picks the dot to highlight
 * and the item whose exposure is reported. Tapping a page opens its URL and sends a click event.
 */
package com.ralvadex.news.widget.comm;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvadex.carmodel.adapter.CollectionUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.news.analytics.AnalyticsTracker;
import com.ralvadex.news.comm.util.ImageLoader;
import com.ralvadex.news.model.INewsData;
import com.ralvadex.news.model.ItemModel;
import com.ralvadex.news.model.TabCityBannerModel;
import com.ralvadex.news.untils.LoginHelper;
import com.ralvadex.news.widget.item.NewsItemListener;
import com.ralvadex.news.widget.item.NewsItemView;
import com.drarono.autofast.R;

import java.util.List;

public class ItemViewBannerStyle extends LinearLayout implements NewsItemView<INewsData> {

    /**
     * Real item index (0 to size-1) of the last selected page, taken from the virtual pager
     * position modulo the item count.
     */
    private int currentPosition;

    @BindView(com.ralvadex.news.R2.id.headerViewPager)
    AutoNextViewPager mHeaderViewPager;
    @BindView(com.ralvadex.news.R2.id.headerIndicator)
    LinearLayout mIndicator;
    /**
     * Set by bindData only when the data is a TabCityBannerModel. Other data types leave the
     * earlier provider in place, and the rest of bindData reuses it.
     */
    private BannerItemProvider bannerProvider;

    public ItemViewBannerStyle(Context context) {
        super(context);
        initView();
    }

    public ItemViewBannerStyle(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ItemViewBannerStyle(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * All three constructors route here. ButterKnife.bind must follow inflate because it looks up
     * the pager and indicator inside the inflated layout. The 20dp side padding, with clipping
     * turned off, lets neighbouring pages draw into that margin.
     */
    private void initView() {
        inflate(getContext(), com.ralvadex.news.R.layout.news_itemview_banner_style, this);
        setOrientation(ItemViewBannerStyle.VERTICAL);
        ButterKnife.bind(this);
        setPadding(ResourceUtils.dp2px(20), 0, ResourceUtils.dp2px(20), 0);
        setClipToPadding(false);
        setClipChildren(false);
        mHeaderViewPager.setOnPageChangeListener(new ScrollViewPager.PageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                try {
                    if (bannerProvider == null || CollectionUtils.isEmpty(bannerProvider.getItems())) {
                        return;
                    }
                    // Maps the virtual position to a real index. For example, with 3 items, page
                    // 4502 gives 4502 % 3 = 2, which highlights the third dot and reports the
                    // third item.
                    currentPosition = position % bannerProvider.getItems().size();
                    setIndicatorIndex(currentPosition);
                    trackCurrentItem();
                } catch (Exception e) {
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * Reads the pager's current item instead of currentPosition, so it gives a correct index even
     * before any page-selected callback has fired. The exposure uses the same modulo mapping as
     * onPageSelected.
     */
    public void trackCurrentItem() {
        if (bannerProvider != null && !CollectionUtils.isEmpty(bannerProvider.getItems())) {
            int indexItem = mHeaderViewPager.getCurrentItem() % bannerProvider.getItems().size();
            bannerProvider.trackItemShow(indexItem, bannerProvider.getItems().get(indexItem));
        }
    }

    /**
     * Clears the dots when there are no items. It keeps the existing dots if their count already
     * matches the item count and rebuilds them otherwise. It always ends by focusing dot 0.
     */
    private void updateIndicator() {
        if (bannerProvider == null || CollectionUtils.isEmpty(bannerProvider.getItems())) {
            mIndicator.removeAllViews();
            return;
        }

        if (mIndicator.getChildCount() == 0) {
            addIndicatorDots();
        } else {
            if (mIndicator.getChildCount() != bannerProvider.getItems().size()) {
                mIndicator.removeAllViews();
                addIndicatorDots();
            }
        }
        // Dot 0 matches the starting page set in bindData, because 1500 * size modulo size is 0.
        setIndicatorIndex(0);
    }

    /**
     * Adds one ImageView dot per item, each with an 8dp left margin. The first dot starts with the
     * focused drawable and the rest with the normal one.
     */
    private void addIndicatorDots() {
        int count = bannerProvider.getItems().size();
        ImageView imageView;
        LinearLayout.LayoutParams params;
        for (int i = 0; i < count; i++) {
            imageView = new ImageView(getContext());
            params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            params.leftMargin = ResourceUtils.dp2px(8);
            imageView.setImageResource(i == 0 ? com.ralvadex.news.R.drawable.news_banner_point_long_focused :
                    com.ralvadex.news.R.drawable.news_banner_point_nomal);
            mIndicator.addView(imageView, params);
        }
    }

    /**
     * Gives the focused drawable to the dot at index and the normal drawable to every other dot.
     * Every child is an ImageView added by addIndicatorDots, which the cast relies on. An index
     * outside 0 to childCount-1 leaves all dots unfocused.
     */
    private void setIndicatorIndex(int index) {
        int childCount = 0;
        try {
            childCount = mIndicator.getChildCount();
            if (childCount == 0) {
                return;
            }
            for (int i = 0; i < childCount; i++)
                ((ImageView) mIndicator.getChildAt(i)).setImageResource(i == index
                        ? com.ralvadex.news.R.drawable.news_banner_point_long_focused
                        : com.ralvadex.news.R.drawable.news_banner_point_nomal);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The order matters here. The provider is chosen first, then the dots are sized to its items,
     * and only then is a fresh adapter installed and the start page set.
     */
    @Override
    public void bindData(int position, INewsData data, NewsItemListener listener) {
        if (data == null) {
            return;
        }
        if (data instanceof TabCityBannerModel) {
            TabCityBannerModel model = (TabCityBannerModel) data;
            BannerItemBinder itemBinder = new BannerItemBinder(model, listener);
            bannerProvider = itemBinder;
        }
        updateIndicator();
        if (bannerProvider == null) {
            return;
        }
        mHeaderViewPager.setAdapter(new BannerPagerAdapter(bannerProvider));
        if (!CollectionUtils.isEmpty(bannerProvider.getItems())) {
            // Starts far from page 0 so the user can also swipe backwards. With 4 items the pager
            // opens at page 6000, and 6000 % 4 = 0 shows the first item, with 6000 earlier pages
            // available.
            mHeaderViewPager.setCurrentItem(1500 * bannerProvider.getItems().size());
        }
    }

    @Override
    public View getView() {
        return this;
    }

    /**
     * Lets the pager adapter build pages without knowing the model type. The adapter supplies the
     * items, reports exposures and binds one image plus its click handling.
     */
    private interface BannerItemProvider<T> {
        List<T> getItems();

        void trackItemShow(int position, T t);

        void bindItem(View parent, ImageView view, int position, T t);
    }

    /**
     * Builds each page on demand from the provider's items. The page count is effectively
     * unbounded, and every position is reduced modulo the item count.
     */
    private class BannerPagerAdapter<T> extends PagerAdapter {
        private List<T> items;
        private int[] defaultSize = new int[]{300, 168};
        private int[] pageSize = defaultSize;
        private BannerItemProvider<T> provider;

        public BannerPagerAdapter(BannerItemProvider<T> provider, int[] pageSize) {
            this.pageSize = pageSize;
            this.provider = provider;
            items = provider.getItems();
        }

        public BannerPagerAdapter(BannerItemProvider<T> provider) {
            this.provider = provider;
            items = provider.getItems();
        }

        @Override
        public int getCount() {
            // Integer.MAX_VALUE makes the list practically endless. instantiateItem turns any
            // position back into a real index.
            return CollectionUtils.isEmpty(items) ? 0 : Integer.MAX_VALUE;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            try {
                final int index = position % items.size();
                ViewPager.LayoutParams params = new ViewPager.LayoutParams();
                int padding = ResourceUtils.dp2px(20);
                FrameLayout itemView = new FrameLayout(container.getContext());
                ImageView imageView = new ImageView(container.getContext());
                imageView.setLayoutParams(params);
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                T item = items.get(index);
                provider.bindItem(itemView, imageView, index, item);
                itemView.addView(imageView);
                itemView.setPadding(padding, 0, 0, 0);
                container.addView(itemView);
                return itemView;
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        public float getPageWidth(int position) {
            return 0.83f;
        }
    }

    /**
     * Connects banner items to image loading, click navigation and analytics. It holds the model
     * and the list listener passed in by bindData.
     */
    public class BannerItemBinder implements BannerItemProvider<ItemModel> {

        private TabCityBannerModel bannerModel;
        private NewsItemListener itemListener;

        public BannerItemBinder(TabCityBannerModel bannerModel, NewsItemListener itemListener) {
            this.bannerModel = bannerModel;
            this.itemListener = itemListener;
        }

        @Override
        public void bindItem(View parent, ImageView view, final int position, final ItemModel itemModel) {
            // Loads the item image with 16dp rounded corners. The click listener goes on the
            // parent frame, so the whole page responds to taps.
            ImageLoader.loadRoundCorner(itemModel.image, ResourceUtils.dp2px(16), view);
            parent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openItem(itemModel, position);
                }
            });
        }

        @Override
        public List<ItemModel> getItems() {
            // Returns null instead of an empty list when there are no items. Callers guard with
            // CollectionUtils.isEmpty before indexing.
            return bannerModel == null || CollectionUtils.isEmpty(bannerModel.list) ? null : bannerModel.list;
        }

        @Override
        public void trackItemShow(int position, ItemModel itemModel) {
            // The reported position is 1-based, so real index 0 is sent as 1.
            AnalyticsTracker.create().exposureUrl(itemModel.url)
                    .exposureArea("jiaodiantu")
                    .setExposurePosition(position + 1)
                    .sendExposure();
        }

        /**
         * A null item does nothing. Otherwise the URL is opened through LoginHelper and a click
         * event is sent with the position as passed in.
         */
        private void openItem(ItemModel item, int position) {
            if (item != null) {
                LoginHelper.openUrl(item.url, getContext());
                AnalyticsTracker.create().clickUrl(item.url)
                        .clickArea("jiaodiantu")
                        .setClickPosition(position)
                        .send();
            }
        }

    }
}
