/*
 * Binds saved delivery addresses: name, mobile, a default marker, a composed address line and an
 * edit button. The edit button reports the row's position and entry to the listener set through
 * setOnEditListener. When debugLog is on, binding the default entry also stores its toString()
 * through LoginHelper.
 */
package com.ralvadex.personalcenter.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.ralvadex.personalcenter.R;
import com.ralvadex.personalcenter.model.ReceiveAddressListInfo;
import com.ralvadex.personalcenter.tools.LoginHelper;
import com.ralvadex.personalcenter.widgets.supperadapter.SuperAdapter;
import com.ralvadex.personalcenter.widgets.supperadapter.SuperViewHolder;

public class ReceiveAddressAdapter extends SuperAdapter<ReceiveAddressListInfo> {

    public void setOnEditListener(OnEditListener listener) {
        this.listener = listener;
    }

    private OnEditListener listener;

    public interface OnEditListener {
        void onEdit(int position, ReceiveAddressListInfo info);
    }

    public ReceiveAddressAdapter(Context context) {
        super(context, R.layout.personcenter_adapter_address);
    }

    private boolean debugLog;

    public void setDebugLog(boolean debugLog) {
        this.debugLog = debugLog;
    }

    @Override
    public void convert(SuperViewHolder holder, int viewType, int layoutPosition, ReceiveAddressListInfo addressListInfo) {
        holder.setText(R.id.tv_name, addressListInfo.getReceiverName());
        holder.setText(R.id.tv_mobile, addressListInfo.getReceiverMobile());
        holder.getView(R.id.tv_default).setVisibility(addressListInfo.isDefault() ? View.VISIBLE : View.GONE);
        // Province and city are always joined. District and street are added only when non-empty,
        // each followed by a full-width comma, and the detail address closes the string.
        StringBuilder address = new StringBuilder().append(addressListInfo.getProvinceName()).append("，").append(addressListInfo
                .getCityName()).append("，");
        if (!TextUtils.isEmpty(addressListInfo.getDistrictName())) {
            address.append(addressListInfo.getDistrictName()).append("，");
        }
        if (!TextUtils.isEmpty(addressListInfo.getStreetName())) {
            address.append(addressListInfo.getStreetName()).append("，");
        }
        address.append(addressListInfo.getAddress());
        holder.setText(R.id.tv_address, address.toString());
        // A new click listener is set on each bind, replacing the previous item's, so the callback
        // reports the entry now shown. listener must be set before any click arrives.
        holder.getView(R.id.tv_edit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onEdit(layoutPosition, addressListInfo);
            }
        });
        // Storing happens during binding, so it repeats each time the default row is bound.
        if (debugLog && addressListInfo.isDefault()) {
            LoginHelper.saveDefaultAddress(addressListInfo.toString());
        }
    }
}
