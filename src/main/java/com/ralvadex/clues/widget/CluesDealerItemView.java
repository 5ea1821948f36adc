/*
 * Draws the dealer row of the clue form from a DealerSelectBean and decides whether a tap may open
 * dealer selection. bindData sets the summary text and hint, shows or hides the arrow, and hands
 * the list to SelectDealerLinearLayout. It wires both the row and that layout's more-click to
 * onDealerClick, except when hint text is present and no dealer is chosen. selectCity opens a city
 * picker through CarParamsCache and reports the chosen city id to the callback, followed by a
 * selection reset.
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
import com.ralvadex.clues.bean.DealerSelectBean;
import com.ralvadex.clues.bean.GetVendorListBean;
import com.ralvadex.clues.utils.CarParamsCache;
import com.ralvadex.clues.utils.ClueTextUtils;
import com.ralvadex.clues.utils.ClueTracker;
import com.ralvadex.clues.utils.DeviceInfo;
import carmodel.presenter.GsonProvider;
import com.ralvadex.data.Eventor;
import com.ralvadex.libcommon.locate.model.CommonCityBean;
import com.ralvadex.libcommon.tools.BundleStore;
import com.ralvadex.carmodel.adapter.CollectionUtils;
import com.ralvadex.libcommon.tools.StringUtils;

import io.reactivex.Observable;

import java.util.List;

public class CluesDealerItemView extends LinearLayout {

    Context context;
    TextView dealerText;
    private View rootView;
    private View arrowView;

    /**
     * The picker request and the result lookup both use this extra key, so the same string must be
     * used on both sides for the chosen city to be read back.
     */
    private final String cityKey = "KEY_CITY";
    private ClueItemCallback listener;

    String cityId = "";

    public CluesDealerItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public CluesDealerItemView(Context context) {
        this(context, null);
    }

    public CluesDealerItemView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }


    private void initView() {
        rootView = View.inflate(getContext(), R.layout.clues_dealer_item, this);
        dealerText = (TextView) rootView.findViewById(R.id.clues_textview_dealer);
        arrowView = rootView.findViewById(R.id.clues_iv_jiantou);
    }

    public void bindData(Context context, DealerSelectBean bean, final ClueItemCallback listener) {
        this.context = context;
        this.listener = listener;

        List<GetVendorListBean> dealerSelectList = bean.mDealerSelectList;
        String hihtText = bean.hihtText;
        // The arrow is made visible at the start of every bind, so a reused view that was bound in
        // hint-only mode gets it back; only the hint branch below hides it again.
        arrowView.setVisibility(VISIBLE);
        if (!CollectionUtils.isEmpty(dealerSelectList)) {
            // Example: with three dealers selected, the count format is filled with 3. The hint is
            // left untouched, and it is hidden behind the non-empty text.
            dealerText.setText(String.format("已选择%d家", dealerSelectList.size()));
        } else {
            dealerText.setText("");
            if (!StringUtils.isEmpty(hihtText)) {
                dealerText.setHint("易车将为您匹配合适经销商");
                arrowView.setVisibility(GONE);
            } else {
                dealerText.setHint("请选择经销商");
            }
        }

        // This condition matches the branch above that hid the arrow: hint text is present and no
        // dealers are chosen.
        if (!StringUtils.isEmpty(hihtText) && CollectionUtils.isEmpty(dealerSelectList)) {
            // Dealer selection is disabled while the hint is shown
            rootView.findViewById(R.id.clues_ll_dealer_item).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
            SelectDealerLinearLayout dealerLinearLayout = rootView.findViewById(R.id.clues_dealer_linear);
            dealerLinearLayout.setDealers(dealerSelectList, bean.from);
            dealerLinearLayout.setOnClickMoreDataListener(new SelectDealerLinearLayout.OnClickMoreDataListener() {
                @Override
                public void onMoreClick() {

                }
            });
        } else {
            // In every other case, the row and the dealer layout's more button lead to the same
            // onDealerClick, which is read from the field at tap time.
            rootView.findViewById(R.id.clues_ll_dealer_item).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (CluesDealerItemView.this.listener != null) {
                        CluesDealerItemView.this.listener.onDealerClick();
                    }
                }
            });
            SelectDealerLinearLayout dealerLinearLayout = rootView.findViewById(R.id.clues_dealer_linear);
            dealerLinearLayout.setDealers(dealerSelectList, bean.from);
            dealerLinearLayout.setOnClickMoreDataListener(new SelectDealerLinearLayout.OnClickMoreDataListener() {
                @Override
                public void onMoreClick() {
                    if (CluesDealerItemView.this.listener != null) {
                        CluesDealerItemView.this.listener.onDealerClick();
                    }
                }
            });
        }
    }

    private void loadCity(TextView textView) {
        String currentCityId = DeviceInfo.getCityId();
        if (listener != null) {
            listener.onCityChanged(currentCityId);
        }
        textView.setText(ClueTextUtils.orEmpty(BundleStore.getInstance().getString("cityname", "北京")));
    }

    public void selectCity(final TextView textView) {
        // The click is tracked before the picker is requested, so it is sent even when the call
        // returns early below.
        new ClueTracker.Builder().id(ClueTextUtils.orEmpty(cityId)).event("chengshiqiehuan").type(Eventor.Type.CLICK).build().send();
        // context comes from the last bindData call and must be an Activity for this cast.
        Observable<Intent> city = CarParamsCache.requestCity((Activity) context, "询底价弹窗", cityKey);
        // A null return ends the call without subscribing, so the label and the callback stay
        // unchanged.
        if (city == null) {
            return;
        }
        city.subscribe(new ResultCallback() {
            @Override
            public void handleSuccess(Object result) {
                onCityResult((Intent) result);
            }

            public void onCityResult(Intent intent) {
                String cityInfoStr = intent.getStringExtra(cityKey);
                // The result carries the city as JSON under cityKey. A missing extra, or JSON that
                // parses to null, ends the handler without touching the text or the callback.
                if (cityInfoStr == null) {
                    return;
                }
                CommonCityBean cityInfo = GsonProvider.gson().fromJson(cityInfoStr, CommonCityBean.class);
                if (cityInfo == null) return;

                // Null name and id are replaced with empty strings, so the label and onCityChanged
                // get non-null values from here on.
                if (cityInfo.shortName == null) {
                    cityInfo.shortName = "";
                }
                textView.setText(cityInfo.shortName);
                if (cityInfo.cityId == null) {
                    cityInfo.cityId = "";
                }
                String selectedCityId = cityInfo.cityId;
                if (listener != null) {
                    listener.onCityChanged(selectedCityId);

                    // onSelectionReset with an empty string is sent after onCityChanged, so the
                    // callback sees the city change before the reset.
                    listener.onSelectionReset("");
                }
            }

            @Override
            public void handleError(Throwable e) {
            }
        });
    }


}
