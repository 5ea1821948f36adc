package com.ralvadex.carmodel.adapter.multi_type_adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import com.ralvadex.carmodel.widget.ViewFrameLayout;
import com.ralvadex.carmodel.widget.customview.AdViewContainer;

public class BaseWrapperMultiTypeViewHolder {
    public Object itemView;
    private Object adapterPosition;
    private boolean isRecyclable;

    public BaseWrapperMultiTypeViewHolder(Context context, View view) {
    }

    public static Object create(Context context, ViewGroup viewGroup, int intValue) {
        return null;
    }

    public ImageView findView(int intValue) {
        return null;
    }

    public ImageView findViewById(int intValue) {
        return null;
    }

    public Object getAdapterPosition() {
        return adapterPosition;
    }

    public ImageView getView(int intValue) {
        return null;
    }

    public void setIsRecyclable(boolean isRecyclable) {
        this.isRecyclable = isRecyclable;
    }
}
