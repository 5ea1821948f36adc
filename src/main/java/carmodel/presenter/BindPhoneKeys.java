/*
 * Declares one shared string constant used as a key.
 */
package carmodel.presenter;

/**
 * 绑定手机号码key
 */

public interface BindPhoneKeys {
    String bindPhoneKey = "bindPhone";
}
