/*
 * Wraps one generated content view so it can be a row of a news detail list. setDataToView clears
 * the previous child, picks margins by data type, asks the data to build its own view and adds
 * that view with those margins. The single-argument addView records the last child added as the
 * wrapped view that getWrapedView returns. getView also sets full width and wrapped height so the
 * frame fits as a RecyclerView row.
 */
package com.ralvadex.news.widget.newsdetial;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ralvadex.news.model.cardmodel.Cleanable;
import com.ralvadex.news.model.cardmodel.INewDetailData;
import com.ralvadex.news.model.cardmodel.INewsDetailView;
import com.ralvadex.news.model.conetentmodel.AlbumData;
import com.ralvadex.news.model.conetentmodel.LImage;
import com.ralvadex.news.model.conetentmodel.LVideo;
import com.ralvadex.news.newstruct.DetailContentParser;
import com.ralvadex.news.newstruct.LayoutParamsBuilder;

public class LFrame extends FrameLayout implements INewsDetailView {

    /**
     * The last child added through addView(View). clear resets it to null.
     */
    private View wrapedView;
    private Context context;

    private LFrame(Context context, View wrapedView) {
        super(context);
        // Stored because setDataToView passes it to generateView as the context.
        this.context = context;
        if(wrapedView != null) addView(wrapedView);
    }

    public LFrame(Context context) {
        super(context);
        this.context = context;
    }

    public LFrame(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static LFrame create(Context context, View wrapedView) {
        return new LFrame(context, wrapedView);
    }

    /**
     * Drops the wrapped reference and removes every child, so each setDataToView starts from an
     * empty frame.
     */
    public void clear(){
        try{
            if(wrapedView instanceof Cleanable){
                Cleanable cleanable = (Cleanable)wrapedView;
            }
        }
        catch (Exception e){
            e.printStackTrace();
        }

        wrapedView = null;
        removeAllViews();
    }

    public View getWrapedView(){
        return wrapedView;
    }

    /**
     * Each call replaces the recorded wrapped view with the new child. Other addView overloads do
     * not update it.
     */
    @Override
    public void addView(View wrapedView) {
        super.addView(wrapedView);
        this.wrapedView = wrapedView;
    }

    private int[] l = new int[2];
    /**
     * Adds a TextView showing pos, then the wrapped view. Because addView records the last child,
     * getWrapedView returns the wrapped view, not the label. For example, pos 3 shows the label
     * "3" above the content.
     */
    private LFrame(Context context, View wrapedView, int pos){
        super(context);
        TextView tv = new TextView(context);
        tv.setText(""+pos);
        addView(tv);
        addView(wrapedView);
    }
    public static LFrame createWithLabel(Context context, View wrapedView, int pos) {
        return new LFrame(context, wrapedView, pos);
    }

    @Override
    public View getView() {
        setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.WRAP_CONTENT));
        return this;
    }

    @Override
    public void setDataToView(int position, INewDetailData data, NewsDetailCallback listener) {
        clear();

        MarginLayoutParams wrapedLP;

        // Images, videos and albums get only a top gap of twice ITEM_SPACING and run edge to edge.
        // Every other type also gets the left and right margins.
        if(data instanceof LImage || data instanceof LVideo || data instanceof AlbumData){
            wrapedLP = LayoutParamsBuilder.get()
                    .newParams()
                    .setMargins(0, DetailContentParser.ITEM_SPACING
                            *2, 0, 0)
                    .build();
        }
        else{
            wrapedLP = LayoutParamsBuilder.get()
                    .newParams()
                    .setMargins(DetailContentParser.LEFT_MARGIN, DetailContentParser.ITEM_SPACING*2, DetailContentParser.RIGHT_MARGIN, 0)
                    .build();
        }

        // The data builds its own view. onLayoutParams receives wrapedLP before it is applied, so
        // any change the data makes to it takes effect.
        View wrapedView = data.generateView(context, context, position, null, data, true, "from_news", listener);
        data.onLayoutParams(wrapedLP);

        // When generateView returns null, the frame stays empty after the earlier clear.
        if (wrapedView != null) {
            wrapedView.setLayoutParams(wrapedLP);
            addView(wrapedView);
        }
    }

    @Override
    public void setViewTheme(int mode) {

    }
}
