/*
 * Builds a TextView's agreement sentence from three parts: a mode-dependent leading phrase, two
 * clickable link phrases, and a connecting phrase between the links. setAgreementText fills one
 * SpannableStringBuilder. Before appending each link's text it records the current length, then
 * spans from that offset to the new end. Each link's click passes through
 * ClickThrottle.isFastClick and then reaches the caller's listener with that link's fixed target
 * string. The TextView gets LinkMovementMethod so the ClickableSpans receive taps.
 */
package carmodel.presenter;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.TextView;

import com.drarono.autoeasy.module.login.R;

/**
 * 类的用途 协议文字处理
 */
public class AgreementTextHelper {
    /**
     * Mode values for setAgreementText. Mode 4 uses a literal phrase, and any value outside 1 to 4
     * takes the login wording through the default branch.
     */
    public static final int MODE_LOGIN = 1;
    public static final int MODE_REGISTER = 2;
    public static final int MODE_BIND = 3;
    public static final int MODE_UNREGISTERED = 4;

    /**
     * Called from a link's onClick with the tapped view and that link's fixed target string. The
     * one listener serves both links.
     */
    public interface OnUrlClickListener {
        void onUrlClick(View widget, String url);
    }

    public static void setAgreementText(@NonNull TextView tvAgreement, int textMode, @NonNull OnUrlClickListener urlClickListener) {
        int linkColor = AppResources.getInstance().getColor(R.color.login_tip);
        Context context = tvAgreement.getContext();

        SpannableStringBuilder ssb = new SpannableStringBuilder();

        switch (textMode) {
            case MODE_BIND:
                ssb.append(context.getString(R.string.login_bind));
                ssb.append(context.getString(R.string.login_as_agree));
                break;
            case MODE_REGISTER:
                ssb.append(context.getString(R.string.login_register));
                ssb.append(context.getString(R.string.login_as_agree));
                break;
            case MODE_UNREGISTERED:
                // Literal text instead of a string resource, and unlike the other modes no
                // login_as_agree phrase follows it.
                ssb.append("未注册将为您创建账号并视为同意");
                break;
            case MODE_LOGIN:
            default:
                ssb.append(context.getString(R.string.login_login));
                ssb.append(context.getString(R.string.login_as_agree));
                break;
        }

        // The offset is taken before appending, so the span covers exactly the link text. For
        // example, a 10-char prefix and a 6-char link give the range 10 to 16.
        int startPoint = ssb.length();
        ssb.append(context.getString(R.string.login_network_service_protocol));
        ClickableSpan span = new ClickableSpan() {
            // The empty override drops ClickableSpan's default link color and underline. This link
            // is styled instead by the UnderlineSpan and ForegroundColorSpan set on the same range
            // below.
            @Override
            public void updateDrawState(TextPaint ds) {
            }

            @Override
            public void onClick(View widget) {
                if (!ClickThrottle.isFastClick()) {
                    urlClickListener.onUrlClick(widget, "exampleapp://app.example/comm.webview?url=http://m.example/AuthenService/Register/Licence.html?from=app");
                }
            }
        };

        // SPAN_POINT_MARK is exclusive at both ends, so the connecting text appended next is not
        // pulled into the link, underline or color.
        ssb.setSpan(span, startPoint, ssb.length(), Spanned.SPAN_POINT_MARK);
        ssb.setSpan(new UnderlineSpan(), startPoint, ssb.length(), Spanned.SPAN_POINT_MARK);
        ssb.setSpan(new ForegroundColorSpan(linkColor), startPoint, ssb.length(), Spanned.SPAN_POINT_MARK);
        ssb.append(context.getString(R.string.login_and));

        int secondStartPoint = ssb.length();
        ssb.append(context.getString(R.string.login_privacy_policy));
        span = new ClickableSpan() {
            // This link paints itself here, with linkColor and an underline, so it needs no extra
            // spans.
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(linkColor);
                ds.setUnderlineText(true);
            }

            @Override
            public void onClick(View widget) {
                if (!ClickThrottle.isFastClick()) {
                    urlClickListener.onUrlClick(widget, "exampleapp://app.example/comm.webview?url=http://m.example/AuthenService/Register/PrivacyPolicy.html?from=app");
                }
            }
        };

        ssb.setSpan(span, secondStartPoint, ssb.length(), Spanned.SPAN_POINT_MARK);
        // Without LinkMovementMethod the TextView ignores ClickableSpan taps. The transparent
        // highlight stops the tapped range from being tinted.
        tvAgreement.setMovementMethod(LinkMovementMethod.getInstance());
        tvAgreement.setHighlightColor(Color.TRANSPARENT);
        tvAgreement.setText(ssb);
    }
}
