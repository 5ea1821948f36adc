/*
 * Exposes the leads module to other modules through the router: each ServiceMethod is called by
 * its name, with arguments matched by Parameter key. Two methods read and one writes the lead
 * form's saved phone and name in the BundleStore of CluesBundle, under KEY_MOBILE and KEY_NAME.
 * callPhone hands off to ContactDialog, and openCommitRedPacketActivity builds a PriceAskActivity
 * intent, which openGiftCouponBottomDialog starts when a coupon in its sheet is tapped. The
 * service keeps no state of its own.
 */
package com.ralvadex.clues;

import carmodel.presenter.GsonProvider;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.google.gson.reflect.TypeToken;
import com.ralvadex.clues.bean.GiftCouponBigBean;
import com.ralvadex.clues.view.activity.PriceAskActivity;
import com.ralvadex.clues.view.dialog.ContactDialog;
import com.ralvadex.clues.widget.GiftCouponView;
import com.ralvadex.libcommon.tools.BundleStore;
import com.sudi.route.annotation.ModuleService;
import com.sudi.route.annotation.Parameter;
import com.sudi.route.annotation.ServiceMethod;
import com.drarono.router.IModuleService;

import java.util.List;

/**
 * The leads module's service (svc:clues.core): the name and phone the lead forms saved, the call
 * to a dealer or sales adviser, and the gift-coupon sheet and red-packet claim other modules open.
 */
@ModuleService(uri = "ralvadex://draronoApp/clues.core")
public class CluesModuleService implements IModuleService {
    /**
     * Shared by getCluesSaveMobile and setCluesSaveMobile; being package-private, other classes of
     * this package can use the same entry.
     */
    static final String KEY_MOBILE = "CAR_CLUES_CAR_PARAMS_MOBILE";
    /**
     * Only read here, by getCluesSaveUserName.
     */
    static final String KEY_NAME = "CAR_CLUES_CAR_PARAMS_CALL";

    @Override
    public void init(Application application) {
    }

    /**
     * Always true: the service is usable as soon as it is registered, since init has nothing to
     * set up.
     */
    @Override
    public boolean isAvailiable() {
        return true;
    }

    @Override
    public void release() {
    }

    /** The phone the last lead form was sent with ("" when none). */
    @ServiceMethod(value = "getCluesSaveMobile")
    public String getCluesSaveMobile(@Parameter(value = "key_activity") Activity activity) {
        return BundleStore.of(CluesBundle.class).getString(KEY_MOBILE);
    }

    @ServiceMethod(value = "setCluesSaveMobile")
    public void setCluesSaveMobile(@Parameter(value = "key_activity") Activity activity,
                                   @Parameter(value = "key_phone") String phone) {
        BundleStore store = BundleStore.of(CluesBundle.class);
        // Written under KEY_MOBILE, so the next getCluesSaveMobile returns this phone.
        store.put(KEY_MOBILE, phone);
        store.commit();
    }

    /** The name the last lead form was sent with ("" when none). */
    @ServiceMethod(value = "getCluesSaveUserName")
    public String getCluesSaveUserName(@Parameter(value = "key_activity") Activity activity) {
        return BundleStore.of(CluesBundle.class).getString(KEY_NAME);
    }

    /**
     * Calls a dealer (type 1, looked up by the dealer id) or a sales adviser (type 2, looked up by
     * the adviser's binding id); the given phone is offered when the lookup finds none.
     */
    @ServiceMethod(value = "callPhone")
    public void callPhone(@Parameter(value = "key_activity") Activity activity,
                          @Parameter(value = "key_serialId") String serialId,
                          @Parameter(value = "key_carId") String carId,
                          @Parameter(value = "key_type") int type,
                          @Parameter(value = "key_id") String id,
                          @Parameter(value = "key_salerId") String salerId,
                          @Parameter(value = "key_phone") String phone,
                          @Parameter(value = "key_ptitle") String ptitle,
                          @Parameter(value = "key_crgn") String crgn,
                          @Parameter(value = "key_pfrom") String pfrom) {
        ContactDialog dialog = new ContactDialog();
        // The serial id is set on the dialog before show, which takes the rest of the arguments.
        dialog.setSerialId(serialId);
        // For type 2 the adviser's salerId is the lookup id, and for any other type it is the
        // dealer id; for example, type 2 with id "d1" and salerId "s7" looks up "s7".
        dialog.show(activity, type == 2 ? salerId : id, type, phone, carId, ptitle, crgn, pfrom);
    }

    /**
     * The red-packet claim of a series' gift activity: the price ask that, sent, claims it.
     */
    @ServiceMethod(value = "openCommitRedPacketActivity")
    public Intent openCommitRedPacketActivity(@Parameter(value = "key_activity") Activity activity,
                                              @Parameter(value = "key_serialId") String serialId,
                                              @Parameter(value = "key_activeId") String activeId,
                                              @Parameter(value = "key_activeType") String activeType,
                                              @Parameter(value = "key_pId") String pId) {
        // Returns the intent instead of starting it, so the caller chooses how to launch it; the
        // gift sheet below starts it directly.
        Intent intent = PriceAskActivity.buildIntent(activity, serialId, "", "lingxianjin", "", "");
        // The activity's id, its type and pId travel as extras on top of what buildIntent sets.
        intent.putExtra("activeId", activeId);
        intent.putExtra("activeType", activeType);
        intent.putExtra("pId", pId);
        return intent;
    }

    /**
     * A bottom sheet with the gift activities (JSON list of GiftCouponBigBean); claiming one opens
     * its red-packet claim.
     */
    @ServiceMethod(value = "openGiftCouponBottomDialog")
    public void openGiftCouponBottomDialog(@Parameter(value = "key_activity") final Activity activity,
                                           @Parameter(value = "key_list") String listJson) {
        // A TypeToken keeps the list's element type, which a plain List class would lose to
        // erasure; malformed JSON throws out of this method.
        List<GiftCouponBigBean> coupons = GsonProvider.getGson().fromJson(listJson,
                new TypeToken<List<GiftCouponBigBean>>() {
                }.getType());
        // Gson yields null for a null or empty string, so that case and an empty list both show no
        // dialog.
        if (coupons == null || coupons.isEmpty()) {
            return;
        }
        // Declared final so each coupon's click listener can dismiss it.
        final Dialog dialog = new Dialog(activity);
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.WHITE);
        for (GiftCouponBigBean coupon : coupons) {
            GiftCouponView couponView = new GiftCouponView(activity);
            couponView.setData(coupon);
            couponView.setListener(new GiftCouponView.GiftCouponClickListener() {
                @Override
                public void onClick(GiftCouponBigBean bigBean) {
                    // The sheet is closed first, then the coupon's serialId, id, type (as text)
                    // and pId build the claim intent.
                    dialog.dismiss();
                    activity.startActivity(openCommitRedPacketActivity(activity, bigBean.serialId, bigBean.id,
                            String.valueOf(bigBean.type), bigBean.pId));
                }
            });
            content.addView(couponView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        // ScrollView takes a single child, hence the LinearLayout holding every coupon; a long
        // list scrolls inside it.
        ScrollView scrollView = new ScrollView(activity);
        scrollView.addView(content);
        dialog.setContentView(scrollView);
        Window window = dialog.getWindow();
        // getWindow may be null; the bottom gravity and full width are what make the dialog a
        // bottom sheet.
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        dialog.show();
    }
}
