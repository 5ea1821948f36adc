/*
 * Lists the user's delivery addresses and lets the user add or edit them, or pick one when the
 * screen is opened with a select key. An AddressPresenter loads the list and calls back
 * showAddressList, showLoadFailure or showNetError. These switch a PersonalLoading overlay between
 * empty, success, failure and error states, or fall back to a toast when rows are already shown.
 * Picking an address that has a district name returns it as JSON under the select key; picking one
 * without a district offers to complete it in SettingSaveAddressActivity. Results from the add and
 * edit screens trigger a reload, and adding is capped at ten addresses.
 */
package com.ralvadex.personalcenter.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import presenter.AddressListView;
import presenter.AddressPresenter;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.libcommon.tools.ToastUtils;
import com.ralvadex.libcommon.widgets.dialog.DialogBuilder;
import com.ralvadex.libcommon.widgets.dialog.DialogClickListener;
import com.ralvadex.libcommon.widgets.dialog.DialogItem;
import com.ralvadex.personalcenter.adapter.ReceiveAddressAdapter;
import com.ralvadex.personalcenter.base.BasePersonalCenterActivity;
import com.ralvadex.personalcenter.model.ReceiveAddressListInfo;
import com.ralvadex.personalcenter.widgets.PersonalLoading;
import com.ralvadex.personalcenter.widgets.RecycleViewDivider;
import com.ralvadex.personalcenter.widgets.supperadapter.ItemClickListener;
import com.google.gson.Gson;
import com.drarono.autofast.R;

import java.util.List;

/**
 * 收货地址
 *
 */
public class SettingReceiveAddressActivity extends BasePersonalCenterActivity implements AddressListView.AddressListCallback {

    @BindView(R.id.recycler)
    RecyclerView mRecycler;
    @BindView(R.id.ll_bottom)
    RelativeLayout mLlBottom;
    @BindView(R.id.cl_content)
    ViewGroup mClContent;

    /**
     * Request codes for SettingSaveAddressActivity. onActivityResult reloads with isAdd true after
     * an add and false after an edit.
     */
    public static final int REQUEST_CODE_ADD = 1;
    public static final int REQUEST_CODE_EDIT = 2;

    /**
     * Comes from createIntent. When it is null the screen only manages addresses, and row clicks
     * do nothing.
     */
    private String selectKey;
    private AddressPresenter addressPresenter;
    private ReceiveAddressAdapter adapter;
    private PersonalLoading loadingView;

    public static void start(Context context) {
        Intent starter = new Intent(context, SettingReceiveAddressActivity.class);
        context.startActivity(starter);
    }

