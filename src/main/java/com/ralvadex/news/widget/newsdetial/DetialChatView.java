/*
 * Shows a group chat entry card in a news detail list: a count line with its leading characters
 * coloured, a ViewFlipper holding one row per chat message (avatar and text), and an arrow.
 * setDataToView hides the whole card when the data is missing or of the wrong type, when the
 * callback is null, or when the message list is empty. Otherwise it fills the count and rebuilds
 * the flipper's rows. setViewTheme(1) switches to dark colours and sets darkTheme, which later
 * binds read when colouring message text. A tap on the card calls the callback's onChatClick,
 * after a login request if the user is not logged in, and sends a tracking event.
 */
package com.ralvadex.news.widget.newsdetial;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import carmodel.presenter.ResultConsumer;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralvadex.emoji.emojicon.EmojiconTextView;
import com.ralvadex.carmodel.adapter.CollectionUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.libcommon.tools.ColorUtils;
import com.ralvadex.news.R;
import com.ralvadex.news.R2;
import com.ralvadex.news.analytics.AnalyticsTracker;
import com.ralvadex.news.comm.util.ImageLoader;
import com.ralvadex.news.model.cardmodel.INewDetailData;
import com.ralvadex.news.model.cardmodel.INewsDetailView;
import com.ralvadex.news.model.itemmodel.ChatModel;
import com.ralvadex.news.model.itemmodel.NewsDynamicModel;
import com.ralvadex.news.untils.UserManager;
import com.ralvadex.news.untils.LoginHelper;
import com.ralvadex.news.widget.view.CircleImageView;

import io.reactivex.Observable;

public class DetialChatView extends FrameLayout implements INewsDetailView {
    @BindView(R2.id.chat_count)
    TextView mChatCount;
    @BindView(R2.id.filpper_container)
    ViewFlipper mViewFlipper;
    @BindView(R2.id.chat_layout)
    RelativeLayout mChatLayout;
    @BindView(R2.id.im_chat_arrow)
    ImageView mRightArrow;

    /**
     * Context from construction; it is used to inflate message rows and is cast to Activity for
     * the login request.
     */
    private Context context;
    private ChatModel chatModel;
    private NewsDetailCallback actionListener;
    /**
     * Set only by setViewTheme(1) and never reset. Rows bound before that call keep their original
     * text colour.
     */
    private boolean darkTheme;
    /**
     * Length of the raw count string. setChatCountText colours this many leading characters; for
     * example, count "128" colours characters 0 to 3.
     */
    private int chatCountLength;

    public DetialChatView(Context context) {
        super(context);
        init(context);
    }

    public DetialChatView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public DetialChatView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        inflate(getContext(), R.layout.news_chat_view, this);
        ButterKnife.bind(this);
        setPadding(ResourceUtils.dp2px(20), 0, ResourceUtils.dp2px(20), 0);
        setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    @Override
    public void setDataToView(final int pos, INewDetailData data, NewsDetailCallback callback) {
        // Hides the card without updating the stored model or callback.
        if (data == null || !(data instanceof ChatModel) || callback == null) {
            mChatLayout.setVisibility(GONE);
            return;
        }
        this.actionListener = callback;
        chatModel = (ChatModel) data;
        if (chatModel.chat == null || CollectionUtils.isEmpty(chatModel.chat.chatList)) {
            mChatLayout.setVisibility(GONE);
            return;
        }
        mChatLayout.setVisibility(VISIBLE);
        String count = chatModel.chat.cookedNumber;
        // A null or empty count resets chatCountLength to zero.
        chatCountLength = TextUtils.isEmpty(count) ? 0 : count.length();
        // The resource string is formatted with the count, and the first chatCountLength
        // characters of the result get the red colour.
        setChatCountText(String.format(ResourceUtils.getString(R.string.news_detial_chatcount), count), R.color.news_color_FF4B3B);
        // Old items are removed first, so rebinding adds no duplicates and shows the current
        // list of messages.
        mViewFlipper.removeAllViews();
        for (NewsDynamicModel.Msg msg : chatModel.chat.chatList) {
            View view = ResourceUtils.inflate(context, R.layout.news_item_chat_flipper, null);
            CircleImageView logoView = (CircleImageView) view.findViewById(R.id.iv_chatlogo);
            EmojiconTextView chatName = (EmojiconTextView) view.findViewById(R.id.chat_name);
            // The "{0}" placeholder in the logo path is replaced with "120" before the image
            // loads.
            ImageLoader.displayImage(msg.userLogoPath.replace("{0}", "120"), logoView);
            chatName.setText(msg.msg);
            // In the dark theme, message text is drawn white.
            if (darkTheme) {
                chatName.setTextColor(ColorUtils.getColor(R.color.news_comm_color_FFFFFF));
            }
            mViewFlipper.addView(view);
        }
    }

