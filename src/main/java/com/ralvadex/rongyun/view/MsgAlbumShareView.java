/*
 * Card for sharing an album, showing an avatar, a title, a caption and a three-tile image album,
 * all filled from a string-keyed map. The constructor inflates the layout into this view and binds
 * the child fields. bindData writes straight into those fields, so it only works after
 * construction has finished.
 */
package com.ralvadex.rongyun.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drarono.autofast.R;
import carmodel.presenter.ImageLoader;

import java.util.Map;

public class MsgAlbumShareView extends LinearLayout implements ShareContentView {

    /**
     * These fields are assigned by the companion binding class, which looks the views up by id.
     */
    @BindView(R.layout.carmodel_publish_header_title_item)
    ImageView mShareAvatarIv;
    @BindView(R.layout.carmodel_qa_item_pic_layout)
    TextView mShareTitleTv;
    @BindView(R.layout.carmodel_publish_video_item)
    TextView mShareContentTv;
    @BindView(R.layout.carmodel_publish_detail_header)
    ItemSubViewAlbum3 mShareAlbumView;

    public MsgAlbumShareView(Context context) {
        this(context, null);
    }

    public MsgAlbumShareView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public MsgAlbumShareView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @Override
    public void initView(Context context) {
        // Inflates with this view as the parent, so the layout's views become its children.
        inflate(context, com.ralvadex.rongyun.R.layout.rong_dialog_album_share_view, this);
        // ButterKnife finds the matching _ViewBinding class and fills the annotated fields through
        // it.
        ButterKnife.bind(this, this);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void bindData(Map<String, Object> extraMap) {
        mShareTitleTv.setText((String) extraMap.get("groupName"));
        // The group avatar is loaded with circular cropping.
        ImageLoader.load((String) extraMap.get("groupAvatar"))
                .circleCrop(true)
                .into(mShareAvatarIv);
        // Each map value is cast directly, so a value of another type throws ClassCastException.
        String[] urls = (String[]) extraMap.get("contentImageURLs");
        // With a missing or empty list the album is not touched, so any earlier images stay.
        if (null != urls && urls.length > 0) {
            mShareAlbumView.setData(urls);
        }
        mShareContentTv.setText((String) extraMap.get("contentTitle"));
    }
}