    /**
     * The get_address_list extra carries the key under which the picked address is returned to the
     * caller.
     */
    public static Intent createIntent(Activity activity, String selectKey) {
        Intent intent = new Intent(activity, SettingReceiveAddressActivity.class);
        //选择的key
        intent.putExtra("get_address_list", selectKey);
        return intent;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.personcenter_activity_receive_address);
        ButterKnife.bind(this);
        readIntentExtras();
        initTitle();
        initRecycler();
        loadAddresses(false);
    }

    private void readIntentExtras() {
        Intent intent = getIntent();
        if (intent != null) {
            //选择的key
            selectKey = intent.getStringExtra("get_address_list");
        }
    }

    private void loadAddresses(boolean isAdd) {
        // A new presenter is made on each call, and the retry listener and onDestroy use whichever
        // one was made last.
        addressPresenter = new AddressPresenter(this);
        addressPresenter.loadAddresses(isAdd);
    }

    private void initRecycler() {
        // The overlay covers mClContent, and its retry reloads with isAdd false.
        loadingView = PersonalLoading.create(this, mClContent);
        loadingView.setOnRetryListener(new PersonalLoading.OnRetryListener() {
            @Override
            public void onRetry(PersonalLoading.Status status) {
                addressPresenter.loadAddresses(false);
            }
        });
        // Draws a one-unit divider between rows.
        mRecycler.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL, 1, ResourceUtils.getColor(R.color.personcenter_color_e6)));
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ReceiveAddressAdapter(this);
        mRecycler.setAdapter(adapter);
        adapter.setItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(View view, int viewType, int position) {
                // Rows are selectable only when a select key was given.
                if (selectKey != null) {
                    ReceiveAddressListInfo item = adapter.getItem(position);
                    // An address with an empty district name counts as incomplete and is not
                    // returned; the dialog offers to edit it instead.
                    if (TextUtils.isEmpty(item.getDistrictName())) {//地址为空地址
                        showDeleteDialog(position);
                    } else {
                        List<ReceiveAddressListInfo> data = adapter.getData();
                        ReceiveAddressListInfo addressListInfo = data.get(position);
                        // The whole ReceiveAddressListInfo is turned into JSON with Gson and
                        // returned under selectKey, and the screen then closes.
                        String content = new Gson().toJson(addressListInfo);
                        Intent data1 = new Intent();
                        data1.putExtra(selectKey, content);
                        setResult(RESULT_OK, data1);
                        finish();
                    }
                }
            }
        });
        adapter.setOnEditListener(new ReceiveAddressAdapter.OnEditListener() {
            @Override
            public void onEdit(int position, ReceiveAddressListInfo data) {
                // Opens the editor with request code EDIT and the row position.
                SettingSaveAddressActivity.startForEdit(SettingReceiveAddressActivity.this, data, REQUEST_CODE_EDIT, position);
            }
        });
    }

    private void showDeleteDialog(final int position) {
        DialogBuilder.create()
                .setTitle("请完善地址以保证收货")
                .setButtons(new DialogItem() {
                    @Override
                    public String text() {
                        return ResourceUtils.getString(R.string.personcenter_cancel);
                    }
                }, new DialogItem() {
                    @Override
                    public String text() {
                        return "去完善";
                    }

                    @Override
                    public DialogClickListener clickListener() {
                        return new DialogClickListener() {
                            @Override
                            public void onClick(Dialog dialog) {
                                // Opens the editor for the row whose position was captured when
                                // the dialog was shown, then dismisses the dialog.
                                SettingSaveAddressActivity.startForEdit(SettingReceiveAddressActivity.this, adapter.getItem(position), REQUEST_CODE_EDIT, position);
                                dialog.dismiss();
                            }
                        };
                    }

                }
        ).attachTo(this).show();
    }

    @Override
    public void showAddressList(List<ReceiveAddressListInfo> data, boolean isAdd) {
        // Example: an empty list shows the EMPTY overlay and paints the bottom bar white. A
        // non-empty list fills the adapter, sets SUCCESS and makes the bar transparent.
        if (data.size() == 0) {
            loadingView.setStatus(PersonalLoading.Status.EMPTY, "", "暂无收货地址", null);
            mLlBottom.setBackgroundColor(getResources().getColor(R.color.personcenter_white));
        } else {
            // isAdd is passed as it stands to the adapter's setDebugLog.
            adapter.setDebugLog(isAdd);
            adapter.setData(data);
            loadingView.setStatus(PersonalLoading.Status.SUCCESS);
            mLlBottom.setBackgroundColor(getResources().getColor(R.color.personcenter_transparent));
        }
    }

    @Override
    public void showLoadFailure() {
        // The full-screen failure with a retry label appears only when nothing is listed yet; with
        // rows already shown, a toast keeps them visible.
        if (adapter.getCount() == 0 && loadingView != null) {
            loadingView.setStatus(PersonalLoading.Status.FAILURE,
                    "",
                    ResourceUtils.getString(R.string.personcenter_get_list_address_failure),
                    "点击重试");
        } else {
            ToastUtils.show(ResourceUtils.getString(R.string.personcenter_get_list_address_failure));
        }
    }

    @OnClick({R.id.btn_add_address})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.btn_add_address) {//新建收货地址
            // Example: with 9 addresses the add screen opens; with 10 a toast reports the limit.
            if (adapter.getData().size() < 10) {
                SettingSaveAddressActivity.start(this, REQUEST_CODE_ADD);
            } else {
                ToastUtils.show(getString(R.string.personcenter_max_address));
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Without a result intent nothing reloads, whatever the result code; resultCode itself is
        // never checked.
        if (data == null) {
            return;
        }
        if (requestCode == REQUEST_CODE_ADD) {
            loadAddresses(true);
            // After an add, the overlay switches to SUCCESS and the bar turns transparent at once,
            // before the reload answers, which clears an earlier EMPTY state.
            loadingView.setStatus(PersonalLoading.Status.SUCCESS);
            mLlBottom.setBackgroundColor(getResources().getColor(R.color.personcenter_transparent));
        } else if (requestCode == REQUEST_CODE_EDIT) {
            loadAddresses(false);
        }
    }

    private void initTitle() {
        titleStyle().builder()
                .setTitle(ResourceUtils.getString(R.string.personcenter_title_receive_address))
                .attachBottomView(mLlBottom);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home button closes the screen without setting a result.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void showNetError() {
        // Same rule as showLoadFailure: the ERROR overlay appears only when the list is empty, and
        // otherwise a toast is shown.
        if (adapter.getCount() == 0 && loadingView != null) {
            loadingView.setStatus(PersonalLoading.Status.ERROR);
        } else {
            ToastUtils.show(ResourceUtils.getString(R.string.personcenter_login_error_net));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches the presenter made by the latest loadAddresses call.
        addressPresenter.detach();
    }
}
