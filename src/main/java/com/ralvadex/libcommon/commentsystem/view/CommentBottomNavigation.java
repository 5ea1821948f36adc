/*
 * Builds a bottom action bar for comment screens by inflating a fixed layout that holds a comment
 * input, a comment-count entry, a collect icon, a praise entry and a share entry. Every click goes
 * through the single onClick, which passes a fixed tag to EventorUtils.pointClickCtitle and then
 * forwards the click to an optional OnBottomIconListener. Two pieces of state are shared between
 * methods: mPraiseCount, which the praise methods read and update, and isBlackStyle, which decides
 * the unselected icons. Because of that flag, setBlackStyle should run before the icon-state
 * methods. Counts appear as red rounded badges that are hidden at zero or below.
 */
package com.ralvadex.libcommon.commentsystem.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralvadex.component.R;
import com.ralvadex.libcommon.commentsystem.util.EventorUtils;

public class CommentBottomNavigation extends LinearLayout implements View.OnClickListener{
    private LinearLayout mCommentShareLl;
    private ImageView mCommentShareIv;
    private RelativeLayout mCommentPraiseRl;
    private ImageView mCommentPraiseIv;
    private RelativeLayout mCommentContentRl;
    private TextView mCommentTv;
    private ImageView mCommentContentIv;
    private TextView mCommentContentTv;
    private ImageView mCommentCollectIv;
    private TextView mCommentPraiseTv;
    /**
     * Optional; while it is null, clicks are still reported to EventorUtils but go nowhere else.
     */
    private OnBottomIconListener onBottomIconListener;
    /**
     * Holds the last value given to setPraiseCount, which is the base for the increments and
     * decrements in setPraiseIcon.
     */
    private int mPraiseCount;
    /**
     * Read only when an icon is reset to its unselected state, so it affects icons set after
     * setBlackStyle.
     */
    private boolean isBlackStyle=false;

    public CommentBottomNavigation(Context context) {
        super(context);
        init(context);
    }

