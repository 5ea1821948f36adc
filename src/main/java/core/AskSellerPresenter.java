package core;

import com.ralvadex.carmodel.common.AutoCollector;
import com.ralvadex.carmodel.widget.dialog.AskSellerDialogActivity;

/**
 * The sales advisers sheet's presenter: the sheet requests its advisers itself, so this only
 * holds the sheet for the page base.
 */
public class AskSellerPresenter extends AutoCollector<AskSellerDialogActivity> {

    public AskSellerPresenter(AskSellerDialogActivity view) {
        super(view);
    }
}
