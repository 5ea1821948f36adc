// Stand-in for RongCloud IMLib's RongIMClient: the callback types and codes the app uses.
package io.rong.imlib;

public class RongIMClient {

    public enum ErrorCode {
        UNKNOWN, PARAMETER_ERROR, NOT_CONNECTED
    }

    public interface ConnectionStatusListener {
        enum ConnectionStatus {
            DISCONNECTED, CONNECTED
        }
    }

    public static abstract class ResultCallback<T> {
        public abstract void onSuccess(T t);

        public abstract void onError(ErrorCode errorCode);
    }

    public static abstract class ConnectCallback extends ResultCallback<String> {
        public abstract void onTokenIncorrect();
    }
}
