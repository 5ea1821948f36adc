/*
 * Shows VR album cards with a title, a rounded cover image, a reference price and an ask-price
 * tag. Tapping the tag reports a click and opens the ask-price screen for the serial. Tapping the
 * card works only when the context is an Activity: it reports a click with a 1-based rank and then
 * opens the album's VR page in a web view, adding a type parameter when PriceParser asks for it.
 * setVrList replaces the list without notifying the adapter.
 */
package com.ralvadex.carmodel.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.Vr5gListBean;
import com.ralvadex.carmodel.utils.AskPriceNavigator;
import carmodel.presenter.EventTracker;
import com.ralvadex.carmodel.utils.ImageUrlUtils;
import com.ralvadex.carmodel.utils.PriceParser;
import com.ralvadex.data.Eventor;
import com.ralvadex.libcommon.webview.WebViewLauncher;
import com.drarono.root.image.ImageDetaultType;
import carmodel.presenter.ImageLoader;

import java.util.ArrayList;

public class Vr5gAdapter extends RecyclerView.Adapter<Vr5gAdapter.Vr5gViewHolder> {

    private Context context;
    /**
     * Starts as an empty list, but setVrList may replace it with null.
     */
    private ArrayList<Vr5gListBean> vrList = new ArrayList<>();

    public Vr5gAdapter(Context context) {
        this.context = context;
    }

    @Override
    public Vr5gViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Vr5gViewHolder(LayoutInflater.from(context).inflate(R.layout.carmodel_item_vr_5g, parent, false));
    }

    @Override
    public int getItemCount() {
        // size() is only called after CollectionUtils.isEmpty rejects the list.
        return CollectionUtils.isEmpty(vrList) ? 0 : vrList.size();
    }

    @Override
    public void onBindViewHolder(Vr5gViewHolder holder, int position) {
        final Vr5gListBean bean = vrList.get(position);
        if (bean != null) {
            holder.titleText.setText(bean.getAlbumName());
            // The dimension is converted to pixels and truncated to an int before being used as
            // the corner radius.
            int dimension = (int) context.getResources().getDimension(R.dimen.x16);
            // The cover URL is passed through ImageUrlUtils with the "_12" argument before
            // loading.
            ImageLoader.load(ImageUrlUtils.formatImageUrl(bean.getCoverUrl(), "_12"))
                    .radius(dimension)
                    .placeholder(ImageDetaultType.IMGTYPE_LIGHT_BIG)
                    .into(holder.coverImage);
            // The tag is hidden when there is no reference price, and the price text falls back to
            // "暂无".
            holder.askTagText.setVisibility(TextUtils.isEmpty(bean.getReferPrice()) ? View.GONE : View.VISIBLE);
            holder.referPriceText.setText(TextUtils.isEmpty(bean.getReferPrice()) ? "暂无" : bean.getReferPrice());
            // Reports the click first, then opens the ask-price screen with the serial id, an
            // empty second argument, fixed labels and the page Eventor reports as current.
            holder.askTagText.setOnClickListener((view) -> {
                new EventTracker.Builder()
                        .setType(Eventor.Type.CLICK)
                        .setFunction("xundijia")
                        .setSection("chaoqingquanjing")
                        .setTargetId("" + bean.getSerialId())
                        .setTargetType("car_model")
                        .build()
                        .report();
                context.startActivity(AskPriceNavigator.createAskPriceIntent(context, String.valueOf(bean.getSerialId()), "", "xundijia", Eventor.getCurrentPage(), "chaoqingquanjing"));
            });
            holder.itemView.setOnClickListener((view) -> {
                // With a non-Activity context the tap does nothing, because WebViewLauncher is
                // given an Activity.
                if (context instanceof Activity) {
                    // The rank uses the position captured at bind time plus one, e.g. position 0
                    // reports rank "1".
                    new EventTracker.Builder()
                            .setType(Eventor.Type.CLICK)
                            .setContentId(bean.getAlbumId() + "")
                            .setSection("chaoqingquanjing")
                            .setRank(String.valueOf(position + 1))
                            .setContentType("vr")
                            .build()
                            .report();
                    String urlWeb = bean.getVrH5Url();
                    // The suffix starts with "&" and is joined directly onto the URL from
                    // getVrH5Url, e.g. "…?id=5" becomes "…?id=5&type=1".
                    if (PriceParser.needsTypeParam(context)) {
                        WebViewLauncher.open((Activity) context, urlWeb + "&type=1", 1);
                    } else {
                        WebViewLauncher.open((Activity) context, urlWeb, 1);
                    }
                }
            });
        }

    }

    public class Vr5gViewHolder extends RecyclerView.ViewHolder {

        private final TextView titleText;
        private final ImageView coverImage;
        private final TextView referLabelText;
        private final TextView referPriceText;
        private final TextView askTagText;

        public Vr5gViewHolder(View itemView) {
            super(itemView);
            titleText = (TextView) itemView.findViewById(R.id.carmodel_tv_5g_vr_title);
            coverImage = (ImageView) itemView.findViewById(R.id.carmodel_iv_5g_vr_img);
            referLabelText = (TextView) itemView.findViewById(R.id.carmodel_tv_5g_refre);
            referPriceText = (TextView) itemView.findViewById(R.id.carmodel_tv_5g_refre_value);
            askTagText = (TextView) itemView.findViewById(R.id.carmodel_tv_5g_ask_tag);
        }

    }

    /**
     * A null list yields a new empty list that is not stored, so changes to it do not reach the
     * adapter.
     */
    public ArrayList getVrList() {
        if (vrList == null) {
            return new ArrayList<Vr5gListBean>();
        }
        return vrList;
    }

    /**
     * Does not notify the adapter; callers must refresh the RecyclerView after setting the list.
     */
    public void setVrList(ArrayList<Vr5gListBean> vrList) {
        this.vrList = vrList;
    }
}
