/*
 * Shows a mixed list of year header rows and selectable car rows, both built from ChildBean items.
 * getItemViewType returns 1 for an item flagged isYear and 0 otherwise, and that one value chooses
 * both the layout and the holder class. Car rows show "全部车款" for the isAll entry; other car rows
 * show the year and name. A car row is disabled while its item is selected, and taps are forwarded
 * to an OnChildClickListener. setChildren does not refresh the adapter.
 */
package com.ralvadex.carmodel.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.ImportCarConditions;

import java.util.List;

public class ImportConditionsCarAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<ImportCarConditions.CarsBean.ChildBean> children;

    public ImportConditionsCarAdapter(Context context, List<ImportCarConditions.CarsBean.ChildBean> data){
        this.context = context;
        children = data;
    }

    /**
     * Only replaces the reference; the caller must notify the adapter.
     */
    public void setChildren(List<ImportCarConditions.CarsBean.ChildBean> children) {
        this.children = children;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 1 from getItemViewType means a year header; every other value is built as a car
        // row.
        if(viewType == 1){
            return new YearViewHolder(LayoutInflater.from(context).inflate(R.layout.carmodel_import_item_condition_year,parent,false ));
        }else {
            return new CarViewHolder(LayoutInflater.from(context).inflate(R.layout.carmodel_import_item_condition_car,parent,false ));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The type is recomputed from the same item, so the cast below matches the holder made in
        // onCreateViewHolder as long as the list has not changed without a notify.
        int itemViewType = getItemViewType(position);
        if(itemViewType == 1){
            YearViewHolder yearHolder = (YearViewHolder) holder;
            final ImportCarConditions.CarsBean.ChildBean child = children.get(position);
            if(child != null){
                // A year of "2019" is shown as "2019款".
                yearHolder.yearView.setText(child.getYear() + "款");
            }
        }else {
            CarViewHolder carHolder = (CarViewHolder) holder;
            final ImportCarConditions.CarsBean.ChildBean child = children.get(position);
            if(child != null){

                // Set in both branches because holders are recycled. A disabled view does not
                // deliver clicks, so the selected entry cannot be picked again.
                if(child.isSelected){
                    carHolder.carView.setEnabled(false);
                }else {
                    carHolder.carView.setEnabled(true);
                }

                carHolder.carView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(listener != null){
                            listener.onChildClick(child);
                        }
                    }
                });
                // isAll is checked first, so the "all cars" entry ignores its year and name.
                if(child.isAll){
                    carHolder.carView.setText("全部车款");
                }else {
                    // Year and name are each optional: year "2018" and name "X" give "2018款 X",
                    // and if both are empty the row text is empty.
                    StringBuffer buffer = new StringBuffer("");
                    String year = child.getYear();
                    if(!TextUtils.isEmpty(year)){
                        buffer.append(year + "款 ");
                    }
                    String carName = child.getCarName();
                    if(!TextUtils.isEmpty(carName)){
                        buffer.append(carName);
                    }
                    carHolder.carView.setText(buffer);
                }
            }

        }
    }

    @Override
    public int getItemCount() {
        return children == null ? 0 : children.size();
    }

    // 1 for a year header row, 0 for a car row
    @Override
    public int getItemViewType(int position) {
        // A null entry is treated as a car row; the bind then skips it and leaves the holder's
        // views as they were.
        ImportCarConditions.CarsBean.ChildBean childBean = children.get(position);
        if(childBean != null){
            if(childBean.isYear){
                return 1;
            }else {
                return 0;
            }
        }
        return 0;
    }

    class YearViewHolder extends RecyclerView.ViewHolder {
        private TextView yearView;

        public YearViewHolder(View itemView) {
            super(itemView);

            yearView = (TextView) itemView.findViewById(R.id.carmodel_textview_year);

        }
    }

    class CarViewHolder extends RecyclerView.ViewHolder {
        private TextView carView;

        public CarViewHolder(View itemView) {
            super(itemView);
            carView = (TextView) itemView.findViewById(R.id.carmodel_textview_car);
        }
    }

    public OnChildClickListener getListener() {
        return listener;
    }

    public void setListener(OnChildClickListener listener) {
        this.listener = listener;
    }

    /**
     * While null, taps on car rows are ignored.
     */
    private OnChildClickListener listener;

    public interface OnChildClickListener{
        void onChildClick(ImportCarConditions.CarsBean.ChildBean child);
    }
}
