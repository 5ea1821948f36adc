/*
 * Shows a search box where every edit sends a suggestion request through a SearchSuggestPresenter,
 * and fills a RecyclerView adapter with the results. afterTextChanged drives the requests. The
 * presenter answers through onRequestSuccess or onRequestFail, and only answers carrying
 * SUGGEST_TAG are handled. Empty input clears the list, while an empty, unreadable or failed
 * answer replaces the list with one placeholder entry naming the typed text. The keyboard search
 * action sends no query itself and only shows a toast chosen by the adapter's state.
 */
package com.ralvadex.carmodel.view.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import presenter.SearchSuggestPresenter;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.adapter.CollectionUtils;
import com.ralvadex.carmodel.adapter.SerialSearchAdapter;
import com.ralvadex.carmodel.bean.SerialSearchResult;
import com.ralvadex.carmodel.common.AutoCollector;
import com.ralvadex.carmodel.common.BaseCarModelActivity;
import com.ralvadex.libcommon.tools.ToastUtils;

import java.util.List;

public class InvoiceSearchActivity extends BaseCarModelActivity implements TextWatcher, TextView.OnEditorActionListener {


    private static final String LOG_TAG = "InvoiceSearchActivity";
    /**
     * Sent with each suggestion request and compared, ignoring case, against each response's tag,
     * so only answers to this kind of request change the list.
     */
    private static final String SUGGEST_TAG = "S_TAG_SEARCH_SUGGEST";//搜索建议

    private RecyclerView resultsView;
    private EditText searchEdit;
    private ImageView clearButton;
    private SerialSearchAdapter searchAdapter;


    /**
     * createPresenter and createPresenterContract each build their own SearchSuggestPresenter from
     * the same factory method.
     */
    @Override
    public Object createPresenter() {
        return createSearchPresenter();
    }

    @Override
    public AutoCollector createPresenterContract() {
        return createSearchPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.carmodel_activity_invoice_search);
        initViews();
    }

    private void initViews() {
        resultsView = findViewById(R.id.carmodel_rcv_search_result);
        searchEdit = findViewById(R.id.carmodel_search_main_searchview);
        clearButton = findViewById(R.id.carmodel_iv_clear);

        findViewById(R.id.carmodel_search_main_cancel).setOnClickListener(view -> {
            finish();
        });
        // Clearing the text fires afterTextChanged with empty input, which hides this button and
        // empties the list.
        clearButton.setOnClickListener(view -> {
            searchEdit.getText().clear();
        });
        // The activity is both the text watcher and the editor-action listener, so typing reaches
        // afterTextChanged and the keyboard action reaches onEditorAction.
        searchEdit.addTextChangedListener(this);
        searchEdit.setOnEditorActionListener(this);

        resultsView.setLayoutManager(new LinearLayoutManager(this));
        searchAdapter = new SerialSearchAdapter(this);
        resultsView.setAdapter(searchAdapter);

    }


    public SearchSuggestPresenter createSearchPresenter() {
        return new SearchSuggestPresenter(this);
    }

    @Override
    public void onRequestStart(String s) {

    }

    @Override
    public void onRequestSuccess(String tag, Object response) {
        if (SUGGEST_TAG.equalsIgnoreCase(tag)) {
            try {
                // The cast does not check element types, but a response that is not a List throws
                // here and lands in the catch, which shows the placeholder.
                List<SerialSearchResult> results = (List<SerialSearchResult>) response;
                if (CollectionUtils.isEmpty(results)) {
                    showNoResult();
                } else {
                    searchAdapter.setResults(results);
                }
                searchAdapter.notifyDataSetChanged();
            } catch (Exception e) {
                showNoResult();
                Log.e(LOG_TAG, "onRequestSuccess: 数据解析错误");
            }
        }
    }

    private void showNoResult() {
        // Reuses the adapter's own list, so getResults must return a mutable list. For the input
        // "abc", the list ends up holding one entry whose showname contains "abc".
        searchAdapter.getResults().clear();
        SerialSearchResult serialSearchResult = new SerialSearchResult();
        serialSearchResult.showname = "无“" + getSearchText() + "”搜索结果";
        searchAdapter.getResults().add(serialSearchResult);
        searchAdapter.notifyDataSetChanged();
    }

    @Override
    public void onRequestFail(String tag, Throwable e) {
        if (SUGGEST_TAG.equalsIgnoreCase(tag)) {
            showNoResult();
            Log.e(LOG_TAG, "onRequestSuccess: 请求失败");
        }
    }

    private String getSearchText() {
        if (searchEdit == null || searchEdit.getText() == null) {
            return "";
        }
        return searchEdit.getText().toString();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Every change that leaves non-empty text sends a new request. Typing "ab" one letter at a
        // time sends "a" and then "ab".
        if (!TextUtils.isEmpty(getSearchText())) {
            clearButton.setVisibility(View.VISIBLE);
            requestSuggest(getSearchText());
        } else {
            clearButton.setVisibility(View.GONE);
            searchAdapter.getResults().clear();
            searchAdapter.notifyDataSetChanged();
        }
    }

    private void requestSuggest(String search) {
        // Relies on mPresenter holding the SearchSuggestPresenter type that createPresenter
        // returns.
        SearchSuggestPresenter presenter = (SearchSuggestPresenter) mPresenter;
        presenter.requestSuggest(SUGGEST_TAG, search);
    }

    // 搜索
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {

            // The text is trimmed, so input made only of spaces counts as empty and falls back to
            // the hint.
            CharSequence keyword = v.getText().toString().trim();

            // With empty input and a non-empty hint, two toasts appear: this one, then the one
            // below that uses the hint as the keyword.
            if (TextUtils.isEmpty(keyword)) {
                keyword = v.getHint();
                ToastUtils.show("无搜索结果");
            }

            if (!TextUtils.isEmpty(keyword)) {
                // If the adapter has a result header, the "no results" toast is shown; otherwise
                // the user is asked to pick a series from the list.
                if (searchAdapter.hasSearchResultHeader()){
                    ToastUtils.show("无“" + keyword + "”搜索结果");
                } else {
                    ToastUtils.show("请选择车系");
                }
            }
            // Moves the cursor to the end of the current text and keeps it visible.
            searchEdit.setSelection(getSearchText().length());
            searchEdit.setCursorVisible(true);
            // Returning false lets the default handling of the search action go on, while every
            // other action returns true and counts as consumed.
            return false;
        }

        return true;
    }

}
