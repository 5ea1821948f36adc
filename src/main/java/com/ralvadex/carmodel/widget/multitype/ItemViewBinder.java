package com.ralvadex.carmodel.widget.multitype;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.ralvadex.carmodel.adapter.multi_type_adapter.ImageGroupItemAdapter;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeImageGroupItemBean;
import java.util.List;

public class ItemViewBinder<T, K> {
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, Object arg1) {
    }

    public void onBindViewHolder(VH vH, T t, List<Object> list) {
    }

    public RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return null;
    }

    public static class MultiTypeAdapter {
        private Items items;

        public void register(Class<MultiTypeImageGroupItemBean> classValue, ImageGroupItemAdapter imageGroupItemAdapter) {
        }

        public void setItems(Items items) {
            this.items = items;
        }
    }

    public static class VH {
    }
}