    /**
     * With chatCountLength 0 the text is set without a span. Otherwise characters 0 up to
     * chatCountLength get the given colour.
     */
    private void setChatCountText(String count, int color) {
        SpannableString spannableString = new SpannableString(count);
        if (chatCountLength > 0) {
            spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(color)), 0, chatCountLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        mChatCount.setText(spannableString);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void setViewTheme(int theme) {
        // Only theme 1 is handled. Any other value changes nothing and does not undo an earlier
        // dark switch.
        if (theme == 1) {
            darkTheme = true;
            Resources resources = getResources();
            mChatLayout.setBackgroundResource(R.drawable.news_rectangle_cornners_646464_646464);
            mChatCount.setTextColor(resources.getColor(R.color.news_comm_color_FFFFFF));
            // getText().toString() drops the existing colour span, so the count is re-spanned
            // after the whole text turns white.
            setChatCountText(mChatCount.getText().toString(), R.color.news_color_FF4B3B);
            mRightArrow.setImageDrawable(tintDrawable(resources.getDrawable(R.drawable.news_card_ico_arrow), ColorStateList.valueOf(resources.getColor(R.color.news_comm_color_FFFFFF))));
        }
    }

    /**
     * DrawableCompat.wrap returns a drawable that accepts tint lists on API levels without native
     * tint support. The tint is applied to that wrapper, and the wrapper is returned.
     */
    private Drawable tintDrawable(Drawable drawable, ColorStateList colors) {
        final Drawable wrappedDrawable = DrawableCompat.wrap(drawable);
        DrawableCompat.setTintList(wrappedDrawable, colors);
        return wrappedDrawable;
    }

    @SuppressLint("CheckResult")
    @OnClick(R2.id.chat_layout)
    public void onViewClicked(View view) {
        // Taps before a successful bind are ignored.
        if (actionListener == null) {
            return;
        }
        if (view.getId() == R.id.chat_layout) {
            if (UserManager.getInstance().isLogin()) {
                actionListener.onChatClick(context, chatModel);
            } else {
                // The context must be an Activity here, or the cast throws.
                Observable<Intent> intentObservable = LoginHelper.requestLogin((Activity) context);
                // If no login request is returned, the method returns before the tracking event.
                if (intentObservable == null) {
                    return;
                }

                // onChatClick runs once login produces a result. Login errors are swallowed.
                intentObservable.subscribe(new ResultConsumer<Intent>() {
                    @Override
                    public void accept(Intent intent) throws Exception {
                        actionListener.onChatClick(context, chatModel);
                    }
                }, new ResultConsumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // 登录失败时不做处理
                    }
                });
            }
            // The event is sent right after the login request starts, not after it completes, and
            // is skipped when the model has no chat data.
            if (chatModel.chat == null) {
                return;
            }
            AnalyticsTracker.create()
                    .setChannel("qunliao")
                    .setLinkType("lianjie")
                    .setGroupId(chatModel.chat.groupId)
                    .send();
        }
    }
}
