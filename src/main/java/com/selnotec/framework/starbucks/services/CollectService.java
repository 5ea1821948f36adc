/*
 * Turns OkHttp calls, call failures, crashes and custom log calls into CoffeeBean records. Network
 * records go to a caller-supplied NetCollectExtraProcess or, without one, to LogCacheServices.
 * Each record gets shared device and network fields, then request fields, then response or error
 * fields. StarbucksInterceptor can veto the error record and the caller record separately. When a
 * call's connection timing is not finished yet, an NN listener completes the same steps later.
 * Crash and custom logs become JSON strings instead. Beans are taken with CoffeeBean.obtain and
 * released with recycle after their last use.
 */
package com.selnotec.framework.starbucks.services;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;

import okhttp3.internal.http.RealInterceptorChain;

import com.selnotec.framework.starbucks.Collector;
import com.selnotec.framework.starbucks.Starbucks;
import com.selnotec.framework.starbucks.model.CoffeeBean;
import com.selnotec.framework.starbucks.model.ConnectInfo;
import com.selnotec.framework.starbucks.model.NetCostRecordFinishListener;
import com.selnotec.framework.starbucks.model.StarbucksInterceptor;
import com.ralvadex.libcommon.tools.DeviceInfo;

import java.nio.charset.Charset;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.FormBody;
import okhttp3.Interceptor;

import okio.Buffer;

public class CollectService {

    private static volatile CollectService mInstance;
    /**
     * Once setQC sets this, getInstance returns it instead of the lazily built singleton, so a
     * subclass can replace the collection behaviour.
     */
    private static CollectService overrideInstance;

    static Pattern controlCharPattern = Pattern.compile("[\t\r\n]");
    private static final Charset UTF8 = Charset.forName("UTF-8");


    private NetCollectExtraProcess mNetCollectExtraProcess;


    /**
     * Double-checked locking; because mInstance is volatile, no other thread sees a partly
     * constructed instance.
     */
    static CollectService getInstance() {
        if (CollectService.overrideInstance != null) {
            return CollectService.overrideInstance;
        }
        if (mInstance == null) {
            synchronized (CollectService.class) {
                if (mInstance == null) {
                    mInstance = new CollectService();
                }
            }
        }
        return mInstance;
    }


    static void setQC(CollectService collectService) {
        overrideInstance = collectService;
    }

    /**
     * Hands the current instance to Collector, which is the override if setQC ran first.
     */
    public static void autoWired() {

        Collector.setService(getInstance());

    }


    /**
     * Records a call that failed with an exception. This path has no connection timing, so
     * durations are reset. The same bean is offered first as an error record and then, after
     * transferToCallerData, as a caller record. Each is stored unless its interceptor returns
     * true.
     */
    public void netCollection(Request request, Exception e, final NetCollectExtraProcess process) {

        //取消请求不处理吧，不进
        if ("Canceled".equals(e.getMessage())) {
            return;
        }

        CoffeeBean coffeeBean = CoffeeBean.obtain();
        commonRequestCollection(coffeeBean, request);
        coffeeBean.resetConnDurs();

        //记录错误，记录错误，记录错误，重要的事说三遍
        coffeeBean.ltype = 3;
        coffeeBean.lgtp = "2";
        coffeeBean.setExtra(e.toString());
        coffeeBean.setLgout("100_0000:10102", null);

        //1 日志拦截处理
        if (!StarbucksInterceptor.getInstance().interceptErr(coffeeBean, request)) {
            if (process != null) {
                process.addErr(coffeeBean);
            } else {
                LogCacheServices.getInstance().putCache(coffeeBean);
            }
        }

        coffeeBean.transferToCallerData();

        if (!StarbucksInterceptor.getInstance().interceptCaller(coffeeBean, request)) {
            if (process != null) {
                process.addCaller(coffeeBean);
            } else {
                LogCacheServices.getInstance().putCache(coffeeBean);
            }
        }
        // Recycled only after both hand-offs, so nothing may use this bean after the method
        // returns.
        coffeeBean.recycle();
    }

