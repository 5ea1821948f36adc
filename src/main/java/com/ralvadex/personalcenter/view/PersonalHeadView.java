/*
 * Builds the header of a user's profile page: it inflates its layout, binds child views with
 * ButterKnife and turns taps into avatar zoom, identity dialogs, authentication and
 * membership-card pages, the area setting, follow/fan lists and follow/unfollow requests. Callers
 * push data in through setDataToView, setMoCard, setLocationInfo, setRecommendList and the
 * follow-state setters, and the latest PersonalInfo is kept in a field that later taps read.
 * Several taps return early until that data exists. userId comes separately from setUserId and is
 * compared with the logged-in id to tell one's own profile from someone else's. A follow tap sends
 * a request, changes the held PersonalInfo and announces the new status through EventBus and an
 * event dispatcher.
 */
package com.ralvadex.personalcenter.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import common.FollowChangedEvent;
import common.FollowRequest;
import common.AccountManager;
import common.FallbackValueFunction;
import common.TrackingManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralvadex.carmodel.adapter.CollectionUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.libcommon.tools.ToastUtils;
import com.ralvadex.libcommon.webview.WebViewLauncher;
import com.ralvadex.libcommon.widgets.dialog.DialogBuilder;
import com.ralvadex.libcommon.widgets.dialog.DialogItem;
import com.ralvadex.personalcenter.R;
import com.ralvadex.personalcenter.R2;
import com.ralvadex.personalcenter.activity.BigAvatarActivity;
import com.ralvadex.personalcenter.activity.MemberActivity;
import com.ralvadex.personalcenter.activity.MyRelationActivity;
import com.ralvadex.personalcenter.activity.PersonalCenterActivity;
import com.ralvadex.personalcenter.activity.SettingAreaActivity;
import com.ralvadex.personalcenter.model.MoBean;
import com.ralvadex.personalcenter.model.PersonalInfo;
import com.ralvadex.personalcenter.model.RecommendUser;
import com.ralvadex.personalcenter.tools.BitmapHelper;
import com.ralvadex.personalcenter.tools.AvatarUtil;
import com.ralvadex.personalcenter.tools.LoginHelper;
import com.ralvadex.personalcenter.widgets.AvatarImageView;
import com.google.gson.Gson;
import com.drarono.bundleforbundle.event.EventDispatcher;
import carmodel.presenter.ImageLoader;
import com.drarono.viewmodel.user.model.User;

import io.reactivex.Observable;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

/**
 * Registers itself as the click listener for eight bound views in setClickListeners; the follow,
 * fans and follow-button views are routed instead through the ButterKnife-bound onViewClicked.
 */
public class PersonalHeadView extends LinearLayout implements View.OnClickListener {
    @BindView(R2.id.iv_usericon)
    AvatarImageView mUserImage;
    @BindView(R2.id.iv_gender)
    ImageView mIvGender;
    @BindView(R2.id.tv_user_name)
    TextView mUserName;
    @BindView(R2.id.tv_identify)
    TextView tvIndentyCar;
    @BindView(R2.id.summary_txt)
    TextView mSummaryTxt;
    @BindView(R2.id.layout_count)
    View mCardView;
    @BindView(R2.id.parise_txt)
    TextView mPariseTxt;
    @BindView(R2.id.follow_txt)
    TextView mFollowTxt;
    @BindView(R2.id.fans_txt)
    TextView mFansTxt;
    @BindView(R2.id.layout_add)
    LinearLayout mLayoutAdd;
    @BindView(R2.id.focus_add)
    TextView mFocusAdd;
    @BindView(R2.id.v_mine_focus)
    PersonalUserView mPersonalUserView;
    @BindView(R2.id.focus_layout)
    LinearLayout mFocusLayout;
    @BindView(R2.id.tv_identity_expert)
    TextView tvIndentyExpert;
    @BindView(R2.id.tv_identity_user)
    TextView tvInentyUser;
    @BindView(R2.id.fl_inenty)
    View flInenty;
    @BindView(R2.id.tv_identify_moderator)
    TextView tvIdentifyModerator;
    @BindView(R2.id.iv_mocard)
    ImageView ivMocard;
    @BindView(R2.id.tv_city_name)
    TextView tvCityName;
    private int userType;
    private Context context;
    /**
     * Resolved from the raw avatar value in setAvatar and handed to the big-avatar screen; stays
     * null until setAvatar runs.
     */
    private String avatarUrl;
    /**
     * Filled only by setMoCard, so a membership-card tap before that opens the web page with a
     * null url.
     */
    private String moCardUrl;
    private String extraText;
    /**
     * Shared state read by the click handlers and replaced by setDataToView, updateFollowState and
     * bindFollowInfo; setLocationInfo and refreshCityName use it without a null check, so one of
     * those setters must run first.
     */
    private PersonalInfo personalInfo;
    /**
     * Set only through setUserId, not from PersonalInfo; it decides the own-profile checks and is
     * the target of follow requests and relation lists.
     */
    private int userId;
    private int orgId;

