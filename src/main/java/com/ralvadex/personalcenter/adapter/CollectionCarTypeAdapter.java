/*
 * Shows collected car series with image, name and price range, and splits each series' model tags
 * into a type line and a ranking line. The user can toggle a selection mark for each series.
 * Selections are kept as serial ids in a list held by the adapter, so they are not tied to any row
 * view.
 */
package com.ralvadex.personalcenter.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvadex.personalcenter.R;
import com.ralvadex.personalcenter.model.CollectionCarTypeInfo;
import com.ralvadex.personalcenter.widgets.supperadapter.SuperAdapter;
import com.ralvadex.personalcenter.widgets.supperadapter.SuperViewHolder;
import carmodel.presenter.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class CollectionCarTypeAdapter extends SuperAdapter<CollectionCarTypeInfo.ListBean> {
    public CollectionCarTypeAdapter(Context context, List<CollectionCarTypeInfo.ListBean> list) {
        super(context, list, R.layout.personcenter_collection_car_type);
    }
    /**
     * Holds the serial ids the user has toggled on. An id is added only when it is absent, so the
     * list holds no duplicates.
     */
    private List<String> selectedSerialIds = new ArrayList<>();
    @Override
    public void convert(SuperViewHolder holder, int viewType, int layoutPosition, CollectionCarTypeInfo.ListBean o) {
        ImageView img = holder.getView(R.id.img);
        TextView title = holder.getView(R.id.title);
        TextView price = holder.getView(R.id.price);
        TextView type = holder.getView(R.id.type);
        TextView ranking = holder.getView(R.id.ranking);
        final ImageView choose = holder.getView(R.id.choose);
        title.setText(o.getSerialName());
        ImageLoader.load(o.getImageUrl()).into(img);
        price.setText(o.getPriceRange());

        List<CollectionCarTypeInfo.ListBean.ModelTagsBean> modelTags = o.getModelTags();
        StringBuffer buffer = new StringBuffer();
        StringBuffer rankingBuffer = new StringBuffer();
        // The loop requires getModelTags to return a list; an empty list leaves both lines blank.
        for (CollectionCarTypeInfo.ListBean.ModelTagsBean modelTag : modelTags) {
            // Tags with id 7, 8 or 9 go to the ranking line and all other tags go to the type
            // line. Values are joined with no separator, so "A" and "B" give "AB".
            if (modelTag.getId() == 7 || modelTag.getId() == 8 || modelTag.getId() == 9) {
                rankingBuffer.append(modelTag.getValue());
            } else {
                buffer.append(modelTag.getValue());
            }

        }
        type.setText(buffer.toString());
        ranking.setText(rankingBuffer.toString());
        choose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap flips membership. An absent id is added and the mark switches to the
                // chosen image; a present id is removed and the mark switches back.
                if (!selectedSerialIds.contains(o.getSerialId())) {
                    choose.setImageResource(R.drawable.personcenter_photo_chosed);
                    selectedSerialIds.add(o.getSerialId());
                } else {
                    choose.setImageResource(R.drawable.personcenter_photo_choose);
                    selectedSerialIds.remove(o.getSerialId());
                }
            }
        });
    }
}
