/*
 * Turns a CheckBox into a consent line: agreement text followed by an underlined, clickable
 * protocol title, with a custom drawable as the box. bindPrivacyProtocol and bindCustomProtocol
 * each build that text, turn on link handling, and route both link taps and check changes to one
 * OnProtocolActionListener. Each returns this so calls can be chained. The box starts checked, and
 * isAgreed just reports the checked state. Calling a bind method again replaces the text and the
 * checked-change listener.
 */
package zenderio.github.commoncm.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.annotation.NonNull;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.scwang.smartrefresh.layout.util.DensityUtil;

import zenderio.github.commoncm.R;

public class FormProtocolCheckBox extends CheckBox {
    /**
     * Resource string read once in initView. Each bind method puts it before the title and uses
     * its length as the span offset.
     */
    private String agreementText;
    private final String protocolTitle = "《隐私协议》";
    private final Context context;
    private OnProtocolActionListener protocolListener;
    public FormProtocolCheckBox(Context context) {
        this(context, null);
    }

    public FormProtocolCheckBox(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FormProtocolCheckBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }
    private void initView(){
        setTextSize(12);
        setTextColor(context.getResources().getColor(R.color.commoncm_c_646464));
        agreementText = context.getResources().getString(R.string.commoncm_read_and_agree);
        setClickable(true);
        // Starts checked, so isAgreed returns true until the user unchecks the box.
        setChecked(true);
        // The standard button is removed, and the selector drawable is shown as the left compound
        // drawable instead. setCompoundDrawables needs explicit bounds, which are set here to 40
        // by 40 pixels.
        setButtonDrawable(null);
        Drawable drawable = getResources().getDrawable(R.drawable.commoncm_selector_form_protocol_checkbox_button) ;
        drawable.setBounds(0, 0, 40, 40);
        setCompoundDrawables(drawable, null, null, null);
        setCompoundDrawablePadding(DensityUtil.dp2px(8));
    }

    /**
     * Swaps the left drawable for the push variant, keeping the same bounds and padding; the text
     * and listeners stay as they are.
     */
    public void setPushDrawable(){
        Drawable drawable = getResources().getDrawable(R.drawable.commoncm_selector_form_protocol_checkbox_button_push) ;
        drawable.setBounds(0, 0, 40, 40);
        setCompoundDrawables(drawable, null, null, null);
        setCompoundDrawablePadding(DensityUtil.dp2px(8));
    }


    /**
     * check whether the protocol is agreed
     * @return isAgreed
     */
    public boolean isAgreed(){
        return isChecked();
    }

    /**
     * default privacy protocol link
     * @param lis ClickLis
     */
    public FormProtocolCheckBox bindPrivacyProtocol(final OnProtocolActionListener lis){
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder(agreementText);
        stringBuilder.append(protocolTitle);
        // The color span covers the whole title. With an agreementText of length 10 and the
        // 6-character title, it runs from 10 to 16.
        stringBuilder.setSpan(
                new ForegroundColorSpan(context.getResources().getColor(R.color.commoncm_c_222222)),
                agreementText.length(), stringBuilder.length(),
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        );
        // In the same example the clickable span runs from 11 to 15, which covers only the four
        // characters inside the brackets.
        stringBuilder.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(true);
                ds.setColor(context.getResources().getColor(R.color.commoncm_c_222222));
            }

            @Override
            public void onClick(@NonNull View widget) {
                // Cancels the view's pending click so that tapping the link does not also toggle
                // the checkbox. The call is available only from KitKat on.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    widget.cancelPendingInputEvents();
                }
                if (lis != null){
                    lis.onLinkClick(widget, "http://privacy.example/AuthenService/Register/PrivacyPolicy.html?from=app");
                }
            }
            //clickable part skips the title's first and last character
        }, agreementText.length() + 1, stringBuilder.length() - 1,Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        // LinkMovementMethod is what lets the ClickableSpan receive taps inside this TextView.
        setMovementMethod(LinkMovementMethod.getInstance());
        setText(stringBuilder);
        // Replaces any earlier checked-change listener. If lis is null, changes are simply not
        // reported.
        setOnCheckedChangeListener(new OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (lis != null){
                    lis.onProtocolCheckedChanged(buttonView, isChecked);
                }
            }
        });
        return this;
    }

    /**
     * custom protocol url link
     * @param lis ClickListener
     */
    public FormProtocolCheckBox bindCustomProtocol(@NonNull String title, @NonNull final String url, final OnProtocolActionListener lis){
        // Any exception while building is caught, and this is still returned. For example, a title
        // shorter than two characters makes the clickable range end before it starts. setSpan then
        // throws before setText runs, so the previous text and listeners remain.
        try{
            SpannableStringBuilder stringBuilder = new SpannableStringBuilder(agreementText);
            stringBuilder.append(title);
            stringBuilder.setSpan(
                    new ForegroundColorSpan(context.getResources().getColor(R.color.commoncm_c_222222)),
                    agreementText.length(), stringBuilder.length(),
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE
            );
            stringBuilder.setSpan(new ClickableSpan() {
                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setUnderlineText(true);
                    ds.setColor(context.getResources().getColor(R.color.commoncm_c_222222));
                }

                @Override
                public void onClick(@NonNull View widget) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        widget.cancelPendingInputEvents();
                    }
                    if (lis != null){
                        lis.onLinkClick(widget, url);
                    }
                }
                //clickable part skips the title's first and last character
            }, agreementText.length() + 1, stringBuilder.length() - 1,Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            setMovementMethod(LinkMovementMethod.getInstance());
            setText(stringBuilder);
            setOnCheckedChangeListener(new OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (lis != null){
                        lis.onProtocolCheckedChanged(buttonView, isChecked);
                    }
                }
            });
        }catch (Exception e){

        }
        return this;
    }
    /**
     * Sets the given text as it is, without adding spans, a movement method or listeners.
     */
    public FormProtocolCheckBox setProtocolText(SpannableStringBuilder builder){
       setText(builder);
       return this;
    }


    /**
     * onLinkClick receives the tapped view and the URL bound to the title, and
     * onProtocolCheckedChanged receives each change of the checked state.
     */
    public interface OnProtocolActionListener{
        void onLinkClick(View v, String url);
        void onProtocolCheckedChanged(View v, boolean isChecked);
    }
}
