/*
 * Renders the bottom metadata row of a news list item: labels, author name, markup badge,
 * car-owner badge, comment or view count, vendor text, community link, topic or date, and issue
 * number. bindNews and bindAutoShowNews first make views visible, then apply rules keyed on item
 * type and list type. Each then measures every child's text into the width fields and calls
 * layoutItems. layoutItems zeroes the widths of hidden views and narrows the user name, or hides
 * views, so the row fits availableWidth. configureWidth must run before a bind to change the width
 * budget or layout mode, and onViewClicked relies on the listener and news stored by bindNews.
 */
package com.ralvadex.news.widget.item;

import android.app.Activity;
import android.content.Context;
import android.text.Html;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.news.R;
import com.ralvadex.news.R2;
import com.ralvadex.news.activity.TopicListNewActivity;
import com.ralvadex.news.analytics.AnalyticsTracker;
import com.ralvadex.news.analytics.AnalyticsTracker2;
import com.ralvadex.news.model.News;
import com.ralvadex.news.model.UserInfo;
import com.ralvadex.news.model.autoshow.AutoShowNews;
import com.ralvadex.news.untils.NewsTools;
import com.ralvadex.news.untils.LoginHelper;
import com.ralvadex.news.untils.DateFormatter;
import com.ralvadex.news.widget.MarkupView;
import com.google.gson.Gson;

/**
 * A RelativeLayout that inflates its own layout into itself. One instance is rebound for
 * successive items, so each bind must reset child visibility and layout params rather than rely on
 * the state left by the previous item.
 */
public class ItemSubViewNewBottom extends RelativeLayout {

    /**
     * Layout modes read by layoutItems. In mode two, the default, an overflowing row only narrows
     * or hides the user name. Any other value takes the mode-one branch, which also drops the
     * car-user badge and the comment text.
     */
    public static final int LAYOUT_MODE_ONE = 1;
    public static final int LAYOUT_MODE_TWO = 2;

    @BindView(R2.id.mv_markup)
    MarkupView mMvMarkup;
    @BindView(R2.id.rl_close)
    ImageView mRlClose;
    @BindView(R2.id.tv_car_community)
    TextView mTvCarCommunity;
    @BindView(R2.id.tv_car_user)
    TextView mTvCarUser;
    @BindView(R2.id.tv_comment)
    TextView mTvComment;
    @BindView(R2.id.tv_vendor_name)
    TextView mTvVendorName;
    @BindView(R2.id.tv_vendor_tips)
    TextView mTvVendorTips;
    @BindView(R2.id.tv_top_label)
    TextView mTvTopLabel;
    @BindView(R2.id.tv_special_label)
    TextView mTvSpecialLabel;
    @BindView(R2.id.tv_publish_label)
    TextView mTvPublishLabel;
    @BindView(R2.id.tv_user_name)
    TextView mTvUserName;
    @BindView(R2.id.tv_topic)
    TextView mTvTopic;
    @BindView(R2.id.tv_program)
    TextView mTvProgram;
    /**
     * The inflate call uses attachToRoot true, so this is the layout itself, and ButterKnife binds
     * the annotated fields against it.
     */
    private View rootView;
    private Context context;
    /**
     * Supplied on every bindNews call. Its list type drives close visibility, the date-or-topic
     * choice and the issue label. onViewClicked does nothing while it is null.
     */
    private NewsItemListener listConfig;
    private News news;
    //底部文字
    private String commentTemplate = "%s评论";
    /**
     * Suffix formats whose %s receives ResourceUtils.formatCount output. Callers can pass one of
     * them to setCommentTemplate. bindNews uses viewCountFormat directly for type 58.
     */
    public static final String commentFormat = "%s评论";
    public static final String viewCountFormat = "%s次围观";
    public static final String postFormat = "%s回帖";
    public static final String answerFormat = "%s回答";

    //底部文字显示
    private boolean showTopLabel;
    /**
     * Computed in bindNews from list type 1001. bindAutoShowNews never recomputes it and reuses
     * the last value.
     */
    private boolean showClose;
    private boolean showCarUser;
    //宽度计算
    private int topLabelWidth = 0;
    /**
     * Pixel widths filled at the end of each bind from the view's paint plus padding equal to its
     * margin. layoutItems sets a width to 0 when its view is hidden, so the sums count only
     * visible views.
     */
    private int specialLabelWidth = 0;
    private int carCommunityWidth = 0;
    private int publishLabelWidth = 0;
    private int userNameWidth = 0;
    private int markupWidth = 0;
    private int carUserWidth = 0;
    private int commentWidth = 0;
    private int vendorNameWidth = 0;
    private int vendorTipsWidth = 0;
    private int topicWidth = 0;
    private int closeWidth = 0;
    /**
     * Row width budget: screen width minus 40dp at construction, replaced by configureWidth. For
     * example, on a 1080px screen at density 3 the budget is 1080 - 120 = 960px.
     */
    private int availableWidth;
    private int layoutMode = LAYOUT_MODE_TWO;
    private TextView anchorView;
    /**
     * Adapter position kept for the analytics events sent from onViewClicked.
     */
    private int position;

