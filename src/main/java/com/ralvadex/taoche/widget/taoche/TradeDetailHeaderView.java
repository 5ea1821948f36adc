/*
 * Builds the header of a used-car trade detail page from a TaoCheTradeDetailHeaderBean: the car
 * name, prices, loan entry, inquiry button, labels, delivery city and a swipeable photo pager.
 * bind is the only entry point. In preload mode it fills only the name and prices and shows a
 * placeholder; otherwise it also wires clicks and the photo pager. Child views are looked up
 * lazily through getters that inflate the layout on first use. The photo pager and its adapter
 * share the photoImageViews list, which setupPhotos rebuilds on every full bind.
 */
package com.ralvadex.taoche.widget.taoche;

import carmodel.presenter.ImageLoader3;
import carmodel.presenter.ImageRequest;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralvadex.libcommon.tools.CommonUtils;
import com.ralvadex.libcommon.webview.WebViewLauncher;
import com.ralvadex.taoche.R;
import com.ralvadex.taoche.bean.TaoCheCarVideoBean;
import com.ralvadex.taoche.bean.TaoCheImageBean;
import com.ralvadex.taoche.bean.TaoCheLabelBean;
import com.ralvadex.taoche.bean.TaoCheTradeDetailHeaderBean;
import com.ralvadex.taoche.utils.EventorUtils2;
import com.ralvadex.taoche.utils.ValueUtils;
import com.ralvadex.taoche.view.activity.TaoCheTradeDetailActivity;
import com.ralvadex.taoche.view.activity.TaoCheVideoDetailActivity;
import com.ralvadex.taoche.view.activity.TaocheImageDetailActivity;
import com.ralvadex.interaction_evaluation.flowlayout.FlowLayout;
import com.ralvadex.carmodel.widget.flowlayout.TagAdapter;
import com.ralvadex.carmodel.widget.flowlayout.TagFlowLayout;
import com.drarono.root.image.ImageDetaultType;

import java.util.ArrayList;
import java.util.List;

/**
 * 交易车详情页头部模块
 */
public class TradeDetailHeaderView extends FrameLayout implements DataBindable<TaoCheTradeDetailHeaderBean> {

    private View mainView;
    private FrameLayout topImageContent;
    private ImageView topEmptyContent;
    private ViewPager photoViewPager;
    private TextView photoIndex;
    private TextView carName;
    private TextView localPrice;
    private TextView referPrice;
    private TextView askPrice;
    private ImageView playIcon;
    private ImageView photoIcon;
    private RelativeLayout loanContent;
    private TextView loanPrice;
    private View fidelityLine;
    private LinearLayout carLabelLayout;
    private TagFlowLayout labelFlow;
    private TextView deliveryAddress;
    private LinearLayout deliveryAddressLayout;
    private TextView financeIcon;
    private LinearLayout topPlaceHolderView;
    /**
     * Holds one ImageView per photo path from the latest full bind; PhotoPagerAdapter reads it for
     * its page count and pages, and onPageSelected reads its size for the index text.
     */
    private List<ImageView> photoImageViews = new ArrayList<>();
    /**
     * A regex, not a literal, because String.split takes a pattern and an unescaped "|" would
     * match the empty string between every character.
     */
    public String splitRegex = "\\|";

    /**
     * A single adapter instance, so the pager can be refreshed with notifyDataSetChanged instead
     * of being given a new adapter on each bind.
     */
    PhotoPagerAdapter pagerAdapter = new PhotoPagerAdapter();

    /**
     * Pages are the prebuilt ImageViews themselves, so isViewFromObject compares by identity and
     * instantiateItem returns the view as its key object.
     */
    class PhotoPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            // Page count follows photoImageViews directly, so the list must be fully rebuilt
            // before notifyDataSetChanged is called.
            return photoImageViews == null ? 0 : photoImageViews.size();
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes the pager drop and re-instantiate every page on
            // notifyDataSetChanged, which is needed because setupPhotos replaces every ImageView
            // on each bind.
            return POSITION_NONE;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the page view that instantiateItem added; the object is the ImageView
            // itself.
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            // remove the view's parent before it is added to container
            ViewGroup parent = (ViewGroup) photoImageViews.get(position).getParent();
            // A view can have only one parent and addView throws otherwise; note that
            // removeAllViews clears every child of that parent, not just this view.
            if (parent != null) {
                parent.removeAllViews();
            }

