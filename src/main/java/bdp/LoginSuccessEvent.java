package bdp;

/**
 * Posted on EventBus when a sign-in flow is done; the pages of the flow close with it.
 */
public class LoginSuccessEvent {
}
