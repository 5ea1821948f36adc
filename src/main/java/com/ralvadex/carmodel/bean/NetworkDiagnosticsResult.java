/*
 * Collects one network diagnosis report: device and app details, DNS answers per domain from three
 * resolvers, reachability and speed results, an average response time and route traces, plus a
 * step and state for tracking progress. The class only holds data. Its static constants name steps
 * 0 to 4, states 1 to 3 and two response values, and HOSTS and IMAGE name the targets. Each new
 * instance fills dvid from DeviceInfo when constructed, and every list field stays null until a
 * caller assigns it.
 */
package com.ralvadex.carmodel.bean;

import com.ralvadex.libcommon.tools.DeviceInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * <p>
 * 用于诊断网络问题：DNS污染劫持、ping域名、网络流量异常等
 */

public class NetworkDiagnosticsResult {

    /* 基本参数 */
    public static final int STEP_FIRST = 0;
    /**
     * Steps are consecutive from 0 to 4, so code can compare them with < or > to tell earlier
     * stages from later ones; STEP_FINISH is the largest.
     */
    public static final int STEP_SECOND = 1;
    public static final int STEP_THIRD = 2;
    public static final int STEP_FOURTH = 3;
    public static final int STEP_FINISH = 4;

    /**
     * States start at 1, so an int state left at its default 0 matches none of them.
     */
    public static final int STATE_SUCCESS = 1;
    public static final int STATE_FAILED = 2;
    public static final int STATE_ING = 3;

    /**
     * These two values overlap none of the step or state constants, so they cannot be confused
     * with them.
     */
    public static final int GOOD_RESPONSE = 100;
    public static final int BAD_RESPONSE = 500;

    public static final String IMAGE = "http://image.cdn.example/appimage/patch/test/testme.jpg";
    /**
     * Shared by all instances and filled once by the static block with six domain names. The
     * ArrayList itself is mutable, so any add or remove changes what every later reader sees.
     */
    public static final List<String> HOSTS = new ArrayList<>();

    static {
        // Insertion order here is the order in which code iterating HOSTS meets the domains.
        HOSTS.add("userapi.app.example");
        HOSTS.add("extapi.app.example");
        HOSTS.add("carapi.app.example");
        HOSTS.add("searchapi.app.example");
        HOSTS.add("api.app.example");
        HOSTS.add("log.app.example");
    }

    /**
     * Fixed label set on every instance; toString does not include it.
     */
    public String type = "NetDiagnosis";

    /* 硬件相关 */
    // hardware
    public String os = "1";                                                     // 操作系统 1Android 2ios
    public String serial;
    /**
     * Evaluated while each instance is constructed, so every new result calls
     * DeviceInfo.getInstance(), which must be usable at that point. Like type and os, it is left
     * out of toString.
     */
    public String dvid = DeviceInfo.getInstance().getUniqueDeviceId();

    public String simSerialNumber;

    // platform
    public String store;
    public String language;
    public boolean isRooted;                                                    // 系统是否root
    public boolean isEmulator;                                                  // 是否模拟器
    public boolean hasSDCard;                                                   // 是否有SDCard

    /**
     * Raw timestamp. formatTime and formatChineseTime are separate strings that are not derived
     * from it here, so the three can disagree if only one is set.
     */
    public long time;
    public String formatTime;                                                   // yyyy-MM-dd HH:mm:ss
    public String formatChineseTime;                                            // yyyy年MM月dd日 HH:mm:ss
    public String ABIS;                                                         // cpu架构 armeabi-v7a
    public String support32BitABIS; // 设备支持的32位的指令集
    public String support64BitABIS; // 设备支持的64位的指令集
    public String channelId;
    /**
     * step defaults to 0, which equals STEP_FIRST, so a new result already reads as being at the
     * first step.
     */
    public int step;
    public int state;

    /* 基本信息 */
    public String versionName;                                                  // 版本号
    public String model;
    public String osVersionName;                                                // 系统版本 2.2
    public String networkType;                                                  // 网络类型 WIFI 4G 3G 2G
    public String city;
    public String carrier;                                                      // SIM卡供应商
    public String ipv4;
    public String deviceId;                                                     // IMEI
    // hotfix
    public String hotFixVersionName;                                            // 热更新补丁的版本号

