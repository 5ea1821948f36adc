/*
 * Renders one message as a list row, binding a UserMessagesModel into an inflated layout and
 * opening its link on tap. bind chooses a section by message type: types 101, 102 and 103 use the
 * bottom card, whose title and body come from splitting the content at a "##" marker. Other types
 * use the top section, with an optional first image and the content followed by coloured link
 * text. Both paths then fill the avatar, relative time and user name. Taps on the content, image
 * or card call openUrlSchema, which marks the message read, re-runs bind on the same position and
 * routes to the message's urlSchema.
 */
package com.ralvadex.msgcenter.view.msg;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralvadex.carmodel.adapter.CollectionUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.libcommon.tools.UrlRouter;
import com.ralvadex.libcommon.tools.ColorUtils;
import com.ralvadex.msgcenter.R;
import com.ralvadex.msgcenter.model.UserMessagesModel;
import carmodel.presenter.ImageLoader;

import java.util.Collection;
import java.util.Date;

/**
 * 消息展示。
 */

public class SystemMessageView extends RelativeLayout implements View.OnClickListener, ListItemView<UserMessagesModel> {

    ImageView msgImage;
    ImageView userImage;
    ImageView unreadIcon;
    TextView msgContent;
    TextView userNameText;
    TextView msgTime;
    TextView replySignText;//已回复标签
    TextView replyText;//需要回复标签

    LinearLayout topLayout;
    RelativeLayout bottomLayout;
    TextView tvName;
    TextView tvContent;
    TextView tvDetail;
    private UserMessagesModel message;

    public SystemMessageView(Context context) {
        super(context);
        initViews();
    }

    public SystemMessageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public SystemMessageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        inflate(getContext(), R.layout.msg_view_item_stsmsg, this);
        // Padding is 20 dp left and right, 24 dp top and none at the bottom.
        setPadding(ResourceUtils.dp2px(20.0F), ResourceUtils.dp2px(24.0F), ResourceUtils.dp2px(20.0F), 0);
        msgImage = (ImageView) findViewById(R.id.msg_image);
        userImage = (ImageView) findViewById(R.id.user_image);

        msgContent = (TextView) findViewById(R.id.msg_content);
        userNameText = (TextView) findViewById(R.id.user_name);
        msgTime = (TextView) findViewById(R.id.msg_time);

        topLayout = (LinearLayout) findViewById(R.id.msgcenter_top_ll_id);
        bottomLayout = (RelativeLayout) findViewById(R.id.msgcenter_bottom_ll_id);
        tvName = (TextView) findViewById(R.id.msgcenter_tv_name);
        tvContent = (TextView) findViewById(R.id.msgcenter_tv_content);
        tvDetail = (TextView) findViewById(R.id.msgcenter_tv_detail);

