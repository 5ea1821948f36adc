/*
 * Holds one statistics record, mostly as strings, and turns it into a key-value map or a JSON
 * string. Instances are pooled: obtain takes one from a bounded static queue, recycle returns it,
 * and clean resets every field to its default in between. putToMap copies the fields into one
 * reused map, which getFullMap, toString and toJsonString build on. collectCosts fills the timing
 * fields from a ConnectInfo, and transferToCallerData reshapes the record as ltype 6.
 */
package com.selnotec.framework.starbucks.model;

import android.text.TextUtils;
import android.util.ArrayMap;

import com.selnotec.framework.starbucks.services.CollectService;

import java.text.SimpleDateFormat;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;

import org.json.JSONObject;

/**
 * 主数据
 */
public class CoffeeBean {

    public static final String KEY_TYPE_CRASH = "100_0000:10101";
    public static final String KEY_TYPE_ERCD = "100_0000:10116";
    public static final String KEY_TYPE_IMAGE_ERR = "100_0000:10111";
    public static final String KEY_TYPE_IO_ERR = "100_0000:10102";
    public static final String KEY_TYPE_OTHER = "100_0000:10114";
    public static final String KEY_TYPE_PARSE_ERR = "100_0000:10106";
    public static final String KEY_TYPE_PROCESS_IN_ERR = "100_0000:10118";
    public static final String KEY_TYPE_RESP_ERR = "100_0000:10105";
    public static final String KEY_TYPE_THIRDSDK_ERR = "100_0000:10115";
    public static final String KEY_TYPE_WEBVIEW_ERR = "100_0000:10117";

    private static final int MAX_POOL_SIZE = 20;
    /**
     * Each bean has its own formatter, so formatTime never shares a SimpleDateFormat between
     * beans.
     */
    private SimpleDateFormat SF = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    /**
     * Bounded to MAX_POOL_SIZE entries; LinkedBlockingQueue is thread-safe, so obtain and recycle
     * may be called from different threads.
     */
    private static final LinkedBlockingQueue<CoffeeBean> sPool = new LinkedBlockingQueue<>(MAX_POOL_SIZE);

    //设备型号
    public String mdl;

    //请求报文头内容
    public String reqhdr;

    //请求报文体内容
    public String reqpara;

    //回应报文头内容
    public String rpshdr;

    //请求接口时的网络状态
    public String nt;

    //请求接口的时间
    public String itime;

    //接口名字
    public String uri;

    //请求接口的提交方式
    public String method;

    //当前应用的版本
    public String appver;

    //系统名称
    public String osl;

    //当前手机系统版本
    public String osvl;

    //请求接口时的ip
    public String hst;

    //日志类型
    public Integer ltype;

    //登陆类型（可能为null)
    public String lgtp;


    //接口请求的结果，为0时表示成功
    public String ercd = "0";

    //接口请求时间，单位ms。
    public String dur = "-1";

    public String msg;

    //登陆经纬度地址
    public String ltilng;

    //请求接口的byte 数
    public long inbyte;
    //回应接口的byte 数
    public long outbyte;

    //最近一次退出登陆信息
    public transient String lgout;


    //dns 域名解析时间
    public String dns_dur = "-1";

    //connect 建立连接耗时
    public String conn_dur = "-1";

    //网络结束时间戳
    public String ntst = "-1";

    //handshake 握手耗时
    public String hand_dur = "-1";

    //request body 请求时间
    public String req_dur = "-1";

    //response 回应时间
    public String rep_dur = "-1";

    //first package 第一个包
    private String first_dur = "-1";

    //队列排队的等待时间
    private String queue_dur = "-1";


    /**
     * Takes a pooled bean, or creates one when the pool is empty, and cleans it either way.
     * Callers therefore always start from the defaults: ercd "0", every duration "-1", byte counts
     * 0 and an empty map.
     */
    public static CoffeeBean obtain() {
        CoffeeBean node = sPool.poll();
        if (node == null) {
            node = new CoffeeBean();
        }
        node.clean();
        return node;
    }

    /**
     * The caller must not use the bean afterwards. When the pool already holds 20 beans, offer
     * returns false and this bean is left for garbage collection.
     */
    public void recycle() {
        clean();
        sPool.offer(this);
    }

    public void clean() {
        mdl = null;
        reqhdr = null;
        reqpara = null;
        rpshdr = null;
        nt = null;
        itime = null;
        uri = null;
        method = null;
        appver = null;
        osl = null;
        osvl = null;
        hst = null;
        lgtp = null;
        ercd = "0";
        msg = null;
        ltilng = null;
        dur = "-1";
        ltype = null;
        inbyte = 0;
        outbyte = 0;
        lgout = null;


        // 补充的参数
        ntst = "-1";
        dns_dur = "-1";
        conn_dur = "-1";
        hand_dur = "-1";
        req_dur = "-1";
        rep_dur = "-1";
        first_dur = "-1";
        queue_dur = "-1";

        lgin = null;


        // The map must be cleared too, because putToMap never removes keys and a reused bean would
        // otherwise carry the previous record's entries.
        map.clear();
    }


    /**
     * Goes through getFullMap, so the map is refreshed from the current fields before serializing.
     */
    public String toJsonString() {
        return new JSONObject(getFullMap()).toString();
    }


    public void setExtra(String msg) {
        this.msg = msg;
    }

