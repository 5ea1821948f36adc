/*
 * Card for sharing a video, showing an avatar, a group title, a caption and one cover image, all
 * read from a string-keyed map. The constructor inflates the video layout into this view and binds
 * its fields. bindData then fills them, and getView hands back this same view. Only the first URL
 * of the image list is used.
 */
package com.ralvadex.rongyun.view;

import android.annotation.SuppressLint;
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

public class MsgVideoShareView extends LinearLayout implements ShareContentView {

    /**
     * These fields are set by the companion binding class from view ids.
     */
    @BindView(R.layout.carmodel_publish_header_title_item)
    ImageView mShareAvatarIv;
    @BindView(R.layout.carmodel_qa_item_pic_layout)
    TextView mShareTitleTv;
    @BindView(R.layout.carmodel_qa_commen_ask_item)
    ImageView mShareImageIv;
    @BindView(R.layout.carmodel_publish_video_item)
    TextView mShareContentTv;

    public MsgVideoShareView(Context context) {
        this(context, null);
    }

    public MsgVideoShareView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public MsgVideoShareView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @Override
    public void initView(Context context) {
        // Inflated with this view as the parent, so the layout's views become its children.
        inflate(context, com.ralvadex.rongyun.R.layout.rong_dialog_video_share_view, this);
        // ButterKnife locates MsgVideoShareView_ViewBinding and lets it assign the annotated
        // fields.
        ButterKnife.bind(this, this);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void bindData(Map<String, Object> extraMap) {
        mShareTitleTv.setText((String) extraMap.get("groupName"));
        mShareContentTv.setText((String) extraMap.get("contentTitle"));
        ImageLoader.load((String) extraMap.get("groupAvatar"))
                .circleCrop(true)
                .into(mShareAvatarIv);
        // The casts throw ClassCastException if the map holds another type under a key.
        String[] imageUrls = (String[]) extraMap.get("contentImageURLs");
        // Stays empty when the list is missing or empty; the loader is still called with it.
        String imageUrl = "";
        if (null != imageUrls && imageUrls.length > 0) {
            imageUrl = imageUrls[0];
        }
        // The cover image is not circle-cropped, unlike the avatar above.
        ImageLoader.load(imageUrl)
                .circleCrop(false)
                .into(mShareImageIv);
    }

    @Override
    public View getView() {
        return this;
    }

}
