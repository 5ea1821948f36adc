/*
 * Shows exactly one of three child views from an inflated layout (a not-followed view, a loading
 * view or a text label) and switches between them with setAttentionStatus. Every constructor runs
 * initView, so the cached child references exist before any status call.
 */
package com.ralvadex.search.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.search.R;

public class CarModelAttentionView extends FrameLayout{
    private View notAttentionView;
    private View loadingView;
    private TextView attentionedText;

    public CarModelAttentionView(@NonNull Context context) {
        super(context);
        initView();
    }

    public CarModelAttentionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public CarModelAttentionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Inflates the layout into this frame, then caches the three children by id. The label gets a
     * left drawable, 18dp horizontal and 3dp vertical padding, and empty text.
     */
    private void initView(){
        inflate(getContext(), R.layout.search_view_attention_view, this);
        notAttentionView = findViewById(R.id.search_not_attention);
        loadingView = findViewById(R.id.search_loading_content);
        attentionedText = (TextView)findViewById(R.id.search_attentioned);
        attentionedText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.search_guanzhu_finsh, 0, 0, 0);
        attentionedText.setPadding(ResourceUtils.dp2px(18), ResourceUtils.dp2px(3), ResourceUtils.dp2px(18), ResourceUtils.dp2px(3));
        attentionedText.setText("");
    }

    /**
     * Status -1 hides all three views, 0 shows the not-followed view, 1 shows the label and 2
     * shows the loading view. Any other value leaves the current visibility unchanged. The -1
     * check is a separate if, but the chain below never matches -1, so its result stands.
     */
    public void setAttentionStatus(int status){
        if(status == -1){
            notAttentionView.setVisibility(View.GONE);
            loadingView.setVisibility(View.GONE);
            attentionedText.setVisibility(View.GONE);
        }
        if(status == 0){
            notAttentionView.setVisibility(View.VISIBLE);
            loadingView.setVisibility(View.GONE);
            attentionedText.setVisibility(View.GONE);
        } else if(status == 1){
            notAttentionView.setVisibility(View.GONE);
            loadingView.setVisibility(View.GONE);
            attentionedText.setVisibility(View.VISIBLE);
        }else if(status == 2) {
            notAttentionView.setVisibility(View.GONE);
            loadingView.setVisibility(View.VISIBLE);
            attentionedText.setVisibility(View.GONE);
        }
    }
}
