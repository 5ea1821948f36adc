/*
 * Shows a ViewInfoBean's images in a swipeable pager with an "n/total" counter. bind builds one
 * ImageView per image, loads its path and gives it a click handler that opens the gallery for that
 * image and logs the click. It then sets a fresh adapter over the shared list and keeps the
 * counter in step as pages change. The pager and counter come from a layout inflated on first
 * lookup.
 */
package com.ralvadex.carmodel.widget.introduce;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.CarModelIntroduceHeadBean.ViewInfoBean;
import com.ralvadex.carmodel.bean.CarModelIntroduceHeadBean.ViewInfoBean.ImagesBean;
import carmodel.presenter.ImageLoader3;
import com.ralvadex.carmodel.utils.StrUtils;
import com.ralvadex.carmodel.utils.EventorUtils2;
import com.ralvadex.carmodel.view.activity.CarImageVideoVrActivity;
import com.ralvadex.carmodel.widget.SuperViewPager;

import java.util.ArrayList;
import java.util.List;

public class CarModelIntroduceHeadImage extends FrameLayout implements Bindable<ViewInfoBean> {

    private View mainView;

    private SuperViewPager viewPager;

    private TextView indexText;

    /**
     * Shared with the adapter, which serves these views directly; bind clears and refills it.
     */
    private List<ImageView> imageViews = new ArrayList<>();

    class ImagePagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return imageViews.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {


            // A view can have only one parent, so a page still attached elsewhere is detached, by
            // clearing that parent, before it is added here.
            ViewGroup parent = (ViewGroup) imageViews.get(position).getParent();
            if (null != parent) {
                parent.removeAllViews();
            }
            container.addView(imageViews.get(position));
            return imageViews.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {

            // The view stays in imageViews, so instantiateItem can add it again later.
            container.removeView((View) object);

        }
    }


    public CarModelIntroduceHeadImage(@NonNull Context context) {
        super(context);
    }

    public CarModelIntroduceHeadImage(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CarModelIntroduceHeadImage(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void bind(String type, ViewInfoBean bean) {

        // A null bean, or null or empty images, returns early and keeps the current pages.
        if (null == bean || null == bean.getImages() || bean.getImages().size() <= 0) {
            return;
        }
        // Cleared first so the count matches the new images: binding 5 images after 3 gives a
        // count of 5, not 8.
        imageViews.clear();
        final List<ImagesBean> images = bean.getImages();
        for (int i = 0; i < images.size(); i++) {
            final ImagesBean image = images.get(i);
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the gallery for this image's serial id with its group id as text, so
                    // group 2 becomes "2", then logs the click.
                    Intent intent = CarImageVideoVrActivity.newIntentWithType(getContext(), StrUtils.orEmpty(image.getSerialId()), image.getGroupId() + "");
                    getContext().startActivity(intent);

                    EventorUtils2.trackClickWithRef("tupianquyu", StrUtils.orEmpty(image.getSerialId()));

                }
            });

            ImageLoader3.load(image.getPath()).into(imageView);
            imageViews.add(imageView);
        }


        ImagePagerAdapter adapter = new ImagePagerAdapter();
        getViewPager().setAdapter(adapter);
        // The counter starts on the first page, so five images show "1/5"; replace drops any
        // spaces.
        getIndexText().setText((1 + "/" + imageViews.size()).replace(" ", ""));

        // Each bind adds another listener, and all of them write the same text from the current
        // list.
        getViewPager().addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Positions start at zero, so position 2 of 5 shows "3/5".
                getIndexText().setText(((position + 1) + "/" + imageViews.size()).replace(" ", ""));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    /**
     * inflate attaches the layout to this view and returns it, so the pager and counter are found
     * in this view's own tree.
     */
    private View getMainView() {
        if (null == mainView) {
            mainView = inflate(getContext(), R.layout.carmodel_view_introduce_head_image_viewpager, this);
        }
        return mainView;
    }


    private SuperViewPager getViewPager() {
        if (null == viewPager) {
            viewPager = getMainView().findViewById(R.id.carmodel_super_viewpager);
        }
        return viewPager;
    }

    private TextView getIndexText() {
        if (null == indexText) {
            indexText = getMainView().findViewById(R.id.carmodel_index);
        }
        return indexText;
    }
}
