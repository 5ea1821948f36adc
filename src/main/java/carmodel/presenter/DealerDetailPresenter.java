/*
 * Loads a dealer's detail and the list of nearby vendors for a map screen, then turns the
 * responses into map markers and list rows. The load methods only send requests through
 * CarDealerModel with the activity as callback target. The onVendorListLoaded and
 * onDealerDetailLoaded methods process the returned data. Vendor loading draws one small marker
 * per located vendor and one big marker for the current dealer, whose Marker and small icon are
 * kept so refreshMarkerIcon can put the small icon back later. Detail loading rebuilds the shared
 * items list into a dealer row, a sales section and a promotions section, then updates the sheet
 * and the adapter.
 */
package carmodel.presenter;

import location.LocationHelper;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.CarDealerDetailResponseBean;
import com.ralvadex.carmodel.bean.CarSerialVendorListResponseBean;
import com.ralvadex.carmodel.bean.common.CarModelCommonVendorBean;
import com.ralvadex.carmodel.bean.common.CarModelSellCommonSellerBean;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeBuyDraroNoDealerBean;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeCarSellerBean;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeCommonTitleHeight_70_TextBean;
import com.ralvadex.carmodel.bean.multi_type.MultiTypePromotionItemBean;
import com.ralvadex.carmodel.common.BasePresenter;
import com.ralvadex.carmodel.model.CarDealerModel;
import com.ralvadex.carmodel.utils.BaiduMapHelper;
import com.ralvadex.carmodel.utils.RequestParams2;
import com.ralvadex.carmodel.utils.StrUtils;
import com.ralvadex.carmodel.view.activity.CarDealerDetailActivity;
import com.ralvadex.carmodel.widget.CarBottomSheetBehavior;
import com.ralvadex.carmodel.widget.multitype.Items;
import com.ralvadex.carmodel.widget.multitype.MultiTypeAdapter;
import com.ralvadex.libcommon.tools.StringUtils;
import com.ralvadex.libcommon.widgets.loading.Loading;

import java.util.ArrayList;
import java.util.List;

public class DealerDetailPresenter extends BasePresenter<CarDealerDetailActivity> {
    /**
     * Vendor from the last detail response that had one; onDealerDetailLoaded replaces it on each
     * such load.
     */
    private CarModelCommonVendorBean selectedVendor;
    /**
     * Big marker drawn for the current dealer by addVendorMarkers; stays null if no vendor in the
     * list matches the dealer id.
     */
    private Marker selectedMarker;
    /**
     * The small-layout icon built for the current dealer, not the big one on its marker, so
     * refreshMarkerIcon can shrink that marker back.
     */
    private BitmapDescriptor selectedIcon;
    private int selectedIndex = 0;
    /**
     * Rows that onDealerDetailLoaded clears and refills before notifying the adapter; the same
     * instance is kept for the presenter's life.
     */
    Items items = new Items();
    private CarDealerModel dealerModel;
    private List<CarModelCommonVendorBean> vendorList;

    public DealerDetailPresenter(CarDealerDetailActivity view) {
        super(view);
        dealerModel = CarDealerModel.getsInstance();
    }

    public Marker getSelectedMarker() {
        return selectedMarker;
    }

    public void setSelectedMarker(Marker selectedMarker) {
        this.selectedMarker = selectedMarker;
    }

    public BitmapDescriptor getSelectedIcon(){
        return selectedIcon;
    }

    public void setSelectedIcon(BitmapDescriptor selectedIcon) {
        this.selectedIcon = selectedIcon;
    }

    public Items getItems() {
        return items;
    }

    /**
     * Sends one dealer detail request with the user's location; the response goes to the activity
     * passed to the model, not back to this method.
     */
    public void loadDealerDetail(String tag, String cityId, String id, String dealerId, int type) {
        RequestParams2 params = new RequestParams2();
        params.put("dealerId", dealerId);
        params.put("lbslat", LocationHelper.getLatitude());
        params.put("lbslng", LocationHelper.getLongitude());
        params.put("cityId", cityId);
        // type 1: serial, type 2: car
        if (type == 1) {
            params.put("serialId", id);
        } else if (type == 2) {
            params.put("carId", id);
        }

        addDisposable(dealerModel.getDealerDetailData(tag, params.getParams(), view));
    }

