/*
 * Defines two keys that share the CAR_MODEL_ prefix; for example, KEY_CAR_PARAMS_CALL is
 * CAR_MODEL_CAR_PARAMS_CALL.
 */
package carmodel.presenter;

public class CarModelParams {
    private static final String PREFIX = "CAR_MODEL_";

    public static final String KEY_CAR_PARAMS_MOBILE = PREFIX + "CAR_PARAMS_MOBILE";
    public static final String KEY_CAR_PARAMS_CALL = PREFIX + "CAR_PARAMS_CALL";
}
