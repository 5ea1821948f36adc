/*
 * Binds an information row from a SearchInformationBean: the title with the current keyword marked
 * by KeywordHighlighter, up to imageCount covers loaded by ImageLoader, and an author and time
 * line. Subclasses fix imageCount (PlainItemBinder passes 0) and share the
 * search_binder_information layout.
 */
package com.ralvadex.search.multitypeview;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvadex.search.R;
import com.ralvadex.search.bean.SearchInformationBean;
import com.ralvadex.search.finals.SearchKeyword;
import com.ralvadex.search.utils.KeywordHighlighter;
import com.ralvadex.search.utils.SearchNavigator;
import com.ralvadex.search.utils.UserNameFormatter;

import carmodel.presenter.ImageLoader;

/**
 * An information row of the fast search results (article, video, post ...): the title with the
 * keyword marked, up to imageCount cover images and the author; a tap opens the item.
 */
abstract class InformationItemBinder extends MultiTypeItemBinder<SearchInformationBean, BaseWrapperMultiTypeViewHolder> {

    /**
     * The three image slots of the layout; at most these three covers are shown, whatever
     * imageCount is.
     */
    private static final int[] IMAGE_IDS = {R.id.search_info_image1, R.id.search_info_image2, R.id.search_info_image3};
    private final int imageCount;

    InformationItemBinder(Context context, int imageCount) {
        super(context);
        this.imageCount = imageCount;
    }

    @Override
    public int getLayoutId() {
        return R.layout.search_binder_information;
    }

    @Override
    protected void bindData(@NonNull final BaseWrapperMultiTypeViewHolder holder, @NonNull final SearchInformationBean item) {
        String title = TextUtils.isEmpty(item.title) ? "" : item.title;
        ((TextView) holder.findView(R.id.search_info_title)).setText(
                KeywordHighlighter.highlight(title, SearchKeyword.getInstance().getKeyword()));
        // Missing covers count as none, so the row falls back to showing no images.
        String[] covers = item.coverImgs == null ? new String[0] : item.coverImgs;
        // e.g. imageCount 3 with two covers shows 2; imageCount 0 shows none, however many covers
        // come.
        int shown = Math.min(imageCount, covers.length);
        // With no cover shown, the whole image strip is gone.
        holder.findView(R.id.search_info_images).setVisibility(shown > 0 ? View.VISIBLE : View.GONE);
        for (int i = 0; i < IMAGE_IDS.length; i++) {
            ImageView image = holder.findView(IMAGE_IDS[i]);
            // A single cover hides the other slots entirely. With two or more shown, the unused
            // slots stay INVISIBLE and keep their space, so two covers leave the third slot as an
            // empty gap.
            image.setVisibility(i < shown ? View.VISIBLE : (shown == 1 ? View.GONE : View.INVISIBLE));
            if (i < shown) {
                ImageLoader.load(covers[i]).into(image);
            }
        }
        // Without an author the line shows only the time; otherwise it shows the author, two
        // spaces and the time.
        String author = UserNameFormatter.formatUserName(item.user);
        String time = item.publishTime == null ? "" : item.publishTime;
        ((TextView) holder.findView(R.id.search_info_desc)).setText(TextUtils.isEmpty(author) ? time : author + "  " + time);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getContext() instanceof Activity) {
                    // The adapter position is read at tap time, not at bind time.
                    SearchNavigator.openInformation((Activity) getContext(), item.type, 0, item.id,
                            holder.getAdapterPosition());
                }
            }
        });
    }
}