    @Override
    public void onClick(View v) {
        if (v == mUserImage || v == mIvGender) {
            AccountManager.trackAvatarClick(userId);
            BigAvatarActivity.launch(getContext(), avatarUrl, userId);
        } else if (v == tvIndentyCar) {
            TrackingManager.getInstance().event("renzhengchezhu").send();
            // The tracking event is sent before this check, so it is recorded even when no data is
            // loaded and nothing opens.
            if (personalInfo == null) return;
            LoginHelper.openSerialPage(context, personalInfo.serialId + "", personalInfo.serialName);
        } else if (v == tvInentyUser) {
            openPersonalAuth();
        } else if (v == tvIndentyExpert) {
            AccountManager.trackExpertClick();
            showExpertDialog();
        } else if (v == tvIdentifyModerator) {
            showCommunityDialog();
        } else if (v == ivMocard) {
            // The event name depends on whether the viewer is on their own profile.
            if (isSelfUser()) {
                AccountManager.trackClick("zhutaidianjihuiyuan");
            } else {
                AccountManager.trackClick("ketaidianjihuiyuan");
            }
            // When logged out, the card page is opened from the login callback so the tap still
            // reaches its target after signing in; the context must be an Activity for these
            // casts.
            if (LoginHelper.isLogin()) {
                WebViewLauncher.open((Activity) getContext(), moCardUrl);
            } else {
                LoginHelper.loginAndRun((Activity) getContext(),
                        intent -> WebViewLauncher.open((Activity) getContext(), moCardUrl));
            }
        } else if (v == tvCityName) {
            // Only the owner can change the area; on other profiles the city label is inert.
            if (isSelfUser()) {
                SettingAreaActivity.start(getContext());
            }
        }
    }

    /**
     * Shows a one-button dialog whose title and text come from the loaded profile; it does nothing
     * until data is loaded.
     */
    private void showCommunityDialog() {
        if (personalInfo == null) return;
        DialogBuilder
                .newBuilder()
                .title(personalInfo.getCommunityDescription())
                .message(personalInfo.getCommunityContent())
                .buttons(new DialogItem[]{new DialogItem() {
                    @Override
                    public String text() {
                        return "知道了";
                    }

                }}).build((Activity) getContext())
                .show();
    }

    /**
     * Unlike the community dialog, its text comes from string resources, so it works even before
     * any profile data arrives.
     */
    private void showExpertDialog() {
        DialogBuilder
                .newBuilder()
                .title(ResourceUtils.getString(R.string.personcenter_indenty_expert))
                .message(ResourceUtils.getString(R.string.personcenter_expert_tips))
                .buttons(new DialogItem[]{new DialogItem() {
                    @Override
                    public String text() {
                        return "知道了";
                    }

                }}).build((Activity) getContext())
                .show();
    }

