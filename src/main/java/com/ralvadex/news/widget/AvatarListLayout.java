/*
 * Horizontally scrolling row of up to maxCount overlapping round avatars, sized and spaced from
 * XML attributes. The constructor builds every avatar view once, stacked in a RelativeLayout. The
 * avatar list is then reversed so that index 0 is the leftmost, topmost avatar. Both fill methods
 * first hide all avatars, then either hand the views to a callback or set image resources on them.
 */
package com.ralvadex.news.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.ralvadex.libcommon.tools.ColorUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.news.R;
import com.ralvadex.news.widget.view.UserImageView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AvatarListLayout extends HorizontalScrollView {
    
    /**
     * Built once in layoutAvatars and never resized; after the reverse, index 0 is the leftmost
     * avatar and index maxCount-1 the rightmost.
     */
    private List<UserImageView> avatars;
    
    /**
     * 显示头像的上限
     */
    private int maxCount = 6;
    /**
     * 头像尺寸
     */
    private int avatarSize = Math.round(ResourceUtils.dpToPxFloat(20f));
    /**
     * 头像偏移量(在图片大小为1的情况下)
     */
    private float imageOffset = 0.4f;
    
    private Context context;
    
    /**
     * 构造方法
     */
    public AvatarListLayout(Context context,AttributeSet attrs,int defStyleAttr){
        super(context,attrs,defStyleAttr);
        this.context = context;
        TypedArray typedArray = context.obtainStyledAttributes(attrs,R.styleable.AvatarListLayout);
        maxCount = typedArray.getInt(R.styleable.AvatarListLayout_image_max_count,maxCount);
        avatarSize = (int)typedArray.getDimension(R.styleable.AvatarListLayout_image_size,avatarSize);
        imageOffset = typedArray.getFloat(R.styleable.AvatarListLayout_image_offset,imageOffset);
        // Values above 1 are clamped to 1, which stacks every avatar in one spot; values below 0
        // are not clamped.
        imageOffset = imageOffset > 1f ? 1f :imageOffset;
        // Runs after all three attributes are read, since the layout depends on them.
        layoutAvatars();
        typedArray.recycle();
    }
    public AvatarListLayout(Context context){
        this(context,null);
    }
    public AvatarListLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void layoutAvatars() {
        setHorizontalScrollBarEnabled(false);
        RelativeLayout relativeLayout = new RelativeLayout(context);
        // Horizontal step between avatars. Example: avatarSize 60px and imageOffset 0.4 give 60 -
        // 24 = 36px.
        int offsetSize = (avatarSize - (int) (avatarSize * imageOffset));
        avatars = new ArrayList<>(maxCount);
        for (int i = 0; i < maxCount; i++) {
            UserImageView userImageView = new UserImageView(context);
            userImageView.setId(userImageView.hashCode() + i);
            userImageView.setBorderColor(ColorUtils.getColor(R.color.news_color_F6F6F6));
            userImageView.setBorderWidth(1);
            userImageView.setVSize(8);
            RelativeLayout.LayoutParams layoutParams =
                    new RelativeLayout.LayoutParams(avatarSize, avatarSize);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            // The first view added sits furthest right. With maxCount 6 and a 36px step, i=0 is at
            // 180px and i=5 at 0. Later children draw on top, so the leftmost avatar covers the
            // others.
            layoutParams.setMargins(offsetSize * (maxCount - i - 1), 0, 0, 0);
            relativeLayout.addView(userImageView, layoutParams);
            avatars.add(userImageView);
        }
        //加载时由被盖的头像开始，从后往前
        Collections.reverse(avatars);
        RelativeLayout.LayoutParams relativeLayoutParam =
                new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT);
        relativeLayout.setLayoutParams(relativeLayoutParam);
        this.addView(relativeLayout);
    }

    /**
     * 根据头像个数情况加载头像
     * @param callback 头像加载回调
     */
    public void setAvatarListListener(AvatarListCallback callback) {
        // Every avatar is hidden first, so the callback must make visible the ones it fills.
        hideAllAvatars();
        callback.onAvatarsReady(avatars);
    }
    
    /**
     * 隐藏所有头像UI
     */
    private void hideAllAvatars(){
        for (ImageView avatar : avatars) {
            avatar.setVisibility(GONE);
        }
    }

    /**
     * 同一资源的头像列表，通过头像显示进行模拟展示
     * @param avatars 头像资源数表
     */
    public void setAvatarListListener(List<Integer> avatars) {
        if (null == avatars) return;

        hideAllAvatars();

        //展示头像
        int resourceLocation = maxCount - 1;
        // Fills from the rightmost, covered avatar toward the left; extra resources past maxCount
        // are ignored. Example with maxCount 6 and three resources: indexes 5, 4 and 3 are shown.
        for (int avatar : avatars) {
            this.avatars.get(resourceLocation).setImageResource(avatar);
            this.avatars.get(resourceLocation).setVisibility(VISIBLE);
            if (resourceLocation == 0) {
                break;
            }
            resourceLocation--;
        }
    }
    
    public interface AvatarListCallback {
        void onAvatarsReady(List<UserImageView> imageViews);
    }
}
