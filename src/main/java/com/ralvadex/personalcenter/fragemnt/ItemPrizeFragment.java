/*
 * Shows the prize won for a task and collects a delivery address and a note, then submits them
 * through ItemPrizePresenter. onActivityCreated runs initData, which creates the presenter and
 * requests the prize only when taskId and source are both nonzero; it also adds a character
 * counter and a 200-character cap to the note field, and prefills a locally stored address.
 * Tapping the address row opens SettingReceiveAddressActivity and shows the address it returns.
 * The presenter calls back showPrize, which keeps prizeData for the gid sent on commit, and
 * onSubmitSuccess, which opens the tip screen and finishes the host activity.
 */
package com.ralvadex.personalcenter.fragemnt;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import carmodel.presenter.ResultConsumer;
import common.ItemPrizeContract;
import common.ItemPrizePresenter;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralvadex.libcommon.tools.ActivityResultHelper;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.libcommon.tools.StringUtils;
import com.ralvadex.libcommon.tools.ToastUtils;
import com.ralvadex.personalcenter.activity.ReceiveAwardTipActivity;
import com.ralvadex.personalcenter.activity.SettingReceiveAddressActivity;
import com.ralvadex.personalcenter.base.BasePersonCenterFragment;
import com.ralvadex.personalcenter.model.PrizeData;
import com.ralvadex.personalcenter.model.ReceiveAddressListInfo;
import com.ralvadex.personalcenter.tools.LoginHelper;
import com.google.gson.Gson;
import com.sudi.route.annotation.IntentParam;
import com.drarono.autofast.R;
import carmodel.presenter.ImageLoader;

