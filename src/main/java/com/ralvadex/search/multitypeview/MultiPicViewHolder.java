/*
 * Fills one search-result row with a keyword-highlighted title, a three-image collage, an optional
 * total-image count and an optional date. The constructor looks up all six child views once.
 * bindData then writes a SearchResultImage into them, and it can run again on the same holder as
 * rows are recycled, so each optional view is set to visible or gone on every call.
 */
package com.ralvadex.search.multitypeview;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.search.R;
import com.ralvadex.search.bean.SearchResultImage;
import com.ralvadex.search.utils.KeywordHighlighter;
import com.drarono.root.glide.CornerType;
import carmodel.presenter.ImageLoader;

import java.util.Locale;

public class MultiPicViewHolder extends RecyclerView.ViewHolder {
    public TextView titleText;
    public ImageView imageOne;
    public ImageView imageTwo;
    public ImageView imageThree;
    private TextView imageCountText;
    private TextView dateText;

    public MultiPicViewHolder(View itemView) {
        super(itemView);
        titleText = (TextView) itemView.findViewById(R.id.search_tv_sd_title);
        imageOne = (ImageView) itemView.findViewById(R.id.search_sd_1_image);
        imageTwo = (ImageView) itemView.findViewById(R.id.search_sd_2_image);
        imageThree = (ImageView) itemView.findViewById(R.id.search_sd_3_image);
        imageCountText = (TextView) itemView.findViewById(R.id.search_sd_image_counts);
        dateText = (TextView) itemView.findViewById(R.id.search_sd_image_date);
    }

    public void bindData(SearchResultImage image, String[] keywords) {

        titleText.setText(KeywordHighlighter.highlight(image.title, keywords));

        // Requires image.images to hold at least three entries, because indexes 0 to 2 are read
        // without a check. The corner types round the left image on its left side and the two
        // right images on their outer corners, so the three read as one block.
        ImageLoader.load(image.images.get(0).url).roundedCorners(ResourceUtils.cornerDpToPx(16.0F), CornerType.LEFT).into(imageOne);
        ImageLoader.load(image.images.get(1).url).roundedCorners(ResourceUtils.cornerDpToPx(16.0F), CornerType.TOP_RIGHT).into(imageTwo);
        ImageLoader.load(image.images.get(2).url).roundedCorners(ResourceUtils.cornerDpToPx(16.0F), CornerType.BOTTOM_RIGHT).into(imageThree);

        // The count appears only when there are more pictures than the three shown. For example,
        // imgCount 5 shows 5 with the suffix, while 3 hides the view.
        if (image.imgCount > 3) {
            imageCountText.setVisibility(View.VISIBLE);
            imageCountText.setText(String.format(Locale.getDefault(), "%d图", image.imgCount));
        } else {
            imageCountText.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(image.date)) {
            dateText.setText(KeywordHighlighter.formatDate(image.date));
            dateText.setVisibility(View.VISIBLE);
        } else {
            dateText.setVisibility(View.GONE);
        }
    }
}
