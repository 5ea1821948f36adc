/*
 * Static helpers for drawing text and boxes on a Canvas. Font height comes from the paint's font
 * metrics, and a baseline that centers text on a y value plus an x that matches the paint's text
 * alignment combine in drawCenteredText and drawCenteredLines. The other methods test rectangles
 * and points, fill backgrounds, measure text blocks and draw nine-patch resources.
 */
package carmodel.presenter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.NinePatch;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;

public class TextDrawUtils {

    /**
     * 先将样式应用到画笔，再返回字体高度
     */
    public static int getFontHeight(PaintStyler paintStyler, Paint paint) {
        // The styler writes into the caller's paint, so the change outlasts this call.
        paintStyler.applyTo(paint);
        Paint.FontMetrics fm = paint.getFontMetrics();
        // Ascent is negative, so descent minus ascent is the full line height; the float is
        // truncated toward zero.
        return (int) (fm.descent - fm.ascent);
    }

    public static int getFontHeight(Paint paint) {
        Paint.FontMetrics fm = paint.getFontMetrics();
        return (int) (fm.descent - fm.ascent);
    }

    /**
     * 根据文本 居中的top 和 paint 获取文本的baseline值
     */
    public static float getTextBaseline(int top, Paint paint) {
        // Ascent is negative and descent positive, so subtracting their mean puts the glyphs'
        // vertical middle at top: ascent -20 and descent 5 with top 100 give baseline 100 - (-7.5)
        // = 107.5.
        return top - (paint.descent() + paint.ascent()) / 2;
    }

    /**
     * 根据文本所在居中的区域和paint 返回按Text的画法align的x坐标，
     * 例如align==Paint.Align.LEFT时，返回区域左边的x
     * align==Paint.Align.RIGHT时，返回区域右边的x
     * 其他时返回中心x
     */
    public static float getAlignedX(int left, int right, Paint paint) {
        Paint.Align align = paint.getTextAlign();

        if (align == Paint.Align.RIGHT) {
            return right;
        } else if (align == Paint.Align.LEFT) {
            return left;
        } else {
            // Integer division rounds the center down, e.g. left 3 and right 8 give 5.
            return ((left + right) / 2);
        }
    }

    /**
     * 判断是否相交
     *
     * @param bounds Rect
     * @return true 相交。
     */
    public static boolean intersects(Rect bounds, int left, int top, int right, int bottom) {
        // The bottom and right edges count when they only touch top and left, but the top and left
        // of bounds must be strictly below bottom and right, so a rectangle ending exactly at top
        // still intersects.
        return bounds.bottom >= top &&
                bounds.right >= left &&
                bounds.top < bottom &&
                bounds.left < right;
    }

    /**
     * 判断是否在指定范围内
     *
     * @param pointF  目标点
     * @return true 在指定范围内。
     */
    public static boolean inRange(int left, int top, int right, int bottom, PointF pointF) {
        // All four edges are inclusive here, unlike contains below.
        return pointF.x >= left && pointF.x <= right && pointF.y >= top && pointF.y <= bottom;
    }

    public static boolean contains(Rect rect, PointF pointF) {
        // Coordinates are truncated to int, and Rect.contains excludes the right and bottom edges,
        // so a point on those edges is outside.
        return rect.contains((int) pointF.x, (int) pointF.y);
    }

    /**
     * 绘制矩形颜色
     */
    public static void fillRect(Canvas canvas, int left, int top, int right, int bottom, int bgColor, Paint paint) {
        // A color of 0 is fully transparent and is skipped; otherwise the paint is left with this
        // color and FILL style.
        if (bgColor != 0) {
            paint.setColor(bgColor);
            paint.setStyle(Paint.Style.FILL);
            canvas.drawRect(left, top, right, bottom, paint);
        }
    }

    /**
     * 是否横向覆盖
     *
     * @return true 覆盖
     */
    public static boolean overlapsHorizontal(Rect rect, int left, int right) {
        return rect.right >= left && rect.left <= right;
    }

    /**
     * 是否纵向覆盖
     *
     * @return true 覆盖
     */
    public static boolean overlapsVertical(Rect rect, int top, int bottom) {
        return rect.bottom >= top && rect.top <= bottom;
    }

    /**
     * 获取多行文本高度
     *
     * @param paint 画笔
     * @param lines 文本
     * @return 多行文本高度
     */
    public static int getTextBlockHeight(Paint paint, String[] lines) {
        // Each line takes exactly one font height, with no extra spacing between lines.
        return getFontHeight(paint) * lines.length;
    }

    /**
     * 获取文本的最大宽度
     *
     * @param paint 画笔
     * @param lines 文本
     * @return 文本的最大宽度
     */
    public static int getMaxTextWidth(Paint paint, String[] lines) {
        // An empty array gives 0; each width is truncated before comparing.
        int width = 0;
        for (String line : lines) {
            int x = (int) paint.measureText(line);
            if (width < x) {
                width = x;
            }
        }
        return width;
    }

    public static void drawNinePatch(Canvas canvas, Context context, int resId, Rect drawRect) {
        // The resource is decoded again on every call.
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), resId);
        NinePatch patch = new NinePatch(bitmap, bitmap.getNinePatchChunk(), null);
        patch.draw(canvas, drawRect);
    }

    /**
     * 文本多行居中
     *
     * @param canvas 画布
     * @param paint  文本画笔
     * @param bounds 文本居中范围
     * @param lines  文本
     */
    public static void drawCenteredLines(Canvas canvas, Paint paint, Rect bounds, String[] lines) {
        for (int i = 0; i < lines.length; i++) {
            // Each y is a line slot's vertical center, one font height apart around the middle of
            // bounds, and lines are drawn from the last upward: with 2 lines, center 100 and
            // height 20, i=0 gives 110 for the last line and i=1 gives 90 for the first, so the
            // first line ends on top.
            int scrollY = (int) (((bounds.top + bounds.bottom) / 2) + (lines.length / 2.0f - i - 0.5) * getFontHeight(paint));
            String line = lines[lines.length - i - 1];
            canvas.drawText(line, getAlignedX(bounds.left, bounds.right, paint), getTextBaseline(scrollY, paint), paint);
        }
    }

    /**
     * 文本居中
     *
     * @param canvas 画布
     * @param paint  文本画笔
     * @param bounds 文本居中范围
     * @param text   文本
     */
    public static void drawCenteredText(Canvas canvas, Paint paint, Rect bounds, String text) {
        // The vertical center of bounds becomes the baseline through getTextBaseline, and x
        // follows the paint's alignment.
        canvas.drawText(text, getAlignedX(bounds.left, bounds.right, paint), getTextBaseline(bounds.centerY(), paint), paint);
    }

}
