/*
 * A list row for one fan. bind fills the avatar, an optional badge, a car logo and the name from a
 * FansAndFollow item, and shows the embedded FocusViewBlue only when the item's attentionType maps
 * to unfocused. Tapping that button follows or unfollows through FollowRequest, and asks the user
 * to log in first when needed. The current item is held in fans, and each callback compares it
 * with the item captured at click time. A row rebound to another item during a request therefore
 * leaves its button alone, while the clicked item still gets its new attentionType.
 */
package com.ralvadex.personalcenter.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import common.FollowRequest;

import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.libcommon.tools.ToastUtils;
import com.ralvadex.personalcenter.R;
import com.ralvadex.personalcenter.model.FansAndFollow;
import com.ralvadex.personalcenter.tools.AvatarUtil;
import com.ralvadex.personalcenter.tools.LoginHelper;
import carmodel.presenter.ImageLoader;

public class ItemFansView extends RelativeLayout implements View.OnClickListener {

    private View rootView;
    private ImageView avatarView;
    private ImageView bigVIcon;
    private TextView nameView;
    private ImageView carLogoView;
    private FocusViewBlue focusView;
    /**
     * This context is kept for the login call, which casts it to Activity, so this view must be
     * created with an Activity context.
     */
    private Context context;

    public ItemFansView(Context context) {
        super(context);
        initView(context);
    }

    public ItemFansView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ItemFansView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        // The layout's fan count view is hidden for every row.
        rootView = ResourceUtils.inflate(R.layout.personcenter_relation_item_view, this, true);
        rootView.findViewById(R.id.personcenter_item_top_fans_count).setVisibility(GONE);
        avatarView = (ImageView) rootView.findViewById(R.id.personcenter_item_top_userpic);
        bigVIcon = (ImageView) rootView.findViewById(R.id.personcenter_relation_big_v);
        nameView = (TextView) rootView.findViewById(R.id.personcenter_item_top_username);
        carLogoView = (ImageView) rootView.findViewById(R.id.iv_car_logo);
        focusView = (FocusViewBlue) rootView.findViewById(R.id.focus_view);

        // The row listens only to this button, and onClick checks that the click came from it.
        focusView.setOnClickListener(this);
    }


    /**
     * bind sets this item, and toggleFollow reads it, so a tap needs an item that has already been
     * bound.
     */
    private FansAndFollow fans;

    public void bind(int viewType, FansAndFollow data, int position) {
        // A null item leaves the row showing whatever it was bound to last.
        if (data == null) {
            return;
        }
        this.fans = data;

        ImageLoader.load(AvatarUtil.getAvatarUrl(fans.avatarPath))
                .asCircle(true)
                .into(avatarView);

        // bigVType values 1 and 2 pick the two badge drawables; any other value maps to -1, which
        // hides the badge.
        int resId;
        if (fans.bigVType == 1) {
            resId = R.drawable.personcenter_v_yellow;
        } else if (fans.bigVType == 2) {
            resId = R.drawable.personcenter_v_blue;
        } else {
            resId = -1;
        }
         if (resId == -1) {
            bigVIcon.setVisibility(GONE);
        } else {
            bigVIcon.setVisibility(VISIBLE);
            bigVIcon.setImageDrawable(ResourceUtils.getDrawable(resId));
        }

        if (TextUtils.isEmpty(data.identityCarLogo)) {
            carLogoView.setVisibility(GONE);
        } else {
            carLogoView.setVisibility(VISIBLE);
            ImageLoader.load(data.identityCarLogo)
                    .into(carLogoView);
        }

        nameView.setText(data.showName);
        focusView.setVisibility(VISIBLE);

        // Only attentionType 0 gives STATE_UNFOCUS; an item that maps to focused hides the button
        // instead of showing the focused look.
        FocusState focusState = mapFocusState(data.attentionType);
        if (focusState == FocusState.STATE_FOCUSED) {
            focusView.setVisibility(GONE);
        } else {
            focusView.setVisibility(VISIBLE);
            focusView.setState(focusState);
        }
    }

    /**
     * For example, 0 gives STATE_UNFOCUS, while 5, 1 or any other value gives STATE_FOCUSED. So
     * the 1 written after a successful follow also reads as focused on the next bind.
     */
    private FocusState mapFocusState(int attentionType) {
        if (attentionType == 5) {
            return FocusState.STATE_FOCUSED;
        } else if (attentionType == 0) {
            return FocusState.STATE_UNFOCUS;
        } else {
            return FocusState.STATE_FOCUSED;
        }
    }

    @Override
    public void onClick(View view) {
        if (view == focusView) {
            if (LoginHelper.isLoggedIn()) {
                toggleFollow();
            } else {
                // After a successful login, the toggle runs with whatever fans holds at that time,
                // which may differ from the item shown when the button was tapped.
                LoginHelper.login((Activity) context, new LoginHelper.UserSessionCallback<Intent>() {
                    @Override
                    public void onSuccess(Intent data) {
                        toggleFollow();
                    }
                });
            }
        }
    }

    /**
     * This guard belongs to the view: while a request is pending, every tap on this row is
     * ignored, even after the row is bound to another item, until the callback clears it.
     */
    private boolean requesting;

    private void toggleFollow() {
        if (requesting) {
            return;
        }
        requesting = true;

        // Only a follow shows the spinner; a cancel keeps the current look until its callback
        // runs.
        if (fans.attentionType == 0) {
            focusView.setState(FocusState.STATE_FOLLOWING);
        }

        boolean follow = fans.attentionType == 0;
        // The item is captured so the callbacks update the one that was clicked, even if bind has
        // since replaced fans.
        final FansAndFollow target = fans;

        FollowRequest request = new FollowRequest();

        if (follow) {
            request.follow("" + fans.userId, new FocusViewWithNet.FollowCallback() {
                @Override
                public void onSuccess() {
                    ToastUtils.show(ResourceUtils.getString(R.string.personcenter_follow_success));
                    // The clicked item is updated even when the row now shows another one, so it
                    // reads as followed on its next bind. Setting STATE_FOCUSED then hides the
                    // button after one second.
                    target.attentionType = 1;
                    if (fans == target) {
                        focusView.setState(FocusState.STATE_FOCUSED);
                    }
                    requesting = false;
                }

                @Override
                public void onFailure() {
                    // Only a row still showing the clicked item has its button reset.
                    if (fans == target) {
                        focusView.setState(FocusState.STATE_UNFOCUS);
                    }
                    ToastUtils.show(ResourceUtils.getString(R.string.personcenter_follow_failure_net_error));
                    requesting = false;
                }
            });
        } else {
            request.cancelFollow(""+fans.userId, new FocusViewWithNet.CancelCallback() {
                @Override
                public void onSuccess() {
                    ToastUtils.show(ResourceUtils.getString(R.string.personcenter_cancel_follow_failure_sucess));
                    // A value of 0 makes the next bind and the next tap treat this item as not
                    // followed.
                    target.attentionType = 0;
                    if (fans == target) {
                        focusView.setState(FocusState.STATE_UNFOCUS);
                    }
                    requesting = false;
                }

                @Override
                public void onFailure() {
                    if (fans == target) {
                        focusView.setState(FocusState.STATE_FOCUSED);
                    }
                    ToastUtils.show(ResourceUtils.getString(R.string.personcenter_follow_failure_net_error));
                    requesting = false;
                }
            });
        }
    }
}