    /**
     * All vendors are requested as one page: pageSize 999, pageIndex 1. For type 1 the id goes out
     * as serialId to the dealer list endpoint. For type 2 it goes out as carId to the car vendor
     * list endpoint, for type 3 (dealers near the user) as masterId to the nearby dealers.
     */
    public void loadVendorList(String tag, String serialId, String cityId, int type) {
        // Location and sort 4 go out for every type; the id key and endpoint depend on type, and
        // other types add no id and pick no endpoint.
        RequestParams2 params = new RequestParams2();
        params.put("cityId", cityId);
        params.put("pageSize", 999);
        params.put("pageIndex", 1);
        params.put("sort", 4);
        params.put("lbslat", LocationHelper.getLatitude());
        params.put("lbslng", LocationHelper.getLongitude());
        String api = "";
        if (type == 1) {
            params.put("serialId", serialId);
            api = ApiUrls.dealerListUrl;
        } else if (type == 2) {
            params.put("carId", serialId);
            api = ApiUrls.carVendorListUrl;
        } else if (type == 3) {
            params.put("masterId", serialId);
            api = ApiUrls.nearDealersUrl;
        }
        addDisposable(dealerModel.getVendorlistData(tag, params.getParams(), view, api));
    }

    public void onVendorListLoaded(Context context, Loading loading, Object data, MapView map,
                                   int dealerId, int type,
                                   RelativeLayout layCarSub) {
        // The data must be a CarSerialVendorListResponseBean or this cast throws.
        CarSerialVendorListResponseBean responseBean = (CarSerialVendorListResponseBean) data;
        // A null response, null list or empty list all end on the empty state without touching the
        // map.
        if (responseBean == null || responseBean.getList() == null || responseBean.getList().size() <= 0) {
            if (layCarSub != null) {
                // Makes layCarSub fully opaque before the empty message is shown.
                layCarSub.setAlpha(1f);
            }
            loading.show(Loading.Status.EMPTY, "暂无经销商数据", "");
            return;
        }
        List<CarModelCommonVendorBean> vendors = responseBean.getList();
        // The vendor list is stored before markers are drawn.
        setVendorList(vendors);
        // Markers are drawn first because addVendorMarkers clears the map, which would also remove
        // the location marker if it came earlier.
        addVendorMarkers(context, map, dealerId, vendors, type);
        BaiduMapHelper.addMyLocationMarker(context, map, 3);
        // Zoom 12 is applied after addVendorMarkers may have fitted the map to the vendor bounds,
        // so it runs last.
        BaiduMapHelper.setMapZoom(context, map, 12);
    }

