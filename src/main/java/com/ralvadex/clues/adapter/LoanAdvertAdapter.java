/*
 * Supplies one image page per advert to a ViewPager; each page is inflated from a layout and shows
 * the image loaded from the advert's image URL. instantiateItem adds the page to the container and
 * returns the page view itself as the key. That is why isViewFromObject compares by identity and
 * destroyItem casts the key back to a View to remove it. Taps on the image go to the optional
 * OnAdvertClickListener with that advert.
 */
package com.ralvadex.clues.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ralvadex.clues.R;
import com.ralvadex.clues.model.ClusLoanLikeInfo;
import com.drarono.root.image.ImageDetaultType;
import carmodel.presenter.ImageLoader;

import java.util.List;

public class LoanAdvertAdapter extends PagerAdapter {

    private OnAdvertClickListener clickListener;
    private Context context;
    /**
     * May be null; getCount then reports no pages.
     */
    private List<ClusLoanLikeInfo.AdvertBean> adverts;

    public LoanAdvertAdapter(Context context, List<ClusLoanLikeInfo.AdvertBean> adverts) {
        this.context = context;
        this.adverts = adverts;
    }

    @Override
    public int getCount() {
        return adverts == null ? 0 : adverts.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = View.inflate(context, R.layout.clues_view_loan_advert_item, null);
        container.addView(view);
        ImageView imageView = view.findViewById(R.id.clues_item_iamgeviw);
        // The view is added to the container before these checks, so a null list or null entry
        // still yields a blank page that destroyItem can remove.
        if (adverts == null) {
            return view;
        }
        ClusLoanLikeInfo.AdvertBean info = adverts.get(position);
        if (info == null) {
            return view;
        }
        ImageLoader.load(info.getImage()).placeholder(ImageDetaultType.IMGTYPE_LIGHT_NORMAL).into(imageView);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onAdvertClick(info);
                }
            }
        });
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    /**
     * Only replaces the reference; the pager picks up a new count after notifyDataSetChanged is
     * called on this adapter.
     */
    public void setAdverts(List<ClusLoanLikeInfo.AdvertBean> adverts) {
        this.adverts = adverts;
    }

    public void setClickListener(OnAdvertClickListener listener) {
        this.clickListener = listener;
    }

    public interface OnAdvertClickListener {
        void onAdvertClick(ClusLoanLikeInfo.AdvertBean advert);
    }
}
