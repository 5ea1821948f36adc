/*
 * Lets the user crop a picture and returns the saved crop's file path to the calling activity.
 * start() launches it for a result with an AlbumItem and/or an image path. onCreate picks a layout
 * and wires cancel and done, then initData measures the screen, places the hint text, resolves the
 * image path and runs LoadImageTask to decode the file off the main thread into the ClipImageView.
 * On done, the clipped bitmap passes through trySave to saveBitmapToFile, which writes a JPEG and
 * finishes with RESULT_OK. The decode flags and bitmap sizes are fields shared between the task
 * and the activity.
 */
package com.ralvadex.personalcenter.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.libcommon.tools.ToastUtils;
import com.ralvadex.personalcenter.R;
import com.ralvadex.personalcenter.base.BasePersonalCenterActivity;
import com.ralvadex.personalcenter.model.AlbumItem;
import com.ralvadex.personalcenter.tools.StorageDirectories;
import com.ralvadex.personalcenter.widgets.CancelableDialog;
import com.drarono.autoeasy.module.login.widget.ClipImageView;
import carmodel.presenter.ImageLoader;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;

public class UserHeadImgClipActivity extends BasePersonalCenterActivity implements View.OnClickListener{
    public static final String TAG = "UserHeadImgClipActivity";

    public static final String EXTRA_DATA_MODEL = "user_headimg_clip_data_model";
    public static final String EXTRA_DATA_URI = "user_headimg_clip_data_uri";
    public static final String EXTRA_DATA_RESULT = "USER_HEADIMG_CLIP_DATA_RESULT";

    private ClipImageView iv_image;
    private TextView tishiTv;

    private String path;
    private String uriPath;
    private Bitmap bitmap = null;
    private Bitmap filterBitmap;
    /**
     * These defaults are replaced in initData by the screen width and by the screen height minus
     * the status bar.
     */
    private int targetWidth = 480;
    private int targetHeight = 800;
    private AlbumItem item;
    /**
     * Set during decoding. When true, showBitmap loads the image into the view from its file path
     * instead of using the decoded bitmap.
     */
    private boolean displayableByLocal = false;
    private boolean isAliceBlur = false;
    private int screenWidth;
    private int screenHeight;
    private int statusbarHeight;
    private int bitmapWidth;
    private int bitmapHeight;

    private CancelableDialog loadingDialog;

    /**
     * item may be null, in which case initData falls back to imgPath. The result arrives in the
     * caller's onActivityResult under EXTRA_DATA_RESULT.
     */
    public static void start(Activity act, AlbumItem albumItem, String imgPath, int requestCode) {
        Intent intent = new Intent(act, UserHeadImgClipActivity.class);
        intent.putExtra(EXTRA_DATA_MODEL, albumItem);
        intent.putExtra(EXTRA_DATA_URI, imgPath);
        act.startActivityForResult(intent, requestCode);
    }

    public static void start(BasePersonalCenterActivity act, AlbumItem albumItem, String imgPath,
                             int requestCode) {
        Intent intent = new Intent(act, UserHeadImgClipActivity.class);
        intent.putExtra(EXTRA_DATA_MODEL, albumItem);
        intent.putExtra(EXTRA_DATA_URI, imgPath);
        act.startActivityForResult(intent, requestCode);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String model = Build.MODEL;
        String mi2s1 = "MI 2S";
        String mi1s = "MI 1S";
        // Build.MODEL is compared exactly, so only these two model strings get the alternative
        // layout.
        if (TextUtils.equals(model, mi2s1) || TextUtils.equals(model, mi1s)) {
            setContentView(R.layout.personcenter_activity_head_img_clip_mi2s);
        } else {
            setContentView(R.layout.personcenter_activity_head_img_clip);
        }
        initViews();
        initData();
    }