    private void addVendorMarkers(Context context, MapView map, int dealerId, List<CarModelCommonVendorBean> vendors, int type) {
        // Clearing first keeps repeated loads from stacking markers.
        map.getMap().clear();
        LayoutInflater inflater = LayoutInflater.from(context);
        List<OverlayOptions> overlayOptionses = new ArrayList<>();
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (int i = 0; i < vendors.size(); i++) {
            CarModelCommonVendorBean vendor = vendors.get(i);
            double lat = vendor.getMapLat();
            double lon = vendor.getMapLng();
            // A vendor with either coordinate exactly 0 gets no marker and does not widen the
            // bounds.
            if (lat == 0D || lon == 0D) {
                continue;
            }
            LatLng llmk = new LatLng(vendor.getMapLat(), vendor.getMapLng());
            builder.include(llmk);
            View v = inflater.inflate(R.layout.carmodel_item_baidu_map_small_marker, null);
            TextView textView = (TextView) v.findViewById(R.id.carmodel_marker_text);
            // Label rules match createBigMarkerOptions; for a type other than 1 or 2 the text
            // keeps what the layout gives it.
            if (type == 1) {
                textView.setText(StrUtils.orEmpty(vendor.getVenderTypeName()));
            } else if (type == 2) {
                // If the price isn't zero it is shown with the 万 unit and a down arrow on the
                // left, so "12.5" becomes "12.5万".
                if (!StrUtils.isZeroNumber(vendor.getFavPrice())) {
                    textView.setText(vendor.getFavPrice() + "万");
                    Drawable drawable = context.getResources().getDrawable(R.drawable.carmodel_xuanche_white_ico_down);
                    textView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                } else if (vendor.getHavePresent() == 1) {
                    textView.setText("礼包");
                } else {
                    textView.setText(StrUtils.orEmpty(vendor.getVenderTypeName()));
                }
            }
            BitmapDescriptor bd = BitmapDescriptorFactory.fromView(v);
            // zIndex is the list position, so a vendor later in the list is drawn above earlier
            // ones.
            MarkerOptions option = new MarkerOptions().position(llmk).icon(bd).draggable(false).zIndex(i).animateType(MarkerOptions.MarkerAnimateType.grow);
            Bundle markerBundle = new Bundle();
            // The vendor travels with the marker under the key extra_data.
            markerBundle.putSerializable("extra_data", vendor);
            option.extraInfo(markerBundle);
            // the current dealer gets a big marker added right away
            if (dealerId != 0 && !StringUtils.isEmpty(vendor.getDealerId()) && Integer.valueOf(vendor.getDealerId()) == dealerId) {
                MarkerOptions option2 = createBigMarkerOptions(context, type, i, vendor, llmk);
                Marker marker = (Marker) map.getMap().addOverlay(option2);
                // The small icon bd is stored, not the big one, so refreshMarkerIcon shrinks this
                // marker.
                setSelectedIcon(bd);
                setSelectedMarker(marker);
            } else {
                overlayOptionses.add(option);
            }
        }
        // The bounds include the current dealer's point too, but the map is fitted to them only
        // when at least one small marker exists. If only the current dealer has coordinates, the
        // map is not fitted.
        if(overlayOptionses != null && overlayOptionses.size()>0){
            MapStatusUpdate status = MapStatusUpdateFactory.newLatLngBounds(builder.build());
            map.getMap().addOverlays(overlayOptionses);
            map.getMap().setMapStatus(status);
        }
    }

    /**
     * Builds options like the small marker's but from the big layout. It keeps the same label
     * rules, zIndex and extra_data bundle, so a big marker carries the same vendor data.
     */
    private MarkerOptions createBigMarkerOptions(Context context, int type, int zIndex, CarModelCommonVendorBean vendor, LatLng llmk) {
        View v = LayoutInflater.from(context).inflate(R.layout.carmodel_item_baidu_map_big_marker, null);
        TextView textView = (TextView) v.findViewById(R.id.carmodel_marker_text);
        if (type == 1) {
            textView.setText(StrUtils.orEmpty(vendor.getVenderTypeName()));
        } else if (type == 2) {
            if (!StrUtils.isZeroNumber(vendor.getFavPrice())) {
                textView.setText(vendor.getFavPrice() + "万");
                Drawable drawable = context.getResources().getDrawable(R.drawable.carmodel_xuanche_white_ico_down);
                textView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            } else if (vendor.getHavePresent() == 1) {
                textView.setText("礼包");
            } else {
                textView.setText(StrUtils.orEmpty(vendor.getVenderTypeName()));
            }
        }
        BitmapDescriptor bd = BitmapDescriptorFactory.fromView(v);
        MarkerOptions option = new MarkerOptions().position(llmk).icon(bd).draggable(false).zIndex(zIndex).animateType(MarkerOptions.MarkerAnimateType.grow);
        Bundle markerBundle = new Bundle();
        markerBundle.putSerializable("extra_data", vendor);
        option.extraInfo(markerBundle);
        return option;
    }

