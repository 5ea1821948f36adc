package common;

import com.ralvadex.personalcenter.model.CarViolation;

/** A card of the user's own cars: its violations, making it the default car, deleting it. */
public interface MyCarContract {

    interface IMyCarView {
        boolean isActive();

        void setCardServiceData(CarViolation violation);

        void showLoading();

        void hideLoading();
    }
}
