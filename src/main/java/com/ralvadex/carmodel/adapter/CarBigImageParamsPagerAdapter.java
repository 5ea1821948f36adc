/*
 * Shows one page per compare entry, each holding an origin and a target car image with their
 * names. For each side, createItemView inflates the page and shows either the image or an
 * empty-state text, depending on whether that side has a photo URL. Whichever view is shown is
 * sized with adjustImageSize. Pages are plain views that are added to and removed from the
 * container.
 */
package com.ralvadex.carmodel.adapter;

import carmodel.presenter.ImageLoader;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeImageCompareParamsBean;
import com.ralvadex.libcommon.tools.CommonUtils;

import java.util.List;

/**
 * 单个车对比界面参数PagerAdapter
 */

public class CarBigImageParamsPagerAdapter extends PagerAdapter {

    /**
     * Held by reference; a null list gives zero pages.
     */
    private List<MultiTypeImageCompareParamsBean> params;
    private Context context;
    private final LayoutInflater inflater;
    /**
     * Read once in the constructor and used for the width and height of every page.
     */
    private int screenWidth;


    public CarBigImageParamsPagerAdapter(List<MultiTypeImageCompareParamsBean> params, Context context) {
        this.params = params;
        this.context = context;
        inflater = LayoutInflater.from(context);
        screenWidth = CommonUtils.getScreenWidth();
    }

    @Override
    public int getCount() {
        return params == null ? 0 : params.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = createItemView(position, container);
        container.addView(view);
        return view;
    }

    private View createItemView(int position, ViewGroup container) {
        MultiTypeImageCompareParamsBean param = params.get(position);
        View view = inflater.inflate(R.layout.carmodel_item_big_image_params, container, false);
        TextView originEmptyText = (TextView) view.findViewById(R.id.origin_empty_text);
        TextView targetEmptyText = (TextView) view.findViewById(R.id.target_empty_text);
        ImageView originImageView = (ImageView)view.findViewById(R.id.origin_image);
        TextView originDesc = (TextView) view.findViewById(R.id.origin_desc);
        ImageView targetImageView = (ImageView) view.findViewById(R.id.target_image);
        TextView targetDesc = (TextView) view.findViewById(R.id.target_desc);

        // getOrigin() and getTarget() must both return non-null beans, since their URLs and names
        // are read without checks.
        String originUrl = param.getOrigin().getPhotoUrl();
        String targetUrl = param.getTarget().getPhotoUrl();
        // For a null or empty URL the image is hidden and the empty text gets the image's box
        // size, so both cases take up the same space.
        if(TextUtils.isEmpty(originUrl)){
            originImageView.setVisibility(View.GONE);
            originEmptyText.setVisibility(View.VISIBLE);
            adjustImageSize(originEmptyText);
        }else{
            adjustImageSize(originImageView);
            originImageView.setVisibility(View.VISIBLE);
            originEmptyText.setVisibility(View.GONE);
            ImageLoader.load(originUrl).into(originImageView);
        }

        if(TextUtils.isEmpty(targetUrl)){
            adjustImageSize(targetEmptyText);
            targetImageView.setVisibility(View.GONE);
            targetEmptyText.setVisibility(View.VISIBLE);
        }else{
            adjustImageSize(targetImageView);
            targetImageView.setVisibility(View.VISIBLE);
            targetEmptyText.setVisibility(View.GONE);
            ImageLoader.load(targetUrl).into(targetImageView);
        }

        originDesc.setText(param.getOrigin().getCarName());
        targetDesc.setText(param.getTarget().getCarName());
        return view;
    }

    /**
     * Sets a box as wide as the screen at a 3:2 width-to-height ratio, dividing first in integers:
     * a 1080 px width gives 1080/3*2 = 720, while 1000 gives 333*2 = 666.
     */
    private void adjustImageSize(View view) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.width = screenWidth;
        layoutParams.height = screenWidth/3*2;
        view.setLayoutParams(layoutParams);
    }


    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
