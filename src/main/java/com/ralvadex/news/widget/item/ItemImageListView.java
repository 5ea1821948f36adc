/*
 * Feed item view that shows an optional "#tag" label and either a single-image view or a
 * multi-image view, picked by how many image URLs are bound. Construction inflates the layout and
 * binds the three child views. setListen has to run before bindData, because bindData hands the
 * listener held at that moment to the chosen child view.
 */
package com.ralvadex.news.widget.item;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvadex.carmodel.adapter.CollectionUtils;
import com.ralvadex.libcommon.tools.StringUtils;
import com.ralvadex.news.widget.view.ImageListMoreImageView;
import com.ralvadex.news.widget.view.ImageListOneImageView;
import com.drarono.autofast.R;

import java.util.List;

public class ItemImageListView extends FrameLayout{
    private Context context;
    @BindView(com.ralvadex.news.R2.id.tv_car_name)
    TextView tvCarName;
    @BindView(com.ralvadex.news.R2.id.stylelistone)
    ImageListOneImageView stylelistone;
    @BindView(com.ralvadex.news.R2.id.stylelistmore)
    ImageListMoreImageView stylelistmore;
    private List<String> images;
    private ImageClickListener listener;

    public ItemImageListView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public ItemImageListView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ItemImageListView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Every constructor ends here, so the layout is inflated and the bound child fields are filled
     * before any bindData call.
     */
    private void init(Context context) {
        this.context=context;
        inflate(getContext(), com.ralvadex.news.R.layout.news_item_image_list,this);
        ButterKnife.bind(this);
    }

    public void bindData(List<String> images,String tag) {
        if(!StringUtils.isEmpty(tag)){
            tvCarName.setVisibility(VISIBLE);
            tvCarName.setText("#"+tag);;
        }else{
            tvCarName.setVisibility(GONE);
        }
        // A null or empty list hides both image views (style 3) and keeps the images field from
        // the previous bind.
        if(CollectionUtils.isEmpty(images)){
            showStyle(3);
        }else{
            this.images=images;
            // Exactly one URL uses the single-image view, and two or more use the multi-image
            // view; for example, 4 URLs give style 2.
            if(images.size()==1){
                showStyle(1);
                stylelistone.bindImages(images,listener);
            }else{
                showStyle(2);
                stylelistmore.bindImages(images,listener);;
            }
        }
    }

    /**
     * Styles 1 and 2 each show one child view; any other value, such as 3 from bindData, hides
     * both.
     */
    private void showStyle(int style){
        if(style==1){
            stylelistone.setVisibility(VISIBLE);
            stylelistmore.setVisibility(GONE);
        }else if(style==2){
            stylelistone.setVisibility(GONE);
            stylelistmore.setVisibility(VISIBLE);
        }else{
            stylelistone.setVisibility(GONE);
            stylelistmore.setVisibility(GONE);
        }
    }


    public void setListen(ImageClickListener listener){
        this.listener=listener;
    }

    public interface ImageClickListener{
        void onClick(int pos,List<String> images);
    }
}
