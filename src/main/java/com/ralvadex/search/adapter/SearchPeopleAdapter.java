/*
 * Shows a list of people as rows with a title and an avatar image, and reports row clicks.
 * setPeopleList replaces the data and redraws every row; each bound row's click passes its item to
 * the listener and then logs the 1-based position.
 */
package com.ralvadex.search.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvadex.search.R;
import com.ralvadex.search.bean.SearchPeopleBean;
import com.ralvadex.search.utils.SearchStatistics;
import carmodel.presenter.ImageLoader;

import java.util.ArrayList;

public class SearchPeopleAdapter extends RecyclerView.Adapter<SearchPeopleAdapter.PeopleViewHolder> {

    private ArrayList<SearchPeopleBean> peopleList;
    private PeopleClickListener listener;
    private Context context;

    public SearchPeopleAdapter(Context context) {
        this.context = context;
    }

    /**
     * Keeps the given list itself and redraws every row; null leaves the adapter with no rows.
     */
    public void setPeopleList(ArrayList<SearchPeopleBean> list) {
        this.peopleList = list;
        notifyDataSetChanged();
    }

    @Override
    public PeopleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with the adapter's own context rather than the parent's.
        View itemView = LayoutInflater.from(context).inflate(R.layout.search_people_scan_item, parent, false);
        return new PeopleViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(PeopleViewHolder holder, final int position) {

        final SearchPeopleBean people = peopleList.get(position);
        holder.titleView.setText(people.title);
        ImageLoader.load(people.image).into(holder.avatarView);
        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A listener must be set before rows are clicked. The item is handed over first
                // and the click is reported afterwards.
                listener.onPeopleClick(people);
                // Reported 1-based, so the first row is logged as 1.
                SearchStatistics.reportPeopleClick(position + 1);
            }
        });
    }

    @Override
    public int getItemCount() {
        // An unset list counts as empty.
        return peopleList == null ? 0 : peopleList.size();
    }


    class PeopleViewHolder extends RecyclerView.ViewHolder {

        public  View rootView;
        public TextView titleView;
        public ImageView avatarView;

        /**
         * Looks up both views once per holder so binding only sets the text and loads the image.
         */
        public PeopleViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(com.ralvadex.search.R.id.carmodel_tv_home_box_name);
            avatarView = itemView.findViewById(com.ralvadex.search.R.id.iv_people);
            rootView = itemView;
        }
    }
    public void setOnPeopleClickListener(PeopleClickListener listener) {
        this.listener = listener;
    }

    public interface PeopleClickListener {
        void onPeopleClick(SearchPeopleBean people);
    }

}
