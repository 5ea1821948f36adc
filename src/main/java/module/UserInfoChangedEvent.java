package module;

/**
 * Posted when the signed-in user's profile was fetched again.
 */
public class UserInfoChangedEvent {
}
