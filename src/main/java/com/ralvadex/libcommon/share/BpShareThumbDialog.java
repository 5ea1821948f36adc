/*
 * Shows a small thumbnail dialog for a captured screenshot at the screen's end edge and closes it
 * after a five-second countdown. Tapping the thumbnail, header or share label renders the
 * screenshot into a ScreenShotLayout and opens a BpScreenShotShareDialog; the target chosen there
 * becomes a single share request carrying the rendered bitmap. Tapping the feedback label routes
 * to a feedback screen with the screenshot path preattached. Any click dismisses this dialog after
 * its action runs. Sharing does nothing unless a non-empty path was given.
 */
package com.ralvadex.libcommon.share;

import carmodel.presenter.NativeFeatures;
import carmodel.presenter.ShareButtonListener;
import carmodel.presenter.ImageLoader3;
import carmodel.presenter.MainScheduler;
import carmodel.presenter.ResultConsumer;
import carmodel.presenter.ResultMapper;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvadex.data.Eventor;
import com.ralvadex.libcommon.tools.CommonUtils;
import com.ralvadex.libcommon.tools.StringUtils;
import com.ralvadex.libshare.model.ExtraBtnType;
import com.ralvadex.libshare.model.ShareRequest;
import com.ralvadex.libshare.model.StaticsInfo;
import com.drarono.library.ylog.YLog;
import com.drarono.router.Router;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

public class BpShareThumbDialog extends Dialog implements View.OnClickListener{
    /**
     * Kept for the feedback route and the share dialog; shareScreenshot casts it to Activity when
     * executing the share.
     */
    private Context context;
    private ImageView thumbnailView;
    /**
     * Set only when the constructor receives a non-empty path; otherwise it stays null.
     */
    private String thumbPath;
    public BpShareThumbDialog(@NonNull Context context) {
        super(context, com.ralvadex.libcommon.R.style.common_progress_dialog);
        initView(context, null);
    }

    public BpShareThumbDialog(@NonNull Context context, String thumbPath) {
        super(context, com.ralvadex.libcommon.R.style.common_progress_dialog);
        initView(context, thumbPath);
    }

