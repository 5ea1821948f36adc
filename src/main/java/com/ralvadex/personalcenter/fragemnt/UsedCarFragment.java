/*
 * Shows a static used-car page. The constructor sets the page title, and onCreateView only
 * inflates a layout, with no view binding or data loading.
 */
package com.ralvadex.personalcenter.fragemnt;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.personalcenter.R;
import com.ralvadex.personalcenter.base.BasePersonCenterFragment;

public class UsedCarFragment extends BasePersonCenterFragment {
    public static BasePersonCenterFragment newInstance() {
        return new UsedCarFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return ResourceUtils.inflate(R.layout.personcenter_fragment_used_car, container, false);
    }

    public UsedCarFragment() {
        // The title is set in the constructor, so it exists before any view is created.
        setPageTitle("二手车");
    }
}