public class ItemPrizeFragment extends BasePersonCenterFragment  implements ItemPrizeContract.View {
    /**
     * Passed as the extra key to SettingReceiveAddressActivity.createIntent and also used to read
     * the result Intent, so both ends must use the same string.
     */
    private static final String ADDRESS_KEY = "param_key_address";
    private static final int MAX_TIP_LENGTH = 200;
    /**
     * The view fields are assigned by ItemPrizeFragment_ViewBinding and set back to null by its
     * unbind.
     */
    @BindView(R.layout.carmodel_fragment_serial_list)
    ImageView mIvAddress;
    @BindView(R.layout.carmodel_view_buy_header)
    TextView mTvAddressHint;
    @BindView(R.layout.carmodel_item_car_pick_style)
    LinearLayout mLlAddress;
    @BindView(R.layout.carmodel_view_simple_serial)
    TextView mTvName;
    @BindView(R.layout.clues_activity_dealer_select)
    TextView mTvPhone;
    @BindView(R.layout.carmodel_view_blank_length)
    TextView mTvAddress;
    @BindView(R.layout.clues_activity_dealers_list)
    TextView mTvPrizeName;
    @BindView(R.layout.carmodel_invoice_live_rcv)
    ImageView mIvPrize;
    @BindView(R.layout.carmodel_car_seller_image_layout)
    EditText mEtTips;
    @BindView(R.layout.clues_activity_query_price_success)
    TextView mTvTipNum;
    @BindView(R.layout.carmodel_view_introduce_head_content)
    TextView mTvCommit;
    /**
     * Filled from the arguments by ItemPrizeFragment$$ActivityRouter$$ParamInjector; a value of 0
     * makes initData do nothing.
     */
    @IntentParam(key = "taskId")
    int taskId;
    @IntentParam(key ="source")
    int source;
    private ItemPrizePresenter presenter;
    /**
     * Set by showPrize and null until the prize arrives; while it is null, commit sends a gid of
     * -1.
     */
    private PrizeData prizeData;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflateAndBind(inflater, com.ralvadex.personalcenter.R.layout.personcenter_fragment_item_prize,container,false);
    }

    /**
     * Both values are stored as ints under the same keys the param injector reads, so the injector
     * takes its Integer branch for them.
     */
    public static Fragment newInstance(int taskId,int source){
        Fragment fragment = new ItemPrizeFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("taskId",taskId);
        bundle.putInt("source",source);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initData();
    }


    private void initData() {
        // Both ids must be nonzero. Otherwise no presenter is created, no prize is requested, and
        // the note field gets no counter and no length cap.
        if (taskId != 0 && source != 0){
            presenter = new ItemPrizePresenter(this);
            presenter.loadPrize(taskId,source);
            mEtTips.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Shows the note's current character count, which the filter below keeps at
                    // 200 or less.
                    mTvTipNum.setText(String.valueOf(mEtTips.getText().toString().length()));
                }
            });
            mEtTips.setFilters(new InputFilter[]{new InputFilter() {
                @Override
                public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                    // kept is the length of dest after the replaced range is removed. For example,
                    // with 195 characters and 10 pasted at the end, kept is 195 and 205 > 200, so
                    // only the first 5 pasted characters are kept. If kept is already 200, the
                    // input is dropped. Returning null accepts the input unchanged.
                    int kept = dest.toString().length() - (dend - dstart);
                    if (kept + (end - start) > MAX_TIP_LENGTH) {
                        if (kept >= MAX_TIP_LENGTH) {
                            return "";
                        }
                        return source.toString().substring(start, start + MAX_TIP_LENGTH - kept);
                    } else {
                        return null;
                    }
                }
            }});
            // A locally stored address prefills the receiver views; with none, those views are
            // left as the layout defines them.
            ReceiveAddressListInfo receiveAddressListInfo = LoginHelper.getReceiveAddress();
            if (receiveAddressListInfo != null) { // 本地储存过收货地址信息的情况
                showAddress(receiveAddressListInfo);
            }
        }
    }

    @SuppressLint("CheckResult")
    @OnClick(2131493118)
    public void onAddressClick(View view) {
        // Opens the address picker and handles the Intent it returns. Gson decodes the JSON extra
        // into ReceiveAddressListInfo before it is shown.
        ActivityResultHelper.startForResult(getParentActivity(),SettingReceiveAddressActivity.createIntent(getParentActivity(), ADDRESS_KEY))
                .subscribe(new ResultConsumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        handleResult((Intent) o);
                    }

                    public void handleResult(Intent intent) throws Exception {
                        showAddressViews();
                        String jsonAddress = intent.getStringExtra(ADDRESS_KEY);
                        Gson gson = new Gson();
                        ReceiveAddressListInfo receiveAddressListInfo = gson.fromJson(jsonAddress, ReceiveAddressListInfo.class);
                        showAddress(receiveAddressListInfo);
                    }
                }, new ResultConsumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        handleError((Throwable) o);
                    }

                    // errors are ignored
                    public void handleError(Throwable e) throws Exception {

                    }
                });
    }

    public void showAddress(ReceiveAddressListInfo receiveAddressListInfo) {
        // City and street are joined with two spaces into one line; showAddressViews then replaces
        // the placeholder icon and hint with the receiver details.
        mTvAddress.setText(receiveAddressListInfo.getCityName() + "  " + receiveAddressListInfo.getAddress());
        mTvName.setText(receiveAddressListInfo.getReceiverName());
        mTvPhone.setText(receiveAddressListInfo.getReceiverMobile());
        showAddressViews();
    }

    private void showAddressViews() {
        mIvAddress.setVisibility(View.GONE);
        mTvAddressHint.setVisibility(View.GONE);
        mTvName.setVisibility(View.VISIBLE);
        mTvPhone.setVisibility(View.VISIBLE);
        mTvAddress.setVisibility(View.VISIBLE);
    }

    @OnClick(2131493394)
    public void onCommitClick(View view){
        String name = mTvName.getText().toString();
        String phone = mTvPhone.getText().toString();
        String address = mTvAddress.getText().toString();
        String tip = mEtTips.getText().toString();
        // Only the phone text is checked; name, address and tip are submitted even when empty.
        if (StringUtils.isEmpty(phone)) {
            ToastUtils.show("请添加收件人信息");
            return;
        }
        int gid = prizeData != null ? prizeData.getGid() : -1;
        presenter.submitPrize(taskId,source,gid,name,phone,address,tip);
    }

    @Override
    public void showPrize(PrizeData data) {
        this.prizeData = data;
        // Keeps the data for commit, then loads the prize image with corners rounded by 16dp
        // converted to pixels.
        ImageLoader.load(data.getPrizeImage()).roundCorner(ResourceUtils.dp2px(16.0F)).into(mIvPrize);
        mTvPrizeName.setText(data.getPrizeName());
    }

    @Override
    public void onSubmitSuccess() {
        // Opens the tip screen and closes the host activity only while the fragment is still
        // attached, so a late callback does nothing.
        if (getParentActivity() != null && isAdded()){
            ReceiveAwardTipActivity.start(getParentActivity());
            getParentActivity().finish();
        }
    }

    @Override
    public boolean isActive() {
        // The fragment counts as active only while it is attached to an activity.
        return isAdded();
    }
}
