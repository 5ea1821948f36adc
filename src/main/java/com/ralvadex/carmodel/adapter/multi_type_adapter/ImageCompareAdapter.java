/*
 * Shows one side-by-side photo comparison row, an origin and a target photo under one position
 * name, and opens a full-screen photo viewer when the pair is tapped. onCreateViewHolder inflates
 * the row with the inflater built in the constructor, and onBindViewHolder casts each item to
 * MultiTypeImageCompareParamsBean and fills it in bindCompareView. The adapter itself is the click
 * listener for every row: the row's adapter position travels in the container's tag, and onClick
 * combines it with the adapter's item list to pick the start index and photo list for
 * CarImageParamsBigPhotoActivity.
 */
package com.ralvadex.carmodel.adapter.multi_type_adapter;

import carmodel.presenter.ImageLoader3;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeImageCompareParamsBean;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeImageCompareParamsVRBean;
import com.ralvadex.carmodel.utils.EventorUtils2;
import com.ralvadex.carmodel.view.activity.CarImageParamsBigPhotoActivity;
import com.ralvadex.carmodel.widget.multitype.ItemViewBinder;
import com.ralvadex.libcommon.tools.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class ImageCompareAdapter extends ItemViewBinder implements View.OnClickListener {

    private Context context;
    /**
     * Built once from the constructor's context; createViewHolder uses this inflater, not the one
     * passed in.
     */
    private final LayoutInflater inflater;
    /**
     * Corner radius in pixels from dimension x12, applied to both loaded photos.
     */
    private final int cornerRadius;

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {

        return createViewHolder(inflater, parent);
    }

    @Override
    protected void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull Object model) {
        bindCompareView((CompareViewHolder) holder, (MultiTypeImageCompareParamsBean) model);
    }

    public ImageCompareAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        cornerRadius = (int) context.getResources().getDimension(R.dimen.x12);
    }

    @NonNull
    protected CompareViewHolder createViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {

        // attachToRoot is false because the RecyclerView attaches the row itself.
        View vh = this.inflater.inflate(R.layout.carmodel_item_car_image_compare, parent, false);

        return new CompareViewHolder(vh);
    }

    static class CompareViewHolder extends RecyclerView.ViewHolder {

        TextView title;

        ImageView originImage;
        ImageView targetImage;
        TextView originEmptyText;
        TextView targetEmptyText;
        LinearLayout imageContainer;

        CompareViewHolder(@NonNull View itemView) {
            super(itemView);

            title = itemView.findViewById(R.id.text);
            originImage = itemView.findViewById(R.id.origin_image);
            targetImage = itemView.findViewById(R.id.target_image);
            originEmptyText = itemView.findViewById(R.id.origin_empty_text);
            targetEmptyText = itemView.findViewById(R.id.target_empty_text);
            imageContainer = itemView.findViewById(R.id.image_container);
        }
    }

    protected void bindCompareView(@NonNull CompareViewHolder holder, @NonNull MultiTypeImageCompareParamsBean model) {
        // The row title comes from the origin side only; the target's position name is not shown.
        holder.title.setText(model.getOrigin().getPositionName());
        String originUrl = model.getOrigin().getPhotoUrl();
        String targetUrl = model.getTarget().getPhotoUrl();
        // Each side toggles image and empty text both ways, so a recycled holder never shows the
        // previous item's photo where the new item has no URL.
        if (StringUtils.isEmpty(originUrl)) {
            holder.originImage.setVisibility(View.GONE);
            holder.originEmptyText.setVisibility(View.VISIBLE);
        } else {
            holder.originImage.setVisibility(View.VISIBLE);
            holder.originEmptyText.setVisibility(View.GONE);
            ImageLoader3.load(originUrl).corner(cornerRadius).into(holder.originImage);
        }

        if (StringUtils.isEmpty(targetUrl)) {
            holder.targetEmptyText.setVisibility(View.VISIBLE);
            holder.targetImage.setVisibility(View.GONE);
        } else {
            holder.targetImage.setVisibility(View.VISIBLE);
            holder.targetEmptyText.setVisibility(View.GONE);
            ImageLoader3.load(targetUrl).corner(cornerRadius).into(holder.targetImage);
        }

        // The tag is reset on every bind because holders are reused; onClick reads it back as an
        // int.
        holder.imageContainer.setOnClickListener(this);
        holder.imageContainer.setTag(holder.getAdapterPosition());
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.image_container) {
            int position = (int) v.getTag();
            List items = getAdapter().getItems();
            if (items != null && items.size() > 0) {
                // a leading VR item is not part of the photo list
                if (items.get(0) instanceof MultiTypeImageCompareParamsVRBean) {
                    // With items [VR, A, B, C], a tap on adapter position 2 (B) passes list [A, B,
                    // C] and start index 1.
                    List<MultiTypeImageCompareParamsBean> list = getComparisonItems(items);
                    openBigPhoto(position - 1, list);
                } else {
                    // Without a leading VR item the adapter position is already the index into the
                    // full list.
                    openBigPhoto(position, items);
                }
            }
        }
    }

    private List<MultiTypeImageCompareParamsBean> getComparisonItems(List<?> oriItem) {
        List<MultiTypeImageCompareParamsBean> list = new ArrayList<>();
        // Starting at 1 skips the first item; every later item is cast, so all of them must be
        // MultiTypeImageCompareParamsBean.
        for (int i = 1; i < oriItem.size(); i++) {
            MultiTypeImageCompareParamsBean item = (MultiTypeImageCompareParamsBean) oriItem.get(i);
            list.add(item);
        }
        return list;
    }

    private void openBigPhoto(int position, List<MultiTypeImageCompareParamsBean> list) {
        // The click is tracked before the viewer is started.
        EventorUtils2.trackClick("tabtupian");
        Intent intent = CarImageParamsBigPhotoActivity.newIntent(context, position, list);
        context.startActivity(intent);
    }
}
