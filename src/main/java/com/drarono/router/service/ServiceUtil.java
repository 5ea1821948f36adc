/*
 * Small helpers for the service package: null and empty checks, error-message building, and
 * joining a service path with a method name.
 */
package com.drarono.router.service;

import android.support.annotation.Nullable;
import android.text.TextUtils;

public class ServiceUtil {

    public static <T> T checkNotNull(@Nullable T object, String errorMsg) {
        if (object == null) {
            throw new NullPointerException(errorMsg);
        } else {
            return object;
        }
    }

    /**
     * Always throws rather than printing, so callers stop at the failing check.
     */
    public static void printRuntimeException(String errorMsg) {
        throw new RuntimeException(errorMsg);
    }

    public static String getErrorMsg(String methodPath, String parameterevalue) {
        // Null or empty parts are shown as "-". The result ends with a label after which callers
        // append the specific error.
        String methodMsg = "方法路径:" + checkStringEmpty(methodPath, "-");
        String parameterValueNameMsg = ",异常参数:" + checkStringEmpty(parameterevalue, "-");
        return methodMsg + parameterValueNameMsg + ",异常为:";
    }

    /**
     * 获取绝对路径
     *
     * @param servicePath servicePath
     * @param methodValue methodValue
     * @return Absolute path.
     */
    public static String getAbsolutePath(String servicePath, String methodValue) {
        // Joins with no trimming, so "service/user" and "login" give "service/user/login". A null
        // servicePath or methodValue throws NullPointerException.
        return servicePath.concat("/").concat(methodValue);
    }

    public static String checkEmpty(String originStr) {
        return checkStringEmpty(originStr, "");
    }

    public static String checkStringEmpty(String originStr, String defaultStr) {
        return !TextUtils.isEmpty(originStr) ? originStr : defaultStr;
    }

    public static String getClassType(Class<?> clazz) {
        return clazz != null ? clazz.getSimpleName() : "";
    }

}
