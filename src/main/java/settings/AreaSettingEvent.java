package settings;

/**
 * The user chose whether the homepage shows their area, and which area it is.
 */
public class AreaSettingEvent {

    public final boolean isShow;
    public final String location;

    public AreaSettingEvent(boolean isShow, String location) {
        this.isShow = isShow;
        this.location = location;
    }
}
