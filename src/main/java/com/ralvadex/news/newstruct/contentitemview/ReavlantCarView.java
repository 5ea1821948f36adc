/*
 * Shows one related car as a card. initView inflates the card layout into this LinearLayout and
 * binds its child views through ButterKnife. bindData then fills in the cover image, name, guide
 * price and original price from a RelevantContentCar, and registers this view as click listener on
 * the four action texts. bindData writes to the bound fields, so it only works after construction;
 * a null content leaves the view as it was.
 */
package com.ralvadex.news.newstruct.contentitemview;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.news.R;
import com.ralvadex.news.R2;
import com.ralvadex.news.comm.util.ImageLoader;
import com.ralvadex.news.model.conetentmodel.RelevantContentCar;
import com.ralvadex.news.widget.newsdetial.NewsDetailCallback;

public class ReavlantCarView extends LinearLayout implements View.OnClickListener {

    @BindView(R2.id.layout_view)
    protected LinearLayout mLayout;
    @BindView(R2.id.car_name)
    protected TextView mSerialNameTxt;
    @BindView(R2.id.car_price)
    protected TextView mSalePrice;
    @BindView(R2.id.car_original_price)
    protected TextView mOriginTxt;
    @BindView(R2.id.car_parame)
    protected TextView mParameTxt;
    @BindView(R2.id.car_video)
    protected TextView mVideoTxt;
    @BindView(R2.id.car_repulation)
    protected TextView mRepulation;
    @BindView(R2.id.car_askprice)
    protected TextView mAskPrice;
    @BindView(R2.id.news_image)
    protected ImageView mPicCover;
    @BindView(R2.id.news_image_count)
    protected TextView mImageCountTv;

    /**
     * Copied from the last bindData call; serialId holds the id in string form.
     */
    private String carName;
    private String serialId;
    private RelevantContentCar content;
    private Context context;
    private NewsDetailCallback detailCallback;

    public ReavlantCarView(Context context) {
        super(context);
        initView(context);
    }

    public ReavlantCarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public void bindData(RelevantContentCar content, NewsDetailCallback callback){
        if (content == null) return;
        detailCallback = callback;
        this.content = content;
        // Concatenating with an empty string gives the id's text form, for example 1234 becomes
        // "1234".
        serialId = "" +content.serialid;
        carName = content.name;
        ImageLoader.display(content.coverurl, 0, mPicCover);
        mSerialNameTxt.setText(content.name);
        String sb = content.priceGuide;
        if (!TextUtils.isEmpty(sb)){
            SpannableStringBuilder ssb = new SpannableStringBuilder();
            // Either way the text ends with 万, so the last character can be sized on its own
            // below.
            if (sb.endsWith("万")){
                ssb.append(sb);
            }else{
                ssb.append(sb);
                ssb.append("万");
            }

            // AbsoluteSizeSpan with dip true sizes in dp; for example, "12.5" becomes "12.5万",
            // with "12.5" at 24dp and "万" at 14dp.
            ssb.setSpan(new AbsoluteSizeSpan(24, true), 0, ssb.length() - 1,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ssb.setSpan(new AbsoluteSizeSpan(14, true), ssb.length() - 1, ssb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            mSalePrice.setText(ssb);
        }
        // The original price is set even when null or empty; an empty guide price, by contrast,
        // leaves mSalePrice with whatever text it had before.
        mOriginTxt.setText(content.price);
        mParameTxt.setOnClickListener(this);
        mRepulation.setOnClickListener(this);
        mVideoTxt.setOnClickListener(this);
        mAskPrice.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
    }

    @OnClick(R2.id.center_container_rl)
    public void onCenterAreaClicked() {
    }

    private void initView(Context context) {
        this.context = context;
        // attachToRoot is true, so the inflated layout is already a child of this view when
        // ButterKnife looks up the ids.
        ResourceUtils.inflate(context, R.layout.news_reavlant_car, this, true);
        ButterKnife.bind(this);
    }
}
