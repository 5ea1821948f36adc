package common;

/**
 * Changes to the cars the user owns.
 */
public class CarEvent {

    /** A car was deleted. */
    public static class DelCarEvent {
        private final int ownerId;

        public DelCarEvent(int ownerId) {
            this.ownerId = ownerId;
        }

        public int getOwnerId() {
            return ownerId;
        }
    }
}
