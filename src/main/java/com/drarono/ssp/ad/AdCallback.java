package com.drarono.ssp.ad;

import com.drarono.ssp.ad.bean.AdBean;
import java.util.List;

public interface AdCallback {
    void onAdFailed(int intValue, String arg1);

    void onAdLoaded(int intValue, List<AdBean> list);

    void onError(int intValue, String arg1);

    void onFailed(int intValue, String arg1);

    void onFailure(int intValue, String arg1);

    void onSuccess(int intValue, List<AdBean> list);
}
