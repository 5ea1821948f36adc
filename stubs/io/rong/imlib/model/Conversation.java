// Stand-in for RongCloud IMLib's Conversation model: the conversation types.
package io.rong.imlib.model;

public class Conversation {

    public enum ConversationType {
        PRIVATE, GROUP;

        /** The name used in conversation URIs, e.g. "private". */
        public String getName() {
            return name().toLowerCase();
        }

        /** Reads a type back from its name; null for an unknown name. */
        public static ConversationType fromName(String name) {
            for (ConversationType type : values()) {
                if (type.getName().equalsIgnoreCase(name)) {
                    return type;
                }
            }
            return null;
        }
    }
}
