/*
 * A card that shows how many drafts are stored and hides itself when there are none. A click opens
 * the draft box directly for a logged-in user, or after login otherwise. Callers invoke
 * refreshView after drafts change, because the count is read only at construction and on that
 * call.
 */
package com.ralvadex.personalcenter.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import common.AccountManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.personalcenter.R;
import com.ralvadex.personalcenter.R2;
import com.ralvadex.personalcenter.activity.DraftboxActivity;
import com.ralvadex.personalcenter.tools.DraftBoxManager;
import com.ralvadex.personalcenter.tools.LoginHelper;

public class DraftView extends RelativeLayout {

    @BindView(R2.id.tv_content)
    public TextView mTvContent;

    public DraftView(Context context) {
        super(context);
        initView(context);
    }

    public DraftView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public DraftView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        View view = ResourceUtils.inflate(context, R.layout.personcenter_view_draft, this, true);
        ButterKnife.bind(view);
        // Sets horizontal padding only: 24dp on the left and 20dp on the right.
        setPadding(ResourceUtils.dp(24.0F), 0, ResourceUtils.dp(20.0F), 0);
        setBackgroundDrawable(ResourceUtils.getDrawable(R.drawable.personcenter_common_card_bg));
        // Must run after binding, because it writes to mTvContent.
        refreshView();
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                AccountManager.trackDraftClick();
                if (LoginHelper.isLoggedIn()) {
                    DraftboxActivity.startDraftBox(getContext());
                } else {
                    // The view's context must be an Activity for this cast. The draft box opens
                    // only from the success callback.
                    LoginHelper.requireLogin((Activity) getContext(), new LoginHelper.UserSessionCallback<Intent>() {
                        @Override
                        public void onSuccess(Intent intent) {
                            DraftboxActivity.startDraftBox(getContext());
                        }
                    });
                }
            }
        });
    }

    public void refreshView() {
        int count = getDraftCount();
        // The whole card is GONE at zero drafts, but its text is still updated below.
        setVisibility(count > 0 ? VISIBLE : GONE);
        // The count is passed as a string into the format resource; for example, 3 drafts
        // substitutes "3".
        mTvContent.setText(String.format(ResourceUtils.getString(R.string.personcenter_deft_text_hint), String.valueOf(count)));
    }

    public int getDraftCount() {
        // Reads the manager's current list each time, so the result is never cached in this view.
        return DraftBoxManager.getInstance().getDrafts().size();
    }
}
