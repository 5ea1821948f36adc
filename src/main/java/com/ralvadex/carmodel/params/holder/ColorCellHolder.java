/*
 * Inflates a table cell that holds a flow layout of color swatches, and builds the adapter that
 * fills that layout with one swatch per cell value. Each swatch takes its color from the value's
 * middle string.
 */
package com.ralvadex.carmodel.params.holder;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.params.bean.ParamRow;
import com.ralvadex.interaction_evaluation.flowlayout.FlowLayout;
import com.ralvadex.carmodel.widget.flowlayout.TagAdapter2;
import com.ralvadex.carmodel.widget.flowlayout.TagFlowLayout;

import java.util.List;

/**
 * 一个色块，色块的数量可为多个<br>
 * 整个色块占一个cell格子的空间
 *
 */
public class ColorCellHolder extends RecyclerView.ViewHolder {
  public TagFlowLayout tagLayout;

  public ColorCellHolder(Context context, ViewGroup parent) {
    super(LayoutInflater.from(context).inflate(R.layout.carmodel_item_table_color_cell, parent,
        false));
    // The tag layout starts empty here and gets its adapter when RowAdapter binds a COLOR cell.
    tagLayout = itemView.findViewById(R.id.carmodel_flowlayout_color_content);
  }

  /**
   * 创建一个色块适配器
   */
  public static TagAdapter2<ParamRow.CellValue> createColorAdapter(final Context context,
      List<ParamRow.CellValue> colors) {
    return new TagAdapter2<ParamRow.CellValue>(colors) {
      @Override
      public View getView(FlowLayout parent, int position, ParamRow.CellValue cellInfo) {
        // A fresh swatch view is inflated on every getView call, with no reuse.
        LayoutInflater inflater = LayoutInflater.from(context);
        View item = inflater.inflate(R.layout.carmodel_params_cell_color, parent, false);

        FrameLayout colorContent = item.findViewById(R.id.carmodel_fl_cell_color_content);
        if (cellInfo != null) {
          // mutate() gives this swatch its own drawable state, so recoloring it does not recolor
          // other views inflated from the same background. The cast requires the layout's
          // background to be a GradientDrawable. A null value keeps the layout's default color.
          GradientDrawable drawable = (GradientDrawable) colorContent.getBackground().mutate();
          // Color.parseColor accepts forms such as "#RRGGBB" and throws IllegalArgumentException
          // for any string it cannot parse.
          drawable.setColor(Color.parseColor(cellInfo.getMiddle()));
        }
        return item;
      }
    };
  }
}
