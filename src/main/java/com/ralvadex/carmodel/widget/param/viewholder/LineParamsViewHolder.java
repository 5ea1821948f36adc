/*
 * Binds a parameter row in four steps. It marks the title as selected when the row matches a
 * selected config item, and decides whether the title and its corner mark can be clicked. It then
 * places the values: a fixed-column row shows its fixed cell as text or as a color view next to
 * the cell list, a row whose cells all match shows the first cell in place of the list, and any
 * other row shows only the list. The base bindRow runs first, so the minimum heights set here win
 * over the one applyRowStyle sets.
 */
package com.ralvadex.carmodel.widget.param.viewholder;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.ConfigItemBean;
import com.ralvadex.carmodel.bean.carparam.CarParamRowParams;
import com.ralvadex.carmodel.bean.carparam.Cell;
import com.ralvadex.carmodel.view.fragment.CarModelParamFragment;
import com.ralvadex.carmodel.widget.BaselineImageSpan;
import com.ralvadex.libcommon.tools.CommonUtils;

public class LineParamsViewHolder extends LineViewHolder<CarParamRowParams> {

    /**
     * These are resolved once, when the class loads, and shared by every holder; the arrow is a
     * single Drawable whose bounds bindFixedText resets before each use.
     */
    private static final int defaultTextColor;
    private static final int subTextColor;
    private static final Drawable arrowDrawable;

    static {
        defaultTextColor = CommonUtils.getColorValue(R.color.carmodel_c_494949);
        arrowDrawable = CommonUtils.getDrawableSafely(R.drawable.carmodel_xuanche_ico_down);
        subTextColor = CommonUtils.getColorValue(R.color.common_color_tx_9);
    }

    public LineParamsViewHolder(Context context, View itemView) {
        super(context, itemView);
    }

    @Override
    protected void applyRowStyle(CarParamRowParams param) {
        // Rows with identical data get color 0, which is fully transparent; other rows get the
        // backgroundColor loaded in the base constructor.
        cellsRecycler.setBackgroundColor(param.isSameData() ? 0 : backgroundColor);
        itemView.setMinimumHeight(param.minHeight);
    }

