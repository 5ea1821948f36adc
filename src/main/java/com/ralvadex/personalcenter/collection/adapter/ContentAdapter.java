/*
 * Binds CollectionData items as either plain text cells or car cells with an image, and keeps a
 * list of the items the user has picked. convert stores a map of the item and its view type on the
 * view that takes clicks: the text for type 0 and the content layout for any other type. onClick
 * reads that map back to change the selection. Items flagged single clear every other choice,
 * while the others toggle on their own. Both the list and each item's select flag are updated, and
 * the tap is then reported to the listener.
 */
package com.ralvadex.personalcenter.collection.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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

public class ContentAdapter extends SuperAdapter<CollectionData> implements View.OnClickListener {

    private static final String POSITION_KEY = "key_position";
    private static final String ITEM_KEY = "key_item";
    /**
     * These are the view types passed to convert; 0 makes the text itself clickable, and any other
     * value makes the whole content layout clickable.
     */
    public static final int VIEW_TYPE_TEXT = 0;
    public static final int VIEW_TYPE_CAR = 1;
    /**
     * Picked items in the order they were picked; getSelectedType and getSelectedItems read this
     * list.
     */
    private List<CollectionData> selectedItems = new ArrayList<>();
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
    public ContentAdapter(Context context, List<CollectionData> objects, ItemTypeSupport<CollectionData> typeCase) {
        super(context, objects, typeCase);
    }

    @Override
    public void convert(SuperViewHolder holder, int itemType, int position, CollectionData data) {
        HashMap<String, Object> map = new HashMap<>();
        // The POSITION_KEY entry holds the view type, not the row position; onClick compares it
        // with VIEW_TYPE_TEXT.
        map.put(POSITION_KEY, itemType);
        map.put(ITEM_KEY, data);
        TextView tvText = (TextView) holder.getView(R.id.tv_text);
        ImageView ivCar = (ImageView) holder.getView(R.id.iv_car);
        LinearLayout llContent = (LinearLayout) holder.getView(R.id.ll_content);
        tvText.setText(data.getText());
        tvText.setSelected(data.isSelect());
        if (itemType == VIEW_TYPE_TEXT) {
            tvText.setTag(map);
            tvText.setOnClickListener(this);
        } else {
            llContent.setTag(map);
            llContent.setOnClickListener(this);
            llContent.setSelected(data.isSelect());
            ivCar.setSelected(data.isSelect());
            // A car cell takes its image from the item's drawable resource id.
            ivCar.setImageDrawable(ResourceUtils.getDrawable(data.getDrawableResId()));
        }
    }

    @Override
    public void onClick(View v) {
        HashMap<String, Object> map = (HashMap<String, Object>) v.getTag();
        CollectionData data = (CollectionData) map.get(ITEM_KEY);
        int position = (int) map.get(POSITION_KEY);
        boolean isSelected = data.isSelect();
        if (isSelected && data.isSingle()) {//单选类型且已经选中,不做动作
        } else {
            // A multi-choice item moves into or out of the list without touching the other items.
            if (!data.isSingle()) {
                if (selectedItems.contains(data)) {
                    selectedItems.remove(data);
                } else {
                    selectedItems.add(data);
                }
                data.setSelect(!isSelected);
                // For a text cell only the tapped view's selected state flips, with no rebind. A
                // car cell has several views that show the flag, so the whole list is rebound.
                if (position == VIEW_TYPE_TEXT) {
                    v.setSelected(!isSelected);
                } else {
                    notifyDataSetChanged();
                }
            } else if (data.isSingle() && !isSelected) {
                selectedItems.clear();
                selectedItems.add(data);
                for (CollectionData collectionData : datas) {
                    // Selection goes by matching text, so every item whose text equals the tapped
                    // one ends up picked.
                    collectionData.setSelect(android.text.TextUtils.equals(collectionData.getText(), data.getText()));
                }
                notifyDataSetChanged();//单选，全部刷新
            }
        }
        if (itemClickListener != null) {
            itemClickListener.onItemClick(v);
        }
    }

    public boolean hasSelection() {
        return !CollectionUtils.isEmpty(selectedItems);
    }

    public int getSelectedType() {
        // Returns the type of the earliest picked item still held, or -1 when nothing is picked.
        return hasSelection() ? selectedItems.get(0).getType() : -1;
    }

    public List<CollectionData> getSelectedItems() {
        // Returns the adapter's own list, so callers see later picks, and any changes they make
        // reach the adapter.
        return selectedItems;
    }

    public void setOnItemClickListener(OnItemChangeListener l) {
        itemClickListener = l;
    }
}
