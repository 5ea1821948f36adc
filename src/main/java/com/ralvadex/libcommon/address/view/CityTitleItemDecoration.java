/*
 * Draws pinyin-initial section headers for the city RecyclerView and pins the current header to
 * the top. Layout position 0 has no entry in cityList, so every method maps a layout position p to
 * cityList index p-1. getItemOffsets reserves headerHeight above the first city of each letter
 * group, onDraw paints the header into that gap, and onDrawOver paints the sticky header over the
 * list. getItemOffsets and onDraw must use the same group test, or headers would be drawn over
 * rows or leave empty gaps.
 */
package com.ralvadex.libcommon.address.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;

import com.ralvadex.libcommon.locate.model.CommonCityBean;

import java.util.List;

public class CityTitleItemDecoration extends RecyclerView.ItemDecoration {
    private final int textLeft;
    private static final String TAG = "CityTitleItemDecoration";
    
    private static int bgColor = Color.parseColor("#ffffff");
    private static int textColor = Color.parseColor("#222222");
    private static int textSize;
    private int headerHeight;
    private Paint paint;
    private List<CommonCityBean> cityList;
    private Rect textBounds;

    /**
     * The list is held by reference, not copied, so CarCityChooseActivity builds a new decoration
     * whenever it replaces the list.
     */
    public CityTitleItemDecoration(Context context, List<CommonCityBean> titles) {
        this.cityList = titles;
        paint = new Paint();
        textBounds = new Rect();
        // Header height is 48dp and the text inset is 20dp, both converted to pixels for the
        // current display; text size is 16sp.
        headerHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, context.getResources().getDisplayMetrics());
        textSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, context.getResources().getDisplayMetrics());
        textLeft = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, context.getResources().getDisplayMetrics());
        paint.setTextSize(textSize);
        paint.setAntiAlias(true);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        final int left = parent.getPaddingLeft();
        final int right = parent.getWidth() - parent.getPaddingRight();
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View view = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
            // Example: layout position 5 maps to cityList index 4, and it gets a header only when
            // the initial of index 4 differs from that of index 3.
            int position = params.getViewLayoutPosition() - 1;
            if (position > -1) {
                if (position == 0) {
                    drawHeader(c, left, right, view, params, position);
                } else {
                    String curLetter = cityList.get(position).getCityPinyin().substring(0, 1).toUpperCase();
                    String lastLetter = cityList.get(position - 1).getCityPinyin().substring(0, 1).toUpperCase();
                    if (curLetter != null && !curLetter.equals(lastLetter)) {
                        drawHeader(c, left, right, view, params, position);
                    }
                }
            }
        }
    }

    /**
     * Fills the band of headerHeight just above the child's top margin, then draws the letter with
     * its baseline placed so the glyph is centred; for example, a 144 px band and 40 px text put
     * the baseline 52 px above the child.
     */
    private void drawHeader(Canvas c, int left, int right, View child, RecyclerView.LayoutParams params, int position) {
        paint.setColor(bgColor);
        c.drawRect(left, child.getTop() - params.topMargin - headerHeight,
                right, child.getTop() - params.topMargin, paint);
        paint.setColor(textColor);
        paint.getTextBounds(cityList.get(position).getCityPinyin().substring(0, 1).toUpperCase(), 0, 1, textBounds);
        c.drawText(cityList.get(position).getCityPinyin().substring(0, 1).toUpperCase(),
                textLeft,
                child.getTop() - params.topMargin - (headerHeight / 2 - textBounds.height() / 2), paint);
    }

    /**
     * Draws the sticky header for the group of the first visible row; nothing is drawn while the
     * non-city row at layout position 0 is first.
     */
    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) parent.getLayoutManager();
        int position = linearLayoutManager.findFirstVisibleItemPosition();
        if (position == RecyclerView.NO_POSITION || position == 0) {
            return;
        }
        String letter = cityList.get(position - 1).getCityPinyin().substring(0, 1).toUpperCase();
        View child = parent.findViewHolderForLayoutPosition(position).itemView;
        if (TextUtils.isEmpty(letter)) {
            return;
        }
        boolean flag = false;
        // When the next row starts a new letter and the first row's bottom is above headerHeight,
        // the header is shifted up so the next group pushes it out; for example, bottom 100 and
        // header 144 move it up by 44 px.
        if (position < cityList.size() && !letter.equals(cityList.get(position).getCityPinyin().substring(0, 1).toUpperCase()) && (child.getHeight() + child.getTop() < headerHeight)) {
            c.save();
            flag = true;
            c.translate(0, child.getHeight() + child.getTop() - headerHeight);
        }
        paint.setColor(bgColor);
        c.drawRect(parent.getPaddingLeft(), parent.getPaddingTop(),
                parent.getRight() - parent.getPaddingRight(),
                parent.getPaddingTop() + headerHeight, paint);
        paint.setColor(textColor);
        paint.getTextBounds(letter, 0, letter.length(), textBounds);
        c.drawText(letter, textLeft,
                parent.getPaddingTop() + headerHeight - (headerHeight / 2 - textBounds.height() / 2) , paint);
        if (flag) {
            c.restore();//恢复画布到之前保存的状态
        }
    }


    /**
     * Only city rows get an offset: headerHeight when a new initial begins and zero otherwise,
     * while the row at layout position 0 keeps the default offsets.
     */
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
        int position = params.getViewLayoutPosition() - 1;
        if (position > -1) {
            if (position == 0)
                outRect.set(0, headerHeight, 0, 0);
            else {
                String curLetter = cityList.get(position).getCityPinyin().substring(0, 1).toUpperCase();
                String lastLetter = cityList.get(position - 1).getCityPinyin().substring(0, 1).toUpperCase();
                if (curLetter != null && !curLetter.equals(lastLetter)) {
                    outRect.set(0, headerHeight, 0, 0);
                } else {
                    outRect.set(0, 0, 0, 0);
                }
            }
        }
    }
}
