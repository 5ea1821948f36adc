package common;

import com.ralvadex.personalcenter.model.PrizeData;

/**
 * Claiming a virtual prize to a mobile number confirmed by an SMS code.
 */
public interface VirtualPrizeContract {

    interface PrizeView {
        boolean isAlive();

        void showPrize(PrizeData prize);

        void startCountDown();

        void setGetCodeEnabled(boolean enabled);

        void finishWithTip();
    }
}
