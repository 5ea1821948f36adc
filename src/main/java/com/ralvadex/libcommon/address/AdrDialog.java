/*
 * A bottom-anchored dialog that hosts an AddressPickerView and passes the picked address to the
 * caller before dismissing itself. Both constructors first ask AddressManager for the provinces.
 * If the list is empty or the call throws, the database is opened asynchronously with
 * AddressDbCopier.loadDatabase and the picker is built only in the success callback; otherwise the
 * picker is built at once. One constructor starts the picker blank, and the other seeds it with an
 * id and a name for each of the four levels. If the load fails, no picker is created.
 */
package com.ralvadex.libcommon.address;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.ralvadex.component.R;
import com.ralvadex.libcommon.tools.ListUtils;

import java.util.Collection;

public class AdrDialog extends Dialog {

    private AddressPickerView pickerView;
    /**
     * Always refers to this dialog; initView sets the content through it.
     */
    private AdrDialog dialogRef = this;

    public AdrDialog(Context context, AddressPickListener callback) {
        super(context, R.style.component_adress_dialog);
        // Loading may finish after the constructor returns, so the content view can be set later,
        // on the main thread.
        loadDataThenInit(context, callback);
    }

    public AdrDialog(Context context, String pid, String province, String cid, String city,
                     String did, String district, String tid, String town,
                     AddressPickListener callback) {
        super(context, R.style.component_adress_dialog);
        loadDataThenInitWithAddress(context, pid, province, cid, city,
                did, district, tid, town, callback);
    }

    /**
     * Needs pickerView to be set, which both init methods do before calling this. Any exception
     * here is caught and printed, and the dialog is then left without its layout.
     */
    public void initView(Context context) {
        try {
            dialogRef.setContentView(pickerView.getView());
            Window dialogWindow = getWindow();
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            // A fixed 400dp is converted to pixels; the width fills the screen and the gravity
            // pins the window to the bottom.
            lp.height = dpToPx(context, 400);
            dialogWindow.setAttributes(lp);
            dialogWindow.setGravity(Gravity.BOTTOM);
            pickerView.getCancelButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static int dpToPx(Context context, float dp) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel; for example, 3dp at density
        // 1.5 gives 4.5 + 0.5 = 5.0, which becomes 5 rather than 4.
        return (int) (dp * scale + 0.5f);
    }

    /**
     * Builds an unseeded picker and wraps the caller's listener, so each pick forwards all eight
     * values and then closes the dialog.
     */
    private void initWithCallback(Context context, final AddressPickListener callback) {
        pickerView = new AddressPickerView(context);
        pickerView.setCallback(new AddressPickListener() {
            @Override
            public void onAddressPicked(String pid, String province, String cid, String city,
                                        String did, String district, String tid, String town) {
                callback.onAddressPicked(pid, province, cid, city, did, district, tid, town);
                // Dismissal comes after the caller's listener returns, so the listener runs while
                // the dialog is still showing.
                AdrDialog.this.dismiss();
            }
        });
        initView(context);
    }

    private void initWithAddress(Context context, String pid, String province, String cid, String city,
                                 String did, String district, String tid, String townm,
                                 final AddressPickListener callback) {
        // Same as initWithCallback, except that the picker starts from the given ids and names.
        pickerView = new AddressPickerView(context, pid, province, cid, city, did, district, tid, townm);
        pickerView.setCallback(new AddressPickListener() {
            @Override
            public void onAddressPicked(String pid, String province, String cid, String city,
                                        String did, String district, String tid, String town) {
                callback.onAddressPicked(pid, province, cid, city, did, district, tid, town);
                AdrDialog.this.dismiss();
            }
        });
        initView(context);
    }


    // 省份数据为空或读取失败时，先异步加载数据库再初始化
    private void loadDataThenInit(final Context context, final AddressPickListener callback) {
        try {
            // An empty province list is taken to mean the database is not open yet; the raw
            // Collection cast lets ListUtils.isEmpty accept the result.
            if (ListUtils.isEmpty((Collection) AddressManager.getInstance().loadAllProvinces())) {
                AddressDbCopier.loadDatabase(new DataLoadCallback() {
                    @Override
                    public void onResult(boolean success) {
                        // When the load fails, nothing is built and the caller's listener is never
                        // called.
                        if (success) {
                            initWithCallback(context, callback);
                        }
                    }
                });
            } else {
                initWithCallback(context, callback);
            }
        } catch (Exception e){
            AddressDbCopier.loadDatabase(new DataLoadCallback() {
                @Override
                public void onResult(boolean success) {
                    if (success) {
                        initWithCallback(context, callback);
                    }
                }
            });
        }
    }

    /**
     * Makes the same decision as loadDataThenInit. Every argument is final so that the anonymous
     * callbacks can capture them for the deferred initWithAddress call.
     */
    private void loadDataThenInitWithAddress(final Context context, final String pid, final String province,
                                             final String cid, final String city,
                                             final String did, final String district,
                                             final String tid, final String town,
                                             final AddressPickListener callback) {
        try {
            if (ListUtils.isEmpty((Collection) AddressManager.getInstance().loadAllProvinces())) {
                AddressDbCopier.loadDatabase(new DataLoadCallback() {
                    @Override
                    public void onResult(boolean success) {
                        if (success) {
                            initWithAddress(context, pid, province, cid, city, did, district, tid, town, callback);
                        }
                    }
                });
            } else {
                initWithAddress(context, pid, province, cid, city, did, district, tid, town, callback);
            }
        } catch (Exception e) {
            AddressDbCopier.loadDatabase(new DataLoadCallback() {
                @Override
                public void onResult(boolean success) {
                    // A failed load leaves the dialog without a picker, and the seeded values are
                    // dropped.
                    if (success) {
                        initWithAddress(context, pid, province, cid, city, did, district, tid, town, callback);
                    }
                }
            });
        }
    }
}
