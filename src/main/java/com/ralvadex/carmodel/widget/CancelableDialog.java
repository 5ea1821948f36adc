/*
 * Small dialog of fixed size, styled by carmodel_progress_dialog, that shows one description line
 * and reports cancellation to an optional listener.
 */
package com.ralvadex.carmodel.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.libcommon.tools.DensityUtils;

public class CancelableDialog extends Dialog {


    TextView    descView;
    ImageButton closeButton;

    public CancelableDialog(Context context, DialogInterface.OnCancelListener listener) {
        super(context, R.style.carmodel_progress_dialog);
        // The one-argument constructor passes null here, which leaves no cancel listener.
        setOnCancelListener(listener);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.carmodel_dialog_commmon, null);
        descView = (TextView) view.findViewById(R.id.text_desc);
        setContentView(view);
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        // Sets the window to 160 dp wide and 110 dp high once the content is in place.
        attributes.width = DensityUtils.dpToPx(context, 160.0f);
        attributes.height = DensityUtils.dpToPx(context, 110f);
        getWindow().setAttributes(attributes);
    }

    public CancelableDialog(Context context) {
        this(context, null);
    }

    public void setDescription(String desc) {
        // Usable right after construction, since the constructor finds descView.
        descView.setText(desc);
    }

    public void setCloseVisible(boolean visible) {
        // Does nothing when closeButton is null; INVISIBLE keeps the button's space in the layout,
        // unlike GONE.
        if (closeButton != null) {
            if (visible) {
                closeButton.setVisibility(View.VISIBLE);
            } else {
                closeButton.setVisibility(View.INVISIBLE);
            }
        }
    }

}
