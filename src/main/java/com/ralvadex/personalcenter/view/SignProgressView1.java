/*
 * Draws a seven-slot sign-in progress strip: a rounded track filled in proportion to progress, one
 * dot per day, a label under each day, a badge bitmap above the current day and a coin bitmap at
 * the right end. setSignDays stores the sign data and calls invalidate, and onSizeChanged fixes
 * the width of each day slot. onDraw draws the track first because that step sets trackCenterY,
 * which the dots, labels and coin are then placed against. Drawing also records the hit rectangles
 * for the coin and the last day's label, and onTouchEvent checks them on finger-up to either
 * follow the sign action or show a toast.
 */
package com.ralvadex.personalcenter.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import common.AccountManager;

import com.ralvadex.carmodel.adapter.CollectionUtils;
import com.ralvadex.libcommon.tools.StringUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.libcommon.tools.UrlRouter;
import com.ralvadex.libcommon.tools.ToastUtils;
import com.ralvadex.personalcenter.R;
import com.ralvadex.personalcenter.model.SignTaskData;
import com.ralvadex.personalcenter.tools.BitmapHelper;

import java.util.List;

public class SignProgressView1 extends View {

    private static final String TAG = "SignProgressView1";
    //底部背景轨道颜色
    private int trackBgColor = ResourceUtils.getColor(R.color.personcenter_color_f8);
    //正常小点颜色
    private int inactiveDotColor = ResourceUtils.getColor(R.color.personcenter_color_ee);
    //选中颜色
    private int progressColor = ResourceUtils.getColor(R.color.personcenter_color_ffcc00);

    //画笔
    private Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint mTrackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint mDotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint mAwardPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    //轨道矩形
    private RectF trackRect = new RectF();
    //进度矩形
    private RectF progressRect = new RectF();
    //礼品点击矩形
    private RectF coinRect = new RectF();
    //抽奖点击矩形
    private RectF awardLabelRect = new RectF();

    /**
     * Width of one day slot, set to view width / DAY_COUNT in onSizeChanged; it stays 0 until the
     * first size change.
     */
    private float dayWidth;
    //小圆半径
    private float dotRadius = ResourceUtils.dp2px(5);
    //轨道高度
    private float trackHeight = ResourceUtils.dip2px(4);
    //点轨道Y坐标
    private float trackCenterY;
    /**
     * Height forced in onMeasure whatever the parent's spec says; setHeight changes it.
     */
    private int viewHeight = ResourceUtils.dp2px(80);
    //轨道圆角弧度
    private int trackCornerRadius = ResourceUtils.dp2px(100);
    //底部小点颜色
    private int activeDotColor = progressColor;
    //进度
    private int progress = 1;
    /**
     * Decoded in onDraw from dayBadgeIds; it keeps its previous value when progress is outside
     * 1..7. Its height also sets the track's top edge.
     */
    private Bitmap currentBadge;

    //一周的最后一天是抽奖点
    private static final int WEEK_LENGTH = 7;
    /**
     * Number of slots; also the modulus in performSign's days-left count.
     */
    private static final int DAY_COUNT = 7;
    private List<SignTaskData.SevenDaySign.ListBean> dayRewards;
    private SignTaskData.SevenDaySign signData;
    //礼品标识
    private boolean showCoins = true;
    /**
     * Route taken on tap; when empty, a toast is shown instead.
     */
    private String action;
    //背景半宽
    private int awardHalfWidth = ResourceUtils.dp2px(23);
    //背景半高
    private int awardHalfHeight = ResourceUtils.dp2px(10);
    //文字基线相对文字起始Y的纵向偏移
    private int textOffsetX = ResourceUtils.dp2px(11);
    //文字起始Y相对轨道底部的纵向偏移
    private int textOffsetY = ResourceUtils.dp2px(28);
    //抽奖背景矩形
    private RectF awardBgRect = new RectF();
    private Bitmap coinBitmap;
    /**
     * Indexed by progress - 1; the seventh entry repeats the sixth. onDraw never draws the badge
     * at the last slot, so that entry only sets the track height.
     */
    private static final int[] dayBadgeIds = new int[]{
            R.drawable.personcenter_sign_pop_1_bg,
            R.drawable.personcenter_sign_pop_2_bg,
            R.drawable.personcenter_sign_pop_3_bg,
            R.drawable.personcenter_sign_pop_4_bg,
            R.drawable.personcenter_sign_pop_5_bg,
            R.drawable.personcenter_sign_pop_6_bg,
            R.drawable.personcenter_sign_pop_6_bg
    };


    /**
     * All three constructors repeat the same setup rather than chaining, so a change to the text
     * size or coin bitmap must be made in each.
     */
    public SignProgressView1(Context context) {
        super(context);
        mTextPaint.setTextSize(ResourceUtils.dp2px(11));
        mTextPaint.setAntiAlias(true);
        coinBitmap = BitmapHelper.decodeResource(getContext(), R.drawable.personcenter_sign_7_image);
    }

