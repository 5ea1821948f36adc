package common;

/**
 * Someone started or stopped following a user: followStatus 1 (or 2, mutual) followed, 0 not;
 * pending while the request runs; type names the list the change came from.
 */
public class FollowChangedEvent {

    public int followStatus;
    public int userId;
    public boolean pending;
    public int type;

    public FollowChangedEvent(int followStatus, int userId) {
        this.followStatus = followStatus;
        this.userId = userId;
    }

    public FollowChangedEvent(int followStatus, int userId, boolean pending) {
        this(followStatus, userId);
        this.pending = pending;
    }

    public FollowChangedEvent(int followStatus, int userId, int type) {
        this(followStatus, userId);
        this.type = type;
    }
}
