/*
 * Shows a looping, auto-scrolling carousel of cards with a row of indicator dots below it.
 * initViews sets up the AutoScrollViewPager once and gives it a height derived from its laid-out
 * width. setDataToView rebuilds the dots and sets a looping adapter. It then moves to a start page
 * whose index lines up with the first dot, and replaces the page listener that maps the looping
 * position to a dot. startAutoScroll and stopAutoScroll let the host pause and resume scrolling.
 */
package com.ralvadex.carmodel.widget.home;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.adapter.CardImagePagerAdapter;
import com.ralvadex.carmodel.bean.HomeHeaderBean;
import com.ralvadex.carmodel.utils.CarModelUtils;
import com.ralvadex.carmodel.widget.AutoScrollViewPager;
import com.ralvadex.libcommon.tools.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class OppositionsView extends LinearLayout {

    private Context context;
    private AutoScrollViewPager viewPager;
    private LinearLayout dotLayout;
    private ViewPager.OnPageChangeListener pageChangeListener;

    public OppositionsView(@NonNull Context context) {
        this(context, null);
    }

    public OppositionsView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OppositionsView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initViews();
    }

    private void initViews() {
        setOrientation(VERTICAL);
        // With clipping off, children may draw outside their own bounds.
        setClipChildren(false);
        setGravity(Gravity.CENTER);
        setFocusable(true);
        setFocusableInTouchMode(true);
        setPadding((int)CommonUtils.getResources().getDimension(R.dimen.x10), 0, 0, 0);
        inflate(getContext(), R.layout.carmodel_view_home_header_card, this);
        viewPager = findViewById(R.id.carmodel_slide_view_asvp);
        dotLayout = findViewById(R.id.carmodel_layout_dot_ll);

        // The height change is posted so it runs after layout, when getWidth() is no longer 0. For
        // example, a pager 1000 px wide gets a height of 600 px.
        viewPager.post(new Runnable() {
            @Override
            public void run() {
                //控制ViewPager控件的高度，高度为宽度的0.6
                ViewGroup.LayoutParams lp = viewPager.getLayoutParams();
                lp.height = (int)(viewPager.getWidth() * 0.6f);
                viewPager.setLayoutParams(lp);
            }
        });
        viewPager.setPageMargin(getResources().getDimensionPixelSize(R.dimen.x10));
        // Up to three pages on each side of the current one are kept alive.
        viewPager.setOffscreenPageLimit(3);
    }

    public void setDataToView(List<HomeHeaderBean.OppositionsBean> oppositions) {
        bindData(oppositions);
    }

    /**
     * Expects a non-null list. An empty list or a null first element hides the whole view and
     * returns before the pager is touched.
     */
    private void bindData(List<HomeHeaderBean.OppositionsBean> oppositionsBeanList) {
        int pageSize = oppositionsBeanList.size();
        if (pageSize > 0 && oppositionsBeanList.get(0) != null) {
            setVisibility(VISIBLE);
        } else {
            setVisibility(GONE);
            return;
        }

        final ArrayList<View> dots = createDots(pageSize);
        CardImagePagerAdapter pagerAdapter = null;
        if (oppositionsBeanList.get(0) != null){
            pagerAdapter = new CardImagePagerAdapter(getContext(), oppositionsBeanList).setLooping(true);
            viewPager.setAdapter(pagerAdapter);
            int pos = 100; //开始定位在靠后的某个位置，保证左滑也能滑很久
            // Rounds down to a multiple of pageSize so the start page maps to dot 0. With 3 items,
            // 100 % 3 is 1, which gives 99, and 99 % 3 is 0.
            pos = pos - pos % pageSize;
            viewPager.setCurrentItem(pos);
        }

        // Removing the previous listener keeps repeated binds from stacking listeners that would
        // keep updating an older dot list.
        if (pageChangeListener != null) {
            viewPager.removeOnPageChangeListener(pageChangeListener);
        }
        pageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Maps the looping position to a dot; for example, position 101 with 3 dots gives
                // dot 2. dots is never empty here because pageSize is above 0.
                int index = position % dots.size();
                for (int i=0;i<dots.size();i++){
                    if (i == index){
                        dots.get(index).setBackgroundResource(R.drawable.carmodel_icon_banner_on);
                    }else{
                        dots.get(i).setBackgroundResource(R.drawable.carmodel_icon_banner_off);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        };
        viewPager.addOnPageChangeListener(pageChangeListener);
        // A single page gets no auto-scroll; two or more pages advance every 5000 ms.
        if (pageSize == 1){
        } else {
            viewPager.setInterval(5000);
            viewPager.startAutoScroll();
        }
    }

    /**
     * @return 小点点的集合
     */
    private ArrayList<View> createDots(int size)  {
        ArrayList<View> views = new ArrayList<>();
        dotLayout.removeAllViews();
        for (int i =0;i<size; i++){
            ImageView dot = new ImageView(getContext());
            if (i == 0 && size != 1){
                dot.setBackgroundResource(R.drawable.carmodel_icon_banner_on);
            }else{
                LinearLayout.LayoutParams layoutParams
                        = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.setMargins(CarModelUtils.dipToPx(6), 0, 0, 0);
                dot.setLayoutParams(layoutParams);
                dot.setBackgroundResource(R.drawable.carmodel_icon_banner_off);
            }
            dotLayout.addView(dot);
            views.add(dot);
        }
        return views;
    }

    public void startAutoScroll() {
        if (viewPager != null
                && viewPager.getChildCount() > 1) {
            viewPager.startAutoScroll();
        }
    }

    public void stopAutoScroll() {
        if (viewPager != null) {
            viewPager.stopAutoScroll();
        }
    }

}