    /**
     * Records a completed call. The collectionResponse verdict decides whether it counts as an
     * error. If connection timing is still being recorded, the bean passes to an NN listener and
     * this method returns without storing or recycling it.
     */
    public void netCollection(final Request request, Response response, long l, Interceptor.Chain eventlistener, final NetCollectExtraProcess process) {

        CoffeeBean coffeeBean = CoffeeBean.obtain();
        commonRequestCollection(coffeeBean, request);

        //正常返回是true ，不正常返回false，null其他异常
        Boolean clResult = collectionResponse(coffeeBean, response);
        boolean netAllSucc = true;
        // Only an explicit false marks the call as failed. For example, a 500 response yields
        // false and ltype 3, while a null verdict from responseCustom keeps netAllSucc true.
        if (clResult != null && !clResult) {
            netAllSucc = false;
        }

        if (!netAllSucc) {
            coffeeBean.ltype = 3;
        }

        //数据填充
        ConnectInfo connectInfo = getConnectInfo(eventlistener);

        if (connectInfo != null && !connectInfo.isFinish) {
            //此时连接还没处理好再加入回调
            connectInfo.addFinishListener(new NN(coffeeBean, clResult, process));
            return;
        }

        //连接已取到
        if (connectInfo == null) {
            // This covers a chain that is not a RealInterceptorChain or has no
            // OkEventListenerWrap; durations are reset instead of filled.
            coffeeBean.resetConnDurs();
        } else {
            coffeeBean.collectCosts(connectInfo);
        }

        //1 日志拦截处理
        if (!netAllSucc && !StarbucksInterceptor.getInstance().interceptErr(coffeeBean, request)) {
            if (process != null) {
                process.addErr(coffeeBean);
            } else {
                LogCacheServices.getInstance().putCache(coffeeBean);
            }
        }
        //caller数据
        coffeeBean.transferToCallerData();

        //2 日志自定义拦截
        if (!StarbucksInterceptor.getInstance().interceptCaller(coffeeBean, request)) {
            if (process != null) {
                process.addCaller(coffeeBean);
            } else {
                LogCacheServices.getInstance().putCache(coffeeBean);
            }
        }

        coffeeBean.recycle();
    }


    /**
     * 获取该次请求的详情
     */
    @Nullable
    protected ConnectInfo getConnectInfo(Interceptor.Chain eventlistener) {

        // Timing data exists only when the listener is a RealInterceptorChain wrapping an OkEventListenerWrap;
        // any other listener yields null.
        if (eventlistener instanceof RealInterceptorChain) {

            RealInterceptorChain eventListenerProxy = (RealInterceptorChain) eventlistener;

            Object listener = eventListenerProxy.eventListener();

            if (listener instanceof OkEventListenerWrap) {

                return ((OkEventListenerWrap) listener).getConnectInfo();
            }

        }
        return null;
    }


    /**
     * 自己埋的点和请求共公的部分数据收集
     */
    protected CoffeeBean commonCollection(CoffeeBean coffeeBean) {
        // App-defined entries go into map first, then the device and network fields go onto the
        // bean.
        Engine.getInstance().getStick().custom(coffeeBean.map);
        collectionPubParams(coffeeBean);

        return coffeeBean;
    }

    /**
     * 网络请求数据共同的收集部分
     */
    protected CoffeeBean commonRequestCollection(CoffeeBean coffeeBean, Request request) {
        commonCollection(coffeeBean);
        collectionRequest(coffeeBean, request);
        // The stick adds request-specific entries to map after the standard request fields are
        // set.
        Engine.getInstance().getStick().requestCustom(coffeeBean.map, request);
        return coffeeBean;
    }


    /**
     * 填充返回数据
     *
     * @return 是否返回的是正确数据
     */
    @Nullable
    protected Boolean collectionResponse(CoffeeBean coffeeBean, Response response) {

        // A missing response and a non-2xx response both return false with the same lgout code;
        // only the HTTP failure also records its status code in ercd.
        if (response == null) {
            coffeeBean.setExtra("no response");
            coffeeBean.lgtp = "2";
            coffeeBean.setLgout("100_0000:10105", null);
            return false;
        }

        if (response.headers() != null) {
            // Headers print one per line; replace turns each newline into a comma so the value
            // stays on one line.
            coffeeBean.rpshdr = replace(response.headers().toString());
        }

        //错误的返回
        if (!response.isSuccessful()) {
            coffeeBean.ercd = String.valueOf(response.code());
            coffeeBean.setExtra("response failed");
            coffeeBean.lgtp = "2";
            coffeeBean.setLgout("100_0000:10105", null);
            return false;
        }

        //正常数据处理
        return Engine.getInstance().getStick().responseCustom(coffeeBean.map, response, true);

    }


    /**
     * Builds the JSON for a crash report. Here public params are filled before the stick's custom
     * hook, the reverse of commonCollection. A non-empty string from interceptCrash replaces the
     * bean's own JSON.
     */
    public String crashMsg2Json(String msg) {
        CoffeeBean coffeeBean = CoffeeBean.obtain();

        coffeeBean.setLgout("100_0000:10101", null);

        coffeeBean.setExtra(replace(msg));
        coffeeBean.lgtp = "4";
        coffeeBean.ltype = 3;

        collectionPubParams(coffeeBean);
        Engine.getInstance().getStick().custom(coffeeBean.map);

        String json = "";

        String custom = StarbucksInterceptor.getInstance().interceptCrash(coffeeBean);
        //优先使用自定义的
        json = TextUtils.isEmpty(custom) ? coffeeBean.toJsonString() : custom;
        coffeeBean.recycle();

        return json;
    }