    private void initView(Context context, String thumbPath) {
        this.context = context;
         View view = View.inflate(context, com.ralvadex.component.R.layout.component_thumb_dialog, null);
        setContentView(view);
        Window window = getWindow();
        if(window != null){
            // The window wraps its width and is fixed at 59 + 144 = 203 dp tall, pinned to the end
            // edge and centred vertically.
            window.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
            window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, CommonUtils.dpToPx(59 + 144));
        }
        thumbnailView = findViewById(com.ralvadex.component.R.id.iv_thumbnail);
        ImageView shareHeaderView = findViewById(com.ralvadex.component.R.id.iv_share_header);
        TextView shareView = findViewById(com.ralvadex.component.R.id.tv_share);
        TextView fedBackView = findViewById(com.ralvadex.component.R.id.tv_fed_back);
        // An empty path leaves thumbPath null, so the share actions later skip and the thumbnail
        // is not loaded.
        if (!StringUtils.isEmpty(thumbPath)) {
            this.thumbPath = thumbPath;
            ImageLoader3.load(thumbPath).resize(CommonUtils.dpToPx(80), CommonUtils.dpToPx(56)).cacheOnDisk(true).into(thumbnailView);
        }
        thumbnailView.setOnClickListener(this);
        shareHeaderView.setOnClickListener(this);
        shareView.setOnClickListener(this);
        fedBackView.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // After whichever action matches, the dialog is dismissed; a click from any other view
        // still dismisses it.
        int id = view.getId();
        if (id == com.ralvadex.component.R.id.tv_fed_back){
            openFeedback();
        }else if (id == com.ralvadex.component.R.id.iv_thumbnail){
            shareScreenshot();
        }else if (id == com.ralvadex.component.R.id.iv_share_header){
            shareScreenshot();
        }else if (id == com.ralvadex.component.R.id.tv_share){
            shareScreenshot();
        }
        dismiss();
    }

    private void openFeedback(){
        HashMap<String, Object> args = new HashMap<>();
        args.put("ctitle", "fankuiquyu");
        Eventor.sendEvent(Eventor.Type.CLICK, args);
        // The path is passed as a one-element array; when the dialog was built without a path,
        // that single element is null.
        Router.callMethod().setServicePath("ralvadex://draronoApp/personal.core")
                .setMethodValue("startFeedBackSubmitActivity")
                .addMethodParams("activity", context)
                .addMethodParams("defaultImgPaths",  new String[]{thumbPath}).execute();
    }

    private void shareScreenshot() {
        HashMap<String, Object> events = new HashMap<>();
        events.put("ctitle", "jiepingquyu");
        Eventor.sendEvent(Eventor.Type.CLICK, events);
        if (!StringUtils.isEmpty(thumbPath)) {
            //截图分享
            YLog.debug("screenShot",thumbPath);
            // The decoded file becomes the preview in the share dialog, while the bitmap actually
            // shared is taken from the measured ScreenShotLayout view below.
            final Bitmap bitmap = BitmapFactory.decodeFile(thumbPath);
            ScreenShotLayout screenShotLayout = new ScreenShotLayout(context);
            View view = screenShotLayout.getView();
            screenShotLayout.setBitmap(bitmap);
            // Width is forced to the screen width and height may grow up to the screen height;
            // layout must follow measure so the view has a size before its drawing cache is read.
            view.measure(View.MeasureSpec.makeMeasureSpec(CommonUtils.getScreenWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(CommonUtils.getScreenHeight(), View.MeasureSpec.AT_MOST));
            // 设置布局的尺寸和位置
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
            final Bitmap drawingCache = view.getDrawingCache();
            final BpScreenShotShareDialog dialog = new BpScreenShotShareDialog(context, bitmap);
            dialog.setOnShareTypeListener(new BpScreenShotShareDialog.ShareTypeListener() {
                @Override
                public void onExtraBtnSelected(ExtraBtnType type) {
                    // Each choice builds a fresh single-target request with shareType 1; the type
                    // compared against here also gets its title and link set before the bitmap and
                    // statistics are attached.
                    ShareRequest shareRequest = NativeFeatures.newSingleShare(type).shareType(1);
                    if (type == ExtraBtnType.WEIBO) {
                        shareRequest.title("")
                                .link("");
                    }
                    shareRequest.bitmap(drawingCache)
                            .staticsInfo(new StaticsInfo("", "jieping"))
                            .shareResult(new ShareButtonListener() {
                                @Override
                                public void onShareResult(ExtraBtnType type, boolean isSelected) {
                                    if (dialog != null && dialog.isShowing()) {
                                        dialog.dismiss();
                                    }
                                }
                            })
                            .excute((Activity) context);

                }
            });
            dialog.show();
        }
    }
    @Override
    public void show() {
        super.show();
        //倒计时结束后消失
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .subscribeOn(MainScheduler.get())
                .observeOn(MainScheduler.get())
                .map(new ResultMapper<Long, Integer>() {
                    @Override
                    public Integer apply(Long aLong) throws Exception {
                        // Ticks 0 to 5 map to 5 down to 0, and take(6) stops after the value 0,
                        // which arrives about five seconds after show and triggers dismiss.
                        return 5 - aLong.intValue();
                    }
                })
                .take(6)
                .subscribe(new ResultConsumer<Integer>() {
                    @Override
                    public void accept(Integer aLong) throws Exception {
                        YLog.error("倒计时" + aLong);
                        // Only the final value reaches this branch; earlier values are just
                        // logged.
                        if (aLong <= 0) {
                            //倒计时完成
                            dismiss();
                        }
                    }
                }, new ResultConsumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // An error in the countdown dismisses the dialog at once instead of
                        // leaving it open.
                        dismiss();
                    }
                });
    }
}
