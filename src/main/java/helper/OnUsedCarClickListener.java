package helper;

import android.view.View;

import com.drarono.viewmodel.usedcar.model.TaoCheUsedCarListBean;

/** A used-car row was tapped: its view and its car. */
public interface OnUsedCarClickListener {
    void onClick(View view, TaoCheUsedCarListBean car);
}
