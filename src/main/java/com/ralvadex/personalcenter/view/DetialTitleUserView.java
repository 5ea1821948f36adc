/*
 * A horizontal header row that shows a user's display name and, for users with an authenticated
 * car, an owner label with that car's image. It can be filled from either a PersonalInfo or a
 * User; the two setters write the same views and share the same null and no-car handling. Tapping
 * the name opens a tracked page through TrackingManager.
 */
package com.ralvadex.personalcenter.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import common.TrackingManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.personalcenter.R;
import com.ralvadex.personalcenter.R2;
import com.ralvadex.personalcenter.model.PersonalInfo;
import com.ralvadex.personalcenter.tools.AvatarUtil;
import carmodel.presenter.ImageLoader;
import com.drarono.viewmodel.user.model.User;

public class DetialTitleUserView extends LinearLayout implements View.OnClickListener {

    @BindView(R2.id.car_layout)
    LinearLayout mCarLayout;
    @BindView(R2.id.car_image)
    ImageView mCarImage;
    @BindView(R2.id.car_txt)
    TextView mCarTxt;
    @BindView(R2.id.user_name)
    TextView mUserNameView;

    /**
     * Set by both data setters from the supplied user id.
     */
    private int userId;

    private Context context;

    public DetialTitleUserView(Context context) {
        super(context);
        initView(context);
    }

    public DetialTitleUserView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public DetialTitleUserView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context cxt) {
        this.context = cxt;
        // Uses RecyclerView layout params with full width and wrapped height.
        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        this.setLayoutParams(layoutParams);
        this.setOrientation(HORIZONTAL);
        this.setGravity(Gravity.CENTER_VERTICAL);
        // The static View.inflate attaches the layout to this view, so binding on the next line
        // can find the children.
        this.inflate(context, R.layout.personcenter_titleuser_view, this);
        ButterKnife.bind(this);
        mUserNameView.setOnClickListener(this);
    }

    public void setPersonalDataToView(PersonalInfo personalInfo) {
        // With null data, the name is cleared and the car row hidden, so stale content from an
        // earlier call does not remain.
        if (personalInfo == null) {
            mUserNameView.setText("");
            mCarLayout.setVisibility(GONE);
            return;
        }
        userId = personalInfo.mediaUid;
        mUserNameView.setText(personalInfo.meidaName);
        int serialId = personalInfo.authenCarMasterId;
        // Only a positive id counts as an authenticated car; 0 or a negative value hides the row.
        if (serialId > 0) {
            mCarLayout.setVisibility(VISIBLE);
            mCarTxt.setText(ResourceUtils.getString(R.string.personcenter_owner));
            ImageLoader.load(ResourceUtils.getCarImageUrl(serialId)).into(mCarImage);
        } else {
            mCarLayout.setVisibility(GONE);
        }
    }

    public void setDataToView(User user) {
        if (user == null) {
            mUserNameView.setText("");
            mCarLayout.setVisibility(GONE);
            return;
        }
        userId = user.uid;
        mUserNameView.setText(user.showname);
        // The car decision is delegated to AvatarUtil, and the image id comes from the same
        // helper.
        if (!AvatarUtil.hasAuthenCar(user)) {
            mCarLayout.setVisibility(GONE);
        } else {
            mCarLayout.setVisibility(VISIBLE);
            mCarTxt.setText(ResourceUtils.getString(R.string.personcenter_owner));
            ImageLoader.load(ResourceUtils.getCarImageUrl(AvatarUtil.getAuthenCarMasterId(user))).into(mCarImage);
        }
    }

    @Override
    public void onClick(View v) {
        // Only the name view is registered as a click source in initView.
        if (v == mUserNameView) {
            jumpToPage("nicheng");
        }
    }

    private void jumpToPage(String pageName) {
        // Builds the navigation request by chaining page and source before opening it.
        TrackingManager.getInstance().setPage(pageName).setSource("ipxinxi").open();
    }
}
