/*
 * Shows one photo-album entry in a list as a vertical LinearLayout that inflates its own layout.
 * setData fills in the image count, publish time and up to three thumbnails from one
 * IAlbumImageBean, and keeps that bean in albumData. highlightTitle reads albumData to show the
 * title with keywords colored, and a tap on the whole view passes albumData to the registered
 * OnItemClickListener. The title text is only ever set by highlightTitle, so setData must run
 * before it.
 */
package com.drarono.viewmodel.news.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import util.HighlightHelper;

import com.ralvadex.carmodel.adapter.CollectionUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.drarono.root.image.ImageDetaultType;
import carmodel.presenter.ImageLoader;
import com.drarono.viewmodel.R;
import com.drarono.viewmodel.news.model.IAlbumImageBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/*
 * 图集条目View
 */
public class AlbumItemView extends LinearLayout implements View.OnClickListener{
    private TextView titleView;
    private TextView imageCountView;
    private TextView publishTimeView;
    private ImageView firstImageView;
    private ImageView secondImageView;
    private CardView cardView;
    private View dividerLineView;
    private ImageView thirdImageView;
    /**
     * Last bean given to setData. It stays null until then, so highlightTitle does nothing and a
     * tap reports null.
     */
    private IAlbumImageBean albumData;
    private OnItemClickListener itemClickListener;

    public AlbumItemView(Context context) {
        this(context, null);
    }

    public AlbumItemView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AlbumItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public void setOnItemClickListener(OnItemClickListener listener){
        this.itemClickListener = listener;
    }

    private void initView(){
        setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT));
        // Inflating into this makes the layout's views children of this LinearLayout, which the
        // findViewById calls below depend on.
        inflate(getContext(), R.layout.viewmodel_adapter_album_item,this);
        setOrientation(LinearLayout.VERTICAL);
        // 20dp padding on the left, top and right, and none at the bottom.
        setPadding(ResourceUtils.dp2pxInt(20F), ResourceUtils.dp2pxInt(20F), ResourceUtils.dp2pxInt(20F), 0);
        titleView = (TextView) findViewById(R.id.itemAlbumTitleTv);
        firstImageView = (ImageView) findViewById(R.id.itemAlbumIv0);
        secondImageView = (ImageView) findViewById(R.id.itemAlbumIv1);
        thirdImageView = (ImageView)findViewById(R.id.itemAlbumIv2);
        imageCountView = (TextView) findViewById(R.id.itemAlbumImageCountTv);
        publishTimeView = (TextView) findViewById(R.id.itemAlbumPublishTimeTv);
        cardView = (CardView) findViewById(R.id.card_view);
        //分割线
        dividerLineView = findViewById(R.id.divider_line);
        // Makes the whole entry tappable; onClick below forwards the tap to itemClickListener.
        setOnClickListener(this);
    }

    @SuppressLint("SetTextI18n")
    public void setData(IAlbumImageBean data){
        // data must not be null, since it is read straight away. The count label appears only
        // above three images, so a count of 5 shows "5图", and a count of three or fewer hides the
        // label.
        this.albumData = data;
        if (data.getImgCount() > 3){
            imageCountView.setVisibility(VISIBLE);
            imageCountView.setText(data.getImgCount() + "图");
        }else {
            imageCountView.setVisibility(GONE);
        }
        publishTimeView.setText(data.getDate());
        String images = data.getImages();
        // Images arrive as one ';'-separated string. split drops trailing empty pieces, so "a;b;"
        // gives two entries and ";" gives none, which hides the card below.
        List<String> imageList= TextUtils.isEmpty(images)?null:Arrays.asList(images.split(";"));
        // Copied into an ArrayList because the list from Arrays.asList is fixed-size, and the
        // padding below adds to it.
        List<String> thumbList = imageList == null ? new ArrayList<String>() : new ArrayList<>(imageList);
        if(CollectionUtils.isEmpty(thumbList)){
            cardView.setVisibility(GONE);
        }else{
            cardView.setVisibility(VISIBLE);
            // Pads with empty strings to three entries so that get(1) and get(2) below stay in
            // range. One image gives [url, "", ""], and each empty slot still goes to the loader
            // with the same default image type. Lists longer than three show only their first
            // three images.
            if (thumbList.size() == 1){
                thumbList.add("");
                thumbList.add("");
            }else if (thumbList.size() == 2){
                thumbList.add("");
            }
            //设置封面图
            ImageLoader.load(thumbList.get(0)).defaultImage(ImageDetaultType.IMGTYPE_LIGHT_NORMAL).into(firstImageView);
            ImageLoader.load(thumbList.get(1)).defaultImage(ImageDetaultType.IMGTYPE_LIGHT_NORMAL).into(secondImageView);
            ImageLoader.load(thumbList.get(2)).defaultImage(ImageDetaultType.IMGTYPE_LIGHT_NORMAL).into(thirdImageView);
        }

    }

    /**
     * Does nothing until setData has stored a bean. After that it passes the bean's title, the
     * keywords and the color to HighlightHelper.highlight and shows the returned Spanned.
     */
    public void highlightTitle(int color, String... keyword){
        if (albumData != null){
            Spanned spannableStr = HighlightHelper.highlight(albumData.getTitle(),     //原始字符串
                    keyword,   //需要matchStr的字符，可以变长参数，用逗号隔开，type为String
                    color
            );
            titleView.setText(spannableStr);
        }

    }

    /**
     * 设置是否显示分割线
     * @param isDisplay
     */
    public void setShowDividerLine(boolean isDisplay){
        if (dividerLineView!=null){
            dividerLineView.setVisibility(isDisplay ? VISIBLE : GONE);
        }
    }

    /**
     * Callback for a tap on the entry; it receives the bean last set by setData.
     */
    public interface OnItemClickListener{
        void onItemClick(IAlbumImageBean albumImageBean);
    }

    @Override
    public void onClick(View v) {
        if (itemClickListener !=null) {
            itemClickListener.onItemClick(albumData);
        }
    }
}
