/*
 * Renders a follow-status control as a FrameLayout holding one child at a time: a text label or an
 * indeterminate ProgressBar, or, in icon mode, an image or a small ProgressBar. Each applyState or
 * updateState call takes a style and a state. The style picks the background, text color, label
 * and compound-drawable resources, and the state picks which child is built and shown. The
 * resource fields are shared state: setBackground, setTxtColor and setTxt fill them, addStateView
 * builds a fresh child from them, and setTxtDrawable decorates that child last. Styles a switch
 * does not list leave the matching fields with whatever an earlier call stored.
 */
package com.ralvadex.carmodel.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.libcommon.tools.DimenUtils;

public class AttentionView extends FrameLayout {

    public static final String TAG                    = AttentionView.class.getSimpleName();
    /**
     * One int space serves as both style and state: addStateView and addIconView map only 0, 1, 2
     * and 8 as states, while the resource switches read the wider set as styles.
     */
    public static final int    STATE_NONE             = 0;
    public static final int    STATE_ATTENTION        = 1;
    public static final int    STATE_ATTENTIONING     = 2;
    public static final int    STATE_ATTENTION_OTHER  = 3;
    public static final int    STATE_ADDED            = 4;
    /**
     * The _ALT and _THIRD constants reuse the values 1, 2, 4 and 8, so a case written with either
     * name matches the same int; STATE_MUTUAL_ALT and STATE_MUTUAL are both 8, which is why
     * setBackground's STATE_MUTUAL_ALT case handles style STATE_MUTUAL.
     */
    public static final int    STATE_ATTENTION_ALT    = 1;
    public static final int    STATE_ATTENTIONING_ALT = 2;
    public static final int    STATE_ADDED_ALT        = 4;
    public static final int    STATE_MUTUAL_ALT       = 8;
    public static final int    STATE_MUTUAL           = 8;
    public static final int    STATE_MUTUAL_ATTENTION_ALT = 9;
    public static final int    STATE_10               = 10;
    public static final int    STATE_11               = 11;
    public static final int    STATE_12               = 12;
    public static final int    STATE_WAITING          = 13;
    public static final int    STATE_OTHER_14         = 14;

    private static final int DEFAULT_MARGIN = 12;

    public static final int    STATE_ATTENTION_THIRD  = 1;
    public static final int    STATE_ATTENTIONING_THIRD = 2;

    //关注纯图标样式
    public static final int STATE_ICON_MODE = 17;

    /**
     * Latest state passed to applyState or updateState, STATE_NONE until the constructor's first
     * call; getState returns it as stored, not read back from the children.
     */
    private int state = STATE_NONE;

    /**
     * Latest style; the constructors apply this default together with STATE_NONE, so a new view
     * shows the STATE_ATTENTIONING look for the no-attention child.
     */
    private int displayMode = STATE_ATTENTIONING;

    /**
     * Each child kind has a background drawable id, a color or color-selector id and a string id.
     * The setters fill them before addStateView reads them. They start at 0 and change only when a
     * style's case assigns them.
     */
    private int mutualBackgroundRes;
    private int mutualTextColor;
    private int mutualTextRes;

    /**
     * Children are cached here only until the next clearViews; setTxtDrawable null-checks each
     * field to find the one addStateView just created.
     */
    private TextView        attentionedTextView;
    private int             attentionedBackgroundRes;
    private int             attentionedTextColor;
    private int             attentionedTextRes;

    private ProgressBar     progressBar;
    private int             attentioningBackgroundRes;
    private int             attentioningTextColor;
    private int             attentioningTextRes;

    private TextView        noAttentionTextView;
    private int             noAttentionBackgroundRes;
    private int             noAttentionTextColor;
    private int             noAttentionTextRes;

    private TextView        attentionTextView;
    private int             attentionBackgroundRes;
    private int             attentionTextColor;
    private int             attentionTextRes;
    private TextView         mutualAttentionTextView;

    /**
     * Icon-mode children, rebuilt after each clearIcons; the progress bar for icon mode is the
     * shared progressBar field, not attentioningImageView.
     */
    private ImageView attentioningImageView;//正在关注
    private ImageView noAttentionImageView;
    private ImageView mutualAttentionImageView;
    private ImageView attentionImageView;

