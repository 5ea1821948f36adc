/*
 * Shows a full-width input panel pinned to the bottom of the screen, where the user either types a
 * price or acts on a dealer row, and each choice is reported through CalcPriceListener. The
 * constructor sets up the window and then binds the views. Binding also subscribes to CityLocator
 * so that each location string becomes the call text on the dealer rows, and reset() disposes that
 * subscription and clears the typed price. Callers fill the list with setVendorList and wire the
 * dealer-row actions with setListener.
 */
package com.ralvadex.carmodel.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.adapter.CalcDealerListAdapter;
import com.ralvadex.carmodel.bean.common.CarModelCommonVendorBean;
import com.ralvadex.carmodel.utils.CityLocator;
import com.ralvadex.libcommon.tools.StringUtils;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class CalcPriceBottomDialog extends Dialog {
    private ImageView closeButton;
    private EditText priceInput;
    private TextView confirmButton;
    private RecyclerView dealerList;
    private CalcDealerListAdapter dealerAdapter;
    private CalcPriceListener listener;
    /**
     * Created once in bindViews. Once reset() disposes it, nothing subscribes again, so the dealer
     * rows stop receiving CityLocator updates.
     */
    private Disposable subscription;
    private Context context;
    private List<CarModelCommonVendorBean> vendors;

    public CalcPriceBottomDialog(@NonNull Context context) {
        this(context, 0);
    }

    public CalcPriceBottomDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        // The layout must be set before bindViews runs, or every findViewById there would return
        // null.
        setupWindow();
        bindViews();
    }

    private void setupWindow() {
        setContentView(getLayoutInflater().inflate(R.layout.carmodel_car_calculator_naked_input, null));
        if (getWindow() != null) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            getWindow().setBackgroundDrawable(null);
            Window window = getWindow();
            window.setGravity(Gravity.BOTTOM);
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
            attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(attributes);
            // The decor view gets the display width as its minimum width, alongside MATCH_PARENT,
            // so the panel spans the whole screen.
            window.getDecorView().setMinimumWidth(context.getResources().getDisplayMetrics().widthPixels);
            window.setWindowAnimations(R.style.carmodel_input_car_price_pop_style);
        }
    }

    private void bindViews() {
        closeButton = (ImageView) findViewById(R.id.carmodel_iv_close);
        priceInput = (EditText) findViewById(R.id.carmodel_et_naked_price);
        confirmButton = (TextView) findViewById(R.id.carmodel_btn_naked_price_confirm);
        dealerList = (RecyclerView) findViewById(R.id.carmodel_recyclerview_dealer);
        // When no listener is set, tapping confirm does nothing at all, and the dialog does not
        // dismiss.
        confirmButton.setOnClickListener(view -> {
            if (listener != null) {
                String s = priceInput.getText().toString().trim();
                // Blank or whitespace-only input is ignored and the dialog stays open. Text
                // outside the int range, such as 3000000000, or any non-digit text makes
                // Integer.valueOf throw NumberFormatException.
                if (StringUtils.isEmpty(s)) return;
                listener.onPriceConfirmed(Integer.valueOf(s));
                dismiss();
            }
        });
        dealerList.setLayoutManager(new LinearLayoutManager(context));
        dealerAdapter = new CalcDealerListAdapter(context);
        subscription = CityLocator.getInstance().subscribe(s -> dealerAdapter.setCallText(s));
        dealerList.setAdapter(dealerAdapter);
        closeButton.setOnClickListener(view -> {
            dismiss();
        });
    }

    public void reset() {
        if (subscription != null && !subscription.isDisposed()) {
            subscription.dispose();
        }
        if (priceInput != null && priceInput.getText() != null) {
            priceInput.getText().clear();
        }
    }

    @Override
    public void show() {
        super.show();
        if (dealerList != null) {
            dealerList.setFocusable(true);
            // After showing, focus is moved onto the list rather than left on the price field.
            dealerList.requestFocus();
        }
    }

    public void setVendorList(List<CarModelCommonVendorBean> vendors) {
        this.vendors = vendors;
        // dealerAdapter always exists here because the constructor creates it before any caller
        // can reach this method.
        dealerAdapter.setBeans(vendors);
        dealerAdapter.notifyDataSetChanged();
    }

    public CalcPriceListener getListener() {
        return listener;
    }

    public void setListener(CalcPriceListener listener) {
        this.listener = listener;
        // The adapter callbacks read the listener field when a click happens, not when this method
        // runs. A later setListener(null) therefore silences them, and calling this method again
        // replaces the adapter's listener.
        if (dealerAdapter != null) {
            dealerAdapter.setListener(new CalcDealerListAdapter.DealerActionListener() {
                @Override
                public void onCalcPriceClick(int position) {
                    // A dealer selection dismisses the dialog even when no listener is set, and it
                    // reports the adapter position rather than the bean.
                    if (CalcPriceBottomDialog.this.listener != null) {
                        CalcPriceBottomDialog.this.listener.onDealerSelected(position);
                    }
                    dismiss();
                }

                @Override
                public void onCallClick(CarModelCommonVendorBean bean) {
                    if (CalcPriceBottomDialog.this.listener != null) {
                        CalcPriceBottomDialog.this.listener.onDealerClick(bean);
                    }
                }

                @Override
                public void onItemClick() {
                    // This hides the keyboard for whichever view currently holds focus. When
                    // nothing is focused or the view has no window token, it does nothing.
                    View currentFocus = getCurrentFocus();
                    InputMethodManager systemService = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (currentFocus != null && currentFocus.getWindowToken() != null && systemService != null) {
                        systemService.hideSoftInputFromWindow(currentFocus.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                }
            });
        }
    }

    // Hides the soft keyboard when the dialog is touched
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only a touch-down triggers hiding the keyboard. Every event still reaches super, so the
        // default Dialog touch handling keeps working.
        if(event.getAction() == MotionEvent.ACTION_DOWN){
            View currentFocus = getCurrentFocus();
            if (context == null) return super.onTouchEvent(event);
            InputMethodManager systemService = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (event.getAction() == MotionEvent.ACTION_DOWN && currentFocus != null && currentFocus.getWindowToken() != null && systemService != null) {
                systemService.hideSoftInputFromWindow(currentFocus.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }

        }
        return super.onTouchEvent(event);
    }

    /**
     * Callbacks for the three outcomes: a confirmed typed price, a selected dealer position, and a
     * call on a dealer bean.
     */
    public interface CalcPriceListener {
        void onDealerSelected(int position);

        void onPriceConfirmed(int price);

        void onDealerClick(CarModelCommonVendorBean bean);
    }
}
