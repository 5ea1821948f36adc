/*
 * Static log overloads that take a message and up to three objects all have empty bodies; a
 * private helper shortens overlong tags.
 */
package carmodel.presenter;

/**
 * Logging hooks that do nothing in this build.
 */
public final class DebugLog2 {
  private static final int MAX_TAG_LENGTH = 127;

  private static final boolean DEBUG = false;

  private DebugLog2() { }

  /**
   * Tags longer than 127 characters are cut to their first 126, e.g. a 200-character tag returns
   * 126; shorter tags come back unchanged.
   */
  private static String truncateTag(String tag) {
    return tag.length() > MAX_TAG_LENGTH ? tag.substring(0, MAX_TAG_LENGTH - 1) : tag;
  }

  public static void log() {
  }

  public static void log(String s) {
  }

  public static void log(String s, Object object1) {
  }

  public static void log(String s, Object object1, Object object2) {
  }

  public static void log(String s, Object object1, Object object2, Object object3) {
  }
}