            // Added at the container's end rather than at the page position; the pager orders
            // pages through its own bookkeeping.
            container.addView(photoImageViews.get(position));
            return photoImageViews.get(position);
        }
    }

    /**
     * Nothing is inflated here; the layout is inflated by the first getter call, which in practice
     * happens inside bind.
     */
    public TradeDetailHeaderView(@NonNull Context context) {
        super(context);
    }

    /**
     * Fills name and prices for every tag, then either shows the preload placeholder or performs
     * the full setup. Views hidden by one bind are shown again only by a later bind that takes the
     * opposite branch.
     */
    @Override
    public void bind(String tag, final TaoCheTradeDetailHeaderBean bean) {

        final String brandId = bean.getBrandID();
        final String carName = bean.getCarFullName();

        getCarName().setText(ValueUtils.orEmpty(carName));

        // 金融车的价格情况
        if (!TextUtils.isEmpty(bean.getFinancialPrice())) {
            // A financial price takes precedence: it goes into the main price slot, and the
            // secondary slot shows the full price from getDisplayPrice instead of the new-car
            // reference price.
            getFinanceIcon().setVisibility(VISIBLE);

            getLocalPrice().setVisibility(VISIBLE);
            getLocalPrice().setText(formatWanPrice(bean.getFinancialPrice()));

            getReferPrice().setVisibility(VISIBLE);
            getReferPrice().setText("全款 " + ValueUtils.orEmpty(bean.getDisplayPrice()) + "万");


        } else {
            getFinanceIcon().setVisibility(View.GONE);

            // Without a financial price, each price view is hidden on its own when its value is
            // empty, so a car can show the reference price without a display price.
            String localPrice = bean.getDisplayPrice();
            if (TextUtils.isEmpty(localPrice)) {
                getLocalPrice().setVisibility(GONE);
            } else {
                getLocalPrice().setVisibility(VISIBLE);
                getLocalPrice().setText(formatWanPrice(localPrice));
            }

            String
                    referPrice = bean.getGetReferPrice();
            if (TextUtils.isEmpty(referPrice)) {
                getReferPrice().setVisibility(GONE);
            } else {
                getReferPrice().setVisibility(VISIBLE);
                getReferPrice().setText("新车价 " + referPrice);
            }
        }


        // preloadTag is the receiver, so a null tag is safe here and just takes the full branch.
        if (TaoCheTradeDetailActivity.preloadTag.equalsIgnoreCase(tag)) {
            getTopPlaceHolderView().setVisibility(VISIBLE);
            getTopEmptyContent().setVisibility(VISIBLE);
            getTopImageContent().setVisibility(GONE);
        } else {
            getTopPlaceHolderView().setVisibility(GONE);
            getTopEmptyContent().setVisibility(GONE);
            getTopImageContent().setVisibility(VISIBLE);
            // 贷款部分
            final String loanUrl = bean.getH5LoanCalcUrl();
            String downPayment = bean.getDownPayment(); // 首付款
            String monthlyPayments = bean.getMonthlyPayments(); // 每月还款
            // Written as !(x > 0) so that zero, negatives, unparsable text (0 from parsePrice) and
            // a parsed "NaN" all hide the loan row. For example, downPayment "0" hides it even
            // when the URL is set.
            if (TextUtils.isEmpty(loanUrl) || !(parsePrice(downPayment) > 0) || !(parsePrice(monthlyPayments) > 0)) {
                getLoanContent().setVisibility(GONE);
            } else {
                getLoanContent().setVisibility(VISIBLE);
                getLoanPrice().setText(formatLoanText(downPayment, monthlyPayments));
                getLoanContent().setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Assumes the view's context is an Activity; the inquiry click below
                        // checks this first, but this one casts directly.
                        WebViewLauncher.open((Activity) getContext(), loanUrl);
                        EventorUtils2.trackClickWithRefId("ershouchedaikuanfangan", ValueUtils.orEmpty(brandId));
                    }
                });
            }

            getAskPrice().setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // instanceof is already false for null, so the inquiry runs only when the view
                    // sits directly in the trade detail activity.
                    if (getContext() != null && getContext() instanceof TaoCheTradeDetailActivity) {
                        ((TaoCheTradeDetailActivity) getContext()).submitInquiry("立即询价");
                        // 立即询价按钮埋点
                        EventorUtils2.trackRefRegionClick("ershoucheyuyuekanche", brandId, "", "car_model");
                    }
                }
            });

            // 做过车辆鉴定的车显示icon
            if (bean.getIsBaoZhen() == 1) {
                getPhotoIcon().setVisibility(VISIBLE);
            } else {
                getPhotoIcon().setVisibility(GONE);
            }

            // 标签的赋值
            updateLabels(bean.getLstLable());

            // 交货地的信息
            updateDeliveryAddress(bean);

            // 视频播放按钮的可见一性
            updatePlayIcon(bean.getCarVideo(), 0);

            // Photos are set up last; setupPhotos repeats the preload check itself, so it is also
            // safe to call from the preload path.
            setupPhotos(tag, bean, brandId);
        }


    }

    /**
     * The delivery row reads "由<city>发出". When the city is empty only the row is hidden, and the
     * fidelity line keeps whatever state the labels step gave it.
     */
    private void updateDeliveryAddress(TaoCheTradeDetailHeaderBean bean) {
        if (!TextUtils.isEmpty(bean.getYdgcityName())) {
            getFidelityLine().setVisibility(VISIBLE);
            getDeliveryAddressLayout().setVisibility(VISIBLE);
            getDeliveryAddress().setText("由" + bean.getYdgcityName() + "发出");
        } else {
            getDeliveryAddressLayout().setVisibility(GONE);
        }
    }

    /**
     * Returns 0 for null or text Float.parseFloat rejects, e.g. "3.5" gives 3.5f and "abc" gives
     * 0f, so callers treat bad input as "no value".
     */
    private float parsePrice(String price) {
        float pricel = 0f;
        try {
            pricel = price == null ? 0f : Float.parseFloat(price);
        } catch (NumberFormatException ignored) {

        }
        return pricel;
    }


    /**
     * The play icon marks the video cover, which is always the first photo, so it shows only on
     * page 0 of a car that has a video and hides while another page is selected.
     */
    private void updatePlayIcon(TaoCheCarVideoBean carVideo, int position) {
        if (carVideo == null || position != 0) {
            getPlayIcon().setVisibility(GONE);
        } else {
            getPlayIcon().setVisibility(VISIBLE);
        }
    }

    /**
     * A null or empty list hides the whole label block. Otherwise a new TagAdapter is set on each
     * bind, so old tags are replaced and never merged.
     */
    private void updateLabels(final List<TaoCheLabelBean> labels) {
        if (labels == null || labels.size() <= 0) {
            getCarLabelLayout().setVisibility(GONE);
        } else {
            getFidelityLine().setVisibility(VISIBLE);
            getCarLabelLayout().setVisibility(VISIBLE);
            getLabelFlow().setAdapter(new TagAdapter<TaoCheLabelBean>(labels) {
                @Override
                public View getView(FlowLayout parent, int position, TaoCheLabelBean labels) {
                    // Inflated with a null root and cast straight to TextView, so the label
                    // layout's root must be a TextView and its layout params come from the flow
                    // layout.
                    TextView textView = (TextView) LayoutInflater.from(TradeDetailHeaderView.this.getContext())
                            .inflate(R.layout.taoche_layout_taoche_detail_label, null, false);
                    textView.setText(labels.getLabelText());
                    return textView;
                }
            });
        }
    }

    /**
     * Rebuilds the pager from the pipe-separated imgsPath. bigImagesUrl supplies full-size paths
     * for the gallery and falls back to imgsPath when empty.
     */
    private void setupPhotos(String tag, final TaoCheTradeDetailHeaderBean bean, final String brandId) {
        if (!TaoCheTradeDetailActivity.preloadTag.equalsIgnoreCase(tag)) {
            String imgsPath = bean.getImgsPath();
            String bigImagesUrl = bean.getBigImagesUrl();
            if (TextUtils.isEmpty(imgsPath)) {
                getTopEmptyContent().setVisibility(VISIBLE);
                getTopImageContent().setVisibility(GONE);
            } else {
                // 清空原有内容
                photoImageViews.clear();

                // split drops trailing empty strings, so "a.jpg|b.jpg|" yields two paths, and a
                // value made only of separators such as "|" yields none.
                final String[] imagePaths = imgsPath.split(splitRegex);
                // If the big list has a different count from imagePaths, openImageDetail returns
                // without opening anything, so the two strings must list paths in step.
                final String[] bigImagePaths = (!TextUtils.isEmpty(bigImagesUrl) ? bigImagesUrl : imgsPath).split(splitRegex);
                // split never returns null; the case that matters is the zero-length array from a
                // separator-only string, which shows the empty image.
                if (imagePaths == null || imagePaths.length <= 0) {
                    getTopEmptyContent().setVisibility(VISIBLE);
                    getTopImageContent().setVisibility(GONE);
                } else {
                    getTopEmptyContent().setVisibility(GONE);
                    getTopImageContent().setVisibility(VISIBLE);

                    ImageView imageView;
                    for (int i = 0; i < imagePaths.length; i++) {
                        String imgPath = imagePaths[i];
                        imageView = new ImageView(getContext());
                        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

                        // Copied into a final local so each click listener captures its own page
                        // index, not the loop variable.
                        final int pageIndex = i;
                        imageView.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                openImageDetail(pageIndex, bean, imagePaths, bigImagePaths);
                                EventorUtils2.trackClickWithRefId("datu", ValueUtils.orEmpty(brandId));
                            }
                        });

                        ((ImageRequest) ImageLoader3.load(imgPath).setDefaultImgType(ImageDetaultType.IMGTYPE_LIGHT_BIG)).into(imageView);
                        photoImageViews.add(imageView);
                    }

                    // Once an adapter is set, a later bind only refreshes it and jumps to page 0
                    // without animation. For 5 photos the index reads "1/5".
                    if (getPhotoViewPager().getAdapter() != null) {
                        getPhotoViewPager().getAdapter().notifyDataSetChanged();
                        getPhotoViewPager().setCurrentItem(0, false);
                        getPhotoIndex().setText(("1/" + photoImageViews.size()).replace(" ", ""));
                    } else {
                        // The page listener is registered only on this first setup, so the bean it
                        // uses for the play icon is the one from that first bind.
                        getPhotoViewPager().setAdapter(pagerAdapter);
                        getPhotoIndex().setText(("1/" + photoImageViews.size()).replace(" ", ""));
                        getPhotoViewPager().addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                            @Override
                            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                            }

                            @Override
                            public void onPageSelected(int position) {
                                // Positions are zero-based, so selecting position 2 of 5 photos
                                // shows "3/5".
                                getPhotoIndex().setText((position + 1 + "/" + photoImageViews.size()).replace(" ", ""));
                                updatePlayIcon(bean.getCarVideo(), position);
                            }

                            @Override
                            public void onPageScrollStateChanged(int state) {

                            }
                        });
                    }

                }
            }
        }
    }

    private void openImageDetail(int position, TaoCheTradeDetailHeaderBean bean, String[] imagePaths, String[] bigImagePaths) {
        // Does nothing when there are no paths or when the thumbnail and big-image counts differ,
        // because both arrays are read with the same index below.
        if (imagePaths == null || imagePaths.length <= 0 || bigImagePaths == null || imagePaths.length != bigImagePaths.length) {
            return;
        }
        String brandID = bean.getBrandID();
        String pid = bean.getMainBrandID();
        String tradeID = bean.getUcarID();
        String disPrice = bean.getDisplayPrice();
        String refePrice = bean.getGetReferPrice();
        String carName = bean.getCarFullName();
        String financialPrice = bean.getFinancialPrice();

        // One gallery entry per photo, each carrying the same car fields so the gallery can show
        // them on every page.
        List<TaoCheImageBean> taoCheImageBeanList = new ArrayList<>();
        for (int i = 0; i < imagePaths.length; i++) {
            TaoCheImageBean taocheImageBean = new TaoCheImageBean();
            taocheImageBean.bigImagePath = ValueUtils.orEmpty(imagePaths[i]);
            taocheImageBean.brandId = ValueUtils.orEmpty(brandID);
            taocheImageBean.carName = ValueUtils.orEmpty(carName);
            taocheImageBean.disPrice = ValueUtils.orEmpty(disPrice);
            taocheImageBean.refePrice = ValueUtils.orEmpty(refePrice);
            // The gallery shows and saves imgPath, so it takes the large picture.
            taocheImageBean.imgPath = ValueUtils.orEmpty(bigImagePaths[i]);
            taocheImageBean.pId = ValueUtils.orEmpty(pid);
            taocheImageBean.trandId = ValueUtils.orEmpty(tradeID);
            taocheImageBean.financialPrice = ValueUtils.orEmpty(financialPrice);
            taoCheImageBeanList.add(taocheImageBean);
        }

        // A click on the first photo of a car with a video opens the video page with that photo as
        // the cover; every other click opens the image gallery at the clicked position.
        if (position == 0 && bean.getCarVideo() != null) {
            TaoCheVideoDetailActivity.start((Activity) getContext(), bean, imagePaths[0]);
            EventorUtils2.trackRefTypeClick("shipinfengmian", tradeID, "second");
        } else {
            TaocheImageDetailActivity.start((Activity) getContext(), taoCheImageBeanList, position);
        }
    }

    /**
     * Builds "首付<down>万 月供<monthly>元" and colors only the two numbers. Callers pass values that
     * parsePrice already found positive.
     */
    private SpannableStringBuilder formatLoanText(String downPayment, String monthlyPayment) {
        String sb = "首付" + ValueUtils.orEmpty(downPayment) +
                "万";

        String mp = "月供" + ValueUtils.orEmpty(monthlyPayment) + "元";
        String text = sb + " " + mp;

        SpannableStringBuilder ssb = new SpannableStringBuilder(text);

        ForegroundColorSpan ColorSpan = new ForegroundColorSpan(android.support.v4.content.ContextCompat.getColor(getContext(), R.color.taoche_c_FF4B3B));
        // Starts after the two-character prefix and stops before "万". For "3.5", sb is "首付3.5万"
        // (length 6), so the span covers 2 to 5, i.e. "3.5".
        ssb.setSpan(ColorSpan, 2, sb.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Skips sb, the space and the two-character "月供" prefix, and stops before "元". For monthly
        // "1200" the text has length 14 and the span covers 9 to 13, i.e. "1200".
        ssb.setSpan(new ForegroundColorSpan(android.support.v4.content.ContextCompat.getColor(getContext(), R.color.taoche_c_FF4B3B)), sb.length() + 3, text.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        return ssb;
    }

    /**
     * Appends the "万" unit, bolds the number and shrinks the unit to 14dp; an empty price yields
     * an empty builder, so the view still gets text set.
     */
    private SpannableStringBuilder formatWanPrice(String priceStr) {
        SpannableStringBuilder ssb;
        if (TextUtils.isEmpty(priceStr)) {
            ssb = new SpannableStringBuilder("");
        } else {
            String priceWithUnit = priceStr + "万";

            ssb = new SpannableStringBuilder(priceWithUnit);
            StyleSpan sBold = new StyleSpan(Typeface.BOLD);
            // Bold covers every character but the last. For "12.5" the text "12.5万" has length 5,
            // so bold spans 0 to 4 and the size span covers 4 to 5.
            ssb.setSpan(sBold, 0, priceWithUnit.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            AbsoluteSizeSpan aSize = new AbsoluteSizeSpan(CommonUtils.dpToPx(14.0F));
            ssb.setSpan(aSize, priceWithUnit.length() - 1, priceWithUnit.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        return ssb;
    }

    /**
     * Inflates the header layout into this FrameLayout once. Every getter below goes through it,
     * so the first getter call, from any method, triggers inflation.
     */
    public View getMainView() {
        if (mainView == null) {
            mainView = inflate(getContext(), R.layout.taoche_view_taoche_trade_detail_header, this);
        }
        return mainView;
    }

    /**
     * Like each getter below, it looks the view up once by id and caches it, so later calls skip
     * findViewById.
     */
    public FrameLayout getTopImageContent() {
        if (topImageContent == null) {
            topImageContent = (FrameLayout) getMainView().findViewById(R.id.taoche_top_image_content);
        }
        return topImageContent;
    }

    public ImageView getTopEmptyContent() {
        if (topEmptyContent == null) {
            topEmptyContent = (ImageView) getMainView().findViewById(R.id.taoche_top_empty_content);
            ((ImageRequest) ImageLoader3.load("").setDefaultImgType(ImageDetaultType.IMGTYPE_LIGHT_BIG)).into(topEmptyContent);
        }
        return topEmptyContent;
    }

    public LinearLayout getTopPlaceHolderView() {
        if (topPlaceHolderView == null) {
            topPlaceHolderView = (LinearLayout) getMainView().findViewById(R.id.taoche_top_place_holder_layout);
        }
        return topPlaceHolderView;
    }

    public ViewPager getPhotoViewPager() {
        if (photoViewPager == null) {
            photoViewPager = (ViewPager) getMainView().findViewById(R.id.taoche_view_pager);
            // Keeps up to 20 pages on each side of the current one attached, so swiping through a
            // typical photo set does not make the pager destroy and re-instantiate pages.
            photoViewPager.setOffscreenPageLimit(20);
        }
        return photoViewPager;
    }

    public ImageView getPlayIcon() {
        if (playIcon == null) {
            playIcon = (ImageView) getMainView().findViewById(R.id.taoche_top_play_icon);
        }
        return playIcon;
    }

    public ImageView getPhotoIcon() {
        if (photoIcon == null) {
            photoIcon = (ImageView) getMainView().findViewById(R.id.taoche_photo_icon);
        }
        return photoIcon;
    }

    public TextView getPhotoIndex() {
        if (photoIndex == null) {
            photoIndex = (TextView) getMainView().findViewById(R.id.taoche_photo_index);
        }
        return photoIndex;
    }

    public TextView getCarName() {
        if (carName == null) {
            carName = (TextView) getMainView().findViewById(R.id.taoche_car_name);
        }
        return carName;
    }

    public TextView getLocalPrice() {
        if (localPrice == null) {
            localPrice = (TextView) getMainView().findViewById(R.id.taoche_local_price);
        }
        return localPrice;
    }

    public TextView getFinanceIcon() {
        if (financeIcon == null) {
            financeIcon = (TextView) getMainView().findViewById(R.id.taoche_finance_price_icon);
        }
        return financeIcon;
    }

    public TextView getReferPrice() {
        if (referPrice == null) {
            referPrice = (TextView) getMainView().findViewById(R.id.taoche_refer_price);
        }
        return referPrice;
    }

    public TextView getAskPrice() {
        if (askPrice == null) {
            askPrice = (TextView) getMainView().findViewById(R.id.taoche_ask_price);
        }
        return askPrice;
    }

    public RelativeLayout getLoanContent() {
        if (loanContent == null) {
            loanContent = (RelativeLayout) getMainView().findViewById(R.id.taoche_loan_content);
        }
        return loanContent;
    }

    public TextView getLoanPrice() {
        if (loanPrice == null) {
            loanPrice = (TextView) getMainView().findViewById(R.id.car_style_loan_price);
        }
        return loanPrice;
    }

    public View getFidelityLine() {
        if (fidelityLine == null) {
            fidelityLine = getMainView().findViewById(R.id.taoche_car_fidelity_line);
        }
        return fidelityLine;
    }

    public LinearLayout getCarLabelLayout() {
        if (carLabelLayout == null) {
            carLabelLayout = (LinearLayout) getMainView().findViewById(R.id.taoche_car_source_label_layout);
        }
        return carLabelLayout;
    }

    public TagFlowLayout getLabelFlow() {
        if (labelFlow == null) {
            labelFlow = (TagFlowLayout) getMainView().findViewById(R.id.taoche_car_source_label);
        }
        return labelFlow;
    }

    public LinearLayout getDeliveryAddressLayout() {
        if (deliveryAddressLayout == null) {
            deliveryAddressLayout = (LinearLayout) getMainView().findViewById(R.id.taoche_car_delivery_address_layout);
        }
        return deliveryAddressLayout;
    }

    public TextView getDeliveryAddress() {
        if (deliveryAddress == null) {
            deliveryAddress = (TextView) getMainView().findViewById(R.id.taoche_car_delivery_address);
        }
        return deliveryAddress;
    }

}
