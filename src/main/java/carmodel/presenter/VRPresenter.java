package carmodel.presenter;

import com.ralvadex.carmodel.common.BasePresenter;

/**
 * The VR tabs of a series (outside, inside): tab index and tag one to one.
 */
public class VRPresenter extends BasePresenter<RequestListener> {
    /** The tags of the tabs, in tab order. */
    private static final String[] TAGS = {"Vr_Outward", "Vr_Inner"};

    public VRPresenter(RequestListener view) {
        super(view);
    }

    /** The tab of a tag; an unknown tag gives the first tab. */
    public int getTabIndex(String tag) {
        for (int i = 0; i < TAGS.length; i++) {
            if (TAGS[i].equalsIgnoreCase(tag)) {
                return i;
            }
        }
        return 0;
    }

    /** The tag of a tab; an index out of range gives "". */
    public String getTabTag(int index) {
        return index >= 0 && index < TAGS.length ? TAGS[index] : "";
    }
}
