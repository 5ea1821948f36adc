/*
 * Loads one page of a city's dealers through the model, and the answer goes straight to the
 * activity. It draws the dealers on a Baidu map as inflated text markers, and it builds bounds
 * around them. It keeps track of the marker drawn big and its small icon in selectedMarker and
 * selectedIcon. showDealersOnMap or the two setters write them, and resetSelectedMarker reads them
 * to shrink the marker back. It also asks for location permission and fades a tip view in and out.
 */
package presenter;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.NearDealersBean;
import com.ralvadex.carmodel.common.AutoCollector;
import com.ralvadex.carmodel.model.NearDealersModel;
import com.ralvadex.carmodel.utils.BaiduMapHelper;
import com.ralvadex.carmodel.utils.StrUtils;
import com.ralvadex.carmodel.view.activity.NearDealersWithMapActivity;

import java.util.ArrayList;
import java.util.List;

import carmodel.presenter.ApiUrls;
import carmodel.presenter.PermissionCallback;
import carmodel.presenter.PermissionGroups;
import carmodel.presenter.PermissionHelper2;
import io.reactivex.disposables.Disposable;

/**
 * The nearby dealers' map page: loads the dealers of a city (and brand) near the user, puts them on
 * the map as markers (the tapped one drawn big) and works the tip over the map.
 */
public class NearDealersPresenter extends AutoCollector<NearDealersWithMapActivity> {

    /** Nearest first. */
    private static final int SORT_BY_DISTANCE = 1;

    /**
     * The model's shared instance, which all of this presenter's requests go through.
     */
    private final NearDealersModel model = NearDealersModel.getsInstance();
    /**
     * The marker drawn big and the small icon to put back on it. showDealersOnMap clears both and
     * sets them again only when the selected dealer has a usable position.
     */
    private Marker selectedMarker;
    private BitmapDescriptor selectedIcon;

    public NearDealersPresenter(NearDealersWithMapActivity view) {
        super(view);
    }

    /**
     * Lets the activity add its own requests to the same collection that addDisposable fills.
     */
    public void addSubscription(Disposable disposable) {
        addDisposable(disposable);
    }

    /**
     * Fixed value: this page always asks for the nearest dealers first.
     */
    public int getSortType() {
        return SORT_BY_DISTANCE;
    }

    /** One page of the dealers of the city, of the master brand when one is chosen. */
    public void requestDealers(String tag, String cityId, String masterId, String masterName, int sortType,
                               int pageSize, int pageIndex) {
        // The answer reaches the activity, which is passed as the last argument.
        addDisposable(model.getNearBuyList(tag, ApiUrls.nearDealersUrl, cityId, masterId, null, null,
                pageSize, pageIndex, view));
    }

    /** A small marker per dealer with a position; the selected dealer's is drawn big. */
    public void showDealersOnMap(Context context, MapView mapView, List<NearDealersBean.ListBean> dealers,
                                 NearDealersBean.ListBean selected) {
        // With no map or no list nothing is drawn, and the previous selection is left untouched.
        if (mapView == null || dealers == null) {
            return;
        }
        // Clearing here means a selected dealer that is missing from this list leaves no big
        // marker for resetSelectedMarker to shrink.
        selectedMarker = null;
        selectedIcon = null;
        List<OverlayOptions> options = new ArrayList<>();
        // The index doubles as the zIndex, so the third dealer gets zIndex 2 and sits above the
        // first two.
        for (int i = 0; i < dealers.size(); i++) {
            NearDealersBean.ListBean dealer = dealers.get(i);
            LatLng position = positionOf(dealer);
            if (position == null) {
                continue;
            }
            BitmapDescriptor icon = markerIcon(context, dealer, R.layout.carmodel_item_baidu_map_small_marker);
            Bundle extra = new Bundle();
            // The dealer travels inside the marker's extra bundle under extra_data, so a tapped
            // marker can give back its dealer.
            extra.putSerializable("extra_data", dealer);
            MarkerOptions option = new MarkerOptions().position(position).icon(icon).zIndex(i).extraInfo(extra);
            // The selected dealer is added alone with the big icon so its Marker is kept, and its
            // small icon is remembered for resetSelectedMarker.
            if (isSameDealer(selected, dealer)) {
                selectedIcon = icon;
                selectedMarker = (Marker) mapView.getMap().addOverlay(option.icon(createMarkerIcon(context, dealer)));
            } else {
                options.add(option);
            }
        }
        // All the other dealers are added in a single batch.
        mapView.getMap().addOverlays(options);
    }

