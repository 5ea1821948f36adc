/*
 * Binds a header row holding an ExtendedWebView and decides when loadUrl is called on it. Inner
 * items load on every bind; other items load on the first such bind this adapter sees or when the
 * item's filter flag is set, and that flag is then cleared.
 */
package com.ralvadex.carmodel.adapter.multi_type_adapter;

import android.content.Context;
import android.support.annotation.NonNull;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeImageHeaderVrBean;
import com.ralvadex.carmodel.utils.StrUtils;
import com.ralvadex.carmodel.widget.ExtendedWebView;

/**
 * 头{@link com.ralvadex.carmodel.widget.ExtendedWebView}
 */
public class ImageHeaderVrAdapter extends BaseLayoutBinder<MultiTypeImageHeaderVrBean, BaseWrapperMultiTypeViewHolder> {

    /**
     * Shared by all holders of this adapter instance and never reset here, so after one load, only
     * flagged or inner items load again.
     */
    private boolean hasLoadedUrl = false;

    public ImageHeaderVrAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.carmodel_item_image_vr_header;
    }

    @Override
    protected void convert(@NonNull BaseWrapperMultiTypeViewHolder helper, @NonNull MultiTypeImageHeaderVrBean item) {
        helper.setIsRecyclable(true);
        if (item.getIsInner()) {
            ExtendedWebView webView = (ExtendedWebView) helper.getView(R.id.carmodel_extend_webview);
            webView.loadUrl(StrUtils.orEmpty(item.getUrl()));
        } else {
            if (!hasLoadedUrl || item.getIsFliter()) {
                ExtendedWebView webView = (ExtendedWebView) helper.getView(R.id.carmodel_extend_webview);
                webView.loadUrl(StrUtils.orEmpty(item.getUrl()));
                hasLoadedUrl = true;


                if (item.getIsFliter()) {
                    // Clearing the flag makes a later bind of the same item skip the reload.
                    item.setIsFliter(false);

                }
            }
        }
    }
}