    private ImageView imageView;
    private AutoShowNews autoShowNews;

    public ItemSubViewNewBottom(Context context) {
        super(context);
        init(context);
    }

    public ItemSubViewNewBottom(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ItemSubViewNewBottom(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * All three constructors route here, so the bound views and the default budget exist before
     * any bind call.
     */
    private void init(Context context) {
        rootView = LayoutInflater.from(context).inflate(R.layout.news_item_sub_view_new_bottom, this, true);
        this.context = context;
        availableWidth = ResourceUtils.getDisplayMetrics().widthPixels - ResourceUtils.dpToPx(40.0F);
        ButterKnife.bind(rootView);
    }

    public void setImageView(ImageView imageView) {
        this.imageView = imageView;
    }

    /**
     * Applied only during binding, so it must be set before bindNews or bindAutoShowNews. Returns
     * this so calls can be chained.
     */
    public ItemSubViewNewBottom setCommentTemplate(String commentTemplate) {
        this.commentTemplate = commentTemplate;
        return this;
    }

    /**
     * Read only while binding. The badge additionally needs an identification state of 1 and a
     * default car with a positive master brand id.
     */
    public ItemSubViewNewBottom setShowCarUser(boolean showCarUser) {
        this.showCarUser = showCarUser;
        return this;
    }

    /**
     * Stores the anchor, then binds exactly as bindNews does.
     */
    public void bindNewsWithAnchor(News news, int position, NewsItemListener listConfig, TextView anchor) {
        this.anchorView = anchor;
        bindNews(news, position, listConfig);
    }

    public void bindNews(News news, int position, NewsItemListener listConfig) {
        this.listConfig = listConfig;
        this.position = position;
        this.news = news;

        // Every child starts visible so state from a previously bound item cannot leak. The rules
        // below mostly hide views, and later rules override earlier ones.
        mTvTopLabel.setVisibility(VISIBLE);
        mTvSpecialLabel.setVisibility(VISIBLE);
        mTvPublishLabel.setVisibility(VISIBLE);
        mTvUserName.setVisibility(VISIBLE);
        mMvMarkup.setVisibility(VISIBLE);
        mTvCarUser.setVisibility(VISIBLE);
        mTvComment.setVisibility(VISIBLE);
        mTvVendorName.setVisibility(VISIBLE);
        mTvVendorTips.setVisibility(VISIBLE);
        mTvCarCommunity.setVisibility(VISIBLE);
        mTvTopic.setVisibility(VISIBLE);
        mTvProgram.setVisibility(VISIBLE);

        // Close is shown only in list type 1001, and may still be hidden below for stuck items and
        // for types 6 and 57.
        showClose = this.listConfig.getListType() == 1001;
        mRlClose.setVisibility(showClose ? VISIBLE : GONE);

        // Fresh WRAP_CONTENT params undo any fixed width that layoutItems gave the user name or
        // vendor name for an earlier item.
        LinearLayout.LayoutParams mTvUserNamelp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mTvUserNamelp.rightMargin = ResourceUtils.dpToPx(4.0F);
        mTvUserName.setLayoutParams(mTvUserNamelp);

        LinearLayout.LayoutParams mTvVendorNamelp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mTvVendorNamelp.rightMargin = ResourceUtils.dpToPx(8.0F);
        mTvVendorName.setLayoutParams(mTvVendorNamelp);
        mTvTopLabel.setVisibility(news.stick ? VISIBLE : GONE);
        // publishMode 1 and 2 each set their own label text. Any other mode hides the label.
        switch (news.publishMode) {
            case 1:
                mTvPublishLabel.setVisibility(VISIBLE);
                mTvPublishLabel.setText("首发");
                break;
            case 2:
                mTvPublishLabel.setVisibility(VISIBLE);
                mTvPublishLabel.setText("独家");
                break;
            default:
                mTvPublishLabel.setVisibility(GONE);
                break;
        }

        // With a user, an empty showname falls back to the default editor string. Without a user
        // the same string is set, but type 58 hides the name.
        if (this.news.user != null) {
            UserInfo userinfo = this.news.user;
            if (TextUtils.isEmpty(userinfo.showname)) {
                mTvUserName.setText(R.string.news_drarono_editor);
                mTvUserName.setVisibility(VISIBLE);
            } else {
                mTvUserName.setVisibility(VISIBLE);
                mTvUserName.setText(userinfo.showname);
            }
            // Every link of the chain must be non-null. The first null or failed test hides the
            // badge.
            if (showCarUser &&
                    userinfo.roles != null &&
                    userinfo.roles.caridentification != null &&
                    userinfo.roles.caridentification.state == 1 &&
                    userinfo.roles.caridentification.defaultcar != null &&
                    userinfo.roles.caridentification.defaultcar.masterbrandid > 0) {
                mTvCarUser.setVisibility(VISIBLE);
            } else {
                mTvCarUser.setVisibility(GONE);
            }
        } else {
            if (this.news.type == 58) {
                mTvUserName.setVisibility(GONE);
            } else {
                mTvUserName.setVisibility(VISIBLE);
            }
            mTvCarUser.setVisibility(GONE);
            mTvUserName.setText(R.string.news_drarono_editor);
        }
        mMvMarkup.setUserMarkup(this.news.user);

        // Type 58 with a positive visitCount shows a view count. Otherwise a positive commentCount
        // shows through commentTemplate, except for type 9. For example, type 58 with visitCount 0
        // and commentCount 5 falls through and shows 5 comments.
        if (this.news.visitCount > 0 && this.news.type == 58) {
            mTvComment.setVisibility(VISIBLE);
            mTvComment.setText(String.format(viewCountFormat, ResourceUtils.formatCount(this.news.visitCount)));
        } else if (this.news.commentCount > 0 && this.news.type != 9) {
            mTvComment.setVisibility(VISIBLE);
            mTvComment.setText(String.format(commentTemplate, ResourceUtils.formatCount(this.news.commentCount)));
        } else {
            mTvComment.setVisibility(GONE);
        }

        //首发独家标签展示
        if (this.news.getViewType() == 2 ||
                (this.news.type == 56 ||
                        this.news.type == 40 || this.news.type == 30 || this.news.type == 9 || this.news.type == 5)) {
            // Overrides the publishMode switch: view type 2 and types 56, 40, 30, 9 and 5 never
            // show the publish label.
            mTvPublishLabel.setVisibility(GONE);
        }

        if (this.news.type == 5) {
            mTvSpecialLabel.setVisibility(VISIBLE);
        } else {
            mTvSpecialLabel.setVisibility(GONE);
        }

        // For these types the community text is serialName, except type 56, which uses forumName.
        // An empty name hides the view. The same type list decides the navigation in
        // onViewClicked.
        if (this.news.type == 56 ||
                this.news.type == 40 || this.news.type == 30
                || this.news.type == 9 || this.news.type == 2
                || this.news.type == 4 || this.news.type == 20 || this.news.type == 21
                || this.news.type == 36
                ) {
            String carCommunityName = this.news.type == 56 ? this.news.forumName : this.news.serialName;
            if (TextUtils.isEmpty(carCommunityName)) {
                mTvCarCommunity.setVisibility(GONE);
            } else {
                mTvCarCommunity.setVisibility(VISIBLE);
                mTvCarCommunity.setText(carCommunityName);
                mTvCarCommunity.setTextColor(ResourceUtils.getColor(R.color.news_color_646464));
            }
        } else {
            mTvCarCommunity.setVisibility(GONE);
        }

        // Stuck items and types 6 and 57 lose the close button even in list 1001. closeWidth is
        // still computed from showClose, but layoutItems zeroes it because the view is gone.
        if (isVisible(mTvTopLabel) || this.news.type == 6 || this.news.type == 57) {
            mRlClose.setVisibility(GONE);
        }

        // Types 43 and 45 hide the author, labels, comment, topic and issue views. The vendor pair
        // shows only when vendorName is non-empty. Every other type hides both vendor views.
        if (this.news.type == 43 || this.news.type == 45) {
            mTvTopLabel.setVisibility(GONE);
            mTvSpecialLabel.setVisibility(GONE);
            mTvPublishLabel.setVisibility(GONE);
            mTvUserName.setVisibility(GONE);
            mMvMarkup.setVisibility(GONE);
            mTvCarUser.setVisibility(GONE);
            mTvComment.setVisibility(GONE);
            mTvTopic.setVisibility(GONE);
            mTvProgram.setVisibility(GONE);

            if (!TextUtils.isEmpty(this.news.vendorName)) {
                mTvVendorName.setText(this.news.vendorName);
                mTvVendorName.setVisibility(VISIBLE);
                mTvVendorTips.setVisibility(VISIBLE);
            } else {
                mTvVendorName.setVisibility(GONE);
                mTvVendorTips.setVisibility(GONE);
            }
        } else {
            mTvVendorName.setVisibility(GONE);
            mTvVendorTips.setVisibility(GONE);
        }

        // Type 36 keeps its community and topic but drops the author, badge, car-user and comment
        // views.
        if (this.news.type == 36) {
            mTvUserName.setVisibility(GONE);
            mMvMarkup.setVisibility(GONE);
            mTvCarUser.setVisibility(GONE);
            mTvComment.setVisibility(GONE);
        }
        // Type 57 reuses the user-name slot for a string resource formatted with serialName, or
        // hides it when serialName is empty.
        if (this.news.type == 57) {
            mTvTopLabel.setVisibility(GONE);
            mTvSpecialLabel.setVisibility(GONE);
            mTvPublishLabel.setVisibility(GONE);
            mTvUserName.setVisibility(GONE);
            mMvMarkup.setVisibility(GONE);
            mTvCarUser.setVisibility(GONE);
            mTvComment.setVisibility(GONE);
            mTvVendorName.setVisibility(GONE);
            mTvVendorTips.setVisibility(GONE);
            if (!TextUtils.isEmpty(this.news.serialName)) {
                mTvUserName.setVisibility(VISIBLE);
                mTvUserName.setText(getContext().getString(R.string.news_luochejia, this.news.serialName));
            } else {
                mTvUserName.setVisibility(GONE);
            }
        }
        // Type 62 shows serialName prefixed with '#' in the user-name slot. For example,
        // serialName "X5" becomes "#X5".
        if (this.news.type == 62) {
            mTvVendorName.setVisibility(GONE);
            mTvVendorTips.setVisibility(GONE);
            mTvUserName.setVisibility(GONE);
            mMvMarkup.setVisibility(GONE);
            mTvCarUser.setVisibility(GONE);
            mTvSpecialLabel.setVisibility(GONE);
            mTvCarCommunity.setVisibility(GONE);
            if (!TextUtils.isEmpty(this.news.serialName)) {
                mTvUserName.setVisibility(VISIBLE);
                mTvUserName.setText("#" + this.news.serialName);
            } else {
                mTvUserName.setVisibility(GONE);
            }
        }

        // The topic slot shows one of three things. In list 1115 it shows the formatted
        // latestTime, except for type 62. In other lists it shows the hot topic name. Otherwise it
        // is hidden.
        if (listConfig.getListType() == 1115 && !TextUtils.isEmpty(this.news.latestTime) && this.news.type != 62) {
            mTvTopic.setText(DateFormatter.formatDate(this.news.latestTime));
            mTvTopic.setTextColor(ResourceUtils.getColor(R.color.news_color_646464));
        } else if (this.news.hotTopic != null && !TextUtils.isEmpty(this.news.hotTopic.topicName) && listConfig.getListType() != 1115) {
            // htmlEncode escapes the topic name so that Html.fromHtml renders only the coloured
            // '#' as markup and the name stays plain text.
            String htmlTopicName = "<font color='#3377FF'>#</font>" + TextUtils.htmlEncode(this.news.hotTopic.topicName);
            mTvTopic.setTextColor(ResourceUtils.getColor(R.color.news_color_494949));
            mTvTopic.setText(Html.fromHtml(htmlTopicName));
        } else {
            mTvTopic.setVisibility(GONE);
        }

        // The issue number shows only in list 1102 for types 2 and 4 with a positive sortNum. For
        // example, sortNum 12 shows 12 followed by the issue suffix.
        if (listConfig.getListType() == 1102 && (this.news.type == 4 || this.news.type == 2) && this.news.sortNum > 0) {
            mTvProgram.setVisibility(VISIBLE);
            mTvProgram.setText(this.news.sortNum + "期");
        } else {
            mTvProgram.setVisibility(GONE);
        }
        // Widths are measured after all text is set, including text on views that are now hidden.
        // Labels add 12dp, which covers their padding. For example, at density 3 a label whose
        // text measures 60px is counted as 96px.
        topLabelWidth = (int) (mTvTopLabel.getPaint().measureText(mTvTopLabel.getText().toString()) + ResourceUtils.dpToPx(12.0F));
        specialLabelWidth = (int) (mTvSpecialLabel.getPaint().measureText(mTvSpecialLabel.getText().toString()) + ResourceUtils.dpToPx(12.0F));
        publishLabelWidth = (int) (mTvPublishLabel.getPaint().measureText(mTvPublishLabel.getText().toString()) + ResourceUtils.dpToPx(12.0F));
        carCommunityWidth = (int) (mTvCarCommunity.getPaint().measureText(mTvCarCommunity.getText().toString()) + ResourceUtils.dpToPx(4.0F));
        vendorNameWidth = (int) mTvVendorName.getPaint().measureText(mTvVendorName.getText().toString()) + ResourceUtils.dpToPx(8.0F);
        vendorTipsWidth = (int) mTvVendorTips.getPaint().measureText(mTvVendorTips.getText().toString());
        userNameWidth = (int) mTvUserName.getPaint().measureText(mTvUserName.getText().toString()) + ResourceUtils.dpToPx(4.0F);
        markupWidth = ResourceUtils.dpToPx(16.0F);
        carUserWidth = ResourceUtils.dpToPx(40.0F);
        commentWidth = (int) mTvComment.getPaint().measureText(mTvComment.getText().toString()) + ResourceUtils.dpToPx(4.0F);
        topicWidth = (int) mTvTopic.getPaint().measureText(mTvTopic.getText().toString()) + ResourceUtils.dpToPx(4.0F);
        // Uses showClose rather than the close view's final visibility. layoutItems corrects this
        // by zeroing the width when the view is gone.
        closeWidth = showClose ? ResourceUtils.dpToPx(40.0F) : 0;
        layoutItems(this.news.type);
    }




    public void bindAutoShowNewsWithAnchor(AutoShowNews autoShowNews, int position, AutoShowItemActionHandler listConfig, TextView anchor) {
        this.anchorView = anchor;
        bindAutoShowNews(autoShowNews, position, listConfig);
    }

    /**
     * A simpler variant for auto-show items. It stores neither listConfig nor news and never
     * recomputes topicWidth or showClose. Because the topic and close views are hidden here,
     * layoutItems zeroes both widths.
     */
    public void bindAutoShowNews(AutoShowNews autoShowNews, int position, AutoShowItemActionHandler listConfig) {
        this.autoShowNews = autoShowNews;
        mTvTopLabel.setVisibility(GONE);
        // The special label and community start visible. Type 5 keeps them, and any other type
        // hides both.
        mTvSpecialLabel.setVisibility(VISIBLE);
        mTvUserName.setVisibility(VISIBLE);
        mMvMarkup.setVisibility(VISIBLE);
        mTvCarUser.setVisibility(VISIBLE);
        mTvComment.setVisibility(VISIBLE);
        mTvCarCommunity.setVisibility(VISIBLE);
        mRlClose.setVisibility(GONE);
        mTvPublishLabel.setVisibility(GONE);
        mTvVendorName.setVisibility(GONE);
        mTvVendorTips.setVisibility(GONE);
        mTvTopic.setVisibility(GONE);

        LinearLayout.LayoutParams mTvUserNamelp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mTvUserNamelp.rightMargin = ResourceUtils.dpToPx(4.0F);
        mTvUserName.setLayoutParams(mTvUserNamelp);

        LinearLayout.LayoutParams mTvVendorNamelp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mTvVendorNamelp.rightMargin = ResourceUtils.dpToPx(8.0F);
        mTvVendorName.setLayoutParams(mTvVendorNamelp);
        if (this.autoShowNews.user != null) {
            UserInfo userinfo = this.autoShowNews.user;
            if (TextUtils.isEmpty(userinfo.showname)) {
                mTvUserName.setText(R.string.news_drarono_editor);
                mTvUserName.setVisibility(VISIBLE);
            } else {
                mTvUserName.setVisibility(VISIBLE);
                mTvUserName.setText(userinfo.showname);
            }
            if (showCarUser &&
                    userinfo.roles != null &&
                    userinfo.roles.caridentification != null &&
                    userinfo.roles.caridentification.state == 1 &&
                    userinfo.roles.caridentification.defaultcar != null &&
                    userinfo.roles.caridentification.defaultcar.masterbrandid > 0) {
                mTvCarUser.setVisibility(VISIBLE);
            } else {
                mTvCarUser.setVisibility(GONE);
            }
        } else {
            mTvUserName.setVisibility(VISIBLE);
            mTvCarUser.setVisibility(GONE);
            mTvUserName.setText(R.string.news_drarono_editor);
        }
        mMvMarkup.setUserMarkup(this.autoShowNews.user);

        // Zero or negative counts hide the comment. Unlike bindNews, there is no type exception
        // and no view-count variant.
        if (this.autoShowNews.commentCount <= 0) {
            mTvComment.setVisibility(GONE);
        } else {
            mTvComment.setVisibility(VISIBLE);
            mTvComment.setText(String.format(commentTemplate, ResourceUtils.formatCount(this.autoShowNews.commentCount)));
        }

        if (this.autoShowNews.type == 5) {
            mTvSpecialLabel.setVisibility(VISIBLE);
            mTvPublishLabel.setVisibility(GONE);
        } else {
            mTvSpecialLabel.setVisibility(GONE);
            mTvCarCommunity.setVisibility(GONE);
        }

        topLabelWidth = (int) (mTvTopLabel.getPaint().measureText(mTvTopLabel.getText().toString()) + ResourceUtils.dpToPx(12.0F));
        specialLabelWidth = (int) (mTvSpecialLabel.getPaint().measureText(mTvSpecialLabel.getText().toString()) + ResourceUtils.dpToPx(12.0F));
        publishLabelWidth = (int) (mTvPublishLabel.getPaint().measureText(mTvPublishLabel.getText().toString()) + ResourceUtils.dpToPx(12.0F));
        carCommunityWidth = (int) (mTvCarCommunity.getPaint().measureText(mTvCarCommunity.getText().toString()) + ResourceUtils.dpToPx(4.0F));
        vendorNameWidth = (int) mTvVendorName.getPaint().measureText(mTvVendorName.getText().toString()) + ResourceUtils.dpToPx(8.0F);
        vendorTipsWidth = (int) mTvVendorTips.getPaint().measureText(mTvVendorTips.getText().toString());
        userNameWidth = (int) mTvUserName.getPaint().measureText(mTvUserName.getText().toString()) + ResourceUtils.dpToPx(4.0F);
        markupWidth = ResourceUtils.dpToPx(16.0F);
        carUserWidth = ResourceUtils.dpToPx(40.0F);
        commentWidth = (int) mTvComment.getPaint().measureText(mTvComment.getText().toString()) + ResourceUtils.dpToPx(4.0F);
        // showClose keeps its value from the last bindNews, but the close view was hidden above,
        // so layoutItems discards this width.
        closeWidth = showClose ? ResourceUtils.dpToPx(40.0F) : 0;
        layoutItems(this.autoShowNews.type);
    }

    /**
     * Runs after a bind has set visibility and measured widths. Widths of hidden views are zeroed
     * first, so every sum below counts only visible views. Vendor types get their own check. The
     * other types shrink the user name per layoutMode and then size the topic from whatever space
     * remains.
     */
    private void layoutItems(int type) {
        if (!isVisible(mTvTopLabel)) {
            topLabelWidth = 0;
        }
        if (!isVisible(mTvSpecialLabel)) {
            specialLabelWidth = 0;
        }
        if (!isVisible(mTvCarCommunity)) {
            carCommunityWidth = 0;
        }
        if (!isVisible(mTvPublishLabel)) {
            publishLabelWidth = 0;
        }
        if (!isVisible(mTvUserName)) {
            userNameWidth = 0;
        }
        if (!isVisible(mMvMarkup)) {
            markupWidth = 0;
        }
        if (!isVisible(mTvCarUser)) {
            carUserWidth = 0;
        }
        if (!isVisible(mTvComment)) {
            commentWidth = 0;
        }
        if (!isVisible(mTvVendorName)) {
            vendorNameWidth = 0;
        }
        if (!isVisible(mTvVendorTips)) {
            vendorTipsWidth = 0;
        }
        if (!isVisible(mTvTopic)) {
            topicWidth = 0;
        }
        if (!isVisible(mRlClose)) {
            closeWidth = 0;
        }
        //厂商类型
        if (type == 43 || type == 45) {
            // When vendor name, tips and close together reach the budget, the name gets a fixed
            // width of the budget minus tips, close and 10px. For example, budget 960, tips 200,
            // close 0 and name 900 give a sum of 1100, so the name is set to 750px.
            if ((vendorNameWidth + vendorTipsWidth + closeWidth) >= availableWidth) {
                int _vendorNameWidth = availableWidth - vendorTipsWidth -closeWidth -10;
                LinearLayout.LayoutParams mTvVendorNamelp = new LinearLayout.LayoutParams(_vendorNameWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
                mTvVendorNamelp.rightMargin = ResourceUtils.dpToPx(8.0F);
                mTvVendorName.setLayoutParams(mTvVendorNamelp);
            }
        } else {
            // Mode two keeps the car-user badge and the comment, and gives the user name whatever
            // width is left. Types 56, 30, 40 and 9 differ only in also hiding the markup and
            // car-user badges when the name cannot fit.
            if (layoutMode == LAYOUT_MODE_TWO) {
                if (type != 56 && type != 30 && type != 40 && type != 9) {
                    // On overflow, _userName is the budget minus every other visible width.
                    // truncateToWidth then checks that the first two characters fit in that space
                    // less 4dp, and hides the name if they do not.
                    if ((topLabelWidth + specialLabelWidth + carCommunityWidth + publishLabelWidth + userNameWidth + markupWidth + carUserWidth + commentWidth + closeWidth) >= availableWidth) {
                        int _userName = availableWidth - topLabelWidth - specialLabelWidth - carCommunityWidth - publishLabelWidth - markupWidth - carUserWidth - commentWidth - closeWidth;
                        String txt = truncateToWidth(mTvUserName.getText().toString(), mTvUserName, _userName - ResourceUtils.dpToPx(4.0F));
                        if (TextUtils.isEmpty(txt)) {
                            mTvUserName.setVisibility(GONE);
                        } else {
                            // The width excludes the 4dp right margin. For example, budget 960 and
                            // others 700 leave 260px, so at density 3 the name becomes 248px wide.
                            int fitWidth = _userName > userNameWidth ? userNameWidth : _userName;
                            LinearLayout.LayoutParams mTvUserNamelp = new LinearLayout.LayoutParams(fitWidth - ResourceUtils.dpToPx(4.0F), ViewGroup.LayoutParams.WRAP_CONTENT);
                            mTvUserNamelp.rightMargin = ResourceUtils.dpToPx(4.0F);
                            mTvUserName.setLayoutParams(mTvUserNamelp);
                        }
                    }
                } else {
                    // Same computation as the general branch. Here a name that cannot show two
                    // characters also takes the markup and car-user badges with it.
                    if ((topLabelWidth + specialLabelWidth + carCommunityWidth + publishLabelWidth + userNameWidth + markupWidth + carUserWidth + commentWidth + closeWidth) >= availableWidth) {
                        int _userName = availableWidth - topLabelWidth - specialLabelWidth - carCommunityWidth - publishLabelWidth - markupWidth - carUserWidth - commentWidth - closeWidth;
                        String txt = truncateToWidth(mTvUserName.getText().toString(), mTvUserName, _userName - ResourceUtils.dpToPx(4.0F));
                        if (TextUtils.isEmpty(txt)) {
                            mTvUserName.setVisibility(GONE);
                            // Hiding these does not zero markupWidth or carUserWidth. The topic
                            // space below is computed before the next bind re-measures.
                            mMvMarkup.setVisibility(GONE);
                            mTvCarUser.setVisibility(GONE);
                        } else {
                            int fitWidth = _userName > userNameWidth ? userNameWidth : _userName;
                            LinearLayout.LayoutParams mTvUserNamelp = new LinearLayout.LayoutParams(fitWidth - ResourceUtils.dpToPx(4.0F), ViewGroup.LayoutParams.WRAP_CONTENT);
                            mTvUserNamelp.rightMargin = ResourceUtils.dpToPx(4.0F);
                            mTvUserName.setLayoutParams(mTvUserNamelp);
                        }

                    }
                }
            } else {
                // Mode one is tiered. If the row overflows even without the car-user badge and the
                // comment, the name is narrowed and both are dropped. Otherwise overflow caused by
                // the car-user badge drops both, and overflow caused only by the comment drops the
                // comment.
                if ((topLabelWidth + specialLabelWidth + publishLabelWidth + carCommunityWidth + userNameWidth + markupWidth + closeWidth) >= availableWidth) {
                    int _userName = availableWidth - topLabelWidth - specialLabelWidth - carCommunityWidth - publishLabelWidth - markupWidth - closeWidth;
                    String txt = truncateToWidth(mTvUserName.getText().toString(), mTvUserName, _userName - ResourceUtils.dpToPx(4.0F));
                    if (TextUtils.isEmpty(txt)) {
                        mTvUserName.setVisibility(GONE);
                    } else {
                        int fitWidth = _userName > userNameWidth ? userNameWidth : _userName;
                        LinearLayout.LayoutParams mTvUserNamelp = new LinearLayout.LayoutParams(fitWidth - ResourceUtils.dpToPx(4.0F), ViewGroup.LayoutParams.WRAP_CONTENT);
                        mTvUserNamelp.rightMargin = ResourceUtils.dpToPx(4.0F);
                        mTvUserName.setLayoutParams(mTvUserNamelp);
                    }
                    mTvCarUser.setVisibility(GONE);
                    mTvComment.setVisibility(GONE);
                } else if ((topLabelWidth + specialLabelWidth + publishLabelWidth + carCommunityWidth + userNameWidth + markupWidth + carUserWidth + closeWidth) >= availableWidth) {
                    // The row fits without the car-user badge but not with it, so that badge and
                    // the comment it precedes are both removed.
                    mTvCarUser.setVisibility(GONE);
                    mTvComment.setVisibility(GONE);
                } else if ((topLabelWidth + specialLabelWidth + publishLabelWidth + carCommunityWidth + userNameWidth + markupWidth + carUserWidth + commentWidth + closeWidth) >= availableWidth) {
                    if ((topLabelWidth + specialLabelWidth + publishLabelWidth + carCommunityWidth + userNameWidth + markupWidth + carUserWidth + closeWidth) >= availableWidth) {
                        int _userName = availableWidth - topLabelWidth - specialLabelWidth - carCommunityWidth - publishLabelWidth - markupWidth - closeWidth;
                        if (carUserWidth > _userName) {
                            _userName = _userName - 10;
                            LinearLayout.LayoutParams mTvUserNamelp = new LinearLayout.LayoutParams(_userName - ResourceUtils.dpToPx(4.0F), ViewGroup.LayoutParams.WRAP_CONTENT);
                            mTvUserNamelp.rightMargin = ResourceUtils.dpToPx(4.0F);
                            mTvUserName.setLayoutParams(mTvUserNamelp);
                        }
                        mTvCarUser.setVisibility(GONE);
                        mTvComment.setVisibility(GONE);
                    } else {
                        // Reached when only the comment pushes the row past the budget, so only
                        // the comment is dropped.
                        mTvComment.setVisibility(GONE);
                    }
                }
            }
            // Mode one may have just hidden the car-user badge or the comment, so their widths are
            // zeroed again before the topic space is computed.
            if (!isVisible(mTvCarUser)) {
                carUserWidth = 0;
            }
            if (!isVisible(mTvComment)) {
                commentWidth = 0;
            }
            //显示话题
            int _topicWidth = availableWidth - topLabelWidth - specialLabelWidth - carCommunityWidth - publishLabelWidth - userNameWidth - markupWidth - carUserWidth - commentWidth - closeWidth - ResourceUtils.dpToPx(4.0F);
            // The topic gets the budget minus all visible widths and a 4dp gap. The measured
            // userNameWidth is used, not any narrowed width. For example, 960 - 800 - 12 leaves
            // 148px. Space of 26px or less, or a topic hidden by the bind, hides it.
            if (_topicWidth > 26 && mTvTopic.getVisibility() == VISIBLE) {
                LinearLayout.LayoutParams mTvTopiclp = new LinearLayout.LayoutParams(_topicWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
                mTvTopiclp.rightMargin = ResourceUtils.dpToPx(4.0F);
                mTvTopic.setLayoutParams(mTvTopiclp);
            }else{
                //话题剩余宽度不足26时隐藏
                mTvTopic.setVisibility(GONE);
            }

        }

    }

    /**
     * 设置底部文字显示区展示内容总宽及布局模式
     */
    public ItemSubViewNewBottom configureWidth(int width, int layoutType) {
        // Both values are read by layoutItems during binding, so this must run before bindNews or
        // bindAutoShowNews to take effect. Returns this for chaining.
        availableWidth = width;
        layoutMode = layoutType;
        return this;
    }

    private boolean isVisible(View view) {
        return view.getVisibility() == VISIBLE;
    }


    /**
     * Needs the listConfig and news stored by bindNews. Close clicks go to the listener and
     * analytics. Community clicks navigate by type. Topic clicks open the topic list and send a
     * tracking event.
     */
    @OnClick({R2.id.iv_close_item, R2.id.tv_car_community, R2.id.tv_topic})
    public void onViewClicked(View view) {
        if (listConfig == null || news == null) {
            return;
        }
        if (view.getId() ==  R.id.iv_close_item) {
            listConfig.onCloseClicked(news, context);
            AnalyticsTracker2.trackItemClose(news.type, news.id, listConfig.getListType());
        } else if (view.getId() == R.id.tv_car_community) {
            // For these types, a positive serialId first opens the car serial page. Afterwards
            // every type except 56 also reaches the community opener and tracker below.
            if (news.type == 40 || news.type == 30 || news.type == 9 ||
                    news.type == 2
                    || news.type == 4
                    || news.type == 20 || news.type == 21 || news.type == 36) {
                if (news.serialId > 0) {
                    LoginHelper.openCarSerial(context, news.serialId + "", news.serialName);
                }
            } else if (news.type == 56) {
                // The cast requires this view's context to be an Activity. Type 56 returns here,
                // so the serial community code below is skipped.
                LoginHelper.openForum((Activity) context, news.forumId, news.forumName);
                AnalyticsTracker.create().setTargetId(news.forumId).setEvent("shequkapian").setPosition(position)
                        .setNewsId(news.id).setPageType("post").setModule("forum").send();
                return;
            }
            // A null serialName is passed as an empty string, and serialId is sent as decimal
            // text, for example 123 becomes "123".
            String name = news.serialName == null ? "" : news.serialName;
            LoginHelper.openCarCommunity((Activity) context, news.serialId + "", name, "CarModel_Community");
            AnalyticsTracker2.trackCommunityClick(news.id, news.serialId, position);
        } else if (view.getId() == R.id.tv_topic && news.hotTopic != null && !TextUtils.isEmpty(news.hotTopic.topicName) && listConfig.getListType() != 1115) {
            //埋点 engine 参数：rc_para 为空为1，否则为2，置顶为3
            TopicListNewActivity.start(context, news.hotTopic.topicId);
            // Topic clicks are handled only outside list 1115, matching bindNews, which shows a
            // date instead of a topic there.
            int buriedPointValue = 0;
            if (news.rc_para == null) {
                buriedPointValue = 1;
            } else {
                buriedPointValue = 2;
            }
            if (news.stick) {
                buriedPointValue = 3;
            }
            AnalyticsTracker tracker = AnalyticsTracker.create();
            int eventPosition = 0;
            // The event index comes from NewsTools and is reduced by the listener's offset when
            // the offset is positive. For example, an index of 15 with offset 3 reports 12.
            if (listConfig.getPositionOffset() > 0) {
                eventPosition = NewsTools.getEventPosition(position, listConfig.getSourcePage(), listConfig.getSourceTab()) - listConfig.getPositionOffset();
            } else {
                eventPosition = NewsTools.getEventPosition(position, listConfig.getSourcePage(), listConfig.getSourceTab());
            }
            // A non-empty position string carried by the news item takes precedence over the
            // computed index.
            if (news != null && !TextUtils.isEmpty(news.position)) {
                tracker.setPosition(news.position);
            } else {
                tracker.setPosition(eventPosition);
            }
            tracker.put("engine", buriedPointValue).setTargetId(news.hotTopic.topicId).setModule("hotspot").setEvent("huatibiaoqian");
            if (news.rc_para != null) {
                // rc_para is serialised to JSON with Gson and attached to the event. Items without
                // it send only the engine value and target.
                String rc_json = new Gson().toJson(news.rc_para);
                tracker.setRcPara(rc_json);
            }
            tracker.send();
        }
    }

    /**
     * 判断字符串前两个字符是否超出指定宽度，超出则返回空字符串，否则返回原字符串
     */
    public String truncateToWidth(String text, TextView textView, int maxWidth) {
        // Returns either the full text or "", never a shortened string. Callers treat "" as the
        // signal to hide the view. Empty text or a null view also gives "".
        if (TextUtils.isEmpty(text) || textView == null) {
            return "";
        }
        TextPaint paint = textView.getPaint();
        // Only the first two characters are measured, or the whole text when it is shorter. A
        // negative maxWidth, which layoutItems passes when less than 4dp remains, therefore always
        // yields "" for non-empty text.
        float width = text.length() >= 2 ? paint.measureText(text.substring(0, 2)) : paint.measureText(text);
        //小于两位字符都显示不了，则为空
        if (width > maxWidth) {
            // For example, with a maxWidth of 30px and a first character pair that measures 40px,
            // the result is "".
            return "";
        } else {
            return text;
        }
    }

}
