/*
 * Shows a fixed page from its layout under a titled bar whose left button closes it. The shown
 * code reads no extras and keeps no state.
 */
package com.ralvadex.clues.view.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.ralvadex.clues.R;
import com.ralvadex.libcommon.BPBaseActivity;

/**
 * What a test-drive booking brings the user, opened from the booking rows' "试驾权益" link.
 */
public class CluesDriverTestAvtivity extends BPBaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.clues_activity_driver_test);
        // titleStyle is inherited from BPBaseActivity, and finish returns to the screen that
        // opened this page.
        titleStyle().setTitle(getString(R.string.clues_driver_test_title)).setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
