/*
 * Parses the raw result string returned by the Alipay SDK into status, result and memo fields,
 * which are read back through the getters and toString.
 */
package carmodel.presenter;

import android.text.TextUtils;

public class AliPayResult {
    private String resultStatus;
    private String result;
    private String memo;

    public AliPayResult(String rawResult) {
        if (!TextUtils.isEmpty(rawResult)) {
            // Example: "resultStatus={9000};memo={};result={x}" splits into three parts, giving
            // resultStatus 9000, an empty memo and result x.
            String[] resultParams = rawResult.split(";");

            for (String resultParam : resultParams) {
                if (resultParam.startsWith("resultStatus")) {
                    resultStatus = extractValue(resultParam, "resultStatus");
                }
                // The result key is matched together with its equals sign, because a bare result
                // prefix would also match the resultStatus part.
                if (resultParam.startsWith("result=")) {
                    result = extractValue(resultParam, "result");
                }
                if (resultParam.startsWith("memo")) {
                    memo = extractValue(resultParam, "memo");
                }
            }
        }
    }

    @Override
    public String toString() {
        return "resultStatus={" + resultStatus + "};memo={"
                + memo + "};result={" + result + "}";
    }

    private String extractValue(String content, String key) {
        // Takes the text between the key's opening brace and the part's last closing brace, so
        // braces inside the value are kept.
        String prefix = key + "={";
        return content.substring(content.indexOf(prefix) +
                prefix.length(), content.lastIndexOf("}"));
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getMemo() {
        return memo;
    }

    public String getResult() {
        return result;
    }
}
