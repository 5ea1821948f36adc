/*
 * A frame that inflates a layout with one car-name text view and shows or hides that view based on
 * the string it is given. The child view is bound during construction, so setData can be called as
 * soon as the view exists.
 */
package com.ralvadex.news.widget.item;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvadex.news.R;
import com.ralvadex.news.R2;

/**
 * 相关车系
 */
public class ItemDynamicCarView extends FrameLayout {

    @BindView(R2.id.tv_car_name)
    TextView tvCarName;


    public ItemDynamicCarView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public ItemDynamicCarView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ItemDynamicCarView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * The same inflate-then-bind order runs in all three constructors, so tvCarName is always
     * bound before setData is called.
     */
    private void init(Context context){
        inflate(getContext(), R.layout.news_item_dynamic_car, this);
        ButterKnife.bind(this);
    }

    /**
     * For a null or empty string the text view is set to GONE and keeps its old text; otherwise it
     * becomes visible with the string, for example "X5" shows "X5".
     */
    public void setData(String nameModelID) {
        if (!TextUtils.isEmpty(nameModelID)){
            tvCarName.setVisibility(VISIBLE);
            tvCarName.setText(nameModelID);
        }else{
            tvCarName.setVisibility(GONE);
        }


    }
}
