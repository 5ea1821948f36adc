/*
 * Shows saved search words as checkboxes in a flow layout limited to two lines. A separate
 * collapsible view, when tapped, calls removeCollapsibleView on the layout. History is read from
 * SearchHistoryStore during construction, and the view hides itself when there is none. The clear
 * label works in two taps: the first only changes its text, the second clears the store, resets
 * the layout and hides the view.
 */
package com.ralvadex.search.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import searchdata.SearchHistoryStore;

import com.ralvadex.carmodel.adapter.CollectionUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.search.R;
import com.ralvadex.search.widget.flowlayout.CollapsibleFlowLayout;

public class SearchHistoryWordView extends RelativeLayout implements View.OnClickListener {
    /**
     * Applied at init and applied again after clearing, because the layout is reset then.
     */
    private static final int MAX_LINES = 2;
    private CollapsibleFlowLayout wordsLayout;
    private TextView clearView;
    private HistoryWordListener historyListener;

    public SearchHistoryWordView(Context context) {
        super(context);
        initView(context);
    }

    public SearchHistoryWordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        ResourceUtils.inflate(context, R.layout.search_view_history_word, this, true);
        setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
        wordsLayout = findViewById(R.id.search_history_words);
        wordsLayout.setMaxLine(MAX_LINES);
        // Inflated with attach set to false and handed to setCollapsibleView, which lets the flow
        // layout place it.
        View collapsibleView = ResourceUtils.inflate(getContext(), R.layout.search_view_image, wordsLayout, false);
        collapsibleView.setOnClickListener(view -> wordsLayout.removeCollapsibleView());
        wordsLayout.setCollapsibleView(collapsibleView);
        clearView = findViewById(R.id.search_history_clear);
        clearView.setOnClickListener(this);
        String[] keys = SearchHistoryStore.getHistory();
        // With no stored words the view is hidden and addWords is skipped. It becomes visible
        // again only after addWords gets a non-empty array.
        if (CollectionUtils.isEmpty(keys)) {
            setVisibility(GONE);
            return;
        }
        addWords(keys);
    }

    public void setHistoryInterface(HistoryWordListener listener) {
        this.historyListener = listener;
    }

    /**
     * A null or empty array returns early and leaves the current words. Otherwise the layout is
     * reset before the new checkboxes are added, one per word in array order.
     */
    public void addWords(String[] words) {
        if (CollectionUtils.isEmpty(words)) {
            return;
        }
        wordsLayout.resetLayout();
        for (int i = 0; i < words.length; i++) {
            CheckBox wordView = (CheckBox) ResourceUtils.inflate(getContext(), R.layout.search_item_float, wordsLayout, false);
            // Final copy of the loop index captured by the click lambda. historyListener is read
            // at click time, so it can be set after the words are added.
            final int index = i;
            wordView.setOnClickListener(view -> {
                if (historyListener != null) {
                    historyListener.onWordClick(words[index]);
                }
            });
            wordView.setText(words[i]);
            wordsLayout.addView(wordView);
        }
        // Undoes the GONE set at init or after clearing.
        setVisibility(VISIBLE);
    }

    @Override
    public void onClick(View view) {
        // first click asks for confirmation, second click clears the history
        String text = clearView.getText().toString();
        // Only the exact first label asks for confirmation; any other text runs the clearing
        // branch. The label then goes back to its first text, so the next clear needs two taps
        // again.
        if (text.equals("清空")) {
            clearView.setText("清空全部");
        } else {
            SearchHistoryStore.clear();
            wordsLayout.resetLayout();
            wordsLayout.setMaxLine(MAX_LINES);
            clearView.setText("清空");
            setVisibility(GONE);
        }
    }

    public interface HistoryWordListener {
        void onWordClick(String word);
    }

}
