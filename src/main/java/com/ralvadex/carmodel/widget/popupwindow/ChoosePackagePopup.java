/*
 * A bottom sheet that shows a package's title and description and closes on a tap. It inflates its
 * layout once in the constructor; bindPackage fills the text, and toggleAtLocation opens or closes
 * it at the bottom centre of the given layout's window.
 */
package com.ralvadex.carmodel.widget.popupwindow;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.R2;
import com.ralvadex.carmodel.bean.carparam.CarParamRowChoosePac;

public class ChoosePackagePopup extends PopupWindow {


    private Context context;
    @BindView(R2.id.carmodel_tv_choose_title)
    TextView mTvChooseTitle;
    @BindView(R2.id.carmodel_tv_choose_intro)
    TextView mTvChooseIntro;
    @BindView(R2.id.carmodel_tv_choose_price)
    TextView mTvChoosePrice;

    public ChoosePackagePopup(Context context) {
        super(context);
        this.context = context;
        this.initView(context);
    }

    private void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.carmodel_view_param_choose_package, null);
        setContentView(view);
        ButterKnife.bind(this, view);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        //设置弹出窗口的高
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置弹出窗口的背景
        this.setBackgroundDrawable(new ColorDrawable());

        this.setFocusable(true);
        this.setTouchable(true);
        this.setOutsideTouchable(true);
        this.setAnimationStyle(R.style.carmodel_param_showPopupAnimation);
    }

    /**
     * ButterKnife wires this to the view with id carmodel_rl_choose_package when bind runs in
     * initView, so a tap on that view closes the sheet.
     */
    @OnClick(R2.id.carmodel_rl_choose_package)
    public void onViewClicked() {
        dismiss();
    }

    /**
     * Only title and intro are filled; mTvChoosePrice keeps whatever the layout gives it.
     */
    public void bindPackage(CarParamRowChoosePac rowChoosePac) {
        mTvChooseTitle.setText(rowChoosePac.mTitle);
        mTvChooseIntro.setText(rowChoosePac.desc);
    }

    /**
     * Each call flips visibility: a call while hidden shows the sheet, and the next one closes it.
     */
    public void toggleAtLocation(RelativeLayout relativeLayout) {
        if (!isShowing()) {
            showAtLocation(relativeLayout, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        } else {
            dismiss();
        }
    }
}
