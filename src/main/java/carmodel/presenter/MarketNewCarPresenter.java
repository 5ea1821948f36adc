package carmodel.presenter;

import com.ralvadex.carmodel.view.fragment.MarKetNewCarFragment;

public class MarketNewCarPresenter {
    public MarketNewCarPresenter(MarKetNewCarFragment marKetNewCarFragment) {
    }
}
