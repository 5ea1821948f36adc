/*
 * Lets the user reorder the home tabs, move them between a shown list and an "other" list, or pick
 * one, and returns the outcome to the caller. createIntent packs both lists and a start position
 * into a serializable TabConfig. onCreate first runs loadTabs, which fills the live lists and
 * keeps deep copies of them as a baseline, then builds a four-column grid. The grid's adapter and
 * its drag callback are handed the same live lists. finish compares the live lists with the
 * baseline; on a difference it stores a HomeTabs result, and it always adds the selected tab when
 * there is one.
 */
package com.ralvadex.news.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;
import android.widget.TextView;

import com.ralvadex.carmodel.adapter.CollectionUtils;
import com.ralvadex.news.R;
import com.ralvadex.news.adapter.sort.DragViewHolder;
import com.ralvadex.news.adapter.sort.ItemDragHelperCallback;
import com.ralvadex.news.adapter.sort.NewTabSortAdapter;
import com.ralvadex.news.base.BaseNewsFragmentActivity;
import com.ralvadex.news.model.HomeTabs;
import com.ralvadex.news.model.TabBean;
import com.ralvadex.news.model.TabConfig;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 列表排序
 */
public class NewTabSortActivity extends BaseNewsFragmentActivity implements View.OnClickListener, DragViewHolder {

    private RecyclerView recyclerView;
    private NewTabSortAdapter adapter;
    private TextView editButton;
    private TabBean selectedTab;

    /**
     * Live lists handed by reference to the adapter (and tabs also to the drag callback), so edits
     * they make to these lists are what finish compares against originalTabs and
     * originalOtherTabs.
     */
    List<TabBean> tabs = new ArrayList<>();
    List<TabBean> otherTabs = new ArrayList<>();
    List<TabBean> originalTabs = new ArrayList<>();
    List<TabBean> originalOtherTabs = new ArrayList<>();

    public boolean editing = false;

    /**
     * One intent reused by saveResult and finish, so extras from both calls accumulate and the
     * last setResult sends everything set so far.
     */
    public Intent resultIntent = new Intent();

    /**
     * position is an index into tabs; it is stored as "currentPosition" and only picks a selected
     * tab if it is below tabs.size().
     */
    public static Intent createIntent(Context context, List<TabBean> tabs, List<TabBean> otherTabs,int position) {
        Intent intent = new Intent(context, NewTabSortActivity.class);
        Bundle bundle = new Bundle();
        TabConfig config = new TabConfig();
        config.newHometabs = new HomeTabs();
        config.newHometabs.tabs = tabs;
        config.newHometabs.otherTabs = otherTabs;
        bundle.putSerializable("tabConfig", config);
        bundle.putInt("currentPosition",position);
        intent.putExtras(bundle);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.news_activity_new_tab_sort);
        loadTabs();
        initViews();
    }

    private void loadTabs() {
        Intent intent = getIntent();
        TabConfig tabConfig = (TabConfig) intent.getSerializableExtra("tabConfig");

        tabs.clear();
        tabs.addAll(tabConfig.newHometabs.tabs);

        otherTabs.clear();
        otherTabs.addAll(tabConfig.newHometabs.otherTabs);

        // Deep copies keep the baseline apart from the live TabBean objects, so edits to the live
        // lists do not change the values finish compares against; if a copy throws, the stack
        // trace is printed and the baseline keeps only what was added before.
        try {
            originalTabs.addAll(TabConfig.deepCopy(tabs));
            originalOtherTabs.addAll(TabConfig.deepCopy(otherTabs));
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        int currentPosition = intent.getIntExtra("currentPosition",0);
        // Example: with 3 tabs, position 2 selects the third tab, while position 3 leaves
        // selectedTab null, so finish sets no selection.
        if (!CollectionUtils.isEmpty(tabs) && tabs.size() > currentPosition) {
            selectedTab = tabs.get(currentPosition);
        }


    }

    private void initViews() {
        setupViews();
    }

    private void setupViews() {
        editButton = (TextView) findViewById(R.id.news_edit);
        editButton.setOnClickListener(this);
        findViewById(R.id.news_back).setOnClickListener(this);

        recyclerView = (RecyclerView) findViewById(R.id.news_rlv);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
        recyclerView.setLayoutManager(gridLayoutManager);
        // The drag callback gets the same tabs list the adapter holds, so both work on one list.
        ItemDragHelperCallback callback = new ItemDragHelperCallback(tabs);
        ItemTouchHelper helper = new ItemTouchHelper(callback);
        helper.attachToRecyclerView(recyclerView);
        adapter = new NewTabSortAdapter(this, helper, tabs, otherTabs, this, recyclerView);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                int viewType = adapter.getItemViewType(position);
                // view types 1 and 3 take a single column, all others the full row
                return viewType == 1 || viewType == 3 ? 1 : 4;
            }
        });
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new NewTabSortAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // position indexes tabs directly; the picked tab becomes selectedTab and finish
                // returns it.
                selectedTab = tabs.get(position);
                finish();
            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (R.id.news_edit == id) {
            toggleEditMode();
        } else if (R.id.news_back == id) {
            finish();
        }
    }

    /**
     * Flips editing, swaps the button label between its two texts and passes the new state to the
     * adapter; the null checks let this run before setupViews has set the fields.
     */
    public void toggleEditMode() {
        if (editing) {
            if (editButton != null) {
                editButton.setText("编辑");
            }
            editing = false;
        } else {
            if (editButton != null) {
                editButton.setText("完成");
            }
            editing = true;
        }
        if (this.adapter != null) {
            this.adapter.setEditMode(editing);
        }
    }

    @Override
    public void finish() {
        // A change is a size difference or the first index where equals fails, e.g. [A,B,C]
        // against [A,C,B] differs at index 1. The two lists are checked separately, so saveResult
        // can run twice, which rewrites the same extras.
        if (tabs != null && originalTabs != null) {
            if (tabs.size() == originalTabs.size()) {
                for (int i = 0; i < tabs.size(); i++) {
                    if (!tabs.get(i).equals(originalTabs.get(i))) {
                        saveResult();
                        break;
                    }
                }
            } else {
                saveResult();
            }
            if (otherTabs.size() == originalOtherTabs.size()) {
                for (int i = 0; i < otherTabs.size(); i++) {
                    if (!otherTabs.get(i).equals(originalOtherTabs.get(i))) {
                        saveResult();
                        break;
                    }
                }
            } else {
                saveResult();
            }
        }
        // Runs even when nothing changed, so a plain pick returns RESULT_OK with "selectPosition",
        // which holds the TabBean itself, not an index.
        if (selectedTab != null) {
            resultIntent.putExtra("selectPosition", selectedTab);
            setResult(RESULT_OK, resultIntent);
        }
        super.finish();
    }

    /**
     * Wraps the live lists, not copies, into a HomeTabs stored as "result".
     */
    private void saveResult() {
        HomeTabs homeTabs = new HomeTabs();
        homeTabs.tabs = tabs;
        homeTabs.otherTabs = otherTabs;
        resultIntent.putExtra("result", homeTabs);
        if(selectedTab != null){
            resultIntent.putExtra("selectPosition", selectedTab);
        }
        setResult(RESULT_OK, resultIntent);
    }

    @Override
    public void onDragStart() {
        if (editButton != null) {
            boolean isEditing = editing;
        }
    }

    @Override
    public void onDragEnd() {
        if (editButton != null) {
            boolean isEditing = editing;
        }
    }
}