    public CommentBottomNavigation(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CommentBottomNavigation(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // Passing true for attachToRoot puts the layout's children directly under this view, so
        // initView must run after this line for findViewById to find them.
        LayoutInflater.from(context).inflate(R.layout.component_item_comment_praise_share_bottom_content, this, true);
        initView();
    }

    public ImageView getmCommentContentIv() {
        return mCommentContentIv;
    }

    public ImageView getmCommentCollectIv() {
        return mCommentCollectIv;
    }

    public ImageView getmCommentPraiseIv() {
        return mCommentPraiseIv;
    }

    public ImageView getmCommentShareIv() {
        return mCommentShareIv;
    }

    private void initView() {
        mCommentTv = (TextView) findViewById(R.id.comment_comment_tv);
        mCommentTv.setOnClickListener(this);
        mCommentContentRl = (RelativeLayout) findViewById(R.id.comment_content);
        mCommentContentIv = (ImageView) findViewById(R.id.iv_footer_pinglun);
        mCommentContentTv = (TextView) findViewById(R.id.carmodel_comment_text);
        mCommentContentRl.setOnClickListener(this);
        setBackground(mCommentContentTv,20, Color.parseColor("#ff4b3b"));
        // The badges are styled and zeroed only after their views are looked up, because
        // setCommentCount and setPraiseCount dereference those fields.
        setCommentCount(0);
        mCommentCollectIv = (ImageView) findViewById(R.id.carmodel_collect_icon);
        mCommentCollectIv.setOnClickListener(this);
        mCommentPraiseRl = (RelativeLayout) findViewById(R.id.comment_praise_content);
        mCommentPraiseIv = (ImageView) findViewById(R.id.comment_praise_icon);
        mCommentPraiseTv = (TextView) findViewById(R.id.comment_praise_text);
        mCommentPraiseRl.setOnClickListener(this);
        setBackground(mCommentPraiseTv,20, Color.parseColor("#ff4b3b"));
        // This also resets mPraiseCount to 0, so a real praise total must be set after
        // construction.
        setPraiseCount(0);
        mCommentShareLl = (LinearLayout) findViewById(R.id.carmodel_share_content);
        mCommentShareIv = (ImageView) findViewById(R.id.iv_footer_share);
        mCommentShareLl.setOnClickListener(this);
    }

    /**
     * Passing false only records the flag: images that were already set stay as they are.
     */
    public void setBlackStyle(boolean blackStyle) {
        isBlackStyle = blackStyle;
        if (isBlackStyle){
            mCommentTv.setBackgroundDrawable(getContext().getResources().getDrawable(R.drawable.component_shape_c_2f2f2f_round_12));
            mCommentContentIv.setImageResource(R.drawable.component_card_footer_pinglun);
            mCommentCollectIv.setImageResource(R.drawable.component_bar_bai_like);
            mCommentPraiseIv.setImageResource(R.drawable.component_card_footer_zan);
            mCommentShareIv.setImageResource(R.drawable.component_card_footer_share);
        }
    }

    /**
     * The four visibility setters return this so calls can be chained, and GONE removes the entry
     * from the layout rather than leaving a gap.
     */
    public CommentBottomNavigation setShowContent(boolean isShow){
        mCommentContentRl.setVisibility(isShow?VISIBLE:GONE);
        return this;
    }
    public CommentBottomNavigation setShowCollect(boolean isShow){
        mCommentCollectIv.setVisibility(isShow?VISIBLE:GONE);
        return this;
    }
    public CommentBottomNavigation setShowPraise(boolean isShow){
        mCommentPraiseRl.setVisibility(isShow?VISIBLE:GONE);
        return this;
    }
    public CommentBottomNavigation setShowShare(boolean isShow){
        mCommentShareLl.setVisibility(isShow?VISIBLE:GONE);
        return this;
    }
    public void setCollectIconState(boolean isCollect){
        if (isCollect){
            mCommentCollectIv.setImageResource(R.drawable.component_bar_like_press);
        }else {
            if (isBlackStyle){
                mCommentCollectIv.setImageResource(R.drawable.component_bar_bai_like);
            }
            else {
                mCommentCollectIv.setImageResource(R.drawable.component_bar_like);
            }
        }
    }

    /**
     * Adds or removes one praise from the stored count and redraws the badge, for example from 5
     * to 6 when true. A decrement can take the count to 0 or below, which hides the badge while
     * the negative value is kept.
     */
    public void setPraiseIcon(boolean isCollect){
        if (isCollect){
            mCommentPraiseIv.setImageResource(R.drawable.component_card_footer_zan_press);
            mPraiseCount++;
            setPraiseCount(mPraiseCount);
        } else {
            if (isBlackStyle){
                mCommentPraiseIv.setImageResource(R.drawable.component_card_footer_zan);
            }else {
                mCommentPraiseIv.setImageResource(R.drawable.component_common_praise_bottom_unpress);
            }
            mPraiseCount--;
            setPraiseCount(mPraiseCount);
        }
    }

    /**
     * Unlike setPraiseIcon, this sets only the icon and re-shows the current count unchanged, so
     * it suits restoring a state that was already known.
     */
    public void initPraiseIconState(boolean isPraise){
        if (isPraise){
            mCommentPraiseIv.setImageResource(R.drawable.component_card_footer_zan_press);
            setPraiseCount(mPraiseCount);
        }else{
            if (isBlackStyle){
                mCommentPraiseIv.setImageResource(R.drawable.component_card_footer_zan);
            }else {mCommentPraiseIv.setImageResource(R.drawable.component_common_praise_bottom_unpress);
            }
            setPraiseCount(mPraiseCount);
        }
    }

    @Override
    public void onClick(View v) {
        // Dispatch is by view id, matching the five views that initView registered with this
        // listener.
        if (v.getId() == R.id.comment_comment_tv){
            EventorUtils.pointClickCtitle("pinglunrukoushuru");
            if (onBottomIconListener!=null){
                onBottomIconListener.onCommentClick();
            }
        }
        else if (v.getId() == R.id.comment_content){
            EventorUtils.pointClickCtitle("difupinglun");
            if (onBottomIconListener!=null){
                onBottomIconListener.onCommentContentClick();
            }
        }
        else if (v.getId() == R.id.carmodel_collect_icon){
            EventorUtils.pointClickCtitle("difushoucang");
            if (onBottomIconListener!=null){
                onBottomIconListener.onCommentCollectClick();
            }
        }
        else if (v.getId() == R.id.comment_praise_content){
            EventorUtils.pointClickCtitle("difudianzan");
            if (onBottomIconListener!=null){
                onBottomIconListener.onCommentPraiseClick();
            }
        }
        else if (v.getId() == R.id.carmodel_share_content){
            EventorUtils.pointClickCtitle("difufenxiang");
            if (onBottomIconListener!=null){
                onBottomIconListener.onCommentShareClick();
            }
        }
    }

    public interface OnBottomIconListener{
        void onCommentClick();
        void onCommentContentClick();
        void onCommentCollectClick();
        void onCommentPraiseClick();
        void onCommentShareClick();
    }

    public void setOnBottomIconListener(OnBottomIconListener onBottomIconListener) {
        this.onBottomIconListener = onBottomIconListener;
    }

    /**
     * The badge is hidden for 0 or below, shows the number for 1 to 9998, and shows "1万+" for 9999
     * and above; for example, 120 shows "120" and 15000 shows "1万+".
     */
    public void setCommentCount(int count){
        if (count<=0){
            mCommentContentTv.setVisibility(GONE);
        }else {
            mCommentContentTv.setVisibility(VISIBLE);
            if(count<9999){
                mCommentContentTv.setText(String.valueOf(count));
            }else {
                mCommentContentTv.setText("1万+");
            }
        }
    }

    /**
     * Chooses between two fixed hint texts: one when count is positive, the other for zero or
     * negative.
     */
    public void setCommentHint(int count){
        mCommentTv.setText(count > 0 ? "写评论..." : "抢沙发啦~");
    }

    /**
     * Stores the count before any display check, so hidden values such as 0 or -1 still become the
     * base for the next setPraiseIcon call.
     */
    public void setPraiseCount(int count){
        mPraiseCount = count;
        if (count<=0){
            mCommentPraiseTv.setVisibility(GONE);
        }else {
            mCommentPraiseTv.setVisibility(VISIBLE);
            if (count <9999){
                mCommentPraiseTv.setText(String.valueOf(count));
            }else {
                mCommentPraiseTv.setText("1万+");
            }
        }
    }
    /**
     * Draws a filled rounded rectangle in the given color. The eight radii are the x and y radius
     * for each of the four corners, and the null inset means no inner cutout.
     */
    private void setBackground(TextView view, int size, int corlor)
    {
        size = dip2Px(size);
        RoundRectShape roundRect =
                new RoundRectShape(new float[] { size, size, size, size, size, size, size, size }, null, null);
        ShapeDrawable bgDrawable = new ShapeDrawable(roundRect);
        bgDrawable.getPaint().setColor(corlor);
        view.setBackgroundDrawable(bgDrawable);
    }
    /**
     * Converts dp to pixels and rounds half up, so 20 dp at density 3.0 gives 60.5 and becomes 60,
     * and at density 1.5 gives 30.5 and becomes 30.
     */
    private int dip2Px(float dpValue)
    {
        final float scale = getContext().getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
