/*
 * Shows a strip of five radio buttons for picking a rating tier for one item, and reports the pick
 * through OnRankSelectListener as the item index plus a tier from 0 to 4. setData fills the
 * buttons from a list and checks the preselected tier while the listener is detached, so that
 * seeding reports nothing. Only a check made while a listener is set is reported, and the window
 * then closes. dismiss unchecks every button and showAsDropDown clears hasUserChecked, so each
 * opening starts from setData's state.
 */
package com.ralvadex.carmodel.widget.popupwindow;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.R2;
import com.ralvadex.carmodel.bean.RankPopupBean;

import java.util.List;

public class CarRankPopupWindow extends PopupWindow implements CompoundButton
        .OnCheckedChangeListener {
    @BindView(R2.id.carmodel_rank_radiobutton_1)
    RadioButton mButton1;
    @BindView(R2.id.carmodel_rank_radiobutton_2)
    RadioButton mButton2;
    @BindView(R2.id.carmodel_rank_radiobutton_3)
    RadioButton mButton3;
    @BindView(R2.id.carmodel_rank_radiobutton_4)
    RadioButton mButton4;
    @BindView(R2.id.carmodel_rank_radiobutton_5)
    RadioButton mButton5;
    @BindView(R2.id.carmodel_rank_radiogroup)
    RadioGroup mGroup;

    private OnRankSelectListener listener;
    private List<RankPopupBean> rankList;
    public int position;//选中哪个item的下标
    private Context context;

    //判断是否选中要评分的按钮
    //判断是否是用户手动操作
    public boolean hasUserChecked = false;

    /**
     * selects receives the position field unchanged, and rankLevel is the zero-based button index,
     * 0 for the first button up to 4 for the fifth.
     */
    public interface OnRankSelectListener {
        void onRankSelected(int selects, int rankLevel);//哪个item，选中了哪个评分档位
    }

    public CarRankPopupWindow(Context context) {
        super();
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.carmodel_popup_rank_popup, null);
        setContentView(view);
        // Binding must come before initPopup, which registers this window on the five bound
        // buttons; called earlier, those fields would still be null.
        ButterKnife.bind(this, view);
        initPopup();

    }

    private void initPopup() {
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight((int) context.getResources().getDimension(R.dimen.y80));
        setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(R.color
                .carmodel_c_00_000000)));
        setOutsideTouchable(false);
        setFocusable(true);
        // Every button reports to onCheckedChanged, so it fires for unchecks as well as checks,
        // including those made in code by setData and dismiss.
        mButton1.setOnCheckedChangeListener(this);
        mButton2.setOnCheckedChangeListener(this);
        mButton3.setOnCheckedChangeListener(this);
        mButton4.setOnCheckedChangeListener(this);
        mButton5.setOnCheckedChangeListener(this);
    }

    /**
     * The list must hold at least five entries, because entries 0 to 4 fill buttons 1 to 5. A
     * shorter list throws IndexOutOfBoundsException. The entry with isSelect shows checked: the
     * group forgets the id it still holds from the last pick, and the check reports nothing.
     */
    public void setData(List<RankPopupBean> list, int position) {
        this.rankList = list;
        this.position = position;
        // The listener is parked in a local and cleared so the clearCheck and check calls below
        // hit the early return in onCheckedChanged; without this, seeding the preselected tier
        // would report it and close the window.
        OnRankSelectListener selectListener = listener;
        listener = null;
        mGroup.clearCheck();
        updateButtons();
        listener = selectListener;
    }

    /**
     * When several entries have isSelect set, each check replaces the previous one and the last
     * wins, e.g. entries 1 and 3 leave the fourth button checked.
     */
    private void updateButtons() {
        mButton1.setText(rankList.get(0).name);
        Drawable drawable1 = context.getResources().getDrawable(rankList.get(0).iamge);
        // setCompoundDrawables draws with the bounds the drawable already has, so they are set to
        // its minimum size first; unset bounds would leave the icon at zero size.
        drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
        mButton1.setCompoundDrawables(null, drawable1, null, null);
        if (rankList.get(0).isSelect) {
            mGroup.check(R.id.carmodel_rank_radiobutton_1);
        }

        mButton2.setText(rankList.get(1).name);
        Drawable drawable2 = context.getResources().getDrawable(rankList.get(1).iamge);
        drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());
        mButton2.setCompoundDrawables(null, drawable2, null, null);
        if (rankList.get(1).isSelect) {
            mGroup.check(R.id.carmodel_rank_radiobutton_2);
        }

        mButton3.setText(rankList.get(2).name);
        Drawable drawable3 = context.getResources().getDrawable(rankList.get(2).iamge);
        drawable3.setBounds(0, 0, drawable3.getMinimumWidth(), drawable3.getMinimumHeight());
        mButton3.setCompoundDrawables(null, drawable3, null, null);
        if (rankList.get(2).isSelect) {
            mGroup.check(R.id.carmodel_rank_radiobutton_3);
        }

        mButton4.setText(rankList.get(3).name);
        Drawable drawable4 = context.getResources().getDrawable(rankList.get(3).iamge);
        drawable4.setBounds(0, 0, drawable4.getMinimumWidth(), drawable4.getMinimumHeight());
        mButton4.setCompoundDrawables(null, drawable4, null, null);
        if (rankList.get(3).isSelect) {
            mGroup.check(R.id.carmodel_rank_radiobutton_4);
        }

        mButton5.setText(rankList.get(4).name);
        Drawable drawable5 = context.getResources().getDrawable(rankList.get(4).iamge);
        drawable5.setBounds(0, 0, drawable5.getMinimumWidth(), drawable5.getMinimumHeight());
        mButton5.setCompoundDrawables(null, drawable5, null, null);
        if (rankList.get(4).isSelect) {
            mGroup.check(R.id.carmodel_rank_radiobutton_5);
        }
    }

    @Override
    public void showAsDropDown(View anchor) {
        // hasUserChecked is cleared after showing, so it turns true only from a check made during
        // this opening; only this one-argument overload resets it.
        super.showAsDropDown(anchor);
        hasUserChecked = false;
    }

    public void setOnRankSelectListener(OnRankSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // With no listener, during setData or before one is set, the change is dropped, the window
        // stays open and hasUserChecked is left alone.
        if (listener == null) {
            return;
        }
        int currentRadioId = buttonView.getId();
        // Unchecks, such as those dismiss makes, return here without reporting or dismissing.
        if (isChecked) {
            hasUserChecked = true;
        } else {
            return;//表示没有选中
        }

        if (listener != null) {
            // Checking the third button reports (position, 2); an id matching none of the five
            // reports nothing but still dismisses.
            if (currentRadioId == R.id.carmodel_rank_radiobutton_1) {
                listener.onRankSelected(position, 0);
            } else if (currentRadioId == R.id.carmodel_rank_radiobutton_2) {
                listener.onRankSelected(position, 1);
            } else if (currentRadioId == R.id.carmodel_rank_radiobutton_3) {
                listener.onRankSelected(position, 2);
            } else if (currentRadioId == R.id.carmodel_rank_radiobutton_4) {
                listener.onRankSelected(position, 3);
            } else if (currentRadioId == R.id.carmodel_rank_radiobutton_5) {
                listener.onRankSelected(position, 4);
            }
        }
        // Closing right after reporting allows one pick per opening; dismiss then unchecks this
        // button, and that nested callback returns at the isChecked test.
        dismiss();
    }

    /**
     * After closing, all five buttons are unchecked so the next show checks only setData's tier.
     * The resulting unchecked callbacks return early, so they report nothing.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        mButton1.setChecked(false);
        mButton2.setChecked(false);
        mButton3.setChecked(false);
        mButton4.setChecked(false);
        mButton5.setChecked(false);
    }
}