        replySignText = (TextView) findViewById(R.id.msg_reply_sign);
        replyText = (TextView) findViewById(R.id.msg_tv_reply);
        unreadIcon = (ImageView) findViewById(R.id.msg_unread_count_iv);
    }

    @Override
    public void bind(int pos, UserMessagesModel message) {
        if (null == message) {
            return;
        }

        this.message = message;
        // The position is stored on the model so openUrlSchema can re-bind the same row after
        // marking it read.
        this.message.pos = pos;

        // Only an unRead value of exactly 1 shows the unread dot; any other value hides it.
        if (this.message.unRead == 1) {
            unreadIcon.setVisibility(VISIBLE);
        } else {
            unreadIcon.setVisibility(GONE);
        }

        // Reply labels are hidden on every bind so a reused row does not keep labels from an
        // earlier message.
        setRepliedVisibility(GONE);
        replyText.setVisibility(GONE);

        if (this.message.msgType == 101 || this.message.msgType == 102 || this.message.msgType == 103) {
            topLayout.setVisibility(GONE);
            bottomLayout.setVisibility(VISIBLE);
            // Content "Order shipped  ##Arrives tomorrow" gives the title "Order shipped" and the
            // body "Arrives tomorrow"; content with no whitespace before "##" stays a single
            // title-only element, and null or empty content hides both texts.
            String[] strings = splitContent(this.message.content);
            if (!TextUtils.isEmpty(this.message.urlText)) {
                tvDetail.setVisibility(VISIBLE);
                tvDetail.setText(this.message.urlText);
            } else {
                tvDetail.setVisibility(GONE);
            }
            if (strings != null) {
                if (strings.length == 1) {
                    tvContent.setVisibility(GONE);
                    tvName.setVisibility(VISIBLE);
                    tvName.setText(strings[0]);
                } else {
                    tvContent.setVisibility(VISIBLE);
                    tvName.setVisibility(VISIBLE);
                    tvName.setText(strings[0]);
                    tvContent.setText(strings[1]);
                }
            } else {
                tvContent.setVisibility(GONE);
                tvName.setVisibility(GONE);
            }

        } else {
            topLayout.setVisibility(VISIBLE);
            if (this.message.msgType == 2001) {
                replyText.setVisibility(GONE);
            }
            bottomLayout.setVisibility(GONE);
            // Only the first image is shown, and only when its URL is non-empty; otherwise the
            // image view is hidden.
            if (CollectionUtils.isEmpty((Collection) message.images)) {
                msgImage.setVisibility(View.GONE);
            } else {
                UserMessagesModel.MsgImage image = message.images.get(0);

                if (null != image) {

                    if (!TextUtils.isEmpty(image.imageUrl)) {
                        msgImage.setVisibility(View.VISIBLE);
                        ImageLoader.load(image.imageUrl).into(msgImage);
                    } else {
                        msgImage.setVisibility(View.GONE);
                    }
                } else {
                    msgImage.setVisibility(View.GONE);
                }
            }
            msgContent.setText(buildContentText(this.message));

        }
        // The "{0}" placeholder in the avatar URL is filled with 120 and written back to the
        // model, so later binds find nothing left to replace.
        if (!TextUtils.isEmpty(this.message.userAvatar) && this.message.userAvatar.contains("{0}")) {
            this.message.userAvatar = this.message.userAvatar.replace("{0}", "120");
        }

        ImageLoader.load(this.message.userAvatar).circleCrop(true).into(userImage);
        // createTime is handed to Date as milliseconds since the epoch.
        msgTime.setText(com.ralvadex.libcommon.widgets.ptr.PtrUtils.formatRelativeTime(new Date(message.createTime)));
        userNameText.setText(message.userName);

        // Listeners are set on every bind; onClick ignores taps until a message has been bound.
        msgContent.setOnClickListener(this);
        msgImage.setOnClickListener(this);
        bottomLayout.setOnClickListener(this);
    }

    private void setRepliedVisibility(int visibility) {
        replySignText.setVisibility(visibility);
    }

    public String[] splitContent(String org) {
        if (org == null || org.length() <= 0) {
            return null;
        }
        // The regex needs at least one whitespace character before "##", and the limit of 2 keeps
        // any later markers in the body: "A ##B ##C" gives ["A", "B ##C"].
        return org.split("\\s+##", 2);
    }

    /**
     * 内容String构造
     */
    private SpannableString buildContentText(UserMessagesModel model) {
        SpannableString contentText;
        // The link text goes on its own line after the content and is coloured: content "Hi" with
        // urlText "View" gives a 7-character string (2 + newline + 4) with the colour span from 3
        // to 7.
        if (!TextUtils.isEmpty(model.urlText)) {
            contentText = new SpannableString(model.content + "\n" + model.urlText);
            int length = contentText.length();
            int start = length - model.urlText.length();
            contentText.setSpan(new ForegroundColorSpan(ColorUtils.getColor(R.color.msg_color_3377ff)), start, length, Spanned
                    .SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            contentText = new SpannableString(null == model.content ? "" : model.content);
        }
        return contentText;
    }

    @Override
    public void onClick(View v) {
        // All three targets lead to the same action; the null checks ignore taps that arrive
        // before any bind.
        if (v == msgContent && null != message) {
            openUrlSchema();
        } else if (v == msgImage && null != message) {
            openUrlSchema();
        } else if (v == bottomLayout && message != null) {
            openUrlSchema();
        }
    }

    private void openUrlSchema() {
        // Type 4000 is tracked on every tap, before the link checks, so it is counted even when
        // nothing opens.
        if (message.msgType == 4000) {
            carmodel.presenter.EventTracker.trackEvent("4000zhanneixin");
        }
        // A message with no link text opens nothing, even if it carries a urlSchema.
        if (TextUtils.isEmpty(message.urlText)) {
            return;
        }

        String urlSchema = message.urlSchema;
        if (!TextUtils.isEmpty(urlSchema)) {
            // The message is marked read and the row re-bound before routing, so the unread dot is
            // already hidden when navigation starts.
            message.unRead = 0;
            bind(message.pos, message);
            UrlRouter.build(urlSchema)
                    .go(getContext());
        }

    }

    @Override
    public View getView() {
        return this;
    }
}
