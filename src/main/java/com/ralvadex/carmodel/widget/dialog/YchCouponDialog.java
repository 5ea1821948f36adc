/*
 * Shows a full-screen, partly transparent dialog presenting one coupon: its name, logo, cover
 * image and amount. The constructor sets up the window and binds the views. bindCoupon must then
 * be called to fill them and store the coupon link. In onViewClicked, two of the three buttons
 * open that link, and every tap closes the dialog.
 */
package com.ralvadex.carmodel.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.support.annotation.NonNull;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.R2;
import com.ralvadex.carmodel.bean.YchCouponBean;
import carmodel.presenter.EventTracker;
import com.ralvadex.carmodel.utils.ImageUrlUtils;
import com.ralvadex.carmodel.utils.PriceParser;
import com.ralvadex.carmodel.utils.SpanUtils;
import com.ralvadex.libcommon.tools.ScreenUtils2;
import com.drarono.root.image.ImageDetaultType;
import carmodel.presenter.ImageLoader;

public class YchCouponDialog extends Dialog{
    /**
     * Used to inflate the layout. onViewClicked casts it to Activity to open the link, so that
     * cast fails unless an Activity was passed.
     */
    private Context          context;
    @BindView(R2.id.iv_car_icon)
    ImageView mIvCarIcon;
    @BindView(R2.id.iv_car_cover)
    ImageView mIvCarCover;
    @BindView(R2.id.tv_coupon_name)
    TextView  mTvCouponName;
    @BindView(R2.id.tv_coupon_money)
    TextView  mTvCouponMoney;

    /**
     * Set by bindCoupon and null until it runs.
     */
    private String couponUrl;

    public YchCouponDialog(@NonNull Context context){
        super(context, R.style.carmodel_dialog_guide);
        this.context = context;
        initWindow();
    }

    private void initWindow(){
        Window window = getWindow();
        // Without a window, the method returns before setting content or binding, so the view
        // fields stay null.
        if(window == null){
            return;
        }
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams attr = window.getAttributes();

        attr.width = ViewGroup.LayoutParams.MATCH_PARENT;
        attr.height = ViewGroup.LayoutParams.MATCH_PARENT;
        // Assigning here replaces every flag already on the window with FLAG_FULLSCREEN alone.
        attr.flags = WindowManager.LayoutParams.FLAG_FULLSCREEN;
        window.setAttributes(attr);
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            // setClipToOutline exists only from Lollipop onward, hence the version check.
            window.getDecorView().setClipToOutline(false);
        }
        // The alpha byte C9 makes the light-grey backdrop partly see-through.
        window.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#C9F8F8F8")));
        Display     display       = window.getWindowManager().getDefaultDisplay();
        int         width         = display.getWidth();
        int         height        = display.getHeight();
        // The content is sized to the full display in pixels, matching the MATCH_PARENT window.
        ViewGroup.LayoutParams params      = new ViewGroup.LayoutParams(width, height);
        View        contentView   = View.inflate(context, R.layout.carmodel_ych_coupon_dialog, null);
        setContentView(contentView, params);
        ButterKnife.bind(this, contentView);
        setCanceledOnTouchOutside(true);
    }

    public void bindCoupon(YchCouponBean coupon){
        mTvCouponName.setText(coupon.pbName);
        ImageLoader.load(ImageUrlUtils.formatImageUrl(coupon.logo, ImageUrlUtils.thumbSuffix))
                .setType(ImageDetaultType.IMGTYPE_LIGHT_SMALL)
                .into(mIvCarIcon);
        ImageLoader.load(coupon.pimg)
                .setType(ImageDetaultType.IMGTYPE_LIGHT_NORMAL)
                .into(mIvCarCover);
        // Only the last character, the currency unit, gets the 18sp size. For example, amount "50"
        // gives "50元" with length 3, so the span covers [2, 3). An empty or null amount leaves the
        // money text untouched.
        if(!TextUtils.isEmpty(coupon.amount)){
            String text = coupon.amount + "元";
            SpannableString span = SpanUtils.setAbsoluteSize(text,text.length() - 1,text.length(), ScreenUtils2.sp2px(getContext(),18.0F));
            mTvCouponMoney.setText(span);
        }
        couponUrl = coupon.murl;
    }

    @OnClick({R2.id.iv_open,R2.id.tv_detail,R2.id.iv_close})
    public void onViewClicked(View view){
        int id = view.getId();
        // Both the open image and the detail text log the same event and open the stored link.
        if(id == R.id.iv_open || id == R.id.tv_detail){
            EventTracker.track("lingqu");
            PriceParser.openUrl((Activity)context,couponUrl);
        }
        // Every click, including close, ends in dismiss.
        dismiss();
    }
}
