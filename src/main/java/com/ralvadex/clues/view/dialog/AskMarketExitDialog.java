/*
 * Shows a centered exit dialog that offers a phone contact for a car model. The caller builds it
 * with an Activity, which inflates the layout and wires the confirm and close views. The caller
 * then calls setData, which stores the model, dealer and source values and sends a content
 * tracking event, and then calls show. The confirm view sends a click event and opens a
 * ContactDialog with the stored values. The close view sends a click event and dismisses the
 * dialog.
 */
package com.ralvadex.clues.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.ralvadex.clues.R;
import com.ralvadex.clues.utils.ClueTextUtils;
import com.ralvadex.clues.utils.ClueTracker;
import com.ralvadex.data.Eventor;
import com.ralvadex.libcommon.tools.ResourceUtils;

import java.util.HashMap;

public class AskMarketExitDialog extends Dialog {
    private View contentView;
    private TextView confirmView;
    /**
     * These fields are set only by setData, and the click handlers read them at click time, so
     * setData must run before the user taps.
     */
    private String carModelId;
    private String dealerName;
    private String sourceId;
    private String sourceType;
    private Activity activity;

    public AskMarketExitDialog(@NonNull Activity context) {
        super(context, R.style.clues_dialog);
        // Kept so that ContactDialog.open can be passed this Activity.
        activity = context;
        initView();
    }

    private void initView() {
        contentView = LayoutInflater.from(getContext()).inflate(R.layout.clues_ask_market_exit_dialog, null, false);
        confirmView = (TextView) contentView.findViewById(R.id.clues_textview_confrim);

        setContentView(contentView);
        // Touches outside the dialog do not close it, so the close view is the in-dialog way out.
        setCanceledOnTouchOutside(false);
        bindListeners();
    }

    private void bindListeners() {
        confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new ClueTracker.Builder()
                        .region("tuichutanchuangb")
                        .refType("car_model")
                        .refId(ClueTextUtils.format(carModelId))
                        .title("400dianhua")
                        .type(Eventor.Type.CLICK)
                        .build()
                        .send();

                ContactDialog contactDialog = new ContactDialog();
                contactDialog.setSerialId(carModelId);
                // The empty-string concatenation turns a null sourceId into the text "null"
                // instead of passing null.
                contactDialog.open(activity, "" + sourceId, 1, sourceType, dealerName, Eventor.getPageTitle(), "", Eventor.getPageFrom());
            }
        });

        contentView.findViewById(R.id.clues_img_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new ClueTracker.Builder()
                        .region("tuichutanchuangb")
                        .refType("car_model")
                        .refId(ClueTextUtils.format(carModelId))
                        .title("guanbi")
                        .type(Eventor.Type.CLICK)
                        .build()
                        .send();

                dismiss();
            }
        });
    }

    @Override
    public void show() {
        // The window is sized before super.show(), so it is added at screen width and with the
        // x434 dimension as its height.
        adjustWindowSize();
        try {
            super.show();
        } catch (Exception e) {
        }
    }

    private void adjustWindowSize() {
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = ResourceUtils.getScreenWidth();
        // getDimension returns pixels as a float, and the cast truncates, e.g. 434.7 becomes 434.
        layoutParams.height = (int) getContext().getResources().getDimension(R.dimen.x434);
        window.setGravity(Gravity.CENTER);
    }

    @Override
    public void dismiss() {
        try {
            super.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Call this before show. Besides storing the values for the click handlers, it sends one
     * CONTENT tracking event per call, so calling it twice reports two views.
     */
    public void setData(String carModelId, String dealerName, String sourceId, String sourceType) {
        this.carModelId = carModelId;
        this.dealerName = dealerName;
        this.sourceId = sourceId;
        this.sourceType = sourceType;
        HashMap<String, Object> params = new HashMap<>();
        params.put("cttitle", "tuichutanchuangb");
        params.put("refid", this.carModelId);
        params.put("reftype", "car_model");
        Eventor.track(Eventor.Type.CONTENT, params);
    }
}
