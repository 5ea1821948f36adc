/*
 * Prepares one photo at a time for upload and sends the newer review requests. uploadImages
 * compresses the picture inside an Observable composed with SchedulerUtils.threadPoolTransformer,
 * then on success posts it as a multipart upload. getimage, compressImage and saveBitmapFile work
 * as in CarPublishAppraiseModel, but with a 700 KB limit and random file names. The other methods
 * each fill a RequestObjectParams or RequestParams2 map and pass one apiService call to
 * RequestManager: creating, supplementing and editing reviews as JSON bodies, and fetching
 * supplement data, publish checks, tags, suggestion text and review details by parameters.
 * compressImage must run before saveBitmapFile for the same image, because saveBitmapFile reads
 * the savedQuality it leaves.
 */
package com.ralvadex.carmodel.model;

import carmodel.presenter.CarModelApi;
import carmodel.presenter.ApiUrls;
import carmodel.presenter.RequestManager;
import carmodel.presenter.ResultObserver;
import carmodel.presenter.RequestListener;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.ralvadex.carmodel.bean.TopicInfoListBean;
import com.ralvadex.carmodel.bean.carsummarizeintroduce.PictureUrlBeen;
import com.ralvadex.carmodel.utils.RequestParams2;
import com.ralvadex.carmodel.utils.RequestObjectParams;
import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.libcommon.tools.DeviceInfo;
import com.ralvadex.libcommon.tools.SchedulerUtils;
import com.google.gson.Gson;
import com.luck.picture.lib.entity.LocalMedia;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableEmitter;
import io.reactivex.disposables.Disposable;

