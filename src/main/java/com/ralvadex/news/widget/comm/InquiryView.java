/*
 * Inquiry row that shows a car series and a phone field that can be masked or shown in plain text,
 * plus a consent line with a link. initView inflates the layout and binds the views. Subclasses
 * then use the protected helpers, which all work on the same EditText, its transformation method
 * and the display icon: prefill, toggle, reset and rebinding of the parent list. Several helpers
 * cast the context to Activity, so the view needs an Activity context.
 */
package com.ralvadex.news.widget.comm;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.HideReturnsTransformationMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewParent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import common.ConfigManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvadex.libcommon.commentsystem.util.ClickableMovementMethod;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.libcommon.tools.StringUtils;
import carmodel.presenter.PhoneValidator;
import com.ralvadex.libcommon.webview.WebViewLauncher;
import com.ralvadex.news.R;
import com.ralvadex.news.R2;
import com.ralvadex.clues.utils.KeyboardUtils;
import com.ralvadex.news.untils.LoginHelper;
import com.ralvadex.news.untils.PhoneMaskTransformation;
import com.ralvadex.news.untils.SimpleTextWatcher;
import com.ralvadex.news.untils.UserManager;
import com.drarono.router.Router;

/**
 * 询价组件
 */
public class InquiryView extends LinearLayout {


    @BindView(R2.id.itemInquiryCarImageIv)
    protected ImageView mCarImageIv;            //车系图片
    @BindView(R2.id.itemInquiryCarTitleTv)
    protected TextView mCarTitleTv;             //车系名称
    @BindView(R2.id.itemInquiryReducePriceTv)
    protected TextView mReducePriceTv;          //降价
    @BindView(R2.id.itemInquiryPhoneNumberEt)
    protected EditText mPhoneNumberEt;         //电话号码
    @BindView(R2.id.itemInquiryPhoneNumberClearIb)
    protected ImageView mPhoneNumberClearIb;    //清除电话号码
    @BindView(R2.id.itemInquiryPhoneNumberDisplayIb)
    protected ImageView mPhoneNumberDisplayIb;  //显示电话号码
    @BindView(R2.id.itemInquiryTipTv)
    protected TextView mInquiryTipTv;           //确认协议
    @BindView(R2.id.itemInquiryTitle)
    protected TextView mInquiryTitleTv;         //询价提示
    @BindView(R2.id.itemInquiryTipCb)
    protected CheckBox mInquiryTipCb;         //电话号码提示
    @BindView(R2.id.news_item_split_line)
    protected View mSplitLine;                  //分隔线

    /**
     * Config key that getInquiryName checks first; a non-empty value stored under it wins over
     * every other source of the name.
     */
    public static final String carParamsNameKey = "CAR_MODEL_CAR_PARAMS_NAME";

    /**
     * Chains down to the three-argument constructor, so initView runs once per instance whichever
     * constructor is used.
     */
    public InquiryView(Context context) {
        this(context, null);

    }

