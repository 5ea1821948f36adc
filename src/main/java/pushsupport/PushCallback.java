package pushsupport;

/**
 * Told the push client id (and the insight uid) once the push SDK has registered the device.
 */
public interface PushCallback {

    void notifyPushId(String clientId, String giUid);
}
