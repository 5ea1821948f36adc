/*
 * A single related-car card that inflates its layout once in the constructor. bind fills the cover
 * image, the highlighted name, the price and the inquiry button's visibility from a SearchCarBean.
 * The click handler for the inquiry button is supplied separately by the caller.
 */
package com.ralvadex.search.view;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.search.R;
import com.ralvadex.search.bean.SearchCarBean;
import com.ralvadex.search.utils.KeywordHighlighter;
import carmodel.presenter.ImageLoader;

public class SearchRelateCarItemView extends ConstraintLayout {
    private ImageView coverView;
    private TextView nameView;
    private TextView priceView;
    private TextView inquiryButton;

    public SearchRelateCarItemView(Context context) {
        this(context, null);
    }

    public SearchRelateCarItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        ResourceUtils.inflate(context, R.layout.search_relate_car_item, this, true);
        coverView = findViewById(R.id.search_relate_car_cover);
        nameView = findViewById(R.id.search_relate_car_name);
        priceView = findViewById(R.id.search_relate_car_price);
        inquiryButton = findViewById(R.id.tv_bottom_inquiry);
    }

    public void bind(SearchCarBean searchCarBean, String[] keywords) {
        String serialName = searchCarBean.serialName;
        String imageUrl = searchCarBean.imageUrl;
        String priceRange = searchCarBean.priceRange;

        // INVISIBLE rather than GONE keeps the button's space, so cards with and without an
        // inquiry schema keep the same layout.
        inquiryButton.setVisibility(TextUtils.isEmpty(searchCarBean.enquirySchema) ? INVISIBLE : VISIBLE);

        ImageLoader.load(imageUrl)
                .into(coverView);

        // Parts of the name that match the search keywords are highlighted by KeywordHighlighter.
        nameView.setText(KeywordHighlighter.highlight(serialName, keywords));
        // An empty or null price range is shown as a fixed fallback label.
        priceView.setText(TextUtils.isEmpty(priceRange) ? "暂无指导价" : priceRange);
    }

    /**
     * setOnClickListener replaces any earlier listener, so rebinding a reused card does not stack
     * handlers.
     */
    public void setInquiryClick(View.OnClickListener onClickListener) {
        inquiryButton.setOnClickListener(onClickListener);
    }
}
