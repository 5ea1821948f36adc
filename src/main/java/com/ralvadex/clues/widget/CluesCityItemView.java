/*
 * Shows the chosen city in a form row and lets the user change it. bindData stores the context,
 * callback and serial id, wires the row click and fills the label. A click reports a tracking
 * event, then opens the city picker, whose returned Intent carries the city as JSON; the parsed
 * city updates the label and is passed to the callback, which is also told to reset selections
 * with CITY_TAG. bindData has to run before any click, since the picker casts the stored context
 * to Activity.
 */
package com.ralvadex.clues.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import bdp.ClueItemCallback;
import bdp.ResultCallback;

import com.ralvadex.clues.R;
import com.ralvadex.clues.bean.CluesUserInfo;
import com.ralvadex.clues.utils.CarParamsCache;
import com.ralvadex.clues.utils.ClueTextUtils;
import com.ralvadex.clues.utils.ClueTracker;
import com.ralvadex.clues.utils.DeviceInfo;
import carmodel.presenter.GsonProvider;
import com.ralvadex.data.Eventor;
import com.ralvadex.libcommon.locate.model.CommonCityBean;
import com.ralvadex.libcommon.tools.BundleStore;

import io.reactivex.Observable;

public class CluesCityItemView extends LinearLayout {

    public static final String CITY_TAG = "CITY";
    /**
     * Passed to the picker as the result key and read back as the extra name, so both uses rely on
     * this one value.
     */
    private final String cityKey = "KEY_CITY";
    private View itemView;
    private TextView cityTextView;
    private ClueItemCallback callback;
    Context context;
    String serialId = "";

    public CluesCityItemView(Context context) {
        this(context, null);
    }

    public CluesCityItemView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CluesCityItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        // With this as root, the layout is attached to this view and the view itself is returned.
        itemView = View.inflate(getContext(), R.layout.clues_city_item, this);
        cityTextView = (TextView) itemView.findViewById(R.id.clues_textview_city);
    }

    public void bindData(Context context, CluesUserInfo userInfoEntity, ClueItemCallback listener) {
        this.context = context;
        this.callback = listener;
        this.serialId = userInfoEntity.serialId;
        // setOnClickListener replaces any earlier listener, so binding again doesn't stack click
        // handlers.
        itemView.findViewById(R.id.clues_ll_city_item).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (callback != null) {
                    callback.onCityItemClick();
                }
                openCityPicker(cityTextView);
            }
        });
        updateCityText(cityTextView);
    }

    private void updateCityText(final TextView textView) {
        String cityId = DeviceInfo.getCityId();
        if (callback != null) {
            // The callback gets the current city's id from DeviceInfo, while the label reads the
            // cached "cityname" with a fallback; the two are read separately.
            callback.onCityChanged(cityId);//首次赋值
        }
        // The label uses the cached city name, falling back to the default given here when none is
        // stored.
        textView.setText(ClueTextUtils.safeString(
                BundleStore.getInstance().getString("cityname", "北京")
        ));
    }

    public void openCityPicker(final TextView courseLayout) {

        new ClueTracker.Builder()
                .setSerialId(ClueTextUtils.safeString(serialId))
                .setEventName("chengshiqiehuan")
                .setType(Eventor.Type.CLICK)
                .build()
                .report();

        //调用选择城市接口
        Observable<Intent> cityResult = CarParamsCache.pickCity(
                (Activity) context, "询底价弹窗", cityKey);
        // A null Observable ends the click here, after the tracking event was already reported, so
        // the label and callback stay unchanged.
        if (cityResult == null) {
            return;
        }
        cityResult.subscribe(new ResultCallback() {
            @Override
            public void handleSuccess(Object result) {
                handleIntent((Intent) result);
            }

            public void handleIntent(Intent data) {
                // A result without the city extra, or JSON that parses to null, leaves the label
                // and callback untouched.
                String cityJson = data.getStringExtra(cityKey);
                if (cityJson == null) {
                    return;
                }
                CommonCityBean cityBean = GsonProvider.getGson().fromJson(cityJson, CommonCityBean.class);
                if (cityBean == null) {
                    return;
                }
                // Null fields become empty strings, so the label and onCityChanged never receive
                // null.
                if (cityBean.shortName == null) {
                    cityBean.shortName = "";
                }
                courseLayout.setText(cityBean.shortName);
                if (cityBean.cityId == null) {
                    cityBean.cityId = "";
                }
                String cityId = cityBean.cityId;
                if (callback != null) {
                    callback.onCityChanged(cityId);
                    // onSelectionReset follows onCityChanged, so the receiver already has the new
                    // id when asked to reset.
                    callback.onSelectionReset(CITY_TAG);
                }
            }

            @Override
            public void handleError(Throwable e) {

            }
        });
    }
}
