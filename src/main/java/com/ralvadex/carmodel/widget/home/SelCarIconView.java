/*
 * A header strip of four entries (brand, price, level and configuration), each of which logs a
 * click and opens its own filter screen. The constructors inflate the layout and find the
 * children, but the entries do nothing until bindClicks is called with the fragment and the where
 * value. Brand and configuration start their screens through the fragment with request code 2222,
 * so results come back to that fragment. Price and level start through the context with where
 * fixed at 1 and return no result.
 */
package com.ralvadex.carmodel.widget.home;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.utils.EventorUtils2;
import com.ralvadex.carmodel.view.activity.FiltrateBrandActivity;
import com.ralvadex.carmodel.view.activity.FiltrateConfigActivity;
import com.ralvadex.carmodel.view.activity.FiltrateLevelActivity;
import com.ralvadex.carmodel.view.activity.FiltratePriceActivity;
import com.ralvadex.libcommon.tools.CommonUtils;

public class SelCarIconView extends LinearLayout {
    /**
     * Kept from the constructor and used both to build intents and to start the price and level
     * screens.
     */
    private final Context context;
    private LinearLayout llBrand;
    private LinearLayout llPrice;
    private LinearLayout llLevel;
    private LinearLayout llConfig;

    public SelCarIconView(Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    public SelCarIconView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    public SelCarIconView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initViews();
    }

    /**
     * Every constructor calls this, so the children exist as soon as the view is built.
     */
    private void initViews() {
        inflate(getContext(), R.layout.carmodel_view_homeheader_selcar, this);
        // Padding values come from dimension resources read through CommonUtils rather than
        // through this view's own context.
        setPadding((int) CommonUtils.getResources().getDimension(R.dimen.x20),
                (int) CommonUtils.getResources().getDimension(R.dimen.y8),
                (int) CommonUtils.getResources().getDimension(R.dimen.x20),
                (int) CommonUtils.getResources().getDimension(R.dimen.y5));
        setVisibility(View.VISIBLE);
        setGravity(Gravity.CENTER_VERTICAL);
        llBrand = findViewById(R.id.ll_brand);
        llPrice = findViewById(R.id.ll_price);
        llLevel = findViewById(R.id.ll_level);
        llConfig = findViewById(R.id.ll_config);
    }

    /**
     * Must be called before any entry responds to clicks. Calling it again replaces the listeners
     * with ones holding the new fragment and where value.
     */
    public void bindClicks(final Fragment fragment, final int where) {
        llBrand.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                EventorUtils2.trackClickWithRegion("pinpai", "xuancherukou");
                startBrandFilter(context, fragment, where);
            }
        });

        llPrice.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                EventorUtils2.trackClickWithRegion("jiage", "xuancherukou");
                startPriceFilter(context);
            }
        });

        llLevel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                EventorUtils2.trackClickWithRegion("jibie", "xuancherukou");
                startLevelFilter(context);
            }
        });

        llConfig.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                EventorUtils2.trackClickWithRegion("peizhi", "xuancherukou");
                startConfigFilter(context, fragment, where);
            }
        });
    }

    /**
     * 按品牌筛选车型
     */
    public void startBrandFilter(Context context, Fragment fragment, int where) {
        Intent intent = new Intent(context, FiltrateBrandActivity.class);
        intent.putExtra("S_KEY_WHERE", where);
        // The same request code 2222 is used by startConfigFilter.
        fragment.startActivityForResult(intent, 2222);
    }

    /**
     * 按价格筛选车型
     */
    public void startPriceFilter(Context context) {
        Intent intent = new Intent(context, FiltratePriceActivity.class);
        // Unlike brand and configuration, where is always 1 here, whatever was passed to
        // bindClicks.
        intent.putExtra("S_KEY_WHERE", 1);
        context.startActivity(intent);
    }

    /**
     * 按级别筛选车型
     */
    public void startLevelFilter(Context context) {
        Intent intent = new Intent(context, FiltrateLevelActivity.class);
        intent.putExtra("S_KEY_WHERE", 1);
        context.startActivity(intent);
    }

    /**
     * 按配置筛选车型
     */
    public void startConfigFilter(Context context, Fragment fragment, int where) {
        Intent intent = new Intent(context, FiltrateConfigActivity.class);
        intent.putExtra("S_KEY_WHERE", where);
        fragment.startActivityForResult(intent, 2222);
    }

    /**
     * Returns the brand entry found in initViews.
     */
    public LinearLayout getLlBrand() {
        return llBrand;
    }
}
