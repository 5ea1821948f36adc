/*
 * Runs a group-chat header that shows either a text notice or a panel of one or two tappable promo
 * images, chosen in setText by operationStatusNew. In notice mode the notice sits on one line with
 * an arrow shown only when the text is wider than the view, and the arrow toggles expand() and
 * collapse(), which animate the text view's height between a measured one-line height and that
 * height times the line count. In panel mode the panel arrow toggles showAdView and slideOutView,
 * which animate hiddenLayout's height. The adExpanded flag is true when the panel is slid out.
 */
package com.ralvadex.rongyun.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.libcommon.tools.UrlRouter;
import com.ralvadex.rongyun.R;
import com.ralvadex.rongyun.db.model.GroupChatIntroModel;
import carmodel.presenter.ImageLoader;

/**
 * 群公告
 */
public class ExpandableTextView extends LinearLayout implements View.OnClickListener {

    private TextView noticeContent;
    private ImageView expandIcon;

    /**
     * expandedHeight stays 0 until expand() first runs, and collapse() uses that 0 to skip its
     * animation; collapsedHeight is fixed once by onMeasure.
     */
    private int expandedHeight;
    private int collapsedHeight;

    /**
     * 展开/收起
     */
    private boolean isCollapsed = true;
    /**
     * Width of noticeContent taken in refreshContent; isTextOverflowing compares the measured
     * one-line text width against it.
     */
    private int contentWidth;
    private String noticeText;

    //运营位相关
    private ImageView adExpandIcon;
    private TextView adContentTv;
    private TextView adContentTv2;
    private LinearLayout hiddenLayout;
    private ImageView adImageOne;
    private ImageView adImageTwo;
    private ViewFlipper adFlipper;
    private int imageWidth;
    /**
     * Holds the model only in panel mode, so the image click handlers read their jump URLs from
     * here and do nothing while it is null.
     */
    private GroupChatIntroModel noticeModel = null;
    private LinearLayout topLayout;
    private RelativeLayout bottomLayout;
    private float density;
    private int screenWidth;
    private int bottomHeight;
    /**
     * Set true by slideOutView and false by showAdView, so here true means the panel is hidden and
     * the title row is visible.
     */
    private boolean adExpanded = false;
    private LinearLayout titleLayout;
    /**
     * True for a single promo image; decides how many exposures showAdView records and whether the
     * flipper is started or stopped.
     */
    private boolean singleOperation;

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public ExpandableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Inflated with attachToRoot false and then added by hand, so the findViewById calls below
        // search this view's own new children.
        View contentView = LayoutInflater.from(getContext()).inflate(
                R.layout.rong_group_notice_expand, this, false);
        addView(contentView);

