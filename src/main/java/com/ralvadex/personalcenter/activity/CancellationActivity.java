/*
 * Lists the terms for cancelling the account and lets the user go on to the SMS check only after
 * the server has returned a token. onCreate builds the list and a disabled next button, then
 * loadAgreement fetches the agreement for the logged-in user. On success it keeps the token and
 * fills the rows, starting with two empty rows that the adapter fills with the notice and title
 * texts. The pending request is disposed in onDestroy.
 */
package com.ralvadex.personalcenter.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.libcommon.tools.SchedulerUtils;
import com.ralvadex.libcommon.tools.ToastUtils;
import com.ralvadex.personalcenter.R;
import com.ralvadex.personalcenter.adapter.CancellationAdapter;
import com.ralvadex.personalcenter.base.BasePersonalCenterActivity;
import com.ralvadex.personalcenter.model.CancelAgreement;
import com.ralvadex.personalcenter.model.PersonalCenterApi;
import com.ralvadex.personalcenter.tools.LoginHelper;
import com.ralvadex.personalcenter.widgets.supperadapter.ItemTypeSupport;

import java.util.ArrayList;
import java.util.List;

import carmodel.presenter.RetrofitProvider;
import io.reactivex.disposables.Disposable;

/**
 * The terms of cancelling the account (from the account settings): a notice, a title and the
 * server's terms; "申请注销" goes on to the SMS check (PhoneVerifyActivity) with the terms' token.
 */
public class CancellationActivity extends BasePersonalCenterActivity {

    /**
     * View types for the two leading text rows and for the server's term rows; getItemViewType
     * picks one by position alone.
     */
    private static final int TYPE_HEADING = 1;
    private static final int TYPE_TERM = 2;

    private CancellationAdapter adapter;
    private TextView nextView;
    private String token;
    private Disposable request;

    public static void start(Context context) {
        context.startActivity(new Intent(context, CancellationActivity.class));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.personcenter_activity_cancellation);
        titleStyle().setTitle(getString(R.string.personcenter_account_cancel));
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        nextView = (TextView) findViewById(R.id.tv_next);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CancellationAdapter(this, new ItemTypeSupport<CancelAgreement.Content>() {
            @Override
            public int getLayoutId(int viewType) {
                return R.layout.personcenter_item_cancel_agreement;
            }

            @Override
            public int getViewTypeCount() {
                return 2;
            }

            @Override
            public int getItemViewType(int position, CancelAgreement.Content item) {
                // Positions 0 and 1 are the placeholder rows added in loadAgreement. With three
                // server terms, for example, positions 2 to 4 are TYPE_TERM.
                return position < 2 ? TYPE_HEADING : TYPE_TERM;
            }
        });
        adapter.setTexts(getString(R.string.personcenter_cancel_notice), getString(R.string.personcenter_cancel_terms_title));
        recyclerView.setAdapter(adapter);
        // The button stays disabled until a non-null token arrives. The click handler checks the
        // token again, so a tap before loading does nothing.
        nextView.setEnabled(false);
        nextView.setOnClickListener(v -> {
            if (token != null) {
                PhoneVerifyActivity.startCancellation(this, token);
                // Finishing here takes the terms page off the back stack once verification starts.
                finish();
            }
        });
        loadAgreement();
    }

    private void loadAgreement() {
        // A failed request only shows a network toast, so the list stays empty and the button
        // stays disabled.
        request = RetrofitProvider.createService(PersonalCenterApi.class).getCancelAgreement(LoginHelper.getUserId())
                .compose(SchedulerUtils.<HttpResult<CancelAgreement>>applySchedulers())
                .subscribe(result -> {
                    // A null result or null data returns without a message, leaving the page as it
                    // was built.
                    CancelAgreement agreement = result == null ? null : result.data;
                    if (agreement == null) {
                        return;
                    }
                    token = agreement.token;
                    List<CancelAgreement.Content> rows = new ArrayList<>();
                    // Two empty Content objects fill the heading positions so that the server's
                    // terms start at position 2, where getItemViewType expects them.
                    rows.add(new CancelAgreement.Content());
                    rows.add(new CancelAgreement.Content());
                    if (agreement.contents != null) {
                        rows.addAll(agreement.contents);
                    }
                    adapter.replaceAll(rows);
                    nextView.setEnabled(token != null);
                }, e -> ToastUtils.show(getString(R.string.personcenter_login_error_net)));
    }

    @Override
    protected void onDestroy() {
        // Disposing stops a late response from touching the adapter and views after the activity
        // is gone.
        if (request != null) {
            request.dispose();
        }
        super.onDestroy();
    }
}
