/*
 * Lists FAQ entries whose answers open and close when tapped. The expansion state lives in each
 * FeedBackFAQ, so convert re-applies it on every bind and a recycled row shows the right state.
 * One up-arrow bitmap is decoded in the constructor, and an upside-down copy serves as the down
 * arrow; all rows share both bitmaps.
 */
package com.ralvadex.personalcenter.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvadex.personalcenter.R;
import com.ralvadex.personalcenter.model.FeedBackFAQ;
import com.ralvadex.personalcenter.view.FeedBackAnswerView;
import com.ralvadex.personalcenter.widgets.supperadapter.SuperAdapter;
import com.ralvadex.personalcenter.widgets.supperadapter.SuperViewHolder;

public class FeedBackFaqAdapter extends SuperAdapter<FeedBackFAQ> {

    private Bitmap arrowDown;
    private Bitmap arrowUp;

    public FeedBackFaqAdapter(Context context, int layoutId) {
        super(context, layoutId);
        arrowUp = BitmapFactory.decodeResource(context.getResources(), R.drawable.personcenter_skin_drawable_arrow_top);
        arrowDown = rotate(arrowUp);
    }

    @Override
    public void convert(SuperViewHolder holder, int viewType, int position, FeedBackFAQ item) {
        TextView questionView = holder.getView(R.id.tv_feedback_faq);
        FeedBackAnswerView answerView = holder.getView(R.id.tv_feedback_anws);
        ImageView arrowView = holder.getView(R.id.iv_arrow);
        questionView.setText(item.getQuestion());
        answerView.setAnswer(item.getAnswer());
        updateArrow(answerView, arrowView, item.isExpansion());
        // A tap flips the model's flag and updates only these views, without notifying the
        // adapter.
        holder.getView(R.id.fl_faq_bg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                item.setExpansion(!item.isExpansion());
                updateArrow(answerView, arrowView, item.isExpansion());
            }
        });
    }

    /**
     * Expanded shows the answer with the up arrow; collapsed hides it and shows the down arrow.
     */
    private void updateArrow(View v, ImageView arrowView, boolean expansion) {
        v.setVisibility(expansion ? View.VISIBLE : View.GONE);
        arrowView.setImageBitmap(expansion ? arrowUp : arrowDown);
    }

    /**
     * Returns a new bitmap turned 180 degrees, or null when decoding gave null, in which case both
     * arrows are null.
     */
    private Bitmap rotate(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        Matrix matrix = new Matrix();
        matrix.setRotate(180f);
        Bitmap result = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, false);
        if (result.equals(bitmap)) {
            return result;
        }
        return result;
    }


}
