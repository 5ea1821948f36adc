/*
 * Callback receiving either coordinates, address and city id, or an error message.
 */
package carmodel.presenter;

public interface LocationListener {

    void onLocated(float lon, float lat, String addr, String cityId);

    void onError(String msg);

}
