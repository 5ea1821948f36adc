/*
 * Shows a dialog that outside touches cannot cancel and that offers to start the collection flow.
 * Confirm opens CollectionTag1Activity, cancel tells CollectionManager to cancel collection, and
 * both dismiss the dialog. recordShowCount keeps a running total in BundleStore and is called
 * separately from showing.
 */
package com.ralvadex.personalcenter.collection;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import bdp.CollectionManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralvadex.libcommon.tools.BundleStore;
import com.ralvadex.personalcenter.R;
import com.ralvadex.personalcenter.R2;

public class CollectionTagDialog extends Dialog {
    public static final String TAG = "CollectionTagDialog";
    @BindView(R2.id.tv_tips)
    TextView mTvTips;

    public CollectionTagDialog(@NonNull Context context) {
        super(context, R.style.libadapter_dialog);
        initView();
    }

    private void initView() {
        setContentView(R.layout.personcenter_activity_collect_info_dialog);
        ButterKnife.bind(this);
        setCanceledOnTouchOutside(false);
    }

    /**
     * 记录弹窗显示次数
     */
    public void recordShowCount() {
        // Reads the stored count (0 when absent), adds one and writes it back; a stored 2 becomes
        // 3.
        int showTimes = BundleStore.getInstance().getInt("key_show_collection", 0);
        showTimes += 1;
        BundleStore.getInstance().putInt("key_show_collection", showTimes);
        BundleStore.getInstance().apply();
    }

    public static CollectionTagDialog showDialog(Context context) {
        CollectionTagDialog dialog = new CollectionTagDialog(context);
        try {
            // Any exception from show() is swallowed, so the dialog is returned even if it never
            // appeared.
            dialog.show();
        } catch (Exception e) {
        }
        return dialog;
    }

    @OnClick({R2.id.tv_confirm, R2.id.tv_cancel})
    public void onClick(View view) {
        try {
            // Exceptions are swallowed; if starting the activity or cancelling throws, dismiss is
            // skipped and the dialog stays open.
            if (view.getId() == R.id.tv_confirm) {
                CollectionTag1Activity.start(getContext());
                this.dismiss();
            } else if (view.getId() == R.id.tv_cancel) {
                CollectionManager.getInstance().cancelCollect();
                this.dismiss();
            }
        } catch (Exception e) {
        }
    }
}