    /**
     * All three constructors call init, so a view has a child and a background before any caller
     * sets a state; the attribute set and style go to FrameLayout only and are not read here.
     */
    public AttentionView(final Context context) {
        super(context);
        init();
    }

    public AttentionView(final Context context, final AttributeSet attrs) {
        super(context, attrs);

        init();
    }

    public AttentionView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        final int margin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5f,
                getResources().getDisplayMetrics());
        // Runs the full apply path with the field defaults, STATE_ATTENTIONING and STATE_NONE.
        applyState(displayMode, state);
    }

    /**
     * Order matters: the three resource setters must run before addStateView because the getters
     * read the fields when creating text views, and setTxtDrawable must run after it because it
     * only decorates non-null child fields. Example: applyState(STATE_ATTENTIONING, STATE_NONE)
     * stores the tx_6 selector background and text color and the jia_guan_zhu label. It builds the
     * no-attention TextView, then gives it the jia selector icon with 1dp padding.
     */
    public void applyState(final int style, final int state) {
        this.state = state;
        this.displayMode = style;
        if (style != STATE_ICON_MODE) {
            // Forgetting the cached children forces addStateView to build new views with the
            // resources chosen below, instead of reusing a view that still carries an earlier
            // style's text and color.
            clearViews();
            setBackground(style);
            setTxtColor(style);
            setTxt(style);
            addStateView(state);
            setTxtDrawable(style);
        } else { //纯图标样式
            // Replaces any drawable a text-mode getter left on the container with a color
            // resource, since icon-mode children carry their own visuals.
            setBackgroundResource(R.color.carmodel_c_00_000000);
            clearIcons();
            addIconView(state);
        }
    }

    /**
     * Same sequence as applyState. Both key setTxtDrawable by the style, so they pick the same
     * compound drawables for the same arguments.
     */
    public void updateState(final int style, final int state) {
        // The body matches applyState step for step, so either entry point gives the same result;
        // a change to one must be copied to the other to keep them equal.
        this.state = state;
        this.displayMode = style;
        if (style != STATE_ICON_MODE) {
            clearViews();
            setBackground(style);
            setTxtColor(style);
            setTxt(style);
            addStateView(state);
            setTxtDrawable(style);
        } else { //纯图标样式
            setBackgroundResource(R.color.carmodel_c_00_000000);
            clearIcons();
            addIconView(state);
        }
    }

    public int getState() {
        return state;
    }

    /**
     * Only drops references; the old child stays attached until addStateView calls removeAllViews.
     * The icon fields are left alone here, though progressBar is shared with icon mode.
     */
    private void clearViews() {
        attentionTextView = null;
        noAttentionTextView = null;
        attentionedTextView = null;
        progressBar = null;
        mutualAttentionTextView = null;
    }

    /**
     * Since clearViews ran first and addStateView created one child, at most one null-checked
     * field is set, so each branch decorates only the current child. Styles with no case here,
     * such as 0, 3 and 12, leave the new child with no compound drawable and the bar with its
     * default drawable.
     */
    private void setTxtDrawable(int style) {
        switch (style) {
            case STATE_ADDED:
                if (mutualAttentionTextView != null) {
                    // STATE_ADDED is the only style that gives the attention label an icon; the
                    // other branches decorate just the no-attention and mutual labels or the bar.
                    Drawable drawable = getContext().getResources().getDrawable(R.drawable.carmodel_base_skin_drawable_ic_attention_each);
                    mutualAttentionTextView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                }

                if (noAttentionTextView != null) {
                    Drawable drawable = getContext().getResources().getDrawable(R.drawable.carmodel_base_skin_drawable_ic_add);
                    // getDimension cast to int truncates, while the other branches use
                    // getDimensionPixelSize, which rounds, so for a fractional pixel size this
                    // padding can be one pixel smaller.
                    noAttentionTextView.setCompoundDrawablePadding((int) getResources().getDimension(R.dimen.carmodel_dimen_padding_1dp));
                    noAttentionTextView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                }

                if (attentionTextView != null) {
                    Drawable drawable = getContext().getResources().getDrawable(R.drawable.carmodel_base_skin_drawable_ic_attention);
                    attentionTextView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                }

                if (progressBar != null) {
                    progressBar.setIndeterminateDrawable(getResources().getDrawable(R.drawable.carmodel_base_progressbar_attention));
                    // The bar is hidden and shown again right after its drawable changes and ends
                    // VISIBLE; the same pair follows every drawable swap in this class.
                    progressBar.setVisibility(View.GONE);
                    progressBar.setVisibility(View.VISIBLE);
                }
                break;
            // STATE_ATTENTION and STATE_MUTUAL share this branch; it passes resource ids rather
            // than Drawable objects, and the intrinsic bounds come from those resources.
            case STATE_ATTENTION:
            case STATE_MUTUAL:
                if (noAttentionTextView != null) {
                    noAttentionTextView.setCompoundDrawablePadding(getResources().getDimensionPixelSize(R.dimen.carmodel_dimen_padding_1dp));
                    noAttentionTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.carmodel_selector_base_ic_jia,
                            0, 0, 0);
                }
                if (mutualAttentionTextView != null) {
                    mutualAttentionTextView.setCompoundDrawablePadding(getResources().getDimensionPixelSize(R.dimen.carmodel_dimen_padding_1dp));
                    mutualAttentionTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.carmodel_base_btn_huxiang_list_nor,
                            0, 0, 0);
                }
                if (progressBar != null) {
                    progressBar.setIndeterminateDrawable(getResources().getDrawable(R.drawable.carmodel_base_progressbar_attention));
                    progressBar.setVisibility(View.GONE);
                    progressBar.setVisibility(View.VISIBLE);
                }
                break;
            case STATE_ATTENTIONING:
                if (progressBar != null) {
                    progressBar.setIndeterminateDrawable(getResources().getDrawable(R.drawable.carmodel_base_progressbar_attention));
                    progressBar.setVisibility(View.GONE);
                    progressBar.setVisibility(View.VISIBLE);
                }
                if (mutualAttentionTextView != null) {
                    mutualAttentionTextView.setCompoundDrawablePadding(getResources().getDimensionPixelSize(R.dimen.carmodel_dimen_padding_1dp));
                    mutualAttentionTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.carmodel_base_btn_huxiang_list_nor,
                            0, 0, 0);
                }
                if (noAttentionTextView != null) {
                    noAttentionTextView.setCompoundDrawablePadding(getResources().getDimensionPixelSize(R.dimen.carmodel_dimen_padding_1dp));
                    noAttentionTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.carmodel_selector_base_ic_jia,
                            0, 0, 0);
                }
                break;
            // Styles 10 and 14 use the white progress drawable, 11 and 9 the standard one, 13 its
            // own; these styles touch only the bar, so their text children get no compound
            // drawable.
            case STATE_10:
                if (progressBar != null) {
                    progressBar.setIndeterminateDrawable(getResources().getDrawable(R.drawable.carmodel_base_progressbar_attention_white));
                    progressBar.setVisibility(View.GONE);
                    progressBar.setVisibility(View.VISIBLE);
                }
                break;
            case STATE_11:
            case STATE_MUTUAL_ATTENTION_ALT:
                if (progressBar != null) {
                    progressBar.setIndeterminateDrawable(getResources().getDrawable(R.drawable.carmodel_base_progressbar_attention));
                    progressBar.setVisibility(View.GONE);
                    progressBar.setVisibility(View.VISIBLE);
                }
                break;
            case STATE_WAITING:
                if (progressBar != null) {
                    progressBar.setIndeterminateDrawable(getResources().getDrawable(R.drawable.carmodel_progressbar_attention_90));
                    progressBar.setVisibility(View.GONE);
                    progressBar.setVisibility(View.VISIBLE);
                }
                break;
            case STATE_OTHER_14:
                if (progressBar != null) {
                    progressBar.setIndeterminateDrawable(getResources().getDrawable(R.drawable.carmodel_base_progressbar_attention_white));
                    progressBar.setVisibility(View.GONE);
                    progressBar.setVisibility(View.VISIBLE);
                }
                break;

        }

    }

    /**
     * Every case sets all five string ids. Style 12 alone uses the jia_ru family; the other cases
     * differ only in the no-attention label (guan_zhu, jia_guan_zhu or guan_zhu_ta). Style 12 has
     * no case in setBackground, setTxtColor or setTxtDrawable, so it keeps the backgrounds and
     * colors of the previous call.
     */
    private void setTxt(int style) {
        switch (style) {
            case STATE_ATTENTION:
            case STATE_MUTUAL:
                mutualTextRes = R.string.carmodel_s_hu_xiang_guan_zhu;
                attentionedTextRes = R.string.carmodel_s_bei_guan_zhu;
                attentioningTextRes = R.string.carmodel_s_zheng_zai_guan_zhu;
                attentionTextRes = R.string.carmodel_s_yi_guan_zhu;
                noAttentionTextRes = R.string.carmodel_s_guan_zhu;
                break;
            case STATE_ADDED:
                mutualTextRes = R.string.carmodel_s_hu_xiang_guan_zhu;
                attentionedTextRes = R.string.carmodel_s_bei_guan_zhu;
                attentioningTextRes = R.string.carmodel_s_zheng_zai_guan_zhu;
                attentionTextRes = R.string.carmodel_s_yi_guan_zhu;
                noAttentionTextRes = R.string.carmodel_s_guan_zhu;
                break;
            case STATE_ATTENTIONING:
                mutualTextRes = R.string.carmodel_s_hu_xiang_guan_zhu;
                attentionedTextRes = R.string.carmodel_s_bei_guan_zhu;
                attentioningTextRes = R.string.carmodel_s_zheng_zai_guan_zhu;
                attentionTextRes = R.string.carmodel_s_yi_guan_zhu;
                noAttentionTextRes = R.string.carmodel_s_jia_guan_zhu;
                break;
            case STATE_11:
            case STATE_MUTUAL_ATTENTION_ALT:
            case STATE_WAITING:
                mutualTextRes = R.string.carmodel_s_hu_xiang_guan_zhu;
                attentionedTextRes = R.string.carmodel_s_bei_guan_zhu;
                attentioningTextRes = R.string.carmodel_s_zheng_zai_guan_zhu;
                attentionTextRes = R.string.carmodel_s_yi_guan_zhu;
                noAttentionTextRes = R.string.carmodel_s_guan_zhu_ta;
                break;
            case STATE_10:
                mutualTextRes = R.string.carmodel_s_hu_xiang_guan_zhu;
                attentionedTextRes = R.string.carmodel_s_bei_guan_zhu;
                attentioningTextRes = R.string.carmodel_s_zheng_zai_guan_zhu;
                attentionTextRes = R.string.carmodel_s_yi_guan_zhu;
                noAttentionTextRes = R.string.carmodel_s_guan_zhu_ta;
                break;
            case STATE_12:
                mutualTextRes = R.string.carmodel_s_hu_xiang_jia_ru;
                attentionedTextRes = R.string.carmodel_s_bei_jia_ru;
                attentioningTextRes = R.string.carmodel_s_zheng_zai_jia_ru;
                attentionTextRes = R.string.carmodel_s_yi_jia_ru;
                noAttentionTextRes = R.string.carmodel_s_jia_ru;
                break;
            case STATE_OTHER_14:
                mutualTextRes = R.string.carmodel_s_hu_xiang_guan_zhu;
                attentionedTextRes = R.string.carmodel_s_bei_guan_zhu;
                attentioningTextRes = R.string.carmodel_s_zheng_zai_guan_zhu;
                attentionTextRes = R.string.carmodel_s_yi_guan_zhu;
                noAttentionTextRes = R.string.carmodel_s_guan_zhu_ta;
                break;
        }
    }

    /**
     * Values are color or color-selector ids, which createTextView resolves through
     * getColorStateList. Styles 10 and 14 set only the no-attention and attention colors, keeping
     * the other three from an earlier call; style 12 sets none.
     */
    private void setTxtColor(int style) {
        switch (style) {
            case AttentionView.STATE_MUTUAL_ATTENTION_ALT:
            case STATE_11:
            case STATE_WAITING:
                mutualTextColor = R.color.carmodel_base_skin_color_tx_4_selector;
                attentionedTextColor = R.color.carmodel_c_FFFFFF;
                attentioningTextColor = R.color.carmodel_base_skin_color_tx_4_selector;
                attentionTextColor = R.color.carmodel_base_skin_color_tx_4_selector;
                noAttentionTextColor = R.color.carmodel_base_skin_color_tx_11_selector;
                break;
            case AttentionView.STATE_ADDED:
                mutualTextColor = R.color.carmodel_c_FFFFFF;
                attentionedTextColor = R.color.carmodel_c_FFFFFF;
                attentioningTextColor = R.color.carmodel_c_FFFFFF;
                attentionTextColor = R.color.carmodel_c_FFFFFF;
                noAttentionTextColor = R.color.carmodel_c_FFFFFF;
                break;
            case STATE_ATTENTION:
                mutualTextColor = R.color.carmodel_base_skin_color_tx_4_selector;
                attentionedTextColor = R.color.carmodel_base_skin_color_tx_6_selector;
                attentioningTextColor = R.color.carmodel_base_skin_color_tx_4_selector;
                attentionTextColor = R.color.carmodel_base_skin_color_tx_4_selector;
                noAttentionTextColor = R.color.carmodel_base_skin_color_tx_6_selector;
                break;
            case STATE_ATTENTIONING:
                mutualTextColor = R.color.carmodel_base_skin_color_tx_4_selector;
                attentionedTextColor = R.color.carmodel_c_FFFFFF;
                attentioningTextColor = R.color.carmodel_base_skin_color_tx_4_selector;
                attentionTextColor = R.color.carmodel_base_skin_color_tx_4_selector;
                noAttentionTextColor = R.color.carmodel_base_skin_color_tx_6_selector;
                break;
            case STATE_MUTUAL:
                mutualTextColor = R.color.carmodel_base_skin_color_tx_4_selector;
                attentionedTextColor = R.color.carmodel_c_339CFE;
                attentioningTextColor = R.color.carmodel_c_339CFE;
                attentionTextColor = R.color.carmodel_base_skin_color_tx_4_selector;
                noAttentionTextColor = R.color.carmodel_c_339CFE;
                break;
            case STATE_10:
            case STATE_OTHER_14:
                noAttentionTextColor = R.color.carmodel_base_skin_color_tx_5_selector;
                attentionTextColor = R.color.carmodel_c_FFFFFF;
                break;

        }
    }

    /**
     * These ids go to the container itself through the getters, not to the TextView. Styles 1, 8
     * (via STATE_MUTUAL_ALT), 2 and 4 set all five; styles 11, 9, 10, 13 and 14 set three, leaving
     * the mutual and attentioned backgrounds from an earlier style.
     */
    private void setBackground(int style) {
        switch (style) {
            case STATE_ATTENTION:
                mutualBackgroundRes = R.drawable.carmodel_base_skin_d_rectangle_corners_dce2ea_transparent;
                attentionedBackgroundRes = R.drawable.carmodel_base_skin_d_rectangle_corners_dce2ea_transparent;
                attentioningBackgroundRes = R.drawable.carmodel_base_skin_d_rectangle_corners_dce2ea_transparent;
                attentionBackgroundRes = R.drawable.carmodel_base_skin_d_rectangle_corners_dce2ea_transparent;
                noAttentionBackgroundRes = R.drawable.carmodel_base_rectangle_corners_tx_6_selector;
                break;
            case STATE_11:
            case STATE_MUTUAL_ATTENTION_ALT:
                attentioningBackgroundRes = R.drawable.carmodel_base_skin_d_rectangle_corners_tx_6_transparent;
                noAttentionBackgroundRes = R.drawable.carmodel_base_skin_d_rectangle_corners_tx_6_transparent;
                attentionBackgroundRes = R.drawable.carmodel_base_skin_d_rectangle_corners_dce2ea_transparent;
                break;
            case AttentionView.STATE_MUTUAL_ALT:
                mutualBackgroundRes = android.R.color.transparent;
                attentionedBackgroundRes = android.R.color.transparent;
                attentioningBackgroundRes = android.R.color.transparent;
                attentionBackgroundRes = android.R.color.transparent;
                noAttentionBackgroundRes = android.R.color.transparent;
                break;
            case STATE_ATTENTIONING:
                mutualBackgroundRes = R.drawable.carmodel_base_skin_d_rectangle_corners_dce2ea_transparent;
                attentionedBackgroundRes = R.drawable.carmodel_base_rectangle_corners_tx_6_selector;
                attentioningBackgroundRes = R.drawable.carmodel_base_skin_d_rectangle_corners_dce2ea_transparent;
                attentionBackgroundRes = R.drawable.carmodel_base_skin_d_rectangle_corners_dce2ea_transparent;
                noAttentionBackgroundRes = R.drawable.carmodel_base_rectangle_corners_tx_6_selector;
                break;
            case STATE_ADDED:
                mutualBackgroundRes = R.drawable.carmodel_base_rectangle_corners_ffffff_transparent;
                attentionedBackgroundRes = R.drawable.carmodel_base_rectangle_corners_ffffff_transparent;
                attentioningBackgroundRes = R.drawable.carmodel_base_rectangle_corners_ffffff_transparent;
                attentionBackgroundRes = R.drawable.carmodel_base_rectangle_corners_ffffff_transparent;
                noAttentionBackgroundRes = R.drawable.carmodel_base_rectangle_corners_ff9900_ff9900;
                break;
            case STATE_10:
                noAttentionBackgroundRes = R.drawable.carmodel_base_skin_d_rectangle_corners_tx_6_tx_6;
                attentioningBackgroundRes = R.drawable.carmodel_base_skin_d_rectangle_corners_tx_6_tx_6;
                attentionBackgroundRes = R.drawable.carmodel_base_skin_d_rectangle_corners_dcdcdc_dcdcdc;
                break;
            case STATE_WAITING:
                attentioningBackgroundRes = R.drawable.carmodel_ic_toutiao_focus_ffffff_blue;
                noAttentionBackgroundRes = R.drawable.carmodel_ic_toutiao_focus_ffffff_blue;
                attentionBackgroundRes = R.drawable.carmodel_ic_guide_label_stroke_ffffff;
                break;
            case STATE_OTHER_14:
                noAttentionBackgroundRes = R.drawable.carmodel_base_skin_d_rectangle_corners_tx_60_tx_60;
                attentioningBackgroundRes = R.drawable.carmodel_base_skin_d_rectangle_corners_tx_60_tx_60;
                attentionBackgroundRes = R.drawable.carmodel_base_skin_d_rectangle_corners60_dcdcdc_dcdcdc;
                break;
        }
    }

    /**
     * Replaces the single child: each mapped state calls one getter, which also sets the container
     * background from the matching field. The child is wrap_content and centered, so the
     * container's own background supplies the shape around the label.
     */
    private void addStateView(final int state) {
        removeAllViews();
        View view = null;
        switch (state) {
            case AttentionView.STATE_NONE:
                view = getNoAttentionView();
                break;
            case AttentionView.STATE_ATTENTION:
                view = getAttentionView();
                break;
            case AttentionView.STATE_ATTENTIONING:
                view = getAttentioningView();
                break;
            case AttentionView.STATE_MUTUAL:
                view = getMutalAttentionView();
                break;
        }

        final LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.CENTER;
        addView(view, lp);
    }

    /**
     * Creates the label on first use after clearViews and, as a side effect, replaces the
     * container background with mutualBackgroundRes; the TextView stays transparent from
     * createTextView.
     */
    public TextView getMutalAttentionView() {
        if (mutualAttentionTextView == null) {
            mutualAttentionTextView = createTextView(mutualTextRes, mutualTextColor);
        }
        setBackgroundDrawable(getContext().getResources().getDrawable(mutualBackgroundRes));
        return mutualAttentionTextView;
    }

    public TextView getNoAttentionView() {
        if (noAttentionTextView == null) {
            noAttentionTextView = createTextView(noAttentionTextRes, noAttentionTextColor);
        }
        setBackgroundDrawable(getContext().getResources().getDrawable(noAttentionBackgroundRes));
        return noAttentionTextView;
    }

    /**
     * No state in addStateView maps to this getter; calling it still replaces the container
     * background with attentionedBackgroundRes.
     */
    public TextView getAttentionedView() {
        if (attentionedTextView == null) {
            attentionedTextView = createTextView(attentionedTextRes, attentionedTextColor);
        }
        setBackgroundDrawable(getContext().getResources().getDrawable(attentionedBackgroundRes));
        return attentionedTextView;
    }

    public TextView getAttentionView() {
        if (attentionTextView == null) {
            attentionTextView = createTextView(attentionTextRes, attentionTextColor);
        }
        setBackgroundDrawable(getContext().getResources().getDrawable(attentionBackgroundRes));
        return attentionTextView;
    }

    /**
     * The bar gets the default ProgressBar style here; setTxtDrawable later picks its
     * indeterminate drawable by style, and the container background comes from
     * attentioningBackgroundRes.
     */
    public ProgressBar getAttentioningView() {
        if (progressBar == null) {
            progressBar = new ProgressBar(getContext());
        }
        setBackgroundDrawable(getContext().getResources().getDrawable(attentioningBackgroundRes));
        return progressBar;
    }

    /**
     * Text is 11sp and centered, with a transparent own background so the container's background
     * shows through; getColorStateList accepts both a selector and a plain color resource, which
     * is why the color fields may hold either.
     */
    private TextView createTextView(int text, int color) {
        final TextView txtView = new TextView(getContext());
        txtView.setTextColor(getContext().getResources().getColorStateList(color));
        txtView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        txtView.setText(getResources().getString(text));
        txtView.setBackgroundColor(Color.TRANSPARENT);
        txtView.setGravity(Gravity.CENTER);
        return txtView;
    }

    /**
     * Icon counterpart of addStateView with the same four states, but children sit at gravity
     * RIGHT instead of CENTER and only the progress bar gets a fixed size.
     */
    private void addIconView(final int state) {
        removeAllViews();
        View view = null;
        switch (state) {
            case AttentionView.STATE_NONE://加号点击前
                view = getImageNoAttentionView();
                break;
            case AttentionView.STATE_ATTENTION://已关注
                view = getImageAttentionView();
                break;
            case AttentionView.STATE_ATTENTIONING:
                view = getZanAttentioningView();
                break;
            case AttentionView.STATE_MUTUAL:
                view = getImageMutalAttentionView();
                break;
        }

        int wrap = LayoutParams.WRAP_CONTENT;
        if (state == STATE_ATTENTIONING) {
            // Using one pixel value for width and height keeps the bar square at 16dp.
            wrap = DimenUtils.dp2px(16.0F);
        }
        final LayoutParams lp = new LayoutParams(wrap, wrap);
        lp.gravity = Gravity.RIGHT;
        addView(view, lp);
    }

    /**
     * Unlike getAttentioningView, this sets the progress drawable itself, because setTxtDrawable
     * is not called in icon mode; it also leaves the container background alone.
     */
    private ProgressBar getZanAttentioningView() {
        if (progressBar == null) {
            progressBar = new ProgressBar(getContext());
        }
        progressBar.setIndeterminateDrawable(getResources().getDrawable(R.drawable.carmodel_base_progressbar_attention));
        progressBar.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        return progressBar;
    }

    /**
     * Reuses the view until clearIcons and sets the icon as the ImageView's background rather than
     * its image source, so it is drawn stretched to the view's bounds.
     */
    private View getImageMutalAttentionView() {
        if (mutualAttentionImageView == null) {
            mutualAttentionImageView = new ImageView(getContext());
        }
        mutualAttentionImageView.setBackgroundDrawable(getContext().getResources().getDrawable(R.drawable.carmodel_base_skin_drawable_ic_attention_each));
        return mutualAttentionImageView;
    }

    private View getImageAttentionView() {
        if (attentionImageView == null) {
            attentionImageView = new ImageView(getContext());
        }
        attentionImageView.setBackgroundDrawable(getContext().getResources().getDrawable(R.drawable.carmodel_base_skin_drawable_black_added_ico));
        return attentionImageView;
    }

    private View getImageNoAttentionView() {
        if (noAttentionImageView == null) {
            noAttentionImageView = new ImageView(getContext());
        }
        noAttentionImageView.setBackgroundDrawable(getContext().getResources().getDrawable(R.drawable.carmodel_base_ic_jia_press));
        return noAttentionImageView;
    }

    /**
     * Also nulls progressBar, shared with getAttentioningView, so the next text-mode or icon-mode
     * call builds a new bar.
     */
    private void clearIcons() {
        attentionImageView = null;
        noAttentionImageView = null;
        attentioningImageView = null;
        progressBar = null;
        mutualAttentionImageView = null;
    }

}
