/*
 * Test screen for batch image compression. The first button starts a thread that sends each of six
 * fixed image paths to compressAndSave, a hundred times over. compressAndSave runs compressImage
 * through a SchedulerUtils transformer. compressImage downsamples on decode, lowers JPEG quality
 * until the encoding is 700 whole KB or less, and writes the result under the app's external
 * Caches/picyasuo directory. The clear button deletes the files there. compressBitmap and
 * saveBitmap share savedQuality, so they run together under one lock.
 */
package cn.mf.app.activity;

import carmodel.presenter.ResultObserver;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import cn.mf.app.R;

import com.ralvadex.libcommon.tools.SchedulerUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

public class YaSuoTuPianActivity extends AppCompatActivity {
    private ArrayList<String> imagePaths;
    private String tempPath = "";
    // The JPEG quality at which compressBitmap met the 700 KB limit; saveBitmap writes at it.
    private int savedQuality = 100;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_ya_suo_tu_pian);
        imagePaths = new ArrayList<>();
        imagePaths.add("/storage/emulated/0/DCIM/WeixinWork/mmexport1557478317058.png");
        imagePaths.add("/storage/emulated/0/DCIM/WeixinWork/mmexport1557478313248.png");
        imagePaths.add("/storage/emulated/0/DCIM/WeixinWork/mmexport1557478304906.png");
        imagePaths.add("/storage/emulated/0/DCIM/WeixinWork/mmexport1557478298892.png");
        imagePaths.add("/storage/emulated/0/DCIM/WeixinWork/mmexport1557478293214.png");
        imagePaths.add("/storage/emulated/0/DCIM/WeixinWork/mmexport1557478309238.png");

        findViewById(R.id.btn_yasuo1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // A hundred passes over six paths make 600 compressAndSave calls, in list
                        // order on each pass.
                        for (int i = 0; i < 100; i++) {
                            for (int j = 0; j < imagePaths.size(); j++) {
                                compressAndSave(imagePaths.get(j));
                            }
                        }
                    }
                }).start();
            }
        });


        findViewById(R.id.btn_yasuo2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });


        findViewById(R.id.btn_clear).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                deleteCacheDir();
            }
        });

    }

    /**
     * 删除图片目录
     */
    private boolean deleteCacheDir() {
        boolean flag = true;
        File dirFile = null;
        // Same Caches/picyasuo directory that compressImage writes to.
        File exterPictures = getExternalFilesDir("Caches");
        String path = exterPictures.getAbsolutePath() + "/picyasuo/";
        if (!path.endsWith(File.separator)) {
            path = path + File.separator;
        }
        dirFile = new File(path);
        if (!dirFile.exists() || !dirFile.isDirectory()) {
            Toast.makeText(getApplicationContext(), "删除目录失败：" + path + "不存在！", Toast.LENGTH_SHORT).show();
            return false;
        }
        // Only plain files are deleted and subdirectories are skipped. The loop stops at the first
        // file that cannot be deleted, leaving the rest in place.
        for (File file : dirFile.listFiles()) {
            // 删除子文件
            if (file.isFile()) {
                flag = deleteSingleFile(file.getAbsolutePath());
                if (!flag) {
                    break;
                }
            }
        }
        if (!flag) {
            Toast.makeText(getApplicationContext(), "删除目录失败！", Toast.LENGTH_SHORT).show();
        }
        return false;
    }

    /**
     * 删除单个文件
     * @param filePath$Name 要删除的文件的文件名
     * @return 单个文件删除成功返回true，否则返回false
     */
    private boolean deleteSingleFile(String filePath$Name) {
        // Failures are reported with a toast, success only in the log.
        File file = new File(filePath$Name);
        if (file.exists() && file.isFile()) {
            if (file.delete()) {
                Log.e("--Method--", "Copy_Delete.deleteSingleFile: 删除单个文件" + filePath$Name + "成功！");
                return true;
            } else {
                Toast.makeText(getApplicationContext(), "删除单个文件" + filePath$Name + "失败！", Toast.LENGTH_SHORT).show();
                return false;
            }
        } else {
            Toast.makeText(getApplicationContext(), "删除单个文件失败：" + filePath$Name + "不存在！", Toast.LENGTH_SHORT).show();
            return false;
        }
    }

    /**
     * 去压缩图片
     *
     * @param oldPath
     */
    private void compressAndSave(final String oldPath) {
        Observable
                .create(new ObservableOnSubscribe<File>() {
                    @Override
                    public void subscribe(ObservableEmitter<File> emitter) throws Exception {
                        // The compression runs when the observable is subscribed, on the thread
                        // the SchedulerUtils transformer arranges, not on the calling thread.
                        emitter.onNext(compressImage(oldPath, YaSuoTuPianActivity.this));
                        emitter.onComplete();
                    }
                })
                .compose(SchedulerUtils.threadPoolTransformer())
                .subscribe(new ResultObserver() {
                    @Override
                    public void handleSuccess(Object o) {
                        handleFile((File) o);
                    }

                    public void handleFile(File compressFile) {
                    }

                    @Override
                    public void handleError(Throwable e) {
                        // Errors are logged with the source path; the other calls in the batch
                        // carry on.
                        Log.e("YaSuoTuPianActivity", "compressAndSave failed: " + oldPath, e);
                    }
                });
    }


    /**
     * 压缩图片
     *
     * @param oldPath 原图路径
     * @param context 上下文
     * @return 新的图片文件
     */
    public File compressImage(String oldPath, Context context) {
        int REQUIRE_WIDTH = 1080;
        int REQUIRE_HEIGHT = 1920;
        BitmapFactory.Options bitmapOptions = new BitmapFactory.Options();
        // The first decode reads only the width and height into bitmapOptions, without loading
        // pixels.
        bitmapOptions.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(oldPath, bitmapOptions);
        // 图片过大会崩溃,就自适应缩小一下。
        bitmapOptions.inJustDecodeBounds = false;
        // Example: a 4000x3000 image is wider than tall and wider than 1080, so scale = (int)(4000
        // / 1080f) = 3. A 1080x2400 image takes the height branch: 2400 / 1920f = 1.25, so scale =
        // 1. A square image matches neither branch and keeps scale 1.
        int w = bitmapOptions.outWidth;
        int h = bitmapOptions.outHeight;
        int scale = 1;
        if (w > h && w > REQUIRE_WIDTH) {// 按宽度或者高度短的算法计算缩放倍数
            scale = (int) (bitmapOptions.outWidth / (float) REQUIRE_WIDTH);
        } else if (w < h && h > REQUIRE_HEIGHT) {
            scale = (int) (bitmapOptions.outHeight / (float) REQUIRE_HEIGHT);
        }
        // 设置缩放倍数
        bitmapOptions.inSampleSize = scale > 0 ? scale : 1;
        // The second decode loads the pixels at the sample size set above.
        Bitmap bitmap = BitmapFactory.decodeFile(oldPath, bitmapOptions);
        File cacheDir = context.getExternalFilesDir("Caches");
        if (cacheDir == null) {
            return null;
        }
        // Casting Math.random() * 10 to int gives a digit from 0 to 9. So at most ten names, 0.jpg
        // to 9.jpg, are used, and a later result overwrites any earlier one with the same digit.
        String randNum = String.valueOf((int) (Math.random() * 10));
        File picyasuo;
        // compressBitmap writes savedQuality and saveBitmap reads it. Holding the activity's lock
        // across both calls stops another thread's compression from changing the quality between
        // them.
        synchronized (this) {
            bitmap = compressBitmap(bitmap);
            picyasuo = saveBitmap(bitmap, cacheDir.getAbsolutePath() + "/picyasuo/", randNum + ".jpg");
        }
        return picyasuo;
    }

    public Bitmap compressBitmap(Bitmap bitmap) {
        int quality = 100;
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        savedQuality = quality;
        // length / 1024 is whole kilobytes rounded down, so the loop exits once the encoding is
        // under 701 * 1024 = 717,824 bytes. Each pass re-encodes the original bitmap into the
        // reset stream, and savedQuality keeps the quality of that encoding.
        while (baos.toByteArray().length / 1024 > 700) {
            baos.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG,
                    quality, baos);
            savedQuality = quality;
            // Quality drops by 10 while it is 10 or more, so it goes 100, 90 and so on down to 0,
            // then stays at 0.
            quality = quality < 10 ? quality : (quality - 10);
        }
        // The last encoding is decoded into a new Bitmap, so the returned image carries the JPEG
        // loss of that quality.
        ByteArrayInputStream isBm = new ByteArrayInputStream(
                baos.toByteArray());
        // The file saveBitmap writes from the decoded Bitmap keeps the limit, as it is written at
        // savedQuality.
        return BitmapFactory.decodeStream(isBm, null, null);
    }


    /**
     * 保存方法
     */
    public File saveBitmap(Bitmap bm, String path, String picName) {
        File dir = new File(path);
        // If mkdirs cannot create the directory, opening the stream below throws
        // FileNotFoundException, an IOException, and the method returns null.
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File f = new File(path, picName);
        try {
            BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(f));
            // Writes at savedQuality, the quality compressBitmap last used; compressImage holds
            // its lock across both calls, so the value belongs to this bitmap.
            bm.compress(Bitmap.CompressFormat.JPEG, savedQuality, bos);
            bos.flush();
            bos.close();
        } catch (IOException e) {
            // Write errors are printed and null is returned.
            e.printStackTrace();
            return null;
        }
        return f;
    }


}
