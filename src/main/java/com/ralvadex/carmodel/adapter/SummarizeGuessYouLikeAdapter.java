/*
 * Shows recommended car cards with an image, serial name, reference price, an optional ask-price
 * button and an optional dealer-count badge. Tapping the card reports a click event and then opens
 * the car model introduction for that serial. The ask-price button opens the ask-price screen
 * first and reports its click afterwards. The list comes from the constructor or setLikeCars,
 * which does not notify the adapter, and getItemCount treats a null list as empty.
 */
package com.ralvadex.carmodel.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.summarize.SummarizeLikeCarBean;
import com.ralvadex.carmodel.utils.AskPriceNavigator;
import carmodel.presenter.EventTracker;
import carmodel.presenter.StringUtils;
import com.ralvadex.carmodel.view.activity.CarModelIntroduceActivity;
import com.ralvadex.data.Eventor;
import com.ralvadex.libcommon.tools.EmptyUtils;
import com.drarono.root.image.ImageDetaultType;
import carmodel.presenter.ImageLoader;

import java.util.List;

public class SummarizeGuessYouLikeAdapter extends RecyclerView.Adapter<SummarizeGuessYouLikeAdapter.GuessYouLikeViewHolder> {
    private final Context context;
    private List<SummarizeLikeCarBean> likeCars;

    public SummarizeGuessYouLikeAdapter(Context context, List<SummarizeLikeCarBean> likeCars) {
        this.context = context;
        this.likeCars = likeCars;
    }

    @Override
    public GuessYouLikeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.carmodel_item_summarize_guess_you_like, parent, false);
        return new GuessYouLikeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(GuessYouLikeViewHolder holder, int position) {
        // Skips binding for a position past the end of the current list, which can happen when
        // setLikeCars swaps in a shorter list before the adapter is notified.
        if (position >= likeCars.size()) {
            return;
        }
        SummarizeLikeCarBean item = likeCars.get(position);
        // The light placeholder shows until the white-background image loads.
        ImageLoader.load(item.getWhiteImg())
                .placeholder(ImageDetaultType.IMGTYPE_LIGHT_NORMAL)
                .into(holder.brandImage);
        holder.carNameText.setText(StringUtils.orDefault(item.getSerialName(), ""));
        // A missing reference price shows the "暂无价格" fallback text instead of an empty field.
        holder.carPriceText.setText(StringUtils.orDefault(item.getReferPrice(), "暂无价格"));

        holder.contentLayout.setOnClickListener(v -> {
            // Serial id 0 (or none) means the card tap does nothing and reports no event.
            if (!StringUtils.isZeroOrEmpty(item.getSerialId())) {
                // The event is reported before navigating, with the serial id turned into a string
                // as the content id.
                new EventTracker.Builder()
                        .setType(Eventor.Type.CLICK)
                        .setSection("cainixihuan")
                        .setContentId(item.getSerialId() + "")
                        .setContentType("car_model")
                        .build()
                        .report();
                Intent intent = CarModelIntroduceActivity.createIntent(context, item.getSerialId() + "", item.getSerialName());
                context.startActivity(intent);
            }
        });

        // Only sale status 1 shows the button; any other value uses GONE, so the button takes no
        // space on the card.
        holder.askPriceText.setVisibility(item.getSaleStatus() == 1 ? View.VISIBLE : View.GONE);
        // The button text comes from AskPriceNavigator rather than the layout, so it matches other
        // ask-price entry points.
        holder.askPriceText.setText(AskPriceNavigator.getAskPriceText());
        holder.askPriceText.setOnClickListener(v -> {
            // Unlike the card tap, this path does not check for serial id 0; only an empty string
            // form of the id or a null context stops navigation.
            final String sourceID = String.valueOf(item.getSerialId());
            if (!EmptyUtils.isEmpty(sourceID) && context != null) {
                // Passes the serial id, an empty second argument, fixed function, page and section
                // labels, and mode 0.
                final Intent intent = AskPriceNavigator.createAskPriceIntentWithMode(context,
                        sourceID,
                        "",
                        "xundijia",
                        "chexingzongshuyejieshao",
                        "cainixihuan",
                        0);
                context.startActivity(intent);

                new EventTracker.Builder()
                        .setType(Eventor.Type.CLICK)
                        .setFunction("xundijia")
                        .setSection("cainixihuan")
                        .setTargetId(sourceID)
                        .setTargetType("car_model")
                        .build()
                        .report();
            }
        });
        // The same non-empty check drives both visibility and text, so a hidden badge always holds
        // an empty string.
        holder.reduceText.setVisibility(!EmptyUtils.isEmpty(item.getDealerCount()) ? View.VISIBLE : View.GONE);
        holder.reduceText.setText(!EmptyUtils.isEmpty(item.getDealerCount()) ? appendWanUnit(item.getDealerCount()) : "");

    }

    /**
     * Adds the "万" suffix unless it is already there, e.g. "12" becomes "12万" and "12万" stays the
     * same; it is only called after the count passed the non-empty check.
     */
    private String appendWanUnit(String dealerCount) {
        if (!dealerCount.endsWith("万")) {
            dealerCount = dealerCount + "万";
        }
        return dealerCount;
    }

    /**
     * Does not call notifyDataSetChanged; callers must refresh the list themselves.
     */
    public void setLikeCars(List<SummarizeLikeCarBean> likeCars) {
        this.likeCars = likeCars;
    }

    @Override
    public int getItemCount() {
        return likeCars == null ? 0 : likeCars.size();
    }

    /**
     * Every card uses the same single view type.
     */
    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    /**
     * Caches each card's views once, when the holder is created, so binding does not search the
     * view tree again.
     */
    class GuessYouLikeViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout contentLayout;
        ImageView brandImage;
        TextView reduceText;
        TextView newsText;
        TextView carNameText;
        TextView carPriceText;
        TextView askPriceText;

        public GuessYouLikeViewHolder(View view) {
            super(view);
            this.contentLayout = view.findViewById(R.id.carmodel_rl_content);
            this.brandImage = view.findViewById(R.id.carmodel_hot_brands_img);
            this.reduceText = view.findViewById(R.id.carmodel_textview_reduce);
            this.newsText = view.findViewById(R.id.carmodel_textview_news);
            this.carNameText = view.findViewById(R.id.carmodel_hot_brands_carname);
            this.carPriceText = view.findViewById(R.id.carmodel_hot_brands_carprice);
            this.askPriceText = view.findViewById(R.id.carmodel_hot_brands_askprice);
        }
    }
}