    private void initViews() {
        iv_image = (ClipImageView) findViewById(R.id.photo_edit_Image);
        tishiTv = (TextView) findViewById(R.id.tishi_tv);
        TextView cancel = (TextView) findViewById(R.id.cancel);
        TextView done = (TextView) findViewById(R.id.done);
        cancel.setOnClickListener(this);
        done.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.cancel) {
            finish();
        } else if (viewId == R.id.done) {
            // An empty path means no image was ever loaded, so there is nothing to clip and only
            // the toast is shown.
            if (!TextUtils.isEmpty(path)) {
                filterBitmap = iv_image.getClippedBitmap();
                if (filterBitmap != null) {
                    trySave(filterBitmap);
                } else {
                    ToastUtils.show(ResourceUtils.getString(R.string
                            .personcenter_tupian_bu_cunzai));
                }
            } else {
                ToastUtils.show(ResourceUtils.getString(R.string
                        .personcenter_tupian_bu_cunzai));
            }
        }
    }

    private void initData() {

        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
        int statusbarHeight1 = 0;
        //获取status_bar_height资源的ID
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
            Rect frame = new Rect();
            getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
            statusbarHeight1 = frame.top;
        } else {
            try {
                Class<?> dimenc = Class.forName("com.android.internal.R$dimen");
                Object instance = dimenc.newInstance();
                Field field = dimenc.getField("status_bar_height");
                Object o = field.get(instance);
                int resId = Integer.parseInt(o.toString());
                statusbarHeight1 = getResources().getDimensionPixelSize(resId);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        RelativeLayout.LayoutParams rl = new RelativeLayout.LayoutParams
                (RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams
                        .WRAP_CONTENT);
        statusbarHeight = statusbarHeight1;
        // Places the hint half of the height left after the status bar and 48dp, plus half the
        // screen width, plus 15dp from the top. For example, with height 1920, status bar 72,
        // 48dp=144, width 1080 and 15dp=45: (1920-72-144)/2 + 540 + 45 = 1437 px.
        rl.setMargins(0, (screenHeight - statusbarHeight - ResourceUtils.dp2px(48.0f)) / 2
                + screenWidth / 2 + ResourceUtils.dp2px(15.0f), 0, 0);
        tishiTv.setLayoutParams(rl);
        // 屏幕的宽和高（长和宽不相等）
        targetWidth = screenWidth;
        targetHeight = screenHeight - statusbarHeight;
        item = (AlbumItem) getIntent().getSerializableExtra(EXTRA_DATA_MODEL);
        uriPath = getIntent().getStringExtra(EXTRA_DATA_URI);
        // The AlbumItem path is parsed as a URI and converted to a file path. Without an item, the
        // raw EXTRA_DATA_URI string is used as is.
        if (item != null) {
            path = StorageDirectories.getPathFromUri(Uri.parse(item.getPath()));
        } else {
            path = uriPath;
        }
        loadingDialog = new CancelableDialog(this);
        if (!TextUtils.isEmpty(path)) {
            new LoadImageTask().execute(path);
        } else {
            ToastUtils.show(ResourceUtils.getString(R.string.personcenter_tupian_bu_cunzai));
        }
    }

    @Override
    protected void onDestroy() {
        // References are only dropped here; neither bitmap is recycled.
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap = null;
        }
        if (filterBitmap != null) {
            filterBitmap = null;
        }
        super.onDestroy();
    }

    private class LoadImageTask extends AsyncTask<String, Void, Bitmap> {

        /**
         * The dialog shown here is dismissed in showBitmap, which runs whether or not decoding
         * produced a bitmap.
         */
        protected void onPreExecute() {
            loadingDialog.setMessage(ResourceUtils.getString(R.string
                    .personcenter_comm_downloading));
            ResourceUtils.showDialog(UserHeadImgClipActivity.this, loadingDialog);
        }

        @Override
        protected Bitmap doInBackground(String... params) {
            return decodeInBackground(params);
        }

        protected void onPostExecute(Bitmap bmp) {
            showBitmap(bmp);
        }

        protected Bitmap decodeInBackground(String... params) {
            Bitmap bitmap;
            try {
                String imgUrl = params[0];
                BitmapFactory.Options options = new BitmapFactory.Options();
                // Decoding with inJustDecodeBounds fills only outWidth and outHeight, so the size
                // is known before any pixel memory is allocated.
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(imgUrl, options);
                // Only images at least as large as the target on both sides are subsampled.
                // Smaller ones fall through to decodeScaled.
                if (options.outWidth >= targetWidth && options.outHeight >= targetHeight) {
                    int sampleSize = options.outWidth / targetWidth;
                    int x_sampleSize = options.outHeight / targetHeight;
                    // Takes the smaller of the two ratios so that both sides stay at least the
                    // target size. For example, 3000x4000 against 1080x1848 gives 3000/1080=2 and
                    // 4000/1848=2, so sampleSize is 2, decoding to 1500x2000.
                    sampleSize = sampleSize >= x_sampleSize ? x_sampleSize : sampleSize;
                    bitmap = decodeSampled(imgUrl, sampleSize);
                    displayableByLocal = true;
                    // The pixel count is compared with targetWidth times the full screenHeight,
                    // not targetHeight. For example, 3000*4000=12,000,000 exceeds
                    // 1080*1920=2,073,600, so the flag is set true.
                    if (options.outWidth * options.outHeight > targetWidth * screenHeight) {
                        isAliceBlur = true;
                    } else {
                        isAliceBlur = false;
                    }
                } else {
                    // Here the whole file is decoded at full size and then scaled up to the screen
                    // width.
                    bitmap = decodeScaled(imgUrl);
                }
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }

            if (bitmap == null) {
                return null;
            }
            return bitmap;
        }

        protected void showBitmap(Bitmap bmp) {
            ResourceUtils.dismissDialog(UserHeadImgClipActivity.this, loadingDialog);
            if (bmp != null) {
                // Kept in the field even when displayableByLocal is true; in that case its width
                // and height are recorded but the view is filled from the file instead.
                bitmap = bmp;
                bitmapWidth = bitmap.getWidth();
                bitmapHeight = bitmap.getHeight();
                try {
                    if (displayableByLocal) {
                        ImageLoader.load("file://" + path).into(iv_image);
                    } else {
                        iv_image.setImageBitmap(bmp);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.show(ResourceUtils.getString(R.string
                            .personcenter_jiazia__shibai));
                }
            } else {
                ToastUtils.show(ResourceUtils.getString(R.string
                        .personcenter_jiazia__shibai));
            }

        }

        // Retries with a larger sample size while decoding runs out of memory
        private Bitmap decodeSampled(String imageUrl, int sampleSize) {
            // Values below 1 are raised to 1, the smallest subsampling step.
            if (sampleSize < 1) {
                sampleSize = 1;
            }
            while (true) {
                Bitmap target = null;
                try {
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inSampleSize = sampleSize;
                    target = BitmapFactory.decodeFile(imageUrl, options);
                } catch (OutOfMemoryError e) {
                    sampleSize++;
                    continue;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return target;
            }
        }

        private Bitmap decodeScaled(String imgUrl) {
            try {
                Bitmap temp = BitmapFactory.decodeFile(imgUrl);
                if (temp == null) {
                    isAliceBlur = false;
                    return null;
                } else {
                    float width = temp.getWidth();
                    float height = temp.getHeight();
                    // Both sides are compared with targetWidth, and the result decides whether
                    // showBitmap reloads the image from the file.
                    if (width >= targetWidth && height >= targetWidth) {
                        displayableByLocal = true;
                    } else {
                        displayableByLocal = false;
                    }
                    float scaleWidth = 0.f, scaleHeight = 0.f;
                    // Both factors reduce to screenWidth divided by the shorter side, so the image
                    // is scaled uniformly until its shorter side matches the screen width. For
                    // example, 800x600 with width 1080 gives a factor of 1.8 and a 1440x1080
                    // result.
                    if (width > height) {
                        scaleWidth = ((float) (screenWidth * width / height)) / width;
                        scaleHeight = ((float) screenWidth) / height;
                    } else {
                        scaleWidth = ((float) screenWidth) / width;
                        scaleHeight = ((float) (screenWidth * height / width)) / height;
                    }
                    Matrix matrix = new Matrix();
                    matrix.postScale(scaleWidth, scaleHeight);
                    // Passing true applies filtering while the matrix scales the full source
                    // rectangle.
                    Bitmap target = Bitmap.createBitmap(temp, 0, 0, (int) width, (int) height,
                            matrix,
                            true);
                    if (!temp.isRecycled()) {
                        temp = null;
                    }
                    return target;
                }
            } catch (Exception e) {
                e.printStackTrace();
                isAliceBlur = false;
                return null;
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
                isAliceBlur = false;
                return null;
            }
        }
    }

    private void trySave(final Bitmap bitmap) {
        // When external storage is unavailable, saving goes ahead only if StorageDirectories
        // reports free space; otherwise the user gets a toast.
        if (ResourceUtils.isExternalStorageAvailable()) {
            saveBitmapToFile(bitmap);
        } else {
            if (StorageDirectories.hasAvailableSpace()) {
                saveBitmapToFile(bitmap);
            } else {
                ToastUtils.show(ResourceUtils.getString(R.string
                        .personcenter_meiyou_keyong_kongjian));
            }
        }
    }


    private void saveBitmapToFile(Bitmap bitmap) {
        FileOutputStream fos = null;
        File dir;
        File file = null;
        try {
            // The output path is fixed, so each save replaces the previous crop at
            // picture/head_icon_clip.jpg under the storage directory.
            dir = new File(StorageDirectories.getStorageDir(UserHeadImgClipActivity
                    .this) + File.separator + "picture");
            file = new File(dir, "head_icon_clip.jpg");
            // A failure to create the directory, or to delete an old file, is turned into an
            // IOException so that it reaches the same toast as any other write error.
            if (!file.getParentFile().exists()) {
                if (!file.getParentFile().mkdirs()) {
                    throw new IOException("Unable to create file");
                }
            }
            if (file.exists()) {
                if (!file.delete()) {
                    throw new IOException("Unable to delete file");
                }
            }
            fos = new FileOutputStream(file);
            // Quality 100 is the highest JPEG quality setting.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);

        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.show(ResourceUtils.getString(R.string
                    .personcenter_bianji_baocun_wenjian_chucuo));
            // The finally block still flushes and closes the stream before this return takes
            // effect.
            return;
        } finally {
            if (fos != null) {
                try {
                    fos.flush();
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // The result depends on saving without an exception and the file existing afterwards,
        // not on compress() having succeeded.
        if (file != null && file.exists()) {
            String path = file.getAbsolutePath();
            // If the path were empty, neither a result nor a toast would be produced, and the
            // activity would stay open.
            if (!TextUtils.isEmpty(path)) {
                Intent intent = new Intent();
                intent.putExtra(EXTRA_DATA_RESULT, path);
                setResult(RESULT_OK, intent);
                finish();
            }
        } else {
            ToastUtils.show(ResourceUtils
                    .getString(R.string.personcenter_bianji_baocun_wenjian_chucuo));
        }
    }
}