    /**
     * Must run after ButterKnife.bind, which is why initView calls it last; before binding these
     * fields are null.
     */
    private void setClickListeners() {
        tvIndentyCar.setOnClickListener(this);
        tvIndentyExpert.setOnClickListener(this);
        tvIdentifyModerator.setOnClickListener(this);
        tvInentyUser.setOnClickListener(this);
        mUserImage.setOnClickListener(this);
        mIvGender.setOnClickListener(this);
        ivMocard.setOnClickListener(this);
        tvCityName.setOnClickListener(this);
    }

    private void openPersonalCenter() {
        if (personalInfo == null) return;
        if (personalInfo.orgUserId > 0) {
            TrackingManager.getInstance().event("qiyerenzheng").send();
            PersonalCenterActivity.startById(context, this.orgId);
        } else if (personalInfo.memberCount > 0) {
            MemberActivity.start(context, userId);
        }
    }

    /**
     * Writes straight into the held PersonalInfo, converting the flag to the 1/0 form the model
     * stores, then re-evaluates the city label.
     */
    public void setLocationInfo(boolean showLocation, String showCityName) {
        personalInfo.showLocation = (showLocation ? 1 : 0);
        personalInfo.showCityName = showCityName;
        refreshCityName();
    }

    private void refreshCityName() {
        // The label shows only when the city is non-empty, differs from the country-wide resource
        // string and showLocation is on; for example, a city equal to that country string stays
        // hidden even with showLocation set to 1.
        boolean visible = !TextUtils.isEmpty(personalInfo.getShowCityName()) &&
                !ResourceUtils.getString(R.string.personcenter_location_country).equals(personalInfo.showCityName) && personalInfo.showLocation();
        tvCityName.setVisibility(visible ? VISIBLE : GONE);
        // The text is set even when hidden, so a later visibility change shows the current city.
        tvCityName.setText(personalInfo.getShowCityName());
    }

    /**
     * Notified from onViewClicked only after a successful follow, never after an unfollow or a
     * failure.
     */
    public interface FocusListener {
        void onFollowChanged();
    }

    private FocusListener focusListener;

    public void setFocusListener(FocusListener focusListener) {
        this.focusListener = focusListener;
    }

    /**
     * Each of the three constructors ends in initView, so the layout is inflated and bound however
     * the view is created.
     */
    public PersonalHeadView(Context context) {
        super(context);
        initView(context);
    }

    public PersonalHeadView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public PersonalHeadView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    /**
     * Returns the count card's top in window coordinates plus 8dp; for example, a card at y=600px
     * on a density-3 screen gives 600 + 24 = 624. Before layout the location is 0 and only the 8dp
     * offset is returned.
     */
    public int getCardTopMargin() {
        final int[] loc = new int[2];
        mCardView.getLocationInWindow(loc);
        final int offset = loc[1] + ResourceUtils.dp2px(8f);
        Log.i("PersonalCenterFragment", "card top : " + offset);
        return offset;
    }

    /**
     * The order matters: the layout must be inflated into this view before ButterKnife can find
     * the bound ids, and listeners can only be attached after binding.
     */
    private void initView(Context context) {
        this.context = context;
        inflate(this.context, R.layout.personcenter_personal_head, this);
        ButterKnife.bind(this);
        setClickListeners();
    }

    /**
     * moBean must be non-null; the VIP flag is applied as the selected state so the card icon can
     * switch its look through a state-based drawable.
     */
    public void setMoCard(MoBean moBean) {
        moCardUrl = moBean.getDetailUrl();
        ivMocard.setSelected(moBean.isMoVip());
    }

