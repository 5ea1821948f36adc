/*
 * Overlay drawn on the camera preview: it inflates the scanner layout into itself, works out a
 * centered frame rectangle from that layout's size, darkens everything outside the frame, draws
 * four L-shaped corners and animates a gradient band moving down the frame. Each onDraw schedules
 * a redraw of the frame area 30 ms later, so the animation runs as long as the view keeps drawing.
 * The band's position, height and limit are static fields, so every instance shares them, and
 * onDraw resets them when they do not match this view's frame. One Paint serves every drawing
 * step, so each step sets the color, alpha or shader it needs.
 */
package com.ralvadex.libzxing.view;

import com.ralvadex.libcommon.tools.ScreenUtils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.ralvadex.libzxing.R;

/**
 * This view is overlaid on top of the camera preview. It adds the viewfinder
 * rectangle and partial transparency outside it, as well as the laser scanner
 * animation.
 * 
 */
public final class QrCodeFinderView extends RelativeLayout {

  private static final int [] PULSE_ALPHAS      = {0, 64, 128, 192, 255, 192, 128, 64};
  private static final int   ALPHA_OPAQUE       = 0xFF;
  /**
   * Passed straight to drawRoundRect as pixels, with no dp conversion.
   */
  private static final int   CORNER_RADIUS      = 10;

  private final int          whiteColor;                         // 白色
  private final int          laserColor;                         // 扫描线颜色
  private final int          maskColor;                          // 遮罩层颜色
  private final int          frameColor;                         // 扫描框颜色
  private final int          frameStrokeWidth;                   // 扫描框线宽
  private final int          cornerThickness;                    // 边角线粗度
  private final int          cornerLength;                       // 边角线长度
  private final int          padding;

  /**
   * Static and set to 100 dp by every constructor, so the last view created decides it for all
   * instances.
   */
  private static int         scanLineHeight;                     // 扫描线高度
  /**
   * Top of the moving band in canvas pixels; drawScanLine moves it down 10 px on each frame it
   * draws.
   */
  public static int          scanLineY        = 0;
  /**
   * Greatest value of scanLineY for which the band is drawn, frame.bottom - scanLineHeight, so the
   * band stays inside the frame.
   */
  public static int          scanLineLimit    = 0;               // 扫描线运动限制
  /**
   * 30 ms between redraws gives about 33 frames per second.
   */
  private static final long  REFRESH_DELAY    = 30L;
  private Paint              paint;
  private Rect               frameRect;             // 扫描框所在区域
  private Context            context;

  public QrCodeFinderView(Context context) {
    this(context, null);
  }

  public QrCodeFinderView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  /**
   * The context field is assigned first because dpToPx and initFrame both read it; computing sizes
   * before that line would throw a NullPointerException.
   */
  public QrCodeFinderView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    this.context = context;
    scanLineHeight = dpToPx(100);
    paint = new Paint();
    paint.setAntiAlias(true);
    Resources resources = getResources();
    maskColor = resources.getColor(R.color.zxing_qr_code_finder_mask);
    frameColor = resources.getColor(R.color.zxing_qr_code_finder_frame);
    laserColor = resources.getColor(R.color.zxing_qr_code_finder_laser);
    whiteColor = resources.getColor(R.color.zxing_qr_code_white);

