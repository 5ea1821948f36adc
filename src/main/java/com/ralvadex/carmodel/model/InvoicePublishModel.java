/*
 * Submits purchase-invoice details and uploads an invoice photo for OCR. saveInvoice sends the
 * form fields in one uncached request. uploadImages signs the upload, then on a pool thread runs
 * getimage, which downsamples the photo toward 480x800 and calls compressImage to lower JPEG
 * quality until the bytes fit 700 KB. saveBitmapFile then writes the JPEG under the app's external
 * Caches/pic folder. The resulting file goes into a multipart map sent to the OCR endpoint.
 * compressImage and saveBitmapFile share savedQuality, so they must run in that order on the same
 * instance.
 */
package com.ralvadex.carmodel.model;

import carmodel.presenter.ApiParams;
import carmodel.presenter.ApiUrls;
import carmodel.presenter.CarModelApi;
import carmodel.presenter.RequestListener;
import carmodel.presenter.RequestManager;
import carmodel.presenter.ResultObserver;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.ralvadex.carmodel.bean.carsummarizeintroduce.PictureUrlBeen;
import com.ralvadex.carmodel.utils.RequestParams2;
import com.ralvadex.carmodel.utils.UserInfoUtils;
import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.libcommon.tools.DeviceInfo;
import com.ralvadex.libcommon.tools.DigestUtils;
import com.ralvadex.libcommon.tools.SchedulerUtils;
import com.luck.picture.lib.entity.LocalMedia;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.disposables.Disposable;

