/*
 * Shows a full-width dialog anchored to the bottom of the screen, with an optional title, a
 * numbered list of text lines and a close button. Builder collects the title and the list, and
 * create builds the dialog against an Activity and fills it. The constructor is package-private,
 * so code outside this package goes through Builder. initView inflates the layout and sets up the
 * window before populate fills in the title and rows and wires the close button.
 */
package com.ralvadex.personalcenter.tools;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvadex.carmodel.adapter.CollectionUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.personalcenter.R;

import java.util.List;

public class ContentBottomDialog extends Dialog {

    private LinearLayout rootLayout, contentLayout;
    private TextView closeView, titleView;

    ContentBottomDialog(Context context) {
        super(context, R.style.libadapter_bottom_dialog);
        initView();
    }

    private void initView() {
        rootLayout = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.personcenter_dialog_bottom, null, false);
        setContentView(rootLayout);
        closeView = (TextView) rootLayout.findViewById(R.id.tv_close);
        titleView = (TextView) rootLayout.findViewById(R.id.tv_title);
        contentLayout = (LinearLayout) rootLayout.findViewById(R.id.ll_content);
        Window window = getWindow();
        // Matching the parent's width and using bottom gravity makes the dialog sit as a sheet
        // along the lower edge of the screen.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
        // The back key and touches outside the dialog both dismiss it, as well as the close button
        // wired in populate.
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    private void populate(String title, List<String> items) {
        // A null or empty title hides the title view instead of leaving an empty gap.
        titleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        titleView.setText(title);

        // Clearing the rows first means a second populate call replaces them instead of appending
        // to them.
        contentLayout.removeAllViews();
        if (CollectionUtils.isEmpty(items)) {
            contentLayout.setVisibility(View.GONE);
        } else {
            contentLayout.setVisibility(View.VISIBLE);
            // The number column wraps its text and fills the row height. The text column takes the
            // rest of the row, 12dp to the right of the number, and each row has 22dp below it.
            // Every row shares these three param objects.
            LinearLayout.LayoutParams numViewLL = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
            LinearLayout.LayoutParams contentViewLL = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            contentViewLL.leftMargin = ResourceUtils.dp(12.0F);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.bottomMargin = ResourceUtils.dp(22.0F);
            for (int i = 0; i < items.size(); i++) {
                LinearLayout itemLayout = new LinearLayout(getContext());
                itemLayout.setOrientation(LinearLayout.HORIZONTAL);
                TextView tv1 = new TextView(getContext());
                // Rows are numbered from 1, so a list of two strings gives rows 1. and 2. beside
                // their texts.
                tv1.setText((i + 1) + ".");
                tv1.setTextColor(ResourceUtils.getColor(R.color.personcenter_color_22));
                tv1.setGravity(Gravity.TOP | Gravity.LEFT);
                tv1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                itemLayout.addView(tv1, numViewLL);
                TextView tv2 = new TextView(getContext());
                tv2.setText(items.get(i));
                tv2.setTextColor(ResourceUtils.getColor(R.color.personcenter_color_22));
                tv2.setGravity(Gravity.TOP | Gravity.LEFT);
                tv2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                tv2.setLineSpacing(ResourceUtils.dp(4.0F), 1.0F);
                itemLayout.addView(tv2, contentViewLL);
                contentLayout.addView(itemLayout, layoutParams);
            }
        }

        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public static class Builder {

        private String title;
        private List<String> items;

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setItems(List<String> items) {
            this.items = items;
            return this;
        }

        /**
         * Title and items are read at create time, so setter calls made after create do not change
         * that dialog.
         */
        public Dialog create(Activity context) {
            ContentBottomDialog dialog = new ContentBottomDialog(context);
            dialog.populate(title, items);
            return dialog;
        }
    }

}
