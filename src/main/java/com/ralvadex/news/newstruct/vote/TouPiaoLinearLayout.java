/*
 * Shows the options of one vote as a vertical stack of fixed-height TouPiaoLine rows built from a
 * TouPiaoData. When the state is neither WEI_TOU nor MY_SELF, setData first moves the option
 * flagged isMy to the top. A click on a row is taken only in WEI_TOU state: it records the vote in
 * the shared data, recolors every row and asks the parent VoteView to refresh its header. It then
 * animates the clicked row sliding to the top while the rows above it shift down, and grows every
 * bar. Each row saves its top after every layout and after the slide ends.
 */
package com.ralvadex.news.newstruct.vote;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.LinearLayout;

import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.news.model.TouPiaoData;
import com.ralvadex.news.newstruct.VoteAvailableListener;

import java.util.ArrayList;
import java.util.List;

public class TouPiaoLinearLayout extends LinearLayout {

    public static final int FIRST_INDEX = 0;
    private TouPiaoData voteData;
    private List<TouPiaoLine> lines;
    private VoteAvailableListener availableListener;

    /**
     * Computed once when the class loads; it is both each row's height and the distance
     * reorderAnimator runs over.
     */
    public static final int LINE_HEIGHT = ResourceUtils.dpToPx(44.0f);

    public TouPiaoLinearLayout(Context context) {
        super(context);
        initView(context);
    }

    public TouPiaoLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        setOrientation(LinearLayout.VERTICAL);
        lines = new ArrayList<>();