    public InquiryView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InquiryView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Order matters here. Inflating with attachToRoot true adds the children to this view, and
     * ButterKnife.bind needs those children to exist. The text listener comes last because
     * mPhoneNumberEt is null until bind has run.
     */
    protected void initView() {
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        LayoutInflater.from(getContext()).inflate(R.layout.news_itemview_inquiry, this, true);
        setOrientation(VERTICAL);
        setPadding(ResourceUtils.dp2px(20.0F), ResourceUtils.dp2px(12.0F), ResourceUtils.dp2px(20.0F), 0);
        ButterKnife.bind(this);

        mPhoneNumberEt.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every change, including the setText calls made by the helpers below. So
                // the clear button shows whenever the field holds text, masked or not, and hides
                // once it is empty.
                int vis = !StringUtils.isEmpty(s) ? VISIBLE : GONE;
                mPhoneNumberClearIb.setVisibility(vis);
            }
        });

    }

    /**
     * A saved number that is non-empty and passes PhoneValidator is shown masked and made
     * non-focusable until togglePhoneVisibility unmasks it. Any other value leaves the field empty
     * and unmasked, with the hide icon.
     */
    protected void updatePhoneDisplay() {
        String phone = getInquiryPhone();
        if (!StringUtils.isEmpty(phone) && PhoneValidator.isPhoneNumber(phone)) {
            mPhoneNumberDisplayIb.setImageResource(R.drawable.news_input_ico_display);
            mPhoneNumberEt.setText(phone);
            mPhoneNumberEt.setTransformationMethod(new PhoneMaskTransformation());
            mPhoneNumberEt.setFocusable(false);
            mPhoneNumberEt.setFocusableInTouchMode(false);
        } else {
            mPhoneNumberDisplayIb.setImageResource(R.drawable.news_input_ico_hide);
            mPhoneNumberEt.setTransformationMethod(new HideReturnsTransformationMethod());
            mPhoneNumberEt.setText("");
        }
    }

    /**
     * The link covers indexes 3 to 6 of the resource string, since end index 7 is exclusive: four
     * characters. The string needs at least seven characters, or setSpan throws.
     */
    protected void setupInquiryTip() {
        //确认协议部分
        String msg = getResources().getString(R.string.news_inquiry_tip);
        SpannableString spannableString = new SpannableString(msg);
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                WebViewLauncher.open((Activity) getContext(), "http://i.m.carsite.example/AuthenService/Register/PrivacyPolicy.html?from=app");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(getResources().getColor(R.color.news_color_CCCCCC));
                ds.setUnderlineText(true);
            }
        }, 3, 7, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.news_color_646464)), 3, 7, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        // Without this movement method, the TextView ignores taps on a ClickableSpan.
        mInquiryTipTv.setMovementMethod(new ClickableMovementMethod());
        mInquiryTipTv.setText(spannableString);
    }

    /**
     * Gives the field back for typing: no mask, focusable again, focused, with the soft keyboard
     * toggled.
     */
    protected void resetPhoneInput() {
        mPhoneNumberDisplayIb.setImageResource(R.drawable.news_input_ico_hide);
        mPhoneNumberEt.setTransformationMethod(new HideReturnsTransformationMethod());
        mPhoneNumberEt.getText().clear();
        mPhoneNumberEt.setFocusable(true);
        mPhoneNumberEt.setFocusableInTouchMode(true);
        mPhoneNumberEt.requestFocus();
        KeyboardUtils.toggleSoftInput(getContext(), mPhoneNumberEt);
    }

    /**
     * Concatenating with an empty string always yields a String, so a null phone is passed on as
     * the text "null".
     */
    protected void showMessage(String phone, String name) {
        LoginHelper.showMessage(getContext(), phone + "", name);
    }

    /**
     * Does nothing while the field is empty. From masked it goes to plain and editable; otherwise
     * it goes to masked and read-only and hides the keyboard.
     */
    protected void togglePhoneVisibility() {
        if (StringUtils.isEmpty(mPhoneNumberEt.getText().toString())) {
            return;
        }
        if (mPhoneNumberEt.getTransformationMethod() instanceof PhoneMaskTransformation) {
            mPhoneNumberEt.setTransformationMethod(new HideReturnsTransformationMethod());
            mPhoneNumberEt.requestLayout();
            mPhoneNumberDisplayIb.setImageResource(R.drawable.news_input_ico_hide);
            mPhoneNumberEt.setFocusable(true);
            mPhoneNumberEt.setFocusableInTouchMode(true);
        } else {
            mPhoneNumberEt.setTransformationMethod(new PhoneMaskTransformation());
            mPhoneNumberEt.setFocusable(false);
            mPhoneNumberEt.setFocusableInTouchMode(false);
            mPhoneNumberEt.requestLayout();
            mPhoneNumberDisplayIb.setImageResource(R.drawable.news_input_ico_display);
            KeyboardUtils.hideSoftInput(getContext(), mPhoneNumberEt);
        }
    }

    /**
     * Acts only when the direct parent is a RecyclerView that has an adapter; notifyDataSetChanged
     * then rebinds the items.
     */
    protected void refreshParentAdapter() {
        ViewParent parent = getParent();
        if (parent == null || !(parent instanceof RecyclerView)) {
            return;
        }
        RecyclerView.Adapter adapter = ((RecyclerView) parent).getAdapter();
        if (adapter == null) {
            return;
        }
        adapter.notifyDataSetChanged();
        KeyboardUtils.hideSoftInput(getContext(), this);
    }

    /**
     * Asks the clues module through the router for a saved mobile, and falls back to the logged-in
     * user's mobile when that result is null or empty.
     */
    private String getInquiryPhone() {
        String cluesPhone = (String) Router.callMethod()
                .setServicePath("ralvadex://draronoApp/clues.core")
                .setMethodValue("getCluesSaveMobile")
                .addMethodParams("key_activity", (Activity) getContext())
                .execute();
        cluesPhone = StringUtils.isEmpty(cluesPhone) ? UserManager.getInstance().getMobile() : cluesPhone;
        return cluesPhone;
    }

    /**
     * Tries three sources in order: carParamsNameKey, the clues module's saved name, then the
     * logged-in user's name. Each later source is used only when the earlier result is empty.
     */
    protected String getInquiryName() {
        String name = ConfigManager.getString(InquiryView.carParamsNameKey);
        if (StringUtils.isEmpty(name)) {
            name = (String) Router.callMethod()
                    .setServicePath("ralvadex://draronoApp/clues.core")
                    .setMethodValue("getCluesSaveUserName")
                    .addMethodParams("key_activity", (Activity) getContext())
                    .execute();
        }
        name = StringUtils.isEmpty(name) ? UserManager.getInstance().getUserName() : name;
        return name;
    }

    @Override
    protected void onDetachedFromWindow() {
        // Keeps a keyboard opened for the field from staying up after the view leaves the window,
        // for example when it is scrolled out of a list.
        super.onDetachedFromWindow();
        //离开窗口时隐藏键盘
        KeyboardUtils.hideSoftInput(getContext(), this);
    }
}
