/*
 * Turns the result of either one-click login channel into one flat result object, so later code
 * reads type, code, success and token the same way. The GY path gets success from the SDK code,
 * then parses the raw msg as JSON with Gson. On success it extracts data.token; on failure it
 * swaps code for the JSON errorCode and looks up text. The TD path gets code, token and msg as
 * separate arguments and uses them directly.
 */
package com.drarono.autoeasy.module.login.data;

import com.ralvadex.libcommon.tools.ToastUtils;
import com.g.gysdk.GYResponse;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.drarono.autoeasy.module.login.elogin.EloginError;

public class ELoginResponse {
    /**
     * type 一键登录渠道
     * msg 原始返回信息
     * code 错误码
     * errorMsg 错误信息
     * success 是否成功
     * gyuid GY 返回的 uid
     * token 登录 token
     */
    public EloginType type = EloginType.GY_ELOGIN;
    public String msg;
    public String errorMsg;
    public int code;
    public boolean success;
    public String gyuid;
    public String token;


    /**
     * On failure the returned code may differ from response.getCode(), because a parsable
     * errorCode in msg overwrites it.
     */
    public static ELoginResponse parseByGyResponse(GYResponse response) {
        EloginError.ErrorType errorType = EloginError.ErrorType.ERROR_TYPE_GY;
        ELoginResponse eLoginResponse = new ELoginResponse();
        eLoginResponse.code = response.getCode();
        eLoginResponse.gyuid = response.getGyuid();
        eLoginResponse.success = EloginError.isSuccessCode(errorType, eLoginResponse.code);
        eLoginResponse.msg = response.getMsg();
        eLoginResponse.type = EloginType.GY_ELOGIN;

        if (eLoginResponse.success) {
            // 获取 token
            GySuccessMsg gySuccessMsg = null;
            try {
                // A malformed msg is caught below and leaves gySuccessMsg null, so the token falls
                // back to the empty string.
                gySuccessMsg = new Gson().fromJson(response.getMsg(), GySuccessMsg.class);
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
            if (gySuccessMsg != null && gySuccessMsg.data != null && gySuccessMsg.data.token != null) {
                eLoginResponse.token = gySuccessMsg.data.token;
            }else {
                // success stays true here, so callers must also treat an empty token as a failed
                // login.
                eLoginResponse.token = ""; // 为空就是获取失败了
                ToastUtils.show("token获取失败, 请重试");
            }
        } else {
            // 转换错误信息
            GyErrorMsg gyErrorMsg = null;
            try {
                gyErrorMsg = new Gson().fromJson(response.getMsg(), GyErrorMsg.class);
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
            if (gyErrorMsg != null) {
                try {
                    // A non-numeric errorCode is swallowed, leaving the SDK code in place and
                    // errorMsg null.
                    eLoginResponse.code = Integer.parseInt(gyErrorMsg.errorCode);
                    eLoginResponse.errorMsg = EloginError.getErrorMessage(errorType, eLoginResponse.code);
                } catch (NumberFormatException ignore) {
                }

            }
        }

        return eLoginResponse;

    }

    public static ELoginResponse parseByTDResponse(int code, String token, String msg) {
        EloginError.ErrorType errorType = EloginError.ErrorType.ERROR_TYPE_TD;
        ELoginResponse eLoginResponse = new ELoginResponse();
        eLoginResponse.gyuid = "";
        eLoginResponse.code = code;
        eLoginResponse.success = EloginError.isSuccessCode(errorType, eLoginResponse.code);
        // Joins both strings, for example token "t1" and msg "ok" give "t1 : ok".
        eLoginResponse.msg = token + " : " + msg;
        eLoginResponse.errorMsg = EloginError.getErrorMessage(errorType, eLoginResponse.code);
        eLoginResponse.type = EloginType.TD_ELOGIN;

        if (eLoginResponse.success) {
            // On failure token stays null, unlike the GY path, which writes an empty string when
            // extraction fails.
            eLoginResponse.token = token;
        }

        return eLoginResponse;
    }


}