import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class InvoicePublishModel extends BaseCarModel<CarModelApi> {
    // The JPEG quality at which compressImage met the 700 KB limit; saveBitmapFile writes at it.
    private int savedQuality = 100;

    /**
     * Unlike the home models this class has a public constructor, so each instance holds its own
     * savedQuality.
     */
    public InvoicePublishModel() {
        initialize();
    }

    @Override
    protected Class<CarModelApi> setService() {
        return CarModelApi.class;
    }

    /**
     * carId is sent under the trim-id parameter, and all values pass through as strings with no
     * checks here.
     */
    public Disposable saveInvoice(String requestTag, String masterId, String serialId,
                                  String carId, String purchaseCityId, String purchaseTime, String purchaseShopName, String invoicePrice,
                                  String landingPrice, String cardFee, String invoiceImage, RequestListener listener) {
        RequestParams2 requestParams2 = new RequestParams2();
        requestParams2.put(ApiParams.masterIdCamelParam, masterId);
        requestParams2.put("serialId", serialId);
        requestParams2.put(ApiParams.trimIdCamelParam, carId);
        requestParams2.put(ApiParams.purchaseCityIdParam, purchaseCityId);
        requestParams2.put(ApiParams.purchaseTimeParam, purchaseTime);
        requestParams2.put(ApiParams.purchaseShopNameParam, purchaseShopName);
        requestParams2.put(ApiParams.invoicePriceParam, invoicePrice);
        requestParams2.put(ApiParams.landingPriceParam, landingPrice);
        requestParams2.put(ApiParams.invoiceImageParam, invoiceImage);
        requestParams2.put(ApiParams.cardFeeParam, cardFee);
        return RequestManager.request(requestTag, apiService.submitInvoice(ApiUrls.saveInvoiceUrl, requestParams2.getParams()), listener);
    }

    /**
     * 压缩图片后上传
     */
    @SuppressLint("CheckResult")
    public Disposable uploadImages(Context context, String requestTag, int type, String urlPath, RequestListener callback, LocalMedia media) {
        // The same timestamp t goes into the signed text and the t form field, so the signed
        // values and the sent fields match.
        final long t = System.currentTimeMillis();
        // The signature input joins cid, uid, ver, t and urlPath with ';' in that order, and
        // DigestUtils.digest hashes it.
        final String sign = DigestUtils.digest("cid=100;uid=" + UserInfoUtils.getAccountType() +
                ";ver=" + DeviceInfo.getInstance().getAppVersionName() + ";t=" + t + ";" + urlPath);
        final Map<String, RequestBody> params = new LinkedHashMap<>();
        // With null media nothing is sent and the callback is never called.
        if (media != null) {
            final String path = media.getPath();
            // Decoding, compressing and saving run inside this Observable on the pool thread from
            // threadPoolTransformer, not on the caller's thread.
            Observable.create(new ObservableOnSubscribe<File>() {
                @Override
                public void subscribe(ObservableEmitter<File> emitter) throws Exception {
                    emitter.onNext(getimage(path, context));
                    emitter.onComplete();
                }
            }).compose(SchedulerUtils.<File>threadPoolTransformer()).subscribe(new ResultObserver<File>() {
                @Override
                public void handleSuccess(File file) {
                    if (file != null) {
                        params.put("file\";filename=\"" + file.getName(),
                                RequestBody.create(MediaType.parse("image/*"), file));
                        params.put("type", convertToRequestBody(type + ""));
                        params.put("cid", convertToRequestBody("100"));
                        params.put("uid", convertToRequestBody(UserInfoUtils.getAccountType() + ""));
                        params.put("ver", convertToRequestBody(DeviceInfo.getInstance().getAppVersionName()));
                        params.put("t", convertToRequestBody(t + ""));
                        params.put("sign", convertToRequestBody(sign));
                    }
                    // If getimage returned null the map stays empty, and the upload is still sent,
                    // with no fields.
                    Observable<HttpResult<PictureUrlBeen>> observable2 = apiService.uploadPicture(ApiUrls.carInvoiceOcrUrl, params);
                    RequestManager.request(requestTag, observable2, callback);
                }

                @Override
                public void handleError(Throwable e) {
                    // The failure is wrapped as an error Observable and routed through
                    // RequestManager, so the callback receives it by the same path as a request
                    // error.
                    RequestManager.request(requestTag, Observable.<HttpResult<PictureUrlBeen>>error(e), callback);
                }
            });
        }
        // Always returns null; the upload subscription is not handed back to the caller.
        return null;
    }

    /**
     * 根据文件路径获取压缩后的图片文件
     */
    public File getimage(String filePath, Context context) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first decode reads only the bounds, so outWidth and outHeight are known without
        // allocating pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);

        // This is cleared before the second decode, which must return a real bitmap.
        options.inJustDecodeBounds = false;
        int w = options.outWidth;
        int h = options.outHeight;

        float hh = 800f;//这里设置高度为800f
        float ww = 480f;//这里设置宽度为480f
        int be = 1;//be=1表示不缩放
        // Examples: 1920x1080 gives be = 1920/480 = 4. 600x2000 gives be = (int) 2.5 = 2. Images
        // within 480x800 keep be = 1.
        if (w >= h && w > ww) {//如果宽度大的话根据宽度固定大小缩放
            be = (int) (options.outWidth / ww);
        } else if (w < h && h > hh) {//如果高度高的话根据高度固定大小缩放
            be = (int) (options.outHeight / hh);
        }
        // Keeps inSampleSize at least 1, whatever the bounds read above.
        if (be <= 0) {
            be = 1;
        }
        // BitmapFactory rounds the sample size down to a power of two, so be = 3 decodes at half
        // size and be = 4 at quarter size.
        options.inSampleSize = be;//设置缩放比例
        //重新读入图片，读取缩放后的bitmap
        Bitmap bitmap = BitmapFactory.decodeFile(filePath, options);
        bitmap = compressImage(bitmap);//压缩好比例大小后再进行质量压缩

        // getExternalFilesDir returns null when external storage is unavailable; then no file is
        // written and null goes back to the upload.
        File parentPath = context.getExternalFilesDir("Caches");
        if (parentPath == null) {
            return null;
        }
        String storagePath = parentPath.getAbsolutePath() + "/pic/";
        // A random UUID name gives each upload its own file under the pic folder.
        return saveBitmapFile(bitmap, storagePath, UUID.randomUUID() + ".jpg");
    }

    /**
     * 压缩图片
     */
    public Bitmap compressImage(Bitmap image) {

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // The first encode at 100 is recorded, so an image already within 700 KB keeps quality
        // 100.
        image.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        int options = 100;
        savedQuality = options;
        // Integer KB division means 700 KB plus up to 1023 bytes still counts as 700 and ends the
        // loop. Each pass re-encodes at options and records it before lowering by 10. The first
        // pass re-encodes at 100, then 90, 80 and so on. If the 80 encoding is the first within
        // the limit, savedQuality ends at 80.
        while (baos.toByteArray().length / 1024 > 700) { //循环判断如果压缩后图片是否大于700kb,大于继续压缩
            baos.reset(); //重置baos即清空baos
            image.compress(Bitmap.CompressFormat.JPEG, options, baos);//这里压缩options%，把压缩后的数据存放到baos中
            savedQuality = options;
            if (options >= 10) {
                options -= 10;//每次都减少10
            }
        }
        // The returned bitmap is decoded from the compressed bytes, so it keeps the JPEG loss;
        // saveBitmapFile then encodes it once more at savedQuality.
        ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());//把压缩后的数据baos存放到ByteArrayInputStream中
        return BitmapFactory.decodeStream(isBm, null, null);
    }

    /**
     * 保存bitmap到本地
     */
    public File saveBitmapFile(Bitmap bm, String path, String picName) {
        File filePic = null;
        // Creates the folder if it is missing. Returns null when the write fails; an IOException
        // is printed.
        File fileFolder = new File(path);
        if (!fileFolder.exists()) {
            fileFolder.mkdirs();
        }
        filePic = new File(path, picName);

        // try-with-resources closes the stream on both the success and the failure path.
        try (BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(filePic))) {
            bm.compress(Bitmap.CompressFormat.JPEG, savedQuality, bos);
            bos.flush();
        } catch (IOException e) {
            e.printStackTrace();
            // The partial file is removed before null is returned.
            filePic.delete();
            return null;
        }
        return filePic;
    }

    /**
     * Wraps one form value as a text/plain part for the multipart map.
     */
    private RequestBody convertToRequestBody(String param) {
        return RequestBody.create(MediaType.parse("text/plain"), param);
    }
}
