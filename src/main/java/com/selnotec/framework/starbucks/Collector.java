/*
 * Static entry point that hands network request outcomes and manual upload requests to a
 * CollectService, without letting collector failures reach the caller. Each network overload first
 * asks Starbucks.enableCollected(), runs CollectService.autoWired() through checkService, then
 * forwards to mService inside a try/catch that only logs. The exception overload also skips
 * collection when NetServices reports no connection. manualUpload is gated by
 * Starbucks.enadbleUpload() and flushes LogCacheServices before asking Starbucks to upload.
 */
package com.selnotec.framework.starbucks;

import com.selnotec.framework.starbucks.services.CollectService;
import com.selnotec.framework.starbucks.services.LogCacheServices;
import com.selnotec.framework.starbucks.services.NetServices;
import com.selnotec.framework.starbucks.services.SLog;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class Collector {
    private Collector() {
    }

    /**
     * Replaced only through setService; the collection methods dereference it right after
     * checkService.
     */
    static CollectService mService;

    public static void setService(CollectService service) {
        // A null argument is ignored, so an already registered service stays in place.
        if (service == null) {
            return;
        }
        Collector.mService = service;
    }

    static void checkService() {
        CollectService.autoWired();
    }

    /**
     * 不抛出异常的网络收集函数
     * @param request 本次请求
     * @param e 本次异常
     * @param time  本次耗时
     * @param process 回调方法
     */
    public static void netCollectionNoThrow(Request request,
                                            Exception e, long time, Interceptor.Chain kind, CollectService.NetCollectExtraProcess process) {
        if (!Starbucks.enableCollected()){
            return ;
        }
        // Only this exception overload checks connectivity; the Response overloads collect even
        // when offline.
        if (!NetServices.isNetConnect()){
            //没网络不收集数据
            return ;
        }
        checkService();
        // Any exception from the service is caught and logged with its throwable, so the caller's
        // network flow continues.
        try {
            mService.netCollection(request, e, process);
        } catch (Exception ex) {
            SLog.w("Collector  : netCollectionNoThrow:收集数据1异常了" + ex.getMessage(), ex);
        }
    }

    public static void netCollectionNoThrow(Request request,
                                            Exception e, long time, Interceptor.Chain kind) {
        netCollectionNoThrow(request, e, time, kind, null);
    }

    public static void netCollectionNoThrow(Request request,
                                            Response response, long time, Interceptor.Chain kind, CollectService.NetCollectExtraProcess process) {
        if (!Starbucks.enableCollected()){
            return ;
        }
        checkService();
        try {
            mService.netCollection(request, response, time, kind, process);
        } catch (Exception ex) {
            ex.printStackTrace();
            SLog.w("Collector  : netCollectionNoThrow:收集数据2异常了" + ex.getMessage());
        }
    }


    public static void netCollectionNoThrow(Request request,
                                            Response response, long time, Interceptor.Chain kind) {
        netCollectionNoThrow(request, response, time, kind, null);
    }

    /**
     * 手动触发上传
     */
    public static void manualUpload() {
        if (!Starbucks.enadbleUpload()){
            return ;
        }
        checkService();
        // Saving runs before the upload trigger, so cached entries are written out first.
        LogCacheServices.getInstance().saveAllNow();
        Starbucks.trigerUploadNet();
        SLog.i("手动触发保存并上传错误日志");
    }

}
