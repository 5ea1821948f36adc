package common;

import carmodel.presenter.EventTracker;

/**
 * One statistics event of the personal centre's views, built step by step and sent: its name
 * (event), the user or target it is about, the page and the source. The page-jump report of a
 * user row (setPage, setSource, open) is the same event.
 */
public final class TrackingManager {

    private String event;
    private String targetId;
    private String page = "gerenzhongxin";
    private String source;

    private TrackingManager() {
    }

    /** A new event (each call starts one). */
    public static TrackingManager getInstance() {
        return new TrackingManager();
    }

    public TrackingManager event(String name) {
        this.event = name;
        return this;
    }

    public TrackingManager targetId(int id) {
        this.targetId = String.valueOf(id);
        return this;
    }

    public TrackingManager putUid(int uid) {
        return targetId(uid);
    }

    public TrackingManager putPage(String page) {
        this.page = page;
        if (event == null) {
            event = page;
        }
        return this;
    }

    public TrackingManager setPage(String page) {
        return putPage(page);
    }

    public TrackingManager setSource(String source) {
        this.source = source;
        return this;
    }

    public void send() {
        new EventTracker.Builder().setTitle(event).setPageName(page).setRefId(targetId).setSource(source).sendClick();
    }

    public void open() {
        send();
    }
}
