package common;

/**
 * The signed-in account changed (signed out, or signed in elsewhere).
 */
public class AccountChangedEvent {
}
