/*
 * Maps image category names to tab positions 0 to 4 for the car image fragment, and maps positions
 * back to names. Over those five values the two methods are inverses of each other.
 */
package carmodel.presenter;

import com.ralvadex.carmodel.common.BasePresenter;
import com.ralvadex.carmodel.view.fragment.CarImageFragment;

public class CarImageTypePresenter extends BasePresenter<CarImageFragment> {

    public CarImageTypePresenter(CarImageFragment view) {
        super(view);
    }

    public int parseImageType(String type) {
        if ("Image_Outward".equalsIgnoreCase(type)) {
            return 0;
        } else if ("Image_Inner_front".equalsIgnoreCase(type)) {
            return 1;
        } else if ("Image_Inner_behind".equalsIgnoreCase(type)) {
            return 2;
        } else if ("Image_Graphic".equalsIgnoreCase(type)) {
            return 3;
        } else if ("Image_Official".equalsIgnoreCase(type)) {
            return 4;
        }
        // Null and unknown names fall back to 0, the same result as Image_Outward. Matching
        // ignores case, so "image_graphic" gives 3.
        return 0;
    }

    public String toImageTypeName(int pos) {
        // Positions outside 0 to 4 give an empty string, not null. Passing that string to
        // parseImageType gives 0.
        String type = "";
        if (pos == 0) {
            type = "Image_Outward";
        } else if (pos == 1) {
            type = "Image_Inner_front";
        } else if (pos == 2) {
            type = "Image_Inner_behind";
        } else if (pos == 3) {
            type = "Image_Graphic";
        } else if (pos == 4) {
            type = "Image_Official";
        }
        return type;
    }
}
