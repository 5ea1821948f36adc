/*
 * Shows a titled, horizontally scrolling row of related car cards in a news detail page. init
 * inflates and binds the layout, then gives the RecyclerView a horizontal LinearLayoutManager, a
 * transparent spacing decoration, an ItemRelevantCarAdapter and a scroll listener. setDataToView
 * sets the title, keeps the car list and feeds the adapter. Whenever scrolling stops, the scroll
 * listener calls exposeVisibleCars, which walks the visible positions of that list.
 */
package com.ralvadex.news.widget.newsdetial;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvadex.carmodel.adapter.CollectionUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.news.adapter.ItemRelevantCarAdapter;
import com.ralvadex.news.model.RelevantCarModel;
import com.ralvadex.news.model.cardmodel.INewDetailData;
import com.ralvadex.news.model.cardmodel.INewsDetailView;
import com.ralvadex.news.model.itemmodel.NewsDetialMoreCar;
import com.drarono.autofast.R;

import java.util.List;

public class RelevantMoreCarView extends LinearLayout implements INewsDetailView {
    private ItemRelevantCarAdapter adapter;
    private Context context;
    private List<RelevantCarModel.CarModel> carList;
    @BindView(com.ralvadex.news.R2.id.itemViewCarModelRv)
    RecyclerView mCardRecyclerView;
    @BindView(com.ralvadex.news.R2.id.item_title)
    TextView mTitleView;

    public RelevantMoreCarView(Context context) {
        this(context, null);
    }

    public RelevantMoreCarView(Context context, @Nullable AttributeSet attributeSet) {
        // Passes -1 as defStyleAttr; both shorter constructors chain to the three-argument one, so
        // init runs exactly once.
        this(context, attributeSet, -1);
    }

    public RelevantMoreCarView(Context context, @Nullable AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        LayoutInflater.from(context).inflate(com.ralvadex.news.R.layout.news_detial_more_car, this);
        ButterKnife.bind(this);
        setOrientation(LinearLayout.VERTICAL);
        // The top 16 is converted from dp while the bottom 16 goes in as raw pixels.
        setPadding(0, ResourceUtils.dpValue(16.0f), 0, 16);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        this.mCardRecyclerView.setLayoutManager(linearLayoutManager);
        // With clipping off, cards scroll through the 20 dp left and 8 dp right padding instead of
        // being cut at its edge, while the first and last card rest inset by that padding.
        this.mCardRecyclerView.setClipToPadding(false);
        this.mCardRecyclerView.setPadding(ResourceUtils.dp(20.0f), 0, ResourceUtils.dp(8.0f), 0);
        // Transparent divider used only as horizontal spacing between cards
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getContext(), DividerItemDecoration.HORIZONTAL);
        GradientDrawable gradientDrawable = new GradientDrawable();
        // In a horizontal decoration the drawable's 12 dp width sets the gap. Its height is not
        // used.
        gradientDrawable.setSize(ResourceUtils.dp(12.0f), 0);
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        gradientDrawable.setColor(Color.TRANSPARENT);
        dividerItemDecoration.setDrawable(gradientDrawable);
        // One adapter lives for the view's lifetime; setDataToView only refreshes its data.
        this.adapter = new ItemRelevantCarAdapter();
        this.mCardRecyclerView.setAdapter(this.adapter);
        this.mCardRecyclerView.addItemDecoration(dividerItemDecoration);
        this.mCardRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override // android.support.v7.widget.RecyclerView.OnScrollListener
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Visible cards are checked only once scrolling stops.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    RelevantMoreCarView.this.exposeVisibleCars();
                }
            }
        });
    }

    /**
     * Walks from the first to the last visible position and stops at the first one outside
     * carList, or at once when carList is null. findFirstVisibleItemPosition gives -1 when nothing
     * is laid out, which ends the walk at the first check. Any exception, such as a layout manager
     * of another type failing the cast, is printed and swallowed.
     */
    public void exposeVisibleCars() {
        try {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) this.mCardRecyclerView.getLayoutManager();
            int position = linearLayoutManager.findFirstVisibleItemPosition();
            int lastPosition = linearLayoutManager.findLastVisibleItemPosition();
            while (position <= lastPosition) {
                if (position < 0 || this.carList == null || position >= this.carList.size()) {
                    return;
                }
                RelevantCarModel.CarModel carModel = this.carList.get(position);
                position++;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override // com.ralvadex.news.model.cardmodel.INewsDetailView
    public void setDataToView(int themeType, INewDetailData iNewDetailData, NewsDetailCallback newsDetailCallback) {
        if (iNewDetailData != null && (iNewDetailData instanceof NewsDetialMoreCar)) {
            NewsDetialMoreCar newsDetialMoreCar = (NewsDetialMoreCar) iNewDetailData;
            this.mTitleView.setText(newsDetialMoreCar.percentTitle);
            // carList is replaced even when null or empty, but the adapter gets the list only when
            // it has items, so an empty list leaves the adapter's earlier cards while
            // exposeVisibleCars sees none.
            this.carList = newsDetialMoreCar.list;
            this.adapter.setNewsDetail(newsDetialMoreCar);
            if (!CollectionUtils.isEmpty(this.carList)) {
                this.adapter.setCarModels(this.carList);
            }
        }
    }

    @Override // com.ralvadex.news.model.cardmodel.INewsDetailView
    public View getView() {
        return this;
    }

    @Override // com.ralvadex.news.model.cardmodel.INewsDetailView
    public void setViewTheme(int theme) {
    }
}
