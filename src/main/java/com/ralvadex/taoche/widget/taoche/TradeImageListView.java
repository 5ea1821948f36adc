/*
 * Shows a titled list of photo paths parsed from a separator-joined string in the header bean. Up
 * to four photos show at first, with a toggle to show all of them. bind splits two path strings,
 * hides the title and content when there is nothing to show, fills the preview and full lists, and
 * shows the toggle only when there are more than four photos. toggleExpand switches between the
 * two lists, resizes the list, and reports the height change to a listener when collapsing.
 * Tapping a row builds one bean per path pair and opens the detail screen at that row.
 */
package com.ralvadex.taoche.widget.taoche;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;

import com.ralvadex.carmodel.widget.NoScrollListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvadex.taoche.R;
import com.ralvadex.taoche.adapter.DetailImageAdapter;
import com.ralvadex.taoche.bean.TaoCheImageBean;
import com.ralvadex.taoche.bean.TaoCheTradeDetailHeaderBean;
import com.ralvadex.taoche.utils.CommonUtils;
import com.ralvadex.taoche.utils.ValueUtils;
import com.ralvadex.taoche.view.activity.TaocheImageDetailActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class TradeImageListView extends FrameLayout implements DataBindable<TaoCheTradeDetailHeaderBean> {

    /**
     * This is the number of rows shown while collapsed, and also the threshold above which the
     * toggle appears.
     */
    private static final int MAX_PREVIEW_COUNT = 4;

    private View mainView;
    private TextView titleView;
    private LinearLayout contentView;
    private NoScrollListView listView;
    private TextView moreView;
    private DetailImageAdapter imageAdapter;
    private OnHeightChangeListener heightListener;
    /**
     * Holds the list's laid-out height, recorded when expansion starts.
     */
    private int listHeight;

    public interface OnHeightChangeListener {
        void onHeightChanged(int delta);
    }

    /**
     * String.split takes a regular expression, so the pipe is escaped; an unescaped pipe would
     * split between every character. A new value takes effect on the next bind.
     */
    public String separator = "\\|";
    // 展开or收起
    private List<String> allImages = new ArrayList<String>();
    private List<String> previewImages = new ArrayList<String>();
    /**
     * bind does not reset this flag; it reads the flag to size the list.
     */
    private boolean isCollapsed = true;

    public TradeImageListView(@NonNull Context context) {
        super(context);
    }

    @Override
    public void bind(String carId, final TaoCheTradeDetailHeaderBean headBean) {
        // bigImagePath reads imgsPath, while imagePath prefers bigImagesUrl and falls back to
        // imgsPath, so when bigImagesUrl is empty both arrays are identical. headBean must not be
        // null.
        final String bigImagePath = headBean.getImgsPath();
        final String imagePath;
        if (TextUtils.isEmpty(headBean.getBigImagesUrl())) {
            imagePath = headBean.getImgsPath();
        } else {
            imagePath = headBean.getBigImagesUrl();
        }
        // Only imgsPath decides whether the section is shown.
        if(TextUtils.isEmpty(bigImagePath)){
            getTitleView().setVisibility(GONE);
            getContentView().setVisibility(GONE);
            return;
        }
        // For example, "a.jpg|b.jpg|c.jpg" gives three entries, while "||" gives an empty array
        // because trailing empty strings are dropped; the length check below catches that case.
        final String[] bigImagePaths = bigImagePath.split(separator);
        final String [] imagePaths = imagePath.split(separator);

        if(bigImagePaths == null || bigImagePaths.length <= 0){
            getTitleView().setVisibility(GONE);
            getContentView().setVisibility(GONE);
            return;
        }

        getTitleView().setVisibility(VISIBLE);
        getContentView().setVisibility(VISIBLE);

        // With six paths, allImages holds all six and previewImages the first four. Both are
        // fixed-size lists backed by arrays.
        if(bigImagePaths.length > MAX_PREVIEW_COUNT){
            allImages = Arrays.asList(bigImagePaths);
            previewImages = Arrays.asList(Arrays.copyOf(bigImagePaths, MAX_PREVIEW_COUNT));
        } else {
            allImages = Arrays.asList(bigImagePaths);
            previewImages = Arrays.asList(bigImagePaths);
        }
        // The toggle shows only when there are five or more images.
        if(allImages.size() <= MAX_PREVIEW_COUNT){
            getMoreView().setVisibility(GONE);
        } else {
            getMoreView().setVisibility(VISIBLE);
        }

        getListView().setAdapter(getImageAdapter());
        getImageAdapter().setImages(previewImages);
        // The height is set directly on the layout params; the helper is given the current
        // collapse state and the preview count.
        getListView().getLayoutParams().height = CommonUtils.getListViewHeight(getListView(), isCollapsed, MAX_PREVIEW_COUNT);
        getMoreView().setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                toggleExpand();
            }
        });

        getListView().setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                // position indexes the preview or the full list. Both begin with the same paths,
                // so it is also the index into bigImagePaths.
                openImageDetail(position, headBean, bigImagePaths, imagePaths);
            }
        });

    }

    /**
     * On expand, listHeight is read before the new height is applied below. On collapse, getHeight
     * still returns the expanded height, because no layout pass has run yet. For example, 400
     * collapsed and 1000 expanded give a delta of 600.
     */
    private void toggleExpand() {
        if(isCollapsed){
            Drawable drawable = getResources().getDrawable(R.drawable.taoche_detail_ico_press);
            // setCompoundDrawables draws the icon using its bounds as given, so without setBounds
            // the icon would have no size.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());//设置边界
            isCollapsed = false;
            getMoreView().setText("收起");
            getMoreView().setCompoundDrawables(null, null, drawable, null);
            listHeight = getListView().getHeight();
        }else{
            Drawable drawable = getResources().getDrawable(R.drawable.taoche_detail_ico_nor);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());//设置边界
            isCollapsed = true;
            getMoreView().setText("查看更多实拍图片");
            getMoreView().setCompoundDrawables(null, null, drawable, null);
            int delta = getListView().getHeight() - listHeight;
            // The listener must be set through setOnHeightChangeListener before an expanded list
            // is collapsed.
            heightListener.onHeightChanged(delta);
        }
        if (allImages != null && previewImages != null) {
            List<String> shownImages = isCollapsed ? previewImages : allImages;
            getImageAdapter().setImages(shownImages);
            // The height uses the size of the list now shown, for example 4 or 6.
            getListView().getLayoutParams().height = CommonUtils.getListViewHeight(getListView(), isCollapsed, shownImages.size());
        }
    }

    private void openImageDetail(int position, TaoCheTradeDetailHeaderBean headBean, String[] bigImagePaths, String[] imagePaths){

        // When the two arrays differ in length, for example five imgsPath entries against four
        // bigImagesUrl entries, nothing opens, because beans are built by pairing each index.
        if( bigImagePaths == null || bigImagePaths.length <= 0
                || imagePaths == null || bigImagePaths.length != imagePaths.length){
            return;
        }
        String brandId = headBean.getBrandID();
        String pId = headBean.getMainBrandID();
        String trandId = headBean.getUcarID();
        String disPrice = headBean.getDisplayPrice();
        String refePrice = headBean.getGetReferPrice();
        String carName = headBean.getCarFullName();
        String financialPrice = headBean.getFinancialPrice();
        List<TaoCheImageBean> beans = new ArrayList<TaoCheImageBean>();
        for (int i = 0; i < bigImagePaths.length; i++) {
            TaoCheImageBean bean = new TaoCheImageBean();
            bean.bigImagePath = ValueUtils.orEmpty(bigImagePaths[i]);
            bean.brandId = ValueUtils.orEmpty(brandId);
            bean.carName = ValueUtils.orEmpty(carName);
            bean.disPrice = ValueUtils.orEmpty(disPrice);
            bean.refePrice = ValueUtils.orEmpty(refePrice);
            bean.imgPath = ValueUtils.orEmpty(imagePaths[i]);
            bean.pId = ValueUtils.orEmpty(pId);
            bean.trandId = ValueUtils.orEmpty(trandId);
            bean.financialPrice = ValueUtils.orEmpty(financialPrice);
            beans.add(bean);
        }
        // The context must be an Activity for this cast, and position chooses the image the detail
        // screen starts on.
        TaocheImageDetailActivity.start((Activity) getContext(), beans, position);
    }

    public View getMainView() {
        if (mainView == null) {
            // Nothing is inflated until the first getter call, which bind makes.
            mainView = inflate(getContext(), R.layout.taoche_view_taoche_trade_detail_image_list_item, this);
        }
        return mainView;
    }

    public TextView getTitleView() {
        if (titleView == null) {
            titleView = (TextView) getMainView().findViewById(R.id.taoche_image_title);
        }
        return titleView;
    }

    public LinearLayout getContentView() {
        if (contentView == null) {
            contentView = (LinearLayout) getMainView().findViewById(R.id.taoche_image_content);
        }
        return contentView;
    }

    public NoScrollListView getListView() {
        if (listView == null) {
            listView = (NoScrollListView) getMainView().findViewById(R.id.taoche_image_list);
            listView.setFocusable(false);
        }
        return listView;
    }

    public TextView getMoreView() {
        if (moreView == null) {
            moreView = (TextView) getMainView().findViewById(R.id.taoche_more_images);
        }
        return moreView;
    }

    public DetailImageAdapter getImageAdapter() {
        if (imageAdapter == null) {
            imageAdapter = new DetailImageAdapter(getContext());
        }
        return imageAdapter;
    }

    /**
     * The listener is read only when toggleExpand collapses the list.
     */
    public void setOnHeightChangeListener(OnHeightChangeListener listener) {
        heightListener = listener;
    }
}
