/*
 * Title bar for a vendor detail screen, inflated from a layout and bound with ButterKnife, with a
 * back button, the vendor's logo and name, and a more button. setDataToView fills the logo and
 * name from a VendorModel, and setTitleVisible shows or hides them together. The click handler
 * finishes the host activity on back or forwards a more tap to the registered OnMoreClickListener.
 */
package com.ralvadex.news.widget.comm;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralvadex.news.comm.util.ImageLoader;
import com.ralvadex.news.model.cardmodel.VendorModel;
import com.drarono.autofast.R;

public class TitleDetialPartnerView extends RelativeLayout {

    @BindView(R.id.back)
    ImageButton mBackView;
    @BindView(R.id.image)
    ImageView mVendorImage;
    @BindView(R.id.more)
    ImageButton mSetBtn;
    @BindView(R.id.vendor_name)
    TextView mVendorName;

    private OnMoreClickListener listener;

    /**
     * Registers the listener for the more button; with none set, more taps are ignored.
     */
    public void setOnChangeNewsFontSizeListener(OnMoreClickListener listener) {
        this.listener = listener;
    }

    private Context context;

    public TitleDetialPartnerView(Context context) {
        super(context);
        initView(context);
    }

    public TitleDetialPartnerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public TitleDetialPartnerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        inflate(this.context, com.ralvadex.news.R.layout.news_title_detail_partner, this);
        // Binding must run after inflate, because the bound views exist only once the layout is
        // attached to this view.
        ButterKnife.bind(this);

    }

    public void setDataToView(VendorModel vendor) {
        // A null vendor leaves the current logo and name unchanged.
        if (vendor == null) {
            return;
        }
        // The placeholder drawable shows in the logo slot until the vendor logo loads.
        ImageLoader.loadWithPlaceholder(vendor.mainBrandLogoUrl, mVendorImage, com.ralvadex.news.R.drawable.news_image_shouye);
        mVendorName.setText(vendor.vendorName);
    }

    @OnClick({R.id.back, R.id.more})
    public void onViewClicked(View view) {
        int id = view.getId();
        // Back casts the view's context to Activity and finishes it, so the view must be hosted
        // directly by an Activity context.
        if (id == com.ralvadex.news.R.id.back) {
            ((Activity) context).finish();
        } else if (id == com.ralvadex.news.R.id.more && listener != null) {
            listener.onMoreClick();
        }
    }


    public void setTitleVisible(boolean show) {
        // Only the logo and name change; the back and more buttons stay visible either way.
        int visibility = show ? VISIBLE : GONE;
        mVendorImage.setVisibility(visibility);
        mVendorName.setVisibility(visibility);
    }


    public interface OnMoreClickListener {

        void onMoreClick();
    }
}
