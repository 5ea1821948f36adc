/*
 * Renders a car's price cell with an optional enquiry button. bind reads the first CellItem,
 * splits its mFront text on commas and builds a colored span. When there are two parts, the span
 * also gets a line break, a down arrow and a tail text. The span and the price go to a
 * CellRenderer inside the inflated container. The bound cell is kept so an enquiry click can read
 * its CarSummary, log the click and open the clue page with source tags chosen by the hosting
 * activity's class name.
 */
package com.ralvadex.carmodel.widget.param.cellview;

import carmodel.presenter.PageNames;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.ralvadex.carmodel.CarModelHost;
import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.carparam.Cell;
import com.ralvadex.carmodel.database.model.CarSummary;
import com.ralvadex.carmodel.utils.ClueLauncher;
import com.ralvadex.carmodel.utils.EventorUtils2;
import com.ralvadex.carmodel.utils.StrUtils;
import com.ralvadex.carmodel.widget.BaselineImageSpan;
import com.ralvadex.libcommon.tools.ListUtils;
import com.ralvadex.libcommon.tools.ToastUtils;
import com.ralvadex.libcommon.tools.CommonUtils;
import com.drarono.library.ylog.YLog;

/**
 * description: 价格Cell,包含询底价
 */

public class PriceCellView extends LinearLayout {

    /**
     * Created at class load with the application context, so the host must already hold its
     * application; this instance's context is not an Activity.
     */
    public static final PriceCellView DEFAULT = new PriceCellView(CarModelHost.getInstance().getApplication());

    private static final int priceColor = CommonUtils.getColorValue(R.color.common_color_tx_8);
    private static final int frontColor = CommonUtils.getColorValue(R.color.carmodel_c_494949);
    private static final int tailColor = CommonUtils.getColorValue(R.color.common_color_tx_9);
    Drawable arrowDrawable = CommonUtils.getDrawableSafely(R.drawable.carmodel_xuanche_ico_down);

    private LinearLayout container;
    private Cell.PriceCell priceCell;
    private CellRenderer renderer;
    private View tvEnquiry;

    private static final LinearLayout.LayoutParams fullWidthParams = new LinearLayout.LayoutParams(
            LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

    public PriceCellView(Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {
        inflate(context, R.layout.carmodel_view_item_cell_price, this);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(CommonUtils.getDimensionValue(R.dimen.carmodel_params_view_item_width),
                LayoutParams.WRAP_CONTENT);
        setLayoutParams(params);
        setOrientation(VERTICAL);
        int padding = CommonUtils.dpToPxCached(10.0F);
        setPadding(padding, CommonUtils.dpToPxCached(12.0F), padding, CommonUtils.dpToPxCached(6.0F));
        container = (LinearLayout) findViewById(R.id.container);
        tvEnquiry = findViewById(R.id.tv_enquiry);
        renderer = new CellRenderer();
    }

    public void bind(Cell.PriceCell param) {
        container.removeAllViews();
        renderer.reset();
        // The container and button are reset before the early returns, so a rebind with no items
        // leaves an empty cell with the button hidden.
        tvEnquiry.setVisibility(View.GONE);
        if (ListUtils.isEmpty(param.mCellItems)) {
            return;
        }
        priceCell = param;
        Cell.CellItem item = param.mCellItems.get(0);
        // split drops trailing empty parts, so the array is empty only when mFront is made of
        // commas alone; with three or more parts only the first is shown, because the arrow and
        // tail need exactly two.
        String[] textArr = item.mFront.split(",");
        if (textArr.length == 0) {
            return;
        }

        SpannableStringBuilder span = new SpannableStringBuilder(textArr[0]);
        int length = span.length();
        span.setSpan(new ForegroundColorSpan(frontColor), 0, span.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        if (textArr.length == 2) {
            // 占位后换行，并在换行后插入箭头图标
            span.append("\\nX");
            // The appended text is a backslash, an n and an X; replacing the first two of these
            // with a real newline leaves X as the image placeholder. With front "abc", length is
            // 3, the newline sits at 3 and the arrow span covers 4 to 5.
            span.replace(length, length + 2, "\n");
            arrowDrawable.setBounds(0, 0, arrowDrawable.getIntrinsicWidth(), arrowDrawable.getIntrinsicHeight());
            span.setSpan(new BaselineImageSpan(arrowDrawable), length + 1, length + 2, 
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            span.append(textArr[1]);
            // The tail color starts at the arrow position, so it covers the arrow placeholder and
            // textArr[1].
            span.setSpan(new ForegroundColorSpan(tailColor), length + 1, span.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        }

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER_HORIZONTAL;
        container.addView(renderer.createView(getContext()).renderPrice(span, item.mPrice), params);

        String front = param.mCellItems.get(0).mFront;
        // The button depends on the raw text length: "a,b" (3 chars) hides it, while "abcd" shows
        // it.
        if (front != null && front.length() > 3) {
            tvEnquiry.setVisibility(View.VISIBLE);
            tvEnquiry.setOnClickListener(enquiryClickListener);
        } else {
            tvEnquiry.setVisibility(View.GONE);
        }
    }

    private OnClickListener enquiryClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            // priceCell is assigned only by a bind that has items, so until then clicks do
            // nothing.
            if (priceCell == null) {
                return;
            }
            CarSummary carSummary = priceCell.mCarSummary;
            if (carSummary == null) {
                ToastUtils.show("oops! car not set");
                return;
            }
            try {
                // The source tags depend on the activity's simple class name, and pages other than
                // the three listed open nothing. A non-Activity context makes the cast throw,
                // which ends in the fallback launch with empty tags.
                String className = ((Activity) getContext()).getClass().getSimpleName();
                if (TextUtils.isEmpty(className)) {
                    return;
                }
                if (className.equals(PageNames.COMPARE_RESULT_ACTIVITY)) {
                    EventorUtils2.trackClickWithRef("xundijia", StrUtils.orEmpty(carSummary.getmSerierId()));
                    ClueLauncher.startClueActivity(getContext(), carSummary.getmSerierId(), carSummary.getCarId(),
                            "xundijia", "canshuduibi", "");
                } else if (className.equals(PageNames.CAR_PARAM_ACTIVITY) || className.equals(PageNames.CAR_MODEL_SIMPLE_PARAM_ACTIVITY)) {
                    EventorUtils2.trackClickWithRef("xundijia", StrUtils.orEmpty(carSummary.getmSerierId()));
                    ClueLauncher.startClueActivity(getContext(), carSummary.getmSerierId(), carSummary.getCarId(),
                            "xundijia", "canshupeizhiye", "");
                }
            } catch (Exception e) {
                YLog.error(e.toString());
                ClueLauncher.startClueActivity(getContext(), carSummary.getmSerierId(), carSummary.getCarId(),
                        "", "", "");
            }
        }
    };
}
