package com.drarono.ssp.ad;

import com.drarono.ssp.ad.bean.AdBean;
import java.util.List;

public interface AdCallback {
    void onAdFailed(int arg0, String arg1);

    void onAdLoaded(int arg0, List<AdBean> list);

    void onError(int arg0, String arg1);

    void onFailed(int arg0, String arg1);

    void onFailure(int arg0, String arg1);

    void onSuccess(int arg0, List<AdBean> list);
}
