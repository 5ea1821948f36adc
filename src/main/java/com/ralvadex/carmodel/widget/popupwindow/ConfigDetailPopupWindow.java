/*
 * Shows option details as a two-column grid in a full-width popup and tells a registered listener
 * when its close text is tapped. The constructor inflates the layout, fills the view fields
 * through the ButterKnife binding, and sets size, background and animation. setOptionDetail
 * creates the adapter on its first call with data and reuses it afterwards by swapping the list.
 * The close click reads the listener field at tap time, so setCloseListener may be called before
 * or after data is set.
 */
package com.ralvadex.carmodel.widget.popupwindow;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvadex.carmodel.adapter.ConfigDetailAdapter;
import com.ralvadex.carmodel.bean.ConfigBean;
import com.ralvadex.carmodel.params.widget.BasePopupWindow;
import com.drarono.autofast.R;

/**
 * 用来显示详细配置的popupwindow
 */
public class ConfigDetailPopupWindow extends BasePopupWindow {

    @BindView(R.id.carmodel_rlv_config_content)
    RecyclerView  mRecyclerView;
    @BindView(R.id.carmodel_tv_config_close)
    TextView mTvConfigClose;
    private ConfigDetailAdapter adapter;
    private OnCloseClickListener closeListener;

    public ConfigDetailPopupWindow(Context context) {
        super(context);
        initView();
    }

    /**
     * Only delegates to the parent implementation.
     */
    @Override
    public void setContentView2(View contentView) {
        super.setContentView2(contentView);
    }

    private void initView(){
        //获取布局id
        View contentView = LayoutInflater.from(context).inflate(com.ralvadex.carmodel.R.layout.carmodel_popupwindow_config_detail, null);
        setContentView(contentView);
        //bind
        ButterKnife.bind(this, contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);//popupwindow是否占用全部屏幕
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);//popupwindow的高度
        setBackgroundDrawable(new ColorDrawable());//popupwindow背景色
        setAnimationStyle(com.ralvadex.carmodel.R.style.carmodel_param_showPopupAnimation);//设置出现动画
        
        // mRecyclerView is non-null here only because ButterKnife.bind ran above; moving this line
        // before the bind would throw.
        mRecyclerView.setLayoutManager(new GridLayoutManager(context, 2));

    }


    public void setOptionDetail(ConfigBean.CarOptionDetailBean optionDetailBean) {
        // A null bean, null list or empty list is ignored, so the popup keeps its previous
        // contents, and the close text gets no handler until some call carries data.
        if (optionDetailBean != null && optionDetailBean.detailList != null && optionDetailBean.detailList.size() != 0){
            if (adapter == null) {
                adapter = new ConfigDetailAdapter(context, optionDetailBean.detailList);
                mRecyclerView.setAdapter(adapter);
            } else {
                adapter.setConfigs(optionDetailBean.detailList);
                adapter.notifyDataSetChanged();
            }
            // The handler is replaced on every call with data; it looks up closeListener when
            // tapped, so a null listener makes the tap do nothing.
            mTvConfigClose.setOnClickListener(view -> {
                if (this.closeListener != null){
                    closeListener.onCloseClick();
                }
            });
        }
    }

    public void setCloseListener(OnCloseClickListener listener){
        this.closeListener = listener;
    }

    public interface OnCloseClickListener{
        void onCloseClick();
    }


}