    /* DNS 解析结果 */
    public List<QueryIp> queryIps;                                              // 114，dnspod，okhttp

    /* 图片打开速度 */
    public String loadImageSpeed;

    /**
     * urls and speedTestUrls are separate lists of the same Response type, and each stays null
     * until assigned.
     */
    public List<Response> urls;                                                 // 网络可达性

    public List<Response> speedTestUrls;                                        // 网络速度

    /**
     * Stored as given; nothing here computes it from urls or speedTestUrls.
     */
    public long averageResponseTime;

    /* 路由信息 */
    public List<TraceRoute> traceRoutes;

    /**
     * Concatenates field values into one line. Null fields print as null, and lists print through
     * each element's own toString.
     */
    @Override
    public String toString() {
        return "NetworkDiagnosticsResult{" +
                "serial='" + serial + '\'' +
                ", simSerialNumber='" + simSerialNumber + '\'' +
                ", store='" + store + '\'' +
                ", language='" + language + '\'' +
                ", isRooted=" + isRooted +
                ", isEmulator=" + isEmulator +
                ", hasSDCard=" + hasSDCard +
                ", time=" + time +
                ", formatTime='" + formatTime + '\'' +
                ", formatChineseTime='" + formatChineseTime + '\'' +
                ", ABIS='" + ABIS + '\'' +
                ", support32BitABIS='" + support32BitABIS + '\'' +
                ", support64BitABIS='" + support64BitABIS + '\'' +
                ", channelId='" + channelId + '\'' +
                ", step=" + step +
                ", state=" + state +
                ", versionName='" + versionName + '\'' +
                ", PriceReducedAlertModel='" + model + '\'' +
                ", osVersionName='" + osVersionName + '\'' +
                ", networkType='" + networkType + '\'' +
                ", city='" + city + '\'' +
                ", carrier='" + carrier + '\'' +
                ", ipv4='" + ipv4 + '\'' +
                ", deviceId='" + deviceId + '\'' +
                ", hotFixVersionName='" + hotFixVersionName + '\'' +
                ", queryIps=" + queryIps +
                ", loadImageSpeed='" + loadImageSpeed + '\'' +
                ", urls=" + urls +
                ", speedTestUrls=" + speedTestUrls +
                ", averageResponseTime=" + averageResponseTime +
                ", traceRoutes=" + traceRoutes +
                '}';
    }

    /**
     * DNS answers for one domain from three resolvers. Any array may be null, and Arrays.toString
     * then prints null.
     */
    public static class QueryIp {
        public String domain;                                                     // 想要获取IP的域名
        public String[] queryIpBy114;//通过114 解析到的Ip地址
        public String[] queryIpByDnspod;//通过Dnspod解析到的Ip地址
        public String[] queryIpByOkhttp;//okhttp 解析到的ip地址

        @Override
        public String toString() {
            return "QueryIp{" +
                    "url='" + domain + '\'' +
                    ", queryIpBy114=" + Arrays.toString(queryIpBy114) +
                    ", queryIpByDnspod=" + Arrays.toString(queryIpByDnspod) +
                    ", queryIpByOkhttp=" + Arrays.toString(queryIpByOkhttp) +
                    '}';
        }
    }

    /**
     * 下载图片和ping网络的响应
     */
    public static class Response {
        public String url;                                                          // 下载或Ping的URL
        public long responseTime;                                                   // 毫秒为单位
        public String response;

        @Override
        public String toString() {
            return "Response{" +
                    "url='" + url + '\'' +
                    ", responseTime=" + responseTime +
                    ", response='" + response + '\'' +
                    '}';
        }
    }

    /* 路由跟踪 */
    public static class TraceRoute {
        /**
         * traceRoute keeps the whole trace for this domain as one string.
         */
        public String domain;                                                      // 进行路由跟踪的域名
        public String traceRoute;

        @Override
        public String toString() {
            return "TraceRoute{" +
                    "domain='" + domain + '\'' +
                    ", traceRoutes='" + traceRoute + '\'' +
                    '}';
        }
    }
}
