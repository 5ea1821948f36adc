package core;

/** The car-coupon page: its picture, claiming the coupon and the answer dialog. */
public interface CouponObtainContract {

    interface CouponView {
        boolean isAlive();

        void showImage(String url);

        void showDialog(String title, String message);

        void onObtainSuccess();
    }

    interface CouponPresenter {
        void start();

        void obtainCoupon(int number, String cityId, int couponId, String mobile, String userName);
    }
}