    /** The user's own position. */
    public void addMarkers(Context context, MapView mapView) {
        BaiduMapHelper.addMyLocationMarker(context, mapView, 12);
    }

    /**
     * Covers every dealer that has a usable position, for fitting the map to them.
     */
    public LatLngBounds buildBounds(Context context, List<NearDealersBean.ListBean> dealers) {
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        if (dealers != null) {
            for (NearDealersBean.ListBean dealer : dealers) {
                LatLng position = positionOf(dealer);
                if (position != null) {
                    builder.include(position);
                }
            }
        }
        return builder.build();
    }

    public boolean isSameDealer(NearDealersBean.ListBean a, NearDealersBean.ListBean b) {
        // Matches only when both exist and a has a non-empty dealer id equal to b's, so two
        // dealers without ids never match.
        return a != null && b != null && !TextUtils.isEmpty(a.getDealerId()) && a.getDealerId().equals(b.getDealerId());
    }

    /** Puts the small icon back on the marker drawn big. */
    public void resetSelectedMarker() {
        // Does nothing until both the marker and its small icon are known.
        if (selectedMarker != null && selectedIcon != null) {
            selectedMarker.setIcon(selectedIcon);
        }
    }

    /**
     * Used when the selection changes outside showDealersOnMap. resetSelectedMarker needs this and
     * setSelectedIcon both set.
     */
    public void setSelectedMarker(Marker marker) {
        this.selectedMarker = marker;
    }

    public void setSelectedIcon(BitmapDescriptor icon) {
        this.selectedIcon = icon;
    }

    /** The big marker of a dealer. */
    public BitmapDescriptor createMarkerIcon(Context context, NearDealersBean.ListBean dealer) {
        return markerIcon(context, dealer, R.layout.carmodel_item_baidu_map_big_marker);
    }

    public void requestPermission(Activity activity, PermissionCallback callback) {
        PermissionHelper2.with(activity).requestPermissions(callback, PermissionGroups.Group.LOCATION);
    }

    public void showTip(View tip) {
        // Starts fully transparent, then fades in over 300 ms. setListener(null) drops a listener
        // left on the view's shared animator by animateTipOut.
        tip.setAlpha(0f);
        tip.setVisibility(View.VISIBLE);
        tip.animate().alpha(1f).setDuration(300).setListener(null).start();
    }

    public void animateTipOut(View tip, final AnimatorListenerAdapter listener) {
        // A tip that is not visible is not animated: the listener is told at once, with a null
        // animator.
        if (tip.getVisibility() != View.VISIBLE) {
            listener.onAnimationEnd(null);
            return;
        }
        // Only onAnimationEnd is passed on to the caller's listener.
        tip.animate().alpha(0f).setDuration(300).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                listener.onAnimationEnd(animation);
            }
        }).start();
    }

    private static BitmapDescriptor markerIcon(Context context, NearDealersBean.ListBean dealer, int layout) {
        // Inflated without a parent and then drawn into a bitmap. The layout must contain
        // carmodel_marker_text.
        View v = LayoutInflater.from(context).inflate(layout, null);
        TextView text = (TextView) v.findViewById(R.id.carmodel_marker_text);
        text.setText(StrUtils.orEmpty(dealer.getDealerName()));
        return BitmapDescriptorFactory.fromView(v);
    }

    /** Null when the dealer has no numeric, non-zero position. */
    private static LatLng positionOf(NearDealersBean.ListBean dealer) {
        if (dealer == null) {
            return null;
        }
        try {
            // A missing coordinate makes parseDouble throw a NullPointerException and a
            // non-numeric one throws a NumberFormatException. Both are caught below.
            double lat = Double.parseDouble(dealer.getMapLat());
            double lng = Double.parseDouble(dealer.getMapLng());
            // Zero in either coordinate counts as no position, so lat 31.2 with lng 0 gives null.
            return lat == 0D || lng == 0D ? null : new LatLng(lat, lng);
        } catch (RuntimeException e) {
            return null;
        }
    }
}
