/*
 * Turns an ordered-list card into rows, each an id label beside nested content blocks. from parses
 * each entry's content through DetailContentParser into its own INewDetailData list and wraps it
 * in an LLItem with the entry's id. generateView stacks one horizontal box per item vertically.
 * Each box holds an IDTextView and a vertical column built by calling generateView on the nested
 * blocks with the same args. Both row spacing and nested-block spacing use the parser's default
 * text size.
 */
package com.ralvadex.news.model.conetentmodel;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvadex.libcommon.tools.ResUtils;
import com.ralvadex.news.R;
import com.ralvadex.news.model.cardmodel.CTextView;
import com.ralvadex.news.model.cardmodel.Card;
import com.ralvadex.news.model.cardmodel.CardOrderedListData;
import com.ralvadex.news.model.cardmodel.INewDetailData;
import com.ralvadex.news.newstruct.DetailContentParser;
import com.ralvadex.news.newstruct.LayoutParamsBuilder;

import java.util.ArrayList;
import java.util.List;

public class LOrderedList implements INewDetailData {

    /**
     * Stays null when the card has no entries; generateView then returns an empty vertical layout.
     */
    public List<LLItem> listData;

    public static LOrderedList from(Card card) {
        // A null card gives null, but a card without entries still gives an empty LOrderedList.
        if (card == null) return null;

        LOrderedList listOrdered = new LOrderedList();
        List<CardOrderedListData> listData = card.listData;
        if (listData == null || listData.isEmpty()) return listOrdered;
        List<LLItem> resultList = new ArrayList<>();

        for (int i = 0, s = listData.size(); i < s; i++) {
            CardOrderedListData cardData = listData.get(i);
            // Each entry is parsed on its own with a null second argument, so a nested block can
            // be any content type the parser produces.
            List<INewDetailData> cards = DetailContentParser.parse(cardData.content, null);
            LLItem item = LLItem.createOne(cardData.id, cards);
            resultList.add(item);
        }
        listOrdered.listData = resultList;
        return listOrdered;
    }

    @Override
    public View generateView(Context context, Object... args) {
        LinearLayout contentView = new LinearLayout(context);
        contentView.setOrientation(LinearLayout.VERTICAL);
        if (listData == null || listData.isEmpty()) return contentView;
        for (int i = 0, s = listData.size(); i < s; i++) {
            LLItem item = listData.get(i);
            View view = newBox(item, context, args);
            // The first row gets no top margin; each later row is set one default text size below
            // the row before it.
            if (i != 0) {
                LayoutParamsBuilder.setTopMargin(view, DetailContentParser.getDefaultTextSize());
            }
            contentView.addView(view);
        }
        return contentView;
    }

    private View newBox(LLItem lLItem, Context context, Object[] args) {
        LinearLayout contentView = new LinearLayout(context);
        contentView.setOrientation(LinearLayout.HORIZONTAL);
        contentView.setLayoutParams(LayoutParamsBuilder.create().matchWidth().build());
        IDTextView idTextView = new IDTextView(context);
        idTextView.setText(lLItem.id);
        // The id column has a fixed width of twice the default text size, so every item's content
        // column starts at the same x.
        idTextView.setLayoutParams(LayoutParamsBuilder.create().width(DetailContentParser.getDefaultTextSize() * 2).build());
        contentView.addView(idTextView);
        // An item with no nested content shows only its id.
        if (lLItem.lts == null || lLItem.lts.isEmpty()) return contentView;
        LinearLayout contentInnerView = new LinearLayout(context);
        contentInnerView.setOrientation(LinearLayout.VERTICAL);
        LayoutParamsBuilder.create().matchWidth().applyTo(contentInnerView);
        contentView.addView(contentInnerView);
        for (int i = 0, s = lLItem.lts.size(); i < s; i++) {
            INewDetailData iNewDetailData = lLItem.lts.get(i);
            // The outer args pass through unchanged, so nested blocks get the same callback and
            // load flags as top-level blocks.
            View view = iNewDetailData.generateView(context, args);
            // Copy support is turned off for text inside list items.
            if (view instanceof CTextView) {
                ((CTextView) view).setNewsSupportCopy(false);
            }
            if (i != 0) {
                LayoutParamsBuilder.setTopMargin(view, DetailContentParser.getDefaultTextSize());
            }
            contentInnerView.addView(view);
        }
        return contentView;
    }

    @Override
    public int getViewType() {
        return 1;
    }

    @Override
    public void onLayoutParams(ViewGroup.MarginLayoutParams layoutParams) {
    }

    public static final class LLItem {
        public String id;
        public List<INewDetailData> lts;

        static LLItem createOne(String id, List<INewDetailData> lts) {
            return new LLItem(id, lts);
        }

        public LLItem(String id, List<INewDetailData> lts) {
            this.id = id;
            this.lts = lts;
        }
    }

    public static final class IDTextView extends TextView {
        public IDTextView(Context context) {
            super(context);
            // The parser's default size is used here as pixels, the same value used for spacing
            // and for the id column width.
            setTextSize(TypedValue.COMPLEX_UNIT_PX, DetailContentParser.getDefaultTextSize());
            setTextColor(ResUtils.getColor(R.color.news_color_333333));
        }

        /**
         * This constructor does not apply the default size and color.
         */
        public IDTextView(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        @Override
        protected void onDetachedFromWindow() {
            super.onDetachedFromWindow();
        }
    }
}
