package bdp;

import android.content.Context;

import com.ralvadex.personalcenter.collection.adapter.OnItemChangeListener;
import com.ralvadex.personalcenter.collection.model.GroupItem1;

import java.util.List;

/** The second interest page for a car owner (page 3 of the server's pages). */
public class Page3CollectionView extends GroupCollectionView {

    public Page3CollectionView(Context context, List<GroupItem1> groups, OnItemChangeListener listener) {
        super(context, groups, listener);
    }
}