    /**
     * The data must be a CarDealerDetailResponseBean. Without a vendor the method returns before
     * clearing items, so the old rows stay on screen.
     */
    public void onDealerDetailLoaded(Object data, MultiTypeAdapter adapter, CarBottomSheetBehavior<RecyclerView> sheetBehavior, int state) {
        CarDealerDetailResponseBean responsBean = (CarDealerDetailResponseBean) data;
        if (responsBean == null || responsBean.getVendor() == null) {
            return;
        }
        getItems().clear();
        CarModelCommonVendorBean vendor = responsBean.getVendor();
        // The vendor check has already passed, so the dealer row is always first.
        if (vendor != null) {
            setSelectedVendor(vendor);
            MultiTypeBuyDraroNoDealerBean dealerBean = new MultiTypeBuyDraroNoDealerBean();
            dealerBean.setBean(vendor);
            getItems().add(dealerBean);
        }
        List<CarModelSellCommonSellerBean> sales = responsBean.getSales();
        // The sales title row is added only when at least one seller exists, so an empty section
        // shows no header.
        if (sales != null && sales.size() > 0) {
            MultiTypeCommonTitleHeight_70_TextBean salesBean = new MultiTypeCommonTitleHeight_70_TextBean();
            salesBean.title = "销售顾问";
            getItems().add(salesBean);
            for (int i = 0; i < sales.size(); i++) {
                CarModelSellCommonSellerBean seller = sales.get(i);
                MultiTypeCarSellerBean multiTypeCarSellerBean = new MultiTypeCarSellerBean();
                multiTypeCarSellerBean.setBean(seller);
                // Only the last seller hides its bottom line: with 3 sellers, rows 0 and 1 show it
                // and row 2 does not.
                if (i == sales.size() - 1) {
                    multiTypeCarSellerBean.setShowBottomLine(false);
                } else {
                    multiTypeCarSellerBean.setShowBottomLine(true);
                }
                getItems().add(multiTypeCarSellerBean);
            }
        }
        List<CarDealerDetailResponseBean.NewsBean> newsList = responsBean.getNews();
        if (newsList != null && newsList.size() > 0) {
            MultiTypeCommonTitleHeight_70_TextBean promotionBean = new MultiTypeCommonTitleHeight_70_TextBean();
            promotionBean.title = "促销消息";
            getItems().add(promotionBean);
            for (int i = 0; i < newsList.size(); i++) {
                MultiTypePromotionItemBean multiTyepPromotionBean = new MultiTypePromotionItemBean();
                multiTyepPromotionBean.setBean(newsList.get(i));
                // Promotion positions are 1-based: the first news item gets 1.
                multiTyepPromotionBean.setcPos(i + 1);
                getItems().add(multiTyepPromotionBean);
            }
        }
        // The sheet state is set before the adapter is notified. The map moves to the dealer only
        // when the state is 4.
        view.setSheetState(state);
        if (state == 4) {
            view.moveMapToDealer();
        }
        adapter.notifyDataSetChanged();
    }

    public CarModelCommonVendorBean getSelectedVendor() {
        return selectedVendor;
    }

    public void setSelectedVendor(CarModelCommonVendorBean selectedVendor) {
        this.selectedVendor = selectedVendor;
    }

    public void setVendorList(List<CarModelCommonVendorBean> vendorList) {
        this.vendorList = vendorList;
    }

    public int getSelectedIndex(){
        return selectedIndex;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    /**
     * Puts the stored icon back on the stored marker; does nothing until addVendorMarkers has
     * found the current dealer.
     */
    public void refreshMarkerIcon() {
        if(getSelectedMarker() != null && getSelectedIcon() != null){
            getSelectedMarker().setIcon(getSelectedIcon());
        }
    }

    /**
     * Builds the same big-layout label as createBigMarkerOptions but returns only the icon, for
     * swapping onto an existing marker. VendorType follows the same 1 and 2 rules.
     */
    public BitmapDescriptor createMarkerIcon(Context context, CarModelCommonVendorBean vendor, int VendorType) {
        View v = LayoutInflater.from(context).inflate(R.layout.carmodel_item_baidu_map_big_marker, null);
        TextView textView = (TextView) v.findViewById(R.id.carmodel_marker_text);
        if (VendorType == 1) {
            textView.setText(StrUtils.orEmpty(vendor.getVenderTypeName()));
        } else if (VendorType == 2) {
            if (!StrUtils.isZeroNumber(vendor.getFavPrice())) {
                textView.setText(vendor.getFavPrice() + "万");
                Drawable drawable = context.getResources().getDrawable(R.drawable.carmodel_xuanche_white_ico_down);
                textView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            } else if (vendor.getHavePresent() == 1) {
                textView.setText("礼包");
            } else {
                textView.setText(StrUtils.orEmpty(vendor.getVenderTypeName()));
            }
        }
        return BitmapDescriptorFactory.fromView(v);
    }

}
