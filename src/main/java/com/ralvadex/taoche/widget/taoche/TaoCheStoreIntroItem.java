/*
 * Fills the vendor section of the used-car detail page. Views are created lazily: each getter goes
 * through getMainView, which inflates the layout into this FrameLayout on first use, and the
 * getter then caches the child it finds. bind sets the name, address and photo, and attaches map
 * navigation only when mapInfo parses into two non-zero coordinates. It routes taps on the photo,
 * name and address to openVendorPage and hands the reserve button to the host activity's
 * submitInquiry. The vendor-page path casts the context to Activity, while the reserve button
 * first checks for TaoCheTradeDetailActivity.
 */
package com.ralvadex.taoche.widget.taoche;

import carmodel.presenter.ImageLoader3;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvadex.libcommon.tools.CommonUtils;
import com.ralvadex.libcommon.tools.StringUtils;
import com.ralvadex.libcommon.webview.WebViewLauncher;
import com.ralvadex.libcommon.widgets.dialog.ExternalMapDialog;
import com.ralvadex.taoche.R;
import com.ralvadex.taoche.bean.TaoCheTradeDetailHeaderBean;
import com.ralvadex.taoche.utils.EventorUtils2;
import com.ralvadex.taoche.utils.ValueUtils;
import com.ralvadex.taoche.view.activity.TaoCheTradeDetailActivity;

/**
 * 淘车卖车详情，店铺信息部分
 */
public class TaoCheStoreIntroItem extends FrameLayout implements DataBindable<TaoCheTradeDetailHeaderBean> {
    /**
     * Inflated root, null until the first getter call. It is inflated once and then reused.
     */
    private View mainView;
    private ImageView storePhoto;
    private TextView storeName;
    private TextView storeLocation;
    private ImageView mapLocation;
    private TextView askPrice;

    /**
     * Nothing is inflated here; the layout appears on the first getter call, which bind makes.
     */
    public TaoCheStoreIntroItem(@NonNull Context context) {
        super(context);
    }

    @Override
    public void bind(final String tradeId, final TaoCheTradeDetailHeaderBean data) {
        // On a first bind with null data nothing is inflated, so the view stays empty.
        if (null == data) {
            return;
        }

        final String vendorName = data.getVendorName();
        final String brandId = data.getBrandID();

        //店铺的名称
        getStoreName().setText(ValueUtils.orEmpty(vendorName));
        //店铺的地址
        final String vendorAddress = data.getVendorAddress();
        getStoreLocation().setText(ValueUtils.orEmpty(vendorAddress));

        //店铺的图片
        ImageLoader3.load(data.getVendorImageUrl()).roundedCorners(CommonUtils.dpToPx(4.0F)).placeholder(R.drawable.taoche_icon_store_photo).into(getStorePhoto());

        String mapInfo = data.getMapInfo();
        // Cleared before parsing, so a rebind with bad or missing map data leaves the icon inert
        // instead of keeping the old coordinates.
        getMapLocation().setOnClickListener(null);
        // A null mapInfo or a non-numeric part throws here and is swallowed. The map listener
        // stays cleared, and the listeners below are still set.
        try {
            // The expected format is "lon,lat". For example "116.40,39.90" gives lon 116.40 and
            // lat 39.90, while "116.40,39.90,5" splits into three parts and is ignored.
            if (mapInfo.contains(",")) {
                String[] arrays = mapInfo.split(",");
                if (null != arrays && arrays.length == 2) {
                    //保证经纬度有效
                    final Double lat = Double.valueOf(arrays[1]);
                    final Double lon = Double.valueOf(arrays[0]);

                    // The boxed values are unboxed for the comparison, so either coordinate being
                    // exactly zero leaves the icon without a listener.
                    if (lat != 0 && lon != 0) {
                        getMapLocation().setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                EventorUtils2.trackRefTypeClick("ershouchedianpudaohang", ValueUtils.orEmpty(brandId), "second");
                                ExternalMapDialog dialog = new ExternalMapDialog(getContext(), lat, lon, ValueUtils.orEmpty(vendorAddress));
                                dialog.show();
                            }
                        });
                    }
                }
            }
        } catch (Exception e) {

        }

        // The photo, name and address all open the same vendor page.
        getStorePhoto().setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                openVendorPage(data);
            }
        });

        //店铺的名称
        getStoreName().setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                openVendorPage(data);
            }
        });

        //店铺的地址
        getStoreLocation().setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                openVendorPage(data);
            }
        });

        //马上预约
        getAskPrice().setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only TaoCheTradeDetailActivity has submitInquiry, so any other host context
                // makes this button a no-op.
                if (null == getContext() || !(getContext() instanceof TaoCheTradeDetailActivity)) {
                    return;
                }

                TaoCheTradeDetailActivity activity = (TaoCheTradeDetailActivity) getContext();

                EventorUtils2.trackRefRegionClick("ershoucheyuyuekanche", data.getBrandID(), "map", "car_model");
                activity.submitInquiry("立即预约");
            }
        });
    }

    /**
     * 跳转到二手车商家页界面
     */
    private void openVendorPage(TaoCheTradeDetailHeaderBean data) {
        // Without a vendor URL, taps on the photo, name or address do nothing and no click is
        // tracked.
        if (null == data || StringUtils.isEmpty(data.getVendorUrl())) {
            return;
        }

        // The context must be an Activity here, since it is cast without a check.
        WebViewLauncher.open((Activity) getContext(), data.getVendorUrl());
        EventorUtils2.trackRefRegionClick("dianpuchakanxiangqing", data.getUcarID(), "", "second");
    }

    /**
     * The inflate call returns this, so mainView is the item itself with the layout added as its
     * child.
     */
    public View getMainView() {
        if (null == mainView) {
            mainView = inflate(getContext(), R.layout.taoche_view_taoche_trade_detail_store_introduce_item, this);
        }

        return mainView;
    }

    public TextView getStoreName() {
        if (null == storeName) {
            storeName = getMainView().findViewById(R.id.taoche_store_name);
        }

        return storeName;
    }

    public TextView getStoreLocation() {
        if (null == storeLocation) {
            storeLocation = getMainView().findViewById(R.id.taoche_store_location);
        }

        return storeLocation;
    }

    public TextView getAskPrice() {
        if (null == askPrice) {
            askPrice = getMainView().findViewById(R.id.taoche_ask_price);
        }

        return askPrice;
    }


    public ImageView getMapLocation() {
        if (null == mapLocation) {
            mapLocation = getMainView().findViewById(R.id.taoche_store_location_image);
        }

        return mapLocation;
    }

    public ImageView getStorePhoto() {
        if (null == storePhoto) {
            storePhoto = getMainView().findViewById(R.id.taoche_store_image);
        }

        return storePhoto;
    }
}
