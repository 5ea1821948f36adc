/*
 * Displays a fixed block of four shortcut panels, each with an update time and an optional count
 * badge. setDataToView fills the panels from the first four tab entries and registers this view as
 * their click listener. onClick logs a tracking key and starts the matching activity.
 */
package com.ralvadex.carmodel.widget.home;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.HomeHeaderBean;
import com.ralvadex.carmodel.utils.EventorUtils2;
import com.ralvadex.carmodel.view.activity.MarketCarActivity;
import com.ralvadex.carmodel.view.activity.RankListActivity;

import java.util.List;

/**
 * One click listener serves all four panels and dispatches on the view id.
 */
public class RankView extends LinearLayout implements View.OnClickListener{

    private Context context;

    public RankView(@NonNull Context context) {
        this(context, null);
    }

    public RankView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RankView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initViews();
    }

    private void initViews() {
        setOrientation(VERTICAL);
        setPadding(0, 0, 0, (int) context.getResources().getDimension(R.dimen.y16));
        inflate(getContext(), R.layout.carmodel_view_homeheader_deserve_buy, this);
    }

    /**
     * A null list or fewer than four entries hides the whole block, and entries past the fourth
     * are ignored. Each entry index maps to one panel: 0 to ll_newcar, 1 to ll_hotcar, 2 to
     * rl_pepole, 3 to rl_save.
     */
    public void setDataToView(List<HomeHeaderBean.TabListBean> tabList) {
        if (tabList == null || tabList.size() < 4) {
            setVisibility(GONE);
            return;
        }

        setVisibility(VISIBLE);
        // Looking up views and setting listeners on every call is repeatable, because
        // setOnClickListener replaces the previous listener rather than adding another.
        RelativeLayout rlNewCar = findViewById(R.id.ll_newcar);
        RelativeLayout rlHotCar = findViewById(R.id.ll_hotcar);
        RelativeLayout rlRenqi = findViewById(R.id.rl_pepole);
        RelativeLayout rlSave = findViewById(R.id.rl_save);

        rlNewCar.setOnClickListener(this);
        rlHotCar.setOnClickListener(this);
        rlRenqi.setOnClickListener(this);
        rlSave.setOnClickListener(this);

        TextView tvDateNewCar = (TextView) findViewById(R.id.tv_car_date_new);
        TextView newRedPoint = (TextView) findViewById(R.id.tv_data_new_red_point_new);
        TextView tvDateHotCar = (TextView) findViewById(R.id.tv_car_date_hot);
        TextView hotRedPoint = (TextView) findViewById(R.id.red_point_hot);
        TextView tvDatePopular = (TextView) findViewById(R.id.tv_car_date_popularity);
        TextView popularRedPoint = (TextView) findViewById(R.id.red_point_popularity);
        TextView tvDateSave = (TextView) findViewById(R.id.tv_car_date_safe);
        TextView saveRedPoint = (TextView) findViewById(R.id.red_point_safe);

        for (int i=0; i<4; i++) {
            // Each of the first four entries must be non-null, since its getters are called
            // directly.
            HomeHeaderBean.TabListBean tabListBean = tabList.get(i);
            String title = tabListBean.getTitle();
            String updateTime = tabListBean.getUpdateTime();
            int newCount = tabListBean.getNewCount();

            switch (i) {
                case 0:
                    tvDateNewCar.setText(updateTime);
                    bindRedPoint(newCount, newRedPoint);
                    break;
                case 1:
                    tvDateHotCar.setText(updateTime);
                    bindRedPoint(newCount, hotRedPoint);
                    break;
                case 2:
                    tvDatePopular.setText(updateTime);
                    bindRedPoint(newCount, popularRedPoint);
                    break;
                case 3:
                    tvDateSave.setText(updateTime);
                    bindRedPoint(newCount, saveRedPoint);
                    break;
            }
        }
    }

    /**
     * Zero hides the badge. Any other value, including a negative one, is shown as decimal text;
     * for example, 3 shows "3".
     */
    private void bindRedPoint(int newCount, TextView textView) {
        if (newCount == 0) {
            textView.setVisibility(GONE);
        } else {
            textView.setText(String.valueOf(newCount));
            textView.setVisibility(VISIBLE);
        }
    }

    @Override
    public void onClick(View view) {
        // Each branch logs its tracking key first, then starts its activity from the stored
        // context.
        int id = view.getId();
        if (id == R.id.ll_newcar) {
            EventorUtils2.trackClick("shangshixinche");
            context.startActivity(new Intent(context, MarketCarActivity.class));
        } else if (id == R.id.ll_hotcar) {
            EventorUtils2.trackClick("xiaoshoubang");
            Intent hotCarIntent = new Intent(context, RankListActivity.class);
            // The three ranking panels open the same RankListActivity, told apart by type 0, 1 or
            // 2; S_KEY_SELECT_PRICE_RANGE is -1 in every case.
            hotCarIntent.putExtra("type", 0);
            hotCarIntent.putExtra("S_KEY_SELECT_PRICE_RANGE", -1);
            context.startActivity(hotCarIntent);
        } else if (id == R.id.rl_pepole) {
            EventorUtils2.trackClick("renqibang");
            Intent intent = new Intent(context, RankListActivity.class);
            intent.putExtra("type", 1);
            intent.putExtra("S_KEY_SELECT_PRICE_RANGE", -1);
            context.startActivity(intent);
        } else if (id == R.id.rl_save) {
            EventorUtils2.trackClick("anquanbang");
            Intent intent3 = new Intent(context, RankListActivity.class);
            intent3.putExtra("type", 2);
            intent3.putExtra("S_KEY_SELECT_PRICE_RANGE", -1);
            context.startActivity(intent3);
        }
    }
}