    public SignProgressView1(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mTextPaint.setTextSize(ResourceUtils.dp2px(11));
        mTextPaint.setAntiAlias(true);
        coinBitmap = BitmapHelper.decodeResource(getContext(), R.drawable.personcenter_sign_7_image);
    }

    public SignProgressView1(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTextPaint.setTextSize(ResourceUtils.dp2px(11));
        mTextPaint.setAntiAlias(true);
        coinBitmap = BitmapHelper.decodeResource(getContext(), R.drawable.personcenter_sign_7_image);
    }

    /**
     * 是否显示奖励文字和抽奖图标
     */
    public void setShowCoins(boolean showCoins) {
        this.showCoins = showCoins;
    }


    /**
     * 七天签到默认的高度需求为80dp
     */
    public void setHeight(int height) {
        this.viewHeight = height;
    }

    /**
     * 签到详情
     */
    public void setSignDays(SignTaskData.SevenDaySign sevenDaySign) {
        // A null argument keeps the previous data but still redraws.
        if (sevenDaySign != null) {
            signData = sevenDaySign;
            dayRewards = signData.getList();
            progress = signData.getProgress();
            action = signData.getAction();
        }
        invalidate();
    }

    /**
     * 七天签到
     */
    private void performSign() {
        if (signData == null) {
            return;
        }
        if (StringUtils.isEmpty(action)) {
            // Days left until the next full week: for example, progress 3 gives 7 - 3 = 4, and
            // progress 7 gives 7 - 0 = 7.
            ToastUtils.show(String.format(ResourceUtils.getString(R.string.personcenter_next_sign_days_obtain_tips), (DAY_COUNT - signData.getProgress() % DAY_COUNT)));
        } else {
            //打点-跳转去签到
            AccountManager.trackGoSign();
            UrlRouter.fromAction(action).go(getContext());
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning true for every action, including DOWN, keeps the gesture coming to this view
        // so the UP event arrives.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                break;
            case MotionEvent.ACTION_MOVE:
                break;
            case MotionEvent.ACTION_UP:
                handleTap(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_CANCEL:
                break;
        }
        return true;
    }


    private void handleTap(float x, float y) {
        if (hitsClickable(x, y)) {
            performSign();
        }
    }

    private boolean hitsClickable(float x, float y) {
        // The rectangles are filled during drawing, so a tap is checked against the positions from
        // the last onDraw.
        return containsPoint(coinRect, x, y) || containsPoint(awardLabelRect, x, y);
    }

    private boolean containsPoint(RectF rect, float x, float y) {
        // Edges count as inside.
        return x >= rect.left && x <= rect.right && y >= rect.top && y <= rect.bottom;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int viewWidth = getMeasuredWidth();
        // Keeps the width from super but replaces the height with viewHeight.
        setMeasuredDimension(viewWidth, viewHeight);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // For example, 700 px wide gives 100 px per slot.
        dayWidth = getWidth() * 1.0f / DAY_COUNT;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (progress > 0 && progress <= dayBadgeIds.length) {
            // The badge is decoded again on every draw.
            currentBadge = BitmapHelper.decodeResource(getContext(), dayBadgeIds[progress - 1]);
        }
        drawProgressTrack(canvas);

        for (int index = 0; index < DAY_COUNT; index++) {
            // Slot centre, e.g. index 2 with dayWidth 100 gives 250.
            int centerX = (int) ((index + 0.5f) * dayWidth);
            // Labels start textOffsetY below the track's bottom; awardCenterY is half the text
            // band lower, which centres the award background on the text.
            float textStartY = trackCenterY + trackHeight / 2 + textOffsetY;
            float awardCenterY = textStartY + textOffsetX * 1.0f / 2;

            //画进度的点
            drawDayDot(canvas, index, centerX);

            //抽奖背景图
            if (index == WEEK_LENGTH - 1) {
                // Drawn before the label so the text sits on top of it.
                drawAwardBackground(canvas, centerX, awardCenterY);
            }
            //进展文字
            drawDayLabel(canvas, index, centerX, textStartY);
            //最上面的气泡图
            if (index != WEEK_LENGTH - 1) {
                if (null != currentBadge && index == progress - 1) {
                    canvas.drawBitmap(currentBadge, centerX - currentBadge.getWidth() * 1.0f / 2, 0, null);
                }
            }
        }

        // 画抽奖的图
        drawCoin(canvas);
    }

    private void drawDayLabel(Canvas canvas, int index, int centerX, float textStartY) {
        String dayText = getDayText(index);
        float textMeasureWidth = mTextPaint.measureText(dayText);
        float textWidthStart = centerX - textMeasureWidth / 2;
        // Baseline sits textOffsetX below the text start.
        float textHeightEnd = textStartY + textOffsetX;
        // The text is hidden when showCoins is false, but the award hit rectangle is still
        // recorded below.
        if (showCoins) {
            int textColor = index == WEEK_LENGTH - 1 ? getAwardTxtColor() : ResourceUtils.getColor(R.color.personcenter_color_cc);
            mTextPaint.setColor(textColor);
            canvas.drawText(dayText, textWidthStart, textHeightEnd, mTextPaint);
        }
        if (WEEK_LENGTH - 1 == index) {
            awardLabelRect.set(textWidthStart, textStartY, textWidthStart + textMeasureWidth, textHeightEnd);
        }
    }


    private void drawAwardBackground(Canvas canvas, int centerX, float centerY) {
        int awardBgColor = getAwardBgColor();
        // -1 means no background; any other value is a color resource id.
        if (awardBgColor != -1) {
            // A 46 x 20 dp pill centred on the label and shifted down 1 dp.
            awardBgRect.set(centerX - awardHalfWidth, centerY - awardHalfHeight + ResourceUtils.dp2px(1)
                    , centerX + awardHalfWidth, centerY + awardHalfHeight + ResourceUtils.dp2px(1));
            mAwardPaint.setColor(ResourceUtils.getColor(awardBgColor));
            canvas.drawRoundRect(awardBgRect, ResourceUtils.dp2px(22), ResourceUtils.dp2px(22), mAwardPaint);
        }
    }


    private void drawDayDot(Canvas canvas, int index, int centerX) {
        // For example, progress 3 activates indices 0, 1 and 2.
        if (index < progress) {
            mDotPaint.setColor(activeDotColor);
        } else {
            mDotPaint.setColor(inactiveDotColor);
        }
        canvas.drawCircle(centerX, trackCenterY, dotRadius, mDotPaint);
    }

    private void drawCoin(Canvas canvas) {
        if (showCoins) {
            // Right-aligned and centred vertically on the track; coinRect is only updated while
            // showCoins is true.
            int start = getWidth() - coinBitmap.getWidth();
            float top = trackCenterY - coinBitmap.getHeight() * 1.0f / 2;
            coinRect.set(start, top, start + coinBitmap.getWidth(), top + coinBitmap.getHeight());
            canvas.drawBitmap(coinBitmap, start, top, null);
        }
    }

    private void drawProgressTrack(Canvas canvas) {
        // The track starts right under the badge, or at 36 dp when no badge has been decoded.
        float trackTopY = currentBadge == null ? ResourceUtils.dp2px(36) : currentBadge.getHeight();

        trackCenterY = trackTopY + trackHeight / 2;

        trackRect.set(0, trackTopY, getWidth(), trackTopY + trackHeight);
        // Fill width, e.g. 700 px wide at progress 3 gives 300 px.
        progressRect.set(0, trackTopY, getWidth() * progress * 1f / DAY_COUNT, trackTopY + trackHeight);
        mTrackPaint.setColor(trackBgColor);
        // The background is drawn first so the progress fill paints over it.
        canvas.drawRoundRect(trackRect, trackCornerRadius, trackCornerRadius, mTrackPaint);

        mTrackPaint.setColor(progressColor);
        canvas.drawRoundRect(progressRect, trackCornerRadius, trackCornerRadius, mTrackPaint);
    }

    private String getDayText(int index) {
        // The first six slots show amount plus unit from the list and the last slot always shows
        // the award text; missing entries show an empty string.
        if (!CollectionUtils.isEmpty(dayRewards) && index < dayRewards.size() && index < DAY_COUNT - 1) {
            SignTaskData.SevenDaySign.ListBean bean = dayRewards.get(index);
            return bean.getAmount() + bean.getUnit();
        } else if (index == DAY_COUNT - 1) {
            return getAwardTxt();
        }
        return "";
    }

    /**
     * Reads "抽奖" (lottery) with no data, the server's action text when a lottery is available, and
     * "已领奖" (prize claimed) when the action status is 3.
     */
    private String getAwardTxt() {
        if (signData == null) {
            return "抽奖";
        }
        if (signData.isCanLottery()) {
            return signData.getActionText();
        }
        return signData.getActionStatus() == 3 ? "已领奖" : "抽奖";
    }

    /**
     * The text color follows the same three cases as the award text, with yellow as the default.
     */
    private int getAwardTxtColor() {
        if (signData == null) {
            return ResourceUtils.getColor(R.color.personcenter_color_ffcc00);
        }
        if (signData.isCanLottery()) {
            return ResourceUtils.getColor(R.color.personcenter_white);
        }
        return ResourceUtils.getColor(signData.getActionStatus() == 3 ? R.color.personcenter_color_CCCCCC : R.color.personcenter_color_ffcc00);
    }

    /**
     * Red background when a lottery is available, light grey when the status is 3, otherwise none.
     */
    private int getAwardBgColor() {
        if (signData == null) {
            return -1;
        }
        if (signData.isCanLottery()) {
            return R.color.personcenter_color_fe4b3a;
        }
        return (signData.getActionStatus() == 3 ? R.color.personcenter_color_f8 : -1);
    }

}
