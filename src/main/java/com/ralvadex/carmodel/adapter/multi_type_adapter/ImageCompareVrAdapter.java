package com.ralvadex.carmodel.adapter.multi_type_adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeImageCompareParamsVRBean;
import com.ralvadex.carmodel.widget.multitype.ItemViewBinder;

/**
 * Binds the VR item of the compare list to a WebView row. The binder is raw, so the model is cast
 * to MultiTypeImageCompareParamsVRBean when bound.
 */
public class ImageCompareVrAdapter extends ItemViewBinder {

    private Context context;
    private final LayoutInflater inflater;

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {

        // The inflater passed in is not used. createViewHolder inflates with the one built from
        // the constructor's context.
        return createViewHolder(inflater, parent);
    }

    @Override
    protected void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull Object model) {
        bindVrView((VrWebViewHolder) holder, (MultiTypeImageCompareParamsVRBean) model);
    }

    public ImageCompareVrAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @NonNull
    protected VrWebViewHolder createViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {

        View vh = this.inflater.inflate(R.layout.carmodel_item_car_image_vr_compare, parent, false);

        return new VrWebViewHolder(vh);
    }


    protected void bindVrView(@NonNull VrWebViewHolder holder, @NonNull MultiTypeImageCompareParamsVRBean model) {

        // A URL is loaded only while the WebView has none, so rebinding on scroll does not reload
        // the page. A holder that already shows a page keeps it even if the model's URL differs.
        if (TextUtils.isEmpty(holder.webView.getUrl())) {
            holder.webView.loadUrl(model.getVrUrl());
        }
    }


    static class VrWebViewHolder extends RecyclerView.ViewHolder {

        WebView webView;
        FrameLayout container;

        VrWebViewHolder(@NonNull View itemView) {
            super(itemView);

            webView = itemView.findViewById(R.id.carmodel_web_view);
        }
    }
}
