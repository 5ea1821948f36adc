/*
 * Inflates a single-text table cell and keeps its TextView, which RowAdapter fills when it binds a
 * TEXT cell.
 */
package com.ralvadex.carmodel.params.holder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralvadex.carmodel.R;

/**
 * 文本内容项<br>
 * 整个文本占一个cell格子的空间
 *
 */
public class TextCellHolder extends RecyclerView.ViewHolder {
  public TextView textView;

  public TextCellHolder(Context context, ViewGroup parent) {
    super(LayoutInflater.from(context).inflate(R.layout.carmodel_item_table_text_cell, parent,
        false));
    // The view is looked up once here so each bind reuses it.
    textView = itemView.findViewById(R.id.carmodel_table_cell_text);
  }
}
