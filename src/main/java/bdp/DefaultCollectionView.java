package bdp;

import android.content.Context;

import com.ralvadex.personalcenter.collection.adapter.OnItemChangeListener;
import com.ralvadex.personalcenter.collection.model.CollectInfo;

import common.CollectInfoManager;

/** The second interest page when nothing more specific fits: the groups of the server's page 2. */
public class DefaultCollectionView extends GroupCollectionView {

    public DefaultCollectionView(Context context, OnItemChangeListener listener) {
        super(context, groups(), listener);
    }

    private static java.util.List<com.ralvadex.personalcenter.collection.model.GroupItem1> groups() {
        CollectInfo info = CollectInfoManager.getInstance().getCollectInfo();
        return info == null ? null : info.getPage2();
    }
}
