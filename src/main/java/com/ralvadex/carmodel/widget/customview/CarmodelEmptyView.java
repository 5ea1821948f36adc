/*
 * Shows an empty-state layout. Each of the three constructors inflates it, and setEmptyText later
 * replaces the message in its text view.
 */
package com.ralvadex.carmodel.widget.customview;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralvadex.carmodel.R;

public class CarmodelEmptyView extends RelativeLayout {

    public CarmodelEmptyView(Context context) {
        super(context);
        initView();
    }
    public CarmodelEmptyView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public CarmodelEmptyView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Assigned in initView; it stays null if the inflated layout has no carmodel_text view.
     */
    private TextView textView;

    private void initView(){
        inflate(getContext(), R.layout.carmodel_empty_view,this);
        textView = (TextView) findViewById(R.id.carmodel_text);
    }

    public void setEmptyText(String text){
        // The null check turns the call into a no-op instead of a crash when the text view was not
        // found.
        if(textView != null)
            textView.setText(text);
    }
}
