package com.ralvadex.clues.view.activity;

import android.app.Activity;
import android.content.Intent;

/**
 * The loan page under the name the route table ("贷款页面") and the car screens open it by: the
 * page PriceLoanActivity2 holds. Its views are bound by PriceLoanActivity_ViewBinding.
 */
public class PriceLoanActivity extends PriceLoanActivity2 {

    public static Intent newIntent(Activity activity, String serialId) {
        Intent intent = new Intent(activity, PriceLoanActivity.class);
        intent.putExtra("serialId", serialId);
        return intent;
    }

    public static Intent newIntentWithCar(Activity activity, String serialId, String carId) {
        Intent intent = new Intent(activity, PriceLoanActivity.class);
        intent.putExtra("serialId", serialId);
        intent.putExtra("carId", carId);
        return intent;
    }
}
