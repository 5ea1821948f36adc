package common;

/**
 * The member list of an institution should load again.
 */
public class MemberRefreshEvent {
}
