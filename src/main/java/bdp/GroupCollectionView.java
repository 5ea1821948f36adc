/*
 * Builds one scrolling column. For each group it adds a title and a three-column grid whose
 * ContentAdapter holds that group's choices, and the one listener goes to every adapter. adapters
 * is filled in the same order as groups, so index i pairs a group with its adapter.
 * getSelectionData walks both lists by that index, getSelections turns its result into
 * comma-joined texts, and isSelected asks every adapter.
 */
package bdp;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.personalcenter.R;
import com.ralvadex.personalcenter.collection.adapter.CollectionItemLayout;
import com.ralvadex.personalcenter.collection.adapter.ContentAdapter;
import com.ralvadex.personalcenter.collection.adapter.OnItemChangeListener;
import com.ralvadex.personalcenter.collection.model.CollectionData;
import com.ralvadex.personalcenter.collection.model.CollectionPostData;
import com.ralvadex.personalcenter.collection.model.GroupItem1;

import java.util.ArrayList;
import java.util.List;

/**
 * Groups of choices, each a heading over a three-column grid (the second interest page's pages 2
 * and 3 and its default page).
 */
public class GroupCollectionView implements CollectionContentView {

    private final ScrollView root;
    private final List<GroupItem1> groups;
    private final List<ContentAdapter> adapters = new ArrayList<>();

    public GroupCollectionView(Context context, List<GroupItem1> groups, OnItemChangeListener listener) {
        // Null groups become an empty list, which gives an empty ScrollView and makes isSelected
        // false.
        this.groups = groups == null ? new ArrayList<>() : groups;
        root = new ScrollView(context);
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        // The same 20 dp is used for the column's sides and bottom and for the top of every title.
        int pad = ResourceUtils.dp(20.0F);
        column.setPadding(pad, 0, pad, pad);
        root.addView(column);
        for (GroupItem1 group : this.groups) {
            TextView title = new TextView(context);
            title.setText(group.getTitle());
            title.setTextSize(16);
            title.setPadding(0, pad, 0, ResourceUtils.dp(10.0F));
            column.addView(title);
            RecyclerView grid = new RecyclerView(context);
            grid.setLayoutManager(new GridLayoutManager(context, 3));
            // Nested scrolling is off so each grid moves with the outer ScrollView instead of
            // scrolling on its own.
            grid.setNestedScrollingEnabled(false);
            ContentAdapter adapter = new ContentAdapter(context, group.getContent(),
                    new CollectionItemLayout<>(R.layout.personcenter_adapter_collect_text));
            adapter.setOnItemClickListener(listener);
            grid.setAdapter(adapter);
            // Kept in step with groups; getSelectionData pairs the two lists by index.
            adapters.add(adapter);
            column.addView(grid);
        }
    }

    @Override
    public View getView() {
        return root;
    }

    @Override
    public List<GroupItem1> getSelectionData() {
        // Groups with nothing selected are left out. Each kept copy carries its group's title and
        // type and only the selected items, put into a new list.
        List<GroupItem1> result = new ArrayList<>();
        for (int i = 0; i < groups.size(); i++) {
            ContentAdapter adapter = adapters.get(i);
            if (!adapter.hasSelection()) {
                continue;
            }
            GroupItem1 picked = new GroupItem1();
            picked.setTitle(groups.get(i).getTitle());
            picked.setType(groups.get(i).getType());
            picked.setContent(new ArrayList<>(adapter.getSelectedItems()));
            result.add(picked);
        }
        return result;
    }

    @Override
    public List<CollectionPostData> getSelections() {
        List<CollectionPostData> result = new ArrayList<>();
        for (GroupItem1 group : getSelectionData()) {
            // Selected items with texts "A" and "B" give "A,B", and a single item gives its text
            // alone.
            StringBuilder sb = new StringBuilder();
            for (CollectionData data : group.getContent()) {
                if (sb.length() > 0) {
                    sb.append(",");
                }
                sb.append(data.getText());
            }
            result.add(new CollectionPostData().setTitle(group.getTitle()).setContent(sb.toString()));
        }
        return result;
    }

    @Override
    public boolean isSelected() {
        // A page with no groups counts as not selected.
        if (adapters.isEmpty()) {
            return false;
        }
        // Every group must have at least one selection, so one empty group makes the result false.
        for (ContentAdapter adapter : adapters) {
            if (!adapter.hasSelection()) {
                return false;
            }
        }
        return true;
    }
}
