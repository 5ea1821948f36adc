/*
 * Binds a search result shown as one large cover: a highlighted title, the first image sized to
 * the screen width minus margins, an image-count badge and an optional date. The cover height
 * comes from the image's proportion string, with a 16:9 fallback. Views are found once in the
 * constructor, and bindData sets each label's text and visibility for the current item.
 */
package com.ralvadex.search.multitypeview;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvadex.carmodel.adapter.CollectionUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.search.R;
import com.ralvadex.search.bean.SearchResultImage;
import com.ralvadex.search.utils.KeywordHighlighter;
import com.drarono.root.glide.CornerType;
import com.drarono.root.image.ImageDetaultType;
import carmodel.presenter.ImageLoader;

import java.util.Locale;

public class CarImageSingleViewHolder extends RecyclerView.ViewHolder {

    private TextView titleView;
    private ImageView coverImage;
    private TextView imageCountView;
    private TextView dateView;

    public CarImageSingleViewHolder(View itemView) {
        super(itemView);
        coverImage = (ImageView) itemView.findViewById(R.id.search_iv_sd_art_pic);
        titleView = (TextView) itemView.findViewById(R.id.search_tv_sd_art_title);
        imageCountView = (TextView) itemView.findViewById(R.id.search_tv_sd_pic_num);
        dateView = (TextView) itemView.findViewById(R.id.tv_date);
    }

    public void bindData(SearchResultImage data, String[] keywordSearch) {
        //标题
        titleView.setText(KeywordHighlighter.highlight(data.title, keywordSearch));
        // 封面图
        String imageUrl = "";
        // Only the first image is used, for both the URL and the size. With no images the URL
        // stays empty and the cover keeps the layout size it already had.
        if (!CollectionUtils.isEmpty(data.images)) {
            imageUrl = data.images.get(0).url;
            ViewGroup.LayoutParams params = coverImage.getLayoutParams();
            // The width leaves 40 dp of margin; e.g. a 1080 px screen at 3x density gives 1080 -
            // 120 = 960 px.
            int imageWidth = ResourceUtils.getScreenWidth() - ResourceUtils.dpToPx(40);
            params.width = imageWidth;
            double proportion = 0;
            try {
                // The proportion is width over height as text. Null throws NullPointerException
                // and non-numeric text throws NumberFormatException, and both leave the proportion
                // at 0.
                proportion = Double.parseDouble(data.images.get(0).proportion);
            } catch (NumberFormatException | NullPointerException e) {
                e.printStackTrace();
            }
            // without a usable proportion fall back to 16:9
            if (0 == proportion) {
                // The integer division happens before the multiply, so 960 / 16 * 9 = 540 but 1000
                // / 16 * 9 = 558 rather than 562.
                params.height = imageWidth / 16 * 9;
            } else {
                // E.g. a proportion of 1.5 with width 960 gives a height of 640; the cast drops
                // any fraction.
                params.height = (int) (imageWidth / proportion);
            }
        }
        // The load runs on every bind, even with an empty URL, and rounds all four corners by 16
        // dp.
        ImageLoader.load(imageUrl).round(
                        ResourceUtils.dpToPxFloat(16), CornerType.ALL)
                .placeholder(ImageDetaultType.IMGTYPE_LIGHT_BIG)
                .into(coverImage);
        //图片数量
        if (data.imgCount > 0) {
            imageCountView.setText(String.format(Locale.getDefault(), "%d图", data.imgCount));
            imageCountView.setVisibility(View.VISIBLE);
        } else {
            imageCountView.setVisibility(View.GONE);
        }
        //日期
        if (TextUtils.isEmpty(data.date)) {
            dateView.setVisibility(View.GONE);
        } else {
            dateView.setText(KeywordHighlighter.formatDate(data.date));
            dateView.setVisibility(View.VISIBLE);
        }
    }
}
