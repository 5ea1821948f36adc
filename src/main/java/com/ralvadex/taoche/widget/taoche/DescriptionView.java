/*
 * Shows the car-condition text clamped to five lines with a toggle that reveals all of it, plus a
 * button that starts an inquiry on the trade detail screen. bind sets the text and, after layout,
 * shows the toggle only for text longer than five lines. Each toggle flips the expanded flag and
 * swaps the toggle's label and arrow icon. When clamping again, it reports the height change to
 * the listener set through setOnHeightChangeListener, so a scrolling parent can adjust. Views come
 * from a layout inflated once into this frame.
 */
package com.ralvadex.taoche.widget.taoche;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ralvadex.taoche.R;
import com.ralvadex.taoche.bean.TaoCheTradeDetailHeaderBean;
import com.ralvadex.taoche.utils.EventorUtils2;
import com.ralvadex.taoche.utils.ValueUtils;
import com.ralvadex.taoche.view.activity.TaoCheTradeDetailActivity;

public class DescriptionView extends FrameLayout implements DataBindable<TaoCheTradeDetailHeaderBean> {
    private View mainView;
    private TextView askCarConditionView;
    private TextView descriptionMore;
    private TextView description;

    /**
     * The description's height recorded when the text is opened; it is the baseline for the delta
     * reported when the text is clamped again.
     */
    private int expandedHeight;
    /**
     * True while the text is in its clamped state. toggleExpanded opens the text when this is true
     * and clamps it when it is false.
     */
    private boolean expanded = true;
    private HeightChangeListener heightListener;

    public interface HeightChangeListener {
        void onHeightChanged(int delta);
    }

    public DescriptionView(@NonNull Context context) {
        super(context);
    }

    @Override
    public void bind(String id, final TaoCheTradeDetailHeaderBean data) {
        String description = data.getStateDescription();
        getDescription().setText(ValueUtils.orDefault(description, "-"));
        // Posted so the line count is read after the new text is laid out, since a TextView
        // reports zero lines before layout. Six lines show the toggle; five or fewer hide it.
        getDescription().post(new Runnable() {
            @Override
            public void run() {
                if (getDescription().getLineCount() > 5) getDescriptionMore().setVisibility(VISIBLE);
                else getDescriptionMore().setVisibility(GONE);
            }
        });
        getAskCarCondition().setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Outside the trade detail activity the tap is ignored; inside it, tracking runs
                // before the inquiry is submitted.
                if (getContext() == null) return;
                if (getContext() instanceof TaoCheTradeDetailActivity) {
                    EventorUtils2.trackRefTypeClick("ershoucheyuyuekanche", data.getBrandID(), "car_model");
                    TaoCheTradeDetailActivity activity = (TaoCheTradeDetailActivity) getContext();
                    activity.submitInquiry("立即咨询");
                }
            }
        });
        getDescriptionMore().setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleExpanded();
            }
        });
    }

    private void toggleExpanded() {
        if (expanded) {
            Drawable drawable = getResources().getDrawable(R.drawable.taoche_detail_ico_press);
            // setCompoundDrawables draws with the drawable's own bounds, so the bounds are set to
            // its minimum size first; otherwise the icon would have no size.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            getDescription().setEllipsize(null);
            // Turning single-line mode off also lifts the line limit, which lets the text take as
            // many lines as it needs.
            getDescription().setSingleLine(false);
            expanded = false;
            getDescriptionMore().setText("收起");
            getDescriptionMore().setCompoundDrawables(null, null, drawable, null);
            expandedHeight = getDescription().getHeight();
        } else {
            Drawable drawable = getResources().getDrawable(R.drawable.taoche_detail_ico_nor);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            getDescription().setMaxLines(5);
            expanded = true;
            getDescriptionMore().setText("查看更多车况描述");
            getDescriptionMore().setCompoundDrawables(null, null, drawable, null);
            // Example: if 400 px was recorded when the text was opened and the height read now is
            // 150 px, the listener receives -250.
            int shrinkShowHeight = getDescription().getHeight();
            int deltaY = shrinkShowHeight - expandedHeight;
            heightListener.onHeightChanged(deltaY);
        }
    }

    public View getMainView() {
        if (mainView == null) {
            mainView = inflate(getContext(), R.layout.taoche_view_taoche_trade_detail_description_item, this);
        }
        return mainView;
    }

    public TextView getAskCarCondition() {
        if (askCarConditionView == null) {
            askCarConditionView = getMainView().findViewById(R.id.taoche_description_car_condition);
        }
        return askCarConditionView;
    }

    public TextView getDescription() {
        if (description == null) {
            description = getMainView().findViewById(R.id.taoche_description);
        }
        return description;
    }

    public TextView getDescriptionMore() {
        if (descriptionMore == null) {
            descriptionMore = getMainView().findViewById(R.id.taoche_more_description);
        }
        return descriptionMore;
    }

    /**
     * Sets the listener that receives the height delta each time the text is clamped again.
     */
    public void setOnHeightChangeListener(HeightChangeListener heightListener) {
        this.heightListener = heightListener;
    }
}
