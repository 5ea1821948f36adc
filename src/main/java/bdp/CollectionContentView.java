package bdp;

import android.view.View;

import com.ralvadex.personalcenter.collection.model.CollectionPostData;
import com.ralvadex.personalcenter.collection.model.GroupItem1;

import java.util.List;

/** The content of the second interest page: its view, what is picked, and whether enough is. */
public interface CollectionContentView {

    View getView();

    /** The picked choices by group (each group with only its picked choices). */
    List<GroupItem1> getSelectionData();

    /** The answers as they are saved. */
    List<CollectionPostData> getSelections();

    /** Every group has a pick. */
    boolean isSelected();
}
