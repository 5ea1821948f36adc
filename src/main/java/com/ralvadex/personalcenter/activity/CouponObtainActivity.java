/*
 * Lets the user claim a coupon chosen by the "id" extra. Once the id passes its check, onCreate
 * starts a presenter, sizes a banner image to the screen width and turns part of the agreement
 * text into a link. Tapping the obtain button collects a count from the checkbox, a display name
 * from the login profile, the city and the mobile number, and passes them to the presenter. The
 * presenter answers through isAlive, showDialog and showImage.
 */
package com.ralvadex.personalcenter.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import common.AccountManager;
import core.LocationHelper2;
import core.CouponObtainPresenter;
import core.CouponObtainContract;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.libcommon.tools.ToastUtils;
import com.ralvadex.libcommon.webview.WebViewLauncher;
import com.ralvadex.libcommon.widgets.dialog.DialogBuilder;
import com.ralvadex.libcommon.widgets.dialog.DialogClickListener;
import com.ralvadex.libcommon.widgets.dialog.DialogItem;
import com.ralvadex.personalcenter.base.BasePersonalCenterActivity;
import com.ralvadex.personalcenter.tools.LoginHelper;
import com.sudi.route.annotation.IntentParam;
import com.drarono.autofast.R;
import carmodel.presenter.ImageLoader;

public class CouponObtainActivity extends BasePersonalCenterActivity implements CouponObtainContract.CouponView {

    @BindView(R.layout.carmodel_homeheader_tool_box)
    ImageView ivImage;
    @BindView(R.layout.carmodel_view_wheel_date_picker)
    TextView tvObtain;
    @BindView(R.layout.carmodel_activity_invoice_publish)
    CheckBox cbGrant2;
    @BindView(R.layout.carmodel_view_car_brandlist_hot_brand)
    TextView tvAgreement;

    /**
     * Created only after couponId passes the check, so it stays null on the early-exit path.
     */
    private CouponObtainContract.CouponPresenter presenter;
    @IntentParam(key = "id")
    int couponId;

    public static void start(Context context, int id) {
        Intent starter = new Intent(context, CouponObtainActivity.class);
        starter.putExtra("id", id);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A zero or negative id, including the default when no extra arrived, shows a toast and
        // closes the screen before any presenter or layout is set up.
        if (couponId <= 0) {
            ToastUtils.show("没有对应的carId");
            finish();
            return;
        }

        titleStyle().defaultStyle();
        presenter = new CouponObtainPresenter(this);
        presenter.start();

        setContentView(com.ralvadex.personalcenter.R.layout.personcenter_activity_coupon_obtain);
        loadImage();
        setupAgreement();
    }

    private void loadImage() {
        ImageLoader.load("")
                .placeholder(com.ralvadex.personalcenter.R.drawable.personcenter_d_gray_f8_holder)
                .into(ivImage);

        // height follows a 375:420 width-to-height ratio of the screen width
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) ivImage.getLayoutParams();
        // Multiplying before dividing keeps precision. A 1080 px wide screen gives 1080 * 420 /
        // 375 = 1209 px, because integer division drops the .6.
        params.height = ResourceUtils.getScreenWidth() * 420 / 375;
        ivImage.setLayoutParams(params);
    }

    private void setupAgreement() {
        // The tip string must be at least 16 characters long, or setSpan throws.
        SpannableString sp = new SpannableString(getString(com.ralvadex.personalcenter.R.string.personcenter_coupon_agreement_tips));
        // Characters 7 through 15 become the link. SPAN_INCLUSIVE_EXCLUSIVE means text inserted at
        // the span's start joins it, but text inserted at its end does not.
        sp.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(true);
                // The color resource is looked up again on every redraw of the span.
                ds.setColor(getResources().getColor(com.ralvadex.personalcenter.R.color.personcenter_color_a7));
            }

            @Override
            public void onClick(View widget) {
                // Opens the statement page in the app's web view.
                WebViewLauncher.open(CouponObtainActivity.this, "https://h5.app.example/htmls/member/statement.html");
            }
        }, 7, 16, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tvAgreement.setText(sp);
    }

    @OnClick(2131493442)
    void onClick(View view) {
        // The handler can receive any bound view, but it acts only on the obtain button.
        if (view == tvObtain) {
            AccountManager.checkLogin();
            // number is 2 when cbGrant2 is checked and 1 otherwise.
            int number = cbGrant2.isChecked() ? 2 : 1;
            String userName = "网友";
            // The name is chosen in this order: surname plus a title picked by gender (1 gives 先生,
            // any other value gives 女士), then the nickname, then the default 网友. For example, an
            // empty surname with the nickname "abc" yields "abc".
            if (!TextUtils.isEmpty(LoginHelper.getSurname())) {
                userName = LoginHelper.getSurname() + (LoginHelper.getGender() == 1 ? "先生" : "女士");
            } else if (!TextUtils.isEmpty(LoginHelper.getNickName())) {
                userName = LoginHelper.getNickName();
            }
            presenter.obtainCoupon(number, LocationHelper2.getCityId(), this.couponId, LoginHelper.getMobile(), userName);
        }
    }

    @Override
    public boolean isAlive() {
        // Returns false as soon as finish has been called, even before the activity is destroyed.
        return !isFinishing();
    }

    @Override
    public void showDialog(String title, String message) {
        // A one-button dialog. Tapping 知道了 dismisses it and also closes the activity, so any
        // message shown here ends the screen.
        DialogBuilder.builder()
                .setTitle(title)
                .setMessage(message)
                .setButtons(new DialogItem[]{new DialogItem() {
                    @Override
                    public DialogClickListener clickListener() {
                        return new DialogClickListener() {
                            @Override
                            public void onClick(Dialog dialog) {
                                dialog.dismiss();
                                finish();
                            }
                        };
                    }

                    @Override
                    public String text() {
                        return "知道了";
                    }
                }})
                .build(this)
                .show();
    }

    @Override
    public void onObtainSuccess() {

    }

    @Override
    public void showImage(String url) {
        // Replaces the banner with the given url, showing the same placeholder until it loads.
        ImageLoader.load(url)
                .placeholder(com.ralvadex.personalcenter.R.drawable.personcenter_d_gray_f8_holder)
                .into(ivImage);
    }
}
