package common;

/**
 * A user's homepage should change: a follow from elsewhere (userId, followStatus), the location
 * line (isShow, location), or a keyed change (type "protrait" with the new avatar as data). A
 * bare one (from the app's user events) only ends the pull-to-refresh.
 */
public class RefreshEvent {
    public int userId;
    public int followStatus;
    public boolean isShow;
    public String location;
    private String type;
    private Object data;

    public RefreshEvent() {
    }

    public RefreshEvent(String type, Object data) {
        this.type = type;
        this.data = data;
    }

    public String getType() {
        return type;
    }

    public Object getData() {
        return data;
    }
}
