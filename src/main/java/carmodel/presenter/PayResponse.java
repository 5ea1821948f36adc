/*
 * Holds a payment response: a message and a result with a code, content, signature and timestamp.
 */
package carmodel.presenter;

public class PayResponse {

    public PayResponseData result;
    public String message;

    public static class PayResponseData {
        public int code;
        public String content;
        public String signature;
        public String timestamp;
    }

}
