/*
 * Binds one row of the parameter table. Each cell becomes either a text cell or a color-swatch
 * cell, chosen by the cell's own type.
 */
package com.ralvadex.carmodel.params.row;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.ralvadex.carmodel.params.bean.ParamRow;
import com.ralvadex.carmodel.params.cell.CellType;
import com.ralvadex.carmodel.params.holder.ColorCellHolder;
import com.ralvadex.carmodel.params.holder.TextCellHolder;
import com.ralvadex.carmodel.widget.flowlayout.TagAdapter2;
import com.ralvadex.libcommon.tools.StringUtils;

import java.util.List;

public class RowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
  private Context context;
  private List<ParamRow.CellInfo> rows;

  public RowAdapter(Context context, List<ParamRow.CellInfo> rows) {
    this.context = context;
    this.rows = rows;
  }

  public void setRows(List<ParamRow.CellInfo> rows) {
    // Does not notify the adapter. The caller must call a notify method after replacing the rows.
    this.rows = rows;
  }

  @Override
  public int getItemViewType(int position) {
    // A missing list or a null cell falls back to the TEXT type, so these still get a
    // TextCellHolder.
    if (rows == null) {
      return CellType.TEXT.getIndex();
    }
    ParamRow.CellInfo cellInfo = rows.get(position);
    if (cellInfo == null) {
      return CellType.TEXT.getIndex();
    } else {
      return cellInfo.getCellType().getIndex();
    }
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    if (viewType == CellType.TEXT.getIndex()) {
      return new TextCellHolder(context, parent);
    } else if (viewType == CellType.COLOR.getIndex()) {
      return new ColorCellHolder(context, parent);
    }
    return null;
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    ParamRow.CellInfo cellInfo = rows.get(position);
    if (holder instanceof TextCellHolder) {
      //文本
      TextCellHolder textHolder = (TextCellHolder) holder;
      if (cellInfo != null) {
        // A count of zero or less shows the cell's plain text instead of its values.
        if (cellInfo.getCount() <= 0) {
          //显示text
          textHolder.textView.setText(cellInfo.getText());
        } else {
          //显示values
          List<ParamRow.CellValue> values = cellInfo.getValues();
          // If count is positive but no values exist, the plain text is shown instead.
          if( values == null || values.size() == 0) {
            textHolder.textView.setText(cellInfo.getText());
            return;
          }

          // Each non-null value becomes "middle head", plus a new line and three spaces before the
          // tail when the tail is not empty, and values are separated by new lines. For example,
          // (1.5T, L4, "") and (2.0T, V6, turbo) give "1.5T L4\n2.0T V6\n   turbo".
          StringBuilder content = new StringBuilder();
          for (int index = 0; index < values.size(); index++) {
            ParamRow.CellValue cellValue = values.get(index);
            if (cellValue != null) {
              if (content.length() > 0) {
                content.append("\n");
              }
              content.append(cellValue.getMiddle()).append(" ")
                  .append(cellValue.getHead()).append(StringUtils.isEmpty(cellValue.getTail()) ? "" : "\n   " + cellValue.getTail());
            }
          }
          textHolder.textView.setText(content);

        }
      }
    } else if (holder instanceof ColorCellHolder) {
      //色块
      ColorCellHolder colorHolder = (ColorCellHolder) holder;
      // A count of zero still binds, because only a negative count or a null cell skips.
      if ( cellInfo == null || cellInfo.getCount() < 0) {
        return;
      }
      List<ParamRow.CellValue> values = cellInfo.getValues();
      // With no values, the tag layout keeps whatever adapter it already had.
      if (values != null && values.size() != 0) {
        //显示values
        TagAdapter2<ParamRow.CellValue> adapter = ColorCellHolder.createColorAdapter(context,
            values);
        colorHolder.tagLayout.setAdapter(adapter);
      }
    }

  }

  @Override
  public int getItemCount() {
    return rows == null ? 0 : rows.size();
  }
}
