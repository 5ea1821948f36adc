/*
 * Renders one car search-result card. The constructor calls initView, which inflates the layout
 * once and caches the child views; bindData then fills them from a SearchCarBean. bindData picks a
 * status badge, with stop-selling checked before the market type, and highlights the search
 * keywords in the series name and the static model tags. It colours only the price figure, shows
 * the reduction line only when there is one, and builds the model-tag flow through a new
 * TagAdapter on each call.
 */
package com.ralvadex.search.view;

import android.content.Context;
import android.graphics.Color;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.search.R;
import com.ralvadex.search.bean.SearchCarBean;
import com.ralvadex.search.utils.KeywordHighlighter;
import com.ralvadex.search.utils.KeywordSpanUtils;
import com.ralvadex.interaction_evaluation.flowlayout.FlowLayout;
import com.ralvadex.carmodel.widget.flowlayout.TagAdapter;
import com.ralvadex.carmodel.widget.flowlayout.TagFlowLayout;
import carmodel.presenter.ImageLoader;

import java.util.List;

public class SearchCarTypeView extends ConstraintLayout {
    private TextView tagView;
    private ImageView carImage;
    private TextView carName;
    private TextView recommendedPrice;
    private TextView reducePrice;
    private TextView modelTagView;
    private TagFlowLayout tagFlowLayout;

    public SearchCarTypeView(Context context) {
        this(context, null);
    }

    public SearchCarTypeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    /**
     * Inflates into this view with attachToRoot true, so the returned root is this view and the
     * lookups below search its children. The width is fixed to match the parent and the height
     * wraps the content.
     */
    private void initView(Context context) {
        View root = ResourceUtils.inflate(context, R.layout.search_car_type, this, true);
        setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        tagView = root.findViewById(R.id.tv_car_tag);
        carImage = root.findViewById(R.id.iv_car);
        carName = root.findViewById(R.id.tv_car_name);
        recommendedPrice = root.findViewById(R.id.tv_car_recommended_price);
        reducePrice = root.findViewById(R.id.tv_car_reduce_price);
        modelTagView = root.findViewById(R.id.tv_car_model_tag);
        tagFlowLayout = root.findViewById(R.id.tl_car_model_tag2);
    }

    public void bindData(SearchCarBean bean, String[] keywords) {
        if (bean == null) return;
        // Stop-selling wins over any market tag, and the badge then shows a fixed text whatever
        // carMarket holds.
        if (bean.isStopSelling()) {
            tagView.setVisibility(VISIBLE);
            tagView.setBackgroundResource(R.drawable.search_corner_yitingshou);
            tagView.setTextColor(ResourceUtils.getColor(R.color.search_c_646464));
            tagView.setText("已停售");
        } else if (bean.carMarket != null && !TextUtils.isEmpty(bean.carMarket.value)) {
            tagView.setText(bean.carMarket.value);
            tagView.setTextColor(ResourceUtils.getColor(R.color.search_c_FFFFFF));
            if (bean.carMarket.type == 1) {
                tagView.setVisibility(VISIBLE);
                tagView.setBackgroundResource(R.drawable.search_corner_quanxinchexing);
            } else if (bean.carMarket.type == 2) {
                tagView.setVisibility(VISIBLE);
                tagView.setBackgroundResource(R.drawable.search_corner_jijiangshangshi);
            } else {
                tagView.setVisibility(INVISIBLE);
            }
        } else {
            // INVISIBLE rather than GONE keeps the badge's space, so the rest of the card keeps
            // its position whether or not a badge is shown.
            tagView.setVisibility(INVISIBLE);
        }

        ImageLoader.load(bean.getImageUrl()).into(carImage);
        carName.setText(KeywordHighlighter.highlight(bean.getSerialName(), keywords));
        if (!TextUtils.isEmpty(bean.priceRange)) {
            // The label depends on isWaitingSale. The red span starts at text length minus
            // priceRange length, so it covers only the price. For example, a 3-character label, a
            // space and a 6-character range give length 10, and the span runs from 4 to 10.
            String text = String.format("%s %s", bean.isWaitingSale() ? "预售价" : "指导价", bean.priceRange);
            recommendedPrice.setText(KeywordSpanUtils.colorSpan(text,
                    text.length() - bean.priceRange.length(), text.length(), Color.parseColor("#FF4B4B")));
        }
        // An empty reduction removes the line with GONE, so no blank row is left in the card.
        if (TextUtils.isEmpty(bean.getReducePrice())) {
            reducePrice.setVisibility(GONE);
        } else {
            reducePrice.setVisibility(VISIBLE);
            reducePrice.setText(bean.getReducePrice());
        }

        modelTagView.setText(KeywordHighlighter.highlight(bean.modelTagsStatic, keywords));

        List<SearchCarBean.ModelTagsBean> modelTagBeans = bean.getModelTagsByType();
        // An empty tag list hides the flow layout. Otherwise a new adapter is built on every bind,
        // so tags from an earlier bean are replaced.
        if (modelTagBeans.size() == 0) {
            tagFlowLayout.setVisibility(View.GONE);
        } else {
            tagFlowLayout.setVisibility(View.VISIBLE);
            tagFlowLayout.setAdapter(new TagAdapter<SearchCarBean.ModelTagsBean>(modelTagBeans) {
                @Override
                public View getView(FlowLayout parent, int position, SearchCarBean.ModelTagsBean bean) {
                    // tagFlowLayout is passed only to supply layout params; attachToRoot false
                    // leaves the placement of the returned view to the flow layout.
                    TextView tv = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.search_layout_favorite_flow_tag2, tagFlowLayout, false);
                    tv.setText(bean.value);
                    // Tag ids 9 and 12 get the blue style, and ids 7, 8 and 13 get the red style.
                    // Any other id keeps the look defined in the inflated layout.
                    if (bean.getId() == 9 || bean.getId() == 12) {
                        tv.setBackgroundResource(R.drawable.search_rectangle_market_flowlayout_tag_blue_bg);
                        tv.setTextColor(getContext().getResources().getColor(R.color.search_c_3377FF));
                    } else if (bean.getId() == 7 || bean.getId() == 8 || bean.getId() == 13) {
                        tv.setBackgroundResource(R.drawable.search_rectangle_market_flowlayout_tag_red_bg);
                        tv.setTextColor(getContext().getResources().getColor(R.color.search_c_FF4B3B));
                    }
                    return tv;
                }
            });
        }
    }

}