    /**
     * Packs an error code and an optional message as JSON; for example ("401", "") gives
     * {"ercd":"401"}. If a put throws, lgout keeps its previous value.
     */
    public void setLgout(String ercd, String msg) {
        JSONObject json = new JSONObject();
        try {
            json.put("ercd", ercd);
            if (!TextUtils.isEmpty(msg)) {
                json.put("msg", msg);
            }
            lgout = json.toString();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies all eight timings, including dur as the total call time, only when checkAvailable
     * holds. Otherwise every timing goes back to "-1", so a failed or partial call never reports a
     * mix of timings.
     */
    public void collectCosts(ConnectInfo info) {
        if (info.checkAvailable()) {
            dns_dur = info.getDnsCost();
            conn_dur = info.getConnectCost();
            hand_dur = info.getHandCost();
            req_dur = info.getRequestCost();
            rep_dur = info.getResponseCost();
            dur = info.getAllCost();
            first_dur = info.getFirstPacCost();
            queue_dur = info.getQueueWaitCost();
        } else {
            resetConnDurs();
        }
    }


    public void resetConnDurs() {
        dns_dur = "-1";
        conn_dur = "-1";
        hand_dur = "-1";
        req_dur = "-1";
        rep_dur = "-1";
        first_dur = "-1";
        dur = "-1";
        queue_dur = "-1";
    }


    /**
     * The single output map of putToMap, reused across calls and across pooled reuse. getFullMap
     * returns this same instance, so a caller holding it sees later changes.
     */
    public final Map<String, Object> map = new ArrayMap<>(32);

    /**
     * Non-positive times map to a fixed placeholder: 0 gives "2000 00:00:00". A positive
     * epoch-millisecond value is formatted as local date and time.
     */
    public String formatTime(long ms) {
        if (ms <= 0) {
            return "2000 00:00:00";
        } else {
            return SF.format(ms);
        }
    }

    public Map<String, Object> getFullMap() {
        putToMap();
        return map;
    }

    @Override
    public String toString() {
        putToMap();
        return new JSONObject(map).toString();
    }

    /**
     * Writes only non-null fields, so a field set to null after an earlier call keeps its old map
     * entry. inbyte, outbyte and ltype are always written, and the two byte counts are stored as
     * strings.
     */
    private void putToMap() {
        if (mdl != null) {
            map.put("mdl", mdl);
        }
        if (reqhdr != null) {
            map.put("reqhdr", reqhdr);
        }
        if (reqpara != null) {
            // The map receives the result of CollectService.replace; the reqpara field itself
            // keeps the text as it was.
            map.put("reqpara", CollectService.replace(reqpara));
        }

        if (rpshdr != null) {
            map.put("rpshdr", rpshdr);
        }

        if (nt != null) {
            map.put("nt", nt);
        }
        if (itime != null) {
            map.put("itime", itime);
        }
        if (uri != null) {
            map.put("uri", uri);
        }
        if (method != null) {
            map.put("method", method);
        }
        if (appver != null) {
            map.put("appver", appver);
        }
        if (osl != null) {
            map.put("osl", osl);
        }
        if (osvl != null) {
            map.put("osvl", osvl);
        }
        if (hst != null) {
            map.put("hst", hst);
        }
        if (lgtp != null) {
            map.put("lgtp", lgtp);
        }
        if (ercd != null) {
            map.put("ercd", ercd);
        }
        if (ltilng != null) {
            map.put("ltilng", ltilng);
        }
        if (dur != null) {
            map.put("dur", dur);
        }
        if (msg != null) {
            map.put("msg", msg);
        }
        // lgout is written even though the field is transient, since transient only affects Java
        // serialization.
        if (lgout != null) {
            map.put("lgout", lgout);
        }

        if (ntst != null) {
            map.put("ntst", ntst);
        }
        if (dns_dur != null) {
            map.put("dns_dur", String.valueOf(dns_dur));
        }
        if (conn_dur != null) {
            map.put("conn_dur", String.valueOf(conn_dur));
        }
        if (hand_dur != null) {
            map.put("hand_dur", String.valueOf(hand_dur));
        }
        if (req_dur != null) {
            map.put("req_dur", String.valueOf(req_dur));
        }
        if (rep_dur != null) {
            map.put("rep_dur", String.valueOf(rep_dur));
        }
        if (first_dur != null) {
            map.put("first_dur", String.valueOf(first_dur));
        }
        if (queue_dur != null) {
            map.put("queue_dur", String.valueOf(queue_dur));
        }
        // 补充的登陆+日志流程
        if (lgin != null) {
            map.put("lgin", lgin);
        }


        map.put("inbyte", String.valueOf(inbyte));
        map.put("outbyte", String.valueOf(outbyte));
        map.put("ltype", ltype);
    }


    public String lgin;

    /**
     * Reshapes the record as ltype 6. The keys of the nulled fields are removed
     * from the map explicitly, because putToMap never overwrites with null.
     */
    public void transferToCallerData() {
        msg = null;
        lgtp = null;
        ercd = null;
        ltype = 6;
        reqhdr = null;
        lgout = null;
        lgin = null;

        map.remove("lgout");
        map.remove("lgin");
        map.remove("msg");
        map.remove("lgtp");
        map.remove("ercd");
        map.remove("reqhdr");
        map.remove("rpshdr");

        // 这里特殊处理一下请求参数，可能递了一些比较长的参数进来！
        // 超过 200 字符直接截取
        if (reqpara != null && reqpara.length() > 200) {
            // For example, a 350-character reqpara keeps only its first 200 characters; the
            // shortened value reaches the map on the next putToMap.
            reqpara = reqpara.substring(0, 200);
        }

        rpshdr = null;

    }
}
