package module;

/**
 * App event 2002 as the personal tab hears it: its message is the user's unread message count.
 */
public class RawEventMessage {

    private final String message;

    public RawEventMessage(String message) {
        this.message = message;
    }

    /** The count the message carries; 0 when it is empty or not a number. */
    public int getCount() {
        try {
            return message == null ? 0 : Integer.parseInt(message.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