        noticeContent = (TextView) findViewById(R.id.noticeContentTv);
        // Text style is set in code on every construction, so these values override whatever the
        // layout file gives noticeContent.
        noticeContent.setTextColor(getResources().getColor(R.color.rong_color_222222));
        noticeContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        noticeContent.setLineSpacing(ResourceUtils.dpToPx(4f), 1);
        expandIcon = (ImageView) findViewById(R.id.noticeExpandIv);
        adFlipper = (ViewFlipper) findViewById(R.id.rong_notice_vf);
        expandIcon.setOnClickListener(this);
        initAdViews();
    }

    private void initAdViews() {
        topLayout = (LinearLayout) findViewById(R.id.notice_ll_top);
        bottomLayout = (RelativeLayout) findViewById(R.id.notice_rl_botttom);

        //广告位下的相关view
        adContentTv = (TextView) findViewById(R.id.noticeContentTv_Ad);
        adContentTv2 = (TextView) findViewById(R.id.noticeContentTv_Ad2);
        adExpandIcon = (ImageView) findViewById(R.id.noticeExpandIv_Ad);
        adImageOne = (ImageView) findViewById(R.id.notice_iv_bottom_Ad);
        adImageTwo = (ImageView) findViewById(R.id.notice_iv_bottom_Ad_two);
        hiddenLayout = (LinearLayout) findViewById(R.id.linear_hidden);
        titleLayout = (LinearLayout) findViewById(R.id.ll_titile);
        adExpandIcon.setOnClickListener(this);

        // Sizes are in pixels, rounded by adding 0.5 and truncating; with density 3 and a 1080 px
        // screen, imageWidth = (1080 - 165) / 2 = 457 and bottomHeight = 264.
        density = getResources().getDisplayMetrics().density;
        screenWidth = ((WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE)).
                getDefaultDisplay().getWidth();
        imageWidth = (screenWidth - (int) (density * 55 + 0.5f)) / 2;
        bottomHeight = (int) (density * 88 + 0.5f);
        adImageOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the first item's jump URL only when the list has one and the URL is
                // non-empty; the click is tracked with slot 1 either way.
                if (null != noticeModel && null != noticeModel.operationList
                        && noticeModel.operationList.size() > 0) {
                    if (!TextUtils.isEmpty(noticeModel.operationList.get(0).operationJumpurl)) {
                        UrlRouter.build(noticeModel.operationList.get(0).operationJumpurl).go(getContext());
                    }
                }
                com.ralvadex.rongyun.util.ChatRecordUtil.trackClick("qunyunyingweitiaozhuan", 1);
            }
        });
        adImageTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same as the first image but for the second list item, which needs at least two
                // items; tracked as slot 2.
                if (null != noticeModel && null != noticeModel.operationList
                        && noticeModel.operationList.size() >= 2) {
                    if (!TextUtils.isEmpty(noticeModel.operationList.get(1).operationJumpurl)) {
                        UrlRouter.build(noticeModel.operationList.get(1).operationJumpurl).go(getContext());
                    }
                }
                com.ralvadex.rongyun.util.ChatRecordUtil.trackClick("qunyunyingweitiaozhuan", 2);
            }
        });
    }

    /**
     * 收起运营位
     */
    public void showAdPanel() {
        // Slides the panel out only while it is showing, so a second call while it is hidden does
        // nothing.
        if (!adExpanded) {
            slideOutView(hiddenLayout);
            rotateArrowDown();
        }
    }

    public void setText(GroupChatIntroModel noticeModel) {
        // Status 0 means plain notice: the panel is hidden and the text is refreshed, and
        // noticeModel is left as it was.
        if (noticeModel.operationStatusNew == 0) {
            bottomLayout.setVisibility(GONE);
            topLayout.setVisibility(VISIBLE);
            this.noticeText = noticeModel.notice;
            refreshContent();
        } else {
            // Any other status needs a non-empty operation list; if it is null or empty the method
            // returns before changing any view.
            if (noticeModel.operationList == null || noticeModel.operationList.size() == 0) {
                return;
            }
            topLayout.setVisibility(GONE);
            bottomLayout.setVisibility(VISIBLE);
            this.noticeModel = noticeModel;
            if (noticeModel.operationStatusNew == 1) {
                //单张
                adImageTwo.setVisibility(GONE);
                singleOperation = true;
                // A single image spans the screen minus 40dp, e.g. 1080 - 120 = 960 px at density
                // 3, with the same 88dp height as the paired images.
                int width = screenWidth - (int) (density * 40 + 0.5f);
                adImageOne.setLayoutParams(new LayoutParams(width, bottomHeight));
                // The image is loaded unless the context is an Activity already destroyed;
                // isDestroyed is only checked from API 17, where it exists.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1
                        || !(getContext() instanceof Activity)
                        || !((Activity) getContext()).isDestroyed()) {
                    ImageLoader.load(noticeModel.operationList.get(0).operationImgurl)
                            .cornerRadius(ResourceUtils.dpToPx(8f))
                            .into(adImageOne);
                }
            } else if (noticeModel.operationStatusNew == 2) {
                //两张
                singleOperation = false;
                adFlipper.setInAnimation(getContext(), R.anim.rong_notice_in_bottomtop);
                adFlipper.setOutAnimation(getContext(), R.anim.rong_notice_out_bottomtop);
                adImageTwo.setVisibility(VISIBLE);
                // Only the second title depends on a second item; the images below are loaded only
                // when both list items exist.
                if (noticeModel.operationList.size() >= 2) {
                    adContentTv2.setText(noticeModel.operationList.get(1).operationTitle);
                }
                // Two images of imageWidth each with a 15dp gap on the first one's right.
                LayoutParams layoutParams = new LayoutParams(imageWidth, bottomHeight);
                layoutParams.setMargins(0, 0, (int) (density * 15 + 0.5f), 0);
                adImageOne.setLayoutParams(layoutParams);
                adImageTwo.setLayoutParams(new LayoutParams(imageWidth, bottomHeight));
                if ((Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1
                        || !(getContext() instanceof Activity)
                        || !((Activity) getContext()).isDestroyed())
                        && noticeModel.operationList.size() >= 2) {
                    ImageLoader.load(noticeModel.operationList.get(0).operationImgurl)
                            .cornerRadius(ResourceUtils.dpToPx(8f))
                            .into(adImageOne);
                    ImageLoader.load(noticeModel.operationList.get(1).operationImgurl)
                            .cornerRadius(ResourceUtils.dpToPx(8f))
                            .into(adImageTwo);
                }
            }
            // Runs for every non-zero status that has items, including values other than 1 and 2,
            // which reach here without the layout steps above.
            adContentTv.setText(noticeModel.operationList.get(0).operationTitle);
            // A new model always opens the panel with the arrow up and the title row hidden,
            // whatever state the panel was in.
            showAdView(hiddenLayout);
            rotateArrowUp(); //默认第一次都是向上
            titleLayout.setVisibility(GONE);
        }
    }

    public void collapse() {
        // Clears the dim background and clickability that expand() set, so taps on the whole view
        // stop collapsing it.
        setBackgroundColor(Color.parseColor("#00000000"));
        setClickable(false);
        isCollapsed = true;
        noticeContent.setEllipsize(TextUtils.TruncateAt.END);
        expandIcon.setVisibility(View.VISIBLE);

        // Posted so the work runs after the current layout pass.
        noticeContent.post(new Runnable() {
            @Override
            public void run() {
                // The animated path needs a height from an earlier expand(); before that the
                // height is simply set to collapsedHeight.
                if (expandedHeight > 0) {
                    ValueAnimator animator = ObjectAnimator.ofInt(expandedHeight, collapsedHeight);
                    animator.setDuration(300).start();
                    animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                        @Override
                        public void onAnimationUpdate(ValueAnimator animation) {
                            int animatedValue = (int) animation.getAnimatedValue();
                            // Maps height to arrow angle linearly: with collapsed 60 and expanded
                            // 180, scale is 1.5, so height 120 gives 90 degrees and 60 gives 0.
                            float scale = 180f / (expandedHeight - collapsedHeight);
                            float rotate = scale * (animatedValue - collapsedHeight);
                            expandIcon.setRotation(rotate);
                            LayoutParams layoutParams = (LayoutParams) noticeContent.getLayoutParams();
                            layoutParams.height = animatedValue;
                            noticeContent.setLayoutParams(layoutParams);
                        }
                    });

                    animator.addListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            // The text returns to one line only once the shrink animation ends, so
                            // the lines stay laid out while the height drops.
                            noticeContent.setSingleLine(true);
                        }
                    });
                } else {
                    LayoutParams layoutParams = (LayoutParams) noticeContent.getLayoutParams();
                    layoutParams.height = collapsedHeight;
                    noticeContent.setLayoutParams(layoutParams);
                }
            }
        });
    }

    public void expand() {
        // Makes the whole view clickable with a listener that collapses, so a tap anywhere on the
        // dimmed area closes the notice.
        setClickable(true);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                collapse();
            }
        });
        setBackgroundColor(Color.parseColor("#44000000"));
        isCollapsed = false;
        // Multi-line is turned on while the height is still pinned to collapsedHeight, so the
        // animation starts from one line.
        noticeContent.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        noticeContent.setSingleLine(false);
        LayoutParams layoutParams = (LayoutParams) noticeContent.getLayoutParams();
        layoutParams.height = collapsedHeight;
        noticeContent.setLayoutParams(layoutParams);

        noticeContent.post(new Runnable() {
            @Override
            public void run() {
                // Assumes each line is collapsedHeight tall: a 3-line notice with collapsedHeight
                // 60 expands to 180; getLineCount is read after the post so the multi-line
                // relayout has happened.
                expandedHeight = collapsedHeight * noticeContent.getLineCount();
                ValueAnimator animator = ObjectAnimator.ofInt(collapsedHeight, expandedHeight);
                animator.setDuration(300).start();
                animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        int animatedValue = (int) animation.getAnimatedValue();
                        float scale = 180f / (expandedHeight - collapsedHeight);
                        float rotate = scale * (animatedValue - collapsedHeight);
                        expandIcon.setRotation(rotate);
                        LayoutParams layoutParams = (LayoutParams) noticeContent.getLayoutParams();
                        layoutParams.height = animatedValue;
                        noticeContent.setLayoutParams(layoutParams);
                    }
                });
                // Set right after start(); the update listener rewrites the angle on each frame,
                // ending at 180 degrees.
                expandIcon.setRotation(180f);
            }
        });
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Refreshes the notice once after the first global layout, when noticeContent has a real
        // width.
        getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        refreshContent();
                        // The listener is removed only on API 16 and above, so on older versions
                        // refreshContent runs on every global layout.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                            getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        }
                    }
                });
    }

    private void refreshContent() {
        // A new Handler on the calling thread's looper delays the work to a later message, after
        // the pending layout, so getWidth is not read too early.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                contentWidth = noticeContent.getWidth();
                noticeContent.setText(noticeText);
                // The arrow is shown only when the text does not fit in one line's width, so short
                // notices get no expand control.
                expandIcon.setVisibility(isTextOverflowing() ? View.VISIBLE
                        : View.GONE);
            }
        });
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // collapsedHeight is captured once, from the first measure while collapsed, adding 4dp to
        // match the line spacing set in the constructor.
        if (isCollapsed && collapsedHeight == 0) {
            collapsedHeight = noticeContent.getMeasuredHeight() + ResourceUtils.dpToPx(4f);
        }
    }

    private boolean isTextOverflowing() {
        // The text size is copied onto the paint before measuring so the width matches what
        // noticeContent draws.
        TextPaint paint = noticeContent.getPaint();
        paint.setTextSize(noticeContent.getTextSize());
        int textMeasure = (int) paint.measureText(noticeContent.getText().toString());
        return textMeasure > contentWidth;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The notice arrow flips between expand and collapse using isCollapsed.
        if (id == R.id.noticeExpandIv) {
            //展开/收起公告栏
            if (isCollapsed) {
                expand();
            } else {
                collapse();
            }
        } else if (id == R.id.noticeExpandIv_Ad) {
            //展开/收起运营位
            if (adExpanded) {
                com.ralvadex.rongyun.util.ChatRecordUtil.trackEvent("qunyunyingweitiaozhuan");
                showAdView(hiddenLayout);
                rotateArrowUp();
                titleLayout.setVisibility(GONE);
            } else {
                slideOutView(hiddenLayout);
                rotateArrowDown();
            }
        }
    }

    /**
     * 展开运营位
     */
    private void showAdView(final View view) {
        // Records exposure for slot 1, and for slot 2 as well when two images are shown.
        adExpanded = false;
        if (singleOperation) {
            com.ralvadex.rongyun.util.ChatRecordUtil.trackExposure("qunyunyingwei", 1);
        } else {
            com.ralvadex.rongyun.util.ChatRecordUtil.trackExposure("qunyunyingwei", 1);
            com.ralvadex.rongyun.util.ChatRecordUtil.trackExposure("qunyunyingwei", 2);
        }
        view.setVisibility(VISIBLE);
        // Grows the panel from 0 to bottomHeight; the view is made visible first so the growth is
        // seen.
        ValueAnimator valueAnimator = animateHeight(view, 0, bottomHeight);
        valueAnimator.start();
        // Flipping stops while the panel is open and restarts from slideOutView once it closes.
        if (!singleOperation) {
            adFlipper.stopFlipping();
        }
    }

    private void rotateArrowUp() {
        RotateAnimation animation = new RotateAnimation(0, 180, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        // fillAfter keeps the arrow at its end angle after the 100 ms animation instead of
        // snapping back.
        animation.setFillAfter(true);
        animation.setDuration(100);
        adExpandIcon.startAnimation(animation);
    }

    private void rotateArrowDown() {
        RotateAnimation animation = new RotateAnimation(180, 0, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setFillAfter(true);
        animation.setDuration(100);
        adExpandIcon.startAnimation(animation);
    }

    /**
     * 收起运营位
     */
    private void slideOutView(final View view) {
        adExpanded = true;
        // Shrinks from bottomHeight plus 12dp down to 0, e.g. 264 + 36 = 300 px at density 3.
        ValueAnimator valueAnimator = animateHeight(view, bottomHeight + (int) (density * 12 + 0.5), 0);
        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // At the end the panel is hidden, the title row takes its place and, with two
                // images, the flipper starts cycling.
                view.setVisibility(GONE);
                titleLayout.setVisibility(VISIBLE);
                if (!singleOperation) {
                    adFlipper.startFlipping();
                }
            }
        });
        valueAnimator.start();
    }

    private ValueAnimator animateHeight(final View view, int from, int to) {
        // Returns an animator that is not yet started, so callers can add listeners first; each
        // frame writes the value into the view's layout height.
        ValueAnimator valueAnimator = ValueAnimator.ofInt(from, to);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int animatedValue = (int) animation.getAnimatedValue();
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                layoutParams.height = animatedValue;
                view.setLayoutParams(layoutParams);
            }
        });
        return valueAnimator;
    }
}
