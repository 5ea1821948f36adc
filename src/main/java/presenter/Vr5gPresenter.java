package presenter;

import com.ralvadex.carmodel.common.AutoCollector;
import com.ralvadex.carmodel.model.Sub5GModel;
import com.ralvadex.carmodel.view.fragment.VR5gFragment;

import java.util.HashMap;

/**
 * The 5G panorama tab's presenter: asks for the VR list (one unpaged list; the page shows the
 * series as tabs and the entries as rows).
 */
public class Vr5gPresenter extends AutoCollector<VR5gFragment> {

    public Vr5gPresenter(VR5gFragment view) {
        super(view);
    }

    /** The answer (a list of Vr5gListBean) reaches the page under {@code tag}. */
    public void requestData(String tag) {
        if (view == null) {
            return;
        }
        addDisposable(Sub5GModel.getsInstance().getVr5gList(tag, new HashMap<String, String>(), view));
    }
}
