/*
 * Shows a RecyclerView list of imported car series, one row per bean, with the brand and model
 * names joined into one label. A row tap goes to the registered ItemClickListener along with a
 * click-tracking event; with no listener set, taps do nothing. setSerials replaces the list
 * without notifying the view, so the caller must trigger a refresh afterwards.
 */
package com.ralvadex.carmodel.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.ImportSerialBean;
import com.ralvadex.carmodel.utils.EventorUtils2;

import java.util.List;

public class ImportSerialListAdapter extends RecyclerView.Adapter<ImportSerialListAdapter.ImportSerialHolder> {

    private LayoutInflater inflater;
    private List<ImportSerialBean> serials;
    private ItemClickListener listener;
    private Context context;

    public ImportSerialListAdapter(Context context, List<ImportSerialBean> list) {
        inflater = LayoutInflater.from(context);
        this.serials = list;
        this.context = context;
    }

    public void setSerials(List<ImportSerialBean> serials) {
        this.serials = serials;
    }

    @Override
    public ImportSerialHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.carmodel_item_import_serial, parent, false);
        return new ImportSerialHolder(view);
    }

    @Override
    public void onBindViewHolder(ImportSerialHolder holder, final int position) {
        final ImportSerialBean bean = serials.get(position);
        if (bean != null) {
            // Brand and model names are joined with no separator, so brand "X" and model "Y5" show
            // as "XY5".
            holder.nameView.setText(bean.getBrandName() + bean.getModelName());
            holder.contentLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (null!=listener) {
                        listener.onItemClick(bean);
                        // Tracking runs only after the listener call and uses a 1-based position,
                        // so tapping the first row logs 1.
                        EventorUtils2.trackCarClickIndexed(bean.getModelId(), position+1, "", "parallel_car_model");
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows, so onBindViewHolder is never asked to read from it.
        return serials == null ? 0 : serials.size();
    }

    public class ImportSerialHolder extends RecyclerView.ViewHolder {

        LinearLayout contentLayout;
        TextView nameView;
        public ImportSerialHolder(View itemView) {
            super(itemView);
            contentLayout = (LinearLayout) itemView.findViewById(R.id.carmodel_item_content);
            nameView = (TextView) itemView.findViewById(R.id.carmodel_tv_serial_name);
        }
    }

    /**
     * Receives the bean of the tapped row; each click reads the current listener field, so
     * replacing it through setListener takes effect at once.
     */
    public interface ItemClickListener {
        public void onItemClick(ImportSerialBean bean);
    }

    public ItemClickListener getListener() {
        return listener;
    }

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }
}
