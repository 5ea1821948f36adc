/*
 * Carries a payment request, with an order string for Alipay or a PayReq for WeChat in payload.
 */
package carmodel.presenter;

public class PayPayload {
    public String type;
    public Object payload;
}
