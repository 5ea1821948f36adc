/*
 * Turns price data into a flat list with three kinds of rows: a year header (itemType 1), a
 * model-type header (itemType 2) and the cars under it (itemType 3). buildItems fills both
 * displayItems and a full snapshot in allItems but does not refresh the view. setItems later
 * replaces what is shown, for example with a filtered subset of getAllItems, refreshes the view
 * and tells the empty listener. itemType also serves as the view type, which picks the holder, and
 * every holder is bound through BaseCarViewHolder.bind.
 */
package com.ralvadex.carmodel.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.CarInfo;
import com.ralvadex.carmodel.bean.CarPriceBeen;
import com.ralvadex.carmodel.bean.YearListBeen;
import com.ralvadex.carmodel.bean.carsummarizeintroduce.SerialInfo;
import com.ralvadex.libcommon.tools.ListUtils;

import java.util.ArrayList;
import java.util.List;

public class CarPriceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Holds every row from the last buildItems call, so a caller can filter it and pass the result
     * back through setItems.
     */
    private ArrayList<CarInfo> allItems = new ArrayList<>();
    private ArrayList<CarInfo> displayItems;
    private Context context;

    public CarPriceAdapter(Context context) {
        this.context = context;
        resetItems();
    }

    /**
     * Creates the display list on first use and clears it afterwards, so other code can rely on
     * displayItems never being null.
     */
    private void resetItems() {
        if (displayItems == null) {
            displayItems = new ArrayList<>();
        } else {
            displayItems.clear();
        }
    }

    public void buildItems(List<CarPriceBeen> data, SerialInfo serialInfo, String key) {
        allItems.clear();
        displayItems.clear();
        // For example, one year with two types of two cars each becomes seven rows: year, type,
        // car, car, type, car, car.
        for (int i = 0; i < data.size(); i++) {
            CarPriceBeen carModelBeen = data.get(i);

            CarInfo carModel = new CarInfo();
            carModel.year = carModelBeen.year;
            carModel.itemType = 1;
            displayItems.add(carModel);

            List<YearListBeen> yearList = carModelBeen.yearList;
            for (int j = 0; j < yearList.size(); j++) {
                YearListBeen typeBeen = yearList.get(j);

                CarInfo type = new CarInfo();
                type.name = typeBeen.name;
                type.itemType = 2;

                // When a type header follows a car row, the car just before it gets removeLine
                // set; in the example, the second car before the second type header is marked.
                CarInfo tempItem = displayItems.get(displayItems.size() - 1);
                if (tempItem.itemType == 3 && type.itemType == 2) {
                    tempItem.removeLine = true;
                }
                displayItems.set(displayItems.size() - 1, tempItem);

                displayItems.add(type);

                List<CarInfo> carList = typeBeen.carList;
                for (int k = 0; k < carList.size(); k++) {
                    CarInfo car = carList.get(k);
                    // Without serial info, each car gets empty strings instead of nulls for the
                    // serial name, id and picture; the key is copied to every car either way.
                    if (serialInfo != null) {
                        car.serialName = serialInfo.serialName;
                        car.serialId = serialInfo.csId;
                        car.serialPicture = serialInfo.serialPicture;
                    } else {
                        car.serialName = "";
                        car.serialId = "";
                        car.serialPicture = "";
                    }
                    car.itemType = 3;
                    car.key = key;
                    displayItems.add(car);
                }
            }
        }
        // Snapshot of the complete flattened list, taken after all rows are built.
        allItems.addAll(displayItems);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        // Any view type other than 1, 2 or 3 yields null; only these three values are ever set by
        // buildItems.
        switch (viewType) {
            case 1:
                viewHolder = new CarPriceYearViewHolder(LayoutInflater.from(context).inflate(R.layout.carmodel_item_car_price_year, parent, false));
                break;
            case 2:
                viewHolder = new CarPriceTypeViewHolder(LayoutInflater.from(context).inflate(R.layout.carmodel_item_car_price_type, parent, false));
                break;
            case 3:
                viewHolder = new CarPriceViewHolder(context, LayoutInflater.from(context).inflate(R.layout.carmodel_item_car_price, parent, false));
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast requires every holder created above to extend BaseCarViewHolder.
        BaseCarViewHolder viewHolder = (BaseCarViewHolder) holder;
        viewHolder.bind(displayItems.get(position));
    }

    @Override
    public int getItemViewType(int position) {
        return displayItems.get(position).itemType;
    }

    @Override
    public int getItemCount() {
        return displayItems.size();
    }

    public ArrayList<CarInfo> getAllItems() {
        return allItems;
    }

    /**
     * Copies the given rows into displayItems, so later changes to the argument do not affect what
     * is shown. setOnEmptyListener must have been called first, because the empty listener is
     * called here without a null check.
     */
    public void setItems(ArrayList<CarInfo> items) {
        displayItems.clear();
        displayItems.addAll(items);
        notifyDataSetChanged();
        // Reports true for an empty list and false otherwise, letting the caller switch to an
        // empty view after filtering.
        if (ListUtils.isEmpty(items)) {
            emptyListener.onEmptyChanged(true);
        } else {
            emptyListener.onEmptyChanged(false);
        }
    }

    public interface OnEmptyListener {
        void onEmptyChanged(boolean empty);
    }

    private OnEmptyListener emptyListener;

    public void setOnEmptyListener(OnEmptyListener listener) {
        this.emptyListener = listener;
    }
}