    @SuppressLint("CheckResult")
    private void setIndetyInfo(PersonalInfo bean) {
        if (bean == null) {
            flInenty.setVisibility(GONE);
            return;
        }
        flInenty.setVisibility(VISIBLE);

        String identyExpert = bean.getIdentyExpert();
        // The expert label hides itself when its text is empty, while the text is still set.
        tvIndentyExpert.setVisibility(TextUtils.isEmpty(identyExpert) ? GONE : VISIBLE);
        tvIndentyExpert.setText(identyExpert);

        String communityDescription = bean.getCommunityDescription();
        if (TextUtils.isEmpty(communityDescription)) {
            tvIdentifyModerator.setVisibility(GONE);
        } else {
            if (bean.isModerator()) {
                // Forum names longer than six characters are cut, so a name of eight characters
                // "ABCDEFGH" becomes "ABCDEF..." and the community description is appended right
                // after it.
                String name = bean.getForumName().length() > 6 ? (bean.getForumName().substring(0, 6) + "...") : bean.getForumName();
                tvIdentifyModerator.setText(String.format("%s%s", name, communityDescription));
            } else {
                tvIdentifyModerator.setText(communityDescription);
            }
            // Clickability and the trailing arrow go together, so a non-clickable moderator label
            // shows no arrow.
            if (bean.isCommunityClickable()) {
                tvIdentifyModerator.setClickable(true);
                Drawable next = ResourceUtils.getDrawable(R.drawable.personcenter_ico_next);
                tvIdentifyModerator.setCompoundDrawablesWithIntrinsicBounds(null, null, next, null);
            } else {
                tvIdentifyModerator.setClickable(false);
                tvIdentifyModerator.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            }
            tvIdentifyModerator.setVisibility(VISIBLE);
        }
        // Only the first matching author kind sets text and a left icon; if none matches, the
        // label keeps its earlier text and leftIcon 0 leaves the left side empty while the arrow
        // still shows.
        if (bean.isAuthor()) {
            tvInentyUser.setVisibility(VISIBLE);
            int leftIcon = 0;
            if (bean.isPersonalOrganizationAuthor()) {
                tvInentyUser.setText(ResourceUtils.getString(R.string.personcenter_personal_author));
                leftIcon = R.drawable.personcenter_ico_v_small_yellow;
            } else if (bean.isEnterpriseOrganizationAuthor()) {
                tvInentyUser.setText(ResourceUtils.getString(R.string.personcenter_enterprise_author));
                leftIcon = R.drawable.personcenter_ico_v_small_blue;
            } else if (bean.isDraronoAuthor()) {
                tvInentyUser.setText(ResourceUtils.getString(R.string.personcenter_ycauthor));
                leftIcon = R.drawable.personcenter_ico_v_small_drarono;
            }
            int icon_next = R.drawable.personcenter_ico_next;
            tvInentyUser.setCompoundDrawablesWithIntrinsicBounds(leftIcon, 0, icon_next, 0);
        } else {
            tvInentyUser.setVisibility(GONE);
        }
        // The car-owner label shows the serial name at once and fills in the icon later, after an
        // asynchronous image load.
        if (bean.authenCarMasterId > 0) {
            tvIndentyCar.setVisibility(VISIBLE);
            tvIndentyCar.setText(bean.serialName);
            String serialIconUrl = ResourceUtils.getImageUrl(bean.authenCarMasterId);
            int pxIconSize = ResourceUtils.dp2px(12f);
            // load the car icon, scale it to the text size and show it left of the serial name
            ImageLoader.load(serialIconUrl)
                    .loadBitmap(getContext())
                    .map(bitmap -> {
                        // The bitmap is scaled to 12dp so the icon matches the text size before
                        // being wrapped in a drawable.
                        final Bitmap bitmap1 = BitmapHelper.scaleToSize(bitmap, pxIconSize);
                        return BitmapHelper.toDrawable(getContext(), bitmap1);
                    }).observeOn(FallbackValueFunction.create())
                    .subscribe(drawable -> {
                        Drawable ico_next = ResourceUtils.getDrawable(R.drawable.personcenter_ico_next);
                        // The callback can arrive after the view has changed, so it re-checks the
                        // bound field before setting drawables.
                        if (tvIndentyCar != null) {
                            tvIndentyCar.setCompoundDrawablesWithIntrinsicBounds(drawable, null,
                                    ico_next, null);
                        }
                    }, e -> {
                                Drawable ico_next = ResourceUtils.getDrawable(R.drawable.personcenter_ico_next);
                        if (tvIndentyCar != null) {
                            tvIndentyCar.setCompoundDrawablesWithIntrinsicBounds(null, null,
                                    ico_next, null);
                        }
                    });
        } else {
            tvIndentyCar.setVisibility(GONE);
        }
    }

