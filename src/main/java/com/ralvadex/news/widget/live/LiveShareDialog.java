/*
 * Shows a dialog that shares a live room. The constructor inflates and binds the layout right
 * away. Close simply dismisses it. Save dismisses it and, when a live model with share data is
 * set, builds a share request from that data and runs it against the constructing context.
 * setLiveModel must be called before the user taps save; otherwise the tap only closes the dialog.
 */
package com.ralvadex.news.widget.live;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import common.ShareRequestFactory;
import common.ShareResultListener;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralvadex.libshare.model.ExtraBtnType;
import com.ralvadex.news.R;
import com.ralvadex.news.R2;
import com.ralvadex.news.comm.adapter.RelevantCarLivePopAdapter;
import com.ralvadex.news.model.LiveModel;

public class LiveShareDialog extends Dialog {
    /**
     * Kept for the Activity cast that the share request needs when it runs.
     */
    private Context context;
    @BindView(R2.id.share_save)
    TextView mShareSave;
    @BindView(R2.id.share_image)
    ImageView mShareImage;

    private LiveModel liveModel;
    private RelevantCarLivePopAdapter carAdapter;

    public LiveShareDialog(@NonNull Context context) {
        super(context, R.style.news_comm_dialog_app_compat);
        this.context = context;
        initView(context);
    }

    public void setLiveModel(LiveModel liveModel) {
        this.liveModel = liveModel;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.news_live_share_dialog, null);
        setContentView(view);
        // Touching outside does not close the dialog; only its close or save views do.
        setCanceledOnTouchOutside(false);
        ButterKnife.bind(this, view);
    }

    /**
     * One handler serves both views and tells them apart by view id.
     */
    @OnClick({R2.id.share_save, R2.id.live_close})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.live_close) {
            this.dismiss();
        } else if (id == R.id.share_save) {
            // The dialog closes first, so it is dismissed even when there is no share data to
            // send.
            this.dismiss();
            if (liveModel == null || liveModel.shareData == null) {
                return;
            }
            // Empty content and title become empty strings, while the image and link are passed as
            // they are; the result listener ignores the outcome.
            ShareRequestFactory
                    .create()
                    .shareResult(new ShareResultListener() {
                        @Override
                        public void onShareResult(ExtraBtnType extraBtnType, boolean isSuccess) {

                        }
                    })
                    .content(TextUtils.isEmpty(liveModel.shareData.content) ? "" : liveModel.shareData.content)
                    .imgUrl(liveModel.shareData.img)
                    .title(TextUtils.isEmpty(liveModel.shareData.title) ? "" : liveModel.shareData.title)
                    .link(liveModel.shareData.link)
                    .excute((Activity) context);
        }
    }
}
