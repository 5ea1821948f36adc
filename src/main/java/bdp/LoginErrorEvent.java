package bdp;

/**
 * A request failed because the user is not signed in.
 */
public class LoginErrorEvent {
}