    @Override
    public void bindRow(int position, CarParamRowParams row, boolean isFixedColumn, boolean isPortraitLayout) {
        super.bindRow(position, row, isFixedColumn, isPortraitLayout);
        // The normal color and mark are set first because a recycled holder may still show the
        // selected look of an earlier row.
        titleView.setTextColor(context.getResources().getColor(R.color.carmodel_c_494949));
        cornerMark.setImageDrawable(context.getResources().getDrawable(R.drawable.carmodel_config_corner_mark_normal));
        titleView.setTag(Integer.valueOf(position));

        // selectedConfigItems is static state on the fragment, shared by all holders. A row counts
        // as selected when any item's filterName contains the row title; for example, a filterName
        // "front seat heating" matches the title "seat heating".
        for (ConfigItemBean configBean : CarModelParamFragment.selectedConfigItems) {
            if (configBean.filterName.contains(row.mTitle)) {
                titleView.setTextColor(context.getResources().getColor(R.color.carmodel_c_508CEE));
                cornerMark.setImageDrawable(context.getResources().getDrawable(R.drawable.carmodel_config_corner_mark_press));
            }
        }

        // The mark is shown and the title made clickable only for config rows whose cells differ
        // and that are set to show config.
        if (row.isSameData() || (!row.isShowConfig()) || (!row.isConfig)) {
            if (cornerMark != null)
                cornerMark.setVisibility(View.GONE);
            titleView.setClickable(false);
        } else {
            if (cornerMark != null)
                cornerMark.setVisibility(View.VISIBLE);
            titleView.setClickable(true);
        }
        // With fewer than two cells the title is never clickable and the mark image is cleared,
        // although the mark view may remain visible.
        if (row.getCells().size() < 2) {
            titleView.setClickable(false);
            cornerMark.setImageDrawable(null);
        }

        Cell fixedCell = row.getFixedCell();
        if (isFixedColumn && fixedCell != null) {
            fixedContentLayout.setVisibility(View.VISIBLE);
            fixedEnquiryText.setVisibility(View.GONE);
            // Only DefaultCell and ColorCell are handled; any other kind of fixed cell leaves both
            // views unchanged.
            if (fixedCell instanceof Cell.DefaultCell) {
                fixedContentText.setVisibility(View.VISIBLE);
                fixedColorView.setVisibility(View.GONE);
                bindFixedText(fixedCell);
            } else if (fixedCell instanceof Cell.ColorCell) {
                fixedContentText.setVisibility(View.GONE);
                fixedColorView.setVisibility(View.VISIBLE);
                bindFixedCell(fixedCell);
            }
            cellsRecycler.setVisibility(View.VISIBLE);
            cellContentLayout.setVisibility(View.GONE);
        } else {
            fixedContentLayout.setVisibility(View.GONE);
            if (row.isSameData() && row.getCells().size() >= 2) {
                cellsRecycler.setVisibility(View.GONE);
                cellContentLayout.setVisibility(View.VISIBLE);
                cellContentText.setVisibility(View.VISIBLE);
                cellColorView.setVisibility(View.GONE);
                // The first cell stands for all the identical cells; a cell of unknown type falls
                // back to showing the list.
                Cell cell = (Cell) row.getCells().get(0);
                // type 0 is a text cell, type 2 a color cell
                if (cell.getCellType() == 0) {
                    bindDefaultCell((Cell.DefaultCell) cell);
                } else if (cell.getCellType() == 2) {
                    bindColorCell((Cell.ColorCell) cell);
                } else {
                    cellsRecycler.setVisibility(View.VISIBLE);
                    cellContentLayout.setVisibility(View.GONE);
                }
            } else {
                cellsRecycler.setVisibility(View.VISIBLE);
                cellContentLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * A single color view replaces the list; the row keeps at least CELL_MIN_HEIGHT, or the color
     * view's measured height when that is larger.
     */
    private void bindColorCell(Cell.ColorCell cell) {
        cellsRecycler.setVisibility(View.GONE);
        cellContentLayout.setVisibility(View.VISIBLE);
        cellContentText.setVisibility(View.GONE);
        cellColorView.setVisibility(View.VISIBLE);
        cellColorView.setColorCell(cell);
        itemView.setMinimumHeight(cellColorView.getMeasuredHeight() > CarParamRowParams.CELL_MIN_HEIGHT ? cellColorView.getMeasuredHeight() : CarParamRowParams.CELL_MIN_HEIGHT);
    }

    /**
     * The row height becomes the larger of the text's measured height and CELL_MIN_HEIGHT, which
     * overrides the param.minHeight set in applyRowStyle.
     */
    private void bindDefaultCell(Cell.DefaultCell cell) {
        cellContentText.setText(cell.showText);
        itemView.setMinimumHeight(cellContentText.getMeasuredHeight() > CarParamRowParams.CELL_MIN_HEIGHT ? cellContentText.getMeasuredHeight() : CarParamRowParams.CELL_MIN_HEIGHT);
    }

    private void bindFixedCell(Cell cell) {
        fixedColorView.setColorCell((Cell.ColorCell) cell);
    }


    /**
     * Type-1 text longer than two characters is split on commas; "Main,Sub" becomes "Main", a
     * newline, the arrow and "Sub" in subTextColor, with the enquiry text shown. Any other text is
     * set as it is and the enquiry text is hidden.
     */
    private void bindFixedText(Cell cell) {
        Cell.DefaultCell defaultCell = (Cell.DefaultCell) cell;
        String cellText = defaultCell.showText;
        // type 1 holds "main,sub" text shown on two lines with an arrow before the second part
        if (defaultCell.getCellType() == 1 && !TextUtils.isEmpty(cellText) && cellText.length() > 2) {
            String[] cellTexts = cellText.split(",");
            // split drops trailing empty strings, so text made only of commas, such as ",,,",
            // gives an empty array and the method returns without setting anything.
            if (cellTexts.length == 0) {
                return;
            }
            SpannableStringBuilder spanStringBuilder = new SpannableStringBuilder(cellTexts[0]);
            int mainTextEnd = spanStringBuilder.length();
            spanStringBuilder.setSpan(new ForegroundColorSpan(defaultTextColor), 0, mainTextEnd, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            if (cellTexts.length == 2) {
                // Backslash, n and X are appended, and the first two are replaced by a real
                // newline, which leaves X at mainTextEnd + 1 as the character the arrow ImageSpan
                // draws over.
                spanStringBuilder.append("\\nX");
                spanStringBuilder.replace(mainTextEnd, mainTextEnd + 2, "\n");
                arrowDrawable.setBounds(0, 0, arrowDrawable.getIntrinsicWidth(), arrowDrawable.getIntrinsicHeight());
                spanStringBuilder.setSpan(new BaselineImageSpan(arrowDrawable), mainTextEnd + 1, mainTextEnd + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spanStringBuilder.append(cellTexts[1]);
                // The sub color starts at the arrow, and because its end is inclusive it also
                // grows over text appended later.
                spanStringBuilder.setSpan(new ForegroundColorSpan(subTextColor), mainTextEnd + 1, spanStringBuilder.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            } else {
                // With one part, or three or more, only the first part is shown, followed by a
                // newline and two spaces; the other parts are dropped.
                spanStringBuilder.append("\\n  ");
                spanStringBuilder.replace(mainTextEnd, mainTextEnd + 2, "\n");
            }
            fixedContentText.setText(spanStringBuilder);
            fixedEnquiryText.setVisibility(View.VISIBLE);
        } else {
            fixedContentText.setText(cellText);
            fixedEnquiryText.setVisibility(View.GONE);
        }
    }
}
