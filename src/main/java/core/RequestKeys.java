package core;

/**
 * Field names of the lead requests.
 */
public class RequestKeys {
    /** 1 when the device's location is known, 0 otherwise (the car forms' "isLocation"). */
    public static final String HAS_LOCATION = "isLocation";
}
