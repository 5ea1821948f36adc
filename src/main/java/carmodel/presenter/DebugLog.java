/*
 * Each of the three overloads passes its arguments unchanged to the DebugLog2.log taking the same
 * arguments.
 */
package carmodel.presenter;

/**
 * 调试日志,同 DebugLog2
 */
public class DebugLog {

    public static void log(String s) {
        DebugLog2.log(s);
    }

    public static void log(String s, Object object1) {
        DebugLog2.log(s, object1);
    }

    public static void log(String s, Object object1, Object object2) {
        DebugLog2.log(s, object1, object2);
    }
}
