/*
 * Bottom navigation tab that shows a Lottie animation above a text label; the layout is inflated
 * and centred inside this RelativeLayout. Callers store a normal and a selected TabAnim. reset
 * loads the selected one, rewinds to frame zero and clears the selected state, while select and
 * setTabSelected toggle the selected state of the label and container. setAnimRes keeps the last
 * loaded title and file, so loading the same pair again does nothing.
 */
package com.drarono.autofast.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.libcommon.tools.StringUtils;
import com.drarono.autofast.R;

public class LottieTab extends RelativeLayout implements TabItem<TabAnim> {
    private LottieTabAnimationView lottieView;
    private RelativeLayout container;
    private TextView labelView;
    private Context context;
    private String lottieFile;
    private String title;
    private String tabName;
    private boolean selected;

    private TabAnim normalAnim;
    private TabAnim selectedAnim;

    public LottieTab(Context context) {
        super(context);
        init(context);
    }

    public LottieTab(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }


    public LottieTab(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context cxt) {
        this.context = cxt;
        // The layout is inflated without a parent, so its root layout params are dropped and lp2
        // below sets its placement.
        container = (RelativeLayout) LayoutInflater.from(cxt).inflate(R.layout.app_main_tab_item_lottie, null);
        lottieView = (LottieTabAnimationView) container.findViewById(R.id.app_main_bottom_tab_lottie);
        labelView = (TextView) container.findViewById(R.id.app_main_bottom_tab_label);
        // The icon is made 28 dp square by editing its existing params in place, and the cast
        // relies on its parent in the layout being a RelativeLayout.
        LayoutParams lp = (LayoutParams) lottieView.getLayoutParams();
        labelView.setVisibility(View.VISIBLE);
        lp.width = ResourceUtils.dp(28);
        lp.height = ResourceUtils.dp(28);

        LayoutParams lp2 = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // -1 is RelativeLayout.TRUE, the value that turns this rule on.
        lp2.addRule(CENTER_IN_PARENT, -1);
        addView(container, lp2);
    }


    @Override
    public void reset() {
        // Without a selected animation, the current animation stays loaded and is only rewound.
        applySelectedAnim();
        lottieView.setStatic();
        lottieView.setMinFrame(0);
        lottieView.setFrame(0);
        labelView.setSelected(false);
        container.setSelected(false);
    }


    public void setNormalAnim(TabAnim normalAnim) {
        this.normalAnim = normalAnim;
    }

    public void setSelectedAnim(TabAnim selectedAnim) {
        this.selectedAnim = selectedAnim;
    }

    public void clearNormalAnim() {
        this.normalAnim = null;
    }

    public void clearSelectedAnim() {
        this.selectedAnim = null;
    }

    @SuppressWarnings("unused")
    private void applyNormalAnim() {
        if (normalAnim != null) {
            setAnimRes(normalAnim);
        }
    }

    private void applySelectedAnim() {
        if (selectedAnim != null) {
            setAnimRes(selectedAnim);
        }
    }

    @SuppressWarnings("unused")
    public void clearAnims() {
        clearNormalAnim();
        clearSelectedAnim();
    }

    @Override
    public void onAttach() {

    }

    @Override
    public void onDetach() {

    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void setTabBackground(int id) {

    }

    @Override
    public void finishAnim() {
        lottieView.setProgress(1.0f);
    }

    @Override
    public void setTabSelected(boolean selected) {
        labelView.setSelected(selected);
        container.setSelected(selected);
    }

    @Override
    public void setAnimProgress(int resId) {
        // The int widens to a float progress, where Lottie uses 0 for the start and 1 for the end.
        lottieView.setProgress(resId);
    }

    @Override
    public void select() {
        labelView.setSelected(true);
        container.setSelected(true);
    }

    @Override
    public void setAnimRes(TabAnim anim) {
        try {
            // A null anim, title or file throws here and the catch swallows it, leaving the tab
            // unchanged; when both fields match, no reload happens.
            if (anim.title.equals(title) && anim.lottieFile.equals(lottieFile)) {
                return;
            }
            lottieView.setPlayOnce(true);
            lottieView.setLooped(true);
            lottieView.setAnimation(anim.lottieFile);
            // Frame and progress are both rewound so the new animation starts at its first frame.
            lottieView.setFrame(0);
            lottieView.setProgress(0.0f);
            labelView.setText(anim.title);
            // The fields are cached only after loading succeeds, so a failed load is tried again
            // on the next call.
            title = anim.title;
            lottieFile = anim.lottieFile;
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setName(String name) {
        this.tabName = name;
    }

    @Override
    public String getTitle() {
        // Never returns null; an unset title comes back as an empty string.
        return StringUtils.isEmpty(title) ? "" : title;
    }

    public String getLottie() {
        return lottieFile;
    }

    public LottieAnimationView getLottieAnimationView() {
        return lottieView;
    }
}
