/*
 * Lists nearby dealers. Each row shows a logo, a display name, an optional sale region and a
 * distance and address line, plus call and map actions. The call action is throttled and routed to
 * a phone-call service method. The map action parses the dealer's coordinates and opens an
 * external map chooser. Tapping the row tracks a click and opens the dealer detail screen with the
 * current city id. The dealer list is created lazily by getDealers, which callers use to fill it.
 */
package com.ralvadex.carmodel.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.NearDealersBean;
import com.ralvadex.carmodel.utils.CarModelConfig;
import carmodel.presenter.EventTracker;
import carmodel.presenter.StringUtils;
import com.ralvadex.carmodel.view.activity.CarDealerDetailActivity;
import com.ralvadex.data.Eventor;
import com.ralvadex.libcommon.widgets.dialog.ExternalMapDialog;
import com.drarono.root.image.ImageDetaultType;
import carmodel.presenter.ImageLoader;
import com.drarono.router.Router;

import java.util.ArrayList;
import java.util.List;

public class NearDealersAdapter extends RecyclerView.Adapter<NearDealersAdapter.NearDealersViewHolder> {

    private Context context;
    private List<NearDealersBean.ListBean> dealers;
    /**
     * Time of the last accepted call tap in epoch milliseconds. It starts at 0, so the first tap
     * always passes the throttle.
     */
    private long lastCallTime;
    /**
     * Default label for the call button. It is read only during binding, so after setHotlineText
     * the rows must be rebound to show the new text.
     */
    private String hotlineText = "400电话";

    public NearDealersAdapter(Context context) {
        this.context = context;
    }

    /**
     * Changes the call label for rows bound from now on.
     */
    public void setHotlineText(String text) {
        this.hotlineText = text;
    }

    /**
     * Creates the list on first use and returns it directly, not a copy, so callers add dealers
     * here before refreshing.
     */
    public List<NearDealersBean.ListBean> getDealers() {
        if (dealers == null) {
            dealers = new ArrayList<>();
        }
        return dealers;
    }

