/*
 * Static facade that forwards initialization, start, upload and custom logging calls to a single
 * Engine instance held in sInstance. setEngine or the wiring in init supply that engine; most
 * facade methods log a warning and return (or return false) while sInstance is null, whereas init
 * itself dereferences it unchecked. It also reports free storage in KB through StatFs and defines
 * the type and error code constants that callers pass into logCustom. Collector relies on
 * enableCollected and enadbleUpload here to decide whether to do any work.
 */
package com.selnotec.framework.starbucks;

import android.app.Application;
import android.os.Environment;
import android.os.StatFs;

import com.selnotec.framework.starbucks.services.Engine;
import com.selnotec.framework.starbucks.services.NetServices;
import com.selnotec.framework.starbucks.services.SLog;
import com.selnotec.framework.starbucks.services.Stick;

import java.io.File;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Map;
import java.util.Set;

public class Starbucks {
    /**
     * The engine every facade call delegates to; null until set, which the guarded methods treat
     * as not initialized.
     */
    private static
    Engine sInstance;
    public static void setEngine(Engine engine) {
        // A null engine is ignored, keeping any engine set earlier.
        if (engine == null) {
            return;
        }
        sInstance = engine;
    }

    /**
     * 初始化
     * @param ignoredDomains 未使用
     * @param domains    交给引擎的域名集合
     * @param application app
     */
    public static void init(Set<String> ignoredDomains,Set<String> domains, Application application,
                            boolean local , Stick stick ) {
        // Engine.autoWired and Collector.checkService run before the engine call, and sInstance is
        // dereferenced without a null check, so an engine must be present by that line.
        Engine.autoWired();
        Collector.checkService();
        sInstance.init(domains  , application, local  ,stick );
    }

    // 获取 SD 卡上的剩余空间
    static long getSDCardLeaveSize() {
        long availableBlocks = 0L;
        // Returns -1 when external storage is not mounted; otherwise free KB is available blocks
        // times block size divided by 1024, e.g. 1000 blocks of 4096 bytes give 4096000 / 1024 =
        // 4000 KB.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            File sdcardDir = Environment.getExternalStorageDirectory();
            StatFs sf = new StatFs(sdcardDir.getPath());
            long blockSize = 0L;
            long blockCount = 0L;
            blockSize = sf.getBlockSizeLong();
            blockCount = sf.getBlockCountLong();
            availableBlocks = sf.getAvailableBlocksLong();
            long size = availableBlocks * blockSize / 1024;
            // 剩余空间(KB)
            SLog.i("内存卡剩余空间：" + size + "KB");
            return size;
        }
        return -1L;
    }

    // 获取系统盘的剩余空间
    static long getSystemLeaveSize() {
        // Same KB calculation as the SD card method, applied to the system root directory, with no
        // mounted check and no -1 result.
        File path = Environment.getRootDirectory();
        StatFs sf = new StatFs(path.getPath());
        // 获取单个数据块的大小（Byte）
        long blockSize = 0L;
        // 获取所有数据块数
        long blockCount = 0L;
        // 空闲的数据块的数量
        long availCount = 0L;
        blockSize = sf.getBlockSizeLong();
        blockCount = sf.getBlockCountLong();
        availCount = sf.getAvailableBlocksLong();
        long size = availCount * blockSize / 1024;
        // 剩余空间(KB)
        SLog.i("系统存储剩余空间：" + size + "KB");
        return size;

    }

    /**
     * 初始化完毕后调用此函数来启动日志收集
     */
    public static void start(boolean autoUpload){
        if (sInstance == null){
            SLog.w("星巴克还未初始化");
            return ;
        }
        sInstance.start( autoUpload);
    }


    public static final int TYPE_CALLER = 0x6;
    public static final int TYPE_ERR = 0x3;
    public static final int TYPE_APP = 0xf;

    /**
     * Marker annotation for the type argument of logCustom; with CLASS retention it is kept in
     * class files but not visible at runtime.
     */
    @Retention(RetentionPolicy.CLASS)
    public @interface JOB_TYPE {
    }

    /**
     * Error type codes passed as the errorType string of logCustom; the deprecated methods use the
     * two third-party codes as tags.
     */
    public static final String APP_INTERNAL_ERROR = "1";
    public static final String NET_ERROR = "2";
    public static final String NET_RESULT_ERROR = "3";
    public static final String CRASH = "4";
    public static final String WEBVIEW_ERROR = "5";
    public static final String IMAGE_ERROR = "6";
    public static final String ThirdpartySDK = "8";
    public static final String ThirdpartySDKError = "9";
    /**
     * 检查是否允许上传
     */
    public static boolean enadbleUpload(){
        // Returns false without an engine, so Collector.manualUpload does nothing before
        // initialization.
        if (sInstance == null){
            SLog.w("星巴克还未初始化");
            return false  ;
        }
        return sInstance.enadbleUpload();
    }

    public static boolean enableCollected(){
        // Returns false without an engine, which makes every Collector network collection method
        // return early.
        if (sInstance == null){
            SLog.w("星巴克还未初始化");
            return false ;
        }
        return sInstance.enableCollected();
    }

    /**
     * 设置是否允许收集日志
     */
    public static void setAllowCollected(boolean allowCollected){
        if (sInstance == null){
            SLog.w("星巴克还未初始化");
            return ;
        }
        sInstance.setAllowCollected(allowCollected);
    }

    public static void trigerUploadNet() {
        if (sInstance == null){
            SLog.w("星巴克还未初始化");
            return ;
        }
        sInstance.trigerUploadNet();
    }

    public static void logCustom(String errorType, String tag, long code, String msg, @JOB_TYPE int type, Map<String, String> params){
        if (sInstance == null){
            SLog.w("星巴克还未初始化");
            return ;
        }
        // The code argument is not forwarded; the engine receives errorType, tag, msg, type and
        // params.
        sInstance.logCustom( errorType,   tag,    msg,    type,    params);
    }
    //以下是废弃函数
    @Deprecated
    public static void logCustom(boolean isError, String tag,String subtag,
                                 long code, String msg) {
        if (sInstance == null){
            SLog.w("星巴克还未初始化");
            return ;
        }
        sInstance.logCustom( isError,   tag, subtag,      msg);
    }

    @Deprecated
    public static void logThird(String tag,
                                long code, String msg) {
        if (sInstance == null){
            SLog.w("星巴克还未初始化");
            return ;
        }
        // Maps to a non-error custom log with ThirdpartySDK as tag and the caller's tag as subtag;
        // logThirdErr does the same with isError true and ThirdpartySDKError.
        sInstance.logCustom( false, ThirdpartySDK,tag,   msg);
    }

    @Deprecated
    public static void logThirdErr(String tag,
                                   long code, String msg) {
        if (sInstance == null){
            SLog.w("星巴克还未初始化");
            return ;
        }
        sInstance.logCustom( true, ThirdpartySDKError,tag,   msg);
    }

    @Deprecated
    public static void logError(String url, String result) {
        // Also returns when there is no network, so these errors are dropped offline; the url
        // becomes the tag and result the message, with a null subtag.
        if (sInstance == null || !NetServices.isNetConnect()){
            SLog.w("星巴克还未初始化或者无网络不统计图片和webview的错误");
            return ;
        }
        //统计错误日志
        sInstance.logCustom( true,   url, null,  result);
    }



    /**
     * Public static flag written by setLocalTest and readable by any caller.
     */
    public static boolean sLocalTest;

    /**设置是否是本地测试的app*/
    public static void setLocalTest(boolean localTest) {
        sLocalTest = localTest;
    }

    public static int sCount ;
}