import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class CarPublishAppraiseNewModel extends BaseCarModel<CarModelApi> {
    // The JPEG quality at which compressImage met the 700 KB limit; saveBitmapFile writes at it.
    private int savedQuality = 100;
    /**
     * Calls BaseCarModel.initialize() on construction, so setup is done before any request method
     * is called.
     */
    public CarPublishAppraiseNewModel() {
        initialize();
    }

    @Override
    protected Class<CarModelApi> setService() {
        return CarModelApi.class;
    }

    @SuppressLint("CheckResult")
    public Disposable uploadImages(Context context, String tag, final RequestListener requestListener, LocalMedia localMedia) {
        // params is final so the success callback can add the file part to it once compression has
        // finished.
        final Map<String, RequestBody> params = new LinkedHashMap<String, RequestBody>();
        if (localMedia != null) {
            // The value from getPath() is used as the source file path for compression.
            final String path = localMedia.getPath();
            //读取压缩图片
            Observable.create(new ObservableOnSubscribe<File>() {
                @Override
                public void subscribe(ObservableEmitter<File> observableEmitter) throws Exception {
                    // getimage runs here on subscription; an exception it throws ends the stream
                    // with an error, and RxJava 2 turns a null passed to onNext into a
                    // NullPointerException error, so a failed compression takes the error path.
                    File fileImage = getimage(path, context);
                    observableEmitter.onNext(fileImage);
                    observableEmitter.onComplete();

                }
            }).compose(SchedulerUtils.<File>threadPoolTransformer()).subscribe(new ResultObserver<File>() {
                @Override
                public void handleSuccess(File file) {
                    if (file != null) {
                        // Uses the same part-key shape as CarPublishAppraiseModel, so the part is
                        // named files and carries the file's own name.
                        params.put("files\";filename=\"" + file.getName(), RequestBody.create(MediaType.parse
                                ("image/*"), file));
                    }
                    Observable<HttpResult<List<PictureUrlBeen>>> uploadPictureParts = apiService.uploadPictureParts(ApiUrls
                                    .appBaseUrl + "/uploadimage",
                            params);
                    // The upload's Disposable is neither stored nor returned.
                    RequestManager.request(tag, uploadPictureParts, requestListener);

                }

                // A compression failure is passed on to requestListener, and no upload is
                // started.
                @Override
                public void handleError(Throwable e) {
                    // Wrapping the error in Observable.error sends it through
                    // RequestManager.request, so requestListener hears of the compression failure
                    // through the same path the upload uses.
                    RequestManager.request(tag, Observable.<HttpResult<List<PictureUrlBeen>>>error(e), requestListener);
                }
            });

        }
        return null;
    }

    /**
     * 压缩图片并保存到缓存目录
     */
    public synchronized File getimage(final String srcPath, final Context mContext) {
        // Because the method is synchronized, two getimage calls on this instance never
        // interleave, so the savedQuality set by one call's compressImage is the value that same
        // call's saveBitmapFile reads.
        BitmapFactory.Options newOpts = new BitmapFactory.Options();
        // 开始读入图片，此时把options.inJustDecodeBounds 设回true了
        newOpts.inJustDecodeBounds = true;
        Bitmap bitmap = BitmapFactory.decodeFile(srcPath, newOpts);//此时返回bm为空
        newOpts.inJustDecodeBounds = false;
        int w = newOpts.outWidth;
        int h = newOpts.outHeight;
        int ww = 480;//设置压缩宽度和高度
        int hh = 800;
        //缩放比。由于是固定比例缩放，只用高或者宽其中一个数据进行计算即可
        int be = 1;//be=1表示不缩放
        // Only the longer side is tested; a square image is sampled by its width. For example,
        // 1920x1080 gives be = (int)(1920 / 480f) = 4.
        if (w >= h && w > ww) {//如果宽度大的话根据宽度固定大小缩放
            be = (int) (newOpts.outWidth / (float) ww);
        } else if (w < h && h > hh) {//如果高度高的话根据高度固定大小缩放
            // A square 3000x3000 image takes the width branch above: be = (int)(3000 / 480f) = 6.
            be = (int) (newOpts.outHeight / (float) hh);
        }
        if (be <= 0) be = 1;
        newOpts.inSampleSize = be;//设置缩放比例
        //重新读入图片，注意此时已经把options.inJustDecodeBounds 设回false了
        bitmap = BitmapFactory.decodeFile(srcPath, newOpts);
        // compressImage sets savedQuality for the saveBitmapFile call below.
        bitmap = compressImage(bitmap);//压缩好比例大小后再进行质量压缩

        // With no external files directory the method returns null, which onNext turns into an
        // error.
        File fileDir = mContext.getExternalFilesDir("Caches");
        if (fileDir == null) return null;
        // The name is a random UUID followed by a number from 0 to 9999 (the cast truncates
        // Math.random() * 10000), so separate uploads write separate files.
        String name = UUID.randomUUID().toString() + (int) ((Math.random() * 10000));
        return saveBitmapFile(bitmap, fileDir.getAbsolutePath() +
                "/pic/", name + ".jpg");
    }

    /**
     * 质量压缩图片
     */
    public Bitmap compressImage(Bitmap image) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.JPEG, 100, baos);//质量压缩方法，这里100表示不压缩，把压缩后的数据存放到baos中
        int options = 100;
        savedQuality = options;
        // The loop continues only while the JPEG is at least 717824 bytes (701 KB). Trace: 1500 KB
        // at 100 re-encodes at 100 (1500 KB), 90 (900 KB) and 80 (650 KB), then stops with
        // savedQuality 80.
        while (baos.toByteArray().length / 1024 > 700) {  //循环判断如果压缩后图片是否大于700kb,大于继续压缩
            baos.reset();//重置baos即清空baos
            image.compress(Bitmap.CompressFormat.JPEG, options, baos);//这里压缩options%，把压缩后的数据存放到baos中
            savedQuality = options;
            // Quality falls by 10 per pass while it is at least 10, so it never goes below 0.
            if (options >= 10) {
                options -= 10;
            }
        }
        // The returned Bitmap is decoded from the last JPEG; saveBitmapFile encodes it again at
        // savedQuality.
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
        // throws and null is returned.
        File file = new File(path);
        if (!file.exists()) {
            file.mkdirs();
        }
        file = new File(path, name);//将要保存图片的路径
        // try-with-resources closes the stream even when compress or flush throws.
        try (BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream
                    (file))) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, savedQuality, bos);
            bos.flush();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return file;
    }
    /**
     * 添加口碑
     */
    public Disposable addKoBeiNew(String tag, RequestListener requestListener, String serialId, int
            trimId, int rating, String purchaseDate, String purchasePrice, String purchaseCityId,
                                  String fuelValue, String fuelUnit, String content, String
                                          picList, String videoId, ArrayList<TopicInfoListBean> tagInfoList) {
        // RequestObjectParams holds tagInfoList, a list of TopicInfoListBean, alongside the plain
        // values, and Gson turns the map from getParams into the JSON body.
        RequestObjectParams params = new RequestObjectParams();
        params.put("serialId", serialId);
        params.put("trimId", trimId);
        params.put("rating", rating);
        params.put("purchaseDate", purchaseDate);
        params.put("purchasePrice", purchasePrice);
        params.put("purchaseCityId", purchaseCityId);
        params.put("fuelUnit", fuelUnit);
        params.put("fuelValue", fuelValue);
        params.put("content", content);
        params.put("picList", picList);
        params.put("tagInfoList", tagInfoList);
        params.put("videoId", videoId);
        RequestBody requestBody =
                RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(params.getParams()));
        // Posts to addTopicApplyUrl, the URL CarPublishAppraiseModel.addKoBei uses, but with
        // purchase, fuel, tag and video fields added.
        return RequestManager.request(tag, apiService.addKobei(ApiUrls
                .addTopicApplyUrl, requestBody), requestListener);
    }

    /**
     * 添加口碑新版本
     *
     * @param topicId
     * @param content   编辑内容
     * @param picList
     * @param addVideoId,
     * @param tagInfoList
     */
    public Disposable addToTopicKoBeiNew(String tag, RequestListener requestListener, long topicId, String
            content, String picList, String addVideoId, ArrayList<TopicInfoListBean> tagInfoList) {
        // Adds a supplement to the existing review given by topicId; the video goes under
        // addVideoId rather than videoId, and the body goes to addToTopicUrl through
        // addKobeiRecord.
        RequestObjectParams params = new RequestObjectParams();
        params.put("topicId", topicId);
        params.put("content", content);
        params.put("picList", picList);
        params.put("addVideoId", addVideoId);
        params.put("tagInfoList", tagInfoList);
        RequestBody requestBody =
                RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(params.getParams()));
        return RequestManager.request(tag, apiService.addKobeiRecord(ApiUrls
                .addToTopicUrl, requestBody), requestListener);
    }

    /**
     * 编辑口碑新
     * <p>
     * * @param rating
     *
     * @param topId
     * @param carid
     */
    public Disposable editKoBeiNew(String tag, RequestListener requestListener, long topId, int
            rating, String purchaseDate, String purchasePrice, String purchaseCityId,
                                   String fuelValue, String fuelUnit, String content, String guid,
                                   String serialId, int carid, String picList, String videoId,
                                   ArrayList<TopicInfoListBean> tagInfoList) {
        // Sends the whole edited review to resaveTopicApplyUrl; topId is sent as topicId and carid
        // as trimId, so the JSON keys differ from the parameter names.
        RequestObjectParams params = new RequestObjectParams();
        params.put("topicId", topId);
        params.put("rating", rating);
        params.put("purchaseDate", purchaseDate);
        params.put("purchasePrice", purchasePrice);
        params.put("purchaseCityId", purchaseCityId);
        params.put("fuelUnit", fuelUnit);
        params.put("fuelValue", fuelValue);
        params.put("content", content);
        params.put("picList", picList);
        params.put("guid", guid);
        params.put("serialId", serialId);
        params.put("trimId", carid);
        params.put("tagInfoList", tagInfoList);
        params.put("videoId", videoId);
        RequestBody requestBody =
                RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(params.getParams()));
        return RequestManager.request(tag, apiService.addKobei(ApiUrls
                .resaveTopicApplyUrl, requestBody), requestListener);

    }

    /**
     * 编辑口碑-新版本
     *
     * @param topId
     */
    public Disposable editAddTopicKoBeiNew(String tag, RequestListener requestListener, long
            topId, long addTopicId, String content, String picList,
                                           ArrayList<TopicInfoListBean> tagInfoList, String
                                                   addVideoId, String guid) {
        // Edits a supplement that topicId and addTopicId together identify; the body goes to
        // resaveAddTopicUrl through submitKobeiPayload.
        RequestObjectParams params = new RequestObjectParams();
        params.put("topicId", topId);
        params.put("addTopicId", addTopicId);
        params.put("content", content);
        params.put("picList", picList);
        params.put("tagInfoList", tagInfoList);
        params.put("guid", guid);
        params.put("addVideoId", addVideoId);
        RequestBody requestBody =
                RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(params.getParams()));
        return RequestManager.request(tag, apiService.submitKobeiPayload(ApiUrls
                .resaveAddTopicUrl, requestBody), requestListener);
    }

    /**
     * 获取补充口碑信息
     */
    public Disposable getAddTopicsByIds(String tag, RequestListener requestListener, long addTopicId) {
        // Fetches a supplement by addTopicId, sent in a parameter map rather than a JSON body.
        RequestParams2 params = new RequestParams2();
        params.put("addTopicId", addTopicId);
        return RequestManager.request(tag, apiService.getConditionsByQuery(ApiUrls
                .addTopicsByIdsUrl, params.getParams()), requestListener);
    }

    /**
     * 获取口碑状态
     */
    public Disposable pubCheck(String tag, RequestListener requestListener, String serialId, String
            carId) {
        // serialId and carId are sent as strings under those same keys to pubCheckNewUrl.
        RequestParams2 params = new RequestParams2();
        params.put("serialId", serialId);
        params.put("carId", carId);
        return RequestManager.request(tag, apiService.submitPubCheck(ApiUrls.pubCheckNewUrl,
                params.getParams()), requestListener);
    }


    /**
     * 获取创建口碑标签列表
     *
     * @param requestListener
     * @return
     */
    public Disposable getTagsList(String tag, RequestListener requestListener) {
        // The map stays empty, so the tag list request adds no parameters of its own.
        RequestParams2 params = new RequestParams2();
        return RequestManager.request(tag, apiService.getTagList(ApiUrls.tagsListUrl,
                params.getParams()), requestListener);
    }


    /**
     * 说两句推荐信息
     *
     * @param requestListener
     * @return
     */
    public Disposable getContentResource(String tag, RequestListener requestListener) {
        RequestParams2 params = new RequestParams2();
        // Asks for the resource group named "dianping", with the app version name under AppVer.
        params.put("groupname", "dianping");
        params.put("AppVer", DeviceInfo.getInstance().getAppVersionName());
        return RequestManager.request(tag, apiService.getKobeiText(ApiUrls.resourceByGroupUrl,
                params.getParams()), requestListener);
    }


    /**
     * 获取口碑详情-编辑
     *
     * @param requestListener
     * @param topicId
     * @return
     */
    public Disposable getTopicDetail(String tag, RequestListener requestListener, long topicId) {
        // Sends topicId to topicsByIdsUrl and returns the request's Disposable.
        RequestParams2 params = new RequestParams2();
        params.put("topicId", topicId);
        return RequestManager.request(tag, apiService.getTopicDetail(ApiUrls.topicsByIdsUrl,
                params.getParams()), requestListener);
    }

}
