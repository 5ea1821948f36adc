package com.ralvadex.carmodel.utils;

import android.content.Context;
import android.content.Intent;
import com.ralvadex.carmodel.view.activity.NearDealersActivity;
import com.ralvadex.carmodel.view.activity.NearDealersWithMapActivity;
import com.ralvadex.carmodel.view.activity.OfficialWebsiteActivity;

public class CarConsultHelper {
    public static Object consult(Context context, String arg1, String arg2, String arg3, String arg4, String arg5) {
        return null;
    }

    public static Intent createIntent(NearDealersActivity nearDealersActivity, String arg1, String arg2, int arg3) {
        return null;
    }

    public static Intent getCitySelectIntent(NearDealersWithMapActivity nearDealersWithMapActivity, String arg1, String arg2, int arg3) {
        return null;
    }

    public static void startConsult(Context context, String arg1, String arg2, String arg3, String arg4, String arg5, String arg6) {
    }

    public static void startConsult(OfficialWebsiteActivity officialWebsiteActivity, String arg1, String arg2, String arg3, String arg4, String arg5) {
    }
}
