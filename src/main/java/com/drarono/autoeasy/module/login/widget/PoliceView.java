/*
 * A compound view that shows a consent sentence built from four TextViews: a tip, a
 * service-agreement link, a joining word and a privacy-policy link. setPoliceType fills the texts
 * and click handlers only for TYPE_REGISTER; other types leave the layout's own texts in place.
 * Link taps pass through ClickThrottle and are handed, with a fixed link string, to the caller's
 * UrlClickListener, so the view never opens anything itself. After the next layout pass it
 * measures the whole sentence and, when it is wider than the view, moves the last two parts onto a
 * second row.
 */
package com.drarono.autoeasy.module.login.widget;

import carmodel.presenter.ClickThrottle;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralvadex.libcommon.tools.CommonUtils;
import com.drarono.autoeasy.module.login.R;

public class PoliceView extends RelativeLayout {

    /**
     * Views tv_1 to tv_4 from view_police, in sentence order.
     */
    private TextView tipText;
    private TextView serviceAgreement;
    private TextView andText;
    private TextView privacyPolicy;

    /**
     * Implemented by the host, which decides how to open the given link for the tapped view.
     */
    public interface UrlClickListener {
        void onUrlClick(View view, String url);
    }

    public PoliceView(Context context) {
        this(context, null);
    }

    public PoliceView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PoliceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    private void initViews(Context context) {
        View root = CommonUtils.inflateView(context, R.layout.view_police, this, true);
        tipText = (TextView) root.findViewById(R.id.tv_1);
        serviceAgreement = (TextView) root.findViewById(R.id.tv_2);
        andText = (TextView) root.findViewById(R.id.tv_3);
        privacyPolicy = (TextView) root.findViewById(R.id.tv_4);
    }

    /**
     * Only TYPE_REGISTER has a case in setPoliceType; the login and forget types fall through to
     * the default branch.
     */
    public static final int TYPE_REGISTER = 1;
    public static final int TYPE_LOGIN = 2;
    public static final int TYPE_FORGET = 3;

    /**
     * The listener is captured by both click handlers, so it is kept for as long as the views are.
     */
    public void setPoliceType(int type, @NonNull final UrlClickListener listener) {
        switch (type) {
            case TYPE_REGISTER:
                tipText.setText("未注册将为您创建账号并视为同意");

                serviceAgreement.setText("网络服务协议");
                andText.setText("和");
                privacyPolicy.setText("隐私政策");

                serviceAgreement.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A tap that ClickThrottle reports as a fast repeat is ignored rather than
                        // forwarded.
                        if(!ClickThrottle.isFastClick()) {
                            listener.onUrlClick(v, "ralvadex.yicheapp://drarono.app/comm.webview?url=http://i.m.app.example/AuthenService/Register/Licence.html?from=app");
                        }
                    }
                });

                privacyPolicy.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(!ClickThrottle.isFastClick()) {
                            listener.onUrlClick(v, "ralvadex.yicheapp://drarono.app/comm.webview?url=http://i.m.app.example/AuthenService/Register/PrivacyPolicy.html?from=app");
                        }
                    }
                });
                break;
            default:
                break;
        }
        // Wrap the last two parts onto a second line when the full text does not fit
        privacyPolicy.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed on the first callback so the rules are added once per setPoliceType call
                // instead of on every later layout.
                privacyPolicy.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                // The test string is the four register texts joined, measured with privacyPolicy's
                // paint against this view's width; for example, text measuring 900px in a
                // 720px-wide view triggers the wrap.
                if (privacyPolicy.getPaint().measureText("未注册将为您创建账号并视为同意网络服务协议和隐私政策") > getWidth()) {
                    // The joining word goes under the tip, left-aligned with it, and the policy
                    // link sits to its right on that row; the agreement link stays on the first
                    // row.
                    LayoutParams lp1 = (LayoutParams) andText.getLayoutParams();
                    lp1.addRule(RelativeLayout.BELOW, R.id.tv_1);
                    lp1.addRule(RelativeLayout.ALIGN_LEFT, R.id.tv_1);
                    andText.setLayoutParams(lp1);
                    LayoutParams lp2 = (LayoutParams) privacyPolicy.getLayoutParams();
                    lp2.addRule(RelativeLayout.BELOW, R.id.tv_1);
                    lp2.addRule(RelativeLayout.RIGHT_OF, R.id.tv_3);
                    privacyPolicy.setLayoutParams(lp2);
                }
            }
        });
    }
}