    @NonNull
    @Override
    public NearDealersViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new NearDealersViewHolder(LayoutInflater.from(context).inflate(R.layout.carmodel_near_dealers, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull NearDealersViewHolder holder, int position) {
        // Reads the field directly without the null check. This works because RecyclerView calls
        // getItemCount, which creates the list through getDealers, before any bind.
        NearDealersBean.ListBean item = dealers.get(position);
        if (item == null) {
            return;
        }

        ImageLoader.load(item.getLogoUrl()).placeholder(ImageDetaultType.IMGTYPE_LIGHT_SMALL).into(holder.logoView);

        // A vendor type is prefixed when present. For example, type "4S" and name "Star Motors"
        // give "4S-Star Motors".
        String name = item.getDealerName();
        if (!TextUtils.isEmpty(item.getVenderTypeName())) {
            name = item.getVenderTypeName() + "-" + item.getDealerName();
        }
        holder.nameView.setText(name);

        // The region view is hidden when empty but its text is still set, so a recycled row never
        // keeps an old region.
        holder.saleRegionView.setVisibility(TextUtils.isEmpty(item.getSaleRegion()) ? View.GONE : View.VISIBLE);
        holder.saleRegionView.setText(item.getSaleRegion());

        // The line is filled only when a distance exists, giving "2.3km | <address>". Without a
        // distance it is cleared, even when an address exists.
        String distanceAddress = "";
        if (!TextUtils.isEmpty(item.getDistance())) {
            distanceAddress = item.getDistance() + " | " + item.getVendorSaleAddress();
        }
        holder.distanceAddressView.setText(distanceAddress);

        holder.callView.setText(hotlineText);
        holder.callView.setOnClickListener(view -> {
            callDealer(item.getDealerId(), item.getCallCenterNumber());
        });
        holder.mapView.setOnClickListener(view -> {
            // The map tap event is sent before parsing, so it is recorded even when the
            // coordinates turn out to be unusable.
            new EventTracker.Builder().setType(Eventor.Type.CLICK).setEventName("ditudaohang").build().send();
            double lat;
            double lng;
            try {
                // Double.parseDouble throws NullPointerException for a null string and
                // NumberFormatException for bad text. Either one ends the handler without a dialog
                // or the second event.
                lat = Double.parseDouble(item.getMapLat());
                lng = Double.parseDouble(item.getMapLng());
            } catch (NumberFormatException | NullPointerException e) {
                return;
            }
            String dealerName = item.getDealerName();
            EventTracker.track("daohang");
            new ExternalMapDialog(context, lat, lng, StringUtils.safeString(dealerName)).show();
        });

        holder.itemView.setOnClickListener(v -> {
            new EventTracker.Builder()
                    .setType(Eventor.Type.CLICK)
                    .setBizId(StringUtils.safeString(item.getDealerId()))
                    .setPageId("fujinjingxiaoshang")
                    .setPosition(position + 1 + "")
                    .setBlock("dealer")
                    .setSource("car_model")
                    .setBizId(StringUtils.safeString(item.getDealerId()))
                    .build()
                    .send();
            // Position and other identifiers come from the bean captured at bind time. The
            // remaining fixed arguments are passed as they stand.
            context.startActivity(CarDealerDetailActivity.createIntent(context,
                    3, CarModelConfig.getCurrentCityId(),
                    "", item.getDealerId(), "", item.getMasterId()));
        });
    }

    @Override
    public int getItemCount() {
        // Going through getDealers makes sure the list exists before onBindViewHolder reads the
        // field.
        return getDealers().size();
    }

    /**
     * Starts a phone call to the dealer through a Router service method. It is reached only from
     * the call button.
     */
    private void callDealer(String dealerId, String phoneNum) {
        long now = System.currentTimeMillis();
        // Ignore repeated taps within three seconds
        if (now - lastCallTime > 3000) {
            lastCallTime = now;
            EventTracker.track("400dianhua", "", "car_model", "fujinjingxiaoshang");
            // The call is a string-addressed service method. Its parameters are keyed by name, and
            // nulls are passed through StringUtils.safeString. Only the dealer id, phone number
            // and page context vary per call.
            Router.callMethod()
                    .setServicePath("ralvadex://draronoApp/clues.core")
                    .setMethodValue("callPhone")
                    .addMethodParams("key_activity", context)
                    .addMethodParams("key_serialId", StringUtils.safeString(""))
                    .addMethodParams("key_carId", StringUtils.safeString(""))
                    .addMethodParams("key_type", 1)
                    .addMethodParams("key_id", StringUtils.safeString(dealerId))
                    .addMethodParams("key_salerId", "")
                    .addMethodParams("key_phone", StringUtils.safeString(phoneNum))
                    .addMethodParams("key_pfrom", StringUtils.safeString(Eventor.getPageFrom()))
                    .addMethodParams("key_crgn", StringUtils.safeString(""))
                    .addMethodParams("key_ptitle", StringUtils.safeString(Eventor.getPageTitle()))
                    .execute();
        }
    }

    /**
     * Caches the row's views once per inflated layout.
     */
    class NearDealersViewHolder extends RecyclerView.ViewHolder {

        private final ImageView logoView;
        private final TextView nameView;
        private final TextView saleRegionView;
        private final TextView distanceAddressView;
        private final TextView callView;
        private final TextView mapView;

        public NearDealersViewHolder(View itemView) {
            super(itemView);
            logoView = itemView.findViewById(R.id.carmodel_iv_logo);
            nameView = itemView.findViewById(R.id.carmodel_tv_dealer_name);
            distanceAddressView = itemView.findViewById(R.id.carmodel_tv_dealer_distance_address);
            callView = itemView.findViewById(R.id.carmodel_tv_dealer_call);
            mapView = itemView.findViewById(R.id.carmodel_tv_dealer_map);
            saleRegionView = itemView.findViewById(R.id.carmodel_tv_sale_region);
        }
    }
}
