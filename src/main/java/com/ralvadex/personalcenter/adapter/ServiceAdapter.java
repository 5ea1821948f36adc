/*
 * Binds each SuggerBeanItem into a row of the car-service layout: the constructor hands that
 * layout to SuperAdapter, and onBind puts the item's title in the text view and loads its image
 * into the image view.
 */
package com.ralvadex.personalcenter.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.ralvadex.personalcenter.R;
import com.ralvadex.personalcenter.model.SuggerBeanItem;
import com.ralvadex.personalcenter.widgets.supperadapter.SuperAdapter;
import com.ralvadex.personalcenter.widgets.supperadapter.SuperViewHolder;
import com.drarono.root.image.ImageDetaultType;
import carmodel.presenter.ImageLoader;

public class ServiceAdapter extends SuperAdapter<SuggerBeanItem> {
    public ServiceAdapter(Context context) {
        super(context, R.layout.personcenter_adapter_car_service);
    }

    @Override
    public void onBind(SuperViewHolder superViewHolder, int viewtype, int layoutPosition, SuggerBeanItem item) {
        superViewHolder.setText(R.id.tv_service, item.getTitle());
        // The light small placeholder shows until the remote image has loaded.
        ImageLoader.load(item.getImage()).placeholder(ImageDetaultType.IMGTYPE_LIGHT_SMALL).into((ImageView) superViewHolder.getView(R.id.iv_service));
    }
}
