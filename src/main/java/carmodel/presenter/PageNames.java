/*
 * Page names used as identifiers. One is a fixed literal; the other three come from activity
 * classes' simple names, so they change if those classes are renamed.
 */
package carmodel.presenter;

import com.ralvadex.carmodel.view.activity.CarModelSimpleParamActivity;
import com.ralvadex.carmodel.view.activity.CarParamActivity;
import com.ralvadex.carmodel.view.activity.CompareResultActivity;

public interface PageNames {
    String CAR_IMAGE_COMPARE_FRAGMENT = "CarImageCompareFragment";

    String COMPARE_RESULT_ACTIVITY = CompareResultActivity.class.getSimpleName();
    String CAR_PARAM_ACTIVITY = CarParamActivity.class.getSimpleName();
    String CAR_MODEL_SIMPLE_PARAM_ACTIVITY = CarModelSimpleParamActivity.class.getSimpleName();
}
