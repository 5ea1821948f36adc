/*
 * Shows one sign-task reward as a row with an image, a title, a content line and an action label,
 * all inflated into this RelativeLayout and bound to fields by ButterKnife. Callers pass a reward
 * to setReward, which fills every child view and stores the reward on the action label as its tag.
 * Tapping the label routes to that reward's action URL.
 */
package com.ralvadex.personalcenter.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.libcommon.tools.StringUtils;
import com.ralvadex.libcommon.tools.UrlRouter;
import com.ralvadex.personalcenter.R;
import com.ralvadex.personalcenter.R2;
import com.ralvadex.personalcenter.model.SignTaskData;
import carmodel.presenter.ImageLoader;

public class PraizeItem extends RelativeLayout implements View.OnClickListener {

    @BindView(R2.id.iv_image)
    ImageView     mIvImage;
    @BindView(R2.id.tv_title)
    TextView      mTvTitle;
    @BindView(R2.id.tv_content)
    TextView      mTvContent;
    @BindView(R2.id.tv_oper)
    TextView      mTvOper;
    private SignTaskData.Reward reward;

    public PraizeItem(Context context) {
        super(context);

        init(context, null);
    }

    public PraizeItem(Context context, AttributeSet attrs) {
        super(context, attrs);

        init(context, attrs);
    }

    public PraizeItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init(context, attrs);
    }


    /**
     * Inflates with attachToRoot true so the layout's children become children of this view;
     * binding must come after, since it looks the bound views up among those children.
     */
    private void init(Context context, AttributeSet attrs){
        ResourceUtils.inflate(context, R.layout.personcenter_item_praize, this, true);
        ButterKnife.bind(this);
    }

    public void setReward(SignTaskData.Reward reward) {
        this.reward = reward;
        ImageLoader.load(reward.getPrizeImage()).into(mIvImage);

        mTvTitle.setText(reward.getPrizeName());

        mTvContent.setText(String.valueOf(reward.getAwardName()));

        // The label is hidden when the reward has no action, and it is enabled only when the
        // reward is both done and can be awarded; a disabled label still shows its text but fires
        // no click.
        mTvOper.setVisibility(StringUtils.isEmpty(reward.getAction()) ? View.GONE : View.VISIBLE);
        mTvOper.setBackgroundDrawable(reward.canAward() ?
                ResourceUtils.getDrawable(R.drawable.personcenter_shape_color_ee_stroke_1_bg) : null);
        mTvOper.setText(reward.getActionText());
        mTvOper.setEnabled(reward.isIsDone() && reward.canAward());
        mTvOper.setTag(reward);
        mTvOper.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The reward is read from the clicked view's tag, not from the field, so the tag set in
        // setReward must be a reward.
        UrlRouter.build(((SignTaskData.Reward)v.getTag()).getAction()).go(getContext());
    }
}
