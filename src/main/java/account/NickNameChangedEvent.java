/*
 * Immutable carrier of a new nickname: the value is set once in the constructor and only read
 * afterwards.
 */
package account;

/**
 * The user's nickname changed.
 */
public class NickNameChangedEvent {

    private final String nickName;

    public NickNameChangedEvent(String nickName) {
        this.nickName = nickName;
    }

    public String getNickName() {
        return nickName;
    }
}
