/*
 * Binds an owner review row: the title, content and likes text go through RowBinder.setRow. Taps
 * on the likes text go to the OnDingListener, and other taps open the review. After a like
 * changes, a payload update rewrites only the likes text.
 */
package com.ralvadex.search.multitypeview;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.ralvadex.search.R;
import com.ralvadex.search.bean.ConditionBean;
import com.ralvadex.search.utils.SearchNavigator;

import java.util.List;

/**
 * An owner review under the "点评" tab of a series card, with its likes; tapping the likes hands
 * the review to the card (OnDingListener), a tap elsewhere opens the review.
 */
public class ConditionViewBinder extends RowBinder<ConditionBean> {

    private final OnDingListener listener;
    private String refererPage;
    private String pageSource;

    public ConditionViewBinder(Context context, OnDingListener listener) {
        super(context);
        this.listener = listener;
    }

    public void setPageInfo(String refererPage, String pageSource) {
        this.refererPage = refererPage;
        this.pageSource = pageSource;
    }

    @Override
    protected void bindData(@NonNull final BaseWrapperMultiTypeViewHolder holder, @NonNull final ConditionBean item) {
        // A null title is shown as empty; empty content or likes text hides its line.
        setRow(holder, orEmpty(item.title), item.content, dingText(item));
        holder.findView(R.id.search_row_extra).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The position is read at tap time, so it follows moves after binding; a row
                    // that has left the adapter gives RecyclerView.NO_POSITION.
                    listener.onSupportClick(holder.getAdapterPosition(), item);
                }
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Navigation needs an Activity; with any other context the tap does nothing.
                if (getContext() instanceof android.app.Activity) {
                    SearchNavigator.openComment((android.app.Activity) getContext(), false, item.id);
                }
            }
        });
    }

    /**
     * With any payload, only the likes text is rewritten; the click listeners keep the item
     * captured by the last full bind.
     */
    @Override
    protected void bindPayload(@NonNull BaseWrapperMultiTypeViewHolder holder, @NonNull ConditionBean item, @NonNull List<Object> payloads) {
        ((TextView) holder.findView(R.id.search_row_extra)).setText(dingText(item));
    }

    private static String dingText(ConditionBean item) {
        // e.g. isDing true and ding 12 give "已赞 12"; isDing false gives "赞 12".
        return (item.isDing ? "已赞 " : "赞 ") + item.ding;
    }

    public interface OnDingListener {
        void onSupportClick(int index, ConditionBean bean);
    }
}
