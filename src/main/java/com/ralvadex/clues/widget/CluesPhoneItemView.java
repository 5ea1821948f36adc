/*
 * A phone-number row that inflates its layout in the constructor and is filled later by bindData.
 * bindData stores the context and callback first, then bindPhone fills the EditText. On the first
 * bind only, an empty phone falls back to a value kept in the CluesBundle store, then to the
 * cached car params. The chosen number is also written to the static PhoneInputHelper.realMobile,
 * and an input state is applied. Click listeners send tracking events, forward safety-icon taps to
 * the callback and, when enabled, open CluesDriverTestAvtivity.
 */
package com.ralvadex.clues.widget;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import bdp.ClueItemCallback;

import com.ralvadex.clues.CluesBundle;
import com.ralvadex.clues.R;
import com.ralvadex.clues.bean.CluesUserInfo;
import com.ralvadex.clues.utils.CarParamsCache;
import com.ralvadex.clues.utils.PhoneInputHelper;
import com.ralvadex.clues.utils.ClueTextUtils;
import com.ralvadex.clues.utils.ClueTracker;
import com.ralvadex.clues.view.activity.CluesDriverTestAvtivity;
import com.ralvadex.data.Eventor;
import com.ralvadex.libcommon.tools.StringUtils;
import com.ralvadex.libcommon.tools.BundleStore;

/**
 * describe: 线索填充手机独立View
 *
 */

public class CluesPhoneItemView extends LinearLayout {

    /**
     * Null until bindData runs; bindPhone and the container's click listener use this value rather
     * than getContext().
     */
    Context context;
    private View rootView;
    private LinearLayout phoneContentView;
    EditText mobileEditText;
    ImageView phoneCloseView;
    private ImageView safetyIconView;
    private ClueItemCallback phoneCallback;
    private LinearLayout yysjContainer;
    private TextView yysjTextView;
    /**
     * Stays true until the first bindData finishes, so the stored-number fallback in bindPhone can
     * apply only on that first call.
     */
    private boolean firstBind = true;

    public CluesPhoneItemView(Context context) {
        this(context, null);
    }

    public CluesPhoneItemView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The other two constructors chain here, so the child views are always looked up before
     * bindData can be called.
     */
    public CluesPhoneItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        // Passing this as the root attaches the layout to this LinearLayout, and the returned view
        // is this view itself.
        rootView = View.inflate(getContext(), R.layout.clues_mobile_item, this);
        mobileEditText = (EditText) rootView.findViewById(R.id.clues_edittext_mobile);
        phoneCloseView = (ImageView) rootView.findViewById(R.id.clues_iv_phone_close);
        safetyIconView = (ImageView) rootView.findViewById(R.id.clues_iv_anquan);
        phoneContentView = (LinearLayout) rootView.findViewById(R.id.clues_ll_phone_content);
        yysjContainer = (LinearLayout) rootView.findViewById(R.id.clues_show_yysj);
        yysjTextView = (TextView) rootView.findViewById(R.id.clues_tv_yysj);
    }


    /**
     * userInfo must be non-null because its fields are read directly. Calling this again replaces
     * every click listener and rebinds the phone.
     */
    public void bindData(Context context, final CluesUserInfo userInfo, ClueItemCallback callback) {
        // Both fields must be set before bindPhone, which passes them to the callback and to
        // PhoneInputHelper.
        this.context = context;
        this.phoneCallback = callback;

        String phone = userInfo.phone;
        bindPhone(mobileEditText, phoneCloseView, phone);

        boolean showYysj = userInfo.showYysj;
        String yysjText = userInfo.yysjText;
        if (showYysj) {
            yysjContainer.setVisibility(View.VISIBLE);
            yysjContainer.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    ClueTracker.track("quanyishuoming");
                    // Starts the activity from the context given to the latest bindData call.
                    Intent intent = new Intent(CluesPhoneItemView.this.context, CluesDriverTestAvtivity.class);
                    CluesPhoneItemView.this.context.startActivity(intent);
                }
            });
            yysjTextView.setText(yysjText);
        } else {
            yysjContainer.setVisibility(View.GONE);
        }

        mobileEditText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                new ClueTracker.Builder()
                        .setSerialId(ClueTextUtils.getSerialIdText(userInfo.serialId))
                        .setElement("shoujihao")
                        .setEventType(Eventor.Type.CLICK)
                        .build()
                        .send();

            }
        });
        safetyIconView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                new ClueTracker.Builder()
                        .setPage("car_model")
                        .setSerialId(ClueTextUtils.getSerialIdText(userInfo.serialId))
                        .setElement("shoujihaobaomi")
                        .setEventType(Eventor.Type.CLICK)
                        .build()
                        .send();
                if (phoneCallback != null) {
                    // Hands the phone content row and the icon to the callback with an empty
                    // string as the first argument; nothing happens when no callback was given.
                    phoneCallback.onSafetyClick("", phoneContentView, safetyIconView);
                }

            }
        });
        // From now on, rebinding with an empty phone leaves the field empty instead of reloading
        // the stored number.
        this.firstBind = false;
    }

    /**
     * The callback sees the phone exactly as passed in, before any fallback is applied.
     */
    private void bindPhone(EditText editText, ImageView closeImg, String phone) {
        if (phoneCallback != null) {
            phoneCallback.onPhoneChanged(editText, phone);
        }
        PhoneInputHelper.bind(context, editText, closeImg, phoneCallback);
        // Example: the phone is empty, the bundle value is empty and the cache has params with a
        // mobile. The cached mobile is then shown.
        if (StringUtils.isEmpty(phone) && firstBind) {
            phone = BundleStore.get(CluesBundle.class).getString("CAR_CLUES_CAR_PARAMS_MOBILE");
            // phone为空时取之前的手机号
            if (StringUtils.isEmpty(phone)) {
                if (CarParamsCache.hasCarParams()) {
                    phone = CarParamsCache.getMobile();
                    if (StringUtils.isEmpty(phone)) {
                        // Within the fallback, a missing number ends up as an empty string.
                        phone = "";
                    }
                } else {
                    phone = "";
                }
            }
        }
        editText.setText(phone);
        // This is a static field, so the most recently bound view decides its value for every
        // instance.
        PhoneInputHelper.realMobile = phone;
        // State 0 is applied for a non-empty number and state 1 for an empty one.
        if (!StringUtils.isEmpty(phone)) {
            PhoneInputHelper.applyState(context, editText, 0);
        } else {
            PhoneInputHelper.applyState(context, editText, 1);
        }
    }


}
