/*
 * Styles article body text as an emoji-capable text view. Both constructors run init, which sets
 * link handling, a 1.3 line-spacing multiplier, the body color and the reader's body text size,
 * and registers the view as its own long-click and touch listener. Binding an LText through
 * setText(LText) applies the color and size again before showing the text. onTouch keeps the raw
 * screen position of the latest touch in fields.
 */
package com.ralvadex.news.model.cardmodel;

import android.content.Context;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.ralvadex.emoji.emojicon.EmojiconTextView;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.news.R;
import com.ralvadex.news.model.conetentmodel.LText;
import com.ralvadex.news.newstruct.DetailContentParser;

public class CTextView extends EmojiconTextView
        implements View.OnClickListener, View.OnLongClickListener, View.OnTouchListener  {

    private boolean supportNewsCopy = false;
    private boolean supportShequCopy = false;
    /**
     * Row position of this view in its list, stored by setListIndex.
     */
    private int listIndex;
    /**
     * Raw screen coordinates of the most recent touch, written by onTouch before any long click
     * that follows.
     */
    private float touchX;
    private float touchY;

    public CTextView(Context context) {
        super(context);
        init(context);
    }

    public CTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(final Context context) {
        // LinkMovementMethod makes clickable spans in the text react to taps; without it links
        // would show but do nothing.
        setMovementMethod(new LinkMovementMethod());
        // Adds no fixed extra spacing and multiplies each line's height by 1.3.
        setLineSpacing(0, 1.3f);
        setTextIsSelectable(false);
        setTextColor(ResourceUtils.getColor(R.color.news_color_494949));
        setTextSize(TypedValue.COMPLEX_UNIT_SP, DetailContentParser.getBodyTextSize());
        setOnLongClickListener(this);
        // The view listens to its own touches so onTouch can record coordinates.
        setOnTouchListener(this);
    }

    /**
     * Throws if ltext is null, because its text field is read directly.
     */
    public void setText(LText ltext) {
        setTextColor(ResourceUtils.getColor(R.color.news_color_494949));
        // The size follows the reader's setting on every bind, so a size chosen while the article
        // is open shows once the list rebinds.
        setTextSize(TypedValue.COMPLEX_UNIT_SP, DetailContentParser.getBodyTextSize());
        setText(ltext.text);

    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public boolean onLongClick(View v) {
        if (supportNewsCopy) {
        }
        // Returning false leaves the long click unconsumed.
        return false;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Raw coordinates are relative to the screen, not to this view.
        touchX = event.getRawX();
        touchY = event.getRawY();
        // Returning false lets the event carry on to the view's own handling, so link taps and
        // long presses still work.
        return false;
    }

    public void setListIndex(int listIndex) {
        this.listIndex = listIndex;
    }

    public void setNewsSupportCopy(boolean supportNewsCopy) {
        this.supportNewsCopy = supportNewsCopy;
    }

}