    frameStrokeWidth = 1;
    cornerThickness = 8;
    cornerLength = dpToPx(20);
    padding = 0;
    initFrame(context);
  }

  /**
   * The result is truncated toward zero: 20 dp at density 1.5 gives 30 px, and 100 dp at density
   * 2.75 gives 275 px.
   */
  public int dpToPx(float dp) {
    return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                                           dp,
                                           context.getResources().getDisplayMetrics());
  }

  private void initFrame(Context context) {
    // In the layout editor nothing is inflated and frameRect stays null, so onDraw draws nothing.
    if (isInEditMode()) {
      return;
    }
    // A ViewGroup skips onDraw unless told it draws, and the mask, corners and band are drawn
    // there.
    setWillNotDraw(false);
    // Inflating with this view as the root attaches the layout's children to it and returns this
    // view, which is why the cast to RelativeLayout holds.
    RelativeLayout relativeLayout = (RelativeLayout) LayoutInflater.from(context)
                                                                   .inflate(R.layout.zxing_qr_code_scanner,
                                                                            this);
    FrameLayout fl_scanner = (FrameLayout) relativeLayout.findViewById(R.id.qr_code_fl_scanner);

    // 计算扫描框位置
    frameRect = new Rect();
    // The scanner's layout width and height are used as pixel sizes, so they must be fixed; a
    // MATCH_PARENT or WRAP_CONTENT constant would be taken as a negative size.
    RelativeLayout.LayoutParams scanerLayoutParams = (LayoutParams) fl_scanner.getLayoutParams();
    // The frame is centered on the screen: a 1080 x 1920 screen and a 600 x 600 scanner give left
    // 240, top 660, right 840 and bottom 1260. These are screen coordinates used as canvas
    // coordinates, so they line up only when this view covers the screen from its top-left corner.
    frameRect.left = (ScreenUtils.getScreenWidth(this.context) - scanerLayoutParams.width) / 2;
    frameRect.top = (ScreenUtils.getScreenHeight(this.context) - scanerLayoutParams.height) / 2;
    frameRect.right = frameRect.left + scanerLayoutParams.width;
    frameRect.bottom = frameRect.top + scanerLayoutParams.height;
  }

  @Override public void onDraw(Canvas canvas) {
    if (isInEditMode()) {
      return;
    }
    Rect frame = frameRect;
    if (frame == null) {
      return;
    }
    int width = canvas.getWidth();
    int height = canvas.getHeight();

    // Set up lazily on the first draw because the statics start at 0, and again whenever this
    // view's frame differs from the one the shared statics were set for.
    if (scanLineY == 0 || scanLineY < frame.top
        || scanLineLimit != frame.bottom - scanLineHeight) {
      scanLineY = frame.top;
      scanLineLimit = frame.bottom - scanLineHeight;
    }

    // Draw the exterior (i.e. outside the framing rect) darkened
    // 绘制遮罩层
    paint.setColor(maskColor);
    // Four strips around the frame: above it, left of it, right of it and below it. The right and
    // bottom strips start one pixel past frame.right and frame.bottom, so that column and that row
    // stay clear.
    canvas.drawRect(0, 0, width, frame.top, paint);
    canvas.drawRect(0, frame.top, frame.left, frame.bottom + 1, paint);
    canvas.drawRect(frame.right + 1, frame.top, width, frame.bottom + 1, paint);
    canvas.drawRect(0, frame.bottom + 1, width, height, paint);

    // The corners and band come after the mask so they are drawn over it.
    drawCorners(canvas, frame);
    // 绘制扫描线
    drawScanLine(canvas, frame);
    // 重绘区域
    postInvalidateDelayed(REFRESH_DELAY, frame.left, frame.top, frame.right, frame.bottom);
  }

  /**
   * 绘制扫描框外边框
   * 
   * @param canvas
   * @param frame
   */
  private void drawBorder(Canvas canvas, Rect frame) {
    paint.setColor(frameColor);
    canvas.drawRect(frame.left + cornerLength,
                    frame.top,
                    frame.right - cornerLength,
                    frame.top + frameStrokeWidth,
                    paint);// 上
    canvas.drawRect(frame.left,
                    frame.top + cornerLength,
                    frame.left + frameStrokeWidth,
                    frame.bottom - cornerLength,
                    paint);// 左
    canvas.drawRect(frame.right - frameStrokeWidth,
                    frame.top + cornerLength,
                    frame.right,
                    frame.bottom - cornerLength,
                    paint);// 右
    canvas.drawRect(frame.left + cornerLength,
                    frame.bottom - frameStrokeWidth,
                    frame.right - cornerLength,
                    frame.bottom,
                    paint);// 下
  }

  /**
   * 绘制四角
   * 
   * @param canvas
   * @param frame
   */
  private void drawCorners(Canvas canvas, Rect frame) {
    // 绘制四个角的颜色
    paint.setColor(whiteColor);
    // setColor also sets alpha from the color, so alpha is forced to full after it, whatever
    // whiteColor's own alpha is.
    paint.setAlpha(ALPHA_OPAQUE);

    paint.setStyle(Paint.Style.FILL);
    paint.setStrokeWidth(cornerThickness);

    // The corners sit 15 px outside the frame: with frame.left 240 the top-left bars start at x
    // 225. Each corner is two bars, one cornerLength wide and cornerThickness tall, the other the
    // other way round, meeting in an L.
    int left = frame.left - 15;
    int top = frame.top - 15;// 左上
    int right = frame.right + 15;
    int bottom = frame.bottom + 15;// 左下

    // The drawRoundRect overload that takes coordinates directly needs API 21; older devices get
    // plain rectangles with square ends.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      canvas.drawRoundRect(left,
                           top,
                           left + cornerLength,
                           top + cornerThickness,
                           CORNER_RADIUS,
                           CORNER_RADIUS,
                           paint);
      canvas.drawRoundRect(left,
                           top,
                           left + cornerThickness,
                           top + cornerLength,
                           CORNER_RADIUS,
                           CORNER_RADIUS,
                           paint);
      canvas.drawRoundRect(right - cornerLength,
                           top,
                           right,
                           top + cornerThickness,
                           CORNER_RADIUS,
                           CORNER_RADIUS,
                           paint);
      canvas.drawRoundRect(right - cornerThickness,
                           top,
                           right,
                           top + cornerLength,
                           CORNER_RADIUS,
                           CORNER_RADIUS,
                           paint);
      canvas.drawRoundRect(left,
                           bottom - cornerLength,
                           left + cornerThickness,
                           bottom,
                           CORNER_RADIUS,
                           CORNER_RADIUS,
                           paint);
      canvas.drawRoundRect(left,
                           bottom - cornerThickness,
                           left + cornerLength,
                           bottom,
                           CORNER_RADIUS,
                           CORNER_RADIUS,
                           paint);
      canvas.drawRoundRect(right - cornerLength,
                           bottom - cornerThickness,
                           right,
                           bottom,
                           CORNER_RADIUS,
                           CORNER_RADIUS,
                           paint);
      canvas.drawRoundRect(right - cornerThickness,
                           bottom - cornerLength,
                           right,
                           bottom,
                           CORNER_RADIUS,
                           CORNER_RADIUS,
                           paint);
    } else {
      canvas.drawRect(left, top, left + cornerLength, top + cornerThickness, paint);
      canvas.drawRect(left, top, left + cornerThickness, top + cornerLength, paint);
      canvas.drawRect(right - cornerLength, top, right, top + cornerThickness, paint);
      canvas.drawRect(right - cornerThickness, top, right, top + cornerLength, paint);
      canvas.drawRect(left, bottom - cornerLength, left + cornerThickness, bottom, paint);
      canvas.drawRect(left, bottom - cornerThickness, left + cornerLength, bottom, paint);
      canvas.drawRect(right - cornerLength, bottom - cornerThickness, right, bottom, paint);
      canvas.drawRect(right - cornerThickness, bottom - cornerLength, right, bottom, paint);
    }
  }

  /**
   * 绘制提示
   * 
   * @param canvas
   * @param frame
   */
  private void drawHint(Canvas canvas, Rect frame) {
    String hintText;
    paint.setColor(whiteColor);
    paint.setTextSize(getResources().getDimension(R.dimen.zxing_txt_12sp));
    hintText = getResources().getString(R.string.zxing_qr_code_auto_scan_notification);
    Paint.FontMetrics fontMetrics = paint.getFontMetrics();
    float baseLineY = (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.bottom;
    float centerY = 40 + frame.bottom + baseLineY;
    canvas.drawText(hintText,
                    (ScreenUtils.getScreenWidth(context) - paint.getTextSize() * hintText.length())
                        / 2,
                    centerY,
                    paint);
  }

  /**
   * 绘制扫描线
   * 
   * @param canvas
   * @param frame
   */
  private void drawScanLine(Canvas canvas, Rect frame) {
    // The gradient runs from laserColor at the band's bottom edge to the zero-alpha value from
    // toOpaqueColor at its top, so the band fades out upward, and it is rebuilt each frame because
    // its end points follow scanLineY.
    paint.setColor(laserColor);
    // 实例化一个LinearGradient对象
    LinearGradient linearGradient = new LinearGradient(frame.left,
                                                       scanLineY + scanLineHeight,
                                                       frame.left,
                                                       scanLineY,
                                                       laserColor,
                                                       toOpaqueColor(laserColor),
                                                       Shader.TileMode.CLAMP);
    paint.setShader(linearGradient);
    // With frame top 660, bottom 1260 and a 275 px band, the limit is 985: the band is drawn at
    // 660, 670 and so on up to 980, 33 frames in all; at 990 nothing is drawn and the position
    // goes back to 660, so one sweep lasts about a second.
    if (scanLineY <= scanLineLimit) {
      canvas.drawRect(frame.left,
                      scanLineY,
                      frame.right,
                      scanLineY + scanLineHeight,
                      paint);// 矩形
      scanLineY += 10;
    } else {
      scanLineY = frame.top;
    }
    // 清除Shader效果
    paint.setShader(null);
  }

  /**
   * Replaces the first two hex digits of the color with 00 and parses the result: 0xFF22CC44
   * prints as ff22cc44 and becomes 0x0022CC44, the same RGB with alpha 0.
   */
  public int toOpaqueColor(int color) {
    String hex = "00" + Integer.toHexString(color).substring(2);
    return Integer.valueOf(hex, 16);
  }

}
