/*
 * Shows a list of level names as text items, one per row, where the item at selectedPosition is
 * drawn disabled. Taps are reported to an OnLevelClickListener by position. The adapter never
 * changes the selection itself, so the caller sets it with setSelectedPosition and then refreshes
 * the rows.
 */
package com.ralvadex.carmodel.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralvadex.carmodel.R;

import java.util.List;

public class SerialLevelAdapter extends RecyclerView.Adapter<SerialLevelAdapter.SerialLevelViewHolder> {

    private Context context;

    /**
     * Created once from the constructor's context and reused for every row.
     */
    private LayoutInflater inflater;

    private List<String> levels;
    /**
     * Defaults to 0, so the first level starts out selected until the caller sets another
     * position.
     */
    private int selectedPosition = 0;
    private OnLevelClickListener listener;

    public SerialLevelAdapter(Context context, List<String> levels) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.levels = levels;
    }

    @NonNull
    @Override
    public SerialLevelViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SerialLevelViewHolder(inflater.inflate(R.layout.carmodel_item_serial_level, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull SerialLevelViewHolder holder, final int position) {
        // An empty or null list shows no rows, so this guard only matters if the list changed
        // before a refresh.
        if (levels == null || levels.size() == 0) {
            return;
        }
        final String level = levels.get(position);
        TextView textView = holder.findView(R.id.carmodel_tv_level);
        textView.setText(level);
        // Only the selected row is disabled. Android does not fire click listeners on a disabled
        // view, so tapping the current level reports nothing.
        textView.setEnabled(position != selectedPosition);
        // Reports the position only. Moving the highlight is up to the listener's owner.
        textView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onLevelClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return levels == null ? 0 : levels.size();
    }

    public void setListener(OnLevelClickListener listener) {
        this.listener = listener;
    }

    public static class SerialLevelViewHolder extends RecyclerView.ViewHolder {

        private View rootView;

        public SerialLevelViewHolder(View itemView) {
            super(itemView);
            this.rootView = itemView;
        }

        /**
         * The cast is unchecked. Asking for the wrong view type fails with ClassCastException
         * where the result is assigned.
         */
        @SuppressWarnings("unchecked")
        public <T extends View> T findView(int viewId) {
            return (T) rootView.findViewById(viewId);
        }
    }

    public interface OnLevelClickListener {
        void onLevelClick(int pos);
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * Changes no rows by itself. The caller must notify the adapter so the enabled states are
     * rebound.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }
}