    /**
     * Only forwards the expanded state to the recommended-users view if that view was bound.
     */
    public void setUserViewExpanded(boolean expand) {
        if (mPersonalUserView != null) {
            mPersonalUserView.setShown(expand);
        }
    }

    @SuppressLint("CheckResult")
    private void openPersonalAuth() {
        if (personalInfo != null && !TextUtils.isEmpty(personalInfo.authenUrl)) {
            final boolean isLogin = LoginHelper.isLogin();
            if (isLogin) {
                LoginHelper.openUrl(context, personalInfo.authenUrl);
            } else {
                final Observable loginResult = LoginHelper
                        .requestLogin((Activity) context);
                // requestLogin may yield no observable, in which case nothing opens after the
                // prompt.
                if (loginResult != null) {
                    loginResult.subscribe(intent -> LoginHelper.openUrl(context, personalInfo.authenUrl), e -> {
                    });
                }
            }
            // The tracking event is sent whether or not the user was already logged in.
            TrackingManager.getInstance().event("gerenrenzheng").send();
        }
    }

    public void setRecommendList(List<RecommendUser> recommendUsers) {
        // A null or empty list is ignored, so the recommended-users view keeps what it showed
        // before.
        if (CollectionUtils.isEmpty(recommendUsers)) return;
        mPersonalUserView.setDataToView(recommendUsers);
    }

    @SuppressLint("CheckResult")
    public void setDataToView(PersonalInfo personalInfo) {
        if (personalInfo == null) return;
        setAvatar(personalInfo.avator);
        mIvGender.setImageDrawable(AvatarUtil.getGenderDrawable(personalInfo.gender));

        this.personalInfo = personalInfo;
        userType = personalInfo.type;

        setIndetyInfo(personalInfo);

        mUserName.setText(personalInfo.meidaName);
        if (TextUtils.isEmpty(personalInfo.summary)) {
            mSummaryTxt.setVisibility(GONE);
        } else {
            mSummaryTxt.setVisibility(VISIBLE);
            mSummaryTxt.setText(personalInfo.summary);
        }
        setCountText(personalInfo.approveCount, R.string.personcenter_praise, mPariseTxt);
        setCountText(personalInfo.followCount, R.string.personcenter_guan_zhu, mFollowTxt);
        setCountText(personalInfo.fanCount, R.string.personcenter_fans, mFansTxt);
        refreshCityName();
        if (isSelfUser()) {
            mLayoutAdd.setVisibility(GONE);
        } else {
            mLayoutAdd.setVisibility(VISIBLE);
            // followStatus 0 means not followed; every other value, including 2, is drawn as
            // already followed.
            if (personalInfo.followStatus == 0) {
                mFocusAdd.setText(" 关注");
                mFocusAdd.setTextColor(Color.WHITE);
                Drawable drawable = context.getResources().getDrawable(R.drawable.personcenter_guanzhu_ico_white);
                // The bounds add 5 pixels to the icon's width, which widens the gap before the
                // button text.
                drawable.setBounds(0, 0, drawable.getMinimumWidth() + 5, drawable.getMinimumHeight());
                mFocusAdd.setCompoundDrawables(drawable, null, null, null);
                mFocusLayout.setBackgroundResource(R.drawable.personcenter_rectangle_corners_3377ff_3377ff_16);
            } else {
                mFocusAdd.setText("已关注");
                mFocusAdd.setTextColor(ResourceUtils.getColor(R.color.personcenter_color_CCCCCC));
                mFocusAdd.setCompoundDrawables(null, null, null, null);
                mFocusLayout.setBackgroundResource(R.drawable.personcenter_rectangle_cornners_f8f8f8_f8f8f8_16);
            }
        }
    }

