/*
 * Shows the privacy-protocol checkbox row at the bottom of the clue form and relays its events.
 * Link taps open a web page. Each check change is reported to ClueTracker with the bound series id
 * and then forwarded to the callback. bindData stores the context, callback and series id that the
 * protocol listener reads later, so it must be called before the user touches the checkbox.
 */
package com.ralvadex.clues.widget;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import bdp.ClueItemCallback;

import com.ralvadex.clues.R;
import com.ralvadex.clues.bean.CluesUserInfo;
import com.ralvadex.clues.utils.ClueTracker;
import com.ralvadex.libcommon.webview.BPWebViewActivity;

import zenderio.github.commoncm.widget.FormProtocolCheckBox;

public class CluesCommitTipsItemView extends LinearLayout {

    Context context;
    private View rootView;
    private ClueItemCallback listener;
    private String serialId;
    private FormProtocolCheckBox protocolCheckBox;

    public CluesCommitTipsItemView(Context context) {
        this(context, null);
    }

    public CluesCommitTipsItemView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CluesCommitTipsItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        rootView = View.inflate(getContext(), R.layout.clues_confrim_bottom_item, this);
        protocolCheckBox = (FormProtocolCheckBox) rootView.findViewById(R.id.carmodel_fpcb_protocol);
    }

    public void bindData(final Context context, CluesUserInfo info, final ClueItemCallback listener) {
        this.context = context;
        this.listener = listener;
        if (info != null) {
            // With a null info, serialId keeps its previous value, which may still be null, and
            // that is the value the tracker receives.
            serialId = info.serialId;
        }
        protocolCheckBox.bindPrivacyProtocol(new FormProtocolCheckBox.OnProtocolActionListener() {

            @Override
            public void onLinkClick(View v, String url) {
                // The cast requires the context given to bindData to be an Activity; any other
                // Context throws ClassCastException on the first link tap.
                BPWebViewActivity.open((Activity) CluesCommitTipsItemView.this.context, url);
            }

            @Override
            public void onProtocolCheckedChanged(View v, boolean isChecked) {
                if (isChecked) {
                    ClueTracker.track("yinsixieyigouxuan", serialId, "car_model");
                } else {
                    ClueTracker.track("yinsixieyiquxiaogouxuan", serialId, "car_model");
                }
                if (CluesCommitTipsItemView.this.listener != null) {
                    CluesCommitTipsItemView.this.listener.onProtocolChecked(isChecked);
                }
            }
        });
    }


}
