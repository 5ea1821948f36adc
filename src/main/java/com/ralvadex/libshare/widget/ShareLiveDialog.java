/*
 * Shows a full-screen dialog with a live stream's cover image and a save button. On save it either
 * downloads the image from imageUrl or writes the held bitmap to the public Pictures/myPhotos
 * folder. After a successful save it passes the bitmap and the chosen ExtraBtnType to
 * ShareTracker. Callers build the dialog, which inflates its views at once, then call setBitmap
 * and setExtraBtnTypeByIndex before show. The save, download and report steps all read these
 * instance fields and not arguments passed by the click.
 */
package com.ralvadex.libshare.widget;

import android.app.Dialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import carmodel.presenter.PermissionCallback;
import com.ralvadex.libcommon.permission.PermissionHelper;
import com.ralvadex.libshare.R;
import com.ralvadex.libshare.ShareTracker;
import com.ralvadex.libshare.model.ExtraBtnType;
import com.drarono.root.image.ImageLoadCallback;
import carmodel.presenter.ImageLoader;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.List;

public class ShareLiveDialog extends Dialog implements View.OnClickListener{

    private View closeView;
    private View saveView;
    private ImageView coverImage;
    private View rootView;
    /**
     * Cover shown in coverImage and written to disk on save. It stays null until setBitmap is
     * called, and then nothing is saved unless imageUrl is set.
     */
    private Bitmap bitmap;//直播封面
    /**
     * Folder name used both for the folder the JPEG is written to and for the path recorded in the
     * MediaStore row, so the two line up.
     */
    public static final String PHOTO_DIR_NAME = "myPhotos";
    /**
     * Public Pictures/myPhotos folder. The cover is saved there, and the MediaStore entry's DATA
     * path names that same file.
     */
    private File photoDir = new File(Environment.getExternalStoragePublicDirectory(
            Environment.DIRECTORY_PICTURES), PHOTO_DIR_NAME); // 存放照片的文件夹

    /**
     * Stays null until setExtraBtnTypeByIndex finds a match, and is passed unchanged to
     * ShareTracker.handleExtraBtn.
     */
    private ExtraBtnType extraBtnType;

    /**
     * When non-empty, save downloads from this URL instead of writing the bitmap.
     */
    private String imageUrl;

    /**
     * The views are inflated and wired here, so setBitmap can be called right after construction.
     */
    public ShareLiveDialog(@NonNull Context context) {
        super(context,R.style.share_dialog);
        initView();
    }

    private void initView() {
        rootView = View.inflate(getContext(),R.layout.share_live_dialog,null);
        setContentView(rootView);

        Window win = getWindow();
        // The window fills the screen in both directions, and the layout's own content is centred.
        win.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
        win.setGravity(Gravity.CENTER);
        setCancelable(true);
        setCanceledOnTouchOutside(true);

        closeView = rootView.findViewById(R.id.iv_dialog_close);
        coverImage = (ImageView) rootView.findViewById(R.id.iv_cover);
        saveView = rootView.findViewById(R.id.tv_save);
        saveView.setOnClickListener(this);
        closeView.setOnClickListener(this);

    }

    public void setBitmap(Bitmap bitmap){
        this.bitmap = bitmap;
        coverImage.setImageBitmap(bitmap);
    }

    /**
     * Linear scan over all ExtraBtnType values. If several share the index, the last one wins; if
     * none matches, the previous value is kept.
     */
    public void setExtraBtnTypeByIndex(int index){
        for (ExtraBtnType btnType :
                ExtraBtnType.values()) {
            if(btnType.getIndex() == index){
                extraBtnType = btnType;
            }
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if(id == R.id.iv_dialog_close){
            dismiss();
        }else if(id == R.id.tv_save){
            // Both storage permissions must already be held to save at once. Otherwise a request
            // is made, and the save runs later from onGranted.
            if (PermissionHelper.with(getOwnerActivity()).hasPermissions("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE")) {
                saveOrDownloadImage();
            } else {
                PermissionHelper.with(getOwnerActivity()).requestPermissions(new PermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions) {
                        saveOrDownloadImage();
                    }

                    @Override
                    public void onDenied(List<String> permissions) {
                        com.ralvadex.libcommon.tools.ToastUtils.show("请开启权限");
                    }
                }, "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
            }
            // Runs right after the request starts, so the dialog closes before the user answers.
            // The callback still saves using this instance's fields.
            dismiss();
        }

    }

    /**
     * The URL takes priority over the bitmap. With neither set, nothing is saved and ShareTracker
     * is not notified.
     */
    private void saveOrDownloadImage() {
        if (!TextUtils.isEmpty(imageUrl)) {
            downloadImage();
        } else if (bitmap != null) {
            saveBitmapToPictures(getContext(),bitmap);
        }
    }

