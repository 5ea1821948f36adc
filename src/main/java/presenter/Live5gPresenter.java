package presenter;

import com.ralvadex.carmodel.common.AutoCollector;
import com.ralvadex.carmodel.model.Sub5GModel;
import com.ralvadex.carmodel.view.fragment.Live5gFragment;

import java.util.HashMap;

/**
 * The 5G live tab's presenter: asks for the live list (one unpaged list).
 */
public class Live5gPresenter extends AutoCollector<Live5gFragment> {

    public Live5gPresenter(Live5gFragment view) {
        super(view);
    }

    /** The answer (a list of Live5gListBean) reaches the page under {@code tag}. */
    public void requestLiveList(String tag) {
        if (view == null) {
            return;
        }
        addDisposable(Sub5GModel.getsInstance().getLive5gList(tag, new HashMap<String, String>(), view));
    }
}
