/*
 * Binds a list of CollectionData items into selectable car cells and tracks which positions the
 * user has picked. convert paints each cell from the item's select flag and tags its content view
 * with a map of position and item, which onClick reads back to change the selection. Items flagged
 * single act as radio choices that clear every other selection, while the others toggle on their
 * own. The selection is held twice, as positions in selectedPositions and as each item's select
 * flag, and the query methods read only the positions list.
 */
package com.ralvadex.personalcenter.collection.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.ralvadex.carmodel.adapter.CollectionUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.libcommon.tools.StringUtils;
import com.ralvadex.personalcenter.R;
import com.ralvadex.personalcenter.collection.model.CollectionData;
import com.ralvadex.personalcenter.widgets.supperadapter.ItemTypeSupport;
import com.ralvadex.personalcenter.widgets.supperadapter.SuperAdapter;
import com.ralvadex.personalcenter.widgets.supperadapter.SuperViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CarAdapter extends SuperAdapter<CollectionData> implements View.OnClickListener{
    /**
     * Positions in the order they were picked; getSelectedPosition returns the earliest one still
     * held.
     */
    private List<Integer> selectedPositions = new ArrayList<>();
    private static final String POSITION_KEY = "key_position";
    private static final String ITEM_KEY = "key_item";
    private OnItemChangeListener itemClickListener;
    /**
     * <p/>
     * 构造函数
     * <p/>
     *
     * @param context  context
     * @param objects  需要展示的集合对象
     * @param typeCase ViewType自定义接口
     */
    public CarAdapter(Context context, List<CollectionData> objects, ItemTypeSupport<CollectionData> typeCase) {
        super(context, objects, typeCase);
    }

    @Override
    public void convert(SuperViewHolder holder, int itemType, int position, CollectionData data) {
        // Only the first row, position 0, gets the no-car image; every other row gets the has-car
        // image.
        Drawable drawable = ResourceUtils.getDrawable(position == 0 ? R.drawable.personcenter_selector_no_car_img
                : R.drawable.personcenter_selector_has_car_img);
        holder.setImageDrawable(R.id.iv_car, drawable);
        holder.setText(R.id.tv_text, data.getText());
        View carImgView = holder.getView(R.id.iv_car);
        View textView = holder.getView(R.id.tv_text);
        // Both views take the item's flag so that their selectors show the picked look together.
        carImgView.setSelected(data.isSelect());
        textView.setSelected(data.isSelect());
        View contentView = holder.getView(R.id.rl_content);

        // The same listener handles every row, so the tag map is how onClick learns which row and
        // item were tapped.
        Map<String, Object> map = new HashMap<>();
        map.put(POSITION_KEY, position);
        map.put(ITEM_KEY, data);
        contentView.setTag(map);
        contentView.setOnClickListener(this);
    }

    public void setOnItemClickListener(OnItemChangeListener l) {
        itemClickListener = l;
    }

    public boolean hasSelection() {
        return !CollectionUtils.isEmpty(selectedPositions);
    }

    public int getSelectedPosition() {
        // Returns -1 when nothing is picked, otherwise the first entry; for example, after picking
        // rows 3 then 1 it returns 3.
        return hasSelection() ? selectedPositions.get(0) : -1;
    }
    public List<String> getSelectedTexts() {
        List<String> lstSelectedTexts = new ArrayList<>();
        if (hasSelection()) {
            for (Integer position : selectedPositions) {
                // Each stored position must still be a valid index into datas, or get throws
                // IndexOutOfBoundsException.
                lstSelectedTexts.add(datas.get(position).getText());
            }
        }
        return lstSelectedTexts;
    }
    @Override
    public void onClick(View v) {
        Map<String, Object> map = (Map<String, Object>) v.getTag();
        Integer position = (Integer) map.get(POSITION_KEY);
        CollectionData data = (CollectionData) map.get(ITEM_KEY);
        boolean isItemSelected = data.isSelect();
        // A single item that is already picked ignores the tap, yet the listener below still
        // fires.
        if (isItemSelected && data.isSingle()) {//单选类型且已经选中,不做动作
        } else {
            if(!data.isSingle()) {
                if (selectedPositions.contains(position)) {
                    // position is an Integer, so remove(Object) drops that value rather than the
                    // entry at that index.
                    selectedPositions.remove(position);
                } else {
                    selectedPositions.add(position);
                }
                data.setSelect(!isItemSelected);
                notifyDataSetChanged();
            } else if (data.isSingle() && !isItemSelected) {
                selectedPositions.clear();
                selectedPositions.add(position);
                for(CollectionData collectionData : datas) {
                    // Selection goes by matching text, so every item whose text equals the tapped
                    // one is marked picked, not only the tapped row.
                    collectionData.setSelect(android.text.TextUtils.equals(collectionData.getText(), data.getText()));
                }
                refreshData();
            }
        }
        if (itemClickListener != null) {
            itemClickListener.onItemClick(v);
        }
    }
}