    private void reportShareResult(){
        ShareTracker.getInstance().setShareBitmap(bitmap);
        ShareTracker.getInstance().handleExtraBtn(getOwnerActivity(),extraBtnType);
    }

    private void saveBitmapToPictures(Context context, Bitmap bitmap) {
        // Returns without saving or reporting when external storage is not mounted.
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            return;
        }

        File appDir;
        if(Build.VERSION.SDK_INT >=  Build.VERSION_CODES.FROYO){
            appDir = Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_PICTURES).getAbsoluteFile();
        }else{
            appDir = null;
        }

        // If the folder cannot be created, opening the stream below throws FileNotFoundException,
        // which ends the save early.
        appDir = new File(appDir, PHOTO_DIR_NAME);
        if (!appDir.exists()) {
            appDir.mkdirs();
        }
        // The name comes from the current millisecond count, for example 1234 gives 1234.jpg. Two
        // saves in the same millisecond would write to the same file.
        String fileName = System.currentTimeMillis() + ".jpg";
        File file = new File(appDir, fileName);
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            // JPEG at quality 100, written straight to the file.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return;
        } catch (IOException e) {
            e.printStackTrace();
            return;
        } finally {
            try {
                if (fos != null) {
                    fos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        try {
            // Failures here are only printed, so the scan broadcast and the report still run.
            insertImageToMediaStore(context, fileName, file.getAbsolutePath());
        } catch (Exception e) {
            e.printStackTrace();
        }

        // 通知图库更新
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                Uri.fromFile(new File(file.getPath()))));

        // This runs only after the file was written.
        reportShareResult();
    }

    /**
     * Adds a MediaStore image row for the file written earlier, then decodes that file and
     * recompresses it into the row's stream. Errors are only printed.
     */
    private void insertImageToMediaStore(Context context,String fileName,String filePath) {
        OutputStream os = null;
        try {
            // photoDir is rebuilt from the Pictures directory, so on API 8 and above it is the
            // same folder saveBitmapToPictures wrote into.
            photoDir.mkdirs();
            String filePathFinal = new File(photoDir, fileName).getAbsolutePath();
            ContentValues values = new ContentValues();
            ContentResolver resolver = context.getContentResolver();
            values.put(MediaStore.Images.ImageColumns.DATA, filePathFinal);
            values.put(MediaStore.Images.ImageColumns.DISPLAY_NAME, fileName);
            values.put(MediaStore.Images.ImageColumns.MIME_TYPE, "image/jpeg");
            // Date taken is stored as a string of the current millisecond count.
            values.put(MediaStore.Images.ImageColumns.DATE_TAKEN, System.currentTimeMillis() + "");
            // A null Uri means the row was not created, and the method then writes nothing.
            Uri fileUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            if (fileUri != null) {
                // The saved file is decoded back. If decoding fails, the row just inserted is
                // deleted so no empty entry remains.
                Bitmap bm = BitmapFactory.decodeFile(filePath);
                if (bm == null) {
                    resolver.delete(fileUri, null, null);
                    return;
                }
                os = resolver.openOutputStream(fileUri);
                // The decoded bitmap is compressed again at quality 100 into the row's own stream.
                bm.compress(Bitmap.CompressFormat.JPEG, 100, os);
            }
        } catch (Exception e) {

            e.printStackTrace();
        } finally {
            try {
                if (os != null) {
                    // Flush and close run in finally, so the stream is closed whether compress
                    // succeeded or threw.
                    os.flush();
                    os.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }

    private void downloadImage() {
        // On success the dialog shows a toast and reports to ShareTracker. On failure it only
        // shows a toast and does not report.
        ImageLoader.load(imageUrl).download(getContext(), new ImageLoadCallback() {
            @Override
            public void onFailure() {
                com.ralvadex.libcommon.tools.ToastUtils.show("下载失败");
            }

            @Override
            public void onSuccess(String filePath) {
                com.ralvadex.libcommon.tools.ToastUtils.show("已保存至系统相册");
                reportShareResult();
            }
        });
    }

    @Override
    public void show() {

        // Any Throwable from the base call is discarded, so callers get no signal when show,
        // cancel or dismiss fails.
        try{
            super.show();
        }catch (Throwable throwable){

        }
    }

    @Override
    public void cancel() {
        try{
            super.cancel();
        }catch (Throwable throwable){

        }
    }

    @Override
    public void dismiss() {
        try{
            super.dismiss();
        }catch (Throwable throwable){

        }
    }
}