    /**
     * Compares with the logged-in id, so when setUserId has never been called userId stays 0 and
     * the result depends on what getUserId returns.
     */
    private boolean isSelfUser() {
        return LoginHelper.getUserId() == userId;
    }

    private void setCountText(int count, int tipsId, TextView view) {
        // Shows the label followed by the formatted count in bold dark text, built as HTML and
        // parsed by Html.fromHtml.
        final String text = ResourceUtils.formatCount(count) + "";
        view.setText(Html.fromHtml(ResourceUtils.getString(tipsId) + "<font color='#101010'><b><tt>" + text + "<tt></b></font>"));
    }

    public void setAvatar(String avatar) {
        AvatarUtil.loadAvatar(avatar, mUserImage);
        // Loads the image into the avatar view and keeps the resolved url for the big-avatar
        // screen opened on tap.
        avatarUrl = AvatarUtil.getAvatarUrl(avatar);
    }

    @OnClick({R2.id.follow_txt, R2.id.fans_txt, R2.id.focus_add, 2131492932})
    @SuppressLint("CheckResult")
    public void onViewClicked(View view) {
        // Dispatch is by view id because these views are bound through the annotation rather than
        // through setClickListeners.
        int i = view.getId();
        if (i == R.id.follow_txt) {
            MyRelationActivity.start(context, userId, "follow");
        } else if (i == R.id.fans_txt) {
            MyRelationActivity.start(context, userId, "fans");
        } else if (i == R.id.focus_add) {
            // A logged-out follow tap only starts login, printing any exception, and then ends, so
            // the user must tap again once logged in.
            if (!LoginHelper.isLogin()) {
                try {
                    LoginHelper.login((Activity) context);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
            FollowRequest request = new FollowRequest();
            if (personalInfo == null) return;
            // A blacklisted profile cannot be followed; the toast asks the user to lift the
            // blacklist first and no request is sent.
            if (personalInfo.blackStatus == 1) {
                ToastUtils.show("请先解除黑名单");
                return;
            }
            // The request's flag is true only for status 0, so any other status sends an unfollow.
            request.follow(userId + "", personalInfo.followStatus == 0).throttleFirst(1, TimeUnit.SECONDS).subscribe(result -> {
                if (result != null) {
                    if (result.status == 1) {
                        // Statuses 1 and 2 both count as followed: on success the status becomes 0
                        // and the fan count drops, e.g. status 2 with 10 fans becomes 0 with 9;
                        // otherwise it becomes 1 and the count rises.
                        if (personalInfo.followStatus == 1 || personalInfo.followStatus == 2) {
                            personalInfo.followStatus = 0;
                            personalInfo.fanCount -= 1;
                            ToastUtils.show("取消关注成功");
                        } else {
                            personalInfo.followStatus = 1;
                            personalInfo.fanCount += 1;
                            ToastUtils.show("关注成功");
                            // Both the listener call and the follow tracking event sit inside this
                            // null check, so with no listener the event is not sent either.
                            if (focusListener != null) {
                                focusListener.onFollowChanged();
                                TrackingManager.getInstance().targetId(userId).event("guanzhu").send();
                            }
                        }
                        // Only the data object changes here; the button and counts on screen
                        // change when a caller pushes data back through a setter. The new status
                        // is sent both on EventBus and through the dispatcher as a JSON user
                        // holding uid and followType.
                        EventBus.getDefault().post(new FollowChangedEvent(personalInfo.followStatus, userId));
                        User user = new User();
                        user.uid = userId;
                        user.followType = personalInfo.followStatus;
                        String json = new Gson().toJson(user);
                        EventDispatcher.getInstance().sendEvent(1006, json);
                    } else {
                        // With status 1 the message is picked from the unchanged status, so a
                        // failed unfollow and a failed follow show different toasts.
                        if (personalInfo.followStatus == 1 || personalInfo.followStatus == 2) {
                            ToastUtils.show("取消关注失败");
                        } else {
                            ToastUtils.show("关注失败");
                        }
                    }
                }
            }, e -> {
                // A stream error picks its failure message from the unchanged status in the same
                // way as a non-1 result.
                if (personalInfo.followStatus == 1 || personalInfo.followStatus == 2) {
                    ToastUtils.show("取消关注失败");
                } else {
                    ToastUtils.show("关注失败");
                }
            });
        }
    }

    /**
     * Replaces the held profile and restyles the follow button by the same rule as setDataToView,
     * then refreshes the following count only; the fans count is left untouched.
     */
    public void updateFollowState(PersonalInfo personalInfo) {
        if (personalInfo == null) return;
        this.personalInfo = personalInfo;
        if (this.personalInfo.followStatus == 0) {
            mFocusAdd.setText(" 关注");
            mFocusAdd.setTextColor(Color.WHITE);
            Drawable drawable = context.getResources().getDrawable(R.drawable.personcenter_guanzhu_ico_white);
            drawable.setBounds(0, 0, drawable.getMinimumWidth() + 5, drawable.getMinimumHeight());
            mFocusAdd.setCompoundDrawables(drawable, null, null, null);
            mFocusLayout.setBackgroundResource(R.drawable.personcenter_rectangle_corners_3377ff_3377ff_16);
        } else {
            mFocusAdd.setText("已关注");
            mFocusAdd.setTextColor(ResourceUtils.getColor(R.color.personcenter_color_CCCCCC));
            mFocusAdd.setCompoundDrawables(null, null, null, null);
            mFocusLayout.setBackgroundResource(R.drawable.personcenter_rectangle_cornners_f8f8f8_f8f8f8_16);
        }
        setCountText(this.personalInfo.followCount, R.string.personcenter_guan_zhu, mFollowTxt);
    }

    public void setUserViewCount(int totalCount, int realTotalCount) {
        if (mPersonalUserView != null) {
            this.mPersonalUserView.updateAttentionStatus(totalCount, realTotalCount);
        }
    }

    /**
     * Like updateFollowState, but when not followed it also hides the recommended users, adds no
     * extra icon width and refreshes the fans count instead of the following count.
     */
    public void bindFollowInfo(PersonalInfo personalInfo) {
        if (personalInfo == null) return;
        this.personalInfo = personalInfo;
        if (this.personalInfo.followStatus == 0) {
            mPersonalUserView.setVisibility(View.GONE);
            mFocusAdd.setText(" 关注");
            mFocusAdd.setTextColor(Color.WHITE);
            Drawable drawable = context.getResources().getDrawable(R.drawable.personcenter_guanzhu_ico_white);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            mFocusAdd.setCompoundDrawables(drawable, null, null, null);
            mFocusLayout.setBackgroundResource(R.drawable.personcenter_rectangle_corners_3377ff_3377ff_16);
        } else {
            mFocusAdd.setText("已关注");
            mFocusAdd.setTextColor(ResourceUtils.getColor(R.color.personcenter_color_CCCCCC));
            mFocusAdd.setCompoundDrawables(null, null, null, null);
            mFocusLayout.setBackgroundResource(R.drawable.personcenter_rectangle_cornners_f8f8f8_f8f8f8_16);
        }
        setCountText(this.personalInfo.fanCount, R.string.personcenter_fans, mFansTxt);
    }
}
