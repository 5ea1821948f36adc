/*
 * Converts between video type names and the tab indices 0 to 2 of a car video fragment.
 */
package carmodel.presenter;

import com.ralvadex.carmodel.common.BasePresenter;
import com.ralvadex.carmodel.view.fragment.CarVideoFragment;

public class CarVideoPresenter extends BasePresenter<CarVideoFragment> {
    public CarVideoPresenter(CarVideoFragment carVideoFragment) {
        super(carVideoFragment);
    }

    /**
     * Matching is case-insensitive. A null or unknown name yields 0, the same as Video_Outward, so
     * the result is always 0, 1 or 2.
     */
    public int videoTypeToIndex(String vType) {
        int index = 0;
        if ("Video_Outward".equalsIgnoreCase(vType)) {
            index = 0;
        } else if ("Video_Inner_front".equalsIgnoreCase(vType)) {
            index = 1;
        } else if ("Video_Inner_behind".equalsIgnoreCase(vType)) {
            index = 2;
        }

        return index;
    }

    /**
     * The inverse of videoTypeToIndex; any index outside 0 to 2 gives an empty string.
     */
    public String indexToVideoType(int index) {
        String type;
        if (index == 0) {
            type = "Video_Outward";
        } else if (index == 1) {
            type = "Video_Inner_front";
        } else if (index == 2) {
            type = "Video_Inner_behind";
        } else {
            type = "";
        }

        return type;
    }
}
