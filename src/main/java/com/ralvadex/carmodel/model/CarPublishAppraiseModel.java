/*
 * Builds and sends review requests and prepares photos for upload. addKoBei and editKoBei both
 * hand off to sendKoBei, which adds the shared review fields and posts the map as JSON.
 * topicGetByCar asks the server for the user's publish state on a series. uploadImages runs each
 * selected picture through getimage, which downsamples with BitmapFactory, lowers JPEG quality in
 * compressImage and writes the file with saveBitmapFile. compressImage and saveBitmapFile share
 * savedQuality, so saveBitmapFile must run after the compressImage call for the same image.
 */
package com.ralvadex.carmodel.model;

import carmodel.presenter.CarModelApi;
import carmodel.presenter.ApiUrls;
import carmodel.presenter.RequestManager;
import carmodel.presenter.RequestListener;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.SystemClock;

import com.ralvadex.carmodel.adapter.CollectionUtils;
import com.ralvadex.carmodel.bean.carsummarizeintroduce.PictureUrlBeen;
import com.ralvadex.carmodel.utils.RequestParams2;
import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.libcommon.tools.DeviceInfo;
import com.google.gson.Gson;
import com.luck.picture.lib.entity.LocalMedia;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class CarPublishAppraiseModel extends BaseCarModel<CarModelApi> {
    // The JPEG quality at which compressImage met the 100 KB limit; saveBitmapFile writes at it.
    private int savedQuality = 100;
    /**
     * Calls BaseCarModel.initialize() on construction, so setup is done before any request method
     * is called.
     */
    public CarPublishAppraiseModel() {
        initialize();
    }

    /**
     * Supplies CarModelApi as the service type for BaseCarModel; every request method here calls
     * it through apiService.
     */
    @Override
    protected Class<CarModelApi> setService() {
        return CarModelApi.class;
    }

    /**
     * 添加口碑
     *
     * @param rating
     */
    public void addKoBei(String tag, RequestListener requestListener, int serialId, int rating, String listPictures, String content) {
        // serialId is the form's chosen car (CarPublishAppraiseActivity.carId): the review's trim
        sendKoBei(tag, requestListener, ApiUrls.addTopicApplyUrl, new RequestParams2(), serialId, rating, listPictures, content);
    }

    /**
     * 编辑口碑
     *
     * @param rating
     */
    public void editKoBei(String tag, RequestListener requestListener, int koBeiId, int rating, int serialMasterId, int serialId, String listPictures, String
            content) {
        // editKoBei puts topicId and daiTopicId into the map first, then sendKoBei adds trimId,
        // rating, picList and content to that same map and posts to resaveTopicApplyUrl; addKoBei
        // starts from an empty map and posts to addTopicApplyUrl.
        RequestParams2 params = new RequestParams2();
        // koBeiId, serialMasterId and serialId are the review's topicId, daiTopicId and trimId the check answered
        params.put("topicId", koBeiId);
        params.put("daiTopicId", serialMasterId);
        sendKoBei(tag, requestListener, ApiUrls.resaveTopicApplyUrl, params, serialId, rating, listPictures, content);
    }

    /** Sends the review's car, rating, pictures and text with the given params, as JSON, to url. */
    private void sendKoBei(String tag, RequestListener requestListener, String url, RequestParams2 params, int trimId, int rating,
                           String listPictures, String content) {
        // The four shared fields go into the caller's map, so any key the caller already set under
        // one of these names is replaced here.
        params.put("trimId", trimId);
        params.put("rating", rating);
        params.put("picList", listPictures);
        params.put("content", content);
        // Gson serializes the map from getParams into the JSON body; the Disposable from
        // RequestManager.request is dropped and both public callers return void, so neither hands
        // back a way to cancel.
        RequestManager.request(tag, apiService.addKobei(url, RequestBody.create(MediaType.parse("application/json"),
                new Gson().toJson(params.getParams()))), requestListener);
    }

    /**
     * 检查用户在该车系的发布状态
     */
    public Disposable topicGetByCar(String tag, RequestListener requestListener, int serialId) {
        // Sends serialId and the app version name to appBaseUrl + "/CheckUserPublishState"; the
        // returned Disposable lets the caller cancel it.
        RequestParams2 params = new RequestParams2();
        params.put("serialId", serialId);
        params.put("ver", DeviceInfo.getInstance().getAppVersionName());
        return RequestManager.request(tag, apiService.getConditionList(ApiUrls.appBaseUrl + "/CheckUserPublishState", params
                .getParams()), requestListener);
    }

    /**
     * 上传多张图片
     */
    public Disposable uploadImages(Context context, String tag, RequestListener requestListener, List<LocalMedia> listMedia) {
        // Returns null without sending anything when listMedia is null or empty; otherwise it
        // returns the upload's Disposable.
        Disposable disposable = null;
        // LinkedHashMap keeps the parts in listMedia order; two files with the same name share a
        // key, and the later one replaces the earlier.
        Map<String, RequestBody> params = new LinkedHashMap<String, RequestBody>();
        if (!CollectionUtils.isEmpty(listMedia)) {
            for (int i = 0; i < listMedia.size(); i++) {
                // The value from getPath() is used as the source file path for compression.
                File file = getimage(listMedia.get(i).getPath(), context);
                // A picture that can't be decoded or saved yields null and is left out; if every
                // one is left out, the upload is still sent with an empty map.
                if (file != null) {
                    RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                    // The key closes the quoted part name files and appends filename="<name>", so
                    // once it is written into the part header each part is named files and carries
                    // its own file name.
                    params.put("files\";filename=\"" + file.getName(), RequestBody.create(MediaType.parse
                            ("image/*"), file));
                }
            }
            Observable<HttpResult<List<PictureUrlBeen>>> uploadPictureParts = apiService.uploadPictureParts(ApiUrls
                    .appBaseUrl + "/uploadimage",
                    params);
            disposable = RequestManager.request(tag, uploadPictureParts, requestListener);
        }
        return disposable;
    }

    /**
     * 压缩图片并保存到缓存目录
     */
    public File getimage(final String srcPath, final Context mContext) {
        // The file is decoded twice: the first pass only reads its size, and the second decodes
        // the pixels with inSampleSize worked out from that size.
        BitmapFactory.Options newOpts = new BitmapFactory.Options();
        // 开始读入图片，此时把options.inJustDecodeBounds 设回true了
        newOpts.inJustDecodeBounds = true;
        Bitmap bitmap = BitmapFactory.decodeFile(srcPath, newOpts);//此时返回bm为空
        newOpts.inJustDecodeBounds = false;
        // If srcPath can't be decoded, outWidth and outHeight are -1, neither branch below runs,
        // be stays 1, and the second decode returns null, so the method returns null.
        int w = newOpts.outWidth;
        int h = newOpts.outHeight;
        int ww = 480;//设置压缩宽度和高度
        int hh = 800;
        //缩放比。由于是固定比例缩放，只用高或者宽其中一个数据进行计算即可
        int be = 1;//be=1表示不缩放
        // Only the longer side is tested; a square image (w == h) is sampled by its width. For
        // example, 1920x1080 gives be = (int)(1920 / 480f) = 4.
        if (w >= h && w > ww) {//如果宽度大的话根据宽度固定大小缩放
            be = (int) (newOpts.outWidth / (float) ww);
        } else if (w < h && h > hh) {//如果高度高的话根据高度固定大小缩放
            // Portrait example: 1080x2400 has w < h and 2400 > 800, so be = (int)(2400 / 800f) =
            // 3.
            be = (int) (newOpts.outHeight / (float) hh);
        }
        if (be <= 0) be = 1;
        newOpts.inSampleSize = be;//设置缩放比例
        //重新读入图片，注意此时已经把options.inJustDecodeBounds 设回false了
        bitmap = BitmapFactory.decodeFile(srcPath, newOpts);
        if (bitmap == null) return null;
        // compressImage returns a re-decoded Bitmap and sets savedQuality, which saveBitmapFile
        // below reads.
        bitmap = compressImage(bitmap);//压缩好比例大小后再进行质量压缩

        // getExternalFilesDir gives null when external storage isn't available; the method then
        // returns null and uploadImages leaves the picture out.
        File fileDir = mContext.getExternalFilesDir("Caches");
        if (fileDir == null) return null;
        // The name is the calling thread's CPU time in milliseconds from
        // SystemClock.currentThreadTimeMillis(), so the file lands at <Caches>/pic/<millis>.jpg.
        return saveBitmapFile(bitmap, fileDir.getAbsolutePath() +
                "/pic/", SystemClock.currentThreadTimeMillis() + ".jpg");
    }

    /**
     * 质量压缩图片
     */
    public Bitmap compressImage(Bitmap image) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.JPEG, 100, baos);//质量压缩方法，这里100表示不压缩，把压缩后的数据存放到baos中
        int options = 100;
        savedQuality = options;
        // length / 1024 is whole KB, so the loop keeps going only at 103424 bytes (101 KB) or
        // more. Trace: 250 KB at quality 100 re-encodes at 100 (250 KB), 90 (120 KB) and 80 (95
        // KB), then stops with savedQuality 80.
        while (baos.toByteArray().length / 1024 > 100) {  //循环判断如果压缩后图片是否大于100kb,大于继续压缩
            baos.reset();//重置baos即清空baos
            image.compress(Bitmap.CompressFormat.JPEG, options, baos);//这里压缩options%，把压缩后的数据存放到baos中
            savedQuality = options;
            // After encoding at 10, options drops to 0; one more pass encodes at 0 and then
            // breaks, so 0 is the lowest quality written.
            if (options >= 10) {
                options -= 10;//每次都减少10
            } else {
                break;
            }
        }
        // The returned Bitmap is decoded from the last JPEG and already carries its quality loss;
        // saveBitmapFile encodes it once more at savedQuality.
        ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());//把压缩后的数据baos存放到ByteArrayInputStream中
        Bitmap bitmap = BitmapFactory.decodeStream(isBm, null, null);//把ByteArrayInputStream数据生成图片
        return bitmap;
    }

    /**
     * Creates the directory if needed, then writes the bitmap as JPEG at savedQuality. An
     * IOException is printed and null is returned.
     */
    public File saveBitmapFile(Bitmap bitmap, String path, String name) {
        // The result of mkdirs isn't checked; if the folder can't be made, opening the stream
        // throws and the method returns null.
        File file = new File(path);
        if (!file.exists()) {
            file.mkdirs();
        }
        file = new File(path, name);//将要保存图片的路径
        try {
            BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream
                    (file));
            bitmap.compress(Bitmap.CompressFormat.JPEG, savedQuality, bos);
            bos.flush();
            bos.close();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return file;
    }


}
