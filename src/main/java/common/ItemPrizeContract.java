package common;

import com.ralvadex.personalcenter.model.PrizeData;

/**
 * Claiming a goods prize with a delivery address.
 */
public interface ItemPrizeContract {

    interface View {
        boolean isActive();

        void showPrize(PrizeData data);

        void onSubmitSuccess();
    }
}
