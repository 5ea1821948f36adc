/*
 * Bottom-anchored dialog that lists related cars in a RecyclerView and closes from a close icon.
 * All setup happens in the constructor: the layout is inflated and set as content, and the window
 * gets full width, a fixed height and bottom gravity. ButterKnife then binds the list and click
 * handler, and the adapter is created. Callers pass the car name, the car list and the item click
 * listener straight on to that adapter.
 */
package com.ralvadex.news.comm.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.news.comm.R;
import com.ralvadex.news.comm.R2;
import com.ralvadex.news.comm.adapter.RelevantCarLivePopAdapter;
import com.ralvadex.news.comm.data.model.RelevantCarNewModel;

import java.util.List;

public class LiveRelevantCarPopDialog extends Dialog {

    @BindView(R2.id.recyclerView)
    RecyclerView mRecyclerView;
    private RelevantCarLivePopAdapter adapter;
    /**
     * Kept to build the list's LinearLayoutManager in initRecyclerView.
     */
    private Context context;

    public LiveRelevantCarPopDialog(@NonNull Context context) {
        super(context, R.style.news_comm_dialog_app_compat);
        this.context = context;
        setupWindow(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private void setupWindow(Context context) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.news_comm_live_relevant_car_pop, null);

        // Height is the screen height minus 247 dp in pixels; for example, on a 1920 px screen
        // where 247 dp is 741 px, the dialog is 1179 px tall.
        int maxHeight = ResourceUtils.getScreenHeight() - ResourceUtils.dp2px(247f);

        setContentView(contentView);
        Window window = this.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = maxHeight;
        lp.gravity = Gravity.BOTTOM;
        window.setWindowAnimations(R.style.news_comm_bottom_enter_exit_animation);//Dialog添加动画属性
        // The edited attributes are written back to the window so that the width, height and
        // gravity take effect.
        window.setAttributes(lp);

        // Binding must come before initRecyclerView, because that method uses mRecyclerView, which
        // this call fills in.
        ButterKnife.bind(this, contentView);

        initRecyclerView();
    }

    private void initRecyclerView() {
        adapter = new RelevantCarLivePopAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.setAdapter(adapter);
    }

    /**
     * These setters use the adapter created in the constructor, so they can be called any time
     * after construction.
     */
    public void setCarName(String carName) {
        adapter.setAskPriceText(carName);
    }

    public void setCarList(List<RelevantCarNewModel> carList) {
        adapter.setModels(carList);
    }

    @OnClick(R2.id.iv_close)
    public void onViewClicked() {
        this.dismiss();
    }

    public void setItemClickListener(RelevantCarLivePopAdapter.OnRelevantCarClickListener listener) {
        if (adapter!=null){
            adapter.setListener(listener);
        }
    }

}
