/*
 * Integer identifiers 1001 to 1009 for app-level events sent through EventDispatcher.sendEvent,
 * plus the AppEventId annotation placed on that method's event id parameter.
 */
package com.drarono.bundleforbundle.event;

/**
 * 事件类型常量类
 */
public class EventConstans {

    /**
     * Declares no elements; it only marks int parameters that should hold one of the constants
     * below.
     */
    public @interface AppEventId {
    }

    /**
     * 对某车源拨打咨询电话成功
     */
    public static final int EVENT_1001 = 1001;
    /**
     * 对某车源拨打帮卖电话成功
     */
    public static final int EVENT_1002 = 1002;
    /**
     * 接受智能诊断
     */
    public static final int EVENT_1003 = 1003;

    /**
     * 提交认证
     */
    public static final int EVENT_1004 = 1004;

    /**
     * 取消发布
     */
    public static final int EVENT_1005 = 1005;

    /**
     * 文章发布成功
     */
    public static final int EVENT_1006 = 1006;

    /**
     * 发布车源成功
     */
    public static final int EVENT_1007 = 1007;


    /**
     * 10分钟服务弹窗打开返回
     */
    public static final int EVENT_1008 = 1008;

    /**
     * 消息清空
     */
    public static final int EVENT_1009 = 1009;
}
