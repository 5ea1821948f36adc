/*
 * Lists car brands in a RecyclerView, each row with a name and logo, and reports taps as positions
 * to the OnMasterClickListener given at construction. It also acts as a SectionIndexer whose
 * section numbers are the character codes of each brand's upper-cased initial, so an index bar can
 * jump to the first brand under a letter. The brand list must not be null, since the count and the
 * indexing read it directly.
 */
package com.ralvadex.carmodel.adapter;

import carmodel.presenter.ImageLoader3;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.clues.bean.car.Master;

import java.util.List;

public class MasterBrandAdapter extends RecyclerView.Adapter<MasterBrandAdapter.ViewHolder> implements SectionIndexer {
    private Context context;
    private List<Master> masters;
    private OnMasterClickListener listener;

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.carmodel_item_sort_az, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.titleView.setText(masters.get(position).getName());

        ImageLoader3.load(masters.get(position).logoUrl).asLogo(true).into(holder.iconView);
        holder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Passes only the bound position, so the listener looks up the brand itself,
                    // for example with getMaster.
                    listener.onMasterClick(position);
                }
            }
        });
    }

    public interface OnMasterClickListener {
        public void onMasterClick(int position);
    }

    public MasterBrandAdapter(Context context, List<Master> masters, OnMasterClickListener listener) {
        this.context = context;
        this.masters = masters;
        this.listener = listener;
    }

    public void setMasters(List<Master> masters) {
        this.masters = masters;
        notifyDataSetChanged();
    }

    public int getMasterCount() {
        return masters.size();
    }

    public Object getMaster(int position) {
        return masters.get(position);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public ImageView iconView;
        public LinearLayout itemLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            itemLayout = (LinearLayout) itemView.findViewById(R.id.list_item);
            iconView = (ImageView) itemView.findViewById(R.id.iv_icon);
            titleView = (TextView) itemView.findViewById(R.id.title);
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        return masters.size();
    }

    @Override
    public Object[] getSections() {
        // Supplies no section labels; only the numeric mapping below is provided.
        return null;
    }

    @Override
    public int getPositionForSection(int sectionIndex) {
        // Scans from the top and returns the first match: section 66 ('B') finds the first brand
        // whose initial starts with b or B, and -1 means no brand uses that letter.
        for (int i = 0; i < getMasterCount(); i++) {
            char startChar = masters.get(i).initial.toUpperCase().charAt(0);
            if (startChar == sectionIndex) {
                return i;
            }
        }

        return -1;
    }

    @Override
    public int getSectionForPosition(int position) {
        // The char is widened to int, so an initial "a" maps to section 65; every initial must be
        // non-empty or charAt(0) throws.
        char s = masters.get(position).initial.toUpperCase().charAt(0);
        return s;
    }

    private String getInitialLetter(String string) {
        // Maps the first non-space character to an upper-case letter A to Z, or to "#" for
        // anything else; " bmw" gives "B" and "3x" gives "#".
        String temp = string.trim().substring(0, 1).toUpperCase();
        if (temp.matches("[A-Z]")) {
            return temp;
        } else {
            return "#";
        }
    }
}
