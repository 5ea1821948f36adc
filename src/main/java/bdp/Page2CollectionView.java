package bdp;

import android.content.Context;

import com.ralvadex.personalcenter.collection.adapter.OnItemChangeListener;
import com.ralvadex.personalcenter.collection.model.GroupItem1;

import java.util.List;

/** The second interest page for someone without a car reading about cars (page 2 of the server's pages). */
public class Page2CollectionView extends GroupCollectionView {

    public Page2CollectionView(Context context, List<GroupItem1> groups, OnItemChangeListener listener) {
        super(context, groups, listener);
    }
}
