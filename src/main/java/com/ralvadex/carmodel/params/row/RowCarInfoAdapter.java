/*
 * Shows one column per car, and the item count is the number of cells in the first row. Each item
 * looks up the rows whose position is 1 and 2 and shows the cell at the item's index as the name
 * and the price. The delete icon reports that name cell's index to the listener.
 */
package com.ralvadex.carmodel.params.row;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.params.bean.ParamRow;

import java.util.List;

public class RowCarInfoAdapter extends RecyclerView.Adapter {
  private Context context;
  private List<ParamRow> infos;
  private CarInfoListener listener;

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    bindCarHolder((CarViewHolder) holder, position);
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return createCarHolder(parent, viewType);
  }

  public RowCarInfoAdapter(Context context, List<ParamRow> infos) {
    this.context = context;
    this.infos = infos;
  }

  public void setInfos(List<ParamRow> infos) {
    this.infos = infos;
  }

  public CarViewHolder createCarHolder(ViewGroup parent, int viewType) {
    return new CarViewHolder(LayoutInflater.from(context)
        .inflate(R.layout.carmodel_item_car_info_cell, parent, false));
  }

  public void bindCarHolder(CarViewHolder holder, int position) {
    if (infos != null) {
      //找到名字
      ParamRow nameAndPriceRow = null;
      ParamRow pricenRow = null;
      // Every row is scanned, so if several rows share position 1 or 2, the last one wins.
      for (ParamRow row : infos) {
        if (row != null) {
          if (row.getPosition() == 1) {
            nameAndPriceRow = row;
          }
          if (row.getPosition() == 2) {
            pricenRow = row;
          }
        }
      }
      bindCarText(nameAndPriceRow, position, holder.nameView);
      bindCarText(pricenRow, position, holder.priceView);

      // An effectively final copy, so the click lambda can capture it.
      ParamRow nameRow = nameAndPriceRow;
      holder.deleteView.setOnClickListener(view -> {
        if (listener != null && nameRow != null) {
          // Uses the position captured when this holder was bound, not a position looked up at
          // click time.
          ParamRow.CellInfo cell = nameRow.getCells().get(position);
          if (cell != null) {
            listener.onCarDelete(cell.getIndex());
          }
        }
      });
    }
  }

  private void bindCarText(ParamRow row, int position, TextView view) {
    // The text is set only when the index is inside the row's cells, for example 0 to 2 for three
    // cells. Otherwise the view keeps its old text.
    if (row != null && row.getCells() != null
        && position >= 0 && position <= row.getCells().size() - 1) {
      view.setText(row.getCells().get(position).getText());
    }
  }

  @Override
  public int getItemCount() {
    if (infos != null && infos.size() != 0) {
      // Only the first row decides the count. A first row with 4 cells gives 4 columns, whatever
      // the other rows hold.
      List<ParamRow.CellInfo> cells = infos.get(0).getCells();
      if (cells == null) {
        return 0;
      }
      return cells.size();
    }
    return 0;
  }

  class CarViewHolder extends RecyclerView.ViewHolder {
    private TextView nameView;
    private TextView priceView;
    private ImageView deleteView;

    CarViewHolder(View itemView) {
      super(itemView);
      nameView = itemView.findViewById(R.id.carmodel_car_name);
      priceView = itemView.findViewById(R.id.carmodel_tv_car_price);
      deleteView = itemView.findViewById(R.id.carmodel_iv_delete_car);
    }
  }

  public CarInfoListener getListener() {
    return listener;
  }

  public void setListener(CarInfoListener listener) {
    this.listener = listener;
  }

  /**
   * Within this adapter, only onCarDelete is ever called.
   */
  public interface CarInfoListener {
    /**
     *
     * 删除车型的id
     * @param carId
     */
    void onCarDelete(int carId);

    /**
     *
     * 添加车型的id
     * @param carId
     */
    void onCarCompare(int carId);

    /**
     *
     * 车型点击的id
     * @param carId
     */
    void onCarClick(int carId);
  }
}
