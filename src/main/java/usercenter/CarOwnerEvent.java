package usercenter;

/**
 * The user's car-owner identity changed.
 */
public class CarOwnerEvent {
}
