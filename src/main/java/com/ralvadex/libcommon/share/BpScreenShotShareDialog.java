/*
 * Shows a screenshot preview in a non-cancelable dialog above a four-column grid of share targets,
 * and turns a tapped target into an ExtraBtnType for a registered listener. Construction inflates
 * and wires all views at once; show sends a content event before displaying. The adapter reports
 * taps back to this dialog, which maps each tapped name to a type and forwards it. The actual
 * sharing and any later dismissal are left to the listener's owner.
 */
package com.ralvadex.libcommon.share;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.ralvadex.data.Eventor;
import com.ralvadex.libcommon.R;
import com.ralvadex.libcommon.tools.CommonUtils;
import com.ralvadex.libshare.model.ExtraBtnType;
import com.ralvadex.libshare.widget.GridSpacingItemDecoration;

import java.util.HashMap;

public class BpScreenShotShareDialog extends Dialog implements BpScreenShotShareAdapter.OnShareTypeClickListener {
    private View rootView;
    private ImageView closeButton;
    private ImageView screenShotView;
    private RecyclerView shareList;
    private BpScreenShotShareAdapter shareAdapter;
    private ShareTypeListener shareTypeListener;

    public interface ShareTypeListener {
        void onExtraBtnSelected(ExtraBtnType type);
    }

    public BpScreenShotShareDialog(@NonNull Context context) {
        super(context, R.style.common_dialog);
        initView(context,null);
    }

    public BpScreenShotShareDialog(@NonNull Context context, Bitmap bitmap) {
        super(context, R.style.common_dialog);
        initView(context, bitmap);
    }

    /**
     * Back press and outside touch are both disabled, so the close button or an explicit dismiss
     * from the caller is the only way to close it.
     */
    private void initView(Context context, Bitmap bitmap) {
        rootView = View.inflate(context, com.ralvadex.component.R.layout.component_screen_shot_bottom, null);
        setContentView(rootView);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        closeButton = findViewById(com.ralvadex.component.R.id.iv_dialog_close);
        screenShotView = findViewById(com.ralvadex.component.R.id.iv_screen_shot_pic);
        shareList = findViewById(com.ralvadex.component.R.id.rv_share);
        // The decoration and the layout manager are each given 4 columns, so a change to the span
        // count belongs in both places.
        shareList.addItemDecoration(new GridSpacingItemDecoration(4, CommonUtils.dpToPx(26)));
        shareList.setLayoutManager(new GridLayoutManager(context, 4));
        shareAdapter = new BpScreenShotShareAdapter();
        shareList.setAdapter(shareAdapter);
        shareAdapter.setOnShareTypeClickListener(this);
        // Without a bitmap, as with the one-argument constructor, the preview keeps whatever the
        // layout defines.
        if (bitmap != null) {
            screenShotView.setImageBitmap(bitmap);
        }
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    @Override
    public void show() {
        HashMap<String, Object> events = new HashMap<>();
        events.put("ptitle", "jiepingfenxiangye");
        Eventor.sendEvent(Eventor.Type.CONTENT, events);
        super.show();
    }

    @Override
    public void onShareTypeClick(BpScreeshShotShareType type) {
        // Names are compared against each constant's getText(); a name matching none of the four
        // keeps this initial value, so an unknown entry is reported as the same type the first
        // comparison checks.
        ExtraBtnType extraBtnType = ExtraBtnType.WECHAT_MOMENT;
        if (type.mName.equals(ExtraBtnType.WECHAT_MOMENT.getText())){
            extraBtnType = ExtraBtnType.WECHAT_MOMENT;
        }else if (type.mName.equals(ExtraBtnType.WECHAT.getText())){
            extraBtnType = ExtraBtnType.WECHAT;
        }else if (type.mName.equals(ExtraBtnType.WEIBO.getText())){
            extraBtnType = ExtraBtnType.WEIBO;
        }else if (type.mName.equals(ExtraBtnType.QQ.getText())){
            extraBtnType = ExtraBtnType.QQ;
        }
        // With no listener set, a tap has no effect and the dialog stays open.
        if (shareTypeListener != null) {
            shareTypeListener.onExtraBtnSelected(extraBtnType);
        }
    }

    public void setOnShareTypeListener(ShareTypeListener listener){
        shareTypeListener = listener;
    }
}