        // Because FIRST_INDEX is 0, this runs from 0 to one row height; the click handler attaches
        // the rows that must shift down as update listeners.
        reorderAnimator = ValueAnimator.ofInt(0, FIRST_INDEX + LINE_HEIGHT);
        reorderAnimator.setDuration(500);
        reorderAnimator.addListener(reorderEndListener);
        reorderAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
    }

    public void setData(TouPiaoData voteData) {
        // Only the row list is cleared here; VoteView.clearLines removes the old child views
        // before calling this.
        lines.clear();
        this.voteData = voteData;
        if (voteData.state != TouPiaoData.TPState.WEI_TOU &&
                voteData.state != TouPiaoData.TPState.MY_SELF) {
            int size = voteData.voteOptions.size();
            // Stays 0 when no option is flagged isMy or the first one is, so the order is kept;
            // e.g. isMy at index 2 of [A,B,C,D] gives [C,A,B,D].
            int myIndex = 0;
            for (int i = 0; i < size; ++i) {
                if (voteData.voteOptions.get(i).isMy) {
                    myIndex = i;
                    break;
                }
            }
            if (myIndex != 0) {
                // Reorders voteData.voteOptions in place, so every holder of the same list sees
                // the new order.
                TouPiaoData.TouPiaoLineData data = voteData.voteOptions.remove(myIndex);
                voteData.voteOptions.add(0, data);
            }
        }
        for (int i = 0; i < voteData.voteOptions.size(); i++) {
            TouPiaoData.TouPiaoLineData lineData = voteData.voteOptions.get(i);
            addLine(lineData);
        }
    }

    // 添加一条投票
    private void addLine(TouPiaoData.TouPiaoLineData lineData) {

        // 上方边距
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LINE_HEIGHT);
        params.topMargin = FIRST_INDEX;

        // 初始化一个line
        TouPiaoLine line = new TouPiaoLine(getContext());
        line.setLayoutParams(params);
        line.setData(lineData);
        // Index equals the row's position in lines and in the view order; the click handler
        // compares it with FIRST_INDEX to choose between slide and no slide.
        line.setIndex(lines.size());
        line.setOnClickListener(lineClickListener);
        lines.add(line);
        addView(line);
    }

    ValueAnimator slideAnimator;
    ValueAnimator reorderAnimator;

    private View.OnClickListener lineClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // After a vote the state becomes YI_TOU, so any later click returns here.
            if (voteData.state != TouPiaoData.TPState.WEI_TOU) {
                return;
            }
            TouPiaoLine line = (TouPiaoLine) view;
            TouPiaoData.TouPiaoLineData lineData = line.getLineData();
            ++lineData.voteCount;
            lineData.isMy = true;
            int myIndex = line.getIndex();

            // 更改数据
            voteData.allCount++;
            voteData.state = TouPiaoData.TPState.YI_TOU;
            // Rates are recomputed after the counts change so that refreshColors below reads the
            // new values.
            voteData.calculateChildRateAndSetTheMost();
            voteData.onTouPiaoLe(myIndex,lineData.id);

            int size = lines.size();
            for (int i = 0; i < size; ++i) {
                TouPiaoLine l = lines.get(i);
                l.refreshColors();
            }

            // 刷新顶部描述
            ((VoteView)getParent()).refreshTopDesc();

            if (myIndex == FIRST_INDEX) {
                // 已在第一个位置，只播放进度动画
                animateLinesIn();
                return;
            } else {
                // 不是第一个位置,我的投票移动到第一个位置, 其他选项改变index
                startSlideAnimation(view.getTop());
                slideAnimator.addUpdateListener(line);
            }
            // Drops rows attached by an earlier run so only the current rows above the clicked one
            // move.
            reorderAnimator.removeAllUpdateListeners();
            int size1 = lines.size();
            for (int i = 0; i < size1; ++i) {
                TouPiaoLine l = lines.get(i);
                int index = l.getIndex();
                // Only rows above the clicked one shift down; clicking index 2 turns 0 into 1 and
                // 1 into 2, the clicked row takes 0, and rows below keep their index.
                if (index < myIndex) {
                    reorderAnimator.addUpdateListener(l);
                    l.setIndex(index+1);
                }
            }
            line.setIndex(FIRST_INDEX);
            reorderAnimator.start();

            slideAnimator.start();
            // The bar growth runs alongside the slide and reorder animations.
            animateLinesIn();
        }
    };

    @Override
    public void addView(View child) {
        // These two overloads drop any child that is not a TouPiaoLine.
        if (child instanceof TouPiaoLine) {
            super.addView(child);
        }
    }

    @Override
    public void addView(View child, ViewGroup.LayoutParams params) {
        if (child instanceof TouPiaoLine) {
            super.addView(child, params);
        }
    }

    AnimatorListenerAdapter slideEndListener = new AnimatorListenerAdapter() {
        @Override
        public void onAnimationEnd(Animator animation) {
            super.onAnimationEnd(animation);
            // Once the slide ends, every row saves its new top as the base for the next animation.
            int size = lines.size();
            for (int i = 0; i < size; ++i) {
                lines.get(i).saveOriginTop();
            }
        }
    };

    AnimatorListenerAdapter reorderEndListener = new AnimatorListenerAdapter() {
        @Override
        public void onAnimationEnd(Animator animation) {
            super.onAnimationEnd(animation);

        }
    };

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // After each layout every row records its top, so slides start from the laid-out
        // positions.
        super.onLayout(changed, l, t, r, b);
        int size = lines.size();
        for (int i = 0; i < size; ++i) {
            lines.get(i).saveOriginTop();
        }
    }

    public void animateLinesIn() {
        // Each frame sets every row's bar width to the same value, going from 0 to this layout's
        // current width over 900 ms.
        ValueAnimator animator = ValueAnimator.ofInt(0, getWidth());
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.setDuration(900);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (int) animation.getAnimatedValue();
                int size = lines.size();
                for (int i = 0; i < size; ++i) {
                    lines.get(i).setBarWidth(value);
                }
            }
        });
        animator.start();
    }

    private void startSlideAnimation(int lineTop) {
        // Negated so the animator ends at minus the row's top, which moves the row up to the first
        // slot.
        lineTop = -lineTop;
        slideAnimator = ValueAnimator.ofInt(FIRST_INDEX, FIRST_INDEX + lineTop);
        slideAnimator.setDuration(600);
        slideAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        slideAnimator.addListener(slideEndListener);
    }

    public void refreshLines() {
        int size = lines.size();
        for (int i = 0; i < size; ++i) {
            lines.get(i).refresh();
        }
    }

    public void setCallBackAvaiableListener(VoteAvailableListener listener) {
        availableListener = listener;
    }
}
