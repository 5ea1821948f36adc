package presenter;

import com.ralvadex.carmodel.common.AutoCollector;
import com.ralvadex.carmodel.view.activity.NR5gActivity;

/**
 * The 5G page's presenter: the page only holds its two tabs (each loads its own list), so this
 * only holds the page for the page base.
 */
public class NR5gPresenter extends AutoCollector<NR5gActivity> {

    public NR5gPresenter(NR5gActivity view) {
        super(view);
    }
}
