/*
 * Binds a row whose title ends in a colored suffix, makes the title clickable and stores the row's
 * position as its tag, then decides where the row's values appear. A fixed-column row that has a
 * fixed cell shows that cell beside the horizontal cell list. Otherwise, when all cells hold the
 * same data, one text takes the list's place. applyRowStyle is empty here, so the base bindRow
 * leaves the row's style as it was.
 */
package com.ralvadex.carmodel.widget.param.viewholder;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.carparam.CarParamRowChoosePac;
import com.ralvadex.carmodel.bean.carparam.Cell;
import com.ralvadex.libcommon.tools.ResourceUtils;

public class LineChoosePacViewHolder extends LineViewHolder<CarParamRowChoosePac> {

    public LineChoosePacViewHolder(Context context, View itemView) {
        super(context, itemView);
    }

    @Override
    protected void applyRowStyle(CarParamRowChoosePac param) {
    }

    @Override
    public void bindRow(int position, CarParamRowChoosePac row, boolean isFixedColumn,boolean isPortraitLayout) {
        super.bindRow(position, row, isFixedColumn,isPortraitLayout);
        // The position is kept on the title so whatever handles the title's click can tell which
        // row it belongs to.
        titleView.setTag(Integer.valueOf(position));
        titleView.setClickable(true);
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
        stringBuilder.append(row.mTitle);
        // startPos marks the end of the title, so the span covers only the appended suffix; for a
        // 4-character title it runs from 4 to 6.
        int startPos = stringBuilder.length();
        stringBuilder.append("查看");
        stringBuilder.setSpan(new ForegroundColorSpan(ResourceUtils.getColor(R.color.carmodel_c_4785FF)), startPos, stringBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        titleView.setText(stringBuilder);

        Cell fixedCell = row.getFixedCell();
        if (isFixedColumn && fixedCell != null) {
            fixedContentLayout.setVisibility(View.VISIBLE);

            // type 0 is a plain text cell
            if (fixedCell.getCellType() == 0) {
                // A fixed cell of any other type leaves the fixed text as the previous bind left
                // it.
                Cell.DefaultCell cell = (Cell.DefaultCell) fixedCell;
                fixedContentText.setText(cell.showText);
            }

            cellsRecycler.setVisibility(View.VISIBLE);
            cellContentLayout.setVisibility(View.GONE);
        } else {
            fixedContentLayout.setVisibility(View.GONE);

            // Cells are merged only when there are at least two identical ones; the first cell's
            // text then stands for all of them.
            if (row.isSameData() && row.getCells().size() >= 2) {
                cellContentLayout.setVisibility(View.VISIBLE);
                cellContentText.setVisibility(View.VISIBLE);
                cellsRecycler.setVisibility(View.GONE);
                Cell.DefaultCell cell = (Cell.DefaultCell)row.getCells().get(0);
                cellContentText.setText(cell.showText);
            } else {
                cellsRecycler.setVisibility(View.VISIBLE);
                cellContentLayout.setVisibility(View.GONE);
                cellContentText.setVisibility(View.GONE);
            }
        }
    }
}
