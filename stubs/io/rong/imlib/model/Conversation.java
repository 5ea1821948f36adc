// Stand-in for RongCloud IMLib's Conversation model: one conversation of the current user, and the conversation types.
package io.rong.imlib.model;

public class Conversation {
    private final ConversationType conversationType;
    private final String targetId;
    private final String conversationTitle;
    private final String portraitUrl;

    public Conversation(ConversationType conversationType, String targetId, String conversationTitle, String portraitUrl) {
        this.conversationType = conversationType;
        this.targetId = targetId;
        this.conversationTitle = conversationTitle;
        this.portraitUrl = portraitUrl;
    }

    public ConversationType getConversationType() {
        return conversationType;
    }

    public String getTargetId() {
        return targetId;
    }

    public String getConversationTitle() {
        return conversationTitle;
    }

    public String getPortraitUrl() {
        return portraitUrl;
    }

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
