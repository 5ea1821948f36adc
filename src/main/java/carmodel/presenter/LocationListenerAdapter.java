/*
 * Gives empty onLocated and onError so subclasses override only what they use, while still
 * requiring onPosLocated, which adds a PosType.
 */
package carmodel.presenter;

import com.ralvadex.libcommon.locate.model.PosType;

public abstract class LocationListenerAdapter implements LocationListener {

    @Override
    public void onLocated(float lon, float lat, String addr, String cityId) {
    }

    @Override
    public void onError(String msg) {
    }

    protected abstract void onPosLocated(PosType type, float lon, float lat, String addr, String cityId);
}
