/*
 * Classifies result codes from the two one-click login channels, picked by ErrorType. Messages
 * live in SparseArray tables with a fixed fallback text, and valid codes live in lists, all filled
 * once in the static block. The success, special and retryable checks compare against the
 * constants directly and never read the tables. Any ErrorType other than ERROR_TYPE_GY, null
 * included, takes the TD branch.
 */
package com.drarono.autoeasy.module.login.elogin;

import android.util.SparseArray;

import java.util.ArrayList;
import java.util.List;

/**
 * GY 与 TD 两种一键登录的错误信息
 */
public class EloginError {
    public interface GyErrorCodes {
        int SUCCESS = 30000;  // 验证成功
        int ERROR_NOT_BOUND = -20303;
        int ERROR_REQUEST_TIMEOUT = -20202;
        int ERROR_SERVICE_BUSY = -20200;
        int ERROR_ACCOUNT_LOCKED = -20302;
        int ERROR_LOGIN_REJECTED = -20301;
    }

    public interface TdErrorCodes {
        int SUCCESS = 10000; // 验证成功
        int ERROR_TOKEN_TIMEOUT = 10012;
        int SPECIAL_ERROR_CODE = 22333;
        int EXCEPTION_CODE = 333333;
    }

    private static final SparseArray<String> gyErrorMessages = new SparseArray<>();
    private static final SparseArray<String> tdErrorMessages = new SparseArray<>();
    /**
     * The int argument is boxed for contains, which matches by equals, so it finds an equal stored
     * code.
     */
    private static final List<Integer> gyValidCodes = new ArrayList<>();
    private static final List<Integer> tdValidCodes = new ArrayList<>();

    // 错误信息与有效错误码在类加载时填充
    static {
        // These tables are static and are filled once when the class loads.
        gyErrorMessages.put(GyErrorCodes.SUCCESS, "验证成功");


        // REQUEST_TIMEOUT and SERVICE_BUSY are left out, so isValidCode returns false for them,
        // and no TD code is added at all.
        gyValidCodes.add(GyErrorCodes.SUCCESS);
        gyValidCodes.add(GyErrorCodes.ERROR_NOT_BOUND);
        gyValidCodes.add(GyErrorCodes.ERROR_ACCOUNT_LOCKED);
        gyValidCodes.add(GyErrorCodes.ERROR_LOGIN_REJECTED);
    }

    public EloginError() {
    }

    public enum ErrorType {
        ERROR_TYPE_GY,    // GY 的错误码
        ERROR_TYPE_TD     // TD 的错误码
    }

    public static String getErrorMessage(ErrorType type, int code) {
        if (type == ErrorType.ERROR_TYPE_GY) {
            return getMessageOrDefault(gyErrorMessages, code);
        } else {
            return getMessageOrDefault(tdErrorMessages, code);
        }
    }

    private static String getMessageOrDefault(SparseArray<String> domainErrorMessage, int code) {
        // Absent keys yield the fallback text; with only 30000 mapped, GY -20303 and every TD code
        // get it.
        return domainErrorMessage.get(code, "验证失败，请重试或切换其他登录方式");
    }

    /**
     * 获取是否是有效的错误码
     */
    public static boolean isValidCode(ErrorType errorType, int code) {
        if (errorType == ErrorType.ERROR_TYPE_GY) {
            return containsCode(gyValidCodes, code);
        } else {
            return containsCode(tdValidCodes, code);
        }
    }

    private static boolean containsCode(List<Integer> validCodes, int code) {
        return validCodes.contains(code);
    }

    public static boolean isSuccessCode(ErrorType errorType, int code) {
        // For example 30000 counts as success only for GY, and 10000 only for TD.
        return errorType == ErrorType.ERROR_TYPE_GY ? code == GyErrorCodes.SUCCESS :
                code == TdErrorCodes.SUCCESS;
    }

    public static boolean isSpecialError(ErrorType errorType, int code) {
        return errorType == ErrorType.ERROR_TYPE_GY ? code == GyErrorCodes.ERROR_NOT_BOUND :
                code == TdErrorCodes.SPECIAL_ERROR_CODE;
    }

    public static boolean isRetryableError(ErrorType errorType, int code) {
        // GY treats -20302 and -20301 as retryable; TD treats only 333333 as retryable.
        return errorType == ErrorType.ERROR_TYPE_GY ? (code == GyErrorCodes.ERROR_ACCOUNT_LOCKED || code == GyErrorCodes.ERROR_LOGIN_REJECTED) :
                code == TdErrorCodes.EXCEPTION_CODE;
    }


}
