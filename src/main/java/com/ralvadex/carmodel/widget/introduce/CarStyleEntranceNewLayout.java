/*
 * Lays out up to four entrance cards as equal-width cells in one horizontal row. The row container
 * is inflated into this frame on first use and then cached. Each bindData call clears the row and
 * builds fresh CarStyleEntranceNewView children. It passes the shown count to each child as the
 * tag, and the child uses it to pick its layout and title size.
 */
package com.ralvadex.carmodel.widget.introduce;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.summarize.SummarizeCarCardEntranceBean;

import java.util.List;

public class CarStyleEntranceNewLayout extends FrameLayout implements DataBinder<List<SummarizeCarCardEntranceBean>> {

    private View entranceRoot;
    private LinearLayout entranceContent;

    public CarStyleEntranceNewLayout(@NonNull Context context) {
        super(context);
    }

    public CarStyleEntranceNewLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CarStyleEntranceNewLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Inflates the row layout into this frame only once and reuses the cached root afterwards, so
     * the frame never gains a second copy.
     */
    private View getEntranceRootView() {
        if (entranceRoot == null) {
            entranceRoot = inflate(getContext(), R.layout.carmodel_view_introduce_entrance_layout_view, this);
        }
        return entranceRoot;
    }

    private LinearLayout getEntranceContent() {
        if (entranceContent == null) {
            entranceContent = (LinearLayout) getEntranceRootView().findViewById(R.id.carmodel_entrance_layout);
        }
        return entranceContent;
    }

    private CarStyleEntranceNewView createEntranceView() {
        return new CarStyleEntranceNewView(getContext());
    }

    @Override
    public void bindData(String tag, List<SummarizeCarCardEntranceBean> data) {
        // Null or empty data leaves the previous children in place instead of clearing them.
        if (data != null && data.size() > 0) {
            // at most four entrances are shown side by side
            int count = data.size();
            if (count >= 4) {
                count = 4;
            }
            getEntranceContent().removeAllViews();
            // The weight sum equals the number of cells. With six entries, count is capped to 4,
            // weightSum is 4, and each weight-1 child gets a quarter of the width.
            getEntranceContent().setWeightSum(count);
            for (int index = 0; index < count; index++) {
                SummarizeCarCardEntranceBean entrance = data.get(index);
                CarStyleEntranceNewView entranceNewView = createEntranceView();
                // Binding before setRightTipVisible matters, because the first call that carries a
                // tag decides which layout the child inflates; both calls pass the same count
                // string.
                entranceNewView.bindData(count + "", entrance);
                // Only the last cell hides its right tip, so n cells show n-1 separators.
                if (index == count - 1) {
                    entranceNewView.setRightTipVisible(false, count + "");
                } else {
                    entranceNewView.setRightTipVisible(true, count + "");
                }
                getEntranceContent().addView(entranceNewView);
                // The cast works because addView gave the child default LinearLayout params. Width
                // 0 with weight 1 lets the weights alone split the row.
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) entranceNewView.getLayoutParams();
                layoutParams.width = 0;
                layoutParams.weight = 1.0f;
                entranceNewView.setLayoutParams(layoutParams);
            }
        }
    }
}
