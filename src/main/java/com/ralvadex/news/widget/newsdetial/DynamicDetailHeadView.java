/*
 * Renders the head of a dynamic post: a user row, optional text, and a grid of up to nine images
 * sized from the screen width. setDataToView passes the model to DynamicUserView, then showImages
 * picks the column count and grid size from the image count before handing the list to
 * DynamicImagesAdapter. The same adapter and spacing decoration are kept across binds, while a new
 * layout manager is set on each one.
 */
package com.ralvadex.news.widget.newsdetial;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvadex.carmodel.adapter.CollectionUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.news.R;
import com.ralvadex.news.R2;
import com.ralvadex.news.adapter.DynamicImagesAdapter;
import com.ralvadex.news.model.DynamicDetailModel;
import com.ralvadex.news.model.cardmodel.INewDetailData;
import com.ralvadex.news.model.cardmodel.INewsDetailView;
import com.ralvadex.news.widget.SpacesItemDecoration;

import java.util.List;

public class DynamicDetailHeadView extends LinearLayout implements INewsDetailView<INewDetailData> {

    @BindView(R2.id.dynamicUserView)
    DynamicUserView mDynamicUserView;
    @BindView(R2.id.dynamicTitleTv)
    TextView mContentTxt;
    @BindView(R2.id.dynamicImageRv)
    RecyclerView mRecyclerView;
    private DynamicImagesAdapter imageAdapter;

    /**
     * Both shorter constructors chain to the three-argument one, so init runs exactly once per
     * instance.
     */
    public DynamicDetailHeadView(Context context) {
        this(context, null);
    }

    public DynamicDetailHeadView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DynamicDetailHeadView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        inflate(getContext(), R.layout.news_dynamic_head, this);
        ButterKnife.bind(this);
        // The 20dp side padding matters to showImages, which subtracts those 40dp from the screen
        // width to size the grid.
        setPadding(ResourceUtils.dp2px(20f), 0, ResourceUtils.dp2px(20f), 0);
        setLayoutParams(new RecyclerView.LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT));
        imageAdapter = new DynamicImagesAdapter();
        mRecyclerView.setAdapter(imageAdapter);
    }

    @Override
    public void setDataToView(int viewType, INewDetailData modelData, NewsDetailCallback viewParams) {
        // Null data or data of another type leaves the view unchanged.
        if(modelData == null) return;
        if(modelData instanceof DynamicDetailModel) {
            DynamicDetailModel model = (DynamicDetailModel) modelData;
            mDynamicUserView.setDataToView(model);
            showImages(model.imgList);
            // Null or empty content hides the text, and a later bind that has text makes it
            // visible again.
            if (TextUtils.isEmpty(model.content)) {
                mContentTxt.setVisibility(GONE);
            } else {
                mContentTxt.setVisibility(VISIBLE);
                mContentTxt.setText(model.content);
            }
        }

    }


    private void showImages(List<String> imgList) {
        if (CollectionUtils.isEmpty(imgList)) {
            mRecyclerView.setVisibility(GONE);
            return;
        } else {
            mRecyclerView.setVisibility(VISIBLE);
        }
        // Three columns are the default and are kept for every count except 1 and 4.
        GridLayoutManager manager = new GridLayoutManager(getContext(), 3);

        // When there are more than nine images, only the first nine are shown.
        if (imgList.size()>9){
            imgList = imgList.subList(0,9);
        }
        // A cell is one third of the width left after the padding; for example, a 1080px screen at
        // 3x density gives (1080 - 120) / 3 = 320px per cell.
        int size = (ResourceUtils.getScreenWidth() - ResourceUtils.dp2px(40f))/3;
        // These params are changed in place, and the cast expects the grid's parent to be a
        // LinearLayout.
        LayoutParams layoutParams = (LayoutParams) mRecyclerView.getLayoutParams();
        switch (imgList.size()) {
            // A single image uses two columns and spans both, so it fills a square two cells wide
            // (640px in the example above).
            case 1:
                manager = new GridLayoutManager(getContext(), 2);
                manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int position) {
                        return 2;//单张图片时占满两列
                    }
                });
                layoutParams.height = layoutParams.width = size * 2;
                break;
            // Two or three images form one row that is three cells wide and one cell high.
            case 2:
            case 3:
                layoutParams.width = size * 3;
                layoutParams.height = size;
                break;
            // Four images sit in a 2x2 grid, a square two cells wide.
            case 4:
                manager = new GridLayoutManager(getContext(), 2);
                layoutParams.height = layoutParams.width = size * 2;
                break;
            // Five or six images fill two rows of three cells.
            case 5:
            case 6:
                layoutParams.width = size * 3;
                layoutParams.height = size * 2;
                break;
            // Seven to nine images fill a full 3x3 square.
            case 7:
            case 8:
            case 9:
                layoutParams.height = layoutParams.width = size * 3;
                break;
            default:
                break;
        }
        mRecyclerView.setLayoutManager(manager);
        // showImages runs on every bind, so the spacing decoration is added only the first time;
        // adding it again would widen the gaps on each bind.
        if (mRecyclerView.getItemDecorationCount() == 0) {
            mRecyclerView.addItemDecoration(new SpacesItemDecoration(ResourceUtils.dp2px(4f)));
        }
        imageAdapter.setImages(imgList);
    }

    @Override
    public void setViewTheme(int theme) {

    }

    @Override
    public View getView() {
        return this;
    }


}