    /**
     * 生成自定义日志的json，jobType<=0 或 tag为"-1"时返回null
     */
    @Nullable
    public String getLogJsonString(@Nullable String tag, String uri, String msg, @Starbucks.JOB_TYPE int jobType, Map<String, String> map) {

        //错误日志不对也不行
        if (jobType <= 0) {
            return null;
        }

        if ("-1".equals(tag)) {
            return null;
        }

        String result = null;
        CoffeeBean coffeeBean = CoffeeBean.obtain();


        try {

            coffeeBean.uri = uri;
            coffeeBean.setExtra(replace(msg));
            coffeeBean.ltype = jobType;
            coffeeBean.lgtp = tag;


            //错误处理，埋的是err关闭项
            if (jobType == 3) {
                if (tag != null) {
                    switch (tag) {
                        case "6":
                            coffeeBean.setLgout("100_0000:10111", null);
                            break;
                        case "5":
                            coffeeBean.setLgout("100_0000:10117", null);
                            break;
                        case "9":
                            coffeeBean.setLgout("100_0000:10115", null);
                            break;
                        default:
                            coffeeBean.setLgout("100_0000:10114", null);

                            break;
                    }
                } else {
                    coffeeBean.setLgout("100_0000:10114", null);
                }
            }

            //自定义都一次收集
            commonCollection(coffeeBean);

            if (map != null && !map.isEmpty()) {
                // Caller entries are added after commonCollection, so a key here overwrites the
                // same key written by the custom hook.
                coffeeBean.map.putAll(map);
            }

            String custom = StarbucksInterceptor.getInstance().interceptCustom(coffeeBean);
            //优先使用自定义的
            result = TextUtils.isEmpty(custom) ? coffeeBean.toJsonString() : custom;

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs after the try, so the bean is recycled even when building the JSON threw; result
        // then stays null.
        coffeeBean.recycle();

        return result;
    }


    protected void collectionRequest(CoffeeBean coffeeBean, Request request) {
        coffeeBean.method = request.method();

        if (request.headers() != null) {
            //处理换行符的
            coffeeBean.reqhdr = replace(request.headers().toString());
        } else {
            SLog.w("Collector  : collectionRequest: head为空啊老铁: url:"+request.url());
        }

        HttpUrl url = request.url();
        // GET splits the URL at '?': the text before it becomes uri, and the text after it becomes
        // reqpara, with inbyte set to its byte length in the default charset. For example, a URL
        // ending "/a?x=1&y=2" gives reqpara "x=1&y=2" and inbyte 7. With several '?', only the
        // text between the first and second is kept.
        if (request.method().equals("GET")) {
            String[] apis = url.toString().split("\\?");
            if (apis.length == 0) {
                return;
            }
            coffeeBean.uri = apis[0];
            if (apis.length > 1) {
                coffeeBean.reqpara = apis[1];
                coffeeBean.inbyte = coffeeBean.reqpara == null ? 0 : coffeeBean.reqpara.getBytes().length;
            }

        } else {
            // Other methods keep the full URL, query included, and copy the body only when it is a
            // form or JSON body.
            coffeeBean.uri = url.toString();

            if (request.body() != null) {
                //每个网站不一样
                coffeeBean.reqpara = replace(copyRequestBodyToString(request));
            }
        }

    }


    /**
     * ntst follows the network state: 0 gives "-1", 4 takes getWifiDbm, and any other value takes
     * getSimDbm.
     */
    protected void collectionPubParams(CoffeeBean coffeeBean) {
        coffeeBean.hst = getIpAddressString();
        coffeeBean.appver = getAppVersionName();
        int netState = NetServices.getNetworkState();
        coffeeBean.nt = String.valueOf(netState);
        coffeeBean.mdl = getSystemModel();
        coffeeBean.osl = "1";
        coffeeBean.osvl = getOsVersion();
        coffeeBean.nt = "" + NetServices.getNetworkState();

        // Location is added only when a latitude is present, written as "latitude,longitude".
        if (!TextUtils.isEmpty(LocationService.getLatitude())) {
            coffeeBean.ltilng = LocationService.getLatitude() + "," + LocationService.getLongitude();
        }

        coffeeBean.itime = coffeeBean.formatTime(System.currentTimeMillis());

        if (netState == 0) {
            coffeeBean.ntst = "-1";
        } else if (netState == 4) {
            coffeeBean.ntst = NetServices.getWifiDbm();
        } else {
            coffeeBean.ntst = NetServices.getSimDbm();
        }

    }

    @Nullable
    protected String copyRequestBodyToString(Request request) {
        //拷贝请求体
        if (request != null) {
            RequestBody requestBody = request.body();
            if (null == requestBody) {

                return null;
            }
            // Only FormBody bodies, or bodies whose contentType().subtype() is "json", are copied;
            // any other body is logged and null is returned.
            if (requestBody instanceof FormBody || (requestBody.contentType() != null && "json".equals(requestBody.contentType().subtype()))) {
                // Writes the body into an in-memory buffer and decodes it with the body's declared
                // charset, falling back to UTF-8. Any failure is logged and null is returned.
                try {
                    Buffer buffer = new Buffer();
                    requestBody.writeTo(buffer);

                    Charset charset = UTF8;
                    MediaType contentType = requestBody.contentType();

                    if (contentType != null) {
                        charset = contentType.charset(UTF8);
                    }

                    return buffer.readString(charset);
                } catch (Throwable throwable) {
                    SLog.w("Collector  : copyRequestBodyToString: RequestBody转String异常:" +throwable.getMessage());
                    throwable.printStackTrace();
                }
            } else {
                SLog.w("Collector  : copyRequestBodyToString: contentType为空或者未知的请求体，contentType： "+requestBody.contentType()+"  method:"+request.method()+"  url:"+request.url());
            }


        }

        return null;
    }

    public String getOsVersion() {
        return DeviceInfo.getInstance().getOsVersion();
    }

    public  String getSystemModel() {

        return DeviceInfo.getInstance().getModel();
    }


    public String getAppVersionName() {

        String version = DeviceInfo.getInstance().getAppVersionName();
        // A null or empty version becomes "n/a".
        return TextUtils.isEmpty(version) ? "n/a" : version;
    }


    //防止 换行符的\t作为分隔符被分解问题
    public static String replace(String msg) {
        if (msg == null) {
            return null;
        }

        // Each tab, carriage return or newline becomes one comma; for example, "a\tb\r\nc" becomes
        // "a,b,,c".
        Matcher controlCharMatcher = controlCharPattern.matcher(msg);

        msg = controlCharMatcher.replaceAll(",");

        return msg;
    }


    public String getIpAddressString() {
        return "0.0.0.0";
    }

    /**
     * Lets a caller take the records instead of LogCacheServices. addErr and then addCaller
     * receive the same bean object, which is recycled once the collecting method ends.
     */
    public interface NetCollectExtraProcess {
        void addErr(CoffeeBean coffeeBean);

        void addCaller(CoffeeBean coffeeBean);
    }


    /**
     * Finishes a record whose connection timing was not ready when the response arrived. onFinish
     * adds the costs and then offers the error and caller records as netCollection does, but
     * passes a null request to the interceptors. mCoffeeBean is cleared after recycling, so a
     * second onFinish does nothing.
     */
    public static class NN extends NetCostRecordFinishListener {

        private CoffeeBean mCoffeeBean;
        private Boolean mNetAllSucc;
        private NetCollectExtraProcess mExtraProcess;


        public NN(CoffeeBean coffeeBean, Boolean clResult, NetCollectExtraProcess extraProcess) {
            mCoffeeBean = coffeeBean;
            mNetAllSucc = clResult;
            mExtraProcess = extraProcess;

        }

        @Override
        public void onFinish(boolean after, ConnectInfo connectInfo) {
            if (mCoffeeBean != null) {
                mCoffeeBean.collectCosts(connectInfo);


                if (mNetAllSucc != null && mNetAllSucc != after) {
                    Log.e("hhh", "重大错误  : onFinish:>>>>> " + mNetAllSucc + "     " + after);
                }

                // The response verdict wins, and after is used only when collectionResponse
                // returned null. For example, mNetAllSucc false with after true still produces an
                // error record.
                boolean netAllSucc = mNetAllSucc != null ? mNetAllSucc : after;


                if (!netAllSucc) {
                    mCoffeeBean.ltype = 3;
                    if (!StarbucksInterceptor.getInstance().interceptErr(mCoffeeBean, null)) {
                        if (mExtraProcess != null) {
                            mExtraProcess.addErr(mCoffeeBean);
                        } else {
                            LogCacheServices.getInstance().putCache(mCoffeeBean);
                        }
                    }


                }

                mCoffeeBean.transferToCallerData();
                if (!StarbucksInterceptor.getInstance().interceptCaller(mCoffeeBean, null)) {
                    if (mExtraProcess != null) {
                        mExtraProcess.addCaller(mCoffeeBean);
                    } else {
                        LogCacheServices.getInstance().putCache(mCoffeeBean);
                    }
                }
                mCoffeeBean.recycle();
                mCoffeeBean = null;
            }
        }
    }


}
