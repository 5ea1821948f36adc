/*
 * Models a table card as a grid of text boxes plus a list of format entries, each giving a row,
 * column, background and spans. Each box sizes its text with a StaticLayout whose width follows
 * its column span minus horizontal padding. calculatorTextHeight must run before getTextHeight,
 * which throws while the stored height is still zero. A single shared instance made by the private
 * constructor is marked by isZhanwei.
 */
package com.ralvadex.news.model.cardmodel;

import android.graphics.RectF;
import android.text.Layout;
import android.text.SpannableString;
import android.text.StaticLayout;
import android.text.TextPaint;

import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.news.R;
import com.ralvadex.news.newstruct.DetailContentParser;

import java.util.List;

public class CardTable {
    public static final  class CardTableFormat {
        public int row;
        public int col;
        public String background;
        public int rowspan = 1;
        public int colspan = 1;
    }
    public static final class CardTableBox extends CardBaseTextItem{
        //文本要到边框的左右距离
        public static final int LEFT_RIGHT_PADDING = DetailContentParser.dpToPx(5);
        /**
         * Added above and below the text when the box height is computed.
         */
        public static final int TOP_BOTTOM_PADDING = DetailContentParser.dpToPx(5);
        /**
         * One paint is shared by every box; the static block sets its 12dp size and color once,
         * when the class loads.
         */
        private static TextPaint textPaint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
        public int rowspan = 1;
        public int colspan = 1;
        public int x = 0;
        public int y = 0;
        public StaticLayout sl;
        public RectF rect;
        private int textHeight;
        private SpannableString ss;
        public int BC;
        private boolean iszhanwei = false;
        static {
            textPaint.setTextSize(DetailContentParser.dpToPx(12));
            textPaint.setColor(ResourceUtils.getColor(R.color.news_color_333333));
        }

        /**
         * Example: a cell width of 100px with colspan 2 and 10px padding gives a layout width of
         * 200 - 10 - 10 = 180. The returned height is the layout height plus top and bottom
         * padding, and it is also cached for getTextHeight.
         */
        public int calculatorTextHeight(float newCeilwidth) {
            int myWidth = (int) (newCeilwidth * colspan - LEFT_RIGHT_PADDING - LEFT_RIGHT_PADDING);
            // Text is centered, with a 1.3 line-spacing multiplier, no extra spacing and no font
            // padding.
            sl = new StaticLayout(ss, textPaint, myWidth, Layout.Alignment.ALIGN_CENTER, 1.3f, 0, false);
            textHeight = sl.getHeight() + TOP_BOTTOM_PADDING + TOP_BOTTOM_PADDING;
            return textHeight;
        }
        public float getTextHeight() {
            if (textHeight == 0) {
                throw new RuntimeException("哪掉的 还没计算呢");
            }
            return textHeight;
        }
        /**
         * This constructor leaves rect null. It is used only for the shared zhanweiData instance.
         */
        private CardTableBox(boolean izhanwei) {
            iszhanwei = izhanwei;
        }

        public CardTableBox() {
            // Regular boxes start with an empty rect at the origin.
            rect = new RectF(0, 0, 0, 0);
        }
        public boolean isZhanwei() {
            return iszhanwei;
        }
        public static final CardTableBox zhanweiData = new CardTableBox(true);
        @Override
        public String toString() {
            if (iszhanwei) {
                return "[]";
            }
            return "ZI";
        }

    }

    public int rows;
    public int cols;
    /**
     * Box rows of the grid: the outer list holds rows and each inner list holds that row's boxes.
     */
    public List<List<CardTableBox>> content;
    public List<CardTableFormat> format;

}
