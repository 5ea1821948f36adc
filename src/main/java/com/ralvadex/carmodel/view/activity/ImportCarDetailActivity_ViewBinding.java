/*
 * Connects an ImportCarDetailActivity's view fields to views found by id under a source view, and
 * later undoes that link. The constructor looks up each required id, casts it to the field's type
 * and stores it on the target. Four of those views also get click listeners, and all four forward
 * to the target's single onViewClicked method. The binding keeps the target and those four views
 * so that unbind can null every field, detach the listeners and mark itself cleared. The
 * constructor must run before the activity uses its view fields, and unbind may succeed only once.
 */
package com.ralvadex.carmodel.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvadex.carmodel.R;

/**
 * T lets the binding serve ImportCarDetailActivity or a subclass; target is the instance whose
 * fields are filled here and nulled in unbind.
 */
public class ImportCarDetailActivity_ViewBinding<T extends ImportCarDetailActivity> implements Unbinder {
    protected T target;
    /**
     * These four fields exist only so unbind can remove click listeners, because by then the
     * matching target fields have already been set to null.
     */
    private View viewTvAskPriceMid;
    private View viewAskPriceBottom;
    private View viewIvBack;
    private View viewIvBackNoImage;

    /**
     * Each lookup throws with the quoted field description if the id is missing under source or
     * the view is not of the requested class. A layout change that drops or retypes any of these
     * ids therefore fails here at construction rather than at first use.
     */
    @UiThread
    public ImportCarDetailActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.carmodelImageVp = Utils.findRequiredViewAsType(source, R.id.carmodel_image_vp, "field 'carmodelImageVp'", ViewPager.class);
        target.carmodelTvNum = Utils.findRequiredViewAsType(source, R.id.carmodel_tv_num, "field 'carmodelTvNum'", TextView.class);
        target.carmodelFlImage = Utils.findRequiredViewAsType(source, R.id.carmodel_fl_image, "field 'carmodelFlImage'", FrameLayout.class);
        target.carmodelCarTitle = Utils.findRequiredViewAsType(source, R.id.carmodel_car_title, "field 'carmodelCarTitle'", TextView.class);
        target.carmodelTvPrice = Utils.findRequiredViewAsType(source, R.id.carmodel_tv_price, "field 'carmodelTvPrice'", TextView.class);
        target.carmodelTvPriceWan = Utils.findRequiredViewAsType(source, R.id.carmodel_tv_price_wan, "field 'carmodelTvPriceWan'", TextView.class);
        // For a clickable view the lookup happens once, and that one object becomes the typed
        // field, the saved reference for unbind and the host of the listener.
        view = Utils.findRequiredView(source, R.id.tv_ask_price_mid, "field 'tvAskPriceMid' and method 'onViewClicked'");
        target.tvAskPriceMid = Utils.castView(view, R.id.tv_ask_price_mid, "field 'tvAskPriceMid'", TextView.class);
        viewTvAskPriceMid = view;
        // All four listeners call the same target.onViewClicked with the clicked view, so that
        // method has to tell the buttons apart, for example by id. The debouncing base class
        // ignores clicks that arrive before the main thread re-enables clicks after a previous
        // one.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.carmodelTvCarInfoTitle = Utils.findRequiredViewAsType(source, R.id.carmodel_tv_car_info_title, "field 'carmodelTvCarInfoTitle'", TextView.class);
        target.carmodelCarPublishTime = Utils.findRequiredViewAsType(source, R.id.carmodel_car_publish_time, "field 'carmodelCarPublishTime'", TextView.class);
        target.carmodelCarPublishColor = Utils.findRequiredViewAsType(source, R.id.carmodel_car_publish_color, "field 'carmodelCarPublishColor'", TextView.class);
        target.carmodelCarPublishSize = Utils.findRequiredViewAsType(source, R.id.carmodel_car_publish_size, "field 'carmodelCarPublishSize'", TextView.class);
        target.carmodelCarPublishProcedure = Utils.findRequiredViewAsType(source, R.id.carmodel_car_publish_procedure, "field 'carmodelCarPublishProcedure'", TextView.class);
        target.carmodelCarPublishCity = Utils.findRequiredViewAsType(source, R.id.carmodel_car_publish_city, "field 'carmodelCarPublishCity'", TextView.class);
        target.carmodelCarPublishSale = Utils.findRequiredViewAsType(source, R.id.carmodel_car_publish_sale, "field 'carmodelCarPublishSale'", TextView.class);
        target.carmodelLlInfo = Utils.findRequiredViewAsType(source, R.id.carmodel_ll_info, "field 'carmodelLlInfo'", LinearLayout.class);
        target.carmodelTvCarPriceTitle = Utils.findRequiredViewAsType(source, R.id.carmodel_tv_car_price_title, "field 'carmodelTvCarPriceTitle'", TextView.class);
        target.carmodelSettingText = Utils.findRequiredViewAsType(source, R.id.carmodel_setting_text, "field 'carmodelSettingText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.carmodel_ask_price_bottom, "field 'carmodelAskPriceBottom' and method 'onViewClicked'");
        target.carmodelAskPriceBottom = Utils.castView(view, R.id.carmodel_ask_price_bottom, "field 'carmodelAskPriceBottom'", TextView.class);
        viewAskPriceBottom = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.carmodelLoadingContent = Utils.findRequiredViewAsType(source, R.id.carmodel_loading_content, "field 'carmodelLoadingContent'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.carmodel_iv_back, "field 'carmodelIvback' and method 'onViewClicked'");
        target.carmodelIvback = Utils.castView(view, R.id.carmodel_iv_back, "field 'carmodelIvback'", ImageView.class);
        viewIvBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.carmodelScrollView = Utils.findRequiredViewAsType(source, R.id.carmodel_scroll_view, "field 'carmodelScrollView'", ScrollView.class);
        // Bound as a plain View with no cast, so a view of any class under this id is accepted.
        target.carmodelGradientView = Utils.findRequiredView(source, R.id.carmodel_gradient_view, "field 'carmodelGradientView'");
        target.mTaoCheTopContent = Utils.findRequiredViewAsType(source, R.id.carmodel_taoche_top_content, "field 'mTaoCheTopContent'", RelativeLayout.class);
        // The "noimage" back button is wired exactly like the one above, and both lead to the same
        // onViewClicked call.
        view = Utils.findRequiredView(source, R.id.carmodel_iv_back_noimage, "field 'carmodelIvbacknoimage' and method 'onViewClicked'");
        target.carmodelIvbacknoimage = Utils.castView(view, R.id.carmodel_iv_back_noimage, "field 'carmodelIvbacknoimage'", ImageView.class);
        viewIvBackNoImage = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.carmodelGradientViewnoimage = Utils.findRequiredView(source, R.id.carmodel_gradient_view_noimage, "field 'carmodelGradientViewnoimage'");
        target.mTaoCheTopContentnoimage = Utils.findRequiredViewAsType(source, R.id.carmodel_taoche_top_content_noimage, "field 'mTaoCheTopContentnoimage'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A null target means unbind already ran, and a second call throws here before reaching
        // the already-nulled saved views below.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");


        // Nulling every bound field drops the activity's references to its views, so any code that
        // reads them after unbind sees null.
        target.carmodelImageVp = null;
        target.carmodelTvNum = null;
        target.carmodelFlImage = null;
        target.carmodelCarTitle = null;
        target.carmodelTvPrice = null;
        target.carmodelTvPriceWan = null;
        target.tvAskPriceMid = null;
        target.carmodelTvCarInfoTitle = null;
        target.carmodelCarPublishTime = null;
        target.carmodelCarPublishColor = null;
        target.carmodelCarPublishSize = null;
        target.carmodelCarPublishProcedure = null;
        target.carmodelCarPublishCity = null;
        target.carmodelCarPublishSale = null;
        target.carmodelLlInfo = null;
        target.carmodelTvCarPriceTitle = null;
        target.carmodelSettingText = null;
        target.carmodelAskPriceBottom = null;
        target.carmodelLoadingContent = null;
        target.carmodelIvback = null;
        target.carmodelScrollView = null;
        target.carmodelGradientView = null;
        target.mTaoCheTopContent = null;
        target.carmodelIvbacknoimage = null;
        target.carmodelGradientViewnoimage = null;
        target.mTaoCheTopContentnoimage = null;

        // Each anonymous listener captures target, so removing it cuts the path from the view back
        // to the activity. The saved view fields are used because the target's own fields were
        // just cleared.
        viewTvAskPriceMid.setOnClickListener(null);
        viewTvAskPriceMid = null;
        viewAskPriceBottom.setOnClickListener(null);
        viewAskPriceBottom = null;
        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
        viewIvBackNoImage.setOnClickListener(null);
        viewIvBackNoImage = null;

        // Cleared last, so the binding counts as spent only after every field and listener above
        // has been released.
        this.target = null;
    }
}
