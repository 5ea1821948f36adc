package bdp;

import android.app.Activity;

import com.ralvadex.personalcenter.collection.model.CollectionPostData;

import java.util.List;

import common.CollectionSaver;

/** Where the interest pages' answers go when a page is left: kept, or sent. */
public class CollectionNavigator {

    private final CollectionSaver saver = new CollectionSaver();

    /** Leaving without finishing: the answers are kept on this device. */
    public void cacheSelections(List<CollectionPostData> selections, boolean defaultPage) {
        saver.save(selections, defaultPage);
    }

    /** Finishing: the answers are sent for the signed-in user (kept when nobody is signed in). */
    public void submitSelections(Activity activity, List<CollectionPostData> selections, boolean sync,
                                 boolean defaultPage) {
        saver.save(activity, selections, sync, defaultPage);
    }
}
