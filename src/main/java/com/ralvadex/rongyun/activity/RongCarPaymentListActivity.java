/*
 * Shows the payment options for one car series, receiving the options as a serializable list and
 * the series name, which becomes the title. onCreate reads the extras before it builds views,
 * because initViews hands carSerial and carPaymentList straight to the title and adapter. Picking
 * an item writes the series name onto the bean, returns the bean with RESULT_OK through the
 * launching intent, closes the screen, and posts the same bean on the default EventBus.
 */
package com.ralvadex.rongyun.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import mvp.DisposableHolder;
import mvp.PaymentPresenter;

import com.ralvadex.rongyun.R;
import com.ralvadex.rongyun.adapter.RongPaymentAdapter;
import com.ralvadex.rongyun.model.RongCarPaymentBean;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class RongCarPaymentListActivity extends RongCarBaseActivity implements RongPaymentAdapter.RongPaymentItemListener {

    /**
     * Passed to startActivityForResult by start; RongCarTypeListActivity matches it in
     * onActivityResult so that it closes too once a payment is picked.
     */
    public static final int REQUEST_CODE = 10011;
    /**
     * Key for the bean that is returned, distinct from EXTRA_CAR_SERIAL, which carries the series
     * name in.
     */
    public static final String EXTRA_CAR_SERIAL_1 = "rongcarpaymentCarSeria1";
    public static final String EXTRA_PAYMENT_BEAN = "rongcarpaymentbean";
    public static final String EXTRA_CAR_SERIAL = "rongcarpaymentCarSeria";
    private RongPaymentAdapter adapter;
    private ArrayList<RongCarPaymentBean> carPaymentList;
    private String carSerial;

    TextView titleView;
    RecyclerView recyclerView;

    @Override
    public DisposableHolder createPresenter() {
        return createModel();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rong_car_payment_list_activity);
        // Must run before initViews, or the title and adapter would receive null fields.
        initData();
        initViews();
    }

    private void initViews() {
        findViewById(R.id.left_img_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RongCarPaymentListActivity.this.finish();
            }
        });
        recyclerView = findViewById(R.id.rong_ry_payment_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        titleView = findViewById(R.id.title_header_txt);

        adapter = new RongPaymentAdapter();
        adapter.setItemClickListener(this);
        recyclerView.setAdapter(adapter);
        titleView.setText(carSerial);
        adapter.setData(carPaymentList);
    }

    private void initData() {
        carSerial = getIntent().getStringExtra(EXTRA_CAR_SERIAL);
        // getSerializableExtra returns null when the extra is absent, and the cast to ArrayList is
        // unchecked.
        carPaymentList = (ArrayList<RongCarPaymentBean>) getIntent().getSerializableExtra(EXTRA_PAYMENT_BEAN);
    }

    public static void start(Activity activity, String csName, ArrayList<RongCarPaymentBean> carList) {
        Intent intent = new Intent(activity, RongCarPaymentListActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(EXTRA_PAYMENT_BEAN, carList);
        bundle.putString(EXTRA_CAR_SERIAL, csName);
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, REQUEST_CODE);
    }


    /**
     * createPresenter returns this object, so the base class's presenter is a PaymentPresenter.
     */
    public PaymentPresenter createModel() {
        return new PaymentPresenter();
    }

    @Override
    public void onItemClick(RongCarPaymentBean bean) {
        // Stamps the series name onto the chosen bean so that both the result and the EventBus
        // receivers get it along with the payment data.
        bean.csName = carSerial;
        // The activity's own launch intent is reused as the result data, so it still carries the
        // original list and series name next to the chosen bean.
        getIntent().putExtra(EXTRA_CAR_SERIAL_1, bean);
        setResult(RESULT_OK, getIntent());
        finish();
        // finish only schedules the close, so the post still runs; subscribers receive the same
        // bean object that went into the result.
        EventBus.getDefault().post(bean);
    }
}
