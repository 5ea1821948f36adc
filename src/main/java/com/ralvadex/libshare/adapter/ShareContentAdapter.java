/*
 * Shows share targets as buttons in a RecyclerView: setShareRequest rebuilds the button list from
 * four fixed defaults followed by the request's extra buttons, and each row shows the label, icon
 * and text colour for its button type. Clicks go to one ItemClickListener, which is handed to each
 * ViewHolder when it is bound.
 */
package com.ralvadex.libshare.adapter;

import carmodel.presenter.ShareButtonResources;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.libshare.R;
import com.ralvadex.libshare.model.ExtraBtnType;
import com.ralvadex.libshare.model.ShareRequest;

import java.util.ArrayList;
import java.util.Arrays;

public class ShareContentAdapter extends RecyclerView.Adapter<ShareContentAdapter.ViewHolder> {

    public interface ItemClickListener {
        void onButtonClick(ExtraBtnType type);
    }

    private ItemClickListener itemClickListener;
    /**
     * Backing list for getItemCount and onBindViewHolder; setShareRequest clears and refills it in
     * place rather than replacing it.
     */
    private ArrayList<ExtraBtnType> buttons = new ArrayList<>();
    private boolean darkTheme;

    public ShareContentAdapter() {
    }

    /**
     * Order matters: defaults first, then extras, with no removal of duplicates. For example,
     * customBtn(WECHAT) yields five rows with WECHAT twice. The theme flag is stored before
     * notifyDataSetChanged so every rebound row picks up the matching colours.
     */
    public void setShareRequest(@NonNull ShareRequest request, boolean darkTheme) {
        this.darkTheme = darkTheme;
        buttons.clear();
        buttons.addAll(getDefaultButtons());
        ExtraBtnType[] extraBtns = request.getExtraBtn();
        // A request with a null or empty extras array shows only the four defaults.
        if (extraBtns != null && extraBtns.length > 0) {
            buttons.addAll(Arrays.asList(extraBtns));
        }
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.share_v_extra_btn, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ExtraBtnType button = buttons.get(position);
        // The listener is captured at bind time, so a listener set after rows are bound reaches
        // them only once they are rebound.
        holder.bind(itemClickListener, button, darkTheme);
    }

    @Override
    public int getItemCount() {
        return buttons.size();
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView iconView;
        private TextView labelView;
        private View rootView;

        public ViewHolder(View itemView) {
            super(itemView);
            this.rootView = itemView;
            iconView = ((ImageView) rootView.findViewById(R.id.iv_icon));
            labelView = (TextView) rootView.findViewById(R.id.tv_func);
        }

        public void bind(final ItemClickListener itemClickListener, final ExtraBtnType button, boolean darkTheme) {

            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With no listener set, taps do nothing.
                    if (itemClickListener != null) {
                        itemClickListener.onButtonClick(button);
                    }
                }
            });
            // Label, colour and icon are all reset on every bind, so a recycled row never keeps
            // another button's look.
            labelView.setText(ShareButtonResources.getButtonLabel(button));
            if (darkTheme) {
                labelView.setTextColor(ResourceUtils.getColor(R.color.share_c_text_dark));
            } else {
                labelView.setTextColor(ResourceUtils.getColor(R.color.share_c_text));
            }
            iconView.setImageResource(ShareButtonResources.getButtonIcon(button, darkTheme));
        }
    }

    /**
     * Returns a new list on each call, so the caller may change it without touching the adapter's
     * own list.
     */
    public ArrayList<ExtraBtnType> getDefaultButtons() {
        ArrayList<ExtraBtnType> buttons = new ArrayList<>();
        buttons.add(ExtraBtnType.WECHAT);
        buttons.add(ExtraBtnType.WECHAT_MOMENT);
        buttons.add(ExtraBtnType.QQ);
        buttons.add(ExtraBtnType.QZONE);
        return buttons;
    }
}
